/*
 * Butter Knife binding for the answer screen activity. The constructor looks up each required view
 * under the window's decor view or a given root, assigns most of them to activity fields, and
 * attaches debouncing click listeners that forward to the activity's handler methods. unbind
 * reverses this by nulling the fields and detaching every listener. Views that carry a listener
 * are also kept in this binding's own fields, because unbind still needs them after the activity's
 * references are cleared.
 */
package com.ralrovio.business.answer.normal;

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

public class ChapterAnswerActivity_ViewBinding implements Unbinder {
  private ChapterAnswerActivity target;

  /**
   * Holds a view that received a click listener so that unbind can detach it; each of the seven
   * such fields below works the same way.
   */
  private View view2131230872;

  private View view2131231003;

  private View view2131230902;

  private View view2131230876;

  private View view2131230867;

  private View view2131230887;

  private View view2131230875;

  @UiThread
  public ChapterAnswerActivity_ViewBinding(ChapterAnswerActivity target) {
    // Searches from the activity's decor view, so the content view must already be set when this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterAnswerActivity_ViewBinding(final ChapterAnswerActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has a different type, so the layout
    // must contain every view bound here.
    target.rvp = Utils.findRequiredViewAsType(source, R.id.rvp, "field 'rvp'", RecyclerViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'iv_collectOnclick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view2131230872 = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, which keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_collectOnclick(p0);
      }
    });
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.rlPaper = Utils.findRequiredViewAsType(source, R.id.rl_paper, "field 'rlPaper'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_card, "field 'rlCard' and method 'rl_cardOnclick'");
    target.rlCard = Utils.castView(view, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    view2131231003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_cardOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'iv_shareOnclick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131230902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_shareOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_doubt, "field 'ivDoubt' and method 'iv_doubtOnclick'");
    target.ivDoubt = Utils.castView(view, R.id.iv_doubt, "field 'ivDoubt'", ImageView.class);
    view2131230876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_doubtOnclick(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tvChapterTitle = Utils.findRequiredViewAsType(source, R.id.tv_chapter_title, "field 'tvChapterTitle'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.ll_top_answer = Utils.findRequiredViewAsType(source, R.id.ll_top_answer, "field 'll_top_answer'", LinearLayout.class);
    // The back icon both fills iv_back and forwards its clicks to iv_backOnclick.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'iv_backOnclick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_backOnclick(p0);
      }
    });
    // The paper and delete icons get no activity field; only their click handlers are wired, so
    // their views are held only in this binding.
    view = Utils.findRequiredView(source, R.id.iv_paper, "method 'iv_paperOnclick'");
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_paperOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'iv_deleteOnclick'");
    view2131230875 = view;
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
    ChapterAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind throw at the check above
    // instead of touching the views again.
    this.target = null;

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
    target.ll_top_answer = null;
    target.iv_back = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view2131230872.setOnClickListener(null);
    view2131230872 = null;
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
  }
}
