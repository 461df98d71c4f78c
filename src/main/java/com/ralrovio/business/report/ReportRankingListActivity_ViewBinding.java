/*
 * Connects ReportRankingListActivity's annotated fields and its back-icon click to views found in
 * a layout, and undoes this on unbind. The one-argument constructor searches the window's decor
 * view. The two-argument one looks up each required view by id, assigns it to the matching
 * activity field, and wires iv_back to the activity's onClick through a debouncing listener.
 * unbind nulls every bound field and removes the click listener, and calling it a second time
 * throws IllegalStateException.
 */
package com.ralrovio.business.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class ReportRankingListActivity_ViewBinding implements Unbinder {
  private ReportRankingListActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewIvBack;

  public ReportRankingListActivity_ViewBinding(ReportRankingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportRankingListActivity_ViewBinding(final ReportRankingListActivity target, View source) {
    this.target = target;

    View view;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvRenShu = Utils.findRequiredViewAsType(source, R.id.tv_ren_shu, "field 'tvRenShu'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ivWd = Utils.findRequiredViewAsType(source, R.id.iv_wd, "field 'ivWd'", ImageView.class);
    target.tvWdMc = Utils.findRequiredViewAsType(source, R.id.tv_wd_mc, "field 'tvWdMc'", TextView.class);
    target.tvWdPm = Utils.findRequiredViewAsType(source, R.id.tv_wd_pm, "field 'tvWdPm'", TextView.class);
    target.tvWdFs = Utils.findRequiredViewAsType(source, R.id.tv_wd_fs, "field 'tvWdFs'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReportRankingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind finds it null and throws instead
    // of running again.
    this.target = null;

    target.iv = null;
    target.tvRenShu = null;
    target.rl = null;
    target.ivWd = null;
    target.tvWdMc = null;
    target.tvWdPm = null;
    target.tvWdFs = null;
    target.rv = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
