/*
 * Binds the views of ClazzDetailActivity2's layout to its fields and routes clicks on four of them
 * to its onClick(View). The constructor looks up each view by resource id inside a source view and
 * stores it on the target activity. The buy, back, share and kf views also get a click listener
 * and are kept in this object's own fields, so that unbind can detach those listeners. unbind
 * should run once after the constructor: it clears the target's fields and the listeners, and a
 * second call throws IllegalStateException.
 */
package com.ralrovio.business.course.clazz;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ralrovio.R;
import com.ralrovio.widgets.SlidingTabLayout2;

public class ClazzDetailActivity2_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, and that is how a repeated unbind is detected.
   */
  private ClazzDetailActivity2 target;

  /**
   * Clickable views are held here, apart from the target's fields, because tv_back, tv_share and
   * tv_kf have no target field and unbind still needs all four to remove their listeners.
   */
  private View tvBuyView;

  private View tvBackView;

  private View tvShareView;

  private View tvKfView;

  /**
   * For activities: the window's decor view is the search root, so the layout must already be on
   * the window or the required lookups fail.
   */
  public ClazzDetailActivity2_ViewBinding(ClazzDetailActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, quoting its description string, when the id
   * is absent from source; the typed variants also throw when the view is of another class, so
   * binding stops at the first mismatch with earlier fields already set.
   */
  public ClazzDetailActivity2_ViewBinding(final ClazzDetailActivity2 target, View source) {
    this.target = target;

    View view;
    target.viewBg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'viewBg'", RelativeLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.rlTop = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout2.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvLearnersNumber = Utils.findRequiredViewAsType(source, R.id.tv_learners_number, "field 'tvLearnersNumber'", TextView.class);
    // tv_buy is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and kept untyped for unbind.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    // The debouncing listener drops further clicks while one is pending, so a double tap reaches
    // onClick once; all four listeners call the same onClick(View), and the View argument is what
    // distinguishes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kf, "method 'onClick'");
    tvKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClazzDetailActivity2 target = this.target;
    // Guard against a second unbind: target is nulled right after this check, so any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBg = null;
    target.ivTop = null;
    target.rlTop = null;
    target.appBarLayout = null;
    target.tl = null;
    target.vp = null;
    target.tvTotalPrice = null;
    target.tvLearnersNumber = null;
    target.tvBuy = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable after unbind.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvKfView.setOnClickListener(null);
    tvKfView = null;
  }
}
