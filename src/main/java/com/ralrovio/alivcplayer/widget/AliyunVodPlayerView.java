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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.bumptech.glide.Glide;
import com.ralrovio.alivcplayer.R;
import com.ralrovio.alivcplayer.constants.GlobalPlayerConfig;
import com.ralrovio.alivcplayer.theme.ITheme;
import com.ralrovio.alivcplayer.theme.Theme;
import com.ralrovio.alivcplayer.util.DensityUtils;
import com.ralrovio.alivcplayer.util.ThreadUtils;
import com.ralrovio.alivcplayer.view.control.ControlView2;
import com.ralrovio.alivcplayer.view.function.AliyunScreenMode;
import com.ralrovio.alivcplayer.view.interfaces.ViewAction;
import com.ralrovio.alivcplayer.view.tipsview.TipsView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The VOD player: the SDK player drawn on a SurfaceView, with the cover, a marquee watermark, the
 * control overlay (ControlView2) and the tips. Handles full screen, screen lock, speed, quality, scale
 * mode, gestures (tap: controls, double tap: play/pause, horizontal drag: seek, vertical drag on the left
 * half: brightness), device rotation and network changes.
 */
public class AliyunVodPlayerView extends RelativeLayout implements ITheme {
    private SurfaceView mSurfaceView;
    private ImageView mCoverView;
    private TextView mMarqueeView;
    private ControlView2 mControlView;
    private TipsView mTipsView;
    private AliPlayer mAliyunVodPlayer;
    private GestureDetector mGestureDetector;
    private ObjectAnimator mMarqueeAnimator;
    private OrientationEventListener mOrientationWatchDog;
    private BroadcastReceiver mNetReceiver;

    private AliyunScreenMode mCurrentScreenMode = AliyunScreenMode.Small;
    private boolean mIsFullScreenLocked;
    private int mPlayerState = IPlayer.idle;
    private long mCurrentPosition;
    private float mCurrentSpeed = 1f;
    private String mCurrentQuality;
    private int mScreenBrightness;
    private Object mSource;
    private boolean mNetDisconnected;
    /** 1 landscape, 0 portrait, -1 not known yet: the watchdog reacts only to a change of the device. */
    private int mDeviceOrientation = -1;
    private String mVtt;
    private String mTraceId;

    /** Gesture state: -1 none, 0 seeking, 1 brightness. */
    private int mDragKind = -1;
    private long mDragSeekTarget;
    private int mDragStartBrightness;

    private IPlayer.OnStateChangedListener mOnStateChangedListener;
    private IPlayer.OnErrorListener mOnErrorListener;
    private OnUpdateProgressListener mOnUpdateProgressListener;
    private OnChangeSpeedListener mOnChangeSpeedListener;
    private OnTimeExpiredErrorListener mOnTimeExpiredErrorListener;
    private OnScreenBrightnessListener mOnScreenBrightnessListener;
    private NetConnectedListener mNetConnectedListener;
    private OnOrientationChangeListener mOrientationChangeListener;
    private OnSnapShotListener mOnSnapShotListener;
    private TipsView.OnTipClickListener mOnTipClickListener;

    public AliyunVodPlayerView(Context context) {
        super(context);
        init();
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.BLACK);
        mAliyunVodPlayer = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());

        mSurfaceView = new SurfaceView(getContext());
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCoverView = new ImageView(getContext());
        mCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCoverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mMarqueeView = new TextView(getContext());
        mMarqueeView.setTextColor(0x66FFFFFF);
        mMarqueeView.setSingleLine();
        mMarqueeView.setVisibility(GONE);
        LayoutParams marqueeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        marqueeParams.topMargin = getResources().getDimensionPixelSize(R.dimen.alivc_marquee_top);
        addView(mMarqueeView, marqueeParams);
        mControlView = new ControlView2(getContext());
        addView(mControlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTipsView = new TipsView(getContext());
        addView(mTipsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mAliyunVodPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                mAliyunVodPlayer.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mAliyunVodPlayer.setDisplay(null);
            }
        });
        initPlayerListeners();
        initControlView();
        initTipsView();
        initGesture();
    }

    private void initPlayerListeners() {
        mAliyunVodPlayer.setOnPreparedListener(() -> {
            TrackInfo track = mAliyunVodPlayer.currentTrack(TrackInfo.Type.TYPE_VOD);
            if (track != null) {
                mCurrentQuality = track.getVodDefinition();
            }
            mTipsView.hideNetLoadingTipView();
            mControlView.setMediaInfo(mAliyunVodPlayer.getMediaInfo(), mCurrentQuality);
            mControlView.setMediaDuration((int) mAliyunVodPlayer.getDuration());
            mControlView.setScreenModeStatus(mCurrentScreenMode);
            mControlView.setHideType(null);
            mControlView.show();
        });
        mAliyunVodPlayer.setOnRenderingStartListener(() -> mCoverView.setVisibility(GONE));
        // Unless the state listener already went on to another source, the end offers a replay.
        mAliyunVodPlayer.setOnCompletionListener(() -> {
            if (mPlayerState == IPlayer.completion) mTipsView.showReplayTipView();
        });
        mAliyunVodPlayer.setOnStateChangedListener(newState -> {
            mPlayerState = newState;
            mControlView.setPlayState(newState == IPlayer.started
                    ? ControlView2.PlayState.Playing : ControlView2.PlayState.NotPlaying);
            if (mOnStateChangedListener != null) {
                mOnStateChangedListener.onStateChanged(newState);
            }
        });
        mAliyunVodPlayer.setOnInfoListener(infoBean -> {
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                mCurrentPosition = infoBean.getExtraValue();
                mControlView.setVideoPosition((int) mCurrentPosition);
                if (mOnUpdateProgressListener != null) {
                    mOnUpdateProgressListener.onUpdateProgress(mAliyunVodPlayer.getDuration(), mCurrentPosition);
                }
            } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
                mControlView.setVideoBufferPosition((int) infoBean.getExtraValue());
            }
        });
        mAliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                mTipsView.showNetLoadingTipView();
            }

            @Override
            public void onLoadingProgress(int percent, float netSpeed) {
            }

            @Override
            public void onLoadingEnd() {
                mTipsView.hideNetLoadingTipView();
            }
        });
        mAliyunVodPlayer.setOnSeekCompleteListener(() -> mTipsView.hideNetLoadingTipView());
        mAliyunVodPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {
                mCurrentQuality = trackInfo.getVodDefinition();
                mControlView.setCurrentQuality(mCurrentQuality);
            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, com.aliyun.player.bean.ErrorInfo errorInfo) {
            }
        });
        mAliyunVodPlayer.setOnErrorListener(errorInfo -> {
            mCoverView.setVisibility(GONE);
            mControlView.hide(ViewAction.HideType.Normal);
            mTipsView.showErrorTipView(errorInfo.getCode().getValue(), errorInfo.getMsg());
            if (errorInfo.getCode() == ErrorCode.ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME
                    && mOnTimeExpiredErrorListener != null) {
                mOnTimeExpiredErrorListener.onTimeExpiredError();
            }
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(errorInfo);
            }
        });
    }

    private void initControlView() {
        mControlView.setOnBackClickListener(() -> {
            if (mCurrentScreenMode == AliyunScreenMode.Full) {
                changeScreenMode(AliyunScreenMode.Small, false);
            } else {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        mControlView.setOnPlayStateClickListener(this::switchPlayerState);
        mControlView.setOnScreenLockClickListener(() -> {
            mIsFullScreenLocked = !mIsFullScreenLocked;
            mControlView.setScreenLockStatus(mIsFullScreenLocked);
        });
        mControlView.setOnScreenModeClickListener(() -> changeScreenMode(
                mCurrentScreenMode == AliyunScreenMode.Small ? AliyunScreenMode.Full : AliyunScreenMode.Small, false));
        mControlView.setOnSeekListener(new ControlView2.OnSeekListener() {
            @Override
            public void onProgressChanged(int progress) {
            }

            @Override
            public void onSeekStart(int progress) {
            }

            @Override
            public void onSeekEnd(int progress) {
                seekTo(progress);
            }
        });
        mControlView.setOnSeek15Listener(leftOrRight -> {
            long target = mCurrentPosition + ("left".equals(leftOrRight) ? -15000 : 15000);
            long duration = mAliyunVodPlayer.getDuration();
            seekTo((int) Math.max(0, duration > 0 ? Math.min(target, duration) : target));
        });
        mControlView.setOnSwitchSpeedListener(speed -> {
            // The record of what was watched at the old speed is taken before the speed changes.
            if (mOnChangeSpeedListener != null) {
                mOnChangeSpeedListener.onChangeSpeed();
            }
            mCurrentSpeed = speed;
            mAliyunVodPlayer.setSpeed(speed);
        });
        mControlView.setOnQualityBtnClickListener(trackInfo -> mAliyunVodPlayer.selectTrack(trackInfo.getIndex()));
        mControlView.setOnScaleModeCheckedChangedListener((RadioGroup group, int checkedId) -> {
            if (checkedId == R.id.alivc_rb_scale_fill) {
                mAliyunVodPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
            } else if (checkedId == R.id.alivc_rb_scale_stretch) {
                mAliyunVodPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_TO_FILL);
            } else {
                mAliyunVodPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
            }
        });
    }

    private void initTipsView() {
        mTipsView.setOnTipClickListener(new TipsView.OnTipClickListener() {
            @Override
            public void onContinuePlay() {
                start();
                if (mOnTipClickListener != null) mOnTipClickListener.onContinuePlay();
            }

            @Override
            public void onStopPlay() {
                pause();
                if (mOnTipClickListener != null) mOnTipClickListener.onStopPlay();
            }

            @Override
            public void onRetryPlay(int errorCode) {
                if (mOnTipClickListener != null) mOnTipClickListener.onRetryPlay(errorCode);
            }

            @Override
            public void onReplay() {
                mAliyunVodPlayer.seekTo(0);
                mAliyunVodPlayer.start();
                if (mOnTipClickListener != null) mOnTipClickListener.onReplay();
            }

            @Override
            public void onRefreshSts() {
                if (mOnTipClickListener != null) mOnTipClickListener.onRefreshSts();
            }

            @Override
            public void onWait() {
                if (mOnTipClickListener != null) mOnTipClickListener.onWait();
            }

            @Override
            public void onExit() {
                if (mOnTipClickListener != null) mOnTipClickListener.onExit();
            }
        });
    }

    private void initGesture() {
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mDragKind = -1;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mControlView.getVisibility() == VISIBLE) {
                    mControlView.hide(ViewAction.HideType.Normal);
                } else {
                    mControlView.show();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!mIsFullScreenLocked) {
                    switchPlayerState();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (e1 == null || mIsFullScreenLocked || getWidth() == 0 || getHeight() == 0) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                if (mDragKind == -1) {
                    if (Math.abs(dx) > Math.abs(dy)) {
                        mDragKind = 0;
                    } else if (e1.getX() < getWidth() / 2f) {
                        mDragKind = 1;
                        mDragStartBrightness = mScreenBrightness;
                    } else {
                        return false;
                    }
                }
                if (mDragKind == 0) {
                    long duration = mAliyunVodPlayer.getDuration();
                    mDragSeekTarget = Math.max(0, Math.min(duration, mCurrentPosition + (long) (dx / getWidth() * duration)));
                    mControlView.setVideoPosition((int) mDragSeekTarget);
                    mControlView.show();
                } else if (mDragKind == 1 && mOnScreenBrightnessListener != null) {
                    int brightness = Math.max(0, Math.min(100, mDragStartBrightness - (int) (dy / getHeight() * 100)));
                    mOnScreenBrightnessListener.onScreenBrightness(brightness);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mDragKind == 0) {
            seekTo((int) mDragSeekTarget);
            mDragKind = -1;
        }
        return handled || super.onTouchEvent(event);
    }

    private void switchPlayerState() {
        if (mPlayerState == IPlayer.started) {
            pause();
        } else {
            start();
        }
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

    private void prepareSource() {
        mTipsView.hideAll();
        mControlView.reset();
        mControlView.setScreenModeStatus(mCurrentScreenMode);
        mCurrentPosition = 0;
        mTipsView.showNetLoadingTipView();
        if (mSource instanceof VidSts) {
            mAliyunVodPlayer.setDataSource((VidSts) mSource);
        } else if (mSource instanceof UrlSource) {
            mAliyunVodPlayer.setDataSource((UrlSource) mSource);
        }
        mAliyunVodPlayer.prepare();
    }

    public void setVidSts(VidSts vidSts) {
        mSource = vidSts;
        mCurrentQuality = vidSts.getQuality();
        prepareSource();
    }

    /**
     * Plays a downloaded file.
     */
    public void setLocalSource(UrlSource urlSource) {
        mSource = urlSource;
        mCurrentQuality = null;
        prepareSource();
    }

    /**
     * Prepares the current source again (after an error).
     */
    public void reTry() {
        if (mSource != null) {
            prepareSource();
        }
    }

    public void start() {
        if (mPlayerState == IPlayer.stopped || mPlayerState == IPlayer.error) {
            reTry();
            return;
        }
        mAliyunVodPlayer.start();
    }

    public void pause() {
        mAliyunVodPlayer.pause();
    }

    public boolean isPlaying() {
        return mPlayerState == IPlayer.started;
    }

    /**
     * Seeks to position (ms) and plays from there (callers pause afterwards when they want it still).
     */
    public void seekTo(int position) {
        mCurrentPosition = position;
        mAliyunVodPlayer.seekTo(position);
        mAliyunVodPlayer.start();
    }

    public long getCurrentPosition() {
        return mCurrentPosition;
    }

    public float getCurrentSpeed() {
        return mCurrentSpeed;
    }

    public AliyunScreenMode getScreenMode() {
        return mCurrentScreenMode;
    }

    /**
     * Switches small/full screen and turns the activity to match (isReverse: the other landscape side).
     * While the screen is locked it stays full.
     */
    public void changeScreenMode(AliyunScreenMode targetMode, boolean isReverse) {
        AliyunScreenMode finalMode = mIsFullScreenLocked && targetMode == AliyunScreenMode.Small
                ? AliyunScreenMode.Full : targetMode;
        boolean fromPort = mCurrentScreenMode == AliyunScreenMode.Small;
        mCurrentScreenMode = finalMode;
        mControlView.setScreenModeStatus(finalMode);
        Activity activity = getActivity();
        if (activity != null) {
            if (finalMode == AliyunScreenMode.Full) {
                activity.setRequestedOrientation(isReverse ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(DensityUtils.isPad(activity)
                        ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        if (mOrientationChangeListener != null) {
            mOrientationChangeListener.orientationChange(fromPort, finalMode);
        }
    }

    /**
     * Back leaves full screen (returns false: handled); while locked it is swallowed. Otherwise true.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mCurrentScreenMode == AliyunScreenMode.Full) {
            if (!mIsFullScreenLocked) {
                changeScreenMode(AliyunScreenMode.Small, false);
            }
            return false;
        }
        return true;
    }

    /**
     * Turning the device to landscape enters full screen, back to portrait leaves it.
     */
    public void startOrientationWatchDog() {
        if (mOrientationWatchDog == null) {
            mOrientationWatchDog = new OrientationEventListener(getContext()) {
                @Override
                public void onOrientationChanged(int orientation) {
                    if (orientation == ORIENTATION_UNKNOWN) {
                        return;
                    }
                    int device;
                    if (orientation < 30 || orientation > 330) {
                        device = 0;
                    } else if ((orientation > 60 && orientation < 120) || (orientation > 240 && orientation < 300)) {
                        device = 1;
                    } else {
                        return;
                    }
                    if (device == mDeviceOrientation) {
                        return;
                    }
                    boolean first = mDeviceOrientation == -1;
                    mDeviceOrientation = device;
                    if (first || mIsFullScreenLocked) {
                        return;
                    }
                    changeScreenMode(device == 1 ? AliyunScreenMode.Full : AliyunScreenMode.Small,
                            orientation > 60 && orientation < 120);
                }
            };
        }
        if (mOrientationWatchDog.canDetectOrientation()) {
            mOrientationWatchDog.enable();
        }
    }

    public void stopOrientationWatchDog() {
        if (mOrientationWatchDog != null) {
            mOrientationWatchDog.disable();
        }
        mDeviceOrientation = -1;
    }

    /**
     * Reports losing and regaining the network; switching to mobile data while an online video plays
     * pauses it and asks whether to go on.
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
                    return;
                }
                if (mNetDisconnected) {
                    mNetDisconnected = false;
                    if (mNetConnectedListener != null) mNetConnectedListener.onReNetConnected(true);
                }
                if (info.getType() == ConnectivityManager.TYPE_MOBILE && isPlaying() && mSource instanceof VidSts) {
                    pause();
                    mTipsView.showNetChangeTipView();
                }
            }
        };
        getContext().registerReceiver(mNetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Draws the player into a JPEG under the app's snapShot folder and reports its path.
     */
    public void snapShot() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        File dir = new File(getContext().getFilesDir(), GlobalPlayerConfig.SNAP_SHOT_PATH);
        ThreadUtils.runOnSubThread(() -> {
            dir.mkdirs();
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                return;
            }
            ThreadUtils.runOnUiThread(() -> {
                if (mOnSnapShotListener != null) mOnSnapShotListener.onSnapShot(file.getPath());
            });
        });
    }

    public void onDestroy() {
        stopOrientationWatchDog();
        if (mNetReceiver != null) {
            getContext().unregisterReceiver(mNetReceiver);
            mNetReceiver = null;
        }
        if (mMarqueeAnimator != null) {
            mMarqueeAnimator.cancel();
        }
        mAliyunVodPlayer.stop();
        mAliyunVodPlayer.release();
    }

    @Override
    public void setTheme(Theme theme) {
        mControlView.setTheme(theme);
    }

    public void setCoverUri(String uri) {
        mCoverView.setVisibility(VISIBLE);
        Glide.with(getContext()).load(uri).into(mCoverView);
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
     * The WebVTT of seek thumbnails; null for a local file.
     */
    public void setVtt(String vtt) {
        mVtt = vtt;
    }

    public void setScreenBrightness(int screenBrightness) {
        mScreenBrightness = screenBrightness;
    }

    public void setAutoPlay(boolean autoPlay) {
        mAliyunVodPlayer.setAutoPlay(autoPlay);
    }

    public void setLoop(boolean loop) {
        mAliyunVodPlayer.setLoop(loop);
    }

    public void setEnableHardwareDecoder(boolean enable) {
        mAliyunVodPlayer.enableHardwareDecoder(enable);
    }

    public void setRenderMirrorMode(IPlayer.MirrorMode mode) {
        mAliyunVodPlayer.setMirrorMode(mode);
    }

    public void setRenderRotate(IPlayer.RotateMode mode) {
        mAliyunVodPlayer.setRotateMode(mode);
    }

    public PlayerConfig getPlayerConfig() {
        return mAliyunVodPlayer.getConfig();
    }

    public void setPlayerConfig(PlayerConfig config) {
        mAliyunVodPlayer.setConfig(config);
    }

    public void setTitle(String title) {
        mControlView.setTitle(title);
    }

    /**
     * An advert plays without notes, next, PiP and seek buttons.
     */
    public void setAdvertise(boolean isAdvertise) {
        mControlView.setIsAdvertise(isAdvertise);
    }

    public void setIsLocalSource(boolean isLocalSource) {
        mControlView.setIsLocalSource(isLocalSource);
    }

    public void setIsPlayBack(boolean isPlayBack) {
        mControlView.setIsPlayBack(isPlayBack);
    }

    public void setNextBtnVisibility(int visibility) {
        mControlView.setNextBtnVisibility(visibility);
    }

    /**
     * Plays only the clip from start to end (ms) on the seek bar.
     */
    public void setStartEndTime(int start, int end) {
        mControlView.setStartEndTime(start, end);
    }

    public void setInPictureInPictureMode(boolean isInPictureInPictureMode) {
        mControlView.setInPictureInPictureMode(isInPictureInPictureMode);
        if (!isInPictureInPictureMode) {
            mControlView.show();
        }
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        mOnStateChangedListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnUpdateProgressListener(OnUpdateProgressListener listener) {
        mOnUpdateProgressListener = listener;
    }

    public void setOnChangeSpeedListener(OnChangeSpeedListener listener) {
        mOnChangeSpeedListener = listener;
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

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        mOrientationChangeListener = listener;
    }

    public void setOnTipClickListener(TipsView.OnTipClickListener listener) {
        mOnTipClickListener = listener;
    }

    public void setOnTipsViewBackClickListener(TipsView.OnTipsViewBackClickListener listener) {
        mTipsView.setOnTipsViewBackClickListener(listener);
    }

    public void setOnAddCourseNoteSnapShotListener(OnSnapShotListener listener) {
        mOnSnapShotListener = listener;
    }

    public void setOnShareListener(ControlView2.OnShareListener listener) {
        mControlView.setOnShareListener(listener);
    }

    public void setOnPipListener(ControlView2.OnPipListener listener) {
        mControlView.setOnPipListener(listener);
    }

    public void setOnPlayNextClickListener(ControlView2.OnPlayNextClickListener listener) {
        mControlView.setOnPlayNextClickListener(listener);
    }

    public void setOnScanCodeListener(ControlView2.OnScanCodeListener listener) {
        mControlView.setOnScanCodeListener(listener);
    }

    public void setOnCheckNotesListener(ControlView2.OnCheckNotesListener listener) {
        mControlView.setOnCheckNotesListener(listener);
    }

    public void setOnAddCourseNoteListener(ControlView2.OnAddCourseNoteListener listener) {
        mControlView.setOnAddCourseNoteListener(listener);
    }

    /**
     * total and position in ms, about once a second while playing.
     */
    public interface OnUpdateProgressListener {
        void onUpdateProgress(long total, long position);
    }

    public interface OnChangeSpeedListener {
        void onChangeSpeed();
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

    public interface OnOrientationChangeListener {
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    public interface OnSnapShotListener {
        void onSnapShot(String path);
    }
}
