/*
 * Sends an answer or new question through AllQuestionData and reports the outcome to the attached
 * view. The call runs on the provider's io scheduler and reports on its ui scheduler. Success goes
 * to showAnswers, failure to a toast, a login error to onFinish and a connection error to
 * onConnectError.
 */
package com.ralrovio.business.question.allquestions;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.data.source.AllQuestionModel.AllQuestionData;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class AllQuestionsPresenterImpl<V extends IAllQuestionsView> extends BasePresenterImp<V>
    implements IAllQuestionsPresenter<V> {

  private AllQuestionData allQuestionData;
  private BaseSchedulerProvider mSchedulerProvider;

  /**
   * Protected, so it can be built only from this package or a subclass.
   */
  protected AllQuestionsPresenterImpl(AllQuestionData allQuestionData,BaseSchedulerProvider mSchedulerProvider) {
    super(mSchedulerProvider);
    this.allQuestionData = allQuestionData;
    this.mSchedulerProvider = mSchedulerProvider;
  }

  @Override
  public void answersQuestion(String questionsId,
                                String replyId,
                                String content,
                                String photo,
                                String type,
                                String parentId,
                                String dataType,
                                String examType) {
    Disposable disposable = allQuestionData
        .answersQuestion(questionsId,replyId,content,photo,type,parentId,dataType,examType)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribeOn(mSchedulerProvider.io())
        .observeOn(mSchedulerProvider.ui())
        .subscribeWith(new ApiSubscriber<MsgBean<Integer>>() {
          @Override
          public void onNext(MsgBean<Integer> msg) {
            getView().showAnswers(msg);
            // The view also hides the progress hud inside showAnswers, so it is dismissed twice on
            // success.
            getView().dismissProgressHud();
          }

          @Override
          protected void onFail(NetErrorException e) {
            getView().dismissProgressHud();
            getView().showFailureToast(e.getMessage());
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
    // Tracked with the presenter's other subscriptions.
    getCompositeDisposable().add(disposable);
  }
}
