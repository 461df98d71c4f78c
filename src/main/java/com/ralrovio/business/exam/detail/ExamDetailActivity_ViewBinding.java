/*
 * Connects ExamDetailActivity's annotated fields and click handlers to views found in a hierarchy,
 * and unbind undoes that. The one-argument constructor searches the activity window's decor view.
 * Each required lookup fails when its id is absent from that hierarchy. Clicks go through
 * debouncing listeners that forward to rl_barOnclick and tv_beginOnclick.
 */
package com.ralrovio.business.exam.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class ExamDetailActivity_ViewBinding implements Unbinder {
  private ExamDetailActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View view7f090437;

  private View view7f090559;

  @UiThread
  public ExamDetailActivity_ViewBinding(ExamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamDetailActivity_ViewBinding(final ExamDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvExamTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_examTotalScore, "field 'tvExamTotalScore'", TextView.class);
    target.tvExamPassScore = Utils.findRequiredViewAsType(source, R.id.tv_examPassScore, "field 'tvExamPassScore'", TextView.class);
    target.tvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answerTime, "field 'tvAnswerTime'", TextView.class);
    target.tvAnswersTime = Utils.findRequiredViewAsType(source, R.id.tv_answersTime, "field 'tvAnswersTime'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tv_examName, "field 'tvExamName'", TextView.class);
    // One lookup of rl_bar serves both the field and the click handler, so the cast to
    // RelativeLayout happens after the raw find.
    view = Utils.findRequiredView(source, R.id.rl_bar, "field 'rl_bar' and method 'rl_barOnclick'");
    target.rl_bar = Utils.castView(view, R.id.rl_bar, "field 'rl_bar'", RelativeLayout.class);
    view7f090437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_barOnclick(p0);
      }
    });
    // tv_begin has no field and is looked up only to attach the begin handler.
    view = Utils.findRequiredView(source, R.id.tv_begin, "method 'tv_beginOnclick'");
    view7f090559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_beginOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamDetailActivity target = this.target;
    // A second unbind hits this check, because the first call clears target before releasing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views it no longer shows.
    target.tvExamTotalScore = null;
    target.tvExamPassScore = null;
    target.tvAnswerTime = null;
    target.tvAnswersTime = null;
    target.tvRead = null;
    target.tvExamName = null;
    target.rl_bar = null;

    view7f090437.setOnClickListener(null);
    view7f090437 = null;
    view7f090559.setOnClickListener(null);
    view7f090559 = null;
  }
}
