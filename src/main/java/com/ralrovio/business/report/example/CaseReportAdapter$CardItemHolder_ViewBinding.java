/*
 * Fills the number label and doubt icon of CaseReportAdapter.CardItemHolder from the item view,
 * and unbind nulls both once, throwing if called again.
 */
package com.ralrovio.business.report.example;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class CaseReportAdapter$CardItemHolder_ViewBinding implements Unbinder {
  private CaseReportAdapter.CardItemHolder target;

  @UiThread
  public CaseReportAdapter$CardItemHolder_ViewBinding(CaseReportAdapter.CardItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing from source or the
    // view has another type.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivDoubt = Utils.findRequiredViewAsType(source, R.id.iv_doubt, "field 'ivDoubt'", ImageView.class);
  }

  @Override
  public void unbind() {
    CaseReportAdapter.CardItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.ivDoubt = null;
  }
}
