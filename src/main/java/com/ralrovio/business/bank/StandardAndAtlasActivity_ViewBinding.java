/*
 * Binds five views of StandardAndAtlasActivity into its fields and routes clicks on iv_back to
 * onViewClicked(). unbind clears the fields and removes the listener. iv_back has no field on the
 * activity, so ivBackView is the only reference to it.
 */
package com.ralrovio.business.bank;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralrovio.R;

/**
 * Provides unbinding for {@link StandardAndAtlasActivity}.
 */
public class StandardAndAtlasActivity_ViewBinding implements Unbinder {
  private StandardAndAtlasActivity target;

  private View ivBackView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * when this runs.
   */
  public StandardAndAtlasActivity_ViewBinding(StandardAndAtlasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StandardAndAtlasActivity_ViewBinding(final StandardAndAtlasActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlCustomizeBar = Utils.findRequiredViewAsType(source, R.id.rl_customizeBar, "field 'rlCustomizeBar'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The description names only the method, since iv_back is bound to a click handler and not to
    // a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StandardAndAtlasActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlCustomizeBar = null;
    target.tablayout = null;
    target.vp = null;
    target.viewLine = null;

    // The listener is removed through the kept reference, because no field of the activity holds
    // this view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
