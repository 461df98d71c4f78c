/*
 * Binds CaseReportActivity's views. It looks up the RecyclerView for the activity's rv field and
 * attaches debounced click listeners that call the three button handlers. Each button is kept so
 * unbind can detach its listener.
 */
package com.ralrovio.business.answer.example.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class CaseReportActivity_ViewBinding implements Unbinder {
  private CaseReportActivity target;

  private View tvAllView;
  private View tvWrongsView;
  private View tvBlurryView;

  @UiThread
  public CaseReportActivity_ViewBinding(CaseReportActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseReportActivity_ViewBinding(final CaseReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field or method in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'tv_allOnclick'");
    tvAllView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before the current click has been
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_allOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wrongs, "method 'tv_wrongsOnclick'");
    tvWrongsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_wrongsOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blurry, "method 'tv_blurryOnclick'");
    tvBlurryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_blurryOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseReportActivity target = this.target;
    // A second unbind throws because target is cleared first. After that, rv and the stored
    // buttons are set to null and their listeners removed, so the binding no longer references the
    // activity or its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvWrongsView.setOnClickListener(null);
    tvWrongsView = null;
    tvBlurryView.setOnClickListener(null);
    tvBlurryView = null;
  }
}
