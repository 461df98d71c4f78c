/*
 * A PagerSnapHelper attached in the constructor does the snapping; this class only tracks
 * mCurrentPosition and notifies listeners. When scrolling stops, the item the helper snapped to
 * becomes the current page. scrollToPosition sets the page directly.
 */
package com.ralrovio.recyclerview_viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView whose items are pages: a fling or drag settles on one item, and page listeners
 * hear the old and new position once the list comes to rest or scrollToPosition jumps.
 */
public class RecyclerViewPager extends RecyclerView {

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }

    private final List<OnPageChangedListener> mListeners = new ArrayList<>();
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    /**
     * Taken as page 0 until the first jump or settle.
     */
    private int mCurrentPosition = 0;

    public RecyclerViewPager(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mSnapHelper.attachToRecyclerView(this);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        mListeners.add(listener);
    }

    /** The page last settled on. */
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        int old = mCurrentPosition;
        mCurrentPosition = position;
        // The position is stored at once, but listeners run in a later posted message. Unlike the
        // idle path, they are told even when the position did not change.
        post(() -> notifyPageChanged(old, position));
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the moment scrolling stops counts; drags and settling in progress are ignored.
        if (state != SCROLL_STATE_IDLE || getLayoutManager() == null) return;
        View snap = mSnapHelper.findSnapView(getLayoutManager());
        if (snap == null) return;
        int position = getChildAdapterPosition(snap);
        // NO_POSITION means the snapped view has no adapter position, for example during an
        // adapter update, and the page is then left unchanged.
        if (position == NO_POSITION) return;
        int old = mCurrentPosition;
        mCurrentPosition = position;
        if (old != position) notifyPageChanged(old, position);
    }

    private void notifyPageChanged(int oldPosition, int newPosition) {
        // Iterates over a copy, so a listener may add listeners during the call without a
        // ConcurrentModificationException.
        for (OnPageChangedListener l : new ArrayList<>(mListeners)) l.OnPageChanged(oldPosition, newPosition);
    }
}
