/*
 * Connects CaseReportActivity's views and click handlers. The constructor looks up the grid and
 * action bar into the activity's fields, then attaches debounced listeners to the all, wrong and
 * fuzzy buttons that call the matching handler methods. The one-argument constructor searches the
 * window's decor view. The three view fields keep the buttons so unbind can detach their
 * listeners; unbind clears the target first, so a second call throws IllegalStateException.
 */
package com.ralrovio.business.report.example;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.widgets.actionbar.NormalActionBar;

public class CaseReportActivity_ViewBinding implements Unbinder {
  private CaseReportActivity target;

  private View view7f090544;

  private View view7f0906d6;

  private View view7f090562;

  @UiThread
  public CaseReportActivity_ViewBinding(CaseReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseReportActivity_ViewBinding(final CaseReportActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the source view, citing the given
    // field or method description.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.action_bar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'action_bar'", NormalActionBar.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'tv_allOnclick'");
    view7f090544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_allOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wrongs, "method 'tv_wrongsOnclick'");
    view7f0906d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_wrongsOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blurry, "method 'tv_blurryOnclick'");
    view7f090562 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the bound views.
    target.rv = null;
    target.action_bar = null;

    view7f090544.setOnClickListener(null);
    view7f090544 = null;
    view7f0906d6.setOnClickListener(null);
    view7f0906d6 = null;
    view7f090562.setOnClickListener(null);
    view7f090562 = null;
  }
}
