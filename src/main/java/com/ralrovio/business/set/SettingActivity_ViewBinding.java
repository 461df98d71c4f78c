/*
 * Connects SettingActivity's annotated fields and click handlers to views under a root view. The
 * constructor finds each required view, assigns it to the activity's field, keeps each clickable
 * view and gives it a debouncing listener that forwards the click to the matching activity method.
 * unbind reverses this exactly once: it nulls the activity's fields, removes every listener and
 * drops the kept views.
 */
package com.ralrovio.business.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.widgets.actionbar.NormalActionBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each of these four fields keeps a view that received a click listener, so unbind can detach
   * it. They hold, in order, the logout label and the update, feedback and about rows.
   */
  private View view2131231154;

  private View view2131231017;

  private View view2131231007;

  private View view2131230999;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is absent from the layout, and castView throws when the
    // view has another type. The description string names the field in that error message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", NormalActionBar.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'tv_logoutClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    view2131231154 = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding the click to the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_logoutClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update, "field 'rlUpdate' and method 'rl_updateClick'");
    target.rlUpdate = Utils.castView(view, R.id.rl_update, "field 'rlUpdate'", RelativeLayout.class);
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_updateClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedBack, "field 'rlFeedBack' and method 'rl_feedBackClick'");
    target.rlFeedBack = Utils.castView(view, R.id.rl_feedBack, "field 'rlFeedBack'", RelativeLayout.class);
    view2131231007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_feedBackClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'rl_aboutClick'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    view2131230999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_aboutClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is nulled before anything else, so a second call to unbind throws instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tvLogout = null;
    target.rlUpdate = null;
    target.rlFeedBack = null;
    target.rlAbout = null;

    // Each listener is removed before its view reference is dropped, so the view no longer
    // forwards clicks to the activity.
    view2131231154.setOnClickListener(null);
    view2131231154 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131231007.setOnClickListener(null);
    view2131231007 = null;
    view2131230999.setOnClickListener(null);
    view2131230999 = null;
  }
}
