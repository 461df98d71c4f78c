/*
 * Butter Knife view binding for DistributionActivity. The constructor writes eight required views
 * into the activity's fields: the title, the custom bar, the four total text views, the tab layout
 * and the view pager. It then attaches one debouncing click listener to each of the back, rules
 * and withdraw views. Those three listeners all forward the clicked view to onViewClicked, which
 * dispatches on the view id. unbind nulls every field and detaches each listener, and it may be
 * called only once.
 */
package com.ralrovio.business.mine.distribution;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralrovio.R;

public class DistributionActivity_ViewBinding implements Unbinder {
  private DistributionActivity target;

  private View ivBackView;

  private View tvGuizeView;

  private View tvTixianView;

  public DistributionActivity_ViewBinding(DistributionActivity target) {
    // Uses the decor view as the search root, so this must run after the content view exists.
    this(target, target.getWindow().getDecorView());
  }

  public DistributionActivity_ViewBinding(final DistributionActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, and each result is also kept in its own field so
    // unbind can detach that listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlCustomizeBar = Utils.findRequiredViewAsType(source, R.id.rl_customizeBar, "field 'rlCustomizeBar'", RelativeLayout.class);
    target.tvTixianJinE = Utils.findRequiredViewAsType(source, R.id.tv_tixian_jin_e, "field 'tvTixianJinE'", TextView.class);
    target.tvBenyueShouyi = Utils.findRequiredViewAsType(source, R.id.tv_benyue_shouyi, "field 'tvBenyueShouyi'", TextView.class);
    target.tvLeijiFenxiao = Utils.findRequiredViewAsType(source, R.id.tv_leiji_fenxiao, "field 'tvLeijiFenxiao'", TextView.class);
    target.tvLeijiShouyi = Utils.findRequiredViewAsType(source, R.id.tv_leiji_shouyi, "field 'tvLeijiShouyi'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The description string is used only in the error raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and it must be passed on because onViewClicked chooses its
        // branch from p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guize, "method 'onViewClicked'");
    tvGuizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'onViewClicked'");
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DistributionActivity target = this.target;
    // After the first unbind target is null, so a repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlCustomizeBar = null;
    target.tvTixianJinE = null;
    target.tvBenyueShouyi = null;
    target.tvLeijiFenxiao = null;
    target.tvLeijiShouyi = null;
    target.tablayout = null;
    target.viewpager = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGuizeView.setOnClickListener(null);
    tvGuizeView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
  }
}
