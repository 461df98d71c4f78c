/*
 * Connects the PayActivity2 title label and attaches a click listener to each of the back button
 * and the two payment rows, all routed to the activity's onClick. Only the title becomes an
 * activity field. The clickable views are held privately so unbind can detach their listeners; a
 * second unbind throws.
 */
package com.ralrovio.business.pay.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class PayActivity2_ViewBinding implements Unbinder {
  private PayActivity2 target;

  private View tvBackView;
  private View rlZfbView;
  private View rlWxView;

  public PayActivity2_ViewBinding(PayActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity2_ViewBinding(final PayActivity2 target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The three listeners share onClick, so the activity has to branch on the id of v to tell back
    // from the two payment rows.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zfb, "method 'onClick'");
    rlZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "method 'onClick'");
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity2 target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Each listener captures the activity, so clearing it stops the view from holding the activity
    // after unbind.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlZfbView.setOnClickListener(null);
    rlZfbView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
  }
}
