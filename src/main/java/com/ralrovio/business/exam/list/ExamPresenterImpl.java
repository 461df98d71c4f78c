/*
 * Requests exam data and a "deblocking" action from the HTTP service and hands the results to the
 * attached ExamView. Each call is subscribed on the IO scheduler and observed on the Android main
 * thread, so view callbacks run on the UI thread. Each subscription is added to the base
 * presenter's composite disposable so it can be cancelled along with the presenter's other
 * requests. Success results go to a dedicated view method. Failures show an error, or hand it to
 * the view, and hide both progress indicators.
 */
package com.ralrovio.business.exam.list;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.ExamListBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ExamPresenterImpl<V extends ExamView> extends BasePresenterImp<V>
        implements ExamPresenter<V> {
    private static final String TAG = "ExamPresenterImpl";

    private final BaseSchedulerProvider mSchedulerProvider;


    public ExamPresenterImpl(BaseSchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.mSchedulerProvider = schedulerProvider;
    }


    @Override
    public void deblocking(String time, String steady, String id, String lovebcatvid) {
        Disposable disposable = AppClient.getInstance().getHttpService()
                .deblocking(steady, time, id, lovebcatvid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(MsgBean bean) {
                        getView().showDeblocking(bean);
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        // Only the failure path hides the progress bar and HUD in this presenter.
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }
                });

        // Tracking the subscription lets it be disposed together with the presenter's other
        // pending requests.
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void getExamination(String id, String type, String shallow, String deep, String mode) {
        Disposable disposable = AppClient.getInstance().getHttpService()
                .examination(type, shallow, id, deep, mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<ExamListBean>>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        // The exception object itself is passed on, so the view can react to it
                        // instead of only showing a toast.
                        getView().onExaminationFail(e);
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    public void onNext(MsgBean<ExamListBean> o) {
                        getView().showExamination(o.getData());
                    }
                });

        getCompositeDisposable().add(disposable);
    }
}
