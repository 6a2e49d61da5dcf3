/*
 * Turns the start-screen layout into typed references. inflate builds the tree from
 * R.layout.activity_start and bind resolves five BootstrapButton views plus the included footer
 * and top bar, each wrapped in its own binding class. Lookups stop at the first absent ID with a
 * NullPointerException naming it, so a returned binding has every field set.
 */
package com.dorsario.app.footballclublogoquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsario.app.footballclublogoquiz.R;
import com.beardedhen.androidbootstrap.BootstrapButton;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BootstrapButton btnExit;

  @NonNull
  public final BootstrapButton btnMoreApp;

  @NonNull
  public final BootstrapButton btnRateUs;

  @NonNull
  public final BootstrapButton btnSettings;

  @NonNull
  public final BootstrapButton btnStartGame;

  /**
   * footerBar and topBar are nested bindings rather than views; their widgets and root views are
   * reached through their own fields and getRoot().
   */
  @NonNull
  public final LayoutFooterBinding footerBar;

  @NonNull
  public final LayoutTopBarBinding topBar;

  private ActivityStartBinding(@NonNull RelativeLayout rootView, @NonNull BootstrapButton btnExit,
      @NonNull BootstrapButton btnMoreApp, @NonNull BootstrapButton btnRateUs,
      @NonNull BootstrapButton btnSettings, @NonNull BootstrapButton btnStartGame,
      @NonNull LayoutFooterBinding footerBar, @NonNull LayoutTopBarBinding topBar) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnMoreApp = btnMoreApp;
    this.btnRateUs = btnRateUs;
    this.btnSettings = btnSettings;
    this.btnStartGame = btnStartGame;
    this.footerBar = footerBar;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and, when asked, adds the root to parent afterwards, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    int id;
    // The five buttons are checked first, then the footer, then the top bar; only the first absent
    // ID is reported.
    missingId: {
      id = R.id.btnExit;
      BootstrapButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnMoreApp;
      BootstrapButton btnMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreApp == null) {
        break missingId;
      }

      id = R.id.btnRateUs;
      BootstrapButton btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      BootstrapButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnStartGame;
      BootstrapButton btnStartGame = ViewBindings.findChildViewById(rootView, id);
      if (btnStartGame == null) {
        break missingId;
      }

      id = R.id.footerBar;
      View footerBar = ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }
      // The footer view is bound right after it is found, so an error inside the footer layout
      // surfaces before the top bar is looked up.
      LayoutFooterBinding binding_footerBar = LayoutFooterBinding.bind(footerBar);

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityStartBinding((RelativeLayout) rootView, btnExit, btnMoreApp, btnRateUs,
          btnSettings, btnStartGame, binding_footerBar, binding_topBar);
    }
    // Reached only through a break; id names the failed lookup and appears in package:id/entry
    // form in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
