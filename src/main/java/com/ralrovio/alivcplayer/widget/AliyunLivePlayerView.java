/*
 * Adds a LiveControlView under the tips and wires the base class's SDK player to it. A prepared
 * player hides the loading tip, state changes are stored in mPlayerState and mirrored on the bar,
 * and errors go to reportError. The LiveSts source is kept so that reTry and start can set it
 * again and call prepare whenever the stream cannot simply resume. A GestureDetector fed from
 * onTouchEvent toggles the bar on a single tap and drives brightness on a vertical drag that
 * starts in the left half.
 */
package com.ralrovio.alivcplayer.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.LiveSts;
import com.ralrovio.alivcplayer.view.control.LiveControlView;
import com.ralrovio.alivcplayer.view.function.AliyunScreenMode;
import com.ralrovio.alivcplayer.view.tipsview.TipsView;

/**
 * The live player: the SDK player on a SurfaceView with the live control bar (title, viewers, share,
 * full screen), a marquee watermark and the tips. Tap shows the bar, a vertical drag on the left half sets
 * the brightness.
 */
public class AliyunLivePlayerView extends BasePlayerView {
    private LiveControlView mControlView;
    private GestureDetector mGestureDetector;

    private LiveSts mLiveSts;
    /**
     * Starts at idle and is changed only by the state listener; start() reads it to choose between
     * resuming and preparing again.
     */
    private int mPlayerState = IPlayer.idle;
    /**
     * Set on the first qualifying scroll and cleared in onDown, so brightness is started once per
     * drag and later moves keep adjusting it even if they turn horizontal.
     */
    private boolean mBrightnessDrag;
    private int mDanmakuRegion;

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
        mControlView = new LiveControlView(getContext());
        addUnderTips(mControlView);

        mAliyunPlayer.setOnPreparedListener(() -> mTipsView.hideNetLoadingTipView());
        mAliyunPlayer.setOnStateChangedListener(newState -> {
            mPlayerState = newState;
            mControlView.setPlayState(newState);
        });
        mAliyunPlayer.setOnErrorListener(this::reportError);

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
        // Syncs the full-screen button with the mode the base class starts in.
        mControlView.setScreenModeStatus(mCurrentScreenMode);

        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mBrightnessDrag = false;
                // onDown returns true so the detector keeps receiving the rest of the gesture;
                // without it no tap or scroll would be reported.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mControlView.getVisibility() == VISIBLE) {
                    mControlView.hide();
                } else {
                    mControlView.show();
                    // Auto-hide is armed only when a tap shows the bar.
                    mControlView.openAutoHide();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Nothing is dragged without a start event, before layout, or when no brightness
                // listener is set.
                if (e1 == null || getHeight() == 0 || mOnScreenBrightnessListener == null) {
                    return false;
                }
                float dy = e2.getY() - e1.getY();
                if (!mBrightnessDrag) {
                    // A drag qualifies only when it is at least as vertical as horizontal and
                    // began in the left half; on a view 1080 px wide, a start at x=600 is not less
                    // than 540 and is ignored.
                    if (Math.abs(dy) < Math.abs(e2.getX() - e1.getX()) || e1.getX() >= getWidth() / 2f) {
                        return false;
                    }
                    mBrightnessDrag = true;
                    startBrightnessDrag();
                }
                // dy is measured from the gesture's start, not from the previous event, so each
                // call passes the total vertical travel so far.
                dragBrightness(dy);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches the detector does not consume fall through to normal view handling.
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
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
        // hideAll runs first so any error panel is cleared; otherwise showNetLoadingTipView would
        // refuse to show.
        mTipsView.hideAll();
        mTipsView.showNetLoadingTipView();
        mAliyunPlayer.setDataSource(mLiveSts);
        mAliyunPlayer.prepare();
    }

    /**
     * Resumes the stream; a stopped stream is opened again.
     */
    public void start() {
        // prepared and paused resume directly and started is left alone, while any other state
        // reopens the source through reTry, which does nothing until a LiveSts has been set.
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

    /**
     * Switches small/full screen and turns the activity to match (isReverse: the other landscape side).
     */
    public void changeScreenMode(AliyunScreenMode targetMode, boolean isReverse) {
        applyScreenMode(targetMode, isReverse);
        mControlView.setScreenModeStatus(targetMode);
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
     * Which part of the screen barrage comments may use.
     */
    public void setDanmakuRegion(int region) {
        mDanmakuRegion = region;
    }

    public void setOnTipClickListener(TipsView.OnTipClickListener listener) {
        mTipsView.setOnTipClickListener(listener);
    }

    public void setmOnShareListener(LiveControlView.OnShareListener listener) {
        mControlView.setOnShareListener(listener);
    }

    public void setOnScanCodeListener(LiveControlView.OnScanCodeListener listener) {
        mControlView.setOnScanCodeListener(listener);
    }
}
