/*
 * Runs the case-answer screen's server requests and hands their results to the view. Each of the
 * nine request methods follows one shape: it takes an Observable from the repository, subscribes
 * on the provider's io scheduler and observes on its ui scheduler. On success it passes the value
 * to one View method, and on failure it applies the same error rules. Every subscription is stored
 * in one CompositeDisposable, so unsubscribe cancels all requests still in flight at once.
 */
package com.ralrovio.business.answer.example;

import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.CaseContinueBean;
import com.ralrovio.data.bean.CaseContinueExamBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.source.CaseSubjectRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

public class CaseAnswerPresenter implements CaseAnswerContact.Presenter{
    private static final String TAG = "CaseAnswerPresenter";
    /**
     * Target of every success and failure callback; nothing here checks whether the view is still
     * alive, so callbacks pending after it is gone would still call into it unless unsubscribe has
     * run.
     */
    CaseAnswerContact.View mView;
    /**
     * Source of every Observable used here.
     */
    CaseSubjectRepository mRepository;
    /**
     * Supplies the io scheduler for the requests and the ui scheduler for the callbacks, so
     * replacing the provider changes both.
     */
    private final BaseSchedulerProvider mSchedulerProvider;
    /**
     * Holds all live subscriptions; clear in unsubscribe disposes them but leaves the container
     * usable, so requests started later are still tracked.
     */
    private CompositeDisposable mCompositeDisposable;

    public CaseAnswerPresenter(CaseSubjectRepository repository, CaseAnswerContact.View view,
                               BaseSchedulerProvider schedulerProvider) {
        this.mRepository = repository;
        this.mView = view;
        this.mSchedulerProvider = schedulerProvider;
        // Created once per presenter and shared by the requests from every method.
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subjectiveQuestions(String unit_id, String qid) {
        // Only the data part of the MsgBean reaches the view, not its envelope.
        Disposable disposable = mRepository.subjectiveQuestions(unit_id, qid)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean<CaseContinueBean>>() {
                    @Override
                    public void accept(MsgBean<CaseContinueBean> result) throws Exception {
                        // Runs on the ui scheduler because of observeOn, so the view may touch its
                        // widgets here.
                        mView.showSubjectiveQuestions(result.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        // Only HttpException is inspected. Status 412 sends the user to login,
                        // while any other HTTP status, for example 500, shows nothing, because the
                        // else belongs to the outer if. Errors that are not HttpException show
                        // their localized message through showFailureToast.
                        if (t instanceof HttpException) {
                            int curtCode = ((HttpException) t).code();
                            if (curtCode == 412) {
                                mView.toLogin();
                            }
                        } else
                            mView.showFailureToast(t.getLocalizedMessage());
                    }
                });
        // Without this add, unsubscribe could not cancel the request, and its callbacks would
        // still reach mView.
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void favorites(String qid, String type) {
        // Here the whole MsgBean goes to the view, unlike in subjectiveQuestions; failures follow
        // the same rules.
        Disposable disposable = mRepository.favorites(qid, type)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean>() {
                    @Override
                    public void accept(MsgBean result) throws Exception {
                        mView.showFavorites(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        if (t instanceof HttpException) {
                            int curtCode = ((HttpException) t).code();
                            if (curtCode == 412) {
                                mView.toLogin();
                            }
                        } else
                            mView.showFailureToast(t.getLocalizedMessage());
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void answerSubjective(String qid,String CARD_ID,String exam_id,String time, String answer) {
        // Arguments pass to the repository in the same order; the reply goes to
        // showAnswerSubjective, not to the showSubjectiveAnswer that getSubjectiveAnswer uses.
        Disposable disposable = mRepository.answerSubjective(qid,CARD_ID,exam_id, time, answer)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean>() {
                    @Override
                    public void accept(MsgBean result) throws Exception {
                        mView.showAnswerSubjective(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        if (t instanceof HttpException) {
                            int curtCode = ((HttpException) t).code();
                            if (curtCode == 412) {
                                mView.toLogin();
                            }
                        } else
                            mView.showFailureToast(t.getLocalizedMessage());
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void getAnswers(String qid, String type, String time, String year, String client, String result) {
        // All six strings pass unchanged to answers; inside the success callback, its result
        // parameter hides this method's result argument.
        Disposable disposable = mRepository.answers(qid, type, time, year, client, result)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean>() {
                    @Override
                    public void accept(MsgBean result) throws Exception {
                        mView.showAnswers(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        if (t instanceof HttpException) {
                            int curtCode = ((HttpException) t).code();
                            if (curtCode == 412) {
                                mView.toLogin();
                            }
                        } else
                            mView.showFailureToast(t.getLocalizedMessage());
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void getSubjectiveAnswer(String qid, String time) {
        // Fetches a saved subjective answer and gives only its data to showSubjectiveAnswer.
        Disposable disposable = mRepository.subjectiveAnswer(qid,time)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean<CaseContinueBean>>() {
                    @Override
                    public void accept(MsgBean<CaseContinueBean> result) throws Exception {
                        mView.showSubjectiveAnswer(result.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        if (t instanceof HttpException) {
                            int curtCode = ((HttpException) t).code();
                            if (curtCode == 412) {
                                mView.toLogin();
                            }
                        } else
                            mView.showFailureToast(t.getLocalizedMessage());
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void addNotes(String qid, String CARD_ID, String notes) {
        // notes is captured by the success callback and echoed to showAddNotes with the reply, so
        // it must stay effectively final within this method.
        Disposable disposable = mRepository.addNotes(qid,CARD_ID,notes)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean>() {
                    @Override
                    public void accept(MsgBean result) throws Exception {
                        mView.showAddNotes(result,notes);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        if (t instanceof HttpException) {
                            int curtCode = ((HttpException) t).code();
                            if (curtCode == 412) {
                                mView.toLogin();
                            }
                        } else
                            mView.showFailureToast(t.getLocalizedMessage());
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void subjectiveExam(String cardId) {
        // Only this request yields CaseContinueExamBean, the data type that showSubjectiveExam
        // expects.
        Disposable disposable = mRepository.subjectiveExam(cardId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean<CaseContinueExamBean>>() {
                    @Override
                    public void accept(MsgBean<CaseContinueExamBean> result) throws Exception {
                        mView.showSubjectiveExam(result.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        if (t instanceof HttpException) {
                            int curtCode = ((HttpException) t).code();
                            if (curtCode == 412) {
                                mView.toLogin();
                            }
                        } else
                            mView.showFailureToast(t.getLocalizedMessage());
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void notesubject(String qid, String CARD_ID) {
        // Unwraps the reply to CaseContinueBean for showNotesubject.
        Disposable disposable = mRepository.notesubject(qid,CARD_ID)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean<CaseContinueBean>>() {
                    @Override
                    public void accept(MsgBean<CaseContinueBean> result) throws Exception {
                        mView.showNotesubject(result.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        if (t instanceof HttpException) {
                            int curtCode = ((HttpException) t).code();
                            if (curtCode == 412) {
                                mView.toLogin();
                            }
                        } else
                            mView.showFailureToast(t.getLocalizedMessage());
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void favoriteSubjective(String board,String card_id) {
        // board and card_id are passed on in that order, and the unwrapped data goes to
        // showFavoriteSubjective.
        Disposable disposable = mRepository.favoriteSubjective(board,card_id)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean<CaseContinueBean>>() {
                    @Override
                    public void accept(MsgBean<CaseContinueBean> result) throws Exception {
                        mView.showFavoriteSubjective(result.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        // This is the same error split as in the other eight methods, so changing
                        // the 412 handling means editing all nine copies.
                        if (t instanceof HttpException) {
                            int curtCode = ((HttpException) t).code();
                            if (curtCode == 412) {
                                mView.toLogin();
                            }
                        } else
                            mView.showFailureToast(t.getLocalizedMessage());
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void unsubscribe() {
        // Disposes every tracked request so no later callback reaches mView; using clear rather
        // than dispose lets this presenter still start new requests.
        mCompositeDisposable.clear();
    }
}
