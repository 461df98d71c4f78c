/*
 * Inflates one layout holding four tip panels and a back arrow. At most one of the error,
 * network-change and replay panels is visible at a time, because each of them is shown only after
 * hideAll. The loading panel works differently: it is layered onto whatever is showing and refused
 * while an error is up, and hiding it collapses the whole view only when no other panel remains.
 * The last error code is kept so that retry can hand it back.
 */
package com.ralrovio.alivcplayer.view.tipsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrovio.alivcplayer.R;

/**
 * Tips over the video: an error with retry/exit, a mobile-network warning with continue/stop, buffering,
 * and replay after the end. Buttons report to OnTipClickListener; the back arrow to
 * OnTipsViewBackClickListener.
 */
public class TipsView extends RelativeLayout {
    private View mErrorView;
    private TextView mErrorMsg;
    private View mNetChangeView;
    private View mLoadingView;
    private View mReplayView;
    private View mBackView;
    /**
     * Set by showErrorTipView and passed back to onRetryPlay; it keeps its old value after the
     * view is hidden.
     */
    private int mErrorCode;
    private OnTipClickListener mOnTipClickListener;
    private OnTipsViewBackClickListener mOnTipsViewBackClickListener;

    public TipsView(Context context) {
        super(context);
        init();
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.alivc_view_tips, this, true);
        mErrorView = findViewById(R.id.alivc_tips_error);
        mErrorMsg = findViewById(R.id.alivc_tv_error_msg);
        mNetChangeView = findViewById(R.id.alivc_tips_net_change);
        mLoadingView = findViewById(R.id.alivc_tips_loading);
        mReplayView = findViewById(R.id.alivc_tips_replay);
        mBackView = findViewById(R.id.alivc_iv_tips_back);
        // Retry, continue, stop and replay hide everything before notifying, so the listener
        // starts from an empty overlay; exit leaves the tip on screen.
        findViewById(R.id.alivc_tv_retry).setOnClickListener(v -> {
            hideAll();
            if (mOnTipClickListener != null) mOnTipClickListener.onRetryPlay(mErrorCode);
        });
        findViewById(R.id.alivc_tv_exit).setOnClickListener(v -> {
            if (mOnTipClickListener != null) mOnTipClickListener.onExit();
        });
        findViewById(R.id.alivc_tv_continue).setOnClickListener(v -> {
            hideAll();
            if (mOnTipClickListener != null) mOnTipClickListener.onContinuePlay();
        });
        findViewById(R.id.alivc_tv_stop).setOnClickListener(v -> {
            hideAll();
            if (mOnTipClickListener != null) mOnTipClickListener.onStopPlay();
        });
        findViewById(R.id.alivc_tv_replay).setOnClickListener(v -> {
            hideAll();
            if (mOnTipClickListener != null) mOnTipClickListener.onReplay();
        });
        mBackView.setOnClickListener(v -> {
            if (mOnTipsViewBackClickListener != null) mOnTipsViewBackClickListener.onBackClick();
        });
        // Starts fully hidden, whatever visibilities the inflated layout declares.
        hideAll();
    }

    public void showErrorTipView(int errorCode, String msg) {
        hideAll();
        mErrorCode = errorCode;
        // The string resource is formatted with msg as its first argument and errorCode as its
        // second.
        mErrorMsg.setText(getContext().getString(R.string.alivc_tips_error, msg, errorCode));
        mErrorView.setVisibility(VISIBLE);
        mBackView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public boolean isErrorShow() {
        // The container is checked too, so a TipsView that is itself hidden never counts as
        // showing an error.
        return getVisibility() == VISIBLE && mErrorView.getVisibility() == VISIBLE;
    }

    public void showNetChangeTipView() {
        hideAll();
        mNetChangeView.setVisibility(VISIBLE);
        mBackView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public void showNetLoadingTipView() {
        // Loading must not cover an error: while the error panel is up the call is ignored, so
        // buffering events after a failure leave the retry choice on screen.
        if (isErrorShow()) {
            return;
        }
        mLoadingView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public void hideNetLoadingTipView() {
        mLoadingView.setVisibility(GONE);
        // Only the loading panel is removed; the container stays visible while an error,
        // network-change or replay panel remains, and goes GONE only when none is left.
        if (mErrorView.getVisibility() != VISIBLE && mNetChangeView.getVisibility() != VISIBLE
                && mReplayView.getVisibility() != VISIBLE) {
            setVisibility(GONE);
        }
    }

    public void showReplayTipView() {
        hideAll();
        mReplayView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public void hideAll() {
        mErrorView.setVisibility(GONE);
        mNetChangeView.setVisibility(GONE);
        mLoadingView.setVisibility(GONE);
        mReplayView.setVisibility(GONE);
        mBackView.setVisibility(GONE);
        setVisibility(GONE);
    }

    public void setOnTipClickListener(OnTipClickListener listener) {
        mOnTipClickListener = listener;
    }

    public void setOnTipsViewBackClickListener(OnTipsViewBackClickListener listener) {
        mOnTipsViewBackClickListener = listener;
    }

    public interface OnTipClickListener {
        void onContinuePlay();

        void onStopPlay();

        void onRetryPlay(int errorCode);

        void onReplay();

        void onRefreshSts();

        void onWait();

        void onExit();
    }

    public interface OnTipsViewBackClickListener {
        void onBackClick();
    }
}
