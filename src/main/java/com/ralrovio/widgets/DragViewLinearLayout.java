/*
 * One handleDrag state machine is fed from both onInterceptTouchEvent and onTouchEvent:
 * ACTION_DOWN records the raw pointer and current translation, a move past the touch slop switches
 * to dragging, and from then on the view follows the finger through its translation, clamped to
 * the parent. Once a drag starts the intercept returns true, so a child that took the press gets a
 * cancel and stops seeing the gesture.
 */
package com.ralrovio.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A floating LinearLayout the user can drag around inside its parent. A touch that does not move
 * past the touch slop stays a click.
 */
public class DragViewLinearLayout extends LinearLayout {
    private final int mTouchSlop;
    /**
     * Raw screen coordinates are used because the view itself moves during the drag, which would
     * shift event coordinates local to it.
     */
    private float mDownX, mDownY, mStartTx, mStartTy;
    private boolean mDragging;

    public DragViewLinearLayout(Context context) {
        this(context, null);
    }

    public DragViewLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleDrag(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (handleDrag(ev)) return true;
        super.onTouchEvent(ev);
        // Returning true keeps the rest of the gesture coming here even when the LinearLayout's
        // own handling does not consume it.
        return true;
    }

    /** Returns true while a drag is going on. */
    private boolean handleDrag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mStartTx = getTranslationX();
                mStartTy = getTranslationY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - mDownX;
                float dy = ev.getRawY() - mDownY;
                // With a slop of 16 px, dx 10 and dy 12 give a distance of about 15.6 and stay a
                // click, while dx 12 and dy 12 give about 17 and start the drag.
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                    // Clearing the pressed state stops a drag from showing press feedback as if it
                    // were a click.
                    setPressed(false);
                }
                if (mDragging) moveTo(mStartTx + dx, mStartTy + dy);
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = mDragging;
                mDragging = false;
                return wasDragging;
        }
        return false;
    }

    /** Keeps the view inside its parent. */
    private void moveTo(float tx, float ty) {
        View parent = (View) getParent();
        if (parent != null) {
            // Translation is an offset from the laid-out position, so it ranges from -left to
            // parent width minus right; with left 100, right 300 and a parent 1080 wide, tx is
            // held in [-100, 780].
            tx = Math.max(-getLeft(), Math.min(tx, parent.getWidth() - getRight()));
            ty = Math.max(-getTop(), Math.min(ty, parent.getHeight() - getBottom()));
        }
        setTranslationX(tx);
        setTranslationY(ty);
    }
}
