/*
 * Binds the answer card's section header row, looking up its type label in the inflated row and
 * storing it on the holder; unbind() later clears that reference.
 */
package com.ralrovio.business.report.sw;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class CaseSWReportAdapter$CardHeaderHolder_ViewBinding implements Unbinder {
  private CaseSWReportAdapter.CardHeaderHolder target;

  public CaseSWReportAdapter$CardHeaderHolder_ViewBinding(CaseSWReportAdapter.CardHeaderHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.tv_card_type is absent from the row or is not a
    // TextView, so a layout mismatch fails when the holder is created.
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
  }

  @Override
  public void unbind() {
    CaseSWReportAdapter.CardHeaderHolder target = this.target;
    // Because target is cleared before the field, a second unbind() stops at this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardType = null;
  }
}
