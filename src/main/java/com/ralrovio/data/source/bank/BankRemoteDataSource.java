/*
 * Requests version information for a platform through the shared HttpService, using one lazily
 * created, lock-guarded instance.
 */
package com.ralrovio.data.source.bank;

import android.annotation.SuppressLint;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.VersionBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

import io.reactivex.Flowable;

public class BankRemoteDataSource implements BankDataSource{
    @SuppressLint("StaticFieldLeak")
    private volatile static BankRemoteDataSource instance = null;

    private final HttpService httpService ;

    /**
     * The inner null check inside the lock keeps concurrent first callers from building two
     * instances, and volatile makes the finished object visible to threads that skip the lock.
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

    private BankRemoteDataSource() {
        AppClient appClient = AppClient.getInstance();
        httpService = appClient.getHttpService();
    }

    @Override
    public Flowable<MsgBean<VersionBean>> version(String platform) {
        // The platform string is passed through as given.
        return httpService.version(platform);
    }
}
