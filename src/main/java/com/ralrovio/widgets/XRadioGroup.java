/*
 * Keeps a single RadioButton checked across a tree of nested layouts. Buttons are hooked when a
 * child is added and again over the whole tree after inflation. Each hooked button reports
 * becoming checked to mChildListener, which records the id and unchecks every other button by
 * walking the tree. It then tells the group listener, but only if the id changed.
 */
package com.ralrovio.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A RadioGroup whose RadioButtons may sit inside nested layouts (e.g. rows of buttons): checking
 * one unchecks all others found anywhere below the group.
 */
public class XRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(XRadioGroup group, int checkedId);
    }

    private int mCheckedId = View.NO_ID;
    /**
     * True while uncheckOthers runs, because its setChecked calls re-enter mChildListener; without
     * this guard each programmatic change would restart the walk.
     */
    private boolean mProtectFromCheckedChange;
    private OnCheckedChangeListener mListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = (button, isChecked) -> {
        if (mProtectFromCheckedChange || !isChecked) return;
        setCheckedId(button.getId());
    };

    public XRadioGroup(Context context) {
        this(context, null);
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                hook(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hook(this);
        // The id is unchanged here, so the initial selection is enforced without calling the
        // listener.
        if (mCheckedId != View.NO_ID) setCheckedId(mCheckedId);
    }

    /** Listens to every RadioButton under view, giving it an id if it has none. */
    private void hook(View view) {
        if (view instanceof RadioButton) {
            if (view.getId() == View.NO_ID) view.setId(View.generateViewId());
            RadioButton rb = (RadioButton) view;
            rb.setOnCheckedChangeListener(mChildListener);
            // The first checked button met depth-first wins; later checked ones are unchecked when
            // onFinishInflate reapplies this id.
            if (rb.isChecked() && mCheckedId == View.NO_ID) mCheckedId = rb.getId();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) hook(group.getChildAt(i));
        }
    }

    public void check(int id) {
        // check(View.NO_ID) is never short-circuited: it unchecks every button, and the listener
        // hears NO_ID only if something was checked before.
        if (id != View.NO_ID && id == mCheckedId) return;
        setCheckedId(id);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    private void setCheckedId(int id) {
        boolean changed = id != mCheckedId;
        mCheckedId = id;
        mProtectFromCheckedChange = true;
        uncheckOthers(this, id);
        mProtectFromCheckedChange = false;
        if (changed && mListener != null) mListener.onCheckedChanged(this, id);
    }

    private void uncheckOthers(View view, int id) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(view.getId() == id);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) uncheckOthers(group.getChildAt(i), id);
        }
    }
}
