/*
 * Loads a practice report from ReportRepository on the io scheduler and hands each outcome to a
 * ReportView method on the ui scheduler. A loaded report goes to showPresentations, and a plain
 * failure goes to a toast plus hiding the progress bar and HUD. Login and connection errors each
 * go to their own view callback. The subscription is added to the base presenter's composite
 * disposable.
 */
package com.ralrovio.business.report.normal;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.ReportBean;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.data.source.report.ReportRepository;

import io.reactivex.disposables.Disposable;

public class ReportPresenterImpl<V extends ReportView> extends BasePresenterImp<V> implements ReportPresenter<V> {
    private final BaseSchedulerProvider mSchedulerProvider;
    ReportRepository mRepository;

    public ReportPresenterImpl(BaseSchedulerProvider schedulerProvider,ReportRepository repository) {
        super(schedulerProvider);
        this.mSchedulerProvider=schedulerProvider;
        this.mRepository=repository;
    }

    @Override
    public void getPresentations(String practice_record_id, String dataType,String examType) {
        // Both schedulers come from the injected provider rather than fixed RxJava schedulers.
        Disposable disposable = mRepository.getPresentations(practice_record_id,dataType,examType)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean<ReportBean>>() {
                    @Override
                    public void onNext(MsgBean<ReportBean> bean) {
                        getView().showPresentations(bean.getData());
                    }
                    @Override
                    protected void onFail(NetErrorException e) {
                        // Only this branch hides the progress bar and HUD; onNext does not touch
                        // them.
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    protected void onLogin(NetErrorException e) {
                        // A login error ends the view through onFinish and does not show a toast.
                        getView().onFinish();
                    }

                    @Override
                    protected void onConnectError(NetErrorException e) {
                        getView().onConnectError();
                    }
                });
        // Adding the subscription here lets the base presenter dispose of it together with its
        // other subscriptions.
        getCompositeDisposable().add(disposable);
    }
}
