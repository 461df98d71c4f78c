/*
 * Connects FeedbackActivity's annotated fields and back-button handler to views under a root, and
 * releases them on unbind. The one-argument constructor uses the window's decor view as the root.
 * Every lookup is required, so a missing id fails binding with a message naming the field. The
 * back view is kept so unbind can remove its listener.
 */
package com.ralrovio.business.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View ivBackView;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.tvLastW = Utils.findRequiredViewAsType(source, R.id.tv_last_w, "field 'tvLastW'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'iv_backClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores rapid repeat taps, so a quick double tap calls
        // iv_backClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.iv_backClick(v);
            }
        });
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et = null;
        target.tvLastW = null;
        target.ivBack = null;
        target.tvRight = null;
        target.tvSave = null;

        // Removing the listener drops its reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
