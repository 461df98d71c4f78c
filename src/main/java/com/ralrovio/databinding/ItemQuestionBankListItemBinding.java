/*
 * Binds the item_question_bank_list_item layout: a LinearLayout root holding an image and four
 * text views. inflate builds the views and hands the root to bind. bind finds the five children by
 * id, reuses the root as llBg and throws naming the first child it cannot find. Because llBg is
 * the root, setting a background or click listener through it affects the whole item view.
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

public final class ItemQuestionBankListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  /**
   * Same object as getRoot returns.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvReAnswer;

  @NonNull
  public final TextView tvShangCi;

  private ItemQuestionBankListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRight, @NonNull LinearLayout llBg, @NonNull TextView tvMc,
      @NonNull TextView tvNum, @NonNull TextView tvReAnswer, @NonNull TextView tvShangCi) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.llBg = llBg;
    this.tvMc = tvMc;
    this.tvNum = tvNum;
    this.tvReAnswer = tvReAnswer;
    this.tvShangCi = tvShangCi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_bank_list_item, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true; that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBankListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // Cast without lookup, so a root of another type throws ClassCastException after iv_right is
      // found and before any text view is searched.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.tv_mc;
      TextView tvMc = ViewBindings.findChildViewById(rootView, id);
      if (tvMc == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // If both tv_re_answer and tv_shang_ci are missing, the break happens here and the error
      // names tv_re_answer.
      id = R.id.tv_re_answer;
      TextView tvReAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvReAnswer == null) {
        break missingId;
      }

      id = R.id.tv_shang_ci;
      TextView tvShangCi = ViewBindings.findChildViewById(rootView, id);
      if (tvShangCi == null) {
        break missingId;
      }

      return new ItemQuestionBankListItemBinding((LinearLayout) rootView, ivRight, llBg, tvMc,
          tvNum, tvReAnswer, tvShangCi);
    }
    // id holds the last id assigned before the break, which is the absent view's; its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
