/*
 * Shows study statistics for the inherited platform_id: days studied, question totals and course
 * watch time. After the view stub inflates, it binds views from the window, hides the title
 * divider and requests the summary. The response is kept in sDataBean and written into the text
 * views, each one styled through StringUtils.getSpannableStringPrice2 over a computed character
 * range. sDataBean also drives the two entry points. The practice card opens ProblemDataActivity,
 * or JumpQuestionBankDialog when no questions have been answered. The course entry opens
 * CourseDataActivity, or NotPurchasedCoursesDialog when nothing has been bought.
 */
package com.ralrovio.business.mine.studydata;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.data.bean.StudyDataBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.StringUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

//学习数据activity
public class StudyDataActivity extends BaseActivity {
    TextView tvTitle;

    RelativeLayout rlCustomizeBar;
    View viewLine;

    // 学习天数
    TextView tvXuexi;
    //刷过的题目
    TextView tvZongji;
    //正确
    TextView tvZhengque;
    //正确率
    TextView tv_zheng_que_lv;
    //案例
    TextView tv_an_li;
    //选择
    TextView tv_xuan_ze;
    //看课总计
    TextView tvZongjiR;
    //观看课程天数
    TextView tvKankeTianshu;
    //平均每天
    TextView tvPingjunMeitian;

    /**
     * Null until the summary request succeeds. Both click branches that read it return early while
     * it is null, so taps before loading do nothing.
     */
    private StudyDataBean.DataBean sDataBean;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_study_data;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated( View contentView, Bundle savedInstanceState) {
        bindView(getWindow().getDecorView());

        initStatus();
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("学习数据");
        //标题条下面细条
        viewLine.setVisibility(View.GONE);
    }

    private void initData() {
        showProgressBar();

        AppClient.getInstance().getHttpService().studyDataHome(platform_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StudyDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntry<StudyDataBean> ret) {
                        dismissProgressBar();
                        sDataBean = ret.getData().getData();

                        tvXuexi.setText(sDataBean.getTotal_study_day()+"天");
                        String totalText = "刷题总量 "+sDataBean.getTotal_answer_question();
                        // The range starts at index 4 to skip the four-character label. For a
                        // total of 35, the text 刷题总量 35 has length 7, and indices 4 to 7 cover the
                        // space and 35.
                        tvZongji.setText(StringUtils.getSpannableStringPrice2(totalText, 4, totalText.length(), 30, true));
                        // In this line and the next three, the range runs from 0 to the length of
                        // the number alone. The text after the line break, and the percent sign in
                        // the rate, fall outside it. A choice count of 12 gives 12, a line break
                        // and 选择题, styled over indices 0 to 2.
                        tv_xuan_ze.setText(StringUtils.getSpannableStringPrice2(sDataBean.getChoice_num()+"\n选择题", 0, sDataBean.getChoice_num().length(), 18, true));
                        tvZhengque.setText(StringUtils.getSpannableStringPrice2(sDataBean.getTotal_rig_question()+"\n正确", 0, sDataBean.getTotal_rig_question().length(), 18, true));
                        tv_zheng_que_lv.setText(StringUtils.getSpannableStringPrice2(sDataBean.getTotal_rig_rates()+"%\n正确率", 0, sDataBean.getTotal_rig_rates().length(), 18, true));
                        tv_an_li.setText(StringUtils.getSpannableStringPrice2(sDataBean.getCase_num()+"\n案例", 0, sDataBean.getCase_num().length(), 18, true));


                        // Here the range stops before the h. The two lines below add 1 to the
                        // length so that the 天 or h right after the number is included: a
                        // watch-day count of 5 gives 5天 over indices 0 to 2.
                        tvZongjiR.setText(StringUtils.getSpannableStringPrice2(sDataBean.getTotal_study_time()+"h\n看课总计", 0, sDataBean.getTotal_study_time().length(), 30, true));
                        tvKankeTianshu.setText(StringUtils.getSpannableStringPrice2(sDataBean.getTotal_watch_day()+"天\n看课天数", 0, sDataBean.getTotal_watch_day().length()+1, 18, true));
                        tvPingjunMeitian.setText(StringUtils.getSpannableStringPrice2(sDataBean.getStudy_avg_time()+"h\n平均每天", 0, sDataBean.getStudy_avg_time().length()+1, 18, true));

                    }

                    @Override
                    protected void onErrorException(int code, String message) {
                        dismissProgressBar();
                        ToastUtils.showToast(mContext, message);
                    }
                });
    }

    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.rl_l) {
            if(sDataBean==null){
                return;
            }
            // Only an answered-question total of exactly the string "0" shows the dialog. Any
            // other value opens ProblemDataActivity with the platform id.
            if(sDataBean.getTotal_answer_question().equals("0")){//还没么刷过题
                JumpQuestionBankDialog dialog = new JumpQuestionBankDialog(mContext,platform_id);
                dialog.show();
            }else { //刷过题
                JumpUtils.jumpActivityPlatform(mContext, ProblemDataActivity.class,null,platform_id);
            }
        } else if (id == R.id.tv_kc) {
            if(sDataBean==null){
                return;
            }
            // An is_buy value of "0" shows the contact dialog. Any other value opens
            // CourseDataActivity for the platform.
            if(sDataBean.getIs_buy().equals("0")){//没有购买课程
                NotPurchasedCoursesDialog dialog = new NotPurchasedCoursesDialog(mContext);
                dialog.show();
            }else {//已经购买
                JumpUtils.jumpActivityPlatform(mContext, CourseDataActivity.class,null,platform_id);
            }
        }
    }

    private void bindView(View contentView) {
        rlCustomizeBar = contentView.findViewById(R.id.rl_customizeBar);
        tvTitle = contentView.findViewById(R.id.tv_title);
        viewLine = contentView.findViewById(R.id.view_line);

        tvXuexi = contentView.findViewById(R.id.tv_xuexi);
        tvZongji = contentView.findViewById(R.id.tv_zongji);//刷过的题目
        tv_xuan_ze = contentView.findViewById(R.id.tv_xuan_ze);//选择
        tvZhengque = contentView.findViewById(R.id.tv_zheng_que);//正确
        tv_zheng_que_lv = contentView.findViewById(R.id.tv_zheng_que_lv);//正确率
        tv_an_li = contentView.findViewById(R.id.tv_an_li);//案例

        tvZongjiR = contentView.findViewById(R.id.tv_zongji_r);//看课总计
        tvKankeTianshu = contentView.findViewById(R.id.tv_kanke_tianshu);

        tvPingjunMeitian = contentView.findViewById(R.id.tv_pingjun_meitian);

        // All three clickable views route to onClick, which branches on the view id.
        contentView.findViewById(R.id.iv_back).setOnClickListener(v -> onClick(v));//返回
        contentView.findViewById(R.id.rl_l).setOnClickListener(v -> onClick(v));
        contentView.findViewById(R.id.tv_kc).setOnClickListener(v -> onClick(v));
    }
}
