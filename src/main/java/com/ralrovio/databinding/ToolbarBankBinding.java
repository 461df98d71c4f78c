/*
 * Holds typed references to the five ImageViews and three TextViews of the toolbar_bank layout,
 * plus its root. Both inflate overloads build the layout and pass the root to bind, which finds
 * each child by id in a fixed order and throws on the first one missing, so every field of a
 * returned instance is set.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

/**
 * Binding for R.layout.toolbar_bank.
 */
public final class ToolbarBankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCaoGao;

  @NonNull
  public final ImageView ivFenXiang;

  @NonNull
  public final ImageView ivShanChu;

  @NonNull
  public final ImageView ivSheZhi;

  @NonNull
  public final ImageView ivShouCang;

  /**
   * Same object as rootView and getRoot: bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout rlCustomizeBar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvHuanYuan;

  @NonNull
  public final TextView tvJiShi;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ToolbarBankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCaoGao, @NonNull ImageView ivFenXiang, @NonNull ImageView ivShanChu, @NonNull ImageView ivSheZhi, @NonNull ImageView ivShouCang, @NonNull RelativeLayout rlCustomizeBar, @NonNull TextView tvBack, @NonNull TextView tvHuanYuan, @NonNull TextView tvJiShi) {
    this.rootView = rootView;
    this.ivCaoGao = ivCaoGao;
    this.ivFenXiang = ivFenXiang;
    this.ivShanChu = ivShanChu;
    this.ivSheZhi = ivSheZhi;
    this.ivShouCang = ivShouCang;
    this.rlCustomizeBar = rlCustomizeBar;
    this.tvBack = tvBack;
    this.tvHuanYuan = tvHuanYuan;
    this.tvJiShi = tvJiShi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; it gets the view through addView
    // below, and only when attachToParent is true. The one-argument overload passes no parent, so
    // the root gets no LayoutParams from its layout attributes.
    View root = inflater.inflate(R.layout.toolbar_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBankBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it holds the id that was not found; with
    // iv_shan_chu absent, the message names iv_shan_chu and no later view is searched.
    missingId: {
      id = R.id.iv_cao_gao;
      ImageView ivCaoGao = ViewBindings.findChildViewById(rootView, id);
      if (ivCaoGao == null) {
        break missingId;
      }

      id = R.id.iv_fen_xiang;
      ImageView ivFenXiang = ViewBindings.findChildViewById(rootView, id);
      if (ivFenXiang == null) {
        break missingId;
      }

      id = R.id.iv_shan_chu;
      ImageView ivShanChu = ViewBindings.findChildViewById(rootView, id);
      if (ivShanChu == null) {
        break missingId;
      }

      id = R.id.iv_she_zhi;
      ImageView ivSheZhi = ViewBindings.findChildViewById(rootView, id);
      if (ivSheZhi == null) {
        break missingId;
      }

      id = R.id.iv_shou_cang;
      ImageView ivShouCang = ViewBindings.findChildViewById(rootView, id);
      if (ivShouCang == null) {
        break missingId;
      }

      // This cast runs after the five image lookups but before the text lookups, so a root that is
      // not a RelativeLayout throws ClassCastException even when tv_back or a later view is
      // missing too.
      RelativeLayout rlCustomizeBar = (RelativeLayout) rootView;

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_huan_yuan;
      TextView tvHuanYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvHuanYuan == null) {
        break missingId;
      }

      id = R.id.tv_ji_shi;
      TextView tvJiShi = ViewBindings.findChildViewById(rootView, id);
      if (tvJiShi == null) {
        break missingId;
      }

      return new ToolbarBankBinding((RelativeLayout) rootView, ivCaoGao, ivFenXiang, ivShanChu, ivSheZhi, ivShouCang, rlCustomizeBar, tvBack, tvHuanYuan, tvJiShi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
