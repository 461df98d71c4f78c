/*
 * Loads the exam list and unlocks single exams through ExamRepository, then hands the results to
 * ExamContact.View. Each request subscribes on the provider's io scheduler and observes on its ui
 * scheduler, so view callbacks run on the ui scheduler. Both requests handle errors the same way:
 * an HTTP 412 sends the view to login, and every other error goes to showFailureToast with the
 * throwable's localized message. All subscriptions share one CompositeDisposable, which
 * unsubscribe clears.
 */
package com.ralrovio.business.exam;

import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.ExamListBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.source.ExamRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

public class ExamPresenter implements ExamContact.Presenter {
    private static final String TAG = "ExamPresenter";

    private ExamRepository mRepository;
    private ExamContact.View mView;
    private final BaseSchedulerProvider mSchedulerProvider;
    private CompositeDisposable mCompositeDisposable;

    public ExamPresenter(ExamRepository repository,
                         ExamContact.View view,
                         BaseSchedulerProvider schedulerProvider) {
        mRepository = repository;
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void deblocking(String id) {
        // Passes the whole MsgBean reply to the view, unlike getExamination, which unwraps its
        // reply.
        Disposable temp = mRepository.deblocking(id)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean>() {
                    @Override
                    public void accept(MsgBean msgBean) throws Exception {
                        mView.showDeblocking(msgBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            // A 412 reply calls toLogin and shows no toast; a 500 reply, for
                            // example, shows its localized message instead.
                            if (code == 412) {
                                mView.toLogin();
                            } else {
                                mView.showFailureToast(throwable.getLocalizedMessage());
                            }
                        } else {
                            mView.showFailureToast(throwable.getLocalizedMessage());
                        }
                    }
                });
        // Tracking the subscription lets unsubscribe cancel a pending request, so no view callback
        // runs after it.
        mCompositeDisposable.add(temp);
    }

    @Override
    public void getExamination(String categoryId, String type) {
        Disposable temp = mRepository.examination(categoryId, type)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean<ExamListBean>>() {
                    @Override
                    public void accept(MsgBean<ExamListBean> bean) throws Exception {
                        // Only the payload reaches the view; the wrapper's other fields are
                        // dropped here.
                        mView.showExamination(bean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (code == 412) {
                                mView.toLogin();
                            } else {
                                mView.showFailureToast(throwable.getLocalizedMessage());
                            }
                        } else {
                            mView.showFailureToast(throwable.getLocalizedMessage());
                        }
                    }
                });
        mCompositeDisposable.add(temp);
    }


    @Override
    public void unsubscribe() {
        // clear disposes the current subscriptions but leaves the container usable, so requests
        // made afterwards are still tracked.
        mCompositeDisposable.clear();
    }
}
