/*
 * Connects SettingActivity's fields and click handlers to views found under a given root view, and
 * undoes that in unbind. Nine fields on the activity are assigned. Twelve views get a
 * DebouncingOnClickListener, and each forwards to its own handler method. Four views, tvLogout,
 * cb_night, iv_toggle_network and iv_toggle_paper, are both fields and click targets. The other
 * eight click targets are rows that are not stored on the activity at all and are held only in
 * this binder. Lookups throw when an id is missing, with the description string naming the field
 * or method.
 */
package com.ralrovio.business.mine.set;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.widgets.actionbar.NormalActionBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * References to every clickable view, kept here so unbind can remove their listeners.
   */
  private View tvLogoutView;

  private View cbNightView;

  private View ivToggleNetworkView;

  private View ivTogglePaperView;

  private View rlZitiView;

  private View rlTongzhiView;

  private View rlBindWxView;

  private View rlAboutView;

  private View rlOfflineView;

  private View rlUpdataView;

  private View rlBoFangView;

  private View rlZhszView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // actionBar is found and typed in one call because it is a field with no click handler.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", NormalActionBar.class);
    View view;
    // The view is found once, cast into the field, and then given a listener. Each click target
    // below follows the same pattern with its own handler.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'tv_logoutClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_logoutClick(p0);
      }
    });
    // tv_is_bind_wx, like tv_updata, iv_updata and tv_zhsz below, is bound for display only and
    // gets no listener.
    target.tv_is_bind_wx = Utils.findRequiredViewAsType(source, R.id.tv_is_bind_wx, "field 'tv_is_bind_wx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_night, "field 'cb_night' and method 'cb_nightClick'");
    target.cb_night = Utils.castView(view, R.id.cb_night, "field 'cb_night'", CheckBox.class);
    cbNightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cb_nightClick(p0);
      }
    });
    // The field and its click handler share the name iv_toggle_network. Both this view and
    // iv_toggle_paper are typed as CheckBox.
    view = Utils.findRequiredView(source, R.id.iv_toggle_network, "field 'iv_toggle_network' and method 'iv_toggle_network'");
    target.iv_toggle_network = Utils.castView(view, R.id.iv_toggle_network, "field 'iv_toggle_network'", CheckBox.class);
    ivToggleNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_toggle_network(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toggle_paper, "field 'iv_toggle_paper' and method 'iv_toggle_paperClick'");
    target.iv_toggle_paper = Utils.castView(view, R.id.iv_toggle_paper, "field 'iv_toggle_paper'", CheckBox.class);
    ivTogglePaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_toggle_paperClick(p0);
      }
    });
    target.tv_updata = Utils.findRequiredViewAsType(source, R.id.tv_updata, "field 'tv_updata'", TextView.class);
    target.iv_updata = Utils.findRequiredViewAsType(source, R.id.iv_updata, "field 'iv_updata'", ImageView.class);
    target.tv_zhsz = Utils.findRequiredViewAsType(source, R.id.tv_zhsz, "field 'tv_zhsz'", TextView.class);
    // From here on, the clickable rows are bound by method only, so the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.rl_ziti, "method 'rl_zitiClick'");
    rlZitiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_zitiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tongzhi, "method 'rl_tongzhiClick'");
    rlTongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_tongzhiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_wx, "method 'rl_bind_wxClick'");
    rlBindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_bind_wxClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'rl_aboutClick'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_aboutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_offline, "method 'rl_offlineClick'");
    rlOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_offlineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_updata, "method 'rl_updata'");
    rlUpdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_updata(p0);
      }
    });
    // The view id rl_bo_fang forwards to the handler named rl_play.
    view = Utils.findRequiredView(source, R.id.rl_bo_fang, "method 'rl_play'");
    rlBoFangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_play(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhsz, "method 'rl_zhsz'");
    rlZhszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_zhsz(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call to unbind throws here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later unbind call hits the check above.
    this.target = null;

    // Nulls the nine activity fields so they no longer point at views after unbinding.
    target.actionBar = null;
    target.tvLogout = null;
    target.tv_is_bind_wx = null;
    target.cb_night = null;
    target.iv_toggle_network = null;
    target.iv_toggle_paper = null;
    target.tv_updata = null;
    target.iv_updata = null;
    target.tv_zhsz = null;

    // Detaches each listener before dropping the view reference, so the view no longer calls into
    // the activity.
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    cbNightView.setOnClickListener(null);
    cbNightView = null;
    ivToggleNetworkView.setOnClickListener(null);
    ivToggleNetworkView = null;
    ivTogglePaperView.setOnClickListener(null);
    ivTogglePaperView = null;
    rlZitiView.setOnClickListener(null);
    rlZitiView = null;
    rlTongzhiView.setOnClickListener(null);
    rlTongzhiView = null;
    rlBindWxView.setOnClickListener(null);
    rlBindWxView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlOfflineView.setOnClickListener(null);
    rlOfflineView = null;
    rlUpdataView.setOnClickListener(null);
    rlUpdataView = null;
    rlBoFangView.setOnClickListener(null);
    rlBoFangView = null;
    rlZhszView.setOnClickListener(null);
    rlZhszView = null;
  }
}
