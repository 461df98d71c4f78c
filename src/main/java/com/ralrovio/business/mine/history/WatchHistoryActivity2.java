/*
 * Shows one flat list of watched lessons for the current project, fetched with UserHistory: the
 * week_in entries first, then week_out, with either part skipped when null. A tap on a row's 继续学习
 * button opens CourseDetailsActivity. It receives the row's stage goods, class and subset ids and
 * its last_second, along with the activity's platform_id.
 */
package com.ralrovio.business.mine.history;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.course.subject.aliyunplayer.CourseDetailsActivity;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.mine.UserAllHistory;
import com.ralrovio.data.bean.mine.UserHistory;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.data.source.mine.watchhistory.WatchHistoryRemoteDataSource;
import com.ralrovio.data.source.mine.watchhistory.WatchHistoryRepository;
import com.ralrovio.databinding.ActivityWatchHistory2Binding;
import com.ralrovio.util.ChangeProjectUtil;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 观看记录2: lessons watched in the last week, then older ones; "继续学习" resumes a lesson where
 * watching stopped.
 */
public class WatchHistoryActivity2 extends BaseActivity {
    private ActivityWatchHistory2Binding mBinding;
    private TextView tvTitle;
    private WatchHistoryAdapter2 mAdapter;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_watch_history2;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View inflatedRoot, Bundle savedInstanceState) {
        mBinding = ActivityWatchHistory2Binding.bind(inflatedRoot);
        // Must run before initView, which writes to tvTitle. The title and back views are looked
        // up on the decor view.
        bindView(getWindow().getDecorView());
        initStatus();
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("观看记录");
        // Opened with the platform id only, so the project type is derived from it.
        if (j_dataType.isEmpty()) {
            // Filled only when empty, so a passed-in value is kept. initData then sends it to
            // UserHistory.
            j_dataType = ChangeProjectUtil.platformIdToDataType(platform_id);
        }
        mAdapter = new WatchHistoryAdapter2(null);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_ji_xu) {
                // position indexes the adapter's current data, which is the list set in onNext.
                UserHistory item = mAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                // Keys key_extra_1, 2, 5 and 6 carry the three ids and the second to resume from.
                bundle.putInt("key_extra_1", item.getStage_goods_id());
                bundle.putInt("key_extra_2", item.getClass_id());
                bundle.putInt("key_extra_5", item.getSubset_id());
                bundle.putInt("key_extra_6", item.getLast_second());
                JumpUtils.jumpActivityPlatform(mContext, CourseDetailsActivity.class, bundle, platform_id);
            }
        });
    }

    private void initData() {
        showProgressBar();
        Disposable disposable = WatchHistoryRepository.getInstance(WatchHistoryRemoteDataSource.getInstance())
                .UserHistory(j_dataType, j_examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<UserAllHistory>>() {
                    @Override
                    public void onNext(MsgBean<UserAllHistory> bean) {
                        dismissProgressBar();
                        // Each response builds a new list, so setNewData replaces the rows. For
                        // example, 2 week_in and 3 week_out entries give 5 rows, recent ones
                        // first.
                        List<UserHistory> list = new ArrayList<>();
                        if (bean.getData() != null) {
                            if (bean.getData().getWeek_in() != null) list.addAll(bean.getData().getWeek_in());
                            if (bean.getData().getWeek_out() != null) list.addAll(bean.getData().getWeek_out());
                        }
                        // A null and an empty history both show the empty view.
                        if (list.isEmpty()) {
                            showEmpty();
                        } else {
                            dismissEmpty();
                            mAdapter.setNewData(list);
                        }
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        dismissProgressBar();
                        ToastUtils.showToast(mContext, e.getMessage());
                        // The empty view follows the error toast. The adapter keeps whatever rows
                        // it already held.
                        showEmpty();
                    }
                });
        // Collected in the inherited compositeDisposable with the activity's other subscriptions.
        compositeDisposable.add(disposable);
    }

    private void bindView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        view.findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }
}
