/*
 * Binds the tablayout and vp views into the fragment's fields and nulls them on unbind. There are
 * no click listeners, and id vp maps to the field named viewpager.
 */
package com.ralrovio.business.book.list;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralrovio.R;

/**
 * Provides unbinding for {@link AllBookListFrament}.
 */
public class AllBookListFrament_ViewBinding implements Unbinder {
  private AllBookListFrament target;

  /**
   * Throws if either id is missing under source or has the wrong type.
   */
  public AllBookListFrament_ViewBinding(AllBookListFrament target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AllBookListFrament target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}
