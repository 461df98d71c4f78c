/*
 * Loads and deletes the user's own question comments through MyQuestionRepository and passes the
 * results to a MyQuestionView. Each call subscribes on the io scheduler, observes on the ui
 * scheduler, and adds its Disposable to the base class's composite. ApiSubscriber splits errors
 * into three cases. A general failure shows a toast with the message and closes both progress
 * indicators. A login error finishes the view, and a connection error is passed to the view's
 * onConnectError.
 */
package com.ralrovio.business.question.my;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.MyQuestionBean;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.data.source.mine.question.MyQuestionRepository;

import io.reactivex.disposables.Disposable;

import java.util.List;

/*
 * 描述   ${我的提问}
 */

public class MyQuestionPresenterImpl<V extends MyQuestionView> extends BasePresenterImp<V> implements MyQuestionPresenter<V> {
    MyQuestionRepository mRepository;
    /**
     * Kept so that the io and ui schedulers can be picked for each request; the same provider is
     * also passed to the superclass.
     */
    private final BaseSchedulerProvider mSchedulerProvider;

    public MyQuestionPresenterImpl(MyQuestionRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        mRepository = repository;
        mSchedulerProvider = schedulerProvider;
    }

    @Override
    public void getMyComments(final String currentCommentId, String page, String dataType, String examType) {
        Disposable disposable = mRepository.getMyComments(currentCommentId, page, dataType, examType)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean<List<MyQuestionBean>>>() {
                    @Override
                    public void onNext(MsgBean<List<MyQuestionBean>> bean) {
                        // currentCommentId is handed back unchanged with the data, so the view
                        // receives the same id it requested with.
                        getView().showMyComments(bean.getData(), currentCommentId);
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
        // Added to the composite so that it is disposed together with the presenter's other
        // requests.
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void delComments(final String replyId, final int position, String dataType, String examType) {
        // The second repository argument is the fixed string "1" on every call.
        Disposable disposable = mRepository.delComments(replyId, "1", dataType, examType)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(MsgBean bean) {
                        // The caller's position is returned unchanged with the response.
                        getView().showDelComments(bean, position);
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
