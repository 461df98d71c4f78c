/*
 * Binds CourseDetailsActivity's layout to its fields and sends clicks on seven views to a single
 * onClick(View). The constructor searches the source view in a fixed order: fifteen target fields
 * are filled, two of them also click targets, and five more views get only a listener. Each
 * clickable view is also kept in a field here, so unbind can detach its listener after nulling the
 * target's fields. unbind works once, then throws IllegalStateException.
 */
package com.ralrovio.business.course.subject.aliyunplayer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ralrovio.R;
import com.ralrovio.alivcplayer.widget.AliyunVodPlayerView;
import com.ralrovio.widgets.SlidingTabLayout2;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  private CourseDetailsActivity target;

  /**
   * One field per clickable view; view_vlms_start and iv_vlms_start are separate ids with separate
   * listeners, both routed to the same onClick.
   */
  private View viewVlmsStartView;

  private View tvBuyView;

  private View tvBackView;

  private View ivBackView;

  private View tvShareView;

  private View tvKfView;

  private View ivVlmsStartView;

  /**
   * Uses the window's decor view, so the layout must already be set on the activity.
   */
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    // The untyped lookup returns a plain View with no cast check, so view_video, rlTop and
    // view_bottom accept any widget at their ids.
    target.view_video = Utils.findRequiredView(source, R.id.view_video, "field 'view_video'");
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    target.rlTop = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    // view_vlms_start is stored uncast both on the target and here; unlike tv_buy it needs no
    // cast.
    view = Utils.findRequiredView(source, R.id.view_vlms_start, "field 'view_vlms_start' and method 'onClick'");
    target.view_vlms_start = view;
    viewVlmsStartView = view;
    // Repeated taps are dropped by the debouncing listener until the current click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_vlms_cover = Utils.findRequiredViewAsType(source, R.id.rl_vlms_cover, "field 'rl_vlms_cover'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout2.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvLearnersNumber = Utils.findRequiredViewAsType(source, R.id.tv_learners_number, "field 'tvLearnersNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_back and iv_back are two separate required ids: both must be present or binding fails,
    // and each passes its own view to onClick.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kf, "method 'onClick'");
    tvKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound last, so a layout missing iv_vlms_start fails only after every field and listener
    // above has been set.
    view = Utils.findRequiredView(source, R.id.iv_vlms_start, "method 'onClick'");
    ivVlmsStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDetailsActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.rl_bg = null;
    target.coordinatorLayout = null;
    target.ll_tab = null;
    target.view_video = null;
    target.mAliyunVodPlayerView = null;
    target.rlTop = null;
    target.view_vlms_start = null;
    target.rl_vlms_cover = null;
    target.appBarLayout = null;
    target.tl = null;
    target.vp = null;
    target.view_bottom = null;
    target.tvTotalPrice = null;
    target.tvLearnersNumber = null;
    target.tvBuy = null;

    // Every listener captures target, so each is removed to break the view-to-activity reference.
    viewVlmsStartView.setOnClickListener(null);
    viewVlmsStartView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvKfView.setOnClickListener(null);
    tvKfView = null;
    ivVlmsStartView.setOnClickListener(null);
    ivVlmsStartView = null;
  }
}
