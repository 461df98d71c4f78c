/*
 * Fills the four view fields of an IntroductionFragment from an inflated view and sets them back
 * to null on unbind. The constructor does every lookup at once, and unbind may run only once per
 * instance.
 */
package com.ralrovio.business.course.detail.introduction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvovio.rating_bar.ScaleRatingBar;
import com.ralrovio.R;

public class IntroductionFragment_ViewBinding implements Unbinder {
  private IntroductionFragment target;

  @UiThread
  public IntroductionFragment_ViewBinding(IntroductionFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the layout or the view is not
    // of the requested class.
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.scaleRatingBar = Utils.findRequiredViewAsType(source, R.id.scaleRatingBar, "field 'scaleRatingBar'", ScaleRatingBar.class);
    target.ivTran = Utils.findRequiredViewAsType(source, R.id.iv_tran, "field 'ivTran'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductionFragment target = this.target;
    // A second unbind finds target already null and throws. The target reference is dropped before
    // the fields are cleared, so the fragment is no longer held afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentPrice = null;
    target.tvOriginalPrice = null;
    target.scaleRatingBar = null;
    target.ivTran = null;
  }
}
