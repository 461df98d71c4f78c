/*
 * Shows a question-bank home screen whose practice tiles launch chapter, exam, daily-practice,
 * standards or user-chapter screens for the project held in j_dataType and the subject picked by
 * the user. After the view stub inflates, initView restores the last subject from
 * SharedPreferences and derives cid, the id passed to every launched screen. A popup lets the user
 * change subject; its callback saves the choice and recomputes cid and the tile layout. Each click
 * needs a logged-in user, or it opens LoginActivity instead. A BankGuideEvent starts a chain of
 * three highlight guides, and changedLayout sizes the tiles from screen width and orientation.
 */
package com.ralrovio.business.bank;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.ralrovio.R;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.business.answer.normal.formal.ChapterAnswerActivity;
import com.ralrovio.business.chapter.ChapterActivity;
import com.ralrovio.business.chapter.SWChapterActivity;
import com.ralrovio.business.exam.list.ExamActivity;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.business.user.chapter.SWUserChapterActivity;
import com.ralrovio.business.user.chapter.UserChapterActivity;
import com.ralrovio.data.bean.ChapterBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.BankGuideEvent;
import com.ralrovio.util.ChangeProjectUtil;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;
import com.ralrovio.util.ScreenUtils;
import com.ralrovio.widgets.popup.SubjectFilterPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FrgBankCategory extends BaseViewStubFragment {

    @BindView(R.id.ll_exam_type)
    View ll_exam_type;
    @BindView(R.id.tv_exam_type)
    TextView tv_exam_type;
    @BindView(R.id.ll_mkbz)
    LinearLayout ll_mkbz;
    @BindView(R.id.ll_zjlx)
    LinearLayout ll_zjlx;
    @BindView(R.id.ll_a)
    RelativeLayout ll_a;

    @BindView(R.id.tv_bj)
    View tv_bj;
    @BindView(R.id.tv_ct)
    View tv_ct;
    @BindView(R.id.tv_sc)
    View tv_sc;

    @BindView(R.id.gridLayout)
    GridLayout gridLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_lnzt)
    LinearLayout ll_lnzt;
    @BindView(R.id.ll_mryl)
    LinearLayout ll_mryl;
    @BindView(R.id.ll_gui_fan)
    LinearLayout ll_gui_fan;

    @BindView(R.id.view_gonggao)
    View view_gonggao;
    @BindView(R.id.tv_gonggao)
    TextView tv_gonggao;
    @BindView(R.id.iv_gg_dian)
    View iv_gg_dian;

    /**
     * Built on the first exam-type click and reused afterwards, so its callback is registered only
     * once.
     */
    private SubjectFilterPopup mFilterPopup;
    /**
     * Id sent as an extra to every launched screen; set in initView and again in the popup
     * callback, from j_examType or fixed per-project values.
     */
    private String cid;
    private int j_subject; // 当前科目
    private int orientation; // 1：竖屏   2：横屏

    /**
     * Holds, per project key, the chosen subject id (key j_dataType), the popup position
     * (j_dataType + "position") and the title (j_dataType + "title").
     */
    private SharedPreferences sp;

    /**
     * Stores the project under "key_project" in the fragment arguments.
     */
    public static FrgBankCategory getInstance(String project) {
        Bundle args = new Bundle();
        args.putString("key_project", project);
        FrgBankCategory fragment = new FrgBankCategory();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.frg_bank_category;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View inflatedView, Bundle savedInstanceState) {
        // Views must be bound before initView and changedLayout touch them; the EventBus
        // registration made here is undone in onDestroy.
        ButterKnife.bind(this, inflatedView);
        EventBus.getDefault().register(this);
        initProject();
        initView();
        // The orientation is read before changedLayout so the first sizing matches the current
        // screen.
        orientation = getResources().getConfiguration().orientation;
        changedLayout();
    }

    private void initView() {
        dismissProgressBar();
        // sp is opened here, before any click, because the popup and its callback read and write
        // through it.
        sp = getActivity().getSharedPreferences("subject_flag_v2", Context.MODE_PRIVATE);
        // 记录上次选择的
        int subject_name = sp.getInt(j_dataType, -1);
        // Each project branch sets a default label, the standards tile visibility, a subject and
        // cid; a saved title at the end replaces the label.
        ll_exam_type.setVisibility(View.VISIBLE);
        if (j_dataType.equals("FIRE_ENGINEER")) {
            ll_gui_fan.setVisibility(View.VISIBLE);
            // For saved subject 5, ll_zjlx spans rows 0–1, ll_mkbz moves to column 1 and ll_mryl
            // is hidden; any other subject restores one row, column 0 and a visible ll_mryl.
            if (subject_name == 5) {
                ll_zjlx.setBackgroundResource(R.drawable.ima_tk_zjlx2);
                GridLayout.LayoutParams rowSpec = (GridLayout.LayoutParams) ll_zjlx.getLayoutParams();
                rowSpec.rowSpec = GridLayout.spec(0, 2, 1f);
                GridLayout.LayoutParams rowSpec_mkbz = (GridLayout.LayoutParams) ll_mkbz.getLayoutParams();
                rowSpec_mkbz.columnSpec = GridLayout.spec(1, 1, 1);
                ll_mryl.setVisibility(View.GONE);
            } else {
                ll_zjlx.setBackgroundResource(R.drawable.ima_tk_zjlx);
                GridLayout.LayoutParams rowSpec = (GridLayout.LayoutParams) ll_zjlx.getLayoutParams();
                rowSpec.rowSpec = GridLayout.spec(0, 1, 1f);
                GridLayout.LayoutParams rowSpec_mkbz = (GridLayout.LayoutParams) ll_mkbz.getLayoutParams();
                rowSpec_mkbz.columnSpec = GridLayout.spec(0, 1, 1);
                ll_mryl.setVisibility(View.VISIBLE);
            }
            tv_exam_type.setText("技术实务");
            // A value of -1 means nothing was saved for this project, so the project's default
            // subject is used.
            if (subject_name == -1) {
                setJ_subject("1");
            } else {
                setJ_subject("" + subject_name);
            }
            // j_examType is read only after setJ_subject has run, so cid takes whatever value that
            // call leaves.
            cid = j_examType;
        } else if (j_dataType.equals("SECOND_ARCHITECT")) {
            ll_gui_fan.setVisibility(View.GONE);
            tv_exam_type.setText("施工管理");
            if (subject_name == -1) {
                setJ_subject("6");
            } else {
                setJ_subject("" + subject_name);
            }
            cid = j_examType;
            // Example: a subject below 6 sends cid "8"; subject 6 or above keeps cid equal to
            // j_examType.
            j_subject = ChangeProjectUtil.examTypeToSubject(j_examType);
            if (j_subject < 6) {
                cid = "8";
            }
        } else if (j_dataType.equals("FIRST_ARCHITECT")) {
            ll_gui_fan.setVisibility(View.GONE);
            tv_exam_type.setText("项目管理");
            // With nothing saved, FIRST_ARCHITECT sets j_subject to 6 and cid to "2" directly
            // instead of deriving them from j_examType.
            if (subject_name == -1) {
                setJ_subject("6");
                j_subject = 6;
                cid = "2";
            } else {
                setJ_subject("" + subject_name);
                // Subjects map to cid as below 6 → "5", 6 → "2", 7 → "1", 8 → "6"; for any other
                // value cid keeps what it held before.
                j_subject = ChangeProjectUtil.examTypeToSubject(j_examType);
                if (j_subject < 6) {
                    cid = "5";
                } else if (j_subject == 6) {
                    cid = "2";
                } else if (j_subject == 7) {
                    cid = "1";
                } else if (j_subject == 8) {
                    cid = "6";
                }
            }
        } else if (j_dataType.equals("SECOND_FIRE_ENGINEER")) {
            ll_gui_fan.setVisibility(View.VISIBLE);
            tv_exam_type.setText("综合能力");
            if (subject_name == -1) {
                setJ_subject("2");
            } else {
                setJ_subject("" + subject_name);
            }
            cid = j_examType;
        }

        // An empty default means no title was saved, and the project's default label stays.
        String titleName = sp.getString(j_dataType + "title", "");
        if (!TextUtils.isEmpty(titleName)) {
            tv_exam_type.setText(titleName);
        }
    }

    @OnClick({R.id.ll_exam_type, R.id.ll_gui_fan, R.id.ll_zjlx, R.id.ll_mkbz, R.id.ll_mryl, R.id.ll_lnzt, R.id.tv_bj, R.id.tv_ct, R.id
            .tv_sc})
    public void onViewClicked(View view) {
        // Every tile, including the exam-type picker, is gated on login.
        if (LoginUtil.isLogin(getContext())) {
            switch (view.getId()) {
                case R.id.ll_exam_type:
                    // The popup opens at the saved position, or 0 when none is stored.
                    if (mFilterPopup == null) {
                        mFilterPopup = new SubjectFilterPopup(requireContext(), j_dataType, sp.getInt(j_dataType + "position", 0));
                        mFilterPopup.setCallback(bean -> {
                            // 视图动画
                            AlphaAnimation aa = new AlphaAnimation(0f, 1f);
                            aa.setDuration(1000);
                            ll_a.startAnimation(aa);
                            setJ_subject("" + bean.getId());
                            tv_exam_type.setText(bean.getTitle());
                            j_subject = bean.getId();
                            // All three values are written in one apply so the subject, its popup
                            // position and its title are restored together in initView.
                            sp.edit().putInt(j_dataType, j_subject).putInt(j_dataType + "position", mFilterPopup.getSelectsubject()).putString(j_dataType +
                                    "title", bean.getTitle()).apply();
                            // cid is reset to j_examType before the project checks; e.g.
                            // FIRST_ARCHITECT with subject 9 matches no branch and keeps
                            // j_examType.
                            cid = j_examType;
                            if (j_dataType.equals("FIRE_ENGINEER") || j_dataType.equals("SECOND_FIRE_ENGINEER")) {
                                // 注册工 科目变更
                                if (j_subject == 5) {
                                    ll_zjlx.setBackgroundResource(R.drawable.ima_tk_zjlx2);
                                    GridLayout.LayoutParams rowSpec = (GridLayout.LayoutParams) ll_zjlx.getLayoutParams();
                                    rowSpec.rowSpec = GridLayout.spec(0, 2, 1f);
                                    GridLayout.LayoutParams rowSpec_mkbz = (GridLayout.LayoutParams) ll_mkbz.getLayoutParams();
                                    rowSpec_mkbz.columnSpec = GridLayout.spec(1, 1, 1);
                                    ll_mryl.setVisibility(View.GONE);
                                } else {
                                    ll_zjlx.setBackgroundResource(R.drawable.ima_tk_zjlx);
                                    GridLayout.LayoutParams rowSpec = (GridLayout.LayoutParams) ll_zjlx.getLayoutParams();
                                    rowSpec.rowSpec = GridLayout.spec(0, 1, 1f);
                                    GridLayout.LayoutParams rowSpec_mkbz = (GridLayout.LayoutParams) ll_mkbz.getLayoutParams();
                                    rowSpec_mkbz.columnSpec = GridLayout.spec(0, 1, 1);
                                    ll_mryl.setVisibility(View.VISIBLE);
                                }

                            } else if (j_dataType.equals("SECOND_ARCHITECT")) {
                                // 二建施工章节
                                if (j_subject < 6) {
                                    cid = "8";
                                }
                            } else if (j_dataType.equals("FIRST_ARCHITECT")) {
                                // 一建施工章节
                                if (j_subject < 6) {
                                    cid = "5";
                                } else if (j_subject == 6) {
                                    cid = "2";
                                } else if (j_subject == 7) {
                                    cid = "1";
                                } else if (j_subject == 8) {
                                    cid = "6";
                                }
                            }
                        });
                    }
                    // Guards against showing the same popup twice on repeated taps.
                    if (!mFilterPopup.isShowing()) {
                        mFilterPopup.showDialog(ll_exam_type);
                    }
                    break;
                case R.id.ll_gui_fan:
                    // 规范图集
                    Bundle bundle = new Bundle();
                    // Only the project and exam type travel to the standards screen; the bundle
                    // has no extras.
                    JumpUtils.jumpActivityProject(getActivity(), StandardAndAtlasActivity.class, bundle, j_dataType, j_examType);
                    break;
                case R.id.tv_sc:
                    bundle = new Bundle();
                    // key_extra_1 selects the list kind: 1 here, 0 for tv_ct, 2 for tv_bj; the
                    // three cases differ only in this value.
                    bundle.putInt("key_extra_1", 1);
                    bundle.putString("key_extra_2", cid);
                    if (j_dataType.equals("FIRE_ENGINEER") || j_dataType.equals("SECOND_FIRE_ENGINEER")) {
                        // For fire projects key_extra_3 is set only when cid is "5"; those
                        // projects always open UserChapterActivity.
                        if (cid.equals("5")) {
                            bundle.putBoolean("key_extra_3", true);
                        }
                        JumpUtils.jumpActivityProject(getActivity(), UserChapterActivity.class, bundle, j_dataType, j_examType);
                    } else {
                        // Other projects pick the screen by subject: below 6 opens
                        // SWUserChapterActivity, e.g. subject 3; 6 or above opens
                        // UserChapterActivity.
                        if (j_subject < 6) {
                            JumpUtils.jumpActivityProject(getActivity(), SWUserChapterActivity.class, bundle, j_dataType, j_examType);
                        } else {
                            JumpUtils.jumpActivityProject(getActivity(), UserChapterActivity.class, bundle, j_dataType, j_examType);
                        }
                    }
                    break;
                case R.id.tv_ct:
                    bundle = new Bundle();
                    // Same routing as tv_sc with list kind 0.
                    bundle.putInt("key_extra_1", 0);
                    bundle.putString("key_extra_2", cid);
                    if (j_dataType.equals("FIRE_ENGINEER") || j_dataType.equals("SECOND_FIRE_ENGINEER")) {
                        if (cid.equals("5")) {
                            bundle.putBoolean("key_extra_3", true);
                        }
                        JumpUtils.jumpActivityProject(getActivity(), UserChapterActivity.class, bundle, j_dataType, j_examType);
                    } else {
                        if (j_subject < 6) {
                            JumpUtils.jumpActivityProject(getActivity(), SWUserChapterActivity.class, bundle, j_dataType, j_examType);
                        } else {
                            JumpUtils.jumpActivityProject(getActivity(), UserChapterActivity.class, bundle, j_dataType, j_examType);
                        }
                    }
                    break;
                case R.id.tv_bj:
                    bundle = new Bundle();
                    // Same routing as tv_sc with list kind 2.
                    bundle.putInt("key_extra_1", 2);
                    bundle.putString("key_extra_2", cid);
                    if (j_dataType.equals("FIRE_ENGINEER") || j_dataType.equals("SECOND_FIRE_ENGINEER")) {
                        if (cid.equals("5")) {
                            bundle.putBoolean("key_extra_3", true);
                        }
                        JumpUtils.jumpActivityProject(getActivity(), UserChapterActivity.class, bundle, j_dataType, j_examType);
                    } else {
                        if (j_subject < 6) {
                            JumpUtils.jumpActivityProject(getActivity(), SWUserChapterActivity.class, bundle, j_dataType, j_examType);
                        } else {
                            JumpUtils.jumpActivityProject(getActivity(), UserChapterActivity.class, bundle, j_dataType, j_examType);
                        }
                    }
                    break;
                case R.id.ll_zjlx:
                    // '章节练习/讲义练习'
                    if (j_dataType.equals("FIRE_ENGINEER") || j_dataType.equals("SECOND_FIRE_ENGINEER")) {
                        bundle = new Bundle();
                        // Fire projects always open ChapterActivity; other projects use
                        // SWChapterActivity for subjects below 6.
                        bundle.putString("key_extra_1", cid);
                        JumpUtils.jumpActivityProject(getActivity(), ChapterActivity.class, bundle, j_dataType, j_examType);
                    } else {
                        bundle = new Bundle();
                        bundle.putString("key_extra_1", cid);
                        if (j_subject < 6) {
                            JumpUtils.jumpActivityProject(getActivity(), SWChapterActivity.class, bundle, j_dataType, j_examType);
                        } else {
                            JumpUtils.jumpActivityProject(getActivity(), ChapterActivity.class, bundle, j_dataType, j_examType);
                        }

                    }
                    break;
                case R.id.ll_mkbz:
                    // '模考比赛/全真模考'
                    bundle = new Bundle();
                    bundle.putString("key_extra_1", cid);
                    // ll_mkbz and ll_lnzt both open ExamActivity with cid and differ only in the
                    // Constant mode passed as key_extra_2.
                    bundle.putInt("key_extra_2", Constant.exam_model);
                    JumpUtils.jumpActivityProject(getActivity(), ExamActivity.class, bundle, j_dataType, j_examType);
                    break;
                case R.id.ll_lnzt:
                    // '历年真题' 真题考试模式
                    bundle = new Bundle();
                    bundle.putString("key_extra_1", cid);
                    bundle.putInt("key_extra_2", Constant.exam_true);
                    JumpUtils.jumpActivityProject(getActivity(), ExamActivity.class, bundle, j_dataType, j_examType);
                    break;
                case R.id.ll_mryl:
                    // '每日一练'
                    bundle = new Bundle();
                    ChapterBean chapterBean = new ChapterBean();
                    // The daily tile passes a ChapterBean carrying only cid, plus the
                    // random-source marker as key_extra_2.
                    chapterBean.setId(cid);
                    bundle.putParcelable("key_extra_1", chapterBean);
                    bundle.putString("key_extra_2", ChapterAnswerActivity.from_type_random);
                    JumpUtils.jumpActivityProject(getActivity(), ChapterAnswerActivity.class, bundle, j_dataType, j_examType);
                    break;
                default:
                    break;
            }
        } else {
            // Logged-out users are sent to login whatever tile was tapped.
            JumpUtils.jumpActivity(getActivity(), LoginActivity.class);
        }
    }

    /**
     * 初始化引导层
     */
    private void initGuide1() {
        // First guide of a chain: removing it runs initGuide2, whose removal runs initGuide3, so
        // the three highlights appear in order tv_ct, tv_sc, tv_bj.
        NewbieGuide.with(getActivity())
                .setLabel("tv_ct")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(tv_ct, HighLight.Shape.ROUND_RECTANGLE, 10, 0, new RelativeGuide(R.layout.view_guide_simple_bank_1, Gravity
                                .BOTTOM,
                                20)))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        initGuide2();

                    }
                })
                .show();
    }

    private void initGuide2() {
        // A null bound view means the fragment's views are gone by the time the previous guide
        // closes, so the chain stops here.
        if (ll_exam_type == null) {
            return;
        }
        NewbieGuide.with(getActivity())
                .setLabel("tv_sc")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(tv_sc, HighLight.Shape.ROUND_RECTANGLE, 10, 0, new RelativeGuide(R.layout.view_guide_simple_bank_2, Gravity
                                .BOTTOM, 20)))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        initGuide3();
                    }
                })
                .show();
    }

    private void initGuide3() {

        // Last guide in the chain; no listener, so nothing follows it.
        NewbieGuide.with(getActivity())
                .setLabel("tv_bj")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(tv_bj, HighLight.Shape.ROUND_RECTANGLE, 10, 0, new RelativeGuide(R.layout.view_guide_simple_bank_3, Gravity
                                .BOTTOM, 20)))
                .show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bankGuideEvent(BankGuideEvent bankGuideEvent) {
        // The guide starts 300 ms after the event, on a Handler bound to the main thread since the
        // subscriber runs in MAIN mode.
        new Handler().postDelayed(() -> FrgBankCategory.this.initGuide1(), 300);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call made after the stub inflated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 检测屏幕的方向：纵向或横向
        orientation = newConfig.orientation;
        // Re-sizes tiles for the new orientation without re-running initView.
        changedLayout();
    }


    private void changedLayout() {
        // ll is null until ButterKnife binds the inflated stub, so a configuration change before
        // that does nothing.
        if (ll == null) {
            return;
        }
        // Usable width is screen width minus 40 dp.
        int width = ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dipTopx(getActivity(), 40);
        // Tiles use half the width at a 495:232 ratio; with width 960, height is 480 * 232 / 495 =
        // 224 by integer division, and landscape gives 224 * 2 / 3 = 149.
        int height = (width / 2) * 232 / 495;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            height = height * 2 / 3;
        }
        // The same height is written into each tile's existing LayoutParams; widths are left
        // untouched.
        ll_zjlx.getLayoutParams().height = height;
        ll_lnzt.getLayoutParams().height = height;
        ll_mkbz.getLayoutParams().height = height;
        ll_mryl.getLayoutParams().height = height;
        ll_gui_fan.getLayoutParams().height = height;
    }
}
