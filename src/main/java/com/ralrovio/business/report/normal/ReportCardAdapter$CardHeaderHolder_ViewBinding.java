/*
 * Links a card header holder's single label view to its inflated row and clears it again; the
 * constructor fills the field, and unbind, allowed once, nulls it.
 */
package com.ralrovio.business.report.normal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class ReportCardAdapter$CardHeaderHolder_ViewBinding implements Unbinder {
  private ReportCardAdapter.CardHeaderHolder target;

  @UiThread
  public ReportCardAdapter$CardHeaderHolder_ViewBinding(
      ReportCardAdapter.CardHeaderHolder target, View source) {
    this.target = target;

    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportCardAdapter.CardHeaderHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardType = null;
  }
}
