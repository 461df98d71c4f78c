/*
 * Reaches the coupon endpoints through the HttpService taken from AppClient when the instance is
 * built. The unused and expired lists both go through HttpService.userCoupon and differ only in
 * the last path segment, 0 or 1, of a fixed address. deleteCoupon turns the given coupons into a
 * JSON array of their ids and sends it as one string, together with the user id and cid.
 */
package com.ralrovio.data.source.mine.coupon;

import com.google.gson.JsonArray;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.coupon.Coupon;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;
import com.ralrovio.data.source.coupon.MyCouponDataSource;

import io.reactivex.Flowable;

import java.util.List;

public class MyCouponRemoteDataSource implements MyCouponDataSource
{
    private static volatile MyCouponRemoteDataSource instance;
    private final HttpService httpService;
    public static MyCouponRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (MyCouponRemoteDataSource.class) {
                if (instance == null) {
                    instance = new MyCouponRemoteDataSource();
                }
            }
        }
        return instance;
    }

    public MyCouponRemoteDataSource() {
        httpService = AppClient.getInstance().getHttpService();
    }

    @Override
    public Flowable<MsgBean<List<Coupon>>>
    unusedCoupon(String user_id, String cid) {
        String url = "https://www.exambank.example/discount/myCard/0";
        return httpService.userCoupon(url, user_id, cid);
    }

    @Override
    public Flowable<MsgBean<List<Coupon>>>
    expiredCoupon(String user_id, String cid) {
        // The same request as unusedCoupon except that the final path segment is 1 instead of 0.
        String url = "https://www.exambank.example/discount/myCard/1";
        return httpService.userCoupon(url, user_id, cid);
    }

    @Override
    public Flowable<MsgBean> deleteCoupon(List<Coupon> coupons, String uid, String cid) {
        // Ids are added in list order, so two coupons give a two-element array; an empty list
        // sends an empty array, and a null list throws NullPointerException in the loop.
        JsonArray array = new JsonArray();
        for (Coupon coupon : coupons) {
            array.add(coupon.getId());
        }
        String url = "https://www.exambank.example/discount/delDiscount";
        // The array is sent as its JSON text, not as a JsonArray object, so HttpService receives a
        // plain string.
        return httpService.deleteCoupon(url, array.toString(), uid, cid);
    }
}
