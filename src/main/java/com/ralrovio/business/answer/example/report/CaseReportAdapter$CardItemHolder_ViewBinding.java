/*
 * Looks up the number label and the doubt icon of one question cell and stores them on the holder;
 * unbind clears both fields. The holder's constructor starts this binding, and unbind may be
 * called only once per binding.
 */
package com.ralrovio.business.answer.example.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class CaseReportAdapter$CardItemHolder_ViewBinding implements Unbinder {
  private CaseReportAdapter.CardItemHolder target;

  @UiThread
  public CaseReportAdapter$CardItemHolder_ViewBinding(CaseReportAdapter.CardItemHolder target,
      View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // Each lookup throws with the field name if the id is missing from item_cards, so both views
    // are guaranteed non-null after construction.
    target.ivDoubt = Utils.findRequiredViewAsType(source, R.id.iv_doubt, "field 'ivDoubt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseReportAdapter.CardItemHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind detectable here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.ivDoubt = null;
  }
}
