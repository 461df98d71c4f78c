/*
 * Contract for the post-payment red-envelope and group-order sharing calls, each keyed by order
 * number, mobile and amount.
 */
package com.ralrovio.data.source.Pay;

import com.ralrovio.data.bean.MsgBean;

import io.reactivex.Flowable;

public interface PaySuccessDataSource {
    Flowable<MsgBean> redEnvelopes(String orderNo,String mobile, String money);
    Flowable<MsgBean> shareGroupOrder(String orderNo,String mobile,String money);
}
