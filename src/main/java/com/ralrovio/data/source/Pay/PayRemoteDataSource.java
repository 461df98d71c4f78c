/*
 * Lazily created singleton that fulfils order generation by passing every argument unchanged to
 * the shared HttpService, together with a fixed order-generation URL.
 */
package com.ralrovio.data.source.Pay;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.pay.PayBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

import io.reactivex.Flowable;

public class PayRemoteDataSource implements PayDataSource {
    private static volatile PayRemoteDataSource instance;
    /**
     * Taken from the AppClient singleton at the moment this instance is constructed.
     */
    private final HttpService httpService = AppClient.getInstance().getHttpService();

    /**
     * Double-checked locking on the volatile field creates exactly one instance, even when the
     * first calls arrive from several threads at once.
     */
    public static PayRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (PayRemoteDataSource.class) {
                if (instance == null) {
                    instance = new PayRemoteDataSource();
                }
            }
        }
        return instance;
    }
    @Override
    public Flowable<MsgBean<PayBean>> ordersGenerate(int orderType, int goodsId, int count, int payType, int groupId,  int couponsId, String couponCode, int addressId, String telephone, String remart, String groupNo) {
        return httpService.ordersGenerate("https://app.example/orders/generate",orderType,goodsId,count,payType,groupId,couponsId,couponCode,addressId,telephone,remart,groupNo);
    }

}
