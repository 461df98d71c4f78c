/*
 * Connects SharePosterActivity to its layout in the Butter Knife style. The constructor looks up
 * each required view under a root view and writes it into the activity's package-private fields.
 * It gives four clickable views debouncing listeners that all forward to onViewClicked. unbind
 * reverses this, nulling the fields and detaching the listeners, and may be called only once.
 */
package com.ralrovio.business.mine.distribution.shareposter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class SharePosterActivity_ViewBinding implements Unbinder {
  private SharePosterActivity target;

  private View ivRightView;

  private View ivBackView;

  private View llWxView;

  private View llPyqView;

  @UiThread
  public SharePosterActivity_ViewBinding(SharePosterActivity target) {
    // With no root given, the window's decor view is used, so lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePosterActivity_ViewBinding(final SharePosterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_right is both a field and a click target, so it is looked up once, cast for the field and
    // kept in ivRightView for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCustomizeBar = Utils.findRequiredViewAsType(source, R.id.rl_customizeBar, "field 'rlCustomizeBar'", RelativeLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.iv_ewm = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'iv_ewm'", ImageView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.tvNicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tvNicheng'", TextView.class);
    target.tvNeirong = Utils.findRequiredViewAsType(source, R.id.tv_neirong, "field 'tvNeirong'", TextView.class);
    target.tvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tvFen'", TextView.class);
    // Back, ll_wx and ll_pyq have no fields; they are found only to attach listeners, and are kept
    // so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pyq, "method 'onViewClicked'");
    llPyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePosterActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.rlCustomizeBar = null;
    target.ivBg = null;
    target.iv_ewm = null;
    target.rl_bg = null;
    target.ivTouxiang = null;
    target.tvNicheng = null;
    target.tvNeirong = null;
    target.tvFen = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listener classes.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llPyqView.setOnClickListener(null);
    llPyqView = null;
  }
}
