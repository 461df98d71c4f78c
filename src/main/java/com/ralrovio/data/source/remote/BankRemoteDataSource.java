/*
 * Sends the app-version query to the shared HttpService through a single lazily created instance,
 * passing the API key unchanged and returning the service's Flowable as is.
 */
package com.ralrovio.data.source.remote;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.VersionBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;
import com.ralrovio.data.source.BankDataSource;

import io.reactivex.Flowable;

public class BankRemoteDataSource implements BankDataSource {

    private volatile static BankRemoteDataSource instance = null;

    private final HttpService httpService;

    private BankRemoteDataSource() {
        // The HttpService is fetched once at construction and reused for every call on this
        // instance.
        this.httpService = AppClient.getInstance().getHttpService();
    }

    /**
     * Double-checked locking: the outer check avoids locking once created, and the inner check
     * prevents a second construction when two threads race.
     */
    public static BankRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (BankRemoteDataSource.class) {
                if (instance == null) {
                    instance = new BankRemoteDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Flowable<MsgBean<VersionBean>> version(String apikey) {
        return httpService.version(apikey);
    }
}
