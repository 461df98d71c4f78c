/*
 * Callback through which the presenter hands the fetched address list to the screen.
 */
package com.ralrovio.business.address.list;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.course.AddressItemBean;

import java.util.List;

public interface AddressListView extends BaseView {

    void showOrdersAddressList(List<AddressItemBean> addressItemBeanList);
}
