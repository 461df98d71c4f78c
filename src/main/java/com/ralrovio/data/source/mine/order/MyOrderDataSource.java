/*
 * Declares the current user's order calls: the welfare and course order lists, a request-back call
 * and order deletion. Each takes a token and a sign and answers with a Flowable of MsgBean.
 */
package com.ralrovio.data.source.mine.order;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.order.AllCourseOrderRTBean;
import com.ralrovio.data.bean.order.AllWelfareOrderBean;

import io.reactivex.Flowable;

public interface MyOrderDataSource {


    Flowable<MsgBean<AllWelfareOrderBean>> welfareOrder(int uid, String token, String sign);

    Flowable<MsgBean<AllCourseOrderRTBean>> courseOrder(int uid, String token, String sign);


    Flowable<MsgBean> requestBack(int uid, String token, String sign);

    Flowable<MsgBean> deleteOrder(int id,String token, String sign);


}
