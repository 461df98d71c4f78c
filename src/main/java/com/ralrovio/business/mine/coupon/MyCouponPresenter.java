package com.ralrovio.business.mine.coupon;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.coupon.Coupon;

import java.util.List;

public interface MyCouponPresenter<V extends BaseView> extends BasePresenter<V> {
    void unusedCoupon(String uid,String pubKey);
    void expiredCoupon(String uid,String pubKey);
    void deleteCoupon(List<Coupon> couponList, String uid, String pubKey);
}
