/*
 * Wraps one item_my_bank_questions view tree: an ImageView, a LinearLayout and four TextViews
 * under a LinearLayout root, each one required. inflate produces the root, optionally adds it to a
 * parent, and passes it to bind. bind resolves the six ids in order and returns a fully filled
 * immutable holder, or throws with the first missing id's name. Because bind accepts an existing
 * root, it can wrap a view inflated earlier without inflating again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

/**
 * Binding for R.layout.item_my_bank_questions.
 */
public final class ItemMyBankQuestionsBinding implements ViewBinding {
  /**
   * getRoot returns this exact instance, and the public fields are descendants located from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvLaoShi;

  @NonNull
  public final TextView tvTime;

  private ItemMyBankQuestionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDel, @NonNull LinearLayout llBg, @NonNull TextView tvContent, @NonNull TextView tvFrom, @NonNull TextView tvLaoShi, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.llBg = llBg;
    this.tvContent = tvContent;
    this.tvFrom = tvFrom;
    this.tvLaoShi = tvLaoShi;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBankQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent supplied, the inflater builds the root's layout params from it while attachment
   * stays off. A view can have only one parent, so after attachToParent true the root cannot be
   * added to another container without first being removed.
   */
  @NonNull
  public static ItemMyBankQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_bank_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call performs six id searches under rootView and builds a new binding object.
   */
  @NonNull
  public static ItemMyBankQuestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      // Fifth of six lookups. If it fails, id is R.id.tv_lao_shi and tv_time is never searched.
      id = R.id.tv_lao_shi;
      TextView tvLaoShi = ViewBindings.findChildViewById(rootView, id);
      if (tvLaoShi == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Every argument was null-checked above, which matches the @NonNull on each constructor
      // parameter.
      return new ItemMyBankQuestionsBinding((LinearLayout) rootView, ivDel, llBg, tvContent, tvFrom, tvLaoShi, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name instead of the numeric id, for example one ending in
    // id/tv_time when only tv_time is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
