/*
 * Declares one argument-free call that fetches the address list wrapped in MsgBean.
 */
package com.ralrovio.data.source.address;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.course.AddressItemBean;

import io.reactivex.Flowable;

import java.util.List;

public interface AddressListDataSource {
    Flowable<MsgBean<List<AddressItemBean>>> ordersAddressList();
}
