/*
 * Connects every view field of the report header holder to the matching view in the inflated
 * header layout, so the adapter can fill the score, ranking and coupon areas directly. The
 * constructor runs all lookups at once and stores the holder as the binding target. unbind must
 * come after that and only once; it clears the same fields again so the holder no longer
 * references the row's views.
 */
package com.ralrovio.business.report.normal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.widgets.progress.ColorfulRingProgressView;

public class ReportCardAdapter$ReportHeaderHolder_ViewBinding implements Unbinder {
  private ReportCardAdapter.ReportHeaderHolder target;

  @UiThread
  public ReportCardAdapter$ReportHeaderHolder_ViewBinding(ReportCardAdapter.ReportHeaderHolder target,
      View source) {
    // The target is kept so that unbind can later clear exactly the fields filled here.
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has a different class, so a layout change that drops or retypes any of these views
    // breaks holder creation at once.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ColorfulRingProgressView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ll_average = Utils.findRequiredViewAsType(source, R.id.ll_average, "field 'll_average'", LinearLayout.class);
    target.tv_average = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tv_average'", TextView.class);
    target.tvHighestScore = Utils.findRequiredViewAsType(source, R.id.tv_highestScore, "field 'tvHighestScore'", TextView.class);
    target.tv_singleScore = Utils.findRequiredViewAsType(source, R.id.tv_singleScore, "field 'tv_singleScore'", TextView.class);
    target.tv_multipleScore = Utils.findRequiredViewAsType(source, R.id.tv_multipleScore, "field 'tv_multipleScore'", TextView.class);
    target.tv_timeCost = Utils.findRequiredViewAsType(source, R.id.tv_timeCost, "field 'tv_timeCost'", TextView.class);
    target.tv_score_title = Utils.findRequiredViewAsType(source, R.id.tv_score_title, "field 'tv_score_title'", TextView.class);
    // ll_score and the other fields bound with findRequiredView are plain View fields, so only the
    // presence of the view is checked, not its class.
    target.ll_score = Utils.findRequiredView(source, R.id.ll_score, "field 'll_score'");
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_single = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tv_single'", TextView.class);
    target.tv_multiple = Utils.findRequiredViewAsType(source, R.id.tv_multiple, "field 'tv_multiple'", TextView.class);
    target.tv_relatedCourse = Utils.findRequiredViewAsType(source, R.id.tv_relatedCourse, "field 'tv_relatedCourse'", TextView.class);
    target.tv_course_content = Utils.findRequiredViewAsType(source, R.id.tv_course_content, "field 'tv_course_content'", TextView.class);
    target.ll_course = Utils.findRequiredView(source, R.id.ll_course, "field 'll_course'");
    target.rl_qrmk = Utils.findRequiredView(source, R.id.rl_qrmk, "field 'rl_qrmk'");
    target.tv_phmc = Utils.findRequiredViewAsType(source, R.id.tv_phmc, "field 'tv_phmc'", TextView.class);
    target.tv_phck = Utils.findRequiredViewAsType(source, R.id.tv_phck, "field 'tv_phck'", TextView.class);
    target.view_pai_hang = Utils.findRequiredView(source, R.id.view_pai_hang, "field 'view_pai_hang'");
    // Here the field name and the id differ: ll_kecheng_2 is filled from view_kecheng_2, so
    // renaming either side means changing this line and the holder annotation together.
    target.ll_kecheng_2 = Utils.findRequiredView(source, R.id.view_kecheng_2, "field 'll_kecheng_2'");
    target.iv_kec_bg = Utils.findRequiredViewAsType(source, R.id.iv_kec_bg, "field 'iv_kec_bg'", ImageView.class);
    target.iv_gif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
    target.iv_ling = Utils.findRequiredViewAsType(source, R.id.iv_ling, "field 'iv_ling'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReportCardAdapter.ReportHeaderHolder target = this.target;
    // Reading and clearing target first makes a repeat call fail instead of silently nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's hold on the row views; the holder must not touch them
    // after this.
    target.progress = null;
    target.tvScore = null;
    target.ll_average = null;
    target.tv_average = null;
    target.tvHighestScore = null;
    target.tv_singleScore = null;
    target.tv_multipleScore = null;
    target.tv_timeCost = null;
    target.tv_score_title = null;
    target.ll_score = null;
    target.tv_unit = null;
    target.tv_single = null;
    target.tv_multiple = null;
    target.tv_relatedCourse = null;
    target.tv_course_content = null;
    target.ll_course = null;
    target.rl_qrmk = null;
    target.tv_phmc = null;
    target.tv_phck = null;
    target.view_pai_hang = null;
    target.ll_kecheng_2 = null;
    target.iv_kec_bg = null;
    target.iv_gif = null;
    target.iv_ling = null;
  }
}
