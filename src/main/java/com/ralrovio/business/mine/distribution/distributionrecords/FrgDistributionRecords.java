/*
 * Paged list of distribution log entries shown as a tab inside DistributionActivity. It takes the
 * host's type parameters and loads page 1 once its view stub is inflated. It appends further pages
 * when the adapter asks for more. paging stops when the server sends an empty page or reports the
 * last page. Tapping a row opens DistributionRecordsActivity with that row's id and type. A
 * ConfirmationWithdrawalsEvent restarts the list from page 1.
 */
package com.ralrovio.business.mine.distribution.distributionrecords;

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
import com.ralrovio.business.mine.distribution.distributionrecordslist.DistributionRecordsActivity;
import com.ralrovio.data.bean.DistributionDistributionLogBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.event.ConfirmationWithdrawalsEvent;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FrgDistributionRecords extends BaseViewStubFragment {
    @BindView(R.id.rv)
    RecyclerView rv;


    private DistributionActivity mActivity;
    private DistributionRecordsAdapter mAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host, so this fragment can only be attached to a DistributionActivity, or a
        // ClassCastException is thrown.
        mActivity= (DistributionActivity) getActivity();
    }

    public static FrgDistributionRecords newInstance() {
        return new FrgDistributionRecords();
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.frg_distribution_records;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        // The type parameters are copied from the host so that every request and jump from this
        // fragment uses the same values as the activity.
        j_dataType = mActivity.j_dataType;
        j_examType = mActivity.j_examType;
        dismissProgressBar();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with null data. setNewData fills the adapter once the first page arrives.
        mAdapter = new DistributionRecordsAdapter(null);
        rv.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // isNeedUp is false once the end has been reached, which stops another request
                // when the adapter asks again.
                if (isNeedUp) {
                    getData();
                }
            }
        }, rv);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The position indexes the adapter's current data list, which holds every page loaded
            // so far.
            bundle.putInt("id",mAdapter.getData().get(position).getId());
            bundle.putInt("type",mAdapter.getData().get(position).getType());
            JumpUtils.jumpActivityProject(getActivity(),DistributionRecordsActivity.class,bundle,j_dataType,j_examType);
        });
    }


    private void initData() {
        // Resetting page and isNeedUp before the fetch makes getData replace the list instead of
        // appending to it.
        page = 1;
        isNeedUp = true;
        getData();
    }

    private void getData() {
        // page selects which page to request. onNext advances page only when rows arrive, so a
        // failed or empty page is requested again with the same number.
        Disposable disposable = AppClient.getInstance()
                .getHttpService()
                .distribution_distribution_log(page, j_dataType,j_examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiSubscriber<MsgBean<DistributionDistributionLogBean>>() {
                    @Override
                    public void onNext(MsgBean<DistributionDistributionLogBean> bean) {
                        if (bean.getData() != null && bean.getData().getData() != null && bean.getData().getData().size() > 0) {
                            // Page 1 replaces the data, which clears old rows after a refresh.
                            // Later pages append to the existing rows.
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
                            // An empty page 1 clears the list and shows the empty state. An empty
                            // later page only ends load-more.
                            if (page == 1) {
                                mAdapter.setNewData(null);
                                showEmpty();
                            }
                            isNeedUp = false;
                            mAdapter.loadMoreEnd();
                        }
                        // Even after rows arrive, load-more ends here once the server's current
                        // page reaches its last page. Example: with last_page 3, page 3 returns
                        // rows, page becomes 4, and this check then sets isNeedUp to false.
                        if (bean.getData() != null && bean.getData().getCurrent_page() >= bean.getData().getLast_page()) {
                            isNeedUp = false;
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                        // A failed first page shows the empty state. A failed later page marks
                        // load-more as failed, so the adapter can retry the same page.
                        if (page == 1) {
                            mAdapter.setNewData(null);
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
        compositeDisposable.add(disposable);
    }

    /**
     * Delivered on the main thread. It reloads from page 1 so the list reflects a confirmed
     * withdrawal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ConfirmationWithdrawalsResult(ConfirmationWithdrawalsEvent event) {
        initData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call made after inflation, so the bus drops its reference
        // to this fragment.
        EventBus.getDefault().unregister(this);
    }
}
