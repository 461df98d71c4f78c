/*
 * Callbacks the address form receives when an add, update or delete request succeeds.
 */
package com.ralrovio.business.address.add;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.MsgBean;

public interface AddAddressView extends BaseView {

    void showOrdersAddAddress(MsgBean msgBean);

    void showOrdersSaveAddress(MsgBean msgBean);

    void showOrdersDelAddress(MsgBean msgBean);
}
