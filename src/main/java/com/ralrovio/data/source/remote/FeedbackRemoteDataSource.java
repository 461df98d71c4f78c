/*
 * Submits feedback by handing the API key to the shared HttpService through one lazily created
 * instance, returning an untyped MsgBean Flowable as the service produces it.
 */
package com.ralrovio.data.source.remote;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;
import com.ralrovio.data.source.FeedbackDataSource;

import io.reactivex.Flowable;

public class FeedbackRemoteDataSource implements FeedbackDataSource {

    private volatile static FeedbackRemoteDataSource instance = null;

    private final HttpService httpService;

    private FeedbackRemoteDataSource() {
        this.httpService = AppClient.getInstance().getHttpService();
    }

    /**
     * The outer check skips locking after creation, and the inner check under the class lock stops
     * a second construction when two threads race.
     */
    public static FeedbackRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (FeedbackRemoteDataSource.class) {
                if (instance == null) {
                    instance = new FeedbackRemoteDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Flowable<MsgBean> feedback(String apikey) {
        return httpService.feedback(apikey);
    }
}
