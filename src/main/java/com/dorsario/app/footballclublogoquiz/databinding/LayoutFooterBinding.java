/*
 * Binds the layout_footer tree, a FrameLayout root holding two banner views from different ad
 * libraries: an AdView and a BannerView. Both must be present in the layout. bind returns a
 * binding only after finding each, and it is the only caller of the private constructor.
 */
package com.dorsario.app.footballclublogoquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.BannerView;
import com.dorsario.app.footballclublogoquiz.R;
import com.google.android.gms.ads.AdView;

public final class LayoutFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdView adMobBannerView;

  @NonNull
  public final BannerView appodealBannerView;

  private LayoutFooterBinding(@NonNull FrameLayout rootView, @NonNull AdView adMobBannerView,
      @NonNull BannerView appodealBannerView) {
    this.rootView = rootView;
    this.adMobBannerView = adMobBannerView;
    this.appodealBannerView = appodealBannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the footer root is inflated detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only feeds layout params to the root. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // adMobBannerView is looked up first, so a layout lacking both banners reports
    // R.id.adMobBannerView, and appodealBannerView is never searched.
    missingId: {
      id = R.id.adMobBannerView;
      AdView adMobBannerView = ViewBindings.findChildViewById(rootView, id);
      if (adMobBannerView == null) {
        break missingId;
      }

      id = R.id.appodealBannerView;
      BannerView appodealBannerView = ViewBindings.findChildViewById(rootView, id);
      if (appodealBannerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutFooterBinding((FrameLayout) rootView, adMobBannerView, appodealBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
