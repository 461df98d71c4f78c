/*
 * Connects the fragment's views to its fields and click methods, and later undoes that. The
 * constructor finds each of seven views in the inflated source, assigns the three LinearLayout
 * fields on the fragment, keeps every view in its own field and attaches a debouncing listener
 * that forwards the click to the matching handler on the target. unbind clears the fragment fields
 * and every listener, then drops the references so views and fragment can be released; it works
 * only once.
 */
package com.ralrovio.business.bank.jssw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class JSSWFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private JSSWFragment target;

    private View view7f0800f1;
    private View view7f0800cf;
    private View view7f0800da;
    private View view7f0800cd;
    private View view7f080066;
    private View view7f080067;
    private View view7f0800df;

    @UiThread
    public JSSWFragment_ViewBinding(final JSSWFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the quoted text names the
        // field and method for that error message.
        view = Utils.findRequiredView(source, R.id.ll_wrongs, "field 'llWrongs' and method 'll_wrongsClick'");
        // castView checks the found view is a LinearLayout before it is stored, and fails with a
        // similar message otherwise.
        target.llWrongs = Utils.castView(view, R.id.ll_wrongs, "field 'llWrongs'", LinearLayout.class);
        // Each view is kept so unbind can remove its listener.
        view7f0800f1 = view;
        // DebouncingOnClickListener ignores extra taps that arrive before the current click has
        // been handled, so a quick double tap starts one activity rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_wrongsClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collections, "field 'llCollections' and method 'll_collectionsClick'");
        target.llCollections = Utils.castView(view, R.id.ll_collections, "field 'llCollections'", LinearLayout.class);
        view7f0800cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_collectionsClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_notes, "field 'llNotes' and method 'll_notesClick'");
        target.llNotes = Utils.castView(view, R.id.ll_notes, "field 'llNotes'", LinearLayout.class);
        view7f0800da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_notesClick(p0);
            }
        });
        // The remaining ids bind only a handler method, so no fragment field is assigned and the
        // message names the method alone.
        view = Utils.findRequiredView(source, R.id.ll_chapter, "method 'll_chapterClick'");
        view7f0800cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_chapterClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exam_model, "method 'exam_modelOnclick'");
        view7f080066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exam_modelOnclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exam_true, "method 'exam_trueOnclick'");
        view7f080067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exam_trueOnclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_random, "method 'll_randomOnclick'");
        view7f0800df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_randomOnclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JSSWFragment target = this.target;
        // Fails fast on a repeat call; the fragment avoids one by nulling its unbinder after the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llWrongs = null;
        target.llCollections = null;
        target.llNotes = null;

        // Removing listeners drops the anonymous classes' references to the fragment.
        view7f0800f1.setOnClickListener(null);
        view7f0800f1 = null;
        view7f0800cf.setOnClickListener(null);
        view7f0800cf = null;
        view7f0800da.setOnClickListener(null);
        view7f0800da = null;
        view7f0800cd.setOnClickListener(null);
        view7f0800cd = null;
        view7f080066.setOnClickListener(null);
        view7f080066 = null;
        view7f080067.setOnClickListener(null);
        view7f080067 = null;
        view7f0800df.setOnClickListener(null);
        view7f0800df = null;
    }
}
