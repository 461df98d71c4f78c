/*
 * Shows the detail page for one timed mock exam and routes the user from it to the exam's report
 * or answer screen. After the views are bound, initData reads the exam bean and an exam type from
 * the launching intent, requests the exam brief, and fills the labels when the reply arrives on
 * the main thread. The reply is kept in timeExamBriefBean, which onViewClicked reads to decide
 * whether a report exists, whether the user must first buy a course, and whether the exam is open.
 * Both click routes choose the target screen from the exam's category id and the inherited
 * j_dataType.
 */
package com.ralrovio.business.exam.detail;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.answer.example.formal.CaseAnswerActivity;
import com.ralrovio.business.answer.example.sw.CaseSelectAnswerActivity;
import com.ralrovio.business.answer.normal.formal.ChapterAnswerActivity;
import com.ralrovio.business.report.example.CaseReportActivity;
import com.ralrovio.business.report.normal.ReportActivity;
import com.ralrovio.business.report.sw.CaseSWReportActivity;
import com.ralrovio.data.bean.Exam2Bean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.TimeExamBriefBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TimeExamDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rl_customizeBar)
    RelativeLayout rlCustomizeBar;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.tv_baoming_renshu)
    TextView tvBaomingRenshu;


    @BindView(R.id.tv_examTotalScore)
    TextView tvExamTotalScore;
    @BindView(R.id.tv_examPassScore)
    TextView tvExamPassScore;
    @BindView(R.id.tv_answerTime)
    TextView tvAnswerTime;
    @BindView(R.id.tv_answersTime)
    TextView tvAnswersTime;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;

    /**
     * Its label is set from the brief's type, and tapping it runs the purchase or start-answering
     * branch in onViewClicked.
     */
    @BindView(R.id.tv_dati)
    TextView tv_dati;

    /**
     * Read from intent key "key_extra_1". Its id keys the brief request, its category id picks the
     * target screens, and it is forwarded to the report and answer screens.
     */
    private Exam2Bean mExamBean;
    /**
     * Stays null until the brief request succeeds. Both click branches return early while it is
     * null, so taps made before loading finishes do nothing.
     */
    private TimeExamBriefBean timeExamBriefBean;

    /**
     * Read from "key_extra_9" with a default of 0. It is never read here and is only forwarded
     * under the same key to the next screen.
     */
    private int examType;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_time_exam_detail;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubInflated, Bundle savedInstanceState) {
        // Binding must come first because initView and the request callback write to the bound
        // view fields.
        ButterKnife.bind(this);
        initStatus();
        initView();
        initData();
    }
    private void initView() {
        // nightMode is inherited from BaseActivity and only switches the scroll background colour.
        if (nightMode) {
            scrollView.setBackgroundResource(R.color.c_f5f5f5_night);
        } else {
            scrollView.setBackgroundResource(R.color.c_f5f5f5);
        }
        viewLine.setVisibility(View.GONE);
        tvTitle.setText("万人模考");
    }

    private void initData() {
        // The caller must supply this parcelable. If it is missing, mExamBean.getId() in the
        // request below throws before any request is made.
        mExamBean = getIntent().getParcelableExtra("key_extra_1");
        examType=getIntent().getIntExtra("key_extra_9",0);


        // The request is keyed by the exam id plus the inherited j_dataType and j_examType. It
        // runs on the IO scheduler and delivers its result on the main thread, so onNext may touch
        // views directly.
        Disposable disposable = AppClient.getInstance().getHttpService().time_exam_brief(mExamBean.getId(), j_dataType, j_examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<TimeExamBriefBean>>() {

                    @Override
                    protected void onFail(NetErrorException e) {
                        // A failed load shows the error message and closes the page, so the click
                        // handlers never run without data.
                        ToastUtils.showToast(mContext, e.getMessage());
                        finish();
                    }

                    @Override
                    public void onNext(MsgBean<TimeExamBriefBean> timeExamBriefBeanList) {
                        dismissProgressBar();
                        // Kept for onViewClicked. Every label below reads getTime_paper() from the
                        // same reply, so a reply without a time paper fails here.
                        timeExamBriefBean=timeExamBriefBeanList.getData();


                        tvShijian.setText("·考试开放时间："+timeExamBriefBeanList.getData().getTime_paper().getStart_time()+" - "+timeExamBriefBeanList.getData().getTime_paper().getEnd_time());

                        tvExamTotalScore.setText(timeExamBriefBeanList.getData().getTime_paper().getScore()+"分");
                        tvExamPassScore.setText(timeExamBriefBeanList.getData().getTime_paper().getPass_score()+"分");
                        tvAnswerTime.setText(timeExamBriefBeanList.getData().getTime_paper().getExam_time()+"分钟");
                        // The same exam_number appears in two places: here with a people suffix,
                        // and again in the coloured participant line below.
                        tvAnswersTime.setText(timeExamBriefBeanList.getData().getTime_paper().getExam_number()+"人");
                        tvShuoming.setText(""+timeExamBriefBeanList.getData().getTime_paper().getDescription());
                        tvName.setText(""+timeExamBriefBeanList.getData().getTime_paper().getName());
                        // Html.fromHtml turns the font tag into a coloured span, so only the
                        // number is tinted and the following text keeps the default colour.
                        tvBaomingRenshu.setText(Html.fromHtml("<font color=\"#28BE96\">"+timeExamBriefBeanList.getData().getTime_paper().getExam_number()+"</font>人参与"));


                        // Type 2 gives the continue label and every other type gives the start
                        // label. Type 0 additionally leads to the purchase dialog when the button
                        // is tapped.
                        if (timeExamBriefBeanList.getData().getType()==2){
                            tv_dati.setText("继续答题");
                        }else {
                            tv_dati.setText("开始答题");
                        }
                    }
                });
        // Registering the subscription with the inherited compositeDisposable lets the base class
        // dispose it, which keeps a late reply from reaching this page.
        compositeDisposable.add(disposable);
    }

    @OnClick({R.id.iv_back, R.id.rl_qrmk,R.id.tv_dati})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.rl_qrmk:

                if (timeExamBriefBean==null)return;
                // A report opens only when is_report equals exactly 1. Any other value shows a
                // toast and stops.
                if (timeExamBriefBean.getIs_report()!=1){
                    ToastUtils.showToast(mContext,"暂无报告");
                    return;
                }
                // In the report bundle the exam bean goes under "key_extra_2", while the answer
                // bundle below uses "key_extra_3". The receiving screens depend on these keys.
                Bundle bundleq = new Bundle();
                bundleq.putParcelable("key_extra_2", mExamBean);
                bundleq.putInt("key_extra_9",examType);
                // Category id "5" or "8" selects one of the case report screens:
                // CaseReportActivity for j_dataType FIRE_ENGINEER or SECOND_FIRE_ENGINEER,
                // otherwise CaseSWReportActivity.
                if (mExamBean.getCategoryId().equals("5") || mExamBean.getCategoryId().equals("8")) {
                    if (j_dataType.equals("FIRE_ENGINEER") || j_dataType.equals("SECOND_FIRE_ENGINEER")) {
                        JumpUtils.jumpActivityProject(this, CaseReportActivity.class, bundleq, j_dataType, j_examType);
                    } else {
                        JumpUtils.jumpActivityProject(this, CaseSWReportActivity.class, bundleq, j_dataType, j_examType);
                    }
                } else {
                    // Every other category goes to ReportActivity, with the from_type_exam marker
                    // passed under "key_extra_4".
                    bundleq.putString("key_extra_4", ChapterAnswerActivity.from_type_exam);
                    JumpUtils.jumpActivityProject(this, ReportActivity.class, bundleq, j_dataType, j_examType);
                }
                break;
            case R.id.tv_dati:

                if (timeExamBriefBean==null)return;

                // Type 0 blocks answering and shows a dialog that cannot be cancelled. It offers a
                // jump to the purchase list or a plain dismiss.
                if (timeExamBriefBean.getType()==0){
                    new IOSDialogBuilder(this)
                            .setSubtitle("购买与模考相关课程,\n可获取参与考试权限")
                            .setCancelable(false)
                            .setPositiveListener("去购买", dialog -> {
                                dialog.dismiss();
                                Bundle bundle = new Bundle();
                                // The purchase list receives the time paper's id under "id". This
                                // page then closes through onBackPressed, so returning from the
                                // purchase list skips it.
                                bundle.putInt("id",timeExamBriefBean.getTime_paper().getId());
                                JumpUtils.jumpActivityProject(this, TimeExamBuyListActivity.class,bundle,j_dataType,j_examType);
                                onBackPressed();
                            })
                            .setNegativeListener(getString(R.string.dialog_dismiss), dialog -> {
                                dialog.dismiss();
                            })
                            .build()
                            .show();

                }else {
                    // If the paper's available flag is 0, the user sees a toast and stays on this
                    // page. Any other value lets answering start.
                    if (timeExamBriefBean.getTime_paper().getAvailable()==0){
                        ToastUtils.showToast(mContext,"考试未开始");
                    }else {
                        // Here "key_extra_2" holds the from_type_exam string, not the bean.
                        // exam_time is the same value shown with the minutes suffix in
                        // tvAnswerTime.
                        Bundle bundlea = new Bundle();
                        bundlea.putString("key_extra_2", ChapterAnswerActivity.from_type_exam);
                        bundlea.putParcelable("key_extra_3",mExamBean);
                        bundlea.putInt("key_extra_9",examType);
                        bundlea.putInt("exam_time",timeExamBriefBean.getTime_paper().getExam_time());

                        // This uses the same category and j_dataType rule as the report branch:
                        // CaseAnswerActivity, CaseSelectAnswerActivity, or ChapterAnswerActivity
                        // for every other category.
                        if (mExamBean.getCategoryId().equals("5")||mExamBean.getCategoryId().equals("8")){
                            if (j_dataType.equals("FIRE_ENGINEER") || j_dataType.equals("SECOND_FIRE_ENGINEER")) {
                                JumpUtils.jumpActivityProject(this, CaseAnswerActivity.class, bundlea, j_dataType, j_examType);
                            } else {
                                JumpUtils.jumpActivityProject(this, CaseSelectAnswerActivity.class, bundlea, j_dataType, j_examType);
                            }

                        }else {
                            JumpUtils.jumpActivityProject(this, ChapterAnswerActivity.class, bundlea, j_dataType, j_examType);
                        }
                        // After the answer screen is launched the detail page closes, so going
                        // back from answering does not return here.
                        onBackPressed();
                    }
                }

                break;
            default:
                break;
        }
    }


}
