/*
 * Binds a CaseSWReportActivity to its layout. The constructor finds the RecyclerView, the action
 * bar and three text views under the source view. It stores some of them in the activity's fields
 * and sends clicks on the three text views to the activity's handler methods through debouncing
 * listeners. The view fields keep the clickable views so that unbind can detach their listeners;
 * unbind may run only once.
 */
package com.ralrovio.business.report.sw;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.widgets.actionbar.NormalActionBar;

public class CaseSWReportActivity_ViewBinding implements Unbinder {
  private CaseSWReportActivity target;

  private View view2131296236;

  private View view2131297149;

  private View view2131297156;

  public CaseSWReportActivity_ViewBinding(CaseSWReportActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CaseSWReportActivity_ViewBinding(final CaseSWReportActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.action_bar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'action_bar'", NormalActionBar.class);
    // One lookup serves both the field and the click handler, and the description names both for
    // the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_blurry, "field 'tv_blurry' and method 'tv_blurryOnclick'");
    target.tv_blurry = Utils.castView(view, R.id.tv_blurry, "field 'tv_blurry'", TextView.class);
    view2131296236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_blurryOnclick(v);
      }
    });
    // tv_all and tv_wrongs get only click handlers and no activity field, so this class alone
    // holds them for unbind.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'tv_allOnclick'");
    view2131297149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_allOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wrongs, "method 'tv_wrongsOnclick'");
    view2131297156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_wrongsOnclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CaseSWReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.action_bar = null;
    target.tv_blurry = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity, which the
    // views would otherwise keep alive.
    view2131296236.setOnClickListener(null);
    view2131296236 = null;
    view2131297149.setOnClickListener(null);
    view2131297149 = null;
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
  }
}
