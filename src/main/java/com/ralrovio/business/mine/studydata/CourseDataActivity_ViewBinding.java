/*
 * Binds CourseDataActivity's title bar, divider, tab layout and view pager to its fields, and
 * sends back-button taps to the activity's onClick. Each lookup is a required one, so a missing id
 * or a view of the wrong class throws, and the quoted field name appears in the error. Binding
 * happens once in the constructor; unbind then clears both the fields and the listener, and may
 * run only once.
 */
package com.ralrovio.business.mine.studydata;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.widgets.SlidingTabLayout2;

public class CourseDataActivity_ViewBinding implements Unbinder {
    private CourseDataActivity target;

    /**
     * Held so unbind can detach the listener from the back button, which has no field on the
     * activity.
     */
    private View view7f090216;

    public CourseDataActivity_ViewBinding(CourseDataActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public CourseDataActivity_ViewBinding(final CourseDataActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlCustomizeBar = Utils.findRequiredViewAsType(source, R.id.rl_customizeBar, "field 'rlCustomizeBar'", RelativeLayout.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout2.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f090216 = view;
        // The debouncing listener filters out rapid repeated taps before onClick is reached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CourseDataActivity target = this.target;
        // A second unbind throws instead of doing nothing, because target was cleared by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlCustomizeBar = null;
        target.viewLine = null;
        target.tablayout = null;
        target.vp = null;

        // Removing the listener stops the back button from keeping a reference to the activity
        // after unbinding.
        view7f090216.setOnClickListener(null);
        view7f090216 = null;
    }
}
