/*
 * Shows one course's videos as a three-level tree of top-level entries, chapters and videos, lets
 * the user queue single or selected videos for download through AliyunDownloadManager, and writes
 * download events back into the list. goodsSubset loads the tree over HTTP, converts it, stores it
 * and merges it with cached data off the main thread, then shows the branch at lv1_pos. Both
 * download paths need the network condition, a non-null manager and a non-empty STS token before
 * they reach setVidStsDownload. downloadInfoListener finds videos by vid in levelList1, sets their
 * state and redraws the matching nested row. The listener, service binding, network receiver and
 * timer created here are released in onDestroy.
 */
package com.ralrovio.business.down.select;

import android.Manifest;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidSts;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.ralrovio.R;
import com.ralrovio.alivcplayer.constants.GlobalPlayerConfig;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadInfoListener;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadManager;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadMediaInfo;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.business.cache.cacheing.CacheingActivity;
import com.ralrovio.business.cache.list.MyCacheActivity2;
import com.ralrovio.business.course.subject.aliyunplayer.mode.AliyunPlayerMode;
import com.ralrovio.data.bean.GoodsSubsetBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.dialog_ios.IOSDialog;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.greendao.dao.GoodsSubsetDBDaoOpe;
import com.ralrovio.polyvsdk.PolyvUserClient;
import com.ralrovio.receiver.NetBroadcastReceiver;
import com.ralrovio.service.VideoAudioDownloadService;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.util.VidStsUtil;
import com.ralrovio.widgets.SwitchDirectoryView2;
import com.ralrovio.widgets.dialog.network.DialogNetwork;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 缓存视频
 */
public class CacheVideoActivity extends BaseActivity {


    private TextView tvTitle;
    private TextView tvRight;
    private SwitchDirectoryView2 switch_directory_view;
    private RecyclerView rv;
    private TextView tvHasCache;
    private TextView tvQuanXuan;
    private TextView tvXiaZai;
    private RelativeLayout viewBianJi;
    private RelativeLayout viewChaKan;
    private RelativeLayout rlCustomizeBar;

    private CacheVideoAdapter mAdapter;

    /**
     * Full tree from the last successful load: top-level entries hold chapters, chapters hold
     * videos. The adapter shows only the chapters of entry lv1_pos, and the download listener
     * searches all of it by vid.
     */
    private List<GoodsSubsetBean.ChildrenBean> levelList1;
    private AliyunDownloadManager mAliyunDownloadManager;
    private ServiceConnection downloadConnection;
    private String phone;
    /**
     * Index into levelList1 of the branch on screen; it is not reset by goodsSubset, so a reload
     * shows the same index again.
     */
    private int lv1_pos = 0;
    private int class_id = 0;
    /**
     * Read from the "key_extra_1" intent extra and passed to the HTTP request, the database insert
     * and every prepareDownload call.
     */
    private int stage_goods_id;

    private TextView tv_cha_kan_2;
    /**
     * Timer that hides tv_cha_kan_2; it is disposed before being replaced and again in onDestroy.
     */
    private Disposable disposable;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_cache_video;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View inflatedView, Bundle savedInstanceState) {
        // bindView must run first because every later step uses the view fields, and initView must
        // create mAdapter before initData, since goodsSubset writes to it straight away.
        bindView(getWindow().getDecorView());
        initDownloadManagerService();
        initStatus();
        initView();
        initData();
        initNetBroadcastReceiver();
    }

    private NetBroadcastReceiver netBroadcastReceiver;

    private void initNetBroadcastReceiver() {
        netBroadcastReceiver = new NetBroadcastReceiver();
        netBroadcastReceiver.registerNetwork(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds every row from the beans' current state and reloads the storage text in
        // tvHasCache each time the screen comes back to the front.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        PolyvUserClient.getInstance().getSpaceSize(spaceSize ->
                tvHasCache.setText(Html.fromHtml(spaceSize)));
    }


    private void initData() {
        goodsSubset();
    }

    /**
     * Epoch seconds of the last notification-permission prompt. It is stored under "time1" and
     * reads 0 when nothing is stored, so the first download always passes the 24-hour check.
     */
    private long notifyPermissionsTime;
    private SharedPreferences sp;

    private void initView() {
        sp = getSharedPreferences("notify_permissions_Time", MODE_PRIVATE);
        notifyPermissionsTime = sp.getLong("time1", 0);

        // Both extras default to 0 when the launching intent does not carry them.
        stage_goods_id = getIntent().getIntExtra("key_extra_1", 0);
        class_id = getIntent().getIntExtra("key_extra_2", 0);

        tvTitle.setText("缓存视频");
        tvRight.setText("编辑");

        // The lambda's lv1_pos parameter shadows the field, so this.lv1_pos is the field. Picking
        // the current index does nothing; a new index swaps the adapter data and returns the
        // screen to non-edit mode.
        switch_directory_view.setOnBtnClickListener((lv1_pos, list) -> {
            if (this.lv1_pos == lv1_pos) {
                return;
            }
            this.lv1_pos = lv1_pos;
            switch_directory_view.setLv1_pos(lv1_pos);
            switch_directory_view.setTitle(list.get(this.lv1_pos).getName());
            mAdapter.setNewData(list.get(this.lv1_pos).getChildren());

            tvRight.setText("编辑");
            viewBianJi.setVisibility(View.GONE);
            viewChaKan.setVisibility(View.VISIBLE);
            mAdapter.setEdit(false);
            mAdapter.notifyDataSetChanged();
        });

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty, and goodsSubset fills it.
        mAdapter = new CacheVideoAdapter(null);
        rv.setAdapter(mAdapter);

        View noContentView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_content, null);
        mAdapter.setEmptyView(noContentView);
        // The empty view stays hidden until a load finishes with no data or fails.
        mAdapter.getEmptyView().setVisibility(View.GONE);

        // groupPos indexes a chapter in mAdapter and childPos a video inside it. The adapter
        // passed to the callback is refreshed at childPos with a payload, not the whole list.
        mAdapter.setOnItemClickListener2((view, adapter, groupPos, childPos) -> {
            int id = view.getId();
            if (id == R.id.iv_zhuang_tai) {
                // Only videos in state 0 can be selected; rows in state 1 or 2 ignore taps on the
                // status icon.
                if (mAdapter.getItem(groupPos).getChildren().get(childPos).getState() == 0) {
                    mAdapter.getItem(groupPos).getChildren().get(childPos).setSelect(
                            !mAdapter.getItem(groupPos).getChildren().get(childPos).isSelect());
                    adapter.notifyItemChanged(childPos, "select");
                }

            } else if (id == R.id.tv_xia_zai) {
                String vid = mAdapter.getItem(groupPos).getChildren().get(childPos).getVid();
                if (TextUtils.isEmpty(vid)) {
                    ToastUtils.showToast(mContext, "vid不存在");
                    return;
                }
                if (mAdapter.getItem(groupPos).getChildren().get(childPos).getState() == 0) {
                    // A download goes ahead only when NetworkDownload is true or NetworkState
                    // equals 1; otherwise the network dialog is shown.
                    if (!ConstantConfig.NetworkDownload && ConstantConfig.NetworkState != 1) {
                        showNetWorkDialog();
                        return;
                    }
                    if (mAliyunDownloadManager == null) {
                        return;
                    }
                    // With no token, getSts fetches one and only asks the user to retry, so this
                    // tap queues nothing.
                    if (TextUtils.isEmpty(GlobalPlayerConfig.mStsSecurityToken)) {
                        getSts();
                        return;
                    }
                    setVidStsDownload(vid, mAdapter.getItem(groupPos).getChildren().get(childPos).getId());
                } else if (mAdapter.getItem(groupPos).getChildren().get(childPos).getState() == 1) {
                    new IOSDialogBuilder(this)
                            .setTitle(getString(R.string.dialog_title))
                            .setSubtitle("确定要取消缓存吗？")
                            .setBoldPositiveLabel(true)
                            .setCancelable(false)
                            .setPositiveListener(getString(R.string.dialog_ok), dialog -> {
                                // The row is set back to state 0 at once, and the manager's entry
                                // for this vid is deleted only if the manager holds one.
                                mAdapter.getItem(groupPos).getChildren().get(childPos).setState(0);
                                adapter.notifyItemChanged(childPos, "state");

                                Map<String, AliyunDownloadMediaInfo> allInfo = mAliyunDownloadManager.getAllMediaInfo();
                                if (allInfo != null && allInfo.get(vid) != null) {
                                    mAliyunDownloadManager.deleteFile(allInfo.get(vid));
                                    allInfo.clear();
                                }
                                dialog.dismiss();
                            }).setNegativeListener(getString(R.string.dialog_dismiss), IOSDialog::dismiss)
                            .build().show();
                }
            }
        });
    }

    private void notifyPermissions() {
        // Times are in seconds, so 24*60*60 = 86400. Example: with a stored value of 1000 and a
        // current value of 50000, the gap is 49000, which is under 86400, so nothing happens.
        final long currentTime = System.currentTimeMillis() / 1000;
        if ((currentTime - notifyPermissionsTime) < 24 * 60 * 60) {
            return;
        }
        // The time is saved before the grant check, so the 24-hour wait starts even when the
        // permission is already granted.
        notifyPermissionsTime = currentTime;
        sp.edit().putLong("time1", notifyPermissionsTime).apply();

        if (!XXPermissions.isGranted(mContext, Manifest.permission.POST_NOTIFICATIONS)) {
            XXPermissions.with(mContext).permission(Manifest.permission.POST_NOTIFICATIONS).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {

                }
            });
        }
    }


    /**
     * 网络不可用对话框
     */
    public void showNetWorkDialog() {
        new DialogNetwork(this).show();
    }

    private void getSts() {
        // The refresh is added to compositeDisposable, and its callback only shows a toast; the
        // download must be started again by the user.
        VidStsUtil.getVidSts(compositeDisposable, () -> {
            ToastUtils.showToast(mContext, "sts已更新，请重试");
        });
    }

    private void setVidStsDownload(String vid, int id) {
        // A NetworkState of -1 stops the request with a toast before any VidSts is built.
        if (ConstantConfig.NetworkState == -1) {
            ToastUtils.showToast(mContext, "当前无网络请检查");
            return;
        }
        VidSts vidSts = new VidSts();
        vidSts.setVid(vid);
        vidSts.setRegion(GlobalPlayerConfig.mRegion);
        vidSts.setAccessKeyId(GlobalPlayerConfig.mStsAccessKeyId);
        vidSts.setSecurityToken(GlobalPlayerConfig.mStsSecurityToken);
        vidSts.setAccessKeySecret(GlobalPlayerConfig.mStsAccessKeySecret);
        // The credentials come from GlobalPlayerConfig at call time. This call only asks the
        // manager to prepare; row states change only in the downloadInfoListener callbacks.
        mAliyunDownloadManager.prepareDownload(vidSts, id, stage_goods_id);
        notifyPermissions();
    }

    private String getUserPhone() {
        // The phone number is parsed from the stored login JSON once and cached in phone; it stays
        // null if no user is stored.
        if (TextUtils.isEmpty(phone)) {
            String userStr = SharedPrefsUtils.getStringPreference(this, Constant.loginUser);
            UserBean user = new Gson().fromJson(userStr, UserBean.class);
            if (user != null)
                phone = user.getPhone();
        }
        return phone;
    }

    private void goodsSubset() {
        // The list and directory are cleared before the request, so the previous data is not shown
        // while loading.
        mAdapter.setNewData(null);
        switch_directory_view.reset();

        showProgressBar();
        // The map step runs on the io scheduler: it converts the raw lists, saves the converted
        // tree with GoodsSubsetDBDaoOpe, then replaces the lists with mAdapter.cacheCompare's
        // result, which is what reaches onSuccess.
        AppClient.getInstance().getHttpService().goodsSubset(class_id, stage_goods_id).map(entry -> {
            List<GoodsSubsetBean.ChildrenBean> rawData = AliyunPlayerMode.convertData(entry.getData().getLists());
            entry.getData().setLists(rawData);
            GoodsSubsetDBDaoOpe.insertData(mContext, stage_goods_id, class_id, entry.getData());
            List<GoodsSubsetBean.ChildrenBean> dbData = mAdapter.cacheCompare(rawData);
            entry.getData().setLists(dbData);
            return entry;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GoodsSubsetBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            protected void onSuccess(BaseEntry<GoodsSubsetBean> entry) {
                dismissProgressBar();
                List<GoodsSubsetBean.ChildrenBean> levelList1 = entry.getData().getLists();
                // The result is also kept in the field so the download listener can find videos by
                // vid.
                CacheVideoActivity.this.levelList1 = levelList1;
                if (levelList1 == null || levelList1.size() == 0) {
                    mAdapter.setNewData(null);
                    mAdapter.getEmptyView().setVisibility(View.VISIBLE);
                    return;
                }
                mAdapter.setNewData(levelList1.get(lv1_pos).getChildren());
                mAdapter.getEmptyView().setVisibility(View.GONE);
                switch_directory_view.setLv1_pos(lv1_pos);
                switch_directory_view.setTitle(levelList1.get(lv1_pos).getName());
                switch_directory_view.setList(levelList1);
                // The directory switcher is shown only when the first entry has a non-empty name.
                switch_directory_view.setVisibility((levelList1 != null && levelList1.size() > 0 && !TextUtils.isEmpty(levelList1.get(0).getName())) ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void onErrorException(int code, String msg) {
                dismissProgressBar();
                ToastUtils.showToast(mContext, msg);
                mAdapter.setNewData(null);
                mAdapter.getEmptyView().setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Both the back key and tv_back return RESULT_OK with the launching intent.
        setResult(RESULT_OK, getIntent());
        super.onBackPressed();
    }

    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            setResult(RESULT_OK, getIntent());
            finish();
        } else if (id == R.id.tv_right) {
            // The right-hand label and which bar is shown (viewBianJi or viewChaKan) both follow
            // the new isEdit value.
            mAdapter.setEdit(!mAdapter.isEdit());
            if (mAdapter.isEdit()) {
                tvRight.setText("取消");
                viewBianJi.setVisibility(View.VISIBLE);
                viewChaKan.setVisibility(View.GONE);
            } else {
                tvRight.setText("编辑");
                viewBianJi.setVisibility(View.GONE);
                viewChaKan.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        } else if (id == R.id.tv_quan_xuan) {
            // The branch is chosen by the current label text. Selecting marks only state 0 videos,
            // while clearing unmarks every video.
            if (TextUtils.equals(tvQuanXuan.getText().toString(), "全选")) {
                tvQuanXuan.setText("取消全选");
                // getData holds only the chapters of the current branch, so selections in other
                // branches are not touched.
                for (GoodsSubsetBean.ChildrenBean chapter : mAdapter.getData()) {
                    for (GoodsSubsetBean.ChildrenBean video : chapter.getChildren()) {
                        if (video.getState() == 0) {
                            video.setSelect(true);
                        }
                    }
                }
            } else {
                tvQuanXuan.setText("全选");
                for (GoodsSubsetBean.ChildrenBean chapter : mAdapter.getData()) {
                    for (GoodsSubsetBean.ChildrenBean video : chapter.getChildren()) {
                        video.setSelect(false);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        } else if (id == R.id.tv_xia_zai) {
            getUserPhone();
            if (mAdapter.getData().size() == 0) {
                return;
            }
            boolean enable = false;
            // The same network rule as the row button decides whether the batch may start.
            if (ConstantConfig.NetworkDownload || ConstantConfig.NetworkState == 1) {
                enable = true;
            }
            boolean hasSelect = false;
            if (enable) {
                if (mAliyunDownloadManager == null) {
                    return;
                }
                // Each selected video is unmarked and then queued. Without a token only getSts
                // runs, and nothing is queued.
                if (!TextUtils.isEmpty(GlobalPlayerConfig.mStsSecurityToken)) {
                    for (GoodsSubsetBean.ChildrenBean chapter : mAdapter.getData()) {
                        for (GoodsSubsetBean.ChildrenBean video : chapter.getChildren()) {
                            if (video.isSelect()) {
                                video.setSelect(false);
                                setVidStsDownload(video.getVid(), video.getId());
                                hasSelect = true;
                            }
                        }
                    }
                } else {
                    getSts();
                }
            } else {
                showNetWorkDialog();
            }
            // The toast appears whenever nothing was queued, which includes the blocked-network
            // and missing-token cases.
            if (!hasSelect) {
                ToastUtils.showToast(mContext, "请选择视频");
            }

            // The screen always leaves edit mode after a batch attempt, whatever the outcome.
            tvRight.setText("编辑");
            viewBianJi.setVisibility(View.GONE);
            viewChaKan.setVisibility(View.VISIBLE);
            mAdapter.setEdit(false);
            mAdapter.notifyDataSetChanged();

        } else if (id == R.id.tv_cha_kan) {
            // Opens MyCacheActivity2 through jumpActivityPlatform with platform_id.
            JumpUtils.jumpActivityPlatform(this, MyCacheActivity2.class, null, platform_id);
        } else if (id == R.id.tv_cha_kan_2) {
            JumpUtils.jumpActivity(mContext, CacheingActivity.class);
        }
    }

    private void showCheck() {
        // The label shows for 5 seconds. While it is visible, further calls do nothing, so the
        // timer is not extended.
        if (tv_cha_kan_2.getVisibility() == View.GONE) {
            tv_cha_kan_2.setVisibility(View.VISIBLE);

            if (disposable != null) {
                disposable.dispose();
            }

            disposable = Observable.timer(5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> tv_cha_kan_2.setVisibility(View.GONE));


        }
    }

    private void initDownloadManagerService() {
        // The listener added here is removed in onDestroy.
        mAliyunDownloadManager = AliyunDownloadManager.getInstance(mContext);
        mAliyunDownloadManager.addDownloadInfoListener(downloadInfoListener);

        // Both connection callbacks are empty; the service is only bound, and unbound again in
        // onDestroy.
        downloadConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        VideoAudioDownloadService.bindService(mContext, downloadConnection);
    }

    @Override
    protected void onDestroy() {
        if (switch_directory_view != null) {
            switch_directory_view.onDestroy();
        }
        if (disposable != null) {
            disposable.dispose();
        }
        // Listener removal, unbinding and receiver unregistration run after super.onDestroy; the
        // switcher and timer are cleaned up before it.
        super.onDestroy();
        if (mAliyunDownloadManager != null) {
            mAliyunDownloadManager.removeDownloadInfoListener(downloadInfoListener);
        }
        if (downloadConnection != null) {
            unbindService(downloadConnection);
        }
        netBroadcastReceiver.unregisterNetwork(this);
    }

    /**
     * Each handler that touches rows scans every entry (i), chapter (ii) and video (iii) in
     * levelList1 and stops at the first vid match.
     */
    AliyunDownloadInfoListener downloadInfoListener = new AliyunDownloadInfoListener() {

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            // Events that arrive before the first successful load are ignored.
            if (levelList1 == null) {
                return;
            }
            CacheVideoActivity.this.showCheck();

            // Only the first prepared item is matched, even if the list holds more.
            AliyunDownloadMediaInfo info = infos.get(0);
            for (int i = 0; i < levelList1.size(); i++) {
                for (int ii = 0; ii < levelList1.get(i).getChildren().size(); ii++) {
                    GoodsSubsetBean.ChildrenBean chapterBean = levelList1.get(i).getChildren().get(ii);
                    for (int iii = 0; iii < chapterBean.getChildren().size(); iii++) {
                        GoodsSubsetBean.ChildrenBean videoBean = chapterBean.getChildren().get(iii);
                        if (TextUtils.equals(videoBean.getVid(), info.getVid())) {

                            videoBean.setState(1);

                            // Example: a match at i=0, ii=2, iii=1 while lv1_pos is 0 redraws
                            // video 1 inside chapter row 2 with the "state" payload. Matches in
                            // other branches update only the bean, which is drawn when that branch
                            // is set into the adapter.
                            if (i == lv1_pos) {
                                try {
                                    View itemView = rv.getLayoutManager().findViewByPosition(ii);
                                    if (itemView == null) {
                                        // A chapter row that is not laid out is skipped; the
                                        // bean's state has already been set.
                                        return;
                                    }

                                    CacheVideoAdapter.ViewHolder2 viewHolder = (CacheVideoAdapter.ViewHolder2) rv.getChildViewHolder(itemView);
                                    if (viewHolder != null && viewHolder.adapterItem != null) {
                                        viewHolder.adapterItem.notifyItemChanged(iii, "state");
                                    }
                                } catch (Exception e) {
                                    // If the lookup or cast throws, the whole chapter row is
                                    // rebound instead.
                                    mAdapter.notifyItemChanged(ii);
                                }
                            }

                            return;
                        }
                    }
                }
            }
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo info) {
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo info) {
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, int i) {
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo info) {
            // The storage text is refreshed on every completion, even for a vid that is not in
            // levelList1.
            PolyvUserClient.getInstance().getSpaceSize(spaceSize ->
                    tvHasCache.setText(Html.fromHtml(spaceSize)));

            if (levelList1 == null) {
                return;
            }
            for (int i = 0; i < levelList1.size(); i++) {
                for (int ii = 0; ii < levelList1.get(i).getChildren().size(); ii++) {
                    GoodsSubsetBean.ChildrenBean chapterBean = levelList1.get(i).getChildren().get(ii);
                    for (int iii = 0; iii < chapterBean.getChildren().size(); iii++) {
                        GoodsSubsetBean.ChildrenBean videoBean = chapterBean.getChildren().get(iii);
                        if (TextUtils.equals(videoBean.getVid(), info.getVid())) {

                            // State 2 is set only here, on completion, while state 1 comes from
                            // onPrepared.
                            videoBean.setState(2);

                            if (i == lv1_pos) {
                                try {
                                    View itemView = rv.getLayoutManager().findViewByPosition(ii);
                                    if (itemView == null) {
                                        return;
                                    }
                                    CacheVideoAdapter.ViewHolder2 viewHolder = (CacheVideoAdapter.ViewHolder2) rv.getChildViewHolder(itemView);
                                    if (viewHolder != null && viewHolder.adapterItem != null) {
                                        viewHolder.adapterItem.notifyItemChanged(iii, "state");
                                    }
                                } catch (Exception e) {
                                    mAdapter.notifyItemChanged(ii);
                                }
                            }

                            return;
                        }
                    }
                }
            }
        }

        @Override
        public void onError(AliyunDownloadMediaInfo info, ErrorCode errCode, String msg, String requestId) {
        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo info) {
            if (levelList1 == null) {
                return;
            }
            for (int i = 0; i < levelList1.size(); i++) {
                for (int ii = 0; ii < levelList1.get(i).getChildren().size(); ii++) {
                    GoodsSubsetBean.ChildrenBean chapterBean = levelList1.get(i).getChildren().get(ii);
                    for (int iii = 0; iii < chapterBean.getChildren().size(); iii++) {
                        GoodsSubsetBean.ChildrenBean videoBean = chapterBean.getChildren().get(iii);
                        if (TextUtils.equals(videoBean.getVid(), info.getVid())) {
                            // Only the bean is reset to 0 here; nothing is redrawn until the next
                            // notify, such as the one in onResume.
                            videoBean.setState(0);
                            return;
                        }
                    }
                }
            }
        }

        @Override
        public void onDeleteAll() {
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        }

        @Override
        public void onFileProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        }

        @Override
        public void onAdd(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        }
    };

    private void bindView(View rootView) {
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvRight = rootView.findViewById(R.id.tv_right);
        rlCustomizeBar = rootView.findViewById(R.id.rl_customizeBar);
        switch_directory_view = rootView.findViewById(R.id.switch_directory_view);
        rv = rootView.findViewById(R.id.rv);
        tv_cha_kan_2 = rootView.findViewById(R.id.tv_cha_kan_2);
        viewChaKan = rootView.findViewById(R.id.view_cha_kan);
        tvHasCache = rootView.findViewById(R.id.tv_has_cache);
        viewBianJi = rootView.findViewById(R.id.view_bian_ji);
        tvQuanXuan = rootView.findViewById(R.id.tv_quan_xuan);
        tvXiaZai = rootView.findViewById(R.id.tv_xia_zai);

        // Each of the six clickable views is routed through onClick, which branches on the view
        // id.
        rootView.findViewById(R.id.tv_back).setOnClickListener(v -> CacheVideoActivity.this.onClick(v));
        rootView.findViewById(R.id.tv_right).setOnClickListener(v -> CacheVideoActivity.this.onClick(v));
        rootView.findViewById(R.id.tv_quan_xuan).setOnClickListener(v -> CacheVideoActivity.this.onClick(v));
        rootView.findViewById(R.id.tv_xia_zai).setOnClickListener(v -> CacheVideoActivity.this.onClick(v));
        rootView.findViewById(R.id.tv_cha_kan).setOnClickListener(v -> CacheVideoActivity.this.onClick(v));
        rootView.findViewById(R.id.tv_cha_kan_2).setOnClickListener(v -> CacheVideoActivity.this.onClick(v));
    }
}
