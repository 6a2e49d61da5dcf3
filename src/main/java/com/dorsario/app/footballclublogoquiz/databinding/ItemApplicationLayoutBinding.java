/*
 * Binds the application-item layout, whose RelativeLayout root serves both as the binding's root
 * and as applicationViewContainer. bind casts the root first, then requires imgApplicationLogo and
 * txtApplicationName among its descendants. It throws a NullPointerException naming the first one
 * missing. Both inflate overloads inflate R.layout.item_application_layout and delegate to bind,
 * so one bind path builds every instance.
 */
package com.dorsario.app.footballclublogoquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsario.app.footballclublogoquiz.R;

public final class ItemApplicationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object that getRoot returns, so changes made through either reference
   * affect the same view.
   */
  @NonNull
  public final RelativeLayout applicationViewContainer;

  @NonNull
  public final AppCompatImageView imgApplicationLogo;

  @NonNull
  public final AppCompatTextView txtApplicationName;

  private ItemApplicationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout applicationViewContainer,
      @NonNull AppCompatImageView imgApplicationLogo,
      @NonNull AppCompatTextView txtApplicationName) {
    this.rootView = rootView;
    this.applicationViewContainer = applicationViewContainer;
    this.imgApplicationLogo = imgApplicationLogo;
    this.txtApplicationName = txtApplicationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplicationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and without attaching, leaving the root's layout params
    // unresolved until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplicationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, and
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_application_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplicationLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the application view container.
    RelativeLayout applicationViewContainer = (RelativeLayout) rootView;

    // The container comes from a cast rather than a lookup, because findChildViewById checks only
    // descendants and would never match the root. A root that is not a RelativeLayout throws a
    // ClassCastException before any id is checked.
    int id;
    missingId: {
      id = R.id.imgApplicationLogo;
      AppCompatImageView imgApplicationLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgApplicationLogo == null) {
        break missingId;
      }

      id = R.id.txtApplicationName;
      AppCompatTextView txtApplicationName = ViewBindings.findChildViewById(rootView, id);
      if (txtApplicationName == null) {
        break missingId;
      }

      // rootView and applicationViewContainer are passed the same object, so both fields end up
      // holding one reference.
      return new ItemApplicationLayoutBinding((RelativeLayout) rootView, applicationViewContainer,
          imgApplicationLogo, txtApplicationName);
    }
    // For example, if the logo is present but txtApplicationName is absent, id holds
    // R.id.txtApplicationName when the block breaks, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
