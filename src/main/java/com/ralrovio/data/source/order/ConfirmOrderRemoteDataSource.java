/*
 * Implements order confirmation by passing every argument unchanged to the HTTP service and
 * returning its stream as is. One instance is created lazily, and the private constructor fetches
 * the service from AppClient once.
 */
package com.ralrovio.data.source.order;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.course.OrdersConfirmationBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

import io.reactivex.Flowable;

public class ConfirmOrderRemoteDataSource implements ConfirmOrderDataSource {

    private final HttpService httpService;

    private static ConfirmOrderRemoteDataSource instance = null;

    /**
     * The second null test inside the lock stops two racing threads from each constructing an
     * instance.
     */
    public static ConfirmOrderRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (ConfirmOrderRemoteDataSource.class) {
                if (instance == null) {
                    instance = new ConfirmOrderRemoteDataSource();
                }
            }
        }
        return instance;
    }

    private ConfirmOrderRemoteDataSource() {
        this.httpService = AppClient.getInstance().getHttpService();
    }

    @Override
    public Flowable<MsgBean<OrdersConfirmationBean>> ordersConfirmation(int address_id, int coupon_id, String user_id, String token) {
        return httpService.ordersConfirmation(address_id, coupon_id, user_id, token);
    }
}
