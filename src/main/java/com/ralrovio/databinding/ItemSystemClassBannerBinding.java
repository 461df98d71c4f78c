/*
 * Binds the item_system_class_banner layout, a RelativeLayout root with one ImageView and six
 * TextViews, all of which must be present. The two inflate overloads produce the view tree and
 * pass its root to bind. bind also accepts a root the caller inflated elsewhere. It finds each
 * child by id in declaration order and fails fast on the first absent one. Otherwise it builds an
 * instance whose final fields give direct access to every view.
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

public final class ItemSystemClassBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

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

  private ItemSystemClassBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvJiaGe, @NonNull TextView tvMc, @NonNull TextView tvShiTing,
      @NonNull TextView tvTag, @NonNull TextView tvYiGouMai, @NonNull TextView tvYuanJia) {
    this.rootView = rootView;
    this.iv = iv;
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
  public static ItemSystemClassBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemClassBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, not the parent, while the
    // parent still supplies layout params. Attaching afterwards with attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_system_class_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemClassBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves it holding the first id that returned
      // null. For example, if iv, tv_jia_ge and tv_mc are found but tv_shi_ting is not, the
      // message names tv_shi_ting and the later ids are never checked.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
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

      // The root is cast to RelativeLayout only after all seven children are found. A root of
      // another type throws ClassCastException at this point.
      return new ItemSystemClassBannerBinding((RelativeLayout) rootView, iv, tvJiaGe, tvMc,
          tvShiTing, tvTag, tvYiGouMai, tvYuanJia);
    }
    // The failing numeric id is converted to its package:type/entry name, so the exception reports
    // which view is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
