/*
 * Declares streams that list unused and expired coupons and that delete a list of coupons, each
 * taking a token and user id.
 */
package com.ralrovio.data.source.coupon;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.coupon.Coupon;

import io.reactivex.Flowable;

import java.util.List;

public interface MyCouponDataSource {
    Flowable<MsgBean<List<Coupon>>> unusedCoupon(String token, String userId);

    Flowable<MsgBean<List<Coupon>>> expiredCoupon(String token, String userId);

    Flowable<MsgBean> deleteCoupon(List<Coupon> couponIds,String token, String userId);

}
