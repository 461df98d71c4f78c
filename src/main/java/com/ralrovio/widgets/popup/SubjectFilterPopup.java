/*
 * Builds a fixed subject list from the data type and shows one 45dp centred row per subject inside
 * a ScrollView, tracking the chosen row by index. mItems and mSubjects share indexes, so
 * updateSelection colours row mSelect as chosen and all others as plain. A tap updates mSelect,
 * recolours, dismisses and only then calls the callback.
 */
package com.ralrovio.widgets.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of the subjects of one project (its data type, e.g. FIRE_ENGINEER), shown under
 * an anchor. Picking a subject marks it, closes the list and reports it to the callback.
 */
public class SubjectFilterPopup extends PopupWindow {

    public static class Subject {
        private final int id;
        private final String title;

        /**
         * Not public, so code outside this package cannot create subjects; the rows shown come
         * from subjectsOf.
         */
        Subject(int id, String title) {
            this.id = id;
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public interface Callback {
        void onSelect(Subject bean);
    }

    private final List<Subject> mSubjects;
    private final List<TextView> mItems = new ArrayList<>();
    /**
     * A list index, not a Subject id; a position outside the list (such as -1) leaves no row
     * coloured as chosen.
     */
    private int mSelect;
    private Callback mCallback;

    /**
     * @param position index of the subject to mark as chosen
     */
    public SubjectFilterPopup(Context context, String dataType, int position) {
        super(context);
        mSubjects = subjectsOf(dataType);
        mSelect = position;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, context.getResources().getDisplayMetrics());
        for (int i = 0; i < mSubjects.size(); i++) {
            final int index = i;
            TextView tv = new TextView(context);
            tv.setText(mSubjects.get(i).getTitle());
            tv.setTextSize(15);
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(v -> {
                mSelect = index;
                updateSelection();
                dismiss();
                // The callback gets the Subject itself, so callers needing the id read getId
                // rather than the index.
                if (mCallback != null) mCallback.onSelect(mSubjects.get(index));
            });
            list.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            mItems.add(tv);
        }
        updateSelection();
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        setContentView(scroll);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a transparent background, so a touch outside or the
        // back key closes the list.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void updateSelection() {
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).setTextColor(i == mSelect ? 0xFF01B2AD : 0xFF333333);
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /** Index of the chosen subject in the list. */
    public int getSelectsubject() {
        // Indexes and ids differ: in SECOND_FIRE_ENGINEER, index 0 holds subject id 2.
        return mSelect;
    }

    public void showDialog(View anchor) {
        showAsDropDown(anchor);
    }

    /** Subject ids as the bank screen maps them to chapter ids. */
    private static List<Subject> subjectsOf(String dataType) {
        List<Subject> list = new ArrayList<>();
        // An unknown or null data type gives an empty list, so the popup opens with no rows.
        if ("FIRE_ENGINEER".equals(dataType)) {
            list.add(new Subject(1, "技术实务"));
            list.add(new Subject(2, "综合能力"));
            list.add(new Subject(3, "案例分析"));
        } else if ("SECOND_FIRE_ENGINEER".equals(dataType)) {
            list.add(new Subject(2, "综合能力"));
            list.add(new Subject(3, "案例分析"));
        } else if ("FIRST_ARCHITECT".equals(dataType)) {
            // Both architect types start with the same five practice subjects, ids 1 to 5, so
            // their own subjects continue from id 6.
            addPractice(list);
            list.add(new Subject(6, "项目管理"));
            list.add(new Subject(7, "工程经济"));
            list.add(new Subject(8, "工程法规"));
        } else if ("SECOND_ARCHITECT".equals(dataType)) {
            addPractice(list);
            list.add(new Subject(6, "施工管理"));
            list.add(new Subject(7, "工程法规"));
        }
        return list;
    }

    private static void addPractice(List<Subject> list) {
        list.add(new Subject(1, "建筑工程"));
        list.add(new Subject(2, "市政公用工程"));
        list.add(new Subject(3, "机电工程"));
        list.add(new Subject(4, "公路工程"));
        list.add(new Subject(5, "水利水电工程"));
    }
}
