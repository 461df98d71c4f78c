/*
 * Binds AllQuestionsActivity's title, sort-label and list fields to views in its layout, and
 * routes clicks on tv_shaixuan, iv_back and ll_bottom to onViewClicked. unbind reverses every
 * binding.
 */
package com.ralrovio.business.question.allquestions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class AllQuestionsActivity_ViewBinding implements Unbinder {
  private AllQuestionsActivity target;

  private View tvShaixuanView;

  private View ivBackView;

  private View llBottomView;

  public AllQuestionsActivity_ViewBinding(AllQuestionsActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public AllQuestionsActivity_ViewBinding(final AllQuestionsActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail when the id is not present in source.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shaixuan, "field 'tv_shaixuan' and method 'onViewClicked'");
    target.tv_shaixuan = Utils.castView(view, R.id.tv_shaixuan, "field 'tv_shaixuan'", TextView.class);
    tvShaixuanView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvAllQuestion = Utils.findRequiredViewAsType(source, R.id.rv_all_question, "field 'rvAllQuestion'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked'");
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AllQuestionsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_shaixuan = null;
    target.rvAllQuestion = null;

    // Clearing the listeners stops the views from keeping the activity reachable.
    tvShaixuanView.setOnClickListener(null);
    tvShaixuanView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
  }
}
