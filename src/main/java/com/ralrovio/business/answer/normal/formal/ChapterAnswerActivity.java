/*
 * Runs one question-answering screen that serves chapter practice, the user's wrong, favourite and
 * note lists, daily random practice, timed and untimed exams, read-only reports and a single
 * stored question, with the mode taken from the intent's from_type.
 * onCreateViewAfterViewStubInflated calls initView to read the intent, build the adapter, the
 * pager listeners and the answer-card dialog, then calls initData to ask the presenter for
 * questions. The presenter answers through the show* callbacks, which fill the adapter, set
 * currentSubject and currentPosition, and feed the card dialogs. Swiping updates the header,
 * lazy-loads chapter pages and fetches the next batch of user questions. In exam mode a
 * TimeHandler tick updates the clock every second. getAnswer and onHomeClick save or submit the
 * answers before the screen moves to ReportActivity.
 */
package com.ralrovio.business.answer.normal.formal;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.answer.normal.formal.adapter.ChapterQuestionAdapter;
import com.ralrovio.business.answer.view.NoviceGuideView;
import com.ralrovio.business.report.normal.ReportActivity;
import com.ralrovio.data.bean.AccuracyBean;
import com.ralrovio.data.bean.AnswerExamBean;
import com.ralrovio.data.bean.ChapterBean;
import com.ralrovio.data.bean.ChoiceContinueBean;
import com.ralrovio.data.bean.ContinuesBean;
import com.ralrovio.data.bean.ContinuesExamBean;
import com.ralrovio.data.bean.Exam2Bean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.NewCommentTopBean;
import com.ralrovio.data.bean.QuestionsBean;
import com.ralrovio.data.bean.SubmitExamBean;
import com.ralrovio.data.bean.TimeExamAnswerExamBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.ChapterMessage;
import com.ralrovio.data.event.ChapterUserMessage;
import com.ralrovio.data.event.NewComments;
import com.ralrovio.data.event.NoteAddMessage;
import com.ralrovio.data.event.SketchMessage;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.receiver.HomeListener;
import com.ralrovio.recyclerview_viewpager.RecyclerViewPager;
import com.ralrovio.util.Integer2Decimal;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.TimeUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.dialog.DialogCard100;
import com.ralrovio.widgets.dialog.DialogCardZJLX;
import com.ralrovio.widgets.dialog.SketchDialog;
import com.ralrovio.wxapi.WXShareUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.annotation.Skinable;

@Skinable()
public class ChapterAnswerActivity extends BaseActivity implements ChapterAnswerView, DialogCard100.HandInListener, ChapterQuestionAdapter.ChapterQuestionAdapterListener {

    private static final String TAG = ChapterAnswerActivity.class.getSimpleName();

    /**
     * The question on screen. The header icons, notes, comments, favourites and the doubt flag all
     * act on it, so every callback that replaces the adapter data also resets it.
     */
    private QuestionsBean currentSubject;
    /**
     * Index into mAdapter.getBeans() of the visible page. showFavorites and showNewComments use it
     * to find the bean to change.
     */
    private int currentPosition = 0;
    private HomeListener homeListener;

    @BindView(R.id.rvp)
    RecyclerViewPager rvp;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_doubt)
    ImageView ivDoubt;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_chapter_title)
    TextView tvChapterTitle;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Drives the exam clock. Message what 0 runs updateExamTime, which posts the next what-0
     * message one second later.
     */
    private TimeHandler mHandler;
    ChapterQuestionAdapter mAdapter;
    DialogCard100 mCard100;
    DialogCardZJLX dialogCardZJLX;

    ChapterAnswerPresenter<ChapterAnswerView> mPresenter;
    /**
     * Cleared after the first time warning, so the timed-exam dialog appears at most once per
     * screen.
     */
    private boolean isShowExamTimeDialog = true;

    ChapterBean mChapterBean;
    Exam2Bean mExamBean;

    /**
     * One of user_wrong, user_collection or user_note. It selects which presenter list calls and
     * delete controls apply in from_type_chapter_user mode.
     */
    private int userSubjectsType = -1;
    private int examType;

    /**
     * These values are matched against the "key_extra_8" intent extra in getUserContinue,
     * uploadAnswer and the page-change listener.
     */
    public static final int user_wrong = 0;
    public static final int user_collection = 1;
    public static final int user_note = 2;

    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;

    @BindView(R.id.rl_paper)
    RelativeLayout rlPaper;

    @BindView(R.id.rl_card)
    RelativeLayout rlCard;

    /**
     * Read only in from_type_my_question mode and sent to getQuestionBean.
     */
    private String questionId;//试题ID

    /**
     * Wall-clock start of the exam in milliseconds, set in showStartexam so that elapsed time
     * carries on from the time the server has saved.
     */
    long beginExamTime;
    /**
     * Elapsed exam seconds after each tick. It is sent as the time spent when the exam is saved or
     * submitted.
     */
    long currentExamTime;

    /**
     * Static, so the mode read in initView is shared by every instance of this activity. Every
     * branch below compares it with the public constants that follow.
     */
    private static String from_type = "from_type_chapter";//进入页面方式
    public static String from_type_chapter = "from_type_chapter";//章节练习

    public static String from_type_random = "from_type_random";//随机页面
    public static String from_type_chapter_user = "from_type_chapter_user";//页面方式（我的收藏、笔记、错题）
    public static String from_type_exam = "from_type_exam";//考试页面（模考比赛、历年真题）
    public static String from_type_report_exam = "from_type_report_exam";//考试报告
    public static String from_type_report_random = "from_type_report_random";//随机报告
    public static String from_type_my_question = "from_type_my_question";//单独试题答题页面

    /**
     * IDs of questions already placed in the adapter, one list per source. The paging callbacks
     * check a batch's first ID against these lists so that the same batch is not inserted twice.
     */
    ArrayList<String> chapterIds = new ArrayList<>();
    ArrayList<String> wrongIds = new ArrayList<>();
    ArrayList<String> favoriteIds = new ArrayList<>();
    ArrayList<String> noteIds = new ArrayList<>();
    /**
     * Questions passed in by the intent in report modes, shown read-only and handed to
     * DialogCard100.
     */
    ArrayList<QuestionsBean> reportBeans = new ArrayList<>();
    /**
     * Set by the NewComments event. onResume then refetches comments for the current question and
     * clears the flag.
     */
    private boolean isGetNewComments = false;
    /**
     * Clock text shown before the first tick. It is also passed to the random-practice report as
     * the time used.
     */
    private String formatTime = "0'0'";

    @BindView(R.id.top_answer_chapter)
    RelativeLayout top_answer_chapter;
    @BindView(R.id.rl_chapter_answer)
    RelativeLayout rl_chapter_answer;
    @BindView(R.id.ll_top_answer)
    LinearLayout ll_top_answer;


    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_chapter_answer;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mHandler = new TimeHandler(this);

        mPresenter = new ChapterAnswerPresenterImpl<>(
                Injection.provideSubjectRepository()
                , Injection.provideSchedulerProvider());
        mPresenter.onAttach(this);
        layoutOrientation = getResources().getConfiguration().orientation;
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initStatus();

        initView();//view 点击事件 等

        initData();//Adapter 数据

        initNoviceGuideView();
    }

    private void updateExamTime() {
        // The difference is in milliseconds and is converted to whole seconds. The handler message
        // is re-posted before the warning check, so the clock keeps ticking even when the method
        // returns early below.
        currentExamTime = System.currentTimeMillis() - beginExamTime;
        currentExamTime /= 1000;

        formatTime = TimeUtils.formatTime(currentExamTime);
        tv_time.setText(formatTime);
        mHandler.sendEmptyMessageDelayed(0, 1000);

        // exam_time is in minutes and currentExamTime is in seconds. For example, with exam_time
        // 120 and 6600 s elapsed, 7200 - 6600 = 600 is under 900, so the dialog says 600/60 + 1 =
        // 11 minutes are left.
        if (examType == Constant.time_exam_model && isShowExamTimeDialog && exam_time > 0) {//限时模式 exam_time > 0
            String message = "";
            if (currentExamTime > exam_time * 60) {
                message = "\n您已经超时啦！\n";
                isShowExamTimeDialog = false;
            } else if (exam_time * 60 - currentExamTime < 15 * 60) {
                // Integer division rounds down, so the +1 makes any part of a minute count as a
                // whole one. At 59 s left this gives 1.
                long timeDifference = (exam_time * 60 - currentExamTime) / 60 + 1;
                message = "\n您距离交卷时间不足" + timeDifference + "分钟啦！\n";
                isShowExamTimeDialog = false;
            } else return;

            new IOSDialogBuilder(ChapterAnswerActivity.this)
                    .setTitle("哇哇提示")
                    .setSubtitle(message)
                    .setCancelable(false)
                    .setPositiveListener("知道了", dialog -> dialog.dismiss()).build().show();
        }
    }

    /**
     * Passes the dot view and the toolbar icons to NoviceGuideView, which anchors its first-use
     * hints to them.
     */
    private void initNoviceGuideView() {
        new NoviceGuideView(this,
                findViewById(R.id.view_spot),
                findViewById(R.id.iv_paper),
                findViewById(R.id.iv_collect),
                findViewById(R.id.iv_share),
                findViewById(R.id.iv_cards),
                findViewById(R.id.iv_doubt));
    }

    /**
     * Sent to getContinues in chapter mode and read from the "proceedOrReset" intent extra.
     */
    private String proceedOrReset = "0";
    /**
     * Time limit in minutes for the timed exam. A value of 0 turns the countdown warnings off.
     */
    private int exam_time;

    /**
     * Two passes over from_type. The first asks the presenter for the questions of the mode. The
     * second sets the title, the doubt icon and the order and total labels from the intent data,
     * before the presenter has answered.
     */
    private void initData() {
        if (from_type != null) {
            if (from_type.equals(from_type_chapter)) {//章节练习
                String type;
                // A parent_id of "0" marks a top-level item, which is requested as "piece". Any
                // other item is requested as "chapter".
                if ("0".equals(mChapterBean.getParent_id()))
                    type = "piece";
                else
                    type = "chapter";

                if (mPresenter != null && mChapterBean != null) {
                    showProgressHud();
                    mPresenter.getContinues(proceedOrReset, type, mChapterBean.getId(), j_dataType, j_examType);
                }
            } else if (from_type.equals(from_type_chapter_user)) {//用户练习 （我的收藏、笔记、错题）
                getUserContinue();
            } else if (from_type.equals(from_type_exam)) {//考试(模考比赛,历年真题)
                getExamContinue();
            } else if (from_type.equals(from_type_random)) {//每日一练,随机练习

                if (mPresenter != null) {
                    mPresenter.randoms(mChapterBean.getId(), j_dataType, j_examType);
                }
            } else if (from_type.equals(from_type_report_exam) || from_type.equals(from_type_report_random)) {//查看考试结果和每日一练结果
                // Report data is already in reportBeans, so no request is made. The page given by
                // "key_extra_5" is opened through onItemClick, which moves one index back for any
                // position above 0.
                if (reportBeans.size() > 0) {
                    mAdapter.refresh(reportBeans, mAdapter.getItemCount());
                    onItemClick(getIntent().getIntExtra("key_extra_5", 0));
                }
            } else if (from_type.equals(from_type_my_question)) {//查看我的单个试题
                if (mPresenter != null) {
                    mPresenter.getQuestionBean(questionId, j_dataType, j_examType);
                }
            }

            if (from_type.equals(from_type_chapter)) {//章节练习

                tvChapterTitle.setText("章节练习:" + mChapterBean.getTitle());
                ivDoubt.setVisibility(View.GONE);
                // getCurr is the count already done, so the next question is curr + 1. For
                // example, curr "5" with total "5" gives 6 > 5, and the label falls back to "1/".
                int currentpage = Integer.parseInt(mChapterBean.getCurr()) + 1;
                int all = Integer.parseInt(mChapterBean.getTotal());
                tv_total_num.setText(all + "");//总数
                if (currentpage > all) {
                    tvOrder.setText(1 + "/");
                } else {
                    tvOrder.setText(currentpage + "/");
                }
            } else if (from_type.equals(from_type_chapter_user)) {//用户（我的收藏、笔记、错题）
                String title = "";
                ivDoubt.setVisibility(View.GONE);
                switch (userSubjectsType) {
                    case user_wrong:
                        title = "我的错题:" + mChapterBean.getTitle();
                        break;
                    case user_collection:
                        title = "我的收藏:" + mChapterBean.getTitle();
                        break;
                    case user_note:
                        // The note title ends with a closing bracket that is not part of the
                        // stored name. The prefix stripping below removes only the leading label.
                        title = "我的笔记:" + mChapterBean.getTitle() + "）";
                        break;
                }
                tvChapterTitle.setText(title);

                tvOrder.setText((currentPosition + 1) + "/");
                tv_total_num.setText(mChapterBean.getTotal() + "");
            } else if (from_type.equals(from_type_random) || from_type.equals(from_type_report_random)) {//每日一练

                ivDoubt.setVisibility(View.GONE);
                tvChapterTitle.setText("每日一练");
            } else if (from_type.equals(from_type_report_exam)) {//考试报告
                if (examType == Constant.exam_model) {
                    tvChapterTitle.setText("模考比赛:" + mExamBean.getName());
                } else if (examType == Constant.exam_true) {
                    tvChapterTitle.setText("历年真题:" + mExamBean.getName());
                } else if (examType == Constant.time_exam_model) {
                    tvChapterTitle.setText("万人模考:" + mExamBean.getName());
                }
                // An empty report shows 0/0 instead of a 1-based position.
                if (mAdapter.getItemCount() == 0) {
                    tvOrder.setText(0 + "/");
                    tv_total_num.setText(0 + "");
                } else {
                    tvOrder.setText((currentPosition + 1) + "/");
                    tv_total_num.setText(mAdapter.getItemCount() + "");
                }
                ivDoubt.setVisibility(View.VISIBLE);
            } else if (from_type.equals(from_type_exam)) {//考试（模考比赛、历年真题）

                ivDoubt.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setText(formatTime);

                if (examType == Constant.exam_model) {
                    tvChapterTitle.setText("模考比赛:" + mExamBean.getName());
                } else if (examType == Constant.exam_true) {
                    tvChapterTitle.setText("历年真题:" + mExamBean.getName());
                } else if (examType == Constant.time_exam_model) {
                    tvChapterTitle.setText("万人模考:" + mExamBean.getName());
                }
            } else if (from_type.equals(from_type_report_random)) {
                ivDoubt.setVisibility(View.VISIBLE);
                tvChapterTitle.setText("每日一练");

            } else if (from_type.equals(from_type_my_question)) {//单独的试题页面
                tvChapterTitle.setText("试题");
            }
        }

        // The section name used for the adapter title and the share link is the header text with
        // the three user-list prefixes removed.
        ZJName = tvChapterTitle.getText().toString();
        if (TextUtils.isEmpty(ZJName)) {
            ZJName = "";
            mAdapter.setTitle("" + ZJName);
        } else {
            ZJName = ZJName.replace("我的收藏:", "");
            ZJName = ZJName.replace("我的笔记:", "");
            ZJName = ZJName.replace("我的错题:", "");
            mAdapter.setTitle(ZJName + "");
        }
    }

    private String ZJName = "";

    /**
     * Timed exams and the other exam kinds load through different presenter calls. Both answer
     * through showStartexam, which fills mContinuesExamBean.
     */
    private void getExamContinue() {
        if (mPresenter == null) {
            return;
        }
        if (examType == Constant.time_exam_model) {
            //万人模考
            mPresenter.timeExamChoiceExam(mExamBean.getId(), j_dataType, j_examType);
        } else {
            mPresenter.startexam(mExamBean.getId(), j_dataType, j_examType);
        }
    }

    /**
     * The first batch of each user list is requested with cursor "0". Later batches pass the ID of
     * the last loaded question, from the page-change listener.
     */
    private void getUserContinue() {

        switch (userSubjectsType) {
            case user_wrong:
                if (mPresenter != null) {
                    mPresenter.getWrongsContinue(mChapterBean.getId(), "0", j_dataType, j_examType);
                }
                break;
            case user_collection:
                if (mPresenter != null) {
                    mPresenter.getCatfavoriteContinue(mChapterBean.getId(), "0", j_dataType, j_examType);
                }
                break;
            case user_note:
                if (mPresenter != null) {
                    mPresenter.getCatnotesContinue(mChapterBean.getId(), "0", j_dataType, j_examType);
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering, unsubscribing and removing every pending handler message stop further
        // callbacks from reaching this destroyed activity, including the one-second clock tick.
        EventBus.getDefault().unregister(this);

        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }

        if (mHandler != null) {
            mHandler.sendEmptyMessage(1);
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void initView() {
        // Missing extras leave from_type null. In that case the whole setup block, and with it
        // adapter creation, is skipped.
        from_type = getIntent().getStringExtra("key_extra_2");//定义页面方式
        proceedOrReset = getIntent().getStringExtra("proceedOrReset");
        exam_time = getIntent().getIntExtra("exam_time", 0);

        if (from_type != null) {

            if (from_type.equals(from_type_my_question)) {
                questionId = getIntent().getStringExtra("questionId");
            } else {
                mChapterBean = getIntent().getParcelableExtra("key_extra_1");
                mExamBean = getIntent().getParcelableExtra("key_extra_3");

                // When the extra is missing, the list type defaults to 1, which is
                // user_collection.
                userSubjectsType = getIntent().getIntExtra("key_extra_8", 1);
                examType = getIntent().getIntExtra("key_extra_9", 0);
            }
            if (from_type.equals(from_type_report_exam) || from_type.equals(from_type_report_random)) {
                dismissProgressBar();
                // Each report question is opened with its answer and explanation sections
                // collapsed (expand flags 0) before it is copied into reportBeans.
                List<QuestionsBean> reportBeans0 = getIntent().getParcelableArrayListExtra("key_extra_4");
                if (reportBeans0.size() > 0) {
                    for (QuestionsBean questionsBean : reportBeans0) {
                        questionsBean.setResolveExpand(0);
                        questionsBean.setAnswerExpand(0);
                    }
                    reportBeans.addAll(reportBeans0);
                    tv_time.setVisibility(View.GONE);
                    currentSubject = reportBeans.get(0);
                }
            }

            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            mAdapter = new ChapterQuestionAdapter(this, from_type, j_dataType, j_examType);
            mAdapter.setAdapterListener(this);
            mAdapter.setNightMode(nightMode);
            mAdapter.setLayoutOrientation(layoutOrientation);
            if (rvp == null) {
                return;
            }
            rvp.setLayoutManager(mLinearLayoutManager);
            rvp.setHasFixedSize(true);
            rvp.setLongClickable(true);
            rvp.setAdapter(mAdapter);

            // Records only the direction of the finger and never intercepts. Each move compares x
            // with the previous event, so orientation ends up 0 after a rightward drag and 1 after
            // a leftward one, as the page-change listener expects.
            rvp.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                float lastX = 0;

                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    float x = e.getX();
                    if (x - lastX > 0) {
                        //scroll right
                        orientation = 0;
                    } else if (x - lastX < 0) {
                        //scroll left
                        orientation = 1;
                    }
                    lastX = x;
                    return false;
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
            rvp.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
                @Override
                public void OnPageChanged(int oldPosition, int newPosition) {

                    // Guards against positions past the adapter list, which the pager can report
                    // while the data is being replaced.
                    if (newPosition >= mAdapter.getBeans().size()) {
                        return;
                    }
                    if (from_type.equals(from_type_chapter)) {//章节练习

                        //总试题的下标
                        if (mAdapter.getBeans().get(newPosition) == null) {//分页获取
                            showProgressHud();

                            int pageSkip = newPosition / 10 + 1;
                            mPresenter.getPage(-1, pageSkip, dialogCardZJLX.getData().get(newPosition).getId(), mContinuesBean.getChapter_id(), mContinuesBean.getPractice_record_id(), j_dataType, j_examType);
                        } else if (newPosition + 1 < mAdapter.getItemCount() && mAdapter.getBeans().get(newPosition + 1) == null) {
                            showProgressHud();

                            int pageSkip = (newPosition + 1) / 10 + 1;
                            mPresenter.getPage(-1, pageSkip, dialogCardZJLX.getData().get(newPosition + 1).getId(), mContinuesBean.getChapter_id(), mContinuesBean.getPractice_record_id(), j_dataType, j_examType);
                        } else if (newPosition != 0 && mAdapter.getBeans().get(newPosition - 1) == null) {
                            showProgressHud();

                            int pageSkip = (newPosition - 1) / 10 + 1;
                            mPresenter.getPage(-1, pageSkip, dialogCardZJLX.getData().get(newPosition - 1).getId(), mContinuesBean.getChapter_id(), mContinuesBean.getPractice_record_id(), j_dataType, j_examType);
                        }

                        // A leftward swipe that leaves the pager on the last index means the user
                        // tried to go past the end, so the answer card opens instead of moving.
                        if (orientation == 1) {
                            if (oldPosition == newPosition) {
                                if (newPosition + 1 == mAdapter.getItemCount()) {
                                    if (dialogCardZJLX != null) dialogCardZJLX.show();
                                    return;
                                }
                            }
                        }
                    }

                    currentSubject = mAdapter.getBeans().get(newPosition);
                    currentPosition = newPosition;

                    if (from_type.equals(from_type_chapter_user)) {

                        // The order label has the form "n/". Its number is compared with the total
                        // label so that the end of the list shows a toast and returns before the
                        // icons are updated.
                        String[] split = tvOrder.getText().toString().split("/");

                        if (split[0].equals(tv_total_num.getText().toString())) {
                            if (orientation == 1) {
                                ToastUtils.showToast(mContext, "已经是最后一道题了!");
                                return;
                            }
                        }
                        if (split[0].equals("1")) {
                            if (orientation == 0) {
                                ToastUtils.showToast(mContext, "已经是第一道题了!");
                                return;
                            }
                        }
                    }


                    // The same rule as the chapter case: a swipe that stays on the last item opens
                    // the DialogCard100 answer card in exam and random modes.
                    if (newPosition == mAdapter.getBeans().size() - 1 && oldPosition == newPosition) {

                        if (from_type.equals(from_type_exam)) {
                            mCard100.show();
                            return;
                        }
                    }
                    if (newPosition == mAdapter.getBeans().size() - 1 && oldPosition == newPosition) {

                        if (from_type.equals(from_type_random)) {
                            mCard100.show();
                            return;
                        }
                    }

                    // A vague value of "1" marks a question flagged as doubtful. Any other value,
                    // or none, shows the plain icon.
                    if (currentSubject != null && !TextUtils.isEmpty(currentSubject.getVague()) && currentSubject.getVague().equals("1")) {
                        ivDoubt.setImageResource(R.drawable.btn_doubt_r);
                    } else {
                        ivDoubt.setImageResource(R.drawable.btn_doubt_g);
                    }

                    if (from_type.equals(from_type_chapter)) {//章节练习
                        tvOrder.setText((currentPosition + 1) + "/");
                        tv_total_num.setText(mChapterBean.getTotal() + "");
                    } else if (from_type.equals(from_type_chapter_user)) {//用户（我的收藏、笔记、错题）
                        tvOrder.setText((currentPosition + 1) + "/");
                        tv_total_num.setText(mChapterBean.getTotal() + "");
                    } else if (from_type.equals(from_type_random)) {//每日一练
                        tvOrder.setText((currentPosition + 1) + "/");
                        tv_total_num.setText(mAdapter.getItemCount() + "");
                    } else if (from_type.equals(from_type_report_random)) {//每日一练
                        tvOrder.setText((currentPosition + 1) + "/");
                        tv_total_num.setText(mAdapter.getItemCount() + "");
                    } else if (from_type.equals(from_type_exam)) {//考试
                        tvOrder.setText((currentPosition + 1) + "/");
                        tv_total_num.setText(mAdapter.getItemCount() + "");
                    } else if (from_type.equals(from_type_report_exam)) {//考试报告
                        tvOrder.setText((currentPosition + 1) + "/");
                        tv_total_num.setText(mAdapter.getItemCount() + "");
                    } else if (from_type.equals(from_type_my_question)) {//查看我的单个试题
                        tvOrder.setText("1/");
                        tv_total_num.setText("1");
                    }
                    // A non-empty favorites value means the question is saved as a favourite.
                    // showFavorites writes "1" or null to keep this test in step.
                    if (currentSubject != null && !TextUtils.isEmpty(currentSubject.getFavorites())) {
                        ivCollect.setImageResource(R.mipmap.nav_collect_s);
                    } else {
                        ivCollect.setImageResource(R.drawable.nav_collect_n);
                    }

                    // Staying on index 0 after a rightward swipe means the user tried to go before
                    // the first question. In chapter mode the label is checked too, because index
                    // 0 is question 1 only when the label reads "1/".
                    if (oldPosition == 0 && newPosition == 0 && orientation == 0) {
                        if (from_type.equals(from_type_chapter_user) || from_type.equals(from_type_exam) || from_type.equals(from_type_random)) {
                            ToastUtils.showToast(mContext, "已经是第一道题了!");
                        } else if (from_type.equals(from_type_chapter)) {
                            String[] split = tvOrder.getText().toString().split("/");
                            if (split[0].equals("1")) {
                                ToastUtils.showToast(mContext, "已经是第一道题了!");
                            }
                        }
                    }

                    // Reaching the last loaded user question asks for the next batch, with that
                    // question's ID as the cursor. The showPage* callbacks then append the batch
                    // and skip it if it is already present.
                    if (from_type.equals(from_type_chapter_user) && mAdapter.getBeans().size() > 1) {
                        QuestionsBean questionBean = mAdapter.getBeans().get(mAdapter.getBeans().size() - 1);
                        if (currentSubject != null && currentSubject.getId().equals(questionBean.getId())) {
                            if (userSubjectsType == user_wrong) {
                                if (mPresenter != null) {
                                    mPresenter.getWrongsContinue(mChapterBean.getId(), questionBean.getId(), j_dataType, j_examType);
                                }
                            } else if (userSubjectsType == user_note) {
                                if (mPresenter != null) {
                                    mPresenter.getCatnotesContinue(mChapterBean.getId(), questionBean.getId(), j_dataType, j_examType);
                                }
                            } else if (userSubjectsType == user_collection) {
                                if (mPresenter != null) {
                                    mPresenter.getCatfavoriteContinue(mChapterBean.getId(), questionBean.getId(), j_dataType, j_examType);
                                }
                            }
                        }
                    }

                }
            });
            int totalSingle = 0;
            int totalMulti = 0;
            // Exams start with the fixed counts 80 and 20. showStartexam replaces them with counts
            // taken from the loaded questions. Report modes count question_type_id "1" and "2"
            // from reportBeans.
            if (from_type.equals(from_type_exam)) {
                totalSingle = 80;
                totalMulti = 20;
            } else if (from_type.equals(from_type_report_exam) || from_type.equals(from_type_report_random)) {
                for (QuestionsBean reportBean : reportBeans) {
                    if (reportBean.getQuestion_type_id().equals("1")) {
                        totalSingle += 1;
                    } else if (reportBean.getQuestion_type_id().equals("2")) {
                        totalMulti += 1;
                    }
                }
            }
            // Only report modes give DialogCard100 the questions and the true flag at
            // construction. The other modes fill it later through setNumber and setData.
            if (from_type.equals(from_type_report_exam) || from_type.equals(from_type_report_random)) {
                mCard100 = new DialogCard100(this, totalSingle, totalMulti, true, reportBeans, from_type);
            } else {
                mCard100 = new DialogCard100(this, totalSingle, totalMulti, false, null, from_type);
            }
            mCard100.setHandInListener(this);

            if (from_type.equals(from_type_chapter)) {//章节练习
                rlDelete.setVisibility(View.GONE);
            } else if (from_type.equals(from_type_chapter_user)) {//用户（我的收藏、笔记、错题）
                rlCard.setVisibility(View.GONE);
                // Only the notes list offers the delete control, and it also hides the
                // sketch-paper entry.
                if (userSubjectsType == user_note) {
                    rlPaper.setVisibility(View.GONE);
                    rlDelete.setVisibility(View.VISIBLE);
                } else rlDelete.setVisibility(View.GONE);
            } else if (from_type.equals(from_type_random)) {//每日一练
                rlDelete.setVisibility(View.GONE);
            } else if (from_type.equals(from_type_exam)) {//考试
                rlDelete.setVisibility(View.GONE);
            } else if (from_type.equals(from_type_report_exam) || from_type.equals(from_type_report_random)) {//考试报告
                rlDelete.setVisibility(View.GONE);
            }
            if (from_type.equals(from_type_report_random) || from_type.equals(from_type_report_exam)) {
                iv_back.setImageResource(R.drawable.btn_close_b_n);
            }

            sketchDialog = new SketchDialog(this);
        }
    }

    @OnClick(R.id.iv_doubt)
    public void iv_doubtOnclick(View view) {
        if (mAdapter.getBeans() == null || mAdapter.getBeans().size() == 0) {
            ToastUtils.showToast(this, "暂无数据");
            return;
        }
        if (from_type != null && from_type.equals(from_type_report_exam) || from_type.equals(from_type_report_random)) {
            return;
        }
        // Toggles the doubt flag: empty or "0" becomes "1", and "1" becomes "0". The answer card
        // is then refreshed so that it shows the new mark.
        String vague = currentSubject.getVague();

        if (TextUtils.isEmpty(vague)) {
            currentSubject.setVague("1");
            ivDoubt.setImageResource(R.drawable.btn_doubt_r);
        } else {
            if (vague.equals("1")) {
                currentSubject.setVague("0");
                ivDoubt.setImageResource(R.drawable.btn_doubt_g);
            } else {
                currentSubject.setVague("1");
                ivDoubt.setImageResource(R.drawable.btn_doubt_r);

            }
        }
        if (mCard100 != null) {
            mCard100.updateData();
        }
    }

    @OnClick(R.id.rl_card)
    public void rl_cardOnclick(View view) {
        if (mAdapter.getBeans() == null || mAdapter.getBeans().size() == 0) {
            ToastUtils.showToast(this, "暂无数据");
            return;
        }
        // Chapter mode uses DialogCardZJLX, which exists only after showContinues. Every other
        // mode uses mCard100.
        if (from_type.equals(ChapterAnswerActivity.from_type_chapter)) {
            dialogCardZJLX.show();
        } else {
            mCard100.show();
        }
    }

    private SketchDialog sketchDialog;

    @OnClick(R.id.iv_paper)
    public void iv_paperOnclick(View view) {
        if (mAdapter.getBeans() == null || mAdapter.getBeans().size() == 0 || currentSubject == null) {
            ToastUtils.showToast(this, "暂无数据");
            return;
        }
        // Opens the sketch pad for the current question and hides the top bar. The bar comes back
        // when sketchFinish receives a SketchMessage.
        sketchDialog.setQuestionid(currentSubject.getId());
        sketchDialog.show();
        ll_top_answer.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.iv_collect)
    public void iv_collectOnclick(View view) {
        if (mAdapter.getBeans() == null || mAdapter.getBeans().size() == 0) {
            ToastUtils.showToast(this, "暂无数据");
            return;
        }
        if (mPresenter != null && currentSubject != null) {
            // The first argument is whether the question is currently a favourite, meaning
            // getFavorites() is non-empty. showFavorites then stores "1" or null to match.
            mPresenter.favorites(!TextUtils.isEmpty(currentSubject.getFavorites()), currentSubject.getId(), "", j_dataType, j_examType);
        }
    }

    @OnClick(R.id.iv_share)
    public void iv_shareOnclick(View view) {
        try {
            //分享微信小程序
            String title = "";
            Integer resIcon = null;
            // Picks the share title and icon from j_dataType. Any other value leaves the title
            // empty and the icon null.
            if (j_dataType.equals("FIRE_ENGINEER")) {
                title = "【一级消防工程师】我这有一道一级消防难题，快帮我看看吧！";
                resIcon = R.drawable.ima_kpy_xf;
            } else if (j_dataType.equals("SECOND_ARCHITECT")) {
                title = "【二级建造师】我这有一道二建难题，快帮我看看吧！";
                resIcon = R.drawable.ima_kpy_ej;
            } else if (j_dataType.equals("FIRST_ARCHITECT")) {
                title = "【一级建造师】我这有一道一建难题，快帮我看看吧！";
                resIcon = R.drawable.ima_kpy_yj;
            } else if (j_dataType.equals("SECOND_FIRE_ENGINEER")) {
                title = "【二级消防工程师】我这有一道二级消防难题，快帮我看看吧！";
                resIcon = R.drawable.ima_kpy_xf_2;
            }
            // The link carries the ID of the question at the pager's current position, plus ZJName
            // and the data and exam types. Any exception in building or sending the share is
            // caught and printed.
            String url = "/pages/mine/questiondetail/questiondetail?" +
                    "id=" + mAdapter.getBeans().get(rvp.getCurrentPosition()).getId() +
                    "&name=" + ZJName +//章节名字
                    "&datatype=" + j_dataType +//APP数据类型
                    "&examtype=" + j_examType +//APP考试类型
                    "&where=share" +
                    "&type=" + 0;
            new WXShareUtil(mContext).WexMiniProgram(url, title, resIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_delete)
    public void iv_deleteOnclick(View view) {
        // Deleting a note is done by saving empty note content through addNotes. showAddNotes then
        // stores the empty value and confirms.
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
                .setNegativeListener(getString(R.string.dialog_dismiss), dialog -> {
                    dialog.dismiss();
                }).build().show();
    }

    @OnClick(R.id.iv_back)
    public void iv_backOnclick(View view) {
        showBackDialog();
    }

    @OnClick(R.id.iv_night)
    public void iv_nightOnclick(View view) {

        setNightSkin();
        if (mAdapter != null) {
            mAdapter.setNightMode(nightMode);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Chapter flows post an event so the list behind this screen can refresh, and close after 300
     * ms. Exam mode with loaded exam data does not close here: it only starts a progress save.
     * Report modes, and exam mode without loaded exam data, close at once.
     */
    public void showBackDialog() {
        if (from_type != null) {
            if (from_type.equals(from_type_chapter_user)) {
                EventBus.getDefault().post(new ChapterUserMessage());
                new Handler().postDelayed(() -> finish(), 300);
                return;
            } else if (from_type.equals(from_type_chapter)) {
                // This branch has no return, so control falls through to the finish() at the end.
                // The activity is therefore finished at once, and the delayed call runs finish()
                // again after 300 ms.
                EventBus.getDefault().post(new ChapterMessage());
                new Handler().postDelayed(() -> finish(), 300);
            } else if (from_type.equals(from_type_exam) && mContinuesExamBean != null) {
                // In exam mode with exam data loaded, the back action only saves the answers
                // without submitting, through onHomeClick(false). The screen closes when the
                // presenter's answer callback opens the report.
                showProgressHud();
                onHomeClick(false);
                return;
            } else if (from_type.contains("from_type_report")) {
                finish();
                return;
            }
            if (from_type.equals(from_type_exam)) {
                mHandler.sendEmptyMessage(1);
            }
        }
        finish();

    }

    @Override
    public void onBackPressed() {
        // The de-duplication ID lists are cleared before leaving.
        chapterIds.clear();
        wrongIds.clear();
        favoriteIds.clear();
        noteIds.clear();

        showBackDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addNote(NoteAddMessage noteAddMessage) {
        // The note is stored on the current question, the pages are rebound, and
        // ChapterUserMessage is posted so that screens listening for it can refresh.
        currentSubject.setNotes(noteAddMessage.getBean().getNodeContent());
        mAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new ChapterUserMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sketchFinish(SketchMessage sketchMessage) {
        ll_top_answer.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewComments(NewComments newComments) {
        isGetNewComments = true;
    }

    @Override
    public void showNewComments(NewCommentTopBean bean) {
        // An empty or missing comment result leaves the question unchanged. Otherwise the comments
        // and their total replace the current question's data, and only that page is rebound.
        if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
            return;
        }
        currentSubject.setComment(bean.getData());
        currentSubject.setTotal(bean.getTotal());
        mAdapter.notifyItemChanged(currentPosition);
    }

    @Override
    public void showQuestionBean(QuestionsBean bean) {

        dismissProgressBar();

        // Single-question mode shows one bean at index 0 with both expandable sections collapsed.
        currentPosition = 0;
        bean.setAnswerExpand(0);
        bean.setResolveExpand(0);
        currentSubject = bean;
        List<QuestionsBean> beans = new ArrayList<>();
        beans.add(bean);
        mAdapter.setData(beans);
        rvp.scrollToPosition(currentPosition);
    }

    @Override
    public void showAddNotes(MsgBean bean, String notes) {
        dismissProgressHud();

        ToastUtils.showToast(this, "笔记删除成功");
        // The notes value passed back is empty after a delete, so the note section clears once the
        // pages are rebound.
        currentSubject.setNotes(notes);
        mAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new ChapterUserMessage());
        if (from_type != null && from_type.equals(from_type_report_exam)) {
        } else if (from_type.equals(from_type_report_random)) {
        }

    }

    @Override
    public void showAnswerExam() {
        dismissProgressHud();

        // Both exam callbacks open the report with the exam bean, the mode and the exam type, and
        // close this screen.
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_extra_2", mExamBean);
        bundle.putString("key_extra_4", from_type);
        bundle.putInt("key_extra_9", examType);
        JumpUtils.jumpActivityProject(ChapterAnswerActivity.this, ReportActivity.class, bundle, j_dataType, j_examType);
        finish();
    }

    @Override
    public void showtimeExamAnswerExam(TimeExamAnswerExamBean bean, String back_bag) {
        dismissProgressHud();

        Bundle bundle = new Bundle();
        bundle.putParcelable("key_extra_2", mExamBean);
        bundle.putString("key_extra_4", from_type);
        bundle.putInt("key_extra_9", examType);
        JumpUtils.jumpActivityProject(ChapterAnswerActivity.this, ReportActivity.class, bundle, j_dataType, j_examType);
        finish();
    }

    private ContinuesExamBean mContinuesExamBean;

    @Override
    public void showStartexam(ContinuesExamBean mContinuesExamBean) {
        this.mContinuesExamBean = mContinuesExamBean;
        String curr = mContinuesExamBean.getCurr();
        List<QuestionsBean> questionsBeans = mContinuesExamBean.getQuestions();
        if (!TextUtils.isEmpty(curr)) {
            for (int i = 0; i < questionsBeans.size(); i++) {
                if (questionsBeans.get(i).getId().equals(curr)) {
                    currentPosition = i;
                    break;
                }
            }
        }
        currentSubject = questionsBeans.get(currentPosition);
        mAdapter.setData(questionsBeans);
        rvp.scrollToPosition(currentPosition);

        if (TextUtils.isEmpty(currentSubject.getFavorites())) {
            ivCollect.setImageResource(R.drawable.nav_collect_n);
        } else {
            ivCollect.setImageResource(R.mipmap.nav_collect_s);
        }

        // getTime is the number of seconds already spent. For example, "300" places beginExamTime
        // 300 000 ms before now, so the first tick, posted with no delay, shows 300 s and the
        // clock carries on from there.
        Long time = Long.parseLong(mContinuesExamBean.getTime());
        currentExamTime = System.currentTimeMillis() - time * 1000;
        beginExamTime = currentExamTime;
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(0, 0);
        }

        // Counts questions of type "1" and type "2" so that the answer card can lay out its two
        // sections to match the exam actually loaded.
        int singleCount = 0;
        int multiCount = 0;
        for (QuestionsBean bean : questionsBeans) {
            if (bean.getQuestion_type_id().equals("1")) {
                singleCount += 1;
            } else if (bean.getQuestion_type_id().equals("2")) {
                multiCount += 1;
            }
        }
        mCard100.setNumber(singleCount, multiCount);
        mCard100.setData(questionsBeans);

        dismissProgressBar();
    }

    @Override
    public void showFavorites(boolean isAdd, MsgBean mMsgBean) {
        dismissProgressHud();

        // Reads the bean at currentPosition, not currentSubject, so the icon and the stored flag
        // follow the visible page.
        QuestionsBean bean = mAdapter.getBeans().get(currentPosition);
        if (isAdd) {
            ivCollect.setImageResource(R.mipmap.nav_collect_s);
            bean.setFavorites("1");
        } else {
            ivCollect.setImageResource(R.drawable.nav_collect_n);
            bean.setFavorites(null);
        }
        currentSubject = bean;
    }

    @Override
    public void showPostAnswer(AccuracyBean accuracyBean) {

    }

    @Override
    public void showRandomsQuestion(SubmitExamBean emptyBean) {
        dismissProgressHud();

        try {
            List<QuestionsBean> beans = mAdapter.getBeans();

            // Copies the server's accuracy to the adapter bean at the same index, which assumes
            // both lists are in the same order. An index or null error stops the copy and is
            // printed, and the report still opens.
            for (int i = 0; i < emptyBean.getQuestions().size(); i++) {
                AnswerExamBean answerExamBean = emptyBean.getQuestions().get(i);
                beans.get(i).setAccuracy(answerExamBean.getAccuracy());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Random practice has no exam bean, so the report receives a new Exam2Bean holding only
        // the category ID and max "0", along with the answered questions, the elapsed time text
        // and the red-bag data.
        Exam2Bean exam2Bean = new Exam2Bean();
        exam2Bean.setCategoryId(mChapterBean.getId());
        exam2Bean.setMax("0");

        Bundle bundle = new Bundle();
        ArrayList<QuestionsBean> arrayList = (ArrayList<QuestionsBean>) mAdapter.getBeans();
        bundle.putParcelableArrayList("key_extra_1", arrayList);
        bundle.putParcelable("key_extra_2", exam2Bean);
        bundle.putString("key_extra_3", formatTime);
        bundle.putString("key_extra_4", from_type);
        bundle.putParcelable("key_extra_7", emptyBean.getRedbag());
        bundle.putInt("key_extra_9", examType);
        JumpUtils.jumpActivityProject(ChapterAnswerActivity.this, ReportActivity.class, bundle, j_dataType, j_examType);

        finish();
    }

    @Override
    public void showRandoms(List<QuestionsBean> emptyBeans) {
        dismissProgressBar();

        // Random questions are shown with the explanation section expanded (resolveExpand 1). The
        // share, card, paper and collect controls are made visible only once questions exist. An
        // empty result shows the empty state instead.
        if (emptyBeans != null && emptyBeans.size() > 0) {
            currentSubject = emptyBeans.get(0);
            for (QuestionsBean emptyBean : emptyBeans) {
                emptyBean.setResolveExpand(1);
            }
            mAdapter.refresh(emptyBeans, 0);
            tvOrder.setText("1/");
            tv_total_num.setText(mAdapter.getItemCount() + "");

            int totalSingle = 0;
            int totalMulti = 0;

            for (QuestionsBean reportBean : emptyBeans) {
                if (reportBean.getQuestion_type_id().equals("1")) {
                    totalSingle += 1;
                } else if (reportBean.getQuestion_type_id().equals("2")) {
                    totalMulti += 1;
                }
            }
            mCard100.setNumber(totalSingle, totalMulti);
            mCard100.setData(emptyBeans);
            ivShare.setVisibility(View.VISIBLE);
            rlCard.setVisibility(View.VISIBLE);
            rlPaper.setVisibility(View.VISIBLE);
            ivCollect.setVisibility(View.VISIBLE);
        } else {
            showEmpty();
        }
    }

    @Override
    public void showPageWrong(List<QuestionsBean> questionsBeans) {
        dismissProgressHud();
        // Only the wrong list reports an empty batch as the end. For example, a batch whose first
        // ID is already in wrongIds is ignored, so a repeated request at the same cursor adds
        // nothing.
        if (questionsBeans == null || questionsBeans.size() == 0) {
            ToastUtils.showToast(this, "已经是最后一道题!");
            return;
        }
        if (wrongIds.contains(questionsBeans.get(0).getId())) {
            return;
        }
        for (QuestionsBean questionsBean : questionsBeans) {
            wrongIds.add(questionsBean.getId());
        }
        // Each batch is appended at the current item count, after the questions already loaded.
        mAdapter.refresh(questionsBeans, mAdapter.getItemCount());
    }

    @Override
    public void showPageFavorite(List<QuestionsBean> questionsBeans) {
        dismissProgressHud();
        if (questionsBeans == null || questionsBeans.size() == 0) {
            return;
        }
        if (favoriteIds.contains(questionsBeans.get(0).getId())) {
            return;
        }
        for (QuestionsBean questionsBean : questionsBeans) {
            favoriteIds.add(questionsBean.getId());
            // Clearing user_answer makes favourite questions start unanswered, even when the
            // server returns an earlier answer.
            questionsBean.setUser_answer("");
        }
        mAdapter.refresh(questionsBeans, mAdapter.getItemCount());
    }

    @Override
    public void showPageNote(List<QuestionsBean> questionsBeans) {
        dismissProgressHud();
        if (questionsBeans == null || questionsBeans.size() == 0) {
            return;
        }
        if (noteIds.contains(questionsBeans.get(0).getId())) {
            return;
        }
        for (QuestionsBean questionsBean : questionsBeans) {
            noteIds.add(questionsBean.getId());
            questionsBean.setResolveExpand(0);
            questionsBean.setAnswerExpand(0);
        }
        mAdapter.refresh(questionsBeans, mAdapter.getItemCount());
    }

    private ContinuesBean mContinuesBean;

    @Override
    public void showCatnotesContinue(ContinuesBean mContinuesBean) {
        // Records the loaded IDs for de-duplication and collapses both sections of each note
        // question before showing the first batch.
        if (mContinuesBean != null) {
            this.mContinuesBean = mContinuesBean;
            if (mContinuesBean.getQuestions() != null && mContinuesBean.getQuestions().size() > 0) {
                currentSubject = mContinuesBean.getQuestions().get(0);
                for (QuestionsBean bean : mContinuesBean.getQuestions()) {
                    noteIds.add(bean.getId());
                    bean.setResolveExpand(0);
                    bean.setAnswerExpand(0);
                }

                if (TextUtils.isEmpty(currentSubject.getFavorites())) {
                    ivCollect.setImageResource(R.drawable.nav_collect_n);
                } else {
                    ivCollect.setImageResource(R.mipmap.nav_collect_s);
                }

                mAdapter.setData(mContinuesBean.getQuestions());
            }
        }
        dismissProgressBar();
    }

    @Override
    public void showCatfavoriteContinue(ContinuesBean mContinuesBean) {
        this.mContinuesBean = mContinuesBean;

        if (mContinuesBean.getQuestions() != null && mContinuesBean.getQuestions().size() > 0) {
            currentSubject = mContinuesBean.getQuestions().get(0);
            for (QuestionsBean bean : mContinuesBean.getQuestions()) {
                favoriteIds.add(bean.getId());
                bean.setUser_answer("");
            }

            mAdapter.setData(mContinuesBean.getQuestions());
            if (TextUtils.isEmpty(currentSubject.getFavorites())) {
                ivCollect.setImageResource(R.drawable.nav_collect_n);
            } else {
                ivCollect.setImageResource(R.mipmap.nav_collect_s);
            }
        }
        dismissProgressBar();
    }

    @Override
    public void showWrongsContinue(ContinuesBean mContinuesBean) {
        this.mContinuesBean = mContinuesBean;

        if (mContinuesBean != null && mContinuesBean.getQuestions() != null && mContinuesBean.getQuestions().size() > 0) {
            currentSubject = mContinuesBean.getQuestions().get(0);

            for (QuestionsBean bean : mContinuesBean.getQuestions()) {
                wrongIds.add(bean.getId());
            }

            mAdapter.setData(mContinuesBean.getQuestions());
            tvOrder.setText((currentPosition + 1) + "/");
            tv_total_num.setText(mChapterBean.getTotal() + "");
            if (TextUtils.isEmpty(currentSubject.getFavorites())) {
                ivCollect.setImageResource(R.drawable.nav_collect_n);
            } else {
                ivCollect.setImageResource(R.mipmap.nav_collect_s);
            }
        }
        dismissProgressBar();
    }

    /**
     * Puts a loaded chapter block into its placeholder slots. For example, page 3 with 10
     * questions fills indices 20 to 29. Only a card tap passes a real position to jump to; the
     * pager's prefetch passes -1 and leaves the view where it is.
     */
    @Override
    public void showPages(int currentPosition, int currentPage, List<QuestionsBean> questionsBeans) {
        dismissProgressHud();
        if (questionsBeans != null && questionsBeans.size() > 0) {
            // Only IDs from the first page loaded in showContinues are in chapterIds, so this
            // check skips only a repeat of that page.
            if (chapterIds.contains(questionsBeans.get(0).getId())) {
                return;
            }
            page = currentPage;
            int pageStart = (currentPage - 1) * 10;
            for (int i = 0; i < questionsBeans.size(); i++) {
                mAdapter.getBeans().set(pageStart + i, questionsBeans.get(i));
            }
            mAdapter.notifyDataSetChanged();

            if (currentPosition != -1) {
                this.currentPosition = currentPosition;
                rvp.scrollToPosition(currentPosition);
            }
        }
    }

    @Override
    public void showContinues(ContinuesBean mContinuesBean, List<ChoiceContinueBean.UserAnswerBean> userAnswerBeans) {
        this.mContinuesBean = mContinuesBean;

        page = mContinuesBean.getCurrent();
        //进行题目
        List<QuestionsBean> bean = mContinuesBean.getQuestions();
        if (mContinuesBean.getQuestions() == null) {
            return;
        }

        // getNumber is the 1-based question to resume at and getTotal is the chapter size. For
        // example, total 35, current page 2 and number 14 give 35 null slots, with indices 10 to
        // 19 filled and the view opened at index 13.
        int currentSkip = Integer.parseInt(mContinuesBean.getNumber());
        int allSkip = Integer.parseInt(mContinuesBean.getTotal());
        tvOrder.setText(currentSkip + "/");
        tv_total_num.setText(allSkip + "");

        for (int i = 0; i < bean.size(); i++) {
            QuestionsBean questionsBean = bean.get(i);
            chapterIds.add(questionsBean.getId());
        }
        // placeholders for every question; pages not yet loaded stay null
        List<QuestionsBean> list = new ArrayList<>();
        for (int i = 0; i < allSkip; i++) {
            list.add(null);
        }
        int pageStart = (mContinuesBean.getCurrent() - 1) * 10;
        for (int i = 0; i < bean.size(); i++) {
            list.set(pageStart + i, bean.get(i));
        }
        currentPosition = currentSkip - 1;
        currentSubject = list.get(currentSkip - 1);
        // For a top-level item the chapter bean's total is replaced by the server's total, which
        // the page-change listener shows as the count.
        if (mChapterBean.getParent_id().equals("0")) {
            mChapterBean.setTotal(allSkip + "");//章节总数
        }
        mAdapter.setData(list);
        rvp.scrollToPosition(currentSkip - 1);
        if (TextUtils.isEmpty(currentSubject.getFavorites())) {
            ivCollect.setImageResource(R.drawable.nav_collect_n);
        } else {
            ivCollect.setImageResource(R.mipmap.nav_collect_s);
        }

        // The chapter answer card is built only here, after the first page has arrived, so code
        // that uses dialogCardZJLX depends on showContinues having run. A tap on an unloaded slot
        // loads its block and then jumps to it through showPages.
        dialogCardZJLX = new DialogCardZJLX(mContext, userAnswerBeans, new DialogCardZJLX.HandInListener() {
            @Override
            public void handInOnclick() {
                toReportPage();
            }

            @Override
            public void onItemClick(int position) {
                if (mAdapter.getBeans().get(position) == null) {
                    showProgressHud();

                    int pageSkip = position / 10 + 1;
                    mPresenter.getPage(position, pageSkip, dialogCardZJLX.getData().get(position).getId(), ChapterAnswerActivity.this.mContinuesBean.getChapter_id(), ChapterAnswerActivity.this.mContinuesBean.getPractice_record_id(), j_dataType, j_examType);
                } else {
                    currentPosition = position;
                    rvp.scrollToPosition(currentPosition);
                }
            }
        });

        dismissProgressBar();
        dismissProgressHud();
    }

    /**
     * Chapter practice hands in by opening the report with the practice record ID. No separate
     * submit call is made from this screen.
     */
    private void toReportPage() {
        Bundle bundle = new Bundle();
        bundle.putString("key_extra_4", from_type);
        bundle.putInt("key_extra_9", examType);
        bundle.putString("practice_record_id", mContinuesBean.getPractice_record_id());
        JumpUtils.jumpActivityProject(ChapterAnswerActivity.this, ReportActivity.class, bundle, j_dataType, j_examType);
        finish();
    }

    @Override
    public void handInOnclick() {
        if (from_type == null) return;
        // Random practice submits at once with every question included, and its result arrives in
        // showRandomsQuestion. The other modes ask for confirmation and then submit through
        // onHomeClick(true).
        if (from_type.equals(from_type_random)) {
            showProgressHud();
            if (mPresenter != null) {
                mPresenter.randomsQuestion(getAnswer(true)[0], j_dataType, j_examType);
            }
            return;
        }

        new IOSDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title))
                .setSubtitle("确定交卷吗?")
                .setBoldPositiveLabel(true)
                .setCancelable(false)
                .setPositiveListener(getString(R.string.dialog_ok), dialog -> {
                    mHandler.sendEmptyMessage(1);
                    showProgressHud();
                    onHomeClick(true);

                    mCard100.dismiss();
                    dialog.dismiss();
                })
                .setNegativeListener(getString(R.string.dialog_dismiss), dialog -> {
                    dialog.dismiss();
                }).build().show();
    }

    /**
     * Builds the answer JSON and a score. A correct type "1" scores 1, an exact type "2" scores 2,
     * and a partial type "2" answer whose every chosen option occurs in the key scores 0.5 per
     * option. For example, key "A,B,C" with answer "A,C" scores 1.0, while "A,D" scores 0. Returns
     * the JSON first and the score second, as a string.
     */
    private String[] getAnswer(boolean isPush) {
        List<AnswerExamBean> mAnswerExamBeans = new ArrayList<>();
        double countJudgementScore = 0.0;
        for (int i = 0; i < mAdapter.getBeans().size(); i++) {
            QuestionsBean questionsBean = mAdapter.getBeans().get(i);
            // When only saving, unanswered questions whose doubt flag is "0" are left out. A
            // submit always includes every question.
            if (!isPush && TextUtils.isEmpty(questionsBean.getUser_answer()) && !TextUtils.isEmpty(questionsBean.getVague()) && "0".equals(questionsBean.getVague())) {
                continue;
            }
            AnswerExamBean answerExamBean = new AnswerExamBean();
            answerExamBean.setQuestion_id(questionsBean.getId());

            if (!TextUtils.isEmpty(questionsBean.getUser_answer())) {
                answerExamBean.setAnswer(questionsBean.getUser_answer());
            } else answerExamBean.setAnswer("");
            answerExamBean.setVague(questionsBean.getVague());

            boolean judgment = false;
            if (!TextUtils.isEmpty(questionsBean.getAnswer())) {
                if (!TextUtils.isEmpty(questionsBean.getUser_answer())) {
                    judgment = questionsBean.getUser_answer().equals(questionsBean.getAnswer());
                }
            }
            answerExamBean.setJudgment(judgment + "");

            if ("1".equals(questionsBean.getQuestion_type_id())) {//单选

                if (judgment) {
                    countJudgementScore += 1;
                }
            } else if ("2".equals(questionsBean.getQuestion_type_id())) {//多选

                if (judgment) {
                    countJudgementScore += 2;
                } else {
                    if (!TextUtils.isEmpty(questionsBean.getUser_answer())) {
                        String[] userAnswer = questionsBean.getUser_answer().split(",");
                        boolean judgment0 = true;
                        for (String answer : userAnswer) {
                            // contains tests the key as a string, so each option counts when it
                            // appears anywhere in that text.
                            if (!questionsBean.getAnswer().contains(answer)) {
                                judgment0 = false;
                            }
                        }
                        if (judgment0) {
                            countJudgementScore += userAnswer.length * 0.5;
                        }
                    }
                }
            }
            mAnswerExamBeans.add(answerExamBean);
        }

        Gson gson = new Gson();
        String json = gson.toJson(mAnswerExamBeans);
        String[] strings = new String[2];
        strings[0] = json;
        strings[1] = countJudgementScore + "";
        return strings;
    }

    @Override
    public void onItemClick(int position) {

        // Card positions above 0 are moved one index back: a tap on 5 opens index 4, while 0 stays
        // at 0.
        if (position == 0) {
            rvp.scrollToPosition(position);
            this.currentPosition = position;
        } else {
            rvp.scrollToPosition(position - 1);
            this.currentPosition = position - 1;
        }

        mCard100.dismiss();
    }

    @Override
    public void backReport() {

        mCard100.dismiss();
        finish();
    }

    @Override
    public void onClickCard() {
        if (mCard100 != null) {
            mCard100.updateData();
        }
    }

    @Override
    public void singleNext() {
        // Moves to the next question 200 ms after a single-choice answer, and only when the pager
        // is not already scrolling.
        if (rvp.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            new Handler().postDelayed(() -> rvp.smoothScrollToPosition(currentPosition + 1), 200);
        }
    }

    @Override
    public void uploadAnswer(QuestionsBean questionsBean) {
        String userAnswer = null;
        boolean isTrue = false;
        // An empty answer leaves userAnswer null and isTrue false. Correctness is an exact string
        // match against the key.
        if (!TextUtils.isEmpty(questionsBean.getUser_answer())) {

            userAnswer = questionsBean.getUser_answer();
            isTrue = questionsBean.getUser_answer().equals(questionsBean.getAnswer());
        }
        if (from_type != null) {
            if (mPresenter == null) return;

            if (from_type.equals(from_type_chapter)) {//章节练习
                if (isTrue) {
                    // Updates the question's running statistics. For example, all_true 3 and
                    // all_answer 4 give 3/4 × 100 = 75, formatted by decimalTwo. The matching
                    // answer-card entry is updated too, so the card reflects the answer before the
                    // post completes.
                    questionsBean.setAll_true(questionsBean.getAll_true() + 1);
                }
                questionsBean.setAll_answer(questionsBean.getAll_answer() + 1);
                if (questionsBean.getAll_answer() == 0) {
                    questionsBean.setAccuracy("0");
                } else
                    questionsBean.setAccuracy(Integer2Decimal.decimalTwo((double) questionsBean.getAll_true() / questionsBean.getAll_answer() * 100));

                List<ChoiceContinueBean.UserAnswerBean> data = this.dialogCardZJLX.getData();
                for (ChoiceContinueBean.UserAnswerBean datum : data) {
                    if (datum.getId().equals(questionsBean.getId())) {
                        datum.setAnswer(userAnswer);
                        datum.setJudgment(isTrue + "");
                        break;
                    }
                }

                mPresenter.postAnswer("", userAnswer, isTrue + "", questionsBean.getQuestion_type_id(), mContinuesBean.getPractice_record_id(), mContinuesBean.getChapter_id(), questionsBean.getId(), j_dataType, j_examType);
                return;
            } else if (from_type.equals(from_type_chapter_user)) {
                // In the wrong list, a correct answer removes the question from it. Wrong and
                // favourite lists also record the attempt, while the notes list records nothing.
                if (userSubjectsType == user_wrong && isTrue) {
                    mPresenter.wrongRemove(questionsBean.getId(), "", j_dataType, j_examType);
                }
                if (userSubjectsType == user_wrong || userSubjectsType == user_collection) {
                    mPresenter.recordAnswer(questionsBean.getId(), isTrue, 2, j_dataType, j_examType);
                }
            }

        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onPause() {
        homeListener.stopWatch();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // A new HomeListener is created on every resume and stopped in onPause. A Home press or
        // long press saves exam answers without submitting.
        homeListener = new HomeListener(this);
        // 设置监听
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

        // Comment changes signalled while this screen was hidden are loaded for the current
        // question once it is visible again.
        if (isGetNewComments && mPresenter != null) {
            mPresenter.newComments(currentSubject.getId(), j_dataType, j_examType);
            isGetNewComments = false;
        }
    }

    public void onHomeClick(boolean isSubmitExam) {
        // Acts only in exam mode with exam data loaded. A submit sends the exam ID and a save
        // sends the record ID. Timed exams also send "1" or "0" as the submit flag.
        if (from_type.equals(from_type_exam) && mPresenter != null && mContinuesExamBean != null) {
            String[] answersArray = getAnswer(isSubmitExam);
            if (examType == Constant.time_exam_model) {
                mPresenter.timeExamAnswerExam(isSubmitExam, mContinuesExamBean.getExam_record_id(), currentExamTime + "", isSubmitExam ? "1" : "0", answersArray[0], answersArray[1], j_dataType, j_examType);
            } else {
                mPresenter.answerExam(isSubmitExam, isSubmitExam ? mExamBean.getId() : mContinuesExamBean.getExam_record_id(), currentExamTime + "", answersArray[0], answersArray[1], j_dataType, j_examType);
            }
        }
    }

    private int orientation = -1;//last swipe: 0 finger moved right, 1 finger moved left
    /**
     * Starts at 1 and is replaced with the device orientation at creation and on each
     * configuration change. The adapter uses it to lay out its pages.
     */
    private int layoutOrientation = 1;

    public QuestionsBean getCurrentSubject() {
        return currentSubject;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The adapter is given the new orientation and every page is rebound, because the activity
        // handles this configuration change itself instead of being recreated.
        if (mAdapter == null) return;

        layoutOrientation = newConfig.orientation;
        mAdapter.setLayoutOrientation(layoutOrientation);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the mode, the IDs, the timer values and the loaded beans. The adapter's list is
        // not saved, so it is rebuilt only by fresh presenter callbacks.
        outState.putParcelable("currentSubject", currentSubject);
        outState.putInt("currentPosition", currentPosition);
        outState.putParcelable("mChapterBean", mChapterBean);
        outState.putParcelable("mExamBean", mExamBean);
        outState.putInt("userSubjectsType", userSubjectsType);
        outState.putString("questionId", questionId);
        outState.putLong("beginExamTime", beginExamTime);
        outState.putLong("currentExamTime", currentExamTime);
        outState.putStringArrayList("chapterIds", chapterIds);
        outState.putStringArrayList("wrongIds", wrongIds);
        outState.putStringArrayList("favoriteIds", favoriteIds);
        outState.putStringArrayList("noteIds", noteIds);
        outState.putParcelableArrayList("reportBeans", reportBeans);
        outState.putBoolean("isGetNewComments", isGetNewComments);
        outState.putString("formatTime", formatTime);
        outState.putInt("examType", examType);
        outState.putParcelable("mContinuesExamBean", mContinuesExamBean);
        outState.putParcelable("mContinuesBean", mContinuesBean);
        outState.putString("ZJName", ZJName);
        outState.putString("proceedOrReset", proceedOrReset);
        outState.putString("from_type", from_type);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this after onStart. It overwrites the fields with the saved values but
        // does not rebuild the views or the adapter from them.
        currentSubject = savedInstanceState.getParcelable("currentSubject");
        currentPosition = savedInstanceState.getInt("currentPosition", 0);
        mChapterBean = savedInstanceState.getParcelable("mChapterBean");
        mExamBean = savedInstanceState.getParcelable("mExamBean");
        userSubjectsType = savedInstanceState.getInt("userSubjectsType");
        questionId = savedInstanceState.getString("questionId");
        beginExamTime = savedInstanceState.getLong("beginExamTime");
        currentExamTime = savedInstanceState.getLong("currentExamTime");
        chapterIds = savedInstanceState.getStringArrayList("chapterIds");
        wrongIds = savedInstanceState.getStringArrayList("wrongIds");
        favoriteIds = savedInstanceState.getStringArrayList("favoriteIds");
        noteIds = savedInstanceState.getStringArrayList("noteIds");
        reportBeans = savedInstanceState.getParcelableArrayList("reportBeans");
        isGetNewComments = savedInstanceState.getBoolean("isGetNewComments");
        formatTime = savedInstanceState.getString("formatTime");
        examType = savedInstanceState.getInt("examType");
        mContinuesExamBean = savedInstanceState.getParcelable("mContinuesExamBean");
        mContinuesBean = savedInstanceState.getParcelable("mContinuesBean");
        ZJName = savedInstanceState.getString("ZJName");
        proceedOrReset = savedInstanceState.getString("proceedOrReset");
        from_type = savedInstanceState.getString("from_type");
    }

    /**
     * Static, and holds the activity only through a WeakReference, so queued messages do not keep
     * a strong reference to the activity. Only message what 0 does anything: it runs one clock
     * tick, and that tick schedules the next.
     */
    private static class TimeHandler extends Handler {
        WeakReference<ChapterAnswerActivity> weakReference;

        public TimeHandler(ChapterAnswerActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (weakReference != null) {
                    weakReference.get().updateExamTime();
                }
            }
        }
    }

    /**
     * Shows the question total next to tvOrder. The page-change listener compares the two labels
     * to detect the last user question.
     */
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.iv_share)
    ImageView ivShare;
}
