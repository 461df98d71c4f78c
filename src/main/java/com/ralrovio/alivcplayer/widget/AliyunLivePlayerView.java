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
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.LiveSts;
import com.ralrovio.alivcplayer.R;
import com.ralrovio.alivcplayer.constants.GlobalPlayerConfig;
import com.ralrovio.alivcplayer.util.DensityUtils;
import com.ralrovio.alivcplayer.view.control.LiveControlView;
import com.ralrovio.alivcplayer.view.function.AliyunScreenMode;
import com.ralrovio.alivcplayer.view.tipsview.TipsView;

/**
 * The live player: the SDK player on a SurfaceView with the live control bar (title, viewers, share,
 * full screen), a marquee watermark and the tips. Tap shows the bar, a vertical drag on the left half sets
 * the brightness.
 */
public class AliyunLivePlayerView extends RelativeLayout {
    private AliPlayer mAliyunPlayer;
    private LiveControlView mControlView;
    private TipsView mTipsView;
    private TextView mMarqueeView;
    private ObjectAnimator mMarqueeAnimator;
    private GestureDetector mGestureDetector;
    private BroadcastReceiver mNetReceiver;

    private LiveSts mLiveSts;
    private AliyunScreenMode mCurrentScreenMode = AliyunScreenMode.Small;
    private int mPlayerState = IPlayer.idle;
    private int mScreenBrightness;
    private int mDragStartBrightness;
    private boolean mBrightnessDrag;
    private boolean mNetDisconnected;
    private String mTraceId;
    private int mDanmakuRegion;

    private IPlayer.OnErrorListener mOnErrorListener;
    private OnTimeExpiredErrorListener mOnTimeExpiredErrorListener;
    private OnScreenBrightnessListener mOnScreenBrightnessListener;
    private NetConnectedListener mNetConnectedListener;

    public AliyunLivePlayerView(Context context) {
        super(context);
        init();
    }

    public AliyunLivePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AliyunLivePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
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
        mControlView = new LiveControlView(getContext());
        addView(mControlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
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
                mAliyunPlayer.setDisplay(null);
            }
        });

        mAliyunPlayer.setOnPreparedListener(() -> mTipsView.hideNetLoadingTipView());
        mAliyunPlayer.setOnStateChangedListener(newState -> {
            mPlayerState = newState;
            mControlView.setPlayState(newState);
        });
        mAliyunPlayer.setOnErrorListener(errorInfo -> {
            mTipsView.showErrorTipView(errorInfo.getCode().getValue(), errorInfo.getMsg());
            if (errorInfo.getCode() == ErrorCode.ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME
                    && mOnTimeExpiredErrorListener != null) {
                mOnTimeExpiredErrorListener.onTimeExpiredError();
            }
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(errorInfo);
            }
        });

        mControlView.setOnBackIconClickListener(() -> {
            if (mCurrentScreenMode == AliyunScreenMode.Full) {
                changeScreenMode(AliyunScreenMode.Small, false);
            } else {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        mControlView.setOnScreenModeBtnClickListener(() -> changeScreenMode(
                mCurrentScreenMode == AliyunScreenMode.Small ? AliyunScreenMode.Full : AliyunScreenMode.Small, false));
        mControlView.setScreenModeStatus(mCurrentScreenMode);

        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mBrightnessDrag = false;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mControlView.getVisibility() == VISIBLE) {
                    mControlView.hide();
                } else {
                    mControlView.show();
                    mControlView.openAutoHide();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (e1 == null || getHeight() == 0 || mOnScreenBrightnessListener == null) {
                    return false;
                }
                float dy = e2.getY() - e1.getY();
                if (!mBrightnessDrag) {
                    if (Math.abs(dy) < Math.abs(e2.getX() - e1.getX()) || e1.getX() >= getWidth() / 2f) {
                        return false;
                    }
                    mBrightnessDrag = true;
                    mDragStartBrightness = mScreenBrightness;
                }
                int brightness = Math.max(0, Math.min(100, mDragStartBrightness - (int) (dy / getHeight() * 100)));
                mOnScreenBrightnessListener.onScreenBrightness(brightness);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Plays the live stream (again from the start, e.g. after new credentials).
     */
    public void setLiveStsDataSource(LiveSts liveSts) {
        mLiveSts = liveSts;
        reTry();
    }

    public void reTry() {
        if (mLiveSts == null) {
            return;
        }
        mTipsView.hideAll();
        mTipsView.showNetLoadingTipView();
        mAliyunPlayer.setDataSource(mLiveSts);
        mAliyunPlayer.prepare();
    }

    /**
     * Resumes the stream; a stopped stream is opened again.
     */
    public void start() {
        if (mPlayerState == IPlayer.prepared || mPlayerState == IPlayer.paused) {
            mAliyunPlayer.start();
        } else if (mPlayerState != IPlayer.started) {
            reTry();
        }
    }

    /**
     * Stops the stream (leaving the page, casting to a TV).
     */
    public void onStop() {
        mAliyunPlayer.stop();
    }

    public void onDestroy() {
        if (mNetReceiver != null) {
            getContext().unregisterReceiver(mNetReceiver);
            mNetReceiver = null;
        }
        if (mMarqueeAnimator != null) {
            mMarqueeAnimator.cancel();
        }
        mAliyunPlayer.stop();
        mAliyunPlayer.release();
    }

    /**
     * Switches small/full screen and turns the activity to match (isReverse: the other landscape side).
     */
    public void changeScreenMode(AliyunScreenMode targetMode, boolean isReverse) {
        mCurrentScreenMode = targetMode;
        mControlView.setScreenModeStatus(targetMode);
        Activity activity = getActivity();
        if (activity != null) {
            if (targetMode == AliyunScreenMode.Full) {
                activity.setRequestedOrientation(isReverse ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(DensityUtils.isPad(activity)
                        ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Back leaves full screen (returns false: handled). Otherwise true.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mCurrentScreenMode == AliyunScreenMode.Full) {
            changeScreenMode(AliyunScreenMode.Small, false);
            return false;
        }
        return true;
    }

    public void setNumberOfPeople(String number) {
        mControlView.setNumberOfPeople(number);
    }

    /**
     * Reports losing and regaining the network.
     */
    public void startNetWatch() {
        if (mNetReceiver != null) {
            return;
        }
        mNetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (isInitialStickyBroadcast()) {
                    return;
                }
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                if (info == null || !info.isConnected()) {
                    mNetDisconnected = true;
                    if (mNetConnectedListener != null) mNetConnectedListener.onNetUnConnected();
                } else if (mNetDisconnected) {
                    mNetDisconnected = false;
                    if (mNetConnectedListener != null) mNetConnectedListener.onReNetConnected(true);
                }
            }
        };
        getContext().registerReceiver(mNetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * The user's mark, scrolling over the video (anti piracy).
     */
    public void setMarqueeViewText(String text) {
        mMarqueeView.setText(text);
        mMarqueeView.setVisibility(GlobalPlayerConfig.IS_MARQUEE ? VISIBLE : GONE);
        if (mMarqueeAnimator != null) {
            mMarqueeAnimator.cancel();
        }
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

    /**
     * Which part of the screen barrage comments may use.
     */
    public void setDanmakuRegion(int region) {
        mDanmakuRegion = region;
    }

    public void setScreenBrightness(int screenBrightness) {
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

    public void setOnTipClickListener(TipsView.OnTipClickListener listener) {
        mTipsView.setOnTipClickListener(listener);
    }

    public void setOnTipsViewBackClickListener(TipsView.OnTipsViewBackClickListener listener) {
        mTipsView.setOnTipsViewBackClickListener(listener);
    }

    public void setmOnShareListener(LiveControlView.OnShareListener listener) {
        mControlView.setOnShareListener(listener);
    }

    public void setOnScanCodeListener(LiveControlView.OnScanCodeListener listener) {
        mControlView.setOnScanCodeListener(listener);
    }

    public interface OnTimeExpiredErrorListener {
        void onTimeExpiredError();
    }

    /**
     * brightness 0..100 from the drag gesture.
     */
    public interface OnScreenBrightnessListener {
        void onScreenBrightness(int brightness);
    }

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }
}
