/*
 * Stacks a black container's children in drawing order: a full-size SurfaceView showing the SDK
 * player's picture, a single-line marquee text, and the TipsView on top. The SurfaceHolder
 * callback attaches the player to the surface, reports size changes and detaches it when the
 * surface goes away. Subclasses feed errors, screen-mode changes and brightness drags through the
 * protected helpers, and outside listeners receive the results. Network reports start only after
 * startNetWatch. onDestroy unregisters that receiver, stops the marquee and stops and releases the
 * player built at construction.
 */
package com.ralrovio.alivcplayer.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.ralrovio.alivcplayer.R;
import com.ralrovio.alivcplayer.constants.GlobalPlayerConfig;
import com.ralrovio.alivcplayer.util.DensityUtils;
import com.ralrovio.alivcplayer.view.function.AliyunScreenMode;
import com.ralrovio.alivcplayer.view.tipsview.TipsView;

/**
 * What the VOD and live player views share: the SDK player drawn on a SurfaceView, the marquee watermark and
 * the tips (a subclass adds its controls between them), the screen mode and orientation, the network watch,
 * the error report, the brightness drag and the player settings.
 */
public abstract class BasePlayerView extends RelativeLayout {
    /**
     * Created once in initBase from the application context; the public setters below forward
     * straight to it.
     */
    protected AliPlayer mAliyunPlayer;
    protected TipsView mTipsView;
    private TextView mMarqueeView;
    /**
     * Null until the first posted marquee start; each new text and onDestroy cancel the running
     * one.
     */
    private ObjectAnimator mMarqueeAnimator;
    /**
     * Non-null exactly while registered, which is what stops startNetWatch from registering twice
     * and onDestroy from unregistering twice.
     */
    private BroadcastReceiver mNetReceiver;
    /**
     * Set by a disconnected broadcast so the next connected broadcast reports a reconnect once,
     * then clears.
     */
    private boolean mNetDisconnected;

    protected AliyunScreenMode mCurrentScreenMode = AliyunScreenMode.Small;
    /**
     * Baseline for the next brightness drag, expected on the same 0..100 scale that dragBrightness
     * clamps to.
     */
    protected int mScreenBrightness;
    private int mDragStartBrightness;
    private String mTraceId;

    private IPlayer.OnErrorListener mOnErrorListener;
    private OnTimeExpiredErrorListener mOnTimeExpiredErrorListener;
    protected OnScreenBrightnessListener mOnScreenBrightnessListener;
    protected NetConnectedListener mNetConnectedListener;

    public BasePlayerView(Context context) {
        super(context);
        initBase();
    }

    public BasePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBase();
    }

    public BasePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBase();
    }

    /**
     * Child order sets drawing order, so the surface is added first and the tips last, keeping the
     * tips above everything added here.
     */
    private void initBase() {
        setBackgroundColor(Color.BLACK);
        mAliyunPlayer = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        SurfaceView surfaceView = new SurfaceView(getContext());
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mMarqueeView = new TextView(getContext());
        mMarqueeView.setTextColor(0x66FFFFFF);
        mMarqueeView.setSingleLine();
        mMarqueeView.setVisibility(GONE);
        LayoutParams marqueeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        marqueeParams.topMargin = getResources().getDimensionPixelSize(R.dimen.alivc_marquee_top);
        addView(mMarqueeView, marqueeParams);
        mTipsView = new TipsView(getContext());
        addView(mTipsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mAliyunPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                mAliyunPlayer.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Clearing the display keeps the player from rendering into a surface that no
                // longer exists; surfaceCreated reattaches a new one.
                mAliyunPlayer.setDisplay(null);
            }
        });
    }

    /**
     * Adds a full-size view just under the tips (the controls).
     */
    protected void addUnderTips(View view) {
        // Inserting at the tips' index pushes the tips up one slot, for example [surface, marquee,
        // tips] becomes [surface, marquee, view, tips].
        addView(view, indexOfChild(mTipsView), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected Activity getActivity() {
        Context context = getContext();
        // Walks the wrapper chain until an Activity is found; returns null when none is, for
        // example with an application context, so callers must check.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Shows the error, and reports it (and expired credentials) to the listeners.
     */
    protected void reportError(ErrorInfo errorInfo) {
        // The tip is shown for every error code, before any listener runs.
        mTipsView.showErrorTipView(errorInfo.getCode().getValue(), errorInfo.getMsg());
        // For expired credentials both listeners fire, the expiry one first.
        if (errorInfo.getCode() == ErrorCode.ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME
                && mOnTimeExpiredErrorListener != null) {
            mOnTimeExpiredErrorListener.onTimeExpiredError();
        }
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(errorInfo);
        }
    }

    /**
     * Keeps the mode and turns the activity to match (isReverse: the other landscape side).
     */
    protected void applyScreenMode(AliyunScreenMode mode, boolean isReverse) {
        // The mode is kept even when no Activity is found and the orientation cannot change.
        mCurrentScreenMode = mode;
        Activity activity = getActivity();
        if (activity != null) {
            if (mode == AliyunScreenMode.Full) {
                activity.setRequestedOrientation(isReverse ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                // Tablets, as DensityUtils.isPad judges them, get an unlocked orientation; phones
                // are locked to portrait.
                activity.setRequestedOrientation(DensityUtils.isPad(activity)
                        ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Must be called when a drag begins, or dragBrightness measures from an older baseline.
     */
    protected void startBrightnessDrag() {
        mDragStartBrightness = mScreenBrightness;
    }

    /**
     * A vertical drag of dy pixels from where the brightness drag started: up brightens, the whole height is 100.
     */
    protected void dragBrightness(float dy) {
        if (mOnScreenBrightnessListener != null) {
            // Example with height 1000 and baseline 50: dy -200 (finger up) gives 50 - (-20) = 70;
            // dy 800 gives -30, clamped to 0. The cast truncates toward zero.
            mOnScreenBrightnessListener.onScreenBrightness(
                    Math.max(0, Math.min(100, mDragStartBrightness - (int) (dy / getHeight() * 100))));
        }
    }

    /**
     * Reports losing and regaining the network.
     */
    public void startNetWatch() {
        // A second call while watching does nothing.
        if (mNetReceiver != null) {
            return;
        }
        mNetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The sticky broadcast sent at registration only carries the current state, so
                // skipping it keeps registration itself from reporting anything.
                if (isInitialStickyBroadcast()) {
                    return;
                }
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                // A missing ConnectivityManager or active network counts as disconnected; every
                // such broadcast reports again, even repeated ones.
                if (info == null || !info.isConnected()) {
                    mNetDisconnected = true;
                    if (mNetConnectedListener != null) mNetConnectedListener.onNetUnConnected();
                    return;
                }
                if (mNetDisconnected) {
                    mNetDisconnected = false;
                    if (mNetConnectedListener != null) mNetConnectedListener.onReNetConnected(true);
                }
                // Runs on every connected broadcast, not only after a disconnect.
                onNetConnected(info);
            }
        };
        getContext().registerReceiver(mNetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * A connected network was reported (after the reconnect report).
     */
    protected void onNetConnected(NetworkInfo info) {
    }

    public void onDestroy() {
        if (mNetReceiver != null) {
            // Android throws for unregistering a receiver that is not registered, hence the guard.
            getContext().unregisterReceiver(mNetReceiver);
            mNetReceiver = null;
        }
        if (mMarqueeAnimator != null) {
            mMarqueeAnimator.cancel();
        }
        // After release the player object is not recreated, so the view cannot play again.
        mAliyunPlayer.stop();
        mAliyunPlayer.release();
    }

    /**
     * The user's mark, scrolling over the video (anti piracy).
     */
    public void setMarqueeViewText(String text) {
        mMarqueeView.setText(text);
        // The text is always set, but IS_MARQUEE is read on each call to decide whether it shows.
        mMarqueeView.setVisibility(GlobalPlayerConfig.IS_MARQUEE ? VISIBLE : GONE);
        if (mMarqueeAnimator != null) {
            mMarqueeAnimator.cancel();
        }
        // Posted so both widths are read on a later UI-thread turn. Example: parent 1080 wide,
        // text 300 wide, translationX runs 1080 to -300 over 10 s, entering at the right edge and
        // leaving fully past the left, forever. It starts even when the marquee is hidden.
        post(() -> {
            mMarqueeAnimator = ObjectAnimator.ofFloat(mMarqueeView, View.TRANSLATION_X,
                    getWidth(), -mMarqueeView.getWidth());
            mMarqueeAnimator.setDuration(10000);
            mMarqueeAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mMarqueeAnimator.start();
        });
    }

    public void setTraceId(String traceId) {
        mTraceId = traceId;
    }

    public void setScreenBrightness(int screenBrightness) {
        // Only stores the baseline; no listener is told.
        mScreenBrightness = screenBrightness;
    }

    public void setAutoPlay(boolean autoPlay) {
        mAliyunPlayer.setAutoPlay(autoPlay);
    }

    public void setEnableHardwareDecoder(boolean enable) {
        mAliyunPlayer.enableHardwareDecoder(enable);
    }

    public void setRenderMirrorMode(IPlayer.MirrorMode mode) {
        mAliyunPlayer.setMirrorMode(mode);
    }

    public void setRenderRotate(IPlayer.RotateMode mode) {
        mAliyunPlayer.setRotateMode(mode);
    }

    public PlayerConfig getPlayerConfig() {
        // Get, change and pass back through setPlayerConfig, so the player receives the changed
        // config.
        return mAliyunPlayer.getConfig();
    }

    public void setPlayerConfig(PlayerConfig config) {
        mAliyunPlayer.setConfig(config);
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
        mOnTimeExpiredErrorListener = listener;
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        mOnScreenBrightnessListener = listener;
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        mNetConnectedListener = listener;
    }

    public void setOnTipsViewBackClickListener(TipsView.OnTipsViewBackClickListener listener) {
        // Passed straight to the tips view; this class keeps no reference.
        mTipsView.setOnTipsViewBackClickListener(listener);
    }

    /**
     * Called only for ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME, before the general error
     * listener.
     */
    public interface OnTimeExpiredErrorListener {
        void onTimeExpiredError();
    }

    /**
     * brightness 0..100 from the drag gesture.
     */
    public interface OnScreenBrightnessListener {
        void onScreenBrightness(int brightness);
    }

    /**
     * Here onReNetConnected is only ever called with true, after a disconnect; onNetUnConnected
     * runs on each disconnected broadcast.
     */
    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }
}
