/*
 * Runs a course detail page: a video player in a collapsible app bar above a four-tab pager for
 * introduction, catalog, handouts and reviews. Creation binds views, configures the player and its
 * listeners, builds the fragments, then asks AliyunPlayerMode for the detail; its callbacks fill
 * the price, tabs and catalog. The lesson being played is held in childrenBean3 and chosen by
 * frgCatalog's lv2_pos and lv3_pos indexes: startVideo reads them, startNext advances them, and
 * position and progress points are saved on stop, on speed change and before each advance. The
 * rest keeps small and full screen, orientation, picture-in-picture actions, background playback
 * and audio focus in step with the player's state.
 */
package com.ralrovio.business.course.subject.aliyunplayer;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.cicada.player.utils.Logger;
import com.elvishew.xlog.XLog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.alivcplayer.constants.GlobalPlayerConfig;
import com.ralrovio.alivcplayer.theme.Theme;
import com.ralrovio.alivcplayer.util.DensityUtils;
import com.ralrovio.alivcplayer.util.PipPermissionUtil;
import com.ralrovio.alivcplayer.util.ScreenUtils;
import com.ralrovio.alivcplayer.util.ThreadUtils;
import com.ralrovio.alivcplayer.util.database.DatabaseManager;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadMediaInfo;
import com.ralrovio.alivcplayer.view.function.AliyunScreenMode;
import com.ralrovio.alivcplayer.view.tipsview.TipsView;
import com.ralrovio.alivcplayer.widget.AliyunVodPlayerView;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.base.adapter.MyViewPagerAdapter;
import com.ralrovio.business.course.clazz.CustomerServiceDialog;
import com.ralrovio.business.course.clazz.StudentAgreementActivity;
import com.ralrovio.business.course.subject.aliyunplayer.mode.AliyunPlayerMode;
import com.ralrovio.business.course.subject.aliyunplayer.view.EditNoteDialog;
import com.ralrovio.business.course.subject.aliyunplayer.view.PurchaseCoursesDialog;
import com.ralrovio.business.course.subject.aliyunplayer.view.ShareCourseFullDialog;
import com.ralrovio.business.profile.PermissionsDialog;
import com.ralrovio.data.bean.AddNoteBean;
import com.ralrovio.data.bean.GoodsSubsetBean;
import com.ralrovio.data.bean.SGDetailBean;
import com.ralrovio.data.bean.ScanCodeTvBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.IsPlayedEvent;
import com.ralrovio.data.event.LoginMessage;
import com.ralrovio.data.event.LoginOutMessage;
import com.ralrovio.data.event.PaySuccessEvent;
import com.ralrovio.greendao.dao.SGDetailBeanDBDaoOpe;
import com.ralrovio.service.AliyunPlayerService;
import com.ralrovio.service.AudioFocusManager;
import com.ralrovio.util.AppManagerUtil;
import com.ralrovio.util.BigDecimalUtil;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.DateUtils;
import com.ralrovio.util.FileUtils;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.StringUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.util.VidStsUtil;
import com.ralrovio.widgets.SlidingTabLayout2;
import com.ralrovio.widgets.dialog.DialogShareSheet;
import com.ralrovio.wxapi.WXShareUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the mode listener so that results of AliyunPlayerMode requests come back here:
 * detail, catalog subset, and the success or failure of a note screenshot upload.
 */
public class CourseDetailsActivity extends BaseActivity implements AliyunPlayerMode.IAliyunPlayerModeListener {

    RelativeLayout rl_bg;
    CoordinatorLayout coordinatorLayout;
    LinearLayout ll_tab;
    //阿里播放器
    AliyunVodPlayerView mAliyunVodPlayerView;
    /**
     * view_video is the app-bar child that hosts the player; updatePlayerViewMode and
     * changedLayout resize it, and the state listener changes its minimum height. rlTop is the top
     * bar shown when the app bar is fully collapsed.
     */
    View view_video, rlTop;
    View view_vlms_start;
    /**
     * Cover over the player area; startVideo hides it as soon as a source has been set, for both
     * promo and lesson playback.
     */
    RelativeLayout rl_vlms_cover;
    //下拉
    AppBarLayout appBarLayout;

    TextView tvTotalPrice, tvLearnersNumber;
    TextView tvBuy;
    ViewPager vp;
    SlidingTabLayout2 tl;
    private ArrayList<Fragment> mFragments = new ArrayList<>(); // 承载的Fragment集合
    private FrgIntroduction2 frgIntroduction; //商品介绍
    private FrgCatalog2 frgCatalog; //商品目录
    private FrgHandout frgHandout; //讲义下载
    private FrgAppraise2 frgAppraise; //学员评价
    private ArrayList<String> mFragmentsTitles = new ArrayList<>(); //tab标题
    //当前播放亮度
    private int mCurrentBrightValue;
    /**
     * 16:9 height for the current screen width, e.g. 1080 px wide gives (int) 607.5 = 607;
     * recomputed in updatePlayerViewMode after rotation and used as the minimum video height while
     * playing.
     */
    private int h_video = 0;
    /**
     * Read from intent extra key_extra_1 (default 0) and sent with every detail, catalog, note and
     * watch-record request.
     */
    public int stage_goods_id; //阶段商品id
    private AliyunPlayerMode aliyunPlayerMode;
    /**
     * Overwritten in initView from key_extra_2, which defaults to -1 when the extra is absent.
     */
    private int class_id = 0; //班级id
    public SGDetailBean sgDetailBean;
    /**
     * Stays null until startVideo loads a catalog lesson, and a locked lesson never replaces it;
     * the note, watch-record, next-lesson and background-service code all read it.
     */
    private GoodsSubsetBean.ChildrenBean childrenBean3; // 第三级当前播放视频
    /**
     * Every progress position the player reports is appended here; cleared when a new source
     * reaches prepared and sent with each saveWatchRecord.
     */
    private List<Long> pointList = new ArrayList<>();
    /**
     * Gate for note screenshots: the add-note listener clears it before snapShot, and either
     * upload callback sets it again, so a second tap during an upload does nothing.
     */
    private boolean isAllowSnapShot = true;
    private AudioFocusManager audioFocusManager;
    private boolean isHaveAudioFocus = true;
    /**
     * Non-null only while in picture-in-picture; registered on entry and unregistered on exit or
     * in onDestroy.
     */
    private BroadcastReceiver mReceiver;
    /**
     * Five-second timer that closes editNoteDialog; it is disposed whenever the dialog is replaced
     * or closed early.
     */
    private Disposable editNoteDisposable;
    private EditNoteDialog editNoteDialog;
    /**
     * Pending two-second delay before the background playback service starts; onStart disposes it,
     * so returning quickly cancels the start.
     */
    private Disposable playServiceDisposable;

    /**
     * Last mode given to updatePlayerViewMode; changedLayout reads it to size the video after
     * rotation.
     */
    private AliyunScreenMode currentMode = AliyunScreenMode.Small;
    public int orientation;
    private PurchaseCoursesDialog purchaseCoursesDialog;
    private CustomerServiceDialog customerServiceDialog;

    public View view_bottom;
    /**
     * subset_id and last_second come from intent extras key_extra_5 and key_extra_6 and go to
     * setPosition to pick the catalog entry and offset shown first.
     */
    public int subset_id;
    private int last_second;
    private boolean isPlayed; // 是否点击过播放
    private ActivityResultLauncher<Intent> launcherScanCodeTv; // 投屏码
    private boolean isResumePlay; // 回到前台时是否恢复播放
    private boolean isPlayBackground; // 是否在后台播放

    //画中画
    private boolean isInPictureInPictureMode; // 记录是否在画中画模式，用于刷新UI等
    private static final String ACTION_MEDIA_CONTROL = "media_control";
    private static final String EXTRA_CONTROL_TYPE = "control_type";
    /**
     * Request codes for PendingIntent.getBroadcast; play, pause and next each get their own so
     * FLAG_UPDATE_CURRENT on one action does not rewrite another's extras.
     */
    private static final int REQUEST_TYPE_PLAY = 0X01;
    private static final int REQUEST_TYPE_PAUSE = 0X02;
    private static final int REQUEST_TYPE_NEXT = 0X03;
    /**
     * Values carried in EXTRA_CONTROL_TYPE and matched by the picture-in-picture receiver; the
     * receiver reads with default 0, so 0 is kept free to mean no action.
     */
    private static final int CONTROL_TYPE_PLAY = 0X01;
    private static final int CONTROL_TYPE_PAUSE = 0X02;
    private static final int CONTROL_TYPE_NEXT = 0X04;
    /**
     * Created lazily by updatePictureInPictureActions, which runs on API 26+ when the device
     * supports picture-in-picture; until then it is null.
     */
    private PictureInPictureParams.Builder mPictureInPictureParamsBuilder;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_course_details;
    }

    /**
     * Order matters: views are bound before anything touches them, player listeners are set before
     * its config, initView reads the intent ids and builds frgCatalog before sgDetail starts a
     * request whose callback uses both, and the layout pass runs last.
     */
    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubRoot, Bundle savedInstanceState) {
        // Views are looked up from the whole decor view, not only from viewStubRoot.
        bindView(getWindow().getDecorView());
        //注册eventbus
        EventBus.getDefault().register(this);

        // Registering in AppManagerUtil lets onPictureInPictureModeChanged finish this page by its
        // class.
        AppManagerUtil.getInstance().addActivity(this);

        initStatus();
        //初始化播放器
        initAliyunPlayerView();
        //初始化播放器参数
        initPlayerConfig();

        initView(savedInstanceState);

        sgDetail();

        // Captures the starting orientation so changedLayout can set up the side-by-side landscape
        // arrangement on first show, before any configuration change arrives.
        orientation = this.getResources().getConfiguration().orientation;
        changedLayout();

    }

    /**
     * Reads the entry parameters, fixes app-bar scrolling rules, builds or reattaches the tab
     * fragments, and registers the TV screen-cast result launcher.
     */
    private void initView(Bundle savedInstanceState) {
        h_video = (int) (ScreenUtils.getWidth(this) * 9f / 16f);
        stage_goods_id = getIntent().getIntExtra("key_extra_1", 0);
        class_id = getIntent().getIntExtra("key_extra_2", -1);
        subset_id = getIntent().getIntExtra("key_extra_5", 0);
        last_second = getIntent().getIntExtra("key_extra_6", 0);

        //平板 不可滑动
        if (DensityUtils.isPad(this)) {
            // On tablets the video block gets SCROLL_FLAG_NO_SCROLL, so scrolling the tabs never
            // pushes the player away.
            AppBarLayout.LayoutParams layoutParams1 = (AppBarLayout.LayoutParams) view_video.getLayoutParams();
            layoutParams1.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
        }
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // A drag callback that returns false stops the user from dragging the app bar itself; it
        // still moves with the scrolling content and with setExpanded.
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return false;
            }
        });
        layoutParams.setBehavior(behavior);

        // verticalOffset is 0 when the app bar is fully expanded. The top bar appears only when
        // fully collapsed and nothing is playing, and hides again once the bar is back at the top.
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
            //当折叠到一定程度，并且折叠到页面被推上去，那么会显示rlTop
            if (Math.abs(verticalOffset) >= appBarLayout1.getTotalScrollRange()) {
                if (Math.abs(verticalOffset) != 2) {
                    if (!mAliyunVodPlayerView.isPlaying()) {
                        rlTop.setVisibility(View.VISIBLE);
                    }
                }
            }
            //当折叠条展开并且页面在顶部的时候，那么rlTop的显示就会被隐藏
            if (verticalOffset == 0) {
                rlTop.setVisibility(View.GONE);
            }
        });

        // After recreation the FragmentManager has already restored the fragments; fetching them
        // by the keys used in onSaveInstanceState reuses those instances instead of adding
        // duplicates. Any key that is missing is skipped.
        if (savedInstanceState != null) {
            frgIntroduction = (FrgIntroduction2) getSupportFragmentManager().getFragment(savedInstanceState, "frgIntroduction");
            frgCatalog = (FrgCatalog2) getSupportFragmentManager().getFragment(savedInstanceState, "frgCatalog");
            frgHandout = (FrgHandout) getSupportFragmentManager().getFragment(savedInstanceState, "frgHandout");
            frgAppraise = (FrgAppraise2) getSupportFragmentManager().getFragment(savedInstanceState, "frgAppraise");
            if (frgIntroduction != null) mFragments.add(frgIntroduction);
            if (frgCatalog != null) mFragments.add(frgCatalog);
            if (frgHandout != null) mFragments.add(frgHandout);
            if (frgAppraise != null) mFragments.add(frgAppraise);

        } else {
            mFragments.add(frgIntroduction = FrgIntroduction2.newInstance()); //商品介绍
            mFragments.add(frgCatalog = FrgCatalog2.newInstance());  //商品目录
            mFragments.add(frgHandout = FrgHandout.newInstance()); //讲义下载
            mFragments.add(frgAppraise = FrgAppraise2.newInstance()); //学员评价
        }
        // Title order matches fragment order; index 1 is the catalog tab, which
        // viewBottomsetVisibility checks and which sgDetailCallback selects.
        mFragmentsTitles.add("商品介绍");
        mFragmentsTitles.add("课程目录");
        mFragmentsTitles.add("讲义下载");
        mFragmentsTitles.add("学员评价");

        // Each page change reapplies the bottom purchase bar rule for the new tab.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewBottomsetVisibility(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Registered here during creation because ActivityResultLauncher registration has to
        // happen before the activity is started; RESULT_OK from the scan screen shows a toast and
        // closes this page.
        launcherScanCodeTv = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                ToastUtils.showToast(mContext, "投屏成功，即将退出");
                this.finish();
            }
        });

    }

    /**
     * Tabs 0 and 3 always show the bottom bar; tabs 1 and 2 hide it when their fragment's
     * getSubjectPosIsBuy() returns 1 and show it otherwise. Any other position leaves the bar as
     * it is.
     */
    private void viewBottomsetVisibility(int position) {
        switch (position) {
            case 0:
                view_bottom.setVisibility(View.VISIBLE);
                break;
            case 1: {
                view_bottom.setVisibility(frgCatalog.getSubjectPosIsBuy() == 1 ? View.GONE : View.VISIBLE);
                break;
            }
            case 2: {
                view_bottom.setVisibility(frgHandout.getSubjectPosIsBuy() == 1 ? View.GONE : View.VISIBLE);
                break;
            }
            case 3: {
                view_bottom.setVisibility(View.VISIBLE);
                break;
            }

        }
    }

    /**
     * Single click handler wired to each clickable view in bindView.
     */
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back || id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_share) {
            shareWx(false);
        } else if (id == R.id.tv_buy) {
            // Buy does nothing until the detail has loaded.
            if (sgDetailBean == null) return;
            // With is_specs == 1 a dialog lets the user choose a spec, and it is reused after
            // first creation; otherwise the agreement screen opens directly with the first entry
            // of specs_lists, so that list must not be empty in this branch.
            if (sgDetailBean.getDetail().getIs_specs() == 1) {
                if (purchaseCoursesDialog == null) {
                    purchaseCoursesDialog = new PurchaseCoursesDialog(mContext, sgDetailBean);
                    purchaseCoursesDialog.setPlatform_id(platform_id);
                }
                purchaseCoursesDialog.show();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("key_extra_1", 1);
                bundle.putString("key_extra_2", sgDetailBean.getDetail().getName());
                bundle.putInt("key_extra_3", sgDetailBean.getDetail().getId());
                bundle.putString("key_extra_4", sgDetailBean.getDetail().getSpecs_lists().get(0).getSpecs_id() + "");
                bundle.putString("key_extra_5", sgDetailBean.getDetail().getSpecs_lists().get(0).getSpecs_name());
                JumpUtils.jumpActivityPlatform(getContext(), StudentAgreementActivity.class, bundle, platform_id);
            }
        } else if (id == R.id.tv_kf) {
            // Customer service returns silently when not logged in.
            if (!LoginUtil.isLogin()) return;
            if (customerServiceDialog == null) {
                customerServiceDialog = new CustomerServiceDialog(mContext);
            }
            customerServiceDialog.show();
        } else if (id == R.id.iv_vlms_start) {
            if (sgDetailBean == null) return;
            startVideo(null);
        } else if (id == R.id.view_vlms_start) {
            //展开播放区
            appBarLayout.setExpanded(true);
        }
    }

    /**
     * Fetches fresh STS credentials through VidStsUtil and, once they arrive, reloads the catalog
     * lesson at the current indexes; it does not replay a promo vid.
     */
    private void refresh() {
        VidStsUtil.getVidSts(compositeDisposable, () -> {
            startVideo(null);
        });
    }

    /**
     * @param vid 广告视频vid
     */
    public void startVideo(String vid) {

        // A non-empty vid plays the promo clip in advertise mode on loop; null takes the catalog
        // path below, which turns both flags off.
        if (!TextUtils.isEmpty(vid)) {
            mAliyunVodPlayerView.setAdvertise(true);
            mAliyunVodPlayerView.setLoop(true);
            //视频信息
            VidSts vidSts = new VidSts();
            vidSts.setVid(vid);
            vidSts.setRegion(GlobalPlayerConfig.mRegion);
            vidSts.setAccessKeyId(GlobalPlayerConfig.mStsAccessKeyId);
            vidSts.setSecurityToken(GlobalPlayerConfig.mStsSecurityToken);
            vidSts.setAccessKeySecret(GlobalPlayerConfig.mStsAccessKeySecret);
            vidSts.setQuality(GlobalPlayerConfig.PlayConfig.mQuality, false);
            mAliyunVodPlayerView.setVidSts(vidSts);

            rl_vlms_cover.setVisibility(View.GONE);
        } else {
            mAliyunVodPlayerView.setAdvertise(false);
            mAliyunVodPlayerView.setLoop(false);
            // With no catalog groups loaded there is nothing to play, so the call is a no-op.
            if (frgCatalog.courseAdapter.getData().isEmpty()) return;
            // Lock rule: a lesson plays if its subject is bought (getSubjectPosIsBuy() == 1) or
            // the lesson itself is an audition (is_audition == 1). E.g. unbought subject and
            // is_audition 0 returns silently, while is_audition 1 plays.
            if (frgCatalog.getSubjectPosIsBuy() != 1 && frgCatalog.courseAdapter.getData().get(frgCatalog.lv2_pos).getChildren().get(frgCatalog.lv3_pos).getIs_audition() != 1) {
                return;
            }
            String v_id = frgCatalog.courseAdapter.getData().get(frgCatalog.lv2_pos).getChildren().get(frgCatalog.lv3_pos).getVid();
            String vtt_url = frgCatalog.courseAdapter.getData().get(frgCatalog.lv2_pos).getChildren().get(frgCatalog.lv3_pos).getSnapshot_vtt();

            // A lesson without a vid shows a toast and leaves childrenBean3 unchanged.
            if (TextUtils.isEmpty(v_id)) {
                ToastUtils.showToast(mContext, "vid为空");
                return;
            }
            // The current lesson is updated only after the lock and vid checks pass, and before
            // the view count and source setup that depend on it.
            childrenBean3 = frgCatalog.courseAdapter.getData().get(frgCatalog.lv2_pos).getChildren().get(frgCatalog.lv3_pos);
            addWatchTimes(childrenBean3.getId());
            //判断是不是有下载的数据
            AliyunDownloadMediaInfo downloadMediaInfo = DatabaseManager.getInstance().selectByVid(v_id);
            if (downloadMediaInfo != null && !TextUtils.isEmpty(downloadMediaInfo.getSavePath())) {
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(downloadMediaInfo.getSavePath());
                mAliyunVodPlayerView.setVtt(null);
                mAliyunVodPlayerView.setLocalSource(urlSource);
            } else {
                VidSts vidSts = new VidSts();
                vidSts.setVid(v_id);
                vidSts.setRegion(GlobalPlayerConfig.mRegion);
                vidSts.setAccessKeyId(GlobalPlayerConfig.mStsAccessKeyId);
                vidSts.setSecurityToken(GlobalPlayerConfig.mStsSecurityToken);
                vidSts.setAccessKeySecret(GlobalPlayerConfig.mStsAccessKeySecret);
                vidSts.setQuality(GlobalPlayerConfig.PlayConfig.mQuality, false);
                mAliyunVodPlayerView.setVtt(vtt_url);
                mAliyunVodPlayerView.setVidSts(vidSts);
            }
            // IsPlayedEvent is posted once, on the first catalog start; isPlayed is also saved and
            // restored with instance state.
            if (!isPlayed) EventBus.getDefault().post(new IsPlayedEvent());
            isPlayed = true;
            // Copies the subject's purchase state onto the lesson, where the add-note listener
            // checks it, marks the lesson playing, and redraws its group row.
            childrenBean3.setIs_buy(frgCatalog.getSubjectPosIsBuy());
            childrenBean3.setPlay(true);
            frgCatalog.courseAdapter.setContinue(false);
            frgCatalog.courseAdapter.notifyItemChanged(frgCatalog.lv2_pos);

            rl_vlms_cover.setVisibility(View.GONE);

            // Audio focus is requested, or re-requested after a permanent loss, on every lesson
            // start.
            initAudioManager();

            // While the background service is showing this page's playback, its notification is
            // updated to the new lesson's name.
            if (isPlayBackground) {
                AliyunPlayerService.refreshNotificationManager(mContext, "CourseDetailsActivity", childrenBean3.getName());
            }
        }
    }


    /**
     * Closes the page when a payment succeeds; the two subscribers below do the same on login and
     * logout. All three are delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent paySuccessEvent) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginMessage loginMessage) {
        // 退出当前页面
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutEvent(LoginOutMessage loginOutMessage) {
        //退出当前页面
        finish();
    }

    /**
     * 分享课程到微信，开启阿里播放器日志时改为分享日志压缩包
     */
    private void shareWx(boolean isFullScreen) {
        if (ConstantConfig.isSaveAliFrameWorkLog) {
            // Zipping and saving run on an IO thread; the resulting path is handled on the main
            // thread.
            Observable.<String>create(e -> {
                String showPath = FileUtils.getWTKExternalCacheDir("/AliFrameWorkLog");
                // Zips the folder named after today's date (yyyy-MM-dd) inside the AliFrameWorkLog
                // cache directory and writes the zip into that same directory, then copies it to
                // Downloads.
                String filePath = FileUtils.ZipFolder(showPath + "/" + DateUtils.getTodayDateTime("yyyy-MM-dd"), showPath);
                FileUtils.saveZipToDownloads(mContext, filePath);
                e.onNext(filePath);
                e.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String zipPath) {
                            if (!WTKApp.getIwxapi().isWXAppInstalled()) {
                                ToastUtils.showToast(mContext, "您未安装微信，请先安装再重试!");
                                return;
                            }
                            final Intent intent = new Intent(Intent.ACTION_SEND);
                            Uri uri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(zipPath));
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            } else {
                                uri = Uri.fromFile(new File(zipPath));
                            }
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            intent.setType("application/octet-stream");
                            // setPackage limits the send intent to that one app instead of showing
                            // a chooser.
                            intent.setPackage("com.tencent.mm");
                            startActivity(intent);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showLongToast(mContext, "加载出错_" + e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            // In log mode the course share below is never reached.
            return;
        }

        // Course sharing needs the detail for its title and tag text.
        if (sgDetailBean == null) return;
        // Full screen uses a dialog anchored to view_video; otherwise a bottom sheet with only its
        // first two items visible. In both, the true/false argument separates the chat share from
        // the moments share.
        if (isFullScreen) {
            new ShareCourseFullDialog(mContext).setOnShareListener(new ShareCourseFullDialog.OnShareListener() {
                @Override
                public void shareWx() {
                    WXShareUtil.shareUrl(mContext, true, "http://app.example/welcome", sgDetailBean.getDetail().getName(), getShareContent(), null);
                }

                @Override
                public void sharePyq() {
                    WXShareUtil.shareUrl(mContext, false, "http://app.example/welcome", sgDetailBean.getDetail().getName(), getShareContent(), null);
                }
            }).showDialog(view_video);
        } else {
            new DialogShareSheet(mContext).setItemVisibility(true, true, false, false)
                    .setShareClick(new DialogShareSheet.ABShareClick() {
                        @Override
                        public void wxOnclick() {
                            WXShareUtil.shareUrl(mContext, true, "http://app.example/welcome", sgDetailBean.getDetail().getName(), getShareContent(), null);
                        }

                        @Override
                        public void pyqOnclick() {
                            WXShareUtil.shareUrl(mContext, false, "http://app.example/welcome", sgDetailBean.getDetail().getName(), getShareContent(), null);
                        }
                    }).show();
        }

    }

    /**
     * 拼接商品标签名作为分享描述
     */
    private String getShareContent() {
        // Joins tag names, each followed by two spaces, e.g. tags A and B give "A  B  "; returns
        // "" when the detail or its tag list is null.
        String s = "";
        if (sgDetailBean != null && sgDetailBean.getDetail().getTag_lists() != null) {
            StringBuffer stringBuffer = new StringBuffer();
            Iterator iterator = sgDetailBean.getDetail().getTag_lists().iterator();
            while (iterator.hasNext()) {
                SGDetailBean.DetailBean.TagListsBean tagListsBean = (SGDetailBean.DetailBean.TagListsBean) iterator.next();
                stringBuffer.append(tagListsBean.getName() + "  ");
            }
            s = stringBuffer.toString();
        }
        return s;
    }

    /**
     * The mode object is created here, so its callbacks arrive only after initView has set up the
     * fragments; sgDetailBean is still null on a fresh start.
     */
    private void sgDetail() {
        aliyunPlayerMode = new AliyunPlayerMode(this, compositeDisposable, this);
        //阶段商品详情
        aliyunPlayerMode.sgDetail(sgDetailBean, stage_goods_id, class_id, 0);
    }

    @Override
    public void sgDetailCallback(SGDetailBean sgDetailBean, int class_id, int subject_pos) {
        this.sgDetailBean = sgDetailBean;
        frgCatalog.class_id = class_id; //从哪个科目的哪个上课周期进入的
        frgCatalog.subject_pos = subject_pos; //从哪个科目进入学习的

        boolean isSgIsBuy = false;
        // Stops at the first subject with is_buy == 1; e.g. subjects with is_buy 0, 1, 0 set the
        // flag true and the promo clip is skipped.
        for (int i = 0; i < this.sgDetailBean.getLists().size(); i++) {
            if (this.sgDetailBean.getLists().get(i).getSubject_info().getIs_buy() == 1) {
                isSgIsBuy = true;
                break;
            }
        }

        //未购买任何科目时播放商品视频
        if (!isSgIsBuy && !TextUtils.isEmpty(this.sgDetailBean.getDetail().getVid())) {
            startVideo(this.sgDetailBean.getDetail().getVid());
        }
        // Caches the detail under its platform id and stage_goods_id; the directory name goes into
        // both the static config and preferences.
        SGDetailBeanDBDaoOpe.insertData(mContext, this.sgDetailBean.getDetail().getPlatform_id(), stage_goods_id, this.sgDetailBean);
        ConstantConfig.switchDirectoryName = this.sgDetailBean.getDir_name();
        SharedPrefsUtils.setStringPreference(mContext, "switchDirectoryName", this.sgDetailBean.getDir_name());
        mAliyunVodPlayerView.setCoverUri(this.sgDetailBean.getDetail().getCover_img());
        // Price label is "¥" + discount price + "起", passed with size 24.
        SpannableString spannableString = StringUtils.getSpannableStringPrice("¥" + this.sgDetailBean.getDetail().getPrice_info().getDiscount_price() + "起", 24, true);
        tvTotalPrice.setText(spannableString);
        tvLearnersNumber.setText(this.sgDetailBean.getDetail().getTotal_buy_num() + "人已购买");
        // The adapter is attached only here, after data arrives; an offscreen limit equal to the
        // fragment count keeps every tab alive, and tab 1 (catalog) is selected without animation.
        vp.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), mFragments, mFragmentsTitles));
        tl.setViewPager(vp);
        vp.setOffscreenPageLimit(mFragments.size());
        tl.setCurrentTab(1, false);

    }

    /**
     * Requests the catalog children of a subset; the answer comes back in goodsSubsetCallback.
     */
    public void goodsSubset(int subset_id) {
        //目录
        aliyunPlayerMode.goodsSubset(false, stage_goods_id, subset_id);
    }

    @Override
    public void goodsSubsetCallback(List<GoodsSubsetBean.ChildrenBean> mChildren) {
        // For a non-empty list, setPosition works out the starting entry from the intent's
        // subset_id and last_second; an empty or null list passes a null map.
        if (mChildren != null && !mChildren.isEmpty()) {
            if (frgCatalog != null) {
                Map<String, Object> map = aliyunPlayerMode.setPosition(mChildren, subset_id, last_second);
                frgCatalog.goodsSubsetCallback(mChildren, map);
            }
        } else {
            if (frgCatalog != null) {
                frgCatalog.goodsSubsetCallback(mChildren, null);
            }
        }
    }



    /**
     * 保存观看记录
     */
    public void saveWatchRecord() {
        aliyunPlayerMode.saveWatchRecord(childrenBean3, pointList, mAliyunVodPlayerView.getCurrentSpeed(), mAliyunVodPlayerView.getCurrentPosition(), stage_goods_id);
    }


    /**
     * 上传笔记截图
     */
    private void uploadNoteImg(String snapshot) {
        aliyunPlayerMode.uploadNoteImg(childrenBean3, mAliyunVodPlayerView.getCurrentPosition(), stage_goods_id, snapshot);
    }

    @Override
    public void uploadNoteImgCallback(AddNoteBean item) {
        // Re-enables snapshots, closes any dialog and timer still open from an earlier note, shows
        // the new note over the player and closes it after five seconds on the main thread.
        isAllowSnapShot = true;
        if (editNoteDisposable != null) {
            editNoteDialog.dismiss();
            editNoteDialog = null;
            editNoteDisposable.dispose();
        }
        editNoteDialog = new EditNoteDialog(mContext, item);
        editNoteDialog.showDialog(mAliyunVodPlayerView);
        editNoteDisposable = Observable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (editNoteDialog != null)
                        editNoteDialog.dismiss();
                });

    }

    @Override
    public void uploadNoteImgErrorCallback() {
        // Re-enables snapshots so the user can try again after a failed upload.
        isAllowSnapShot = true;
    }

    /**
     * 记录课程访问次数
     */
    private void addWatchTimes(int id) {
        aliyunPlayerMode.addWatchTimes(id, stage_goods_id);
    }

    /**
     * 更新播放状态
     */
    public void updatePlaybackStatus(boolean isResumePlay) {
        if (childrenBean3 == null || TextUtils.isEmpty(childrenBean3.getVid())) return;
        childrenBean3.setPlay(isResumePlay);
        childrenBean3.setLast_second((int) (mAliyunVodPlayerView.getCurrentPosition() / 1000));
        float percentage = BigDecimalUtil.div(childrenBean3.getLast_second(), childrenBean3.getV_time(), 2) * 100;
        childrenBean3.setWatch_rate((int) percentage + "");
        frgCatalog.courseAdapter.notifyDataSetChanged();
    }


    /**
     * 播放下一集
     */
    private void startNext() {
        // Saves progress for the current lesson, finds it in the catalog by vid, then moves to the
        // next lesson within its group or to the first lesson of the next group.
        if (childrenBean3 == null) return;
        updatePlaybackStatus(false);
        saveWatchRecord();
        // -1 means not found; the first match by vid wins, so repeated vids resolve to their
        // earliest position.
        int two = -1;
        int three = -1;
        for (int i = 0; i < frgCatalog.courseAdapter.getData().size(); i++) {
            for (int j = 0; j < frgCatalog.courseAdapter.getData().get(i).getChildren().size(); j++) {
                if (TextUtils.equals(frgCatalog.courseAdapter.getData().get(i).getChildren().get(j).getVid(), childrenBean3.getVid())) {
                    two = i;
                    three = j;
                    break;
                }
            }
            if (two != -1) break;
        }
        if (two == -1) {
            ToastUtils.showToast(mContext, "当前目录不可切换下一集");
            return;
        }

        // E.g. group sizes 3 and 2: from (0,2), index 3 ≥ 3 moves to (1,0); from (1,1), index 2 ≥
        // 2 moves to group 2 ≥ 2, so "no next episode" is shown.
        three++;
        if (three >= frgCatalog.courseAdapter.getData().get(two).getChildren().size()) {
            two++;
            three = 0;
            if (two >= frgCatalog.courseAdapter.getData().size()) {
                ToastUtils.showToast(mContext, "暂无下一集");
                return;
            }
        }
        // Same lock rule as startVideo, but here the user gets a toast.
        if (frgCatalog.getSubjectPosIsBuy() != 1 && frgCatalog.courseAdapter.getData().get(two).getChildren().get(three).getIs_audition() != 1) {
            ToastUtils.showToast(mContext, "课程未购买");
            return;
        }
        // Writing the indexes back to frgCatalog is what makes startVideo load the new lesson; its
        // group is expanded so the row is visible.
        frgCatalog.lv2_pos = two;
        frgCatalog.lv3_pos = three;

        frgCatalog.courseAdapter.getData().get(frgCatalog.lv2_pos).setExpanded(true);//展开父节点
        startVideo(null);
    }


    /**
     * 初始化音频管理器，播放视频时申请音频焦点
     */
    private void initAudioManager() {
        // The first call creates the manager, requests focus and installs the listener; later
        // calls request again only if focus was lost permanently.
        if (audioFocusManager == null) {
            audioFocusManager = new AudioFocusManager(mContext);
            isHaveAudioFocus = audioFocusManager.requestFocus();
            audioFocusManager.setOnAudioFocusChangeListener(focusChange -> {
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_LOSS: // 您已失去音频焦点很长一段时间。 这是您必须停止所有音频播放的最后通知。
                        if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.isPlaying()) {
                            mAliyunVodPlayerView.pause();
                        }
                        // Permanent loss pauses, releases focus and clears the flag so the next
                        // startVideo requests again; a transient loss only pauses, and a regained
                        // focus does not resume playback.
                        audioFocusManager.releaseAudioFocus();
                        isHaveAudioFocus = false;
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: //焦点暂时丢失可以保持静默状态。 您预计会在很短的时间内收回重点。
                        if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.isPlaying()) {
                            mAliyunVodPlayerView.pause();
                        }
                        break;
                    case AudioManager.AUDIOFOCUS_GAIN: //您已重新获得音频焦点
                        break;
                }
            });
        } else {
            if (!isHaveAudioFocus)
                isHaveAudioFocus = audioFocusManager.requestFocus();
        }
    }

    /**
     * 配置播放器
     */
    private void initPlayerConfig() {
        // Reads the player's current config, overwrites buffer, timeout, probe, referrer, proxy,
        // retry, SEI and clear-on-stop values from GlobalPlayerConfig, and writes it back; no
        // source has been set yet when this runs at creation.
        if (mAliyunVodPlayerView != null) {
            //硬件解码
            mAliyunVodPlayerView.setEnableHardwareDecoder(GlobalPlayerConfig.mEnableHardDecodeType);
            //渲染镜像
            mAliyunVodPlayerView.setRenderMirrorMode(GlobalPlayerConfig.mMirrorMode);
            //旋转渲染
            mAliyunVodPlayerView.setRenderRotate(GlobalPlayerConfig.mRotateMode);

            //播放器配置
            PlayerConfig config = mAliyunVodPlayerView.getPlayerConfig();
            config.mStartBufferDuration = GlobalPlayerConfig.PlayConfig.mStartBufferDuration;
            config.mHighBufferDuration = GlobalPlayerConfig.PlayConfig.mHighBufferDuration;
            config.mMaxBufferDuration = GlobalPlayerConfig.PlayConfig.mMaxBufferDuration;
            config.mMaxDelayTime = GlobalPlayerConfig.PlayConfig.mMaxDelayTime;
            config.mNetworkTimeout = GlobalPlayerConfig.PlayConfig.mNetworkTimeout;
            config.mMaxProbeSize = GlobalPlayerConfig.PlayConfig.mMaxProbeSize;
            config.mReferrer = GlobalPlayerConfig.PlayConfig.mReferrer;
            config.mHttpProxy = GlobalPlayerConfig.PlayConfig.mHttpProxy;
            config.mNetworkRetryCount = GlobalPlayerConfig.PlayConfig.mNetworkRetryCount;
            config.mEnableSEI = GlobalPlayerConfig.PlayConfig.mEnableSei;
            config.mClearFrameWhenStop = GlobalPlayerConfig.PlayConfig.mEnableClearWhenStop;
            mAliyunVodPlayerView.setPlayerConfig(config);
        }
    }


    private void initAliyunPlayerView() {

        // At this point nothing is playing, so the initial picture-in-picture actions show play
        // and next.
        initPictureInPictureActions();

        // 获取当前屏幕亮度
        mCurrentBrightValue = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 50);
        String loginUser = SharedPrefsUtils.getStringPreference(mContext, Constant.loginUser);
        // The stored login JSON is parsed into a user; Gson gives null for an absent string, so
        // with no stored user the watermark and secure flag are skipped.
        UserBean userBean = new Gson().fromJson(loginUser, UserBean.class);
        if (userBean != null) {
            mAliyunVodPlayerView.setTraceId(userBean.getId());
            // The scrolling watermark is "c_" + user id, e.g. id 123 gives "c_123".
            mAliyunVodPlayerView.setMarqueeViewText("c_" + userBean.getId());
            // FLAG_SECURE blocks screenshots and screen recording of this window when is_deny is
            // 1.
            if (userBean.getIs_deny() == 1)
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.setTheme(Theme.Green);
        // With autoplay off, playback starts from the prepared branch of the state listener, by
        // seeking or calling start.
        mAliyunVodPlayerView.setAutoPlay(false);

        mAliyunVodPlayerView.setOnShareListener(isFullScreen -> {
            shareWx(isFullScreen);
        });

        //添加笔记
        mAliyunVodPlayerView.setOnAddCourseNoteListener(() -> {
            // A current lesson that is not bought blocks notes; with no current lesson the check
            // passes. isAllowSnapShot stops a repeat snapshot while an upload is pending.
            if (childrenBean3 != null && childrenBean3.getIs_buy() != 1) {
                ToastUtils.showToast(mContext, "课程未购买");
                return;
            }
            if (isAllowSnapShot) {
                showProgressBar();
                mAliyunVodPlayerView.snapShot();
                isAllowSnapShot = false;
            }

        });
        mAliyunVodPlayerView.setOnAddCourseNoteSnapShotListener(snapshot -> {
            uploadNoteImg(snapshot);
        });

        // Opens the notes for the current lesson and goods id with a slide-up animation; does
        // nothing if no lesson has been played.
        mAliyunVodPlayerView.setOnCheckNotesListener(() -> {
            //查看笔记
            if (childrenBean3 == null) return;
            Bundle bundle = new Bundle();
            bundle.putInt("key_extra_1", childrenBean3.getId());
            bundle.putInt("key_extra_2", stage_goods_id); //阶段商品id
            JumpUtils.jumpActivityPlatform(this, MyNoteDetailsActivity.class, bundle, platform_id);
            overridePendingTransition(R.anim.activity_open_bottom, R.anim.activity_stay_bottom);
        });
        // The player's picture-in-picture button works only on API 26+.
        mAliyunVodPlayerView.setOnPipListener(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());
            }
        });

        //播放下一集
        mAliyunVodPlayerView.setOnPlayNextClickListener(() -> {
            startNext();
        });

        //播放状态改变
        mAliyunVodPlayerView.setOnStateChangedListener(newState -> {
            // Rebuilding the actions on every state change keeps the play/pause button in
            // picture-in-picture in step with the player.
            initPictureInPictureActions(); //顺便更新画中画的操作
            // While playing, the video block keeps nearly its full 16:9 height (h_video - 2) as
            // its minimum and the app bar is expanded; in other states the minimum drops to 45 dp.
            if (newState == IPlayer.started) {
                mAliyunVodPlayerView.startOrientationWatchDog();
                appBarLayout.setExpanded(true);
                view_video.setMinimumHeight(h_video - 2);
            } else {
                view_video.setMinimumHeight(ScreenUtils.dipTopx(this, 45));
            }
            // On prepared the previous lesson's progress points are dropped. E.g. v_time 600 and
            // last_second 590 leave 10 > 7, so it seeks to 590000 ms; 595 leaves 5 and playback
            // starts from the beginning, as does last_second -1.
            if (newState == IPlayer.prepared) {
                pointList.clear();
                if (childrenBean3 != null) {
                    mAliyunVodPlayerView.setTitle(childrenBean3.getName());
                    //距结尾超过7秒时从上次观看位置继续播放
                    if (childrenBean3.getLast_second() != -1 && childrenBean3.getV_time() - childrenBean3.getLast_second() > 7) {
                        mAliyunVodPlayerView.seekTo(childrenBean3.getLast_second() * 1000);
                    } else {
                        mAliyunVodPlayerView.start();
                    }
                }
            }
            // On completion the player is paused and the next lesson is tried; if there is none,
            // or it is locked, a toast is shown and playback stays paused.
            if (newState == IPlayer.completion) {
                //播放完成
                if (mAliyunVodPlayerView != null) mAliyunVodPlayerView.pause();
                startNext();
            }
        });

        // A speed change saves the record so the time played at the old speed is reported with it.
        mAliyunVodPlayerView.setOnChangeSpeedListener(() -> {
            saveWatchRecord();
        });

        //进度改变
        mAliyunVodPlayerView.setOnUpdateProgressListener((total, position) -> pointList.add(position));

        //监听网络改变
        mAliyunVodPlayerView.setNetConnectedListener(new AliyunVodPlayerView.NetConnectedListener() {
            @Override
            public void onReNetConnected(boolean isReconnect) {
            }

            @Override
            public void onNetUnConnected() {
                ToastUtils.showToast(mContext, "网络已断开");
            }
        });

        //监听屏幕亮度改变
        mAliyunVodPlayerView.setOnScreenBrightness(brightness -> {
            setWindowBrightness(brightness);
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.setScreenBrightness(brightness);
            }
        });

        //视频超时
        mAliyunVodPlayerView.setOnTimeExpiredErrorListener(() -> ToastUtils.showToast(mContext, "视频源请求超时"));

        //播放错误
        mAliyunVodPlayerView.setOnErrorListener(errorInfo -> {
            // The five STS and token error codes trigger a credential refresh and reload of the
            // current lesson; any other error just shows the SDK's message.
            if (errorInfo.getCode().getValue() == ErrorCode.ERROR_SERVER_POP_UNKNOWN.getValue() //播放token不正确
                    || errorInfo.getCode().getValue() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED.getValue() //播放证书过期
                    || errorInfo.getCode().getValue() == ErrorCode.ERROR_SERVER_POP_ACCESSKEYID_NOT_FOUND.getValue() //无权限ACCESSKEYID
                    || errorInfo.getCode().getValue() == ErrorCode.ERROR_SERVER_POP_SECURITYTOKEN_MAILFORMED.getValue() //SECURITYTOKEN错误
                    || errorInfo.getCode().getValue() == ErrorCode.ERROR_SERVER_POP_SECURITYTOKEN_MISMATCH_ACCESSKEY.getValue() //accesskeyid不能为空不一致
            ) {
                refresh();
            } else {
                ToastUtils.showToast(mContext, errorInfo.getMsg());
            }

        });

        //TipsView的点击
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
            public void onRetryPlay(int code) {
                // Of the tips-view actions, only retry and exit do anything: a loading timeout
                // retries the same source, other codes fetch new credentials and reload.
                if (code == ErrorCode.ERROR_LOADING_TIMEOUT.getValue()) {
                    //重试
                    mAliyunVodPlayerView.reTry();
                } else {
                    refresh();
                }
            }

            @Override
            public void onExit() {
                finish();
            }
        });

        mAliyunVodPlayerView.setOnTipsViewBackClickListener(() -> finish());

        mAliyunVodPlayerView.setScreenBrightness(mCurrentBrightValue);

        //阿里播放器日志
        if (ConstantConfig.isSaveAliFrameWorkLog) {
            // Log lines from the player SDK are forwarded to XLog at error level; the check inside
            // re-reads the flag for each message, so clearing it stops output.
            Logger.getInstance(getContext()).setLogCallback((level, msg) -> {
                if (ConstantConfig.isSaveAliFrameWorkLog) XLog.e("AliFrameWork==>" + msg);
            });
        }

        mAliyunVodPlayerView.startNetWatch();
        //转屏回调
        mAliyunVodPlayerView.setOrientationChangeListener((from, currentMode) -> {
            //由横屏切竖屏
            if (currentMode == AliyunScreenMode.Small) {
                if (editNoteDialog != null) {
                    editNoteDialog.dismiss();
                    editNoteDisposable.dispose();
                }
            }
            updatePlayerViewMode(currentMode);
        });
        mAliyunVodPlayerView.setOnScanCodeListener(() -> {
            // Casting to a TV needs the detail loaded and the subject bought; after the camera
            // permission dialog allows it, the player pauses and the scanner opens with class id,
            // goods id, lesson id (0 when none) and lv1_pos.
            if (sgDetailBean == null) return;
            if (frgCatalog.getSubjectPosIsBuy() != 1) {
                ToastUtils.showToast(mContext, "课程未购买");
                return;
            }
            new PermissionsDialog(mContext, PermissionsDialog.CAMERA, () -> {
                mAliyunVodPlayerView.pause();
                launcherScanCodeTv.launch(ScanCodeTvActivity.jumpThis(mContext, ScanCodeTvBean.ScanCodeTvType.VIDEO.name(), frgCatalog.class_id, stage_goods_id, childrenBean3 != null ? childrenBean3.getId() : 0,
                        frgCatalog.lv1_pos, "", ""));
            });
        });
    }

    /**
     * 设置屏幕亮度
     */
    private void setWindowBrightness(int brightness) {
        // E.g. brightness 40 becomes screenBrightness 0.4f.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置当前window亮度，brightness是从0到100，这里将其转为0-1
        lp.screenBrightness = brightness / 100f;
        window.setAttributes(lp);
    }

    @Override
    protected void onStart() {
        super.onStart();
        isPlayBackground = false;
        if (playServiceDisposable != null) playServiceDisposable.dispose();
        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
            if (isResumePlay) {
                if (mAliyunVodPlayerView != null) {
                    //恢复播放
                    mAliyunVodPlayerView.start();
                }
            }
        } else {
            Intent stopService = new Intent(mContext, AliyunPlayerService.class);
            stopService(stopService);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Without background play, the playing state is remembered for onStart and the player
        // pauses. With background play, a lesson still playing starts the service after two
        // seconds, on the main thread, and timer errors are ignored.
        if (mAliyunVodPlayerView != null) {
            //停止方向监听器
            mAliyunVodPlayerView.stopOrientationWatchDog();
            if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
                //记录当前视频播放状态
                isResumePlay = mAliyunVodPlayerView.isPlaying();
                //不允许后台播放时暂停
                mAliyunVodPlayerView.pause();
            } else {
                if (mAliyunVodPlayerView.isPlaying() && childrenBean3 != null) {//正在播放 且有当前视频
                    isPlayBackground = true;
                    if (playServiceDisposable != null) playServiceDisposable.dispose();
                    playServiceDisposable = Observable.timer(2, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> AliyunPlayerService.startService(mContext, "CourseDetailsActivity", childrenBean3.getName()), throwable -> {
                            });
                }
            }
        }
        // Whatever branch ran, the lesson's status and position are pushed into the catalog and
        // the watch record is saved each time the page stops.
        updatePlaybackStatus(isResumePlay);
        saveWatchRecord();
    }

    /**
     * 释放资源
     */
    @Override
    protected void onDestroy() {
        // Resets the shared ConstantConfig.isBuyCrackQuestion flag when this page is destroyed.
        ConstantConfig.isBuyCrackQuestion = false;
        // The player is destroyed first and the field set to null, which the null checks in the
        // listeners and receiver rely on; the note timer, service timer, mode requests, receiver
        // and EventBus registration are then released, the service is stopped, and super runs
        // last.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        if (editNoteDisposable != null) {
            editNoteDialog.dismiss();
            editNoteDisposable.dispose();
        }
        if (playServiceDisposable != null) playServiceDisposable.dispose();
        if (aliyunPlayerMode != null) aliyunPlayerMode.onDestroyed();
        if (mReceiver != null) unregisterReceiver(mReceiver);
        mReceiver = null;
        //注销eventbus
        EventBus.getDefault().unregister(this);

        Intent stopService = new Intent(this, AliyunPlayerService.class);
        stopService(stopService);
        super.onDestroy();
    }


    /**
     * 按键事件先交给播放器处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 播放器返回false时不再交给系统处理
        if (mAliyunVodPlayerView != null) {
            if (!mAliyunVodPlayerView.onKeyDown(keyCode, event)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (mAliyunVodPlayerView != null) {
                updatePlayerViewMode(mAliyunVodPlayerView.getScreenMode());
            }
        }
    }

    /**
     * 更新播放器界面
     */
    private void updatePlayerViewMode(AliyunScreenMode currentMode) {
        // Layout changes are skipped while in picture-in-picture, and also before the app bar has
        // been bound.
        if (isInPictureInPictureMode) {
            return;
        }
        if (appBarLayout == null) return;
        this.currentMode = currentMode;
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // Recomputed from the current width so the playing minimum height follows rotation.
        h_video = (int) (ScreenUtils.getWidth(this) * 9f / 16f);

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        //调整布局
        AppBarLayout.LayoutParams layoutParams1 = (AppBarLayout.LayoutParams) view_video.getLayoutParams();
        // Small portrait fills the width at 16:9. Small landscape takes the left half, e.g. 2400
        // px wide gives 1200 x 675. Full uses MATCH_PARENT.
        if (currentMode == AliyunScreenMode.Small && orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams1.width = ScreenUtils.getWidth(this);
            layoutParams1.height = ScreenUtils.getWidth(this) * 9 / 16;
        } else if (currentMode == AliyunScreenMode.Small && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams1.width = ScreenUtils.getWidth(this) / 2;
            layoutParams1.height = ScreenUtils.getWidth(this) / 2 * 9 / 16;
        } else if (currentMode == AliyunScreenMode.Full) {
            layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        //显示状态栏
        if (currentMode == AliyunScreenMode.Small) {
            insetsController.show(WindowInsetsCompat.Type.systemBars());
            ViewCompat.setOnApplyWindowInsetsListener(fl_main, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                    // 将系统窗口边距（如状态栏和导航栏）应用为视图的内边距
                    view.setPadding(systemBars.left, systemBars.top, systemBars.right, navigationBars.bottom);
                    // Returning CONSUMED stops the insets from being applied again further down
                    // the view tree.
                    return WindowInsetsCompat.CONSUMED;
                }
            });

            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tl.setVisibility(View.VISIBLE);
            vp.setVisibility(View.VISIBLE);
            rlTop.setVisibility(View.VISIBLE);
            viewBottomsetVisibility(vp.getCurrentItem());
        } else if (currentMode == AliyunScreenMode.Full) {
            insetsController.hide(WindowInsetsCompat.Type.systemBars());
            ViewCompat.setOnApplyWindowInsetsListener(fl_main, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
                    view.setPadding(0, 0, 0, 0);
                    return WindowInsetsCompat.CONSUMED;
                }
            });

            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            appBarLayout.setExpanded(true);
            tl.setVisibility(View.GONE);
            vp.setVisibility(View.GONE);
            rlTop.setVisibility(View.GONE);
            view_bottom.setVisibility(View.GONE);
        }

        // Reassigning both layout params makes the size changes above take effect.
        appBarLayout.setLayoutParams(layoutParams);
        view_video.setLayoutParams(layoutParams1);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onUserLeaveHint() {
        // When the user leaves with the home key, the page goes into picture-in-picture
        // automatically only if autoPip is on, the device supports it, the permission check passes
        // and the player is playing.
        super.onUserLeaveHint();
        if (ConstantConfig.autoPip)
            if (PipPermissionUtil.isSupportPipMode(this))
                if (PipPermissionUtil.setPipPermission(this)) {
                    if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.isPlaying()) {
                        enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());
                    }
                }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        // A CREATED state means the activity is no longer started, as when the picture-in-picture
        // window has been dismissed; the page is then finished and nothing else runs.
        if (getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
            AppManagerUtil.getInstance().finishActivity(CourseDetailsActivity.class);
            return;
        }
        if (getLifecycle().getCurrentState() == Lifecycle.State.STARTED) {
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // This runs before the field is updated: on entering picture-in-picture the field is still
        // false, so the Full layout is applied; on leaving it is still true and the call returns
        // at once.
        updatePlayerViewMode(AliyunScreenMode.Full);
        this.isInPictureInPictureMode = isInPictureInPictureMode;
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setInPictureInPictureMode(isInPictureInPictureMode);
        }
        if (isInPictureInPictureMode) {
            // While in picture-in-picture, a receiver handles the action buttons' broadcasts:
            // play, pause or next according to the control-type extra. Other actions and the
            // default 0 are ignored, and exceptions are printed.
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null || !ACTION_MEDIA_CONTROL.equals(intent.getAction())) {
                        return;
                    }

                    int controlType = intent.getIntExtra(EXTRA_CONTROL_TYPE, 0);
                    try {
                        if (controlType != 0) {
                            switch (controlType) {
                                case CONTROL_TYPE_PLAY:
                                    if (mAliyunVodPlayerView != null) mAliyunVodPlayerView.start();
                                    break;

                                case CONTROL_TYPE_PAUSE:
                                    if (mAliyunVodPlayerView != null) mAliyunVodPlayerView.pause();
                                    break;
                                case CONTROL_TYPE_NEXT:
                                    startNext();
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            ContextCompat.registerReceiver(mContext, mReceiver, new IntentFilter(ACTION_MEDIA_CONTROL), ContextCompat.RECEIVER_EXPORTED);
        } else {
            // On leaving picture-in-picture the catalog's selection adapter is redrawn after a 500
            // ms delay and the receiver is unregistered.
            ThreadUtils.runOnUiThread(() -> frgCatalog.selectAdapter.notifyDataSetChanged(), 500);

            if (mReceiver != null) unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    private void initPictureInPictureActions() {
        // 设置画中画UI按钮
        if (mAliyunVodPlayerView.isPlaying()) {
            updatePictureInPictureActions(com.ralrovio.alivcplayer.R.drawable.alivc_playstate_pause, "", CONTROL_TYPE_PAUSE, REQUEST_TYPE_PAUSE);
        } else {
            updatePictureInPictureActions(com.ralrovio.alivcplayer.R.drawable.alivc_playstate_play, "", CONTROL_TYPE_PLAY, REQUEST_TYPE_PLAY);
        }
    }

    /**
     * 更新画中画的操作
     */
    private void updatePictureInPictureActions(@DrawableRes int iconId, @NonNull String title, int controlType, int requestCode) {
        // Builds two RemoteActions, the play/pause toggle and next (request code
        // REQUEST_TYPE_NEXT), sets a 16:9 aspect ratio and applies them with
        // setPictureInPictureParams so an open picture-in-picture window shows the new buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PipPermissionUtil.isSupportPipMode(this)) {
            if (mPictureInPictureParamsBuilder == null) {
                mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
            }
            final List<RemoteAction> actions = new ArrayList<>();

            // This is the PendingIntent that is invoked when a user clicks on the action item.
            // You need to use distinct request codes for play and pause, or the PendingIntent won't
            // be properly updated.
            final PendingIntent intent = PendingIntent.getBroadcast(this,
                    requestCode,
                    new Intent(ACTION_MEDIA_CONTROL)
                            .putExtra(EXTRA_CONTROL_TYPE, controlType),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            actions.add(new RemoteAction(Icon.createWithResource(this, iconId),
                    title,
                    title,
                    intent));

            final PendingIntent intentNext = PendingIntent.getBroadcast(this,
                    REQUEST_TYPE_NEXT,
                    new Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, CONTROL_TYPE_NEXT),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            actions.add(new RemoteAction(Icon.createWithResource(this, com.ralrovio.alivcplayer.R.drawable.alivc_playstate_next),
                    "",
                    "",
                    intentNext));


            mPictureInPictureParamsBuilder.setActions(actions);
            mPictureInPictureParamsBuilder.setAspectRatio(new Rational(16, 9));
            setPictureInPictureParams(mPictureInPictureParamsBuilder.build());
        }
    }

    /**
     * Screen ratio adjustment, screen case adjustment
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Stores the new orientation and reflows the tab and video layout for it.
        super.onConfigurationChanged(newConfig);
        orientation = newConfig.orientation;
        changedLayout();
    }

    /**
     * Portrait puts the tabs under the app bar with ScrollingViewBehavior at full width and a 10
     * dp left margin. Landscape expands the app bar, drops the behavior and puts the tabs in the
     * right half: for W 2400 at 3 px/dp, width 1200 - 60 = 1140 and margin 1200 + 30 = 1230. The
     * video block is then sized for the stored currentMode.
     */
    private void changedLayout() {
        //布局未初始化时不处理
        if (ll_tab == null) return;
        if (this.orientation == Configuration.ORIENTATION_PORTRAIT) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ll_tab.getLayoutParams();
            layoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.leftMargin = ScreenUtils.dipTopx(mContext, 10);
        } else if (this.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            appBarLayout.setExpanded(true);
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ll_tab.getLayoutParams();
            layoutParams.setBehavior(null);
            layoutParams.width = ScreenUtils.getWidth(mContext) / 2 - ScreenUtils.dipTopx(mContext, 20);
            layoutParams.leftMargin = ScreenUtils.getWidth(mContext) / 2 + ScreenUtils.dipTopx(mContext, 10);
        }
        AppBarLayout.LayoutParams layoutParams1 = (AppBarLayout.LayoutParams) view_video.getLayoutParams();
        if (currentMode == AliyunScreenMode.Small && orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams1.width = ScreenUtils.getWidth(this);
            layoutParams1.height = ScreenUtils.getWidth(this) * 9 / 16;
        } else if (currentMode == AliyunScreenMode.Small && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams1.width = ScreenUtils.getWidth(this) / 2;
            layoutParams1.height = ScreenUtils.getWidth(this) / 2 * 9 / 16;
        } else if (currentMode == AliyunScreenMode.Full) {
            layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        view_video.setLayoutParams(layoutParams1);
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Each fragment is stored under the key initView reads back, and the two beans are stored
        // as Gson JSON.
        super.onSaveInstanceState(savedInstanceState);
        if (frgIntroduction != null)
            getSupportFragmentManager().putFragment(savedInstanceState, "frgIntroduction", frgIntroduction);
        if (frgCatalog != null)
            getSupportFragmentManager().putFragment(savedInstanceState, "frgCatalog", frgCatalog);
        if (frgHandout != null)
            getSupportFragmentManager().putFragment(savedInstanceState, "frgHandout", frgHandout);
        if (frgAppraise != null)
            getSupportFragmentManager().putFragment(savedInstanceState, "frgAppraise", frgAppraise);

        savedInstanceState.putInt("mCurrentBrightValue", mCurrentBrightValue);
        savedInstanceState.putInt("h_video", h_video);
        savedInstanceState.putInt("stage_goods_id", stage_goods_id);
        savedInstanceState.putInt("class_id", class_id);
        savedInstanceState.putInt("subset_id", subset_id);
        savedInstanceState.putInt("last_second", last_second);
        if (childrenBean3 != null) savedInstanceState.putString("childrenBean3", new Gson().toJson(childrenBean3));
        if (sgDetailBean != null)
            savedInstanceState.putString("sgDetailBean", new Gson().toJson(sgDetailBean));

        savedInstanceState.putBoolean("isInPictureInPictureMode", isInPictureInPictureMode);
        savedInstanceState.putBoolean("isHaveAudioFocus", isHaveAudioFocus);
        savedInstanceState.putBoolean("isPlayed", isPlayed);
        savedInstanceState.putBoolean("isResumePlay", isResumePlay);
        savedInstanceState.putBoolean("isPlayBackground", isPlayBackground);

    }


    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Runs after onStart and overwrites what initView read from the intent; missing keys give
        // 0 or false, and each bean is restored only when its JSON is non-empty and parses.
        super.onRestoreInstanceState(savedInstanceState);
        mCurrentBrightValue = savedInstanceState.getInt("mCurrentBrightValue");
        h_video = savedInstanceState.getInt("h_video");
        stage_goods_id = savedInstanceState.getInt("stage_goods_id");
        class_id = savedInstanceState.getInt("class_id");
        subset_id = savedInstanceState.getInt("subset_id");
        last_second = savedInstanceState.getInt("last_second");
        String json = savedInstanceState.getString("childrenBean3");
        if (!TextUtils.isEmpty(json)) {
            GoodsSubsetBean.ChildrenBean bean = new Gson().fromJson(json, GoodsSubsetBean.ChildrenBean.class);
            if (bean != null) childrenBean3 = bean;
        }
        json = savedInstanceState.getString("sgDetailBean");
        if (!TextUtils.isEmpty(json)) {
            SGDetailBean bean = new Gson().fromJson(json, SGDetailBean.class);
            if (bean != null) sgDetailBean = bean;
        }

        isInPictureInPictureMode = savedInstanceState.getBoolean("isInPictureInPictureMode");
        isHaveAudioFocus = savedInstanceState.getBoolean("isHaveAudioFocus");
        isPlayed = savedInstanceState.getBoolean("isPlayed");
        isResumePlay = savedInstanceState.getBoolean("isResumePlay");
        isPlayBackground = savedInstanceState.getBoolean("isPlayBackground");
    }

    /**
     * Binds every view field and routes each clickable view's taps to onClick.
     */
    private void bindView(View view) {
        rl_bg = view.findViewById(R.id.rl_bg);
        coordinatorLayout = view.findViewById(R.id.coordinatorLayout);
        ll_tab = view.findViewById(R.id.ll_tab);
        view_video = view.findViewById(R.id.view_video);
        mAliyunVodPlayerView = view.findViewById(R.id.video_view);
        rlTop = view.findViewById(R.id.rl_top);
        view_vlms_start = view.findViewById(R.id.view_vlms_start);
        rl_vlms_cover = view.findViewById(R.id.rl_vlms_cover);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        tl = view.findViewById(R.id.tl);
        vp = view.findViewById(R.id.vp);
        view_bottom = view.findViewById(R.id.view_bottom);
        tvTotalPrice = view.findViewById(R.id.tv_totalPrice);
        tvLearnersNumber = view.findViewById(R.id.tv_learners_number);
        tvBuy = view.findViewById(R.id.tv_buy);
        view.findViewById(R.id.tv_back).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.iv_back).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.tv_share).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.tv_buy).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.tv_kf).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.iv_vlms_start).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.view_vlms_start).setOnClickListener(v -> onClick(v));
    }
}
