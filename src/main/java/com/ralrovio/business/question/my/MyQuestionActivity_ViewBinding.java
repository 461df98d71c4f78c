/*
 * Connects MyQuestionActivity's annotated fields and click handler to views under a given root
 * view, and clears them again in unbind. The one-argument constructor uses the activity window's
 * decor view as that root. iv_right, tv_xiaoxi_tixing and iv_back each route clicks to
 * onViewClicked through debouncing listeners, which ignore rapid repeat taps. iv_back is wired for
 * clicks only and has no field.
 */
package com.ralrovio.business.question.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.refresh_layout.SmartRefreshLayout;

public class MyQuestionActivity_ViewBinding implements Unbinder {
  private MyQuestionActivity target;

  private View ivRightClickView;

  private View tvXiaoxiTixingClickView;

  private View ivBackClickView;

  public MyQuestionActivity_ViewBinding(MyQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQuestionActivity_ViewBinding(final MyQuestionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the view is missing or of the
    // wrong type, so a layout change fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    // The clickable views are kept so unbind can detach their listeners.
    ivRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCustomizeBar = Utils.findRequiredViewAsType(source, R.id.rl_customizeBar, "field 'rlCustomizeBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_xiaoxi_tixing, "field 'tv_xiaoxi_tixing' and method 'onViewClicked'");
    target.tv_xiaoxi_tixing = Utils.castView(view, R.id.tv_xiaoxi_tixing, "field 'tv_xiaoxi_tixing'", TextView.class);
    tvXiaoxiTixingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyQuestionActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv_right = null;
    target.rlCustomizeBar = null;
    target.tv_xiaoxi_tixing = null;
    target.rv = null;
    target.srl = null;

    // Removing the listeners stops later clicks from calling into the activity after its fields
    // are nulled.
    ivRightClickView.setOnClickListener(null);
    ivRightClickView = null;
    tvXiaoxiTixingClickView.setOnClickListener(null);
    tvXiaoxiTixingClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
