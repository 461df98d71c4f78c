/*
 * Binds and releases the one label view of CaseReportAdapter.CardHeaderHolder. The constructor
 * fills tvCardType from the item view, and unbind clears it.
 */
package com.ralrovio.business.report.example;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class CaseReportAdapter$CardHeaderHolder_ViewBinding implements Unbinder {
  private CaseReportAdapter.CardHeaderHolder target;

  @UiThread
  public CaseReportAdapter$CardHeaderHolder_ViewBinding(CaseReportAdapter.CardHeaderHolder target,
      View source) {
    this.target = target;

    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
  }

  @Override
  public void unbind() {
    CaseReportAdapter.CardHeaderHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardType = null;
  }
}
