/*
 * Fills the eleven view fields of the report summary holder from the item_report_header row, and
 * later nulls them. The holder's ButterKnife.bind call leads here. The adapter then writes score,
 * highest score, time and ring progress into these fields on bind. Each field is looked up by its
 * own resource id. A layout missing any of them fails at construction, and unbind resets every
 * field so the holder no longer keeps the views reachable.
 */
package com.ralrovio.business.answer.example.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.widgets.progress.ColorfulRingProgressView;

public class CaseReportAdapter$ReportHeaderHolder_ViewBinding implements Unbinder {
  private CaseReportAdapter.ReportHeaderHolder target;

  @UiThread
  public CaseReportAdapter$ReportHeaderHolder_ViewBinding(CaseReportAdapter.ReportHeaderHolder target,
      View source) {
    this.target = target;

    // The adapter later calls setPercent on this ring view, so it must resolve to a
    // ColorfulRingProgressView and not some other view class.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ColorfulRingProgressView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvHighestScore = Utils.findRequiredViewAsType(source, R.id.tv_highestScore, "field 'tvHighestScore'", TextView.class);
    target.tv_singleScore = Utils.findRequiredViewAsType(source, R.id.tv_singleScore, "field 'tv_singleScore'", TextView.class);
    target.tv_multipleScore = Utils.findRequiredViewAsType(source, R.id.tv_multipleScore, "field 'tv_multipleScore'", TextView.class);
    target.tv_timeCost = Utils.findRequiredViewAsType(source, R.id.tv_timeCost, "field 'tv_timeCost'", TextView.class);
    target.ll_score = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'll_score'", LinearLayout.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_single = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tv_single'", TextView.class);
    target.tv_multiple = Utils.findRequiredViewAsType(source, R.id.tv_multiple, "field 'tv_multiple'", TextView.class);
    target.ll_single = Utils.findRequiredViewAsType(source, R.id.ll_single, "field 'll_single'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseReportAdapter.ReportHeaderHolder target = this.target;
    // unbind is one-shot: target is nulled right after this check, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The clears below mirror the lookups in the constructor field for field, and adding a bound
    // view means adding it in both places.
    target.progress = null;
    target.tvScore = null;
    target.tvHighestScore = null;
    target.tv_singleScore = null;
    target.tv_multipleScore = null;
    target.tv_timeCost = null;
    target.ll_score = null;
    target.tv_unit = null;
    target.tv_single = null;
    target.tv_multiple = null;
    target.ll_single = null;
  }
}
