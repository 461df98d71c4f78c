/*
 * Attaches click handling to seven views of the fragment's layout and removes it again. The
 * constructor looks up each id in the inflated source, keeps the view in its own field and sets a
 * debouncing listener that calls the matching method on the target; no fragment fields are
 * assigned. unbind clears the target, then removes and drops every listener, and a second call
 * throws.
 */
package com.ralrovio.business.bank.zhnl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class ZHNLFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind so a repeated unbind is detected.
     */
    private ZHNLFragment target;

    private View view7f0800f1;
    private View view7f0800cf;
    private View view7f0800da;
    private View view7f0800cd;
    private View view7f080066;
    private View view7f080067;
    private View view7f0800df;

    @UiThread
    public ZHNLFragment_ViewBinding(final ZHNLFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from source; the quoted text names the handler for that error
        // message.
        view = Utils.findRequiredView(source, R.id.ll_wrongs, "method 'll_wrongsClick'");
        view7f0800f1 = view;
        // The debouncing listener drops taps that arrive before the current click has been
        // handled, so one rapid double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_wrongsClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collections, "method 'll_collectionsClick'");
        view7f0800cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_collectionsClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_notes, "method 'll_notesClick'");
        view7f0800da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_notesClick(p0);
            }
        });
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
        ZHNLFragment target = this.target;
        // Fails fast on a repeat call, which the fragment prevents by clearing its unbinder after
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listeners removes their references to the fragment so it can be released
        // once its view is gone.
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
