/*
 * Holds typed references to a cached-video row layout whose root is a RelativeLayout. Four child
 * views are looked up and the root itself is stored as viewBg. Both inflate overloads lead to
 * bind, which resolves the views in order. bind returns a complete instance or throws, naming the
 * first absent id.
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

public final class ItemCacheVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivZhuangTai;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvShiChang;

  @NonNull
  public final TextView tvXiaZai;

  /**
   * This is not a child view: bind fills it with the root, so viewBg and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout viewBg;

  /**
   * The constructor is private and only stores views that bind has already found non-null.
   */
  private ItemCacheVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivZhuangTai, @NonNull TextView tvMc, @NonNull TextView tvShiChang,
      @NonNull TextView tvXiaZai, @NonNull RelativeLayout viewBg) {
    this.rootView = rootView;
    this.ivZhuangTai = ivZhuangTai;
    this.tvMc = tvMc;
    this.tvShiChang = tvShiChang;
    this.tvXiaZai = tvXiaZai;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCacheVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCacheVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its LayoutParams. Attaching is done by hand below, so bind
    // gets the row's root, and the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cache_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCacheVideoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // Each lookup sets id before searching, so a break carries the failing id. For example, an
    // absent tv_shi_chang breaks after two successful lookups.
    missingId: {
      id = R.id.iv_zhuang_tai;
      // Lookups cover only the descendants of rootView, which is why viewBg is taken by cast
      // instead.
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

      id = R.id.tv_xia_zai;
      TextView tvXiaZai = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaZai == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout; this
      // happens only after all four child lookups have passed.
      RelativeLayout viewBg = (RelativeLayout) rootView;

      // rootView is passed twice, as the private root and as viewBg, so both refer to one object.
      return new ItemCacheVideoItemBinding((RelativeLayout) rootView, ivZhuangTai, tvMc, tvShiChang,
          tvXiaZai, viewBg);
    }
    // The numeric id is converted to its resource name, so the NullPointerException message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
