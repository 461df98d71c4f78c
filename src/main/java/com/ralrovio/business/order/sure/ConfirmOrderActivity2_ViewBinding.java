/*
 * Connects the order-confirmation layout's widgets to a ConfirmOrderActivity2 instance and sends
 * taps on four views to its onClick method, using ButterKnife's lookup helpers. The constructor
 * looks up each required view by resource id in the source tree and assigns it to the matching
 * activity field. For each clickable view it also keeps a private reference, so unbind can detach
 * that view's listener later. unbind nulls every field it set and clears the four listeners; a
 * second call throws IllegalStateException.
 */
package com.ralrovio.business.order.sure;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class ConfirmOrderActivity2_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; unbind sets it to null, which also marks the
   * binding as cleared.
   */
  private ConfirmOrderActivity2 target;

  /**
   * Private references to the four tapped views; tv_back has no activity field, and unbind needs
   * each reference to remove its listener.
   */
  private View rlNoAddressView;
  private View llHasAddressView;
  private View tvPayView;
  private View tvBackView;

  public ConfirmOrderActivity2_ViewBinding(ConfirmOrderActivity2 target) {
    // Binds against the whole window, with the decor view as root, so each id below is searched
    // across the activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity2_ViewBinding(final ConfirmOrderActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTiShi = Utils.findRequiredViewAsType(source, R.id.tv_ti_shi, "field 'tvTiShi'", TextView.class);
    // Looked up once as a plain View and then cast, because the same view is both a field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.rl_no_address, "field 'rlNoAddress' and method 'onClick'");
    target.rlNoAddress = Utils.castView(view, R.id.rl_no_address, "field 'rlNoAddress'", RelativeLayout.class);
    rlNoAddressView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its posted
    // re-enable runs, so rapid repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four click sources call the same onClick, so the activity must tell them apart by
        // the id of v.
        target.onClick(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_has_address, "field 'llHasAddress' and method 'onClick'");
    target.llHasAddress = Utils.castView(view, R.id.ll_has_address, "field 'llHasAddress'", RelativeLayout.class);
    llHasAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_courseName, "field 'tvCourseName'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_coursePrice, "field 'tvCoursePrice'", TextView.class);
    target.tvKeMu = Utils.findRequiredViewAsType(source, R.id.tv_ke_mu, "field 'tvKeMu'", TextView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_courseTime, "field 'tvCourseTime'", TextView.class);
    // These two are cast to RelativeLayout, so the layout must declare them with a compatible
    // class or construction fails.
    target.llCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'llCourse'", RelativeLayout.class);
    target.viewZengPin = Utils.findRequiredViewAsType(source, R.id.view_zeng_pin, "field 'viewZengPin'", RelativeLayout.class);
    target.tvShu = Utils.findRequiredViewAsType(source, R.id.tv_shu, "field 'tvShu'", TextView.class);
    target.tvKcje = Utils.findRequiredViewAsType(source, R.id.tv_kcje, "field 'tvKcje'", TextView.class);
    target.tvSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_send_price, "field 'tvSendPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvSurePrice = Utils.findRequiredViewAsType(source, R.id.tv_surePrice, "field 'tvSurePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_back only gets a listener and no activity field; its sole reference is tvBackView.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity2 target = this.target;
    // A null target means unbind already ran, since it is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTiShi = null;
    target.rlNoAddress = null;
    target.tvAddress = null;
    target.tvUserName = null;
    target.llHasAddress = null;
    target.tvCourseName = null;
    target.tvCoursePrice = null;
    target.tvKeMu = null;
    target.tvCourseTime = null;
    target.llCourse = null;
    target.viewZengPin = null;
    target.tvShu = null;
    target.tvKcje = null;
    target.tvSendPrice = null;
    target.tvTotalPrice = null;
    target.tvSurePrice = null;
    target.tvPay = null;

    // Each anonymous listener captures the activity, so removing them before dropping the
    // references stops the views from holding it after unbind.
    rlNoAddressView.setOnClickListener(null);
    rlNoAddressView = null;
    llHasAddressView.setOnClickListener(null);
    llHasAddressView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
