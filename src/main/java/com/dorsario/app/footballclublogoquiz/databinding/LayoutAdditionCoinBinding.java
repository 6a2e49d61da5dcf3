/*
 * Binds the layout_addition_coin tree, a LinearLayoutCompat root holding one image view and one
 * text view, and exposes both as final fields. Each inflate overload ends in bind, which returns a
 * binding only when both children are found.
 */
package com.dorsario.app.footballclublogoquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsario.app.footballclublogoquiz.R;

public final class LayoutAdditionCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgAdditionCoin;

  @NonNull
  public final AppCompatTextView txtAdditionCoin;

  private LayoutAdditionCoinBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgAdditionCoin, @NonNull AppCompatTextView txtAdditionCoin) {
    this.rootView = rootView;
    this.imgAdditionCoin = imgAdditionCoin;
    this.txtAdditionCoin = txtAdditionCoin;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdditionCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdditionCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. If attachToParent is true, parent must be
    // non-null, since addView is called on it next.
    View root = inflater.inflate(R.layout.layout_addition_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdditionCoinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // imgAdditionCoin is checked before txtAdditionCoin. If both are missing, id still holds
    // R.id.imgAdditionCoin when the block exits, so only that one is named.
    missingId: {
      id = R.id.imgAdditionCoin;
      AppCompatImageView imgAdditionCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgAdditionCoin == null) {
        break missingId;
      }

      id = R.id.txtAdditionCoin;
      AppCompatTextView txtAdditionCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtAdditionCoin == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new LayoutAdditionCoinBinding((LinearLayoutCompat) rootView, imgAdditionCoin,
          txtAdditionCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
