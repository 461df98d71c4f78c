/*
 * Presenter contract for order confirmation: adds one request for the confirmation data to the
 * base presenter.
 */
package com.ralrovio.business.order.sure;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

public interface ConfirmOrderPresenter<V extends BaseView> extends
        BasePresenter<V> {
    void getOrdersConfirmation(int canEditShippingAddress, int courseId, String productIdsString, String userId);
}
