/*
 * Wraps a comment item built on a ConstraintLayout root: an image view, a linear layout, a
 * recycler view and seven text views, plus a second reference to the root. The two inflate methods
 * inflate item_bank_comment and pass it to bind. bind looks up ten children by ID and reuses the
 * root for llBg. It throws naming the first child not found, so a returned holder has every field
 * set.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ItemBankCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivJianTou;

  @NonNull
  public final LinearLayout llAdd;

  /**
   * Not a separate child: bind fills this with the root view itself, so llBg and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvWen;

  private ItemBankCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivJianTou,
      @NonNull LinearLayout llAdd, @NonNull ConstraintLayout llBg, @NonNull RecyclerView rv,
      @NonNull TextView tvDel, @NonNull TextView tvMore, @NonNull TextView tvNickname,
      @NonNull TextView tvText, @NonNull TextView tvTime, @NonNull TextView tvTop,
      @NonNull TextView tvWen) {
    this.rootView = rootView;
    this.ivJianTou = ivJianTou;
    this.llAdd = llAdd;
    this.llBg = llBg;
    this.rv = rv;
    this.tvDel = tvDel;
    this.tvMore = tvMore;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
    this.tvWen = tvWen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the three-argument method never calls addView, so a null
    // parent is allowed here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so its own root is returned and bound. attachToParent true
    // requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_bank_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first missing ID in this order.
    // For example, if iv_jian_tou, ll_add and rv exist but tv_del does not, id ends as R.id.tv_del
    // and the six later text views are not searched.
    missingId: {
      id = R.id.iv_jian_tou;
      ImageView ivJianTou = ViewBindings.findChildViewById(rootView, id);
      if (ivJianTou == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      // llBg takes the root directly with no ID lookup, so it can never be the missing view. The
      // cast throws ClassCastException here if the root is not a ConstraintLayout, before rv is
      // looked up.
      ConstraintLayout llBg = (ConstraintLayout) rootView;

      id = R.id.rv;
      // The RecyclerView is only found and stored here; no adapter or layout manager is set on it.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_wen;
      TextView tvWen = ViewBindings.findChildViewById(rootView, id);
      if (tvWen == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as llBg.
      return new ItemBankCommentBinding((ConstraintLayout) rootView, ivJianTou, llAdd, llBg, rv,
          tvDel, tvMore, tvNickname, tvText, tvTime, tvTop, tvWen);
    }
    // Reports the missing child by resource name rather than raw ID; llBg cannot appear here since
    // it is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
