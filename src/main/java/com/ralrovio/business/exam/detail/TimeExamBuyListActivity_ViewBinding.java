/*
 * Connects TimeExamBuyListActivity's annotated fields and back handler to views found in a
 * hierarchy, and unbind undoes that. The one-argument constructor searches the activity window's
 * decor view. Each required lookup fails when its id is absent. The back icon's debounced listener
 * forwards to onViewClicked. Its view is kept so unbind can detach the listener.
 */
package com.ralrovio.business.exam.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class TimeExamBuyListActivity_ViewBinding implements Unbinder {
  private TimeExamBuyListActivity target;

  private View view7f090216;

  @UiThread
  public TimeExamBuyListActivity_ViewBinding(TimeExamBuyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeExamBuyListActivity_ViewBinding(final TimeExamBuyListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewLine is found as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rlCustomizeBar = Utils.findRequiredViewAsType(source, R.id.rl_customizeBar, "field 'rlCustomizeBar'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // iv_back has no field and is looked up only for its click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeExamBuyListActivity target = this.target;
    // A second unbind hits this check, because the first call clears target before releasing
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewLine = null;
    target.rlCustomizeBar = null;
    target.rv = null;

    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
