package com.ralrovio.business.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.widgets.SideslipView;
import com.ralrovio.widgets.SlidingTabLayout2;

public class KindFragment_ViewBinding implements Unbinder {
  private KindFragment target;

  private View view7f0902a6;

  public KindFragment_ViewBinding(final KindFragment target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout2.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_xcx, "field 'iv_xcx' and method 'onClick'");
    target.iv_xcx = Utils.castView(view, R.id.iv_xcx, "field 'iv_xcx'", SideslipView.class);
    view7f0902a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    KindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.vp = null;
    target.iv_xcx = null;

    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
  }
}
