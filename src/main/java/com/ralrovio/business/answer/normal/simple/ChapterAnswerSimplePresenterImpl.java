/*
 * Loads one question from the repository and reports the result to the view. The request runs on
 * the io scheduler and its callbacks on the ui scheduler, where the success and error branches
 * call into the view. The subscription is kept in the base class's composite disposable.
 */
package com.ralrovio.business.answer.normal.simple;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QuestionsBean;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.data.source.chapter.ChapterAnswerSimpleRepository;

import io.reactivex.disposables.Disposable;

public class ChapterAnswerSimplePresenterImpl<V extends ChapterAnswerSimpleView> extends BasePresenterImp<V> implements ChapterAnswerSimplePresenter<V> {

    ChapterAnswerSimpleRepository mRepository;
    BaseSchedulerProvider mSchedulerProvider;

    protected ChapterAnswerSimplePresenterImpl(BaseSchedulerProvider schedulerProvider, ChapterAnswerSimpleRepository repository) {
        super(schedulerProvider);
        this.mRepository = repository;
        this.mSchedulerProvider = schedulerProvider;
    }

    @Override
    public void getQuestionBean(String questionId, String dataType, String examType) {
        // Fetches on the io scheduler and delivers on the ui scheduler, so every getView() call
        // below runs there.
        Disposable disposable = mRepository.getQuestionBean(questionId, dataType, examType)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean<QuestionsBean>>() {
                    @Override
                    public void onNext(MsgBean<QuestionsBean> bean) {
                        // Hands only the data inside the message to the view, not the MsgBean
                        // wrapper.
                        getView().showQuestionBean(bean.getData());
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        // Shows the error message, then hides both the progress bar and the
                        // progress hud.
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }
                    @Override
                    protected void onLogin(NetErrorException e) {
                        // On this error the view's onFinish is called, with no toast and no
                        // progress calls.
                        getView().onFinish();
                    }


                    @Override
                    protected void onConnectError(NetErrorException e) {
                        getView().onConnectError();
                    }
                });
        // Registered so it is disposed together with whatever else getCompositeDisposable() holds.
        getCompositeDisposable().add(disposable);
    }
}
