/*
 * Implements the order detail calls by forwarding them to the HttpService that the constructor
 * takes from the AppClient singleton. No URL is built here, and each argument goes to the service
 * as given. getInstance lazily creates one shared instance with double-checked locking.
 */
package com.ralrovio.data.source.mine.order;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.order.CourseOrderDetailBean;
import com.ralrovio.data.bean.order.OrderDetailBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

import io.reactivex.Flowable;

public class OrderDetailRemoteDataSource implements OrderDetailDataSource {


    private final HttpService httpService;
    /**
     * volatile ensures the unlocked null check in getInstance never returns an object whose
     * httpService is not yet visible.
     */
    private static volatile OrderDetailRemoteDataSource instance;

    public OrderDetailRemoteDataSource(){
        httpService = AppClient.getInstance().getHttpService();
    }

    public static OrderDetailRemoteDataSource getInstance(){
        if (instance == null){
            synchronized (OrderDetailRemoteDataSource.class) {
                if (instance == null){
                    instance = new OrderDetailRemoteDataSource();
                }
            }
        }
        return instance;
    }


    @Override
    public Flowable<MsgBean<OrderDetailBean>> orderDetail(int oid, String token, String sign) {
        return httpService.orderDetail(oid,token,sign);
    }

    @Override
    public Flowable<MsgBean<CourseOrderDetailBean>> courseDetail(int oid,int uid, String token, String sign) {
        return httpService.courseDetail(oid,uid,token,sign);
    }

    @Override
    public Flowable<MsgBean> backMoney(int oid, String token, String sign) {
        return httpService.requestBack(oid,token,sign);
    }
}
