/*
 * Binds the coin-received dialog layout. inflate builds R.layout.dialog_receive_coin_layout, and
 * bind requires two text children, txtNumCoins and then txtReceiveCoinMsg, beneath a
 * LinearLayoutCompat root. If either child is missing, bind throws a NullPointerException naming
 * the first one not found, so a returned binding always holds both views.
 */
package com.dorsario.app.footballclublogoquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsario.app.footballclublogoquiz.R;

public final class DialogReceiveCoinLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This field and txtReceiveCoinMsg must both be AppCompatTextView subtypes. The assignment in
   * bind casts the lookup result to that type.
   */
  @NonNull
  public final AppCompatTextView txtNumCoins;

  @NonNull
  public final AppCompatTextView txtReceiveCoinMsg;

  private DialogReceiveCoinLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtNumCoins, @NonNull AppCompatTextView txtReceiveCoinMsg) {
    this.rootView = rootView;
    this.txtNumCoins = txtNumCoins;
    this.txtReceiveCoinMsg = txtReceiveCoinMsg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveCoinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses a null parent and does not attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveCoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; when it is true, the root is added to
    // parent here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_receive_coin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveCoinLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // txtNumCoins is checked first. If both children are missing, the message names only
      // txtNumCoins, because the break skips the second lookup.
      id = R.id.txtNumCoins;
      AppCompatTextView txtNumCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtNumCoins == null) {
        break missingId;
      }

      id = R.id.txtReceiveCoinMsg;
      AppCompatTextView txtReceiveCoinMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtReceiveCoinMsg == null) {
        break missingId;
      }

      // After both lookups succeed, the root is cast to LinearLayoutCompat. A root of another type
      // throws a ClassCastException here.
      return new DialogReceiveCoinLayoutBinding((LinearLayoutCompat) rootView, txtNumCoins,
          txtReceiveCoinMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
