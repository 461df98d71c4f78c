/*
 * Binds each view field of CaseSubjectSimpleHolder to its view inside an inflated item layout, and
 * clears those fields again on unbind. The constructor looks up every id in the source view and
 * assigns the result to the holder field with the same declared type. unbind then sets those same
 * fields back to null. Both methods must stay in step with the holder's @BindView fields: a field
 * added there needs a lookup here and a matching null-out in unbind. The binding is one-shot,
 * because after unbind the target reference is gone and a second unbind throws.
 */
package com.ralrovio.business.answer.example.simple.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.textwrapview.view.TextWrapView;

public class CaseSubjectSimpleAdapter$CaseSubjectSimpleHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is held only until unbind, which sets it to null so this
   * object no longer reaches the holder and the null check can catch a repeat call.
   */
  private CaseSubjectSimpleAdapter.CaseSubjectSimpleHolder target;

  public CaseSubjectSimpleAdapter$CaseSubjectSimpleHolder_ViewBinding(
      CaseSubjectSimpleAdapter.CaseSubjectSimpleHolder target, View source) {
    // Saved before the lookups so that unbind can later reach the same holder.
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted field name only feeds that error message, so a layout mismatch fails here at
    // creation rather than later as a null field.
    target.tvDry = Utils.findRequiredViewAsType(source, R.id.tv_dry, "field 'tvDry'", TextView.class);
    target.ll_options_multiple = Utils.findRequiredViewAsType(source, R.id.ll_options_multiple, "field 'll_options_multiple'", LinearLayout.class);
    target.tvAnswerTrue = Utils.findRequiredViewAsType(source, R.id.tv_answer_true, "field 'tvAnswerTrue'", TextView.class);
    target.tvAnswerYour = Utils.findRequiredViewAsType(source, R.id.tv_answer_your, "field 'tvAnswerYour'", TextView.class);
    target.tvAnswerRate = Utils.findRequiredViewAsType(source, R.id.tv_answer_rate, "field 'tvAnswerRate'", TextView.class);
    target.tvResolve = Utils.findRequiredViewAsType(source, R.id.tv_resolve, "field 'tvResolve'", TextWrapView.class);
    target.ll_true = Utils.findRequiredViewAsType(source, R.id.ll_true, "field 'll_true'", LinearLayout.class);
    target.ll_resolve = Utils.findRequiredViewAsType(source, R.id.ll_resolve, "field 'll_resolve'", LinearLayout.class);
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
    target.tv_option_content_multiple_a = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_a, "field 'tv_option_content_multiple_a'", TextWrapView.class);
    target.ll_m_a = Utils.findRequiredViewAsType(source, R.id.ll_m_a, "field 'll_m_a'", LinearLayout.class);
    target.tv_option_content_multiple_b = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_b, "field 'tv_option_content_multiple_b'", TextWrapView.class);
    target.ll_m_b = Utils.findRequiredViewAsType(source, R.id.ll_m_b, "field 'll_m_b'", LinearLayout.class);
    target.tv_option_content_multiple_c = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_c, "field 'tv_option_content_multiple_c'", TextWrapView.class);
    target.ll_m_c = Utils.findRequiredViewAsType(source, R.id.ll_m_c, "field 'll_m_c'", LinearLayout.class);
    target.tv_option_content_multiple_d = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_d, "field 'tv_option_content_multiple_d'", TextWrapView.class);
    target.ll_m_d = Utils.findRequiredViewAsType(source, R.id.ll_m_d, "field 'll_m_d'", LinearLayout.class);
    target.tv_option_content_multiple_e = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_e, "field 'tv_option_content_multiple_e'", TextWrapView.class);
    target.ll_m_e = Utils.findRequiredViewAsType(source, R.id.ll_m_e, "field 'll_m_e'", LinearLayout.class);
    // The layout must declare rl_my as a LinearLayout and view_line_answer as a TextView, matching
    // the holder's field types. Otherwise the type check in findRequiredViewAsType fails.
    target.rl_my = Utils.findRequiredViewAsType(source, R.id.rl_my, "field 'rl_my'", LinearLayout.class);
    target.tv_myAnswer = Utils.findRequiredViewAsType(source, R.id.tv_myAnswer, "field 'tv_myAnswer'", TextView.class);
    target.tv_editAnswer = Utils.findRequiredViewAsType(source, R.id.tv_editAnswer, "field 'tv_editAnswer'", TextView.class);
    target.view_line_answer = Utils.findRequiredViewAsType(source, R.id.view_line_answer, "field 'view_line_answer'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fields are reset.
    CaseSubjectSimpleAdapter.CaseSubjectSimpleHolder target = this.target;
    // A second unbind finds null here and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the holder outlive its layout without keeping those views
    // reachable. Each field set in the constructor has a matching line here.
    target.tvDry = null;
    target.ll_options_multiple = null;
    target.tvAnswerTrue = null;
    target.tvAnswerYour = null;
    target.tvAnswerRate = null;
    target.tvResolve = null;
    target.ll_true = null;
    target.ll_resolve = null;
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
