/*
 * Wires each view field of the adapter's item holder to its view in the inflated item layout, and
 * later lets those references go. The constructor looks up every field by resource id under the
 * source view and writes it straight into the holder, so it must run before any code reads those
 * fields. unbind then clears the same fields in the same order and detaches this binding from the
 * holder. The holder's constructor creates this binding through ButterKnife.bind, and a binding
 * can be unbound only once.
 */
package com.ralrovio.business.answer.normal.formal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.textwrapview.view.TextWrapView;

/**
 * Implements ButterKnife's Unbinder so that whoever keeps the returned object can release the
 * holder's views. The class name follows the Outer$Inner_ViewBinding pattern that ButterKnife.bind
 * looks up for a ChapterAnswerHolder target.
 */
public class ChapterQuestionAdapter$ChapterAnswerHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is non-null from construction until unbind, and a null value
   * afterwards is what marks this binding as already released.
   */
  private ChapterQuestionAdapter.ChapterAnswerHolder target;

  /**
   * Runs once per holder, right after the item view is inflated. source is the root of that item
   * view, and every id below must exist somewhere in its hierarchy.
   */
  public ChapterQuestionAdapter$ChapterAnswerHolder_ViewBinding(
      ChapterQuestionAdapter.ChapterAnswerHolder target, View source) {
    this.target = target;

    // rl_chapter is declared as a plain View, so the untyped lookup is enough. findRequiredView
    // throws an IllegalStateException that quotes the description string when no view with this id
    // is found. A layout mismatch therefore shows up when the holder is created, not later as a
    // null pointer.
    target.rl_chapter = Utils.findRequiredView(source, R.id.rl_chapter, "field 'rl_chapter'");
    // The typed lookups also cast the found view to the given class. If the layout uses a
    // different widget type for one of these ids, binding fails here with an exception that names
    // the field.
    target.tv_tiwen = Utils.findRequiredViewAsType(source, R.id.tv_tiwen, "field 'tv_tiwen'", TextView.class);
    // rv_tiwen is a nested list; for each bound question the adapter gives it a fresh layout
    // manager and adapter.
    target.rv_tiwen = Utils.findRequiredViewAsType(source, R.id.rv_tiwen, "field 'rv_tiwen'", RecyclerView.class);
    target.tv_quanbu_tiwen = Utils.findRequiredViewAsType(source, R.id.tv_quanbu_tiwen, "field 'tv_quanbu_tiwen'", TextView.class);
    target.layout_comment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layout_comment'", LinearLayout.class);
    target.ll_question = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'll_question'", LinearLayout.class);
    target.iv_share_question = Utils.findRequiredViewAsType(source, R.id.iv_share_question, "field 'iv_share_question'", ImageView.class);
    target.tvDry = Utils.findRequiredViewAsType(source, R.id.tv_dry, "field 'tvDry'", TextView.class);
    target.ll_options_multiple = Utils.findRequiredViewAsType(source, R.id.ll_options_multiple, "field 'll_options_multiple'", LinearLayout.class);
    target.ll_options_single = Utils.findRequiredViewAsType(source, R.id.ll_options_single, "field 'll_options_single'", LinearLayout.class);
    target.tvAnswerTrue = Utils.findRequiredViewAsType(source, R.id.tv_answer_true, "field 'tvAnswerTrue'", TextView.class);
    target.tvAnswerYour = Utils.findRequiredViewAsType(source, R.id.tv_answer_your, "field 'tvAnswerYour'", TextView.class);
    target.tvAnswerRate = Utils.findRequiredViewAsType(source, R.id.tv_answer_rate, "field 'tvAnswerRate'", TextView.class);
    // tvResolve and every option content view are TextWrapView rather than TextView, because the
    // adapter calls removeAllViews and a multi-argument setText on them.
    target.tvResolve = Utils.findRequiredViewAsType(source, R.id.tv_resolve, "field 'tvResolve'", TextWrapView.class);
    target.tvNoteContent = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tvNoteContent'", TextView.class);
    target.tvAddNote = Utils.findRequiredViewAsType(source, R.id.tv_add_note, "field 'tvAddNote'", TextView.class);
    target.ll_true = Utils.findRequiredViewAsType(source, R.id.ll_true, "field 'll_true'", LinearLayout.class);
    target.ll_resolve = Utils.findRequiredViewAsType(source, R.id.ll_resolve, "field 'll_resolve'", LinearLayout.class);
    target.ll_note = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'll_note'", LinearLayout.class);
    // The single-choice block binds a letter view, a tick image, a content view and a row
    // container for each of A to D, and the adapter addresses each one by letter.
    target.tv_option_single_a = Utils.findRequiredViewAsType(source, R.id.tv_option_single_a, "field 'tv_option_single_a'", TextView.class);
    target.tv_option_single_b = Utils.findRequiredViewAsType(source, R.id.tv_option_single_b, "field 'tv_option_single_b'", TextView.class);
    target.tv_option_single_c = Utils.findRequiredViewAsType(source, R.id.tv_option_single_c, "field 'tv_option_single_c'", TextView.class);
    target.tv_option_single_d = Utils.findRequiredViewAsType(source, R.id.tv_option_single_d, "field 'tv_option_single_d'", TextView.class);
    target.iv_right_single_a = Utils.findRequiredViewAsType(source, R.id.iv_right_single_a, "field 'iv_right_single_a'", ImageView.class);
    target.iv_right_single_b = Utils.findRequiredViewAsType(source, R.id.iv_right_single_b, "field 'iv_right_single_b'", ImageView.class);
    target.iv_right_single_c = Utils.findRequiredViewAsType(source, R.id.iv_right_single_c, "field 'iv_right_single_c'", ImageView.class);
    target.iv_right_single_d = Utils.findRequiredViewAsType(source, R.id.iv_right_single_d, "field 'iv_right_single_d'", ImageView.class);
    target.tv_option_content_single_a = Utils.findRequiredViewAsType(source, R.id.tv_option_content_single_a, "field 'tv_option_content_single_a'", TextWrapView.class);
    target.ll_s_a = Utils.findRequiredViewAsType(source, R.id.ll_s_a, "field 'll_s_a'", LinearLayout.class);
    target.tv_option_content_single_b = Utils.findRequiredViewAsType(source, R.id.tv_option_content_single_b, "field 'tv_option_content_single_b'", TextWrapView.class);
    target.ll_s_b = Utils.findRequiredViewAsType(source, R.id.ll_s_b, "field 'll_s_b'", LinearLayout.class);
    target.tv_option_content_single_c = Utils.findRequiredViewAsType(source, R.id.tv_option_content_single_c, "field 'tv_option_content_single_c'", TextWrapView.class);
    target.ll_s_c = Utils.findRequiredViewAsType(source, R.id.ll_s_c, "field 'll_s_c'", LinearLayout.class);
    target.tv_option_content_single_d = Utils.findRequiredViewAsType(source, R.id.tv_option_content_single_d, "field 'tv_option_content_single_d'", TextWrapView.class);
    target.ll_s_d = Utils.findRequiredViewAsType(source, R.id.ll_s_d, "field 'll_s_d'", LinearLayout.class);
    // ll_s_e and ll_s_f are required ids as well, so the item layout must contain them even though
    // the single-choice rows the adapter fills are A to D.
    target.ll_s_e = Utils.findRequiredViewAsType(source, R.id.ll_s_e, "field 'll_s_e'", LinearLayout.class);
    target.ll_s_f = Utils.findRequiredViewAsType(source, R.id.ll_s_f, "field 'll_s_f'", LinearLayout.class);
    // The multiple-choice views for A to F start here. iv_right_multiple_f is looked up before its
    // siblings, which does not matter because each lookup is independent of the others.
    target.iv_right_multiple_f = Utils.findRequiredViewAsType(source, R.id.iv_right_multiple_f, "field 'iv_right_multiple_f'", ImageView.class);
    target.tv_option_multiple_a = Utils.findRequiredViewAsType(source, R.id.tv_option_multiple_a, "field 'tv_option_multiple_a'", TextView.class);
    target.tv_option_multiple_b = Utils.findRequiredViewAsType(source, R.id.tv_option_multiple_b, "field 'tv_option_multiple_b'", TextView.class);
    target.tv_option_multiple_c = Utils.findRequiredViewAsType(source, R.id.tv_option_multiple_c, "field 'tv_option_multiple_c'", TextView.class);
    target.tv_option_multiple_d = Utils.findRequiredViewAsType(source, R.id.tv_option_multiple_d, "field 'tv_option_multiple_d'", TextView.class);
    target.tv_option_multiple_e = Utils.findRequiredViewAsType(source, R.id.tv_option_multiple_e, "field 'tv_option_multiple_e'", TextView.class);
    target.iv_right_multiple_a = Utils.findRequiredViewAsType(source, R.id.iv_right_multiple_a, "field 'iv_right_multiple_a'", ImageView.class);
    target.iv_right_multiple_b = Utils.findRequiredViewAsType(source, R.id.iv_right_multiple_b, "field 'iv_right_multiple_b'", ImageView.class);
    target.iv_right_multiple_c = Utils.findRequiredViewAsType(source, R.id.iv_right_multiple_c, "field 'iv_right_multiple_c'", ImageView.class);
    target.iv_right_multiple_d = Utils.findRequiredViewAsType(source, R.id.iv_right_multiple_d, "field 'iv_right_multiple_d'", ImageView.class);
    target.iv_right_multiple_e = Utils.findRequiredViewAsType(source, R.id.iv_right_multiple_e, "field 'iv_right_multiple_e'", ImageView.class);
    // The ll_m rows are tap targets whose ids the adapter's onClick maps to letters, so each must
    // be a distinct id in the layout.
    target.ll_m_a = Utils.findRequiredViewAsType(source, R.id.ll_m_a, "field 'll_m_a'", LinearLayout.class);
    target.ll_m_b = Utils.findRequiredViewAsType(source, R.id.ll_m_b, "field 'll_m_b'", LinearLayout.class);
    target.ll_m_c = Utils.findRequiredViewAsType(source, R.id.ll_m_c, "field 'll_m_c'", LinearLayout.class);
    target.ll_m_d = Utils.findRequiredViewAsType(source, R.id.ll_m_d, "field 'll_m_d'", LinearLayout.class);
    target.ll_m_e = Utils.findRequiredViewAsType(source, R.id.ll_m_e, "field 'll_m_e'", LinearLayout.class);
    target.ll_m_f = Utils.findRequiredViewAsType(source, R.id.ll_m_f, "field 'll_m_f'", LinearLayout.class);
    target.tv_option_multiple_f = Utils.findRequiredViewAsType(source, R.id.tv_option_multiple_f, "field 'tv_option_multiple_f'", TextView.class);
    target.tv_option_content_multiple_a = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_a, "field 'tv_option_content_multiple_a'", TextWrapView.class);
    target.tv_option_content_multiple_b = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_b, "field 'tv_option_content_multiple_b'", TextWrapView.class);
    target.tv_option_content_multiple_c = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_c, "field 'tv_option_content_multiple_c'", TextWrapView.class);
    target.tv_option_content_multiple_d = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_d, "field 'tv_option_content_multiple_d'", TextWrapView.class);
    target.tv_option_content_multiple_e = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_e, "field 'tv_option_content_multiple_e'", TextWrapView.class);
    target.tv_option_content_multiple_f = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_f, "field 'tv_option_content_multiple_f'", TextWrapView.class);
    // ll_view wraps tvView, the button that expands the analysis of a multiple-choice question.
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    // ll_all is the container whose orientation the adapter switches per row. ll_right is the half
    // that the adapter hides while the analysis is collapsed.
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
  }

  /**
   * Releases the references taken in the constructor. A holder kept alive elsewhere then no longer
   * keeps the item view tree reachable through its fields.
   */
  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the rest of the method can still
    // reach the holder.
    ChapterQuestionAdapter.ChapterAnswerHolder target = this.target;
    // A second call finds the field already null and fails here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before touching the holder is what makes the check above trip on any
    // later call.
    this.target = null;

    // Every field assigned in the constructor is nulled from here on. A field added there without
    // a matching line here would keep its view referenced after unbind.
    target.rl_chapter = null;
    target.tv_tiwen = null;
    target.rv_tiwen = null;
    target.tv_quanbu_tiwen = null;
    target.layout_comment = null;
    target.ll_question = null;
    target.iv_share_question = null;
    target.tvDry = null;
    target.ll_options_multiple = null;
    target.ll_options_single = null;
    target.tvAnswerTrue = null;
    target.tvAnswerYour = null;
    target.tvAnswerRate = null;
    target.tvResolve = null;
    target.tvNoteContent = null;
    target.tvAddNote = null;
    target.ll_true = null;
    target.ll_resolve = null;
    target.ll_note = null;
    target.tv_option_single_a = null;
    target.tv_option_single_b = null;
    target.tv_option_single_c = null;
    target.tv_option_single_d = null;
    target.iv_right_single_a = null;
    target.iv_right_single_b = null;
    target.iv_right_single_c = null;
    target.iv_right_single_d = null;
    target.tv_option_content_single_a = null;
    target.ll_s_a = null;
    target.tv_option_content_single_b = null;
    target.ll_s_b = null;
    target.tv_option_content_single_c = null;
    target.ll_s_c = null;
    target.tv_option_content_single_d = null;
    target.ll_s_d = null;
    target.ll_s_e = null;
    target.ll_s_f = null;
    target.iv_right_multiple_f = null;
    target.tv_option_multiple_a = null;
    target.tv_option_multiple_b = null;
    target.tv_option_multiple_c = null;
    target.tv_option_multiple_d = null;
    target.tv_option_multiple_e = null;
    target.iv_right_multiple_a = null;
    target.iv_right_multiple_b = null;
    target.iv_right_multiple_c = null;
    target.iv_right_multiple_d = null;
    target.iv_right_multiple_e = null;
    target.ll_m_a = null;
    target.ll_m_b = null;
    target.ll_m_c = null;
    target.ll_m_d = null;
    target.ll_m_e = null;
    target.ll_m_f = null;
    target.tv_option_multiple_f = null;
    target.tv_option_content_multiple_a = null;
    target.tv_option_content_multiple_b = null;
    target.tv_option_content_multiple_c = null;
    target.tv_option_content_multiple_d = null;
    target.tv_option_content_multiple_e = null;
    target.tv_option_content_multiple_f = null;
    target.ll_view = null;
    target.tvView = null;
    target.ll_all = null;
    target.ll_left = null;
    target.ll_right = null;
  }
}
