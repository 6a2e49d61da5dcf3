/*
 * Turns the play-screen layout into typed references. inflate builds the tree from
 * R.layout.activity_play and passes its root to bind. bind looks up each required child by ID,
 * wraps the two included bars in their own binding classes, and hands everything to the private
 * constructor. A binding is created only when every lookup succeeds, so none of its fields is ever
 * null. The first ID that cannot be found stops construction with a NullPointerException that
 * names it.
 */
package com.dorsario.app.footballclublogoquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsario.app.footballclublogoquiz.R;

/**
 * Holds one reference per required view of the play layout; every field is final and set once by
 * the constructor, so an instance stays tied to the single view tree it was bound from.
 */
public final class ActivityPlayBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a RelativeLayout; bind casts the root it receives to
   * this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat answerCharactersContainer;

  @NonNull
  public final AppCompatImageButton btnAskFacebook;

  @NonNull
  public final AppCompatImageButton btnBuyCoin;

  @NonNull
  public final AppCompatImageButton btnFacebookShare;

  /**
   * Declared as AppCompatImageView, as is btnPreviousLogo below, so code using these two works
   * with image views rather than image buttons despite the names.
   */
  @NonNull
  public final AppCompatImageView btnNextLogo;

  @NonNull
  public final AppCompatImageView btnPreviousLogo;

  @NonNull
  public final AppCompatImageButton btnRemoveWrongCharactersHint;

  @NonNull
  public final AppCompatImageButton btnShowACharacterHint;

  @NonNull
  public final AppCompatImageButton btnShowClubInfoHint;

  @NonNull
  public final AppCompatImageButton btnShowPlayerInfoHint;

  @NonNull
  public final AppCompatImageButton btnSystemShare;

  @NonNull
  public final AppCompatImageButton btnWiki;

  /**
   * A nested binding, not a View: footer widgets are reached through its own fields, and the
   * footer's root view through footerBar.getRoot().
   */
  @NonNull
  public final LayoutFooterBinding footerBar;

  @NonNull
  public final RelativeLayout gamePlayContainer;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final AppCompatImageButton imgPassed;

  @NonNull
  public final LinearLayoutCompat leftHintPanel;

  @NonNull
  public final LinearLayoutCompat logoAndHintContainer;

  @NonNull
  public final LinearLayoutCompat questionCharactersContainer;

  @NonNull
  public final FrameLayout questionContainer;

  @NonNull
  public final LinearLayoutCompat rightHintPanel;

  /**
   * Also a nested binding, built from the included top bar view in bind.
   */
  @NonNull
  public final LayoutTopBarBinding topBar;

  @NonNull
  public final AppCompatTextView txtSelectCharacterToolTip;

  /**
   * Private so that bind is the only way to create an instance, which is what guarantees each
   * argument was found and is non-null.
   */
  private ActivityPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat answerCharactersContainer,
      @NonNull AppCompatImageButton btnAskFacebook, @NonNull AppCompatImageButton btnBuyCoin,
      @NonNull AppCompatImageButton btnFacebookShare, @NonNull AppCompatImageView btnNextLogo,
      @NonNull AppCompatImageView btnPreviousLogo,
      @NonNull AppCompatImageButton btnRemoveWrongCharactersHint,
      @NonNull AppCompatImageButton btnShowACharacterHint,
      @NonNull AppCompatImageButton btnShowClubInfoHint,
      @NonNull AppCompatImageButton btnShowPlayerInfoHint,
      @NonNull AppCompatImageButton btnSystemShare, @NonNull AppCompatImageButton btnWiki,
      @NonNull LayoutFooterBinding footerBar, @NonNull RelativeLayout gamePlayContainer,
      @NonNull AppCompatImageView imgLogo, @NonNull AppCompatImageButton imgPassed,
      @NonNull LinearLayoutCompat leftHintPanel, @NonNull LinearLayoutCompat logoAndHintContainer,
      @NonNull LinearLayoutCompat questionCharactersContainer,
      @NonNull FrameLayout questionContainer, @NonNull LinearLayoutCompat rightHintPanel,
      @NonNull LayoutTopBarBinding topBar, @NonNull AppCompatTextView txtSelectCharacterToolTip) {
    this.rootView = rootView;
    this.answerCharactersContainer = answerCharactersContainer;
    this.btnAskFacebook = btnAskFacebook;
    this.btnBuyCoin = btnBuyCoin;
    this.btnFacebookShare = btnFacebookShare;
    this.btnNextLogo = btnNextLogo;
    this.btnPreviousLogo = btnPreviousLogo;
    this.btnRemoveWrongCharactersHint = btnRemoveWrongCharactersHint;
    this.btnShowACharacterHint = btnShowACharacterHint;
    this.btnShowClubInfoHint = btnShowClubInfoHint;
    this.btnShowPlayerInfoHint = btnShowPlayerInfoHint;
    this.btnSystemShare = btnSystemShare;
    this.btnWiki = btnWiki;
    this.footerBar = footerBar;
    this.gamePlayContainer = gamePlayContainer;
    this.imgLogo = imgLogo;
    this.imgPassed = imgPassed;
    this.leftHintPanel = leftHintPanel;
    this.logoAndHintContainer = logoAndHintContainer;
    this.questionCharactersContainer = questionCharactersContainer;
    this.questionContainer = questionContainer;
    this.rightHintPanel = rightHintPanel;
    this.topBar = topBar;
    this.txtSelectCharacterToolTip = txtSelectCharacterToolTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in the
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent; a
    // non-null parent still supplies matching LayoutParams. Attaching is then done by hand below,
    // which keeps the view given to bind the same in both cases.
    View root = inflater.inflate(R.layout.activity_play, parent, false);
    if (attachToParent) {
      // Adds the already-inflated root to parent, so after this call the root belongs to parent
      // and must not be added to another ViewGroup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is set before each lookup so that, after a break,
    // it still names the view that was not found.
    int id;
    // Labeled block: a successful run returns from inside it, so the code after the block runs
    // only when a lookup fails and breaks out.
    missingId: {
      // Lookups run in field order and stop at the first miss, so the error names only the
      // earliest absent view; if both btnBuyCoin and imgLogo were absent, the message would name
      // btnBuyCoin.
      id = R.id.answerCharactersContainer;
      LinearLayoutCompat answerCharactersContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerCharactersContainer == null) {
        break missingId;
      }

      id = R.id.btnAskFacebook;
      AppCompatImageButton btnAskFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnAskFacebook == null) {
        break missingId;
      }

      id = R.id.btnBuyCoin;
      AppCompatImageButton btnBuyCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyCoin == null) {
        break missingId;
      }

      id = R.id.btnFacebookShare;
      AppCompatImageButton btnFacebookShare = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookShare == null) {
        break missingId;
      }

      id = R.id.btnNextLogo;
      AppCompatImageView btnNextLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnNextLogo == null) {
        break missingId;
      }

      id = R.id.btnPreviousLogo;
      AppCompatImageView btnPreviousLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousLogo == null) {
        break missingId;
      }

      id = R.id.btnRemoveWrongCharactersHint;
      AppCompatImageButton btnRemoveWrongCharactersHint = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveWrongCharactersHint == null) {
        break missingId;
      }

      id = R.id.btnShowACharacterHint;
      AppCompatImageButton btnShowACharacterHint = ViewBindings.findChildViewById(rootView, id);
      if (btnShowACharacterHint == null) {
        break missingId;
      }

      id = R.id.btnShowClubInfoHint;
      AppCompatImageButton btnShowClubInfoHint = ViewBindings.findChildViewById(rootView, id);
      if (btnShowClubInfoHint == null) {
        break missingId;
      }

      id = R.id.btnShowPlayerInfoHint;
      AppCompatImageButton btnShowPlayerInfoHint = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPlayerInfoHint == null) {
        break missingId;
      }

      id = R.id.btnSystemShare;
      AppCompatImageButton btnSystemShare = ViewBindings.findChildViewById(rootView, id);
      if (btnSystemShare == null) {
        break missingId;
      }

      id = R.id.btnWiki;
      AppCompatImageButton btnWiki = ViewBindings.findChildViewById(rootView, id);
      if (btnWiki == null) {
        break missingId;
      }

      id = R.id.footerBar;
      // The included footer is fetched as a plain View. LayoutFooterBinding.bind then checks the
      // footer's own children and can throw on its own before any of the later lookups here run.
      View footerBar = ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }
      LayoutFooterBinding binding_footerBar = LayoutFooterBinding.bind(footerBar);

      id = R.id.gamePlayContainer;
      RelativeLayout gamePlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (gamePlayContainer == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgPassed;
      AppCompatImageButton imgPassed = ViewBindings.findChildViewById(rootView, id);
      if (imgPassed == null) {
        break missingId;
      }

      id = R.id.leftHintPanel;
      LinearLayoutCompat leftHintPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftHintPanel == null) {
        break missingId;
      }

      id = R.id.logoAndHintContainer;
      LinearLayoutCompat logoAndHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoAndHintContainer == null) {
        break missingId;
      }

      id = R.id.questionCharactersContainer;
      LinearLayoutCompat questionCharactersContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionCharactersContainer == null) {
        break missingId;
      }

      id = R.id.questionContainer;
      FrameLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.rightHintPanel;
      LinearLayoutCompat rightHintPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightHintPanel == null) {
        break missingId;
      }

      id = R.id.topBar;
      // Same pattern for the top bar: it is found as a View and then bound by LayoutTopBarBinding,
      // which runs its own required-view checks.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      id = R.id.txtSelectCharacterToolTip;
      AppCompatTextView txtSelectCharacterToolTip = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectCharacterToolTip == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout or this cast throws ClassCastException. The
      // nested bindings, not the raw footer and top bar views, are what get stored.
      return new ActivityPlayBinding((RelativeLayout) rootView, answerCharactersContainer,
          btnAskFacebook, btnBuyCoin, btnFacebookShare, btnNextLogo, btnPreviousLogo,
          btnRemoveWrongCharactersHint, btnShowACharacterHint, btnShowClubInfoHint,
          btnShowPlayerInfoHint, btnSystemShare, btnWiki, binding_footerBar, gamePlayContainer,
          imgLogo, imgPassed, leftHintPanel, logoAndHintContainer, questionCharactersContainer,
          questionContainer, rightHintPanel, binding_topBar, txtSelectCharacterToolTip);
    }
    // Turns the integer ID into its resource name of the form package:id/entry, for example ending
    // in :id/btnBuyCoin, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null so that callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
