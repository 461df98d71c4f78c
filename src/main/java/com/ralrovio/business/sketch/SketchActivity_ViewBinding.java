/*
 * Finds SketchActivity's three views by id and assigns them to its package-visible fields. It also
 * routes clicks on the two icons to delOnclick and closeOnclick through ButterKnife's debouncing
 * listener, which drops rapid repeat clicks. unbind undoes every assignment and removes both
 * listeners.
 */
package com.ralrovio.business.sketch;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.widgets.sketch.DrawingView;

public class SketchActivity_ViewBinding implements Unbinder {
  private SketchActivity target;

  /**
   * The icon views are kept here so unbind can detach their listeners after the target's own
   * fields are nulled.
   */
  private View ivDelView;

  private View ivCloseView;

  public SketchActivity_ViewBinding(SketchActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SketchActivity_ViewBinding(final SketchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'delOnclick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'closeOnclick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeOnclick(p0);
      }
    });
    target.dv = Utils.findRequiredViewAsType(source, R.id.dv, "field 'dv'", DrawingView.class);
  }

  @Override
  public void unbind() {
    SketchActivity target = this.target;
    // A second unbind throws instead of running again, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDel = null;
    target.ivClose = null;
    target.dv = null;

    ivDelView.setOnClickListener(null);
    ivDelView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
