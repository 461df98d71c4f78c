/*
 * Shows the cached courses page: a banner counting videos that the download manager reports as
 * stopped, which opens the caching screen, and a list of course rows read from the local database
 * for the host activity's platform id. The page loads on each resume and after any download
 * completes while the page is visible. The database query and the deletion run on an IO thread and
 * report back on the main thread. The host MyCacheActivity2 drives edit mode, select-all and
 * deletion through the public methods, and deletion reloads the list. The fragment binds the
 * download service and registers a completion listener, and onDestroyView releases both.
 */
package com.ralrovio.business.cache.list;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.bean.ErrorCode;
import com.ralrovio.R;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadInfoListener;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadManager;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadMediaInfo;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.business.cache.cacheing.CacheingActivity;
import com.ralrovio.data.bean.SGDetailBean;
import com.ralrovio.greendao.dao.SGDetailBeanDBDaoOpe;
import com.ralrovio.service.VideoAudioDownloadService;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

//已缓存课程
public class FrgMyCacheCourse2 extends BaseViewStubFragment {

    private ImageView ivXzz;
    private TextView tvSpSl;
    private RelativeLayout viewXzz;
    private RecyclerView rv;

    private MyCacheCourseAdapter mAdapter;
    private AliyunDownloadManager mAliyunDownloadManager;
    private ServiceConnection downloadConnection;
    /**
     * Set in onAttach. The cast fails unless the host is MyCacheActivity2, and initView reads
     * platform_id from it.
     */
    private MyCacheActivity2 mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (MyCacheActivity2) context;
    }

    public static FrgMyCacheCourse2 newInstance() {
        return new FrgMyCacheCourse2();
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.frg_my_cache_course2;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        // Views must be bound before initView uses rv, and the completion listener is registered
        // before the first onResume calls initData.
        bindView(view);
        initDownloadManagerService();
        initView();
    }

    private void initView() {

        // platform_id is an inherited field. It scopes the later database queries and is passed on
        // when a course is opened.
        platform_id = mActivity.platform_id;


        // This is the same singleton that initDownloadManagerService already stored.
        mAliyunDownloadManager = AliyunDownloadManager.getInstance(getActivity());
        mAdapter = new MyCacheCourseAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.view_bg:
                    // In edit mode a tap on the row does nothing, so selection comes only from the
                    // circle.
                    if (mAdapter.isEdit()) {
                        return;
                    }

                    // The course id and name go to CachedListActivity under key_extra_1 and
                    // key_extra_2, together with the platform id.
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_extra_1", mAdapter.getData().get(position).getDetail().getId());
                    bundle.putString("key_extra_2", mAdapter.getData().get(position).getDetail().getName());
                    JumpUtils.jumpActivityPlatform(getActivity(), CachedListActivity.class, bundle, platform_id);
                    break;
                case R.id.iv_xuan_ze:
                    // Flips the selection flag on the row's detail and asks for a partial rebind
                    // with the "iv_xuan_ze" payload instead of a full one.
                    mAdapter.getData().get(position).getDetail().setSelect(!mAdapter.getData().get(position).getDetail().isSelect());
                    mAdapter.notifyItemChanged(position, "iv_xuan_ze");
                    break;
                default:
                    break;
            }
        });
        Drawable drawableNoData = getResources().getDrawable(R.drawable.icon_empty_download);
        //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawableNoData.setBounds(0, 0, drawableNoData.getMinimumWidth(), drawableNoData.getMinimumHeight());
        tv_base_activity_empty.setCompoundDrawables(null, drawableNoData, null, null);
        tv_base_activity_empty.setText("暂无下载信息");
    }

    /**
     * True between onResume and onStop. The download-completion callback skips reloading while it
     * is false.
     */
    private boolean isShow = true;

    private void initData() {
        // Until initView has created the adapter there is nothing to fill.
        if (mAdapter == null) {
            return;
        }

        showProgressBar();

        // Read on the main thread before the query. The observer below keeps this list and uses it
        // to decide the empty state.
        List<AliyunDownloadMediaInfo> list = mAliyunDownloadManager.getStopFileMediaInfo();
        tvSpSl.setText(list.size() + "个视频");
        if (list.size() > 0) {
            viewXzz.setVisibility(View.VISIBLE);
        } else {
            viewXzz.setVisibility(View.GONE);
        }

        Observable.create((ObservableOnSubscribe<List<SGDetailBean>>) emitter -> {

            List<SGDetailBean> listInfo = SGDetailBeanDBDaoOpe.queryAll(getActivity(), platform_id);
            emitter.onNext(listInfo);
            emitter.onComplete();

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<SGDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept in the inherited compositeDisposable along with other running work.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(List<SGDetailBean> detailList) {
                dismissProgressBar();

                // The empty view appears only when there are neither stopped downloads nor cached
                // courses. For example, two stopped downloads and no courses give an empty list,
                // the banner "2个视频" and no empty view.
                if (list.size() == 0 && detailList.size() == 0) {
                    mAdapter.setNewData(null);
                    showEmpty();
                } else {
                    mAdapter.setNewData(detailList);
                    dismissEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressBar();
                // Any query failure is shown as a toast with the raw exception text.
                ToastUtils.showToast(getActivity(), e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        isShow = true;

        // Reloads each time the page returns, so deletions or downloads made elsewhere show up.
        initData();
    }

    @Override
    public void onStop() {
        super.onStop();

        isShow = false;
    }

    //列表编辑
    public void setEditList(boolean isEdit) {
        // With no rows, or before the page was first shown, edit mode is left unchanged.
        if (mAdapter == null || mAdapter.getData().size() == 0) {
            return;
        }

        mAdapter.setEdit(isEdit);
        mAdapter.notifyDataSetChanged();
    }

    //全选
    public void setSelectAll(boolean isAll) {
        if (mAdapter.getData().size() == 0) {
            return;
        }

        // Marks every row, then one full refresh redraws all the circles.
        for (SGDetailBean detailBean : mAdapter.getData()) {
            detailBean.getDetail().setSelect(isAll);
        }

        mAdapter.notifyDataSetChanged();
    }
    //删除
    public void setDelete() {
        if (mAdapter.getData().size() == 0) {
            return;
        }

        showProgressBar();
        // Walks the current rows on an IO thread and deletes cached videos only for courses whose
        // flag is set. The emitted 1 only signals that the work is done, and its value is unused.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            for (SGDetailBean detailBean : mAdapter.getData()) {
                if (detailBean.getDetail().isSelect()) {
                    //删除选中课程的视频
                    SGDetailBeanDBDaoOpe.deleteVideoForCourse(getActivity(), detailBean.getDetail().getId());
                }
            }
            emitter.onNext(1);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Object o) {

                dismissProgressBar();

                ToastUtils.showToast(getActivity(), "删除成功");
                //退出编辑
                mAdapter.setEdit(false);
                //刷新
                initData();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressBar();
                ToastUtils.showToast(getActivity(), e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    private void initDownloadManagerService() {
        // Registers the completion listener on the shared manager and binds the download service.
        // The connection callbacks are empty.
        final AliyunDownloadManager downloadManager = AliyunDownloadManager.getInstance(getActivity());
        this.mAliyunDownloadManager = downloadManager;
        downloadManager.addDownloadInfoListener(downloadInfoListener);
        //初始化Service
        downloadConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder iBinder) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        VideoAudioDownloadService.bindService(getActivity(), downloadConnection);
    }

    //视频下载的回调
    AliyunDownloadInfoListener downloadInfoListener = new AliyunDownloadInfoListener() {

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> list) {

        }

        @Override
        public void onStart(AliyunDownloadMediaInfo info) {

        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo info, int percent) {

        }

        @Override
        public void onStop(AliyunDownloadMediaInfo info) {

        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo info) {
            //页面不可见时不刷新
            if (!isShow) {
                return;
            }

            // Reloads both the stopped-video banner and the course list.
            initData();
        }

        @Override
        public void onError(AliyunDownloadMediaInfo info, ErrorCode code, String msg, String requestId) {

        }

        @Override
        public void onWait(AliyunDownloadMediaInfo info) {

        }

        @Override
        public void onFileProgress(AliyunDownloadMediaInfo info) {

        }

        @Override
        public void onAdd(AliyunDownloadMediaInfo info) {

        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo info) {

        }

        @Override
        public void onDeleteAll() {

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener stops completions from calling initData after the view is gone.
        // The unbind pairs with the bind in initDownloadManagerService.
        if (mAliyunDownloadManager != null) {
            mAliyunDownloadManager.removeDownloadInfoListener(downloadInfoListener);
        }
        if (downloadConnection != null) {
            getActivity().unbindService(downloadConnection);
        }
    }

    //正在缓存
    private void onClick() {
        // Reached from the banner click set up in bindView.
        JumpUtils.jumpActivity(getActivity(), CacheingActivity.class);
    }


    private void bindView(View view) {


        ivXzz = (ImageView) view.findViewById(R.id.iv_xzz);
        tvSpSl = (TextView) view.findViewById(R.id.tv_sp_sl);
        viewXzz = (RelativeLayout) view.findViewById(R.id.view_xzz);
        rv = (RecyclerView) view.findViewById(R.id.rv);


        // The banner is the only view given a click handler here.
        view.findViewById(R.id.view_xzz).setOnClickListener(view1 -> onClick());
    }
}
