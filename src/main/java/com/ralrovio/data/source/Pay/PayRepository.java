/*
 * Singleton facade over a PayDataSource that forwards order generation to the source it was built
 * with, adding no caching or transformation.
 */
package com.ralrovio.data.source.Pay;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.pay.PayBean;

import io.reactivex.Flowable;

public class PayRepository implements PayDataSource {
    private static volatile PayRepository instance;

    private final PayDataSource remote;

    public PayRepository(PayDataSource remote) {
        this.remote = remote;
    }

    /**
     * The argument is used only on the first call; later calls return the existing instance and
     * ignore whatever source they pass in.
     */
    public static PayRepository getInstance(PayDataSource dataSource) {
        if (instance == null) {
            synchronized (PayRepository.class) {
                if (instance == null) {
                    instance = new PayRepository(dataSource);
                }
            }
        }
        return instance;
    }

    @Override
    public Flowable<MsgBean<PayBean>> ordersGenerate(int orderType, int goodsId, int count, int payType, int groupId, int couponsId, String couponCode, int addressId, String telephone, String remart, String groupNo) {
        return remote.ordersGenerate(orderType,goodsId,count,payType,groupId,couponsId,couponCode,addressId,telephone,remart,groupNo);
    }
}
