/*
 * Binds the activity's views and click handlers to their layout ids, and undoes that in unbind.
 * The constructor finds each required view in the source, stores it in the activity's
 * package-visible field, and wires click listeners that forward to the activity's methods. Views
 * that only need a listener are kept in private fields so unbind can detach them. After unbind the
 * activity's view fields are null, and a second unbind throws.
 */
package com.ralrovio.business.question.reply;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.refresh_layout.SmartRefreshLayout;

public class ReplyListActivity_ViewBinding implements Unbinder {
    private ReplyListActivity target;

    private View ivRightView;
    private View ivSeeSubjectView;
    private View llBottomView;
    private View ivBackView;

    /**
     * Uses the window's decor view as the root, so all ids are looked up in the whole activity
     * layout.
     */
    public ReplyListActivity_ViewBinding(ReplyListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws when the id is missing or has the wrong type; the quoted text
     * names the field or method for that message.
     */
    public ReplyListActivity_ViewBinding(final ReplyListActivity target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        // The debouncing listener ignores further clicks until the first one has been handled on
        // the main thread, so a double tap does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlCustomizeBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'rlCustomizeBar'", RelativeLayout.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_see_subject, "field 'iv_see_subject' and method 'btn_ckytClick'");
        target.iv_see_subject = Utils.castView(view, R.id.iv_see_subject, "field 'iv_see_subject'", ImageView.class);
        ivSeeSubjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_ckytClick(v);
            }
        });
        // The bottom bar and back button have no field in the activity; only their listeners are
        // kept so unbind can remove them.
        view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'll_bottomClick'");
        llBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_bottomClick(v);
            }
        });
        // Back and delete both call onViewClicked, which picks the action by view id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReplyListActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.rlCustomizeBar = null;
        target.srl = null;
        target.iv_see_subject = null;

        // Listeners are removed as well as fields so the views no longer hold references back to
        // the activity.
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        ivSeeSubjectView.setOnClickListener(null);
        ivSeeSubjectView = null;
        llBottomView.setOnClickListener(null);
        llBottomView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
