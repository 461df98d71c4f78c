/*
 * Shows the unused-coupon list for the hosting MyCouponActivity, read-only and with
 * pull-to-refresh off. After the view stub inflates it binds rv and srl and creates a presenter.
 * It then builds the adapter with the activity and its j_dataType and j_examType, and asks for
 * unused coupons, which arrive in showUnusedCoupon.
 */
package com.ralrovio.business.mine.coupon.unused;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.business.mine.coupon.MyCouponActivity;
import com.ralrovio.business.mine.coupon.MyCouponPresenter;
import com.ralrovio.business.mine.coupon.MyCouponPresenterImpl;
import com.ralrovio.business.mine.coupon.MyCouponView;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.coupon.Coupon;
import com.ralrovio.refresh_layout.SmartRefreshLayout;

import java.util.List;

public class UnusedCouponFragment extends BaseViewStubFragment implements MyCouponView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    MyCouponPresenter mPresenter;
    UnusedCouponAdapter unusedCouponAdapter;
    private MyCouponActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MyCouponActivity or the cast throws; the adapter later uses it to
        // finish the activity.
        mActivity = (MyCouponActivity) context;
    }

    public static UnusedCouponFragment getInstance(){
        return new UnusedCouponFragment();
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.fragment_subject;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(@Nullable View v, @Nullable Bundle savedInstanceState) {
        // Same order as the expired list: bind, presenter, view setup that copies the type values,
        // then the request.
        ButterKnife.bind(this, v);
        initPresenter();
        initView();
        initData();
    }

    private void initData() {
        // Dismissed in showUnusedCoupon when the result arrives.
        showProgressHud();
        if (mPresenter != null) {
            mPresenter.unusedCoupon(j_dataType,j_examType);
        }
    }

    private void initView() {
        j_dataType = mActivity.j_dataType;
        j_examType = mActivity.j_examType;

        unusedCouponAdapter=new UnusedCouponAdapter(getContext(),mActivity,j_dataType,j_examType);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(unusedCouponAdapter);
        srl.setEnableRefresh(false);
    }

    private void initPresenter() {
        mPresenter = new MyCouponPresenterImpl<>(
                Injection.provideSchedulerProvider(),
                Injection.provideMyCouponRepositoty());
        mPresenter.onAttach(this);

    }

    @Override
    public void showUnusedCoupon(List<Coupon> unusedCoupons) {
        dismissProgressHud();
        srl.finishRefresh();
        // The list reaches the adapter exactly as received, even when null; the empty view is
        // shown for null or empty.
        unusedCouponAdapter.refresh(unusedCoupons);
        if (unusedCoupons==null||unusedCoupons.size()==0){
            showEmpty();
        }else {
            dismissEmpty();
        }
    }

    /**
     * Left empty because this fragment requests only unused coupons, so the other callbacks have
     * nothing to do.
     */
    @Override
    public void showExpiredCoupon(List<Coupon> unusedCoupon) {

    }

    @Override
    public void showDeleteCoupon(MsgBean msgBean) {

    }


}
