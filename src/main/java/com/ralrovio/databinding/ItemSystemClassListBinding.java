/*
 * Binds the item_system_class_list layout, a RelativeLayout root holding an ImageView, a
 * LinearLayout, a HorizontalScrollView and six TextViews, all required. Both inflate overloads
 * inflate the layout and forward its root to bind. bind resolves the nine children by id in a
 * fixed order. It throws a NullPointerException naming the first one missing. On success every
 * view is reachable through a final field of the returned instance, so no later lookups are
 * needed.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ItemSystemClassListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivKcJs;

  @NonNull
  public final LinearLayout llSrc;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvJiaGe;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvShiTing;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvYiGouMai;

  @NonNull
  public final TextView tvYuanJia;

  private ItemSystemClassListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivKcJs,
      @NonNull LinearLayout llSrc, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView tvJiaGe, @NonNull TextView tvMc, @NonNull TextView tvShiTing,
      @NonNull TextView tvTag, @NonNull TextView tvYiGouMai, @NonNull TextView tvYuanJia) {
    this.rootView = rootView;
    this.ivKcJs = ivKcJs;
    this.llSrc = llSrc;
    this.scrollView = scrollView;
    this.tvJiaGe = tvJiaGe;
    this.tvMc = tvMc;
    this.tvShiTing = tvShiTing;
    this.tvTag = tvTag;
    this.tvYiGouMai = tvYiGouMai;
    this.tvYuanJia = tvYuanJia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's root, which bind needs,
    // rather than the parent. attachToParent true then calls addView, so the parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_system_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemClassListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup, so whatever id caused the break is the one reported. For
      // example, if iv_kc_js and ll_src exist but scrollView does not, the exception names
      // scrollView.
      id = R.id.iv_kc_js;
      ImageView ivKcJs = ViewBindings.findChildViewById(rootView, id);
      if (ivKcJs == null) {
        break missingId;
      }

      // findChildViewById returns its result typed as the assignment target. If a view with this
      // id exists but is not a LinearLayout, this line throws ClassCastException rather than
      // reporting a missing id.
      id = R.id.ll_src;
      LinearLayout llSrc = ViewBindings.findChildViewById(rootView, id);
      if (llSrc == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The same typing rule applies here: the view with this id must be a HorizontalScrollView or
      // a subclass of it.
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tv_shi_ting;
      TextView tvShiTing = ViewBindings.findChildViewById(rootView, id);
      if (tvShiTing == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_yi_gou_mai;
      TextView tvYiGouMai = ViewBindings.findChildViewById(rootView, id);
      if (tvYiGouMai == null) {
        break missingId;
      }

      id = R.id.tv_yuan_jia;
      TextView tvYuanJia = ViewBindings.findChildViewById(rootView, id);
      if (tvYuanJia == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout happens only after all nine children are found. A
      // root of another type throws ClassCastException here.
      return new ItemSystemClassListBinding((RelativeLayout) rootView, ivKcJs, llSrc, scrollView,
          tvJiaGe, tvMc, tvShiTing, tvTag, tvYiGouMai, tvYuanJia);
    }
    // getResourceName maps the failing numeric id to its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
