/*
 * Lists the exam papers of one category, as mock contests or past papers depending on an intent
 * extra, and routes taps to unlock, answer or report screens. The presenter fetches the list on
 * every onResume, on each LoginMessage from EventBus and after an unlock, and answers through
 * showExamination or onExaminationFail. The adapter reports taps on locked papers through
 * onClickDeblocking, which opens a share sheet; choosing a share target schedules an unlock
 * request one second later, held in mUnlockTimers. mark, categoryId, examType and j_subject are
 * set while the view is created and read by every later request, and onDestroy undoes the EventBus
 * registration, the timers and the presenter subscriptions.
 */
package com.ralrovio.business.exam.list;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.answer.normal.formal.ChapterAnswerActivity;
import com.ralrovio.business.report.example.CaseReportActivity;
import com.ralrovio.business.report.normal.ReportActivity;
import com.ralrovio.business.report.sw.CaseSWReportActivity;
import com.ralrovio.data.bean.Exam2Bean;
import com.ralrovio.data.bean.ExamListBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.LoginMessage;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.refresh_layout.SmartRefreshLayout;
import com.ralrovio.util.ChangeProjectUtil;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.widgets.actionbar.NormalActionBar;
import com.ralrovio.widgets.dialog.DialogShareSheet;
import com.ralrovio.wxapi.WXShareUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.annotation.Skinable;

@Skinable
public class ExamActivity extends BaseActivity implements ExamView, ExamAdapter.Deblocking,
        ExamAdapter.OnViewReport {

    @BindView(R.id.action_bar)
    NormalActionBar actionBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Created and attached once in onCreateViewAfterViewStubInflated; examination and Deblocking
     * skip their requests while it is null.
     */
    ExamPresenter mPresenter;
    private ExamAdapter mAdapter;
    /**
     * Request parameter derived from examType in initData, either "simulation" or "real".
     */
    private String mark;
    /**
     * Starts empty and is replaced by the key_extra_1 intent extra in initView; it is compared
     * with "5" and "8" to choose case-style report screens.
     */
    private String categoryId = "";
    /**
     * Derived from j_examType in initView and tested by the exhibition rule that examination and
     * Deblocking share.
     */
    private int j_subject;
    private int examType;

    public String getCategoryId() {
        return categoryId;
    }

    public int getExamType() {
        return examType;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        // The order matters: the presenter is attached before any request, ButterKnife binds
        // before initView touches actionBar, rv and srl, and initData runs after initView because
        // mark depends on the examType read there.
        if (mPresenter == null) {
            mPresenter = new ExamPresenterImpl<>(Injection.provideSchedulerProvider());
            mPresenter.onAttach(this);
        }
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initStatus();
        initView();
        initData();
    }

    private void initView() {
        // j_subject has to be computed before any request, because examination reads it.
        j_subject = ChangeProjectUtil.examTypeToSubject(j_examType);
        categoryId = getIntent().getStringExtra("key_extra_1");
        // A missing extra defaults to Constant.exam_model, so the screen falls back to mock
        // contests with mark "simulation".
        examType = getIntent().getIntExtra("key_extra_2", Constant.exam_model);
        if (examType == Constant.exam_model) {
            actionBar.setTitle("模考比赛");
        } else {
            actionBar.setTitle("历年真题");
        }
        // The adapter keeps its own copies of examType, categoryId and the j_ values to route row
        // taps, and this activity receives its lock and report callbacks.
        mAdapter = new ExamAdapter(this, examType, categoryId, j_dataType, j_examType);
        mAdapter.setDeblocking(this);
        mAdapter.setOnViewReport(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        // Both pull gestures are off, so the list reloads only through onResume, login events,
        // unlocks and the error button.
        srl.setEnableLoadmore(false);
        srl.setEnableRefresh(false);
        //重新加载数据
        setErrorButtonClick(view -> examination());
    }

    private void initData() {
        mark = "";
        if (examType == Constant.exam_model) {
            mark = "simulation";
        } else {
            mark = "real";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back, so answers or unlocks made elsewhere show up in
        // the counts and lock arrows.
        examination();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginMessage loginMessage) {
        examination();
    }

    /**
     * Called after an unlock request, and fetches the list again so that the paper's lock state is
     * redrawn.
     */
    @Override
    public void showDeblocking(MsgBean msgBean) {
        examination();
    }

    private void examination() {
        if (mPresenter != null) {
            String exhibition = "";
            // exhibition is "yes" for the two fire engineer data types only when j_subject is 5,
            // and for any other data type when j_subject is 5 or below; otherwise it stays empty.
            // For example, FIRST_ARCHITECT with j_subject 3 sends "yes", while FIRE_ENGINEER with
            // j_subject 3 sends "". Deblocking repeats this rule, so the two must change together.
            if (j_dataType.equals("FIRE_ENGINEER") || j_dataType.equals("SECOND_FIRE_ENGINEER")) {
                if (j_subject == 5) {
                    exhibition = "yes";
                }
            } else {
                if (j_subject <= 5) {
                    exhibition = "yes";
                }
            }
            mPresenter.getExamination(exhibition, mark, categoryId, j_dataType, j_examType);
        }
    }

    @Override
    public void showExamination(ExamListBean bean) {
        dismissProgressBar();
        dismissConnectError();
        dismissEmpty();
        // A null bean, a null exam list or an empty one all show the empty state instead of rows.
        if (null != bean && null != bean.getExam() && bean.getExam().size() > 0) {
            mAdapter.refresh(bean.getExam());
        } else {
            showEmpty();
        }
    }

    @Override
    public void onExaminationFail(NetErrorException e) {
        showFailureToast(e.getMessage());
        showConnectError();
        // The adapter is refreshed with null rather than left holding the previous list.
        mAdapter.refresh(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposing cancels any pending one-second unlock timer, so Deblocking cannot run after
        // the screen is gone.
        mUnlockTimers.dispose();
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
    }

    /*------------------------------↓分享解锁相关↓----------------------------------*/
    DialogShareSheet mShareSheet;
    /**
     * Collects the one-second unlock timers started by both share buttons; onDestroy disposes
     * them.
     */
    private final CompositeDisposable mUnlockTimers = new CompositeDisposable();

    /**
     * Sends the unlock request for mExam2Bean's id with the same exhibition rule as examination;
     * the presenter answers through showDeblocking.
     */
    private void Deblocking() {
        if (mPresenter != null) {
            String exhibition = "";
            if (j_dataType.equals("FIRE_ENGINEER") || j_dataType.equals("SECOND_FIRE_ENGINEER")) {
                if (j_subject == 5) {
                    exhibition = "yes";
                }
            } else {
                if (j_subject <= 5) {
                    exhibition = "yes";
                }
            }
            mPresenter.deblocking(exhibition, mExam2Bean.getId(), j_dataType, j_examType);
        }
    }

    /**
     * Paper most recently tapped while locked. It is set before the share sheet opens and read by
     * Deblocking when the timer fires.
     */
    Exam2Bean mExam2Bean;

    @Override
    public void onClickDeblocking(Exam2Bean bean) {
        mExam2Bean = bean;
        onClickDeblocking();
    }

    public void onClickDeblocking() {
        // The sheet and its listeners are built on first use and then reused, so later taps only
        // update mExam2Bean and show the sheet again.
        if (mShareSheet == null) {
            mShareSheet = new DialogShareSheet(this);
            mShareSheet.setContent("分享解锁此套试卷");
            mShareSheet.setShareClick(new DialogShareSheet.ABShareClick() {
                @Override
                public void wxOnclick() {
                    // The unlock is scheduled before sharing and does not depend on the share
                    // succeeding. A data type that matches none of the branches below shares
                    // nothing but still unlocks.
                    mUnlockTimers.add(Observable.timer(1, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            Deblocking();
                        }
                    }));
                    try {
                        if (j_dataType.equals("FIRE_ENGINEER")) {
                            new WXShareUtil(mContext).WexMiniProgram("/pages", "刷题宝—一级消防工程师【精选好题】，免费刷",
                                    R.drawable.ima_kpy_xf);
                        } else if (j_dataType.equals("SECOND_ARCHITECT")) {
                            new WXShareUtil(mContext).WexMiniProgram("/pages", "刷题宝——二级建造师【精选好题】，免费刷",
                                    R.drawable.ima_kpy_ej);
                        } else if (j_dataType.equals("FIRST_ARCHITECT")) {
                            new WXShareUtil(mContext).WexMiniProgram("/pages", "刷题宝——一级建造师【精选好题】，免费刷",
                                    R.drawable.ima_kpy_yj);
                        } else if (j_dataType.equals("SECOND_FIRE_ENGINEER")) {
                            new WXShareUtil(mContext).WexMiniProgram("/pages", "刷题宝—二级消防工程师【精选好题】，免费刷",
                                    R.drawable.ima_kpy_xf_2);
                        }
                    } catch (Exception e) {
                        // Share failures are only printed; the unlock timer added above still
                        // fires.
                        e.printStackTrace();
                    }
                }

                @Override
                public void pyqOnclick() {
                    // Same one-second unlock as wxOnclick, followed by a link share whose title
                    // depends on j_dataType.
                    mUnlockTimers.add(Observable.timer(1, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            Deblocking();
                        }
                    }));
                    try {
                        if (j_dataType.equals("FIRE_ENGINEER")) {
                            new WXShareUtil(mContext).WeXshareUrl(false, "http://app.exambank.example/welcome",
                                    "刷题宝—一级消防工程师【精选好题】，免费刷", "", null);
                        } else if (j_dataType.equals("SECOND_ARCHITECT")) {
                            new WXShareUtil(mContext).WeXshareUrl(false, "http://app.exambank.example/welcome",
                                    "刷题宝——二级建造师【精选好题】，免费刷", "", null);
                        } else if (j_dataType.equals("FIRST_ARCHITECT")) {
                            new WXShareUtil(mContext).WeXshareUrl(false, "http://app.exambank.example/welcome",
                                    "刷题宝——一级建造师【精选好题】，免费刷", "", null);
                        } else if (j_dataType.equals("SECOND_FIRE_ENGINEER")) {
                            new WXShareUtil(mContext).WeXshareUrl(false, "http://app.exambank.example/welcome",
                                    "刷题宝—二级消防工程师【精选好题】，免费刷", "", null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        mShareSheet.show();
    }

    /*------------------------------↑分享解锁相关↑----------------------------------*/

    @Override
    public void onClickReport(Exam2Bean bean) {
        // key_extra_4 marks the report as opened from an exam list, and key_extra_9 passes the
        // mock or past-paper type along.
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_extra_2", bean);
        bundle.putString("key_extra_4", ChapterAnswerActivity.from_type_exam);
        bundle.putInt("key_extra_9", examType);
        // Categories "5" and "8" open case report screens, split between the fire engineer data
        // types and the rest. ExamAdapter routes answer screens with the same test.
        if (categoryId.equals("5") || categoryId.equals("8")) {
            if (j_dataType.equals("FIRE_ENGINEER") || j_dataType.equals("SECOND_FIRE_ENGINEER")) {
                JumpUtils.jumpActivityProject(mContext, CaseReportActivity.class, bundle, j_dataType, j_examType);
            } else {
                JumpUtils.jumpActivityProject(mContext, CaseSWReportActivity.class, bundle, j_dataType, j_examType);
            }
        } else {
            JumpUtils.jumpActivityProject(mContext, ReportActivity.class, bundle, j_dataType, j_examType);
        }
    }

    @Override
    protected int getViewStubLayoutResource() {
        // Supplies the exam list layout, whose views ButterKnife binds to actionBar, rv and srl.
        return R.layout.activity_exam;
    }
}
