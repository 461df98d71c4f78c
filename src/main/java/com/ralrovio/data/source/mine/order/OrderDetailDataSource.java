/*
 * Declares the calls for a single order: its detail, a course order's detail that also takes the
 * user id, and backMoney. Each answers with a Flowable of MsgBean.
 */
package com.ralrovio.data.source.mine.order;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.order.CourseOrderDetailBean;
import com.ralrovio.data.bean.order.OrderDetailBean;

import io.reactivex.Flowable;

public interface OrderDetailDataSource {


    Flowable<MsgBean<OrderDetailBean>> orderDetail(int oid, String token, String sign);


    Flowable<MsgBean<CourseOrderDetailBean>> courseDetail(int oid,int uid, String token, String sign);


    Flowable<MsgBean> backMoney(int oid, String token, String sign);


}
