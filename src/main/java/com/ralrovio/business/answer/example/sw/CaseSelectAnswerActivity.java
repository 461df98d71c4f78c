/*
 * Runs an exam answering screen over one flat list of choice questions and case questions, where
 * each case holds child questions. The outer pager rvp1 shows one list entry per page; for a case
 * entry, the inner pager rvp2 in a split pane pages through its children. Page listeners keep
 * currentSubject, currentChildSubject, currentPosition and subjectPosition in step and refresh the
 * collect and doubt icons. In exam mode the presenter fills the list and a one-second tick tracks
 * elapsed time. Saving or handing in goes through getAnswer and the presenter. In report mode the
 * list comes from the launch intent.
 */
package com.ralrovio.business.answer.example.sw;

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
import com.ralrovio.alivcplayer.util.ThreadUtils;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.answer.view.NoviceGuideView;
import com.ralrovio.business.report.sw.CaseSWReportActivity;
import com.ralrovio.data.bean.ALFXAnswerBean;
import com.ralrovio.data.bean.ALFXQuestionBean;
import com.ralrovio.data.bean.ALFXQuestionsBean;
import com.ralrovio.data.bean.AnswerExamBean;
import com.ralrovio.data.bean.AnswerSubjectiveBean;
import com.ralrovio.data.bean.CaseAnswerBean;
import com.ralrovio.data.bean.CaseContinueBean;
import com.ralrovio.data.bean.ChapterBean;
import com.ralrovio.data.bean.ChildBean;
import com.ralrovio.data.bean.Exam2Bean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.NewCommentTopBean;
import com.ralrovio.data.bean.QuestionsBean;
import com.ralrovio.data.bean.QuestionsCaseBean;
import com.ralrovio.data.bean.TimeExamAnswerExamBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.ChapterUserMessage;
import com.ralrovio.data.event.NewComments;
import com.ralrovio.data.event.NoteAddMessage;
import com.ralrovio.data.event.SketchMessage;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.receiver.HomeListener;
import com.ralrovio.recyclerview_viewpager.RecyclerViewPager;
import com.ralrovio.util.DensityUtils;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.TimeUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.dialog.DialogCard;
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
 * Serves as the presenter's view and as the listener for the answer card dialog and both adapters,
 * so those objects call back here for navigation, hand-in and answer-card refreshes.
 */
@Skinable
public class CaseSelectAnswerActivity extends BaseActivity implements CaseSelectAnswerView, DialogCard.HandInListener, CaseSelectSubjectAdapter.AnswerCardListener, CaseSelectSubjectAdapter.UploadUserOption, CaseChapterQuestionAdapter.ChapterQuestionAdapterListener {

    @BindView(R.id.tv_chapter_title)
    TextView tv_chapter_title;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * Created once in onCreateViewAfterViewStubInflated and released with unsubscribe in
     * onDestroy.
     */
    private CaseSelectAnswerPresenter mPresenter;

    /**
     * Outer pager with one page per entry of alfxQuestionsBeans, fed by mStuffAdapter; its page
     * index is mirrored in currentPosition.
     */
    @BindView(R.id.rvp1)
    RecyclerViewPager rvp1;

    /**
     * Inner pager over the children of the current case entry, fed by mSubjectAdapter; its page
     * index is mirrored in subjectPosition.
     */
    @BindView(R.id.rvp2)
    RecyclerViewPager rvp2;

    private CaseChapterQuestionAdapter mStuffAdapter;
    private CaseSelectSubjectAdapter mSubjectAdapter;
    /**
     * Stays null until a question list exists: showStartAll builds it in exam mode and initData
     * builds it in report mode; rl_cardOnclick and onClickCard check for null before using it.
     */
    private DialogCard mDialogCardCase;//答题卡
    /**
     * Holds either a QuestionsBean (a choice question) or a QuestionsCaseBean (a case); nearly
     * every handler branches on which of the two is non-null.
     */
    private ALFXQuestionsBean currentSubject;//保存当前选择题/案例题对象///
    /**
     * Not cleared when rvp1 moves to a choice entry, so it can still point at a child of an
     * earlier case; readers check currentSubject's QuestionsBean first.
     */
    private ChildBean currentChildSubject;//保存当前子题
    /**
     * In exam mode showStartAll appends every choice question first and then one entry per case.
     * Report mode and restored state replace the whole list object.
     */
    private ArrayList<ALFXQuestionsBean> alfxQuestionsBeans = new ArrayList<>();
    /**
     * Children of the case entry that was current when the list was loaded; saved and restored
     * with the instance state.
     */
    private ArrayList<ChildBean> childBeans;//保存当前案例题下子题
    /**
     * Message 0 triggers updateExamTime, which posts the next message 0 one second later.
     */
    private TimeHandler mHandler;
    private ChapterBean mChapterBean;
    private Exam2Bean mExamBean;
    /**
     * Wall-clock milliseconds taken as the exam start. showStartAll back-dates it by the elapsed
     * seconds the server reports, so the clock resumes where it stopped.
     */
    long beginExamTime;
    /**
     * Elapsed seconds, recomputed on every tick and sent as the used time when progress is saved
     * or the paper is handed in.
     */
    long currentExamTime;
    /**
     * Limits the timed-exam warning dialog to one showing per activity instance; updateExamTime
     * clears it when the dialog appears.
     */
    private boolean isShowExamTimeDialog = true;
    /**
     * Set by a NewComments event; the next onResume reloads the current question's comments and
     * then clears it.
     */
    private boolean isGetNewComments = false;
    private HomeListener homeListener;
    /**
     * Formatted elapsed time shown in tv_time; it is only written, and saved with the instance
     * state.
     */
    private String formatTime = "0\'0\'";//保存用时
    /**
     * Index into alfxQuestionsBeans of the entry shown on rvp1; it starts from key_extra_5 or from
     * the resume point in showStartAll.
     */
    private int currentPosition = 0;
    /**
     * Index of the visible child inside the current case. The rvp1 page listener resets it to 0,
     * and showStartAll or key_extra_6 sets it when resuming.
     */
    int subjectPosition;
    /**
     * Compared with Constant.exam_model, exam_true and time_exam_model. Only time_exam_model
     * changes behaviour beyond the title: the timeout warning and the time-exam presenter calls.
     */
    private int examType;
    CaseContinueBean mContinueBean;
    /**
     * Record id returned with the paper. The timed-exam upload always sends it; answerExam sends
     * it only when saving progress, and sends the exam id on hand-in.
     */
    private String exam_record_id;
    /**
     * Allowed minutes for a timed exam, read from the intent with a default of 0; when it is 0 the
     * timeout warning is never shown.
     */
    private int exam_time;

    public static String from_type_exam = "from_type_exam";//历年真题&模考比赛从这进来，显示交卷按钮
    public static String from_type_report_exam = "from_type_report_exam";//考试报告 & 历史记录 从这进来 从这个进来显示返回
    /**
     * Static, so one value is shared by all instances of this activity; initView overwrites it
     * with the key_extra_2 extra on every launch.
     */
    private static String from_type = from_type_exam;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.ll_top_answer)
    LinearLayout ll_top_answer;
    private SketchDialog sketchDialog;

    //////case
    @BindView(R.id.ll_case)
    LinearLayout ll_case;
    @BindView(R.id.tv_case_order)
    TextView tv_case_order;
    @BindView(R.id.tv_case_chapter_title)
    TextView tv_case_chapter_title;
    /**
     * For a case entry the split is set to 30% with a 48dp minimum pane and made visible; for a
     * choice entry it is set to 100% with a 1px minimum and hidden.
     */
    @BindView(R.id.split_layout)
    SplitPaneLayout split_layout;
    @BindView(R.id.iv_doubt)
    ImageView iv_doubt;
    @BindView(R.id.iv_case_doubt)
    ImageView iv_case_doubt;
    @BindView(R.id.tv_time)
    TextView tv_time;//显示用时
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.rl_paper)
    RelativeLayout rlPaper;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.answer_top)
    RelativeLayout answer_top;

    /**
     * Returns the live object, so changes made through it show up in the pager, the answer card
     * and getAnswer.
     */
    public ALFXQuestionsBean getCurrentSubject() {
        return currentSubject;
    }

    public ChildBean getCurrentChildSubject() {
        return currentChildSubject;
    }

    /**
     * The steps run in a fixed order. The orientation must be read before initData, which passes
     * it to the stuff adapter. ButterKnife.bind must come before initView, which touches bound
     * views. initView reads the intent extras (from_type, examType, positions) that initData
     * depends on.
     */
    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        // 设置在进入app之后一段时间内不会自动熄灭屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Created before initData, because a presenter callback may start the one-second tick
        // through this handler.
        mHandler = new TimeHandler(this);

        if (mPresenter == null) {
            mPresenter = new CaseSelectAnswerPresenterImpl<>(Injection.provideCaseSelectSubjectRepository(), Injection.provideSchedulerProvider());
            mPresenter.onAttach(this);
        }

        // Read before initData, which hands this value to mStuffAdapter; onConfigurationChanged
        // later keeps it current.
        layoutOrientation = getResources().getConfiguration().orientation;

        ButterKnife.bind(this);
        // Needed for the SketchMessage, NoteAddMessage, CaseAnswerBean and NewComments
        // subscribers; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        this.initStatus();
        this.initView();
        this.initData();
        this.initNoviceGuideView();

        // Runs after initData because changedLayout returns at once while mStuffAdapter is still
        // null.
        changedLayout();
    }

    /**
     * Called for each TimeHandler message 0. Example: beginExamTime is 90,000 ms before now, so
     * currentExamTime becomes 90 and tv_time shows that duration formatted by TimeUtils.
     */
    private void updateExamTime() {
        currentExamTime = (System.currentTimeMillis() - beginExamTime) / 1000;
        formatTime = TimeUtils.formatTime(currentExamTime);
        tv_time.setText(formatTime);
        // The next tick is queued before the warning checks, so the early return below never stops
        // the clock.
        mHandler.sendEmptyMessageDelayed(0, 1000);

        // The warning applies only to timed exams with a positive limit. Example: exam_time 60
        // gives a limit of 3600 s. At 3000 s, 600 s remain, which is under 900 s, so the message
        // says (600/60)+1 = 11 minutes. Past 3600 s the timeout message shows. At 2000 s the
        // method returns with the flag unchanged, so it checks again on the next tick.
        if (examType == Constant.time_exam_model) {
            if ((isShowExamTimeDialog) && exam_time > 0) {
                String msg = "";
                if ((currentExamTime > exam_time * 60)) {
                    msg = "\n您已经超时啦！\n";
                } else {
                    if (((exam_time * 60) - (currentExamTime)) < 15 * 60) {
                        msg = "\n您距离交卷时间不足" + (((exam_time * 60 - currentExamTime) / 60) + 1) + "分钟啦！\n";
                    } else {
                        return;
                    }
                }

                // Cleared before showing, so later ticks never stack a second dialog.
                isShowExamTimeDialog = false;
                new IOSDialogBuilder(this)
                        .setTitle("哇哇提示")
                        .setSubtitle(msg)
                        .setCancelable(false)
                        .setPositiveListener("知道了", (dialog) -> {
                            dialog.dismiss();
                        }).build().show();

            }
        }
    }

    /**
     * The guide object is not kept; it is built with the spot view and the toolbar buttons found
     * by id.
     */
    private void initNoviceGuideView() {
        NoviceGuideView guideView = new NoviceGuideView(this,
                findViewById(R.id.view_spot),
                findViewById(R.id.iv_paper),
                findViewById(R.id.iv_collect),
                findViewById(R.id.iv_share),
                findViewById(R.id.iv_cards),
                findViewById(R.id.iv_doubt));
    }

    /**
     * Builds both adapters, wires the two page listeners, and then either asks the presenter for
     * the paper (exam mode) or shows the list passed in the intent (report mode). Finally it sets
     * the toolbar title and counters.
     */
    private void initData() {
        // j_dataType and j_examType are inherited from BaseActivity and are passed to both
        // adapters and to every presenter call in this activity.
        mStuffAdapter = new CaseChapterQuestionAdapter(this, from_type, j_dataType, j_examType);
        mStuffAdapter.setNightMode(nightMode);
        mStuffAdapter.setAdapterListener(this);
        mStuffAdapter.setLayoutOrientation(layoutOrientation);
        mSubjectAdapter = new CaseSelectSubjectAdapter(this, from_type, j_dataType, j_examType);
        mSubjectAdapter.setNightMode(nightMode);
        mSubjectAdapter.setAnswerCardListener(this);
        mSubjectAdapter.setUploadUserOption(this);
        //考试设置
        if (from_type.equals(from_type_exam)) {
            iv_doubt.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);
        } else if (from_type.equals(from_type_report_exam)) {
            iv_doubt.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.GONE);
        }

        LinearLayoutManager myLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvp1.setLayoutManager(myLayoutManager);
        rvp1.setHasFixedSize(true);
        rvp1.setLongClickable(true);
        rvp1.setAdapter(mStuffAdapter);
        // Keeps the current entry, the split pane, the doubt and collect icons and the counters in
        // step with rvp1.
        rvp1.addOnPageChangedListener((oldPosition, newPosition) -> {
            // Ignores non-moves, so a settle on the same page does not reset subjectPosition or
            // reload the inner pager.
            if (oldPosition == newPosition) return;
            ll_case.setVisibility(View.VISIBLE);
            currentSubject = alfxQuestionsBeans.get(newPosition);
            if (from_type.equals(from_type_exam) || from_type.equals(from_type_report_exam)) {
                currentPosition = newPosition;
                // A new entry always starts at its first child.
                subjectPosition = 0;
                if (alfxQuestionsBeans.get(newPosition).getQuestionsCaseBean() != null) {
                    split_layout.setSplitterPositionPercent(0.3f);
                    split_layout.setVisible(true);
                    split_layout.setPaneSizeMin(DensityUtils.dip2px(this, 48));
                    iv_doubt.setVisibility(View.GONE);
                    // The inner adapter gets the case's children before the first child is read,
                    // so the "1/N" label and the collect state both refer to this case. Example: a
                    // case with 4 children shows "1/4".
                    mSubjectAdapter.setData(alfxQuestionsBeans.get(newPosition).getQuestionsCaseBean().getChild());

                    currentChildSubject = alfxQuestionsBeans.get(newPosition).getQuestionsCaseBean().getChild().get(subjectPosition);
                    tv_case_order.setText((1) + "/" + mSubjectAdapter.getBeans().size());
                    tv_case_chapter_title.setText(alfxQuestionsBeans.get(newPosition).getSubjectName());

                    // Scrolls the inner pager back to the first child, because it may still sit on
                    // a child index from the previous case.
                    rvp2.scrollToPosition(subjectPosition);
                } else {//选择题
                    // A choice entry collapses the split to 100% and hides it, and the top doubt
                    // button takes over from the per-child one.
                    iv_doubt.setVisibility(View.VISIBLE);
                    split_layout.setSplitterPositionPercent(1f);
                    split_layout.setPaneSizeMin(1);
                    split_layout.setVisible(false);


                    // Any non-empty favorites value counts as collected; showFavorites writes "1"
                    // or null.
                    if (!TextUtils.isEmpty(alfxQuestionsBeans.get(newPosition).getQuestionsBean().getFavorites())) {
                        ivCollect.setImageResource(R.mipmap.nav_collect_s);
                    } else {
                        ivCollect.setImageResource(R.drawable.nav_collect_n);
                    }
                    // An empty vague value or "0" shows the plain doubt icon; any other value
                    // shows the marked icon.
                    String vague = currentSubject.getQuestionsBean().getVague();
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

                // The counter is 1-based. Example: index 4 of a 30-entry list shows "5/" and "30".
                tv_order.setText((currentPosition + 1) + "/");
                tv_total_num.setText(mStuffAdapter.getBeans().size() + "");
            }
        });

        LinearLayoutManager myLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvp2.setLayoutManager(myLayoutManager2);
        rvp2.setHasFixedSize(true);
        rvp2.setLongClickable(true);
        rvp2.setAdapter(mSubjectAdapter);
        // Has no same-position guard, so it also runs when a swipe settles back on the same child;
        // the answer card check below relies on that.
        rvp2.addOnPageChangedListener((oldPosition, newPosition) -> {
            //保存案例题子题
            currentChildSubject = mSubjectAdapter.getBeans().get(newPosition);

            subjectPosition = newPosition;
            // Copies the case's chapter id onto the child, so later per-child actions carry it.
            if (currentSubject.getQuestionsCaseBean() != null) {
                currentChildSubject.setChapter_id(currentSubject.getQuestionsCaseBean().getChapter_id());
            }

            if (TextUtils.isEmpty(currentChildSubject.getFavorites())) {
                ivCollect.setImageResource(R.drawable.nav_collect_n);
            } else {
                ivCollect.setImageResource(R.mipmap.nav_collect_s);
            }

            if (from_type.equals(from_type_exam) || from_type.equals(from_type_report_exam))
                tv_case_order.setText((newPosition + 1) + "/" + mSubjectAdapter.getBeans().size());
            // In report mode the per-child doubt icon keeps its previous image.
            if (from_type.equals(from_type_exam)) {
                String vague = currentChildSubject.getVague();
                if (TextUtils.isEmpty(vague)) {
                    iv_case_doubt.setImageResource(R.drawable.btn_doubt_g);
                } else {
                    if (vague.equals("0")) {
                        iv_case_doubt.setImageResource(R.drawable.btn_doubt_g);
                    } else {
                        iv_case_doubt.setImageResource(R.drawable.btn_doubt_r);
                    }
                }
            }
            // The answer card opens automatically only in exam mode, on the last child of the last
            // item, and when the page did not change (oldPosition == newPosition), that is,
            // swiping past the end.
            if (newPosition == mSubjectAdapter.getBeans().size() - 1 && oldPosition == newPosition && from_type.equals(from_type_exam) && currentPosition == mStuffAdapter.getItemCount() - 1) {
                mDialogCardCase.show();
            }
        });

        // Exam mode starts with an empty list; a presenter callback fills it later. Timed exams
        // use a separate presenter call.
        if (from_type.equals(from_type_exam)) {
            if (mPresenter != null) {
                if (examType == Constant.time_exam_model) {
                    mPresenter.timeExamCaseExam(mExamBean.getId(), j_dataType, j_examType);
                } else {
                    mPresenter.startAll(mExamBean.getId(), j_dataType, j_examType);
                }
            }
        } else if (from_type.equals(from_type_report_exam)) {
            // Report mode needs no loading, so the progress bar is dismissed and the list from
            // key_extra_4 is shown at once.
            dismissProgressBar();
            if (alfxQuestionsBeans != null && alfxQuestionsBeans.size() > 0) {
                mStuffAdapter.setData(alfxQuestionsBeans);
                mDialogCardCase = new DialogCard(this, from_type, alfxQuestionsBeans);
                mDialogCardCase.setNightMode(nightMode);
                mDialogCardCase.setHandInListener(this);

                // Opens at key_extra_5; the answer card is created here because showStartAll does
                // not run in this mode.
                currentSubject = alfxQuestionsBeans.get(currentPosition);
                rvp1.scrollToPosition(currentPosition);
                // A choice entry is recognised by its non-null QuestionsBean; otherwise the entry
                // is treated as a case.
                if (alfxQuestionsBeans.get(currentPosition).getQuestionsBean() != null) {
                    iv_doubt.setVisibility(View.VISIBLE);
                    ll_case.setVisibility(View.GONE);
                    split_layout.setSplitterPositionPercent(1f);
                    split_layout.setPaneSizeMin(1);
                    split_layout.setVisible(false);
                    if (!TextUtils.isEmpty(currentSubject.getQuestionsBean().getFavorites())) {
                        ivCollect.setImageResource(R.mipmap.nav_collect_s);
                    } else {
                        ivCollect.setImageResource(R.drawable.nav_collect_n);
                    }
                    String vague = currentSubject.getQuestionsBean().getVague();
                    if (TextUtils.isEmpty(vague)) {
                        iv_doubt.setImageResource(R.drawable.btn_doubt_g);
                    } else {
                        if (vague.equals("0")) {
                            iv_doubt.setImageResource(R.drawable.btn_doubt_g);
                        } else {
                            iv_doubt.setImageResource(R.drawable.btn_doubt_r);
                        }
                    }
                } else {
                    // The inner scroll waits 100 ms so that rvp1 has first moved to
                    // currentPosition.
                    new Handler().postDelayed(() -> {
                        rvp2.scrollToPosition(subjectPosition);
                    }, 100);

                    // Selects the child given by key_extra_6 and gives it the case's chapter id,
                    // matching what the rvp2 listener does.
                    currentChildSubject = alfxQuestionsBeans.get(currentPosition).getQuestionsCaseBean().getChild().get(subjectPosition);
                    currentChildSubject.setChapter_id(currentSubject.getQuestionsCaseBean().getChapter_id());

                    split_layout.setSplitterPositionPercent(0.3f);
                    split_layout.setPaneSizeMin(DensityUtils.dip2px(this, 48));
                    split_layout.setVisible(true);
                    iv_doubt.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(currentChildSubject.getFavorites())) {
                        ivCollect.setImageResource(R.mipmap.nav_collect_s);
                    } else {
                        ivCollect.setImageResource(R.drawable.nav_collect_n);
                    }

                    String vague = currentChildSubject.getVague();
                    if (TextUtils.isEmpty(vague)) {
                        iv_case_doubt.setImageResource(R.drawable.btn_doubt_g);
                    } else {
                        if (vague.equals("0")) {
                            iv_case_doubt.setImageResource(R.drawable.btn_doubt_g);
                        } else {
                            iv_case_doubt.setImageResource(R.drawable.btn_doubt_r);
                        }
                    }
                }
            }
        }
        // The title prefix depends on examType; any other value leaves the layout's title
        // unchanged.
        if (from_type.equals(from_type_exam) || from_type.equals(from_type_report_exam)) {
            if (examType == Constant.exam_model) {
                tv_chapter_title.setText("模考比赛:" + mExamBean.getName());
            } else if (examType == Constant.exam_true) {
                tv_chapter_title.setText("历年真题:" + mExamBean.getName());
            } else if (examType == Constant.time_exam_model) {
                tv_chapter_title.setText("万人模考:" + mExamBean.getName());
            }

            tv_order.setText((currentPosition + 1) + "/");
            tv_total_num.setText(mStuffAdapter.getItemCount() + "");
        }
        // Must come after the prefix above, because the adapter copies the finished toolbar text.
        mStuffAdapter.setTitle(tv_chapter_title.getText().toString() + "");
    }

    /**
     * Reads every launch extra, so it must run before initData, which depends on from_type,
     * examType and both positions.
     */
    private void initView() {
        Drawable drawable;
        if (nightMode)
            drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_pull_n);
        else
            drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_pull);

        split_layout.setSplitterDrawable(drawable);
        // key_extra_1 is the chapter, key_extra_2 the mode string, key_extra_3 the exam,
        // key_extra_4 the report list, key_extra_5 and key_extra_6 the outer and inner positions,
        // and key_extra_9 the exam type.
        mChapterBean = getIntent().getParcelableExtra("key_extra_1");
        from_type = getIntent().getStringExtra("key_extra_2");
        mExamBean = getIntent().getParcelableExtra("key_extra_3");
        exam_time = getIntent().getIntExtra("exam_time", 0);

        // Without a mode extra, both positions and examType keep their initial 0.
        if (from_type != null) {
            if (from_type.equals(from_type_report_exam)) {
                alfxQuestionsBeans = getIntent().getParcelableArrayListExtra("key_extra_4");
            }

            currentPosition = getIntent().getIntExtra("key_extra_5", 0);
            subjectPosition = getIntent().getIntExtra("key_extra_6", 0);
            examType = getIntent().getIntExtra("key_extra_9", 0);

            if (from_type.equals(from_type_exam)) {
                rlDelete.setVisibility(View.GONE);
            } else if (from_type.equals(from_type_report_exam)) {
                rlDelete.setVisibility(View.GONE);
            }

            // Report mode shows a close icon and has nothing to load.
            if (from_type.equals(from_type_report_exam)) {
                iv_back.setImageResource(R.drawable.btn_close_b_n);
                dismissProgressBar();
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void iv_backOnclick(View view) {
        // The toolbar back button and the system back key share the same exit path.
        showBackDialog();
    }

    @OnClick(R.id.iv_night)
    public void iv_nightOnclick(View view) {
        // After setNightSkin, nightMode is read again to pick the splitter drawable. The new mode
        // is then pushed into both adapters, which are fully redrawn.
        setNightSkin();
        Drawable drawable;
        if (nightMode)
            drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_pull_n);
        else
            drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_pull);

        split_layout.setSplitterDrawable(drawable);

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

    /**
     * In an exam with a loaded list, leaving saves progress through onHomeClick(false) and does
     * not finish here. Otherwise the activity finishes at once, and the report mode is matched by
     * prefix.
     */
    public void showBackDialog() {
        if (from_type.equals(from_type_exam)) {//考试中退出时保存进度
            if (alfxQuestionsBeans != null && alfxQuestionsBeans.size() != 0) {
                showProgressHud();

                onHomeClick(false);
            } else {
                this.finish();
            }

        } else if (from_type.contains("from_type_report")) {
            this.finish();
        } else {
            if (from_type.equals(from_type_exam)) {
                mHandler.sendEmptyMessage(1);
            }
            this.finish();
        }
    }

    /**
     * 单独选择题：切换疑似状态
     */
    @OnClick(R.id.iv_doubt)
    public void iv_doubtOnclick(View view) {
        // Cycles the choice question's vague flag: empty becomes "1", "1" becomes "0", and any
        // other value becomes "1". Report mode is read-only, and the answer card is refreshed
        // afterwards.
        if (alfxQuestionsBeans != null && alfxQuestionsBeans.size() != 0) {
            if (from_type.equals(from_type_report_exam)) return;
            String vague = currentSubject.getQuestionsBean().getVague();
            if (TextUtils.isEmpty(vague)) {
                //这种状态表示第一次点疑似
                currentSubject.getQuestionsBean().setVague("1");
                iv_doubt.setImageResource(R.drawable.btn_doubt_r);
            } else {
                if (vague.equals("1")) {
                    //这种状态表示疑似->不疑似
                    currentSubject.getQuestionsBean().setVague("0");
                    iv_doubt.setImageResource(R.drawable.btn_doubt_g);
                } else {
                    //这种状态表示不疑似->疑似
                    currentSubject.getQuestionsBean().setVague("1");
                    iv_doubt.setImageResource(R.drawable.btn_doubt_r);
                }
            }
            onClickDoubt();
        } else {
            ToastUtils.showToast(this, "暂无数据");
        }
    }

    /**
     * 案例题子题
     */
    @OnClick(R.id.iv_case_doubt)
    public void iv_case_doubtOnclick(View view) {
        // Applies the same cycle as iv_doubtOnclick to the current case child, with the per-child
        // doubt icon.
        if (alfxQuestionsBeans != null && alfxQuestionsBeans.size() != 0) {
            if (from_type.equals(from_type_report_exam)) return;

            String vague = currentChildSubject.getVague();
            if (TextUtils.isEmpty(vague)) {
                //这种状态表示第一次点疑似
                currentChildSubject.setVague("1");
                iv_case_doubt.setImageResource(R.drawable.btn_doubt_r);
            } else {
                if (vague.equals("1")) {
                    //这种状态表示疑似->不疑似
                    currentChildSubject.setVague("0");
                    iv_case_doubt.setImageResource(R.drawable.btn_doubt_g);
                } else {
                    //这种状态表示不疑似->疑似
                    currentChildSubject.setVague("1");
                    iv_case_doubt.setImageResource(R.drawable.btn_doubt_r);
                }
            }
            onClickDoubt();
        } else {
            ToastUtils.showToast(this, "暂无数据");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreateViewAfterViewStubInflated.
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        if (mHandler != null) {
            // Clearing the queue drops the pending message 0, which ends the self-rescheduling
            // tick.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick(R.id.rl_card)
    public void rl_cardOnclick(View view) {
        // The card exists only after a list has been loaded, hence both checks.
        if (alfxQuestionsBeans != null && alfxQuestionsBeans.size() != 0) {
            if (mDialogCardCase != null) {
                mDialogCardCase.show();
            }
        } else {
            ToastUtils.showToast(this, "暂无数据");
        }
    }

    @OnClick(R.id.iv_paper)
    public void iv_paperOnclick(View view) {
        if (alfxQuestionsBeans == null || alfxQuestionsBeans.size() == 0) {
            ToastUtils.showToast(this, "暂无数据");
            return;
        }

        // The top answer bar is hidden while sketching; sketchFinish shows it again when a
        // SketchMessage arrives.
        sketchDialog = new SketchDialog(this);
        ll_top_answer.setVisibility(View.INVISIBLE);
        // A choice question's id takes priority; otherwise the sketch is tied to the current case
        // child.
        if (currentSubject != null && currentSubject.getQuestionsBean() != null) {
            sketchDialog.setQuestionid(currentSubject.getQuestionsBean().getId());
            sketchDialog.show();
        } else {
            if (currentChildSubject != null) {
                sketchDialog.setQuestionid(currentChildSubject.getId());
                sketchDialog.show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sketchFinish(SketchMessage event) {
        // Restores the bar hidden by iv_paperOnclick.
        ll_top_answer.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_collect)
    public void iv_collectOnclick(View view) {
        if (alfxQuestionsBeans == null || alfxQuestionsBeans.size() == 0) {
            ToastUtils.showToast(this, "暂无数据");
            return;
        }

        // The HUD stays up until showFavorites dismisses it.
        showProgressHud();
        // Both mode strings contain "exam", so collecting works in exam mode and in report mode.
        if (from_type.contains("exam")) {
            if (currentSubject != null && mPresenter != null) {
                //选择题收藏
                if (currentSubject.getQuestionsBean() != null) {
                    // The first argument is true when the question is currently in favorites.
                    // An empty value means not collected, as for the icon; showFavorites stores
                    // "1" or null.
                    mPresenter.favorites(
                            !TextUtils.isEmpty(currentSubject.getQuestionsBean().getFavorites()), //是否收藏
                            currentSubject.getQuestionsBean().getId(), //收藏id
                            "", //是否有子题
                            j_dataType,
                            j_examType);
                } else {
                    //案例题收藏
                    if (currentChildSubject != null) {
                        // The "yes" third argument marks a case child; choice questions pass "".
                        mPresenter.favorites(
                                !TextUtils.isEmpty(currentChildSubject.getFavorites()),
                                currentChildSubject.getId(), "yes",
                                j_dataType,
                                j_examType);
                    }
                }
            }
        }
    }

    /**
     * 小程序
     */
    @OnClick(R.id.iv_share)
    public void iv_shareOnclick(View view) {
        // Builds a mini-program share link for the current question. Any exception, including a
        // null current subject, is printed and swallowed.
        try {
            String title = "";
            Integer image = null;
            // Only these two data types set a title and image; any other keeps an empty title and
            // a null image.
            if (j_dataType.equals("SECOND_ARCHITECT")) {
                title = "【二级建造师】我这有一道二建难题，快帮我看看吧！";
                image = R.drawable.ima_kpy_ej;
            } else if (j_dataType.equals("FIRST_ARCHITECT")) {
                title = "【一级建造师】我这有一道一建难题，快帮我看看吧！";
                image = R.drawable.ima_kpy_yj;
            }

            String type;
            String questionid;
            // type "0" marks a choice question and "1" a case child; the id comes from the
            // matching object.
            if (currentSubject.getQuestionsBean() != null) {
                type = "0";
                questionid = currentSubject.getQuestionsBean().getId();
            } else {
                type = "1";
                questionid = currentChildSubject.getId();
            }
            // Example: choice id 42 gives ...questiondetail?id=42&name=<toolbar
            // title>&datatype=<j_dataType>&examtype=<j_examType>&where=share&type=0.
            String url = "/pages/mine/questiondetail/questiondetail?id=" + questionid + "&name=" + tv_chapter_title.getText().toString() + "&datatype=" + j_dataType + "&examtype=" + j_examType + "&where=share&type=" + type;
            new WXShareUtil(mContext).WexMiniProgram(url, title, image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_delete)
    public void iv_deleteOnclick(View view) {
        // Deletes the note by saving empty content, after the user confirms in a dialog;
        // showAddNotes then reports the outcome.
        if(currentSubject == null) return;
        if(TextUtils.isEmpty(currentSubject.getQuestionsBean().getNotes())){
            ToastUtils.showToast(this,"笔记已经删除");
            return;
        }
        new IOSDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title))
                .setSubtitle("确定删除笔记吗?")
                .setBoldPositiveLabel(true)
                .setCancelable(false)
                .setPositiveListener(getString(R.string.dialog_ok), (dialog) -> {
                    showProgressHud();
                    if (currentSubject.getQuestionsBean() != null) {
                        // An empty third argument is the note content, so the saved note becomes
                        // blank; "" versus "yes" marks choice versus case child, as in favorites.
                        mPresenter.addNotes("", currentSubject.getQuestionsBean().getId(), "", j_dataType, j_examType);
                    } else {
                        if (currentChildSubject != null) {
                            mPresenter.addNotes("yes", currentChildSubject.getId(), "", j_dataType, j_examType);
                        }
                    }
                    dialog.dismiss();
                }).setNegativeListener(getString(R.string.dialog_dismiss), (dialog) -> {
            dialog.dismiss();
        }).build().show();
    }

    /**
     * 添加笔记
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addNote(NoteAddMessage note) {
        // Stores the note text on whichever question is current and redraws that question's
        // adapter. It then posts ChapterUserMessage so other subscribers can refresh.
        if (currentSubject.getQuestionsBean() != null) {
            currentSubject.getQuestionsBean().setNotes(note.getBean().getNodeContent());
            mStuffAdapter.notifyDataSetChanged();
        } else {
            currentChildSubject.setNotes(note.getBean().getNodeContent());
            mSubjectAdapter.notifyDataSetChanged();
        }
        EventBus.getDefault().post(new ChapterUserMessage());
    }

    /**
     * 添加案例题答案
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCaseAnswer(CaseAnswerBean bean) {
        // The answer always goes to the current case child; the answer card is refreshed so its
        // answered state follows.
        String answer = bean.getAnswer();
        currentChildSubject.setUseranswer(answer);
        mSubjectAdapter.notifyDataSetChanged();
        if (mDialogCardCase != null) {
            mDialogCardCase.updateData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewComments(NewComments event) {
        // The reload waits for onResume, so it happens when the user comes back to this screen.
        isGetNewComments = true;
    }

    /**
     * 点击题目
     *
     * @param position 一级position
     * @param subjectPosition 二级position
     */
    @Override
    public void onItemClick(int position, int subjectPosition) {
        // Answer card jump to a case child: the split is opened for the case and the top doubt
        // button is hidden.
        split_layout.setSplitterPositionPercent(0.3f);
        split_layout.setPaneSizeMin(DensityUtils.dip2px(this, 48));
        split_layout.setVisible(true);
        iv_doubt.setVisibility(View.GONE);

        rvp1.scrollToPosition(position);

        // Delayed 100 ms because rvp1's page listener scrolls rvp2 back to child 0, which could
        // undo an immediate scroll to the chosen child.
        new Handler().postDelayed(() -> {
            rvp2.scrollToPosition(subjectPosition);
            mDialogCardCase.dismiss();
        }, 100);
    }

    @Override
    public void upload(ChildBean childBean){
    }

    /**
     * 点击题目
     *
     * @param position 一级position
     */
    @Override
    public void onItemClick(int position) {
        // Answer card jump to a choice question collapses the split; the rvp1 page listener then
        // updates the icons and counters.
        iv_doubt.setVisibility(View.VISIBLE);
        split_layout.setSplitterPositionPercent(1f);
        split_layout.setPaneSizeMin(1);
        split_layout.setVisible(false);

        rvp1.scrollToPosition(position);
        mDialogCardCase.dismiss();
    }

    /**
     * 返回报告
     */
    @Override
    public void backReport() {
        // Used from the card in report mode, which has no hand-in; it closes the card and leaves.
        mDialogCardCase.dismiss();
        finish();
    }

    /**
     * 点击答题卡
     */
    @Override
    public void onClickCard() {
        // Makes the card recount answered and doubtful states before it is shown.
        if (mDialogCardCase != null) {
            mDialogCardCase.updateData();
        }
    }

    /**
     * 切换下一题
     */
    @Override
    public void singleNext() {
        //切换下一题
        if (rvp1.getScrollState() == RecyclerViewPager.SCROLL_STATE_IDLE) {
            // Advances only when rvp1 is idle, after a 200 ms delay, so a swipe in progress is not
            // interrupted.
            new Handler().postDelayed(() -> {
                rvp1.scrollToPosition(currentPosition + 1);
            }, 200);
        }
    }

    /**
     * 获取学员答题状态
     */
    @Override
    public void uploadAnswer(QuestionsBean bean) {
        if (!TextUtils.isEmpty(bean.getUser_answer())) {
            if (bean.getUser_answer().equals(bean.getAnswer())) {
                //正确
            } else {
                //错误
            }
        } else {
            //未做
        }
    }

    /**
     * 点击疑似->刷新答题卡
     */
    @Override
    public void onClickDoubt() {
        // Both doubt buttons call this after changing a vague flag, so the card shows the new
        // mark.
        if (mDialogCardCase != null) {
            mDialogCardCase.updateData();
        }
    }

    @Override
    protected void onPause() {
        // Balances startWatch in onResume; a new listener is created on every resume.
        homeListener.stopWatch();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Pressing or long-pressing Home saves progress like the back path, without handing in.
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
        // Asks for the current question's comments, using the child id for a case entry; the
        // result arrives in showNewComments.
        if (isGetNewComments) {
            if (mPresenter != null) {
                if (currentSubject.getQuestionsBean() != null) {
                    mPresenter.newComments(currentSubject.getQuestionsBean().getId(), j_dataType, j_examType);
                } else {
                    mPresenter.newComments(currentChildSubject.getId(), j_dataType, j_examType);
                }
                isGetNewComments = false;
            }
        }
    }

    /**
     * 处理home事件
     * isHandIn:true(提交试卷)/false(保存进度)
     */
    public void onHomeClick(boolean isHandIn) {
        // Acts only in exam mode; with an empty list it just finishes. getAnswer returns the
        // answer JSON and the score, and the timed-exam call also sends "1" for hand-in and "0"
        // for save.
        if (from_type.equals(from_type_exam)) {
            if (alfxQuestionsBeans != null && alfxQuestionsBeans.size() != 0) {
                if (mPresenter != null) {
                    String[] result = getAnswer(isHandIn);
                    String answer = result[0];
                    String score = result[1];
                    if (examType == Constant.time_exam_model) {
                        mPresenter.timeExamCasePapers(isHandIn, exam_record_id, currentExamTime + "", isHandIn ? "1" : "0", answer, score, j_dataType, j_examType);//时间模考
                    } else {
                        // Hand-in sends the exam id, while saving progress sends the record id. In
                        // both cases the elapsed seconds go as a string.
                        mPresenter.answerExam(isHandIn, isHandIn ? mExamBean.getId() : exam_record_id, currentExamTime + "", answer, score, j_dataType, j_examType);//交卷/保存进度
                    }
                }
            } else {
                this.finish();
            }
        }
    }

    /**
     * 获取已做答案
     */
    private String[] getAnswer(boolean isHandIn) {
        // Builds the upload JSON and the score. On hand-in every question is included; when
        // saving, only questions that were answered or whose vague flag is not "0" are included. A
        // null flag is not "0", so it is included as well.
        List<AnswerSubjectiveBean> mCaseBeen = new ArrayList<>();
        List<AnswerExamBean> mChapterBeans = new ArrayList<>();
        double score = 0;
        double mOptionScore = 0;
        double mCaseScore = 0;
        for (int i = 0; i < alfxQuestionsBeans.size(); i++) {
            //选择题
            if (alfxQuestionsBeans.get(i).getQuestionsBean() != null) {
                QuestionsBean choiceQuestion = alfxQuestionsBeans.get(i).getQuestionsBean();

                // Same inclusion rule as described for getAnswer, applied to one choice question.
                if (isHandIn || !TextUtils.isEmpty(choiceQuestion.getUser_answer()) || !"0".equals(choiceQuestion.getVague())) {
                    AnswerExamBean bean = new AnswerExamBean();
                    // Choice answers carry 0 as their case id, which separates them from case
                    // children.
                    bean.setCap_question_id(0);//选择题为0
                    bean.setQuestion_id(choiceQuestion.getId());

                    String answer = "";
                    if (!TextUtils.isEmpty(choiceQuestion.getUser_answer())) {
                        answer = choiceQuestion.getUser_answer();
                    }
                    bean.setAnswer(answer);
                    bean.setVague(choiceQuestion.getVague());

                    // Judgment is exact string equality and is false when either the key or the
                    // answer is empty.
                    boolean judment = false;
                    if (!TextUtils.isEmpty(choiceQuestion.getAnswer()) && !TextUtils.isEmpty(choiceQuestion.getUser_answer())) {
                        judment = choiceQuestion.getUser_answer().equals(choiceQuestion.getAnswer());
                    }

                    bean.setJudgment(judment + "");
                    mChapterBeans.add(bean);

                    //单选
                    if ("1".equals(choiceQuestion.getQuestion_type_id())) {
                        // A correct single-choice question scores 1.
                        if (judment) mOptionScore += 1;

                    } else if ("2".equals(choiceQuestion.getQuestion_type_id())) {//多选
                        // A fully correct multi-choice question scores 2.
                        if (judment) {
                            mOptionScore += 2;
                        } else {
                            // Partial credit needs every picked option to appear in the key; the
                            // check is a substring match on the key string.
                            boolean judgment_partRight = false;
                            if (!TextUtils.isEmpty(choiceQuestion.getUser_answer())) {
                                String[] split = choiceQuestion.getUser_answer().split(",");
                                judgment_partRight = true;
                                for (String userChoice : split) {
                                    if (!choiceQuestion.getAnswer().contains(userChoice)) judgment_partRight = false;
                                }
                                // Example: key "A,B,C" with answer "A,C" scores 0.5×2 = 1.0;
                                // answer "A,D" scores 0.
                                if (judgment_partRight) mOptionScore += (0.5 * split.length);
                            }
                        }
                    }
                }
            } else {//案例题
                // Each child of a case becomes its own record, with the case id as
                // cap_question_id.
                QuestionsCaseBean questionsCaseBean = alfxQuestionsBeans.get(i).getQuestionsCaseBean();
                for (ChildBean childBean : questionsCaseBean.getChild()) {
                    // Same inclusion rule as for choice questions, applied to each child.
                    if (isHandIn || !TextUtils.isEmpty(childBean.getUseranswer()) || !"0".equals(childBean.getVague())) {
                        AnswerSubjectiveBean bean = new AnswerSubjectiveBean();
                        bean.setCap_question_id(questionsCaseBean.getId());
                        String answser = "";
                        if (!TextUtils.isEmpty(childBean.getUseranswer())) {
                            answser = childBean.getUseranswer();
                        }

                        bean.setAnswer(answser);

                        // Judgment is exact string equality, or "false" when there is no answer.
                        if (!TextUtils.isEmpty(childBean.getUseranswer()))
                            bean.setJudgment(childBean.getAnswer().equals(childBean.getUseranswer()) + "");
                        else
                            bean.setJudgment("false");

                        bean.setQuestion_id(childBean.getId());
                        bean.setQuestion_type_id(childBean.getQuestion_type_id());

                        // A null vague flag is sent as "".
                        String vague = "";
                        if (!TextUtils.isEmpty(childBean.getVague())) {
                            vague = childBean.getVague();
                        }
                        bean.setVague(vague);
                        mCaseBeen.add(bean);

                        // Multi-choice children score like choice questions: 2 when exact,
                        // otherwise 0.5 per picked option when every pick is in the key.
                        if (childBean.getQuestion_type_id().equals("2")) {

                            if (!TextUtils.isEmpty(childBean.getUseranswer())) {
                                if (childBean.getAnswer().equals(childBean.getUseranswer())) {//全对
                                    mCaseScore += 2;
                                } else {        //做错、当前做对部分
                                    boolean judgment_partRight = false;

                                    String[] split = childBean.getUseranswer().split(",");
                                    judgment_partRight = true;
                                    for (String userChoice : split) {
                                        if (!childBean.getAnswer().contains(userChoice)) judgment_partRight = false;
                                    }

                                    if (judgment_partRight) mCaseScore += (0.5 * split.length);
                                }
                            }
                        } else if ("1".equals(childBean.getQuestion_type_id())) {
                            // A single-choice child scores 1 only on an exact match; an unanswered
                            // child never equals a non-null key.
                            if (childBean.getAnswer().equals(childBean.getUseranswer()))
                                mCaseScore += 1;
                        }
                    }
                }
            }
        }

        ALFXAnswerBean.QuestionsBean questionsBean = new ALFXAnswerBean.QuestionsBean();
        questionsBean.setChoice(mChapterBeans);
        questionsBean.setSubjective(mCaseBeen);
        // Choice and case records go together into one Gson-serialised object.
        String jsonString = new Gson().toJson(questionsBean);
        // Example: three correct singles (3), one exact multi (2) and one partial multi with two
        // picks (1.0) give 6.0, returned as "6.0".
        score = mOptionScore + mCaseScore;
        return new String[]{jsonString, score + ""};
    }

    /**
     * 提交所有
     */
    @Override
    public void handInOnclick() {
        // Asks for confirmation. On OK it shows the HUD, uploads everything with isHandIn true and
        // closes both dialogs.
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
                }).setNegativeListener(getString(R.string.dialog_dismiss), (dialog) -> {
            dialog.dismiss();
        }).build().show();
    }

    /**
     * 返回SW考试id & 考试结果
     */
    @Override
    public void showStartAll(ALFXQuestionBean bean) {
        this.exam_record_id = bean.getExam_record_id();
        // A paper without choice data shows the empty state instead of building the list.
        if (bean != null && bean.getChoice() != null) {//choice不为空才继续
            List<QuestionsBean> choice = bean.getChoice().getQuestions();
            List<QuestionsCaseBean> questionsCaseBeans = bean.getSubjective().getQuestions();
            // Choice questions keep the server's order and come first, so a case at index i in the
            // server list ends up at choice.size()+i here.
            for (QuestionsBean choiceQuestion : choice) {
                ALFXQuestionsBean mAlfxQuestionsBean = new ALFXQuestionsBean();
                if (!TextUtils.isEmpty(choiceQuestion.getUser_answer())) {
                    choiceQuestion.setAnswerExpand(0);
                }
                mAlfxQuestionsBean.setQuestionsBean(choiceQuestion);
                alfxQuestionsBeans.add(mAlfxQuestionsBean);
            }
            // Cases follow the choices and are labelled "材料" plus a 1-based number.
            for (int i = 0; i < questionsCaseBeans.size(); i++) {
                ALFXQuestionsBean mAlfxQuestionsBean = new ALFXQuestionsBean();
                mAlfxQuestionsBean.setQuestionsCaseBean(questionsCaseBeans.get(i));
                mAlfxQuestionsBean.setSubjectName("材料" + (i + 1));
                alfxQuestionsBeans.add(mAlfxQuestionsBean);
            }

            // The server names the resume point. Type 0 means it is a choice question; any other
            // value means a case child.
            int type = bean.getType();
            if (type == 0) {//选择
                String curr = bean.getChoice().getCurr();
                int index = 0;
                // Linear search for the current id; when nothing matches, currentPosition keeps
                // its intent value.
                while (index < choice.size()) {
                    if (choice.get(index).getId().equals(curr)) break;
                    index++;
                }

                if (index < choice.size()) {
                    currentPosition = index;
                }


                currentSubject = alfxQuestionsBeans.get(currentPosition);
                if (!TextUtils.isEmpty(currentSubject.getQuestionsBean().getFavorites())) {
                    ivCollect.setImageResource(R.mipmap.nav_collect_s);
                } else {
                    ivCollect.setImageResource(R.drawable.nav_collect_n);
                }

                String vague = currentSubject.getQuestionsBean().getVague();
                if (TextUtils.isEmpty(vague)) {
                    iv_doubt.setImageResource(R.drawable.btn_doubt_g);
                } else {
                    if (vague.equals("0")) {
                        iv_doubt.setImageResource(R.drawable.btn_doubt_g);
                    } else {
                        iv_doubt.setImageResource(R.drawable.btn_doubt_r);
                    }
                }
                split_layout.setSplitterPositionPercent(1f);
                split_layout.setPaneSizeMin(1);
                split_layout.setVisible(false);

            } else {//案例
                String curr = bean.getSubjective().getCurr();
                // Scans every child, stamps each with its case's chapter id and records the
                // position of the matching child. If several match, the last one wins.
                for (int i = 0; questionsCaseBeans != null && i < questionsCaseBeans.size(); i++) {
                    List<ChildBean> child = questionsCaseBeans.get(i).getChild();
                    for (int j = 0; j < child.size(); j++) {
                        ChildBean mChildBean = child.get(j);
                        if (!TextUtils.isEmpty(mChildBean.getUseranswer())) {
                            mChildBean.setAnswerExpand(0);
                        }
                        mChildBean.setChapter_id(questionsCaseBeans.get(i).getChapter_id());
                        if (mChildBean.getId().equals(curr)) {
                            subjectPosition = j;
                            currentPosition = i;
                        }
                    }
                }

                split_layout.setSplitterPositionPercent(0.3f);
                split_layout.setPaneSizeMin(DensityUtils.dip2px(this, 48));
                split_layout.setVisible(true);
                childBeans = questionsCaseBeans.get(currentPosition).getChild();//当前题,设置到布局

                // Turns the case index into a list index. Example: 20 choices and a match in the
                // second case (index 1) give 21.
                currentPosition += choice.size();

                currentSubject = alfxQuestionsBeans.get(currentPosition);


                currentChildSubject = childBeans.get(subjectPosition);
                if (!TextUtils.isEmpty(currentChildSubject.getFavorites())) {
                    ivCollect.setImageResource(R.mipmap.nav_collect_s);
                } else {
                    ivCollect.setImageResource(R.drawable.nav_collect_n);
                }

                if (from_type.equals(from_type_exam)) {
                    String vague = currentChildSubject.getVague();
                    if (TextUtils.isEmpty(vague)) {
                        iv_case_doubt.setImageResource(R.drawable.btn_doubt_g);
                    } else {
                        if (vague.equals("0")) {
                            iv_case_doubt.setImageResource(R.drawable.btn_doubt_g);
                        } else {
                            iv_case_doubt.setImageResource(R.drawable.btn_doubt_r);
                        }
                    }
                }

                mSubjectAdapter.setData(childBeans);
                rvp2.scrollToPosition(subjectPosition);
            }

            // The outer adapter gets the data only after the resume position is known, and then
            // scrolls there.
            mStuffAdapter.setData(alfxQuestionsBeans);
            tv_order.setText((currentPosition + 1) + "/");
            tv_total_num.setText(alfxQuestionsBeans.size() + "");
            rvp1.scrollToPosition(currentPosition);

            //开始计时
            Long playTimer = Long.parseLong(bean.getTime());
            long serviceTime = System.currentTimeMillis();
            beginExamTime = serviceTime - playTimer * 1000;
            currentExamTime = beginExamTime;
            mHandler.sendEmptyMessageDelayed(0, 0);
            // The answer card, the sketch, collect and share buttons become available only now
            // that questions exist.
            mDialogCardCase = new DialogCard(this, from_type, alfxQuestionsBeans);
            mDialogCardCase.setNightMode(nightMode);
            mDialogCardCase.setHandInListener(this);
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
     * 选择题/案例题保存答案
     */
    @Override
    public void showAnswerAll() {
        // Opens the report with the exam and its type, then finishes; the HUD from the hand-in or
        // save path is dismissed first.
        dismissProgressHud();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_extra_2", mExamBean);
        bundle.putInt("key_extra_9", examType);
        JumpUtils.jumpActivityProject(this, CaseSWReportActivity.class, bundle, j_dataType, j_examType);
        this.finish();
    }

    /**
     * 时间模考保存进度
     */
    @Override
    public void showtimeExamAnswerExam(TimeExamAnswerExamBean bean) {
        // Ends the same way as showAnswerAll: the HUD closes, the report opens and this screen
        // finishes.
        dismissProgressHud();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_extra_2", mExamBean);
        bundle.putInt("key_extra_9", examType);
        JumpUtils.jumpActivityProject(this, CaseSWReportActivity.class, bundle, j_dataType, j_examType);
        this.finish();
    }

    /**
     * 获取评论
     */
    @Override
    public void showNewComments(NewCommentTopBean bean) {
        // A choice question refreshes the whole outer adapter; a case child refreshes only its
        // page in the inner adapter.
        if (currentSubject.getQuestionsBean() != null) {
            currentSubject.getQuestionsBean().setComment(bean.getData());
            currentSubject.getQuestionsBean().setTotal(bean.getTotal());
            mStuffAdapter.notifyDataSetChanged();
        } else {
            currentChildSubject.setComment(bean.getData());
            currentChildSubject.setTotal(bean.getTotal());
            mSubjectAdapter.notifyItemChanged(subjectPosition);
        }
    }

    /**
     * 所有题目
     */
    @Override
    public void showGetQuestionsCaseBean(QuestionsCaseBean bean) {
        // Replaces the inner list with the case's children, resets their expansion flags and shows
        // the first child.
        dismissProgressHud();
        mStuffAdapter.setData(alfxQuestionsBeans);
        childBeans = bean.getChild();
        for (int i = 0; i < childBeans.size(); i++) {
            ChildBean mChildBean = childBeans.get(i);
            mChildBean.setAnswerExpand(0);
            mChildBean.setResolveExpand(0);
        }
        subjectPosition = 0;
        currentChildSubject = childBeans.get(0);
        mSubjectAdapter.setData(childBeans);
        rvp1.scrollToPosition(currentPosition);
        rvp2.scrollToPosition(subjectPosition);
    }

    @Override
    public void showAddNotes(MsgBean bean, String notes) {
        // Writes the returned note text onto the current choice question, then posts
        // ChapterUserMessage so chapter screens refresh.
        dismissProgressHud();
        ToastUtils.showToast(this, "笔记删除成功");
        currentSubject.getQuestionsBean().setNotes(notes);
        mSubjectAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new ChapterUserMessage());//通知章节页刷新
        if (from_type.equals(from_type_report_exam)) {
        }
    }

    @Override
    public void showFavorites(boolean isFavorites, MsgBean bean) {
        // Stores "1" or null, so the emptiness checks in the page listeners and in
        // iv_collectOnclick read the same state.
        dismissProgressHud();
        if (isFavorites) ivCollect.setImageResource(R.mipmap.nav_collect_s);
        else ivCollect.setImageResource(R.drawable.nav_collect_n);
        //当前收藏状态
        if (currentSubject.getQuestionsBean() != null) {
            currentSubject.getQuestionsBean().setFavorites(isFavorites ? "1" : null);
        } else {
            currentChildSubject.setFavorites(isFavorites ? "1" : null);
        }
    }

    /**
     * 记录横竖屏状态
     */
    private int layoutOrientation = Configuration.ORIENTATION_PORTRAIT;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Saves the new orientation and reapplies it to the adapters.
        super.onConfigurationChanged(newConfig);
        //配置信息已更新，直接刷新即可
        layoutOrientation = newConfig.orientation;
        changedLayout();
    }


    /**
     * Returns early until initData has built the adapters. After 500 ms it collapses the split
     * again for a choice entry, since the layout pass may have moved it.
     */
    private void changedLayout() {
        if (mStuffAdapter == null) return;
        mStuffAdapter.setLayoutOrientation(layoutOrientation);

        mStuffAdapter.notifyDataSetChanged();
        mSubjectAdapter.notifyDataSetChanged();

        ThreadUtils.runOnUiThread(() -> {
            if (currentSubject != null){
                if(currentSubject.getQuestionsCaseBean() == null)
                    split_layout.setSplitterPositionPercent(1f);
            }
        },500);
    }

    @Override
    protected int getViewStubLayoutResource() {
        // BaseActivity inflates this layout into its view stub before
        // onCreateViewAfterViewStubInflated runs.
        return R.layout.activity_case_select_answer;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the list, both positions, the timer fields and the mode. The dialogs, the
        // adapters, exam_time and the warning flag are not saved.
        super.onSaveInstanceState(outState);
        outState.putParcelable("currentSubject", currentSubject);
        outState.putInt("currentPosition", currentPosition);
        outState.putParcelable("mChapterBean", mChapterBean);
        outState.putParcelable("mExamBean", mExamBean);
        outState.putLong("beginExamTime", beginExamTime);
        outState.putLong("currentExamTime", currentExamTime);
        outState.putBoolean("isGetNewComments", isGetNewComments);
        outState.putString("formatTime", formatTime);
        outState.putInt("examType", examType);
        outState.putString("from_type", from_type);
        outState.putInt("subjectPosition", subjectPosition);
        outState.putParcelable("mContinueBean", mContinueBean);
        outState.putString("exam_record_id", exam_record_id);
        outState.putParcelableArrayList("alfxQuestionsBeans", alfxQuestionsBeans);
        outState.putParcelable("currentChildSubject", currentChildSubject);
        outState.putParcelableArrayList("childBeans", childBeans);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Android calls this after onStart, so these values replace what initView and initData set
        // from the intent, and those methods do not run again.
        super.onRestoreInstanceState(savedInstanceState);
        this.currentSubject = savedInstanceState.getParcelable("currentSubject");
        this.currentPosition = savedInstanceState.getInt("currentPosition", 0);
        this.mChapterBean = savedInstanceState.getParcelable("mChapterBean");
        this.mExamBean = savedInstanceState.getParcelable("mExamBean");
        this.beginExamTime = savedInstanceState.getLong("beginExamTime");
        this.currentExamTime = savedInstanceState.getLong("currentExamTime");
        this.isGetNewComments = savedInstanceState.getBoolean("isGetNewComments");
        this.formatTime = savedInstanceState.getString("formatTime");
        this.examType = savedInstanceState.getInt("examType");
        this.from_type = savedInstanceState.getString("from_type");
        this.subjectPosition = savedInstanceState.getInt("subjectPosition");
        this.mContinueBean = savedInstanceState.getParcelable("mContinueBean");
        this.exam_record_id = savedInstanceState.getString("exam_record_id");
        this.alfxQuestionsBeans = savedInstanceState.getParcelableArrayList("alfxQuestionsBeans");
        this.currentChildSubject = savedInstanceState.getParcelable("currentChildSubject");
        this.childBeans = savedInstanceState.getParcelableArrayList("childBeans");
    }

    /**
     * Holds the activity only through a WeakReference, so a pending delayed message does not by
     * itself keep the activity reachable.
     */
    private static class TimeHandler extends Handler {

        WeakReference<CaseSelectAnswerActivity> weakReference;

        public TimeHandler(CaseSelectAnswerActivity mCaseSelectAnswerActivity) {
            weakReference = new WeakReference<>(mCaseSelectAnswerActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 0 drives the clock; every tick calls updateExamTime, which queues the
            // next one.
            if (msg.what == 0) {
                if (weakReference != null) {
                    weakReference.get().updateExamTime();
                }
            }
        }
    }

}
