/*
 * Shows an exam's introduction (total score, pass score, time limit, participant count,
 * description) and lets the user start that exam. On creation the activity reads the exam bean and
 * exam type from intent extras, then asks an attached ExamDetailPresenter to load the
 * introduction. The presenter calls back showIntroduction, which fills the bound text views.
 * Tapping begin picks an answer screen from the exam's category id and the inherited j_dataType,
 * forwards the bean, and closes this screen.
 */
package com.ralrovio.business.exam.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.answer.example.formal.CaseAnswerActivity;
import com.ralrovio.business.answer.example.sw.CaseSelectAnswerActivity;
import com.ralrovio.business.answer.normal.formal.ChapterAnswerActivity;
import com.ralrovio.data.bean.Exam2Bean;
import com.ralrovio.data.bean.IntroductionBean;
import com.ralrovio.util.ChangeProjectUtil;
import com.ralrovio.util.JumpUtils;

import skin.support.annotation.Skinable;

@Skinable
public class ExamDetailActivity extends BaseActivity implements ExamDetailView {
    ExamDetailPresenter mPresenter;

    @BindView(R.id.tv_examTotalScore)
    TextView tvExamTotalScore;
    @BindView(R.id.tv_examPassScore)
    TextView tvExamPassScore;
    @BindView(R.id.tv_answerTime)
    TextView tvAnswerTime;
    @BindView(R.id.tv_answersTime)
    TextView tvAnswersTime;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_examName)
    TextView tvExamName;
    @BindView(R.id.rl_bar)
    RelativeLayout rl_bar;

    Exam2Bean mExamBean;// 试卷基本信息


    private int examType;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_exam_detail;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View root, @Nullable Bundle savedInstanceState) {
        // The presenter is made once per instance, including after a restore; initData and
        // onDestroy both check it for null.
        if (mPresenter == null) {
            mPresenter = new ExamDetailPresenterImpl(Injection.provideSchedulerProvider());
            mPresenter.onAttach(this);
        }
        ButterKnife.bind(this);
        initStatus();
        // initView must run before initData, because initData reads mExamBean.getId() and initView
        // is where mExamBean is set from the intent.
        initView();
        initData();
    }

    private void initData() {
        if (mPresenter != null) {
            // For the FIRE_ENGINEER data types, flag is "yes" only when the subject is exactly 5.
            // For any other data type it is "yes" for subjects 5 and below, so subject 3 gives
            // "yes" and subject 6 gives "".
            int subjectFlag = ChangeProjectUtil.examTypeToSubject(j_examType);
            String flag;
            if (j_dataType.equals("FIRE_ENGINEER") || j_dataType.equals("SECOND_FIRE_ENGINEER")) {
                flag = subjectFlag == 5 ? "yes" : "";
            } else {
                flag = subjectFlag > 5 ? "" : "yes";
            }
            // The flag goes in the presenter's is_training slot and the exam bean's id goes in its
            // category_id slot.
            mPresenter.introduction(flag, mExamBean.getId(), j_dataType, j_examType);
        }
    }

    /**
     * 只接受activity中的Extra参数
     */
    private void initView() {
        // Callers must supply key_extra_1: initData, tv_beginOnclick and showIntroduction all
        // dereference mExamBean without a null check.
        mExamBean = getIntent().getParcelableExtra("key_extra_1");
        // Defaults to 0 when the extra is absent and is forwarded unchanged under the same key.
        examType = getIntent().getIntExtra("key_extra_9", 0);
    }


    @OnClick(R.id.tv_begin)
    public void tv_beginOnclick(View view) {
        Bundle bundle = new Bundle();
        // Tags the answer screen's source as an exam, alongside the exam bean and exam type.
        bundle.putString("key_extra_2", ChapterAnswerActivity.from_type_exam);
        bundle.putParcelable("key_extra_3", mExamBean);
        bundle.putInt("key_extra_9", examType);

        // Category "5" or "8" opens a case screen: CaseAnswerActivity for the fire-engineer data
        // types, CaseSelectAnswerActivity otherwise. Any other category, such as "3", opens
        // ChapterAnswerActivity.
        if (mExamBean.getCategoryId().equals("5") || mExamBean.getCategoryId().equals("8")) {
            if (j_dataType.equals("FIRE_ENGINEER") || j_dataType.equals("SECOND_FIRE_ENGINEER")) {
                JumpUtils.jumpActivityProject(ExamDetailActivity.this, CaseAnswerActivity.class, bundle, j_dataType, j_examType);
            } else {
                JumpUtils.jumpActivityProject(ExamDetailActivity.this, CaseSelectAnswerActivity.class, bundle, j_dataType, j_examType);
            }
        } else {
            JumpUtils.jumpActivityProject(ExamDetailActivity.this, ChapterAnswerActivity.class, bundle, j_dataType, j_examType);
        }
        // Finishing removes this screen from the back stack, so leaving the answer screen does not
        // return here.
        finish();
    }

    @OnClick(R.id.rl_bar)
    public void rl_barOnclick(View view) {
        finish();
    }

    @Override
    public void showIntroduction(IntroductionBean data) {
        // Each value gets a unit suffix: points for the two scores, minutes for the time limit,
        // people for the participant count.
        tvExamTotalScore.setText(data.getExam().getScore() + "分");
        tvExamPassScore.setText(data.getExam().getPass_score() + "分");
        tvAnswerTime.setText(data.getExam().getExam_time() + "分钟");
        tvAnswersTime.setText(data.getExam().getExam_number() + "人");

        tvRead.setText(data.getExam().getDescription());
        tvExamName.setText(mExamBean.getName());
        // The progress bar is dismissed only after every field is filled. On failure the presenter
        // dismisses it instead.
        dismissProgressBar();
    }

    @Override
    protected void onDestroy() {
        // The presenter holds the request's subscription, so cleanup goes through it.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
    }
}
