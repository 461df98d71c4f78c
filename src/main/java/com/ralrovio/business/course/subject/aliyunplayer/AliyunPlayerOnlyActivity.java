/*
 * Plays a single on-demand video in a full-width player view, optionally limited to a clip between
 * a start and an end second. Intent extras give the video id and the clip bounds; STS credentials
 * are fetched first, and only then is the source set on the player. Listeners keep playback inside
 * the clip, show network and error toasts, sync brightness to the window and resize the view
 * between small and full-screen modes. A scan-code screen can be launched for casting, and this
 * activity finishes when that screen returns success. Lifecycle callbacks pause and resume
 * playback when background play is disabled and release the player on destroy.
 */
package com.ralrovio.business.course.subject.aliyunplayer;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.VidSts;
import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.alivcplayer.constants.GlobalPlayerConfig;
import com.ralrovio.alivcplayer.theme.Theme;
import com.ralrovio.alivcplayer.util.ScreenUtils;
import com.ralrovio.alivcplayer.view.function.AliyunScreenMode;
import com.ralrovio.alivcplayer.view.tipsview.TipsView;
import com.ralrovio.alivcplayer.widget.AliyunVodPlayerView;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.profile.PermissionsDialog;
import com.ralrovio.data.bean.ScanCodeTvBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.util.AppManagerUtil;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.util.VidStsUtil;

public class AliyunPlayerOnlyActivity extends BaseActivity {
    AliyunVodPlayerView mAliyunVodPlayerView;

    /**
     * Holds the system brightness read at start-up, which is applied to the player as its initial
     * brightness.
     */
    private int mCurrentBrightValue;

    /**
     * Registered in initData and launched from the scan-code listener; a RESULT_OK result ends
     * this activity.
     */
    private ActivityResultLauncher<Intent> launcherScanCodeTv;

    private String vid = "";
    /**
     * Clip bounds in seconds; an end_time of 0 means the whole video plays with no clamping.
     */
    private int start_time = 0;
    private int end_time = 0;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_aliyun_player_only;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubInflatedView, Bundle savedInstanceState) {
        // The player view must be bound before any init call below uses it. The clip bounds must
        // be read before initAliyunPlayerView and initPlayerConfig, because both branch on
        // end_time.
        bindView(getWindow().getDecorView());

        AppManagerUtil.getInstance().addActivity(this);

        vid = getIntent().getStringExtra("vid");
        start_time = getIntent().getIntExtra("start_time", 0);
        end_time = getIntent().getIntExtra("end_time", 0);

        dismissProgressBar();

        setManualBright();

        initAliyunPlayerView();
        //初始化播放器配置
        initPlayerConfig();

        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置主题
        setTheme(R.style.NoActionTheme);
        // setTheme has to take effect before any view is inflated, so it comes before
        // super.onCreate.
        super.onCreate(savedInstanceState);
    }

    private void initData() {
        // registerForActivityResult must run before the activity reaches STARTED, and that holds
        // here because this runs during creation.
        launcherScanCodeTv = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    int resultCode = result.getResultCode();
                    if (resultCode == RESULT_OK) {
                        ToastUtils.showToast(mContext, "投屏成功，即将退出");
                        finish();
                    }
                }
        );

        setLivePlay();
    }

    //获取STS后设置视频源
    private void setLivePlay() {
        // The callback runs once getVidSts finishes and reads the STS credentials from
        // GlobalPlayerConfig, so the source is built only after they are available.
        VidStsUtil.getVidSts(compositeDisposable, () -> {
            //构建sts对象
            VidSts vidSts = new VidSts();
            vidSts.setVid(vid);
            vidSts.setRegion(GlobalPlayerConfig.mRegion);
            vidSts.setAccessKeyId(GlobalPlayerConfig.mStsAccessKeyId);
            vidSts.setSecurityToken(GlobalPlayerConfig.mStsSecurityToken);
            vidSts.setAccessKeySecret(GlobalPlayerConfig.mStsAccessKeySecret);
            vidSts.setQuality("SD", false);

            //设置视频源
            mAliyunVodPlayerView.setVidSts(vidSts);
        });
    }

    private void setManualBright() {
        //获取当前系统亮度并默认展示
        mCurrentBrightValue = android.provider.Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
    }

    private void initAliyunPlayerView() {
        //设置水印信息
        String userJson = SharedPrefsUtils.getStringPreference(mContext, Constant.loginUser);
        // With no stored login JSON, Gson returns null, so the watermark and the screenshot block
        // are skipped.
        UserBean bean = new Gson().fromJson(userJson, UserBean.class);
        if (bean != null) {
            mAliyunVodPlayerView.setTraceId(bean.getId());

            //设置字体水印
            mAliyunVodPlayerView.setMarqueeViewText("c_" + bean.getId());

            //is_deny=1禁止截屏
            if (bean.getIs_deny() == 1) {
                // FLAG_SECURE blocks screenshots and screen recording of this window.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }

        /**
         * 先剪辑视频
         */
        mAliyunVodPlayerView.setStartEndTime(start_time * 1000, end_time * 1000);

        // 保持屏幕敞亮
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.setTheme(Theme.Green);

        //自动播放
        mAliyunVodPlayerView.setAutoPlay(true);

        mAliyunVodPlayerView.setIsPlayBack(true);

        //隐藏下一个按钮
        mAliyunVodPlayerView.setNextBtnVisibility(View.GONE);

        mAliyunVodPlayerView.setOnUpdateProgressListener((length, position) -> {
            // With start 30 and end 90, a position of 90500 ms gives 90, which reaches the end, so
            // playback rewinds to 30000 and pauses. A position of 12000 gives 12, which is below
            // the start, so playback pauses and seeks forward to 30000.
            if (end_time > 0) {
                if (position / 1000 >= end_time) {
                    mAliyunVodPlayerView.seekTo(start_time * 1000);
                    mAliyunVodPlayerView.pause();
                } else if (position / 1000 < start_time) {
                    mAliyunVodPlayerView.pause();
                    mAliyunVodPlayerView.seekTo(start_time * 1000);
                }
            }
        });

        mAliyunVodPlayerView.setNetConnectedListener(new AliyunVodPlayerView.NetConnectedListener() {
            @Override
            public void onReNetConnected(boolean isReconnect) {
            }

            @Override
            public void onNetUnConnected() {
                ToastUtils.showToast(mContext, "网络已断开");
            }
        });

        //设置播放失效监听
        mAliyunVodPlayerView.setOnTimeExpiredErrorListener(() -> ToastUtils.showToast(mContext, "视频源请求超时"));

        //亮度
        mAliyunVodPlayerView.setOnScreenBrightness((brightness) -> {
            //更新app亮度
            setWindowBrightness(brightness);

            //更新播放器亮度
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.setScreenBrightness(brightness);
            }
        });

        //播放错误回调
        mAliyunVodPlayerView.setOnErrorListener((errorInfo) -> {
            // Shows the error message and its extra detail on two lines.
            ToastUtils.showLongToast(mContext, errorInfo.getMsg() + "\n" + errorInfo.getExtra());

        });

        mAliyunVodPlayerView.setOnTipClickListener(new TipsView.OnTipClickListener() {
            @Override
            public void onContinuePlay() {

            }

            @Override
            public void onStopPlay() {

            }

            @Override
            public void onRefreshSts() {

            }

            @Override
            public void onReplay() {

            }

            @Override
            public void onWait() {

            }

            @Override
            public void onExit() {
                onBackPressed();
            }

            @Override
            public void onRetryPlay(int code) {
                // A loading timeout retries the current source directly; any other code goes
                // through refresh, which retries only when the play type is not AUTH.
                if (code == ErrorCode.ERROR_LOADING_TIMEOUT.getValue()) {
                    mAliyunVodPlayerView.reTry();
                } else {
                    refresh();
                }
            }
        });

        mAliyunVodPlayerView.setOnTipsViewBackClickListener(() -> onBackPressed());

        //设置初始化默认亮度
        mAliyunVodPlayerView.setScreenBrightness(mCurrentBrightValue);

        // 开始网络监听
        mAliyunVodPlayerView.startNetWatch();

        //全屏播放changeListen
        mAliyunVodPlayerView.setOrientationChangeListener((fromOrientation, nowMode) -> {
            updatePlayerViewMode(nowMode);
        });

        //投屏
        mAliyunVodPlayerView.setOnScanCodeListener(() -> new PermissionsDialog(mContext, PermissionsDialog.CAMERA, () -> {
            //投屏的时候暂停视频播放
            mAliyunVodPlayerView.pause();

            // Passes the play-back type and this video's id, with zero and empty values for the
            // remaining arguments; the result comes back to launcherScanCodeTv.
            launcherScanCodeTv.launch(ScanCodeTvActivity.jumpThis(mContext, ScanCodeTvBean.ScanCodeTvType.PLAY_BACK.name(), 0, 0, 0, 0, "", vid));
        }));
    }

    private void refresh() {
        if (GlobalPlayerConfig.mCurrentPlayType != GlobalPlayerConfig.PLAYTYPE.AUTH) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.reTry();
            }
        }
    }

    // 设置当前窗口亮度，brightness取值0-100
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Maps the 0 to 100 range onto the window's 0.0 to 1.0 range; 60 becomes 0.6.
        layoutParams.screenBrightness = brightness / 100.0f;
        window.setAttributes(layoutParams);
    }

    private void initPlayerConfig() {
        if (mAliyunVodPlayerView != null) {
            //开启硬解
            mAliyunVodPlayerView.setEnableHardwareDecoder(GlobalPlayerConfig.mEnableHardDecodeType);

            //设置镜像模式
            mAliyunVodPlayerView.setRenderMirrorMode(GlobalPlayerConfig.mMirrorMode);

            //设置旋转模式
            mAliyunVodPlayerView.setRenderRotate(GlobalPlayerConfig.mRotateMode);

            // The config is read from the view, changed in place and written back with
            // setPlayerConfig at the end, so none of the field changes take effect until that
            // final call.
            PlayerConfig playerConfig = mAliyunVodPlayerView.getPlayerConfig();
            // Clips use the fixed start, high and max buffer values 500, 3000 and 10000, while
            // full videos take the shared defaults from GlobalPlayerConfig.
            if (end_time > 0) {
                //剪辑秒播
                playerConfig.mStartBufferDuration = 500;
                playerConfig.mHighBufferDuration = 3000;
                playerConfig.mMaxBufferDuration = 10000;
            } else {
                //起播缓冲区时长
                playerConfig.mStartBufferDuration = GlobalPlayerConfig.PlayConfig.mStartBufferDuration;
                //高缓冲时长
                playerConfig.mHighBufferDuration = GlobalPlayerConfig.PlayConfig.mHighBufferDuration;
                //最大缓冲区时长
                playerConfig.mMaxBufferDuration = GlobalPlayerConfig.PlayConfig.mMaxBufferDuration;
            }

            //最大延迟时间
            playerConfig.mMaxDelayTime = GlobalPlayerConfig.PlayConfig.mMaxDelayTime;

            //网络超时时间
            playerConfig.mNetworkTimeout = GlobalPlayerConfig.PlayConfig.mNetworkTimeout;

            //最大探测大小
            playerConfig.mMaxProbeSize = GlobalPlayerConfig.PlayConfig.mMaxProbeSize;

            //referrer
            playerConfig.mReferrer = GlobalPlayerConfig.PlayConfig.mReferrer;

            //http代理设置
            playerConfig.mHttpProxy = GlobalPlayerConfig.PlayConfig.mHttpProxy;

            //网络重试次数
            playerConfig.mNetworkRetryCount = GlobalPlayerConfig.PlayConfig.mNetworkRetryCount;

            //SEI数据回调
            playerConfig.mEnableSEI = GlobalPlayerConfig.PlayConfig.mEnableSei;

            //clearShowWhenStop
            playerConfig.mClearFrameWhenStop = GlobalPlayerConfig.PlayConfig.mEnableClearWhenStop;

            //应用播放器配置
            mAliyunVodPlayerView.setPlayerConfig(playerConfig);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //不支持后台播放时，回到前台恢复自动播放
        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
            if (mAliyunVodPlayerView != null) {
                // Autoplay is switched back on here because onStop switches it off when background
                // play is disabled.
                mAliyunVodPlayerView.setAutoPlay(true);
                mAliyunVodPlayerView.startOrientationWatchDog();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        //不支持后台播放时暂停
        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.setAutoPlay(false);
                mAliyunVodPlayerView.pause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            // Setting the view to null lets the null checks in the other callbacks skip any event
            // that arrives after destroy.
            mAliyunVodPlayerView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAliyunVodPlayerView != null) {
            // When the player view returns false, this method returns false as well and
            // super.onKeyDown never sees the key; only a true result lets the default handling
            // run.
            if (!mAliyunVodPlayerView.onKeyDown(keyCode, event)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mAliyunVodPlayerView != null) {
            // Reapplies the current screen mode so the system bars and the view size match it once
            // focus returns.
            updatePlayerViewMode(mAliyunVodPlayerView.getScreenMode());
        }
    }

    /**
     * 播放器显示模式的切换
     */
    private void updatePlayerViewMode(AliyunScreenMode mode) {
        if (mAliyunVodPlayerView != null) {
            LinearLayout.LayoutParams aliVcVideoViewLayoutParams =
                    (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
            WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());

            if (mode == AliyunScreenMode.Small) {
                //小屏
                windowInsetsControllerCompat.show(WindowInsetsCompat.Type.systemBars());

                // Small mode keeps a 16:9 box at full width; a screen 1080 px wide gives a height
                // of 607.
                aliVcVideoViewLayoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            } else if (mode == AliyunScreenMode.Full) {
                //全屏
                windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars());

                aliVcVideoViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            // The params are written back so the new size takes effect; for a mode other than
            // Small or Full, the existing params are simply reapplied.
            mAliyunVodPlayerView.setLayoutParams(aliVcVideoViewLayoutParams);
        }
    }

    private void bindView(View decorView) {
        // The only view this activity binds; every later use of the player goes through
        // mAliyunVodPlayerView.
        mAliyunVodPlayerView = decorView.findViewById(R.id.video_view);
    }
}
