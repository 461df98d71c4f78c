/*
 * Contract for creating a payment order from goods, quantity, pay type, group, coupon, address and
 * contact details, with the server reply delivered as a Flowable.
 */
package com.ralrovio.data.source.Pay;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.pay.PayBean;

import io.reactivex.Flowable;

public interface PayDataSource {
    Flowable<MsgBean<PayBean>> ordersGenerate(int orderType, int goodsId, int count, int payType, int groupId, int couponsId, String couponCode, int addressId, String telephone, String remart, String groupNo);
}
