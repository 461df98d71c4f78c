/*
 * Lays out at most two children along one axis with a splitter between them. The split is held
 * either as a fixed pixel size for the first pane (from a dimension attribute) or as a fraction of
 * the free length. firstSize turns it into pixels, and both onMeasure and onLayout use it, so
 * children are sized and placed alike. onLayout stores the splitter bounds in mSplitterRect, which
 * dispatchDraw paints and the touch code hit-tests. A drag runs from ACTION_DOWN on the splitter,
 * through MOVE events that rewrite the fraction and request layout, to UP or CANCEL, and notifies
 * the listener at each step.
 */
package com.ralrovio.widgets.splitview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralrovio.R;

/**
 * Two panes side by side (orientation 0) or one above the other (1), split by a draggable
 * splitter. The split is kept as a fraction of the size; neither pane gets smaller than
 * paneSizeMin while dragging. setVisible(false) hides the splitter, which then takes no room and
 * cannot be dragged.
 */
public class SplitPaneLayout extends ViewGroup {
    /**
     * Values for mOrientation; the layout code tests only for 0, so any other value behaves as
     * vertical.
     */
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;

    /**
     * Fires with fromUser false from setSplitterPositionPercent, and with true at drag start, on
     * each drag move and at drag end.
     */
    public interface OnSplitterPositionChangedListener {
        void onSplitterPositionChanged(SplitPaneLayout splitPaneLayout, boolean fromUser);
    }

    private int mOrientation;
    private int mSplitterSize;
    private boolean mSplitterMovable = true;
    private float mSplitterPositionPercent = 0.5f;
    /**
     * Fixed first-pane size in pixels; Integer.MIN_VALUE means unset, so mSplitterPositionPercent
     * decides. Setting a percent or dragging puts the sentinel back.
     */
    private int mSplitterPosition = Integer.MIN_VALUE;
    private int mPaneSizeMin;
    private int mSplitterTouchSlop;
    private Drawable mSplitterDrawable;
    private Drawable mSplitterDraggingDrawable;
    private boolean mSplitterVisible = true;
    /**
     * True between a DOWN on the splitter and the matching UP or CANCEL; it picks the dragging
     * drawable.
     */
    private boolean mDragging;
    /**
     * Written in onLayout and read by dispatchDraw and onSplitter; it is empty until the first
     * layout.
     */
    private final Rect mSplitterRect = new Rect();
    private OnSplitterPositionChangedListener mListener;

    public SplitPaneLayout(Context context) {
        this(context, null);
    }

    public SplitPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // 8dp in pixels, the default for both splitter thickness and touch slop.
        int dp8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SplitPaneLayout);
        mOrientation = a.getInt(R.styleable.SplitPaneLayout_orientation, ORIENTATION_HORIZONTAL);
        mSplitterSize = a.getDimensionPixelSize(R.styleable.SplitPaneLayout_splitterSize, dp8);
        mSplitterMovable = a.getBoolean(R.styleable.SplitPaneLayout_splitterMovable, true);
        mPaneSizeMin = a.getDimensionPixelSize(R.styleable.SplitPaneLayout_paneSizeMin, 0);
        mSplitterTouchSlop = a.getDimensionPixelSize(R.styleable.SplitPaneLayout_splitterTouchSlop, dp8);
        // A dimension value such as 120dp fixes the first pane's pixel size; a fraction such as
        // 30% sets the ratio (base 1, so 30% gives 0.3); other types keep the 0.5 default.
        TypedValue value = a.peekValue(R.styleable.SplitPaneLayout_splitterPosition);
        if (value != null) {
            if (value.type == TypedValue.TYPE_DIMENSION) {
                mSplitterPosition = a.getDimensionPixelSize(R.styleable.SplitPaneLayout_splitterPosition, 0);
            } else if (value.type == TypedValue.TYPE_FRACTION) {
                mSplitterPositionPercent = a.getFraction(R.styleable.SplitPaneLayout_splitterPosition, 1, 1, 0.5f);
            }
        }
        mSplitterDrawable = drawable(a, R.styleable.SplitPaneLayout_splitterBackground, 0xFFCCCCCC);
        mSplitterDraggingDrawable = drawable(a, R.styleable.SplitPaneLayout_splitterDraggingBackground, 0x88CCCCCC);
        a.recycle();
    }

    private static Drawable drawable(TypedArray a, int index, int fallback) {
        TypedValue value = a.peekValue(index);
        // An absent attribute gives the plain colour fallback; colour values become a
        // ColorDrawable directly, and anything else is loaded as a drawable resource.
        if (value == null) return new ColorDrawable(fallback);
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return new ColorDrawable(value.data);
        }
        return a.getDrawable(index);
    }

    public void setOrientation(int orientation) {
        if (mOrientation == orientation) return;
        mOrientation = orientation;
        requestLayout();
    }

    public void setSplitterDrawable(Drawable drawable) {
        mSplitterDrawable = drawable;
        invalidate();
    }

    public int getPaneSizeMin() {
        return mPaneSizeMin;
    }

    public void setPaneSizeMin(int paneSizeMin) {
        mPaneSizeMin = paneSizeMin;
        requestLayout();
    }

    public float getSplitterPositionPercent() {
        return mSplitterPositionPercent;
    }

    /** 0 gives all the room to the second pane, 1 all of it to the first. */
    public void setSplitterPositionPercent(float percent) {
        // Out-of-range input is pulled to the nearest end, e.g. 1.4 becomes 1.
        mSplitterPositionPercent = Math.max(0f, Math.min(1f, percent));
        // Drops any fixed pixel position so the new fraction takes effect.
        mSplitterPosition = Integer.MIN_VALUE;
        requestLayout();
        if (mListener != null) mListener.onSplitterPositionChanged(this, false);
    }

    /** Shows or hides the splitter. */
    public void setVisible(boolean visible) {
        mSplitterVisible = visible;
        // A hidden splitter's thickness drops to 0, so pane sizes change and need a new layout.
        requestLayout();
        invalidate();
    }

    public boolean isDragging() {
        return mDragging;
    }

    public void setOnSplitterPositionChangedListener(OnSplitterPositionChangedListener listener) {
        mListener = listener;
    }

    private int splitterSize() {
        return mSplitterVisible ? mSplitterSize : 0;
    }

    private int length() {
        return mOrientation == ORIENTATION_HORIZONTAL
                ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /** Size of the first pane for a given total length. */
    private int firstSize(int length) {
        // Worked example: length 1000, splitter 8 and fraction 0.5 give room 992 and a first pane
        // of 496; a fixed position of 1200 would be cut to 992, a negative one raised to 0.
        int room = Math.max(0, length - splitterSize());
        int size = mSplitterPosition != Integer.MIN_VALUE ? mSplitterPosition
                : Math.round(room * mSplitterPositionPercent);
        return Math.max(0, Math.min(size, room));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are used whatever the mode, so the layout always takes the size its
        // parent offers.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerW = width - getPaddingLeft() - getPaddingRight();
        int innerH = height - getPaddingTop() - getPaddingBottom();
        int length = mOrientation == ORIENTATION_HORIZONTAL ? innerW : innerH;
        int first = firstSize(length);
        int second = Math.max(0, length - first - splitterSize());
        // Only the first two children are measured; later ones get no measure or layout here.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            int size = i == 0 ? first : second;
            View child = getChildAt(i);
            if (mOrientation == ORIENTATION_HORIZONTAL) {
                child.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(innerH, MeasureSpec.EXACTLY));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        int right = r - l - getPaddingRight(), bottom = b - t - getPaddingBottom();
        int first = firstSize(length());
        if (mOrientation == ORIENTATION_HORIZONTAL) {
            // The splitter sits right after the first pane and the second pane starts at its far
            // edge, so a hidden splitter leaves a zero-width rect and the panes touch.
            mSplitterRect.set(left + first, top, left + first + splitterSize(), bottom);
            if (getChildCount() > 0) getChildAt(0).layout(left, top, left + first, bottom);
            if (getChildCount() > 1) getChildAt(1).layout(mSplitterRect.right, top, right, bottom);
        } else {
            mSplitterRect.set(left, top + first, right, top + first + splitterSize());
            if (getChildCount() > 0) getChildAt(0).layout(left, top, right, top + first);
            if (getChildCount() > 1) getChildAt(1).layout(left, mSplitterRect.bottom, right, bottom);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the splitter paints over them.
        super.dispatchDraw(canvas);
        if (!mSplitterVisible) return;
        // During a drag the dragging drawable is used, falling back to the normal one when it is
        // null.
        Drawable d = mDragging && mSplitterDraggingDrawable != null ? mSplitterDraggingDrawable : mSplitterDrawable;
        if (d != null) {
            d.setBounds(mSplitterRect);
            d.draw(canvas);
        }
    }

    private boolean onSplitter(MotionEvent ev) {
        Rect hit = new Rect(mSplitterRect);
        // A negative inset grows the rect by the slop on every side, e.g. an 8px splitter with 8px
        // slop gives a 24px-wide target.
        hit.inset(-mSplitterTouchSlop, -mSplitterTouchSlop);
        return hit.contains((int) ev.getX(), (int) ev.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes the gesture only when it starts on the splitter, so touches elsewhere go to the
        // panes.
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN && mSplitterVisible && mSplitterMovable
                && onSplitter(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSplitterVisible || !mSplitterMovable) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!onSplitter(ev)) return false;
                mDragging = true;
                // Stops ancestors such as scroll containers from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                if (mListener != null) mListener.onSplitterPositionChanged(this, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) return false;
                int length = length();
                int room = Math.max(0, length - splitterSize());
                // Leading-edge position that centres the splitter under the finger, in content
                // coordinates.
                float pos = mOrientation == ORIENTATION_HORIZONTAL
                        ? ev.getX() - getPaddingLeft() - splitterSize() / 2f
                        : ev.getY() - getPaddingTop() - splitterSize() / 2f;
                // Capped at half the room so the clamp range never inverts, e.g. room 992 and
                // paneSizeMin 600 give min 496 and the splitter pinned at the middle.
                int min = Math.min(mPaneSizeMin, room / 2);
                // With room 992, paneSizeMin 100 and a finger at x 50 (no padding, 8px splitter),
                // pos 46 is raised to 100, giving a fraction of about 0.101.
                pos = Math.max(min, Math.min(pos, room - min));
                // Avoids dividing by zero when the splitter fills the whole length.
                mSplitterPositionPercent = room == 0 ? 0 : pos / room;
                // The drag result is stored as a fraction only, so the split scales with later
                // size changes.
                mSplitterPosition = Integer.MIN_VALUE;
                requestLayout();
                if (mListener != null) mListener.onSplitterPositionChanged(this, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) return false;
                mDragging = false;
                invalidate();
                if (mListener != null) mListener.onSplitterPositionChanged(this, true);
                return true;
        }
        return false;
    }
}
