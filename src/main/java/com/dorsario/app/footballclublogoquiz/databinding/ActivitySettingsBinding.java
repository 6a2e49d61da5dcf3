/*
 * Turns the settings layout into typed references. inflate builds the tree from
 * R.layout.activity_settings, and bind resolves the reset button, the sound and vibrate button
 * groups with their status buttons, and the included top bar, which gets its own
 * LayoutTopBarBinding. If any ID is absent, binding stops with a NullPointerException naming it,
 * so every field of a returned instance is set.
 */
package com.dorsario.app.footballclublogoquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsario.app.footballclublogoquiz.R;
import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapButtonGroup;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BootstrapButton btnResetGame;

  /**
   * A BootstrapButtonGroup with its own ID, separate from the BootstrapButton btnSoundStatus; both
   * must exist. The same holds for btnVibrate and btnVibrateStatus.
   */
  @NonNull
  public final BootstrapButtonGroup btnSound;

  @NonNull
  public final BootstrapButton btnSoundStatus;

  @NonNull
  public final BootstrapButtonGroup btnVibrate;

  @NonNull
  public final BootstrapButton btnVibrateStatus;

  @NonNull
  public final LayoutTopBarBinding topBar;

  private ActivitySettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BootstrapButton btnResetGame, @NonNull BootstrapButtonGroup btnSound,
      @NonNull BootstrapButton btnSoundStatus, @NonNull BootstrapButtonGroup btnVibrate,
      @NonNull BootstrapButton btnVibrateStatus, @NonNull LayoutTopBarBinding topBar) {
    this.rootView = rootView;
    this.btnResetGame = btnResetGame;
    this.btnSound = btnSound;
    this.btnSoundStatus = btnSoundStatus;
    this.btnVibrate = btnVibrate;
    this.btnVibrateStatus = btnVibrateStatus;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout root. If attachToParent is
    // true, the root is then added to parent by hand.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order with the top bar last; a layout lacking both btnVibrate and topBar
    // reports btnVibrate, because the break happens at the first miss.
    missingId: {
      id = R.id.btnResetGame;
      BootstrapButton btnResetGame = ViewBindings.findChildViewById(rootView, id);
      if (btnResetGame == null) {
        break missingId;
      }

      id = R.id.btnSound;
      BootstrapButtonGroup btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.btnSoundStatus;
      BootstrapButton btnSoundStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnSoundStatus == null) {
        break missingId;
      }

      id = R.id.btnVibrate;
      BootstrapButtonGroup btnVibrate = ViewBindings.findChildViewById(rootView, id);
      if (btnVibrate == null) {
        break missingId;
      }

      id = R.id.btnVibrateStatus;
      BootstrapButton btnVibrateStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnVibrateStatus == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // LayoutTopBarBinding.bind checks the top bar's own children and may throw its own
      // missing-view error.
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new ActivitySettingsBinding((LinearLayoutCompat) rootView, btnResetGame, btnSound,
          btnSoundStatus, btnVibrate, btnVibrateStatus, binding_topBar);
    }
    // id still holds the ID whose lookup failed; getResourceName turns it into the
    // package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
