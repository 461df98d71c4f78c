/*
 * Presenter contract for order-detail screens: three requests, each taking an int, an id string
 * and a token, with courseDetail adding a course id first.
 */
package com.ralrovio.business.mine.order.detail;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

public interface OrderDetailPresenter<V extends BaseView> extends BasePresenter<V>{

    void orderDetail(int type, String id, String token);

    void courseDetail(int courseId, int type, String id, String token);

    void backMoney(int type, String id, String token);

}
