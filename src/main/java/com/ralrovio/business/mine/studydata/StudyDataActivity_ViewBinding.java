/*
 * Binds StudyDataActivity's title bar and its study-statistics text views to fields, and sends
 * taps on three views, iv_back, rl_l and tv_kc, to the same onClick. Because all three share one
 * handler, the activity must tell them apart by the clicked view's id. The constructor looks up
 * every view as required, throwing with the quoted name if an id is missing or has the wrong
 * class. unbind clears all twelve fields, then detaches and drops the three listeners, and may be
 * called only once.
 */
package com.ralrovio.business.mine.studydata;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class StudyDataActivity_ViewBinding implements Unbinder {
    private StudyDataActivity target;

    /**
     * These three hold the tappable views only for unbinding; none of them is a field on the
     * activity.
     */
    private View view7f090216;
    private View view7f09044d;
    private View view7f0905f2;

    public StudyDataActivity_ViewBinding(StudyDataActivity target) {
        // Searches the decor view, so the activity's layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public StudyDataActivity_ViewBinding(final StudyDataActivity target, View source) {
        this.target = target;

        // One local is reused for each click target in turn, while the fields keep each view
        // separately for unbind.
        View view;
        target.rlCustomizeBar = Utils.findRequiredViewAsType(source, R.id.rl_customizeBar, "field 'rlCustomizeBar'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // viewLine is bound without a class check, unlike the typed lookups around it.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvXuexi = Utils.findRequiredViewAsType(source, R.id.tv_xuexi, "field 'tvXuexi'", TextView.class);
        target.tvZongji = Utils.findRequiredViewAsType(source, R.id.tv_zongji, "field 'tvZongji'", TextView.class);
        target.tv_xuan_ze = Utils.findRequiredViewAsType(source, R.id.tv_xuan_ze, "field 'tv_xuan_ze'", TextView.class);
        target.tvZhengque = Utils.findRequiredViewAsType(source, R.id.tv_zheng_que, "field 'tvZhengque'", TextView.class);
        target.tv_zheng_que_lv = Utils.findRequiredViewAsType(source, R.id.tv_zheng_que_lv, "field 'tv_zheng_que_lv'", TextView.class);
        target.tv_an_li = Utils.findRequiredViewAsType(source, R.id.tv_an_li, "field 'tv_an_li'", TextView.class);
        target.tvZongjiR = Utils.findRequiredViewAsType(source, R.id.tv_zongji_r, "field 'tvZongjiR'", TextView.class);
        target.tvKankeTianshu = Utils.findRequiredViewAsType(source, R.id.tv_kanke_tianshu, "field 'tvKankeTianshu'", TextView.class);
        target.tvPingjunMeitian = Utils.findRequiredViewAsType(source, R.id.tv_pingjun_meitian, "field 'tvPingjunMeitian'", TextView.class);
        // Each click target gets its own debouncing listener, but every one of them calls the same
        // onClick.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f090216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Rebinding view here overwrites the local only; the back button stays reachable through
        // its own field.
        view = Utils.findRequiredView(source, R.id.rl_l, "method 'onClick'");
        view7f09044d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last target is bound the same way; adding another would need a new field and a
        // matching clear in unbind.
        view = Utils.findRequiredView(source, R.id.tv_kc, "method 'onClick'");
        view7f0905f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StudyDataActivity target = this.target;
        // Throws on a second call because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Field clears follow the same order as the lookups, so a bound field added above also
        // needs a line here.
        target.rlCustomizeBar = null;
        target.tvTitle = null;
        target.viewLine = null;
        target.tvXuexi = null;
        target.tvZongji = null;
        target.tv_xuan_ze = null;
        target.tvZhengque = null;
        target.tv_zheng_que_lv = null;
        target.tv_an_li = null;
        target.tvZongjiR = null;
        target.tvKankeTianshu = null;
        target.tvPingjunMeitian = null;

        // All three listeners are removed so none of the clickable views keeps the activity
        // reachable after unbinding.
        view7f090216.setOnClickListener(null);
        view7f090216 = null;
        view7f09044d.setOnClickListener(null);
        view7f09044d = null;
        view7f0905f2.setOnClickListener(null);
        view7f0905f2 = null;
    }
}
