/*
 * Fetches the address list straight from the HttpService obtained from AppClient. No URL or
 * parameters are supplied here, and one lazily created instance is shared.
 */
package com.ralrovio.data.source.address;

import android.annotation.SuppressLint;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.course.AddressItemBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

import io.reactivex.Flowable;

import java.util.List;

public class AddressListRemoteDataSource implements AddressListDataSource{
    @SuppressLint("StaticFieldLeak")
    private volatile static AddressListRemoteDataSource instance;

    private final HttpService httpService;

    /**
     * This constructor is public, unlike those of the other remote sources, so constructing
     * directly yields objects separate from the one getInstance shares.
     */
    public AddressListRemoteDataSource() {
        AppClient appClient = AppClient.getInstance();
        httpService = appClient.getHttpService();
    }

    public static AddressListRemoteDataSource getInstance() {
        if (instance == null)
            synchronized (AddressListRemoteDataSource.class) {
                if (instance == null)
                    instance = new AddressListRemoteDataSource();
            }
        return instance;
    }
    @Override
    public Flowable<MsgBean<List<AddressItemBean>>> ordersAddressList() {
        // Returns HttpService's Flowable unchanged, so any error flows to the subscriber.
        return httpService.ordersAddressList();
    }

}
