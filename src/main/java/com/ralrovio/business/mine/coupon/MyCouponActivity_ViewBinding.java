package com.ralrovio.business.mine.coupon;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.ralrovio.R;
import com.ralrovio.widgets.actionbar.NormalActionBar;
import com.ralrovio.widgets.viewPager.NoScrollViewPager;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    target.action_bar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'action_bar'", NormalActionBar.class);
    target.ctl_coupon_type = Utils.findRequiredViewAsType(source, R.id.ctl_coupon_type, "field 'ctl_coupon_type'", CommonTabLayout.class);
    target.vp_coupon = Utils.findRequiredViewAsType(source, R.id.vp_coupon, "field 'vp_coupon'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MyCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.action_bar = null;
    target.ctl_coupon_type = null;
    target.vp_coupon = null;
  }
}
