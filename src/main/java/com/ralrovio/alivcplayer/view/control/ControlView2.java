/*
 * Player control overlay that inflates one layout holding a small-screen and a full-screen set of
 * title bar, progress bar and buttons, and shows one set or the other by the current screen mode.
 * Callers push state in through setters such as media info, position, buffer, play state, lock,
 * segment bounds and source flags; each setter stores its field and then re-runs update methods,
 * which recompute visibility, icons, labels and seek bar values from all fields together. Taps and
 * seek gestures go to optional listeners, each null-checked, so an unset listener just drops the
 * event. A handler hides the overlay five seconds after it becomes visible unless a seek bar is
 * being dragged.
 */
package com.ralrovio.alivcplayer.view.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aliyun.player.nativeclass.MediaInfo;
import com.ralrovio.alivcplayer.R;
import com.ralrovio.alivcplayer.bean.DotBean;
import com.ralrovio.alivcplayer.theme.ITheme;
import com.ralrovio.alivcplayer.theme.Theme;
import com.ralrovio.alivcplayer.util.PipPermissionUtil;
import com.ralrovio.alivcplayer.util.TimeFormater;
import com.ralrovio.alivcplayer.view.dot.DotView;
import com.ralrovio.alivcplayer.view.function.AliyunScreenMode;
import com.ralrovio.alivcplayer.view.function.MutiSeekBarView;
import com.ralrovio.alivcplayer.view.interfaces.ViewAction;
import com.ralrovio.alivcplayer.view.more.ScaleModeDialog;
import com.ralrovio.alivcplayer.view.quality.QualityItem;
import com.ralrovio.alivcplayer.view.quality.QualityViewDialog;
import com.ralrovio.alivcplayer.view.speed.SpeedViewDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ControlView2 extends RelativeLayout implements ViewAction, ITheme {
    /**
     * Message code for the delayed auto-hide; every send of it is preceded by removeMessages with
     * the same code, so only the latest scheduled hide stays pending.
     */
    private static final int WHAT_HIDE = 0;
    /**
     * Auto-hide delay in milliseconds, used by each scheduling of WHAT_HIDE.
     */
    private static final int DELAY_TIME = 5000;
    private View iv_back_small;
    private ImageView iv_back_full;
    /**
     * Caller-set permission for the title bars; the screen lock still overrides it, so true is
     * needed but not enough for a bar to appear.
     */
    private boolean mTitleBarCanShow = true;
    private boolean mControlBarCanShow = true;
    private TextView tv_title;
    private ImageView iv_share_small;
    private ImageView iv_share_full;
    private ImageView iv_bi_ji_small;
    private ImageView iv_bi_ji_full;
    private ImageView iv_bo_fang;
    private ImageView iv_suo;
    private ImageView iv_add_note;
    private ImageView iv_seek_15_left;
    private ImageView iv_seek_15_right;
    /**
     * When true, the title bars, control bar, full info bar and seek-15 buttons are hidden and the
     * lock icon switches; it is set only through setScreenLockStatus.
     */
    private boolean mScreenLocked = false;
    private ImageView iv_player_state_small;
    private ImageView iv_player_state_full;
    private ImageView iv_player_next;
    /**
     * Source flags read by updateScreenLockBtn and updatePipState on each redraw; their setters
     * also toggle the affected buttons at once.
     */
    private boolean isAdvertise;
    private boolean isLocalSource;
    private ImageView iv_pip_small;
    private ImageView iv_pip_full;
    /**
     * While true, show() keeps the overlay GONE.
     */
    private boolean isInPictureInPictureMode;
    private ImageView iv_screen_mode_full;
    private TextView tv_scale_model;
    private TextView tv_speed;
    private TextView tv_definition;
    private OnBackClickListener mOnBackClickListener;
    private OnPlayStateClickListener mOnPlayStateClickListener;
    private OnPlayNextClickListener mOnPlayNextClickListener;
    private OnQualityBtnClickListener mOnQualityBtnClickListener;
    private OnScreenLockClickListener mOnScreenLockClickListener;
    private OnScreenModeClickListener mOnScreenModeClickListener;
    private OnScaleModeCheckedChangedListener mOnScaleModeCheckedChangedListener;
    private OnSeekListener mOnSeekListener;
    private AliyunScreenMode mAliyunScreenMode = AliyunScreenMode.Small;
    private View view_info_full_bar;
    private TextView tv_info_large_position;
    private SeekBar alivc_info_large_seekbar;
    private MutiSeekBarView alivc_info_large_mutiseekbar;
    private TextView tv_info_large_duration;
    private OnSwitchSpeedListener onSwitchSpeedListener;
    private SeekBar alivc_info_small_seekbar;
    private TextView tv_time;
    private TextView tv_info_small_position;
    private MutiSeekBarView alivc_info_small_mutiseekbar;
    private TextView tv_info_small_duration;
    /**
     * Segment length, end minus start from setStartEndTime; zero or less means no segment, and the
     * bars then span the whole media duration.
     */
    private int segmentDuration = 0;

    /**
     * Runs the delayed auto-hide on the looper of the thread that builds the view. It holds the
     * view only through a weak reference, so a queued hide message does not keep a released view
     * reachable; if the view has been collected or a seek bar is being dragged, the message does
     * nothing.
     */
    private static class HideHandler extends Handler {
        private WeakReference<ControlView2> controlViewWeakReference;

        public HideHandler(ControlView2 controlView2) {
            this.controlViewWeakReference = new WeakReference<>(controlView2);
        }

        @Override
        public void handleMessage(Message msg) {
            ControlView2 controlView2 = controlViewWeakReference.get();
            if (controlView2 != null) {
                // Skipping the hide during a drag loses nothing, because onStopTrackingTouch
                // queues a fresh hide when the drag ends.
                if (!controlView2.isSeekbarTouching) {
                    controlView2.hide(HideType.Normal);
                }
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Field initializers run before the constructor body calls init, so the seek listeners wired
     * in init can already use this handler.
     */
    private HideHandler mHideHandler = new HideHandler(this);
    private View view_info_small_bar;
    private View view_track;
    private QualityViewDialog qualityViewDialog;
    private ScaleModeDialog scaleModeDialog;
    private SpeedViewDialog speedViewDialog;
    private ImageView iv_tv_small;
    private OnScanCodeListener onScanCodeListener;
    private OnCheckNotesListener onCheckNotesListener;
    private OnAddCourseNoteListener onAddCourseNoteListener;
    private OnShareListener onShareListener;
    private OnDotViewClickListener mOnDotViewClickListener;
    private OnControlViewHideListener mOnControlViewHideListener;
    private View view_top_small;
    private View view_top_full;
    private View view_controlbar;
    private String mCurrentQuality;
    /**
     * Position in the media's own time base; when a segment is set, the bars show it minus
     * segmentStart.
     */
    private int mVideoPosition = 0;
    /**
     * Buffered position, drawn as each plain bar's secondary progress exactly as given.
     */
    private int mVideoBufferPosition;
    private int mMediaDuration;
    /**
     * True between a seek bar's start and stop tracking callbacks; while set, position and buffer
     * updates leave the bars alone so the thumb follows the finger, and the auto-hide message is
     * ignored.
     */
    private boolean isSeekbarTouching = false;
    /**
     * Progress of whichever of the four bars was grabbed, captured at touch start before the drag
     * moves it.
     */
    private int mMutiSeekBarCurrentProgress;
    private MediaInfo mAliyunMediaInfo;
    /**
     * Last hide reason; null means none. Once End is recorded, hide() keeps it and show() keeps
     * the overlay GONE until reset() clears it or setHideType replaces it.
     */
    private HideType mHideType = null;
    private List<com.aliyun.player.nativeclass.TrackInfo> mDefinitionTrackInfoList;
    private boolean mForceQuality = false;
    private PlayState mPlayState = PlayState.NotPlaying;

    public ControlView2(Context context) {
        super(context);
        init();
    }

    public ControlView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ControlView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters: views must be looked up before listeners are attached and before
     * updateAllViews reads them, since every later step dereferences these fields.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.alivc_view_control2, this, true);
        findAllViews();
        setViewListener();
        updateAllViews();
    }

    private void findAllViews() {
        // initViews
        view_top_small = (View) findViewById(R.id.view_top_small);
        iv_back_small = (View) findViewById(R.id.iv_back_small);
        iv_share_small = (ImageView) findViewById(R.id.iv_share_small);
        iv_bi_ji_small = (ImageView) findViewById(R.id.iv_bi_ji_small);
        iv_tv_small = (ImageView) findViewById(R.id.iv_tv_small);
        view_top_full = (View) findViewById(R.id.view_top_full);
        tv_time = (TextView) findViewById(R.id.tv_time);
        iv_back_full = (ImageView) findViewById(R.id.iv_back_full);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_share_full = (ImageView) findViewById(R.id.iv_share_full);
        iv_bi_ji_full = (ImageView) findViewById(R.id.iv_bi_ji_full);
        iv_bo_fang = (ImageView) findViewById(R.id.iv_bo_fang);
        iv_suo = (ImageView) findViewById(R.id.iv_suo);
        iv_add_note = (ImageView) findViewById(R.id.iv_add_note);
        iv_seek_15_left = (ImageView) findViewById(R.id.iv_seek_15_left);
        iv_seek_15_right = (ImageView) findViewById(R.id.iv_seek_15_right);
        view_controlbar = (View) findViewById(R.id.view_controlbar);
        view_track = (View) findViewById(R.id.view_track);
        iv_player_state_small = (ImageView) findViewById(R.id.iv_player_state_small);
        iv_player_next = (ImageView) findViewById(R.id.iv_player_next);
        tv_scale_model = (TextView) findViewById(R.id.tv_scale_model);
        tv_speed = (TextView) findViewById(R.id.tv_speed);
        tv_definition = (TextView) findViewById(R.id.tv_definition);
        view_info_full_bar = (View) findViewById(R.id.view_info_full_bar);
        tv_info_large_position = (TextView) findViewById(R.id.tv_info_large_position);
        alivc_info_large_seekbar = (SeekBar) findViewById(R.id.alivc_info_large_seekbar);
        alivc_info_large_mutiseekbar = (MutiSeekBarView) findViewById(R.id.alivc_info_large_mutiseekbar);
        tv_info_large_duration = (TextView) findViewById(R.id.tv_info_large_duration);
        view_info_small_bar = (View) findViewById(R.id.view_info_small_bar);
        iv_player_state_full = (ImageView) findViewById(R.id.iv_player_state_full);
        tv_info_small_position = (TextView) findViewById(R.id.tv_info_small_position);
        alivc_info_small_seekbar = (SeekBar) findViewById(R.id.alivc_info_small_seekbar);
        alivc_info_small_mutiseekbar = (MutiSeekBarView) findViewById(R.id.alivc_info_small_mutiseekbar);
        tv_info_small_duration = (TextView) findViewById(R.id.tv_info_small_duration);
        iv_pip_full = (ImageView) findViewById(R.id.iv_pip_full);
        iv_screen_mode_full = (ImageView) findViewById(R.id.iv_screen_mode_full);
        iv_pip_small = (ImageView) findViewById(R.id.iv_pip_small);
        // Declared further down the class; it shares its click handler and icon updates with
        // iv_screen_mode_full.
        iv_screen_mode = (ImageView) findViewById(R.id.iv_screen_mode);
    }

    /**
     * 添加监听
     */
    private void setViewListener() {
        // Both PiP buttons act only when PipPermissionUtil.setPipPermission returns true for this
        // context; otherwise the tap never reaches the listener.
        iv_pip_small.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PipPermissionUtil.setPipPermission(getContext())) {
                    if (onPipListener != null) onPipListener.onClick();
                }
            }
        });

        iv_pip_full.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PipPermissionUtil.setPipPermission(getContext())) {
                    if (onPipListener != null) onPipListener.onClick();
                }
            }
        });
        // 笔记
        iv_bi_ji_small.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckNotesListener != null) onCheckNotesListener.onCheckNotes();
            }
        });
        iv_bi_ji_full.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckNotesListener != null) onCheckNotesListener.onCheckNotes();
            }
        });

        // Reaches the listener only while the button is visible; setIsAdvertise and
        // setIsLocalSource both set it GONE whatever their argument.
        iv_tv_small.setOnClickListener(view -> {
            if (onScanCodeListener != null) onScanCodeListener.onClick();
        });

        iv_add_note.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddCourseNoteListener != null) onAddCourseNoteListener.onAddCourseNote();
            }
        });

        // 分享
        iv_share_small.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag tells the listener which button was tapped: false for the small-screen
                // one, true for the full-screen one.
                if (onShareListener != null) onShareListener.onShare(false);
            }
        });
        iv_share_full.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareListener != null) onShareListener.onShare(true);
            }
        });

        // 画面比例
        tv_scale_model.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showScaleModeView();
            }
        });

        // 视频倍速
        tv_speed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSpeedView();
            }
        });

        // 返回
        iv_back_small.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBackClickListener != null) {
                    mOnBackClickListener.onClick();
                }
            }
        });
        iv_back_full.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBackClickListener != null) {
                    mOnBackClickListener.onClick();
                }
            }
        });

        // 播放暂停
        iv_player_state_small.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPlayStateClickListener != null) {
                    mOnPlayStateClickListener.onPlayStateClick();
                }
            }
        });
        iv_player_state_full.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPlayStateClickListener != null) {
                    mOnPlayStateClickListener.onPlayStateClick();
                }
            }
        });

        // The center play button, like the two play-state buttons, only notifies the listener;
        // icons change once the caller reports the new state through setPlayState.
        iv_bo_fang.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPlayStateClickListener != null) {
                    mOnPlayStateClickListener.onPlayStateClick();
                }
            }
        });

        //15秒
        iv_seek_15_left.setOnClickListener(view -> {
            // The direction arrives as the string "left" or "right"; the jump itself is left to
            // the listener.
            if (onSeek15Listener != null) onSeek15Listener.onClick("left");
        });
        iv_seek_15_right.setOnClickListener(view -> {
            if (onSeek15Listener != null) onSeek15Listener.onClick("right");
        });

        // 切换下一个视频
        iv_player_next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPlayNextClickListener != null) {
                    mOnPlayNextClickListener.onPlayNextClick();
                }
            }
        });

        // 锁屏
        iv_suo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locking is not toggled here; the caller decides and calls setScreenLockStatus,
                // which redraws the icon and bars.
                if (mOnScreenLockClickListener != null) {
                    mOnScreenLockClickListener.onClick();
                }
            }
        });

        // 切换横竖屏
        iv_screen_mode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnScreenModeClickListener != null) {
                    mOnScreenModeClickListener.onClick();
                }
            }
        });
        iv_screen_mode_full.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnScreenModeClickListener != null) {
                    mOnScreenModeClickListener.onClick();
                }
            }
        });

        // 拖动进度条
        SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label and listener; setProgress calls from the update
                // methods arrive with fromUser false and are ignored. The label and
                // onProgressChanged get the bar's own progress, which is relative to segmentStart
                // when a segment is set.
                if (fromUser) {
                    if (mAliyunScreenMode == AliyunScreenMode.Full) {
                        tv_info_large_position.setText(TimeFormater.formatMs(progress));
                    } else if (mAliyunScreenMode == AliyunScreenMode.Small) {
                        tv_info_small_position.setText(TimeFormater.formatMs(progress));
                    }

                    if (mOnSeekListener != null) {
                        mOnSeekListener.onProgressChanged(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Setting the flag first stops position updates from moving the bar under the
                // finger; the pending auto-hide is cancelled so the overlay stays up for the whole
                // gesture.
                isSeekbarTouching = true;
                mMutiSeekBarCurrentProgress = seekBar.getProgress();
                mHideHandler.removeMessages(WHAT_HIDE);
                if (mOnSeekListener != null) {
                    // Start and end are turned back into media time by adding segmentStart: with a
                    // segment of 30000 to 90000 and the thumb at 15000, the listener receives
                    // 45000. If setStartEndTime was never called, segmentStart is 0 and the value
                    // passes through.
                    mOnSeekListener.onSeekStart(seekBar.getProgress() + segmentStart);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The listener hears the end while the flag is still set, so a position update it
                // makes in the same call does not move the bar; afterwards a fresh five-second
                // hide is queued.
                if (mOnSeekListener != null) {
                    mOnSeekListener.onSeekEnd(seekBar.getProgress() + segmentStart);
                }
                isSeekbarTouching = false;
                mHideHandler.removeMessages(WHAT_HIDE);
                mHideHandler.sendEmptyMessageDelayed(WHAT_HIDE, DELAY_TIME);
            }
        };
        // One listener serves all four bars, so its callbacks read the screen mode and the seekBar
        // argument rather than assuming which bar fired.
        alivc_info_large_seekbar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        alivc_info_small_seekbar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        alivc_info_large_mutiseekbar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        alivc_info_small_mutiseekbar.setOnSeekBarChangeListener(onSeekBarChangeListener);

        // 清晰度
        tv_definition.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showQualityViewDialog();
            }
        });
    }

    /**
     * 画面比例对话框
     */
    private void showScaleModeView() {
        // Each dialog is built on first use and reused afterwards, so its listener is attached
        // only once.
        if (scaleModeDialog == null) {
            scaleModeDialog = new ScaleModeDialog(getContext());
            scaleModeDialog.setCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (mOnScaleModeCheckedChangedListener != null) {
                        mOnScaleModeCheckedChangedListener
                                .onScaleModeChanged(group, checkedId);
                    }
                    // The dialog closes after any pick, even when no scale-mode listener is set.
                    scaleModeDialog.dismiss();
                }
            });
        }
        scaleModeDialog.showDialog(iv_screen_mode_full);
    }

    /**
     * 清晰度对话框
     */
    private void showQualityViewDialog() {
        if (qualityViewDialog == null) {
            qualityViewDialog = new QualityViewDialog(getContext());
            qualityViewDialog.setOnQualityClickListener(new QualityViewDialog.OnQualityClickListener() {
                @Override
                public void onQualityClick(com.aliyun.player.nativeclass.TrackInfo trackInfo) {
                    if (mOnQualityBtnClickListener != null) {
                        mOnQualityBtnClickListener.onQualityBtnClick(trackInfo);
                    }
                }
            });
        }
        // Rebuilt on every open from the current media info, keeping each VOD track; unlike
        // getTrackInfoListWithTrackInfoType it applies no definition filter. With no media info
        // the dialog gets an empty list.
        List<com.aliyun.player.nativeclass.TrackInfo> trackInfoList = new ArrayList<>();
        if (mAliyunMediaInfo != null) {
            for (com.aliyun.player.nativeclass.TrackInfo info : mAliyunMediaInfo.getTrackInfos()) {
                if (info.getType() == com.aliyun.player.nativeclass.TrackInfo.Type.TYPE_VOD) {
                    trackInfoList.add(info);
                }
            }
        }
        qualityViewDialog.setQuality(trackInfoList, mCurrentQuality);
        qualityViewDialog.showDialog(mAliyunScreenMode, iv_screen_mode_full);
    }

    /**
     * 视频倍速
     */
    private void showSpeedView() {
        if (speedViewDialog == null) {
            speedViewDialog = new SpeedViewDialog(getContext());
            speedViewDialog.setCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Defaults to normal speed; an id outside the listed ones leaves the label
                    // unchanged and still reports 1.
                    float speed = 1f;
                    if (checkedId == R.id.rb_3) {
                        tv_speed.setText("3x");
                        speed = 3f;
                    } else if (checkedId == R.id.rb_2) {
                        tv_speed.setText("2x");
                        speed = 2f;
                    } else if (checkedId == R.id.rb_175) {
                        tv_speed.setText("1.75x");
                        speed = 1.75f;
                    } else if (checkedId == R.id.rb_15) {
                        tv_speed.setText("1.5x");
                        speed = 1.5f;
                    } else if (checkedId == R.id.rb_125) {
                        tv_speed.setText("1.25x");
                        speed = 1.25f;
                    } else if (checkedId == R.id.rb_1) {
                        tv_speed.setText("1x");
                        speed = 1f;
                    } else if (checkedId == R.id.rb_05) {
                        tv_speed.setText("0.75x");
                        speed = 0.75f;
                    }
                    if (onSwitchSpeedListener != null) {
                        onSwitchSpeedListener.onSwitchSpeed(speed);
                    }
                    speedViewDialog.dismiss();
                }
            });
        }
        speedViewDialog.showDialog(mAliyunScreenMode, iv_screen_mode_full);
    }


    /**
     * Passed to QualityItem.getItem when setMediaInfo builds the definition label; changing it
     * later does not relabel until the next setMediaInfo.
     */
    private boolean isMtsSource;

    public void setIsMtsSource(boolean isMtsSource) {
        this.isMtsSource = isMtsSource;
    }

    public interface OnBackClickListener {
        void onClick();
    }

    public interface OnPlayStateClickListener {
        void onPlayStateClick();
    }

    public interface OnQualityBtnClickListener {
        void onQualityBtnClick(com.aliyun.player.nativeclass.TrackInfo trackInfo);
    }

    public interface OnScreenLockClickListener {
        void onClick();
    }

    public interface OnScreenModeClickListener {
        void onClick();
    }

    /**
     * onProgressChanged reports the bar's own progress, while onSeekStart and onSeekEnd report
     * media time with segmentStart added.
     */
    public interface OnSeekListener {
        void onProgressChanged(int progress);

        void onSeekStart(int progress);

        void onSeekEnd(int progress);
    }

    public interface OnScaleModeCheckedChangedListener {
        void onScaleModeChanged(RadioGroup group, int checkedId);
    }

    public interface OnPlayNextClickListener {
        void onPlayNextClick();
    }

    public interface OnSwitchSpeedListener {
        void onSwitchSpeed(float speed);
    }

    public interface OnControlViewHideListener {
        void onControlViewHide();
    }

    /**
     * left and top are the dot's window coordinates from getLocationInWindow.
     */
    public interface OnDotViewClickListener {
        void onDotViewClick(int left, int top, DotView dotView);
    }

    /**
     * Only the full-screen bar is refreshed; the definition label text itself is set only in
     * setMediaInfo.
     */
    public void setCurrentQuality(String quality) {
        mCurrentQuality = quality;
        updateLargeInfoBar();
    }

    public void setForceQuality(boolean isForceQuality) {
        mForceQuality = isForceQuality;
    }

    public void setTitleBarCanShow(boolean canShow) {
        mTitleBarCanShow = canShow;
        updateAllTitleBar();
    }

    public void setControlBarCanShow(boolean canShow) {
        mControlBarCanShow = canShow;
        updateAllControlBar();
    }

    @Override
    public void setScreenModeStatus(AliyunScreenMode aliyunScreenMode) {
        // The mode is stored first because each update method below branches on it.
        mAliyunScreenMode = aliyunScreenMode;
        updateLargeInfoBar();
        updateSmallInfoBar();
        updateScreenLockBtn();
        updateScreenModeBtn();
        updateInputDanmakuView();
        updateDotView();
        // Entering full screen recomputes the definition track list and whether the definition
        // button shows; leaving it closes any open speed, quality or scale dialog.
        if (aliyunScreenMode == AliyunScreenMode.Full) {
            updateTrackInfoView();
        } else {
            if (speedViewDialog != null && speedViewDialog.isShowing()) {
                speedViewDialog.dismiss();
            }
            if (qualityViewDialog != null && qualityViewDialog.isShowing()) {
                qualityViewDialog.dismiss();
            }
            if (scaleModeDialog != null && scaleModeDialog.isShowing()) {
                scaleModeDialog.dismiss();
            }
        }
    }

    private void updateInputDanmakuView() {
    }

    /**
     * Posted so the check runs after the bar is laid out in the new mode; dots are placed only if
     * the bar then has a width and is on screen, since their offsets come from its measured width.
     */
    private void updateDotView() {
        if (mAliyunScreenMode == AliyunScreenMode.Full && alivc_info_large_seekbar != null) {
            alivc_info_large_seekbar.post(new Runnable() {
                @Override
                public void run() {
                    if (alivc_info_large_seekbar.getMeasuredWidth() != 0 && alivc_info_large_seekbar.isShown()) {
                        initDotView();
                    }
                }
            });
        }

    }

    @Override
    public void setTheme(Theme theme) {
        updateSeekBarTheme(theme);
    }

    /**
     * Only the play buttons are refreshed; the lock-dependent rule for the center button in
     * updateScreenLockBtn is not re-run here.
     */
    public void setPlayState(ControlView2.PlayState playState) {
        mPlayState = playState;
        updatePlayStateBtn();
    }

    /**
     * Covers the two plain seek bars, both play-state buttons, the lock and the add-note button;
     * the segmented bars, the center play button and the seek-15 buttons keep their state.
     */
    public void setOtherEnable(boolean isEnable) {
        if (alivc_info_small_seekbar != null) {
            alivc_info_small_seekbar.setEnabled(isEnable);
        }
        if (alivc_info_large_seekbar != null) {
            alivc_info_large_seekbar.setEnabled(isEnable);
        }
        if (iv_player_state_small != null) {
            iv_player_state_small.setEnabled(isEnable);
        }
        if (iv_player_state_full != null) {
            iv_player_state_full.setEnabled(isEnable);
        }
        if (iv_suo != null) {
            iv_suo.setEnabled(isEnable);
        }
        if (iv_add_note != null) {
            iv_add_note.setEnabled(isEnable);
        }
    }

    /**
     * mediaInfo must not be null, as its duration is read at once and cast to int. The definition
     * label goes through QualityItem with the current isMtsSource flag. Only the full-screen bar
     * is refreshed; the small bar takes the new maximum on its next update.
     */
    public void setMediaInfo(MediaInfo mediaInfo, String currentQuality) {
        this.mAliyunMediaInfo = mediaInfo;
        mMediaDuration = (int) mAliyunMediaInfo.getDuration();
        mCurrentQuality = currentQuality;
        tv_definition.setText(QualityItem.getItem(getContext(), mCurrentQuality, isMtsSource).getName());
        updateLargeInfoBar();
    }

    /**
     * The maximum only shows while media info is set; with none, both update methods pin the bar
     * maximum and duration label to 0.
     */
    public void setMediaDuration(int duration) {
        mMediaDuration = duration;
        updateLargeInfoBar();
        updateSmallInfoBar();
    }

    /**
     * Returns a new list, possibly empty. A track is kept only when the requested type is TYPE_VOD
     * and its definition is non-empty and not "FD"; any other requested type yields an empty list.
     */
    private List<com.aliyun.player.nativeclass.TrackInfo> getTrackInfoListWithTrackInfoType(
            com.aliyun.player.nativeclass.TrackInfo.Type type) {
        List<com.aliyun.player.nativeclass.TrackInfo> trackInfoList = new ArrayList<>();
        if (mAliyunMediaInfo != null && mAliyunMediaInfo.getTrackInfos() != null) {
            for (com.aliyun.player.nativeclass.TrackInfo trackInfo : mAliyunMediaInfo.getTrackInfos()) {
                if (trackInfo.getType() == type) {
                    if (type == com.aliyun.player.nativeclass.TrackInfo.Type.TYPE_VOD) {
                        if (!TextUtils.isEmpty(trackInfo.getVodDefinition()) && !trackInfo.getVodDefinition()
                                .equals("FD")) {
                            trackInfoList.add(trackInfo);
                        }
                    }
                }
            }
        }

        return trackInfoList;
    }

    /**
     * Each plain bar gets freshly fetched progress and thumb drawables; the large segmented bar
     * receives the same thumb instance as the large plain bar, while the small segmented bar gets
     * its own.
     */
    private void updateSeekBarTheme(Theme theme) {
        int smallProgressDrawableId = R.drawable.alivc_info_seekbar_bg_18dfd9;
        int smallThumbDrawableId = R.drawable.ima_qing_wa;
        int largeProgressDrawableId = R.drawable.alivc_info_seekbar_bg_18dfd9;
        int largeThumbDrawableId = R.drawable.ima_qing_wa;
        Drawable smallProgressDrawable = ContextCompat.getDrawable(getContext(), smallProgressDrawableId);
        Drawable smallThumbDrawable = ContextCompat.getDrawable(getContext(), smallThumbDrawableId);

        alivc_info_small_seekbar.setProgressDrawable(smallProgressDrawable);
        alivc_info_small_seekbar.setThumb(smallThumbDrawable);
        Drawable thumbDrawableMTS = ContextCompat.getDrawable(getContext(), largeThumbDrawableId);
        alivc_info_small_mutiseekbar.setThumb(thumbDrawableMTS);

        Drawable largeProgressDrawable = ContextCompat.getDrawable(getContext(), largeProgressDrawableId);
        Drawable largeThumbDrawable = ContextCompat.getDrawable(getContext(), largeThumbDrawableId);

        alivc_info_large_seekbar.setProgressDrawable(largeProgressDrawable);
        alivc_info_large_seekbar.setThumb(largeThumbDrawable);

        alivc_info_large_mutiseekbar.setThumb(largeThumbDrawable);
    }
    /**
     * Re-runs the lock icon and both bar visibility rules; the info bars are not refreshed here,
     * so the full info bar's GONE-when-locked rule takes effect on its next update.
     */
    public void setScreenLockStatus(boolean isVerticalFullScreenLock) {

        mScreenLocked = isVerticalFullScreenLock;

        updateScreenLockBtn();
        updateAllTitleBar();
        updateAllControlBar();
    }

    /**
     * Called for each position tick; both bar methods run, and the one for the inactive mode only
     * hides its views.
     */
    public void setVideoPosition(int position) {
        mVideoPosition = position;
        updateSmallInfoBar();
        updateLargeInfoBar();
    }

    public int getVideoPosition() {
        return mVideoPosition;
    }


    /**
     * Rebuilds all visible state from the fields; show() and reset() depend on it.
     * updatePlayStateBtn runs after updateScreenLockBtn, so it has the last word on the center
     * play button's visibility.
     */
    private void updateAllViews() {
        updateTitleView();
        updateScreenLockBtn();
        updatePlayStateBtn();
        updateLargeInfoBar();
        updateSmallInfoBar();
        updateScreenModeBtn();
        updateAllTitleBar();
        updateAllControlBar();
        updateInputDanmakuView();
        updatePipState();
    }

    private void updatePipState() {
        // PiP buttons need platform support and are hidden for ads and playback sources.
        iv_pip_small.setVisibility(PipPermissionUtil.isSupportPipMode(getContext()) && !isAdvertise && !isPlayBack ? VISIBLE : GONE);
        iv_pip_full.setVisibility(PipPermissionUtil.isSupportPipMode(getContext()) && !isAdvertise && !isPlayBack ? VISIBLE : GONE);
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's space in the layout.
     */
    private void updateAllControlBar() {
        boolean canShow = mControlBarCanShow;
        if (mScreenLocked) {
            canShow = false;
        }
        if (view_controlbar != null) {
            view_controlbar.setVisibility(canShow ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Each title bar shows only in its own screen mode, and neither shows while locked or when
     * title bars are disallowed.
     */
    private void updateAllTitleBar() {
        boolean canShow;
        if (view_top_small != null) {
            canShow = mTitleBarCanShow;
            if (mScreenLocked) {
                canShow = false;
            }
            canShow = canShow && (mAliyunScreenMode == AliyunScreenMode.Small);
            view_top_small.setVisibility(canShow ? VISIBLE : INVISIBLE);
        }
        if (view_top_full != null) {
            canShow = mTitleBarCanShow;
            if (mScreenLocked) {
                canShow = false;
            }
            canShow = canShow && (mAliyunScreenMode == AliyunScreenMode.Full);
            view_top_full.setVisibility(canShow ? VISIBLE : INVISIBLE);
        }
    }

    private String title;

    /**
     * A title from setTitle wins, then the media's own title, else the text is cleared; this runs
     * only through updateAllViews.
     */
    private void updateTitleView() {
        // 初始化标题
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else if (mAliyunMediaInfo != null && !TextUtils.isEmpty(mAliyunMediaInfo.getTitle())) {
            tv_title.setText(mAliyunMediaInfo.getTitle());
        } else {
            tv_title.setText("");
        }
    }

    /**
     * In full mode this only hides the small bars. In small mode the bar maximum is the segment
     * length when a segment is set, else the media duration, or 0 without media info.
     */
    private void updateSmallInfoBar() {
        if (mAliyunScreenMode == AliyunScreenMode.Full) {
            view_info_small_bar.setVisibility(INVISIBLE);
            view_top_small.setVisibility(INVISIBLE);
        } else if (mAliyunScreenMode == AliyunScreenMode.Small) {
            view_track.setVisibility(GONE);
            if (mAliyunMediaInfo != null) {
                if (segmentDuration > 0) {
                    tv_info_small_duration.setText(TimeFormater.formatMs(segmentDuration));
                    alivc_info_small_seekbar.setMax(segmentDuration);
                } else {
                    tv_info_small_duration.setText(TimeFormater.formatMs(mMediaDuration));
                    alivc_info_small_seekbar.setMax(mMediaDuration);
                }
            }else {
                tv_info_small_duration.setText(TimeFormater.formatMs(0));
                alivc_info_small_seekbar.setMax(0);
            }
            // With a segment of 30000 to 90000, position 45000 gives progress and label 15000;
            // once the position reaches 90000 the bar is left where it was. Without a segment the
            // raw position is shown.
            if (!isSeekbarTouching) {
                alivc_info_small_seekbar.setSecondaryProgress(mVideoBufferPosition);
                if (segmentDuration > 0) {
                    if (mVideoPosition < segmentEnd) {
                        alivc_info_small_seekbar.setProgress(mVideoPosition - segmentStart);
                        tv_info_small_position.setText(TimeFormater.formatMs(mVideoPosition - segmentStart));
                    }
                } else {
                    alivc_info_small_seekbar.setProgress(mVideoPosition);
                    tv_info_small_position.setText(TimeFormater.formatMs(mVideoPosition));
                }
            }
            view_info_small_bar.setVisibility(VISIBLE);
            // The small top bar follows the title permission and lock here as well, as in
            // updateAllTitleBar.
            view_top_small.setVisibility(mTitleBarCanShow && !mScreenLocked ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Full-screen version of updateSmallInfoBar with the same maximum and segment rules; it also
     * shows the track row and refreshes the clock label.
     */
    private void updateLargeInfoBar() {
        if (mAliyunScreenMode == AliyunScreenMode.Small) {
            view_info_full_bar.setVisibility(INVISIBLE);
            view_top_full.setVisibility(INVISIBLE);
        } else if (mAliyunScreenMode == AliyunScreenMode.Full) {
            view_track.setVisibility(VISIBLE);
            if (mAliyunMediaInfo != null) {
                if (segmentDuration > 0) {
                    tv_info_large_duration.setText(TimeFormater.formatMs(segmentDuration));
                    alivc_info_large_seekbar.setMax(segmentDuration);
                } else {
                    tv_info_large_duration.setText(TimeFormater.formatMs(mMediaDuration));
                    alivc_info_large_seekbar.setMax(mMediaDuration);
                }
            }else {
                tv_info_large_duration.setText(TimeFormater.formatMs(0));
                alivc_info_large_seekbar.setMax(0);
            }

            if (!isSeekbarTouching) {
                alivc_info_large_seekbar.setSecondaryProgress(mVideoBufferPosition);
                if (segmentDuration > 0) {
                    if (mVideoPosition < segmentEnd) {
                        alivc_info_large_seekbar.setProgress(mVideoPosition - segmentStart);
                        tv_info_large_position.setText(TimeFormater.formatMs(mVideoPosition - segmentStart));
                    }
                } else {
                    alivc_info_large_seekbar.setProgress(mVideoPosition);
                    tv_info_large_position.setText(TimeFormater.formatMs(mVideoPosition));
                }
            }

            // When locked, both full bars are GONE, not just invisible; otherwise the top bar
            // still depends on the title permission.
            view_info_full_bar.setVisibility(mScreenLocked ? GONE : VISIBLE);
            view_top_full.setVisibility(mScreenLocked ? GONE : mTitleBarCanShow ? VISIBLE : INVISIBLE);

            // The clock only advances when this runs, for example on position or buffer updates in
            // full mode.
            tv_time.setText(getCurrentHourMinute());
        }
    }

    /**
     * Reads the device's local time in 24-hour form; 9:05 pm gives "21:05".
     */
    private String getCurrentHourMinute() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        return String.format("%02d:%02d", hour, minute);
    }

    /**
     * Only VOD tracks passing the definition filter count; with none the definition button is
     * GONE. The list is sorted by file size ascending, so sizes 900, 300, 600 become 300, 600,
     * 900, and equal sizes compare as 0.
     */
    private void updateTrackInfoView() {
        mDefinitionTrackInfoList = getTrackInfoListWithTrackInfoType(com.aliyun.player.nativeclass.TrackInfo.Type.TYPE_VOD);
        if (mDefinitionTrackInfoList != null && mDefinitionTrackInfoList.size() > 0) {
            tv_definition.setVisibility(VISIBLE);
            Collections.sort(mDefinitionTrackInfoList, new Comparator<com.aliyun.player.nativeclass.TrackInfo>() {
                @Override
                public int compare(com.aliyun.player.nativeclass.TrackInfo track1,
                                   com.aliyun.player.nativeclass.TrackInfo track2) {
                    if (track1.getVodFileSize() > (track2.getVodFileSize())) {
                        return 1;
                    } else if ((track1.getVodFileSize()) < (track2.getVodFileSize())) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
        } else {
            tv_definition.setVisibility(GONE);
        }
    }

    private void updateScreenModeBtn() {
        if (mAliyunScreenMode == AliyunScreenMode.Full) {
            iv_screen_mode.setImageResource(R.drawable.alivc_screen_mode_small);
            iv_screen_mode_full.setImageResource(R.drawable.alivc_screen_mode_small);
        } else {
            iv_screen_mode.setImageResource(R.drawable.alivc_screen_mode_large);
            iv_screen_mode_full.setImageResource(R.drawable.alivc_screen_mode_large);
        }
    }

    private ImageView iv_screen_mode;

    /**
     * In full mode the lock button shows, the center play button hides when locked or playing, and
     * add-note hides when locked or for ad, playback or local sources. In small mode lock and
     * add-note are GONE. Seek-15 buttons hide when locked or during ads in either mode.
     */
    private void updateScreenLockBtn() {
        if (mScreenLocked) {
            iv_suo.setImageResource(R.drawable.alivc_screen_lock);
        } else {
            iv_suo.setImageResource(R.drawable.alivc_screen_unlock);
        }

        if (mAliyunScreenMode == AliyunScreenMode.Full) {
            iv_suo.setVisibility(VISIBLE);
            iv_bo_fang.setVisibility(mScreenLocked || mPlayState == PlayState.Playing ? INVISIBLE : VISIBLE);
            iv_add_note.setVisibility(mScreenLocked || isAdvertise || isPlayBack || isLocalSource ? GONE : VISIBLE);
        } else {
            iv_suo.setVisibility(GONE);
            iv_add_note.setVisibility(GONE);
        }
        iv_seek_15_left.setVisibility(mScreenLocked || isAdvertise ? GONE : VISIBLE);
        iv_seek_15_right.setVisibility(mScreenLocked || isAdvertise ? GONE : VISIBLE);
    }

    private void updatePlayStateBtn() {
        if (mPlayState == PlayState.NotPlaying) {
            iv_player_state_small.setImageResource(R.drawable.alivc_playstate_play);
            iv_player_state_full.setImageResource(R.drawable.alivc_playstate_play);
            iv_bo_fang.setVisibility(VISIBLE);
        } else if (mPlayState == PlayState.Playing) {
            iv_player_state_small.setImageResource(R.drawable.alivc_playstate_pause);
            iv_player_state_full.setImageResource(R.drawable.alivc_playstate_pause);
            iv_bo_fang.setVisibility(INVISIBLE);
        }
    }

    /**
     * 可见性发生变化
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Each change to visible restarts the five-second timer, including one caused by show();
        // changedView may be an ancestor, so an ancestor becoming visible restarts it too.
        if (visibility == View.VISIBLE) {
            hideDelayed();
        }
    }

    /**
     * Replaces the hide reason directly, even an End that hide() would keep; visibility is not
     * changed.
     */
    public void setHideType(HideType hideType) {
        mHideType = hideType;
    }

    /**
     * Removing first leaves one pending hide, so the five seconds count from the latest call.
     */
    private void hideDelayed() {
        mHideHandler.removeMessages(WHAT_HIDE);
        mHideHandler.sendEmptyMessageDelayed(WHAT_HIDE, DELAY_TIME);
    }

    /**
     * Returns to the no-media state: clears the hide reason, media info, position, play state,
     * drag flag and title, switches back to the plain seek bars and redraws. Segment bounds, dot
     * data, buffer position, duration and source flags are kept.
     */
    @Override
    public void reset() {
        mHideType = null;
        mAliyunMediaInfo = null;
        mVideoPosition = 0;
        mPlayState = PlayState.NotPlaying;
        isSeekbarTouching = false;
        title = "";
        showNativeSeekBar();
        updateAllViews();
    }

    public void closeAutoHide() {
        if (mHideHandler != null) {
            mHideHandler.removeMessages(WHAT_HIDE);
        }
        show();
    }

    public void openAutoHide() {
        if (mHideHandler != null) {
            hideDelayed();
        }
    }

    /**
     * An End hide keeps the overlay GONE; otherwise all views are redrawn before it becomes
     * visible, except in picture-in-picture mode.
     */
    @Override
    public void show() {
        if (mHideType == HideType.End) {
            setVisibility(GONE);
        } else {
            updateAllViews();
            setVisibility(isInPictureInPictureMode ? GONE : VISIBLE);
        }
    }

    /**
     * End is sticky: once recorded, later hides keep it. The listener is told before the overlay
     * goes GONE, on every call even if it is already hidden.
     */
    @Override
    public void hide(HideType hideType) {
        if (mHideType != HideType.End) {
            mHideType = hideType;
        }
        if (mOnControlViewHideListener != null) {
            mOnControlViewHideListener.onControlViewHide();
        }
        setVisibility(GONE);
    }

    public void setVideoBufferPosition(int videoBufferPosition) {
        mVideoBufferPosition = videoBufferPosition;
        updateSmallInfoBar();
        updateLargeInfoBar();
    }

    /**
     * Holds the value captured in onStartTrackingTouch; it does not change during or after the
     * drag.
     */
    public int getMutiSeekBarCurrentProgress(){
        return mMutiSeekBarCurrentProgress;
    }

    /**
     * Shows the plain bars and hides the segmented ones; reset() calls it, and nothing here
     * switches back to the segmented bars.
     */
    public void showNativeSeekBar() {
        if (alivc_info_small_seekbar != null)
            alivc_info_small_seekbar.setVisibility(VISIBLE);
        if (alivc_info_large_seekbar != null)
            alivc_info_large_seekbar.setVisibility(VISIBLE);

        if (alivc_info_small_mutiseekbar != null)
            alivc_info_small_mutiseekbar.setVisibility(GONE);
        if (alivc_info_large_mutiseekbar != null)
            alivc_info_large_mutiseekbar.setVisibility(GONE);
    }

    private List<DotBean> mDotBean;

    /**
     * Only stores the list; dots appear when initDotView runs, which updateDotView triggers on
     * entering full screen.
     */
    public void setDotInfo(List<DotBean> dotBean) {
        mDotBean = dotBean;
    }

    /**
     * The large seek bar's parent must be a FrameLayout. Each call removes the existing DotViews
     * and adds a new DotView for every bean.
     */
    public void initDotView() {
        // Without dot data, dots already on the bar are left in place.
        if (mDotBean == null) {
            return;
        }
        FrameLayout parent = (FrameLayout) alivc_info_large_seekbar.getParent();
        // Walking backwards keeps indices valid while removing, so every old DotView is removed.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            if (parent.getChildAt(i) instanceof DotView) {
                parent.removeViewAt(i);
            }
        }
        List<DotView> list = new ArrayList<>();
        for (DotBean dotBean : mDotBean) {
            DotView dotView = new DotView(getContext());
            dotView.setDotTime(dotBean.getTime());
            dotView.setDotMsg(dotBean.getContent());
            list.add(dotView);
            parent.removeView(dotView);
            parent.addView(dotView);

        }
        // Positions are set in a post so each new dot is measured first, which reLayoutDotView
        // needs for its width; without media info the dots stay unpositioned.
        for (final DotView dotView : list) {
            dotView.post(new Runnable() {
                @Override
                public void run() {
                    if (mAliyunMediaInfo == null) {
                        return;
                    }
                    // The media duration is divided by 1000 while dot times are used as they are,
                    // so a dot lands at its time only when its value is in that reduced unit.
                    long duration = mAliyunMediaInfo.getDuration() / 1000;
                    reLayoutDotView(duration, dotView);
                }
            });
        }
    }

    /**
     * Maps a dot time linearly onto the bar width and centers the dot on it. With width 600,
     * duration 300 and dot time 90: 2.0 per unit, left 180; padding 20 and root width 30 give a
     * margin of 20 + 180 - 15 = 185. With zero duration or width nothing is laid out and no click
     * listener is attached.
     */
    private void reLayoutDotView(long duration, DotView dotView) {
        int seekbarWidth = alivc_info_large_seekbar.getMeasuredWidth();
        if (duration > 0 && seekbarWidth > 0) {
            double itemTime = ((double) seekbarWidth) * 1.0 / ((double) duration);
            double left = itemTime * Integer.valueOf(dotView.getDotTime());
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dotView
                    .getLayoutParams();
            layoutParams.leftMargin = (int) (alivc_info_large_seekbar.getPaddingLeft() + left -
                    dotView.getRootWidth() / 2);
            dotView.setLayoutParams(layoutParams);
            dotView.setOnDotViewClickListener(new DotView.OnDotViewClickListener() {
                @Override
                public void onDotViewClick() {
                    int[] position = new int[2];
                    dotView.getLocationInWindow(position);
                    if (mOnDotViewClickListener != null) {
                        mOnDotViewClickListener.onDotViewClick(position[0], position[1], dotView);
                    }
                }
            });
        }
    }

    public void setNextBtnVisibility(int visibility) {
        iv_player_next.setVisibility(visibility);
    }


    /**
     * Each source setter writes visibility straight from its own flag, so the last one called
     * decides the buttons they share, such as the note buttons; updateScreenLockBtn and
     * updatePipState combine the flags on the next redraw.
     */
    public void setIsAdvertise(boolean isAdvertise) {
        this.isAdvertise = isAdvertise;
        iv_bi_ji_small.setVisibility(isAdvertise?GONE:VISIBLE);
        iv_bi_ji_full.setVisibility(this.isAdvertise ? GONE : VISIBLE);
        iv_add_note.setVisibility(this.isAdvertise ? GONE : VISIBLE);
        tv_title.setVisibility(this.isAdvertise ? INVISIBLE : VISIBLE);
        iv_player_next.setVisibility(this.isAdvertise ? GONE : VISIBLE);
        iv_pip_small.setVisibility(this.isAdvertise ? GONE : VISIBLE);
        iv_pip_full.setVisibility(this.isAdvertise ? GONE : VISIBLE);
        iv_tv_small.setVisibility(GONE);
        iv_seek_15_left.setVisibility(this.isAdvertise ? GONE : VISIBLE);
        iv_seek_15_right.setVisibility(this.isAdvertise ? GONE : VISIBLE);
    }

    public void setIsLocalSource(boolean isLocalSource) {
        this.isLocalSource = isLocalSource;
        iv_bi_ji_small.setVisibility(this.isLocalSource ? GONE : VISIBLE);
        iv_bi_ji_full.setVisibility(this.isLocalSource ? GONE : VISIBLE);
        iv_add_note.setVisibility(this.isLocalSource ? GONE : VISIBLE);
        iv_tv_small.setVisibility(GONE);
    }
    private boolean isPlayBack;

    public void setIsPlayBack(boolean isPlayBack) {
        this.isPlayBack = isPlayBack;
        iv_bi_ji_small.setVisibility(isPlayBack?GONE:VISIBLE);
        iv_bi_ji_full.setVisibility(this.isPlayBack ? GONE : VISIBLE);
        iv_add_note.setVisibility(this.isPlayBack ? GONE : VISIBLE);
        tv_title.setVisibility(this.isPlayBack ? INVISIBLE : VISIBLE);
        iv_player_next.setVisibility(this.isPlayBack ? GONE : VISIBLE);
        iv_pip_small.setVisibility(this.isPlayBack ? GONE : VISIBLE);
        iv_pip_full.setVisibility(this.isPlayBack ? GONE : VISIBLE);
    }

    /**
     * Stored only; tv_title changes on the next updateAllViews, for example from show().
     */
    public void setTitle(String title) {
        this.title = title;
    }
    private int segmentStart = 0;
    private int segmentEnd = 0;

    /**
     * No bar is refreshed here; the next position, buffer or duration update applies the segment.
     * When end is not greater than start, segmentDuration is not positive and the bars span the
     * full duration, while seek callbacks still add start.
     */
    public void setStartEndTime(int start, int end) {
        this.segmentStart = start;
        this.segmentEnd = end;
        this.segmentDuration = end - start;
    }

    public void setOnDotViewClickListener(OnDotViewClickListener mOnDotViewClickListener) {
        this.mOnDotViewClickListener = mOnDotViewClickListener;
    }

    public void setOnQualityBtnClickListener(OnQualityBtnClickListener mOnQualityBtnClickListener) {
        this.mOnQualityBtnClickListener = mOnQualityBtnClickListener;
    }

    public void setOnScreenLockClickListener(OnScreenLockClickListener mOnScreenLockClickListener) {
        this.mOnScreenLockClickListener = mOnScreenLockClickListener;
    }

    public void setOnScaleModeCheckedChangedListener(OnScaleModeCheckedChangedListener mOnScaleModeCheckedChangedListener) {
        this.mOnScaleModeCheckedChangedListener = mOnScaleModeCheckedChangedListener;
    }

    public void setOnScreenModeClickListener(OnScreenModeClickListener mOnScreenModeClickListener) {
        this.mOnScreenModeClickListener = mOnScreenModeClickListener;
    }

    public void setOnBackClickListener(OnBackClickListener mOnBackClickListener) {
        this.mOnBackClickListener = mOnBackClickListener;
    }

    public void setOnSeekListener(OnSeekListener mOnSeekListener) {
        this.mOnSeekListener = mOnSeekListener;
    }

    public void setOnPlayStateClickListener(OnPlayStateClickListener mOnPlayStateClickListener) {
        this.mOnPlayStateClickListener = mOnPlayStateClickListener;
    }

    public void setOnPlayNextClickListener(OnPlayNextClickListener mOnPlayNextClickListener) {
        this.mOnPlayNextClickListener = mOnPlayNextClickListener;
    }

    public void setOnControlViewHideListener(OnControlViewHideListener mOnControlViewHideListener) {
        this.mOnControlViewHideListener = mOnControlViewHideListener;
    }

    public interface OnAddCourseNoteListener {
        void onAddCourseNote();
    }

    public interface OnCheckNotesListener {
        void onCheckNotes();
    }

    public void setOnAddCourseNoteListener(OnAddCourseNoteListener onAddCourseNoteListener) {
        this.onAddCourseNoteListener = onAddCourseNoteListener;
    }

    public void setOnCheckNotesListener(OnCheckNotesListener onCheckNotesListener) {
        this.onCheckNotesListener = onCheckNotesListener;
    }

    public void setOnScanCodeListener(OnScanCodeListener onScanCodeListener) {
        this.onScanCodeListener = onScanCodeListener;
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    public interface OnScanCodeListener {
        void onClick();
    }

    public interface OnShareListener {
        void onShare(boolean isFull);
    }

    private OnPipListener onPipListener;
    public interface OnPipListener{
        void onClick();
    }

    public void setOnSwitchSpeedListener(OnSwitchSpeedListener onSwitchSpeedListener) {
        this.onSwitchSpeedListener = onSwitchSpeedListener;
    }

    private OnSeek15Listener onSeek15Listener;

    public void setOnSeek15Listener(OnSeek15Listener onSeek15Listener) {
        this.onSeek15Listener = onSeek15Listener;
    }

    public interface OnSeek15Listener {
        void onClick(String left_or_right);
    }

    public void setOnPipListener(OnPipListener onPipListener) {
        this.onPipListener = onPipListener;
    }

    /**
     * Entering PiP hides the overlay; leaving it does not show it again, but show() no longer
     * keeps it GONE.
     */
    public void setInPictureInPictureMode(boolean isInPictureInPictureMode) {
        this.isInPictureInPictureMode = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            hide(HideType.Normal);
        }
    }

    /**
     * updatePlayStateBtn maps NotPlaying to the play icon and Playing to the pause icon.
     */
    public enum PlayState {
        Playing, NotPlaying
    }
}
