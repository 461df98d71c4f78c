/*
 * Serves the watch history calls from the HttpService of the AppClient singleton, taken once in
 * the constructor. Reading the history passes a fixed URL plus the token and sign to the service.
 * getInstance lazily creates one shared instance under double-checked locking.
 */
package com.ralrovio.data.source.mine.watchhistory;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.mine.UserAllHistory;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

import io.reactivex.Flowable;

public class WatchHistoryRemoteDataSource implements WatchHistoryDataSource {

    private final HttpService httpService;
    /**
     * volatile ensures the lock-free first check sees a fully constructed instance, not one whose
     * httpService is still unset.
     */
    private static volatile WatchHistoryRemoteDataSource instance;

    public WatchHistoryRemoteDataSource() {
        httpService = AppClient.getInstance().getHttpService();
    }

    public static WatchHistoryRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (WatchHistoryRemoteDataSource.class) {
                if (instance == null) {
                    instance = new WatchHistoryRemoteDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Flowable<MsgBean<UserAllHistory>> UserHistory(String token, String sign) {
        return httpService.UserHistory("https://www.studyapp.example/User/history",token,sign);
    }

    @Override
    public Flowable<MsgBean> UserDelHistory(String token, String sign, String id) {
        return null;

    }
}
