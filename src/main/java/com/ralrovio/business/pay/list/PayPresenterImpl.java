/*
 * Requests a live-broadcast payment order over HTTP and hands the result to the attached PayView.
 * The request runs on an io thread and is observed on the main thread. Success goes to
 * showLiveGenerate along with the original payment method; failure shows a toast and hides the
 * progress indicators.
 */
package com.ralrovio.business.pay.list;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.pay.PayBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.data.source.Pay.PayRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PayPresenterImpl<V extends PayView> extends BasePresenterImp<V> implements PayPresenter<V> {

    BaseSchedulerProvider mSchedulerProvider;

    PayRepository mRepository;

    protected PayPresenterImpl(BaseSchedulerProvider schedulerProvider
            , PayRepository repository) {
        super(schedulerProvider);
        this.mSchedulerProvider = schedulerProvider;
        this.mRepository = repository;
    }

    @Override
    public void live_broadcast_generate(final int type, final int payment_method, int commodity_id, int platform_id) {
        // The service receives platform_id first, then type, payment_method and commodity_id, an
        // order different from this method's parameter list.
        Disposable disposable = AppClient.getInstance().getHttpService()
                .live_broadcast_generate(platform_id, type, payment_method, commodity_id)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<PayBean>>() {

                    @Override
                    public void onNext(MsgBean<PayBean> bean) {
                        // payment_method is echoed back so the view knows which channel to launch.
                        getView().showLiveGenerate(bean, payment_method);
                        getView().dismissProgressHud();
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        // Both progress indicators are hidden so the view is not left showing a
                        // spinner after a failure.
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }
                });
        // Adds the subscription to the base presenter's composite so it can be disposed along with
        // the presenter.
        getCompositeDisposable().add(disposable);
    }

}
