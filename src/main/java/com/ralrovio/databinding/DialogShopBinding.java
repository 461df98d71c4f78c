/*
 * Binds R.layout.dialog_shop, a LinearLayout root holding an ImageView and a RecyclerView, to
 * typed fields. inflate builds the tree and passes its root to bind. bind checks iv_gb and then
 * rv, and builds an instance only if both are found; otherwise it throws with the missing id's
 * name.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class DialogShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGb;

  @NonNull
  public final RecyclerView rv;

  private DialogShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGb,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ivGb = ivGb;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout root rather than parent. Attaching is
    // then done by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If iv_gb is missing, id stays R.id.iv_gb and rv is never looked up.
    missingId: {
      id = R.id.iv_gb;
      ImageView ivGb = ViewBindings.findChildViewById(rootView, id);
      if (ivGb == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout.
      return new DialogShopBinding((LinearLayout) rootView, ivGb, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
