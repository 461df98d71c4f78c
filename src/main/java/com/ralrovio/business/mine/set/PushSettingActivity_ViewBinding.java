/*
 * Connects PushSettingActivity's fields and click handler to views found under a given root view,
 * and undoes that in unbind. Four fields are assigned from view lookups. Three clickable views
 * (checkBox, iv_back and tv_kaiqi) each get a DebouncingOnClickListener that forwards to
 * onViewClicked, which then switches on the view id. The required-view lookups throw if an id is
 * absent, and the description string names the field or method in that error.
 * ButterKnife.bind(activity) finds this class by name and calls the single-argument constructor.
 */
package com.ralrovio.business.mine.set;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class PushSettingActivity_ViewBinding implements Unbinder {
  private PushSettingActivity target;

  /**
   * Clickable views are kept only so that unbind can detach their listeners.
   */
  private View checkBoxView;

  private View ivBackView;

  private View tvKaiqiView;

  public PushSettingActivity_ViewBinding(PushSettingActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PushSettingActivity_ViewBinding(final PushSettingActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlCustomizeBar = Utils.findRequiredViewAsType(source, R.id.rl_customizeBar, "field 'rlCustomizeBar'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_ts = Utils.findRequiredView(source, R.id.ll_ts, "field 'll_ts'");
    View view;
    // checkBox is both a field and a click target, so it is found once, cast for the field, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kaiqi, "method 'onViewClicked'");
    tvKaiqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PushSettingActivity target = this.target;
    // A second call to unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlCustomizeBar = null;
    target.rv = null;
    target.ll_ts = null;
    target.checkBox = null;

    // Listeners are removed from the views themselves, because the activity fields were nulled
    // just above.
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvKaiqiView.setOnClickListener(null);
    tvKaiqiView = null;
  }
}
