/*
 * Extends the base player view with a cover image at child index 1, a ControlView2 under the tips,
 * and listeners that tie the SDK player to both. Player callbacks update mPlayerState,
 * mCurrentPosition and mCurrentQuality, which the controls, gestures and the start and seek
 * methods then read. A source is stored in mSource, and every load or retry goes through
 * prepareSource, which resets the overlays before setting the data source and calling prepare. The
 * screen button, the back key and device rotation all switch screens through changeScreenMode,
 * which enforces the lock and notifies the orientation listener.
 */
package com.ralrovio.alivcplayer.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.bumptech.glide.Glide;
import com.ralrovio.alivcplayer.R;
import com.ralrovio.alivcplayer.constants.GlobalPlayerConfig;
import com.ralrovio.alivcplayer.theme.ITheme;
import com.ralrovio.alivcplayer.theme.Theme;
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
public class AliyunVodPlayerView extends BasePlayerView implements ITheme {
    private ImageView mCoverView;
    private ControlView2 mControlView;
    private GestureDetector mGestureDetector;
    private OrientationEventListener mOrientationWatchDog;

    private boolean mIsFullScreenLocked;
    /**
     * This is the last state the player's state listener reported; start, isPlaying,
     * switchPlayerState and the completion callback all decide from it.
     */
    private int mPlayerState = IPlayer.idle;
    /**
     * Position in ms, taken from CurrentPosition info events and overwritten at once by seekTo, so
     * jump and drag seeks start from the intended point before the player reports back; reset to 0
     * for each new source.
     */
    private long mCurrentPosition;
    private float mCurrentSpeed = 1f;
    /**
     * Definition code of the track in use: seeded from VidSts, replaced by the actual track on
     * prepare and after a successful switch, and null for a local file.
     */
    private String mCurrentQuality;
    /**
     * prepareSource passes only a VidSts or a UrlSource to the player.
     */
    private Object mSource;
    /** 1 landscape, 0 portrait, -1 not known yet: the watchdog reacts only to a change of the device. */
    private int mDeviceOrientation = -1;
    private String mVtt;

    /** Gesture state: -1 none, 0 seeking, 1 brightness. */
    private int mDragKind = -1;
    /**
     * Position in ms that the horizontal drag currently points at; onTouchEvent applies it when
     * the finger lifts.
     */
    private long mDragSeekTarget;

    private IPlayer.OnStateChangedListener mOnStateChangedListener;
    private OnUpdateProgressListener mOnUpdateProgressListener;
    private OnChangeSpeedListener mOnChangeSpeedListener;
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
        mCoverView = new ImageView(getContext());
        mCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Index 1 places the cover just above the base class's first child and beneath the views
        // added after it.
        addView(mCoverView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mControlView = new ControlView2(getContext());
        addUnderTips(mControlView);
        // The listeners are set after the control view exists, since several callbacks write to
        // it.
        initPlayerListeners();
        initControlView();
        initTipsView();
        initGesture();
    }

    private void initPlayerListeners() {
        mAliyunPlayer.setOnPreparedListener(() -> {
            // The track the player actually chose replaces the quality requested in setVidSts; if
            // none is reported, the requested one stays.
            TrackInfo track = mAliyunPlayer.currentTrack(TrackInfo.Type.TYPE_VOD);
            if (track != null) {
                mCurrentQuality = track.getVodDefinition();
            }
            mTipsView.hideNetLoadingTipView();
            mControlView.setMediaInfo(mAliyunPlayer.getMediaInfo(), mCurrentQuality);
            mControlView.setMediaDuration((int) mAliyunPlayer.getDuration());
            mControlView.setScreenModeStatus(mCurrentScreenMode);
            mControlView.setHideType(null);
            mControlView.show();
        });
        // The cover stays until the first frame is drawn, so there is no blank gap between cover
        // and video.
        mAliyunPlayer.setOnRenderingStartListener(() -> mCoverView.setVisibility(GONE));
        // Unless the state listener already went on to another source, the end offers a replay.
        mAliyunPlayer.setOnCompletionListener(() -> {
            if (mPlayerState == IPlayer.completion) mTipsView.showReplayTipView();
        });
        mAliyunPlayer.setOnStateChangedListener(newState -> {
            mPlayerState = newState;
            // Only started maps to Playing; every other state maps to NotPlaying.
            mControlView.setPlayState(newState == IPlayer.started
                    ? ControlView2.PlayState.Playing : ControlView2.PlayState.NotPlaying);
            if (mOnStateChangedListener != null) {
                mOnStateChangedListener.onStateChanged(newState);
            }
        });
        mAliyunPlayer.setOnInfoListener(infoBean -> {
            // Position events also feed the outer progress listener with the duration, both in ms.
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                mCurrentPosition = infoBean.getExtraValue();
                mControlView.setVideoPosition((int) mCurrentPosition);
                if (mOnUpdateProgressListener != null) {
                    mOnUpdateProgressListener.onUpdateProgress(mAliyunPlayer.getDuration(), mCurrentPosition);
                }
            } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
                mControlView.setVideoBufferPosition((int) infoBean.getExtraValue());
            }
        });
        mAliyunPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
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
        // A seek can start buffering, so its completion also clears the loading tip.
        mAliyunPlayer.setOnSeekCompleteListener(() -> mTipsView.hideNetLoadingTipView());
        mAliyunPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {
                // The new definition is stored so later quality panels and the controls mark it.
                mCurrentQuality = trackInfo.getVodDefinition();
                mControlView.setCurrentQuality(mCurrentQuality);
            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, com.aliyun.player.bean.ErrorInfo errorInfo) {
            }
        });
        mAliyunPlayer.setOnErrorListener(errorInfo -> {
            // The cover and controls are hidden so the error tip is not covered.
            mCoverView.setVisibility(GONE);
            mControlView.hide(ViewAction.HideType.Normal);
            reportError(errorInfo);
        });
    }

    private void initControlView() {
        mControlView.setOnBackClickListener(() -> {
            // In full screen back returns to small; in small it goes to the activity's back
            // handling, skipped when the view has no activity.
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
            // The lock only toggles a flag here; changeScreenMode, onKeyDown, the gestures and the
            // rotation watchdog all read it.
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
                // Only the final position is acted on; moves during the drag do not seek.
                seekTo(progress);
            }
        });
        mControlView.setOnSeek15Listener(leftOrRight -> {
            // Jumps 15 s back for "left" and forward for any other value, from the last known
            // position, clamped to 0..duration: at 5000 ms, left gives -10000, then 0; at 590000
            // of 600000, right gives 605000, then 600000. With no known duration only the lower
            // bound applies.
            long target = mCurrentPosition + ("left".equals(leftOrRight) ? -15000 : 15000);
            long duration = mAliyunPlayer.getDuration();
            seekTo((int) Math.max(0, duration > 0 ? Math.min(target, duration) : target));
        });
        mControlView.setOnSwitchSpeedListener(speed -> {
            // The record of what was watched at the old speed is taken before the speed changes.
            if (mOnChangeSpeedListener != null) {
                mOnChangeSpeedListener.onChangeSpeed();
            }
            mCurrentSpeed = speed;
            mAliyunPlayer.setSpeed(speed);
        });
        // selectTrack only requests the switch; mCurrentQuality changes when onChangedSuccess
        // arrives.
        mControlView.setOnQualityBtnClickListener(trackInfo -> mAliyunPlayer.selectTrack(trackInfo.getIndex()));
        mControlView.setOnScaleModeCheckedChangedListener((RadioGroup group, int checkedId) -> {
            if (checkedId == R.id.alivc_rb_scale_fill) {
                mAliyunPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
            } else if (checkedId == R.id.alivc_rb_scale_stretch) {
                mAliyunPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_TO_FILL);
            } else {
                // Any other id, the fit button included, falls back to aspect fit.
                mAliyunPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
            }
        });
    }

    private void initTipsView() {
        // This view owns the tips listener and wraps the caller's, so the built-in actions run
        // first and the outer listener is optional.
        mTipsView.setOnTipClickListener(new TipsView.OnTipClickListener() {
            @Override
            public void onContinuePlay() {
                // start() prepares again when the player is stopped or failed, and otherwise
                // resumes.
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
                // This view takes no action of its own on retry; the outer listener decides, for
                // example by calling reTry.
                if (mOnTipClickListener != null) mOnTipClickListener.onRetryPlay(errorCode);
            }

            @Override
            public void onReplay() {
                // Replay rewinds to 0 and starts directly, without preparing again.
                mAliyunPlayer.seekTo(0);
                mAliyunPlayer.start();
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
                // Each new touch clears the drag kind, so the direction is chosen again from the
                // first scroll.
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
                // While locked a double tap does nothing, but a single tap still toggles the
                // controls.
                if (!mIsFullScreenLocked) {
                    switchPlayerState();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A locked screen blocks both seeking and brightness; a zero size would make the
                // division below meaningless.
                if (e1 == null || mIsFullScreenLocked || getWidth() == 0 || getHeight() == 0) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                if (mDragKind == -1) {
                    // The direction is decided once per gesture from the first scroll. A mostly
                    // horizontal drag seeks from anywhere, a vertical one (ties included) adjusts
                    // brightness only from the left half, and a vertical drag on the right half is
                    // not claimed.
                    if (Math.abs(dx) > Math.abs(dy)) {
                        mDragKind = 0;
                    } else if (e1.getX() < getWidth() / 2f) {
                        mDragKind = 1;
                        startBrightnessDrag();
                    } else {
                        return false;
                    }
                }
                if (mDragKind == 0) {
                    long duration = mAliyunPlayer.getDuration();
                    // The offset scales with the view width, so one full-width swipe covers the
                    // whole duration: on a 1000 px view with 600000 ms, dx=250 moves 150000 ms
                    // from mCurrentPosition, then clamps to 0..duration. Only the preview moves
                    // here; the seek waits for the lift.
                    mDragSeekTarget = Math.max(0, Math.min(duration, mCurrentPosition + (long) (dx / getWidth() * duration)));
                    mControlView.setVideoPosition((int) mDragSeekTarget);
                    mControlView.show();
                } else if (mDragKind == 1) {
                    dragBrightness(dy);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // The detector reports no end of a scroll, so the pending seek is applied when the finger
        // lifts or the gesture is cancelled, and the kind is cleared so the seek happens once.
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

    /**
     * The order matters: the tips are hidden before loading is shown, since showNetLoadingTipView
     * refuses while an error is up; the controls are reset to the current screen mode; and the
     * position is zeroed so a jump or drag does not start from the previous video.
     */
    private void prepareSource() {
        mTipsView.hideAll();
        mControlView.reset();
        mControlView.setScreenModeStatus(mCurrentScreenMode);
        mCurrentPosition = 0;
        mTipsView.showNetLoadingTipView();
        if (mSource instanceof VidSts) {
            mAliyunPlayer.setDataSource((VidSts) mSource);
        } else if (mSource instanceof UrlSource) {
            mAliyunPlayer.setDataSource((UrlSource) mSource);
        }
        mAliyunPlayer.prepare();
    }

    public void setVidSts(VidSts vidSts) {
        mSource = vidSts;
        // The requested quality is shown until prepare reports the real track.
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
        // A stopped or failed player cannot simply resume, so its source is prepared again; in any
        // other state start goes straight to the player.
        if (mPlayerState == IPlayer.stopped || mPlayerState == IPlayer.error) {
            reTry();
            return;
        }
        mAliyunPlayer.start();
    }

    public void pause() {
        mAliyunPlayer.pause();
    }

    public boolean isPlaying() {
        return mPlayerState == IPlayer.started;
    }

    /**
     * Seeks to position (ms) and plays from there (callers pause afterwards when they want it still).
     */
    public void seekTo(int position) {
        // The target is stored before the player confirms it, so a 15 s jump right afterwards
        // counts from here.
        mCurrentPosition = position;
        mAliyunPlayer.seekTo(position);
        mAliyunPlayer.start();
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
        // A request for Small while locked becomes Full, so neither rotation nor back leaves full
        // screen.
        AliyunScreenMode finalMode = mIsFullScreenLocked && targetMode == AliyunScreenMode.Small
                ? AliyunScreenMode.Full : targetMode;
        // Read before applyScreenMode so the listener learns the mode that was left.
        boolean fromPort = mCurrentScreenMode == AliyunScreenMode.Small;
        mControlView.setScreenModeStatus(finalMode);
        applyScreenMode(finalMode, isReverse);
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
            // False is returned in full screen even when locked, so back is consumed without any
            // change.
            return false;
        }
        return true;
    }

    /**
     * Turning the device to landscape enters full screen, back to portrait leaves it.
     */
    public void startOrientationWatchDog() {
        if (mOrientationWatchDog == null) {
            // Created once and reused; later calls only enable it again.
            mOrientationWatchDog = new OrientationEventListener(getContext()) {
                @Override
                public void onOrientationChanged(int orientation) {
                    if (orientation == ORIENTATION_UNKNOWN) {
                        return;
                    }
                    int device;
                    // Angles within 30° of 0 count as portrait, 60–120 and 240–300 as landscape,
                    // and readings in the bands between are ignored so a tilt near 45° does not
                    // flip the mode back and forth: 40 returns early, while 100 is landscape.
                    if (orientation < 30 || orientation > 330) {
                        device = 0;
                    } else if ((orientation > 60 && orientation < 120) || (orientation > 240 && orientation < 300)) {
                        device = 1;
                    } else {
                        return;
                    }
                    // Only a move between portrait and landscape acts; repeated readings in the
                    // same band do nothing.
                    if (device == mDeviceOrientation) {
                        return;
                    }
                    boolean first = mDeviceOrientation == -1;
                    mDeviceOrientation = device;
                    // The first reading only records the starting orientation, so enabling the
                    // watchdog never switches the mode by itself; while locked the orientation is
                    // still recorded but the mode stays.
                    if (first || mIsFullScreenLocked) {
                        return;
                    }
                    // isReverse is true for 60–120 and false for 240–300 and for portrait.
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
        // Cleared so the next start treats its first reading as the initial one again.
        mDeviceOrientation = -1;
    }

    /**
     * Switching to mobile data while an online video plays pauses it and asks whether to go on.
     */
    @Override
    protected void onNetConnected(NetworkInfo info) {
        // Only a playing VidSts source is paused; a UrlSource, as used for local files, keeps
        // playing on mobile data.
        if (info.getType() == ConnectivityManager.TYPE_MOBILE && isPlaying() && mSource instanceof VidSts) {
            pause();
            mTipsView.showNetChangeTipView();
        }
    }

    /**
     * Saves the current video frame as a JPEG under the app's snapShot folder and reports its path.
     */
    public void snapShot() {
        // The folder path is fixed now, but the folder is only created when the frame arrives.
        File dir = new File(getContext().getFilesDir(), GlobalPlayerConfig.SNAP_SHOT_PATH);
        // The SDK listener is set again on each call; the file is written off the UI thread and
        // only the path report returns to it.
        mAliyunPlayer.setOnSnapShotListener((bitmap, width, height) -> ThreadUtils.runOnSubThread(() -> {
            dir.mkdirs();
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                // A failed write ends quietly, and no path is reported.
                return;
            }
            ThreadUtils.runOnUiThread(() -> {
                if (mOnSnapShotListener != null) mOnSnapShotListener.onSnapShot(file.getPath());
            });
        }));
        mAliyunPlayer.snapshot();
    }

    @Override
    public void onDestroy() {
        // The watchdog is disabled before the base teardown, so rotation events stop along with
        // the view.
        stopOrientationWatchDog();
        super.onDestroy();
    }

    @Override
    public void setTheme(Theme theme) {
        mControlView.setTheme(theme);
    }

    public void setCoverUri(String uri) {
        // The cover is shown again for each new image; the rendering-start listener hides it.
        mCoverView.setVisibility(VISIBLE);
        Glide.with(getContext()).load(uri).into(mCoverView);
    }

    /**
     * The WebVTT of seek thumbnails; null for a local file.
     */
    public void setVtt(String vtt) {
        mVtt = vtt;
    }

    public void setLoop(boolean loop) {
        mAliyunPlayer.setLoop(loop);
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
        // Leaving picture-in-picture shows the controls again; entering does not hide them here.
        if (!isInPictureInPictureMode) {
            mControlView.show();
        }
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        mOnStateChangedListener = listener;
    }

    public void setOnUpdateProgressListener(OnUpdateProgressListener listener) {
        mOnUpdateProgressListener = listener;
    }

    public void setOnChangeSpeedListener(OnChangeSpeedListener listener) {
        mOnChangeSpeedListener = listener;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        mOrientationChangeListener = listener;
    }

    public void setOnTipClickListener(TipsView.OnTipClickListener listener) {
        mOnTipClickListener = listener;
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

    public interface OnOrientationChangeListener {
        /**
         * from is true when the change started in small screen; currentMode is the mode actually
         * applied, which the lock may have turned into Full.
         */
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    public interface OnSnapShotListener {
        void onSnapShot(String path);
    }
}
