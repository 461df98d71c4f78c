/*
 * Binds the ranking screen's views by id into the activity's fields and wires the back button,
 * following ButterKnife's Unbinder contract. The two-argument constructor does every lookup, and
 * the one-argument form searches the window's decor view. unbind may run only once: it clears each
 * field it set and detaches the click listener, and a second call throws.
 */
package com.ralrovio.business.exam.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class TimeExamRankingListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private TimeExamRankingListActivity target;

  /**
   * Kept only so that unbind can remove the back button's click listener.
   */
  private View view7f090216;

  public TimeExamRankingListActivity_ViewBinding(TimeExamRankingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if source lacks the id or the view is not of the given
   * class, so the layout must contain every one of these ids.
   */
  public TimeExamRankingListActivity_ViewBinding(final TimeExamRankingListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlCustomizeBar = Utils.findRequiredViewAsType(source, R.id.rl_customizeBar, "field 'rlCustomizeBar'", RelativeLayout.class);
    target.ivTx2 = Utils.findRequiredViewAsType(source, R.id.iv_tx_2, "field 'ivTx2'", ImageView.class);
    target.tvMc2 = Utils.findRequiredViewAsType(source, R.id.tv_mc_2, "field 'tvMc2'", TextView.class);
    target.tvFs2 = Utils.findRequiredViewAsType(source, R.id.tv_fs_2, "field 'tvFs2'", TextView.class);
    target.ivTx1 = Utils.findRequiredViewAsType(source, R.id.iv_tx_1, "field 'ivTx1'", ImageView.class);
    target.tvMc1 = Utils.findRequiredViewAsType(source, R.id.tv_mc_1, "field 'tvMc1'", TextView.class);
    target.tvFs1 = Utils.findRequiredViewAsType(source, R.id.tv_fs_1, "field 'tvFs1'", TextView.class);
    target.ivTx3 = Utils.findRequiredViewAsType(source, R.id.iv_tx_3, "field 'ivTx3'", ImageView.class);
    target.tvMc3 = Utils.findRequiredViewAsType(source, R.id.tv_mc_3, "field 'tvMc3'", TextView.class);
    target.tvFs3 = Utils.findRequiredViewAsType(source, R.id.tv_fs_3, "field 'tvFs3'", TextView.class);
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.tvNicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tvNicheng'", TextView.class);
    target.tvPaiming = Utils.findRequiredViewAsType(source, R.id.tv_paiming, "field 'tvPaiming'", TextView.class);
    target.tvFenshu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'tvFenshu'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090216 = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TimeExamRankingListActivity target = this.target;
    // Guards against a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCustomizeBar = null;
    target.ivTx2 = null;
    target.tvMc2 = null;
    target.tvFs2 = null;
    target.ivTx1 = null;
    target.tvMc1 = null;
    target.tvFs1 = null;
    target.ivTx3 = null;
    target.tvMc3 = null;
    target.tvFs3 = null;
    target.ivTouxiang = null;
    target.tvNicheng = null;
    target.tvPaiming = null;
    target.tvFenshu = null;
    target.rv = null;

    // Detaching the listener drops the anonymous listener's hold on the activity, along with the
    // field references cleared above.
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
