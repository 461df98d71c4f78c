/*
 * Plays course videos chosen from a subject strip and a nested catalogue, and keeps the player,
 * the layout and the watch records in step. After the views are bound and the player view is
 * configured, intent extras seed the ids and AliyunPlayerMode is asked for the course detail.
 * sgDetailCallback fills the subject strip and calls goodsSubset, whose goodsSubsetCallback fills
 * the catalogue and may start playback. startVideo plays the node at lv2_pos/lv3_pos, and
 * catalogue clicks, startNext, playback completion and the picture-in-picture "next" action all
 * lead to it. Progress gathered in pointList is handed to saveWatchRecord before a switch and on
 * stop, and the lifecycle methods pause, hand audio to a background service, or swap
 * picture-in-picture controls.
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
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.alivcplayer.constants.GlobalPlayerConfig;
import com.ralrovio.alivcplayer.theme.Theme;
import com.ralrovio.alivcplayer.util.PipPermissionUtil;
import com.ralrovio.alivcplayer.util.ScreenUtils;
import com.ralrovio.alivcplayer.util.ThreadUtils;
import com.ralrovio.alivcplayer.util.database.DatabaseManager;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadMediaInfo;
import com.ralrovio.alivcplayer.view.function.AliyunScreenMode;
import com.ralrovio.alivcplayer.view.tipsview.TipsView;
import com.ralrovio.alivcplayer.widget.AliyunVodPlayerView;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.course.subject.aliyunplayer.adapter.CourseCatalogueAdapter;
import com.ralrovio.business.course.subject.aliyunplayer.adapter.CourseSelectionProjectAdapter;
import com.ralrovio.business.course.subject.aliyunplayer.mode.AliyunPlayerMode;
import com.ralrovio.business.course.subject.aliyunplayer.view.ShareCourseFullDialog;
import com.ralrovio.business.profile.PermissionsDialog;
import com.ralrovio.data.bean.AddNoteBean;
import com.ralrovio.data.bean.GoodsSubsetBean;
import com.ralrovio.data.bean.SGDetailBean;
import com.ralrovio.data.bean.ScanCodeTvBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.LoginMessage;
import com.ralrovio.data.event.LoginOut412Message;
import com.ralrovio.data.event.LoginOutMessage;
import com.ralrovio.data.event.PaySuccessEvent;
import com.ralrovio.service.AliyunPlayerService;
import com.ralrovio.service.AudioFocusManager;
import com.ralrovio.util.AppManagerUtil;
import com.ralrovio.util.BigDecimalUtil;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.util.VidStsUtil;
import com.ralrovio.widgets.SwitchDirectoryView2;
import com.ralrovio.widgets.dialog.DialogShareSheet;
import com.ralrovio.wxapi.WXShareUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AliyunPlayerActivity2 extends BaseActivity implements AliyunPlayerMode.IAliyunPlayerModeListener {

    /**
     * Container of the player; updatePlayerViewMode and changedLayout resize it through its
     * RelativeLayout params, and the full-screen share dialog is shown against it.
     */
    RelativeLayout view_video;
    /**
     * Set in updatePlayerViewMode to the screen width times 9/16 in float math, then truncated: a
     * 1080 px wide screen gives 607. Saved and restored with the instance state.
     */
    private int h_video = 0;

    /**
     * Set to null in onDestroy, so listeners and receivers that may fire later check it for null
     * first.
     */
    AliyunVodPlayerView mAliyunVodPlayerView;
    /*屏幕亮度*/
    private int mCurrentBrightValue;
    /*画中画*/
    private PictureInPictureParams.Builder mPictureInPictureParamsBuilder;
    /**
     * 画中画监听器
     */
    private BroadcastReceiver mReceiver;
    //用于控制,画中画下，播放
    private static final String ACTION_MEDIA_CONTROL = "media_control";
    /**
     * Extra key under which each picture-in-picture broadcast carries one of the CONTROL_TYPE_*
     * values.
     */
    private static final String EXTRA_CONTROL_TYPE = "control_type";
    /**
     * PendingIntent request codes. Play, pause and next each get their own code, so
     * FLAG_UPDATE_CURRENT on one PendingIntent does not overwrite the control type held by
     * another.
     */
    private static final int REQUEST_TYPE_PLAY = 1;
    private static final int REQUEST_TYPE_PAUSE = 2;
    private static final int REQUEST_TYPE_NEXT = 3;
    /**
     * Values matched by the switch in the picture-in-picture receiver. Any other value, including
     * the default 0 used when the extra is missing, is ignored.
     */
    private static final int CONTROL_TYPE_PLAY = 1;
    private static final int CONTROL_TYPE_PAUSE = 2;
    private static final int CONTROL_TYPE_NEXT = 4;

    /**
     * Last known Configuration orientation, set in onCreate and onConfigurationChanged.
     * changedLayout and updatePlayerViewMode branch on portrait versus landscape.
     */
    private int orientation;

    /**
     * Cover overlay holding the start button. startVideo hides it once a video source has been
     * set.
     */
    RelativeLayout rl_vlms_cover;

    /**
     * Panel holding the subject strip and the catalogue. changedLayout places it below the video
     * in portrait and on the right half in landscape, and it is hidden in full screen.
     */
    RelativeLayout rl_bottom;

    RecyclerView rvProject;
    /**
     * Holds sgDetailBean.getLists(); subject_pos indexes into it, and the item at that index
     * carries the select flag.
     */
    private CourseSelectionProjectAdapter selectAdapter;

    RecyclerView rvMuLu;
    /**
     * Holds the second-level nodes of the first-level entry at lv1_pos. lv2_pos indexes this data
     * and lv3_pos indexes the children of that node, which are the playable videos.
     */
    private CourseCatalogueAdapter courseAdapter;

    /**
     * Lets the user pick the first-level entry. Its click listener updates lv1_pos and swaps the
     * catalogue data.
     */
    SwitchDirectoryView2 switch_directory_view;

    /**
     * Full first-level tree from the last goodsSubsetCallback. It is null while goodsSubset has a
     * request pending.
     */
    private List<GoodsSubsetBean.ChildrenBean> levelList1;

    private AliyunPlayerMode aliyunPlayerMode;

    /**
     * stage_goods_id, class_id, subject_pos, subset_id and last_second start from intent extras.
     * The three lv*_pos fields form the path to the selected video and are reset to 0 whenever the
     * catalogue is reloaded.
     */
    private int stage_goods_id = 0;
    private int class_id = 0;
    private int subject_pos = 0;
    private int lv1_pos = 0;
    private int lv2_pos = 0;
    private int lv3_pos = 0;
    /**
     * When nonzero as the catalogue arrives, goodsSubsetCallback starts playback on its own and
     * then sets this to 0, so later subject switches do not auto-start.
     */
    private int subset_id = 0;
    /**
     * Passed with subset_id to AliyunPlayerMode.setPosition when the catalogue loads.
     */
    private int last_second = 0;

    /**
     * Node of the video last loaded into the player. It stays null until the first successful
     * startVideo, and updatePlaybackStatus, startNext, saveWatchRecord and the background service
     * all read it.
     */
    private GoodsSubsetBean.ChildrenBean childrenBean3;//播放中的
    /**
     * Parsed from the intent JSON first (null when that extra is absent), then replaced by the
     * object passed to sgDetailCallback.
     */
    private SGDetailBean sgDetailBean;

    /**
     * Progress values collected from the player's progress listener. The list is cleared when a
     * new video reaches prepared and is passed to saveWatchRecord.
     */
    private List<Long> pointList = new ArrayList<>();

    /**
     * Created lazily by the first initAudioManager call. isHaveAudioFocus turns false after a
     * permanent loss, so the next startVideo requests focus again.
     */
    private AudioFocusManager audioFocusManager;
    private boolean isHaveAudioFocus = true;
    //画中画
    private boolean isInPictureInPictureMode;

    /**
     * Screen mode last applied by updatePlayerViewMode. changedLayout reuses it to size the video
     * after a rotation.
     */
    private AliyunScreenMode currentMode = AliyunScreenMode.Small;
    //是否正在后台播放
    private boolean isPlayBackground;

    /**
     * Pending 2-second timer that starts the background service. onStart and onDestroy dispose it,
     * so the service is not started after the user comes back or the screen closes.
     */
    private Disposable playServiceDisposable;
    //扫码投屏
    private ActivityResultLauncher<Intent> launcherScanCodeTv;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_aliyun_player2;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View rootView, Bundle savedInstanceState) {
        // Must run first, because every init step below reads the views it binds. initView then
        // has to run before sgDetail, since it reads the ids from the intent that sgDetail sends.
        bindView(getWindow().getDecorView());

        // Registered here and unregistered in onDestroy. Each of the four subscribers below
        // finishes the screen.
        EventBus.getDefault().register(this);
        AppManagerUtil.getInstance().addActivity(this);
        // The mode reports back through this activity as its listener, with sgDetailCallback and
        // goodsSubsetCallback.
        aliyunPlayerMode = new AliyunPlayerMode(mContext, compositeDisposable, this);

        initStatus();
        //aliyun
        initAliyunPlayerView();
        initPlayerConfig();
        initView();
        sgDetail();
        // Seeds orientation before changedLayout, which returns without sizing anything unless it
        // sees portrait or landscape.
        orientation = getResources().getConfiguration().orientation;
        changedLayout();
    }

    private void initView() {
        // Missing extras fall back to 0, except class_id, which falls back to -1.
        stage_goods_id = getIntent().getIntExtra("key_extra_1", 0);
        class_id = getIntent().getIntExtra("key_extra_2", -1);
        subject_pos = getIntent().getIntExtra("key_extra_3", 0);
        String detailJson = getIntent().getStringExtra("key_extra_4");
        sgDetailBean = new Gson().fromJson(detailJson, SGDetailBean.class);
        subset_id = getIntent().getIntExtra("key_extra_5", 0);
        last_second = getIntent().getIntExtra("key_extra_6", 0);

        mAliyunVodPlayerView.setIsLocalSource(true);//播放本地视频资源

        // Selecting the entry already shown does nothing. Otherwise the second- and third-level
        // indices go back to 0 and the catalogue shows the new entry's children; playback is not
        // changed.
        switch_directory_view.setOnBtnClickListener((position, list) -> {
            if (lv1_pos == position) {
                return;
            }
            lv1_pos = position;

            lv2_pos = 0;
            lv3_pos = 0;
            switch_directory_view.setLv1_pos(position);
            switch_directory_view.setTitle(list.get(lv1_pos).getName());
            courseAdapter.setNewData(list.get(lv1_pos).getChildren());
        });

        // Starts empty; sgDetailCallback supplies the subject list.
        selectAdapter = new CourseSelectionProjectAdapter(null);
        rvProject.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvProject.setAdapter(selectAdapter);
        // Moves the select flag from the old subject to the clicked one, then reloads the
        // catalogue for it. This relies on the clicked subject having at least one child, whose id
        // becomes the new class_id.
        selectAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == subject_pos) {
                return;
            }
            selectAdapter.getData().get(subject_pos).getSubject_info().setSelect(false);
            selectAdapter.getData().get(position).getSubject_info().setSelect(true);
            subject_pos = position;
            selectAdapter.notifyDataSetChanged();

            class_id = selectAdapter.getData().get(subject_pos).getChild().get(0).getId();
            goodsSubset();
        });

        courseAdapter = new CourseCatalogueAdapter(null);
        rvMuLu.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMuLu.setAdapter(courseAdapter);

        // Empty view with a 100 dp bottom margin. It stays hidden until goodsSubsetCallback
        // receives no entries.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_content, null);
        TextView text = emptyView.findViewById(R.id.tv_base_activity_empty);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)text.getLayoutParams();
        params.setMargins(0,0,0, ScreenUtils.dipTopx(mContext, 100));
        courseAdapter.setEmptyView(emptyView);
        courseAdapter.getEmptyView().setVisibility(View.GONE);
        // The old video is marked stopped and its record is saved before the indices move, because
        // both steps read childrenBean3 and the player position, which still belong to the old
        // video at this point.
        courseAdapter.setOnItemClickListener2((view, node, lv2Pos, lv3Pos) -> {
            updatePlaybackStatus(false);
            saveWatchRecord();

            lv2_pos = lv2Pos;
            lv3_pos = lv3Pos;

            startVideo();
        });

        // An OK result from the scan-to-cast screen ends this screen. The launcher is registered
        // during creation because AndroidX only accepts registration before the activity is
        // started.
        launcherScanCodeTv = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                ToastUtils.showToast(mContext, "投屏成功，即将退出");
                finish();
            }
        });
    }

    public void sgDetail() {
        // Sends the current detail and ids to the mode; the result comes back through
        // sgDetailCallback.
        aliyunPlayerMode.sgDetail(sgDetailBean, stage_goods_id, class_id, subject_pos);
    }

    @Override
    public void sgDetailCallback(SGDetailBean detailBean, int class_id, int subject_pos) {
        // Takes the ids returned by the mode, since they may differ from the ones that were sent.
        sgDetailBean = detailBean;
        this.class_id = class_id;
        this.subject_pos = subject_pos;

        // The directory name is kept in ConstantConfig and in shared preferences, and is shown as
        // the switcher's button text.
        ConstantConfig.switchDirectoryName = sgDetailBean.getDir_name();
        SharedPrefsUtils.setStringPreference(mContext, "switchDirectoryName", sgDetailBean.getDir_name());
        switch_directory_view.setButtonText(ConstantConfig.switchDirectoryName);

        mAliyunVodPlayerView.setCoverUri(sgDetailBean.getDetail().getCover_img());

        selectAdapter.setNewData(sgDetailBean.getLists());
        // subject_pos must be a valid index into getLists(); it is marked selected and scrolled
        // into view.
        sgDetailBean.getLists().get(subject_pos).getSubject_info().setSelect(true);
        rvProject.scrollToPosition(subject_pos);

        goodsSubset();
    }

    private void goodsSubset() {
        // Indices and the catalogue are cleared before the request, so no stale index points into
        // data that belongs to another subject.
        lv1_pos = 0;
        lv2_pos = 0;
        lv3_pos = 0;
        levelList1 = null;
        switch_directory_view.reset();
        courseAdapter.setNewData(null);
        // The purchase state of the selected subject (is_buy equal to 1) decides in startVideo
        // which videos may play.
        courseAdapter.setBuy(sgDetailBean.getLists().get(subject_pos).getSubject_info().getIs_buy() == 1);

        aliyunPlayerMode.goodsSubset(true, stage_goods_id, class_id);
    }

    @Override
    public void goodsSubsetCallback(List<GoodsSubsetBean.ChildrenBean> levelList) {
        levelList1 = levelList;
        // A null or empty catalogue shows the empty view and leaves the indices at the 0 that
        // goodsSubset set.
        if (levelList1 == null || levelList1.size() == 0) {
            courseAdapter.setNewData(null);
            courseAdapter.getEmptyView().setVisibility(View.VISIBLE);
        } else {
            // setPosition returns a map holding isHaveLast and the three indices. The key strings
            // here must match the ones it writes, and the casts assume boolean and int values.
            Map<String, Object> map = aliyunPlayerMode.setPosition(levelList1, subset_id, last_second);

            boolean isHaveLast = (boolean) map.get("isHaveLast");
            lv1_pos = (int) map.get("lv1_pos");
            lv2_pos = (int) map.get("lv2_pos");
            lv3_pos = (int) map.get("lv3_pos");

            courseAdapter.setNewData(levelList1.get(lv1_pos).getChildren());
            courseAdapter.getEmptyView().setVisibility(View.GONE);

            // When a last-watched video was found, its second-level node is expanded and the list
            // scrolls to it.
            if (isHaveLast) {
                levelList1.get(lv1_pos).getChildren().get(lv2_pos).setExpanded(true);
                courseAdapter.setScrollToPosition(rvMuLu, lv2_pos, lv3_pos);
            }

            switch_directory_view.setLv1_pos(lv1_pos);
            switch_directory_view.setTitle(levelList1.get(lv1_pos).getName());
            switch_directory_view.setList(levelList1);
            // The switcher is shown only when the first entry has a non-empty name.
            switch_directory_view.setVisibility(levelList1.size() > 0 && !TextUtils.isEmpty(levelList1.get(0).getName()) ? View.VISIBLE : View.GONE);

            // With several first-level entries and no remembered video, the picker dialog opens so
            // the user chooses one.
            if (!isHaveLast && levelList1.size() > 1) {
                switch_directory_view.showDialog();
            }

            // Auto-start happens only for a subset_id that arrived from the intent or the saved
            // state, and only once, because the field is then set to 0.
            if (subset_id != 0) {
                startVideo();
                subset_id = 0;
            }
        }
    }

    private void saveWatchRecord() {
        // Sends the current node, the collected progress points, the speed and the position in
        // milliseconds. Called before any switch of video, on a speed change and in onStop.
        aliyunPlayerMode.saveWatchRecord(childrenBean3, pointList, mAliyunVodPlayerView.getCurrentSpeed(),
                mAliyunVodPlayerView.getCurrentPosition(), stage_goods_id);
    }

    private void addWatchTimes(int id) {
        // Called from startVideo with the id of each node about to play.
        aliyunPlayerMode.addWatchTimes(id, stage_goods_id);
    }

    /**
     * 修改播放状态
     */
    private void updatePlaybackStatus(boolean isPlaying) {
        // Does nothing until a video with a vid has been loaded.
        if (childrenBean3 == null || TextUtils.isEmpty(childrenBean3.getVid())) {
            return;
        }
        childrenBean3.setPlay(isPlaying);
        // The player position is in milliseconds; it is stored in whole seconds, so 95,400 ms
        // becomes 95.
        childrenBean3.setLast_second((int) (mAliyunVodPlayerView.getCurrentPosition() / 1000));
        // The quotient from BigDecimalUtil.div is multiplied by 100 and truncated to an int
        // string, so a quotient of 0.3 gives a watch rate of "30".
        float fen = BigDecimalUtil.div(childrenBean3.getLast_second(), childrenBean3.getV_time(), 2);
        float fen2 = fen * 100.00f;
        childrenBean3.setWatch_rate(((int) fen2) + "");
        courseAdapter.notifyDataSetChanged();
    }

    private void startNext() {
        // With nothing loaded there is no position to move from, so the call does nothing.
        if (childrenBean3 == null) {
            return;
        }
        updatePlaybackStatus(false);
        saveWatchRecord();
        //找到当前播放的记录
        int indexLV2 = -1;
        int indexLV3 = -1;
        // Finds the playing video in the shown catalogue by matching vid. The outer loop breaks
        // once the inner loop has set indexLV2.
        for (int i = 0; i < courseAdapter.getData().size(); i++) {
            for (int j = 0; j < courseAdapter.getData().get(i).getChildren().size(); j++) {
                if (TextUtils.equals(courseAdapter.getData().get(i).getChildren().get(j).getVid(), childrenBean3.getVid())) {
                    indexLV2 = i;
                    indexLV3 = j;
                    break;
                }
            }
            if (indexLV2 != -1)
                break;
        }

        // Not found happens when the playing video belongs to another first-level entry or subject
        // than the one now shown.
        if (indexLV2 == -1) {
            //当前目录中找不到正在播放的视频
            ToastUtils.showToast(mContext, "当前目录不可切换下一集");
            return;
        }

        // Moves to the next child and wraps to the first child of the next second-level node. With
        // 3 children, (1,2) becomes (2,0); stepping past the last node shows "no next episode" and
        // keeps the current indices.
        indexLV3++;
        if (indexLV3 >= courseAdapter.getData().get(indexLV2).getChildren().size()) {
            indexLV3 = 0;
            indexLV2++;
            if (indexLV2 >= courseAdapter.getData().size()) {
                ToastUtils.showToast(mContext, "暂无下一集");
                return;
            }
        }

        lv2_pos = indexLV2;
        lv3_pos = indexLV3;
        // The target node is expanded so the new video is visible in the list.
        courseAdapter.getData().get(lv2_pos).setExpanded(true);
        startVideo();
    }

    private void refresh() {
        // Passes startVideo as the callback, so the same lv2_pos/lv3_pos video reloads. The error
        // listener and the retry tip use this after credential or token errors.
        VidStsUtil.getVidSts(compositeDisposable, this::startVideo);
    }

    /**
     * 开始视频
     */
    private void startVideo() {
        // An empty catalogue has nothing to index, so the call does nothing.
        if (courseAdapter.getData().size() == 0) {
            return;
        }
        // If the subject is not bought, only audition videos (is_audition equal to 1) may play.
        // Others are skipped without a message.
        if (!courseAdapter.isBuy() && courseAdapter.getData().get(lv2_pos).getChildren().get(lv3_pos).getIs_audition() != 1) {
            //没购买
            return;
        }
        String vid = courseAdapter.getData().get(lv2_pos).getChildren().get(lv3_pos).getVid();
        if (TextUtils.isEmpty(vid)) {
            ToastUtils.showToast(mContext, "vid为空");
            return;
        }

        // The current node changes only after every check passes, so a refused attempt leaves the
        // previous video current.
        childrenBean3 = courseAdapter.getData().get(lv2_pos).getChildren().get(lv3_pos);

        addWatchTimes(childrenBean3.getId());

        // 已下载的视频播放本地文件，否则按vid在线播放
        AliyunDownloadMediaInfo mediaInfo = DatabaseManager.getInstance().selectByVid(vid);
        // A download record with a save path plays the file through a UrlSource without thumbnail
        // VTT. Otherwise the vid plays online with the STS fields and quality from
        // GlobalPlayerConfig, plus the node's snapshot VTT.
        if (mediaInfo != null && !TextUtils.isEmpty(mediaInfo.getSavePath())) {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(mediaInfo.getSavePath());
            mAliyunVodPlayerView.setVtt(null);
            mAliyunVodPlayerView.setLocalSource(urlSource);
        } else {
            VidSts vidSts = new VidSts();
            vidSts.setVid(vid);
            vidSts.setRegion(GlobalPlayerConfig.mRegion);
            vidSts.setAccessKeyId(GlobalPlayerConfig.mStsAccessKeyId);
            vidSts.setSecurityToken(GlobalPlayerConfig.mStsSecurityToken);
            vidSts.setAccessKeySecret(GlobalPlayerConfig.mStsAccessKeySecret);
            vidSts.setQuality(GlobalPlayerConfig.PlayConfig.mQuality, false);
            mAliyunVodPlayerView.setVtt(childrenBean3.getSnapshot_vtt());
            mAliyunVodPlayerView.setVidSts(vidSts);
        }

        // Copies the selected subject's purchase flag onto the node before the row is redrawn.
        if (sgDetailBean != null) {
            childrenBean3.setIs_buy(sgDetailBean.getLists().get(subject_pos).getSubject_info().getIs_buy());
        }

        childrenBean3.setPlay(true);
        // Only the row of the current second-level node is redrawn. The old video's row was
        // refreshed earlier by updatePlaybackStatus.
        courseAdapter.setContinue(false);
        courseAdapter.notifyItemChanged(lv2_pos);
        rl_vlms_cover.setVisibility(View.GONE);

        // Requests audio focus for each new video, though only the first call creates the manager.
        initAudioManager();

        // When playing in the background, the service notification is updated to the new video's
        // name.
        if (isPlayBackground) {
            AliyunPlayerService.refreshNotificationManager(mContext, AliyunPlayerActivity2.class.getSimpleName(), childrenBean3.getName());
        }
    }

    private void initAudioManager() {
        // The first call creates the manager, requests focus and installs the listener. Later
        // calls request focus again only after a permanent loss cleared isHaveAudioFocus.
        if (audioFocusManager == null) {
            audioFocusManager = new AudioFocusManager(mContext);
            isHaveAudioFocus = audioFocusManager.requestFocus();

            audioFocusManager.setOnAudioFocusChangeListener(focusChange -> {
                switch (focusChange) {
                    // A transient loss only pauses. A regained focus falls into default and does
                    // not resume playback.
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.isPlaying()) {
                            mAliyunVodPlayerView.pause();
                        }
                        break;
                    // A permanent loss pauses, gives up focus and records that, so the next
                    // startVideo asks for focus again.
                    case AudioManager.AUDIOFOCUS_LOSS:
                        if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.isPlaying()) {
                            mAliyunVodPlayerView.pause();
                        }
                        audioFocusManager.releaseAudioFocus();
                        isHaveAudioFocus = false;
                        break;
                    default:
                        break;
                }
            });
        } else {
            if (!isHaveAudioFocus) {
                isHaveAudioFocus = audioFocusManager.requestFocus();
            }
        }
    }

    void onClick(View v) {
        // The cover's start button does nothing until the course detail is present, then plays the
        // current indices.
        if (v.getId() == R.id.iv_vlms_start) {
            if (sgDetailBean == null) {
                return;
            }
            startVideo();
        }
    }

    private void shareWx(boolean isFullScreen) {
        // Nothing to share before the course detail is present.
        if (sgDetailBean == null) {
            return;
        }
        // In full screen the share dialog is anchored on the video view. Otherwise a sheet with
        // only its first two items visible is shown.
        if (isFullScreen) {
            // Each option calls WXShareUtil.shareUrl with the course name as title and the tag
            // text as body. The two options differ only in the boolean passed first.
            new ShareCourseFullDialog(mContext).setOnShareListener(new ShareCourseFullDialog.OnShareListener() {
                @Override
                public void shareWx() {
                    WXShareUtil.shareUrl(mContext, true, "http://share.example/welcome",
                            sgDetailBean.getDetail().getName(), getShareContent(), null);
                }

                @Override
                public void sharePyq() {
                    WXShareUtil.shareUrl(mContext, false, "http://share.example/welcome",
                            sgDetailBean.getDetail().getName(), getShareContent(), null);
                }
            }).showDialog(view_video);
        } else {
            // setItemVisibility(true, true, false, false) leaves only the first two sheet items,
            // which map to the two callbacks below.
            new DialogShareSheet(mContext).setItemVisibility(true, true, false, false).setShareClick(new DialogShareSheet.ABShareClick() {
                @Override
                public void wxOnclick() {
                    WXShareUtil.shareUrl(mContext, true, "http://share.example/welcome",
                            sgDetailBean.getDetail().getName(), getShareContent(), null);
                }

                @Override
                public void pyqOnclick() {
                    WXShareUtil.shareUrl(mContext, false, "http://share.example/welcome",
                            sgDetailBean.getDetail().getName(), getShareContent(), null);
                }
            }).show();
        }
    }

    private String getShareContent() {
        // Joins tag names, each followed by two spaces, so tags "A" and "B" give "A  B  ". Returns
        // "" when the detail or its tag list is missing; getDetail() itself must not be null.
        String strTag = "";
        if (sgDetailBean != null && sgDetailBean.getDetail().getTag_lists() != null) {
            StringBuffer sb = new StringBuffer();
            for (SGDetailBean.DetailBean.TagListsBean tagListsBean : sgDetailBean.getDetail().getTag_lists()) {
                sb.append(tagListsBean.getName() + "  ");
            }
            strTag = sb.toString();
        }
        return strTag;
    }

    /**
     * A successful payment closes this screen. This subscriber and the login and logout ones below
     * run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent paySuccessEvent) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginMessage loginEvent) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutEvent(LoginOutMessage loginOutMessage) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutEvent(LoginOut412Message loginOut412Message) {
        finish();
    }

    /*******************************************aliyun***********************************************/
    /*****************************aliyun_player*******************************/
    private void initPlayerConfig() {
        // Copies the global settings into the view's PlayerConfig. The copy has no effect until
        // setPlayerConfig hands it back at the end.
        if (mAliyunVodPlayerView != null) {
            // 硬解码/软解码
            mAliyunVodPlayerView.setEnableHardwareDecoder(GlobalPlayerConfig.mEnableHardDecodeType);
            // 设置镜像模式
            mAliyunVodPlayerView.setRenderMirrorMode(GlobalPlayerConfig.mMirrorMode);
            // 设置旋转模式
            mAliyunVodPlayerView.setRenderRotate(GlobalPlayerConfig.mRotateMode);

            // 获取预配置
            PlayerConfig playerConfig = mAliyunVodPlayerView.getPlayerConfig();
            // 起播缓冲区时长
            playerConfig.mStartBufferDuration = GlobalPlayerConfig.PlayConfig.mStartBufferDuration;
            // 高缓冲时长
            playerConfig.mHighBufferDuration = GlobalPlayerConfig.PlayConfig.mHighBufferDuration;
            // 最大缓冲区时长
            playerConfig.mMaxBufferDuration = GlobalPlayerConfig.PlayConfig.mMaxBufferDuration;
            // 最大延迟时间
            playerConfig.mMaxDelayTime = GlobalPlayerConfig.PlayConfig.mMaxDelayTime;
            // 网络超时时间
            playerConfig.mNetworkTimeout = GlobalPlayerConfig.PlayConfig.mNetworkTimeout;
            // 最大探测流大小
            playerConfig.mMaxProbeSize = GlobalPlayerConfig.PlayConfig.mMaxProbeSize;
            // 设置referrer
            playerConfig.mReferrer = GlobalPlayerConfig.PlayConfig.mReferrer;
            // 设置代理服务器
            playerConfig.mHttpProxy = GlobalPlayerConfig.PlayConfig.mHttpProxy;
            // 网络重试次数
            playerConfig.mNetworkRetryCount = GlobalPlayerConfig.PlayConfig.mNetworkRetryCount;
            // 设置是否显示SEI信息
            playerConfig.mEnableSEI = GlobalPlayerConfig.PlayConfig.mEnableSei;
            // 停止后清空最后一帧画面
            playerConfig.mClearFrameWhenStop = GlobalPlayerConfig.PlayConfig.mEnableClearWhenStop;
            // 重新配置
            mAliyunVodPlayerView.setPlayerConfig(playerConfig);
        }
    }

    private void initAliyunPlayerView() {
        // Runs first so the picture-in-picture params builder is in place before the pip listener
        // below calls build() on it.
        initPictureInPictureActions();
        // 当前亮度
        mCurrentBrightValue = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 50);
        String stringPreference = SharedPrefsUtils.getStringPreference(mContext, Constant.loginUser);
        // Reads the logged-in user from the JSON in shared preferences. The user's id becomes the
        // trace id and the marquee text "c_" plus id, so id 42 shows "c_42".
        UserBean userBean = new Gson().fromJson(stringPreference, UserBean.class);
        if (userBean != null) {
            mAliyunVodPlayerView.setTraceId(userBean.getId());
            mAliyunVodPlayerView.setMarqueeViewText("c_" + userBean.getId());
            // For users with is_deny equal to 1, FLAG_SECURE keeps the window out of screenshots
            // and screen recordings.
            if (userBean.getIs_deny() == 1) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
        // 保持屏幕常亮
        mAliyunVodPlayerView.setKeepScreenOn(true);
        // 设置主题
        mAliyunVodPlayerView.setTheme(Theme.Green);
        // Autoplay is off because the prepared case below decides whether to seek to the saved
        // position or start from the beginning.
        mAliyunVodPlayerView.setAutoPlay(false);

        mAliyunVodPlayerView.setOnShareListener(isFullScreen -> {
            shareWx(isFullScreen);
        });
        //画中画
        mAliyunVodPlayerView.setOnPipListener(() -> enterPictureInPictureMode(mPictureInPictureParamsBuilder.build()));

        //切换
        mAliyunVodPlayerView.setOnPlayNextClickListener(() -> {
            startNext();
        });
        // 播放器状态发生变化的监听回调。
        mAliyunVodPlayerView.setOnStateChangedListener(newState -> {
            initPictureInPictureActions();
            switch (newState) {
                case IPlayer.prepared:
                    // 从上次位置继续播放
                    pointList.clear();
                    if (childrenBean3 != null) {
                        mAliyunVodPlayerView.setTitle(childrenBean3.getName());
                        // A saved position is used only when last_second is not -1 and more than 7
                        // seconds remain. With v_time 600 and last_second 300 it seeks to 300,000
                        // ms; with last_second 595 only 5 seconds remain, so it starts from the
                        // beginning.
                        if (childrenBean3.getLast_second() != -1 && childrenBean3.getV_time() - childrenBean3.getLast_second() > 7) {
                            mAliyunVodPlayerView.seekTo(childrenBean3.getLast_second() * 1000);
                        } else {
                            mAliyunVodPlayerView.start();
                        }
                    }
                    break;
                case IPlayer.completion:
                    // 播放结束后自动播放下一集
                    if (mAliyunVodPlayerView != null) {
                        mAliyunVodPlayerView.pause();
                    }
                    startNext();
                    break;
                default:
                    break;
            }
        });
        //播放速度变化
        mAliyunVodPlayerView.setOnChangeSpeedListener(this::saveWatchRecord);
        //进度变化
        mAliyunVodPlayerView.setOnUpdateProgressListener((max, progress) -> {
            // Every progress tick is appended; the list is cleared again when the next video is
            // prepared.
            pointList.add(progress);
        });
        // 屏幕亮度改变
        mAliyunVodPlayerView.setOnScreenBrightness(brightnessPercent -> {
            // The value is a percentage for the window and for the player view alike.
            setWindowBrightness(brightnessPercent);
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.setScreenBrightness(brightnessPercent);
            }
        });
        mAliyunVodPlayerView.setOnErrorListener(errorInfo -> {
            // The five server codes listed here cause a refresh that reloads the current video.
            // Any other error shows its extra text in a long toast.
            if ((errorInfo.getCode().getValue() == ErrorCode.ERROR_SERVER_POP_UNKNOWN.getValue() ||
                    errorInfo.getCode().getValue() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED.getValue() ||
                    errorInfo.getCode().getValue() == ErrorCode.ERROR_SERVER_POP_ACCESSKEYID_NOT_FOUND.getValue() ||
                    errorInfo.getCode().getValue() == ErrorCode.ERROR_SERVER_POP_SECURITYTOKEN_MAILFORMED.getValue() ||
                    errorInfo.getCode().getValue() == ErrorCode.ERROR_SERVER_POP_SECURITYTOKEN_MISMATCH_ACCESSKEY.getValue())) {
                refresh();
            } else {
                ToastUtils.showLongToast(mContext, errorInfo.getExtra());
            }
        });

        mAliyunVodPlayerView.setOnTipClickListener(new TipsView.OnTipClickListener() {
            //刷新sts
            @Override
            public void onRefreshSts() {

            }

            @Override
            public void onWait() {

            }

            // 重新播放
            @Override
            public void onReplay() {

            }

            /**
             * 继续播放
             */
            @Override
            public void onContinuePlay() {

            }

            // 停止播放
            @Override
            public void onStopPlay() {

            }

            //重试播放
            @Override
            public void onRetryPlay(int errorCode) {
                // A loading timeout retries the same source. Any other code goes through refresh.
                if (errorCode == ErrorCode.ERROR_LOADING_TIMEOUT.getValue()) {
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

        // 显示返回按钮的返回按钮监听
        mAliyunVodPlayerView.setOnTipsViewBackClickListener(() -> finish());

        // Starts the player view at the brightness read above.
        mAliyunVodPlayerView.setScreenBrightness(mCurrentBrightValue);

        // 用来巡查处理横竖屏切换
        mAliyunVodPlayerView.setOrientationChangeListener((isPortrait, mode) -> {
            updatePlayerViewMode(mode);
        });
        mAliyunVodPlayerView.setOnScanCodeListener(() -> {
            // Scan-to-cast requires a bought subject. After the camera permission dialog succeeds,
            // playback pauses and the scan screen opens with the ids and the playing node's id, or
            // 0 when none is loaded.
            if (!courseAdapter.isBuy()) {
                ToastUtils.showToast(mContext, "课程未购买");
                return;
            }
            new PermissionsDialog(mContext, PermissionsDialog.CAMERA, () -> {
                mAliyunVodPlayerView.pause();
                launcherScanCodeTv.launch(ScanCodeTvActivity.jumpThis(mContext, ScanCodeTvBean.ScanCodeTvType.VIDEO.name(), class_id,
                        stage_goods_id, childrenBean3 != null ? childrenBean3.getId() : 0, lv1_pos, "", ""));
            });
        });
    }

    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        // Converts a percentage to the 0.0 to 1.0 window range, so 50 becomes 0.5.
        WindowManager.LayoutParams lp = window.getAttributes();
        // Settings中的亮度范围在0-255，这里0.0-1.0
        lp.screenBrightness = brightness / 100.00f;
        window.setAttributes(lp);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Back in the foreground, the background flag is cleared and any pending start of the
        // background service is cancelled.
        isPlayBackground = false;
        if (mAliyunVodPlayerView != null)
            mAliyunVodPlayerView.startOrientationWatchDog();

        if (playServiceDisposable != null) {
            playServiceDisposable.dispose();
        }

        // Without background playback, play resumes only if the player was playing when onStop
        // paused it. With background playback, the service is stopped because the activity's
        // player takes over.
        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
            // 未开启后台播放，回到前台恢复播放
            if (mAliyunVodPlayerView != null && isResumePlay) {
                mAliyunVodPlayerView.start();
            }
        } else {
            // 停止service
            Intent intent = new Intent(mContext, AliyunPlayerService.class);
            stopService(intent);
        }
    }

    /**
     * Whether the player was playing when onStop paused it. onStart reads it to decide on
     * resuming, and it is saved with the instance state.
     */
    private boolean isResumePlay;

    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            // Without background playback, the playing state is remembered and the player paused.
            // With it, and with a video loaded and playing, the service starts after 2 seconds
            // unless onStart cancels the timer first.
            mAliyunVodPlayerView.stopOrientationWatchDog();

            if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
                // 退到后台暂停播放
                isResumePlay = mAliyunVodPlayerView.isPlaying();
                mAliyunVodPlayerView.pause();
            } else {
                // 开启后台播放，并且正在播放的时候，开启service
                if (mAliyunVodPlayerView.isPlaying() && childrenBean3 != null) {
                    // 开启service
                    isPlayBackground = true;
                    if (playServiceDisposable != null) {
                        playServiceDisposable.dispose();
                    }
                    // 延时2秒开启后台播放服务
                    playServiceDisposable = Observable.timer(2, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                // 后台播放
                                AliyunPlayerService.startService(mContext, AliyunPlayerActivity2.class.getSimpleName(), childrenBean3.getName());
                            }, throwable -> {

                            });
                }
            }
        }

        // The catalogue row and the watch record are brought up to date on every stop, whichever
        // path ran above.
        updatePlaybackStatus(isResumePlay);
        saveWatchRecord();
    }

    @Override
    protected void onDestroy() {
        // Releases the player view and sets it to null, cancels the service timer, tears down the
        // switcher and the mode, and unregisters any receiver that is still registered.
        // super.onDestroy runs last.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        if (playServiceDisposable != null) {
            playServiceDisposable.dispose();
        }
        if (switch_directory_view != null) {
            switch_directory_view.onDestroy();
        }
        if (aliyunPlayerMode != null) {
            aliyunPlayerMode.onDestroyed();
        }
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        mReceiver = null;

        EventBus.getDefault().unregister(this);
        // The background service is stopped with the screen, so it never outlives it.
        Intent intent = new Intent(this, AliyunPlayerService.class);
        stopService(intent);

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 接管AliyunVodPlayerView的按键处理方法
        if (mAliyunVodPlayerView != null) {
            // The player view sees key events first. If it returns false, false is returned and
            // the activity's default handling is skipped.
            if (!mAliyunVodPlayerView.onKeyDown(keyCode, event)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the view's current screen mode whenever window focus changes.
        if (mAliyunVodPlayerView != null) {
            updatePlayerViewMode(mAliyunVodPlayerView.getScreenMode());
        }
    }

    private void updatePlayerViewMode(AliyunScreenMode screenMode) {

        // While in picture-in-picture the window is left as the system sizes it.
        if (isInPictureInPictureMode) {//画中画,不做横竖屏处理
            return;
        }
        if (view_video == null) {
            return;
        }
        currentMode = screenMode;

        final WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());

        // Screen width times 9/16 in float math: 1080 gives 607.
        h_video = (int) (ScreenUtils.getWidth(this) * 9.f / 16.f);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view_video.getLayoutParams();

        // Portrait small is full width at 16:9, so 1080 gives 1080 x 607. Landscape small is half
        // width, so 2340 gives 1170 x 658 with integer division. Full fills the parent.
        if (screenMode == AliyunScreenMode.Small && orientation == Configuration.ORIENTATION_PORTRAIT) {
            lp.width = ScreenUtils.getWidth(this);
            lp.height = ScreenUtils.getWidth(this) * 9 / 16;
        } else if (screenMode == AliyunScreenMode.Small && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = ScreenUtils.getWidth(this) / 2;
            lp.height = ScreenUtils.getWidth(this) / 2 * 9 / 16;
        } else if (screenMode == AliyunScreenMode.Full) {
            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        }

        // Small mode shows the system bars and pads fl_main by the bar insets on left, top and
        // right and by the navigation bar at the bottom. Full mode hides the bars, removes the
        // padding and hides the catalogue panel.
        if (screenMode == AliyunScreenMode.Small) {
            windowInsetsController.show(WindowInsetsCompat.Type.systemBars());
            ViewCompat.setOnApplyWindowInsetsListener(fl_main, new androidx.core.view.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                    v.setPadding(statusBars.left, statusBars.top, statusBars.right, navigationBars.bottom);
                    return WindowInsetsCompat.CONSUMED;
                }
            });
            rl_bottom.setVisibility(View.VISIBLE);
        } else if (screenMode == AliyunScreenMode.Full) {
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
            ViewCompat.setOnApplyWindowInsetsListener(fl_main, new androidx.core.view.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    v.setPadding(0, 0, 0, 0);
                    return WindowInsetsCompat.CONSUMED;
                }
            });
            rl_bottom.setVisibility(View.GONE);
        }
        // The new size takes effect only when the params are set back on the view.
        view_video.setLayoutParams(lp);
    }

    @Override
    protected void onUserLeaveHint() {//按下HOME键离开界面时触发
        super.onUserLeaveHint();
        // Pressing Home enters picture-in-picture only when auto-PiP is enabled, PiP is supported
        // and permitted, and a video is playing.
        if (!ConstantConfig.autoPip) {
            return;
        }
        if (!PipPermissionUtil.isSupportPipMode(AliyunPlayerActivity2.this)) {
            return;
        }
        if (!PipPermissionUtil.setPipPermission(AliyunPlayerActivity2.this)) {
            return;
        }
        if (mAliyunVodPlayerView == null) {
            return;
        }
        if (mAliyunVodPlayerView.isPlaying()) {
            enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        // A callback while the lifecycle is only CREATED finishes this activity through
        // AppManagerUtil, and the layout changes are skipped.
        if (getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
            // 关闭窗口
            AppManagerUtil.getInstance().finishActivity(AliyunPlayerActivity2.class);
            return;
        }
        if (getLifecycle().getCurrentState() != Lifecycle.State.STARTED) {
        }

        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

        // This call comes before the flag is updated. On entry the old false flag lets the
        // full-screen layout apply, and on exit the old true flag makes updatePlayerViewMode
        // return early.
        updatePlayerViewMode(AliyunScreenMode.Full);
        this.isInPictureInPictureMode = isInPictureInPictureMode;
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setInPictureInPictureMode(isInPictureInPictureMode);
        }
        if (isInPictureInPictureMode) {
            // Starts receiving events from action items in PiP mode.
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null || !ACTION_MEDIA_CONTROL.equals(intent.getAction())) {
                        return;
                    }
                    // This is where we are called back from Picture-in-Picture action items.
                    final int controlType = intent.getIntExtra(EXTRA_CONTROL_TYPE, 0);
                    try {
                        switch (controlType) {
                            case CONTROL_TYPE_PLAY:
                                if (mAliyunVodPlayerView != null) {
                                    mAliyunVodPlayerView.start();
                                }
                                break;
                            case CONTROL_TYPE_PAUSE:
                                if (mAliyunVodPlayerView != null) {
                                    mAliyunVodPlayerView.pause();
                                }
                                break;
                            case CONTROL_TYPE_NEXT:
                                startNext();
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            };
            // Registered as exported with a filter on ACTION_MEDIA_CONTROL, the action of the
            // implicit intents built for the PiP actions.
            ContextCompat.registerReceiver(mContext, mReceiver, new IntentFilter(ACTION_MEDIA_CONTROL), ContextCompat.RECEIVER_EXPORTED);
        } else {
            // We are out of PiP mode. We can stop receiving events from it.
            ThreadUtils.runOnUiThread(() -> {
                // After leaving picture-in-picture, the subject strip is redrawn after 500 ms.
                selectAdapter.notifyDataSetChanged();
            }, 500);
            if (mReceiver != null) {
                unregisterReceiver(mReceiver);
            }
            // Set to null once unregistered, so onDestroy does not unregister the same receiver
            // again.
            mReceiver = null;
        }
    }

    /**
     * 构建自定义PendingIntent
     */
    private void initPictureInPictureActions() {
        // Offers pause while playing and play otherwise, each with its own request code.
        if (mAliyunVodPlayerView.isPlaying()) {
            updatePictureInPictureActions(com.ralrovio.alivcplayer.R.drawable.alivc_playstate_pause,
                    "", CONTROL_TYPE_PAUSE, REQUEST_TYPE_PAUSE);
        } else {
            updatePictureInPictureActions(com.ralrovio.alivcplayer.R.drawable.alivc_playstate_play,
                    "", CONTROL_TYPE_PLAY, REQUEST_TYPE_PLAY);
        }
    }

    // Update the remote actions in Picture-in-Picture mode.
    private void updatePictureInPictureActions(int iconId,
                                               String title,
                                               int controlType,
                                               int requestCode) {
        // PictureInPictureParams exists only from API 26, and nothing is built on devices without
        // PiP support. The builder is created once and reused.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        if (!PipPermissionUtil.isSupportPipMode(AliyunPlayerActivity2.this)) {
            return;
        }
        if (mPictureInPictureParamsBuilder == null) {
            mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
        }
        final List<RemoteAction> actions = new ArrayList<>();
        // This is the PendingIntent that is invoked when a user clicks on the action item.
        // You need to use distinct request codes for play and pause, or the PendingIntent won't
        // be properly updated.
        final PendingIntent intent =
                PendingIntent.getBroadcast(
                        this,
                        requestCode,
                        new Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType),
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The toggle action and a fixed "next" action use empty titles. The 16:9 ratio matches the
        // video's shape, and setPictureInPictureParams applies the new actions to the current PiP
        // window and to later entries.
        actions.add(
                new RemoteAction(
                        Icon.createWithResource(this, iconId), title, title, intent));

        //下一集
        final PendingIntent intent2 =
                PendingIntent.getBroadcast(
                        this,
                        REQUEST_TYPE_NEXT,
                        new Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, CONTROL_TYPE_NEXT),
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        actions.add(
                new RemoteAction(
                        Icon.createWithResource(this, com.ralrovio.alivcplayer.R.drawable.alivc_playstate_next), "", "", intent2));

        mPictureInPictureParamsBuilder.setActions(actions);
        mPictureInPictureParamsBuilder.setAspectRatio(new Rational(16, 9));
        setPictureInPictureParams(mPictureInPictureParamsBuilder.build());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Ignores changes that arrive before initView has created the catalogue adapter.
        if (courseAdapter == null) {
            return;
        }
        orientation = newConfig.orientation;
        changedLayout();
        // After turning back to portrait, the catalogue scrolls to the current video again.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            courseAdapter.setScrollToPosition(rvMuLu, lv2_pos, lv3_pos);
        }
    }

    private void changedLayout() {
        if (view_video == null) {
            return;
        }
        // In portrait the catalogue panel fills the space between view_video and view_bottom. In
        // landscape it takes the right half of the screen.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.BELOW, R.id.view_video);
            params.addRule(RelativeLayout.ABOVE, R.id.view_bottom);
            rl_bottom.setLayoutParams(params);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtils.getWidth(mContext) / 2,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rl_bottom.setLayoutParams(params);
        }

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view_video.getLayoutParams();

        // Uses the same sizes as updatePlayerViewMode, but keyed on currentMode rather than a mode
        // passed in.
        if (currentMode == AliyunScreenMode.Small && orientation == Configuration.ORIENTATION_PORTRAIT) {
            lp.width = ScreenUtils.getWidth(this);
            lp.height = ScreenUtils.getWidth(this) * 9 / 16;
        } else if (currentMode == AliyunScreenMode.Small && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = ScreenUtils.getWidth(this) / 2;
            lp.height = ScreenUtils.getWidth(this) / 2 * 9 / 16;
        } else if (currentMode == AliyunScreenMode.Full) {
            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Primitives are stored directly. The current node and the detail are stored as Gson JSON,
        // and only when they are not null.
        outState.putInt("mCurrentBrightValue", mCurrentBrightValue);
        outState.putInt("h_video", h_video);
        outState.putInt("stage_goods_id", stage_goods_id);
        outState.putInt("class_id", class_id);
        outState.putInt("subject_pos", subject_pos);
        outState.putInt("lv1_pos", lv1_pos);
        outState.putInt("lv2_pos", lv2_pos);
        outState.putInt("lv3_pos", lv3_pos);
        outState.putInt("subset_id", subset_id);
        outState.putInt("last_second", last_second);

        if (childrenBean3 != null) {
            String json = new Gson().toJson(childrenBean3);
            outState.putString("childrenBean3", json);
        }
        if (sgDetailBean != null) {
            String json = new Gson().toJson(sgDetailBean);
            outState.putString("sgDetailBean", json);
        }

        outState.putBoolean("isInPictureInPictureMode", isInPictureInPictureMode);
        outState.putBoolean("isHaveAudioFocus", isHaveAudioFocus);
        outState.putBoolean("isResumePlay", isResumePlay);
        outState.putBoolean("isPlayBackground", isPlayBackground);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        //获取保存的值
        mCurrentBrightValue = savedInstanceState.getInt("mCurrentBrightValue");
        h_video = savedInstanceState.getInt("h_video");
        stage_goods_id = savedInstanceState.getInt("stage_goods_id");
        class_id = savedInstanceState.getInt("class_id");
        subject_pos = savedInstanceState.getInt("subject_pos");
        lv1_pos = savedInstanceState.getInt("lv1_pos");
        lv2_pos = savedInstanceState.getInt("lv2_pos");
        lv3_pos = savedInstanceState.getInt("lv3_pos");
        subset_id = savedInstanceState.getInt("subset_id");
        last_second = savedInstanceState.getInt("last_second");

        String childrenBeanJson = savedInstanceState.getString("childrenBean3");
        // An object is replaced only when the saved JSON is present and parses to a non-null bean.
        if (!TextUtils.isEmpty(childrenBeanJson)) {
            GoodsSubsetBean.ChildrenBean bean = new Gson().fromJson(childrenBeanJson, GoodsSubsetBean.ChildrenBean.class);
            if (bean != null) {
                childrenBean3 = bean;
            }
        }
        String sgDetailJson = savedInstanceState.getString("sgDetailBean");
        if (!TextUtils.isEmpty(sgDetailJson)) {
            SGDetailBean bean = new Gson().fromJson(sgDetailJson, SGDetailBean.class);
            if (bean != null) {
                sgDetailBean = bean;
            }
        }

        isInPictureInPictureMode = savedInstanceState.getBoolean("isInPictureInPictureMode");
        isHaveAudioFocus = savedInstanceState.getBoolean("isHaveAudioFocus");
        isResumePlay = savedInstanceState.getBoolean("isResumePlay");
        isPlayBackground = savedInstanceState.getBoolean("isPlayBackground");
    }

    private void bindView(View root) {
        mAliyunVodPlayerView = root.findViewById(R.id.video_view);
        view_video = root.findViewById(R.id.view_video);
        rl_vlms_cover = root.findViewById(R.id.rl_vlms_cover);
        rvProject = root.findViewById(R.id.rv_project);
        rl_bottom = root.findViewById(R.id.rl_bottom);
        switch_directory_view = root.findViewById(R.id.switch_directory_view);
        rvMuLu = root.findViewById(R.id.rv_mu_lu);

        // The cover's start button goes through onClick, which checks the view id.
        root.findViewById(R.id.iv_vlms_start).setOnClickListener(v -> onClick(v));
    }

    @Override
    public void uploadNoteImgCallback(AddNoteBean noteBean) {

    }

    @Override
    public void uploadNoteImgErrorCallback() {

    }
}
