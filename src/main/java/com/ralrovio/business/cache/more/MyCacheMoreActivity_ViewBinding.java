/*
 * Assigns MyCacheMoreActivity's six bound fields from views found under a root view, and nulls
 * them in unbind. No click listeners are attached, so unlike the list screen's binding it keeps no
 * view references of its own. unbind can run once; a second call throws because target is already
 * cleared.
 */
package com.ralrovio.business.cache.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.widgets.actionbar.NormalActionBar;

public class MyCacheMoreActivity_ViewBinding implements Unbinder {
  private MyCacheMoreActivity target;

  @UiThread
  public MyCacheMoreActivity_ViewBinding(MyCacheMoreActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCacheMoreActivity_ViewBinding(MyCacheMoreActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class; the quoted text names the field in that message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", NormalActionBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_selectAll, "field 'tvSelectAll'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llBottomOptions = Utils.findRequiredViewAsType(source, R.id.ll_bottom_options, "field 'llBottomOptions'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCacheMoreActivity target = this.target;
    // target is cleared before the fields, which is what makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the bound views be collected while the activity object lives on.
    target.actionBar = null;
    target.rv = null;
    target.tvSelectAll = null;
    target.tvDelete = null;
    target.llBottomOptions = null;
    target.llBottom = null;
  }
}
