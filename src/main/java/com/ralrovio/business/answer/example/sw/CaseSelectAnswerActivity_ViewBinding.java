/*
 * Wires an activity's layout to its fields and click handlers, then undoes that wiring. The
 * constructor looks up each view by id under a root view and casts it into the matching field of
 * the target activity. For nine clickable views it also installs a debouncing listener that
 * forwards to a handler method on the activity. Those nine views are kept in this object's own
 * fields so that unbind can later detach their listeners, including three views that have no field
 * on the activity. unbind may run only once; it clears the activity's fields and the listeners and
 * drops the reference to the activity.
 */
package com.ralrovio.business.answer.example.sw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.recyclerview_viewpager.RecyclerViewPager;
import com.ralrovio.widgets.splitview.SplitPaneLayout;

public class CaseSelectAnswerActivity_ViewBinding implements Unbinder {

    /**
     * Activity being populated; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private CaseSelectAnswerActivity target;

    /**
     * Clickable views held only so unbind can remove their listeners; each listener holds a
     * reference to the activity passed to the constructor.
     */
    private View rlCardView;
    private View ivShareView;
    private View ivCollectView;
    private View ivDoubtView;
    private View ivCaseDoubtView;
    private View ivBackView;
    private View ivPaperView;
    private View ivDeleteView;
    private View ivNightView;

    public CaseSelectAnswerActivity_ViewBinding(CaseSelectAnswerActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set; otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public CaseSelectAnswerActivity_ViewBinding(CaseSelectAnswerActivity target, View source) {

        this.target = target;
        // Reused for each clickable view: the same found view is cast into the activity field,
        // stored for unbind, and given a listener.
        View view;
        // A required lookup throws if the id is not found under source or the view is not of the
        // requested type; the quoted text names the field in that error message.
        target.ll_top_answer = Utils.findRequiredViewAsType(source, R.id.ll_top_answer, "field 'll_top_answer'", LinearLayout.class);
        target.rvp1 = Utils.findRequiredViewAsType(source, R.id.rvp1, "field 'rvp1'", RecyclerViewPager.class);
        target.rvp2 = Utils.findRequiredViewAsType(source, R.id.rvp2, "field 'rvp2'", RecyclerViewPager.class);
        target.rlPaper = Utils.findRequiredViewAsType(source, R.id.rl_paper, "field 'rlPaper'", RelativeLayout.class);
        target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
        // For a view that is both a field and a click target, the view is found once and then
        // cast, so the field and the listener refer to the same view.
        view = Utils.findRequiredView(source, R.id.rl_card, "field 'rlCard' and method 'rl_cardOnclick'");
        target.rlCard = Utils.castView(view, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
        rlCardView = view;
        // The debouncing listener ignores clicks that arrive before the main thread runs the
        // re-enable it posts after a click, so a quick double tap reaches rl_cardOnclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the constructor parameter, not the field, so this call keeps
                // reaching the activity after unbind nulls the field; only removing the listener
                // stops it.
                target.rl_cardOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'iv_shareOnclick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.iv_shareOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'iv_collectOnclick'");
        target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        ivCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.iv_collectOnclick(v);
            }
        });
        target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
        target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_doubt, "field 'iv_doubt' and method 'iv_doubtOnclick'");
        target.iv_doubt = Utils.castView(view, R.id.iv_doubt, "field 'iv_doubt'", ImageView.class);
        ivDoubtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.iv_doubtOnclick(v);
            }
        });
        target.tv_case_order = Utils.findRequiredViewAsType(source, R.id.tv_case_order, "field 'tv_case_order'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_case_doubt, "field 'iv_case_doubt' and method 'iv_case_doubtOnclick'");
        target.iv_case_doubt = Utils.castView(view, R.id.iv_case_doubt, "field 'iv_case_doubt'", ImageView.class);
        ivCaseDoubtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.iv_case_doubtOnclick(v);
            }
        });
        target.tv_case_chapter_title = Utils.findRequiredViewAsType(source, R.id.tv_case_chapter_title, "field 'tv_case_chapter_title'", TextView.class);
        target.tv_chapter_title = Utils.findRequiredViewAsType(source, R.id.tv_chapter_title, "field 'tv_chapter_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'iv_backOnclick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.iv_backOnclick(v);
            }
        });
        target.answer_top = Utils.findRequiredViewAsType(source, R.id.answer_top, "field 'answer_top'", RelativeLayout.class);
        target.split_layout = Utils.findRequiredViewAsType(source, R.id.split_layout, "field 'split_layout'", SplitPaneLayout.class);
        target.ll_case = Utils.findRequiredViewAsType(source, R.id.ll_case, "field 'll_case'", LinearLayout.class);
        // No activity field is bound for iv_paper, iv_delete or iv_night; only the click handler
        // is attached, but the view must still exist or the lookup throws.
        view = Utils.findRequiredView(source, R.id.iv_paper, "method 'iv_paperOnclick'");
        ivPaperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.iv_paperOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'iv_deleteOnclick'");
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.iv_deleteOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_night, "method 'iv_nightOnclick'");
        ivNightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.iv_nightOnclick(v);
            }
        });
    }

    /**
     * Releases in a fixed order: the target reference first, then the activity's view fields, then
     * each stored view's listener, leaving no path from these views' listeners or this object back
     * into the activity.
     */
    @Override
    public void unbind() {
        CaseSelectAnswerActivity target = this.target;
        // A second call fails here with an exception instead of calling setOnClickListener on the
        // stored views that the first call already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ll_top_answer = null;
        target.rvp1 = null;
        target.rvp2 = null;
        target.rlPaper = null;
        target.rlDelete = null;
        target.rlCard = null;
        target.ivShare = null;
        target.ivCollect = null;
        target.tv_order = null;
        target.tv_total_num = null;
        target.tv_time = null;
        target.iv_doubt = null;
        target.tv_case_order = null;
        target.iv_case_doubt = null;
        target.tv_case_chapter_title = null;
        target.tv_chapter_title = null;
        target.iv_back = null;
        target.answer_top = null;
        target.split_layout = null;
        target.ll_case = null;

        // Each listener is removed before its stored view is dropped; afterwards only the
        // activity's own layout still holds these views.
        rlCardView.setOnClickListener(null);
        rlCardView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivCollectView.setOnClickListener(null);
        ivCollectView = null;
        ivDoubtView.setOnClickListener(null);
        ivDoubtView = null;
        ivCaseDoubtView.setOnClickListener(null);
        ivCaseDoubtView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivPaperView.setOnClickListener(null);
        ivPaperView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        ivNightView.setOnClickListener(null);
        ivNightView = null;
    }
}
