/*
 * Declares Rx streams for adding, updating and deleting an address, each emitting the server's
 * MsgBean reply.
 */
package com.ralrovio.data.source.address;

import com.ralrovio.data.bean.MsgBean;

import io.reactivex.Flowable;

public interface AddAddressDataSource {
    Flowable<MsgBean> ordersAddAddress(String name, String telephone, int  provinceId, int cityId, int areaId, String detailAddr,int isDefault);

    /**
     * Unlike add, this takes the record id as its second argument, after name.
     */
    Flowable<MsgBean> ordersSaveAddress(String name,String id, String telephone, int province_id , int city_id ,int area_id, String detail_addr, int is_default);

    Flowable<MsgBean> ordersDelAddress(String id);
}
