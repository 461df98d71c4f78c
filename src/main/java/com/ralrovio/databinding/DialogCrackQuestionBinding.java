/*
 * Binds the dialog_crack_question layout: a ConstraintLayout root with three ImageViews, a nested
 * ConstraintLayout and four TextViews. The inflate overloads create the tree and pass its root to
 * bind, which looks up each child by ID and constructs the binding. The first absent ID ends bind
 * with a NullPointerException carrying that resource's name.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class DialogCrackQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGb;

  @NonNull
  public final ImageView ivLeft;

  /**
   * Typed as ConstraintLayout, so the view with ID ll_kc must be one; any other type throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout llKc;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvJiaGe;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvOk;

  /**
   * Private; bind is the sole caller and supplies only non-null views.
   */
  private DialogCrackQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivGb, @NonNull ImageView ivLeft, @NonNull ConstraintLayout llKc,
      @NonNull TextView tv4, @NonNull TextView tvJiaGe, @NonNull TextView tvMc,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivGb = ivGb;
    this.ivLeft = ivLeft;
    this.llKc = llKc;
    this.tv4 = tv4;
    this.tvJiaGe = tvJiaGe;
    this.tvMc = tvMc;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrackQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrackQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given; a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_crack_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrackQuestionBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the exception below can name the missing view.
    int id;
    // Eight lookups in field order; each failure breaks to the exception below. If tv_4 and tv_ok
    // are both missing, the message names tv_4.
    missingId: {
      id = R.id.iv_bg;
      // Matches only descendants of the root, searching child subtrees in order; the first match
      // wins when an ID repeats.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_gb;
      ImageView ivGb = ViewBindings.findChildViewById(rootView, id);
      if (ivGb == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_kc;
      ConstraintLayout llKc = ViewBindings.findChildViewById(rootView, id);
      if (llKc == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_jia_ge;
      TextView tvJiaGe = ViewBindings.findChildViewById(rootView, id);
      if (tvJiaGe == null) {
        break missingId;
      }

      id = R.id.tv_mc;
      TextView tvMc = ViewBindings.findChildViewById(rootView, id);
      if (tvMc == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a root of
      // another type throws ClassCastException here.
      return new DialogCrackQuestionBinding((ConstraintLayout) rootView, ivBg, ivGb, ivLeft, llKc,
          tv4, tvJiaGe, tvMc, tvOk);
    }
    // id holds the ID of the failed lookup; getResourceName turns it into a name ending in, for
    // example, id/tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
