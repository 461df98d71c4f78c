/*
 * Callbacks through which the order-detail presenter delivers each successful response: order
 * detail, course-order detail and the backMoney reply, alongside BaseView's inherited methods.
 */
package com.ralrovio.business.mine.order.detail;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.order.CourseOrderDetailBean;
import com.ralrovio.data.bean.order.OrderDetailBean;

public interface OrderDetailView extends BaseView {

    void showOrderDetail(MsgBean<OrderDetailBean> orderDetailBeanMsgBean);

    void showCourseOrderDetail(MsgBean<CourseOrderDetailBean> courseOrderDetailBeanMsgBean);

    void showBackMoney(MsgBean msgBean);
}
