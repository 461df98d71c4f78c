/*
 * Sends address add, save and delete requests to fixed endpoint URLs through the HttpService
 * obtained from AppClient. One lazily created instance is shared, and each method only builds a
 * URL and returns HttpService's Flowable unchanged.
 */
package com.ralrovio.data.source.address;

import android.annotation.SuppressLint;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

import io.reactivex.Flowable;

public class AddAddressRemoteDataSource implements AddAddressDataSource{
    @SuppressLint("StaticFieldLeak")
    private volatile static AddAddressRemoteDataSource instance;
    private final HttpService httpService;

    private AddAddressRemoteDataSource() {
        AppClient appClient = AppClient.getInstance();
        httpService = appClient.getHttpService();
    }

    /**
     * Double-checked locking: the outer check avoids the lock once built, and the inner one stops
     * two threads that both passed the first check from each creating an instance.
     */
    public static AddAddressRemoteDataSource getInstance() {
        if (instance == null)
            synchronized (AddAddressRemoteDataSource.class){
                if (instance == null)
                    instance = new AddAddressRemoteDataSource();
            }
        return instance;
    }

    @Override
    public Flowable<MsgBean> ordersAddAddress(String name, String telephone, int provinceId, int cityId, int areaId, String detailAddr,int isDefault) {
        String fullUrl = "https://www.quizapp.example/orders/addAddress";
        return httpService.ordersAddAddress(fullUrl, name, telephone, provinceId, cityId, areaId, detailAddr, isDefault);
    }

    @Override
    public Flowable<MsgBean> ordersSaveAddress( String name,String id, String telephone, int province_id, int city_id, int area_id, String detail_addr, int is_default) {
        // The id travels only in the URL path, so id 42 ends the URL with saveAddress/42; a null
        // id is appended as the text null.
        String fullUrl = "https://www.quizapp.example/orders/saveAddress/" + id;
        return httpService.ordersSaveAddress(fullUrl, name, telephone, province_id,city_id,area_id, detail_addr,is_default);
    }

    @Override
    public Flowable<MsgBean> ordersDelAddress(String id) {
        // Uses the same path-id scheme as save, and the request carries no other fields.
        String fullUrl = "https://www.quizapp.example/orders/delAddress/" + id;
        return httpService.ordersDelAddress(fullUrl);
    }
}
