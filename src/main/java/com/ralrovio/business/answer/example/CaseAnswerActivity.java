/*
 * Hosts the case-question answering screen: one pager (rvp1) pages through case stems and a second
 * pager (rvp2) pages through the child questions of the current stem. The Intent picks a mode
 * string kept in from_type, and that mode decides which presenter request loads data and which
 * toolbar items are visible. Results come back through the CaseAnswerContact.View callbacks, each
 * of which fills both adapters and sets currentSubject. Answers, notes and sketch events arrive
 * over EventBus and update currentSubject, so a subject must be loaded before those events arrive.
 * In exam mode a Handler ticks a timer once per second, and leaving or handing in sends every
 * child answer to the presenter as one JSON list.
 */
package com.ralrovio.business.answer.example;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.data.bean.CaseAnswerBean;
import com.ralrovio.data.bean.CaseContinueBean;
import com.ralrovio.data.bean.CaseContinueExamBean;
import com.ralrovio.data.bean.ChapterBean;
import com.ralrovio.data.bean.ChildBean;
import com.ralrovio.data.bean.Exam2Bean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QuestionsCaseBean;
import com.ralrovio.data.bean.SubjectUserOption;
import com.ralrovio.data.event.ChapterMessage;
import com.ralrovio.data.event.ChapterUserMessage;
import com.ralrovio.data.event.NoteAddMessage;
import com.ralrovio.data.event.NoteDeleteMessage;
import com.ralrovio.data.event.NoteModifyMessage;
import com.ralrovio.data.event.SketchMessage;
import com.ralrovio.dialog_ios.iOSDialog;
import com.ralrovio.dialog_ios.iOSDialogBuilder;
import com.ralrovio.dialog_ios.iOSDialogClickListener;
import com.ralrovio.recyclerview_viewpager.RecyclerViewPager;
import com.ralrovio.status_bar.StatusBarUtil;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.TimeUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.dialog.DialogCardCase;
import com.ralrovio.widgets.dialog.DialogShareSheet;
import com.ralrovio.widgets.dialog.SketchDialog;
import com.ralrovio.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 处理题的界面 包括模拟考试、答题模式、精选错题、精选收藏、笔记跳转
 */
public class CaseAnswerActivity extends BaseActivity implements CaseAnswerContact.View,
        DialogShareSheet.ShareClick,
        DialogCardCase.HandInListener,
        CaseSubjectAdapter.AnswerCardListener,
        CaseSubjectAdapter.UploadUserOption {

    private static final String TAG = "CaseAnswerActivity";
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.rl_paper)
    RelativeLayout rlPaper;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.tv_chapter_title)
    TextView tv_chapter_title;
    @BindView(R.id.iv_doubt)
    ImageView iv_doubt;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rvp1)
    RecyclerViewPager rvp1;
    @BindView(R.id.rvp2)
    RecyclerViewPager rvp2;
    @BindView(R.id.ll_top_answer)
    LinearLayout ll_top_answer;
    /**
     * Feeds rvp1 with one stem string per material; chapter modes give it a single stem, exam
     * modes give it one per entry in questions.
     */
    CaseStuffAdapter mStuffAdapter;
    /**
     * Feeds rvp2 with the child questions of the material currently shown in rvp1; its list is
     * replaced whenever the material changes.
     */
    CaseSubjectAdapter mSubjectAdapter;
    DialogShareSheet mShareSheet;
    List<ChildBean> childBeans;
    DialogCardCase mDialogCardCase;
    private SketchDialog sketchDialog;
    CaseAnswerContact.Presenter mPresenter;
    /**
     * currentExamTime holds elapsed seconds once the timer has ticked; beginExamTime is the
     * wall-clock millisecond the exam is treated as having started.
     */
    Long currentExamTime, beginExamTime;
    /**
     * Indexes into the material pager and the child pager; they start from Intent extras and are
     * used to restore the scroll position after data loads.
     */
    Integer materialPosition, subjectPosition;
    ChapterBean mChapterBean;
    Exam2Bean mExamBean;
    List<SubjectUserOption> mUserOptions = new ArrayList<>();
    CaseContinueExamBean mCaseContinueExamBean;
    /**
     * Set by every chapter-mode load callback; upload, note deletion and chapter favourites read
     * its ids, so those paths need a chapter load to have finished first.
     */
    CaseContinueBean mContinueBean;
    //类型：0错题,1收藏,2笔记
    private Integer userSubjectsType = -1;
    //0模拟比赛
    private int examType;
    /**
     * Only what == 0 drives the timer: each tick updates the label and schedules the next, so one
     * initial message keeps it running until onDestroy clears the queue.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                updateExamTime();
            }
        }
    };
    /**
     * Exam material list, taken from the Intent in report-exam mode or from the exam response in
     * exam mode; the rvp1 page listener indexes into it.
     */
    private List<QuestionsCaseBean> questions;
    public static String from_type_chapter = "from_type_chapter";
    public static String from_type_chapter_user = "from_type_chapter_user";//用户错、精、记 提交
    public static String from_type_exam = "from_type_exam";
    public static String from_type_random = "from_type_random";
    public static String from_type_report_random = "from_type_report_random";
    public static String from_type_report_exam = "from_type_report_exam";
    /**
     * Static, so it is shared by every instance of this activity and outlives it; initView
     * overwrites it from the Intent before anything else reads it.
     */
    private static String from_type = from_type_chapter;
    public static final int user_wrong = 0;
    public static final int user_collection = 1;
    public static final int user_note = 2;
    /**
     * The material and child question the user is looking at; collect, delete-note and the event
     * handlers all act on these two.
     */
    private QuestionsCaseBean currQuestionsCaseBean;
    private ChildBean currentSubject;
    /**
     * Display text for elapsed time, refreshed each timer tick and sent as the time value when the
     * paper is handed in.
     */
    private String formatTime = "0'0'";

    public ChildBean getCurrentSubject() {
        return currentSubject;
    }

    public Exam2Bean getExamBean() {
        return mExamBean;
    }

    public ChapterBean getChapterBean() {
        return mChapterBean;
    }

    public List<SubjectUserOption> getUserOptions() {
        return mUserOptions;
    }

    public CaseContinueExamBean getCaseContinueExamBean() {
        return mCaseContinueExamBean;
    }

    public CaseContinueBean getContinueBean() {
        return mContinueBean;
    }

    public Integer getUserSubjectsType() {
        return userSubjectsType;
    }

    /**
     * Works out elapsed time from the fixed start rather than adding one per tick, so a delayed
     * message never makes the clock drift; e.g. a start 90000 ms ago shows 90 seconds.
     * beginExamTime must already be set, which showSubjectiveExam does before the first message.
     */
    private void updateExamTime() {
        long cc = System.currentTimeMillis();
        currentExamTime = (cc - beginExamTime) / 1000;
        formatTime = TimeUtils.formatTime(currentExamTime);
        tv_time.setText(formatTime);
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_case_answer;
    }

    /**
     * Binding must come first so the views exist; initView must run before initData because
     * initData branches on from_type and reads mChapterBean, mExamBean and the positions that
     * initView takes from the Intent.
     */
    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    /**
     * Creates the presenter and adapters, wires both pagers, then issues the one load request that
     * matches from_type; the matching show* callback later fills the adapters.
     */
    private void initData() {
        mPresenter = new CaseAnswerPresenter(Injection.provideCaseSubjectRepository(), this, Injection.provideSchedulerProvider());
        mStuffAdapter = new CaseStuffAdapter(this);
        mSubjectAdapter = new CaseSubjectAdapter(this, from_type);
        mSubjectAdapter.setAnswerCardListener(this);
        mSubjectAdapter.setUploadUserOption(this);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvp1.setLayoutManager(manager);
        rvp1.setHasFixedSize(true);
        rvp1.setLongClickable(true);
        rvp1.setAdapter(mStuffAdapter);
        // Only exam and report-exam modes have several materials, so only there does a material
        // change reset the child pager to its first question and point currentSubject and
        // currQuestionsCaseBean at the new material.
        rvp1.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                if (from_type.equals(from_type_exam) || from_type.equals(from_type_report_exam)) {
                    materialPosition = newPosition;
                    subjectPosition = 0;
                    List<ChildBean> childBeans = questions.get(newPosition).getChild();
                    mSubjectAdapter.setData(childBeans);
                    currentSubject = questions.get(newPosition).getChild().get(subjectPosition);
                    currQuestionsCaseBean = questions.get(newPosition);
                    if (from_type.equals(from_type_exam) || from_type.equals(from_type_report_exam)) {
                        // The counter restarts at 1 because subjectPosition was just reset to 0;
                        // e.g. a material with 4 children shows 1/4.
                        tv_order.setText("1" + "/" + mSubjectAdapter.getBeans().size());
                    }
                }
            }
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvp2.setLayoutManager(manager1);
        rvp2.setHasFixedSize(true);
        rvp2.setLongClickable(true);
        rvp2.setAdapter(mSubjectAdapter);
        // Each child page change moves currentSubject and subjectPosition, syncs the favourite
        // icon and rewrites the position counter.
        rvp2.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                //收藏问题
                currentSubject = mSubjectAdapter.getBeans().get(newPosition);
                subjectPosition = newPosition;
                // Any non-empty favorites value counts as favourited; showFavorites relies on the
                // same emptiness check when it toggles the flag.
                if (TextUtils.isEmpty(currentSubject.getFavorites())) {
                    ivCollect.setImageResource(R.mipmap.nav_collect_n);
                } else {
                    ivCollect.setImageResource(R.mipmap.nav_collect_s);
                }

                // Chapter modes count against the chapter total from mChapterBean, while exam
                // modes count against the children of the current material; e.g. page index 2 of a
                // 10-question chapter reads 3/10.
                if (from_type.equals(from_type_chapter)) {
                    ChapterBean chapterBean = getChapterBean();
                    tv_order.setText((newPosition + 1) + "/" + chapterBean.getTotal());
                } else if (from_type.equals(from_type_exam) || from_type.equals(from_type_report_exam)) {
                    tv_order.setText((newPosition + 1) + "/" + mSubjectAdapter.getBeans().size());
                } else if (from_type.equals(from_type_chapter_user)) {
                    ChapterBean chapterBean = getChapterBean();
                    tv_order.setText((newPosition + 1) + "/" + chapterBean.getTotal());
                }
                // The answer card opens by itself only when the listener reports the same old and
                // new position on the last child of the last material in exam mode.
                if (newPosition == mSubjectAdapter.getBeans().size() - 1 && oldPosition == newPosition) {
                    if (from_type.equals(from_type_exam) && materialPosition == mStuffAdapter.getItemCount() - 1) {
                        mDialogCardCase.show();
                    }
                }
            }
        });

        // Each mode asks the presenter for a different data set; exam and chapter results arrive
        // later, while report-exam already has its questions from the Intent and builds everything
        // here.
        if (from_type.equals(from_type_chapter)) {
            mPresenter.getSubjectiveAnswer("cap_question_id", mChapterBean.getId());
        } else if (from_type.equals(from_type_exam)) {
            mPresenter.subjectiveExam(mExamBean.getId());
        } else if (from_type.equals(from_type_report_exam)) {
            // Report-exam builds the card and restores both scroll positions at once, but only
            // when the Intent carried a non-empty question list.
            dismissProgressBar();
            if (questions != null && questions.size() > 0) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < questions.size(); i++) {
                    list.add(questions.get(i).getStem());
                }
                mStuffAdapter.setData(list);
                //答题卡
                mDialogCardCase = new DialogCardCase(this, from_type, questions);
                mDialogCardCase.setHandInListener(this);


                // These positions come from extras 5 and 6, so the report can open straight on the
                // question the user picked.
                rvp1.scrollToPosition(materialPosition);
                rvp2.scrollToPosition(subjectPosition);
            }
        } else if (from_type.equals(from_type_chapter_user)) {
            // For chapter-user mode, userSubjectsType picks wrong, favourite or note data; the
            // three requests share a key name and chapter id and differ only in the endpoint.
            if (userSubjectsType.equals(user_wrong)) {
                mPresenter.subjectiveQuestions("cap_question_id", mChapterBean.getId());//错
            } else if (userSubjectsType.equals(user_collection)) {
                mPresenter.favoriteSubjective("cap_question_id", mChapterBean.getId());//藏
            } else if (userSubjectsType.equals(user_note)) {
                mPresenter.notesubject("cap_question_id", mChapterBean.getId());//记
            }
        }
        // The title prefix tells exam kinds apart by examType, where 0 is the mock contest and any
        // other value is the past-paper prefix.
        if (from_type.equals(from_type_chapter)) {
            ChapterBean chapterBean = getChapterBean();
        } else if (from_type.equals(from_type_exam) || from_type.equals(from_type_report_exam)) {
            if (examType == 0) {
                tv_chapter_title.setText("模考比赛:" + mExamBean.getName());
            } else {
                tv_chapter_title.setText("历年真题:" + mExamBean.getName());
            }
        } else if (from_type.equals(from_type_chapter_user)) {
            getChapterBean();
            String title = "";
            switch (userSubjectsType) {
                case user_wrong:
                    title = "我的错题:" + mChapterBean.getTitle();
                    break;
                case user_collection:
                    title = "我的收藏:" + mChapterBean.getTitle();
                    break;
                case user_note:
                    title = "我的笔记:" + mChapterBean.getTitle() + "）";
                    break;
            }
            tv_chapter_title.setText(title);
        }

        // Only live exams show the timer; chapter practice and report views hide both the timer
        // and the doubt button.
        if (from_type.equals(from_type_exam)) {
            tv_time.setVisibility(View.VISIBLE);
        } else if (from_type.equals(from_type_chapter)) {
            iv_doubt.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
        } else if (from_type.equals(from_type_report_exam)) {
            iv_doubt.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
        }

        if (from_type.equals(from_type_exam)) {
            // A View keeps one click listener, so this replaces the one ButterKnife bound to
            // iv_doubt; in exam mode a click refreshes the answer card.
            iv_doubt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!from_type.equals(from_type_report_exam) && !from_type.equals(from_type_report_random)) {
                        onClickDoubt();
                    }
                }
            });
        }
    }

    /**
     * Reads every launch parameter from the Intent and sets which toolbar items are visible for
     * the mode; it must run before initData, which depends on these values.
     */
    private void initView() {
        //初始化状态栏颜色
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.c_ffffff), 0);
        StatusBarUtil.setLightMode(this);

        mChapterBean = getIntent().getParcelableExtra("key_extra_1");
        // The Intent must carry key_extra_2, because the equals calls that follow dereference
        // from_type directly.
        from_type = getIntent().getStringExtra("key_extra_2");
        mExamBean = getIntent().getParcelableExtra("key_extra_3");
        if (from_type.equals(from_type_report_exam)) {
            questions = getIntent().getParcelableArrayListExtra("key_extra_4");
        }
        // Missing extras give 0 for both positions and for examType and 1 for userSubjectsType, so
        // a chapter-user launch without key_extra_8 opens favourites.
        materialPosition = getIntent().getIntExtra("key_extra_5", 0);
        subjectPosition = getIntent().getIntExtra("key_extra_6", 0);
        //类型：0错题,1收藏,2笔记
        userSubjectsType = getIntent().getIntExtra("key_extra_8", 1);
        //0模拟比赛
        examType = getIntent().getIntExtra("key_extra_9", 0);

        // Note mode is the only chapter-user case that shows the delete button and hides the
        // sketch paper; plain chapter practice hides both the delete button and the answer card.
        if (from_type.equals(from_type_chapter)) {
            rlDelete.setVisibility(View.GONE);
            rlCard.setVisibility(View.GONE);
        } else if (from_type.equals(from_type_chapter_user)) {
            if (userSubjectsType.intValue() == user_note) {
                rlPaper.setVisibility(View.GONE);
                rlDelete.setVisibility(View.VISIBLE);
                rlCard.setVisibility(View.GONE);
            } else {
                rlDelete.setVisibility(View.GONE);
                rlCard.setVisibility(View.GONE);
            }
        } else if (from_type.equals(from_type_random)) {
            rlDelete.setVisibility(View.GONE);
        } else if (from_type.equals(from_type_exam)) {
            rlDelete.setVisibility(View.GONE);
        } else if (from_type.equals(from_type_report_exam) || from_type.equals(from_type_report_random)) {
            rlDelete.setVisibility(View.GONE);
        } else if (from_type.equals(from_type_report_exam)) {
            rlDelete.setVisibility(View.GONE);
        }

        mShareSheet = new DialogShareSheet(this);
        mShareSheet.setShareClick(this);

        // Report views show a close icon instead of back and have no load to wait for, so the
        // progress bar is dismissed here.
        if (from_type.equals(from_type_report_random) || from_type.equals(from_type_report_exam)) {
            iv_back.setImageResource(R.mipmap.btn_close_b_n);
            dismissProgressBar();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing every queued message stops the self-rescheduling exam timer, which otherwise
        // keeps posting after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The card exists only once exam data or report data has been set up, hence the null check.
     */
    @OnClick(R.id.rl_card)
    public void rl_cardOnclick(View view) {
        if (mDialogCardCase != null)
            mDialogCardCase.show();
    }

    //草稿纸
    @OnClick(R.id.iv_paper)
    public void iv_paperOnclick(View view) {
        // The top bar stays hidden while sketching; sketchFinish shows it again when a
        // SketchMessage arrives.
        sketchDialog = new SketchDialog(this);
        ll_top_answer.setVisibility(View.INVISIBLE);
        sketchDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sketchFinish(SketchMessage message) {
        ll_top_answer.setVisibility(View.VISIBLE);
    }

    /**
     * Exam modes (any from_type containing "exam") favourite against the chapter of the current
     * material; chapter modes use the chapter id from mContinueBean. The result comes back in
     * showFavorites.
     */
    @OnClick(R.id.iv_collect)
    public void iv_collectOnclick(View view) {
        showProgressHud();
        if (from_type.contains("exam")) {
            mPresenter.favorites(currQuestionsCaseBean.getChapter_id(), currentSubject.getId());
        } else if (from_type.contains("chapter")) {
            mPresenter.favorites(mContinueBean.getChapter_id(), currentSubject.getId());
        }
    }

    @OnClick(R.id.iv_doubt)
    public void iv_doubtOnclick(View view) {
    }

    @OnClick(R.id.iv_share)
    public void iv_shareOnclick(View view) {
        if (!mShareSheet.isShowing())
            mShareSheet.show();
    }

    @OnClick(R.id.iv_delete)
    public void iv_deleteOnclick(View view) {
        // An empty note means nothing is left to delete, so only a toast is shown and no request
        // goes out.
        if (TextUtils.isEmpty(currentSubject.getNotes())) {
            ToastUtils.showToast(this, "笔记已经删除");
        } else {
            new iOSDialogBuilder(this)
                    .setTitle(getString(R.string.dialog_title))
                    .setSubtitle("确定删除笔记吗?")
                    .setBoldPositiveLabel(true)
                    .setCancelable(false)
                    .setPositiveListener(getString(R.string.dialog_ok), new iOSDialogClickListener() {
                        @Override
                        public void onClick(iOSDialog dialog) {
                            showProgressHud();
                            // Deleting is done by saving an empty note; showAddNotes receives the
                            // outcome.
                            mPresenter.addNotes(mContinueBean.getChapter_id(), currentSubject.getId(), "");
                            dialog.dismiss();
                        }
                    })
                    .setNegativeListener(getString(R.string.dialog_dismiss), new iOSDialogClickListener() {
                        @Override
                        public void onClick(iOSDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .build().show();
        }
    }

    @OnClick(R.id.iv_back)
    public void iv_backOnclick(View view) {
        showBackDialog();
    }

    @Override
    public void onBackPressed() {
        showBackDialog();
    }

    /**
     * Each mode leaves differently: chapter-user modes other than wrong answers simply finish,
     * chapter practice notifies listeners before closing, exam mode submits answers and closes
     * only from showAnswerSubjective, and report views close at once.
     */
    public void showBackDialog() {
        if (from_type.equals(from_type_chapter_user) && userSubjectsType.intValue() != user_wrong) {//非答题模式//不是错题不需要提交题
            finish();
            return;
        } else if (from_type.equals(from_type_chapter)) {
            // The ChapterMessage goes out first and finish waits 300 ms, so subscribers receive it
            // while this screen is still open.
            EventBus.getDefault().post(new ChapterMessage());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 300);
        } else if (from_type.equals(from_type_exam)) {
            //提交试卷
            if (mCaseContinueExamBean == null) {
                finish();
                return;
            }
            // Only answered children are sent when leaving an exam; the list is built from
            // mCaseContinueExamBean, which holds the same child objects the pagers edit.
            showProgressHud();
            List<AnswerSubjectiveBean> list = new ArrayList<>();
            for (int i = 0; i < mCaseContinueExamBean.getQuestions().size(); i++) {
                QuestionsCaseBean questionsCaseBean = mCaseContinueExamBean.getQuestions().get(i);
                List<ChildBean> child = questionsCaseBean.getChild();
                for (int j = 0; j < child.size(); j++) {
                    ChildBean childBean = child.get(j);
                    if (!TextUtils.isEmpty(childBean.getUseranswer())) {
                        AnswerSubjectiveBean bean = new AnswerSubjectiveBean();
                        bean.setCap_question_id(questionsCaseBean.getCap_question_id());
                        bean.setAnswer(childBean.getUseranswer());
                        // Judgment is the string form of an exact comparison, "true" or "false";
                        // the correct answer must be non-null for this call.
                        bean.setJudgment(childBean.getAnswer().equals(childBean.getUseranswer()) + "");
                        bean.setQuestion_id(childBean.getId());
                        bean.setQuestion_type_id(childBean.getQuestion_type_id());
                        list.add(bean);

                        if (childBean.getQuestion_type_id().equals("2")) {
                            if (!childBean.getAnswer().equals(childBean.getUseranswer()) &&
                                    childBean.getAnswer().contains(childBean.getUseranswer())) {
                                int length = childBean.getUseranswer().split(",").length;
                            }
                        }
                    }
                }
            }
            String jsonString = new Gson().toJson(list);
            // Sends elapsed seconds and no score; the screen closes when showAnswerSubjective
            // reports back.
            mPresenter.answerSubjective(mCaseContinueExamBean.getExam_record_id(), currentExamTime + "", "0", jsonString, "");
            return;
        } else if (from_type.contains("from_type_report")) {
            finish();
            return;
        }
        if (from_type.equals(from_type_exam)) {
            mHandler.sendEmptyMessage(1);
        }
        if (from_type.equals(from_type_chapter) || (from_type.equals(from_type_chapter_user) && userSubjectsType.intValue() == user_wrong)) {
            finish();
        } else {
            finish();
        }
    }

    /**
     * A saved note arrives for the child on screen, so currentSubject must be set;
     * ChapterUserMessage is posted for other subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addNote(NoteAddMessage noteAddMessage) {
        currentSubject.setNotes(noteAddMessage.getBean().getNodeContent());
        mSubjectAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new ChapterUserMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyNote(NoteModifyMessage modifyMessageBg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteNote(NoteDeleteMessage noteDeleteMessage) {
    }

    /**
     * Stores the answer chosen in the child view on currentSubject, then redraws the pager and,
     * where one exists, the answer card so its marks match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCaseAnswer(CaseAnswerBean bean) {
        String answer = bean.getAnswer();
        currentSubject.setUseranswer(answer);
        mSubjectAdapter.notifyDataSetChanged();
        if(mDialogCardCase!=null){
            mDialogCardCase.updateData();
        }
    }

    /**
     * Note deletion sends an empty nodeContent through addNotes, so this callback stores what came
     * back and reports the deletion.
     */
    @Override
    public void showAddNotes(MsgBean msgBean, String nodeContent) {
        dismissProgressHud();
        //删除笔记
        ToastUtils.showToast(this, "笔记删除成功");
        currentSubject.setNotes(nodeContent);
        mSubjectAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new ChapterUserMessage());
    }


    @Override
    public void showFailureToast(String msg) {
    }

    @Override
    public void showFailure(String msg) {
    }

    /**
     * Loads an exam: fills the stem pager from every material, starts the child pager on the first
     * material, restores the saved positions and starts the timer from the server's elapsed time.
     * Both questions and the first material's children must be non-empty.
     */
    @Override
    public void showSubjectiveExam(CaseContinueExamBean bean) {
        mCaseContinueExamBean = bean;
        bean.getCurr();
        questions = bean.getQuestions();
        List<String> list = new ArrayList<>();
        for (QuestionsCaseBean b : questions) {
            list.add(b.getStem());
        }
        currQuestionsCaseBean = questions.get(0);
        mStuffAdapter.setData(list);

        childBeans = questions.get(0).getChild();
        currentSubject = childBeans.get(0);
        mSubjectAdapter.setData(childBeans);

        rvp1.scrollToPosition(materialPosition);
        rvp2.scrollToPosition(subjectPosition);

        // Server time is elapsed seconds, so the start is set that far in the past; e.g. "120"
        // puts beginExamTime 120000 ms before now, and the first tick shows 121 seconds.
        Long time = Long.parseLong(bean.getTime());
        beginExamTime = System.currentTimeMillis() - time * 1000;
        currentExamTime = beginExamTime;
        mHandler.sendEmptyMessageDelayed(0, 1000);
        //答题卡
        mDialogCardCase = new DialogCardCase(this, from_type, questions);
        mDialogCardCase.setHandInListener(this);

        dismissProgressBar();
    }


    /**
     * Note data has one material; every child is collapsed so the answer and the explanation start
     * closed before the adapter shows them.
     */
    @Override
    public void showNotesubject(CaseContinueBean bean) {
        mContinueBean = bean;
        String curr = bean.getCurr();
        QuestionsCaseBean questionsBean = bean.getQuestions();
        List<ChildBean> child = questionsBean.getChild();
        for (ChildBean b : child) {
            b.setResolveExpand(0);
            b.setAnswerExpand(0);
        }
        List<String> list = new ArrayList<>();
        list.add(questionsBean.getStem());
        mStuffAdapter.setData(list);

        childBeans = bean.getQuestions().getChild();
        currentSubject = childBeans.get(0);
        mSubjectAdapter.setData(childBeans);

        rvp1.scrollToPosition(materialPosition);
        rvp2.scrollToPosition(subjectPosition);

        dismissProgressBar();
    }

    /**
     * Favourite data has one material and the child pager starts from the saved position, while
     * currentSubject is set to the first child.
     */
    @Override
    public void showFavoriteSubjective(CaseContinueBean bean) {
        mContinueBean = bean;
        String curr = bean.getCurr();
        QuestionsCaseBean questionsBean = bean.getQuestions();
        List<String> list = new ArrayList<>();
        list.add(questionsBean.getStem());
        mStuffAdapter.setData(list);

        childBeans = bean.getQuestions().getChild();
        currentSubject = childBeans.get(0);
        mSubjectAdapter.setData(childBeans);

        rvp1.scrollToPosition(materialPosition);
        rvp2.scrollToPosition(subjectPosition);

        //非答题模式没有答题卡
        dismissProgressBar();
    }

    /**
     * 接收错题数据
     *
     * @param bean
     */
    @Override
    public void showSubjectiveQuestions(CaseContinueBean bean) {
        // Wrong-answer data is laid out like favourites: one stem in rvp1, its children in rvp2,
        // with currentSubject on the first child.
        mContinueBean = bean;
        String curr = bean.getCurr();
        QuestionsCaseBean questionsBean = bean.getQuestions();
        List<String> list = new ArrayList<>();
        list.add(questionsBean.getStem());
        mStuffAdapter.setData(list);

        childBeans = bean.getQuestions().getChild();
        currentSubject = childBeans.get(0);
        mSubjectAdapter.setData(childBeans);

        rvp1.scrollToPosition(materialPosition);
        rvp2.scrollToPosition(subjectPosition);

        //非答题模式没有答题卡
        dismissProgressBar();
    }

    /**
     * A toggle counts as successful only when the server message contains 成功; only then is the
     * flag on the child at subjectPosition flipped, and the icon follows the result either way.
     */
    @Override
    public void showFavorites(MsgBean msgBean) {
        dismissProgressHud();
        ToastUtils.showToast(this, msgBean.getMessage());
        if (msgBean.getMessage().contains("成功")) {
            ChildBean childBean = mSubjectAdapter.getBeans().get(subjectPosition);
            // Flipping reads the old state from currentSubject and writes any non-empty marker or
            // null, which matches the emptiness check the page listener uses.
            if (TextUtils.isEmpty(currentSubject.getFavorites())) {
                childBean.setFavorites("123");
            } else {
                childBean.setFavorites(null);
            }
            currentSubject = childBean;
        }

        if (!TextUtils.isEmpty(currentSubject.getFavorites())) {
            ivCollect.setImageResource(R.mipmap.nav_collect_s);
        } else {
            ivCollect.setImageResource(R.mipmap.nav_collect_n);
        }
    }

    /**
     * Resumes chapter practice after the last answered child: it finds the child whose id equals
     * curr, collapses it and every child before it, and opens on the next one. The child list must
     * be non-empty.
     */
    @Override
    public void showSubjectiveAnswer(CaseContinueBean bean) {
        mContinueBean = bean;
        String curr = bean.getCurr();
        QuestionsCaseBean questionsBean = bean.getQuestions();
        List<String> list = new ArrayList<>();
        list.add(questionsBean.getStem());
        mStuffAdapter.setData(list);

        childBeans = bean.getQuestions().getChild();
        // The loop leaves i at the matching index, or at size when curr matches nothing.
        int i = 0;
        for (; i < childBeans.size(); i++) {
            ChildBean childBean = childBeans.get(i);
            if (curr.equals(childBean.getId())) {
                break;
            }
        }
        //未找到当前题时从第一题开始
        if (i >= childBeans.size()) {
            // With no match, i = -1 means nothing is collapsed and the position becomes 0.
            i = -1;
        }
        for (int j = 0; j <= i; j++) {
            ChildBean child = childBeans.get(j);
            child.setAnswerExpand(0);
            child.setResolveExpand(0);
        }
        // The position is clamped to the last child; e.g. with 5 children a match at 2 gives 3,
        // and a match at 4 gives min(5, 4) = 4.
        subjectPosition = Math.min(i + 1, childBeans.size() - 1);
        currentSubject = childBeans.get(subjectPosition);
        mSubjectAdapter.setData(childBeans);

        rvp1.scrollToPosition(materialPosition);
        rvp2.scrollToPosition(subjectPosition);
        dismissProgressBar();
    }

    /**
     * Called after the exam is submitted on leave, so the screen closes only once the presenter
     * has replied.
     */
    @Override
    public void showAnswerSubjective(MsgBean msgBean) {
        finish();
    }


    @Override
    public void showAnswers(MsgBean msgBean) {
    }

    /**
     * Shares a web page card to a chat session through the app-wide API object and stops with a
     * toast if the client is not installed.
     */
    @Override
    public void wxOnclick() {
        if (!WTKApp.getIwxapi().isWXAppInstalled()) {
            ToastUtils.showToast(this, "您尚未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://www.quizhub.example/";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "学习小站";
        msg.description = "免费海量好题好卷";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // The launcher icon is turned into bytes for the thumbnail; the true argument is passed
        // through to bmpToByteArray.
        byte[] bytes = WXEntryActivity.bmpToByteArray(thumb, true);
        msg.thumbData = bytes;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WXEntryActivity.buildTransaction("Req");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        WTKApp.getIwxapi().sendReq(req);
    }

    /**
     * Builds the same card as wxOnclick; only the scene differs, WXSceneTimeline instead of
     * WXSceneSession.
     */
    @Override
    public void pyqOnclick() {
        if (!WTKApp.getIwxapi().isWXAppInstalled()) {
            ToastUtils.showToast(this, "您尚未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://www.quizhub.example/";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "学习小站";
        msg.description = "免费海量好题好卷";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        byte[] bytes = WXEntryActivity.bmpToByteArray(thumb, true);
        msg.thumbData = bytes;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WXEntryActivity.buildTransaction("Req");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        WTKApp.getIwxapi().sendReq(req);
    }

    @Override
    public void qqOnclick() {

    }

    @Override
    public void kjOnclick() {

    }

    /**
     * Hand-in asks for confirmation, then submits every child (unanswered ones count as wrong),
     * computes a partial score and closes without waiting for the reply.
     */
    @Override
    public void handInOnclick() {
        new iOSDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title))
                .setSubtitle("确定交卷吗?")
                .setBoldPositiveLabel(true)
                .setCancelable(false)
                .setPositiveListener(getString(R.string.dialog_ok), new iOSDialogClickListener() {
                    @Override
                    public void onClick(iOSDialog dialog) {
                        mHandler.sendEmptyMessage(1);
                        showProgressHud();
                        List<AnswerSubjectiveBean> list = new ArrayList<>();
                        double score = 0;
                        for (int i = 0; i < mCaseContinueExamBean.getQuestions().size(); i++) {
                            QuestionsCaseBean questionsCaseBean = mCaseContinueExamBean.getQuestions().get(i);
                            List<ChildBean> child = questionsCaseBean.getChild();
                            for (int j = 0; j < child.size(); j++) {
                                ChildBean childBean = child.get(j);
                                AnswerSubjectiveBean bean = new AnswerSubjectiveBean();
                                bean.setCap_question_id(questionsCaseBean.getCap_question_id());
                                bean.setAnswer(childBean.getUseranswer());
                                // An empty answer is sent as judgment "false", so unanswered
                                // questions are included in the submission.
                                if (!TextUtils.isEmpty(childBean.getUseranswer())) {
                                    bean.setJudgment(childBean.getAnswer().equals(childBean.getUseranswer()) + "");
                                } else {
                                    bean.setJudgment("false");
                                }
                                bean.setQuestion_id(childBean.getId());
                                bean.setQuestion_type_id(childBean.getQuestion_type_id());
                                list.add(bean);
                                // Only type "2" children add to the score: an exact match gives 2,
                                // and an answer contained in the correct text gives 0.5 per comma
                                // part; e.g. correct "A,B,C" with answer "A,B" gives 1.0.
                                if (childBean.getQuestion_type_id().equals("2") && !TextUtils.isEmpty(childBean.getUseranswer())) {
                                    if (childBean.getAnswer().equals(childBean.getUseranswer())) {
                                        score += 2;
                                    } else if (childBean.getAnswer().contains(childBean.getUseranswer()))
                                        score += 0.5 * childBean.getUseranswer().split(",").length;
                                }
                            }
                        }
                        String jsonString = new Gson().toJson(list);//提交当前答题结果 如果有AB AC BC的结果单独更改（减半）
                        // The time sent is formatTime, the same text shown in tv_time.
                        mPresenter.answerSubjective(mCaseContinueExamBean.getExam_record_id(), formatTime, "0", jsonString, score + "");
                        dialog.dismiss();

                        mDialogCardCase.dismiss();
                        // The card dialog is dismissed before finishing, so it is not left showing
                        // on a closed activity.
                        finish();
                    }
                })
                .setNegativeListener(getString(R.string.dialog_dismiss), new iOSDialogClickListener() {
                    @Override
                    public void onClick(iOSDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build().show();
    }

    @Override
    public void setPresenter(CaseAnswerContact.Presenter presenter) {

    }

    @Override
    public Context getContext() {
        return this;
    }


    /**
     * Jumping from the answer card scrolls both pagers to the chosen material and child, then
     * closes the card.
     */
    @Override
    public void onItemClick(int material, int subject) {
        rvp1.scrollToPosition(material);
        rvp2.scrollToPosition(subject);
        mDialogCardCase.dismiss();
    }

    /**
     * Leaving from the card dismisses it first and then closes the screen.
     */
    @Override
    public void backReport() {
        mDialogCardCase.dismiss();
        finish();
    }

    /**
     * Called by the child adapter after an answer is picked, so the card reflects the new answer.
     */
    @Override
    public void onClickCard() {
        if (mDialogCardCase != null) {
            mDialogCardCase.updateData();
        }
    }

    /**
     * Doubt marks live on the children, so the card only needs to be redrawn.
     */
    @Override
    public void onClickDoubt() {
        if (mDialogCardCase != null) {
            mDialogCardCase.updateData();
        }
    }


    /**
     * 实时提交问题
     *
     * @param bean
     */
    @Override
    public void upload(ChildBean bean) {

        // The live submission uses ids from mContinueBean, so it needs a chapter load to have
        // finished first; type is "1" when the answer matches the correct one exactly and "0"
        // otherwise.
        String cap_question_id = mContinueBean.getCap_question_id();
        String practice_record_id = mContinueBean.getPractice_record_id();

        String cap_child_question_id = bean.getId();
        String answer_user = bean.getUseranswer();
        String question_type = bean.getQuestion_type_id();
        // The correct answer must be non-null, because equals is called on it.
        String type = bean.getAnswer().equals(answer_user) ? "1" : "0";
        mPresenter.getAnswers(practice_record_id, cap_question_id, cap_child_question_id, answer_user, question_type, type);

    }

    /**
     * Called when the presenter finds the user not logged in; it opens the login screen and leaves
     * this one in place.
     */
    @Override
    public void toLogin() {
        JumpUtils.jumpActivity(this, LoginActivity.class);
    }

}
