/*
 * Connects QAMyCenterActivity's annotated fields and click handlers to views under a given root,
 * by default the window's decor view. The constructor looks up each id, stores it in the target's
 * fields and wires three debounced click listeners that forward to the activity's onViewClicked
 * overloads. unbind reverses all of this, once. The three view fields are kept only so unbind can
 * detach those listeners.
 */
package com.ralrovio.business.find.questionsanswers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.ralrovio.R;

public class QAMyCenterActivity_ViewBinding implements Unbinder {
  private QAMyCenterActivity target;

  private View view7f090661;

  private View view7f09059a;

  private View view7f090216;

  public QAMyCenterActivity_ViewBinding(QAMyCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QAMyCenterActivity_ViewBinding(QAMyCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or has
    // another type, so a layout change surfaces here at bind time.
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.tvNicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tvNicheng'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vp'", ViewPager.class);
    target.llBottomOptions = Utils.findRequiredViewAsType(source, R.id.ll_bottom_options, "field 'llBottomOptions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "method 'onViewClicked'");
    view7f090661 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    view7f09059a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view goes to the no-argument onViewClicked. Cancel and delete share the View
    // overload, which switches on the id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QAMyCenterActivity target = this.target;
    // A second unbind throws instead of doing nothing, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTouxiang = null;
    target.tvNicheng = null;
    target.appBarLayout = null;
    target.tablayout = null;
    target.vp = null;
    target.llBottomOptions = null;

    // Removing the listeners means the views no longer hold the activity after unbinding.
    view7f090661.setOnClickListener(null);
    view7f090661 = null;
    view7f09059a.setOnClickListener(null);
    view7f09059a = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
