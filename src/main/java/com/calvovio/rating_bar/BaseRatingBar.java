/*
 * Shows a rating as a row of star cells, each an empty image under a horizontally clipped filled
 * image, and lets touches change it. The constructor reads the styled attributes, builds the cells
 * with initStars and fills them. After that, setRating clamps the value, notifies the listener and
 * calls fillRatingBar, which a subclass can override to animate. onTouchEvent keeps the gesture's
 * start x and prior rating from down to up, maps x to a rating with ratingAt and passes that to
 * setRating.
 */
package com.calvovio.rating_bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of stars showing a rating in steps of stepSize; stars are partly filled for fractions.
 * Unless it is an indicator, tapping or dragging over the stars sets the rating, and tapping the
 * current rating again clears it (when clearRatingEnabled).
 */
public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    /**
     * Preset image pairs used when no drawable attribute is given. The row index is the srb_type
     * value, column 0 is the empty image and column 1 the filled image.
     */
    private static final int[][] TYPE_DRAWABLES = {
            {R.mipmap.type0_empty, R.mipmap.type0_filled}, {R.mipmap.type1_empty, R.mipmap.type1_filled},
            {R.mipmap.type2_empty, R.mipmap.type2_filled}, {R.mipmap.type3_empty, R.mipmap.type3_filled},
            {R.mipmap.type4_empty, R.mipmap.type4_filled}, {R.mipmap.type5_empty, R.mipmap.type5_filled}};

    private int mNumStars;
    private float mRating;
    private float mMinimumStars;
    private float mStepSize;
    private int mStarWidth;
    private int mStarHeight;
    private int mPadding;
    private boolean mIsIndicator;
    private boolean mIsScrollable;
    private boolean mIsClickable;
    private boolean mClearRatingEnabled;
    private Drawable mEmptyDrawable;
    private Drawable mFilledDrawable;
    /**
     * Both are written on ACTION_DOWN and read on ACTION_UP, to tell a tap from a drag and to spot
     * a tap on the rating already set.
     */
    private float mStartX;
    private float mPreviousRating;
    private OnRatingChangeListener mListener;
    /** One FrameLayout per star: the empty star with the clipped filled star over it. */
    protected final List<FrameLayout> mStars = new ArrayList<>();

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With attrs null (the one-argument constructor) each getter below returns its default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseRatingBar);
        mNumStars = a.getInt(R.styleable.BaseRatingBar_srb_numStars, 5);
        mPadding = a.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starPadding, 0);
        mStarWidth = a.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starWidth, 0);
        mStarHeight = a.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starHeight, 0);
        mStepSize = a.getFloat(R.styleable.BaseRatingBar_srb_stepSize, 0.1f);
        mMinimumStars = a.getFloat(R.styleable.BaseRatingBar_srb_minimumStars, 0);
        mIsIndicator = a.getBoolean(R.styleable.BaseRatingBar_srb_isIndicator, false);
        mIsScrollable = a.getBoolean(R.styleable.BaseRatingBar_srb_scrollable, true);
        mIsClickable = a.getBoolean(R.styleable.BaseRatingBar_srb_clickable, true);
        mClearRatingEnabled = a.getBoolean(R.styleable.BaseRatingBar_srb_clearRatingEnabled, true);
        // Out-of-range types are clamped to a valid row, so 9 picks row 5 and -1 picks row 0.
        int type = Math.max(0, Math.min(TYPE_DRAWABLES.length - 1, a.getInt(R.styleable.BaseRatingBar_srb_type, 0)));
        mEmptyDrawable = a.hasValue(R.styleable.BaseRatingBar_srb_drawableEmpty)
                ? a.getDrawable(R.styleable.BaseRatingBar_srb_drawableEmpty)
                : ContextCompat.getDrawable(context, TYPE_DRAWABLES[type][0]);
        mFilledDrawable = a.hasValue(R.styleable.BaseRatingBar_srb_drawableFilled)
                ? a.getDrawable(R.styleable.BaseRatingBar_srb_drawableFilled)
                : ContextCompat.getDrawable(context, TYPE_DRAWABLES[type][1]);
        float rating = a.getFloat(R.styleable.BaseRatingBar_srb_rating, 0);
        a.recycle();
        // Non-positive counts and step sizes fall back to the defaults. The minimum is kept in
        // 0..numStars, so 5 stars with a minimum of 7 gives 5.
        if (mNumStars <= 0) mNumStars = 5;
        if (mStepSize <= 0) mStepSize = 0.1f;
        mMinimumStars = Math.max(0, Math.min(mMinimumStars, mNumStars));
        // The cells must exist before they are filled. Filling here calls setStarFill directly, so
        // neither the listener nor an overridden fillRatingBar runs during construction.
        initStars();
        mRating = clamp(rating);
        for (int i = 0; i < mStars.size(); i++) setStarFill(mStars.get(i), mRating - i);
    }

    private void initStars() {
        // Clearing both the children and mStars keeps them in step, since later code reaches the
        // cells only through mStars.
        removeAllViews();
        mStars.clear();
        for (int i = 0; i < mNumStars; i++) {
            FrameLayout star = new FrameLayout(getContext());
            ImageView empty = new ImageView(getContext());
            // A copy from the constant state gives each cell its own drawable. Without a constant
            // state, the same instance goes to every cell.
            empty.setImageDrawable(mEmptyDrawable.getConstantState() != null
                    ? mEmptyDrawable.getConstantState().newDrawable().mutate() : mEmptyDrawable);
            ImageView filled = new ImageView(getContext());
            Drawable fill = mFilledDrawable.getConstantState() != null
                    ? mFilledDrawable.getConstantState().newDrawable().mutate() : mFilledDrawable;
            // The clip shows the filled image from the start edge in proportion to its level: 0
            // shows none of it and 10000 shows all of it.
            filled.setImageDrawable(new ClipDrawable(fill, Gravity.START, ClipDrawable.HORIZONTAL));
            // A size of 0 (unset) lets the image take its own size.
            int w = mStarWidth > 0 ? mStarWidth : LayoutParams.WRAP_CONTENT;
            int h = mStarHeight > 0 ? mStarHeight : LayoutParams.WRAP_CONTENT;
            // The order matters: the filled image becomes child 1, drawn over the empty one, and
            // setStarFill finds it by that index.
            star.addView(empty, new FrameLayout.LayoutParams(w, h));
            star.addView(filled, new FrameLayout.LayoutParams(w, h));
            star.setPadding(mPadding, mPadding, mPadding, mPadding);
            addView(star);
            mStars.add(star);
        }
    }

    private float clamp(float rating) {
        // Keeps the rating within mMinimumStars..mNumStars. With a minimum of 1 and 5 stars, 0.3
        // becomes 1 and 7 becomes 5.
        return Math.max(mMinimumStars, Math.min(rating, mNumStars));
    }

    public void setRating(float rating) {
        mRating = clamp(rating);
        // The listener hears every call, including each drag step, even when the value did not
        // change.
        if (mListener != null) mListener.onRatingChange(this, mRating);
        fillRatingBar(mRating);
    }

    public float getRating() {
        return mRating;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    /** Fills the first stars up to rating; subclasses may animate this. */
    protected void fillRatingBar(float rating) {
        // Cell i gets the rating minus i, clamped by setStarFill. A rating of 2.3 gives 1, 1, 0.3,
        // 0 and 0.
        for (int i = 0; i < mStars.size(); i++) setStarFill(mStars.get(i), rating - i);
    }

    /** fill 0..1 of one star (values outside are clamped). */
    protected void setStarFill(FrameLayout star, float fill) {
        fill = Math.max(0f, Math.min(1f, fill));
        Drawable d = ((ImageView) star.getChildAt(1)).getDrawable();
        // The level is the fill scaled to 0..10000 and truncated, so 0.3 becomes 3000.
        d.setLevel((int) (fill * 10000));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An indicator consumes no touch, so the events go on to the parent.
        if (mIsIndicator) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mPreviousRating = mRating;
                // Returning true on down is what lets the view receive the rest of the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Without scrolling, a drag changes nothing and the rating is set only on up.
                if (!mIsScrollable) return false;
                setRating(ratingAt(x));
                return true;
            case MotionEvent.ACTION_UP:
                // A gesture counts as a tap only if it ends within half a cell's width of where it
                // began: a width of 500 px with 5 stars allows 50 px. A longer drag is consumed
                // here without a change.
                if (!mIsClickable || Math.abs(x - mStartX) > getWidth() / (2f * mNumStars)) return true;
                float rating = ratingAt(x);
                // Tapping the value the rating had before the gesture resets it to the minimum.
                if (mClearRatingEnabled && mPreviousRating == rating) rating = mMinimumStars;
                setRating(rating);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** The rating for a touch at x, rounded up to the step size. */
    private float ratingAt(float x) {
        for (int i = 0; i < mStars.size(); i++) {
            FrameLayout star = mStars.get(i);
            // The first cell whose right edge lies past x is the one touched. An x beyond every
            // cell yields mNumStars.
            if (x < star.getRight()) {
                float fraction = Math.max(0, (x - star.getLeft()) / (float) star.getWidth());
                // The small offset stops float error from pushing an exact multiple up a step:
                // with stepSize 0.1, a fraction of 0.3 gives 3 steps, not 4. With stepSize 0.5, a
                // fraction of 0.2 gives one step (0.5) and 0.6 gives two (1.0). The result is
                // capped at the cell's end and clamped afterwards by setRating.
                float steps = (float) Math.ceil(fraction / mStepSize - 0.0001f);
                return Math.min(i + steps * mStepSize, i + 1);
            }
        }
        return mNumStars;
    }
}
