/*
 * Loads an exam introduction over HTTP and hands it to the attached ExamDetailView. The request
 * runs on an io thread, and results are observed on the Android main thread. Success passes the
 * response's data to showIntroduction. Failure shows a toast and dismisses both progress
 * indicators. The subscription joins the base class's composite disposable so it can be disposed
 * with the presenter.
 */
package com.ralrovio.business.exam.detail;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.IntroductionBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ExamDetailPresenterImpl<V extends ExamDetailView> extends BasePresenterImp<V> implements ExamDetailPresenter<V> {
    private final BaseSchedulerProvider mSchedulerProvider;

    public ExamDetailPresenterImpl(BaseSchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.mSchedulerProvider = schedulerProvider;
    }

    @Override
    public void introduction(String is_training, String category_id, String dataType, String examType) {
        // The service takes category_id before is_training, the reverse of this method's parameter
        // order.
        Disposable subscribe = AppClient.getInstance().getHttpService().introduction(category_id, is_training, dataType,examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<IntroductionBean>>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    public void onNext(MsgBean<IntroductionBean> introductionBeanMsgBean) {
                        // Only the data part of the response envelope reaches the view.
                        getView().showIntroduction(introductionBeanMsgBean.getData());
                    }
                });
        getCompositeDisposable().add(subscribe);
    }
}
