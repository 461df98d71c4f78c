/*
 * Wires a numbered answer-card circle to its row. The constructor fetches the number TextView and
 * the doubt ImageView from the inflated item and assigns them to the holder. unbind() drops both
 * references once and throws on a repeated call.
 */
package com.ralrovio.business.report.sw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class CaseSWReportAdapter$CardItemHolder_ViewBinding implements Unbinder {
  private CaseSWReportAdapter.CardItemHolder target;

  public CaseSWReportAdapter$CardItemHolder_ViewBinding(CaseSWReportAdapter.CardItemHolder target,
      View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivDoubt = Utils.findRequiredViewAsType(source, R.id.iv_doubt, "field 'ivDoubt'", ImageView.class);
  }

  @Override
  public void unbind() {
    CaseSWReportAdapter.CardItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.ivDoubt = null;
  }
}
