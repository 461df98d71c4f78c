/*
 * View contract for the confirmation screen: receives the loaded order-confirmation data to
 * display.
 */
package com.ralrovio.business.order.sure;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.course.OrdersConfirmationBean;

public interface ConfirmOrderView extends BaseView {

  void showOrdersConfirmation(OrdersConfirmationBean data);
}
