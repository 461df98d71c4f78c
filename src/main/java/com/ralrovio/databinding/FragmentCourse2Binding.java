/*
 * Binds the views of the fragment_course2 layout to typed fields, so callers reach them without
 * looking each one up again. The inflate overloads build the view tree from the layout and pass it
 * to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only after every lookup has found a view. A missing child stops binding with a
 * NullPointerException that names its id, so a constructed instance holds every view. The root
 * must be a RelativeLayout, and it is also stored as rlBg.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.ralrovio.R;
import com.ralrovio.widgets.SlidingTabLayout2;

public final class FragmentCourse2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. For this layout it is the same object as rlBg.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivGongJu;

  @NonNull
  public final LinearLayout llAppbarChild;

  @NonNull
  public final LinearLayout llTab;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SlidingTabLayout2 tablayout;

  @NonNull
  public final TextView tvGongJu;

  @NonNull
  public final TextView tvHuanCun;

  @NonNull
  public final TextView tvKfDh;

  @NonNull
  public final TextView tvKfWx;

  @NonNull
  public final TextView tvXiangMu;

  @NonNull
  public final View viewBg;

  @NonNull
  public final LinearLayout viewKf;

  @NonNull
  public final LinearLayout viewKfList;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * this call. The arguments are stored as given.
   */
  private FragmentCourse2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView ivGongJu, @NonNull LinearLayout llAppbarChild,
      @NonNull LinearLayout llTab, @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlTop,
      @NonNull SlidingTabLayout2 tablayout, @NonNull TextView tvGongJu,
      @NonNull TextView tvHuanCun, @NonNull TextView tvKfDh, @NonNull TextView tvKfWx,
      @NonNull TextView tvXiangMu, @NonNull View viewBg, @NonNull LinearLayout viewKf,
      @NonNull LinearLayout viewKfList, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.ivGongJu = ivGongJu;
    this.llAppbarChild = llAppbarChild;
    this.llTab = llTab;
    this.rlBg = rlBg;
    this.rlTop = rlTop;
    this.tablayout = tablayout;
    this.tvGongJu = tvGongJu;
    this.tvHuanCun = tvHuanCun;
    this.tvKfDh = tvKfDh;
    this.tvKfWx = tvKfWx;
    this.tvXiangMu = tvXiangMu;
    this.viewBg = viewBg;
    this.viewKf = viewKf;
    this.viewKfList = viewKfList;
    this.viewpager = viewpager;
  }

  /**
   * Returns the root narrowed to RelativeLayout, the outermost view of the bound tree, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The caller must add getRoot() to a hierarchy
   * itself, and the root's layout attributes have no parent to build layout params against.
   */
  @NonNull
  public static FragmentCourse2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build the root's layout params. Attaching
   * is done here by addView, and only when attachToParent is true, so parent must be non-null in
   * that case.
   */
  @NonNull
  public static FragmentCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the same tree goes through bind, so the lookups behave the same either way.
    return bind(root);
  }

  @NonNull
  public static FragmentCourse2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in field order and stop at the first null. Only the first absent id is reported,
    // even when several views are missing.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.iv_gong_ju;
      ImageView ivGongJu = ViewBindings.findChildViewById(rootView, id);
      if (ivGongJu == null) {
        break missingId;
      }

      id = R.id.ll_appbar_child;
      LinearLayout llAppbarChild = ViewBindings.findChildViewById(rootView, id);
      if (llAppbarChild == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      // The root itself is used as rlBg, with no null check and no change to id. A root that is
      // not a RelativeLayout throws ClassCastException here, before the later lookups run.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tablayout;
      SlidingTabLayout2 tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_gong_ju;
      TextView tvGongJu = ViewBindings.findChildViewById(rootView, id);
      if (tvGongJu == null) {
        break missingId;
      }

      id = R.id.tv_huan_cun;
      TextView tvHuanCun = ViewBindings.findChildViewById(rootView, id);
      if (tvHuanCun == null) {
        break missingId;
      }

      id = R.id.tv_kf_dh;
      TextView tvKfDh = ViewBindings.findChildViewById(rootView, id);
      if (tvKfDh == null) {
        break missingId;
      }

      id = R.id.tv_kf_wx;
      TextView tvKfWx = ViewBindings.findChildViewById(rootView, id);
      if (tvKfWx == null) {
        break missingId;
      }

      id = R.id.tv_xiang_mu;
      TextView tvXiangMu = ViewBindings.findChildViewById(rootView, id);
      if (tvXiangMu == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_kf;
      LinearLayout viewKf = ViewBindings.findChildViewById(rootView, id);
      if (viewKf == null) {
        break missingId;
      }

      id = R.id.view_kf_list;
      LinearLayout viewKfList = ViewBindings.findChildViewById(rootView, id);
      if (viewKfList == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views. The root is cast again for the
      // rootView field, so rootView and rlBg are one object.
      return new FragmentCourse2Binding((RelativeLayout) rootView, appBarLayout, coordinatorLayout,
          ivGongJu, llAppbarChild, llTab, rlBg, rlTop, tablayout, tvGongJu, tvHuanCun, tvKfDh,
          tvKfWx, tvXiangMu, viewBg, viewKf, viewKfList, viewpager);
    }
    // Runs only after a break. getResourceName turns the numeric id left in id into its full
    // resource name for the message, so a missing viewpager is reported by the name of
    // R.id.viewpager rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
