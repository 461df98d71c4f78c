/*
 * Holds typed references to the views of the activity_clazz_detail2 layout, so callers use fields
 * instead of repeated id lookups. inflate builds the view tree from that layout and hands its root
 * to bind. bind finds each required child by id in a fixed order and stops at the first one that
 * is absent, throwing an exception with that id's resource name. When all are present, bind passes
 * them to the private constructor, so every field of a returned object is non-null and final.
 * getRoot gives back the outermost RelativeLayout.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.ralrovio.R;
import com.ralrovio.widgets.SlidingTabLayout2;

public final class ActivityClazzDetail2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SlidingTabLayout2 tl;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvKf;

  @NonNull
  public final TextView tvLearnersNumber;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final RelativeLayout viewBg;

  @NonNull
  public final RelativeLayout viewBottom;

  @NonNull
  public final ViewPager vp;

  /**
   * Private, so objects come only from bind, which has already checked every argument for null.
   */
  private ActivityClazzDetail2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivTop, @NonNull RelativeLayout rlTop,
      @NonNull SlidingTabLayout2 tl, @NonNull TextView tvBack, @NonNull TextView tvBuy,
      @NonNull TextView tvKf, @NonNull TextView tvLearnersNumber, @NonNull TextView tvShare,
      @NonNull TextView tvTotalPrice, @NonNull RelativeLayout viewBg,
      @NonNull RelativeLayout viewBottom, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivTop = ivTop;
    this.rlTop = rlTop;
    this.tl = tl;
    this.tvBack = tvBack;
    this.tvBuy = tvBuy;
    this.tvKf = tvKf;
    this.tvLearnersNumber = tvLearnersNumber;
    this.tvShare = tvShare;
    this.tvTotalPrice = tvTotalPrice;
    this.viewBg = viewBg;
    this.viewBottom = viewBottom;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClazzDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClazzDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent is used only to build layout params.
    // LayoutInflater would return the parent instead of the layout's root when attaching, so
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_clazz_detail2, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClazzDetail2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still names the view that failed. For
      // example, if iv_top is absent, the break leaves id equal to R.id.iv_top and the message
      // names it, even if later views are missing too.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tl;
      SlidingTabLayout2 tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_kf;
      TextView tvKf = ViewBindings.findChildViewById(rootView, id);
      if (tvKf == null) {
        break missingId;
      }

      id = R.id.tv_learners_number;
      TextView tvLearnersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnersNumber == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_totalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not the root itself, so this field is taken
      // from the root by cast. id is not updated here, so this field never appears in the
      // missing-view message, and a root that is not a RelativeLayout fails with
      // ClassCastException.
      RelativeLayout viewBg = (RelativeLayout) rootView;

      id = R.id.view_bottom;
      RelativeLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded.
      return new ActivityClazzDetail2Binding((RelativeLayout) rootView, appBarLayout, ivTop, rlTop,
          tl, tvBack, tvBuy, tvKf, tvLearnersNumber, tvShare, tvTotalPrice, viewBg, viewBottom, vp);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
