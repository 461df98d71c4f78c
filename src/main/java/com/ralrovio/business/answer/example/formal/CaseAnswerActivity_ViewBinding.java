/*
 * Binds the case answer screen to its activity. Seventeen views become activity fields, and eight
 * views forward taps to their own handlers on the activity. Five of the clickable views (card,
 * share, collect, doubt and back) are also fields: each is found once, then cast. The paper,
 * delete and night icons are reachable only through this binding. The constructor needs every id
 * under source, and unbind clears the fields and then the listeners, once only.
 */
package com.ralrovio.business.answer.example.formal;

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
import com.ralrovio.widgets.splitview.SplitPaneLayout;

public class CaseAnswerActivity_ViewBinding implements Unbinder {
  private CaseAnswerActivity target;

  /**
   * Points to the same view as target.rlCard but is kept apart, so unbind can still reach the view
   * after the activity field is nulled.
   */
  private View rlCardView;

  private View ivShareView;

  private View ivCollectView;

  private View ivDoubtView;

  private View ivBackView;

  /**
   * The paper, delete and night views have handlers but no activity fields, so these references
   * are the only way to detach them.
   */
  private View ivPaperView;

  private View ivDeleteView;

  private View ivNightView;

  public CaseAnswerActivity_ViewBinding(CaseAnswerActivity target) {
    // Relies on the decor view, so the activity's layout must already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CaseAnswerActivity_ViewBinding(final CaseAnswerActivity target, View source) {
    this.target = target;

    View view;
    target.ll_top_answer = Utils.findRequiredViewAsType(source, R.id.ll_top_answer, "field 'll_top_answer'", LinearLayout.class);
    // The field splitPaneLayout is bound to the id layout, not to an id matching its name;
    // renaming either side breaks the lookup.
    target.splitPaneLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'splitPaneLayout'", SplitPaneLayout.class);
    target.rvp1 = Utils.findRequiredViewAsType(source, R.id.rvp1, "field 'rvp1'", RecyclerViewPager.class);
    target.rvp2 = Utils.findRequiredViewAsType(source, R.id.rvp2, "field 'rvp2'", RecyclerViewPager.class);
    // rlPaper and rlDelete are bound as plain fields with no listener, while taps for paper and
    // delete are handled on iv_paper and iv_delete further down.
    target.rlPaper = Utils.findRequiredViewAsType(source, R.id.rl_paper, "field 'rlPaper'", RelativeLayout.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    // The view is found once with a description naming both its uses, then cast to RelativeLayout;
    // a view of another class under rl_card throws.
    view = Utils.findRequiredView(source, R.id.rl_card, "field 'rlCard' and method 'rl_cardOnclick'");
    target.rlCard = Utils.castView(view, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    rlCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_cardOnclick(v);
      }
    });
    // iv_cards is a plain field; taps on the card area reach the activity through the rl_card
    // listener above.
    target.iv_cards = Utils.findRequiredViewAsType(source, R.id.iv_cards, "field 'iv_cards'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'iv_shareOnclick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_shareOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'iv_collectOnclick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_collectOnclick(v);
      }
    });
    // The order, total count and time texts are display-only fields with no handlers.
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_doubt, "field 'iv_doubt' and method 'iv_doubtOnclick'");
    target.iv_doubt = Utils.castView(view, R.id.iv_doubt, "field 'iv_doubt'", ImageView.class);
    ivDoubtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_doubtOnclick(v);
      }
    });
    target.tv_chapter_title = Utils.findRequiredViewAsType(source, R.id.tv_chapter_title, "field 'tv_chapter_title'", TextView.class);
    // The back icon is both a field and a click source; iv_backOnclick receives the same view that
    // is stored in target.iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'iv_backOnclick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_backOnclick(v);
      }
    });
    target.answer_top = Utils.findRequiredViewAsType(source, R.id.answer_top, "field 'answer_top'", RelativeLayout.class);
    // No field is assigned here, so only the description for the method appears if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_paper, "method 'iv_paperOnclick'");
    ivPaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_paperOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'iv_deleteOnclick'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_deleteOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_night, "method 'iv_nightOnclick'");
    ivNightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_nightOnclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CaseAnswerActivity target = this.target;
    // Throws on a second call, since the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen fields are nulled first, so the activity can no longer reach any bound view
    // after unbind returns.
    target.ll_top_answer = null;
    target.splitPaneLayout = null;
    target.rvp1 = null;
    target.rvp2 = null;
    target.rlPaper = null;
    target.rlDelete = null;
    target.rlCard = null;
    target.iv_cards = null;
    target.ivShare = null;
    target.ivCollect = null;
    target.tv_order = null;
    target.tv_total_num = null;
    target.tv_time = null;
    target.iv_doubt = null;
    target.tv_chapter_title = null;
    target.iv_back = null;
    target.answer_top = null;

    // Listeners are removed through the binding's own references, because target.rlCard and the
    // other field copies were nulled above.
    rlCardView.setOnClickListener(null);
    rlCardView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivDoubtView.setOnClickListener(null);
    ivDoubtView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPaperView.setOnClickListener(null);
    ivPaperView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivNightView.setOnClickListener(null);
    ivNightView = null;
  }
}
