/*
 * Singleton that turns a process_id into a request URL and passes it, with invite_uid and ticket,
 * to HttpService. One method builds a red-envelope request and the other a group-order share
 * request.
 */
package com.ralrovio.data.source.Pay;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

import io.reactivex.Flowable;

/**
 * 网络数据
 */

public class PaySuccessRemoteDataSource implements PaySuccessDataSource {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile PaySuccessRemoteDataSource instance;

    private final HttpService httpService = AppClient.getInstance().getHttpService();

    public static PaySuccessRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (PaySuccessRemoteDataSource.class) {
                if (instance == null) {
                    instance = new PaySuccessRemoteDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Flowable<MsgBean> redEnvelopes(String process_id, String invite_uid, String ticket) {
        // process_id is appended unencoded as the last path segment, so 42 ends the path with /42,
        // and a null ends it with /null.
        String url = "https://www.quizsite.example/discount/red_envelopes/" + process_id;

        return httpService.redEnvelopes(url, invite_uid, ticket);
    }

    @Override
    public Flowable<MsgBean> shareGroupOrder(String process_id, String invite_uid, String ticket) {
        // Built the same way as the red-envelope URL, then sent through groupOrderShare.
        String url = "https://www.quizsite.example/group/share/" + process_id;
        return httpService.groupOrderShare(url, invite_uid, ticket);
    }

}
