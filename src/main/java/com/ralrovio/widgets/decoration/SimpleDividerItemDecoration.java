/*
 * RecyclerView decoration that reserves a fixed-height gap below every item and paints a divider
 * drawable into that gap. The drawable comes from a resource id or a supplied Drawable, falling
 * back to R.drawable.line_divider when that Drawable is null.
 */
package com.ralrovio.widgets.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.R;

/**
 * 分割线
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private int mDividerHeight;

    public SimpleDividerItemDecoration(Context context, int resId, int dividerHeight) {
        // 通过 ContextCompat 获得分割线 Drawable 对象
        mDivider = ContextCompat.getDrawable(context, resId);
        mDividerHeight = dividerHeight;
    }

    public SimpleDividerItemDecoration(Context context, Drawable drawable, int dividerHeight) {
        if (null == drawable) {

            // 通过 ContextCompat 获得分割线 Drawable 对象
            mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);

        } else {
            mDivider = drawable;
        }
        mDividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 每个条目底部留出分割线的高度
        outRect.set(0, 0, 0, mDividerHeight);

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        if (childCount > 0) {
            // The loop stops at childCount - 1: with 5 attached children, dividers are drawn under
            // children 0 to 3 and none under the last visible child.
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params =
                        (RecyclerView.LayoutParams) child.getLayoutParams();

                // The divider starts below the child's bottom margin and spans mDividerHeight
                // pixels, matching the gap reserved in getItemOffsets; left and right follow the
                // parent's padding.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDividerHeight;
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }

    }
}
