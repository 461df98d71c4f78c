/*
 * Holds typed references to the views of the item_feedback_history layout, whose root LinearLayout
 * is also exposed as the llBg field. Either inflate overload inflates that layout and hands its
 * root to bind, and bind can also take a root inflated elsewhere. bind checks eight child ids in
 * field order and constructs the holder only after all of them are found, so no public field is
 * ever null.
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

public final class ItemFeedbackHistoryBinding implements ViewBinding {
  /**
   * Holds the same object as llBg; getRoot returns it through the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivChoice;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvHuifu;

  @NonNull
  public final TextView tvNeirong;

  @NonNull
  public final TextView tvShijian;

  @NonNull
  public final TextView tvXiaozhangHuifu;

  private ItemFeedbackHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView ivChoice,
      @NonNull LinearLayout llBg, @NonNull TextView tvHuifu, @NonNull TextView tvNeirong,
      @NonNull TextView tvShijian, @NonNull TextView tvXiaozhangHuifu) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivChoice = ivChoice;
    this.llBg = llBg;
    this.tvHuifu = tvHuifu;
    this.tvNeirong = tvNeirong;
    this.tvShijian = tvShijian;
    this.tvXiaozhangHuifu = tvXiaozhangHuifu;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, and attaching happens just below by hand, so a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_feedback_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below.
    int id;
    // If iv_1 through iv_choice are found and tv_huifu is not, id equals R.id.tv_huifu at the
    // break, and that is the name the error reports.
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_choice;
      ImageView ivChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivChoice == null) {
        break missingId;
      }

      // llBg is the root itself, so it needs no lookup, cannot be missing and leaves id unchanged;
      // a root that is not a LinearLayout fails at this cast with a ClassCastException.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.tv_huifu;
      TextView tvHuifu = ViewBindings.findChildViewById(rootView, id);
      if (tvHuifu == null) {
        break missingId;
      }

      id = R.id.tv_neirong;
      TextView tvNeirong = ViewBindings.findChildViewById(rootView, id);
      if (tvNeirong == null) {
        break missingId;
      }

      id = R.id.tv_shijian;
      TextView tvShijian = ViewBindings.findChildViewById(rootView, id);
      if (tvShijian == null) {
        break missingId;
      }

      id = R.id.tv_xiaozhang_huifu;
      TextView tvXiaozhangHuifu = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaozhangHuifu == null) {
        break missingId;
      }

      // rootView and llBg are passed the same LinearLayout, so changes made through either field
      // affect one view.
      return new ItemFeedbackHistoryBinding((LinearLayout) rootView, iv1, iv2, iv3, ivChoice,
          llBg, tvHuifu, tvNeirong, tvShijian, tvXiaozhangHuifu);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
