/*
 * Singleton that passes coupon listing and deletion calls, with their token and user id, straight
 * to the source given when it was first created. It stores only that final delegate, so its
 * results and errors are exactly the delegate's.
 */
package com.ralrovio.data.source.coupon;

import android.annotation.SuppressLint;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.coupon.Coupon;

import io.reactivex.Flowable;

import java.util.List;

public class MyCouponRepository implements MyCouponDataSource {
    @SuppressLint("StaticFieldLeak")
    private static volatile MyCouponRepository instance = null;

    private final MyCouponDataSource remote;

    private MyCouponRepository(MyCouponDataSource remote) {
        this.remote = remote;
    }

    /**
     * Later calls return the existing repository and drop their remote argument.
     */
    public static MyCouponRepository getInstance(MyCouponDataSource remote) {
        if (instance == null) {
            synchronized (MyCouponRepository.class) {
                if (instance == null) {
                    instance = new MyCouponRepository(remote);
                }
            }
        }
        return instance;
    }
    @Override
    public Flowable<MsgBean<List<Coupon>>> unusedCoupon(String token, String userId) {
        return remote.unusedCoupon(token, userId);
    }

    @Override
    public Flowable<MsgBean<List<Coupon>>> expiredCoupon(String token, String userId) {
        return remote.expiredCoupon(token, userId);
    }

    @Override
    public Flowable<MsgBean> deleteCoupon(List<Coupon> couponIds, String token, String userId) {
        // The whole Coupon list is forwarded, and any extraction of ids is left to the delegate.
        return remote.deleteCoupon(couponIds, token, userId);
    }
}
