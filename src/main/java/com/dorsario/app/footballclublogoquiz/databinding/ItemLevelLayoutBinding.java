/*
 * Wraps one inflated item_level_layout tree and keeps typed references to its RelativeLayout root
 * and five named child views. Both inflate overloads end in bind. Callers can also call bind
 * directly on a tree they already hold. bind is the only caller of the private constructor, so
 * every instance has all five child references set. bind must receive a tree whose root is a
 * RelativeLayout, or the cast throws ClassCastException.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsario.app.footballclublogoquiz.R;
import com.beardedhen.androidbootstrap.BootstrapProgressBar;

public final class ItemLevelLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgLevel;

  @NonNull
  public final LinearLayoutCompat levelItemContainer;

  @NonNull
  public final BootstrapProgressBar pbLevelProgress;

  @NonNull
  public final AppCompatTextView txtLevelName;

  @NonNull
  public final AppCompatTextView txtLevelProgress;

  private ItemLevelLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgLevel, @NonNull LinearLayoutCompat levelItemContainer,
      @NonNull BootstrapProgressBar pbLevelProgress, @NonNull AppCompatTextView txtLevelName,
      @NonNull AppCompatTextView txtLevelProgress) {
    this.rootView = rootView;
    this.imgLevel = imgLevel;
    this.levelItemContainer = levelItemContainer;
    this.pbLevelProgress = pbLevelProgress;
    this.txtLevelName = txtLevelName;
    this.txtLevelProgress = txtLevelProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A non-null parent only supplies layout params for the
    // root, and attaching happens by hand below. That means attachToParent set to true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_level_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so at a break it names the view that was not found. For
    // example, if imgLevel is present but levelItemContainer is absent, the block exits with id
    // equal to R.id.levelItemContainer, and no later view is looked up.
    missingId: {
      id = R.id.imgLevel;
      AppCompatImageView imgLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel == null) {
        break missingId;
      }

      id = R.id.levelItemContainer;
      LinearLayoutCompat levelItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (levelItemContainer == null) {
        break missingId;
      }

      id = R.id.pbLevelProgress;
      BootstrapProgressBar pbLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbLevelProgress == null) {
        break missingId;
      }

      id = R.id.txtLevelName;
      AppCompatTextView txtLevelName = ViewBindings.findChildViewById(rootView, id);
      if (txtLevelName == null) {
        break missingId;
      }

      id = R.id.txtLevelProgress;
      AppCompatTextView txtLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtLevelProgress == null) {
        break missingId;
      }

      return new ItemLevelLayoutBinding((RelativeLayout) rootView, imgLevel, levelItemContainer,
          pbLevelProgress, txtLevelName, txtLevelProgress);
    }
    // getResourceName turns the int id into its full resource name, such as one ending in
    // id/levelItemContainer, so the message names the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
