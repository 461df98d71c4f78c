/*
 * Binds the views of a CaseSubjectHolder row to its fields and later releases them, using the
 * ButterKnife Unbinder contract. The constructor looks up each view by resource ID in the inflated
 * row and stores it on the holder. unbind() reverses that by nulling every field it set. The two
 * calls are meant to run once each, in that order: binding happens when the holder is built, and
 * unbinding happens at most once afterward.
 */
package com.ralrovio.business.answer.example;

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
 * ButterKnife.bind finds this class by its name, which is the holder's binary class name plus
 * "_ViewBinding". Renaming either class breaks that lookup.
 */
public class CaseSubjectAdapter$CaseSubjectHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled in. It stays non-null between construction and the
   * first unbind(), and it doubles as the "still bound" flag.
   */
  private CaseSubjectAdapter.CaseSubjectHolder target;

  /**
   * Must run on the UI thread, because it reads views from the row's hierarchy. The source view
   * must be the inflated item layout that contains every ID below.
   */
  @UiThread
  public CaseSubjectAdapter$CaseSubjectHolder_ViewBinding(CaseSubjectAdapter.CaseSubjectHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from source or the view is not of the
    // requested class. The quoted field text only appears in that exception's message, so a layout
    // change fails loudly here instead of leaving a null field.
    target.tvDry = Utils.findRequiredViewAsType(source, R.id.tv_dry, "field 'tvDry'", TextWrapView.class);
    // From here on, each lookup must match the holder field's declared type exactly. The layout's
    // view at each ID must be that class or a subclass, or the cast check fails.
    target.ll_options_multiple = Utils.findRequiredViewAsType(source, R.id.ll_options_multiple, "field 'll_options_multiple'", LinearLayout.class);
    target.tvAnswerTrue = Utils.findRequiredViewAsType(source, R.id.tv_answer_true, "field 'tvAnswerTrue'", TextView.class);
    target.tvAnswerYour = Utils.findRequiredViewAsType(source, R.id.tv_answer_your, "field 'tvAnswerYour'", TextView.class);
    target.tvAnswerRate = Utils.findRequiredViewAsType(source, R.id.tv_answer_rate, "field 'tvAnswerRate'", TextView.class);
    target.tvResolve = Utils.findRequiredViewAsType(source, R.id.tv_resolve, "field 'tvResolve'", TextWrapView.class);
    target.tvNoteContent = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tvNoteContent'", TextView.class);
    target.tvAddNote = Utils.findRequiredViewAsType(source, R.id.tv_add_note, "field 'tvAddNote'", TextView.class);
    target.ll_true = Utils.findRequiredViewAsType(source, R.id.ll_true, "field 'll_true'", LinearLayout.class);
    target.ll_resolve = Utils.findRequiredViewAsType(source, R.id.ll_resolve, "field 'll_resolve'", LinearLayout.class);
    target.ll_note = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'll_note'", LinearLayout.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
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
    target.tv_option_content_multiple_b = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_b, "field 'tv_option_content_multiple_b'", TextView.class);
    target.ll_m_b = Utils.findRequiredViewAsType(source, R.id.ll_m_b, "field 'll_m_b'", LinearLayout.class);
    target.tv_option_content_multiple_c = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_c, "field 'tv_option_content_multiple_c'", TextView.class);
    target.ll_m_c = Utils.findRequiredViewAsType(source, R.id.ll_m_c, "field 'll_m_c'", LinearLayout.class);
    target.tv_option_content_multiple_d = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_d, "field 'tv_option_content_multiple_d'", TextView.class);
    target.ll_m_d = Utils.findRequiredViewAsType(source, R.id.ll_m_d, "field 'll_m_d'", LinearLayout.class);
    target.tv_option_content_multiple_e = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_e, "field 'tv_option_content_multiple_e'", TextView.class);
    target.ll_m_e = Utils.findRequiredViewAsType(source, R.id.ll_m_e, "field 'll_m_e'", LinearLayout.class);
    // rl_my is requested as a LinearLayout despite its prefix, so the layout element with that ID
    // must really be a LinearLayout.
    target.rl_my = Utils.findRequiredViewAsType(source, R.id.rl_my, "field 'rl_my'", LinearLayout.class);
    target.tv_myAnswer = Utils.findRequiredViewAsType(source, R.id.tv_myAnswer, "field 'tv_myAnswer'", TextView.class);
    target.tv_editAnswer = Utils.findRequiredViewAsType(source, R.id.tv_editAnswer, "field 'tv_editAnswer'", TextView.class);
    // view_line_answer is fetched as a TextView, so the layout must declare a TextView (or
    // subclass) under that ID.
    target.view_line_answer = Utils.findRequiredViewAsType(source, R.id.view_line_answer, "field 'view_line_answer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseSubjectAdapter.CaseSubjectHolder target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The flag is cleared before the fields are nulled. If a later step failed, a retry would
    // still be rejected instead of running half-way again.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views. Any holder code that
    // runs after unbind will hit null views, so holder code must not touch them after this point.
    target.tvDry = null;
    target.ll_options_multiple = null;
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
    target.tv_option_content_multiple_b = null;
    target.ll_m_b = null;
    target.tv_option_content_multiple_c = null;
    target.ll_m_c = null;
    target.tv_option_content_multiple_d = null;
    target.ll_m_d = null;
    target.tv_option_content_multiple_e = null;
    target.ll_m_e = null;
    target.rl_my = null;
    target.tv_myAnswer = null;
    target.tv_editAnswer = null;
    target.view_line_answer = null;
  }
}
