/*
 * Connects a DownVideoSelectActivity to its layout by filling the actionBar, rv and tv_sharpness
 * fields. It also routes clicks on tv_sharpness and tv_myCache to the activity's handler methods.
 * Both clicked views are kept so unbind can detach their listeners. unbind sets the fields back to
 * null and may be called only once.
 */
package com.ralrovio.business.down.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.widgets.actionbar.NormalActionBar;

public class DownVideoSelectActivity_ViewBinding implements Unbinder {
  private DownVideoSelectActivity target;

  private View tvSharpnessView;

  private View tvMyCacheView;

  @UiThread
  public DownVideoSelectActivity_ViewBinding(DownVideoSelectActivity target) {
    // With only the activity given, lookups search its window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownVideoSelectActivity_ViewBinding(final DownVideoSelectActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", NormalActionBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    // tv_sharpness is both a field and a click source. The view is therefore found once, cast for
    // the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_sharpness, "field 'tv_sharpness' and method 'tv_sharpnessClick'");
    target.tv_sharpness = Utils.castView(view, R.id.tv_sharpness, "field 'tv_sharpness'", TextView.class);
    tvSharpnessView = view;
    // The debouncing listener filters rapid repeated clicks before passing the view on to the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sharpnessClick(p0);
      }
    });
    // tv_myCache has no field; the view is kept only so its listener can be removed during unbind.
    view = Utils.findRequiredView(source, R.id.tv_myCache, "method 'tv_myCacheClick'");
    tvMyCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_myCacheClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownVideoSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.rv = null;
    target.tv_sharpness = null;

    // Each anonymous listener reaches the activity through target. Removing the listeners breaks
    // that link from the views back to the activity.
    tvSharpnessView.setOnClickListener(null);
    tvSharpnessView = null;
    tvMyCacheView.setOnClickListener(null);
    tvMyCacheView = null;
  }
}
