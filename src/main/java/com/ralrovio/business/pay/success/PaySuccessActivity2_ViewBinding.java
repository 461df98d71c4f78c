/*
 * Connects a payment-result screen to its layout: the constructor looks up four text views into
 * fields of the activity and attaches click handlers to three other views, and unbind undoes both.
 * The click views are kept in this object only so unbind can detach their listeners. All three
 * clicks go to one activity method, which receives the clicked view.
 */
package com.ralrovio.business.pay.success;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class PaySuccessActivity2_ViewBinding implements Unbinder {
    private PaySuccessActivity2 target;

    private View tvBackView;
    private View tvXueXiView;
    private View tvDingDanView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set, or the required lookups below throw.
     */
    public PaySuccessActivity2_ViewBinding(PaySuccessActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaySuccessActivity2_ViewBinding(final PaySuccessActivity2 target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a TextView; the quoted
        // description goes into that error message.
        target.tvJiaGe = Utils.findRequiredViewAsType(source, R.id.tv_jia_ge, "field 'tvJiaGe'", TextView.class);
        target.tvBianHao = Utils.findRequiredViewAsType(source, R.id.tv_bian_hao, "field 'tvBianHao'", TextView.class);
        target.tvShiJian = Utils.findRequiredViewAsType(source, R.id.tv_shi_jian, "field 'tvShiJian'", TextView.class);
        target.tvFangShi = Utils.findRequiredViewAsType(source, R.id.tv_fang_shi, "field 'tvFangShi'", TextView.class);
        View view;
        // The three click views all call target.onClick, so that method must tell them apart by
        // the id of the view it is passed.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        tvBackView = view;
        // The debouncing listener ignores a repeat click until the main thread has handled the
        // first, so a quick double tap gives one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xue_xi, "method 'onClick'");
        tvXueXiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ding_dan, "method 'onClick'");
        tvDingDanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PaySuccessActivity2 target = this.target;
        // A second unbind call fails here instead of dereferencing cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvJiaGe = null;
        target.tvBianHao = null;
        target.tvShiJian = null;
        target.tvFangShi = null;

        // Detaching the listener stops the view from holding the anonymous class, and through it
        // the activity.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvXueXiView.setOnClickListener(null);
        tvXueXiView = null;
        tvDingDanView.setOnClickListener(null);
        tvDingDanView = null;
    }
}
