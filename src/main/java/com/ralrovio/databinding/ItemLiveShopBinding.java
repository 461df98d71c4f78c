/*
 * Binds the item_live_shop layout, whose root is a RelativeLayout, to a holder with one ImageView
 * and five TextViews. Both inflate overloads inflate the layout and pass the root to bind, which
 * can also take a root inflated elsewhere. bind looks up the six children in field order and
 * builds the holder only when all are found, so no public field is null.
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

public final class ItemLiveShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivZbSrc;

  @NonNull
  public final TextView tvCk;

  @NonNull
  public final TextView tvJiage;

  @NonNull
  public final TextView tvYuanjia;

  @NonNull
  public final TextView tvZbMc;

  @NonNull
  public final TextView tvZbSl;

  private ItemLiveShopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivZbSrc,
      @NonNull TextView tvCk, @NonNull TextView tvJiage, @NonNull TextView tvYuanjia,
      @NonNull TextView tvZbMc, @NonNull TextView tvZbSl) {
    this.rootView = rootView;
    this.ivZbSrc = ivZbSrc;
    this.tvCk = tvCk;
    this.tvJiage = tvJiage;
    this.tvYuanjia = tvYuanjia;
    this.tvZbMc = tvZbMc;
    this.tvZbSl = tvZbSl;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching the root; attaching is done below and
    // fails at addView if parent is null.
    View root = inflater.inflate(R.layout.item_live_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveShopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below.
    int id;
    // id keeps the last lookup's id, so a break reports the first missing view. For example, with
    // iv_zb_src, tv_ck and tv_jiage found and tv_yuanjia absent, the error names tv_yuanjia.
    missingId: {
      id = R.id.iv_zb_src;
      // If the view with this id is not an ImageView, this assignment throws ClassCastException.
      ImageView ivZbSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivZbSrc == null) {
        break missingId;
      }

      id = R.id.tv_ck;
      TextView tvCk = ViewBindings.findChildViewById(rootView, id);
      if (tvCk == null) {
        break missingId;
      }

      id = R.id.tv_jiage;
      TextView tvJiage = ViewBindings.findChildViewById(rootView, id);
      if (tvJiage == null) {
        break missingId;
      }

      id = R.id.tv_yuanjia;
      TextView tvYuanjia = ViewBindings.findChildViewById(rootView, id);
      if (tvYuanjia == null) {
        break missingId;
      }

      id = R.id.tv_zb_mc;
      TextView tvZbMc = ViewBindings.findChildViewById(rootView, id);
      if (tvZbMc == null) {
        break missingId;
      }

      id = R.id.tv_zb_sl;
      TextView tvZbSl = ViewBindings.findChildViewById(rootView, id);
      if (tvZbSl == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException.
      return new ItemLiveShopBinding((RelativeLayout) rootView, ivZbSrc, tvCk, tvJiage, tvYuanjia,
          tvZbMc, tvZbSl);
    }
    // getResourceName turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
