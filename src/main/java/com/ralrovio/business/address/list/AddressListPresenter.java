/*
 * Contract for a presenter that loads the order address list for its view.
 */
package com.ralrovio.business.address.list;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

public interface AddressListPresenter<V extends BaseView> extends BasePresenter<V> {
    void getOrdersAddressList();
}
