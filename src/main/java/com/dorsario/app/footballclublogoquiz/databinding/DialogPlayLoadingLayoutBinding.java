/*
 * Binds the loading dialog layout, which has one required child: bind finds imgLoading under a
 * LinearLayoutCompat root or throws a NullPointerException naming its id.
 */
package com.dorsario.app.footballclublogoquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsario.app.footballclublogoquiz.R;

public final class DialogPlayLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is the only child reference. It is never null in a returned binding, because bind throws
   * when it is absent.
   */
  @NonNull
  public final AppCompatImageView imgLoading;

  private DialogPlayLoadingLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgLoading) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_play_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the root's descendants are searched, so the root itself cannot stand in for
      // imgLoading.
      id = R.id.imgLoading;
      AppCompatImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a non-LinearLayoutCompat root fails
      // with a ClassCastException.
      return new DialogPlayLoadingLayoutBinding((LinearLayoutCompat) rootView, imgLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message embeds the resource name resolved from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
