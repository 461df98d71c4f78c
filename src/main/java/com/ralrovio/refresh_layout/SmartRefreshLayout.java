/*
 * The header and footer text views are laid out just outside the top and bottom edges. A pull
 * moves every child by the same offset, which slides them into view. From IDLE, a move past the
 * touch slop enters PULL_DOWN or PULL_UP. A release past the header height enters REFRESHING or
 * LOADING, holds the offset and calls the listener, and finishRefresh or finishLoadmore returns to
 * IDLE. Whether a pull may start depends on how far the content's scrolling view can still scroll.
 */
package com.ralrovio.refresh_layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ScrollingView;

import com.ralrovio.refresh_layout.api.RefreshLayout;
import com.ralrovio.refresh_layout.listener.OnLoadmoreListener;
import com.ralrovio.refresh_layout.listener.OnRefreshListener;
import com.ralrovio.refresh_layout.util.DensityUtil;

import java.util.ArrayDeque;

/**
 * Wraps one content view. Pulling the content down past the header height and releasing starts a
 * refresh; pulling it up past the footer height (or scrolling it to its end with auto load-more)
 * starts a load-more. Each stays on until finishRefresh / finishLoadmore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * Only one state holds at a time, so a refresh and a load-more never run together.
     */
    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = false;
    /**
     * Set by setEnableLoadmore; after that, setting a load-more listener no longer switches
     * load-more on or off.
     */
    private boolean mManualLoadmore = false;
    private boolean mEnableAutoLoadmore = true;
    /**
     * When false, a pull-up needs content that has scrolled away from its top, so a list shorter
     * than the layout cannot be pulled up.
     */
    private boolean mEnableLoadmoreWhenContentNotFull = false;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;

    private final TextView mHeader;
    private final TextView mFooter;
    /**
     * Also serves the footer: both indicators are this tall, and this is the release threshold for
     * both pulls.
     */
    private final int mHeaderHeight;
    private final int mTouchSlop;
    private View mContent;

    private int mState = IDLE;
    /**
     * Reset when a pull starts, so the offset counts from where the pull began and not from the
     * touch-down point.
     */
    private float mDownY;
    private float mOffset;
    private ValueAnimator mAnimator;

    /**
     * Kept in a field so that the instance added on attach is the one removed on detach.
     */
    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = this::checkAutoLoadmore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeaderHeight = DensityUtil.dp2px(60);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = makeIndicator(context, "下拉刷新");
        mFooter = makeIndicator(context, "上拉加载更多");
        // These are added before any inflated children, so the header and footer sit at indexes 0
        // and 1, and content() skips them.
        addView(mHeader);
        addView(mFooter);
    }

    private TextView makeIndicator(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        tv.setTextSize(14);
        tv.setText(text);
        return tv;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    /**
     * A listener switches load-more on unless setEnableLoadmore was called before.
     */
    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        if (!mManualLoadmore) mEnableLoadmore = listener != null;
    }

    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        mManualLoadmore = true;
        mEnableLoadmore = enable;
    }

    public void setEnableAutoLoadmore(boolean enable) {
        mEnableAutoLoadmore = enable;
    }

    public void setEnableLoadmoreWhenContentNotFull(boolean enable) {
        mEnableLoadmoreWhenContentNotFull = enable;
    }

    @Override
    public boolean isRefreshing() {
        return mState == REFRESHING;
    }

    @Override
    public void finishRefresh() {
        // Only the matching operation ends, so finishRefresh during a load-more does nothing.
        if (mState == REFRESHING) finish();
    }

    @Override
    public void finishLoadmore() {
        if (mState == LOADING) finish();
    }

    private void finish() {
        mState = IDLE;
        mHeader.setText("下拉刷新");
        mFooter.setText("上拉加载更多");
        animateTo(0);
    }

    private View content() {
        // The first child that is neither indicator is taken and kept for all later calls.
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeader && child != mFooter) {
                    mContent = child;
                    break;
                }
            }
        }
        return mContent;
    }

    /**
     * The view that really scrolls: the content itself or the first scrolling view inside it.
     */
    private View scrollTarget() {
        View content = content();
        if (content == null) return null;
        // The search is breadth-first, so the shallowest scrolling view wins; if none is found,
        // the content itself is asked.
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof AbsListView || v instanceof ScrollView || v instanceof ScrollingView
                    || v instanceof WebView) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                for (int i = 0; i < group.getChildCount(); i++) queue.add(group.getChildAt(i));
            }
        }
        return content;
    }

    private boolean canScroll(int direction) {
        View target = scrollTarget();
        // Direction -1 asks whether the target can still scroll toward its top, and 1 toward its
        // bottom.
        return target != null && target.canScrollVertically(direction);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int indicatorWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int indicatorHeight = MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY);
        mHeader.measure(indicatorWidth, indicatorHeight);
        mFooter.measure(indicatorWidth, indicatorHeight);
        View content = content();
        if (content != null) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            // Example: an AT_MOST height of 1000 with content 400 tall and padding of 10 top and
            // bottom gives 420; EXACTLY keeps the given height.
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            }
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // Both indicators lie outside the layout's bounds and come into view only as setOffset
        // translates the children.
        mHeader.layout(0, -mHeaderHeight, width, 0);
        mFooter.layout(0, height, width, height + mHeaderHeight);
        View content = content();
        if (content != null) {
            // The cast holds because checkLayoutParams and the generateLayoutParams overrides give
            // every child MarginLayoutParams.
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * Starts a pull when the finger has moved past the touch slop in a direction the content
     * cannot scroll any further.
     */
    private boolean startPull(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        // A downward move needs refresh enabled and the content already at its top.
        if (dy > mTouchSlop && mEnableRefresh && !canScroll(-1)) {
            mState = PULL_DOWN;
        } else if (dy < -mTouchSlop && mEnableLoadmore && !canScroll(1)
                && (mEnableLoadmoreWhenContentNotFull || canScroll(-1))) {
            // An upward move needs the content at its end, plus either the not-full switch or
            // content scrolled from its top. A short list that fits the layout can therefore only
            // be pulled up with the switch on.
            mState = PULL_UP;
        } else {
            return false;
        }
        // Re-based here so the pull starts at offset 0 instead of jumping by the slop.
        mDownY = ev.getY();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mState == IDLE) {
            // Returning true takes the rest of the gesture from the child. This is only tried
            // while IDLE, so the content scrolls normally during a refresh or load-more.
            return startPull(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Claims the down only when a pull is possible, so later moves reach this view
                // when no child took the down.
                return mEnableRefresh || mEnableLoadmore;
            case MotionEvent.ACTION_MOVE:
                if (mState == IDLE && !startPull(ev)) return true;
                // Half the finger travel, capped at twice the header height.
                float dy = (ev.getY() - mDownY) / 2;
                // Example with a 180-pixel header: 300 pixels of finger travel give an offset of
                // 150 and keep the pull text, 400 give 200 and show the release text, and any
                // travel past 720 stays at 360.
                if (mState == PULL_DOWN) {
                    // The lower bound of 0 stops a finger moved back past its start from dragging
                    // the header the wrong way.
                    setOffset(Math.max(0, Math.min(dy, mHeaderHeight * 2)));
                    mHeader.setText(mOffset >= mHeaderHeight ? "释放立即刷新" : "下拉刷新");
                } else if (mState == PULL_UP) {
                    setOffset(Math.min(0, Math.max(dy, -mHeaderHeight * 2)));
                    mFooter.setText(-mOffset >= mHeaderHeight ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release past the threshold starts the operation, and a shorter pull animates
                // back to 0. REFRESHING and LOADING fall through unchanged, so their offset is
                // held.
                if (mState == PULL_DOWN && mOffset >= mHeaderHeight) {
                    startRefresh();
                } else if (mState == PULL_UP && -mOffset >= mHeaderHeight) {
                    startLoadmore();
                } else if (mState == PULL_DOWN || mState == PULL_UP) {
                    mState = IDLE;
                    animateTo(0);
                }
                return true;
        }
        return true;
    }

    private void startRefresh() {
        mState = REFRESHING;
        mHeader.setText("正在刷新...");
        // The state is set before the listener runs, so a listener that calls finishRefresh at
        // once still ends the refresh.
        animateTo(mHeaderHeight);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        mState = LOADING;
        mFooter.setText("正在加载...");
        animateTo(-mHeaderHeight);
        if (mLoadmoreListener != null) mLoadmoreListener.onLoadmore(this);
    }

    /**
     * Auto load-more: the content has been scrolled to its end (and could scroll at all).
     */
    private void checkAutoLoadmore() {
        // Requires the content to have scrolled from its top and to be at its end, so a list
        // shorter than the layout never loads automatically. isShown keeps hidden layouts from
        // loading.
        if (mState == IDLE && mEnableLoadmore && mEnableAutoLoadmore && mLoadmoreListener != null
                && isShown() && canScroll(-1) && !canScroll(1)) {
            startLoadmore();
        }
    }

    private void setOffset(float offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(offset);
    }

    private void animateTo(float target) {
        // The previous animation is cancelled so two never fight over the offset. Each starts from
        // the current offset, so a release at 150 animates from 150 to 0 over 250 ms.
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(a -> setOffset((float) a.getAnimatedValue()));
        mAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        // Stops a running animation so it no longer moves the children of a detached view.
        if (mAnimator != null) mAnimator.cancel();
        super.onDetachedFromWindow();
    }
}
