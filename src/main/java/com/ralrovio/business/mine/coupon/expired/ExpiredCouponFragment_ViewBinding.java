/*
 * Connects the fragment's fields and click handlers to views found by id in the inflated layout,
 * and undoes this in unbind. The constructor assigns rv, srl, ll_bottom and tv_cancel_all. It then
 * routes clicks on tv_cancel_all and tv_delete to the fragment's two handlers.
 */
package com.ralrovio.business.mine.coupon.expired;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.refresh_layout.SmartRefreshLayout;

public class ExpiredCouponFragment_ViewBinding implements Unbinder {
  private ExpiredCouponFragment target;

  /**
   * Kept so unbind can detach the click listeners; tv_delete has no field on the fragment.
   */
  private View tvCancelAllView;

  private View tvDeleteView;

  @UiThread
  public ExpiredCouponFragment_ViewBinding(final ExpiredCouponFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field when the id is missing or the view has
    // the wrong type, so the layout must contain all these ids.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_all, "field 'tv_cancel_all' and method 'tvCancelAllOnClick'");
    target.tv_cancel_all = Utils.castView(view, R.id.tv_cancel_all, "field 'tv_cancel_all'", TextView.class);
    tvCancelAllView = view;
    // The debouncing listener drops repeated clicks that come in quick succession before passing
    // the click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCancelAllOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'tvDeleteOnClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDeleteOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpiredCouponFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.ll_bottom = null;
    target.tv_cancel_all = null;

    // Listeners are removed so the views no longer call back into the fragment.
    tvCancelAllView.setOnClickListener(null);
    tvCancelAllView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
