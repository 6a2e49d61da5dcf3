/*
 * Binds the layout_character_question tree, a FrameLayout root holding one BootstrapLabel exposed
 * as character. Each inflate overload passes its inflated root to bind, which builds the binding
 * only after the label is found.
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

import com.dorsario.app.footballclublogoquiz.R;
import com.beardedhen.androidbootstrap.BootstrapLabel;

public final class LayoutCharacterQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BootstrapLabel character;

  private LayoutCharacterQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull BootstrapLabel character) {
    this.rootView = rootView;
    this.character = character;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCharacterQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCharacterQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater. That call needs a
    // non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.layout_character_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCharacterQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      // This uses the same R.id.character as layout_character_answer, so the label found depends
      // on which layout was inflated into rootView.
      id = R.id.character;
      BootstrapLabel character = ViewBindings.findChildViewById(rootView, id);
      if (character == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, otherwise ClassCastException is thrown.
      return new LayoutCharacterQuestionBinding((FrameLayout) rootView, character);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
