/*
 * Shows the result screen after a practice or exam session and lets the user reopen questions from
 * it. The mode comes from the intent extra key_extra_4: random practice and chapter practice build
 * their grid adapter straight away in initView, while exam mode first loads a report from the
 * server. The exam report is loaded through getReport, or through questionRecord for the timed
 * model exam; either way, setAnswerExamReport then scores the questions and builds the grid. The
 * click handlers forward the full, wrong or doubtful question list to ChapterAnswerActivity, and
 * EventBus note messages update the cached questions in place.
 */
package com.ralrovio.business.report.normal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.answer.normal.formal.ChapterAnswerActivity;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.data.bean.ChapterBean;
import com.ralrovio.data.bean.ChoiceQuestionsBean;
import com.ralrovio.data.bean.Exam2Bean;
import com.ralrovio.data.bean.ExamBeanV2;
import com.ralrovio.data.bean.ModelTestExamBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QuestionsBean;
import com.ralrovio.data.bean.RedbagBean;
import com.ralrovio.data.bean.ReportBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.ChapterMessage;
import com.ralrovio.data.event.NoteAddMessage;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.HtmlReplace;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;
import com.ralrovio.util.TimeUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.actionbar.NormalActionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.annotation.Skinable;

/**
 * 报告
 *
 */
@Skinable
public class ReportActivity extends BaseActivity implements ReportCardAdapter.ItemClickListener, ReportView {

    @BindView(R.id.action_bar)
    NormalActionBar action_bar;
    @BindView(R.id.tv_goon)
    TextView tvGoon;
    @BindView(R.id.tv_blurry)
    TextView tvBlurry;
    @BindView(R.id.tv_wrongs)
    TextView tvWrongs;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;


    /**
     * Created in initView for random and chapter modes, and in setAnswerExamReport for exam mode
     * once a report has loaded; in exam mode it stays null until then.
     */
    ReportCardAdapter mAdapter;

    /**
     * Question list behind the grid, first taken from intent extra key_extra_1; exam mode replaces
     * it with the list converted from the server response.
     */
    ArrayList<QuestionsBean> mBeans;
    /**
     * Both lists start empty so the wrong and blurry click handlers show their empty toast when no
     * exam score has been computed; setAnswerExamReport replaces them on each run.
     */
    ArrayList<QuestionsBean> wrongs = new ArrayList<>();
    ArrayList<QuestionsBean> doubts = new ArrayList<>();

    private int singleSize = 0; //单选题有多少道


    Exam2Bean mExamBean;
    /**
     * Formatted answer time passed to the adapter, later overwritten with the server-reported time
     * in exam mode.
     */
    String strTime;
    /**
     * Mode string compared against the ChapterAnswerActivity from_type constants; it is
     * dereferenced without a null check throughout, so the intent must carry it.
     */
    String fromType;
    String chapterId;

    /**
     * Red-packet data handed to the adapter, taken from the intent and then overwritten by the
     * exam report when one loads.
     */
    private RedbagBean redbagBean;

    private String categoryId;
    /**
     * Rank and total come only from the exam report responses and are passed to the adapter only
     * when rank is non-empty; they are not written to the saved state.
     */
    private String rank;
    private String total;
    /**
     * Defaults to 0 when the extra is absent; initData compares it with Constant.time_exam_model
     * to choose between the two exam report requests.
     */
    int examType = 0;


    ReportPresenter mPresenter;


    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        // The presenter is created for each new activity instance, including after recreation.
        // Every presenter call below is still guarded.
        if (mPresenter == null) {
            //依赖注入
            mPresenter = new ReportPresenterImpl<ReportView>(Injection.provideSchedulerProvider(), Injection.provideReportRepository());
            // The presenter must be attached before initData, because chapter mode requests its
            // report through it straight away.
            mPresenter.onAttach(this);
        }
        // Views are bound before initView and initData, which touch the action bar, buttons and
        // list.
        ButterKnife.bind(this);
        // Registration lets addNote receive NoteAddMessage events; onDestroy unregisters the
        // activity again.
        EventBus.getDefault().register(this);
        initStatus();
        // initView must run first: it reads the extras, including fromType, that initData branches
        // on, and it creates the adapter that showPresentations later fills in chapter mode.
        initView();
        initData();

        // The toolbar back arrow goes through onBackPressed, so chapter mode still posts its
        // ChapterMessage.
        action_bar.setBack(() -> onBackPressed());

    }


    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_report;
    }

    private void initView() {
        mBeans = getIntent().getParcelableArrayListExtra("key_extra_1");
        mExamBean = getIntent().getParcelableExtra("key_extra_2");
        strTime = getIntent().getStringExtra("key_extra_3");
        fromType = getIntent().getStringExtra("key_extra_4");
        chapterId = getIntent().getStringExtra("key_extra_6");
        examType = getIntent().getIntExtra("key_extra_9", 0);
        // The extras are read once here; onRestoreInstanceState later overwrites these fields from
        // saved state but does not rebuild the adapter.
        redbagBean = getIntent().getParcelableExtra("key_extra_7");

        // categoryId is used only by the continue button to start a new random practice.
        if (mExamBean != null) {
            categoryId = mExamBean.getCategoryId();
        }

        if (fromType.equals(ChapterAnswerActivity.from_type_random)) {
            // Random mode passes a fixed item count of 12 and an empty score array, because no
            // scoring happens in this mode.
            mAdapter = new ReportCardAdapter(this, 12, mBeans, new float[]{}, mExamBean, strTime, fromType, examType, j_dataType, j_examType);
            mAdapter.setItemClickListener(this);
            mAdapter.setRedbagBean(redbagBean);

            // Five columns per row; positions 0 and 1 span all five, so those two items each take
            // a full row while every later item takes one cell.
            final GridLayoutManager manager = new GridLayoutManager(this, 5);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (position) {
                        case 0:
                        case 1:
                            return manager.getSpanCount();
                        default:
                            return 1;
                    }
                }
            });
            rv.setLayoutManager(manager);
            rv.setAdapter(mAdapter);

            // Only the continue button stays visible in random mode; the wrong and blurry buttons
            // are hidden.
            tvBlurry.setVisibility(View.GONE);
            tvWrongs.setVisibility(View.GONE);
            tvGoon.setVisibility(View.VISIBLE);

        } else if (fromType.equals(ChapterAnswerActivity.from_type_chapter)) {
            // Chapter mode passes an item count of 2 and registers no item click listener; its
            // content arrives later through showPresentations.
            mAdapter = new ReportCardAdapter(this, 2, mBeans, new float[]{}, mExamBean, strTime, fromType, examType,j_dataType, j_examType);
            final GridLayoutManager manager = new GridLayoutManager(this, 5);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (position) {
                        case 0:
                        case 1:
                            return manager.getSpanCount();
                        default:
                            return 1;
                    }
                }
            });
            rv.setLayoutManager(manager);
            rv.setAdapter(mAdapter);
            // The whole bottom button bar is hidden for chapter reports.
            llBottom.setVisibility(View.GONE);

        }


    }

    private void initData() {



        if (fromType.equals(ChapterAnswerActivity.from_type_chapter)) {
            // The progress bar stays up until showPresentations dismisses it.
            showProgressBar();
            action_bar.setTitle("章节报告");
            if (mPresenter != null) {
                // The chapter report is looked up by the practice_record_id extra, and the
                // presenter answers through showPresentations.
                mPresenter.getPresentations(getIntent().getStringExtra("practice_record_id"),j_dataType, j_examType);
            }

        } else if (fromType.equals(ChapterAnswerActivity.from_type_random)) {
            dismissProgressBar();
            action_bar.setTitle("随机报告");
        } else if (fromType.equals(ChapterAnswerActivity.from_type_exam)) {
            // Exam mode does not build the grid here; both requests end in setAnswerExamReport.
            if (examType != Constant.time_exam_model) {
                getReport();
            } else {
                questionRecord();
            }

        }

    }


    /**
     * Scores the exam questions, collects wrong and doubtful ones, then builds the adapter and
     * grid; it runs on the main thread after a report response.
     */
    private void setAnswerExamReport() {
        // The lists and counter are reset first so a repeated call does not add questions or
        // single-choice counts twice.
        wrongs = new ArrayList<>();
        doubts = new ArrayList<>();
        singleSize = 0;
        // With no questions nothing is built, so exam mode keeps a null adapter.
        if (mBeans == null || mBeans.size() == 0) {
            return;
        }
        float single_score = 0;
        float multi_score = 0;
        for (QuestionsBean bean : mBeans) {
            // A question counts as wrong when it is unanswered or its answer string differs from
            // the correct one, whatever its type.
            if (TextUtils.isEmpty(bean.getUser_answer()) || !bean.getUser_answer().equals(bean.getAnswer())) {
                wrongs.add(bean);
            }
            // Question type "1" scores one point for an exact match and always adds to singleSize,
            // which the grid layout relies on.
            if ("1".equals(bean.getQuestion_type_id())) {
                if (!TextUtils.isEmpty(bean.getUser_answer()) && bean.getUser_answer().equals(bean.getAnswer())) {
                    single_score += 1;
                }
                ++singleSize;
            } else if ("2".equals(bean.getQuestion_type_id())) {
                // Type "2" earns 2 for an exact match; otherwise it earns half a point per chosen
                // option, but only if every comma-separated choice appears in the correct answer.
                // For example, with answer "A,B,C", "A,C" earns 1.0 while "A,D" earns 0.
                if (!TextUtils.isEmpty(bean.getUser_answer())) {
                    if (bean.getUser_answer().equals(bean.getAnswer())) {
                        multi_score += 2;  //全对得满分
                    } else {
                        String[] split = bean.getUser_answer().split(",");
                        boolean isCorrect = true;
                        for (String s : split) {
                            if (!bean.getAnswer().contains(s)) {
                                isCorrect = false;
                            }
                        }
                        if (isCorrect) {
                            multi_score += 0.5 * split.length; //每答对一个得半分
                        }
                    }
                }
            }
            // The question is listed as doubtful only when vague equals "1"; an empty or null flag
            // is skipped.
            if (!TextUtils.isEmpty(bean.getVague()) && bean.getVague().equals("1")) {
                doubts.add(bean);
            }

        }
        float[] scores = new float[]{single_score, multi_score};
        // The item count is the question count plus three: two header items and one item after the
        // single-choice cells.
        mAdapter = new ReportCardAdapter(this, mBeans.size() + 3, mBeans, scores, mExamBean, strTime, fromType, examType,j_dataType, j_examType);
        mAdapter.setSingleSize(singleSize);
        mAdapter.setItemClickListener(this);
        mAdapter.setRedbagBean(redbagBean);
        // Rank and total are only set when the server supplied a rank.
        if (!TextUtils.isEmpty(rank)) {
            mAdapter.setRank(rank);
            mAdapter.setTotal(total);
        }

        final GridLayoutManager manager = new GridLayoutManager(this, 5);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0 and 1 take full rows, single-choice cells start at position 2, and
                // position singleSize + 2 takes a full row. For example, with 10 single-choice
                // questions, positions 2 to 11 are cells and position 12 spans the row.
                if (position == 0 || position == 1 || position == singleSize + 2) {
                    return manager.getSpanCount();
                }
                return 1;
            }
        });
        rv.setLayoutManager(manager);
        rv.setAdapter(mAdapter);

    }

    @Override
    public void onBackPressed() {
        // Chapter mode posts a ChapterMessage on EventBus before closing.
        if (fromType.equals(ChapterAnswerActivity.from_type_chapter)) {
            EventBus.getDefault().post(new ChapterMessage());
        }
        super.onBackPressed();
    }

    @OnClick(R.id.tv_all)
    public void tv_allOnclick(View view) {
        if (mBeans == null || mBeans.size() == 0) {
            return;
        }
        Bundle param = new Bundle();

        // Exam mode opens the answer screen in report-exam mode with examType; every other mode,
        // including chapter, uses report-random.
        if (fromType.equals(ChapterAnswerActivity.from_type_exam)) {
            param.putString("key_extra_2", ChapterAnswerActivity.from_type_report_exam);
            param.putInt("key_extra_9", examType);
        } else {
            param.putString("key_extra_2", ChapterAnswerActivity.from_type_report_random);
        }
        param.putParcelable("key_extra_3", mExamBean);
        param.putParcelableArrayList("key_extra_4", mBeans);
        // Start index 0 opens the first question of the list being passed.
        param.putInt("key_extra_5", 0);
        JumpUtils.jumpActivityProject(this, ChapterAnswerActivity.class, param,j_dataType,j_examType);
    }

    @OnClick(R.id.tv_wrongs)
    public void tv_wrongsOnclick(View view) {
        // The list is empty in random and chapter modes, and in exam mode until a report has been
        // scored.
        if (wrongs.size() == 0) {
            ToastUtils.showToast(this, "试题为空");
            return;
        }
        Bundle param = new Bundle();
        if (fromType.equals(ChapterAnswerActivity.from_type_exam)) {
            param.putInt("key_extra_9", examType);
            param.putString("key_extra_2", ChapterAnswerActivity.from_type_report_exam);
        } else {
            param.putString("key_extra_2", ChapterAnswerActivity.from_type_report_random);
        }


        param.putParcelable("key_extra_3", mExamBean);
        param.putParcelableArrayList("key_extra_4", wrongs);
        param.putInt("key_extra_5", 0);
        JumpUtils.jumpActivityProject(this, ChapterAnswerActivity.class, param,j_dataType,j_examType);
    }

    @OnClick(R.id.tv_blurry)
    public void tv_blurryOnclick(View view) {
        if (doubts.size() == 0) {
            ToastUtils.showToast(this, "试题为空");
            return;
        }

        Bundle param = new Bundle();
        if (fromType.equals(ChapterAnswerActivity.from_type_exam)) {
            param.putInt("key_extra_9", examType);
            param.putString("key_extra_2", ChapterAnswerActivity.from_type_report_exam);
        } else {
            param.putString("key_extra_2", ChapterAnswerActivity.from_type_report_random);
        }


        param.putParcelable("key_extra_3", mExamBean);
        param.putParcelableArrayList("key_extra_4", doubts);
        param.putInt("key_extra_5", 0);
        JumpUtils.jumpActivityProject(this, ChapterAnswerActivity.class, param,j_dataType,j_examType);
    }

    @OnClick(R.id.tv_goon)
    public void tv_goonOnClick(View view) {
        // Logged-in users start a new random practice for the same category, and this report
        // closes; otherwise the login screen opens and the report stays.
        if (LoginUtil.isLogin(this)) {
            ChapterBean bean = new ChapterBean();
            bean.setId(categoryId);

            Bundle param = new Bundle();
            param.putParcelable("key_extra_1", bean);
            param.putString("key_extra_2", ChapterAnswerActivity.from_type_random);
            JumpUtils.jumpActivityProject(this, ChapterAnswerActivity.class, param,j_dataType,j_examType);
            finish();
        } else {
            JumpUtils.jumpActivity(this, LoginActivity.class);
        }

    }

    @Override
    public void onItemClick(int position) {
        Bundle param = new Bundle();
        // Chapter mode puts no key_extra_2 here, so only the other two modes set the answer
        // screen's mode.
        if (fromType.equals(ChapterAnswerActivity.from_type_exam)) {
            param.putString("key_extra_2", ChapterAnswerActivity.from_type_report_exam);
        } else if (fromType.equals(ChapterAnswerActivity.from_type_random)) {
            param.putString("key_extra_2", ChapterAnswerActivity.from_type_report_random);
        }
        param.putParcelable("key_extra_3", mExamBean);
        param.putParcelableArrayList("key_extra_4", mBeans);
        // The tapped grid position is passed as the start index into the full list.
        param.putInt("key_extra_5", position);
        JumpUtils.jumpActivityProject(ReportActivity.this, ChapterAnswerActivity.class, param,j_dataType,j_examType);
    }



    /**
     * Runs the HTTP request on the io scheduler; doOnNext stores the response into the activity
     * fields on that thread, and only then does observeOn hand the result to the main thread for
     * setAnswerExamReport.
     */
    public void getReport() {
        showProgressBar();
        Disposable disposable = AppClient
                .getInstance()
                .getHttpService()
                .getReport(mExamBean.getId(), "",j_dataType, j_examType)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<MsgBean<ExamBeanV2>>() {
                    @Override
                    public void accept(MsgBean<ExamBeanV2> examBeanMsgBean) throws Exception {
                        // The exam bean's max is set from the report's average value.
                        mExamBean.setMax(examBeanMsgBean.getData().getAvg());

                        strTime = TimeUtils.formatTime(examBeanMsgBean.getData().getTime());

                        // The intent's question list is replaced by the server's converted list
                        // before scoring.
                        mBeans = toContinuesExamBean(examBeanMsgBean.getData());

                        redbagBean = examBeanMsgBean.getData().getRedbag();

                        rank = examBeanMsgBean.getData().getRank();
                        total = examBeanMsgBean.getData().getTotal();

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<ExamBeanV2>>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        // On failure only a toast is shown, so the grid is never built.
                        ToastUtils.showToast(mContext, e.getMessage());
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(MsgBean<ExamBeanV2> examBeanMsgBean) {
                        dismissProgressBar();
                        // Scoring runs here on the main thread, after doOnNext has filled mBeans,
                        // rank and total.
                        setAnswerExamReport();
                    }
                });

        // Adding the subscription to compositeDisposable ties it to the activity's shared
        // disposable container.
        compositeDisposable.add(disposable);

    }


    /**
     * Same flow as getReport, but used for the timed model exam; it reads a different response
     * type whose questions are nested one level deeper.
     */
    private void questionRecord() {
        showProgressBar();
        Disposable disposable = AppClient
                .getInstance()
                .getHttpService()
                .questionRecord(mExamBean.getId(), j_dataType, j_examType)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<MsgBean<ModelTestExamBean>>() {
                    @Override
                    public void accept(MsgBean<ModelTestExamBean> examBeanMsgBean) throws Exception {
                        mExamBean.setMax(examBeanMsgBean.getData().getAvg());

                        strTime = TimeUtils.formatTime(examBeanMsgBean.getData().getTime());

                        mBeans = toContinuesExamBean2(examBeanMsgBean.getData());

                        redbagBean = examBeanMsgBean.getData().getRedbag();
                        rank = examBeanMsgBean.getData().getRank();
                        total = examBeanMsgBean.getData().getTotal();

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<ModelTestExamBean>>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(MsgBean<ModelTestExamBean> examBeanMsgBean) {
                        dismissProgressBar();
                        setAnswerExamReport();
                    }
                });

        compositeDisposable.add(disposable);

    }

    /**
     * Converts each choice from the exam response into a QuestionsBean in order; numeric ids and
     * type ids become strings, so the "1" and "2" type checks in setAnswerExamReport can match.
     */
    private ArrayList<QuestionsBean> toContinuesExamBean(ExamBeanV2 examBean) {
        ArrayList<QuestionsBean> beanList = new ArrayList<>();

        for (ChoiceQuestionsBean questionsBean : examBean.getChoice()) {
            QuestionsBean bean = new QuestionsBean();
            bean.setId(questionsBean.getId() + "");
            bean.setChapter_id(questionsBean.getChapter_id() + "");
            bean.setQuestion_type_id(questionsBean.getQuestion_type_id() + "");
            bean.setStem(questionsBean.getStem());
            bean.setAnswer(questionsBean.getAnswer());
            // The analysis text passes through HtmlReplace before it is stored.
            bean.setAnalyze(HtmlReplace.setHtmlReplace(questionsBean.getAnalyze()));

            bean.setDifficult(questionsBean.getDifficult());
            bean.setComment(questionsBean.getComment());
            bean.setTotal(questionsBean.getComment_count());
            bean.setNotes(questionsBean.getNotes());
            bean.setOptions(questionsBean.getOptions());
            bean.setAll_true(questionsBean.getAll_true());
            bean.setAll_answer(questionsBean.getAll_answer());
            // A favorites count of 0 becomes null, and any other value becomes "1".
            bean.setFavorites(questionsBean.getFavorites() == 0 ? null : "1");
            bean.setVague(questionsBean.getVague());
            bean.setAccuracy(questionsBean.getAccuracy());
            // Without a stored user answer, both the answer and the judgment are null, so
            // setAnswerExamReport counts the question as wrong.
            bean.setUser_answer(questionsBean.getUseranswer() != null ? questionsBean.getUseranswer().getAnswer() : null);
            bean.setJudgment(questionsBean.getUseranswer() != null ? questionsBean.getUseranswer().getJudgment() : null);


            beanList.add(bean);
        }

        return beanList;

    }


    private ArrayList<QuestionsBean> toContinuesExamBean2(ModelTestExamBean examBean) {
        ArrayList<QuestionsBean> beanList = new ArrayList<>();
        // A missing questions block yields an empty list, and setAnswerExamReport then returns
        // early.
        if (examBean.getQuestions() != null) {
            for (ChoiceQuestionsBean questionsBean : examBean.getQuestions().getChoice()) {
                QuestionsBean bean = new QuestionsBean();
                bean.setId(questionsBean.getId() + "");
                bean.setChapter_id(questionsBean.getChapter_id() + "");
                bean.setQuestion_type_id(questionsBean.getQuestion_type_id() + "");
                bean.setStem(questionsBean.getStem());
                bean.setAnswer(questionsBean.getAnswer());
                bean.setAnalyze(HtmlReplace.setHtmlReplace(questionsBean.getAnalyze()));

                bean.setDifficult(questionsBean.getDifficult());
                bean.setComment(questionsBean.getComment());
                bean.setTotal(questionsBean.getComment_count());
                bean.setNotes(questionsBean.getNotes());
                bean.setOptions(questionsBean.getOptions());
                bean.setAll_true(questionsBean.getAll_true());
                bean.setAll_answer(questionsBean.getAll_answer());
                bean.setFavorites(questionsBean.getFavorites()==0?null:"1");
                bean.setVague(questionsBean.getVague());
                bean.setAccuracy(questionsBean.getAccuracy());
                bean.setUser_answer(questionsBean.getUseranswer() != null ? questionsBean.getUseranswer().getAnswer() : null);
                bean.setJudgment(questionsBean.getUseranswer() != null ? questionsBean.getUseranswer().getJudgment() : null);


                beanList.add(bean);
            }
        }

        return beanList;

    }

    /**
     * Presenter callback for chapter mode; it relies on the adapter created in initView's chapter
     * branch.
     */
    @Override
    public void showPresentations(ReportBean data) {
        dismissProgressBar();
        mAdapter.setRedbagBean(data.getRedbag());
        mAdapter.setChapterReportBean(data);

    }

    /**
     * Runs on the main thread for each note-added event and copies the note text onto the question
     * with the same id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addNote(final NoteAddMessage message) {
        if (mBeans != null && mBeans.size() > 0) {
            for (QuestionsBean bean : mBeans) {
                // Each of the three lists is searched separately and stops at its first id match,
                // so each list is updated at most once per event.
                if (message.getBean().getId().equals(bean.getId())) {
                    bean.setNotes(message.getBean().getNodeContent());
                    break;
                }
            }
        }
        if (wrongs != null && wrongs.size() > 0) {
            for (QuestionsBean bean : wrongs) {
                if (message.getBean().getId().equals(bean.getId())) {
                    bean.setNotes(message.getBean().getNodeContent());
                    break;
                }
            }
        }
        if (doubts != null && doubts.size() > 0) {
            for (QuestionsBean bean : doubts) {
                if (message.getBean().getId().equals(bean.getId())) {
                    bean.setNotes(message.getBean().getNodeContent());
                    break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the registration in onCreateViewAfterViewStubInflated; the
        // presenter's subscriptions are released after it.
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the lists, mode, ids and singleSize, but not rank, total or the adapter itself.
        outState.putParcelableArrayList("mBeans", mBeans);
        outState.putParcelableArrayList("wrongs", wrongs);
        outState.putParcelableArrayList("doubts", doubts);
        outState.putParcelable("mExamBean", mExamBean);
        outState.putParcelable("redbagBean", redbagBean);
        outState.putInt("examType", examType);
        outState.putString("strTime", strTime);
        outState.putString("fromType", fromType);
        outState.putString("categoryId", categoryId);
        outState.putString("chapterId", chapterId);
        outState.putInt("singleSize", singleSize);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Android calls this after onCreate has already run initView and initData, so these values
        // replace the fields that were read from the intent, without rebuilding the grid.
        super.onRestoreInstanceState(savedInstanceState);
        mBeans = savedInstanceState.getParcelableArrayList("mBeans");
        wrongs = savedInstanceState.getParcelableArrayList("wrongs");
        doubts = savedInstanceState.getParcelableArrayList("doubts");
        mExamBean = savedInstanceState.getParcelable("mExamBean");
        redbagBean = savedInstanceState.getParcelable("redbagBean");

        examType = savedInstanceState.getInt("examType");
        strTime = savedInstanceState.getString("strTime");
        fromType = savedInstanceState.getString("fromType");
        categoryId = savedInstanceState.getString("categoryId");
        chapterId = savedInstanceState.getString("chapterId");
        singleSize = savedInstanceState.getInt("singleSize", 0);
    }
}
