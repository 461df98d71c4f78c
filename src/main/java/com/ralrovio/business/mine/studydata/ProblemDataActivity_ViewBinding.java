/*
 * Binds ProblemDataActivity's title bar, divider and RecyclerView to its fields, and sends
 * back-button taps to the activity's onClick. Lookups start from the decor view unless a root is
 * passed, and a missing id or a mismatched class throws with the quoted field name in the message.
 * unbind must follow once to clear the fields and detach the listener.
 */
package com.ralrovio.business.mine.studydata;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class ProblemDataActivity_ViewBinding implements Unbinder {
    private ProblemDataActivity target;

    /**
     * Holds the back button only so its listener can be removed later.
     */
    private View view7f090216;

    public ProblemDataActivity_ViewBinding(ProblemDataActivity target) {
        // Needs setContentView to have run first, since the lookups search the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ProblemDataActivity_ViewBinding(final ProblemDataActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlCustomizeBar = Utils.findRequiredViewAsType(source, R.id.rl_customizeBar, "field 'rlCustomizeBar'", RelativeLayout.class);
        // viewLine is looked up without a type check, so any View class satisfies it.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f090216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProblemDataActivity target = this.target;
        // Throws on a repeated unbind rather than ignoring it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlCustomizeBar = null;
        target.viewLine = null;
        target.rv = null;

        // Detaching the listener ends the captured reference to the activity.
        view7f090216.setOnClickListener(null);
        view7f090216 = null;
    }
}
