/*
 * Shows the paged list of withdrawal records for the host DistributionActivity, filtered by the
 * host's data type and exam type. getData requests the current page and then either replaces or
 * appends adapter data. On a non-empty result it advances page. isNeedUp gates the load-more
 * callback so no request is sent after the last page. A ConfirmationWithdrawalsEvent from EventBus
 * restarts the list from page 1. Registration happens when the view is created and ends in
 * onDestroy.
 */
package com.ralrovio.business.mine.distribution.withdrawalsrecord;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrovio.R;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.business.mine.distribution.DistributionActivity;
import com.ralrovio.data.bean.DistributionWithdrawalLogBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.event.ConfirmationWithdrawalsEvent;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FrgWithdrawalsRecord extends BaseViewStubFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    private WithdrawalsRecordAdapter mAdapter;
    private DistributionActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is always a DistributionActivity; initView reads its filter values
        // through this reference.
        mActivity = (DistributionActivity) getActivity();
    }

    public static FrgWithdrawalsRecord newInstance() {
        return new FrgWithdrawalsRecord();
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        j_dataType = mActivity.j_dataType;
        j_examType = mActivity.j_examType;
        dismissProgressBar();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; the first response fills it.
        mAdapter = new WithdrawalsRecordAdapter(null);
        rv.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多
                if (isNeedUp) {
                    getData();
                }
            }
        }, rv);
    }

    private void initData() {
        // Resets paging so the next response replaces the list rather than appending to it.
        page = 1;
        isNeedUp = true;
        getData();
    }

    private void getData() {
        Disposable mApiRequest = AppClient.getInstance().getHttpService().distribution_withdrawal_log(page, j_dataType, j_examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiSubscriber<MsgBean<DistributionWithdrawalLogBean>>() {
                    @Override
                    public void onNext(MsgBean<DistributionWithdrawalLogBean> bean) {
                        // A non-empty page replaces the list on page 1 or appends otherwise, and
                        // page advances only here: 10 rows on page 1 make the next request page 2.
                        if (bean.getData() != null && bean.getData().getData() != null && bean.getData().getData().size() > 0) {
                            if (page == 1) {
                                mAdapter.setNewData(bean.getData().getData());
                                dismissEmpty();
                            } else {
                                mAdapter.addData(bean.getData().getData());
                            }
                            page++;
                            isNeedUp = true;
                            mAdapter.loadMoreComplete();
                        } else {
                            // An empty first page shows the empty state; an empty later page just
                            // ends loading and keeps the rows already shown.
                            if (page == 1) {
                                mAdapter.setNewData(null);
                                showEmpty();
                            }
                            isNeedUp = false;
                            mAdapter.loadMoreEnd();
                        }
                        // A full page can still be the last: with current_page 3 and last_page 3
                        // this overrides the isNeedUp = true set above and ends paging.
                        if (bean.getData() != null && bean.getData().getCurrent_page() >= bean.getData().getLast_page()) {
                            isNeedUp = false;
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    protected void onFail(NetErrorException exception) {
                        ToastUtils.showToast(FrgWithdrawalsRecord.this.getActivity(), exception.getMessage());
                        // page is unchanged on failure, so a load-more retry asks for the same
                        // page; a failed first page shows the empty state.
                        if (page == 1) {
                            mAdapter.setNewData(null);
                            showEmpty();
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }

                    // Login and connection errors are left to ApiSubscriber; this screen adds
                    // nothing for them.
                    @Override
                    protected void onLogin(NetErrorException exception) {

                    }

                    @Override
                    protected void onConnectError(NetErrorException exception) {

                    }
                });
        compositeDisposable.add(mApiRequest);
    }

    /**
     * 申请提现成功刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ConfirmationWithdrawalsResult(ConfirmationWithdrawalsEvent event) {
        // Any successful withdrawal elsewhere reloads the list from its first page.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call made when the view was created, so the event handler stops
        // firing after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.frg_withdrawals_record;
    }
}
