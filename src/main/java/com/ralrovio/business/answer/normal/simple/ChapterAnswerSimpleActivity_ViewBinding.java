/*
 * Looks up each view that ChapterAnswerSimpleActivity needs from a layout and stores it in that
 * activity's fields, then clears those fields again on unbind. A constructor runs every lookup at
 * once, in a fixed order, against either the activity's window or a given root view. The first
 * missing or wrongly typed view stops it with an exception. The layout holds a few header views,
 * two matching groups of six answer options lettered a to f (one with single and one with multiple
 * in its ids), and rows for the answers and the resolve text. The only state is the target
 * reference, which lets unbind run just once.
 */
package com.ralrovio.business.answer.normal.simple;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.textwrapview.view.TextWrapView;
import com.ralrovio.widgets.actionbar.NormalActionBar;

public class ChapterAnswerSimpleActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; it stays set until unbind, which nulls it so that a
     * second unbind can be detected.
     */
    private ChapterAnswerSimpleActivity target;

    /**
     * Binds against the decor view of the activity's window, so the content layout must already be
     * set on the window, or the first required lookup fails.
     */
    public ChapterAnswerSimpleActivity_ViewBinding(ChapterAnswerSimpleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Writes straight into the target's fields, so those fields cannot be private in the activity.
     * Every lookup is required: a missing id or a view of another class throws, and the quoted
     * string names the field in the error. Fields bound before a failing lookup keep their values.
     */
    public ChapterAnswerSimpleActivity_ViewBinding(ChapterAnswerSimpleActivity target, View source) {
        this.target = target;

        // The action bar is cast to the project's NormalActionBar, so the layout must declare that
        // class or a subclass for this id; the next five lookups cover the other views that come
        // before the options.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", NormalActionBar.class);
        target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
        target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
        target.iv_doubt = Utils.findRequiredViewAsType(source, R.id.iv_doubt, "field 'iv_doubt'", ImageView.class);
        target.tv_chapter_title = Utils.findRequiredViewAsType(source, R.id.tv_chapter_title, "field 'tv_chapter_title'", TextView.class);
        target.tvDry = Utils.findRequiredViewAsType(source, R.id.tv_dry, "field 'tvDry'", TextView.class);
        // Each single-choice option a to f binds four views in the same order: tv_option_single_x
        // as a TextView, iv_right_single_x as an ImageView, tv_option_content_single_x as a
        // TextWrapView and ll_s_x as a LinearLayout. Adding an option means adding its four
        // lookups here and four matching nulls in unbind.
        target.tv_option_single_a = Utils.findRequiredViewAsType(source, R.id.tv_option_single_a, "field 'tv_option_single_a'", TextView.class);
        target.iv_right_single_a = Utils.findRequiredViewAsType(source, R.id.iv_right_single_a, "field 'iv_right_single_a'", ImageView.class);
        target.tv_option_content_single_a = Utils.findRequiredViewAsType(source, R.id.tv_option_content_single_a, "field 'tv_option_content_single_a'", TextWrapView.class);
        // The container is cast to LinearLayout rather than kept as a plain View, so changing its
        // class in the layout breaks the cast at runtime, not at build time.
        target.ll_s_a = Utils.findRequiredViewAsType(source, R.id.ll_s_a, "field 'll_s_a'", LinearLayout.class);
        target.tv_option_single_b = Utils.findRequiredViewAsType(source, R.id.tv_option_single_b, "field 'tv_option_single_b'", TextView.class);
        target.iv_right_single_b = Utils.findRequiredViewAsType(source, R.id.iv_right_single_b, "field 'iv_right_single_b'", ImageView.class);
        target.tv_option_content_single_b = Utils.findRequiredViewAsType(source, R.id.tv_option_content_single_b, "field 'tv_option_content_single_b'", TextWrapView.class);
        target.ll_s_b = Utils.findRequiredViewAsType(source, R.id.ll_s_b, "field 'll_s_b'", LinearLayout.class);
        target.tv_option_single_c = Utils.findRequiredViewAsType(source, R.id.tv_option_single_c, "field 'tv_option_single_c'", TextView.class);
        target.iv_right_single_c = Utils.findRequiredViewAsType(source, R.id.iv_right_single_c, "field 'iv_right_single_c'", ImageView.class);
        target.tv_option_content_single_c = Utils.findRequiredViewAsType(source, R.id.tv_option_content_single_c, "field 'tv_option_content_single_c'", TextWrapView.class);
        target.ll_s_c = Utils.findRequiredViewAsType(source, R.id.ll_s_c, "field 'll_s_c'", LinearLayout.class);
        target.tv_option_single_d = Utils.findRequiredViewAsType(source, R.id.tv_option_single_d, "field 'tv_option_single_d'", TextView.class);
        target.iv_right_single_d = Utils.findRequiredViewAsType(source, R.id.iv_right_single_d, "field 'iv_right_single_d'", ImageView.class);
        target.tv_option_content_single_d = Utils.findRequiredViewAsType(source, R.id.tv_option_content_single_d, "field 'tv_option_content_single_d'", TextWrapView.class);
        target.ll_s_d = Utils.findRequiredViewAsType(source, R.id.ll_s_d, "field 'll_s_d'", LinearLayout.class);
        target.tv_option_single_e = Utils.findRequiredViewAsType(source, R.id.tv_option_single_e, "field 'tv_option_single_e'", TextView.class);
        target.iv_right_single_e = Utils.findRequiredViewAsType(source, R.id.iv_right_single_e, "field 'iv_right_single_e'", ImageView.class);
        target.tv_option_content_single_e = Utils.findRequiredViewAsType(source, R.id.tv_option_content_single_e, "field 'tv_option_content_single_e'", TextWrapView.class);
        target.ll_s_e = Utils.findRequiredViewAsType(source, R.id.ll_s_e, "field 'll_s_e'", LinearLayout.class);
        target.tv_option_single_f = Utils.findRequiredViewAsType(source, R.id.tv_option_single_f, "field 'tv_option_single_f'", TextView.class);
        target.iv_right_single_f = Utils.findRequiredViewAsType(source, R.id.iv_right_single_f, "field 'iv_right_single_f'", ImageView.class);
        target.tv_option_content_single_f = Utils.findRequiredViewAsType(source, R.id.tv_option_content_single_f, "field 'tv_option_content_single_f'", TextWrapView.class);
        target.ll_s_f = Utils.findRequiredViewAsType(source, R.id.ll_s_f, "field 'll_s_f'", LinearLayout.class);
        // The group container is bound after its six option rows; order does not depend on
        // nesting, because every search starts again from source.
        target.ll_options_single = Utils.findRequiredViewAsType(source, R.id.ll_options_single, "field 'll_options_single'", LinearLayout.class);
        // The multiple-choice group repeats the four-view pattern per option, with ll_m_ as the
        // container prefix, so both groups give the activity the same six letters.
        target.tv_option_multiple_a = Utils.findRequiredViewAsType(source, R.id.tv_option_multiple_a, "field 'tv_option_multiple_a'", TextView.class);
        target.iv_right_multiple_a = Utils.findRequiredViewAsType(source, R.id.iv_right_multiple_a, "field 'iv_right_multiple_a'", ImageView.class);
        target.tv_option_content_multiple_a = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_a, "field 'tv_option_content_multiple_a'", TextWrapView.class);
        target.ll_m_a = Utils.findRequiredViewAsType(source, R.id.ll_m_a, "field 'll_m_a'", LinearLayout.class);
        target.tv_option_multiple_b = Utils.findRequiredViewAsType(source, R.id.tv_option_multiple_b, "field 'tv_option_multiple_b'", TextView.class);
        target.iv_right_multiple_b = Utils.findRequiredViewAsType(source, R.id.iv_right_multiple_b, "field 'iv_right_multiple_b'", ImageView.class);
        target.tv_option_content_multiple_b = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_b, "field 'tv_option_content_multiple_b'", TextWrapView.class);
        target.ll_m_b = Utils.findRequiredViewAsType(source, R.id.ll_m_b, "field 'll_m_b'", LinearLayout.class);
        target.tv_option_multiple_c = Utils.findRequiredViewAsType(source, R.id.tv_option_multiple_c, "field 'tv_option_multiple_c'", TextView.class);
        target.iv_right_multiple_c = Utils.findRequiredViewAsType(source, R.id.iv_right_multiple_c, "field 'iv_right_multiple_c'", ImageView.class);
        target.tv_option_content_multiple_c = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_c, "field 'tv_option_content_multiple_c'", TextWrapView.class);
        target.ll_m_c = Utils.findRequiredViewAsType(source, R.id.ll_m_c, "field 'll_m_c'", LinearLayout.class);
        target.tv_option_multiple_d = Utils.findRequiredViewAsType(source, R.id.tv_option_multiple_d, "field 'tv_option_multiple_d'", TextView.class);
        target.iv_right_multiple_d = Utils.findRequiredViewAsType(source, R.id.iv_right_multiple_d, "field 'iv_right_multiple_d'", ImageView.class);
        target.tv_option_content_multiple_d = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_d, "field 'tv_option_content_multiple_d'", TextWrapView.class);
        target.ll_m_d = Utils.findRequiredViewAsType(source, R.id.ll_m_d, "field 'll_m_d'", LinearLayout.class);
        target.tv_option_multiple_e = Utils.findRequiredViewAsType(source, R.id.tv_option_multiple_e, "field 'tv_option_multiple_e'", TextView.class);
        target.iv_right_multiple_e = Utils.findRequiredViewAsType(source, R.id.iv_right_multiple_e, "field 'iv_right_multiple_e'", ImageView.class);
        target.tv_option_content_multiple_e = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_e, "field 'tv_option_content_multiple_e'", TextWrapView.class);
        target.ll_m_e = Utils.findRequiredViewAsType(source, R.id.ll_m_e, "field 'll_m_e'", LinearLayout.class);
        target.tv_option_multiple_f = Utils.findRequiredViewAsType(source, R.id.tv_option_multiple_f, "field 'tv_option_multiple_f'", TextView.class);
        target.iv_right_multiple_f = Utils.findRequiredViewAsType(source, R.id.iv_right_multiple_f, "field 'iv_right_multiple_f'", ImageView.class);
        target.tv_option_content_multiple_f = Utils.findRequiredViewAsType(source, R.id.tv_option_content_multiple_f, "field 'tv_option_content_multiple_f'", TextWrapView.class);
        target.ll_m_f = Utils.findRequiredViewAsType(source, R.id.ll_m_f, "field 'll_m_f'", LinearLayout.class);
        // Container for the six multiple-choice rows, bound after them in the same way as the
        // single-choice group.
        target.ll_options_multiple = Utils.findRequiredViewAsType(source, R.id.ll_options_multiple, "field 'll_options_multiple'", LinearLayout.class);
        // The remaining views come after both option groups in binding order; all are TextViews or
        // LinearLayouts except tvResolve.
        target.tvAnswerTrue = Utils.findRequiredViewAsType(source, R.id.tv_answer_true, "field 'tvAnswerTrue'", TextView.class);
        target.tvAnswerYour = Utils.findRequiredViewAsType(source, R.id.tv_answer_your, "field 'tvAnswerYour'", TextView.class);
        target.tvAnswerRate = Utils.findRequiredViewAsType(source, R.id.tv_answer_rate, "field 'tvAnswerRate'", TextView.class);
        target.llTrue = Utils.findRequiredViewAsType(source, R.id.ll_true, "field 'llTrue'", LinearLayout.class);
        // tvResolve is the only view outside the option rows that is cast to TextWrapView, so the
        // layout must use that class for tv_resolve.
        target.tvResolve = Utils.findRequiredViewAsType(source, R.id.tv_resolve, "field 'tvResolve'", TextWrapView.class);
        target.ll_resolve = Utils.findRequiredViewAsType(source, R.id.ll_resolve, "field 'll_resolve'", LinearLayout.class);
    }

    /**
     * Clears every binding once; calling it a second time throws IllegalStateException because
     * target is by then null.
     */
    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is reset two
        // lines below.
        ChapterAnswerSimpleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Resetting the reference before clearing the fields means any later unbind sees null and
        // fails at once instead of clearing the same activity twice.
        this.target = null;

        // Fields are nulled in the order they were bound, so the activity no longer refers to the
        // views, and any of its code that reads them after unbind gets null.
        target.actionBar = null;
        target.tv_order = null;
        target.tv_total_num = null;
        target.iv_doubt = null;
        target.tv_chapter_title = null;
        target.tvDry = null;
        target.tv_option_single_a = null;
        target.iv_right_single_a = null;
        target.tv_option_content_single_a = null;
        target.ll_s_a = null;
        target.tv_option_single_b = null;
        target.iv_right_single_b = null;
        target.tv_option_content_single_b = null;
        target.ll_s_b = null;
        target.tv_option_single_c = null;
        target.iv_right_single_c = null;
        target.tv_option_content_single_c = null;
        target.ll_s_c = null;
        target.tv_option_single_d = null;
        target.iv_right_single_d = null;
        target.tv_option_content_single_d = null;
        target.ll_s_d = null;
        target.tv_option_single_e = null;
        target.iv_right_single_e = null;
        target.tv_option_content_single_e = null;
        target.ll_s_e = null;
        target.tv_option_single_f = null;
        target.iv_right_single_f = null;
        target.tv_option_content_single_f = null;
        target.ll_s_f = null;
        // The single-choice container is cleared after its six rows, matching the binding order.
        target.ll_options_single = null;
        target.tv_option_multiple_a = null;
        target.iv_right_multiple_a = null;
        target.tv_option_content_multiple_a = null;
        target.ll_m_a = null;
        target.tv_option_multiple_b = null;
        target.iv_right_multiple_b = null;
        target.tv_option_content_multiple_b = null;
        target.ll_m_b = null;
        target.tv_option_multiple_c = null;
        target.iv_right_multiple_c = null;
        target.tv_option_content_multiple_c = null;
        target.ll_m_c = null;
        target.tv_option_multiple_d = null;
        target.iv_right_multiple_d = null;
        target.tv_option_content_multiple_d = null;
        target.ll_m_d = null;
        target.tv_option_multiple_e = null;
        target.iv_right_multiple_e = null;
        target.tv_option_content_multiple_e = null;
        target.ll_m_e = null;
        target.tv_option_multiple_f = null;
        target.iv_right_multiple_f = null;
        target.tv_option_content_multiple_f = null;
        target.ll_m_f = null;
        // The multiple-choice container is cleared after its six rows, the same as the
        // single-choice one.
        target.ll_options_multiple = null;
        target.tvAnswerTrue = null;
        target.tvAnswerYour = null;
        target.tvAnswerRate = null;
        target.llTrue = null;
        target.tvResolve = null;
        // Last field cleared; target was the only other reference this class held, so after this
        // it keeps none.
        target.ll_resolve = null;
    }
}
