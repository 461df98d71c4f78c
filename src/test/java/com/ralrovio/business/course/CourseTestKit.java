package com.ralrovio.business.course;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrovio.AppTest;


import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNotNull;

/** What the course screen tests share: the logged-in user's id, tapping a list row, texts and toasts. */
public final class CourseTestKit {
    private CourseTestKit() {
    }

    /** Waits for the row's data, lays the list out when its window has not (popups, dialogs), returns the row's view. */
    public static View row(RecyclerView rv, int pos) {
        AppTest.idleUntil(() -> rv.getAdapter() instanceof BaseQuickAdapter
                ? ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() + ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount() > pos
                : rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        if (rv.findViewHolderForAdapterPosition(pos) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        }
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos + " not laid out", h);
        return h.itemView;
    }

    public static void tapRow(RecyclerView rv, int pos) {
        row(rv, pos).performClick();
        AppTest.idleUntil(() -> true);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest toast says this. */
    public static void awaitToast(String msg) {
        AppTest.idleUntil(() -> msg.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the view showing exactly this text (dialog buttons made in code have no id). */
    public static void tapText(View root, String label) {
        View v = find(root, label);
        assertNotNull("no view says " + label, v);
        v.performClick();
        AppTest.idleUntil(() -> true);
    }

    private static View find(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), label);
                if (f != null) return f;
            }
        }
        return null;
    }
}
