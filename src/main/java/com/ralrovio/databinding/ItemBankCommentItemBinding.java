/*
 * Holds typed references to the views of an inflated comment-item layout whose root is a
 * ConstraintLayout, so callers do not repeat findViewById lookups. Callers either use inflate,
 * which always ends in bind, or pass an already inflated view straight to bind. bind resolves
 * thirteen child views in a fixed order plus the root. It builds the instance only when all of
 * them are present; the final fields then keep returning those same views.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ralrovio.R;

/**
 * Instances exist only through bind, so every field is non-null once a caller holds one.
 */
public final class ItemBankCommentItemBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, returned by getRoot; llBg holds the very same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBeiHuiFu;

  /**
   * This is not a child view: bind fills it by casting the root, so llBg and getRoot() return one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final FlexboxLayout llSrc;

  @NonNull
  public final TextView tvBeiHuiFu;

  @NonNull
  public final TextView tvDa;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvImgNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  /**
   * The constructor is private because bind has already found every argument; it only stores them.
   */
  private ItemBankCommentItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fl,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBeiHuiFu, @NonNull ConstraintLayout llBg,
      @NonNull LinearLayout llNickname, @NonNull FlexboxLayout llSrc,
      @NonNull TextView tvBeiHuiFu, @NonNull TextView tvDa, @NonNull TextView tvDel,
      @NonNull TextView tvImgNum, @NonNull TextView tvNickname, @NonNull TextView tvText,
      @NonNull TextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivAvatar = ivAvatar;
    this.ivBeiHuiFu = ivBeiHuiFu;
    this.llBg = llBg;
    this.llNickname = llNickname;
    this.llSrc = llSrc;
    this.tvBeiHuiFu = tvBeiHuiFu;
    this.tvDa = tvDa;
    this.tvDel = tvDel;
    this.tvImgNum = tvImgNum;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root, so the root's layout_
    // attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams from it. Attaching stays false here
    // and is done by hand below, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_bank_comment_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankCommentItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // Lookups run in a fixed order, and the first null breaks past the return with id still naming
    // that view. For example, if iv_avatar is absent, fl is found first, id becomes
    // R.id.iv_avatar, the break fires, and the error names that resource.
    missingId: {
      id = R.id.fl;
      // findChildViewById searches only below rootView and returns null when rootView is not a
      // ViewGroup. That is why the root's own view is taken by cast further down rather than
      // looked up.
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bei_hui_fu;
      ImageView ivBeiHuiFu = ViewBindings.findChildViewById(rootView, id);
      if (ivBeiHuiFu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, before
      // any later lookup runs.
      ConstraintLayout llBg = (ConstraintLayout) rootView;

      id = R.id.ll_nickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_src;
      FlexboxLayout llSrc = ViewBindings.findChildViewById(rootView, id);
      if (llSrc == null) {
        break missingId;
      }

      id = R.id.tv_bei_hui_fu;
      TextView tvBeiHuiFu = ViewBindings.findChildViewById(rootView, id);
      if (tvBeiHuiFu == null) {
        break missingId;
      }

      id = R.id.tv_da;
      TextView tvDa = ViewBindings.findChildViewById(rootView, id);
      if (tvDa == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_img_num;
      TextView tvImgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvImgNum == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The return is reached only after all thirteen lookups have returned non-null views.
      return new ItemBankCommentItemBinding((ConstraintLayout) rootView, fl, ivAvatar, ivBeiHuiFu,
          llBg, llNickname, llSrc, tvBeiHuiFu, tvDa, tvDel, tvImgNum, tvNickname, tvText, tvTime,
          viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so neither inflate nor bind ever hands out a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
