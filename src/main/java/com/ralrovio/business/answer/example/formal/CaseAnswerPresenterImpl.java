/*
 * Turns user actions on case-based question sets into network requests and hands the replies to a
 * CaseAnswerView. It loads questions, exams, notes, favourites and wrong-answer lists, submits
 * answers and exam papers, and posts notes, comments and favourite changes. Each public method
 * starts at most one RxJava request that runs on an io scheduler, switches to the main thread and
 * calls the view through getView(). Every resulting Disposable is added to the presenter's
 * composite. Several loaders first pass the reply through a private converter inside map, on the
 * io thread, to reshape server beans into CaseContinueBean or CaseContinueExamBean. Most failure
 * paths show the error message and hide both progress indicators.
 */
package com.ralrovio.business.answer.example.formal;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.AccuracyBean;
import com.ralrovio.data.bean.CaseContinueBean;
import com.ralrovio.data.bean.CaseContinueExamBean;
import com.ralrovio.data.bean.ChildBean;
import com.ralrovio.data.bean.ChoiceQuestionsBean;
import com.ralrovio.data.bean.ExamBeanV2;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.NewCommentTopBean;
import com.ralrovio.data.bean.QuestionsCaseBean;
import com.ralrovio.data.bean.TestQuestionsBean;
import com.ralrovio.data.bean.TimeExamAnswerExamBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.data.source.casesubject.CaseSubjectRepository;
import com.ralrovio.util.HtmlReplace;
import com.ralrovio.util.Integer2Decimal;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Generic over the view type, so a subclass of CaseAnswerView can be driven by it; every view
 * callback called here is declared on CaseAnswerView or one of its supertypes.
 */
public class CaseAnswerPresenterImpl<V extends CaseAnswerView> extends BasePresenterImp<V> implements CaseAnswerPresenter<V> {

    private static final String TAG = "CaseAnswerPresenterImpl";

    /**
     * Only newComments and getQuestionsCaseBean go through this repository; the other requests
     * call the AppClient HTTP service directly.
     */
    CaseSubjectRepository mRepository;
    /**
     * Supplies threads only to the repository-based calls and to addNotes. The other requests use
     * Schedulers.io() and the Android main thread directly, so swapping the provider does not
     * change where they run.
     */
    private final BaseSchedulerProvider mSchedulerProvider;

    /**
     * The same provider is handed to the base presenter and also kept here, so base and subclass
     * schedule through one object.
     */
    public CaseAnswerPresenterImpl(CaseSubjectRepository repository, BaseSchedulerProvider provider) {
        super(provider);
        this.mRepository = repository;
        this.mSchedulerProvider = provider;
    }

    /*新评论*/
    @Override
    public void newComments(String question_id, String parent_id, String token) {
        // The request is subscribed on the provider's io scheduler and observed on its ui
        // scheduler, so the callbacks below touch the view on the main thread.
        Disposable disposable = mRepository.newComments(question_id, parent_id, token).subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui()).subscribeWith(new ApiSubscriber<MsgBean<NewCommentTopBean>>() {
                    @Override
                    public void onNext(MsgBean<NewCommentTopBean> resp) {
                        getView().showNewComments(resp.getData());
                    }

                    // A failed request reports the message and hides both the progress bar and the
                    // HUD so the screen is not left waiting; the success path hides neither and
                    // leaves that to the view.
                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    // When the subscriber takes its onLogin path, the view is closed through
                    // onFinish instead of being shown an error.
                    @Override
                    protected void onLogin(NetErrorException e) {
                        getView().onFinish();
                    }

                    // Connection errors get their own view callback instead of the toast used by
                    // onFail.
                    @Override
                    protected void onConnectError(NetErrorException e) {
                        getView().onConnectError();
                    }
                });
        // Registering the disposable ties the request to the presenter's composite, so disposing
        // that composite stops a request still in flight and with it any later view callbacks.
        getCompositeDisposable().add(disposable);
    }

    /*获取病例真题*/
    @Override
    public void getQuestionsCaseBean(String qr_id, String chapter_id, String token) {
        Disposable disposable = mRepository.getQuestionsCaseBean(qr_id, chapter_id, token).subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui()).subscribeWith(new ApiSubscriber<MsgBean<QuestionsCaseBean>>() {
                    @Override
                    public void onNext(MsgBean<QuestionsCaseBean> resp) {
                        // The payload goes straight to the view without conversion, unlike the
                        // AppClient loaders further down, which reshape their replies in map.
                        getView().showGetQuestionsCaseBean(resp.getData());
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
    public void addNotes(String question_id, final String notes, String chapter_id, String token) {
        // Sends the note with a fixed "yes" literal as the first argument, the same literal that
        // several other requests here pass.
        Disposable disposable = AppClient.getInstance().getHttpService().addNotes("yes", question_id, notes, chapter_id, token).subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui()).subscribeWith(new ABApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(MsgBean resp) {
                        // notes is final so this anonymous callback can hand the view the exact
                        // text that was sent, together with the server reply.
                        getView().showAddNotes(resp, notes);
                    }

                    // Only onFail is overridden on this ABApiSubscriber, so login and connection
                    // problems get no separate handling in this presenter.
                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }
                });
        getCompositeDisposable().add(disposable);
    }

    /*试卷交卷*/
    @Override
    public void answerExam(boolean iscase, String exam_id, String history, String content, String token, String answer_time, String practice_id) {
        // Collapses each pair of backslash characters in content into a single one before sending;
        // for example a, \, \, b becomes a, \, b. Both branches below send this cleaned string.
        String replace = content.replace("\\\\", "\\");
        // iscase picks the endpoint: answerExamSubmit carries the token and its reply decides what
        // the view shows, while answerExam sends no token and closes the screen on any reply.
        if (iscase) {
            Disposable disposable = AppClient.getInstance().getHttpService().answerExamSubmit(exam_id, "yes", history, replace, token, answer_time, practice_id)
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
                        public void onNext(MsgBean bean) {
                            getView().dismissProgressHud();
                            // Only code 200 counts as success; any other code shows the server
                            // message instead. In both cases only the HUD is hidden here, not the
                            // progress bar.
                            if (bean.getCode() == 200) {
                                getView().showAnswerSubjective();
                            } else {
                                getView().showFailureToast(bean.getMessage());

                            }

                        }
                    });
            getCompositeDisposable().add(disposable);

        } else {

            // No token is sent with this submission, unlike the case branch above.
            Disposable disposable = AppClient.getInstance().getHttpService().answerExam(exam_id, "yes", history, replace, answer_time, practice_id)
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
                        public void onNext(MsgBean bean) {
                            // Any reply, whatever its code, closes the screen; failures go to
                            // onFail, which does not call onFinish.
                            getView().onFinish();
                        }
                    });
            getCompositeDisposable().add(disposable);

        }
    }

    /*计时测验交卷*/
    @Override
    public void timeExamCasePapers(boolean tag, String exam_id, String cap_id, String history, String content, String accuracy, String answer_time, String token) {
        // Same backslash clean-up as answerExam, applied before the string is sent.
        String replace = content.replace("\\\\", "\\");
        // accuracy is sent to the server and also handed back to the view on success, so the
        // result screen gets the same value that was submitted.
        Disposable disposable = AppClient.getInstance().getHttpService().time_exam_case_papers(exam_id, cap_id, history, replace, accuracy, answer_time, token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ApiSubscriber<MsgBean<TimeExamAnswerExamBean>>() {
                    @Override
                    public void onNext(MsgBean<TimeExamAnswerExamBean> bean) {
                        // tag chooses between showing the returned result and simply closing; when
                        // tag is false the returned data is ignored.
                        if (tag) {
                            getView().showtimeExamAnswerExam(bean.getData(), accuracy);
                        } else {
                            getView().onFinish();
                        }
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

    /*获取套卷continues*/
    @Override
    public void subjectiveExam(String chapter_id, final String exam_id, String token) {
        // Because map sits before observeOn, toCaseContinueExamBean runs on the io thread and the
        // view only ever receives the converted bean. An exception thrown in the converter, such
        // as one from a null list, travels down the chain as an error and does not reach onNext.
        Disposable disposable = AppClient.getInstance().getHttpService().startExam(chapter_id, "yes", exam_id, token)
                .subscribeOn(Schedulers.io()).map(bean -> {
                    return toCaseContinueExamBean(bean.getData());
                }).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ABApiSubscriber<CaseContinueExamBean>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    public void onNext(CaseContinueExamBean bean) {
                        getView().showSubjectiveExam(bean);
                    }
                });
        getCompositeDisposable().add(disposable);
    }

    /*计时测验*/
    @Override
    public void timeExamCaseExam(String chapter_id, final String exam_id, String token) {
        // Uses the same converter and the same showSubjectiveExam callback as subjectiveExam, so
        // only the endpoint differs. No "yes" flag is sent here.
        Disposable disposable = AppClient.getInstance().getHttpService().time_exam_case_exam(chapter_id, exam_id, token)
                .subscribeOn(Schedulers.io()).map(bean -> {
                    return toCaseContinueExamBean(bean.getData());
                }).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ABApiSubscriber<CaseContinueExamBean>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    public void onNext(CaseContinueExamBean bean) {
                        getView().showSubjectiveExam(bean);
                    }
                });
        getCompositeDisposable().add(disposable);
    }

    /*复习笔记*/
    @Override
    public void notesubject(String chapter_id, String history, String token, String page) {
        // Passing true keeps each child's own user answer. The favourite and wrong-answer loaders
        // below pass false, so their children carry no user answer.
        Disposable disposable = AppClient.getInstance().getHttpService().note_data(chapter_id, history, "yes", token, page)
                .subscribeOn(Schedulers.io()).map(bean -> {
                    return toCaseContinueBean(true, bean.getData());
                }).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ABApiSubscriber<CaseContinueBean>() {
                    @Override
                    public void onNext(CaseContinueBean bean) {
                        getView().showNotesubject(bean);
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

    /*收藏*/
    @Override
    public void favoriteSubjective(String chapter_id, String identity_id, String token, String page) {
        // With false, the converted children lose their user answer but still keep the judgment.
        Disposable disposable = AppClient.getInstance().getHttpService().favorite_data(chapter_id, identity_id, "yes", token, page)
                .subscribeOn(Schedulers.io()).map(bean -> {
                    return toCaseContinueBean(false, bean.getData());
                }).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ABApiSubscriber<CaseContinueBean>() {
                    @Override
                    public void onNext(CaseContinueBean bean) {
                        getView().showFavoriteSubjective(bean);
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

    /*错题*/
    @Override
    public void subjectiveQuestions(String chapter_id, String task_index, String token, String page) {
        // The wrong-answer list is converted the same way as favourites and is shown through its
        // own callback.
        Disposable disposable = AppClient.getInstance().getHttpService().wrong_data(chapter_id, task_index, "yes", token, page)
                .subscribeOn(Schedulers.io()).map(bean -> {
                    return toCaseContinueBean(false, bean.getData());
                }).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ABApiSubscriber<CaseContinueBean>() {
                    @Override
                    public void onNext(CaseContinueBean bean) {
                        getView().showSubjectiveQuestions(bean);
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

    /*收藏*/
    @Override
    public void favorites(boolean isCollect, String question_id, String quetion_type_num, String start_id, String token) {
        // isCollect is the current state: true sends a removal, false sends an addition.
        if (isCollect) {
            Disposable disposable = AppClient.getInstance().getHttpService().deleteFavorites(question_id, quetion_type_num, start_id, token).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ABApiSubscriber<MsgBean>() {
                        @Override
                        public void onNext(MsgBean bean) {
                            // The HUD is hidden for any reply, but the view hears about the change
                            // only on code 200, and then with the flipped state, false after a
                            // removal. Any other code shows nothing.
                            getView().dismissProgressHud();
                            if (bean.getCode() == 200) {
                                getView().showFavorites(!isCollect, bean);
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
            Disposable disposable = AppClient.getInstance().getHttpService().addFavorites(question_id, quetion_type_num, start_id, token)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ABApiSubscriber<MsgBean>() {
                        @Override
                        public void onNext(MsgBean bean) {
                            getView().dismissProgressHud();
                            if (bean.getCode() == 200) {
                                // Here !isCollect is true, so the view is told the new state is
                                // collected.
                                getView().showFavorites(!isCollect, bean);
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

    /*post练习作答*/
    @Override
    public void postAnswer(String exam_id, String chapter_id, String cap_id, String question_id, String content,
                           String accuracy, String isSubmit, String alltests, String test_time) {
        // All nine values go to the server as given. The whole MsgBean, not just its data, is
        // passed to showAnswers, so the view gets the code and message along with the
        // AccuracyBean.
        Disposable disposable = AppClient.getInstance().getHttpService().postAnswer(exam_id, chapter_id, cap_id, question_id, content, accuracy,
                isSubmit, alltests, test_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<AccuracyBean>>() {
                    @Override
                    public void onNext(MsgBean<AccuracyBean> bean) {
                        getView().showAnswers(bean);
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


    /*练习答案解析*/
    @Override
    public void getSubjectiveAnswer(String auto_login_key, String e_id, String pid, String chapter_id, String history) {
        // Starts as null so that an e_id matching neither branch, including a null e_id, sends no
        // request and gives the view no callback.
        Disposable disposable = null;
        // e_id selects the source: "cap_question_id" fetches by pid together with auto_login_key,
        // and "chapter" fetches by pid and chapter without it. Both convert with
        // toCaseContinueBean2 on the io thread.
        if ("cap_question_id".equals(e_id)) {
            disposable = AppClient.getInstance().getHttpService().getContinuesPieceCase(pid, auto_login_key, chapter_id, history)
                    .subscribeOn(Schedulers.io()).map(beans -> toCaseContinueBean2(beans.getData()))
                    .observeOn(AndroidSchedulers.mainThread()).subscribeWith(CaseContinueData());
        } else if ("chapter".equals(e_id)) {
            disposable = AppClient.getInstance().getHttpService().getContinuesChapterCase(pid, chapter_id, history)
                    .subscribeOn(Schedulers.io()).map(beans -> toCaseContinueBean2(beans.getData()))
                    .observeOn(AndroidSchedulers.mainThread()).subscribeWith(CaseContinueData());
        }

        // CompositeDisposable rejects null, so the add must be skipped when no branch ran.
        if (disposable != null) {
            getCompositeDisposable().add(disposable);
        }
    }

    /**
     * Returns a new subscriber on each call, so each request in getSubjectiveAnswer gets its own
     * instance. Success goes to showSubjectiveAnswer, and failure gets the usual toast and
     * indicator reset.
     */
    private ABApiSubscriber<CaseContinueBean> CaseContinueData() {
        return new ABApiSubscriber<CaseContinueBean>() {
            @Override
            protected void onFail(NetErrorException e) {
                getView().showFailureToast(e.getMessage());
                getView().dismissProgressBar();
                getView().dismissProgressHud();
            }

            @Override
            public void onNext(CaseContinueBean bean) {
                getView().showSubjectiveAnswer(bean);
            }
        };
    }

    @Override
    public void wrongRemove(String question_id, String quetion_type_num, String start_id, String token) {
        // Takes the same three identifiers and token as the favourite calls, sent to the
        // wrong-answer removal endpoint.
        Disposable disposable = AppClient.getInstance().getHttpService().wrong_remove(question_id, quetion_type_num, start_id, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    // The result is dropped. A failure shows its message, so the user learns the
                    // removal did not go through.
                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                    }

                    @Override
                    public void onNext(MsgBean bean) {
                    }
                });
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void recordAnswer(String start_id, boolean substantial_, int circle, String token, String mark_whether_board) {
        // The request is still added to the composite below, so disposing the composite cancels it
        // even though its outcome is never used.
        Disposable disposable = AppClient.getInstance().getHttpService().recordAnswer(start_id, substantial_, circle, token, mark_whether_board)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    // Unlike wrongRemove, nothing reaches the view on success or failure.
                    @Override
                    protected void onFail(NetErrorException e) {
                    }

                    @Override
                    public void onNext(MsgBean bean) {
                    }
                });
        getCompositeDisposable().add(disposable);
    }

    /**
     * Converts one case and its sub-questions into a CaseContinueBean that wraps a single
     * QuestionsCaseBean; it serves notes, favourites and wrong answers. Here the continue bean's
     * cap_question_id is the case's own id, whereas toCaseContinueBean2 reads a separate
     * cap_question_id field.
     */
    private CaseContinueBean toCaseContinueBean(boolean isnotes, com.ralrovio.data.bean.TestQuestionsBean testQuestionsBean) {
        CaseContinueBean caseContinueBean = new CaseContinueBean();
        // String concatenation gives the text form of the value, so a numeric 42 becomes "42".
        caseContinueBean.setChapter_id(testQuestionsBean.getChapter_id() + "");
        // getCap() is read several times with no null check, so a reply without the case object
        // makes the whole conversion throw.
        caseContinueBean.setCap_question_id(testQuestionsBean.getCap().getId() + "");
        QuestionsCaseBean question = new QuestionsCaseBean();
        question.setId(testQuestionsBean.getCap().getId() + "");
        question.setChapter_id(testQuestionsBean.getChapter_id() + "");
        question.setStem(testQuestionsBean.getCap().getStem());
        question.setDifficult(testQuestionsBean.getCap().getDifficult());
        ArrayList<ChildBean> childs = new ArrayList<>();
        // Each server sub-question becomes one ChildBean, in the same order; an empty list yields
        // a case with no children.
        for (ChoiceQuestionsBean choiceQuestionsBean : testQuestionsBean.getQuestions()) {
            ChildBean childBean = new ChildBean();
            childBean.setId(choiceQuestionsBean.getId() + "");
            childBean.setQuestion_type_id(choiceQuestionsBean.getQuestion_type_id() + "");
            childBean.setStem(choiceQuestionsBean.getStem());
            childBean.setAnswer(choiceQuestionsBean.getAnswer());
            childBean.setAnalyze(HtmlReplace.setHtmlReplace(choiceQuestionsBean.getAnalyze()));
            childBean.setDifficult(choiceQuestionsBean.getDifficult());
            childBean.setComment(choiceQuestionsBean.getComment());
            // The child's total holds the comment count, not a count of questions.
            childBean.setTotal(choiceQuestionsBean.getComment_count());
            childBean.setNotes(choiceQuestionsBean.getNotes());
            childBean.setOptions(choiceQuestionsBean.getOptions());
            // Favourites is flattened to a marker: 0 becomes null and any other value becomes "1".
            childBean.setFavorites(choiceQuestionsBean.getFavorites() == 0 ? null : "1");
            // An all_answer of 0 would divide by zero, giving NaN or Infinity in double
            // arithmetic, so that case is set to "0" directly. Otherwise the ratio is scaled to a
            // percentage: 3 correct out of 8 gives 0.375 * 100 = 37.5, which decimalTwo then
            // formats.
            if (choiceQuestionsBean.getAll_answer() != 0) {
                childBean.setAccuracy(Integer2Decimal.decimalTwo(((double) choiceQuestionsBean.getAll_true() / (double) choiceQuestionsBean.getAll_answer()) * 100));
            } else {
                childBean.setAccuracy("0");
            }
            // The null check comes first, so getUseranswer() is only dereferenced when it is
            // present. The judgment on the next line does not depend on isnotes.
            childBean.setUseranswer(choiceQuestionsBean.getUseranswer() == null || !isnotes ? null : choiceQuestionsBean.getUseranswer().getAnswer());
            childBean.setJudgment(choiceQuestionsBean.getUseranswer() == null ? null : choiceQuestionsBean.getUseranswer().getJudgment());
            childs.add(childBean);
        }
        question.setChild(childs);
        caseContinueBean.setQuestions(question);
        return caseContinueBean;
    }

    /**
     * Variant for the answer-analysis replies in getSubjectiveAnswer. It also copies the paging
     * fields curr, number, total and practice_record_id, sets cap_question_id on each child, and
     * keeps the user answer whenever one exists.
     */
    private CaseContinueBean toCaseContinueBean2(com.ralrovio.data.bean.TestQuestionsBean testQuestionsBean) {
        CaseContinueBean caseContinueBean = new CaseContinueBean();
        caseContinueBean.setCurr(testQuestionsBean.getCurr());
        caseContinueBean.setPractice_record_id(testQuestionsBean.getPractice_record_id());
        // cap_question_id comes from its own field in the reply here, not from the case id.
        caseContinueBean.setCap_question_id(testQuestionsBean.getCap_question_id() + "");
        caseContinueBean.setChapter_id(testQuestionsBean.getChapter_id() + "");
        caseContinueBean.setNumber(testQuestionsBean.getNumber());
        caseContinueBean.setTotal(testQuestionsBean.getTotal());
        QuestionsCaseBean question = new QuestionsCaseBean();
        question.setStem(testQuestionsBean.getCap().getStem());
        question.setDifficult(testQuestionsBean.getCap().getDifficult());
        question.setId(testQuestionsBean.getCap().getId() + "");
        question.setChapter_id(testQuestionsBean.getChapter_id() + "");
        ArrayList<ChildBean> childs = new ArrayList<>();

        for (ChoiceQuestionsBean choiceQuestionsBean : testQuestionsBean.getQuestions()) {
            ChildBean childBean = new ChildBean();
            childBean.setId(choiceQuestionsBean.getId() + "");
            childBean.setQuestion_type_id(choiceQuestionsBean.getQuestion_type_id() + "");
            childBean.setCap_question_id(choiceQuestionsBean.getCap_question_id() + "");
            childBean.setStem(choiceQuestionsBean.getStem());
            childBean.setAnswer(choiceQuestionsBean.getAnswer());
            childBean.setAnalyze(HtmlReplace.setHtmlReplace(choiceQuestionsBean.getAnalyze()));
            childBean.setDifficult(choiceQuestionsBean.getDifficult());
            childBean.setComment(choiceQuestionsBean.getComment());
            childBean.setTotal(choiceQuestionsBean.getComment_count());
            childBean.setNotes(choiceQuestionsBean.getNotes());
            childBean.setOptions(choiceQuestionsBean.getOptions());
            childBean.setFavorites(choiceQuestionsBean.getFavorites() == 0 ? null : "1");
            // Same zero guard and percentage formula as in toCaseContinueBean.
            if (choiceQuestionsBean.getAll_answer() != 0) {
                childBean.setAccuracy(Integer2Decimal.decimalTwo(((double) choiceQuestionsBean.getAll_true() / (double) choiceQuestionsBean.getAll_answer()) * 100));
            } else {
                childBean.setAccuracy("0");
            }
            // There is no isnotes flag here, so a user answer that is present is always copied.
            childBean.setUseranswer(choiceQuestionsBean.getUseranswer() == null ? null : choiceQuestionsBean.getUseranswer().getAnswer());
            childBean.setJudgment(choiceQuestionsBean.getUseranswer() == null ? null : choiceQuestionsBean.getUseranswer().getJudgment());
            childs.add(childBean);
        }
        question.setChild(childs);
        caseContinueBean.setQuestions(question);
        return caseContinueBean;
    }

    /**
     * Builds the exam model for subjectiveExam and timeExamCaseExam: header fields as strings,
     * then one QuestionsCaseBean per subjective case, each holding its converted children.
     */
    private CaseContinueExamBean toCaseContinueExamBean(ExamBeanV2 data) {
        CaseContinueExamBean bean = new CaseContinueExamBean();
        bean.setCurr(data.getCurr());
        // exam_record_id, time and count all become strings, and count is stored under num.
        bean.setExam_record_id(data.getExam_record_id() + "");
        bean.setTime(data.getTime() + "");
        bean.setNum(data.getCount() + "");
        ArrayList<QuestionsCaseBean> questions = new ArrayList<>();
        // getSubjective() and each getChild() are iterated directly, so a null list fails the
        // conversion inside map, while empty lists just give an exam or case with no entries.
        for (ExamBeanV2.SubjectiveBean subjectiveBean : data.getSubjective()) {
            QuestionsCaseBean caseBean = new QuestionsCaseBean();
            // Only id and stem are set on each case; unlike the single-case converters, the
            // chapter id and difficulty are not copied.
            caseBean.setId(subjectiveBean.getId() + "");
            caseBean.setStem(subjectiveBean.getStem());

            ArrayList<com.ralrovio.data.bean.ChildBean> childs = new ArrayList<>();
            for (ChoiceQuestionsBean choiceQuestionsBean : subjectiveBean.getChild()) {
                com.ralrovio.data.bean.ChildBean childBean = new com.ralrovio.data.bean.ChildBean();
                childBean.setId(choiceQuestionsBean.getId() + "");
                childBean.setQuestion_type_id(choiceQuestionsBean.getQuestion_type_id() + "");
                childBean.setCap_question_id(choiceQuestionsBean.getCap_question_id() + "");
                childBean.setStem(choiceQuestionsBean.getStem());
                childBean.setAnswer(choiceQuestionsBean.getAnswer());
                childBean.setAnalyze(HtmlReplace.setHtmlReplace(choiceQuestionsBean.getAnalyze()));
                childBean.setDifficult(choiceQuestionsBean.getDifficult());
                childBean.setComment(choiceQuestionsBean.getComment());
                childBean.setTotal(choiceQuestionsBean.getComment_count());
                childBean.setNotes(choiceQuestionsBean.getNotes());
                childBean.setOptions(choiceQuestionsBean.getOptions());
                childBean.setFavorites(choiceQuestionsBean.getFavorites() == 0 ? null : "1");
                // vague is copied only by this converter.
                childBean.setVague(choiceQuestionsBean.getVague());
                if (choiceQuestionsBean.getAll_answer() != 0) {
                    // Accuracy uses the same zero guard and percentage formula as the other
                    // converters.
                    childBean.setAccuracy(Integer2Decimal.decimalTwo(((double) choiceQuestionsBean.getAll_true() / (double) choiceQuestionsBean.getAll_answer()) * 100));
                } else {
                    childBean.setAccuracy("0");
                }
                childBean.setUseranswer(choiceQuestionsBean.getUseranswer() == null ? null : choiceQuestionsBean.getUseranswer().getAnswer());
                childBean.setJudgment(choiceQuestionsBean.getUseranswer() == null ? null : choiceQuestionsBean.getUseranswer().getJudgment());
                childs.add(childBean);
            }

            caseBean.setChild(childs);
            questions.add(caseBean);

        }
        // The cases keep the server's order of subjective questions.
        bean.setQuestions(questions);

        return bean;
    }
}
