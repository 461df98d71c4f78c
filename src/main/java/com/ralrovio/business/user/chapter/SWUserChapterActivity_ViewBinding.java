/*
 * Binds SWUserChapterActivity's action bar, tab strip, pager and notice view by id into its
 * package-visible fields. unbind nulls each of them. No click listeners are involved here.
 */
package com.ralrovio.business.user.chapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.ralrovio.R;
import com.ralrovio.widgets.actionbar.NormalActionBar;

public class SWUserChapterActivity_ViewBinding implements Unbinder {
  private SWUserChapterActivity target;

  public SWUserChapterActivity_ViewBinding(SWUserChapterActivity target) {
    // The single-argument form searches the window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public SWUserChapterActivity_ViewBinding(SWUserChapterActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", NormalActionBar.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The notice view is bound as a plain View, so no type cast or type check is applied.
    target.view_cuoti_tishi = Utils.findRequiredView(source, R.id.view_cuoti_tishi, "field 'view_cuoti_tishi'");
  }

  @Override
  public void unbind() {
    SWUserChapterActivity target = this.target;
    // Clearing target on the first unbind makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tl = null;
    target.vp = null;
    target.view_cuoti_tishi = null;
  }
}
