/*
 * Binds the dialog_choose_books layout to typed fields: two ImageViews, a RecyclerView, four
 * TextViews and a RelativeLayout beneath a LinearLayout root. inflate creates the tree, and bind
 * finds each child by ID and builds the instance, whose fields never change afterward. A child
 * that is absent or of the wrong type makes bind throw rather than return a partial binding.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class DialogChooseBooksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGb;

  @NonNull
  public final ImageView ivZbSrc;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvJiage;

  @NonNull
  public final TextView tvQueren;

  @NonNull
  public final TextView tvZbMc;

  @NonNull
  public final TextView tvZbSl;

  @NonNull
  public final RelativeLayout viewKc;

  private DialogChooseBooksBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGb,
      @NonNull ImageView ivZbSrc, @NonNull RecyclerView rv, @NonNull TextView tvJiage,
      @NonNull TextView tvQueren, @NonNull TextView tvZbMc, @NonNull TextView tvZbSl,
      @NonNull RelativeLayout viewKc) {
    this.rootView = rootView;
    this.ivGb = ivGb;
    this.ivZbSrc = ivZbSrc;
    this.rv = rv;
    this.tvJiage = tvJiage;
    this.tvQueren = tvQueren;
    this.tvZbMc = tvZbMc;
    this.tvZbSl = tvZbSl;
    this.viewKc = viewKc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the root is returned detached unless the next step
    // adds it to parent.
    View root = inflater.inflate(R.layout.dialog_choose_books, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseBooksBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the exception below can name the missing view.
    int id;
    // Eight lookups run in field order; a null from any of them breaks out to the exception, so
    // with iv_zb_src and view_kc both absent, only iv_zb_src is named.
    missingId: {
      id = R.id.iv_gb;
      // Searches only below the root, so the root itself is never returned, and a root that is not
      // a ViewGroup yields null on this first lookup.
      ImageView ivGb = ViewBindings.findChildViewById(rootView, id);
      if (ivGb == null) {
        break missingId;
      }

      id = R.id.iv_zb_src;
      ImageView ivZbSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivZbSrc == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_jiage;
      TextView tvJiage = ViewBindings.findChildViewById(rootView, id);
      if (tvJiage == null) {
        break missingId;
      }

      id = R.id.tv_queren;
      TextView tvQueren = ViewBindings.findChildViewById(rootView, id);
      if (tvQueren == null) {
        break missingId;
      }

      id = R.id.tv_zb_mc;
      TextView tvZbMc = ViewBindings.findChildViewById(rootView, id);
      if (tvZbMc == null) {
        break missingId;
      }

      id = R.id.tv_zb_sl;
      TextView tvZbSl = ViewBindings.findChildViewById(rootView, id);
      if (tvZbSl == null) {
        break missingId;
      }

      id = R.id.view_kc;
      RelativeLayout viewKc = ViewBindings.findChildViewById(rootView, id);
      if (viewKc == null) {
        break missingId;
      }

      // The root cast happens only here, after all eight children are found; a non-LinearLayout
      // root then throws ClassCastException.
      return new DialogChooseBooksBinding((LinearLayout) rootView, ivGb, ivZbSrc, rv, tvJiage,
          tvQueren, tvZbMc, tvZbSl, viewKc);
    }
    // Converts the failing int ID to its full resource name, such as a string ending in
    // id/tv_queren.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
