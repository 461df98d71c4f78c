/*
 * Connects the report summary holder to the views of its inflated layout. The constructor resolves
 * every field in one pass with ButterKnife's required lookups, so an id missing from the layout
 * raises an exception instead of leaving a null field. unbind() later releases the same fields and
 * detaches the holder, and it may run only once.
 */
package com.ralrovio.business.report.sw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.widgets.progress.ColorfulRingProgressView;

public class CaseSWReportAdapter$ReportHeaderHolder_ViewBinding implements Unbinder {
  private CaseSWReportAdapter.ReportHeaderHolder target;

  public CaseSWReportAdapter$ReportHeaderHolder_ViewBinding(CaseSWReportAdapter.ReportHeaderHolder target,
      View source) {
    this.target = target;

    // The typed lookups also check each view's class, so R.id.progress must be a
    // ColorfulRingProgressView and the text ids must be TextViews.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ColorfulRingProgressView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvHighestScore = Utils.findRequiredViewAsType(source, R.id.tv_highestScore, "field 'tvHighestScore'", TextView.class);

    target.tv_score_title = Utils.findRequiredViewAsType(source, R.id.tv_score_title, "field 'tv_score_title'", TextView.class);
    target.tv_singleScore = Utils.findRequiredViewAsType(source, R.id.tv_singleScore, "field 'tv_singleScore'", TextView.class);
    target.tv_multipleScore = Utils.findRequiredViewAsType(source, R.id.tv_multipleScore, "field 'tv_multipleScore'", TextView.class);
    target.tv_timeCost = Utils.findRequiredViewAsType(source, R.id.tv_timeCost, "field 'tv_timeCost'", TextView.class);

    // These three use the untyped lookup because the holder declares them as plain View, so no
    // cast target is needed.
    target.ll_score = Utils.findRequiredView(source, R.id.ll_score, "field 'll_score'");
    target.rl_qrmk = Utils.findRequiredView(source, R.id.rl_qrmk, "field 'rl_qrmk'");

    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_multiple = Utils.findRequiredViewAsType(source, R.id.tv_multiple, "field 'tv_multiple'", TextView.class);
    target.ll_single = Utils.findRequiredViewAsType(source, R.id.ll_single, "field 'll_single'", LinearLayout.class);

    target.tv_relatedCourse = Utils.findRequiredViewAsType(source, R.id.tv_relatedCourse, "field 'tv_relatedCourse'", TextView.class);
    target.tv_course_content = Utils.findRequiredViewAsType(source, R.id.tv_course_content, "field 'tv_course_content'", TextView.class);
    target.ll_course = Utils.findRequiredView(source, R.id.ll_course, "field 'll_course'");

    target.tv_phmc = Utils.findRequiredViewAsType(source, R.id.tv_phmc, "field 'tv_phmc'", TextView.class);
    target.tv_phck = Utils.findRequiredViewAsType(source, R.id.tv_phck, "field 'tv_phck'", TextView.class);
    target.view_pai_hang = Utils.findRequiredView(source, R.id.view_pai_hang, "field 'view_pai_hang'");

    // ll_kecheng_2 is filled from R.id.view_kecheng_2, matching the holder's @BindView. The id,
    // not the field name, decides which view is found.
    target.ll_kecheng_2 = Utils.findRequiredView(source, R.id.view_kecheng_2, "field 'll_kecheng_2'");
    target.iv_kec_bg = Utils.findRequiredViewAsType(source, R.id.iv_kec_bg, "field 'iv_kec_bg'", ImageView.class);
    target.iv_gif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
    target.iv_ling = Utils.findRequiredViewAsType(source, R.id.iv_ling, "field 'iv_ling'", ImageView.class);
  }

  @Override
  public void unbind() {
    CaseSWReportAdapter.ReportHeaderHolder target = this.target;
    // target is nulled before the fields are released, so a repeated unbind() fails here rather
    // than clearing an already-cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvScore = null;
    target.tvHighestScore = null;
    target.tv_score_title = null;
    target.tv_singleScore = null;
    target.tv_multipleScore = null;
    target.tv_timeCost = null;
    target.ll_score = null;
    target.rl_qrmk = null;
    target.tv_unit = null;
    target.tv_multiple = null;
    target.ll_single = null;
    target.tv_relatedCourse = null;
    target.tv_course_content = null;
    target.ll_course = null;
    target.tv_phmc = null;
    target.tv_phck = null;
    target.view_pai_hang = null;
    target.ll_kecheng_2 = null;
    target.iv_kec_bg = null;
    target.iv_gif = null;
    target.iv_ling = null;
  }
}
