package com.ralrovio.business.mine.coupon;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.coupon.Coupon;

import java.util.List;

public interface MyCouponView extends BaseView {
    void showUnusedCoupon(List<Coupon> couponList);
    void showExpiredCoupon(List<Coupon> couponExpiredList);
    void showDeleteCoupon(MsgBean success);
}
