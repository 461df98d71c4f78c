/*
 * Presenter for a question-practice screen. Each public method starts one network request, either
 * through the injected SubjectRepository or directly through AppClient's HTTP service, runs it off
 * the main thread and hands the outcome to the attached view on the main thread. Practice, note,
 * favourite, wrong-question and exam responses are converted into lists of QuestionsBean, wrapped
 * in ContinuesBean or ContinuesExamBean, before the view sees them. Every subscription that is
 * created is added to the presenter's composite disposable. Most failure handlers show the error
 * message and hide both progress indicators, and the repository-backed calls also send login and
 * connection errors to their own view hooks.
 */
package com.ralrovio.business.answer.normal.formal;

import android.text.TextUtils;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.AccuracyBean;
import com.ralrovio.data.bean.ChoiceContinueBean;
import com.ralrovio.data.bean.ChoiceQuestionsBean;
import com.ralrovio.data.bean.ContinuesBean;
import com.ralrovio.data.bean.ContinuesExamBean;
import com.ralrovio.data.bean.ExamBeanV2;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.NewCommentTopBean;
import com.ralrovio.data.bean.QuestionsBean;
import com.ralrovio.data.bean.SubmitExamBean;
import com.ralrovio.data.bean.TestQuestionsBean;
import com.ralrovio.data.bean.TimeExamAnswerExamBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.data.source.subject.SubjectRepository;
import com.ralrovio.util.HtmlReplace;
import com.ralrovio.util.Integer2Decimal;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * V is bounded by ChapterAnswerView, so getView() in every callback below exposes that interface's
 * show and dismiss methods.
 */
public class ChapterAnswerPresenterImpl<V extends ChapterAnswerView> extends BasePresenterImp<V> implements ChapterAnswerPresenter<V> {

    /**
     * Source for the three repository-backed requests: random question, new comment and single
     * question. All other requests bypass it and call AppClient's HTTP service directly.
     */
    private SubjectRepository mRepository;

    /**
     * Also handed to the base class. Only the three repository-backed calls and addNotes take
     * their threads from this provider. The rest name Schedulers.io() and
     * AndroidSchedulers.mainThread() directly, so replacing the provider changes threading for
     * those four calls only.
     */
    private final BaseSchedulerProvider mSchedulerProvider;

    public ChapterAnswerPresenterImpl(SubjectRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.mRepository = repository;
        this.mSchedulerProvider = schedulerProvider;
    }

    @Override
    public void randomsQuestion(String subject_id, String token, String course_id) {
        // The request runs on the provider's io scheduler and is observed on its ui scheduler, so
        // showRandomsQuestion runs on the main thread. The SubmitExamBean in the response is
        // passed on without conversion.
        Disposable disposable = mRepository.randomsQuestion(subject_id, token, course_id)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean<SubmitExamBean>>() {
                    @Override
                    public void onNext(@NonNull MsgBean<SubmitExamBean> bean) {
                        getView().showRandomsQuestion(bean.getData());
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        // A failed request shows its message and hides both the progress bar and
                        // the progress HUD, so neither indicator stays visible after the error.
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    protected void onLogin(NetErrorException e) {
                        // A login error, as classified by ApiSubscriber, closes the screen through
                        // onFinish instead of showing a toast.
                        getView().onFinish();
                    }

                    @Override
                    protected void onConnectError(NetErrorException e) {
                        // Connection errors go to a separate view hook and do not pass through the
                        // failure toast or the indicator handling.
                        getView().onConnectError();
                    }
                });
        // Registering the disposable means that disposing the composite cancels the request and
        // suppresses its callbacks.
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void newComments(String subject_id, String comment, String questions_id) {
        // Uses the same pipeline and error routing as randomsQuestion. The NewCommentTopBean
        // returned for the posted comment is handed to showNewComments unchanged.
        Disposable disposable = mRepository.newComments(subject_id, comment, questions_id)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean<NewCommentTopBean>>() {
                    @Override
                    public void onNext(@NonNull MsgBean<NewCommentTopBean> bean) {
                        getView().showNewComments(bean.getData());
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

    @Override
    public void getQuestionBean(String subject_id, String token, String question_id) {
        // Fetches one question by id. The QuestionsBean in the response is shown as received, so
        // unlike the list loaders further down, no accuracy, favourite or expand fields are
        // derived here.
        Disposable disposable = mRepository.getQuestionBean(subject_id, token, question_id)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean<QuestionsBean>>() {
                    @Override
                    public void onNext(@NonNull MsgBean<QuestionsBean> bean) {
                        getView().showQuestionBean(bean.getData());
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

    @Override
    public void wrongRemove(String subject_id, String token, String course_id, String chapter_id) {
        // Uses ABApiSubscriber, whose overrides here are only onNext and onFail. This presenter
        // therefore gives login and connection errors on this call no dedicated handling.
        Disposable disposable = AppClient.getInstance().getHttpService()
                .wrong_remove(subject_id, token, course_id, chapter_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    // The response is not used. A failure shows its message, so the user learns the
                    // removal did not go through.
                    @Override
                    public void onNext(@NonNull MsgBean bean) {

                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                    }
                });
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void addNotes(String subject_id, String notes, String token, String chapter_id) {
        // onNext hands back both the raw response and the notes string that was sent, captured
        // from the method parameter.
        Disposable disposable = AppClient.getInstance().getHttpService()
                .addNotes("", subject_id, notes, token, chapter_id)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(@NonNull MsgBean bean) {
                        getView().showAddNotes(bean, notes);
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }
                });
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void answerExam(boolean isErrOrFav, String course_id, String exam_id, String user_id, String token, String exam_record_id, String time) {
        // isErrOrFav selects the endpoint. With true, answerExamSubmit is called, which also sends
        // the token, and the response code is checked. With false, answerExam is called and the
        // screen closes on any response.
        if (isErrOrFav) {
            Disposable disposable = AppClient.getInstance().getHttpService()
                    .answerExamSubmit(course_id, "", exam_id, user_id, token, exam_record_id, time)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ABApiSubscriber<MsgBean>() {
                        @Override
                        protected void onFail(NetErrorException e) {
                            getView().showFailureToast(e.getMessage());
                            getView().dismissProgressBar();
                            getView().dismissProgressHud();
                        }

                        @Override
                        public void onNext(@NonNull MsgBean bean) {
                            // The HUD is hidden before the code check, so it disappears on both
                            // outcomes. Only code 200 counts as success; any other code shows the
                            // server's message as a toast.
                            getView().dismissProgressHud();
                            if (bean.getCode() == 200) {
                                getView().showAnswerExam();
                            } else {
                                getView().showFailureToast(bean.getMessage());
                            }
                        }
                    });
            getCompositeDisposable().add(disposable);
        } else {
            Disposable disposable = AppClient.getInstance().getHttpService()
                    .answerExam(course_id, "", exam_id, user_id, exam_record_id, time)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ABApiSubscriber<MsgBean>() {
                        @Override
                        protected void onFail(NetErrorException e) {
                            getView().showFailureToast(e.getMessage());
                            getView().dismissProgressBar();
                            getView().dismissProgressHud();
                        }

                        @Override
                        public void onNext(@NonNull MsgBean bean) {
                            // Any delivered response finishes the screen, whatever its code. Only
                            // a failure reported to onFail keeps the screen open.
                            getView().onFinish();
                        }
                    });
            getCompositeDisposable().add(disposable);
        }
    }

    @Override
    public void timeExamAnswerExam(boolean isErrOrFav, String token, String subject_id, String user_id, String token2, String appintime, String exam_record_id, String exam) {
        // Unlike answerExam, this method uses the same endpoint in both modes, and isErrOrFav only
        // decides what happens with the result. Both token and token2 are forwarded as separate
        // arguments.
        Disposable disposable = AppClient.getInstance().getHttpService()
                .timeExamAnswerExam(token, subject_id, user_id, token2, appintime, exam_record_id, exam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiSubscriber<MsgBean<TimeExamAnswerExamBean>>() {
                    @Override
                    public void onNext(@NonNull MsgBean<TimeExamAnswerExamBean> bean) {
                        // With isErrOrFav true, the result is shown together with the appintime
                        // value that was sent. Otherwise the screen closes and the result is not
                        // used.
                        if (isErrOrFav)
                            getView().showtimeExamAnswerExam(bean.getData(),appintime);
                        else getView().onFinish();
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

    @Override
    public void startexam(String course_id, String token, String exam_id) {
        // The response is converted to a ContinuesExamBean in map, which sits before observeOn and
        // so runs off the main thread. The view receives only the converted bean.
        Disposable disposable = AppClient.getInstance().getHttpService()
                .startExam(course_id, "", token, exam_id)
                .subscribeOn(Schedulers.io())
                .map(bean -> toContinuesExamBean(bean.getData()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<ContinuesExamBean>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    public void onNext(@NonNull ContinuesExamBean bean) {
                        getView().showStartexam(bean);
                    }
                });
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void favorites(boolean isExamOrCollection, String token, String course_id, String user_id, String question_id) {
        // isExamOrCollection is the current state: true removes the favourite and false adds it.
        // The view is told the new state by negating the flag. For example, true calls
        // deleteFavorites and then showFavorites(false, bean).
        if (isExamOrCollection) {
            Disposable disposable = AppClient.getInstance().getHttpService()
                    .deleteFavorites(token, course_id, user_id, question_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ABApiSubscriber<MsgBean>() {
                        @Override
                        public void onNext(@NonNull MsgBean bean) {
                            // Only code 200 reaches showFavorites. Any other code just hides the
                            // HUD, with no toast and no state change reported to the view.
                            getView().dismissProgressHud();
                            if (bean.getCode() == 200) {
                                getView().showFavorites(!isExamOrCollection, bean);
                            }
                        }

                        @Override
                        protected void onFail(NetErrorException e) {
                            getView().showFailureToast(e.getMessage());
                            getView().dismissProgressBar();
                            getView().dismissProgressHud();
                        }
                    });
            getCompositeDisposable().add(disposable);
        } else {
            Disposable disposable = AppClient.getInstance().getHttpService()
                    .addFavorites(token, course_id, user_id, question_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ABApiSubscriber<MsgBean>() {
                        @Override
                        public void onNext(@NonNull MsgBean bean) {
                            getView().dismissProgressHud();
                            if (bean.getCode() == 200) {
                                getView().showFavorites(!isExamOrCollection, bean);
                            }
                        }

                        @Override
                        protected void onFail(NetErrorException e) {
                            getView().showFailureToast(e.getMessage());
                            getView().dismissProgressBar();
                            getView().dismissProgressHud();
                        }
                    });
            getCompositeDisposable().add(disposable);
        }
    }

    @Override
    public void randoms(String subject_id, String token, String user_id) {
        // Converted with isNote false, so users' earlier answers are not copied into user_answer.
        // The view receives only the question list and not the converted bean's chapter id.
        Disposable disposable = AppClient.getInstance().getHttpService()
                .chapter_random(subject_id, token, user_id)
                .subscribeOn(Schedulers.io())
                .map(bean -> toContinuesBean(false, bean.getData()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<ContinuesBean>() {
                    @Override
                    public void onNext(@NonNull ContinuesBean bean) {
                        // The list comes from the converted bean. When the response had no
                        // questions, toContinuesBean never set a list on it.
                        getView().showRandoms(bean.getQuestions());
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }
                });
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void getCatnotesContinue(String subject_id, String originID, String token, String user_id) {
        // Notes are the only list converted with isNote true, so users' earlier answers are kept
        // in user_answer. The favourite and wrong loaders below leave that field null.
        Disposable disposable = AppClient.getInstance().getHttpService()
                .note_data(subject_id, originID, "", token, user_id)
                .subscribeOn(Schedulers.io())
                .map(bean -> toContinuesBean(true, bean.getData()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<ContinuesBean>() {
                    @Override
                    public void onNext(@NonNull ContinuesBean bean) {
                        // An originID of "0" sends the whole ContinuesBean, chapter id included,
                        // to the view. Any other originID, including null, sends only the question
                        // list through showPageNote.
                        if ("0".equals(originID)) {
                            getView().showCatnotesContinue(bean);
                        } else {
                            getView().showPageNote(bean.getQuestions());
                        }
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }
                });
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void getCatfavoriteContinue(String subject_id, String originID, String token, String user_id) {
        // Works like getCatnotesContinue. It differs only in the endpoint, in passing isNote
        // false, and in the two view callbacks that originID chooses between.
        Disposable disposable = AppClient.getInstance().getHttpService()
                .favorite_data(subject_id, originID, "", token, user_id)
                .subscribeOn(Schedulers.io())
                .map(bean -> toContinuesBean(false, bean.getData()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<ContinuesBean>() {
                    @Override
                    public void onNext(@NonNull ContinuesBean bean) {
                        if ("0".equals(originID)) {
                            getView().showCatfavoriteContinue(bean);
                        } else {
                            getView().showPageFavorite(bean.getQuestions());
                        }
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }
                });
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void getWrongsContinue(String subject_id, String originID, String token, String user_id) {
        // Works like getCatfavoriteContinue for wrong questions: same conversion with isNote false
        // and the same "0" check on originID, but a different endpoint and different view
        // callbacks.
        Disposable disposable = AppClient.getInstance().getHttpService()
                .wrong_data(subject_id, originID, "", token, user_id)
                .subscribeOn(Schedulers.io())
                .map(bean -> toContinuesBean(false, bean.getData()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<ContinuesBean>() {
                    @Override
                    public void onNext(@NonNull ContinuesBean bean) {
                        if ("0".equals(originID)) {
                            getView().showWrongsContinue(bean);
                        } else {
                            getView().showPageWrong(bean.getQuestions());
                        }
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }
                });
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void postAnswer(String subject_id, String otoken, String ochapter_id, String ochoice_id, String chapter_id, String course_id, String user_id, String question_id, String answer) {
        // All nine arguments are forwarded in order to the endpoint. The AccuracyBean in the
        // response goes to showPostAnswer without conversion.
        Disposable disposable = AppClient.getInstance().getHttpService()
                .postAnswer(subject_id, otoken, ochapter_id, ochoice_id, chapter_id, course_id, user_id, question_id, answer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<AccuracyBean>>() {
                    @Override
                    public void onNext(@NonNull MsgBean<AccuracyBean> bean) {
                        getView().showPostAnswer(bean.getData());
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }
                });
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void getPage(int pos, int page, String subject_id, String token, String user_id, String chapter_id, String continuesPage) {
        // pos and page are not sent to the server; they travel only to showPages so the view can
        // match the list to its request. continuesPage is the value that is sent.
        Disposable disposable = AppClient.getInstance().getHttpService()
                .getContinuesPage(subject_id, token, user_id, chapter_id, continuesPage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .map(bean -> {
                    ChoiceContinueBean bean1 = bean.getData();
                    List<QuestionsBean> list = new ArrayList<>();
                    for (ChoiceQuestionsBean bean2 : bean1.getQuestions()) {
                        QuestionsBean questionsBean = new QuestionsBean();
                        questionsBean.setId("" + bean2.getId());
                        questionsBean.setQuestion_type_id("" + bean2.getQuestion_type_id());
                        questionsBean.setStem(bean2.getStem());
                        questionsBean.setAnswer(bean2.getAnswer());
                        // Only the analysis text passes through HtmlReplace before it is stored.
                        // The stem, answer and options are stored as received.
                        questionsBean.setAnalyze(HtmlReplace.setHtmlReplace(bean2.getAnalyze()));
                        questionsBean.setDifficult(bean2.getDifficult());
                        questionsBean.setComment(bean2.getComment());
                        questionsBean.setTotal(bean2.getComment_count());
                        questionsBean.setNotes(bean2.getNotes());
                        questionsBean.setOptions(bean2.getOptions());
                        questionsBean.setAll_true(bean2.getAll_true());
                        questionsBean.setAll_answer(bean2.getAll_answer());
                        //收藏 有数据就是已收藏没数据就是没收藏
                        questionsBean.setFavorites(bean2.getFavorites() == 0 ? null : "1");
                        // Accuracy is all_true over all_answer as a percentage. For example, 3
                        // correct out of 4 gives 3.0 / 4 * 100 = 75.0, which is passed to
                        // Integer2Decimal.decimalTwo. The zero check keeps a double division by
                        // zero, which would give NaN or Infinity, out of that call.
                        if (bean2.getAll_answer() == 0) {
                            questionsBean.setAccuracy("0");
                        } else {
                            questionsBean.setAccuracy(Integer2Decimal.decimalTwo(((double) bean2.getAll_true() / bean2.getAll_answer()) * 100));
                        }
                        // A missing useranswer leaves both user_answer and judgment null.
                        questionsBean.setUser_answer(bean2.getUseranswer() != null ? bean2.getUseranswer().getAnswer() : null);
                        questionsBean.setJudgment(bean2.getUseranswer() != null ? bean2.getUseranswer().getJudgment() : null);
                        // The expand flags are cleared only when a user answer exists and is
                        // non-empty. A null or empty answer string leaves them at QuestionsBean's
                        // own values.
                        if (!(bean2.getUseranswer() == null || TextUtils.isEmpty(bean2.getUseranswer().getAnswer()))) {
                            // 接口有返回用户答案收起解析和答案
                            questionsBean.setResolveExpand(0);
                            questionsBean.setAnswerExpand(0);
                        }
                        list.add(questionsBean);
                    }
                    return list;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<List<QuestionsBean>>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    public void onNext(@NonNull List<QuestionsBean> bean) {
                        getView().showPages(pos, page, bean);
                    }
                });
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void getContinues(String subject_id, String piecedo, String token, String user_id, String id) {
        Disposable disposable = null;
        if ("piece".equals(piecedo)) {
            disposable = AppClient.getInstance().getHttpService()
                    .getContinuesPiece(token, user_id, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(ChoiceContinueData());
        } else if ("chapter".equals(piecedo)) {
            disposable = AppClient.getInstance().getHttpService()
                    .getContinuesChapter(token, subject_id, user_id, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(ChoiceContinueData());
        }
        // Any other piecedo value, including null, starts no request. Nothing is registered and
        // the view gets no callback at all.
        if (disposable != null) {
            getCompositeDisposable().add(disposable);
        }

    }

    /**
     * Returns a new subscriber on every call. Its onNext turns a resume response into a
     * ContinuesBean and passes it, with the response-level useranswer, to showContinues.
     */
    private ABApiSubscriber<MsgBean<ChoiceContinueBean>> ChoiceContinueData() {
        return new ABApiSubscriber<MsgBean<ChoiceContinueBean>>() {
            @Override
            public void onNext(@NonNull MsgBean<ChoiceContinueBean> bean) {
                // Unlike getPage, this conversion runs inside onNext, which comes after observeOn,
                // so it happens on the main thread.
                ChoiceContinueBean bean1 = bean.getData();
                List<QuestionsBean> list = new ArrayList<>();
                for (ChoiceQuestionsBean bean2 : bean1.getQuestions()) {
                    QuestionsBean questionsBean = new QuestionsBean();
                    questionsBean.setId("" + bean2.getId());
                    questionsBean.setQuestion_type_id("" + bean2.getQuestion_type_id());
                    questionsBean.setStem(bean2.getStem());
                    questionsBean.setAnswer(bean2.getAnswer());
                    questionsBean.setAnalyze(HtmlReplace.setHtmlReplace(bean2.getAnalyze()));
                    questionsBean.setDifficult(bean2.getDifficult());
                    questionsBean.setComment(bean2.getComment());
                    questionsBean.setTotal(bean2.getComment_count());
                    questionsBean.setNotes(bean2.getNotes());
                    questionsBean.setOptions(bean2.getOptions());
                    questionsBean.setAll_true(bean2.getAll_true());
                    questionsBean.setAll_answer(bean2.getAll_answer());
                    //收藏 有数据就是已收藏没数据就是没收藏
                    questionsBean.setFavorites(bean2.getFavorites() == 0 ? null : "1");
                    if (bean2.getAll_answer() == 0) {
                        questionsBean.setAccuracy("0");
                    } else {
                        questionsBean.setAccuracy(Integer2Decimal.decimalTwo(((double) bean2.getAll_true() / bean2.getAll_answer()) * 100));
                    }
                    questionsBean.setUser_answer(bean2.getUseranswer() != null ? bean2.getUseranswer().getAnswer() : null);
                    questionsBean.setJudgment(bean2.getUseranswer() != null ? bean2.getUseranswer().getJudgment() : null);
                    if (!(bean2.getUseranswer() == null || TextUtils.isEmpty(bean2.getUseranswer().getAnswer()))) {
                        // 接口有返回用户答案收起解析和答案
                        questionsBean.setResolveExpand(0);
                        questionsBean.setAnswerExpand(0);
                    }
                    list.add(questionsBean);
                }
                // Maps number to a page of ten: 1 to 10 give page 1 and 11 to 20 give page 2. For
                // example, 23 gives 22 / 10 + 1 = 3. A number of 0 also gives 1, because Java
                // integer division truncates -1 / 10 to 0.
                int page = (bean1.getNumber() - 1) / 10 + 1;
                // The numeric fields of the response become strings for ContinuesBean; only the
                // computed page stays an int.
                ContinuesBean continuesBean = new ContinuesBean(
                        "" + bean1.getCurr(), "" + bean1.getChapter_id(), "" + bean1.getPractice_record_id(),
                        list, "" + bean1.getNumber(), "" + bean1.getTotal(), page);
                // The response-level useranswer is passed alongside, separate from the
                // per-question answers already copied into the list.
                getView().showContinues(continuesBean, bean1.getUseranswer());
            }

            @Override
            protected void onFail(NetErrorException e) {
                getView().showFailureToast(e.getMessage());
                getView().dismissProgressBar();
                getView().dismissProgressHud();
            }
        };
    }

    @Override
    public void timeExamChoiceExam(String course_id, String token, String exam_id) {
        Disposable disposable = AppClient.getInstance().getHttpService()
                .timeExamChoiceExam(course_id, token, exam_id)
                .subscribeOn(Schedulers.io())
                .map(bean -> toContinuesExamBean(bean.getData()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<ContinuesExamBean>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    public void onNext(@NonNull ContinuesExamBean bean) {
                        getView().showStartexam(bean);
                    }
                });
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void recordAnswer(String course_id, boolean onceAgain, int answerTime, String practice_record_id, String question_id) {
        // Both callbacks are empty, so neither success nor failure reaches the view and no
        // progress indicator is touched. The request is still registered and is cancelled with the
        // composite.
        Disposable disposable = AppClient.getInstance().getHttpService()
                .recordAnswer(course_id, onceAgain, answerTime, practice_record_id, question_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    @Override
                    protected void onFail(NetErrorException e) {

                    }

                    @Override
                    public void onNext(@NonNull MsgBean bean) {

                    }
                });
        getCompositeDisposable().add(disposable);
    }


    /**
     * Shared by the random, note, favourite and wrong loaders. When the response has no questions,
     * the bean is returned as constructed, with neither a chapter id nor a list set.
     */
    private ContinuesBean toContinuesBean(boolean isNote, TestQuestionsBean bean) {
        ContinuesBean continuesBean = new ContinuesBean();
        if (bean.getQuestions() != null) {
            continuesBean.setChapter_id("" + bean.getChapter_id());
            List<QuestionsBean> list = new ArrayList<>();
            for (ChoiceQuestionsBean bean2 : bean.getQuestions()) {
                QuestionsBean questionsBean = new QuestionsBean();
                questionsBean.setId("" + bean2.getId());
                questionsBean.setQuestion_type_id("" + bean2.getQuestion_type_id());
                questionsBean.setStem(bean2.getStem());
                questionsBean.setAnswer(bean2.getAnswer());
                questionsBean.setAnalyze(HtmlReplace.setHtmlReplace(bean2.getAnalyze()));
                questionsBean.setDifficult(bean2.getDifficult());
                questionsBean.setComment(bean2.getComment());
                questionsBean.setTotal(bean2.getComment_count());
                questionsBean.setNotes(bean2.getNotes());
                questionsBean.setOptions(bean2.getOptions());
                questionsBean.setAll_true(bean2.getAll_true());
                questionsBean.setAll_answer(bean2.getAll_answer());
                //收藏 有数据就是已收藏没数据就是没收藏
                questionsBean.setFavorites(bean2.getFavorites() == 0 ? null : "1");
                if (bean2.getAll_answer() == 0) {
                    questionsBean.setAccuracy("0");
                } else {
                    questionsBean.setAccuracy(Integer2Decimal.decimalTwo(((double) bean2.getAll_true() / bean2.getAll_answer()) * 100));
                }
                // The user's answer is copied only for notes, when isNote is true, while judgment
                // is copied whenever a useranswer exists. No expand flags are changed here, unlike
                // in the other conversions.
                questionsBean.setUser_answer(bean2.getUseranswer() != null && isNote ? bean2.getUseranswer().getAnswer() : null);
                questionsBean.setJudgment(bean2.getUseranswer() != null ? bean2.getUseranswer().getJudgment() : null);
                list.add(questionsBean);
            }
            continuesBean.setQuestions(list);
        }
        return continuesBean;
    }

    /**
     * Shared by startexam and timeExamChoiceExam. Questions may arrive under choice or under
     * questions. When choice is missing, the input bean's choice is set from questions, so one
     * loop handles both shapes and the input is modified in place. If both are null, the result's
     * question list is left unset.
     */
    private ContinuesExamBean toContinuesExamBean(ExamBeanV2 bean) {
        ContinuesExamBean bean1 = new ContinuesExamBean();
        bean1.setExam_record_id("" + bean.getExam_record_id());
        bean1.setCurr(bean.getCurr());
        bean1.setNum("" + bean.getCount());
        bean1.setTime("" + bean.getTime());
        if (bean.getChoice() == null && bean.getQuestions() != null) {
            bean.setChoice(bean.getQuestions());
        }
        if (bean.getChoice() != null) {
            List<QuestionsBean> list = new ArrayList<>();
            for (ChoiceQuestionsBean bean2 : bean.getChoice()) {
                QuestionsBean questionsBean = new QuestionsBean();
                questionsBean.setId("" + bean2.getId());
                // Only this exam conversion copies a per-question chapter_id and the vague flag;
                // the list conversions set neither.
                questionsBean.setChapter_id("" + bean2.getChapter_id());
                questionsBean.setQuestion_type_id("" + bean2.getQuestion_type_id());
                questionsBean.setStem(bean2.getStem());
                questionsBean.setAnswer(bean2.getAnswer());
                questionsBean.setAnalyze(HtmlReplace.setHtmlReplace(bean2.getAnalyze()));
                questionsBean.setDifficult(bean2.getDifficult());
                questionsBean.setComment(bean2.getComment());
                questionsBean.setTotal(bean2.getComment_count());
                questionsBean.setNotes(bean2.getNotes());
                questionsBean.setOptions(bean2.getOptions());
                questionsBean.setAll_true(bean2.getAll_true());
                questionsBean.setAll_answer(bean2.getAll_answer());
                //收藏 有数据就是已收藏没数据就是没收藏
                questionsBean.setFavorites(bean2.getFavorites() == 0 ? null : "1");
                questionsBean.setVague(bean2.getVague());
                if (bean2.getAll_answer() == 0) {
                    questionsBean.setAccuracy("0");
                } else {
                    questionsBean.setAccuracy(Integer2Decimal.decimalTwo(((double) bean2.getAll_true() / bean2.getAll_answer()) * 100));
                }
                questionsBean.setUser_answer(bean2.getUseranswer() != null ? bean2.getUseranswer().getAnswer() : null);
                questionsBean.setJudgment(bean2.getUseranswer() != null ? bean2.getUseranswer().getJudgment() : null);
                // Only the answer section is collapsed here, and the analysis keeps its existing
                // expand state. getPage and ChoiceContinueData collapse both sections.
                if (!(bean2.getUseranswer() == null || TextUtils.isEmpty(bean2.getUseranswer().getAnswer()))) {
                    // 接口有返回用户答案收起答案
                    questionsBean.setAnswerExpand(0);
                }
                list.add(questionsBean);
            }
            bean1.setQuestions(list);
        }
        return bean1;
    }
}
