/*
 * Binds the dialog layout for a passed logo. inflate builds R.layout.dialog_passed_logo_layout,
 * and bind resolves eight required children in order. Each found view is cast to its declared
 * field type, then all of them go to the private constructor together with the root cast to
 * LinearLayoutCompat. The first child that cannot be found ends bind with a NullPointerException
 * naming its id, so no partly filled binding is ever returned.
 */
package com.dorsario.app.footballclublogoquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsario.app.footballclublogoquiz.R;
import com.beardedhen.androidbootstrap.BootstrapButton;

public final class DialogPassedLogoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BootstrapButton btnClose;

  /**
   * Declared as AppCompatTextView, not a button class, so callers get the TextView API on it
   * without a cast.
   */
  @NonNull
  public final AppCompatTextView btnDoubleCoins;

  @NonNull
  public final BootstrapButton btnShare;

  /**
   * This is also an AppCompatTextView, like btnDoubleCoins, so the layout must use a TextView
   * subtype under this id.
   */
  @NonNull
  public final AppCompatTextView btnSharePlusCoin;

  @NonNull
  public final ProgressBar doubleCoinsLoading;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final AppCompatTextView txtClubName;

  @NonNull
  public final AppCompatTextView txtNumCoins;

  /**
   * The constructor is called only from bind, after every argument is known to be non-null.
   */
  private DialogPassedLogoLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BootstrapButton btnClose, @NonNull AppCompatTextView btnDoubleCoins,
      @NonNull BootstrapButton btnShare, @NonNull AppCompatTextView btnSharePlusCoin,
      @NonNull ProgressBar doubleCoinsLoading, @NonNull AppCompatImageView imgLogo,
      @NonNull AppCompatTextView txtClubName, @NonNull AppCompatTextView txtNumCoins) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDoubleCoins = btnDoubleCoins;
    this.btnShare = btnShare;
    this.btnSharePlusCoin = btnSharePlusCoin;
    this.doubleCoinsLoading = doubleCoinsLoading;
    this.imgLogo = imgLogo;
    this.txtClubName = txtClubName;
    this.txtNumCoins = txtNumCoins;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPassedLogoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses a null parent and no attaching, so layout params from the root's XML are not
    // applied until the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassedLogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. Attachment happens through addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_passed_logo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassedLogoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break straight to the shared error path with id
    // still set.
    missingId: {
      id = R.id.btnClose;
      BootstrapButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDoubleCoins;
      // The generic lookup is cast to AppCompatTextView on assignment, so a view of another class
      // under this id throws a ClassCastException here rather than returning null.
      AppCompatTextView btnDoubleCoins = ViewBindings.findChildViewById(rootView, id);
      if (btnDoubleCoins == null) {
        break missingId;
      }

      id = R.id.btnShare;
      BootstrapButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnSharePlusCoin;
      AppCompatTextView btnSharePlusCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnSharePlusCoin == null) {
        break missingId;
      }

      id = R.id.doubleCoinsLoading;
      ProgressBar doubleCoinsLoading = ViewBindings.findChildViewById(rootView, id);
      if (doubleCoinsLoading == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txtClubName;
      AppCompatTextView txtClubName = ViewBindings.findChildViewById(rootView, id);
      if (txtClubName == null) {
        break missingId;
      }

      id = R.id.txtNumCoins;
      AppCompatTextView txtNumCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtNumCoins == null) {
        break missingId;
      }

      // Once all eight checks have passed, the root is cast and the binding is built. The
      // children's order here must match the constructor's parameter order.
      return new DialogPassedLogoLayoutBinding((LinearLayoutCompat) rootView, btnClose,
          btnDoubleCoins, btnShare, btnSharePlusCoin, doubleCoinsLoading, imgLogo, txtClubName,
          txtNumCoins);
    }
    // For example, if imgLogo is absent, five lookups succeed first. Then id holds R.id.imgLogo,
    // and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
