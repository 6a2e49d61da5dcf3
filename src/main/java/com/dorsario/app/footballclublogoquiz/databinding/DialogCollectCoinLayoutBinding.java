/*
 * Holds typed references to the views of the coin-collecting dialog layout, so callers avoid
 * repeated lookups. Both inflate overloads inflate R.layout.dialog_collect_coin_layout and pass
 * the root to bind. bind finds each required child by id in a fixed order, wraps the two
 * bonus-coin child layouts in LayoutAdditionCoinBinding objects, and passes everything to the
 * private constructor. If any child is absent, bind stops with a NullPointerException naming that
 * id, so a returned instance has all thirteen fields set. The fields are final and set once, which
 * ties each binding to the single view tree it was built from.
 */
package com.dorsario.app.footballclublogoquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsario.app.footballclublogoquiz.R;
import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapLabel;
import com.dalmerio.android.app.utils.view.CountDownGiftCoinView;

public final class DialogCollectCoinLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BootstrapButton btnClose;

  @NonNull
  public final CountDownGiftCoinView dailyGift;

  @NonNull
  public final LinearLayoutCompat facebookShareAppGift;

  /**
   * This is a binding object, not a View: the child found under the id of the same name is wrapped
   * in LayoutAdditionCoinBinding, so its inner views are reached through this object.
   */
  @NonNull
  public final LayoutAdditionCoinBinding facebookShareAppGiftBonusCoin;

  @NonNull
  public final NestedScrollView giftItemContainer;

  @NonNull
  public final CountDownGiftCoinView hourlyGift;

  /**
   * Both guidelines are required like any other child, so removing one from the layout makes bind
   * throw even if nothing else uses it.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final BootstrapLabel txtCollectCoinTitle;

  @NonNull
  public final LinearLayoutCompat watchVideoGift;

  /**
   * This is a second LayoutAdditionCoinBinding over a different child, so it is a separate object
   * from the other bonus-coin binding.
   */
  @NonNull
  public final LayoutAdditionCoinBinding watchVideoGiftBonusCoin;

  @NonNull
  public final ProgressBar watchVideoGiftLoading;

  /**
   * The constructor is reachable only through bind, which has already checked every argument for
   * null; it stores the references without further checks.
   */
  private DialogCollectCoinLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BootstrapButton btnClose, @NonNull CountDownGiftCoinView dailyGift,
      @NonNull LinearLayoutCompat facebookShareAppGift,
      @NonNull LayoutAdditionCoinBinding facebookShareAppGiftBonusCoin,
      @NonNull NestedScrollView giftItemContainer, @NonNull CountDownGiftCoinView hourlyGift,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull BootstrapLabel txtCollectCoinTitle, @NonNull LinearLayoutCompat watchVideoGift,
      @NonNull LayoutAdditionCoinBinding watchVideoGiftBonusCoin,
      @NonNull ProgressBar watchVideoGiftLoading) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dailyGift = dailyGift;
    this.facebookShareAppGift = facebookShareAppGift;
    this.facebookShareAppGiftBonusCoin = facebookShareAppGiftBonusCoin;
    this.giftItemContainer = giftItemContainer;
    this.hourlyGift = hourlyGift;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.txtCollectCoinTitle = txtCollectCoinTitle;
    this.watchVideoGift = watchVideoGift;
    this.watchVideoGiftBonusCoin = watchVideoGiftBonusCoin;
    this.watchVideoGiftLoading = watchVideoGiftLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectCoinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container. Use the three-argument form when the view will sit in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectCoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the inflater uses parent only to build
    // layout params and returns the inflated view itself. Attaching is done by hand below. With
    // attachToParent true and parent null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_collect_coin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectCoinLayoutBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each step stores its id before searching, so a break leaves id
    // holding the first missing view. The success path returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches only the root's descendants, never the root itself. Its generic
      // result is cast to the declared type when it is assigned.
      BootstrapButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dailyGift;
      CountDownGiftCoinView dailyGift = ViewBindings.findChildViewById(rootView, id);
      if (dailyGift == null) {
        break missingId;
      }

      id = R.id.facebookShareAppGift;
      LinearLayoutCompat facebookShareAppGift = ViewBindings.findChildViewById(rootView, id);
      if (facebookShareAppGift == null) {
        break missingId;
      }

      id = R.id.facebookShareAppGiftBonusCoin;
      // The child is fetched as a plain View and wrapped after the null check, so
      // LayoutAdditionCoinBinding.bind never receives null.
      View facebookShareAppGiftBonusCoin = ViewBindings.findChildViewById(rootView, id);
      if (facebookShareAppGiftBonusCoin == null) {
        break missingId;
      }
      LayoutAdditionCoinBinding binding_facebookShareAppGiftBonusCoin = LayoutAdditionCoinBinding.bind(facebookShareAppGiftBonusCoin);

      id = R.id.giftItemContainer;
      NestedScrollView giftItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftItemContainer == null) {
        break missingId;
      }

      id = R.id.hourlyGift;
      CountDownGiftCoinView hourlyGift = ViewBindings.findChildViewById(rootView, id);
      if (hourlyGift == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.txtCollectCoinTitle;
      BootstrapLabel txtCollectCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectCoinTitle == null) {
        break missingId;
      }

      id = R.id.watchVideoGift;
      LinearLayoutCompat watchVideoGift = ViewBindings.findChildViewById(rootView, id);
      if (watchVideoGift == null) {
        break missingId;
      }

      id = R.id.watchVideoGiftBonusCoin;
      View watchVideoGiftBonusCoin = ViewBindings.findChildViewById(rootView, id);
      if (watchVideoGiftBonusCoin == null) {
        break missingId;
      }
      LayoutAdditionCoinBinding binding_watchVideoGiftBonusCoin = LayoutAdditionCoinBinding.bind(watchVideoGiftBonusCoin);

      id = R.id.watchVideoGiftLoading;
      ProgressBar watchVideoGiftLoading = ViewBindings.findChildViewById(rootView, id);
      if (watchVideoGiftLoading == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong type raises a ClassCastException only after
      // every child was found.
      return new DialogCollectCoinLayoutBinding((ConstraintLayout) rootView, btnClose, dailyGift,
          facebookShareAppGift, binding_facebookShareAppGiftBonusCoin, giftItemContainer,
          hourlyGift, leftGuideline, rightGuideline, txtCollectCoinTitle, watchVideoGift,
          binding_watchVideoGiftBonusCoin, watchVideoGiftLoading);
    }
    // For example, if hourlyGift is absent, the first five lookups succeed, id stays
    // R.id.hourlyGift, and the message ends with a resource name of the form
    // package:id/hourlyGift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
