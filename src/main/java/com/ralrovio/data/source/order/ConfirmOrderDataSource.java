/*
 * Declares the order-confirmation call: address and coupon ids plus user credentials go in, and a
 * stream of the wrapped result comes out.
 */
package com.ralrovio.data.source.order;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.course.OrdersConfirmationBean;

import io.reactivex.Flowable;

public interface ConfirmOrderDataSource {
    Flowable<MsgBean<OrdersConfirmationBean>> ordersConfirmation(int address_id, int coupon_id,
                                                                 String user_id, String token);
}
