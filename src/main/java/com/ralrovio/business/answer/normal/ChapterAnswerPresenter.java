/*
 * Connects the answering screen to SubjectRepository. Each public method starts one repository
 * request on the io scheduler and receives the result on the ui scheduler. The payload then goes
 * to the matching show method on the view. Every request's Disposable goes into one shared
 * CompositeDisposable, so unsubscribe can cancel all pending work at once; requests may be started
 * in any order and may overlap. Every method uses the same failure policy: HTTP 412 sends the view
 * to login, other HTTP status codes produce no view call, and any non-HTTP throwable is shown as a
 * toast with its localized message.
 */
package com.ralrovio.business.answer.normal;

import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.AccuracyBean;
import com.ralrovio.data.bean.ContinuesBean;
import com.ralrovio.data.bean.ContinuesExamBean;
import com.ralrovio.data.bean.ExamMaxBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.PageBean;
import com.ralrovio.data.bean.QuestionsBean;
import com.ralrovio.data.source.SubjectRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import retrofit2.HttpException;

/**
 * Keeps no question, page or exam state of its own; everything it receives is forwarded to the
 * view as soon as it arrives.
 */
public class ChapterAnswerPresenter implements ChapterAnswerContact.Presenter {

    /**
     * Source of every request; nothing it returns is cached here, so calling a method twice issues
     * two requests.
     */
    private SubjectRepository mRepository;

    /**
     * Target of every success and error callback; because each chain ends with observeOn(ui),
     * these calls always arrive on the ui scheduler.
     */
    ChapterAnswerContact.View mView;

    /**
     * Supplies the io scheduler that runs repository work and the ui scheduler that delivers
     * callbacks.
     */
    private final BaseSchedulerProvider mSchedulerProvider;

    /**
     * Holds the subscription of every request started by this presenter until unsubscribe clears
     * it.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Starts with an empty CompositeDisposable, so nothing is tracked until a request method runs.
     */
    public ChapterAnswerPresenter(SubjectRepository iRepository, ChapterAnswerContact.View view, BaseSchedulerProvider schedulerProvider) {
        mRepository = iRepository;
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mCompositeDisposable = new CompositeDisposable();
    }


    /**
     * clear disposes every tracked request but leaves the container usable, so requests started
     * after this call are still tracked and can be cancelled again; a disposed request delivers
     * nothing further to the view.
     */
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * Sends the wrongAnswer request for the subject; the success consumer is empty, so the view is
     * only ever called here when the request fails.
     */
    @Override
    public void wrongAnswer(String userId, String subjectId) {

        // subscribeOn moves the repository call onto the io scheduler, and observeOn switches both
        // consumers onto the ui scheduler; dropping observeOn would make the view calls run on
        // whatever thread emits.
        Disposable disposable = mRepository.wrongAnswer(userId, subjectId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean>() {
                    @Override
                    public void accept(MsgBean msgBean) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The cast below is guarded by this instanceof check. Only status 412
                        // leads anywhere (to login); a 500, for example, ends with no view call. A
                        // throwable that is not an HttpException, such as an IOException from the
                        // connection, reaches the view as a toast.
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (code == 412) {
                                mView.toLogin();
                            }
                        } else {
                            mView.showFailureToast(throwable.getLocalizedMessage());
                        }

                    }
                });
        // Registering the disposable is what lets unsubscribe stop this request; without it, the
        // callbacks could still reach the view after unsubscribe.
        this.mCompositeDisposable.add(disposable);
    }

    /**
     * Fetches the continue data for the subject and passes the unwrapped ContinuesBean to
     * showContinues; a response whose data is null is forwarded as null.
     */
    @Override
    public void getContinues(String userId, String subjectId) {
        Disposable disposable = mRepository.getContinues(userId, subjectId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean<ContinuesBean>>() {
                    @Override
                    public void accept(MsgBean<ContinuesBean> msgBean) throws Exception {
                        // No null check on getData here, unlike getPage, so showContinues must
                        // handle a null argument.
                        mView.showContinues(msgBean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (code == 412) {
                                mView.toLogin();
                            }
                        } else {
                            mView.showFailureToast(throwable.getLocalizedMessage());
                        }

                    }
                });
        this.mCompositeDisposable.add(disposable);
    }

    /**
     * Submits one answer, passing the accuracy and times strings through unchanged. The
     * AccuracyBean returned in the response goes to showPostAnswer.
     */
    @Override
    public void postAnswer(String id, String userId,
                           String subjectId, String mAnswer, String accuracy, String times) {
        Disposable disposable = mRepository.postAnswer(id, userId, subjectId, mAnswer, accuracy, times)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean<AccuracyBean>>() {
                    @Override
                    public void accept(MsgBean<AccuracyBean> msgBean) throws Exception {
                        mView.showPostAnswer(msgBean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (code == 412) {
                                mView.toLogin();
                            }
                        } else {
                            mView.showFailureToast(throwable.getLocalizedMessage());
                        }

                    }
                });
        this.mCompositeDisposable.add(disposable);
    }

    /**
     * Loads one page of questions for the subject. action is captured by the callback and returned
     * with the list, so the view can tell which kind of page request the result belongs to.
     */
    @Override
    public void getPage(String action, String userId, String subjectId, String currentPage) {

        Disposable disposable = mRepository.getPage(action, userId, subjectId, currentPage)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean<PageBean>>() {
                    @Override
                    public void accept(MsgBean<PageBean> msgBean) throws Exception {
                        // Guards against a response with no data: instead of calling getQuestions
                        // on null, the view receives showPages(null, action), so showPages must
                        // accept a null list.
                        if (msgBean.getData() != null) {
                            mView.showPages(msgBean.getData().getQuestions(), action);
                        } else {
                            mView.showPages(null, action);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (code == 412) {
                                mView.toLogin();
                            }
                        } else {
                            mView.showFailureToast(throwable.getLocalizedMessage());
                        }

                    }
                });
        this.mCompositeDisposable.add(disposable);
    }

    /**
     * Same flow as getContinues, but it calls getWrongsContinue and delivers the ContinuesBean to
     * showWrongsContinue.
     */
    @Override
    public void getWrongsContinue(String userId, String subjectId) {

        Disposable disposable = mRepository.getWrongsContinue(userId, subjectId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean<ContinuesBean>>() {
                    @Override
                    public void accept(MsgBean<ContinuesBean> msgBean) throws Exception {
                        mView.showWrongsContinue(msgBean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (code == 412) {
                                mView.toLogin();
                            }
                        } else {
                            mView.showFailureToast(throwable.getLocalizedMessage());
                        }

                    }
                });
        this.mCompositeDisposable.add(disposable);
    }

    /**
     * Calls mRepository.getCatfavoriteContinue and forwards its ContinuesBean, possibly null, to
     * showCatfavoriteContinue.
     */
    @Override
    public void getcCatfavoriteContinue(String userId, String subjectId) {

        Disposable disposable = mRepository.getCatfavoriteContinue(userId, subjectId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean<ContinuesBean>>() {
                    @Override
                    public void accept(MsgBean<ContinuesBean> msgBean) throws Exception {
                        mView.showCatfavoriteContinue(msgBean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (code == 412) {
                                mView.toLogin();
                            }
                        } else {
                            mView.showFailureToast(throwable.getLocalizedMessage());
                        }

                    }
                });
        this.mCompositeDisposable.add(disposable);
    }

    /**
     * Calls mRepository.getNotesContinue even though this method is named getCatnotesContinue; the
     * result goes to showCatnotesContinue.
     */
    @Override
    public void getCatnotesContinue(String userId, String subjectId) {

        Disposable disposable = mRepository.getNotesContinue(userId, subjectId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean<ContinuesBean>>() {
                    @Override
                    public void accept(MsgBean<ContinuesBean> msgBean) throws Exception {
                        mView.showCatnotesContinue(msgBean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (code == 412) {
                                mView.toLogin();
                            }
                        } else {
                            mView.showFailureToast(throwable.getLocalizedMessage());
                        }

                    }
                });
        this.mCompositeDisposable.add(disposable);
    }

    /**
     * Requests page currentPage from mRepository.pageNote with no subject id. The list in the
     * response goes to showPageNote unchanged, which may be null or empty.
     */
    @Override
    public void getPageNote(String userId, String currentPage) {

        Disposable disposable = mRepository.pageNote(userId, currentPage)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean<List<QuestionsBean>>>() {
                    @Override
                    public void accept(MsgBean<List<QuestionsBean>> msgBean) throws Exception {

                        mView.showPageNote(msgBean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (code == 412) {
                                mView.toLogin();
                            }
                        } else {
                            mView.showFailureToast(throwable.getLocalizedMessage());
                        }

                    }
                });
        this.mCompositeDisposable.add(disposable);


    }

    /**
     * Same paging flow as getPageNote, but it calls pageFavorite and delivers to showPageFavorite.
     */
    @Override
    public void pageFavorite(String userId, String currentPage) {
        Disposable disposable = mRepository.pageFavorite(userId, currentPage)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean<List<QuestionsBean>>>() {
                    @Override
                    public void accept(MsgBean<List<QuestionsBean>> msgBean) throws Exception {

                        mView.showPageFavorite(msgBean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (code == 412) {
                                mView.toLogin();
                            }
                        } else {
                            mView.showFailureToast(throwable.getLocalizedMessage());
                        }

                    }
                });
        this.mCompositeDisposable.add(disposable);
    }

    /**
     * Same paging flow again, but it calls pageWrong and delivers to showPageWrong.
     */
    @Override
    public void pageWrong(String userId, String currentPage) {
        Disposable disposable = mRepository.pageWrong(userId, currentPage)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean<List<QuestionsBean>>>() {
                    @Override
                    public void accept(MsgBean<List<QuestionsBean>> msgBean) throws Exception {
                        mView.showPageWrong(msgBean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (code == 412) {
                                mView.toLogin();
                            }
                        } else {
                            mView.showFailureToast(throwable.getLocalizedMessage());
                        }

                    }
                });
        this.mCompositeDisposable.add(disposable);
    }

    /**
     * Takes only the user id; the returned question list goes directly to showRandoms with no null
     * or empty check.
     */
    @Override
    public void randoms(String userId) {

        Disposable disposable = mRepository.randoms(userId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean<List<QuestionsBean>>>() {
                    @Override
                    public void accept(MsgBean<List<QuestionsBean>> msgBean) throws Exception {
                        mView.showRandoms(msgBean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (code == 412) {
                                mView.toLogin();
                            }
                        } else {
                            mView.showFailureToast(throwable.getLocalizedMessage());
                        }

                    }
                });
        this.mCompositeDisposable.add(disposable);

    }

    /**
     * Three-argument overload of randomsQuestion. It sends the user, subject and replyQuestions,
     * and like wrongAnswer it makes no view call on success; the one-argument overload below
     * forwards its response instead.
     */
    @Override
    public void randomsQuestion(String userId, String subjectId, String replyQuestions) {

        Disposable disposable = mRepository.randomsQuestion(userId, subjectId, replyQuestions)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean>() {
                    @Override
                    public void accept(MsgBean msgBean) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (code == 412) {
                                mView.toLogin();
                            }
                        } else {
                            mView.showFailureToast(throwable.getLocalizedMessage());
                        }

                    }
                });
        this.mCompositeDisposable.add(disposable);

    }

    /**
     * Passes the whole MsgBean envelope to showFavorites, not just getData, so the view receives
     * the entire response.
     */
    @Override
    public void favorites(String userId, String mSubjectId) {
        Disposable disposable = mRepository.favorites(userId, mSubjectId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean>() {
                    @Override
                    public void accept(MsgBean msgBean) throws Exception {
                        mView.showFavorites(msgBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (code == 412) {
                                mView.toLogin();
                            }
                        } else {
                            mView.showFailureToast(throwable.getLocalizedMessage());
                        }

                    }
                });
        this.mCompositeDisposable.add(disposable);
    }

    /**
     * Starts an exam for the user and passes the ContinuesExamBean from the response to
     * showStartexam.
     */
    @Override
    public void startexam(String userId) {
        Disposable disposable = mRepository.startexam(userId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean<ContinuesExamBean>>() {
                    @Override
                    public void accept(MsgBean<ContinuesExamBean> msgBean) throws Exception {

                        mView.showStartexam(msgBean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (code == 412) {
                                mView.toLogin();
                            }
                        } else {
                            mView.showFailureToast(throwable.getLocalizedMessage());
                        }

                    }
                });
        this.mCompositeDisposable.add(disposable);

    }

    /**
     * selectIds is sent to the repository and also handed back with the ExamMaxBean. The view thus
     * gets the submitted selection together with the result without having to keep it.
     */
    @Override
    public void answerExam(String id, String userId,
                           String eid, String replyQuestions, String selectIds) {
        Disposable disposable = mRepository.answerExam(id, userId, eid, replyQuestions, selectIds)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean<ExamMaxBean>>() {
                    @Override
                    public void accept(MsgBean<ExamMaxBean> msgBean) throws Exception {
                        mView.showAnswerExam(msgBean.getData(), selectIds);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (code == 412) {
                                mView.toLogin();
                            }
                        } else {
                            mView.showFailureToast(throwable.getLocalizedMessage());
                        }

                    }
                });
        this.mCompositeDisposable.add(disposable);
    }

    /**
     * The notes text is sent to the repository and then echoed back to showAddNotes together with
     * the response envelope.
     */
    @Override
    public void addNotes(String userId, String mSubjectId, String notes) {
        Disposable disposable = mRepository.addNotes(userId, mSubjectId, notes)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean>() {
                    @Override
                    public void accept(MsgBean msgBean) throws Exception {
                        mView.showAddNotes(msgBean, notes);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (code == 412) {
                                mView.toLogin();
                            }
                        } else {
                            mView.showFailureToast(throwable.getLocalizedMessage());
                        }

                    }
                });
        this.mCompositeDisposable.add(disposable);
    }

    /**
     * One-argument overload that sends only the subject id; unlike the three-argument form, it
     * forwards the whole MsgBean to showRandomsQuestion.
     */
    @Override
    public void randomsQuestion(String mSubjectId) {
        Disposable disposable = mRepository.randomsQuestion(mSubjectId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean>() {
                    @Override
                    public void accept(MsgBean msgBean) throws Exception {
                        mView.showRandomsQuestion(msgBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (code == 412) {
                                mView.toLogin();
                            }
                        } else {
                            mView.showFailureToast(throwable.getLocalizedMessage());
                        }

                    }
                });
        this.mCompositeDisposable.add(disposable);
    }
}
