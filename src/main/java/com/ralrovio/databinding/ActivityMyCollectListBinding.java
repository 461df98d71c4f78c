/*
 * Wraps the activity_my_collect_list layout, whose LinearLayout root contains a RelativeLayout, a
 * RecyclerView, an ImageView, a LinearLayout and six TextViews, all required. bind looks up each
 * id under the root in the same order the fields are declared. It keeps the current id in a local
 * so a failure can report it. inflate only obtains the root and hands it to bind. With ten lookups
 * the order matters for diagnosis: the first absent id in the sequence is the one reported, even
 * if several are missing.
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

/**
 * Binding for R.layout.activity_my_collect_list.
 */
public final class ActivityMyCollectListBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout, narrowing the View return type declared by
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShanChu;

  @NonNull
  public final LinearLayout llPaiXu;

  @NonNull
  public final RelativeLayout rlCustomizeBar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvKeMu;

  @NonNull
  public final TextView tvPaiXu;

  @NonNull
  public final TextView tvShiJian;

  @NonNull
  public final TextView tvTiXing;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only creator, and it guarantees all ten arguments are non-null views
   * found under rootView.
   */
  private ActivityMyCollectListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShanChu, @NonNull LinearLayout llPaiXu, @NonNull RelativeLayout rlCustomizeBar, @NonNull RecyclerView rv, @NonNull TextView tvBack, @NonNull TextView tvKeMu, @NonNull TextView tvPaiXu, @NonNull TextView tvShiJian, @NonNull TextView tvTiXing, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivShanChu = ivShanChu;
    this.llPaiXu = llPaiXu;
    this.rlCustomizeBar = rlCustomizeBar;
    this.rv = rv;
    this.tvBack = tvBack;
    this.tvKeMu = tvKeMu;
    this.tvPaiXu = tvPaiXu;
    this.tvShiJian = tvShiJian;
    this.tvTiXing = tvTiXing;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. The root is never attached, and no parent is
   * available to build its layout params.
   */
  @NonNull
  public static ActivityMyCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope after a break. At that point it
    // holds the id whose lookup returned null.
    int id;
    missingId: {
      id = R.id.iv_shan_chu;
      ImageView ivShanChu = ViewBindings.findChildViewById(rootView, id);
      if (ivShanChu == null) {
        break missingId;
      }

      id = R.id.ll_pai_xu;
      LinearLayout llPaiXu = ViewBindings.findChildViewById(rootView, id);
      if (llPaiXu == null) {
        break missingId;
      }

      id = R.id.rl_customizeBar;
      RelativeLayout rlCustomizeBar = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomizeBar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_ke_mu;
      TextView tvKeMu = ViewBindings.findChildViewById(rootView, id);
      if (tvKeMu == null) {
        break missingId;
      }

      id = R.id.tv_pai_xu;
      TextView tvPaiXu = ViewBindings.findChildViewById(rootView, id);
      if (tvPaiXu == null) {
        break missingId;
      }

      id = R.id.tv_shi_jian;
      TextView tvShiJian = ViewBindings.findChildViewById(rootView, id);
      if (tvShiJian == null) {
        break missingId;
      }

      id = R.id.tv_ti_xing;
      TextView tvTiXing = ViewBindings.findChildViewById(rootView, id);
      if (tvTiXing == null) {
        break missingId;
      }

      // Tenth and final lookup. For example, a layout that defines everything except tv_title
      // passes nine checks and breaks here, so the exception names tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMyCollectListBinding((LinearLayout) rootView, ivShanChu, llPaiXu, rlCustomizeBar, rv, tvBack, tvKeMu, tvPaiXu, tvShiJian, tvTiXing, tvTitle);
    }
    // Reached only through a break. getResourceName converts the integer id into its
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
