/*
 * Presenter that turns each OrderDetailPresenter call into one repository request, runs it on the
 * provider's IO scheduler and handles the result on its UI scheduler. All three methods route
 * results the same way. Success dismisses the progress bar and hands the MsgBean to the matching
 * view method. Failure shows a toast and dismisses both the progress bar and the HUD, a login
 * error calls onFinish, and a connection error calls onConnectError. Every subscription is added
 * to the base class's composite disposable.
 */
package com.ralrovio.business.mine.order.detail;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.order.CourseOrderDetailBean;
import com.ralrovio.data.bean.order.OrderDetailBean;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.data.source.mine.order.OrderDetailRepository;

import io.reactivex.disposables.Disposable;

public class OrderDetailPresenterImpl<V extends OrderDetailView> extends BasePresenterImp<V> implements
        OrderDetailPresenter<V>{

    OrderDetailRepository orderDetailRepository;
    /**
     * Same provider that is passed to super, kept here to pick the subscribe and observe
     * schedulers for each request.
     */
    BaseSchedulerProvider mSchedulerProvider;

    public OrderDetailPresenterImpl(BaseSchedulerProvider baseSchedulerProvider,
                                    OrderDetailRepository orderDetailRepository) {
        super(baseSchedulerProvider);
        this.orderDetailRepository = orderDetailRepository;
        this.mSchedulerProvider = baseSchedulerProvider;
    }

    @Override
    public void orderDetail(int order_id, String id, String token) {
        Disposable disposable = orderDetailRepository.orderDetail(order_id, id, token)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean<OrderDetailBean>>() {
                    @Override
                    public void onNext(MsgBean<OrderDetailBean> orderDetailBeanMsgBean) {
                        // Success dismisses only the progress bar; the HUD is dismissed only on
                        // failure.
                        getView().dismissProgressBar();
                        getView().showOrderDetail(orderDetailBeanMsgBean);
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        // A failure whose message equals this exact server-failure text is shown
                        // as an order-deleted message instead; any other message is shown as it
                        // is.
                        if (e.getMessage().equals("服务器请求失败")){
                            getView().showFailureToast("该订单已删除");
                        }else {
                            getView().showFailureToast(e.getMessage());
                        }
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }
                    @Override
                    protected void onLogin(NetErrorException e) {
                        getView().onFinish();
                    }

                    @Override
                    protected void onConnectError(NetErrorException e) {
                        getView().onConnectError();
                    }
                });
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void courseDetail(int course_id, int order_id, String id, String token) {
        // Argument order differs from the interface: course_id comes first, and the second int,
        // named type there, is passed as the order id.
        Disposable disposable = orderDetailRepository.courseDetail(course_id, order_id, id, token)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean<CourseOrderDetailBean>>() {
                    @Override
                    public void onNext(MsgBean<CourseOrderDetailBean> orderDetailBeanMsgBean) {
                        getView().dismissProgressBar();
                        getView().showCourseOrderDetail(orderDetailBeanMsgBean);
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        // Unlike orderDetail, every failure message is shown unchanged.
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }
                    @Override
                    protected void onLogin(NetErrorException e) {
                        getView().onFinish();
                    }

                    @Override
                    protected void onConnectError(NetErrorException e) {
                        getView().onConnectError();
                    }
                });
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void backMoney(int order_id, String user_id, String token) {
        Disposable disposable = orderDetailRepository.backMoney(order_id, user_id, token)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(MsgBean orderDetailBeanMsgBean) {
                        getView().dismissProgressBar();
                        getView().showBackMoney(orderDetailBeanMsgBean);
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }
                    @Override
                    protected void onLogin(NetErrorException e) {
                        getView().onFinish();
                    }

                    @Override
                    protected void onConnectError(NetErrorException e) {
                        getView().onConnectError();
                    }
                });
        getCompositeDisposable().add(disposable);
    }
}
