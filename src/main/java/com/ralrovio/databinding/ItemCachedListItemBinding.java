/*
 * Holds typed references to a cached-list row layout whose root is a RelativeLayout. bind looks up
 * four child views below the root and stores the root itself as viewBg. Both inflate overloads end
 * in bind, which returns a complete instance or throws, naming the first id it could not find.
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

public final class ItemCachedListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivZhuangTai;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvShiChang;

  /**
   * This view is found by the id tv_yi_bo; it takes the place that tv_xia_zai has in the video
   * row's binding.
   */
  @NonNull
  public final TextView tvYiBo;

  /**
   * viewBg is filled with the root rather than a child, so it and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout viewBg;

  /**
   * The constructor is private, so only bind creates instances, after checking every child is
   * present.
   */
  private ItemCachedListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivZhuangTai, @NonNull TextView tvMc, @NonNull TextView tvShiChang,
      @NonNull TextView tvYiBo, @NonNull RelativeLayout viewBg) {
    this.rootView = rootView;
    this.ivZhuangTai = ivZhuangTai;
    this.tvMc = tvMc;
    this.tvShiChang = tvShiChang;
    this.tvYiBo = tvYiBo;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCachedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCachedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root proper LayoutParams. Attaching is left to the manual
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cached_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCachedListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // The first null lookup breaks out with id naming it. For example, a layout missing tv_mc
    // fails on the second lookup, and the message names tv_mc.
    missingId: {
      id = R.id.iv_zhuang_tai;
      ImageView ivZhuangTai = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuangTai == null) {
        break missingId;
      }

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

      id = R.id.tv_yi_bo;
      TextView tvYiBo = ViewBindings.findChildViewById(rootView, id);
      if (tvYiBo == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches only descendants;
      // a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout viewBg = (RelativeLayout) rootView;

      // The same root object fills both the private rootView and the public viewBg.
      return new ItemCachedListItemBinding((RelativeLayout) rootView, ivZhuangTai, tvMc, tvShiChang,
          tvYiBo, viewBg);
    }
    // getResourceName turns the failing id into a readable resource name, and the throw that
    // follows means no partly bound row is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
