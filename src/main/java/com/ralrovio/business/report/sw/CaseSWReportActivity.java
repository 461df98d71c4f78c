/*
 * Shows the score report for a finished exam that mixes standalone choice questions with
 * case-material groups, and opens the answer screen on a chosen subset. On start, the intent picks
 * one of two network calls. On the IO thread, the response is turned into one flat list of
 * ALFXQuestionsBean held in mBeans, with the rank, total, red-bag and time fields set alongside
 * it. On the main thread, initData then scores that list and builds the grid adapter. Item clicks
 * and the all, wrong and doubtful buttons clear each question's expand flags and pass all of
 * mBeans, or a filtered copy of it, to CaseSelectAnswerActivity under the same bundle keys.
 */
package com.ralrovio.business.report.sw;

import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.answer.example.sw.CaseSelectAnswerActivity;
import com.ralrovio.data.bean.ALFXQuestionsBean;
import com.ralrovio.data.bean.ChildBean;
import com.ralrovio.data.bean.ChoiceQuestionsBean;
import com.ralrovio.data.bean.Exam2Bean;
import com.ralrovio.data.bean.ExamBeanV2;
import com.ralrovio.data.bean.ModelTestExamBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QuestionsBean;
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

/**
 * Report screen that listens for grid taps from CaseSWReportAdapter; all the report state lives in
 * its fields and is filled by the network callbacks before initData reads it.
 */
@Skinable
public class CaseSWReportActivity extends BaseActivity implements CaseSWReportAdapter.OnItemClickListener {

    /**
     * ButterKnife binds these views in onCreateViewAfterViewStubInflated, so they are null until
     * that call has run.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.action_bar)
    NormalActionBar action_bar;
    @BindView(R.id.tv_blurry)
    TextView tv_blurry;

    /**
     * 试卷对象
     */
    Exam2Bean mExamBean;
    /**
     * 接口获得的试题数据 集合
     */
    List<ALFXQuestionsBean> mBeans;
    /**
     * Created only in initData, after a report response arrives; it stays null if the request
     * fails.
     */
    CaseSWReportAdapter mAdapter;
    /**
     * 答题时间
     */
    String strTime;

    /**
     * Rank and total come from the response and are handed to the adapter only when rank is
     * non-empty.
     */
    private String rank;

    /**
     * Read from the "key_extra_9" extra, defaulting to 0; Constant.time_exam_model selects the
     * questionRecord request instead of getReport, and the value is passed on to the answer
     * screen.
     */
    private int examType;

    private String total;

    /**
     * Red-bag data from the response, handed to the adapter as it is, even when null.
     */
    private RedbagBean redbagBean;

    /**
     * Layout inflated into the base activity's view stub; its views are bound once that inflation
     * is done.
     */
    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_report_case;
    }

    /**
     * Binding must run before initView, because initView may start a request whose callback uses
     * rv.
     */
    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubView, Bundle inflatedId) {
        ButterKnife.bind(this);
        initStatus();
        initView();
    }


    /**
     * Reads the exam and time extras, then starts exactly one of the two report requests, chosen
     * by examType.
     */
    private void initView() {
        // Any progress bar left showing is hidden first; the chosen request then shows its own
        // until the response or failure arrives.
        dismissProgressBar();
        // Both request builders read mExamBean.getId(), so this extra must be present or they fail
        // before any request is sent.
        mExamBean = getIntent().getParcelableExtra("key_extra_2");
        // Only a first value; both request callbacks overwrite strTime with the formatted time
        // from the response.
        strTime = getIntent().getStringExtra("key_extra_3");
        examType = getIntent().getIntExtra("key_extra_9", 0);
        // Any exam type other than the timed model exam uses getReport; the timed one uses
        // questionRecord and its different response shape.
        if (examType != Constant.time_exam_model) {
            getReport();
        } else {
            questionRecord();
        }

    }

    /**
     * Scores the loaded mBeans and wires the adapter and grid; it must run on the main thread
     * after a request's doOnNext has filled mBeans and the other fields.
     */
    private void initData() {
        // Single-choice points add up in singleScore. Multi-choice points from standalone
        // questions go to multipleScore, and every case-child point goes to fillScore; the adapter
        // then gets fillScore + multipleScore as one sum and singleScore apart.
        float multipleScore = 0;
        float singleScore = 0;
        float fillScore = 0;
        for (int i = 0; i < mBeans.size(); i++) {
            // An entry holds either a standalone QuestionsBean or a QuestionsCaseBean group; which
            // one decides the scoring branch.
            if (mBeans.get(i).getQuestionsBean() != null) {
                QuestionsBean mBean = mBeans.get(i).getQuestionsBean();
                // Type "1" earns 1 point only when the user answer equals the key exactly; an
                // empty user answer earns nothing.
                if ("1".equals(mBean.getQuestion_type_id())) {
                    if (!TextUtils.isEmpty(mBean.getUser_answer()))
                        if (mBean.getUser_answer().equals(mBean.getAnswer())) {
                            singleScore = singleScore + 1;
                        }
                } else if ("2".equals(mBean.getQuestion_type_id())) {
                    if (!TextUtils.isEmpty(mBean.getUser_answer())) {
                        if (mBean.getUser_answer().equals(mBean.getAnswer())) {//完全正确
                            multipleScore = multipleScore + 2;
                        } else {
                            String[] split = mBean.getUser_answer().split(",");
                            boolean isAllInAccurate = true;
                            for (String s : split) {
                                // contains is a substring test on the whole key string, not a
                                // match against the split key options.
                                if (!mBean.getAnswer().contains(s)) {
                                    isAllInAccurate = false;
                                }
                            }
                            if (isAllInAccurate) {
                                multipleScore = (float) (multipleScore + 0.5 * split.length);
                            }
                        }
                    }
                }
            } else {
                // Case children are scored by the same rules as standalone questions (type "2": 2,
                // or 0.5 per pick if all picks are in the key; type "1": 1 on an exact match). All
                // of these points go to fillScore, and children with no user answer add nothing.
                for (ChildBean child : mBeans.get(i).getQuestionsCaseBean().getChild()) {
                    if (TextUtils.isEmpty(child.getUseranswer())) {
                    } else {
                        // getQuestion_type_id and getAnswer are called here without null checks;
                        // for the standalone branch above, the "1".equals form tolerates a null
                        // type.
                        if (child.getQuestion_type_id().equals("2")) {
                            if (child.getAnswer().equals(child.getUseranswer())) {//完全正确
                                fillScore = fillScore + 2;
                            } else {
                                String[] split = child.getUseranswer().split(",");
                                boolean isAllInAccurate = true;
                                for (String s : split) {
                                    if (!child.getAnswer().contains(s)) {
                                        isAllInAccurate = false;
                                    }
                                }
                                if (isAllInAccurate) {
                                    fillScore = (float) (fillScore + 0.5 * split.length);
                                }
                            }
                        } else if ("1".equals(child.getQuestion_type_id())) {
                            if (child.getAnswer().equals(child.getUseranswer())) {//完全正确
                                fillScore = fillScore + 1;
                            }
                        }
                    }
                }

            }
        }
        // The adapter receives the computed scores together with the exam, time and type, plus the
        // j_dataType and j_examType values passed to the requests.
        mAdapter = new CaseSWReportAdapter(this, mBeans, true, fillScore + multipleScore,
                singleScore, mExamBean, strTime, examType, j_dataType, j_examType);
        mAdapter.setNightMode(nightMode);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setRedbagBean(redbagBean);
        // Rank and total are set only as a pair, and only when the response carried a rank.
        if (!TextUtils.isEmpty(rank)) {
            mAdapter.setRank(rank);
            mAdapter.setTotal(total);
        }
        // Five-column grid: ordinary items take one cell each, so five question numbers fit per
        // row.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        // Header map read from the adapter once, before the lookup below uses it; positions with
        // no entry give null, which TextUtils.isEmpty treats as empty.
        headers = mAdapter.getHeaderPositionsStr();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 always takes the full width; so does any position that has a header
                // string, which puts each header on its own row.
                if (position == 0) {
                    return manager.getSpanCount();
                }
                if (TextUtils.isEmpty(headers.get(position))) {
                    return 1;
                }
                return manager.getSpanCount();
            }
        });
        rv.setLayoutManager(manager);
        //设置适配器
        rv.setAdapter(mAdapter);
    }


    /**
     * Maps adapter positions to header text; filled in initData and used only by the span-size
     * lookup.
     */
    private Map<Integer, String> headers;


    /**
     * Opens the answer screen on the tapped question, with the full list.
     */
    @Override
    public void onItemClick(int groupPosition, int childPosition, boolean isLast) {
        // Expand flags on every question and case child are reset to 0, so the answer screen opens
        // with the answers and explanations folded.
        for (int i = 0; i < mBeans.size(); i++) {
            if (mBeans.get(i).getQuestionsCaseBean() != null) {
                for (ChildBean child : mBeans.get(i).getQuestionsCaseBean().getChild()) {
                    child.setAnswerExpand(0);
                    child.setResolveExpand(0);
                }
            } else if (mBeans.get(i).getQuestionsBean() != null) {
                mBeans.get(i).getQuestionsBean().setAnswerExpand(0);
                mBeans.get(i).getQuestionsBean().setResolveExpand(0);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_extra_2", CaseSelectAnswerActivity.from_type_report_exam);
        bundle.putParcelable("key_extra_3", mExamBean);
        // The whole mBeans list is passed; the cast relies on mBeans being an ArrayList, which
        // both converters return.
        bundle.putParcelableArrayList("key_extra_4", (ArrayList) mBeans);
        bundle.putInt("key_extra_5", groupPosition);
        // The child index is passed only when isLast is true; otherwise -1 goes under
        // "key_extra_6".
        if (isLast)
            bundle.putInt("key_extra_6", childPosition);
        else
            bundle.putInt("key_extra_6", -1);
        bundle.putInt("key_extra_9", examType);
        JumpUtils.jumpActivityProject(this, CaseSelectAnswerActivity.class, bundle, j_dataType, j_examType);


    }


    /**
     * Shows every question from the first one (group 0, child 0); a null or empty list does
     * nothing, not even a toast.
     */
    @OnClick(R.id.tv_all)
    public void tv_allOnclick(View view) {
        if (mBeans != null && mBeans.size() != 0) {
            for (int i = 0; i < mBeans.size(); i++) {
                if (mBeans.get(i).getQuestionsCaseBean() != null) {
                    for (ChildBean child : mBeans.get(i).getQuestionsCaseBean().getChild()) {
                        child.setAnswerExpand(0);
                        child.setResolveExpand(0);
                    }
                } else if (mBeans.get(i).getQuestionsBean() != null) {
                    mBeans.get(i).getQuestionsBean().setAnswerExpand(0);
                    mBeans.get(i).getQuestionsBean().setResolveExpand(0);
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("key_extra_2", CaseSelectAnswerActivity.from_type_report_exam);
            bundle.putParcelable("key_extra_3", mExamBean);
            bundle.putParcelableArrayList("key_extra_4", (ArrayList) mBeans);
            bundle.putInt("key_extra_5", 0);
            bundle.putInt("key_extra_6", 0);
            bundle.putInt("key_extra_9", examType);
            JumpUtils.jumpActivityProject(
                    this, CaseSelectAnswerActivity.class, bundle, j_dataType, j_examType);
        }
    }

    /**
     * Rebuilt on each tap of the wrong or doubtful buttons; they are fields but are cleared before
     * use, so results never pile up across taps.
     */
    List<ALFXQuestionsBean> wrongs = new ArrayList<>();
    List<ALFXQuestionsBean> doubts = new ArrayList<>();

    /**
     * Writes the bean into a pooled Parcel, rewinds to position 0 and reads it back through the
     * class's Parcelable creator, which gives an instance separate from the entry in mBeans. The
     * finally block returns the Parcel to the pool even if reading throws.
     */
    private ALFXQuestionsBean copyOf(ALFXQuestionsBean bean) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(bean, 0);
            parcel.setDataPosition(0);
            return parcel.readParcelable(ALFXQuestionsBean.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Gathers the wrongly answered questions and opens the answer screen on them, or shows a toast
     * when there are none.
     */
    @OnClick(R.id.tv_wrongs)
    public void tv_wrongsOnclick(View view) {
        wrongs.clear();
        // Before a report has loaded, mBeans is null and the tap does nothing beyond clearing
        // wrongs.
        if (mBeans == null) return;
        for (int i = 0; i < mBeans.size(); i++) {
            // Fresh per entry: holds only the children of this case group that count as wrong.
            ArrayList<ChildBean> childBeans = new ArrayList<>();
            if (mBeans.get(i).getQuestionsCaseBean() != null) {
                for (ChildBean child : mBeans.get(i).getQuestionsCaseBean().getChild()) {
                    child.setAnswerExpand(0);
                    child.setResolveExpand(0);
                    // Types "1" and "2" count as wrong when the key is non-empty and differs from
                    // the user answer, including when no answer was given. A child with an empty
                    // key is never listed.
                    if (child.getQuestion_type_id().equals("2") || child.getQuestion_type_id().equals("1")) {
                        if (!TextUtils.isEmpty(child.getAnswer())) {
                            if (!child.getAnswer().equals(child.getUseranswer())) {
                                childBeans.add(child);
                            }
                        }
                    } else if (child.getQuestion_type_id().equals("3")) {
                        childBeans.add(child);
                    }

                }
                // Groups with at least one wrong child are copied, and the copy's child list is
                // swapped for the filtered one, so the group in mBeans keeps its full children for
                // the report grid.
                if (childBeans.size() > 0) {
                    ALFXQuestionsBean wrongBean = copyOf(mBeans.get(i));
                    wrongBean.getQuestionsCaseBean().setChild(childBeans);
                    wrongs.add(wrongBean);
                }
            } else {
                // A standalone question goes in when its key is non-empty and differs from the
                // user answer. It is added as the same object, because the whole question is shown
                // and needs no filtering.
                if (!TextUtils.isEmpty(mBeans.get(i).getQuestionsBean().getAnswer())) {
                    if (!mBeans.get(i).getQuestionsBean().getAnswer().equals(mBeans.get(i).getQuestionsBean().getUser_answer())) {
                        mBeans.get(i).getQuestionsBean().setAnswerExpand(0);
                        mBeans.get(i).getQuestionsBean().setResolveExpand(0);
                        wrongs.add(mBeans.get(i));
                    }
                }
            }

        }
        // The toast text says the question list is empty.
        if (wrongs.size() == 0)
            ToastUtils.showToast(this, "试题为空");
        else {
            Bundle bundle = new Bundle();
            bundle.putString("key_extra_2", CaseSelectAnswerActivity.from_type_report_exam);
            bundle.putParcelable("key_extra_3", mExamBean);
            // The answer screen opens at group 0, child 0 of the filtered list, not at the
            // questions' places in the full report.
            bundle.putParcelableArrayList("key_extra_4", (ArrayList) wrongs);
            bundle.putInt("key_extra_5", 0);
            bundle.putInt("key_extra_6", 0);
            bundle.putInt("key_extra_9", examType);
            JumpUtils.jumpActivityProject(this, CaseSelectAnswerActivity.class, bundle, j_dataType, j_examType);
        }
    }

    /**
     * Gathers the questions flagged as doubtful and opens the answer screen on them, following the
     * same pattern as the wrong-answer list.
     */
    @OnClick(R.id.tv_blurry)
    public void tv_blurryOnclick(View view) {
        doubts.clear();
        if (mBeans == null) return;
        for (int i = 0; i < mBeans.size(); i++) {
            ArrayList<ChildBean> childBeans = new ArrayList<>();
            if (mBeans.get(i).getQuestionsCaseBean() != null) {
                for (ChildBean child : mBeans.get(i).getQuestionsCaseBean().getChild()) {
                    child.setAnswerExpand(0);
                    child.setResolveExpand(0);
                    // Inside case groups only type "2" children count, and only when vague equals
                    // "1". Children of other types are never listed here, even if flagged.
                    if (child.getQuestion_type_id().equals("2")) {
                        if (!TextUtils.isEmpty(child.getVague())) {
                            if (child.getVague().equals("1")) {
                                childBeans.add(child);
                            }
                        }
                    }

                }
                // As with the wrong list, the group is copied before its children are narrowed, so
                // the entry in mBeans keeps its full child list.
                if (childBeans.size() > 0) {
                    ALFXQuestionsBean doubtBean = copyOf(mBeans.get(i));
                    doubtBean.getQuestionsCaseBean().setChild(childBeans);
                    doubts.add(doubtBean);
                }
            } else {
                // Standalone questions of any type count when vague equals "1", and are added as
                // they are.
                if (!TextUtils.isEmpty(mBeans.get(i).getQuestionsBean().getVague())) {
                    if (mBeans.get(i).getQuestionsBean().getVague().equals("1")) {
                        mBeans.get(i).getQuestionsBean().setAnswerExpand(0);
                        mBeans.get(i).getQuestionsBean().setResolveExpand(0);
                        doubts.add(mBeans.get(i));
                    }
                }
            }

        }
        if (doubts.size() == 0)
            ToastUtils.showToast(this, "试题为空");
        else {
            Bundle bundle = new Bundle();
            bundle.putString("key_extra_2", CaseSelectAnswerActivity.from_type_report_exam);
            bundle.putParcelable("key_extra_3", mExamBean);
            bundle.putParcelableArrayList("key_extra_4", (ArrayList) doubts);
            bundle.putInt("key_extra_5", 0);
            bundle.putInt("key_extra_6", 0);
            bundle.putInt("key_extra_9", examType);
            JumpUtils.jumpActivityProject(this, CaseSelectAnswerActivity.class, bundle, j_dataType, j_examType);
        }
    }

    /**
     * 获取考试报告
     */
    private void getReport() {
        // The progress bar stays up until onFail or onNext hides it.
        showProgressBar();
        Disposable disposable = AppClient.getInstance()
                .getHttpService()
                .getReport(mExamBean.getId(), "yes", j_dataType, j_examType)
                .subscribeOn(Schedulers.io())
                .doOnNext(examBeanV2MsgBean -> {
                    // The exam's max field is overwritten with the average from the response, and
                    // the adapter receives that exam object.
                    mExamBean.setMax(examBeanV2MsgBean.getData().getAvg());
                    strTime = TimeUtils.formatTime(examBeanV2MsgBean.getData().getTime());
                    mBeans = toALFXQuestionBean(examBeanV2MsgBean.getData());
                    redbagBean = examBeanV2MsgBean.getData().getRedbag();
                    rank = examBeanV2MsgBean.getData().getRank();
                    total = examBeanV2MsgBean.getData().getTotal();

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<ExamBeanV2>>(){
                    @Override
                    protected void onFail(NetErrorException ex) {
                        ToastUtils.showToast(mContext, ex.getMessage());
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(MsgBean<ExamBeanV2> examBeanV2MsgBean) {
                        dismissProgressBar();
                        initData();
                    }
                });
        // Added to the compositeDisposable from the base activity along with the activity's other
        // subscriptions.
        compositeDisposable.add(disposable);
    }

    /**
     * Loads the timed model-exam record. The steps match getReport, but the response is a
     * ModelTestExamBean and is converted by toALFXQuestionBean2.
     */
    private void questionRecord() {
        showProgressBar();
        Disposable disposable = AppClient.getInstance()
                .getHttpService()
                .questionRecord(mExamBean.getId(), j_dataType, j_examType)
                .subscribeOn(Schedulers.io())
                .doOnNext(examBeanV2MsgBean -> {
                    // Same field filling as getReport, also on the IO thread and before initData
                    // runs on the main thread.
                    mExamBean.setMax(examBeanV2MsgBean.getData().getAvg());
                    strTime = TimeUtils.formatTime(examBeanV2MsgBean.getData().getTime());
                    mBeans = toALFXQuestionBean2(examBeanV2MsgBean.getData());
                    redbagBean = examBeanV2MsgBean.getData().getRedbag();
                    rank = examBeanV2MsgBean.getData().getRank();
                    total = examBeanV2MsgBean.getData().getTotal();

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<ModelTestExamBean>>(){
                    @Override
                    protected void onFail(NetErrorException ex) {
                        ToastUtils.showToast(mContext, ex.getMessage());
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
     * Flattens the report: every choice question comes first as a standalone entry, then one entry
     * per subjective case group, in response order. A null or empty section adds nothing, so both
     * missing gives an empty list.
     */
    private List<ALFXQuestionsBean> toALFXQuestionBean(ExamBeanV2 Exambean) {
        List<ALFXQuestionsBean> beans = new ArrayList<>();
        //加入拿到的题目
        if (Exambean.getChoice() != null && Exambean.getChoice().size() > 0) {
            for (ChoiceQuestionsBean mBean_1 : Exambean.getChoice()) {//单选或多选
                QuestionsBean mBean = new QuestionsBean();
                // Numeric ids and type ids are turned into strings through string concatenation,
                // because the scoring and filtering code compares question types as the strings
                // "1", "2" and "3".
                mBean.setId(mBean_1.getId() + "");
                mBean.setChapter_id(mBean_1.getChapter_id() + "");
                mBean.setQuestion_type_id(mBean_1.getQuestion_type_id() + "");
                mBean.setStem(mBean_1.getStem());
                mBean.setAnswer(mBean_1.getAnswer());
                mBean.setAnalyze(HtmlReplace.setHtmlReplace(mBean_1.getAnalyze()));
                mBean.setDifficult(mBean_1.getDifficult());
                mBean.setComment(mBean_1.getComment());
                mBean.setTotal(mBean_1.getComment_count());
                mBean.setNotes(mBean_1.getNotes());
                mBean.setOptions(mBean_1.getOptions());
                mBean.setAll_true(mBean_1.getAll_true());
                mBean.setAll_answer(mBean_1.getAll_answer());
                // Any non-zero favorites count becomes "1"; zero becomes null.
                mBean.setFavorites(mBean_1.getFavorites() == 0 ? null : "1");
                mBean.setVague(mBean_1.getVague());
                // Accuracy is the share of correct answers as a percentage, e.g. 3 of 4 gives 75.0
                // before decimalTwo formats it. With no answers at all it is set to "0" instead of
                // dividing 0.0 by 0.
                if (mBean_1.getAll_answer() == 0) {
                    mBean.setAccuracy("0");
                } else
                    mBean.setAccuracy(Integer2Decimal.decimalTwo((double) mBean_1.getAll_true() / mBean_1.getAll_answer() * 100));

                // With no useranswer object, the user answer and judgment are null; the scoring
                // and wrong-answer checks then treat the question as unanswered.
                mBean.setUser_answer(mBean_1.getUseranswer() != null ? mBean_1.getUseranswer().getAnswer() : null);
                mBean.setJudgment(mBean_1.getUseranswer() != null ? mBean_1.getUseranswer().getJudgment() : null);

                ALFXQuestionsBean fxQuestionsBean = new ALFXQuestionsBean();
                fxQuestionsBean.setQuestionsBean(mBean);

                beans.add(fxQuestionsBean);
            }
        }
        if (Exambean.getSubjective() != null && Exambean.getSubjective().size() > 0) {
            // Counts only subjective groups, so the labels run 材料1, 材料2 and so on, whatever the
            // number of choice questions before them.
            int countPosition = 0;
            for (ExamBeanV2.SubjectiveBean subjectiveBean : Exambean.getSubjective()) {
                QuestionsCaseBean questionsCaseBean = new QuestionsCaseBean();
                questionsCaseBean.setId(subjectiveBean.getId() + "");
                questionsCaseBean.setStem(subjectiveBean.getStem());
                ArrayList<ChildBean> children = new ArrayList<>();
                // Children keep the same fields as standalone questions except chapter, all_true
                // and all_answer, which are used only to work out their accuracy.
                for (ChoiceQuestionsBean mBean_1 : subjectiveBean.getChild()) {
                    ChildBean mBean = new ChildBean();
                    mBean.setId(mBean_1.getId() + "");
                    mBean.setQuestion_type_id(mBean_1.getQuestion_type_id() + "");
                    mBean.setStem(mBean_1.getStem());
                    mBean.setAnswer(mBean_1.getAnswer());
                    mBean.setAnalyze(HtmlReplace.setHtmlReplace(mBean_1.getAnalyze()));
                    mBean.setDifficult(mBean_1.getDifficult());
                    mBean.setComment(mBean_1.getComment());
                    mBean.setTotal(mBean_1.getComment_count());
                    mBean.setNotes(mBean_1.getNotes());
                    mBean.setOptions(mBean_1.getOptions());
                    mBean.setFavorites(mBean_1.getFavorites() == 0 ? null : "1");
                    mBean.setVague(mBean_1.getVague());
                    if (mBean_1.getAll_answer() == 0) {
                        mBean.setAccuracy("0");
                    } else
                        mBean.setAccuracy(Integer2Decimal.decimalTwo((double) mBean_1.getAll_true() / mBean_1.getAll_answer() * 100));
                    mBean.setUseranswer(mBean_1.getUseranswer() != null ? mBean_1.getUseranswer().getAnswer() : null);
                    mBean.setJudgment(mBean_1.getUseranswer() != null ? mBean_1.getUseranswer().getJudgment() : null);
                    children.add(mBean);
                }
                questionsCaseBean.setChild(children);
                ALFXQuestionsBean fxQuestionsBean2 = new ALFXQuestionsBean();
                fxQuestionsBean2.setQuestionsCaseBean(questionsCaseBean);
                // The pre-increment makes the first label use 1, not 0.
                fxQuestionsBean2.setSubjectName("材料" + (++countPosition));
                beans.add(fxQuestionsBean2);
            }
        }

        return beans;
    }

    /**
     * Same mapping as toALFXQuestionBean, read from the questions wrapper of a model-exam record;
     * if that wrapper is null, the result is an empty list.
     */
    private List<ALFXQuestionsBean> toALFXQuestionBean2(ModelTestExamBean modelTestExam) {
        List<ALFXQuestionsBean> beans = new ArrayList<>();
        //加入拿到的题目
        if (modelTestExam.getQuestions() != null) {
            if (modelTestExam.getQuestions().getChoice() != null && modelTestExam.getQuestions().getChoice().size() > 0) {
                for (ChoiceQuestionsBean mBean_1 : modelTestExam.getQuestions().getChoice()) {
                    QuestionsBean mBean = new QuestionsBean();
                    mBean.setId(mBean_1.getId() + "");
                    mBean.setChapter_id(mBean_1.getChapter_id() + "");
                    mBean.setQuestion_type_id(mBean_1.getQuestion_type_id() + "");
                    mBean.setStem(mBean_1.getStem());
                    mBean.setAnswer(mBean_1.getAnswer());
                    mBean.setAnalyze(HtmlReplace.setHtmlReplace(mBean_1.getAnalyze()));
                    mBean.setDifficult(mBean_1.getDifficult());
                    mBean.setComment(mBean_1.getComment());
                    mBean.setTotal(mBean_1.getComment_count());
                    mBean.setNotes(mBean_1.getNotes());
                    mBean.setOptions(mBean_1.getOptions());
                    mBean.setAll_true(mBean_1.getAll_true());
                    mBean.setAll_answer(mBean_1.getAll_answer());
                    // Favorites and accuracy follow the same rules as the report mapping: a
                    // non-zero count becomes "1", and zero answers give accuracy "0".
                    mBean.setFavorites(mBean_1.getFavorites() == 0 ? null : "1");
                    mBean.setVague(mBean_1.getVague());
                    if (mBean_1.getAll_answer() == 0) {
                        mBean.setAccuracy("0");
                    } else
                        mBean.setAccuracy(Integer2Decimal.decimalTwo((double) mBean_1.getAll_true() / mBean_1.getAll_answer() * 100));
                    mBean.setUser_answer(mBean_1.getUseranswer() != null ? mBean_1.getUseranswer().getAnswer() : null);
                    mBean.setJudgment(mBean_1.getUseranswer() != null ? mBean_1.getUseranswer().getJudgment() : null);

                    ALFXQuestionsBean fxQuestionsBean = new ALFXQuestionsBean();
                    fxQuestionsBean.setQuestionsBean(mBean);
                    beans.add(fxQuestionsBean);
                }
            }
            if (modelTestExam.getQuestions().getSubjective() != null && modelTestExam.getQuestions().getSubjective().size() > 0) {
                int countPosition = 0;
                // The subjective groups reuse the ExamBeanV2.SubjectiveBean type and get the same
                // 材料N labels, starting at 1.
                for (ExamBeanV2.SubjectiveBean subjectiveBean : modelTestExam.getQuestions().getSubjective()) {
                    QuestionsCaseBean questionsCaseBean = new QuestionsCaseBean();
                    questionsCaseBean.setId(subjectiveBean.getId() + "");
                    questionsCaseBean.setStem(subjectiveBean.getStem());
                    ArrayList<ChildBean> children = new ArrayList<>();
                    for (ChoiceQuestionsBean mBean_1 : subjectiveBean.getChild()) {
                        ChildBean mBean = new ChildBean();
                        mBean.setId(mBean_1.getId() + "");
                        mBean.setQuestion_type_id(mBean_1.getQuestion_type_id() + "");
                        mBean.setStem(mBean_1.getStem());
                        mBean.setAnswer(mBean_1.getAnswer());
                        mBean.setAnalyze(HtmlReplace.setHtmlReplace(mBean_1.getAnalyze()));
                        mBean.setDifficult(mBean_1.getDifficult());
                        mBean.setComment(mBean_1.getComment());
                        mBean.setTotal(mBean_1.getComment_count());
                        mBean.setNotes(mBean_1.getNotes());
                        mBean.setOptions(mBean_1.getOptions());
                        mBean.setFavorites(mBean_1.getFavorites() == 0 ? null : "1");
                        mBean.setVague(mBean_1.getVague());
                        if (mBean_1.getAll_answer() == 0) {
                            mBean.setAccuracy("0");
                        } else
                            mBean.setAccuracy(Integer2Decimal.decimalTwo((double) mBean_1.getAll_true() / mBean_1.getAll_answer() * 100));
                        mBean.setUseranswer(mBean_1.getUseranswer() != null ? mBean_1.getUseranswer().getAnswer() : null);
                        mBean.setJudgment(mBean_1.getUseranswer() != null ? mBean_1.getUseranswer().getJudgment() : null);
                        children.add(mBean);
                    }
                    questionsCaseBean.setChild(children);
                    ALFXQuestionsBean fxQuestionsBean2 = new ALFXQuestionsBean();
                    fxQuestionsBean2.setQuestionsCaseBean(questionsCaseBean);
                    fxQuestionsBean2.setSubjectName("材料" + (++countPosition));
                    beans.add(fxQuestionsBean2);
                }
            }
        }

        return beans;
    }
}
