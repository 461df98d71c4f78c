/*
 * Declares the presenter operations that add, update or delete an address, with the region ids and
 * a 0/1 default flag.
 */
package com.ralrovio.business.address.add;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

public interface AddAddressPresenter<V extends BaseView> extends BasePresenter<V> {

    void ordersAddAddress(String receiver, String phone, int provinceId, int cityId, int region_id, String detailAddress, int isDefault);

    void ordersSaveAddress(String receiver, String id, String phone, int provinceId, int cityId, int region_id, String detailAddress, int isDefault);

    void ordersDelAddress(String id);
}
