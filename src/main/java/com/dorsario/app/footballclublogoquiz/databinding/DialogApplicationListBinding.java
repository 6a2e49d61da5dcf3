/*
 * Turns the app-list dialog layout into typed references. inflate builds the tree from
 * R.layout.dialog_application_list under a ConstraintLayout root. bind resolves the close button,
 * two Guideline views, a RecyclerView and a title label. Every one is required: the first absent
 * ID stops binding with a NullPointerException naming it.
 */
package com.dorsario.app.footballclublogoquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsario.app.footballclublogoquiz.R;
import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapLabel;

public final class DialogApplicationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BootstrapButton btnClose;

  /**
   * Guidelines are looked up like any other view and are required, so removing one from the layout
   * makes bind throw even though nothing else here uses it.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final RecyclerView lvApplication;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final BootstrapLabel txtMoreAppTitle;

  private DialogApplicationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BootstrapButton btnClose, @NonNull Guideline leftGuideline,
      @NonNull RecyclerView lvApplication, @NonNull Guideline rightGuideline,
      @NonNull BootstrapLabel txtMoreAppTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.leftGuideline = leftGuideline;
    this.lvApplication = lvApplication;
    this.rightGuideline = rightGuideline;
    this.txtMoreAppTitle = txtMoreAppTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplicationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplicationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root; attaching to parent, when asked,
    // happens afterwards.
    View root = inflater.inflate(R.layout.dialog_application_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplicationListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      BootstrapButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The resource ID is left_guideline while the field is leftGuideline, so a missing-view
      // message shows the snake_case name; the same applies to right_guideline below.
      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.lvApplication;
      // The list is a RecyclerView; this binding only finds it and sets no adapter or layout
      // manager.
      RecyclerView lvApplication = ViewBindings.findChildViewById(rootView, id);
      if (lvApplication == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.txtMoreAppTitle;
      BootstrapLabel txtMoreAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreAppTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogApplicationListBinding((ConstraintLayout) rootView, btnClose, leftGuideline,
          lvApplication, rightGuideline, txtMoreAppTitle);
    }
    // id holds the failed lookup's ID; its resource name, such as one ending in
    // :id/left_guideline, completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
