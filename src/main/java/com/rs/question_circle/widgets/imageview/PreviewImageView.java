/*
 * A ViewGroup that lays its children out as equal squares, four per row with 8 dp gaps, with the
 * add-photo cell always last. setDatas rebuilds the children as one ImageView per item plus the
 * shared add view, and hands each image to the caller's loader. Taps go to the photo or add
 * listeners, which are set separately. onMeasure sizes every child to one cell and the height to
 * the row count; onLayout puts child i at column i % 4, row i / 4.
 */
package com.rs.question_circle.widgets.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rs.question_circle.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of picked photos (four to a row) followed by an "add photo" cell. The caller loads each
 * photo into its cell through OnLoadPhotoListener.
 */
public class PreviewImageView<T> extends ViewGroup {
    /**
     * Shared by cellSize, onMeasure and onLayout, so the column count changes in one place.
     */
    private static final int COLUMNS = 4;

    public interface OnLoadPhotoListener<T> {
        void onPhotoLoading(int position, T info, ImageView imageView);
    }

    public interface OnPhotoClickListener<T> {
        void onPhotoClick(int position, T info, ImageView imageView);
    }

    public interface OnAddPhotoClickListener {
        void onClick(View view);
    }

    /**
     * A copy of the caller's items, so later changes to the caller's list cannot shift the
     * positions the click listeners read.
     */
    private final List<T> mDatas = new ArrayList<>();
    private final int mSpacing;
    private final ImageView mAddView;
    private OnPhotoClickListener<T> mPhotoClickListener;
    private OnAddPhotoClickListener mAddPhotoClickListener;

    public PreviewImageView(Context context) {
        this(context, null);
    }

    public PreviewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        mAddView = new ImageView(context);
        mAddView.setScaleType(ImageView.ScaleType.FIT_XY);
        mAddView.setImageResource(R.drawable.ic_add_photo);
        mAddView.setOnClickListener(v -> {
            if (mAddPhotoClickListener != null) mAddPhotoClickListener.onClick(v);
        });
        // Added here so the grid shows the add cell even before setDatas is first called.
        addView(mAddView);
    }

    /** Shows datas, asking loader to fill each cell. */
    public void setDatas(List<T> datas, OnLoadPhotoListener<T> loader) {
        mDatas.clear();
        if (datas != null) mDatas.addAll(datas);
        // Removes mAddView too, which is why it is added back after the photos, keeping it the
        // last cell.
        removeAllViews();
        for (int i = 0; i < mDatas.size(); i++) {
            final int position = i;
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setOnClickListener(v -> {
                // The position is captured when the cell is made; the item is read from mDatas at
                // tap time.
                if (mPhotoClickListener != null) mPhotoClickListener.onPhotoClick(position, mDatas.get(position), iv);
            });
            addView(iv);
            // The loader is called after the view is added, once per item in list order; a null
            // loader leaves the images empty.
            if (loader != null) loader.onPhotoLoading(i, mDatas.get(i), iv);
        }
        addView(mAddView);
    }

    public void setOnPhotoClickListener(OnPhotoClickListener<T> listener) {
        mPhotoClickListener = listener;
    }

    public void setOnAddPhotoClickListener(OnAddPhotoClickListener listener) {
        mAddPhotoClickListener = listener;
    }

    private int cellSize(int width) {
        // Splits the width left after padding and the three gaps. For example, 1080 px wide with
        // no padding and 24 px spacing gives (1080 - 72) / 4 = 252 px. A width too narrow gives 0.
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - mSpacing * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(spec, spec);
        // Rounds up: five children (four photos plus the add cell) give (5 + 3) / 4 = 2 rows.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        // With 252 px cells and 24 px spacing, two rows need 2 * 252 + 24 = 528 px plus vertical
        // padding. resolveSize then fits this to the parent's height constraint.
        int height = rows * cell + Math.max(0, rows - 1) * mSpacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Recomputes the cell from the laid-out width, so the placement matches what onMeasure
        // used when the widths agree.
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + mSpacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + mSpacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
