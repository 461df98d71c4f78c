/*
 * Drives the answering screen for case-style items, where each material has several sub-questions:
 * the top pager (rvp1) shows one material stem per page and the bottom pager (rvp2) shows the
 * sub-questions of the current material. The intent picks a mode through from_type, and initData
 * asks the presenter for the matching data set. Each show* callback then fills both adapters and
 * sets currentSubject, materialPosition and subjectPosition, which the toolbar buttons, event
 * handlers and the upload path all read. In exam mode a TimeHandler ticks an elapsed-time clock
 * every second, and leaving, pressing Home or handing in serializes answers through getAnswer and
 * sends them through onHomeClick. Fields are saved and restored under matching keys across
 * recreation.
 */
package com.ralrovio.business.answer.example.formal;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.answer.example.formal.adapter.CaseStuffAdapter;
import com.ralrovio.business.answer.example.formal.adapter.CaseSubjectAdapter;
import com.ralrovio.business.answer.view.NoviceGuideView;
import com.ralrovio.business.report.example.CaseReportActivity;
import com.ralrovio.data.bean.AccuracyBean;
import com.ralrovio.data.bean.AnswerSubjectiveBean;
import com.ralrovio.data.bean.CaseAnswerBean;
import com.ralrovio.data.bean.CaseContinueBean;
import com.ralrovio.data.bean.CaseContinueExamBean;
import com.ralrovio.data.bean.ChapterBean;
import com.ralrovio.data.bean.ChildBean;
import com.ralrovio.data.bean.Exam2Bean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.NewCommentTopBean;
import com.ralrovio.data.bean.QuestionsCaseBean;
import com.ralrovio.data.bean.TimeExamAnswerExamBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.ChapterMessage;
import com.ralrovio.data.event.ChapterUserMessage;
import com.ralrovio.data.event.NewComments;
import com.ralrovio.data.event.NoteAddMessage;
import com.ralrovio.data.event.SketchMessage;
import com.ralrovio.dialog_ios.IOSDialog;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.receiver.HomeListener;
import com.ralrovio.recyclerview_viewpager.RecyclerViewPager;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.TimeUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.dialog.DialogCardCase;
import com.ralrovio.widgets.dialog.SketchDialog;
import com.ralrovio.widgets.splitview.SplitPaneLayout;
import com.ralrovio.wxapi.WXShareUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.annotation.Skinable;

/**
 * 主观题
 * 做题界面
 */
@Skinable
public class CaseAnswerActivity extends BaseActivity implements CaseAnswerView, DialogCardCase.HandInListener, CaseSubjectAdapter.AnswerCardListener, CaseSubjectAdapter.UploadUserOption {

    private static final String TAG = "CaseAnswerActivity";


    /**
     * Values for from_type, read from intent extra key_extra_2. showBackDialog matches both report
     * values by their shared "from_type_report" prefix with contains, so any new value with that
     * prefix would close the same way.
     */
    public static String from_type_chapter = "from_type_chapter";//从相同模块
    public static String from_type_chapter_user = "from_type_chapter_user";//个人模块跳转
    public static String from_type_exam = "from_type_exam";//模考、历年碎片 跳转
    public static String from_type_random = "from_type_random";//随机组卷跳转
    public static String from_type_report_exam = "from_type_report_exam";//模考、历年错题 跳转
    public static String from_type_report_random = "from_type_report_random";//随机组卷错题跳转

    /**
     * Codes for userSubjectsType in personal-module mode, read from key_extra_8. The three codes
     * pick different presenter calls in initData, different titles and toolbar items, and
     * different handling in upload and showBackDialog.
     */
    public static final int user_collection = 1;
    public static final int user_note = 2;
    public static final int user_wrong = 0;

    /**
     * Static, so the value is shared by every instance of this activity. initView overwrites it
     * from the intent on each creation and onRestoreInstanceState from saved state. Most methods
     * call equals on it, so it must be non-null once initView has run.
     */
    private static String from_type = from_type_chapter;
    @BindView(R.id.layout)
    SplitPaneLayout splitPaneLayout;
    @BindView(R.id.rvp1)
    RecyclerViewPager rvp1;
    @BindView(R.id.rvp2)
    RecyclerViewPager rvp2;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_top_answer)
    LinearLayout ll_top_answer;
    @BindView(R.id.answer_top)
    RelativeLayout answer_top;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_chapter_title)
    TextView tv_chapter_title;
    @BindView(R.id.rl_paper)
    RelativeLayout rlPaper;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_cards)
    ImageView iv_cards;
    @BindView(R.id.iv_doubt)
    ImageView iv_doubt;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    /**
     * Recreated in every onResume and stopped in onPause, so Home presses are only watched while
     * this screen is in the foreground.
     */
    private HomeListener homeListener;//监听Home键
    /**
     * 当前做题对象
     */
    private ChildBean currentSubject;
    /**
     * 从相同章节传递过来的对象
     */
    private ChapterBean mChapterBean;
    /**
     * 从相同模考传递过来的对象
     */
    private Exam2Bean mExamBean;

    private CaseStuffAdapter mStuffAdapter;

    private CaseSubjectAdapter mSubjectAdapter;

    private CaseAnswerPresenter mPresenter;
    /**
     * 做题时间
     */
    long beginExamTime, currentExamTime;
    //模考答题考试时长，单位分钟
    private int exam_time;
    /**
     * materialPosition indexes questions, one material per rvp1 page, and subjectPosition indexes
     * the current material's children in rvp2. Both start from intent extras key_extra_5 and
     * key_extra_6 and are then moved by the page listeners and the show* callbacks.
     */
    int materialPosition, subjectPosition;
    private SketchDialog sketchDialog;
    private TimeHandler mHandler;

    //处理计时的handler
    private static class TimeHandler extends Handler {
        /**
         * Holds the activity weakly so queued tick messages do not keep a finished activity
         * reachable; onDestroy also clears the queue.
         */
        WeakReference<CaseAnswerActivity> weakReference;

        public TimeHandler(CaseAnswerActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0 advances the clock. updateExamTime queues the next what-0 message
            // itself, and that chain is what keeps the clock running.
            if (msg.what == 0 && weakReference != null) {
                weakReference.get().updateExamTime();
            }
        }
    }

    /**
     * Stays -1 until initView reads key_extra_8, which falls back to user_collection when the
     * extra is absent.
     */
    private int userSubjectsType = -1;

    public ChildBean getCurrentSubject() {
        return currentSubject;
    }

    public ChapterBean getChapterBean() {
        return mChapterBean;
    }

    public int getUserSubjectsType() {
        return userSubjectsType;
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_case_answer;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View inflatedView, Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮

        mHandler = new TimeHandler(this);
        // The null check keeps a single presenter attached if this method runs again; its
        // subscriptions are released in onDestroy.
        if (mPresenter == null) {
            mPresenter = new CaseAnswerPresenterImpl<>(Injection.provideCaseSubjectRepository(),
                    Injection.provideSchedulerProvider());
            mPresenter.onAttach(this);
        }
        // Order matters here. Views must be bound before initView touches them, and initView must
        // read the intent extras (from_type, positions, examType, userSubjectsType) before
        // initData uses them to choose a presenter call.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);//订阅
        initStatus();
        initView();
        initData();
        initNoviceGuideView();//初始化新手引导界面
    }

    /**
     * Makes the time-limit alert in updateExamTime appear at most once per activity instance.
     */
    private boolean isShowExamTimeDialog = true;

    private void updateExamTime() {
        // beginExamTime is in milliseconds and currentExamTime becomes whole elapsed seconds. The
        // next tick is queued before the alert check, so the clock keeps running while the dialog
        // is up.
        currentExamTime = (System.currentTimeMillis() - beginExamTime) / 1000;
        formatTime = TimeUtils.formatTime(currentExamTime);
        tv_time.setText(formatTime);
        mHandler.sendEmptyMessageDelayed(0, 1000);

        // Only timed mock exams with a positive exam_time, in minutes, get the alert. With
        // exam_time 120 and 6500 s elapsed, 7200 - 6500 = 700 s remain, which is under 900 s, so
        // needMinute = 700 / 60 + 1 = 12. With 15 minutes or more left the method returns without
        // clearing the flag, so the check repeats every second.
        if (examType == Constant.time_exam_model && isShowExamTimeDialog && exam_time > 0) {
            String alertMessage = "";
            if (currentExamTime > exam_time * 60) {
                alertMessage = "\n您已经超时啦！\n";
            } else if (exam_time * 60 - currentExamTime < 15 * 60) {
                long needMinute = (exam_time * 60 - currentExamTime) / 60 + 1;
                alertMessage = "\n您距离交卷时间不足" + needMinute + "分钟啦！\n";
            } else {
                return;
            }

            isShowExamTimeDialog = false;
            IOSDialog dialog = new IOSDialogBuilder(this)
                    .setTitle("哇哇提示")
                    .setSubtitle(alertMessage)
                    .setCancelable(false)
                    .setPositiveListener("知道了", iosDialog -> iosDialog.dismiss())
                    .build();
            dialog.show();
        }
    }

    private void initNoviceGuideView() {
        new NoviceGuideView(this,findViewById(R.id.view_spot),findViewById(R.id.iv_paper),findViewById(R.id.iv_collect),findViewById(R.id.iv_share),findViewById(R.id.iv_cards),findViewById(R.id.iv_doubt));
    }

    /**
     * Set by the NewComments event and consumed in onResume, which refetches comments for the
     * current subject once and then clears it.
     */
    private boolean isGetNewComments = false;

    private void initData() {
        // Both adapters take the current night-mode flag, and iv_nightOnclick updates it later.
        // The subject adapter calls back into this activity for answer-card refreshes and answer
        // uploads.
        mStuffAdapter = new CaseStuffAdapter(this);
        mStuffAdapter.setNightMode(nightMode);
        mSubjectAdapter = new CaseSubjectAdapter(this, from_type, j_dataType, j_examType);
        mSubjectAdapter.setNightMode(nightMode);
        mSubjectAdapter.setAnswerCardListener(this);
        mSubjectAdapter.setUploadUserOption(this);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvp1.setLayoutManager(layoutManager1);
        rvp1.setHasFixedSize(true);
        rvp1.setLongClickable(true);
        rvp1.setAdapter(mStuffAdapter);
        //监听材料滚动，主要处理跳到答题卡所选的情况
        //oldPosition != newPosition才算选中该题，所以直接判断两值判断条件即可
        rvp1.addOnPageChangedListener((oldPosition, newPosition) -> {
            // Only exam and exam-report modes fill questions, so only they swap rvp2's list when
            // the material page changes. The subject restarts at index 0, hence the fixed "1/"
            // counter.
            if (oldPosition == newPosition) return;
            if (from_type.equals(from_type_exam) || from_type.equals(from_type_report_exam)) {
                materialPosition = newPosition;
                subjectPosition = 0;
                mSubjectAdapter.setData(questions.get(newPosition).getChild());
                currentSubject = questions.get(newPosition).getChild().get(subjectPosition);
                currQuestionsCaseBean = questions.get(newPosition);
                tv_order.setText("1/");
                tv_total_num.setText(mSubjectAdapter.getBeans().size() + "");
                //设置第二个viewpager题目序号
                rvp2.scrollToPosition(subjectPosition);
            }
        });
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvp2.setLayoutManager(layoutManager2);
        rvp2.setHasFixedSize(true);
        rvp2.setLongClickable(true);
        rvp2.setAdapter(mSubjectAdapter);
        rvp2.addOnPageChangedListener((oldPosition, newPosition) -> {
            // Every subject change refreshes currentSubject and the toolbar. An empty favorites
            // value shows the unfilled star, and the counter reads position + 1: index 2 of 5
            // shows "3/" and "5".
            currentSubject = mSubjectAdapter.getBeans().get(newPosition);
            subjectPosition = newPosition;

            if (TextUtils.isEmpty(currentSubject.getFavorites())) {
                ivCollect.setImageResource(R.drawable.nav_collect_n);
            } else {
                ivCollect.setImageResource(R.mipmap.nav_collect_s);
            }
            tv_total_num.setText(mSubjectAdapter.getBeans().size() + "");
            if (from_type.equals(from_type_chapter)) {
                tv_order.setText((newPosition + 1) + "/");
            } else if (from_type.equals(from_type_exam) || from_type.equals(from_type_report_exam)) {
                tv_order.setText((newPosition + 1) + "/");
            } else if (from_type.equals(from_type_chapter_user)) {
                tv_order.setText((newPosition + 1) + "/");
            }
            //不等0即表示已有对应题目标记存在，置亮色
            if (from_type.equals(from_type_exam)) {
                String vague = currentSubject.getVague();
                if (TextUtils.isEmpty(vague)) {
                    iv_doubt.setImageResource(R.drawable.btn_doubt_g);
                } else {
                    if (vague.equals("0")) {
                        iv_doubt.setImageResource(R.drawable.btn_doubt_g);
                    } else {
                        iv_doubt.setImageResource(R.drawable.btn_doubt_r);
                    }
                }
            }

            // The listener can fire with oldPosition equal to newPosition. In exam mode, that case
            // on the last subject of the last material opens the answer card so the user can hand
            // in.
            if (newPosition == mSubjectAdapter.getBeans().size() - 1 && oldPosition == newPosition && from_type.equals(from_type_exam)) {
                if (materialPosition == mStuffAdapter.getItemCount() - 1) {
                    mDialogCardCase.show();
                }
            }
        });


        //初始化第一个材料、题目，相同章节
        if (from_type.equals(from_type_chapter)) {
            // Chapter mode picks the lookup key by whether the chapter bean has children:
            // "chapter" if it does, otherwise "cap_question_id", with the chapter id either way.
            // proceedOrReset comes from the intent and defaults to "0".
            if (mPresenter != null) {
                if (mChapterBean.getChild() != null) {
                    mPresenter.getSubjectiveAnswer(proceedOrReset, "chapter", mChapterBean.getId(), j_dataType, j_examType);
                } else {
                    mPresenter.getSubjectiveAnswer(proceedOrReset, "cap_question_id", mChapterBean.getId(), j_dataType, j_examType);
                }
            }
        } else if (from_type.equals(from_type_exam)) {
            //相同模考,时间模考走的是综合接口
            if (mPresenter != null) {
                // Timed mock exams use a separate presenter call from ordinary mock and past-paper
                // exams; both calls are keyed by the exam bean's id.
                if (examType == Constant.time_exam_model) {
                    mPresenter.timeExamCaseExam(mExamBean.getId(), j_dataType, j_examType);
                } else {
                    mPresenter.subjectiveExam(mExamBean.getId(), j_dataType, j_examType);
                }
            }
        } else if (from_type.equals(from_type_report_exam)) {
            //模考 历年 在报告中点击错题进入到该界面
            dismissProgressBar();
            if (questions != null && questions.size() > 0) {
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < questions.size(); i++) {
                    strings.add(questions.get(i).getStem());
                }
                mStuffAdapter.setData(strings);
                //初始化答题卡
                mDialogCardCase = new DialogCardCase(this, from_type, questions);
                mDialogCardCase.setNightMode(nightMode);
                mDialogCardCase.setHandInListener(this);

                rvp1.scrollToPosition(materialPosition);
                if (mSubjectAdapter != null) {
                    mSubjectAdapter.setData(questions.get(materialPosition).getChild());
                }
                // rvp2 is positioned 100 ms later so the subject list set just above is laid out
                // first.
                new Handler().postDelayed(() -> rvp2.scrollToPosition(subjectPosition), 100);
            }
        } else if (from_type.equals(from_type_chapter_user)) {
            //个人模块跳转
            if (userSubjectsType == user_wrong) {
                //我的错题
                if (mPresenter != null) {
                    // The personal-module calls pass the chapter id and "0". A userSubjectsType
                    // outside the three codes loads nothing.
                    mPresenter.subjectiveQuestions(mChapterBean.getId(), "0", j_dataType, j_examType);
                }
            } else if (userSubjectsType == user_collection) {
                //我的收藏
                if (mPresenter != null) {
                    mPresenter.favoriteSubjective(mChapterBean.getId(), "0", j_dataType, j_examType);
                }
            } else if (userSubjectsType == user_note) {
                //我的笔记
                if (mPresenter != null) {
                    mPresenter.notesubject(mChapterBean.getId(), "0", j_dataType, j_examType);
                }
            }
        }
        //设置导题头部章节
        if (!from_type.equals(from_type_chapter)) {
            // Exam titles are prefixed by examType; personal-module titles are prefixed by the
            // list kind, followed by the chapter title.
            if (from_type.equals(from_type_exam) || from_type.equals(from_type_report_exam)) {
                if (examType == Constant.exam_model) {
                    tv_chapter_title.setText("模考比赛:" + mExamBean.getName());
                } else if (examType == Constant.exam_true) {
                    tv_chapter_title.setText("历年真题:" + mExamBean.getName());
                } else if (examType == Constant.time_exam_model) {
                    tv_chapter_title.setText("万人模考:" + mExamBean.getName());
                }
            } else if (from_type.equals(from_type_chapter_user)) {
                String title = "";
                if (userSubjectsType == user_wrong) {
                    title = "我的错题:" + mChapterBean.getTitle();
                } else if (userSubjectsType == user_collection) {
                    title = "我的收藏:" + mChapterBean.getTitle();
                } else if (userSubjectsType == user_note) {
                    title = "我的笔记:" + mChapterBean.getTitle() + "）";
                }
                tv_chapter_title.setText(title);
            }
        }
        //设置头部
        if (from_type.equals(from_type_exam)) {
            // Only live exam mode shows the elapsed-time clock. The doubt icon shows in both exam
            // and exam-report modes, though iv_doubtOnclick ignores taps in report modes.
            iv_doubt.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);
        } else if (from_type.equals(from_type_chapter)) {
            iv_doubt.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
        } else if (from_type.equals(from_type_report_exam)) {
            iv_doubt.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.GONE);
        } else if (from_type.equals(from_type_chapter_user)) {
            iv_doubt.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
        }
    }

    private void initView() {
        int indicator_source;
        // Same splitter-icon choice as iv_nightOnclick, so both must be changed together.
        if (nightMode) {
            indicator_source = R.drawable.icon_pull_n;
        } else {
            indicator_source = R.drawable.icon_pull;
        }
        Drawable indicator = ContextCompat.getDrawable(mContext, indicator_source);
        splitPaneLayout.setSplitterDrawable(indicator);

        // Intent extras: key_extra_1 is the chapter bean, key_extra_2 the mode, key_extra_3 the
        // exam bean, and exam_time the limit in minutes, where 0 disables the alert.
        // proceedOrReset is also read here.
        mChapterBean = getIntent().getParcelableExtra("key_extra_1");
        from_type = getIntent().getStringExtra("key_extra_2");
        mExamBean = getIntent().getParcelableExtra("key_extra_3");
        exam_time = getIntent().getIntExtra("exam_time", 0);
        proceedOrReset = getIntent().getStringExtra("proceedOrReset");

        if (TextUtils.isEmpty(proceedOrReset)) proceedOrReset = "0";


        //头部显示控制
        if (from_type != null) {
            if (from_type.equals(from_type_report_exam)) {
                //模考 历年 在报告中点击错题进入到该界面
                questions = getIntent().getParcelableArrayListExtra("key_extra_4");
            }
            // These extras are only read when from_type is non-null. Missing positions default to
            // 0 and a missing examType to 0.
            materialPosition = getIntent().getIntExtra("key_extra_5", 0);
            subjectPosition = getIntent().getIntExtra("key_extra_6", 0);
            userSubjectsType = getIntent().getIntExtra("key_extra_8", user_collection);
            examType = getIntent().getIntExtra("key_extra_9", 0);
            // Only personal notes mode shows the delete-note button, and it also hides the sketch
            // pad. Chapter mode and the other personal modes hide the answer-card entries.
            if (from_type.equals(from_type_chapter)) {
                rlDelete.setVisibility(View.GONE);
                rlCard.setVisibility(View.GONE);
                iv_cards.setVisibility(View.GONE);
            } else if (from_type.equals(from_type_chapter_user)) {//个人模块跳转
                if (userSubjectsType == user_note) {//个人模块笔记跳转
                    rlPaper.setVisibility(View.GONE);
                    rlDelete.setVisibility(View.VISIBLE);
                    rlCard.setVisibility(View.GONE);
                    iv_cards.setVisibility(View.GONE);
                } else {
                    rlDelete.setVisibility(View.GONE);
                    rlCard.setVisibility(View.GONE);
                    iv_cards.setVisibility(View.GONE);
                }

            } else if (from_type.equals(from_type_random)) {
                rlDelete.setVisibility(View.GONE);

            } else if (from_type.equals(from_type_exam)) {
                rlDelete.setVisibility(View.GONE);
            } else if (from_type.equals(from_type_report_exam)
                    || from_type.equals(from_type_report_random)) {//隐藏擦除功能
                rlDelete.setVisibility(View.GONE);
            } else if (from_type.equals(from_type_report_exam)) {
                rlDelete.setVisibility(View.GONE);

            }
            // Report modes show a close icon instead of the back arrow, and hide the progress bar
            // here.
            if (from_type.equals(from_type_report_random) || from_type.equals(from_type_report_exam)) {
                iv_back.setImageResource(R.drawable.btn_close_b_n);
                dismissProgressBar();
            }
        }
    }

    /**
     * 消题
     *
     * @param view
     */
    @OnClick(R.id.iv_doubt)
    public void iv_doubtOnclick(View view) {
        // A tap flips the flag: empty becomes "1", "1" becomes "0", and any other value becomes
        // "1". Only the bean changes here. The flag reaches the server through getAnswer, which
        // keeps flagged items even when they are unanswered.
        if (currentSubject == null) {
            ToastUtils.showToast(this, "暂无数据");
            return;
        }
        if (from_type.equals(from_type_report_exam) || from_type.equals(from_type_report_random)) {//错题解析禁止消题
            return;
        }
        String vague = currentSubject.getVague();
        if (TextUtils.isEmpty(vague)) {
            currentSubject.setVague("1");
            iv_doubt.setImageResource(R.drawable.btn_doubt_r);
        } else {
            if (vague.equals("1")) {
                currentSubject.setVague("0");
                iv_doubt.setImageResource(R.drawable.btn_doubt_g);
            } else {
                currentSubject.setVague("1");
                iv_doubt.setImageResource(R.drawable.btn_doubt_r);
            }
        }
        onClickDoubt();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the EventBus subscriber registered during view creation and releases the
        // presenter's subscriptions. It also removes all queued TimeHandler messages, which ends
        // the self-rescheduling clock.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Created only in exam-report setup and in showSubjectiveExam, so it stays null in other
     * modes. The card's own callbacks (handInOnclick, onItemClick, backReport) use it without a
     * check.
     */
    private DialogCardCase mDialogCardCase;

    @OnClick(R.id.rl_card)
    public void rl_cardOnclick(View view) {
        if (currentSubject == null) {
            ToastUtils.showToast(this, "暂无数据");
            return;
        }
        if (mDialogCardCase != null) {
            mDialogCardCase.show();
        }

    }

    @OnClick(R.id.iv_paper)
    public void iv_paperOnclick(View view) {
        if (currentSubject == null) {
            ToastUtils.showToast(this, "暂无数据");
            return;
        }
        // The answer toolbar is hidden while the sketch dialog is up. It becomes visible again
        // only when a SketchMessage arrives through sketchFinish.
        sketchDialog = new SketchDialog(this);
        ll_top_answer.setVisibility(View.INVISIBLE);
        if (currentSubject != null) {
            sketchDialog.setQuestionid(currentSubject.getId());
            sketchDialog.show();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sketchFinish(SketchMessage sketchMessage) {
        ll_top_answer.setVisibility(View.VISIBLE);
    }

    /**
     * 收藏 取消 收藏
     *
     * @param view
     */
    @OnClick(R.id.iv_collect)
    public void iv_collectOnclick(View view) {
        if (currentSubject == null) {
            ToastUtils.showToast(this, "暂无数据");
            return;
        }
        showProgressHud();
        if (mPresenter != null && currentSubject != null) {
            // The first argument tells the presenter whether the subject is currently a favorite,
            // judged by non-empty favorites. showFavorites applies the result to the subject at
            // subjectPosition.
            mPresenter.favorites(!TextUtils.isEmpty(currentSubject.getFavorites()), currentSubject.getId(), "yes", j_dataType, j_examType);
        }
    }

    @OnClick(R.id.iv_share)
    public void iv_shareOnclick(View view) {
        try {
            // A title and image are set only for the two fire-engineer data types; any other type
            // shares with an empty title and a null image. The path carries the subject id, the
            // chapter title text, and the data and exam types. Any exception while building or
            // sending it is printed and swallowed.
            String title = "";
            Integer img = null;
            if (j_dataType.equals("FIRE_ENGINEER")) {
                title = "【一级消防工程师】我这有一道一级消防难题，快帮我看看吧！";
                img = R.drawable.ima_kpy_xf;
            } else if (j_dataType.equals("SECOND_FIRE_ENGINEER")) {
                title = "【二级消防工程师】我这有一道二级消防难题，快帮我看看吧！";
                img = R.drawable.ima_kpy_xf_2;
            }
            String url = "/pages/mine/questiondetail/questiondetail?id="
                    + currentSubject.getId() + "&name=" + tv_chapter_title.getText().toString()
                    + "&datatype=" + j_dataType
                    + "&examtype=" + j_examType
                    + "&where=share"
                    + "&type=1";
            new WXShareUtil(mContext
            ).WexMiniProgram(url, title, img);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 删除笔记
     *
     * @param view
     */
    @OnClick(R.id.iv_delete)
    public void iv_deleteOnclick(View view) {
        if (currentSubject != null) {
            // A subject whose notes are already empty gets a toast instead of the dialog. Deletion
            // itself is sent as addNotes with empty content, and showAddNotes reports the result.
            if (TextUtils.isEmpty(currentSubject.getNotes())) {
                ToastUtils.showToast(this, "笔记已经删除");
                return;
            }
            new IOSDialogBuilder(this)
                    .setTitle(getString(R.string.dialog_title))
                    .setSubtitle("确定删除笔记吗?")
                    .setBoldPositiveLabel(true)
                    .setCancelable(false)
                    .setPositiveListener(getString(R.string.dialog_ok), dialog -> {
                        showProgressHud();
                        if (mPresenter != null) {
                            mPresenter.addNotes(currentSubject.getId(), "", j_dataType, j_examType);
                        }
                        dialog.dismiss();
                    })
                    .setNegativeListener(getString(R.string.dialog_dismiss), iosDialog -> iosDialog.dismiss())
                    .build().show();
        }
    }

    /**
     * 返回键
     *
     * @param view
     */
    @OnClick(R.id.iv_back)
    public void iv_backOnclick(View view) {
        showBackDialog();
    }

    /**
     * 切换模式
     *
     * @param view
     */
    @OnClick(R.id.iv_night)
    public void iv_nightOnclick(View view) {
        // After setNightSkin, the splitter icon and both adapters are refreshed from the current
        // nightMode value.
        setNightSkin();
        int indicator_source;
        if (nightMode) {
            indicator_source = R.drawable.icon_pull_n;
        } else {
            indicator_source = R.drawable.icon_pull;
        }
        Drawable indicator = ContextCompat.getDrawable(mContext, indicator_source);
        splitPaneLayout.setSplitterDrawable(indicator);
        if (mStuffAdapter != null) {
            mStuffAdapter.setNightMode(nightMode);
            mStuffAdapter.notifyDataSetChanged();
        }
        if (mSubjectAdapter != null) {
            mSubjectAdapter.setNightMode(nightMode);
            mSubjectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        showBackDialog();
    }

    public void showBackDialog() {
        // Personal collection and notes modes post ChapterUserMessage and finish after 300 ms, and
        // chapter mode posts ChapterMessage. Exam mode with loaded data does not finish here; it
        // shows the progress hud and saves progress without handing in through onHomeClick(false).
        // Report modes close at once.
        if (from_type.equals(from_type_chapter_user)) {
            if (userSubjectsType != user_wrong) {
                EventBus.getDefault().post(new ChapterUserMessage());
                new Handler().postDelayed(this::finish, 300);
                return;
            }
        }
        if (from_type.equals(from_type_chapter)) {
            EventBus.getDefault().post(new ChapterMessage());
            new Handler().postDelayed(this::finish, 300);
        } else if (from_type.equals(from_type_exam)){
            if(mCaseContinueExamBean == null || mCaseContinueExamBean.getQuestions() == null){
                finish();
            }else{
                showProgressHud();
                onHomeClick(false);
            }
            return;
        } else if(from_type.contains("from_type_report")){
            finish();
            return;
        }
        if (from_type.equals(from_type_exam)) {
            mHandler.sendEmptyMessage(1);
        }
        if (from_type.equals(from_type_chapter) || (from_type.equals(from_type_chapter_user) && userSubjectsType == user_wrong)) {
            finish();
        } else {
            finish();
        }
    }

    /**
     * 笔记相关
     * 添加笔记，修改笔记
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addNote(NoteAddMessage addNoteMessage) {
        //读取笔记
        currentSubject.setNotes(addNoteMessage.getBean().getNodeContent());
        // Uses currentSubject without a null check, so it expects a subject to be loaded. The
        // notes are set on the bean, the list is redrawn, and ChapterUserMessage subscribers are
        // notified.
        mSubjectAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new ChapterUserMessage());
    }

    /**
     * 答案相关
     * 主观题是先上传数据，不用检查对错
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCaseAnswer(CaseAnswerBean caseAnswerBean) {
        //读取答案
        String answer = caseAnswerBean.getAnswer();
        // The answer is stored only on currentSubject. For exam mode it is sent later by
        // getAnswer, and the answer card is refreshed to reflect the new answer.
        currentSubject.setUseranswer(answer);
        mSubjectAdapter.notifyDataSetChanged();
        //刷新答题卡:
        if (mDialogCardCase != null) {
            mDialogCardCase.updateData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewComments(NewComments comments) {
        isGetNewComments = true;
    }

    @Override
    public void showNewComments(NewCommentTopBean bean) {
        // Applies the fetched top comments and total to the current subject and rebinds only its
        // item.
        currentSubject.setComment(bean.getData());
        currentSubject.setTotal(bean.getTotal());
        mSubjectAdapter.notifyItemChanged(subjectPosition);
    }

    /**
     * 获取考题接口
     * 相同模考
     */
    private ArrayList<ChildBean> childBeans;

    /**
     * Current material, set when the material page changes and when an exam loads. Otherwise it is
     * only saved and restored.
     */
    private QuestionsCaseBean currQuestionsCaseBean;

    @Override
    public void showGetQuestionsCaseBean(QuestionsCaseBean questionsCaseBean) {
        // Shows a single material: one stem page, with every child's answer and analysis collapsed
        // (expand flags 0) and the first child made current. It expects at least one child, since
        // index 0 is read.
        dismissProgressHud();
        List<String> strings = new ArrayList<>();
        strings.add(questionsCaseBean.getStem());
        mStuffAdapter.setData(strings);
        //材料题目全部显示
        childBeans = questionsCaseBean.getChild();
        for (int index = 0; index < childBeans.size(); index++) {
            ChildBean childBean = childBeans.get(index);
            childBean.setAnswerExpand(0);
            childBean.setResolveExpand(0);
        }
        subjectPosition = 0;
        currentSubject = childBeans.get(0);
        mSubjectAdapter.setData(childBeans);
        rvp1.scrollToPosition(materialPosition);
        rvp2.scrollToPosition(subjectPosition);
    }

    /**
     * 添加笔记接口
     *
     * @param msgBean
     */
    @Override
    public void showAddNotes(MsgBean msgBean, String notes) {
        dismissProgressHud();
        ToastUtils.showToast(this, "笔记删除成功");
        currentSubject.setNotes(notes);
        mSubjectAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new ChapterUserMessage());
        if (from_type.equals(from_type_report_exam)) {
        } else if (from_type.equals(from_type_report_random)) {

        }
    }

    /**
     * 交卷成功，跳转到报告页面
     */
    @Override
    public void showAnswerSubjective() {
        dismissProgressHud();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_extra_2", mExamBean);
        bundle.putInt("key_extra_9", examType);

        JumpUtils.jumpActivityProject(this, CaseReportActivity.class, bundle, j_dataType, j_examType);

        finish();
    }

    @Override
    public void showtimeExamAnswerExam(TimeExamAnswerExamBean timeExamAnswerExamBean, String pattern) {
        dismissProgressHud();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_extra_2", mExamBean);
        bundle.putInt("key_extra_9", examType);

        JumpUtils.jumpActivityProject(this, CaseReportActivity.class, bundle, j_dataType, j_examType);

        finish();
    }

    /**
     * Exam-mode data. Whether its questions list is null decides, in showBackDialog and
     * onHomeClick, whether there is anything to submit.
     */
    CaseContinueExamBean mCaseContinueExamBean;

    @Override
    public void showSubjectiveExam(CaseContinueExamBean caseContinueBean) {
        // Exam-mode load: each material contributes one stem, and each child is tagged with its
        // material's chapter id. curr names the subject to resume on, and that subject's material
        // id is stored as cap_question_id on the exam bean.
        mCaseContinueExamBean = caseContinueBean;
        List<String> strings = new ArrayList<>();
        String curr = caseContinueBean.getCurr();
        questions = caseContinueBean.getQuestions();
        if (questions != null && questions.size() > 0) {
            for (int index = 0; index < questions.size(); index++) {
                strings.add(questions.get(index).getStem());
                List<ChildBean> child = questions.get(index).getChild();
                for (int index2 = 0; index2 < child.size(); index2 ++){
                    ChildBean childBean = child.get(index2);
                    childBean.setChapter_id(questions.get(index).getChapter_id());
                    // Finds the child whose id equals curr and records its material and subject
                    // positions for the scrolls below. If no child matches, the positions keep
                    // their values from the intent. The inner loop runs over every child, so each
                    // one gets its chapter id and later materials are still added to strings.
                    if(childBean.getId().equals(curr)){
                        subjectPosition = index2;
                        materialPosition = index;
                        mCaseContinueExamBean.setCap_question_id(questions.get(index).getId());
                    }
                }

            }
            // The subject adapter starts with material 0's children, while rvp1 and rvp2 are
            // scrolled to the resumed positions.
            currQuestionsCaseBean = questions.get(0);
            mStuffAdapter.setData(strings);
            childBeans = questions.get(0).getChild();
            currentSubject = childBeans.get(0);
            mSubjectAdapter.setData(childBeans);
            rvp1.scrollToPosition(materialPosition);
            rvp2.scrollToPosition(subjectPosition);

            // getTime is treated as elapsed seconds so far, and moving beginExamTime back by that
            // much lets the clock continue; 300 means 5 minutes already used. parseLong throws on
            // a null or non-numeric value. The first tick runs with no delay and replaces
            // currentExamTime with seconds.
            Long time = Long.parseLong(caseContinueBean.getTime());
            beginExamTime = currentExamTime = (System.currentTimeMillis() - time * 1000);
            mHandler.sendEmptyMessageDelayed(0, 0);
            //初始化答题卡
            mDialogCardCase = new DialogCardCase(this, from_type, questions);
            mDialogCardCase.setNightMode(nightMode);
            mDialogCardCase.setHandInListener(this);

            // The answer card, sketch pad, collect and share entries are shown only once exam data
            // exists.
            rlCard.setVisibility(View.VISIBLE);
            rlPaper.setVisibility(View.VISIBLE);
            ivCollect.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.VISIBLE);
        } else {
            showEmpty();
        }
        dismissProgressBar();
    }

    /**
     * Set by the non-exam loads; upload reads its practice record id and chapter id.
     */
    CaseContinueBean mContinueBean;

    /**
     * 获取笔记接口
     *
     * @param caseContinueBean
     */
    @Override
    public void showNotesubject(CaseContinueBean caseContinueBean) {
        // Personal notes load: the single material's children all start collapsed, and the pager
        // positions come from the intent extras. The value of getCurr is not used here.
        mContinueBean = caseContinueBean;
        caseContinueBean.getCurr();
        QuestionsCaseBean questionsCaseBean = caseContinueBean.getQuestions();
        //材料题目全部显示
        for (ChildBean childBean : questionsCaseBean.getChild()) {
            childBean.setResolveExpand(0);
            childBean.setAnswerExpand(0);
        }
        List<String> strings = new ArrayList<>();
        strings.add(questionsCaseBean.getStem());
        mStuffAdapter.setData(strings);

        childBeans = caseContinueBean.getQuestions().getChild();
        currentSubject = childBeans.get(0);
        mSubjectAdapter.setData(childBeans);
        rvp1.scrollToPosition(materialPosition);
        rvp2.scrollToPosition(subjectPosition);
        dismissProgressBar();
    }

    /**
     * Initial clock text. It is replaced on each tick and kept across recreation.
     */
    private String formatTime = "0'0'";

    /**
     * 获取收藏接口
     *
     * @param caseContinueBean
     */
    @Override
    public void showFavoriteSubjective(CaseContinueBean caseContinueBean) {
        // Same setup as showNotesubject, except the expand flags are left as delivered.
        mContinueBean = caseContinueBean;
        caseContinueBean.getCurr();
        QuestionsCaseBean questionsCaseBean = caseContinueBean.getQuestions();
        List<String> strings = new ArrayList<>();
        strings.add(questionsCaseBean.getStem());
        mStuffAdapter.setData(strings);

        childBeans = caseContinueBean.getQuestions().getChild();
        currentSubject = childBeans.get(0);
        mSubjectAdapter.setData(childBeans);
        rvp1.scrollToPosition(materialPosition);
        rvp2.scrollToPosition(subjectPosition);
        dismissProgressBar();
    }

    /**
     * 获取错题接口
     *
     * @param caseContinueBean
     */
    @Override
    public void showSubjectiveQuestions(CaseContinueBean caseContinueBean) {
        // Same single-material setup for the personal wrong-question list, positioned from the
        // intent extras.
        mContinueBean = caseContinueBean;
        QuestionsCaseBean questionsCaseBean = caseContinueBean.getQuestions();
        List<String> strings = new ArrayList<>();
        strings.add(questionsCaseBean.getStem());
        mStuffAdapter.setData(strings);
        childBeans = caseContinueBean.getQuestions().getChild();
        currentSubject = childBeans.get(0);
        mSubjectAdapter.setData(childBeans);
        rvp1.scrollToPosition(materialPosition);
        rvp2.scrollToPosition(subjectPosition);
        dismissProgressBar();
    }

    /**
     * 收藏，取消收藏
     */
    @Override
    public void showFavorites(boolean isCollect, MsgBean msgBean) {
        dismissProgressHud();
        // isCollect true marks the subject with "1" and shows the filled star. false sets
        // favorites to null, which TextUtils.isEmpty treats as not a favorite in the rvp2 listener
        // and in iv_collectOnclick.
        ChildBean childBean = mSubjectAdapter.getBeans().get(subjectPosition);
        if (isCollect) {
            ivCollect.setImageResource(R.mipmap.nav_collect_s);
            childBean.setFavorites("1");
        } else {
            ivCollect.setImageResource(R.drawable.nav_collect_n);
            childBean.setFavorites(null);
        }
        currentSubject = childBean;

    }

    /**
     * 获取答案显示
     */
    @Override
    public void showAnswers(MsgBean<AccuracyBean> accuracyBean) {
        // Only the answer-rate view of the current item is rebound, by passing R.id.tv_answer_rate
        // as the payload. Any exception, such as from missing data, is printed and ignored.
        try {
            if (currentSubject != null) {
                currentSubject.setAccuracy(accuracyBean.getData().getAccuracy());
                if (mSubjectAdapter != null) {
                    mSubjectAdapter.notifyItemChanged(subjectPosition, R.id.tv_answer_rate);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSubjectiveAnswer(CaseContinueBean caseContinueBean) {
        // Chapter load: resumes on the child whose id equals curr; if none matches,
        // subjectPosition keeps its intent value (default 0). Only children with a non-null
        // judgment are collapsed. curr must be non-null, since equals is called on it.
        mContinueBean = caseContinueBean;
        String curr = caseContinueBean.getCurr();
        QuestionsCaseBean questionsCaseBean = caseContinueBean.getQuestions();
        List<String> strings = new ArrayList<>();
        strings.add(questionsCaseBean.getStem());
        mStuffAdapter.setData(strings);
        childBeans = caseContinueBean.getQuestions().getChild();
        for (int index = 0; index < childBeans.size(); index++) {
            ChildBean subjectBean = childBeans.get(index);
            if (curr.equals(subjectBean.getId())) {
                subjectPosition = index;
            }
            if (subjectBean.getJudgment() != null) {
                subjectBean.setAnswerExpand(0);
                subjectBean.setResolveExpand(0);
            }
        }
        currentSubject = childBeans.get(subjectPosition);
        mSubjectAdapter.setData(childBeans);
        rvp1.scrollToPosition(materialPosition);
        rvp2.scrollToPosition(subjectPosition);
        dismissProgressBar();
    }

    /**
     * 点击交卷 dialogCard
     */
    @Override
    public void handInOnclick() {
        // Handing in needs confirmation. onHomeClick(true) then sends every item as a final
        // submission and closes the answer card.
        new IOSDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title))
                .setSubtitle("确定交卷吗?")
                .setBoldPositiveLabel(true)
                .setCancelable(false)
                .setPositiveListener(getString(R.string.dialog_ok), (dialog) -> {
                    mHandler.sendEmptyMessage(1);
                    showProgressHud();

                    onHomeClick(true);

                    dialog.dismiss();
                    mDialogCardCase.dismiss();
                })
                .setNegativeListener(getString(R.string.dialog_dismiss), iosDialog -> iosDialog.dismiss())
                .build().show();
    }

    /**
     * index 0 -> answer
     * index 1 -> score
     */
    private String[] getAnswer(boolean isCommit) {
        // Walks every child of every exam material and builds one AnswerSubjectiveBean per kept
        // item, returning the JSON and the score text. On hand-in every item is kept; on save,
        // only answered items or those with a vague flag other than "0". judgment is "true" only
        // when the user answer equals the key exactly.
        List<AnswerSubjectiveBean> beans = new ArrayList<>();
        double score = 0;
        ChildBean bean = null;
        for (int index = 0; index < mCaseContinueExamBean.getQuestions().size(); index++) {
            List<ChildBean> caelist = mCaseContinueExamBean.getQuestions().get(index).getChild();
            for (int index2 = 0; index2 < caelist.size(); index2++) {
                bean = caelist.get(index2);
                //交卷时全部保存，否则只保存有答案或者标记了疑问的题
                if(isCommit || !TextUtils.isEmpty(bean.getUseranswer())
                        || (!TextUtils.isEmpty(bean.getVague()) && !bean.getVague().equals("0")))
                {
                    AnswerSubjectiveBean answerBean = new AnswerSubjectiveBean();
                    answerBean.setCap_question_id(bean.getCap_question_id());
                    answerBean.setAnswer(!TextUtils.isEmpty(bean.getUseranswer()) ? bean.getUseranswer() : "");
                    if (!TextUtils.isEmpty(bean.getUseranswer())) {
                        answerBean.setJudgment(bean.getAnswer().equals(bean.getUseranswer()) + "");
                    } else {
                        answerBean.setJudgment("false");
                    }
                    answerBean.setQuestion_id(bean.getId());
                    answerBean.setQuestion_type_id(bean.getQuestion_type_id());
                    answerBean.setVague(!TextUtils.isEmpty(bean.getVague()) ? bean.getVague() : "");

                    beans.add(answerBean);

                    // Type "2" scores 2.0 for an exact match. Otherwise, if every comma-separated
                    // pick occurs as a substring of the key, it scores 0.5 per pick: key "A,B,C"
                    // with answer "A,B" gives 1.0, while "A,D" gives 0. Type "1" scores 1.0 only
                    // on an exact match. Score is counted only for kept items.
                    if (bean.getQuestion_type_id().equals("2")) {
                        if (TextUtils.isEmpty(bean.getUseranswer())) {
                            continue;
                        }
                        if (bean.getAnswer().equals(bean.getUseranswer())) {
                            score += 2.0;
                            continue;
                        }

                        String[] userAnwsers = bean.getUseranswer().split(",");
                        boolean isContain = true;
                        for (String userAnwser : userAnwsers) {
                            if (!bean.getAnswer().contains(userAnwser)) {
                                isContain = false;
                            }
                        }
                        if (isContain) {
                            score += userAnwsers.length * 0.5;
                            continue;
                        }
                    } else if ("1".equals(bean.getQuestion_type_id())) {
                        if (bean.getAnswer().equals(bean.getUseranswer())) {
                            score += 1.0;
                        }
                    }
                }
            }
        }
        // The score text is the double's string form, such as "3.5", or "0.0" when nothing scores.
        return new String[]{new Gson().toJson(beans), score + ""};
    }

    /**
     * 关闭答题卡
     *
     * @param position
     * @param subjectPosition 列表索引
     */
    @Override
    public void onItemClick(final int position, final int subjectPosition) {

        //精准定位题目
        rvp1.scrollToPosition(position);
        // The 100 ms delay lets the rvp1 page-change listener run first; in exam modes it swaps in
        // that material's subjects before rvp2 is positioned and the card closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rvp2.scrollToPosition(subjectPosition);
                mDialogCardCase.dismiss();
            }
        }, 100);
    }

    @Override
    public void backReport() {
        // Leaves the screen from the answer card without submitting anything here.
        mDialogCardCase.dismiss();
        finish();
    }

    @Override
    public void onClickCard() {
        // Refreshes the answer card, if one exists, after the subject adapter reports a change.
        if (mDialogCardCase != null) {
            mDialogCardCase.updateData();
        }
    }

    @Override
    public void onClickDoubt() {
        // Also reached from iv_doubtOnclick, so the card reflects a toggled doubt flag.
        if (mDialogCardCase != null) {
            mDialogCardCase.updateData();
        }
    }

    @Override
    public void upload(ChildBean bean) {
        // Called by the subject adapter with a single item. An empty user answer is sent as null
        // and counts as wrong. In personal mode, a correct answer in the wrong-question list
        // removes it, and wrong and collection modes record the attempt; notes mode sends nothing.
        // Other modes post the answer using mContinueBean, which must already be set by a load
        // callback.
        String answer = null;
        boolean isRight = false;
        if (!TextUtils.isEmpty(bean.getUseranswer())) {
            answer = bean.getUseranswer();
            isRight = bean.getUseranswer().equals(bean.getAnswer());
        }
        if (mPresenter != null) {
            if (from_type.equals(from_type_chapter_user)) {
                //只有错题和收藏
                if (userSubjectsType == user_wrong) {
                    //个人模块错题答对删除错题
                    if (isRight) {
                        mPresenter.wrongRemove(bean.getId(), "yes", j_dataType, j_examType);
                    }
                }
                if (userSubjectsType == user_wrong || userSubjectsType == user_collection) {
                    mPresenter.recordAnswer(bean.getId(), isRight, 1, j_dataType, j_examType);
                }
            } else {
                mPresenter.postAnswer("yes", answer, isRight + "",
                        bean.getQuestion_type_id(), mContinueBean.getPractice_record_id(),
                        mContinueBean.getChapter_id(), bean.getId(), j_dataType, j_examType);
            }

        }

    }

    @Override
    protected void onPause() {
        // Stops the Home watcher created in onResume before the screen leaves the foreground.
        homeListener.stopWatch();
        super.onPause();

    }

    /**
     * Sent as the first argument of getSubjectiveAnswer in chapter mode; it is "0" when the intent
     * gives none.
     */
    private String proceedOrReset = "0";

    @Override
    protected void onResume() {
        // A Home press or long press saves exam progress without handing in. onHomeClick does
        // nothing outside exam mode.
        homeListener = new HomeListener(this);
        homeListener.setOnHomePressedListener(new HomeListener.OnHomePressedListener() {

            @Override
            public void onHomePressed() {
                onHomeClick(false);
            }

            @Override
            public void onHomeLongPressed() {
                onHomeClick(false);
            }
        });
        homeListener.startWatch();

        super.onResume();

        // Uses currentSubject's id, so a subject must be loaded when a NewComments event has
        // arrived.
        if (isGetNewComments) {
            if (mPresenter != null) {
                mPresenter.newComments(currentSubject.getId(), j_dataType, j_examType);
                isGetNewComments = false;
            }
        }

    }

    public void onHomeClick(boolean isCommit) {
        // Only exam mode acts here; with no loaded questions it just finishes. isCommit chooses
        // hand-in or progress save. Timed exams pass the exam record id and a "1"/"0" flag. Other
        // exams pass the exam id on hand-in but the exam record id on save. All calls send elapsed
        // seconds, the answer JSON and the score.
        if (from_type.equals(from_type_exam)) {
            //模考提交数据，并且跳转到报告页面
            if(mCaseContinueExamBean == null || mCaseContinueExamBean.getQuestions() == null){
                finish();
                return;
            }
            if (mPresenter != null) {
                String[] answerResult = getAnswer(isCommit);
                if(examType == Constant.time_exam_model){
                    mPresenter.timeExamCasePapers(isCommit, mCaseContinueExamBean.getExam_record_id(),currentExamTime + "",isCommit ? "1" : "0", answerResult[0],answerResult[1], j_dataType, j_examType);
                }else{
                    mPresenter.answerExam(isCommit, isCommit ? mExamBean.getId() : mCaseContinueExamBean.getExam_record_id(), currentExamTime + "", answerResult[0],answerResult[1], j_dataType, j_examType);
                }
            }
            return;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Before initData has built the adapters there is nothing to redraw.
        if(mStuffAdapter == null){
            return;
        }
        mStuffAdapter.notifyDataSetChanged();
        mSubjectAdapter.notifyDataSetChanged();
    }

    private ArrayList<QuestionsCaseBean> questions;

    /**
     * Compared with Constant.exam_model, exam_true and time_exam_model; read from key_extra_9.
     */
    private int examType;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the mode, positions, clock values and loaded beans under fixed keys.
        // onRestoreInstanceState reads the same keys, so the two lists must change together.
        outState.putParcelable("currentSubject", currentSubject);
        outState.putParcelable("mChapterBean", mChapterBean);
        outState.putParcelable("mExamBean", mExamBean);
        outState.putInt("userSubjectsType", userSubjectsType);
        outState.putLong("beginExamTime", beginExamTime);
        outState.putLong("currentExamTime", currentExamTime);
        outState.putBoolean("isGetNewComments", isGetNewComments);
        outState.putString("formatTime", formatTime);
        outState.putInt("examType", examType);
        outState.putString("from_type", from_type);
        outState.putInt("materialPosition", materialPosition);
        outState.putInt("subjectPosition", subjectPosition);
        outState.putParcelableArrayList("questions", questions);
        outState.putParcelable("currQuestionsCaseBean", currQuestionsCaseBean);
        outState.putParcelable("mContinueBean", mContinueBean);
        outState.putParcelable("mCaseContinueExamBean", mCaseContinueExamBean);
        outState.putParcelableArrayList("childBeans", childBeans);
        outState.putString("proceedOrReset", proceedOrReset);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores fields only; adapters, pagers, the answer card and the clock are not rebuilt
        // here. Android calls this after onStart, so these values replace any set during view
        // creation.
        currentSubject = savedInstanceState.getParcelable("currentSubject");
        mChapterBean = savedInstanceState.getParcelable("mChapterBean");
        mExamBean = savedInstanceState.getParcelable("mExamBean");
        userSubjectsType = savedInstanceState.getInt("userSubjectsType");
        beginExamTime = savedInstanceState.getLong("beginExamTime");
        currentExamTime = savedInstanceState.getLong("currentExamTime");
        isGetNewComments = savedInstanceState.getBoolean("isGetNewComments");
        formatTime = savedInstanceState.getString("formatTime");
        examType = savedInstanceState.getInt("examType");
        from_type = savedInstanceState.getString("from_type");
        materialPosition = savedInstanceState.getInt("materialPosition");
        subjectPosition = savedInstanceState.getInt("subjectPosition");
        questions = savedInstanceState.getParcelableArrayList("questions");
        currQuestionsCaseBean = savedInstanceState.getParcelable("currQuestionsCaseBean");
        mContinueBean = savedInstanceState.getParcelable("mContinueBean");
        mCaseContinueExamBean = savedInstanceState.getParcelable("mCaseContinueExamBean");
        childBeans = savedInstanceState.getParcelableArrayList("childBeans");
        proceedOrReset = savedInstanceState.getString("proceedOrReset");
    }
}
