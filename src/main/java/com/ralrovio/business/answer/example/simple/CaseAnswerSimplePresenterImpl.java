/*
 * Loads a case question for a CaseAnswerSimpleView. The repository call is subscribed on the io
 * scheduler and observed on the ui scheduler, and each outcome is routed to a view callback. A
 * successful response is unwrapped from its MsgBean and passed to showGetQuestionsCaseBean. A
 * failure shows a toast and hides both progress indicators. A login error calls onFinish, and a
 * connection error calls onConnectError. The subscription is stored in the base class's composite
 * disposable, so the base presenter can dispose of it. The view must be attached before a request
 * is made, because every callback calls getView().
 */
package com.ralrovio.business.answer.example.simple;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QuestionsCaseBean;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.data.source.casesubject.CaseSubjectSimpleRepositiry;

import io.reactivex.disposables.Disposable;

public class CaseAnswerSimplePresenterImpl<V extends CaseAnswerSimpleView> extends BasePresenterImp<V> implements CaseAnswerSimplePresenter<V> {
    private CaseSubjectSimpleRepositiry mRepositiry;
    private BaseSchedulerProvider mSchedulerProvider;

    /**
     * The constructor is protected, so only this package or subclasses can create a presenter; the
     * activity in the same package does.
     */
    protected CaseAnswerSimplePresenterImpl(BaseSchedulerProvider mSchedulerProvider, CaseSubjectSimpleRepositiry mRepositiry) {
        super(mSchedulerProvider);
        this.mSchedulerProvider = mSchedulerProvider;
        this.mRepositiry = mRepositiry;
    }

    @Override
    public void getQuestionsCaseBean(String questionId, String dataType, String examType) {
        // The request runs on the io scheduler, and the results are delivered on the ui scheduler,
        // so the callbacks may touch views.
        Disposable disposable = mRepositiry.getQuestionsCaseBean(questionId, dataType, examType)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean<QuestionsCaseBean>>() {

                    @Override
                    public void onNext(MsgBean<QuestionsCaseBean> questionsCaseBean) {
                        // Only the data payload of the MsgBean is handed to the view.
                        getView().showGetQuestionsCaseBean(questionsCaseBean.getData());
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        // On failure, the error message is shown and both the progress bar and the
                        // progress HUD are dismissed.
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    protected void onLogin(NetErrorException e) {
                        // A login-type error makes the view finish instead of showing a message.
                        getView().onFinish();
                    }

                    @Override
                    protected void onConnectError(NetErrorException e) {
                        getView().onConnectError();
                    }
                });
        // Stored so the base presenter's composite disposable can dispose of the request.
        getCompositeDisposable().add(disposable);
    }
}
