/*
 * Connects every view field of CaseReportAdapter.ReportHeaderHolder to its view in the report
 * header layout, and releases them again. The constructor resolves each id against the source
 * view. Fields declared as TextView, ImageView, LinearLayout or ColorfulRingProgressView get typed
 * lookups, and plain View fields get untyped ones. unbind drops the holder reference first and
 * then nulls each field, so a second call throws instead of clearing twice. A field added to or
 * removed from ReportHeaderHolder needs matching lines in both methods.
 */
package com.ralrovio.business.report.example;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.widgets.progress.ColorfulRingProgressView;

public class CaseReportAdapter$ReportHeaderHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private CaseReportAdapter.ReportHeaderHolder target;

  @UiThread
  public CaseReportAdapter$ReportHeaderHolder_ViewBinding(CaseReportAdapter.ReportHeaderHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so the inflated layout must contain every id listed here.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ColorfulRingProgressView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvHighestScore = Utils.findRequiredViewAsType(source, R.id.tv_highestScore, "field 'tvHighestScore'", TextView.class);
    target.tv_score_title = Utils.findRequiredViewAsType(source, R.id.tv_score_title, "field 'tv_score_title'", TextView.class);
    target.tv_singleScore = Utils.findRequiredViewAsType(source, R.id.tv_singleScore, "field 'tv_singleScore'", TextView.class);
    target.tv_multipleScore = Utils.findRequiredViewAsType(source, R.id.tv_multipleScore, "field 'tv_multipleScore'", TextView.class);
    target.tv_timeCost = Utils.findRequiredViewAsType(source, R.id.tv_timeCost, "field 'tv_timeCost'", TextView.class);
    // ll_score, rl_qrmk, ll_course, view_pai_hang and ll_kecheng_2 are plain View fields, so for
    // them only the view's presence is checked, not its type.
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
    // The id here is view_kecheng_2 while the field is ll_kecheng_2; renaming either side must
    // keep this pairing.
    target.ll_kecheng_2 = Utils.findRequiredView(source, R.id.view_kecheng_2, "field 'll_kecheng_2'");
    target.iv_kec_bg = Utils.findRequiredViewAsType(source, R.id.iv_kec_bg, "field 'iv_kec_bg'", ImageView.class);
    target.iv_gif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
    target.iv_ling = Utils.findRequiredViewAsType(source, R.id.iv_ling, "field 'iv_ling'", ImageView.class);
  }

  @Override
  public void unbind() {
    CaseReportAdapter.ReportHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order, so the holder no
    // longer references the header's views.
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
