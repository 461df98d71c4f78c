/*
 * Wires each view field of a CaseSubjectAdapter.CaseSubjectHolder to its view inside one inflated
 * row, and later releases those references. The constructor looks up every id under the row's root
 * view with ButterKnife's Utils.findRequiredViewAsType and writes the typed result straight into
 * the holder's package-visible fields. unbind sets the same fields back to null and drops its own
 * target reference. The two methods must stay in step: a field added to the holder needs a lookup
 * here and a matching null assignment below, and unbind may run only once per binding.
 */
package com.ralrovio.business.answer.example.formal.adapter;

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
 * Implements ButterKnife's Unbinder, so the object made by ButterKnife.bind for a holder is the
 * one whose unbind releases that holder's views.
 */
public class CaseSubjectAdapter$CaseSubjectHolder_ViewBinding
implements Unbinder {
    /**
     * The holder the fields were written into; it is non-null from construction until the first
     * unbind, and unbind uses it as the marker of whether bindings are still live.
     */
    private CaseSubjectAdapter.CaseSubjectHolder target;

    /**
     * Runs once per holder, from ButterKnife.bind in the CaseSubjectHolder constructor, with view
     * being the row's root. Each lookup throws IllegalStateException if the id is missing under
     * that root or the view found is not of the requested class. So the row layout must hold all
     * of these ids with matching types, and the quoted field text only feeds that exception's
     * message.
     */
    public CaseSubjectAdapter$CaseSubjectHolder_ViewBinding(CaseSubjectAdapter.CaseSubjectHolder caseSubjectHolder, View view) {
        this.target = caseSubjectHolder;
        caseSubjectHolder.tv_tiwen = Utils.findRequiredViewAsType(view, R.id.tv_tiwen, "field 'tv_tiwen'", TextView.class);
        caseSubjectHolder.rv_tiwen = Utils.findRequiredViewAsType(view, R.id.rv_tiwen, "field 'rv_tiwen'", RecyclerView.class);
        caseSubjectHolder.tv_quanbu_tiwen = Utils.findRequiredViewAsType(view, R.id.tv_quanbu_tiwen, "field 'tv_quanbu_tiwen'", TextView.class);
        caseSubjectHolder.layout_comment = Utils.findRequiredViewAsType(view, R.id.layout_comment, "field 'layout_comment'", LinearLayout.class);
        caseSubjectHolder.ll_question = Utils.findRequiredViewAsType(view, R.id.ll_question, "field 'll_question'", LinearLayout.class);
        caseSubjectHolder.tvDry = Utils.findRequiredViewAsType(view, R.id.tv_dry, "field 'tvDry'", TextView.class);
        caseSubjectHolder.ll_options_multiple = Utils.findRequiredViewAsType(view, R.id.ll_options_multiple, "field 'll_options_multiple'", LinearLayout.class);
        caseSubjectHolder.tvAnswerTrue = Utils.findRequiredViewAsType(view, R.id.tv_answer_true, "field 'tvAnswerTrue'", TextView.class);
        caseSubjectHolder.tvAnswerYour = Utils.findRequiredViewAsType(view, R.id.tv_answer_your, "field 'tvAnswerYour'", TextView.class);
        caseSubjectHolder.tvAnswerRate = Utils.findRequiredViewAsType(view, R.id.tv_answer_rate, "field 'tvAnswerRate'", TextView.class);
        // tv_resolve, and later the five option content ids, are looked up as TextWrapView because
        // the holder declares those fields with that type; the adapter relies on its
        // removeAllViews and multi-argument setText.
        caseSubjectHolder.tvResolve = Utils.findRequiredViewAsType(view, R.id.tv_resolve, "field 'tvResolve'", TextWrapView.class);
        caseSubjectHolder.tvNoteContent = Utils.findRequiredViewAsType(view, R.id.tv_note_content, "field 'tvNoteContent'", TextView.class);
        caseSubjectHolder.tvAddNote = Utils.findRequiredViewAsType(view, R.id.tv_add_note, "field 'tvAddNote'", TextView.class);
        caseSubjectHolder.ll_true = Utils.findRequiredViewAsType(view, R.id.ll_true, "field 'll_true'", LinearLayout.class);
        caseSubjectHolder.ll_resolve = Utils.findRequiredViewAsType(view, R.id.ll_resolve, "field 'll_resolve'", LinearLayout.class);
        caseSubjectHolder.ll_note = Utils.findRequiredViewAsType(view, R.id.ll_note, "field 'll_note'", LinearLayout.class);
        caseSubjectHolder.tvView = Utils.findRequiredViewAsType(view, R.id.tv_view, "field 'tvView'", TextView.class);
        caseSubjectHolder.llView = Utils.findRequiredViewAsType(view, R.id.ll_view, "field 'llView'", LinearLayout.class);
        caseSubjectHolder.tv_option_multiple_a = Utils.findRequiredViewAsType(view, R.id.tv_option_multiple_a, "field 'tv_option_multiple_a'", TextView.class);
        caseSubjectHolder.tv_option_multiple_b = Utils.findRequiredViewAsType(view, R.id.tv_option_multiple_b, "field 'tv_option_multiple_b'", TextView.class);
        caseSubjectHolder.tv_option_multiple_c = Utils.findRequiredViewAsType(view, R.id.tv_option_multiple_c, "field 'tv_option_multiple_c'", TextView.class);
        caseSubjectHolder.tv_option_multiple_d = Utils.findRequiredViewAsType(view, R.id.tv_option_multiple_d, "field 'tv_option_multiple_d'", TextView.class);
        caseSubjectHolder.tv_option_multiple_e = Utils.findRequiredViewAsType(view, R.id.tv_option_multiple_e, "field 'tv_option_multiple_e'", TextView.class);
        caseSubjectHolder.iv_right_multiple_a = Utils.findRequiredViewAsType(view, R.id.iv_right_multiple_a, "field 'iv_right_multiple_a'", ImageView.class);
        caseSubjectHolder.iv_right_multiple_b = Utils.findRequiredViewAsType(view, R.id.iv_right_multiple_b, "field 'iv_right_multiple_b'", ImageView.class);
        caseSubjectHolder.iv_right_multiple_c = Utils.findRequiredViewAsType(view, R.id.iv_right_multiple_c, "field 'iv_right_multiple_c'", ImageView.class);
        caseSubjectHolder.iv_right_multiple_d = Utils.findRequiredViewAsType(view, R.id.iv_right_multiple_d, "field 'iv_right_multiple_d'", ImageView.class);
        caseSubjectHolder.iv_right_multiple_e = Utils.findRequiredViewAsType(view, R.id.iv_right_multiple_e, "field 'iv_right_multiple_e'", ImageView.class);
        caseSubjectHolder.tv_option_content_multiple_a = Utils.findRequiredViewAsType(view, R.id.tv_option_content_multiple_a, "field 'tv_option_content_multiple_a'", TextWrapView.class);
        caseSubjectHolder.ll_m_a = Utils.findRequiredViewAsType(view, R.id.ll_m_a, "field 'll_m_a'", LinearLayout.class);
        caseSubjectHolder.tv_option_content_multiple_b = Utils.findRequiredViewAsType(view, R.id.tv_option_content_multiple_b, "field 'tv_option_content_multiple_b'", TextWrapView.class);
        caseSubjectHolder.ll_m_b = Utils.findRequiredViewAsType(view, R.id.ll_m_b, "field 'll_m_b'", LinearLayout.class);
        caseSubjectHolder.tv_option_content_multiple_c = Utils.findRequiredViewAsType(view, R.id.tv_option_content_multiple_c, "field 'tv_option_content_multiple_c'", TextWrapView.class);
        caseSubjectHolder.ll_m_c = Utils.findRequiredViewAsType(view, R.id.ll_m_c, "field 'll_m_c'", LinearLayout.class);
        caseSubjectHolder.tv_option_content_multiple_d = Utils.findRequiredViewAsType(view, R.id.tv_option_content_multiple_d, "field 'tv_option_content_multiple_d'", TextWrapView.class);
        caseSubjectHolder.ll_m_d = Utils.findRequiredViewAsType(view, R.id.ll_m_d, "field 'll_m_d'", LinearLayout.class);
        caseSubjectHolder.tv_option_content_multiple_e = Utils.findRequiredViewAsType(view, R.id.tv_option_content_multiple_e, "field 'tv_option_content_multiple_e'", TextWrapView.class);
        caseSubjectHolder.ll_m_e = Utils.findRequiredViewAsType(view, R.id.ll_m_e, "field 'll_m_e'", LinearLayout.class);
        // rl_my is requested as a LinearLayout, so the layout element with that id must be a
        // LinearLayout or a subclass of it, or binding fails here.
        caseSubjectHolder.rl_my = Utils.findRequiredViewAsType(view, R.id.rl_my, "field 'rl_my'", LinearLayout.class);
        caseSubjectHolder.tv_myAnswer = Utils.findRequiredViewAsType(view, R.id.tv_myAnswer, "field 'tv_myAnswer'", TextView.class);
        caseSubjectHolder.tv_editAnswer = Utils.findRequiredViewAsType(view, R.id.tv_editAnswer, "field 'tv_editAnswer'", TextView.class);
        // view_line_answer is requested as a TextView; the adapter only toggles its visibility,
        // but the lookup still enforces that class.
        caseSubjectHolder.view_line_answer = Utils.findRequiredViewAsType(view, R.id.view_line_answer, "field 'view_line_answer'", TextView.class);
    }

    /**
     * Clears every reference the constructor wrote, so the holder no longer keeps the row's views
     * reachable through these fields. Each field assigned in the constructor needs its matching
     * null here, or that view stays referenced after unbinding.
     */
    @Override
    public void unbind() {
        CaseSubjectAdapter.CaseSubjectHolder caseSubjectHolder = this.target;
        if (caseSubjectHolder != null) {
            // Nulling target before the field loop makes any later call fall through to the throw
            // below instead of clearing a second time.
            this.target = null;
            caseSubjectHolder.tv_tiwen = null;
            caseSubjectHolder.rv_tiwen = null;
            caseSubjectHolder.tv_quanbu_tiwen = null;
            caseSubjectHolder.layout_comment = null;
            caseSubjectHolder.ll_question = null;
            caseSubjectHolder.tvDry = null;
            caseSubjectHolder.ll_options_multiple = null;
            caseSubjectHolder.tvAnswerTrue = null;
            caseSubjectHolder.tvAnswerYour = null;
            caseSubjectHolder.tvAnswerRate = null;
            caseSubjectHolder.tvResolve = null;
            caseSubjectHolder.tvNoteContent = null;
            caseSubjectHolder.tvAddNote = null;
            caseSubjectHolder.ll_true = null;
            caseSubjectHolder.ll_resolve = null;
            caseSubjectHolder.ll_note = null;
            caseSubjectHolder.tvView = null;
            caseSubjectHolder.llView = null;
            caseSubjectHolder.tv_option_multiple_a = null;
            caseSubjectHolder.tv_option_multiple_b = null;
            caseSubjectHolder.tv_option_multiple_c = null;
            caseSubjectHolder.tv_option_multiple_d = null;
            caseSubjectHolder.tv_option_multiple_e = null;
            caseSubjectHolder.iv_right_multiple_a = null;
            caseSubjectHolder.iv_right_multiple_b = null;
            caseSubjectHolder.iv_right_multiple_c = null;
            caseSubjectHolder.iv_right_multiple_d = null;
            caseSubjectHolder.iv_right_multiple_e = null;
            caseSubjectHolder.tv_option_content_multiple_a = null;
            caseSubjectHolder.ll_m_a = null;
            caseSubjectHolder.tv_option_content_multiple_b = null;
            caseSubjectHolder.ll_m_b = null;
            caseSubjectHolder.tv_option_content_multiple_c = null;
            caseSubjectHolder.ll_m_c = null;
            caseSubjectHolder.tv_option_content_multiple_d = null;
            caseSubjectHolder.ll_m_d = null;
            caseSubjectHolder.tv_option_content_multiple_e = null;
            caseSubjectHolder.ll_m_e = null;
            caseSubjectHolder.rl_my = null;
            caseSubjectHolder.tv_myAnswer = null;
            caseSubjectHolder.tv_editAnswer = null;
            caseSubjectHolder.view_line_answer = null;
            return;
        }
        // Reached only when target is already null, that is when unbind has been called before on
        // this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
