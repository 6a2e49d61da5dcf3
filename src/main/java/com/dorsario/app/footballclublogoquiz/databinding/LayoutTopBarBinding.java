/*
 * Binds the layout_top_bar tree, a RelativeLayout root with a back image button, a
 * LinearLayoutCompat named btnNumCoins and two text views. Either inflate overload, or a direct
 * bind call, yields an instance with all four children non-null. bind checks them in the order
 * btnBack, btnNumCoins, txtNumCoins, txtTitle and stops at the first absent one.
 */
package com.dorsario.app.footballclublogoquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsario.app.footballclublogoquiz.R;

public final class LayoutTopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  /**
   * Typed as LinearLayoutCompat rather than a button class, so only container and plain View
   * methods are available on it.
   */
  @NonNull
  public final LinearLayoutCompat btnNumCoins;

  @NonNull
  public final AppCompatTextView txtNumCoins;

  @NonNull
  public final AppCompatTextView txtTitle;

  private LayoutTopBarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull LinearLayoutCompat btnNumCoins,
      @NonNull AppCompatTextView txtNumCoins, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNumCoins = btnNumCoins;
    this.txtNumCoins = txtNumCoins;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the bar is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView does that below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if btnBack and btnNumCoins exist but txtNumCoins does not, id is
    // R.id.txtNumCoins when the block exits, and txtTitle is never looked up.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNumCoins;
      LinearLayoutCompat btnNumCoins = ViewBindings.findChildViewById(rootView, id);
      if (btnNumCoins == null) {
        break missingId;
      }

      id = R.id.txtNumCoins;
      AppCompatTextView txtNumCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtNumCoins == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException at this cast.
      return new LayoutTopBarBinding((RelativeLayout) rootView, btnBack, btnNumCoins, txtNumCoins,
          txtTitle);
    }
    // The message is built from the resource name, for example one ending in id/txtNumCoins in the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
