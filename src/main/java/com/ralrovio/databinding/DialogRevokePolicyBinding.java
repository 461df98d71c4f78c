/*
 * Binds R.layout.dialog_revoke_policy, whose root is a LinearLayout, to typed references for four
 * TextViews. The inflate overloads build the tree and pass its root to bind. bind checks the four
 * ids in order and builds an instance only when all exist; otherwise it throws with the first
 * missing id's resource name.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class DialogRevokePolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuTongYi;

  @NonNull
  public final TextView tvTongYi;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final TextView tvXieyi2;

  private DialogRevokePolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBuTongYi,
      @NonNull TextView tvTongYi, @NonNull TextView tvXieyi, @NonNull TextView tvXieyi2) {
    this.rootView = rootView;
    this.tvBuTongYi = tvBuTongYi;
    this.tvTongYi = tvTongYi;
    this.tvXieyi = tvXieyi;
    this.tvXieyi2 = tvXieyi2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRevokePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRevokePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root rather than parent,
    // which is what bind needs. parent must be non-null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_revoke_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRevokePolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, with tv_tong_yi missing, tv_bu_tong_yi is found, id stays at R.id.tv_tong_yi,
    // and tv_xieyi and tv_xieyi_2 are never looked up.
    missingId: {
      id = R.id.tv_bu_tong_yi;
      TextView tvBuTongYi = ViewBindings.findChildViewById(rootView, id);
      if (tvBuTongYi == null) {
        break missingId;
      }

      id = R.id.tv_tong_yi;
      TextView tvTongYi = ViewBindings.findChildViewById(rootView, id);
      if (tvTongYi == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.tv_xieyi_2;
      TextView tvXieyi2 = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi2 == null) {
        break missingId;
      }

      // The cast assumes the bound view is the LinearLayout root; any other type throws
      // ClassCastException here, after all the lookups.
      return new DialogRevokePolicyBinding((LinearLayout) rootView, tvBuTongYi, tvTongYi, tvXieyi,
          tvXieyi2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
