/*
 * Connects QAQuestionFailActivity's annotated fields and click handler to views under a root view,
 * by default the decor view, and undoes this in unbind. tv_tiwen and iv_back both get debounced
 * listeners that forward to the single onViewClicked(View), which tells them apart by id.
 */
package com.ralrovio.business.find.questionsanswers;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class QAQuestionFailActivity_ViewBinding implements Unbinder {
  private QAQuestionFailActivity target;

  private View view7f0906b0;

  private View view7f090216;

  public QAQuestionFailActivity_ViewBinding(QAQuestionFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QAQuestionFailActivity_ViewBinding(QAQuestionFailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlCustomizeBar = Utils.findRequiredViewAsType(source, R.id.rl_customizeBar, "field 'rlCustomizeBar'", RelativeLayout.class);
    target.tvYuanyin = Utils.findRequiredViewAsType(source, R.id.tv_yuanyin, "field 'tvYuanyin'", TextView.class);
    target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", TextView.class);
    // tv_tiwen is both a field and a click target, so it is looked up once and cast separately.
    // castView throws an exception if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_tiwen, "field 'tvTiwen' and method 'onViewClicked'");
    target.tvTiwen = Utils.castView(view, R.id.tv_tiwen, "field 'tvTiwen'", TextView.class);
    view7f0906b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QAQuestionFailActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlCustomizeBar = null;
    target.tvYuanyin = null;
    target.tvMiaoshu = null;
    target.tvTiwen = null;

    // Dropping the listeners stops the views from keeping the activity reachable after unbind.
    view7f0906b0.setOnClickListener(null);
    view7f0906b0 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
