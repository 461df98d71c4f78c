/*
 * Connects CaseAnswerActivity's view fields and click handlers to views found under a root view,
 * and later undoes that connection. The constructor looks up each view by id and stores it in the
 * activity's field. For clickable views it also installs a debounced listener that forwards to the
 * matching activity method, and keeps the view in a private field. unbind may run only once: it
 * clears the activity's fields, then removes each listener and drops the kept views.
 */
package com.ralrovio.business.answer.example;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.recyclerview_viewpager.RecyclerViewPager;

public class CaseAnswerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which also marks the binding as
   * already cleared.
   */
  private CaseAnswerActivity target;

  /**
   * Each of these seven fields keeps one view that got a click listener here, so unbind can detach
   * that listener even for views the activity has no field for.
   */
  private View view2131296409;

  private View view2131296416;

  private View view2131296425;

  private View view2131296457;

  private View view2131296505;

  private View view2131296617;

  private View view2131296636;

  @UiThread
  public CaseAnswerActivity_ViewBinding(CaseAnswerActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseAnswerActivity_ViewBinding(final CaseAnswerActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw IllegalStateException naming the field when the id is missing or
    // the view has the wrong type, so a layout change fails here instead of leaving a null field.
    target.rvp1 = Utils.findRequiredViewAsType(source, R.id.rvp1, "field 'rvp1'", RecyclerViewPager.class);
    target.rvp2 = Utils.findRequiredViewAsType(source, R.id.rvp2, "field 'rvp2'", RecyclerViewPager.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.rlPaper = Utils.findRequiredViewAsType(source, R.id.rl_paper, "field 'rlPaper'", RelativeLayout.class);
    // A view that is both a field and a click target is found once, cast into the field, kept for
    // unbind, then given a listener that calls the activity method with the clicked view.
    view = Utils.findRequiredView(source, R.id.rl_card, "field 'rlCard' and method 'rl_cardOnclick'");
    target.rlCard = Utils.castView(view, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    view2131296505 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable runnable has run
    // on the main thread, so a fast double tap reaches rl_cardOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_cardOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'iv_shareOnclick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_shareOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'iv_collectOnclick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_collectOnclick(p0);
      }
    });
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_doubt, "field 'iv_doubt' and method 'iv_doubtOnclick'");
    target.iv_doubt = Utils.castView(view, R.id.iv_doubt, "field 'iv_doubt'", ImageView.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_doubtOnclick(p0);
      }
    });
    target.tv_chapter_title = Utils.findRequiredViewAsType(source, R.id.tv_chapter_title, "field 'tv_chapter_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'iv_backOnclick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_backOnclick(p0);
      }
    });
    target.ll_top_answer = Utils.findRequiredViewAsType(source, R.id.ll_top_answer, "field 'll_top_answer'", LinearLayout.class);
    // iv_paper and iv_delete are only click targets with no activity field, so the kept view is
    // the only reference unbind has to them.
    view = Utils.findRequiredView(source, R.id.iv_paper, "method 'iv_paperOnclick'");
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_paperOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'iv_deleteOnclick'");
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_deleteOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseAnswerActivity target = this.target;
    // A second call to unbind fails here, because the next line has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding these views after unbinding.
    target.rvp1 = null;
    target.rvp2 = null;
    target.rlDelete = null;
    target.rlPaper = null;
    target.rlCard = null;
    target.ivShare = null;
    target.ivCollect = null;
    target.tv_order = null;
    target.tv_time = null;
    target.iv_doubt = null;
    target.tv_chapter_title = null;
    target.iv_back = null;
    target.ll_top_answer = null;

    // Each listener is removed before its view is dropped; otherwise the view would keep a
    // listener that still references the activity.
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
  }
}
