/*
 * Connects PayActivity's title, custom bar and two payment rows to its fields and sends each row's
 * taps to its own handler, rl_wxClick or rl_zfbClick. The clickable rows are stored on the
 * activity and also privately here. unbind nulls the activity's fields, removes both listeners,
 * and throws if called twice.
 */
package com.ralrovio.business.pay.list;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View rlWxView;
  private View rlZfbView;

  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlCustomizeBar = Utils.findRequiredViewAsType(source, R.id.rl_customizeBar, "field 'rlCustomizeBar'", RelativeLayout.class);
    // Unlike PayActivity2, each row has its own handler method, so the activity needs no id check.
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rl_wx' and method 'rl_wxClick'");
    target.rl_wx = Utils.castView(view, R.id.rl_wx, "field 'rl_wx'", RelativeLayout.class);
    rlWxView = view;
    // ButterKnife's debouncing listener drops taps that arrive before its posted re-enable runs,
    // so rapid repeat taps are not delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_wxClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'rl_zfb' and method 'rl_zfbClick'");
    target.rl_zfb = Utils.castView(view, R.id.rl_zfb, "field 'rl_zfb'", RelativeLayout.class);
    rlZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_zfbClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlCustomizeBar = null;
    target.rl_wx = null;
    target.rl_zfb = null;

    // The listeners capture the activity; removing them before dropping the references keeps the
    // rows from holding it after unbind.
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlZfbView.setOnClickListener(null);
    rlZfbView = null;
  }
}
