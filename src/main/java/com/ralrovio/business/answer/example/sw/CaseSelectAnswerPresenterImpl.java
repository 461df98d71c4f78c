/*
 * Presenter for a case-question answering screen: each public method starts one network call and
 * sends the result or error to the attached CaseSelectAnswerView. The call goes either through the
 * injected repository or straight to the shared AppClient HTTP service. Each call runs off the
 * main thread and is added to the base class's composite disposable. Exam-start responses arrive
 * as ExamBeanV2 and are rebuilt by toALFXQuestionBean into an ALFXQuestionBean holding choice
 * questions and case questions with child questions. Every onFail shows the error text as a toast
 * and hides both the progress bar and the progress HUD.
 */
package com.ralrovio.business.answer.example.sw;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.ALFXChoiceBean;
import com.ralrovio.data.bean.ALFXQuestionBean;
import com.ralrovio.data.bean.ALFXSubjectiveBean;
import com.ralrovio.data.bean.ChildBean;
import com.ralrovio.data.bean.ChoiceQuestionsBean;
import com.ralrovio.data.bean.ExamBeanV2;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.NewCommentTopBean;
import com.ralrovio.data.bean.QuestionsBean;
import com.ralrovio.data.bean.QuestionsCaseBean;
import com.ralrovio.data.bean.TimeExamAnswerExamBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.data.source.swcasesubject.CaseSelectSubjectRepository;
import com.ralrovio.util.HtmlReplace;
import com.ralrovio.util.Integer2Decimal;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CaseSelectAnswerPresenterImpl<V extends CaseSelectAnswerView> extends BasePresenterImp<V> implements CaseSelectAnswerPresenter<V> {

    CaseSelectSubjectRepository mRepository;
    /**
     * Supplies the io and ui schedulers only for getQuestionsCaseBean, newComments and addNotes.
     * The other calls use Schedulers.io() and AndroidSchedulers.mainThread() directly, so a
     * different provider passed to the constructor does not change where those run.
     */
    private final BaseSchedulerProvider mSchedulerProvider;
    private static final String TAG = CaseSelectAnswerPresenterImpl.class.getSimpleName();
    public CaseSelectAnswerPresenterImpl(CaseSelectSubjectRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        mRepository=repository;
        mSchedulerProvider=schedulerProvider;

    }


    /**
     * Loads one case by user, subject and case id through the repository and passes the data
     * unwrapped from the MsgBean to showGetQuestionsCaseBean.
     */
    @Override
    public void getQuestionsCaseBean(String user_id,String subject_id,String case_id) {
        Disposable disposable=mRepository.getQuestionsCaseBean(user_id,subject_id, case_id)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean<QuestionsCaseBean>>() {
                    @Override
                    public void onNext(MsgBean<QuestionsCaseBean> bean) {
                        getView().showGetQuestionsCaseBean(bean.getData());
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    // A login error closes the screen through onFinish instead of showing a toast
                    // or hiding the progress indicators.
                    @Override
                    protected void onLogin(NetErrorException e) {
                        getView().onFinish();
                    }

                    // A connection error is passed to the view's onConnectError alone; neither
                    // progress indicator is dismissed here.
                    @Override
                    protected void onConnectError(NetErrorException e) {
                        getView().onConnectError();
                    }
                });
        // Registering the disposable in the shared composite lets this request be cancelled
        // together with the presenter's other requests.
        getCompositeDisposable().add(disposable);
    }

    /**
     * Fetches comments for one question through the repository; total_page is passed through
     * unchanged as a string and the result goes to showNewComments.
     */
    @Override
    public void newComments(String user_id,String question_id,String total_page) {
        Disposable disposable=mRepository.newComments(user_id,question_id,total_page)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean<NewCommentTopBean>>() {
                    @Override
                    public void onNext(MsgBean<NewCommentTopBean> bean) {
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

    /**
     * content is final so the success callback can hand the submitted text back to showAddNotes
     * along with the response. The response code is not checked here, so judging success is left
     * to the view. ABApiSubscriber overrides only onFail here, with no login or connection-error
     * handling.
     */
    @Override
    public void addNotes(String user_id, String question_id, final String content, String subject_id, String chapter_id) {
        Disposable disposable= AppClient.getInstance().getHttpService().addNotes(user_id,question_id,content,subject_id,chapter_id)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(MsgBean bean) {
                        getView().showAddNotes(bean,content);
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
    /**
     * isCollection is the current favorite state: true calls deleteFavorites and false calls
     * addFavorites. On code 200 the view receives the flipped state, for example isCollection true
     * leads to deleteFavorites and then showFavorites(false, bean).
     */
    @Override
    public void favorites(final boolean isCollection, String user_id, String question_id, String subject_id, String chapter_id) {
        if (isCollection){
            Disposable disposable= AppClient.getInstance().getHttpService().deleteFavorites(user_id,question_id,subject_id,chapter_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ABApiSubscriber<MsgBean>() {
                        @Override
                        public void onNext(MsgBean bean) {
                            // The HUD is hidden before the code check, so a reply with any code
                            // other than 200 only hides it and shows nothing else.
                            getView().dismissProgressHud();
                            if (bean.getCode()==200)
                            {
                                getView().showFavorites(!isCollection,bean);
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
        }else {
            Disposable disposable= AppClient.getInstance().getHttpService().addFavorites(user_id,question_id,subject_id,chapter_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ABApiSubscriber<MsgBean>() {
                        @Override
                        public void onNext(MsgBean bean) {
                            getView().dismissProgressHud();
                            if (bean.getCode()==200)
                            {
                                getView().showFavorites(!isCollection,bean);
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
    /**
     * Starts an exam for one chapter. The constant "yes" is sent as the second argument, and the
     * response is converted before it reaches showStartAll.
     */
    @Override
    public void startAll(String user_id, String subject_id, String chapter_id) {
        Disposable disposable=AppClient.getInstance().getHttpService().startExam(user_id,"yes",subject_id,chapter_id)
                .subscribeOn(Schedulers.io())
                .map(bean -> toALFXQuestionBean(bean.getData()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<ALFXQuestionBean>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    public void onNext(ALFXQuestionBean bean) {
                        getView().showStartAll(bean);
                    }


                });
        getCompositeDisposable().add(disposable);
    }
    /**
     * isSubmit picks between two endpoints. The submit endpoint also takes re2 and reports success
     * only on code 200. The save endpoint has no re2 and closes the screen on any reply.
     */
    @Override
    public void answerExam(boolean isSubmit, String user_id, String exam_record_id, String answers, String re2, String time, String key) {
        // Replaces every two-backslash sequence with a single backslash, for example the
        // characters a, \, \, n become a, \, n. A null answers string throws NullPointerException
        // here, before any request is made.
        String answersUnescaped = answers.replace("\\\\","\\");
        if (isSubmit){
            Disposable disposable=AppClient.getInstance().getHttpService().answerExamSubmit(user_id,"yes",exam_record_id,answersUnescaped,re2,time,key)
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
                            // A reply with any other code still arrives in onNext, so the server's
                            // own message is shown as a toast instead of calling showAnswerAll.
                            if (bean.getCode()==200){
                                getView().showAnswerAll();
                            }else {
                                getView().showFailureToast(bean.getMessage());
                            }

                        }


                    });
            getCompositeDisposable().add(disposable);
        }else {
            Disposable disposable=AppClient.getInstance().getHttpService().answerExam(user_id,"yes",exam_record_id,answersUnescaped,time,key)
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
                            // Saving without submitting closes the screen whatever code the server
                            // returns.
                            getView().onFinish();
                        }


                    });
            getCompositeDisposable().add(disposable);
        }
    }

    /**
     * Follows the same flow as startAll against the timed-exam endpoint: the reply is converted on
     * the io thread and delivered through showStartAll.
     */
    @Override
    public void timeExamCaseExam(String user_id, String subject_id, String chapter_id) {
        Disposable disposable=AppClient.getInstance().getHttpService().time_exam_case_exam(user_id,subject_id,chapter_id)
                .subscribeOn(Schedulers.io())
                .map(bean -> toALFXQuestionBean(bean.getData()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<ALFXQuestionBean>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    public void onNext(ALFXQuestionBean bean) {
                        getView().showStartAll(bean);
                    }


                });
        getCompositeDisposable().add(disposable);
    }

    /**
     * report decides what a successful upload does: true shows the returned result through
     * showtimeExamAnswerExam, false only closes the screen. The answers get the same backslash
     * collapse as in answerExam.
     */
    @Override
    public void timeExamCasePapers(final boolean report, String user_id, String exam_record_id, String subject_id, String answers, String time, String key, String paper_type_id) {
        // Collapses each doubled backslash to one before sending, as answerExam does.
        String answersUnescaped = answers.replace("\\\\","\\");
        Disposable disposable=AppClient.getInstance().getHttpService().time_exam_case_papers(user_id,exam_record_id,subject_id,answersUnescaped,time,key,paper_type_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiSubscriber<MsgBean<TimeExamAnswerExamBean>>() {
                    @Override
                    public void onNext(MsgBean<TimeExamAnswerExamBean> bean) {
                        if (report){
                            getView().showtimeExamAnswerExam(bean.getData());
                        }else {
                            getView().onFinish();
                        }

                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    // As in getQuestionsCaseBean, login errors close the screen and connection
                    // errors go to onConnectError.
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
    /**
     * Builds the view-side question model from the exam response, converting the numeric record
     * id, question ids and time to strings. The type is copied unchanged.
     */
    private ALFXQuestionBean toALFXQuestionBean(ExamBeanV2 bean){
        ALFXQuestionBean alfxQuestionBean=new ALFXQuestionBean();
        alfxQuestionBean.setExam_record_id(bean.getExam_record_id()+"");
        alfxQuestionBean.setType(bean.getType());
        alfxQuestionBean.setTime(bean.getTime()+"");
        // A null or empty choice list leaves the choice part unset, so the result may hold only
        // choice questions, only case questions, both or neither.
        if (bean.getChoice()!=null&&bean.getChoice().size()>0){
            ALFXChoiceBean choiceBean=new ALFXChoiceBean();
            // The choice part and the subjective part both take the same curr value from the
            // top-level bean.
            choiceBean.setCurr(bean.getCurr());
            List<QuestionsBean> questionsBeans=new ArrayList<>();
            for (ChoiceQuestionsBean questionsBean2:bean.getChoice()){
                QuestionsBean questionsBean=new QuestionsBean();
                questionsBean.setId(questionsBean2.getId()+"");
                questionsBean.setChapter_id(questionsBean2.getChapter_id()+"");
                questionsBean.setQuestion_type_id(questionsBean2.getQuestion_type_id()+"");
                questionsBean.setStem(questionsBean2.getStem());
                questionsBean.setAnswer(questionsBean2.getAnswer());
                // Only the analysis text is passed through HtmlReplace.setHtmlReplace; the stem
                // and options are copied as they are.
                questionsBean.setAnalyze(HtmlReplace.setHtmlReplace(questionsBean2.getAnalyze()));
                questionsBean.setDifficult(questionsBean2.getDifficult());
                questionsBean.setComment(questionsBean2.getComment());
                // The comment count is stored as the question's total.
                questionsBean.setTotal(questionsBean2.getComment_count());
                questionsBean.setNotes(questionsBean2.getNotes());
                questionsBean.setOptions(questionsBean2.getOptions());
                questionsBean.setAll_true(questionsBean2.getAll_true());
                questionsBean.setAll_answer(questionsBean2.getAll_answer());
                // Any non-zero favorites value becomes "1", and zero becomes null rather than "0".
                questionsBean.setFavorites(questionsBean2.getFavorites()==0?null:"1");
                questionsBean.setVague(questionsBean2.getVague());
                // Guards the division: with no recorded answers the accuracy is "0". Otherwise it
                // is the percent correct. The double cast keeps the fraction, for example all_true
                // 3 and all_answer 4 give 3.0 / 4 * 100 = 75.0, where integer division would give
                // 0. The result is then formatted by Integer2Decimal.decimalTwo.
                if (questionsBean2.getAll_answer()==0){
                    questionsBean.setAccuracy("0");
                }else {
                    questionsBean.setAccuracy(Integer2Decimal.decimalTwo(((double)questionsBean2.getAll_true())/questionsBean2.getAll_answer()*100));
                }
                // The user answer and the judgment are both null when the question has no
                // useranswer record; otherwise both come from that record.
                questionsBean.setUser_answer(questionsBean2.getUseranswer()!=null?questionsBean2.getUseranswer().getAnswer():null);
                questionsBean.setJudgment(questionsBean2.getUseranswer()!=null?questionsBean2.getUseranswer().getJudgment():null);

                questionsBeans.add(questionsBean);
            }
            choiceBean.setQuestions(questionsBeans);
            alfxQuestionBean.setChoice(choiceBean);
        }

        // Each case keeps its id and stem and gets its child questions converted one by one. The
        // subjective part is set only when the case list is non-empty.
        if (bean.getSubjective()!=null&&bean.getSubjective().size()>0){
            ALFXSubjectiveBean subjectiveBean=new ALFXSubjectiveBean();
            subjectiveBean.setCurr(bean.getCurr());
            ArrayList<QuestionsCaseBean> questionsBeans=new ArrayList<>();
            for (ExamBeanV2.SubjectiveBean subjectiveBeans:bean.getSubjective()){
                QuestionsCaseBean questionsBean=new QuestionsCaseBean();
                questionsBean.setId(subjectiveBeans.getId()+"");
                questionsBean.setStem(subjectiveBeans.getStem());
                ArrayList<ChildBean> childBeans=new ArrayList<>();
                // Children copy the choice-question fields except the chapter id and the raw
                // all_true and all_answer counts, which serve here only to compute accuracy. The
                // child's answer is stored through setUseranswer.
                for (ChoiceQuestionsBean bean2:subjectiveBeans.getChild()){
                    ChildBean childBean=new ChildBean();
                    childBean.setId(bean2.getId()+"");
                    childBean.setQuestion_type_id(bean2.getQuestion_type_id()+"");
                    childBean.setStem(bean2.getStem());
                    childBean.setAnswer(bean2.getAnswer());
                    childBean.setAnalyze(HtmlReplace.setHtmlReplace(bean2.getAnalyze()));
                    childBean.setDifficult(bean2.getDifficult());
                    childBean.setComment(bean2.getComment());
                    childBean.setTotal(bean2.getComment_count());
                    childBean.setNotes(bean2.getNotes());
                    childBean.setOptions(bean2.getOptions());
                    childBean.setFavorites(bean2.getFavorites()==0?null:"1");
                    childBean.setVague(bean2.getVague());
                    // Uses the same zero guard and percent formula as the choice questions.
                    if (bean2.getAll_answer()==0){
                        childBean.setAccuracy("0");
                    }else {
                        childBean.setAccuracy(Integer2Decimal.decimalTwo(((double)bean2.getAll_true())/bean2.getAll_answer()*100));
                    }
                    childBean.setUseranswer(bean2.getUseranswer()!=null?bean2.getUseranswer().getAnswer():null);
                    childBean.setJudgment(bean2.getUseranswer()!=null?bean2.getUseranswer().getJudgment():null);
                    childBeans.add(childBean);
                }

                questionsBean.setChild(childBeans);
                questionsBeans.add(questionsBean);
            }

            subjectiveBean.setQuestions(questionsBeans);
            alfxQuestionBean.setSubjective(subjectiveBean);
        }
        return alfxQuestionBean;
    }




}
