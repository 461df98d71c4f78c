/*
 * Attaches each view field of a ChapterAnswerHolder to the view with the matching id inside the
 * item view, and later clears those fields again. The constructor looks up every id in source and
 * assigns the result to the holder. unbind then drops the holder reference and sets each of those
 * fields back to null. The two lists must stay in step: a field assigned here but not nulled in
 * unbind keeps its view reachable from the holder after unbinding.
 */
package com.ralrovio.business.answer.normal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.textwrapview.view.TextWrapView;

/**
 * Implements ButterKnife's Unbinder, so whoever keeps this binding can release the views by
 * calling unbind once.
 */
public class ChapterQuestionAdapter$ChapterAnswerHolder_ViewBinding implements Unbinder {
  /**
   * The holder that receives the views. It is non-null from construction until unbind, and its
   * null value is how unbind detects a second call.
   */
  private ChapterQuestionAdapter.ChapterAnswerHolder target;

  /**
   * Must run on the UI thread, since it reads the inflated view hierarchy. Each lookup throws an
   * IllegalStateException if the id is absent or the view has a different class. The layout must
   * therefore contain every id listed here with the declared type.
   */
  @UiThread
  public ChapterQuestionAdapter$ChapterAnswerHolder_ViewBinding(
      ChapterQuestionAdapter.ChapterAnswerHolder target, View source) {
    // Kept so that unbind can clear the same holder later.
    this.target = target;

    // The quoted string only names the field in the exception message when a lookup fails. It does
    // not affect which view is found.
    target.tvDry = Utils.findRequiredViewAsType(source, R.id.tv_dry, "field 'tvDry'", TextWrapView.class);
    target.tv_subject_type = Utils.findRequiredViewAsType(source, R.id.tv_subject_type, "field 'tv_subject_type'", TextView.class);
    // Both option containers are bound on every holder, and the adapter toggles which one is
    // visible for each question type. Neither id can be missing from the layout, even for a list
    // that holds only one type.
    target.ll_options_multiple = Utils.findRequiredViewAsType(source, R.id.ll_options_multiple, "field 'll_options_multiple'", LinearLayout.class);
    target.ll_options_single = Utils.findRequiredViewAsType(source, R.id.ll_options_single, "field 'll_options_single'", LinearLayout.class);
    // The correct-answer, your-answer and rate text views sit in the panels that the adapter shows
    // or hides as a group.
    target.tvAnswerTrue = Utils.findRequiredViewAsType(source, R.id.tv_answer_true, "field 'tvAnswerTrue'", TextView.class);
    target.tvAnswerYour = Utils.findRequiredViewAsType(source, R.id.tv_answer_your, "field 'tvAnswerYour'", TextView.class);
    target.tvAnswerRate = Utils.findRequiredViewAsType(source, R.id.tv_answer_rate, "field 'tvAnswerRate'", TextView.class);
    target.tvResolve = Utils.findRequiredViewAsType(source, R.id.tv_resolve, "field 'tvResolve'", TextWrapView.class);
    target.tvNoteContent = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tvNoteContent'", TextView.class);
    target.tvAddNote = Utils.findRequiredViewAsType(source, R.id.tv_add_note, "field 'tvAddNote'", TextView.class);
    // These three containers are the groups that the adapter shows or hides together through its
    // resolve logic.
    target.ll_true = Utils.findRequiredViewAsType(source, R.id.ll_true, "field 'll_true'", LinearLayout.class);
    target.ll_resolve = Utils.findRequiredViewAsType(source, R.id.ll_resolve, "field 'll_resolve'", LinearLayout.class);
    target.ll_note = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'll_note'", LinearLayout.class);
    // The view button and its container. The adapter shows the container only for multiple choice
    // whose answer is not yet revealed, outside exam and random modes.
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    // Single-choice rows come in four letters, a to d. Each row has a letter view, a tick image
    // and a content text inside a row container.
    target.tv_option_single_a = Utils.findRequiredViewAsType(source, R.id.tv_option_single_a, "field 'tv_option_single_a'", TextView.class);
    target.tv_option_single_b = Utils.findRequiredViewAsType(source, R.id.tv_option_single_b, "field 'tv_option_single_b'", TextView.class);
    target.tv_option_single_c = Utils.findRequiredViewAsType(source, R.id.tv_option_single_c, "field 'tv_option_single_c'", TextView.class);
    target.tv_option_single_d = Utils.findRequiredViewAsType(source, R.id.tv_option_single_d, "field 'tv_option_single_d'", TextView.class);
    target.iv_right_single_a = Utils.findRequiredViewAsType(source, R.id.iv_right_single_a, "field 'iv_right_single_a'", ImageView.class);
    target.iv_right_single_b = Utils.findRequiredViewAsType(source, R.id.iv_right_single_b, "field 'iv_right_single_b'", ImageView.class);
    target.iv_right_single_c = Utils.findRequiredViewAsType(source, R.id.iv_right_single_c, "field 'iv_right_single_c'", ImageView.class);
    target.iv_right_single_d = Utils.findRequiredViewAsType(source, R.id.iv_right_single_d, "field 'iv_right_single_d'", ImageView.class);
    target.tv_option_content_single_a = Utils.findRequiredViewAsType(source, R.id.tv_option_content_single_a, "field 'tv_option_content_single_a'", TextView.class);
    target.ll_s_a = Utils.findRequiredViewAsType(source, R.id.ll_s_a, "field 'll_s_a'", LinearLayout.class);
    target.tv_option_content_single_b = Utils.findRequiredViewAsType(source, R.id.tv_option_content_single_b, "field 'tv_option_content_single_b'", TextView.class);
    target.ll_s_b = Utils.findRequiredViewAsType(source, R.id.ll_s_b, "field 'll_s_b'", LinearLayout.class);
    target.tv_option_content_single_c = Utils.findRequiredViewAsType(source, R.id.tv_option_content_single_c, "field 'tv_option_content_single_c'", TextView.class);
    target.ll_s_c = Utils.findRequiredViewAsType(source, R.id.ll_s_c, "field 'll_s_c'", LinearLayout.class);
    target.tv_option_content_single_d = Utils.findRequiredViewAsType(source, R.id.tv_option_content_single_d, "field 'tv_option_content_single_d'", TextView.class);
    // Each assignment is independent of the others, so the interleaving of single and multiple
    // fields does not matter. Only the id and type of each lookup must agree with the layout.
    target.tv_option_content_multiple_f = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_f, "field 'tv_option_content_multiple_f'", TextView.class);
    target.ll_s_d = Utils.findRequiredViewAsType(source, R.id.ll_s_d, "field 'll_s_d'", LinearLayout.class);
    // ll_s_e and ll_s_f are looked up like the others, so the layout must still provide both ids.
    target.ll_s_e = Utils.findRequiredViewAsType(source, R.id.ll_s_e, "field 'll_s_e'", LinearLayout.class);
    target.ll_s_f = Utils.findRequiredViewAsType(source, R.id.ll_s_f, "field 'll_s_f'", LinearLayout.class);
    target.iv_right_multiple_f = Utils.findRequiredViewAsType(source, R.id.iv_right_multiple_f, "field 'iv_right_multiple_f'", ImageView.class);
    // Multiple-choice rows have six letters, a to f, and follow the same letter, tick, content and
    // container pattern.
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
    target.tv_option_content_multiple_a = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_a, "field 'tv_option_content_multiple_a'", TextView.class);
    target.ll_m_a = Utils.findRequiredViewAsType(source, R.id.ll_m_a, "field 'll_m_a'", LinearLayout.class);
    target.ll_m_b = Utils.findRequiredViewAsType(source, R.id.ll_m_b, "field 'll_m_b'", LinearLayout.class);
    target.ll_m_c = Utils.findRequiredViewAsType(source, R.id.ll_m_c, "field 'll_m_c'", LinearLayout.class);
    target.ll_m_d = Utils.findRequiredViewAsType(source, R.id.ll_m_d, "field 'll_m_d'", LinearLayout.class);
    target.ll_m_e = Utils.findRequiredViewAsType(source, R.id.ll_m_e, "field 'll_m_e'", LinearLayout.class);
    target.ll_m_f = Utils.findRequiredViewAsType(source, R.id.ll_m_f, "field 'll_m_f'", LinearLayout.class);
    target.tv_option_multiple_f = Utils.findRequiredViewAsType(source, R.id.tv_option_multiple_f, "field 'tv_option_multiple_f'", TextView.class);
    target.tv_option_content_multiple_b = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_b, "field 'tv_option_content_multiple_b'", TextView.class);
    target.tv_option_content_multiple_c = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_c, "field 'tv_option_content_multiple_c'", TextView.class);
    target.tv_option_content_multiple_d = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_d, "field 'tv_option_content_multiple_d'", TextView.class);
    target.tv_option_content_multiple_e = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_e, "field 'tv_option_content_multiple_e'", TextView.class);
  }

  /**
   * Clears every view reference assigned in the constructor, so the holder no longer keeps the
   * item views reachable through these fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the clearing below can still reach the
    // holder.
    ChapterQuestionAdapter.ChapterAnswerHolder target = this.target;
    // A second call finds target null and fails here, so unbind may be called at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that the binding drops its own reference to the holder as well.
    this.target = null;

    // Each field set in the constructor is reset here. Adding a binding above needs a matching
    // line in this list.
    target.tvDry = null;
    target.tv_subject_type = null;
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
    target.tvView = null;
    target.llView = null;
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
    target.tv_option_content_multiple_f = null;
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
    target.tv_option_content_multiple_a = null;
    target.ll_m_a = null;
    target.ll_m_b = null;
    target.ll_m_c = null;
    target.ll_m_d = null;
    target.ll_m_e = null;
    target.ll_m_f = null;
    target.tv_option_multiple_f = null;
    target.tv_option_content_multiple_b = null;
    target.tv_option_content_multiple_c = null;
    target.tv_option_content_multiple_d = null;
    target.tv_option_content_multiple_e = null;
  }
}
