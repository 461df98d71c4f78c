/*
 * Binds the item_course_catalogue_item layout, a RelativeLayout root with two ImageViews and five
 * TextViews. Either inflate overload creates the tree and passes the root to bind, and bind may
 * also be used on a view already inflated. bind resolves all seven children by ID in declaration
 * order. It either returns a binding with every field set or throws naming the first absent ID.
 * The fields are final, so a binding keeps pointing at the same views for its lifetime.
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

public final class ItemCourseCatalogueItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGengXin;

  @NonNull
  public final ImageView ivSuo;

  @NonNull
  public final TextView tvJiXu;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvShiChang;

  @NonNull
  public final TextView tvShiTing;

  @NonNull
  public final TextView tvYiBo;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private ItemCourseCatalogueItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGengXin, @NonNull ImageView ivSuo, @NonNull TextView tvJiXu,
      @NonNull TextView tvMc, @NonNull TextView tvShiChang, @NonNull TextView tvShiTing,
      @NonNull TextView tvYiBo) {
    this.rootView = rootView;
    this.ivGengXin = ivGengXin;
    this.ivSuo = ivSuo;
    this.tvJiXu = tvJiXu;
    this.tvMc = tvMc;
    this.tvShiChang = tvShiChang;
    this.tvShiTing = tvShiTing;
    this.tvYiBo = tvYiBo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCatalogueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCatalogueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when not attaching. With attachToParent true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_course_catalogue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCatalogueItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is iv_geng_xin, iv_suo, tv_ji_xu, tv_mc, tv_shi_chang, tv_shi_ting, tv_yi_bo.
      // If several are missing, only the first in this order is reported.
      id = R.id.iv_geng_xin;
      ImageView ivGengXin = ViewBindings.findChildViewById(rootView, id);
      if (ivGengXin == null) {
        break missingId;
      }

      id = R.id.iv_suo;
      ImageView ivSuo = ViewBindings.findChildViewById(rootView, id);
      if (ivSuo == null) {
        break missingId;
      }

      id = R.id.tv_ji_xu;
      TextView tvJiXu = ViewBindings.findChildViewById(rootView, id);
      if (tvJiXu == null) {
        break missingId;
      }

      // tv_mc is searched only under this root, so the same ID used in other layouts does not
      // conflict.
      id = R.id.tv_mc;
      TextView tvMc = ViewBindings.findChildViewById(rootView, id);
      if (tvMc == null) {
        break missingId;
      }

      id = R.id.tv_shi_chang;
      TextView tvShiChang = ViewBindings.findChildViewById(rootView, id);
      if (tvShiChang == null) {
        break missingId;
      }

      id = R.id.tv_shi_ting;
      TextView tvShiTing = ViewBindings.findChildViewById(rootView, id);
      if (tvShiTing == null) {
        break missingId;
      }

      id = R.id.tv_yi_bo;
      TextView tvYiBo = ViewBindings.findChildViewById(rootView, id);
      if (tvYiBo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups pass; any other root type
      // throws ClassCastException.
      return new ItemCourseCatalogueItemBinding((RelativeLayout) rootView, ivGengXin, ivSuo, tvJiXu,
          tvMc, tvShiChang, tvShiTing, tvYiBo);
    }
    // getResourceName expands the int ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
