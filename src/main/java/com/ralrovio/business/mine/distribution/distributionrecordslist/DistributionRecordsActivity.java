/*
 * Shows the records of one distribution row, fetched page by page from distribution_records with
 * the id and type extras (0 when absent). The inherited page counter starts at 1. isNeedUp stays
 * true until a page comes back empty or current_page reaches last_page. The adapter's load-more
 * callback requests the next page only while isNeedUp holds. Page 1 replaces the list and toggles
 * the empty view, while later pages are appended.
 */
package com.ralrovio.business.mine.distribution.distributionrecordslist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.mine.distribution.distributionrecords.DistributionRecordsAdapter;
import com.ralrovio.data.bean.DistributionDistributionLogBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 分销记录: the paged records of one distribution row ("id" and "type" from FrgDistributionRecords).
 */
@Deprecated
public class DistributionRecordsActivity extends BaseActivity {
    private DistributionRecordsAdapter mAdapter;
    private int id;
    private int type;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_distribution_records;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        initStatus();
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.tv_title)).setText("分销记录");
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DistributionRecordsAdapter(null);
        rv.setAdapter(mAdapter);
        // Load more fires as rv scrolls near its end. Once isNeedUp is false, the callback only
        // marks the end again.
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(() -> {
            if (isNeedUp) {
                getData();
            } else {
                mAdapter.loadMoreEnd();
            }
        }, rv);
        // page and isNeedUp are set before the first request, which the response handler then
        // compares against 1.
        page = 1;
        isNeedUp = true;
        getData();
    }

    private void getData() {
        Disposable disposable = AppClient.getInstance()
                .getHttpService()
                .distribution_records(id, type, page, j_dataType, j_examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiSubscriber<MsgBean<DistributionDistributionLogBean>>() {
                    @Override
                    public void onNext(MsgBean<DistributionDistributionLogBean> bean) {
                        dismissProgressBar();
                        // A missing envelope, a missing list and an empty list all fall to the
                        // else branch.
                        if (bean.getData() != null && bean.getData().getData() != null && bean.getData().getData().size() > 0) {
                            if (page == 1) {
                                mAdapter.setNewData(bean.getData().getData());
                                dismissEmpty();
                            } else {
                                mAdapter.addData(bean.getData().getData());
                            }
                            // page moves on only after a non-empty page: when page 1 arrives, the
                            // next load asks for page 2.
                            page++;
                            mAdapter.loadMoreComplete();
                        } else {
                            if (page == 1) {
                                mAdapter.setNewData(null);
                                showEmpty();
                            }
                            isNeedUp = false;
                            mAdapter.loadMoreEnd();
                        }
                        // This check runs after either branch. With current_page 3 and last_page
                        // 3, paging ends even though rows arrived, so no fourth request is made.
                        if (bean.getData() != null && bean.getData().getCurrent_page() >= bean.getData().getLast_page()) {
                            isNeedUp = false;
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        dismissProgressBar();
                        ToastUtils.showToast(mContext, e.getMessage());
                        // A first-page failure shows the empty view. A later failure puts the
                        // adapter in its failed state while page stays put, so a retry asks for
                        // the same page.
                        if (page == 1) {
                            showEmpty();
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onLogin(NetErrorException ex) {

                    }

                    @Override
                    protected void onConnectError(NetErrorException ex) {

                    }
                });
        // Collected with the activity's other subscriptions in the inherited compositeDisposable.
        compositeDisposable.add(disposable);
    }
}
