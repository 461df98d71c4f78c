/*
 * Lists the download manager's stopped media items and lets the user start, pause, select and
 * delete them. Creation binds views, adds a listener to AliyunDownloadManager and binds the
 * download service. It then fills CacheingAdapter2 from the manager and registers a network
 * receiver. Manager callbacks refresh rows or drop completed items, a network state of -1 stops
 * every download, and the tv_option label and isStart flag are recomputed from item statuses.
 * onDestroy removes the listener, unbinds the service and unregisters the receiver, undoing what
 * creation set up.
 */
package com.ralrovio.business.cache.cacheing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidSts;
import com.ralrovio.R;
import com.ralrovio.alivcplayer.constants.GlobalPlayerConfig;
import com.ralrovio.alivcplayer.util.ThreadUtils;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadInfoListener;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadManager;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadMediaInfo;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.receiver.INetBroadcastReceiverListener;
import com.ralrovio.receiver.NetBroadcastReceiver;
import com.ralrovio.service.VideoAudioDownloadService;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.util.VidStsUtil;
import com.ralrovio.widgets.dialog.network.DialogNetwork;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CacheingActivity extends BaseActivity implements INetBroadcastReceiverListener {
    private RelativeLayout rlCustomizeBar;
    private TextView tvRight;
    private TextView tv_option;
    private TextView tvTitle;
    private RecyclerView rv;
    private TextView tvSelectAll;
    private TextView tvDelete;
    private View llBottomOptions;
    private CacheingAdapter2 adapter;
    /**
     * Decides whether a tv_option tap runs stopAll or startAll. setTvOptionState derives it from
     * item statuses, and startAll and stopAll set it directly.
     */
    private boolean isStart;
    private AliyunDownloadManager mAliyunDownloadManager;
    private ServiceConnection downloadConnection;
    private NetBroadcastReceiver netBroadcastReceiver;
    /**
     * Both icons get explicit bounds in initView because setCompoundDrawables draws a drawable
     * only within the bounds it already has.
     */
    private Drawable drawableStart;
    private Drawable drawablePause;


    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_cacheing;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        bindView(getWindow().getDecorView());
        // Order matters here. Views must be bound before initView uses them, and the manager and
        // adapter must exist before initData reads stopped items and fills the list.
        initDownloadManagerService();
        initStatus();
        initView();
        initData();
        // Registered last, so a network callback finds the adapter and its data already set.
        initNetBroadcastReceiver();
    }

    private void initNetBroadcastReceiver() {
        netBroadcastReceiver = new NetBroadcastReceiver();
        netBroadcastReceiver.setListener(this);
        netBroadcastReceiver.registerNetwork(mContext);
    }


    private void initView() {
        dismissProgressBar();
        drawableStart=getResources().getDrawable(R.drawable.ima_xxlb_xz);
        drawableStart.setBounds( 0, 0, drawableStart.getMinimumWidth(),
                drawableStart.getMinimumHeight());
        drawablePause=getResources().getDrawable(R.drawable.ima_xxlb_zt);
        drawablePause.setBounds( 0, 0, drawablePause.getMinimumWidth(),
                drawablePause.getMinimumHeight() );
        adapter=new CacheingAdapter2();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // In select mode a tap only toggles selection, whatever the network state. The
            // "select" payload rebinds just that row.
            if (adapter.isShowSelect()) {
                adapter.getDatas().get(position).setSelected(!adapter.getDatas().get(position).isSelected());
                adapter.notifyItemChanged(position, "select");
                return;
            }
            // Otherwise state -1 blocks any action with a toast. A download proceeds only if
            // NetworkDownload is set or the state is 1. Otherwise DialogNetwork is shown.
            if (ConstantConfig.NetworkState==-1) {
                ToastUtils.showToast(mContext, "当前无网络请检查");
                return;
            }
            if (ConstantConfig.NetworkDownload || ConstantConfig.NetworkState==1) {
                AliyunDownloadMediaInfo aliyunDownloadMediaInfo = adapter.getDatas().get(position);
                // Items in Stop, Prepare, Error or Wait are started. An item in any other status
                // is paused, with false passed to pauseDownload.
                if (aliyunDownloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Stop || aliyunDownloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Prepare || aliyunDownloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Error || aliyunDownloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Wait) {
                    mAliyunDownloadManager.startDownload(aliyunDownloadMediaInfo);
                } else {
                    mAliyunDownloadManager.pauseDownload(aliyunDownloadMediaInfo, false);
                }
                // The all-start or all-pause label is recomputed after each single change.
                setTvOptionState();
            }else {
                // Here the tap has no effect on the item, and a new dialog is built each time.
                DialogNetwork dialogNetwork=new DialogNetwork(this);
                dialogNetwork.show();
            }
        });
        tvTitle.setText("下载列表");
        tvRight.setText("编辑");
    }

    private void initData() {
        // An empty list hides tv_option and shows the empty state instead of the list.
        List<AliyunDownloadMediaInfo> downloadMediaInfoList = mAliyunDownloadManager.getStopFileMediaInfo();
        if (downloadMediaInfoList.size()>0){
            // With no STS token yet, credentials are fetched asynchronously and handed to the
            // manager in the callback, while the list is already shown. With a token, they are
            // handed over at once.
            if (TextUtils.isEmpty(GlobalPlayerConfig.mStsSecurityToken)){
                VidStsUtil.getVidSts(compositeDisposable, () -> {
                    setmVidSts();
                });
            }else{
                setmVidSts();
            }
            // setTvOptionState runs after setData because it reads the adapter's items.
            adapter.setData(downloadMediaInfoList);
            tv_option.setVisibility(View.VISIBLE);
            setTvOptionState();
        }else{
            tv_option.setVisibility(View.GONE);
            showEmpty();
        }
    }

    /**
     * Copies the region, key id, token and key secret from GlobalPlayerConfig into a VidSts for
     * the manager, so those fields must already be filled.
     */
    private void setmVidSts() {
        VidSts vidSts = new VidSts();
        vidSts.setRegion(GlobalPlayerConfig.mRegion);
        vidSts.setAccessKeyId(GlobalPlayerConfig.mStsAccessKeyId);
        vidSts.setSecurityToken(GlobalPlayerConfig.mStsSecurityToken);
        vidSts.setAccessKeySecret(GlobalPlayerConfig.mStsAccessKeySecret);
        mAliyunDownloadManager.setmVidSts(vidSts);
    }

    private void setTvOptionState() {
        // With no adapter or no items, both the label and isStart keep their previous values.
        if (adapter!=null && adapter.getDatas().size()>0){
            isStart=false;
            for (AliyunDownloadMediaInfo downloadMediaInfo : adapter.getDatas()) {
                // A single item whose status has ordinal 3 is enough. With items at ordinals 0, 3
                // and 5, the loop stops at the second item and the label becomes 全部暂停 with the
                // pause icon. With no item at 3, the label becomes 全部开始.
                if (downloadMediaInfo.getStatus().ordinal()==3){
                    isStart=true;
                    break;
                }
            }
            if (isStart){
                tv_option.setText("全部暂停");
                tv_option.setCompoundDrawables(drawablePause,null,null,null);
            }else{
                tv_option.setText("全部开始");
                tv_option.setCompoundDrawables(drawableStart,null,null,null);
            }
        }
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_right) {
            // The label text doubles as the edit state: 编辑 enters select mode and shows the bottom
            // bar, and any other text leaves select mode.
            if ("编辑".equals(tvRight.getText().toString())){
                tvRight.setText("取消");
                llBottomOptions.setVisibility(View.VISIBLE);
                if (adapter!=null){
                    adapter.setShowSelect(true);
                }

            }else{
                tvRight.setText("编辑");
                llBottomOptions.setVisibility(View.GONE);
                if (adapter!=null){
                    adapter.setShowSelect(false);
                }
            }
        } else if (id == R.id.tv_option) {

            // With an empty list the tap does nothing, and isStart is left as it was.
            if (adapter.getDatas()!=null&&adapter.getDatas().size()>0){

                if (isStart){
                    stopAll();
                }else{
                    startAll();
                }
                // A bulk start or stop can change every row, so the whole list is rebound.
                adapter.notifyDataSetChanged();
            }
        } else if (id == R.id.tv_selectAll) {
            // As with edit mode, the label text is the state. 全选 selects every item and switches
            // to 取消全选, which clears every item.
            if (tvSelectAll.getText().equals("全选")) {
                for (AliyunDownloadMediaInfo downloadMediaInfo : adapter.getDatas()) {
                    downloadMediaInfo.setSelected(true);
                }
                tvSelectAll.setText("取消全选");
            } else {
                for (AliyunDownloadMediaInfo downloadMediaInfo : adapter.getDatas()) {
                    downloadMediaInfo.setSelected(false);
                }
                tvSelectAll.setText("全选");
            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.tv_delete) {
            // The progress bar stays up until the delete either finishes or fails.
            showProgressBar();
            // Selected items are collected on the main thread, deleted through the manager on the
            // io scheduler, and removed from the adapter's list back on the main thread.
            List<AliyunDownloadMediaInfo> deleteList = new ArrayList<>();
            for (AliyunDownloadMediaInfo downloadMediaInfo : adapter.getDatas()) {
                if (downloadMediaInfo.isSelected()) {
                    deleteList.add(downloadMediaInfo);
                }
            }
            Observable.create(emitter -> {

                for (AliyunDownloadMediaInfo downloadMediaInfo : deleteList) {
                    mAliyunDownloadManager.deleteFile(downloadMediaInfo);
                }
                // The emitted value only signals that every delete call has returned, and the
                // main-thread handler ignores it.
                emitter.onNext(1);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Object aLong) -> {
                        // Removes the same objects that were deleted, then leaves select mode
                        // exactly as a tap on 取消 would.
                        adapter.getDatas().removeAll(deleteList);
                        dismissProgressBar();
                        tvRight.setText("编辑");
                        llBottomOptions.setVisibility(View.GONE);
                        adapter.setShowSelect(false);
                    }, throwable -> {
                        // On failure only the progress bar is hidden. The list and select mode are
                        // left unchanged.
                        dismissProgressBar();

                    }
            );
        }
    }

    private void startAll() {
        // Same network guard as a single-item tap.
        if (ConstantConfig.NetworkState==-1) {
            ToastUtils.showToast(mContext, "当前无网络请检查");
            return;
        }
        if (ConstantConfig.NetworkDownload || ConstantConfig.NetworkState==1) {
            tv_option.setText("全部暂停");
            tv_option.setCompoundDrawables(drawablePause,null,null,null);
            for (AliyunDownloadMediaInfo downloadMediaInfo : adapter.getDatas()) {
                // Every item is marked Wait first, so items beyond those started directly show as
                // waiting.
                downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Wait);
            }
            // only the first three items are started directly, the rest stay waiting
            for (int i = 0; i < adapter.getDatas().size(); i++) {
                mAliyunDownloadManager.startDownload(adapter.getDatas().get(i));
                // The check comes after the start, so index 2 is still started. With 5 items, 0, 1
                // and 2 start and the loop breaks. With 2 items, the loop simply ends.
                if (i >= 2) {
                    break;
                }
            }
            isStart=true;
        }else{
            DialogNetwork dialogNetwork=new DialogNetwork(this);
            dialogNetwork.show();
        }
    }

    private void stopAll() {
        tv_option.setText("全部开始");
        tv_option.setCompoundDrawables(drawableStart,null,null,null);
        // The adapter's whole list is copied into the queue type that stopDownloads takes. The
        // icon and label switch before the call.
        ConcurrentLinkedQueue<AliyunDownloadMediaInfo> downloadMediaInfos = new ConcurrentLinkedQueue<>();
        downloadMediaInfos.addAll(adapter.getDatas());
        mAliyunDownloadManager.stopDownloads(downloadMediaInfos);
        isStart=false;
    }

    @Override
    public void onNetWorkType(int netWorkType) {
        // Only ConstantConfig.NetworkState is read, not netWorkType. At -1, every row shows 当前无网络
        // and all downloads stop, and any other state clears that text. Nothing happens while the
        // list is empty.
        ThreadUtils.runOnUiThread(() -> {
            if (adapter!=null&&adapter.getDatas()!=null&&!adapter.getDatas().isEmpty()){
                if (ConstantConfig.NetworkState==-1) {
                    adapter.setStrStstus("当前无网络");
                    stopAll();
                    // stopAll has already set the label. The full rebind shows the new status text
                    // on every row.
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.setStrStstus("");
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initDownloadManagerService() {
        // The listener added here stays on the manager until onDestroy removes it.
        mAliyunDownloadManager = AliyunDownloadManager.getInstance(mContext);
        mAliyunDownloadManager.addDownloadInfoListener(downloadInfoListener);
        downloadConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        // The connection callbacks do nothing. The connection object is kept so that onDestroy can
        // unbind it.
        VideoAudioDownloadService.bindService(mContext, downloadConnection);
    }

    /**
     * Start, progress, stop, error and wait pass the item to adapter.updateData, completion
     * removes it with deleteData, and the other callbacks do nothing.
     */
    AliyunDownloadInfoListener downloadInfoListener = new AliyunDownloadInfoListener() {
        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> list) {

        }

        @Override
        public void onStart(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            adapter.updateData(aliyunDownloadMediaInfo);
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, int i) {
            adapter.updateData(aliyunDownloadMediaInfo);

        }

        @Override
        public void onStop(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            adapter.updateData(aliyunDownloadMediaInfo);
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            // A finished download leaves this list rather than staying with a completed status.
            adapter.deleteData(aliyunDownloadMediaInfo);
        }

        @Override
        public void onError(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, ErrorCode code, String s, String s1) {
            adapter.updateData(aliyunDownloadMediaInfo);

        }

        @Override
        public void onWait(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            adapter.updateData(aliyunDownloadMediaInfo);

        }

        @Override
        public void onAdd(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {

        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {

        }

        @Override
        public void onDeleteAll() {

        }

        @Override
        public void onFileProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAliyunDownloadManager != null) {
            mAliyunDownloadManager.removeDownloadInfoListener(downloadInfoListener);
        }
        if (downloadConnection != null) {
            unbindService(downloadConnection);
        }

        // Unregistered without a null check, relying on initNetBroadcastReceiver having run at
        // creation.
        netBroadcastReceiver.unregisterNetwork(mContext);
    }

    private void bindView(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvRight = (TextView) view.findViewById(R.id.tv_right);
        rlCustomizeBar = (RelativeLayout) view.findViewById(R.id.rl_customizeBar);
        tv_option = (TextView) view.findViewById(R.id.tv_option);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        tvSelectAll = (TextView) view.findViewById(R.id.tv_selectAll);
        tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        llBottomOptions = view.findViewById(R.id.ll_bottom_options);
        // All five click listeners go through onViewClicked, which dispatches on the view id.
        view.findViewById(R.id.tv_back).setOnClickListener(v -> onViewClicked(v));
        view.findViewById(R.id.tv_right).setOnClickListener(v -> onViewClicked(v));
        view.findViewById(R.id.tv_option).setOnClickListener(v -> onViewClicked(v));
        view.findViewById(R.id.tv_selectAll).setOnClickListener(v -> onViewClicked(v));
        view.findViewById(R.id.tv_delete).setOnClickListener(v -> onViewClicked(v));

    }
}
