/*
 * Butter Knife binding for the agreement-details screen. It finds the back button, title and
 * X5WebView under the given root, stores them in the activity's fields, and routes back-button
 * clicks to onClick(). unbind reverses this once, and a second call throws.
 */
package com.ralrovio.business.mine.order.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.widgets.X5WebView;

public class OrderAgreementDetailsActivity_ViewBinding implements Unbinder {
  private OrderAgreementDetailsActivity target;

  /**
   * Kept so that unbind can remove the back button's click listener.
   */
  private View view7f090554;

  public OrderAgreementDetailsActivity_ViewBinding(OrderAgreementDetailsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; a missing
    // required id throws during lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OrderAgreementDetailsActivity_ViewBinding(final OrderAgreementDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f090554 = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webviewX5 = Utils.findRequiredViewAsType(source, R.id.webview_x5, "field 'webviewX5'", X5WebView.class);
  }

  @Override
  public void unbind() {
    OrderAgreementDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.webviewX5 = null;

    view7f090554.setOnClickListener(null);
    view7f090554 = null;
  }
}
