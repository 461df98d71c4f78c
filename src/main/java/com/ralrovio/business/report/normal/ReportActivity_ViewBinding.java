/*
 * Wires the report screen's views into a ReportActivity and routes their taps to its handler
 * methods. The constructor looks up each view by id under a root view, stores it in the activity's
 * field, and attaches listeners that call back into the activity. unbind reverses this once,
 * clearing those fields and detaching every listener, and fails if called again.
 */
package com.ralrovio.business.report.normal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.widgets.actionbar.NormalActionBar;

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;
    /**
     * These are kept so unbind can detach the click listeners; tv_all has no activity field, so
     * viewTvAll is its only reference here.
     */
    private View viewTvWrongs;
    private View viewTvBlurry;
    private View viewTvGoon;
    private View viewTvAll;

    public ReportActivity_ViewBinding(ReportActivity activity) {
        // Binding against the window's decor view needs the activity's content view already set,
        // or the required lookups below fail.
        this(activity, activity.getWindow().getDecorView());
    }

    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        // The findRequired calls throw if the id is absent under source, and the description
        // string names the field in that error.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.action_bar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'action_bar'", NormalActionBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_wrongs, "field 'tvWrongs' and method 'tv_wrongsOnclick'");
        target.tvWrongs = Utils.castView(view, R.id.tv_wrongs, "field 'tvWrongs'", TextView.class);
        viewTvWrongs = view;
        // The debouncing listener drops a tap that follows too quickly, instead of invoking the
        // handler again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_wrongsOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_blurry, "field 'tvBlurry' and method 'tv_blurryOnclick'");
        target.tvBlurry = Utils.castView(view, R.id.tv_blurry, "field 'tvBlurry'", TextView.class);
        viewTvBlurry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_blurryOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goon, "field 'tvGoon' and method 'tv_goonOnClick'");
        target.tvGoon = Utils.castView(view, R.id.tv_goon, "field 'tvGoon'", TextView.class);
        viewTvGoon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_goonOnClick(v);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_all, "method 'tv_allOnclick'");
        viewTvAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_allOnclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReportActivity target = this.target;
        // A null target marks a finished unbind, so a second call fails here rather than on the
        // null views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rv = null;
        target.action_bar = null;
        target.tvWrongs = null;
        target.tvBlurry = null;
        target.tvGoon = null;
        target.llBottom = null;

        // The listeners are removed before the references are nulled, so the views no longer hold
        // callbacks that reach the activity.
        viewTvWrongs.setOnClickListener(null);
        viewTvWrongs = null;
        viewTvBlurry.setOnClickListener(null);
        viewTvBlurry = null;
        viewTvGoon.setOnClickListener(null);
        viewTvGoon = null;
        viewTvAll.setOnClickListener(null);
        viewTvAll = null;

        this.target = null;
    }
}
