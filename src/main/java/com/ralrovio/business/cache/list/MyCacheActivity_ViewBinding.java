/*
 * Connects MyCacheActivity's bound fields and its two click handlers to views found under a root
 * view, and undoes that in unbind. The one-argument constructor uses the window's decor view as
 * root, so the content view must already be set. Each lookup throws if the id is absent or of the
 * wrong type, and the message names the field or method. The two clickable views are kept so that
 * unbind can remove their listeners; unbind works once and throws on a second call.
 */
package com.ralrovio.business.cache.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.refresh_layout.SmartRefreshLayout;
import com.ralrovio.widgets.actionbar.NormalActionBar;

public class MyCacheActivity_ViewBinding implements Unbinder {
  private MyCacheActivity target;

  /**
   * Kept only so that unbind can clear the listener set on this view.
   */
  private View view2131231201;

  private View view2131231135;

  @UiThread
  public MyCacheActivity_ViewBinding(MyCacheActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCacheActivity_ViewBinding(final MyCacheActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", NormalActionBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ll_bottom_options = Utils.findRequiredViewAsType(source, R.id.ll_bottom_options, "field 'll_bottom_options'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_selectAll, "method 'tv_selectAllClick'");
    view2131231201 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables on the next main-thread
    // pass, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_selectAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'tv_deleteClick'");
    view2131231135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_deleteClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCacheActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a later unbind hit the exception above.
    this.target = null;

    target.actionBar = null;
    target.rv = null;
    target.srl = null;
    target.ll_bottom_options = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    view2131231201.setOnClickListener(null);
    view2131231201 = null;
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
  }
}
