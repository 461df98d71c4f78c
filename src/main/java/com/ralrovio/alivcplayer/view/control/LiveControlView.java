/*
 * Holds a player's control overlay. Every constructor inflates a layout into this RelativeLayout,
 * looks up its child views and wires each button to forward taps to an optional callback
 * interface, so the child views exist before any setter runs. Screen mode and play state are kept
 * in fields, and setting either one re-applies the screen-mode icon and the visibility of the
 * share and small-screen buttons. Hiding is immediate through hide or scheduled through
 * openAutoHide, which posts a message that HideHandler turns into a hide call three seconds later.
 * hide then notifies the hide listener.
 */
package com.ralrovio.alivcplayer.view.control;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.ralrovio.alivcplayer.R;
import com.ralrovio.alivcplayer.view.function.AliyunScreenMode;

import java.lang.ref.WeakReference;

public class LiveControlView extends RelativeLayout {
    /**
     * Delay in milliseconds before the auto-hide fires, so the controls vanish 3 seconds after the
     * last openAutoHide call.
     */
    private static final int DELAY_TIME = 3000;

    /**
     * Message code for the delayed hide. hideDelayed removes pending messages with this code
     * before posting, so at most one hide is queued.
     */
    private static final int WHAT_HIDE = 0;

    private TextView mTitleTextView, alivc_num;

    private ImageView mTitleBackImageView, iv_alivc_share, iv_tv_small;
    private ImageView mScreenModeImageView;


    private OnBackIconClickListener mOnBackIconClickListener;
    private OnScreenModeBtnClickListener mOnScreenModeBtnClickListener;
    private OnInputDanmakuClickListener mOnInputDanmakuClickListener;
    private OnControlViewHideListener mOnControlViewHideListener;
    private OnShareListener onShareListener;
    private OnScanCodeListener onScanCodeListener;
    /**
     * Starts as IPlayer.started until setPlayState supplies a state. It is only stored here and
     * returned by getCurrentPlayState.
     */
    private int mPlayState = IPlayer.started;

    /**
     * Small until setScreenModeStatus is called. Any value other than Full is laid out the same
     * way as Small.
     */
    private AliyunScreenMode mAliyunScreenMode = AliyunScreenMode.Small;

    /**
     * Holds only a weak reference to this view, so a pending delayed hide does not keep a detached
     * view in memory.
     */
    private HideHandler mHideHandler = new HideHandler(this);

    public LiveControlView(Context context) {
        super(context);
        init();
    }

    public LiveControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing true attaches the layout's children directly under this view, which is where
        // initView then finds them with findViewById.
        LayoutInflater.from(getContext()).inflate(R.layout.view_live_shift_control, this, true);

        initView();

        initListener();
    }

    private void initView() {
        mTitleTextView = (TextView) findViewById(R.id.alivc_tv_title);

        mTitleBackImageView = (ImageView) findViewById(R.id.alivc_title_back);
        mScreenModeImageView = (ImageView) findViewById(R.id.alivc_screen_mode);
        iv_alivc_share = (ImageView) findViewById(R.id.iv_alivc_share);
        alivc_num = (TextView) findViewById(R.id.alivc_num);
        iv_tv_small = (ImageView) findViewById(R.id.iv_tv_small);
    }

    private void initListener() {
        // Each click handler checks for a null listener, so a tap before a listener is set does
        // nothing.
        mTitleBackImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBackIconClickListener != null) {
                    mOnBackIconClickListener.onBackClickListener();
                }
            }
        });
        mScreenModeImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnScreenModeBtnClickListener != null) {
                    mOnScreenModeBtnClickListener.onScreenModeClick();
                }
            }
        });

        iv_alivc_share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareListener != null) {
                    onShareListener.onClick();
                }
            }
        });

        iv_tv_small.setOnClickListener(v -> {
            if (onScanCodeListener != null) {
                onScanCodeListener.onClick();
            }
        });
    }

    /**
     * Besides storing the state, this re-applies the screen-mode layout through
     * updateScreenModeBtn.
     */
    public void setPlayState(int playState) {
        mPlayState = playState;
        updateScreenModeBtn();
    }

    public void setScreenModeStatus(AliyunScreenMode mode) {
        mAliyunScreenMode = mode;
        updateScreenModeBtn();
    }

    /**
     * In Full mode the icon offers going small and the share button is hidden. Otherwise the icon
     * offers going large and the share button shows. The small-screen button is GONE in both
     * branches.
     */
    private void updateScreenModeBtn() {
        if (mAliyunScreenMode == AliyunScreenMode.Full) {
            mScreenModeImageView.setImageResource(R.drawable.alivc_screen_mode_small);
            iv_alivc_share.setVisibility(GONE);
            iv_tv_small.setVisibility(GONE);
        } else {
            mScreenModeImageView.setImageResource(R.drawable.alivc_screen_mode_large);
            iv_alivc_share.setVisibility(VISIBLE);
            iv_tv_small.setVisibility(GONE);
        }
    }

    public int getCurrentPlayState() {
        return mPlayState;
    }

    /**
     * Called directly and also by HideHandler when the delayed message arrives. The listener is
     * notified only after the view is already GONE.
     */
    public void hide() {
        setVisibility(GONE);

        if (mOnControlViewHideListener != null) {
            mOnControlViewHideListener.onControlViewHide();
        }
    }

    /**
     * show does not schedule a hide. Call openAutoHide afterwards to have the controls disappear
     * again.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    public void openAutoHide() {
        // mHideHandler is assigned when the view is constructed, so this check passes on any built
        // view.
        if (mHideHandler != null) hideDelayed();
    }

    private void hideDelayed() {
        // Removing the queued message first restarts the countdown. For example, two calls made 2
        // seconds apart hide the view at 2 + 3 = 5 seconds, not at 3.
        mHideHandler.removeMessages(WHAT_HIDE);
        mHideHandler.sendEmptyMessageDelayed(WHAT_HIDE, DELAY_TIME);
    }

    public void setNumberOfPeople(String number) {
        // Null or empty text leaves the previous count on screen instead of clearing it.
        if (!TextUtils.isEmpty(number))
            if (alivc_num != null) {
                alivc_num.setText(number);
            }
    }

    public void setVideoTitle(String title) {
    }


    public void setOnBackIconClickListener(OnBackIconClickListener onBackIconClickListener) {
        mOnBackIconClickListener = onBackIconClickListener;
    }

    public void setOnScreenModeBtnClickListener(OnScreenModeBtnClickListener onScreenModeBtnClickListener) {
        mOnScreenModeBtnClickListener = onScreenModeBtnClickListener;
    }

    public void setOnInputDanmakuClickListener(OnInputDanmakuClickListener onInputDanmakuClickListener) {
        mOnInputDanmakuClickListener = onInputDanmakuClickListener;
    }



    public void setOnControlViewHideListener(OnControlViewHideListener onControlViewHideListener) {
        mOnControlViewHideListener = onControlViewHideListener;
    }

    public void setOnShareListener(OnShareListener listener) {
        onShareListener = listener;
    }

    public void setOnScanCodeListener(OnScanCodeListener onScanCodeListener) {
        this.onScanCodeListener = onScanCodeListener;
    }

    public interface OnBackIconClickListener {
        void onBackClickListener();
    }

    public interface OnScreenModeBtnClickListener {
        void onScreenModeClick();
    }

    public interface OnInputDanmakuClickListener {
        void onInputDanmakuClick();
    }

    public interface OnControlViewHideListener {
        void onControlViewHide();
    }


    public interface OnShareListener {
        void onClick();
    }

    public interface OnScanCodeListener {
        void onClick();
    }

    // Hides the control view when the delayed message arrives, without leaking the view
    private static class HideHandler extends Handler {
        private WeakReference<LiveControlView> controlViewWeakReference;

        public HideHandler(LiveControlView controlView) {
            this.controlViewWeakReference = new WeakReference<>(controlView);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the view has already been collected, the message is dropped with no effect.
            LiveControlView controlView = controlViewWeakReference.get();
            if (controlView != null) {
                controlView.hide();
            }
            super.handleMessage(msg);
        }
    }
}
