/*
 * Links SWChapterActivity's three view fields to views found by id. The constructors look up
 * action_bar, tl and vp and fail if one is missing or of the wrong type. unbind clears the fields
 * and refuses to run twice.
 */
package com.ralrovio.business.chapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.ralrovio.R;
import com.ralrovio.widgets.actionbar.NormalActionBar;

public class SWChapterActivity_ViewBinding implements Unbinder {
  private SWChapterActivity target;

  public SWChapterActivity_ViewBinding(SWChapterActivity target) {
    // With no source view given, lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SWChapterActivity_ViewBinding(SWChapterActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", NormalActionBar.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SWChapterActivity target = this.target;
    // target is cleared after the first unbind, so a second call throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tl = null;
    target.vp = null;
  }
}
