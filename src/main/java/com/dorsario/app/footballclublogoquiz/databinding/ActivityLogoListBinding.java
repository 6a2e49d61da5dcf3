package com.dorsario.app.footballclublogoquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsario.app.footballclublogoquiz.R;

/**
 * Binding for activity_logo_list: the logo grid plus the shared footer and top bar, kept as
 * their own bindings. All are required.
 */
public final class ActivityLogoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutFooterBinding footerBar;

  @NonNull
  public final RecyclerView lvLogos;

  @NonNull
  public final LayoutTopBarBinding topBar;

  private ActivityLogoListBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutFooterBinding footerBar, @NonNull RecyclerView lvLogos,
      @NonNull LayoutTopBarBinding topBar) {
    this.rootView = rootView;
    this.footerBar = footerBar;
    this.lvLogos = lvLogos;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footerBar;
      View footerBar = ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }
      LayoutFooterBinding binding_footerBar = LayoutFooterBinding.bind(footerBar);

      id = R.id.lvLogos;
      RecyclerView lvLogos = ViewBindings.findChildViewById(rootView, id);
      if (lvLogos == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      return new ActivityLogoListBinding((RelativeLayout) rootView, binding_footerBar, lvLogos,
          binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
