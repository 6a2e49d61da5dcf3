/*
 * Wraps an inflated item_logo_layout tree whose root is a ConstraintLayout, keeping typed
 * references to two image views and two Guidelines. Both inflate overloads end in bind, which
 * looks up each child in turn. bind is the only caller of the private constructor, so a returned
 * instance has every field set.
 */
package com.dorsario.app.footballclublogoquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsario.app.footballclublogoquiz.R;
import com.dalmerio.android.app.utils.view.SquareImageView;

public final class ItemLogoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgComplete;

  @NonNull
  public final SquareImageView imgLogo;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ConstraintLayout logoItemContainer;

  @NonNull
  public final Guideline topGuideline;

  private ItemLogoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgComplete, @NonNull SquareImageView imgLogo,
      @NonNull Guideline leftGuideline, @NonNull ConstraintLayout logoItemContainer,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.imgComplete = imgComplete;
    this.imgLogo = imgLogo;
    this.leftGuideline = leftGuideline;
    this.logoItemContainer = logoItemContainer;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only supplies layout params for the root. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_logo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first is reported.
    // For example, with both guidelines missing, id is R.id.left_guideline at the break.
    missingId: {
      id = R.id.imgComplete;
      AppCompatImageView imgComplete = ViewBindings.findChildViewById(rootView, id);
      if (imgComplete == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      SquareImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // The layout ids here use underscores (left_guideline, top_guideline), while the fields use
      // camel case. The lookup goes by the id as written in the layout.
      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      // The container is the root itself rather than a lookup, so logoItemContainer and getRoot()
      // return the same object, and there is no missing-view case for it. A root that is not a
      // ConstraintLayout throws ClassCastException here, before top_guideline is checked.
      ConstraintLayout logoItemContainer = (ConstraintLayout) rootView;

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      return new ItemLogoLayoutBinding((ConstraintLayout) rootView, imgComplete, imgLogo,
          leftGuideline, logoItemContainer, topGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
