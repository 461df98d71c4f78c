/*
 * Looks up the one title TextView of a card header holder in its inflated row and stores it on the
 * holder; ButterKnife.bind in the holder's constructor leads here. unbind clears the reference and
 * may run only once.
 */
package com.ralrovio.business.answer.example.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class CaseReportAdapter$CardHeaderHolder_ViewBinding implements Unbinder {
  private CaseReportAdapter.CardHeaderHolder target;

  @UiThread
  public CaseReportAdapter$CardHeaderHolder_ViewBinding(CaseReportAdapter.CardHeaderHolder target,
      View source) {
    this.target = target;

    // If the row layout has no R.id.tv_card_type view, this throws an error naming the field
    // 'tvCardType', so a broken layout fails when the holder is built rather than later.
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseReportAdapter.CardHeaderHolder target = this.target;
    // A second unbind call hits this, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardType = null;
  }
}
