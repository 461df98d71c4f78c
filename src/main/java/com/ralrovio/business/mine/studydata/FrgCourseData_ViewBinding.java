/*
 * Binds FrgCourseData's text views, arrow image and RecyclerView to its fields, and sends taps on
 * the ll_zk_sq view to the fragment's onClick. There is no one-argument constructor, so the caller
 * must pass the inflated root view that contains every id. Each lookup throws if the id is missing
 * or the class does not match, and unbind clears the fields and listener exactly once.
 */
package com.ralrovio.business.mine.studydata;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class FrgCourseData_ViewBinding implements Unbinder {
    private FrgCourseData target;

    /**
     * Only this reference keeps the tappable view; the fragment gets no field for it.
     */
    private View view7f090333;

    public FrgCourseData_ViewBinding(final FrgCourseData target, View source) {
        this.target = target;

        View view;
        target.tv_zong = Utils.findRequiredViewAsType(source, R.id.tv_zong, "field 'tv_zong'", TextView.class);
        target.tv_yi_bo = Utils.findRequiredViewAsType(source, R.id.tv_yi_bo, "field 'tv_yi_bo'", TextView.class);
        target.tv_wan_bo_lv = Utils.findRequiredViewAsType(source, R.id.tv_wan_bo_lv, "field 'tv_wan_bo_lv'", TextView.class);
        target.tv_zk_sq = Utils.findRequiredViewAsType(source, R.id.tv_zk_sq, "field 'tv_zk_sq'", TextView.class);
        target.iv_jian_tou = Utils.findRequiredViewAsType(source, R.id.iv_jian_tou, "field 'iv_jian_tou'", ImageView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // The description string is used only in the error message when the view is absent.
        view = Utils.findRequiredView(source, R.id.ll_zk_sq, "method 'onClick'");
        view7f090333 = view;
        // The listener captures target directly, so it must be removed in unbind to drop that
        // reference.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FrgCourseData target = this.target;
        // Guards against a second unbind, which would otherwise clear an already-cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_zong = null;
        target.tv_yi_bo = null;
        target.tv_wan_bo_lv = null;
        target.tv_zk_sq = null;
        target.iv_jian_tou = null;
        target.rv = null;

        // Nulling the stored view after removing its listener lets the view be released along with
        // the fragment.
        view7f090333.setOnClickListener(null);
        view7f090333 = null;
    }
}
