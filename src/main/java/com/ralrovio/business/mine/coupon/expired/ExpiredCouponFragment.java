/*
 * Shows the expired-coupon list for the hosting MyCouponActivity and lets the user select coupons
 * and delete them. After the view stub inflates, it binds views and creates a presenter. It then
 * builds the adapter using the activity's j_dataType and j_examType and requests the expired
 * coupons, which arrive through showExpiredCoupon. couponList holds the Coupon objects whose
 * checked flags drive edit mode, the select-all label and deletion. Both loading and deleting post
 * an ExpiredMessage on the default EventBus saying whether any expired coupons remain.
 */
package com.ralrovio.business.mine.coupon.expired;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.business.mine.coupon.MyCouponActivity;
import com.ralrovio.business.mine.coupon.MyCouponPresenter;
import com.ralrovio.business.mine.coupon.MyCouponPresenterImpl;
import com.ralrovio.business.mine.coupon.MyCouponView;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.coupon.Coupon;
import com.ralrovio.data.event.ExpiredMessage;
import com.ralrovio.refresh_layout.SmartRefreshLayout;
import com.ralrovio.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExpiredCouponFragment extends BaseViewStubFragment implements MyCouponView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_cancel_all)
    TextView tv_cancel_all;
    MyCouponPresenter mPresenter;
    ExpiredCouponAdapter expiredCouponAdapter;
    private MyCouponActivity mActivity;
    /**
     * Starts empty so setIsEdit, select-all and delete can loop over it before the first result
     * arrives; on load and delete it is replaced rather than changed in place.
     */
    private List<Coupon> couponList = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MyCouponActivity; any other activity makes this cast throw
        // ClassCastException. Its type fields are read later in initView.
        mActivity = (MyCouponActivity) context;
    }

    public static ExpiredCouponFragment getInstance() {
        return new ExpiredCouponFragment();
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.fragment_subject;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(@Nullable View v, @Nullable Bundle savedInstanceState) {
        // Order matters: views are bound before initView touches rv and srl, the presenter exists
        // before initData uses it, and initView copies the type values that initData sends.
        ButterKnife.bind(this, v);
        initPresenter();
        initView();
        initData();
    }

    private void initData() {
        // Dismissed again in showExpiredCoupon once the result arrives.
        showProgressHud();
        if (mPresenter != null) {
            mPresenter.expiredCoupon(j_dataType,j_examType);
        }
    }

    private void initView() {
        j_dataType=mActivity.j_dataType;
        j_examType=mActivity.j_examType;

        expiredCouponAdapter = new ExpiredCouponAdapter(getContext(),this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(expiredCouponAdapter);
        // Pull-to-refresh is off; this fragment requests data only from initData.
        srl.setEnableRefresh(false);
    }

    private void initPresenter() {
        mPresenter = new MyCouponPresenterImpl<>(
                Injection.provideSchedulerProvider(),
                Injection.provideMyCouponRepositoty());
        mPresenter.onAttach(this);

    }

    @Override
    public void showExpiredCoupon(List<Coupon> expiredCoupon) {
        // Posts true when at least one coupon came back, false for null or empty, before the list
        // is stored.
        if (expiredCoupon!=null&&expiredCoupon.size()>0) {
            EventBus.getDefault().post(new ExpiredMessage(true));
        }else {
            EventBus.getDefault().post(new ExpiredMessage(false));
        }
        dismissProgressHud();
        srl.finishRefresh();
        // Null becomes an empty list so later loops over couponList never meet null.
        couponList=expiredCoupon!=null?expiredCoupon:new ArrayList<>();
        expiredCouponAdapter.refresh(couponList);
        if (couponList.size()==0){
            showEmpty();
        }else {
            dismissEmpty();
        }
    }

    @Override
    public void showDeleteCoupon(MsgBean msgBean) {
        ToastUtils.showToast(getContext(),msgBean.getMessage());
    }

    @Override
    public void showUnusedCoupon(List<Coupon> unusedCoupon) {
    }

    /**
     * Entering edit mode checks every coupon and leaving it unchecks them all. The bottom bar
     * follows the mode, and onSelectedClicked sets the label from the new flags before the adapter
     * redraws.
     */
    public void setIsEdit(boolean isEdit){
        if (isEdit){
            ll_bottom.setVisibility(View.VISIBLE);
        }else {
            ll_bottom.setVisibility(View.GONE);
        }
        for (Coupon coupon : couponList) {
            coupon.setChecked(isEdit);
        }
        onSelectedClicked();
        expiredCouponAdapter.setEdit(isEdit);
        expiredCouponAdapter.refresh(couponList);
    }

    @OnClick(R.id.tv_cancel_all)
    public void tvCancelAllOnClick(View v) {
        // The label text doubles as the state. If it reads 取消全选, everything is checked, so this
        // click unchecks all and sets the label to 全选. Any other text checks all and sets it to
        // 取消全选. The label is set inside the loop, so on an empty list it stays unchanged.
        String cancelAll = tv_cancel_all.getText().toString();
        for (Coupon coupon : couponList) {
            if (cancelAll.equals("取消全选")) {
                coupon.setChecked(false);
                tv_cancel_all.setText("全选");
            } else {
                coupon.setChecked(true);
                tv_cancel_all.setText("取消全选");
            }
        }
        expiredCouponAdapter.refresh(couponList);

    }

    @OnClick(R.id.tv_delete)
    public void tvDeleteOnClick(View v) {
        // Example: three coupons with two checked send two to deleteCoupon and keep one, which
        // posts ExpiredMessage(true) and keeps the bottom bar shown.
        List<Coupon> checkedList=new ArrayList<>();
        List<Coupon> noCheckedList=new ArrayList<>();
        for (Coupon coupon : couponList) {
            if (!coupon.isChecked()){
                noCheckedList.add(coupon);

            }else {
                checkedList.add(coupon);
            }
        }
        if (mPresenter!=null){
            // The checked list is passed along with the same type values used for loading, even
            // when nothing is checked.
            mPresenter.deleteCoupon(checkedList,j_dataType,j_examType);
        }
        // The local list drops the checked coupons right after the request is issued;
        // showDeleteCoupon only shows a toast with the returned message and does not reload.
        couponList=noCheckedList;
        expiredCouponAdapter.refresh(noCheckedList);
        if (noCheckedList.size()>0){
            EventBus.getDefault().post(new ExpiredMessage(true));
            ll_bottom.setVisibility(View.VISIBLE);
        }else {
            EventBus.getDefault().post(new ExpiredMessage(false));
            ll_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * isChecked ends true when at least one coupon is unchecked, and the label then offers 全选;
     * otherwise it reads 取消全选. An empty list leaves it false, so the label reads 取消全选.
     */
    public void onSelectedClicked() {
        boolean isChecked=false;
        for (Coupon coupon : couponList) {
            if (!coupon.isChecked()){
               isChecked=true;
            }
        }
        if (isChecked){
            tv_cancel_all.setText("全选");
        }else {
            tv_cancel_all.setText("取消全选");
        }

    }
}
