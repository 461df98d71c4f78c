/*
 * Connects SelectTestItemsActivity's next-step label and list to its fields, and routes debounced
 * taps on the label to onClick. unbind clears those fields and the listener, and throws if called
 * a second time.
 */
package com.ralrovio.business.login;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class SelectTestItemsActivity_ViewBinding implements Unbinder {
  private SelectTestItemsActivity target;

  private View viewTvXyb;

  /**
   * The decor view is the lookup root, so the activity's content view must already be set.
   */
  public SelectTestItemsActivity_ViewBinding(SelectTestItemsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectTestItemsActivity_ViewBinding(final SelectTestItemsActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting this text if the id is absent; the view is kept so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_xyb, "field 'tvXyb' and method 'onClick'");
    target.tvXyb = Utils.castView(view, R.id.tv_xyb, "field 'tvXyb'", TextView.class);
    viewTvXyb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectTestItemsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXyb = null;
    target.rv = null;

    viewTvXyb.setOnClickListener(null);
    viewTvXyb = null;
  }
}
