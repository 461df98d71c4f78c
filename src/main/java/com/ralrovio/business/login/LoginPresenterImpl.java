/*
 * Runs the login screen's two network requests, sending a verification code and logging in, and
 * reports each outcome to the attached LoginView. Each request subscribes on the provider's io
 * scheduler and delivers results on its ui scheduler, so view methods are called on the UI thread.
 * Each resulting Disposable is added to the composite held by BasePresenterImp. A reply counts as
 * success only when its code is 200. Any other code is wrapped in a NetErrorException with code
 * 404 and passed to showCodeError.
 */
package com.ralrovio.business.login;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.TokenBean;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.data.source.login.LoginRepository;

import io.reactivex.disposables.Disposable;

public class LoginPresenterImpl<V extends LoginView> extends BasePresenterImp<V>
        implements LoginPresenter<V> {

    /**
     * Source of the getCode and userLogin streams. It is assigned once in the constructor.
     */
    LoginRepository mRepository;
    /**
     * A separate reference to the provider that is also given to the superclass, so the chains
     * below can reach io() and ui().
     */
    private final BaseSchedulerProvider mSchedulerProvider;

    public LoginPresenterImpl(LoginRepository mRepository, BaseSchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.mRepository = mRepository;
        mSchedulerProvider = schedulerProvider;
    }

    @Override
    public void getCode(String mobile, String type) {
        // Builds the code request. Subscription happens on the io scheduler and callbacks on the
        // ui scheduler.
        Disposable disposable = mRepository.getCode(mobile, type)
                //指定 subscribe() 发生在 IO 线程
                .subscribeOn(mSchedulerProvider.io())
                //指定 Subscriber 的回调发生在主线程
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(MsgBean bean) {
                        // The hud is dismissed before branching, so a 200 reply and an error-code
                        // reply both clear it.
                        getView().dismissProgressHud();
                        // A reply delivered through onNext can still carry a failure code. Only
                        // 200 shows the message as a sent code.
                        if (bean.getCode() == 200) {
                            getView().showCode(bean.getMessage());
                        } else {
                            getView().showCodeError(new NetErrorException(bean.getMessage(), 404));
                        }
                    }

                    @Override
                    protected void onLogin(NetErrorException exception) {

                    }

                    @Override
                    protected void onConnectError(NetErrorException exception) {

                    }

                    @Override
                    protected void onFail(NetErrorException exception) {
                        // The failure path also dismisses the progress bar, which onNext never
                        // touches.
                        getView().showCodeError(exception);
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }
                });
        // Keeping the subscription in the shared composite lets the base presenter dispose of it
        // together with the others.
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void userLogin(String loginData, String platform, String deviceId, String pushToken) {
        Disposable disposable = mRepository.userLogin(loginData, platform, deviceId, pushToken)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean<TokenBean>>() {
                    @Override
                    public void onNext(MsgBean<TokenBean> bean) {
                        getView().dismissProgressHud();
                        // On 200 the TokenBean payload goes to showLogin. Any other code takes the
                        // same showCodeError path as getCode.
                        if (bean.getCode() == 200) {
                            getView().showLogin(bean.getData());
                        } else {
                            getView().showCodeError(new NetErrorException(bean.getMessage(), 404));
                        }
                    }

                    @Override
                    protected void onLogin(NetErrorException exception) {

                    }

                    @Override
                    protected void onConnectError(NetErrorException exception) {

                    }

                    @Override
                    protected void onFail(NetErrorException exception) {
                        // Unlike getCode, a login failure shows only a toast with the exception
                        // message instead of calling showCodeError.
                        getView().showFailureToast(exception.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }
                });
        getCompositeDisposable().add(disposable);
    }
}
