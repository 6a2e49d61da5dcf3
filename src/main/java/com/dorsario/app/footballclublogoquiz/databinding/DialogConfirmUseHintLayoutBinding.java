/*
 * Binds the hint-confirmation dialog layout. inflate builds
 * R.layout.dialog_confirm_use_hint_layout, and bind looks up its eight required children in
 * declaration order before calling the private constructor. The root must be a LinearLayoutCompat.
 * The first absent child stops bind with a NullPointerException carrying that child's resource
 * name, so any returned binding has every field set.
 */
package com.dorsario.app.footballclublogoquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsario.app.footballclublogoquiz.R;
import com.beardedhen.androidbootstrap.BootstrapButton;

public final class DialogConfirmUseHintLayoutBinding implements ViewBinding {
  /**
   * This field is exposed through getRoot with the narrower LinearLayoutCompat type, so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BootstrapButton btnClose;

  @NonNull
  public final BootstrapButton btnUseHint;

  @NonNull
  public final BootstrapButton btnWatchVideoToUseHint;

  @NonNull
  public final AppCompatTextView txtCollectMoreCoinFirst;

  @NonNull
  public final AppCompatTextView txtHintCost;

  @NonNull
  public final AppCompatTextView txtUseHintConfirmMessage;

  @NonNull
  public final AppCompatTextView txtUseHintDescription;

  @NonNull
  public final ProgressBar watchVideoToUseHintLoading;

  /**
   * The constructor only stores its arguments. Nullness is guaranteed by bind, the only caller.
   */
  private DialogConfirmUseHintLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BootstrapButton btnClose, @NonNull BootstrapButton btnUseHint,
      @NonNull BootstrapButton btnWatchVideoToUseHint,
      @NonNull AppCompatTextView txtCollectMoreCoinFirst, @NonNull AppCompatTextView txtHintCost,
      @NonNull AppCompatTextView txtUseHintConfirmMessage,
      @NonNull AppCompatTextView txtUseHintDescription,
      @NonNull ProgressBar watchVideoToUseHintLoading) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnUseHint = btnUseHint;
    this.btnWatchVideoToUseHint = btnWatchVideoToUseHint;
    this.txtCollectMoreCoinFirst = txtCollectMoreCoinFirst;
    this.txtHintCost = txtHintCost;
    this.txtUseHintConfirmMessage = txtUseHintConfirmMessage;
    this.txtUseHintDescription = txtUseHintDescription;
    this.watchVideoToUseHintLoading = watchVideoToUseHintLoading;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmUseHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut inflates without a parent and without attaching, so the caller must add the
    // root to a container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmUseHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent, when given, only supplies layout params, and the
    // manual addView below does the attaching, so the returned binding always wraps the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_confirm_use_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmUseHintLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it searches, so on a break id names exactly the view that
    // was not found, and later ids are never checked.
    missingId: {
      id = R.id.btnClose;
      BootstrapButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnUseHint;
      BootstrapButton btnUseHint = ViewBindings.findChildViewById(rootView, id);
      if (btnUseHint == null) {
        break missingId;
      }

      id = R.id.btnWatchVideoToUseHint;
      BootstrapButton btnWatchVideoToUseHint = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchVideoToUseHint == null) {
        break missingId;
      }

      id = R.id.txtCollectMoreCoinFirst;
      AppCompatTextView txtCollectMoreCoinFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectMoreCoinFirst == null) {
        break missingId;
      }

      // For example, if txtHintCost is missing, btnClose, btnUseHint, btnWatchVideoToUseHint and
      // txtCollectMoreCoinFirst are found first. Then id becomes R.id.txtHintCost, the lookup
      // returns null, and control jumps past the block to the throw.
      id = R.id.txtHintCost;
      AppCompatTextView txtHintCost = ViewBindings.findChildViewById(rootView, id);
      if (txtHintCost == null) {
        break missingId;
      }

      id = R.id.txtUseHintConfirmMessage;
      AppCompatTextView txtUseHintConfirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtUseHintConfirmMessage == null) {
        break missingId;
      }

      id = R.id.txtUseHintDescription;
      AppCompatTextView txtUseHintDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtUseHintDescription == null) {
        break missingId;
      }

      id = R.id.watchVideoToUseHintLoading;
      ProgressBar watchVideoToUseHintLoading = ViewBindings.findChildViewById(rootView, id);
      if (watchVideoToUseHintLoading == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast happens only after all eight lookups succeed. A root of
      // another type then fails with a ClassCastException instead of the missing-view error.
      return new DialogConfirmUseHintLayoutBinding((LinearLayoutCompat) rootView, btnClose,
          btnUseHint, btnWatchVideoToUseHint, txtCollectMoreCoinFirst, txtHintCost,
          txtUseHintConfirmMessage, txtUseHintDescription, watchVideoToUseHintLoading);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
