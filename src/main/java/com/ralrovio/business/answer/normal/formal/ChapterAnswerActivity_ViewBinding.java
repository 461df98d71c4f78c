/*
 * Binds ChapterAnswerActivity's layout views to its fields and sends clicks on eight of them to
 * the activity's handler methods, then undoes both in unbind. The constructor looks each id up
 * under a root view and stores the result on the target. For each clickable view it also keeps the
 * view in one of the view7f fields, so unbind can later detach its listener. Every lookup is
 * required, so binding only works once the activity's content is in place. unbind clears
 * everything and may be called only once per binding.
 */
package com.ralrovio.business.answer.normal.formal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.recyclerview_viewpager.RecyclerViewPager;

public class ChapterAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected.
   */
  private ChapterAnswerActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the other view fields
   * below serve the same purpose for their own views.
   */
  private View view7f090226;

  private View view7f09043c;

  private View view7f090288;

  private View view7f090235;

  private View view7f090216;

  private View view7f090261;

  private View view7f090231;

  private View view7f09025e;

  /**
   * Searches the whole window by using its decor view as the lookup root.
   */
  @UiThread
  public ChapterAnswerActivity_ViewBinding(ChapterAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so lookups can be limited to any view hierarchy; target is final
   * because the click listeners below capture it.
   */
  @UiThread
  public ChapterAnswerActivity_ViewBinding(final ChapterAnswerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent, and castView throws when the view's class does not match. A layout change therefore
    // fails here at bind time instead of leaving a null field.
    target.rvp = Utils.findRequiredViewAsType(source, R.id.rvp, "field 'rvp'", RecyclerViewPager.class);
    // A view with both a field and a handler is looked up once, cast into the field, kept for
    // unbind and given a listener; the description names both uses so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'iv_collectOnclick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view7f090226 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any
    // debouncing listener is still pending on the main thread, so a fast double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_collectOnclick(v);
      }
    });
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.rlPaper = Utils.findRequiredViewAsType(source, R.id.rl_paper, "field 'rlPaper'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_card, "field 'rlCard' and method 'rl_cardOnclick'");
    target.rlCard = Utils.castView(view, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    view7f09043c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_cardOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'iv_shareOnclick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view7f090288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_shareOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_doubt, "field 'ivDoubt' and method 'iv_doubtOnclick'");
    target.ivDoubt = Utils.castView(view, R.id.iv_doubt, "field 'ivDoubt'", ImageView.class);
    view7f090235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_doubtOnclick(v);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tvChapterTitle = Utils.findRequiredViewAsType(source, R.id.tv_chapter_title, "field 'tvChapterTitle'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.ll_top_answer = Utils.findRequiredViewAsType(source, R.id.ll_top_answer, "field 'll_top_answer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'iv_backOnclick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_backOnclick(v);
      }
    });
    target.top_answer_chapter = Utils.findRequiredViewAsType(source, R.id.top_answer_chapter, "field 'top_answer_chapter'", RelativeLayout.class);
    target.rl_chapter_answer = Utils.findRequiredViewAsType(source, R.id.rl_chapter_answer, "field 'rl_chapter_answer'", RelativeLayout.class);
    // iv_paper, iv_delete and iv_night have no field on the activity; the stored view is their
    // only reference here, used just to clear the listener.
    view = Utils.findRequiredView(source, R.id.iv_paper, "method 'iv_paperOnclick'");
    view7f090261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_paperOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'iv_deleteOnclick'");
    view7f090231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_deleteOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_night, "method 'iv_nightOnclick'");
    view7f09025e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_nightOnclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, so the activity no longer points at views of
    // its layout.
    target.rvp = null;
    target.ivCollect = null;
    target.rlDelete = null;
    target.rlPaper = null;
    target.rlCard = null;
    target.ivShare = null;
    target.ivDoubt = null;
    target.tv_time = null;
    target.tvChapterTitle = null;
    target.tvOrder = null;
    target.tv_total_num = null;
    target.ll_top_answer = null;
    target.iv_back = null;
    target.top_answer_chapter = null;
    target.rl_chapter_answer = null;

    // Each listener captured target, so detaching them stops the views from keeping the activity
    // reachable; the stored view fields are then nulled too.
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f09043c.setOnClickListener(null);
    view7f09043c = null;
    view7f090288.setOnClickListener(null);
    view7f090288 = null;
    view7f090235.setOnClickListener(null);
    view7f090235 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f090261.setOnClickListener(null);
    view7f090261 = null;
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
    view7f09025e.setOnClickListener(null);
    view7f09025e = null;
  }
}
