/*
 * Connects TimeExamDetailActivity's annotated fields and click handler to the views in its layout,
 * and disconnects them again. The constructor looks up each required view by id, assigns it to the
 * activity's field, and attaches debouncing click listeners that all forward to the single
 * onViewClicked. unbind reverses this by clearing the fields and listeners, and it may run only
 * once.
 */
package com.ralrovio.business.exam.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class TimeExamDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is how a second unbind call is detected.
   */
  private TimeExamDetailActivity target;

  private View tvDatiView;
  private View ivBackView;
  private View rlQrmkView;

  public TimeExamDetailActivity_ViewBinding(TimeExamDetailActivity target) {
    // With only the activity given, views are searched from the window's decor view, so the layout
    // must already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TimeExamDetailActivity_ViewBinding(final TimeExamDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rlCustomizeBar = Utils.findRequiredViewAsType(source, R.id.rl_customizeBar, "field 'rlCustomizeBar'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    target.tvBaomingRenshu = Utils.findRequiredViewAsType(source, R.id.tv_baoming_renshu, "field 'tvBaomingRenshu'", TextView.class);
    target.tvExamTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_examTotalScore, "field 'tvExamTotalScore'", TextView.class);
    target.tvExamPassScore = Utils.findRequiredViewAsType(source, R.id.tv_examPassScore, "field 'tvExamPassScore'", TextView.class);
    target.tvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answerTime, "field 'tvAnswerTime'", TextView.class);
    target.tvAnswersTime = Utils.findRequiredViewAsType(source, R.id.tv_answersTime, "field 'tvAnswersTime'", TextView.class);
    target.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    // One lookup of tv_dati serves two purposes: it is cast into the field and it also receives
    // the click listener. The description string names both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_dati, "field 'tv_dati' and method 'onViewClicked'");
    target.tv_dati = Utils.castView(view, R.id.tv_dati, "field 'tv_dati'", TextView.class);
    tvDatiView = view;
    // Every clickable view forwards to the same onViewClicked, which tells them apart by view id.
    // The debouncing listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qrmk, "method 'onViewClicked'");
    rlQrmkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TimeExamDetailActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewLine = null;
    target.rlCustomizeBar = null;
    target.scrollView = null;
    target.tvName = null;
    target.tvShijian = null;
    target.tvBaomingRenshu = null;
    target.tvExamTotalScore = null;
    target.tvExamPassScore = null;
    target.tvAnswerTime = null;
    target.tvAnswersTime = null;
    target.tvShuoming = null;
    target.tv_dati = null;

    // The click targets were kept in fields only so that their listeners can be detached here,
    // which ends their references to the activity.
    tvDatiView.setOnClickListener(null);
    tvDatiView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlQrmkView.setOnClickListener(null);
    rlQrmkView = null;
  }
}
