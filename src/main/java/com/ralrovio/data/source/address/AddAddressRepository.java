/*
 * Forwards every address add, save and delete call unchanged to the data source given on first
 * use, as a process-wide singleton. It keeps no cache or state beyond that delegate, so callers
 * get exactly the Flowable the delegate returns.
 */
package com.ralrovio.data.source.address;

import android.annotation.SuppressLint;

import com.ralrovio.data.bean.MsgBean;

import io.reactivex.Flowable;

public class AddAddressRepository implements AddAddressDataSource {
    @SuppressLint("StaticFieldLeak")
    private static volatile AddAddressRepository instance = null;

    /**
     * Assigned only in the constructor, and it is the class's only collaborator.
     */
    private AddAddressDataSource remote;

    private AddAddressRepository(AddAddressDataSource remote){
        this.remote = remote;
    }

    /**
     * Only the first call's argument is used; later calls return the existing instance and ignore
     * remote, so the delegate cannot be swapped after creation.
     */
    public static AddAddressRepository getInstance(AddAddressDataSource remote) {
        if (instance == null)
            synchronized (AddAddressRepository.class){
                if (instance == null)
                    instance = new AddAddressRepository(remote);
            }
        return instance;
    }

    @Override
    public Flowable<MsgBean> ordersAddAddress(String name, String telephone, int province_id, int city_id, int area_id, String detail_addr,int is_default) {
        return this.remote.ordersAddAddress(name, telephone, province_id, city_id, area_id, detail_addr,is_default);
    }

    @Override
    public Flowable<MsgBean> ordersSaveAddress( String name,String id, String telephone, int province_id, int city_id, int area_id, String detail_addr, int is_default) {
        // Passes the arguments in interface order, with id second.
        return this.remote.ordersSaveAddress(name,id, telephone, province_id,city_id,area_id, detail_addr,is_default);
    }

    @Override
    public Flowable<MsgBean> ordersDelAddress(String id) {
        return this.remote.ordersDelAddress(id);
    }
}
