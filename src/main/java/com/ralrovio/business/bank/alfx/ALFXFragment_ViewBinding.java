/*
 * Connects ALFXFragment's views to its field and click methods, and later undoes that. The
 * constructor looks up each id in the inflated view and sets ll_random. It also attaches a
 * debouncing listener that forwards to the matching fragment method. Each view with a listener is
 * kept in a field so that unbind can detach it. unbind may run only once per binding.
 */
package com.ralrovio.business.bank.alfx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class ALFXFragment_ViewBinding implements Unbinder {
    private ALFXFragment target;

    private View view2131230961;
    private View view2131230927;
    private View view2131230938;
    private View view2131230925;
    private View view2131230822;
    private View view2131230823;

    @UiThread
    public ALFXFragment_ViewBinding(final ALFXFragment target, View source) {
        this.target = target;

        View view;
        // Both lookups throw IllegalStateException naming the given field or method when the id is
        // missing from the layout; the typed lookup also throws when the view is not a
        // LinearLayout.
        target.ll_random = Utils.findRequiredViewAsType(source, R.id.ll_random, "field 'll_random'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_wrongs, "method 'll_wrongsClick'");
        view2131230961 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one is
        // re-enabled on the main thread, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ll_wrongsClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collections, "method 'll_collectionsClick'");
        view2131230927 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ll_collectionsClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_notes, "method 'll_notesClick'");
        view2131230938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ll_notesClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_chapter, "method 'll_chapterClick'");
        view2131230925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ll_chapterClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.exam_model, "method 'exam_modelOnclick'");
        view2131230822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.exam_modelOnclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.exam_true, "method 'exam_trueOnclick'");
        view2131230823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.exam_trueOnclick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ALFXFragment target = this.target;
        // A second call fails here, so the owner must drop its reference after unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling ll_random and the listeners lets the fragment and its old view be collected
        // after the view is destroyed.
        target.ll_random = null;

        // Each stored view loses its listener, which held the fragment through the captured
        // target.
        view2131230961.setOnClickListener(null);
        view2131230961 = null;
        view2131230927.setOnClickListener(null);
        view2131230927 = null;
        view2131230938.setOnClickListener(null);
        view2131230938 = null;
        view2131230925.setOnClickListener(null);
        view2131230925 = null;
        view2131230822.setOnClickListener(null);
        view2131230822 = null;
        view2131230823.setOnClickListener(null);
        view2131230823 = null;
    }
}
