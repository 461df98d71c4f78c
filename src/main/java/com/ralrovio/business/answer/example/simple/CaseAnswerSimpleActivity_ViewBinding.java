/*
 * Links CaseAnswerSimpleActivity's annotated fields to the views found under a root view, and
 * clears them again in unbind. The single-argument constructor searches the whole window through
 * its decor view. Each lookup is required and fails with an exception naming the field if the id
 * is missing or has the wrong type. No click handlers are bound here, so unbind only clears
 * fields. A second unbind throws, because the target reference is dropped on the first.
 */
package com.ralrovio.business.answer.example.simple;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.recyclerview_viewpager.RecyclerViewPager;
import com.ralrovio.widgets.actionbar.NormalActionBar;
import com.ralrovio.widgets.splitview.SplitPaneLayout;

public class CaseAnswerSimpleActivity_ViewBinding implements Unbinder {
  private CaseAnswerSimpleActivity target;

  public CaseAnswerSimpleActivity_ViewBinding(CaseAnswerSimpleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaseAnswerSimpleActivity_ViewBinding(CaseAnswerSimpleActivity target, View source) {
    this.target = target;

    // Both pagers are bound as RecyclerViewPager, which the activity configures with horizontal
    // layout managers.
    target.rvp1 = Utils.findRequiredViewAsType(source, R.id.rvp1, "field 'rvp1'", RecyclerViewPager.class);
    target.rvp2 = Utils.findRequiredViewAsType(source, R.id.rvp2, "field 'rvp2'", RecyclerViewPager.class);
    target.tv_chapter_title = Utils.findRequiredViewAsType(source, R.id.tv_chapter_title, "field 'tv_chapter_title'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.iv_doubt = Utils.findRequiredViewAsType(source, R.id.iv_doubt, "field 'iv_doubt'", ImageView.class);
    target.action_bar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'action_bar'", NormalActionBar.class);
    target.split_layout = Utils.findRequiredViewAsType(source, R.id.split_layout, "field 'split_layout'", SplitPaneLayout.class);
  }

  @Override
  public void unbind() {
    CaseAnswerSimpleActivity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views after unbinding.
    target.rvp1 = null;
    target.rvp2 = null;
    target.tv_chapter_title = null;
    target.tv_order = null;
    target.tv_total_num = null;
    target.iv_doubt = null;
    target.action_bar = null;
    target.split_layout = null;
  }
}
