/*
 * Maps the activity_course_details layout to twenty typed view fields, including a
 * CoordinatorLayout with an AppBarLayout, a SlidingTabLayout2 with a ViewPager, and an
 * AliyunVodPlayerView. inflate creates the view tree and passes its root to bind. bind checks
 * nineteen children by id in a fixed order and takes the remaining field, rlBg, from the root
 * itself. The first missing child stops the checks and is reported by resource name in a
 * NullPointerException, so any binding that is returned has every field set. The private
 * constructor only stores the values, and getRoot hands back the root RelativeLayout.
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
import com.ralrovio.alivcplayer.widget.AliyunVodPlayerView;
import com.ralrovio.widgets.SlidingTabLayout2;

public final class ActivityCourseDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVlmsStart;

  @NonNull
  public final LinearLayout llTab;

  /**
   * Filled from the root rather than by id lookup, so it and getRoot refer to one view.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlVlmsCover;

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

  /**
   * bind only finds this player view; any setup of the player is left to the code that uses the
   * binding.
   */
  @NonNull
  public final AliyunVodPlayerView videoView;

  @NonNull
  public final RelativeLayout viewBottom;

  @NonNull
  public final RelativeLayout viewVideo;

  @NonNull
  public final TextView viewVlmsStart;

  @NonNull
  public final ViewPager vp;

  /**
   * Takes the root plus twenty views in the order bind passes them. Several parameters share a
   * type, so a reordering still compiles but wires the wrong views.
   */
  private ActivityCourseDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivVlmsStart, @NonNull LinearLayout llTab,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlVlmsCover, @NonNull SlidingTabLayout2 tl, @NonNull TextView tvBack,
      @NonNull TextView tvBuy, @NonNull TextView tvKf, @NonNull TextView tvLearnersNumber,
      @NonNull TextView tvShare, @NonNull TextView tvTotalPrice,
      @NonNull AliyunVodPlayerView videoView, @NonNull RelativeLayout viewBottom,
      @NonNull RelativeLayout viewVideo, @NonNull TextView viewVlmsStart, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.ivBack = ivBack;
    this.ivVlmsStart = ivVlmsStart;
    this.llTab = llTab;
    this.rlBg = rlBg;
    this.rlTop = rlTop;
    this.rlVlmsCover = rlVlmsCover;
    this.tl = tl;
    this.tvBack = tvBack;
    this.tvBuy = tvBuy;
    this.tvKf = tvKf;
    this.tvLearnersNumber = tvLearnersNumber;
    this.tvShare = tvShare;
    this.tvTotalPrice = tvTotalPrice;
    this.videoView = videoView;
    this.viewBottom = viewBottom;
    this.viewVideo = viewVideo;
    this.viewVlmsStart = viewVlmsStart;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout root, not the parent, is returned for bind to
    // cast to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_course_details, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The root is attached after inflation, using layout params
      // made from that same parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report exactly which view was
      // absent. If coordinatorLayout is missing, the break leaves id at R.id.coordinatorLayout and
      // the later ids are never checked.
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_vlms_start;
      ImageView ivVlmsStart = ViewBindings.findChildViewById(rootView, id);
      if (ivVlmsStart == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the root cannot be found this way and is
      // cast instead. id is left unchanged, and a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view message.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_vlms_cover;
      RelativeLayout rlVlmsCover = ViewBindings.findChildViewById(rootView, id);
      if (rlVlmsCover == null) {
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

      id = R.id.video_view;
      // The generic lookup casts to the declared type, so a view with this id but of another class
      // fails with ClassCastException rather than a missing-view error.
      AliyunVodPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      RelativeLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_video;
      RelativeLayout viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      id = R.id.view_vlms_start;
      TextView viewVlmsStart = ViewBindings.findChildViewById(rootView, id);
      if (viewVlmsStart == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // All nineteen lookups have succeeded here. rlBg and the first argument are the same root
      // object.
      return new ActivityCourseDetailsBinding((RelativeLayout) rootView, appBarLayout,
          coordinatorLayout, ivBack, ivVlmsStart, llTab, rlBg, rlTop, rlVlmsCover, tl, tvBack,
          tvBuy, tvKf, tvLearnersNumber, tvShare, tvTotalPrice, videoView, viewBottom, viewVideo,
          viewVlmsStart, vp);
    }
    // id holds the last value assigned before the break, so the resource name in the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
