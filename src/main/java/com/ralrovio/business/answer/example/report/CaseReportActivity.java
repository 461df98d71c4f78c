/*
 * Shows the score report for a set of case questions and sends the user into the answer screen.
 * The case list, exam, time string and exam type arrive as intent extras in initView, which must
 * run before initData because scoring and the adapter both read mBeans. initData totals a score
 * over type-2 subjects, then builds the adapter and a five-column grid in which the first row and
 * header rows take the full width. Item clicks and the three buttons reset each subject's expand
 * flags. Two buttons also filter the cases to wrong or doubted subjects, and each action hands a
 * list to CaseAnswerActivity with a start position.
 */
package com.ralrovio.business.answer.example.report;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.business.answer.example.CaseAnswerActivity;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.data.bean.CaseBean;
import com.ralrovio.data.bean.ExamBean;
import com.ralrovio.data.bean.SubjectBean;
import com.ralrovio.status_bar.StatusBarUtil;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Serves as the adapter's click listener and as the presenter's view; of the view callbacks, only
 * toLogin and getContext act here.
 */
public class CaseReportActivity extends AppCompatActivity implements CaseReportAdapter.OnItemClickListener,
        CaseReportContact.View{

    @BindView(R.id.rv)
     RecyclerView rv;
     CaseReportContact.Presenter mPresenter;

     /**
      * Cases from key_extra_1; the click handlers change the subject objects in this list in place
      * when they reset expand flags, and item clicks and the all button forward it unfiltered.
      */
     List<CaseBean> mBeans;
     ExamBean mExamBean;
     String fromType;
     String strTime;
    /**
     * Read from key_extra_9 with default 0 and only forwarded under the same key.
     */
    private int examType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_case);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // Only subjects of type 2 score: an exact match earns 2, otherwise a non-empty pick that
        // is a subset of the correct options earns 0.5 per option. With correct {A,B,C}, a pick of
        // {A,B,C} gives 2, {A,B} gives 1.0 and {A,D} gives 0. Arrays.equals compares element by
        // element in order, so a pick of {B,A} against {A,B} falls through to the subset rule and
        // gives 1.0.
        float allScore = 0;
        for (CaseBean caseBean : mBeans) {
            for (SubjectBean subjectBean : caseBean.getSubjects()) {
                if (subjectBean.getSubjectType() == 2) {
                    if (Arrays.equals(subjectBean.getUserOption(), subjectBean.getCorrectOptions())) {
                        allScore = allScore + 2;
                    } else {
                        // Partial credit: 0.5 per chosen option when every chosen option is correct
                        List<String> correctOptions = Arrays.asList(subjectBean.getCorrectOptions());
                        List<String> userOptions = Arrays.asList(subjectBean.getUserOption());
                        // An empty pick earns nothing; without this check containsAll on an empty
                        // list would be true.
                        if (userOptions.size() > 0) {
                            if (correctOptions.containsAll(userOptions)) {
                                allScore = (float) (allScore + (userOptions.size() * 0.5));
                            }
                        }
                    }
                }
            }
        }
        mAdapter = new CaseReportAdapter(this, mBeans, true,allScore , mExamBean, strTime);
        mAdapter.setOnItemClickListener(this);
        final GridLayoutManager manager = new GridLayoutManager(this, 5);
        // The header map is stored in a field because the lookup below reads it on every layout
        // pass.
        headers = mAdapter.getHeaderPositionsStr();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 always spans all five columns. Other positions span the row only when
                // the map holds a non-empty title for them, and TextUtils.isEmpty treats a missing
                // key (null) as not a header.
                if (position == 0)
                    return manager.getSpanCount();

                boolean isHeaderPos = !TextUtils.isEmpty(headers.get(position));
                return isHeaderPos ? manager.getSpanCount() : 1;
            }
        });
        rv.setLayoutManager(manager);
        rv.setAdapter(mAdapter);
    }

    private void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.c_ffffff), 0);
        StatusBarUtil.setLightMode(this);

        // Every extra is read here, which is why initView has to run before initData iterates
        // mBeans.
        mBeans = getIntent().getParcelableArrayListExtra("key_extra_1");
        mExamBean = getIntent().getParcelableExtra("key_extra_2");
        strTime = getIntent().getStringExtra("key_extra_3");
        fromType = getIntent().getStringExtra("key_extra_4");
        examType = getIntent().getIntExtra("key_extra_9", 0);

        // The presenter is built here, since setPresenter does nothing.
        mPresenter = new CaseReportPresenter(Injection.provideSchedulerProvider(), this,
                Injection.provideReportRepository());
    }

    private Map<Integer, String> headers;

    /**
     * Resets the answer and resolve flags of every subject before the list is passed on, then
     * opens the answer screen at the clicked case position and sub-question index.
     */
    @Override
    public void onItemClick(int position, int zisubjectposition) {
        for (CaseBean caseBean : mBeans) {
            for (SubjectBean subjectBean : caseBean.getSubjects()) {
                subjectBean.setAnswerExpand(0);
                subjectBean.setResolveExpand(0);
            }
        }

        Bundle mBundle = new Bundle();
        mBundle.putString("key_extra_2", CaseAnswerActivity.from_type_report_exam);
        mBundle.putParcelable("key_extra_3", mExamBean);
        // The cast holds because getParcelableArrayListExtra returns an ArrayList.
        mBundle.putParcelableArrayList("key_extra_4", (ArrayList<? extends Parcelable>) mBeans);
        mBundle.putInt("key_extra_5", position);
        mBundle.putInt("key_extra_6", zisubjectposition);
        mBundle.putInt("key_extra_9", examType);
        JumpUtils.jumpActivity(this, CaseAnswerActivity.class, mBundle);
    }

    @Override
    public void onItemLongClick(View view) {

    }

    @Override
    public void toLogin() {
        JumpUtils.jumpActivity(this, LoginActivity.class);
    }

    @Override
    public void showFailure(String errorMsg) {

    }

    @Override
    public void showFailureToast(String errorMsg) {

    }

    @Override
    public void setPresenter(CaseReportContact.Presenter presenter) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Same as an item click, but starts at the first case and its first sub-question.
     */
    @OnClick(R.id.tv_all)
    public void tv_allOnclick(View v) {
        for (CaseBean caseBean : mBeans) {
            for (SubjectBean subjectBean : caseBean.getSubjects()) {
                subjectBean.setAnswerExpand(0);
                subjectBean.setResolveExpand(0);
            }
        }
        Bundle mBundle = new Bundle();
        mBundle.putString("key_extra_2", CaseAnswerActivity.from_type_report_exam);
        mBundle.putParcelable("key_extra_3", mExamBean);
        mBundle.putParcelableArrayList("key_extra_4", (ArrayList<? extends Parcelable>) mBeans);
        mBundle.putInt("key_extra_5", 0);
        mBundle.putInt("key_extra_6", 0);
        mBundle.putInt("key_extra_9", examType);
        JumpUtils.jumpActivity(this, CaseAnswerActivity.class, mBundle);
    }

    /**
     * Keeps only type-2 subjects whose user option differs from the correct options. Cases left
     * with none are dropped, and if no case remains a toast is shown and nothing opens.
     */
    @OnClick(R.id.tv_wrongs)
    public void tv_wrongsOnclick(View v) {
        List<CaseBean> caseBeanList = new ArrayList<>();
        for (CaseBean caseBean : mBeans) {
            List<SubjectBean> subjectBeanList = new ArrayList<>();
            for (SubjectBean subjectBean : caseBean.getSubjects()) {
                subjectBean.setAnswerExpand(0);
                subjectBean.setResolveExpand(0);
                if (subjectBean.getSubjectType() == 2) {
                    if (!Arrays.equals(subjectBean.getUserOption(), subjectBean.getCorrectOptions())) {
                        subjectBeanList.add(subjectBean);
                    }
                }
            }
            if (subjectBeanList.size() > 0) {
                // The case is copied before its subjects are replaced so the case in mBeans keeps
                // its full subject list; the filtered list still holds the original subject
                // objects.
                CaseBean filteredCase = copyCase(caseBean);
                filteredCase.setSubjects(subjectBeanList);
                caseBeanList.add(filteredCase);
            }
        }
        if (caseBeanList.size() == 0) {
            ToastUtils.showToast(this, "试题为空");
            return;
        }

        Bundle mBundle = new Bundle();
        mBundle.putString("key_extra_2", CaseAnswerActivity.from_type_report_exam);
        mBundle.putParcelable("key_extra_3", mExamBean);
        mBundle.putParcelableArrayList("key_extra_4", (ArrayList<? extends Parcelable>) caseBeanList);
        mBundle.putInt("key_extra_5", 0);
        mBundle.putInt("key_extra_6", 0);
        mBundle.putInt("key_extra_9", examType);
        JumpUtils.jumpActivity(this, CaseAnswerActivity.class, mBundle);
    }

    /**
     * Filters like the wrong-answers button, but keeps type-2 subjects marked as doubtful.
     */
    @OnClick(R.id.tv_blurry)
    public void tv_blurryOnclick(View v) {
        List<CaseBean> caseBeanList = new ArrayList<>();
        for (CaseBean caseBean : mBeans) {
            List<SubjectBean> subjectBeanList = new ArrayList<>();
            for (SubjectBean subjectBean : caseBean.getSubjects()) {
                subjectBean.setAnswerExpand(0);
                subjectBean.setResolveExpand(0);
                if (subjectBean.getSubjectType() == 2) {
                    if (subjectBean.isDoubt()) {
                        subjectBeanList.add(subjectBean);
                    }
                }
            }
            if (subjectBeanList.size() > 0) {
                CaseBean filteredCase = copyCase(caseBean);
                filteredCase.setSubjects(subjectBeanList);
                caseBeanList.add(filteredCase);
            }
        }
        if (caseBeanList.size() == 0) {
            ToastUtils.showToast(this, "试题为空");
            return;
        }

        for (CaseBean caseBean : mBeans) {
            for (SubjectBean subjectBean : caseBean.getSubjects()) {
                subjectBean.setAnswerExpand(0);
                subjectBean.setResolveExpand(0);
            }
        }
        Bundle mBundle = new Bundle();
        mBundle.putString("key_extra_2", CaseAnswerActivity.from_type_report_exam);
        mBundle.putParcelable("key_extra_3", mExamBean);
        mBundle.putParcelableArrayList("key_extra_4", (ArrayList<? extends Parcelable>) caseBeanList);
        mBundle.putInt("key_extra_5", 0);
        mBundle.putInt("key_extra_6", 0);
        mBundle.putInt("key_extra_9", examType);
        JumpUtils.jumpActivity(this, CaseAnswerActivity.class, mBundle);
    }

    CaseReportAdapter mAdapter;

    /**
     * Deep-copies a case by writing it into a Parcel and reading it back with CaseBean's class
     * loader; the finally block recycles the Parcel even when reading throws.
     */
    private CaseBean copyCase(CaseBean caseBean) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(caseBean, 0);
            parcel.setDataPosition(0);
            return parcel.readParcelable(CaseBean.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
