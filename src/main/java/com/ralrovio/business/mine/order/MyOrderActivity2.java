/*
 * Shows the user's orders in a paged RecyclerView backed by MyOrderAdapter2. initData resets page
 * to 1 and calls getData, which requests 10 orders for platform_id on the io scheduler and handles
 * the reply on the main thread. Each non-empty page is appended and advances page, and an empty
 * page stops further loading. The empty view appears only when the first page is empty or fails.
 * Tapping an item opens OrderDetailActivity2 with the order id, and tapping its trade number
 * copies that number to the clipboard.
 */
package com.ralrovio.business.mine.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.business.mine.order.detail.OrderDetailActivity2;
import com.ralrovio.data.bean.OrderListsBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.util.ClipUtil;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @des 我的订单
 */
public class MyOrderActivity2 extends BaseActivity {

    private TextView tvTitle;
    private ImageView ivRight;

    private RecyclerView rv;

    private MyOrderAdapter2 mAdapter;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_my_order2;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        bindView(getWindow().getDecorView());
        initStatus();
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("我的订单");

        // The adapter starts with no data. Rows arrive only through addData in getData.
        mAdapter = new MyOrderAdapter2(null);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);
        // The empty view is inflated with a null parent and hidden right away. Only the first-page
        // empty or error path in getData makes it visible.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_no_content, null);
        mAdapter.setEmptyView(view);
        mAdapter.getEmptyView().setVisibility(View.GONE);
        mAdapter.setEnableLoadMore(true);
        // Load-more requests are dropped while isNeedUp is false, which getData sets after an
        // empty page. A failed page changes neither flag nor page, so the next load-more retries
        // that same page.
        mAdapter.setOnLoadMoreListener(() -> {
            if (isNeedUp) {
                getData();
            }
        }, rv);
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            int id = view1.getId();

            if (id == R.id.view_bg) {
                Bundle bundle = new Bundle();
                // position indexes the adapter's current data list, so the id and trade number
                // both come from the tapped row's order.
                bundle.putInt("key_extra_1", mAdapter.getData().get(position).getId());
                JumpUtils.jumpActivityPlatform(mContext, OrderDetailActivity2.class, bundle, platform_id);
            } else if (id == R.id.tv_bian_hao) {
                ClipUtil.copy(mContext, mAdapter.getData().get(position).getTrade_no());
                ToastUtils.showToast(mContext, "复制成功");
            }
        });
    }

    private void initData() {
        // Both values must be reset before the first request: page is sent as the page number, and
        // isNeedUp gates load-more.
        page = 1;
        isNeedUp = true;
        getData();
    }

    private void getData() {
        // Sends page as the page number with a page size of 10. The subscription is added to
        // compositeDisposable in onSubscribe.
        AppClient.getInstance().getHttpService().orderLists(platform_id, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderListsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntry<OrderListsBean> baseEntry) {
                        // A page counts as data only if the data object and its list exist and the
                        // list has at least one entry. For example, page 1 returning 10 rows
                        // appends them, moves page to 2 and keeps loading enabled.
                        if (baseEntry.getData() != null && baseEntry.getData().getLists() != null && baseEntry.getData().getLists().size() != 0) {
                            mAdapter.addData(baseEntry.getData().getLists());
                            page++;
                            isNeedUp = true;

                            mAdapter.loadMoreComplete();

                            mAdapter.getEmptyView().setVisibility(View.GONE);
                        } else {
                            // An empty reply on page 1 clears the list and shows the empty view.
                            // On a later page, the rows already shown are kept and only load-more
                            // is ended.
                            if (page == 1) {
                                mAdapter.setNewData(null);

                                mAdapter.getEmptyView().setVisibility(View.VISIBLE);
                            }
                            isNeedUp = false;
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    protected void onErrorException(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);

                        // Errors follow the same first-page rule. Because loadMoreFail leaves page
                        // unchanged, the next load-more asks for the same page again.
                        if (page == 1) {
                            mAdapter.setNewData(null);

                            mAdapter.getEmptyView().setVisibility(View.VISIBLE);
                        }

                        mAdapter.loadMoreFail();
                    }
                });
    }

    private void onClick(View v) {
        int id = v.getId();

        // Only tv_back is wired to this handler, and it closes the screen with finish rather than
        // onBackPressed.
        if (id == R.id.tv_back) {
            finish();
        }
    }

    private void bindView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        ivRight = view.findViewById(R.id.iv_right);
        rv = view.findViewById(R.id.rv);

        view.findViewById(R.id.tv_back).setOnClickListener(this::onClick);
    }

}
