/*
 * Implements the order calls by forwarding each one to the HttpService that the constructor takes
 * from the AppClient singleton. The welfare order list and deletion pass a full URL to the
 * service, while the course order and request-back calls pass only their arguments. getInstance
 * lazily creates one shared instance.
 */
package com.ralrovio.data.source.mine.order;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.order.AllCourseOrderRTBean;
import com.ralrovio.data.bean.order.AllWelfareOrderBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

import io.reactivex.Flowable;

public class MyOrderRemoteDataSource implements MyOrderDataSource {


    private final HttpService httpService;
    /**
     * volatile means a thread that finds a non-null value in the unlocked check also sees the
     * httpService that the constructor set.
     */
    private static volatile MyOrderRemoteDataSource instance;

    public MyOrderRemoteDataSource() {
        httpService = AppClient.getInstance().getHttpService();
    }

    public static MyOrderRemoteDataSource getInstance(){
        if (instance == null){
            synchronized (MyOrderRemoteDataSource.class) {
                if (instance == null){
                    instance = new MyOrderRemoteDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Flowable<MsgBean<AllWelfareOrderBean>> welfareOrder(int uid, String token, String sign) {
        return httpService.welfareOrder("https://www.studyapp.example/group/orderList",uid,token,sign);
    }

    @Override
    public Flowable<MsgBean<AllCourseOrderRTBean>> courseOrder(int uid, String token, String sign) {
        return httpService.courseOrder(uid,token,sign);
    }

    @Override
    public Flowable<MsgBean> requestBack(int uid, String token, String sign) {
        return httpService.requestBack(uid,token,sign);

    }

    @Override
    public Flowable<MsgBean> deleteOrder(int id,String token, String sign) {
        // The id becomes the last path segment, so id 42 ends the URL in deleteOrder/42. The token
        // and sign go to the service as separate arguments.
        String url = "https://www.studyapp.example/group/deleteOrder/" + id;
        return httpService.deleteOrder(url,token,sign);
    }
}
