/*
 * Connects a QAReleaseActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and wires the back and submit views to the activity's
 * onViewClicked; unbind reverses all of this. The two clickable views are kept in fields so unbind
 * can detach their listeners. unbind must be called once after construction, because a second call
 * finds the target already cleared and throws.
 */
package com.ralrovio.business.find.questionsanswers;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class QAReleaseActivity_ViewBinding implements Unbinder {
    private QAReleaseActivity target;

    private View viewIvBack;
    private View viewTvTijiao;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set or
     * the required lookups fail.
     */
    public QAReleaseActivity_ViewBinding(QAReleaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QAReleaseActivity_ViewBinding(final QAReleaseActivity target, View source) {

        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlCustomizeBar = Utils.findRequiredViewAsType(source, R.id.rl_customizeBar, "field 'rlCustomizeBar'", RelativeLayout.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.rv_image_content = Utils.findRequiredViewAsType(source, R.id.rv_image_content, "field 'rv_image_content'", RecyclerView.class);
        target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
        target.rvXiangmu = Utils.findRequiredViewAsType(source, R.id.rv_xiangmu, "field 'rvXiangmu'", RecyclerView.class);
        target.rvKemu = Utils.findRequiredViewAsType(source, R.id.rv_kemu, "field 'rvKemu'", RecyclerView.class);
        // Both clickable views route to the same onViewClicked, which must tell them apart by the
        // view passed in; the debouncing listener guards against rapid repeated taps.
        viewIvBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewTvTijiao = Utils.findRequiredView(source, R.id.tv_tijiao, "method 'onViewClicked'");
        viewTvTijiao.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QAReleaseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind call reach the exception above.
        this.target = null;

        target.tvTitle = null;
        target.rlCustomizeBar = null;
        target.et = null;
        target.rv_image_content = null;
        target.tv_length = null;
        target.rvXiangmu = null;
        target.rvKemu = null;

        // Detaching the listeners drops their reference to the activity, so the views no longer
        // hold it after unbinding.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvTijiao.setOnClickListener(null);
        viewTvTijiao = null;
    }
}
