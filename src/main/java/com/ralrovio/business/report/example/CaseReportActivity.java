/*
 * Shows the result report for a case-style exam. It reads the exam and an exam-mode flag from the
 * launching intent and loads the report from one of two endpoints. It then turns the response into
 * material sections, each holding child questions, computes a score from them and fills a
 * five-column grid. On the io thread the response handler stores the report fields on the
 * activity, and the main-thread callback builds the adapter from them, so initData must run only
 * after that step. The all, wrong and fuzzy buttons and grid item clicks reset each child's expand
 * flags, then open the answer screen with a section list and start indices.
 */
package com.ralrovio.business.report.example;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.answer.example.formal.CaseAnswerActivity;
import com.ralrovio.data.bean.ChildBean;
import com.ralrovio.data.bean.ChoiceQuestionsBean;
import com.ralrovio.data.bean.Exam2Bean;
import com.ralrovio.data.bean.ExamBeanV2;
import com.ralrovio.data.bean.ModelTestExamBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QuestionsCaseBean;
import com.ralrovio.data.bean.RedbagBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.HtmlReplace;
import com.ralrovio.util.Integer2Decimal;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.TimeUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.actionbar.NormalActionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import skin.support.annotation.Skinable;

@Skinable
public class CaseReportActivity extends BaseActivity implements CaseReportAdapter.OnItemClickListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.action_bar)
    NormalActionBar action_bar;
    CaseReportAdapter mAdapter;

    /**
     * Sections built from the server response. It stays null until a report request delivers data,
     * which the button handlers check before use.
     */
    List<QuestionsCaseBean> mBeans;
    /**
     * Exam passed in under intent key "key_extra_2". Its id drives both requests, and its max is
     * overwritten with the report's average.
     */
    Exam2Bean mExamBean;
    /**
     * Formatted answering time. It is first taken from the intent, then replaced by the report's
     * time once a response arrives.
     */
    String strTime;
    private RedbagBean redbagBean;

    /**
     * Rank and total from the report. The adapter receives them only when rank is non-empty.
     */
    private String rank;
    private String total;

    /**
     * Header text by adapter position. A non-empty entry makes that position span a full grid row.
     */
    private Map<Integer, String> headers;

    /**
     * Exam mode from intent key "key_extra_9", or 0 when absent. It selects the endpoint and is
     * forwarded to the answer screen.
     */
    private int examType;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_report_case;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubInflatedView, Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initStatus();
        // Reads the intent and starts the network load, so the bind call above must come first for
        // rv to exist when the adapter is set.
        initView();
    }

    private void initView() {
        dismissProgressBar();
        mExamBean = getIntent().getParcelableExtra("key_extra_2");
        strTime = getIntent().getStringExtra("key_extra_3");
        examType = getIntent().getIntExtra("key_extra_9", 0);
        // Timed mock exams load through questionRecord, and every other mode goes through
        // getReport; both end in initData.
        if (examType == Constant.time_exam_model){
            questionRecord();
        }else {
            getReport();
        }

    }

    /**
     * Sums a score over every answered child, then builds the adapter and grid. Type "2" children
     * score 2 on an exact match. Otherwise, if every comma-separated choice the user gave occurs
     * in the correct answer, they earn 0.5 per choice: answer "A,B,C" with user answer "A,B" gives
     * 2 × 0.5 = 1.0, while "A,D" gives 0. Type "1" children score 1 only on an exact match, and
     * other types add nothing.
     */
    private void initData() {
        float score = 0;
        for (int i = 0; i < mBeans.size(); i++) {
            QuestionsCaseBean caseBean = mBeans.get(i);
            List<ChildBean> childBeans = caseBean.getChild();
            for (ChildBean bean : childBeans) {
                // A null or empty user answer adds nothing and skips the checks below.
                if (!TextUtils.isEmpty(bean.getUseranswer())) {
                    if (bean.getQuestion_type_id().equals("2")) {
                        if (bean.getAnswer().equals(bean.getUseranswer())) {
                            score = score + 2;
                        } else {
                            String[] ans = bean.getUseranswer().split(",");
                            boolean isCorrect = true;
                            for (String an : ans) {
                                // contains is a substring test on the whole answer string, so each
                                // choice is matched as text, not as a list element.
                                if (!bean.getAnswer().contains(an)) {
                                    isCorrect = false;
                                    break;
                                }
                            }
                            if (isCorrect) {
                                score = (float) (score + (ans.length * 0.5));
                            }
                        }
                    } else {
                        if ("1".equals(bean.getQuestion_type_id()) && bean.getAnswer().equals(bean.getUseranswer())) {
                            score = score + 1;
                        }
                    }

                }
            }
        }

        // The adapter gets the computed score plus the time and exam data stored by the response
        // handler, so those fields must already be set.
        mAdapter = new CaseReportAdapter(this, mBeans, true, score, mExamBean, strTime,
                examType, j_dataType, j_examType);
        mAdapter.setNightMode(nightMode);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setRedbagBean(redbagBean);
        if (!TextUtils.isEmpty(rank)){
            mAdapter.setRank(rank);
            mAdapter.setTotal(total);
        }
        // Five cells per row for the answer-sheet items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(CaseReportActivity.this, 5);
        headers = mAdapter.getHeaderPositionsStr();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 and any position with a header take the whole row of five; every
                // other position takes one cell.
                if (position==0){
                    return gridLayoutManager.getSpanCount();
                }
                if (!TextUtils.isEmpty(headers.get(position))) {
                    return gridLayoutManager.getSpanCount();    // 默认每行的个数
                } else {
                    return 1;
                }
            }
        });
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(mAdapter);
    }

    /**
     * Opens the answer screen at the clicked section and item index with the full section list.
     * Both expand flags on every child are set to 0 first.
     */
    @Override
    public void onItemClick(int sectionIndex, int groudIndex) {
        for (int i = 0; i < mBeans.size(); i++) {
            List<ChildBean> childBeans = mBeans.get(i).getChild();
            for (ChildBean bean : childBeans) {
                bean.setAnswerExpand(0);
                bean.setResolveExpand(0);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_extra_2", CaseAnswerActivity.from_type_report_exam);
        bundle.putParcelable("key_extra_3", mExamBean);
        // The cast needs mBeans to be an ArrayList, which holds because both converters build it
        // as one.
        bundle.putParcelableArrayList("key_extra_4", (ArrayList<QuestionsCaseBean>) mBeans);
        bundle.putInt("key_extra_5", sectionIndex);
        bundle.putInt("key_extra_6", groudIndex);
        bundle.putInt("key_extra_9", examType);
        JumpUtils.jumpActivityProject(this, CaseAnswerActivity.class, bundle, j_dataType, j_examType);
    }

    @OnClick(R.id.tv_all)
    public void tv_allOnclick(View view) {
        // Nothing is opened before the report loads or when it has no sections.
        if (mBeans == null || mBeans.size() == 0) {
            return;
        }
        for (int i = 0; i < mBeans.size(); i++) {
            List<ChildBean> childBeans = mBeans.get(i).getChild();
            for (ChildBean bean : childBeans) {
                bean.setAnswerExpand(0);
                bean.setResolveExpand(0);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_extra_2", CaseAnswerActivity.from_type_report_exam);
        bundle.putParcelable("key_extra_3", mExamBean);
        bundle.putParcelableArrayList("key_extra_4", (ArrayList<QuestionsCaseBean>) mBeans);
        // Starts at the first section and its first item.
        bundle.putInt("key_extra_5", 0);
        bundle.putInt("key_extra_6", 0);
        bundle.putInt("key_extra_9", examType);
        JumpUtils.jumpActivityProject(this, CaseAnswerActivity.class, bundle, j_dataType, j_examType);
    }

    /**
     * A new section with the material's id and stem and only the given children, so mBeans keeps
     * all of its children.
     */
    private QuestionsCaseBean sectionWith(QuestionsCaseBean bean, ArrayList<ChildBean> children) {
        QuestionsCaseBean section = new QuestionsCaseBean();
        section.setId(bean.getId());
        section.setStem(bean.getStem());
        section.setChild(children);
        return section;
    }

    /**
     * Collects type "2" children that have a correct answer and whose user answer differs from it
     * exactly, grouped by their section. Children of other types are never listed, and sections
     * with no such child are left out.
     */
    @OnClick(R.id.tv_wrongs)
    public void tv_wrongsOnclick(View view) {
        // report not loaded yet
        if (mBeans == null) {
            return;
        }
        List<QuestionsCaseBean> errorBeans = new ArrayList<>();
        for (QuestionsCaseBean bean : mBeans) {
            ArrayList<ChildBean> errors = new ArrayList<>();
            for (ChildBean childBean : bean.getChild()) {
                childBean.setAnswerExpand(0);
                childBean.setResolveExpand(0);
                // Unanswered children count as wrong here, since a null user answer never equals
                // the correct one.
                if (childBean.getQuestion_type_id().equals("2") && !TextUtils.isEmpty(childBean.getAnswer()) && !childBean.getAnswer().equals(childBean.getUseranswer())) {
                    errors.add(childBean);
                }
            }
            if (errors.size() > 0) {
                errorBeans.add(sectionWith(bean, errors));
            }
        }
        // When no child qualifies, a toast is shown and the answer screen is not opened.
        if (errorBeans.size() == 0) {
            ToastUtils.showToast(this, "试题为空");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_extra_2", CaseAnswerActivity.from_type_report_exam);
        bundle.putParcelable("key_extra_3", mExamBean);
        bundle.putParcelableArrayList("key_extra_4", (ArrayList<QuestionsCaseBean>) errorBeans);
        bundle.putInt("key_extra_5", 0);
        bundle.putInt("key_extra_6", 0);
        bundle.putInt("key_extra_9", examType);
        JumpUtils.jumpActivityProject(this, CaseAnswerActivity.class, bundle, j_dataType, j_examType);
    }

    /**
     * Collects type "2" children whose vague flag is exactly "1", grouped by section in the same
     * way as the wrong-answer list.
     */
    @OnClick(R.id.tv_blurry)
    public void tv_blurryOnclick(View view) {
        // report not loaded yet
        if (mBeans == null) {
            return;
        }
        List<QuestionsCaseBean> fuzzyBeans = new ArrayList<>();
        for (QuestionsCaseBean bean : mBeans) {
            ArrayList<ChildBean> fuzzy = new ArrayList<>();
            for (ChildBean childBean : bean.getChild()) {
                childBean.setAnswerExpand(0);
                childBean.setResolveExpand(0);
                if (childBean.getQuestion_type_id().equals("2") && !TextUtils.isEmpty(childBean.getVague()) && childBean.getVague().equals("1")) {
                    fuzzy.add(childBean);
                }
            }
            if (fuzzy.size() > 0) {
                fuzzyBeans.add(sectionWith(bean, fuzzy));
            }
        }
        if (fuzzyBeans.size() == 0) {
            ToastUtils.showToast(this, "试题为空");
            return;
        }
        // Sets both expand flags back to 0 on every child of mBeans before launching.
        for (int i = 0; i < mBeans.size(); i++) {
            List<ChildBean> childBeans = mBeans.get(i).getChild();
            for (ChildBean bean : childBeans) {
                bean.setAnswerExpand(0);
                bean.setResolveExpand(0);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_extra_2", CaseAnswerActivity.from_type_report_exam);
        bundle.putParcelable("key_extra_3", mExamBean);
        bundle.putParcelableArrayList("key_extra_4", (ArrayList<QuestionsCaseBean>) fuzzyBeans);
        bundle.putInt("key_extra_5", 0);
        bundle.putInt("key_extra_6", 0);
        bundle.putInt("key_extra_9", examType);
        JumpUtils.jumpActivityProject(this, CaseAnswerActivity.class, bundle, j_dataType, j_examType);
    }

    /**
     * Requests the report for the exam id with the "yes" flag. doOnNext stores its fields on the
     * io thread before the switch to the main thread, where onNext hides the progress bar and
     * calls initData. On failure only a toast is shown, and no adapter is set.
     */
    private void getReport() {
        showProgressBar();
        Disposable disposable = AppClient.getInstance().getHttpService()
                .getReport(mExamBean.getId(), "yes",j_dataType,j_examType)
                .subscribeOn(Schedulers.io())
                .doOnNext(reportBean -> {
                    // The exam's max is replaced by the report's average, which the adapter
                    // receives through mExamBean.
                    mExamBean.setMax(reportBean.getData().getAvg());
                    strTime = TimeUtils.formatTime(reportBean.getData().getTime());
                    mBeans = toCaseContinueExamBean(reportBean.getData());
                    redbagBean = reportBean.getData().getRedbag();
                    rank = reportBean.getData().getRank();
                    total = reportBean.getData().getTotal();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<ExamBeanV2>>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(MsgBean<ExamBeanV2> examBeanV2MsgBean) {
                        dismissProgressBar();
                        initData();
                    }
                });
        // Kept in compositeDisposable so it can be disposed together with the activity's other
        // subscriptions.
        compositeDisposable.add(disposable);

    }

    /**
     * Same flow as getReport for the timed exam mode, but from the question-record endpoint and
     * converted by toCaseContinueExamBean2.
     */
    private void questionRecord() {
        showProgressBar();
        Disposable disposable = AppClient.getInstance().getHttpService()
                .questionRecord(mExamBean.getId(), j_dataType,j_examType)
                .subscribeOn(Schedulers.io())
                .doOnNext(reportBean -> {
                    mExamBean.setMax(reportBean.getData().getAvg());
                    strTime = TimeUtils.formatTime(reportBean.getData().getTime());
                    mBeans = toCaseContinueExamBean2(reportBean.getData());
                    redbagBean = reportBean.getData().getRedbag();
                    rank = reportBean.getData().getRank();
                    total = reportBean.getData().getTotal();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<ModelTestExamBean>>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(MsgBean<ModelTestExamBean> examBeanV2MsgBean) {
                        dismissProgressBar();
                        initData();
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Maps each subjective entry to a section and each of its child questions to a ChildBean,
     * turning numeric ids and type ids into strings.
     */
    private List<QuestionsCaseBean> toCaseContinueExamBean(ExamBeanV2 bean) {
        List<QuestionsCaseBean> beans = new ArrayList<>();
        for (ExamBeanV2.SubjectiveBean b : bean.getSubjective()) {
            QuestionsCaseBean caseBean = new QuestionsCaseBean();
            caseBean.setId(b.getId() + "");
            caseBean.setStem(b.getStem());
            ArrayList<ChildBean> childBeans = new ArrayList<>();
            for (ChoiceQuestionsBean child : b.getChild()) {

                ChildBean childBean = new ChildBean();

                childBean.setId(child.getId() + "");
                childBean.setQuestion_type_id(child.getQuestion_type_id() + "");
                childBean.setStem(child.getStem());
                childBean.setAnswer(child.getAnswer());
                childBean.setAnalyze(HtmlReplace.setHtmlReplace(child.getAnalyze()));
                childBean.setDifficult(child.getDifficult());
                childBean.setComment(child.getComment());
                childBean.setTotal(child.getComment_count());
                childBean.setNotes(child.getNotes());
                childBean.setOptions(child.getOptions());
                // Any non-zero favorite count becomes "1", and zero becomes null.
                childBean.setFavorites(child.getFavorites() == 0 ? null : "1");
                childBean.setVague(child.getVague());
                // Accuracy is the share of correct answers as a percent: 3 correct of 4 answers
                // gives 75.0. With no answers it is "0", avoiding a division by zero that would
                // give NaN.
                if (child.getAll_answer() == 0) {
                    childBean.setAccuracy("0");
                } else {
                    double accuracy = (double) child.getAll_true() / child.getAll_answer() * 100f;
                    childBean.setAccuracy(Integer2Decimal.decimalTwo(accuracy));
                }
                // A child without a user answer object gets null for both answer and judgment,
                // which initData treats as unanswered.
                childBean.setUseranswer(child.getUseranswer() != null ? child.getUseranswer().getAnswer() : null);
                //一个子题目的作答信息
                childBean.setJudgment(child.getUseranswer() != null ? child.getUseranswer().getJudgment() : null);
                childBeans.add(childBean);
            }
            caseBean.setChild(childBeans);
            beans.add(caseBean);
        }
        return beans;
    }

    /**
     * Same mapping as toCaseContinueExamBean, reading subjective entries from the questions block.
     * A null block yields an empty list, so initData then scores 0 and shows no sections.
     */
    private List<QuestionsCaseBean> toCaseContinueExamBean2(ModelTestExamBean beanV2) {
        List<QuestionsCaseBean> beans = new ArrayList<>();
        if (beanV2.getQuestions() != null) {
            for (ExamBeanV2.SubjectiveBean b : beanV2.getQuestions().getSubjective()) {
                QuestionsCaseBean caseBean = new QuestionsCaseBean();
                caseBean.setId(b.getId() + "");
                caseBean.setStem(b.getStem());
                ArrayList<ChildBean> childBeans = new ArrayList<>();
                for (ChoiceQuestionsBean child : b.getChild()) {

                    ChildBean childBean = new ChildBean();

                    childBean.setId(child.getId() + "");
                    childBean.setQuestion_type_id(child.getQuestion_type_id() + "");
                    childBean.setStem(child.getStem());
                    childBean.setAnswer(child.getAnswer());
                    childBean.setAnalyze(HtmlReplace.setHtmlReplace(child.getAnalyze()));
                    childBean.setDifficult(child.getDifficult());
                    childBean.setComment(child.getComment());
                    childBean.setTotal(child.getComment_count());
                    childBean.setNotes(child.getNotes());
                    childBean.setOptions(child.getOptions());
                    childBean.setFavorites(child.getFavorites() == 0 ? null : "1");
                    childBean.setVague(child.getVague());
                    if (child.getAll_answer() == 0) {
                        childBean.setAccuracy("0");
                    } else {
                        double accuracy = (double) child.getAll_true() / child.getAll_answer() * 100f;
                        childBean.setAccuracy(Integer2Decimal.decimalTwo(accuracy));
                    }
                    childBean.setUseranswer(child.getUseranswer() != null ? child.getUseranswer().getAnswer() : null);
                    //一个子题目的作答信息
                    childBean.setJudgment(child.getUseranswer() != null ? child.getUseranswer().getJudgment() : null);
                    childBeans.add(childBean);
                }
                caseBean.setChild(childBeans);
                beans.add(caseBean);
            }
        }
        return beans;
    }
}
