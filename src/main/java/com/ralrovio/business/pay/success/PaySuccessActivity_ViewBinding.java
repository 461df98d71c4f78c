/*
 * Binds a payment-result screen: it fills two text fields, one image field and one clickable text
 * field on the activity, and routes two clicks to separate activity methods. The constructor does
 * the lookups and listener setup; unbind clears the fields and detaches the listeners.
 */
package com.ralrovio.business.pay.success;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    private View tvStudyView;
    private View ivBackView;

    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
        View view;
        // tv_study is looked up once and used both as a field, through the cast below, and as a
        // click source, so the description names both uses.
        view = Utils.findRequiredView(source, R.id.tv_study, "field 'tv_study' and method 'tv_studyOnclick'");
        target.tv_study = Utils.castView(view, R.id.tv_study, "field 'tv_study'", TextView.class);
        tvStudyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_studyOnclick(p0);
            }
        });
        // Each lookup is independent, so binding this image between the two listeners has no
        // effect on them.
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        // iv_back has no field on the activity; its view is held only here so unbind can clear its
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_backClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_backClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PaySuccessActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_duration = null;
        target.tv_study = null;
        target.iv_bg = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back to the activity.
        tvStudyView.setOnClickListener(null);
        tvStudyView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
