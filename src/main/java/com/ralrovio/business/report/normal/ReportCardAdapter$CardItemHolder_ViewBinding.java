/*
 * Attaches the number text and the doubt icon of an answer card cell to the holder by looking both
 * up in the given row view; unbind later drops both references and may run only once.
 */
package com.ralrovio.business.report.normal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class ReportCardAdapter$CardItemHolder_ViewBinding implements Unbinder {
  private ReportCardAdapter.CardItemHolder target;

  @UiThread
  public ReportCardAdapter$CardItemHolder_ViewBinding(ReportCardAdapter.CardItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another class, so the
    // row must contain both views.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivDoubt = Utils.findRequiredViewAsType(source, R.id.iv_doubt, "field 'ivDoubt'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReportCardAdapter.CardItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.ivDoubt = null;
  }
}
