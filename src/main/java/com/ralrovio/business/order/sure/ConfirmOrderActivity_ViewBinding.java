/*
 * Connects the ConfirmOrderActivity screen's action bar, course labels and course container to the
 * activity's fields and sends taps on the pay button to tv_payClick. The constructor performs all
 * lookups against the given root view. unbind nulls those fields and detaches the single listener;
 * calling it again throws.
 */
package com.ralrovio.business.order.sure;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.widgets.actionbar.NormalActionBar;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as cleared.
   */
  private ConfirmOrderActivity target;

  private View tvPayView;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.action_bar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'action_bar'", NormalActionBar.class);
    target.tv_courseName = Utils.findRequiredViewAsType(source, R.id.tv_courseName, "field 'tv_courseName'", TextView.class);
    target.tv_coursePrice = Utils.findRequiredViewAsType(source, R.id.tv_coursePrice, "field 'tv_coursePrice'", TextView.class);
    target.tv_courseTime = Utils.findRequiredViewAsType(source, R.id.tv_courseTime, "field 'tv_courseTime'", TextView.class);
    target.tv_surePrice = Utils.findRequiredViewAsType(source, R.id.tv_surePrice, "field 'tv_surePrice'", TextView.class);
    // Looked up without a type check, so any View class at ll_course is accepted.
    target.ll_course = Utils.findRequiredView(source, R.id.ll_course, "field 'll_course'");
    // tv_pay gets only a listener; its reference lives in tvPayView so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'tv_payClick'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_payClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.action_bar = null;
    target.tv_courseName = null;
    target.tv_coursePrice = null;
    target.tv_courseTime = null;
    target.tv_surePrice = null;
    target.ll_course = null;

    // Removing the listener drops the view's hold on the activity captured by the anonymous class.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
