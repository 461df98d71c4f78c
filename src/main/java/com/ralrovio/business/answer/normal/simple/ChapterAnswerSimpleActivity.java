/*
 * Shows one already-answered question, read-only. The screen shows the chosen answer highlighted,
 * the correct options marked, the correct and given answers, an accuracy figure, an analysis and
 * the rendered stem. On creation it binds views, attaches a presenter and asks it for the question
 * whose id came in the intent. The question then arrives through showQuestionBean, which fills
 * either a single-choice block (A to D) or a multiple-choice block (A to F), chosen by question
 * type "1" or "2". The stem is rendered off the main thread and rendered again after a
 * configuration change, with the subscriptions held until onDestroy.
 */
package com.ralrovio.business.answer.normal.simple;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.data.bean.OptionsBean;
import com.ralrovio.data.bean.QuestionsBean;
import com.ralrovio.textwrapview.view.TextWrapView;
import com.ralrovio.util.HtmlReplace;
import com.ralrovio.widgets.actionbar.NormalActionBar;
import com.ralrovio.widgets.htmlspanner.HtmlSpanner;
import com.ralrovio.widgets.htmlspanner.handlers.ClickableMovementMethod;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Implements the view side of the presenter contract, so the loaded question reaches this screen
 * through showQuestionBean rather than as a return value.
 */
public class ChapterAnswerSimpleActivity extends BaseActivity implements ChapterAnswerSimpleView {
    /**
     * Views are bound by ButterKnife when the screen is created. For each option letter, each
     * block has a row layout (ll_s_* or ll_m_*), a letter badge (tv_option_*), a content view
     * (tv_option_content_*) and a correct-answer mark (iv_right_*). The code addresses them by
     * letter, with no list or index, so adding a letter means touching every per-letter switch and
     * block below.
     */
    @BindView(R.id.action_bar)
    NormalActionBar actionBar;
    @BindView(R.id.iv_right_single_a)
    ImageView iv_right_single_a;
    @BindView(R.id.iv_right_single_b)
    ImageView iv_right_single_b;
    @BindView(R.id.iv_right_single_c)
    ImageView iv_right_single_c;
    @BindView(R.id.iv_right_single_d)
    ImageView iv_right_single_d;
    @BindView(R.id.iv_right_single_e)
    ImageView iv_right_single_e;
    @BindView(R.id.iv_right_single_f)
    ImageView iv_right_single_f;
    @BindView(R.id.iv_right_multiple_a)
    ImageView iv_right_multiple_a;
    @BindView(R.id.iv_right_multiple_b)
    ImageView iv_right_multiple_b;
    @BindView(R.id.iv_right_multiple_c)
    ImageView iv_right_multiple_c;
    @BindView(R.id.iv_right_multiple_d)
    ImageView iv_right_multiple_d;
    @BindView(R.id.iv_right_multiple_e)
    ImageView iv_right_multiple_e;
    @BindView(R.id.iv_right_multiple_f)
    ImageView iv_right_multiple_f;
    @BindView(R.id.tv_dry)
    TextView tvDry;
    @BindView(R.id.ll_s_a)
    LinearLayout ll_s_a;
    @BindView(R.id.ll_s_b)
    LinearLayout ll_s_b;
    @BindView(R.id.ll_s_c)
    LinearLayout ll_s_c;
    @BindView(R.id.ll_s_d)
    LinearLayout ll_s_d;
    @BindView(R.id.ll_s_e)
    LinearLayout ll_s_e;
    @BindView(R.id.ll_s_f)
    LinearLayout ll_s_f;
    @BindView(R.id.ll_m_a)
    LinearLayout ll_m_a;
    @BindView(R.id.ll_m_b)
    LinearLayout ll_m_b;
    @BindView(R.id.ll_m_c)
    LinearLayout ll_m_c;
    @BindView(R.id.ll_m_d)
    LinearLayout ll_m_d;
    @BindView(R.id.ll_m_e)
    LinearLayout ll_m_e;
    @BindView(R.id.ll_m_f)
    LinearLayout ll_m_f;

    /**
     * Only one of these two blocks is visible at a time; showQuestionBean picks it from the
     * question type id.
     */
    @BindView(R.id.ll_options_single)
    LinearLayout ll_options_single;
    @BindView(R.id.ll_options_multiple)
    LinearLayout ll_options_multiple;

    @BindView(R.id.tv_option_single_a)
    TextView tv_option_single_a;
    @BindView(R.id.tv_option_single_b)
    TextView tv_option_single_b;
    @BindView(R.id.tv_option_single_c)
    TextView tv_option_single_c;
    @BindView(R.id.tv_option_single_d)
    TextView tv_option_single_d;
    @BindView(R.id.tv_option_single_e)
    TextView tv_option_single_e;
    @BindView(R.id.tv_option_single_f)
    TextView tv_option_single_f;

    @BindView(R.id.tv_option_content_single_a)
    TextWrapView tv_option_content_single_a;
    @BindView(R.id.tv_option_content_single_b)
    TextWrapView tv_option_content_single_b;
    @BindView(R.id.tv_option_content_single_c)
    TextWrapView tv_option_content_single_c;
    @BindView(R.id.tv_option_content_single_d)
    TextWrapView tv_option_content_single_d;
    @BindView(R.id.tv_option_content_single_e)
    TextWrapView tv_option_content_single_e;
    @BindView(R.id.tv_option_content_single_f)
    TextWrapView tv_option_content_single_f;

    @BindView(R.id.tv_option_multiple_a)
    TextView tv_option_multiple_a;
    @BindView(R.id.tv_option_multiple_b)
    TextView tv_option_multiple_b;
    @BindView(R.id.tv_option_multiple_c)
    TextView tv_option_multiple_c;
    @BindView(R.id.tv_option_multiple_d)
    TextView tv_option_multiple_d;
    @BindView(R.id.tv_option_multiple_e)
    TextView tv_option_multiple_e;
    @BindView(R.id.tv_option_multiple_f)
    TextView tv_option_multiple_f;

    @BindView(R.id.tv_option_content_multiple_a)
    TextWrapView tv_option_content_multiple_a;
    @BindView(R.id.tv_option_content_multiple_b)
    TextWrapView tv_option_content_multiple_b;
    @BindView(R.id.tv_option_content_multiple_c)
    TextWrapView tv_option_content_multiple_c;
    @BindView(R.id.tv_option_content_multiple_d)
    TextWrapView tv_option_content_multiple_d;
    @BindView(R.id.tv_option_content_multiple_e)
    TextWrapView tv_option_content_multiple_e;
    @BindView(R.id.tv_option_content_multiple_f)
    TextWrapView tv_option_content_multiple_f;

    @BindView(R.id.ll_true)
    LinearLayout llTrue;
    @BindView(R.id.tv_answer_true)
    TextView tvAnswerTrue;
    @BindView(R.id.tv_answer_your)
    TextView tvAnswerYour;
    @BindView(R.id.tv_answer_rate)
    TextView tvAnswerRate;
    @BindView(R.id.ll_resolve)
    LinearLayout ll_resolve;
    @BindView(R.id.tv_resolve)
    TextWrapView tvResolve;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_chapter_title)
    TextView tv_chapter_title;
    /**
     * Created in onCreateViewAfterViewStubInflated and null before that, which is why initData
     * checks it.
     */
    ChapterAnswerSimplePresenter mPresenter;
    /**
     * The last question shown, kept so onConfigurationChanged can render its stem again. It stays
     * null until the first result arrives.
     */
    private QuestionsBean subject;
    private String questionId;
    /**
     * Taken from the intent and shown as the chapter title above the question.
     */
    private String chapter_piece_title="";
    /**
     * Holds every stem-rendering subscription so onDestroy can cancel those still running.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    @BindView(R.id.iv_doubt)
    ImageView iv_doubt;

    /**
     * This layout is inflated into the base activity's view stub, and every id bound above must
     * exist in it.
     */
    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_chapter_answer_simple;
    }

    /**
     * Order matters here. Views must be bound before any method touches them, and the presenter
     * must be attached before initData asks it for the question, since the result comes back
     * through this view.
     */
    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStub, Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mPresenter = new ChapterAnswerSimplePresenterImpl<>(Injection.provideSchedulerProvider(), Injection.provideChapterAnswerSimpleRepository());
        mPresenter.onAttach(this);
        initStatus();
        initView();
        initData();
    }

    private void initData() {
        // Either extra may be missing. A missing questionId is passed on as null, and the
        // concatenation below turns a null title into the text "null".
        questionId = getIntent().getStringExtra("questionId");
        chapter_piece_title=getIntent().getStringExtra("chapter_piece_title");
        tv_chapter_title.setText(""+chapter_piece_title);
        if (mPresenter != null) {
            // j_dataType and j_examType are not declared in this class and are passed to the
            // presenter unchanged.
            mPresenter.getQuestionBean(questionId, j_dataType, j_examType);
        }
    }

    /**
     * Empty: the views need no setup beyond binding, and all content is set when the question
     * arrives.
     */
    private void initView() {

    }

    @Override
    protected void onDestroy() {
        // Clearing disposes pending stem renders so their callbacks do not set text on views of a
        // finished activity.
        mDisposables.clear();
        super.onDestroy();
    }

    /**
     * Fills the whole screen from one question and may run again with a new bean. Each option row
     * it fills is reset first, so repeated calls do not keep earlier highlights on those rows.
     */
    @Override
    public void showQuestionBean(QuestionsBean questionsBean) {
        // The progress bar is dismissed first so it does not stay up while the rest of the screen
        // is filled.
        dismissProgressBar();
        subject = questionsBean;
        subject.setAnswerExpand(0);
        subject.setResolveExpand(0);
        // This screen shows a single question, so the order, total and doubt controls are hidden.
        tv_order.setVisibility(View.GONE);
        tv_total_num.setVisibility(View.GONE);
        iv_doubt.setVisibility(View.GONE);
        // Rows must be reset before the user's choice is highlighted and the correct marks are
        // revealed. addSingleOptions and addMultipleOptions restore the plain badge style and hide
        // the mark of every row they fill, so running them later would wipe both. Any type id
        // other than "1" or "2" leaves both blocks as the layout sets them.
        if ("1".equals(questionsBean.getQuestion_type_id())) {//单选题
            ll_options_multiple.setVisibility(View.GONE);
            ll_options_single.setVisibility(View.VISIBLE);
            addSingleOptions(questionsBean);
        } else if ("2".equals(questionsBean.getQuestion_type_id())) {//多选题
            ll_options_multiple.setVisibility(View.VISIBLE);
            ll_options_single.setVisibility(View.GONE);
            addMultipleOptions(questionsBean);
        }
        // The flag was set to 0 just above, so this branch runs when the bean's getter returns the
        // stored value.
        if (subject.getAnswerExpand() == 0) {
            if (subject.getQuestion_type_id().equals("1")) {
                addUserOptionsSingle(subject);
            } else if (subject.getQuestion_type_id().equals("2")) {
                addUserOptionsMultiple(subject);
            }
        }
        // The raw answer strings are shown as given, for example "A,C". The same strings drive the
        // marks and highlights further down.
        tvAnswerTrue.setText(questionsBean.getAnswer());
        tvAnswerYour.setText(questionsBean.getUser_answer());
        // Accuracy is shown with a percent sign appended, so "85" becomes "85%". An empty or null
        // value leaves the label's existing text.
        String accuracy = subject.getAccuracy();
        if (!TextUtils.isEmpty(accuracy)) {
            tvAnswerRate.setText(accuracy + "%");
        }
        String analyze = subject.getAnalyze();
        // An empty or null analysis hides the whole resolve section instead of showing a blank
        // block.
        if (TextUtils.isEmpty(analyze)) {
            ll_resolve.setVisibility(View.GONE);
        } else {
            ll_resolve.setVisibility(View.VISIBLE);
            // removeAllViews runs before setText, the same order every option row uses, so the
            // wrap view does not keep content from a previous question.
            tvResolve.removeAllViews();
            // HtmlReplace rewrites the analysis HTML before display. The text colour follows the
            // inherited nightMode flag, and the size argument 14 matches the option rows.
            String analyze_resolve = HtmlReplace.setHtmlReplace(analyze);
            if (nightMode) {
                tvResolve.setText(analyze_resolve, getResources().getColor(R.color.c_333333_night), 14);
            } else {
                tvResolve.setText(analyze_resolve, getResources().getColor(R.color.c_333333), 14);
            }
        }
        // The stem is rendered with HtmlSpanner on an io thread, together with the question type
        // id, and delivered on the main thread. A null result or any error shows a fixed failure
        // text instead of leaving the label empty.
        mDisposables.add(Observable.just(subject.getStem())
                .map(s -> new HtmlSpanner(mContext).topicRichText(s, questionsBean.getQuestion_type_id())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> tvDry.setText(s == null ? "加载失败" : s), throwable -> tvDry.setText("加载失败")));
        // Set straight after subscribing, before the async text arrives, so clickable spans in the
        // rendered stem respond to taps once the text is in place.
        tvDry.setMovementMethod(new ClickableMovementMethod());
        //判断标准答案
        addTrueOptions(questionsBean);
    }

    /**
     * Reveals the correct-answer marks. For single choice, the same switch runs once per option,
     * so a null or empty options list marks nothing even when an answer exists. Only A to D have
     * single-choice marks.
     */
    private void addTrueOptions(QuestionsBean questionsBean) {
        List<OptionsBean> options = questionsBean.getOptions();
        if ("1".equals(questionsBean.getQuestion_type_id())) {
            //单选题
            for (int i = 0; options != null && i < options.size(); i++) {
                // A null answer becomes "", which matches no case. Upper-casing means "b" marks B.
                String answer = questionsBean.getAnswer() == null ? "" : questionsBean.getAnswer().toUpperCase();
                switch (answer) {
                    case "A":
                        iv_right_single_a.setVisibility(View.VISIBLE);
                        break;
                    case "B":
                        iv_right_single_b.setVisibility(View.VISIBLE);
                        break;
                    case "C":
                        iv_right_single_c.setVisibility(View.VISIBLE);
                        break;
                    case "D":
                        iv_right_single_d.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else if ("2".equals(questionsBean.getQuestion_type_id())) {
            //多选题
            String answer = questionsBean.getAnswer();
            // The multiple-choice answer is split on commas and matched exactly, with no trimming
            // or case change. "A,C" marks A and C, while "A, C" yields " C", which matches
            // nothing.
            if (!TextUtils.isEmpty(answer)) {
                String[] split = answer.split(",");
                for (int i = 0; i < split.length; i++) {
                    switch (split[i]) {
                        case "A":
                            iv_right_multiple_a.setVisibility(View.VISIBLE);
                            break;
                        case "B":
                            iv_right_multiple_b.setVisibility(View.VISIBLE);
                            break;
                        case "C":
                            iv_right_multiple_c.setVisibility(View.VISIBLE);
                            break;
                        case "D":
                            iv_right_multiple_d.setVisibility(View.VISIBLE);
                            break;
                        case "E":
                            iv_right_multiple_e.setVisibility(View.VISIBLE);
                            break;
                        case "F":
                            iv_right_multiple_f.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Highlights the user's multiple-choice letters with white text and the square_g background,
     * using the same comma-split, exact-match rules as the correct answer. An empty or null user
     * answer returns early, leaving the badges in their reset style.
     */
    private void addUserOptionsMultiple(QuestionsBean questionsBean) {
        String user_answer = questionsBean.getUser_answer();
        if (TextUtils.isEmpty(user_answer)) {
            return;
        }
        String[] split = user_answer.split(",");
        // The type id is checked again, although the caller already branched on it, so any other
        // type does nothing here.
        if ("2".equals(questionsBean.getQuestion_type_id())) {
            //多选题
            for (int i = 0; i < split.length; i++) {
                switch (split[i]) {
                    case "A":
                        tv_option_multiple_a.setTextColor(ContextCompat.getColor(ChapterAnswerSimpleActivity.this, R.color.c_ffffff));
                        tv_option_multiple_a.setBackgroundResource(R.mipmap.btn_option_square_g);
                        break;
                    case "B":
                        tv_option_multiple_b.setTextColor(ContextCompat.getColor(ChapterAnswerSimpleActivity.this, R.color.c_ffffff));
                        tv_option_multiple_b.setBackgroundResource(R.mipmap.btn_option_square_g);
                        break;
                    case "C":
                        tv_option_multiple_c.setTextColor(ContextCompat.getColor(ChapterAnswerSimpleActivity.this, R.color.c_ffffff));
                        tv_option_multiple_c.setBackgroundResource(R.mipmap.btn_option_square_g);
                        break;
                    case "D":
                        tv_option_multiple_d.setTextColor(ContextCompat.getColor(ChapterAnswerSimpleActivity.this, R.color.c_ffffff));
                        tv_option_multiple_d.setBackgroundResource(R.mipmap.btn_option_square_g);
                        break;
                    case "E":
                        tv_option_multiple_e.setTextColor(ContextCompat.getColor(ChapterAnswerSimpleActivity.this, R.color.c_ffffff));
                        tv_option_multiple_e.setBackgroundResource(R.mipmap.btn_option_square_g);
                        break;
                    case "F":
                        tv_option_multiple_f.setTextColor(ContextCompat.getColor(ChapterAnswerSimpleActivity.this, R.color.c_ffffff));
                        tv_option_multiple_f.setBackgroundResource(R.mipmap.btn_option_square_g);
                        break;
                }
            }
        }
    }

    /**
     * The whole single-choice user answer is compared to one letter, with no splitting or case
     * change. Only exactly "A" to "D" highlight a badge; "a" or "A,B" leave all four in their
     * reset style.
     */
    private void addUserOptionsSingle(QuestionsBean questionsBean) {
        String user_answer = questionsBean.getUser_answer();
        if (TextUtils.isEmpty(user_answer)) {
            return;
        }
        if ("1".equals(questionsBean.getQuestion_type_id())) {
            //单选题
            switch (user_answer) {
                case "A":
                    tv_option_single_a.setTextColor(ContextCompat.getColor(ChapterAnswerSimpleActivity.this, R.color.c_ffffff));
                    tv_option_single_a.setBackgroundResource(R.mipmap.btn_option_round_g);
                    break;
                case "B":
                    tv_option_single_b.setTextColor(ContextCompat.getColor(ChapterAnswerSimpleActivity.this, R.color.c_ffffff));
                    tv_option_single_b.setBackgroundResource(R.mipmap.btn_option_round_g);
                    break;
                case "C":
                    tv_option_single_c.setTextColor(ContextCompat.getColor(ChapterAnswerSimpleActivity.this, R.color.c_ffffff));
                    tv_option_single_c.setBackgroundResource(R.mipmap.btn_option_round_g);
                    break;
                case "D":
                    tv_option_single_d.setTextColor(ContextCompat.getColor(ChapterAnswerSimpleActivity.this, R.color.c_ffffff));
                    tv_option_single_d.setBackgroundResource(R.mipmap.btn_option_round_g);
                    break;
            }
        }
    }

    /**
     * Fills up to six rows by position, where index 0 is A and index 5 is F. Each filled row is
     * made visible, its content replaced, its badge reset to grey text on the square_w background
     * and its mark hidden. A null entry skips its row. Rows past the list length or past six are
     * not touched and keep their layout visibility, so three options fill only A, B and C.
     */
    private void addMultipleOptions(QuestionsBean questionsBean) {
        List<OptionsBean> options = questionsBean.getOptions();
        if (options != null && options.size() > 0) {
            if (options.get(0) != null) {
                ll_m_a.setVisibility(View.VISIBLE);
                tv_option_content_multiple_a.removeAllViews();
                // Each option description passes through HtmlReplace and is drawn in c_666666 at
                // size 14.
                tv_option_content_multiple_a.setText(HtmlReplace.setHtmlReplace(options.get(0).getDescription()), mContext.getResources().getColor(R.color.c_666666), 14);
                tv_option_multiple_a.setTextColor(ContextCompat.getColor(ChapterAnswerSimpleActivity.this, R.color.c_666666));
                tv_option_multiple_a.setBackgroundResource(R.mipmap.btn_option_square_w);
                iv_right_multiple_a.setVisibility(View.GONE);
            }
            if (options.size() > 1 && options.get(1) != null) {
                ll_m_b.setVisibility(View.VISIBLE);
                tv_option_content_multiple_b.removeAllViews();
                tv_option_content_multiple_b.setText(HtmlReplace.setHtmlReplace(options.get(1).getDescription()), mContext.getResources().getColor(R.color.c_666666), 14);
                tv_option_multiple_b.setTextColor(ContextCompat.getColor(ChapterAnswerSimpleActivity.this, R.color.c_666666));
                tv_option_multiple_b.setBackgroundResource(R.mipmap.btn_option_square_w);
                iv_right_multiple_b.setVisibility(View.GONE);
            }
            if (options.size() > 2 && options.get(2) != null) {
                ll_m_c.setVisibility(View.VISIBLE);
                tv_option_content_multiple_c.removeAllViews();
                tv_option_content_multiple_c.setText(HtmlReplace.setHtmlReplace(options.get(2).getDescription()), mContext.getResources().getColor(R.color.c_666666), 14);
                tv_option_multiple_c.setTextColor(ContextCompat.getColor(ChapterAnswerSimpleActivity.this, R.color.c_666666));
                tv_option_multiple_c.setBackgroundResource(R.mipmap.btn_option_square_w);
                iv_right_multiple_c.setVisibility(View.GONE);
            }
            if (options.size() > 3 && options.get(3) != null) {
                ll_m_d.setVisibility(View.VISIBLE);
                tv_option_content_multiple_d.removeAllViews();
                tv_option_content_multiple_d.setText(HtmlReplace.setHtmlReplace(options.get(3).getDescription()), mContext.getResources().getColor(R.color.c_666666), 14);
                tv_option_multiple_d.setTextColor(ContextCompat.getColor(ChapterAnswerSimpleActivity.this, R.color.c_666666));
                tv_option_multiple_d.setBackgroundResource(R.mipmap.btn_option_square_w);
                iv_right_multiple_d.setVisibility(View.GONE);
            }
            if (options.size() > 4 && options.get(4) != null) {
                ll_m_e.setVisibility(View.VISIBLE);
                tv_option_content_multiple_e.removeAllViews();
                tv_option_content_multiple_e.setText(HtmlReplace.setHtmlReplace(options.get(4).getDescription()), mContext.getResources().getColor(R.color.c_666666), 14);
                tv_option_multiple_e.setTextColor(ContextCompat.getColor(ChapterAnswerSimpleActivity.this, R.color.c_666666));
                tv_option_multiple_e.setBackgroundResource(R.mipmap.btn_option_square_w);
                iv_right_multiple_e.setVisibility(View.GONE);
            }
            if (options.size() > 5 && options.get(5) != null) {
                ll_m_f.setVisibility(View.VISIBLE);
                tv_option_content_multiple_f.removeAllViews();
                tv_option_content_multiple_f.setText(HtmlReplace.setHtmlReplace(options.get(5).getDescription()), mContext.getResources().getColor(R.color.c_666666), 14);
                tv_option_multiple_f.setTextColor(ContextCompat.getColor(ChapterAnswerSimpleActivity.this, R.color.c_666666));
                tv_option_multiple_f.setBackgroundResource(R.mipmap.btn_option_square_w);
                iv_right_multiple_f.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Works like addMultipleOptions but with round badges and only four rows, so a fifth or sixth
     * option is not shown. A null options list returns at once.
     */
    private void addSingleOptions(QuestionsBean questionsBean) {
        List<OptionsBean> options = questionsBean.getOptions();
        if (options == null) {
            return;
        }
        if (options.size() > 0 && options.get(0) != null) {
            ll_s_a.setVisibility(View.VISIBLE);
            tv_option_content_single_a.removeAllViews();
            tv_option_content_single_a.setText(HtmlReplace.setHtmlReplace(options.get(0).getDescription()), mContext.getResources().getColor(R.color.c_666666), 14);
            tv_option_single_a.setTextColor(ContextCompat.getColor(ChapterAnswerSimpleActivity.this, R.color.c_666666));
            tv_option_single_a.setBackgroundResource(R.mipmap.btn_option_round_w);
            iv_right_single_a.setVisibility(View.GONE);
        }
        if (options.size() > 1 && options.get(1) != null) {
            ll_s_b.setVisibility(View.VISIBLE);
            tv_option_content_single_b.removeAllViews();
            tv_option_content_single_b.setText(HtmlReplace.setHtmlReplace(options.get(1).getDescription()), mContext.getResources().getColor(R.color.c_666666), 14);
            tv_option_single_b.setTextColor(ContextCompat.getColor(ChapterAnswerSimpleActivity.this, R.color.c_666666));
            tv_option_single_b.setBackgroundResource(R.mipmap.btn_option_round_w);
            iv_right_single_b.setVisibility(View.GONE);
        }
        if (options.size() > 2 && options.get(2) != null) {
            ll_s_c.setVisibility(View.VISIBLE);
            tv_option_content_single_c.removeAllViews();
            tv_option_content_single_c.setText(HtmlReplace.setHtmlReplace(options.get(2).getDescription()), mContext.getResources().getColor(R.color.c_666666), 14);
            tv_option_single_c.setTextColor(ContextCompat.getColor(ChapterAnswerSimpleActivity.this, R.color.c_666666));
            tv_option_single_c.setBackgroundResource(R.mipmap.btn_option_round_w);
            iv_right_single_c.setVisibility(View.GONE);
        }
        if (options.size() > 3 && options.get(3) != null) {
            ll_s_d.setVisibility(View.VISIBLE);
            tv_option_content_single_d.removeAllViews();
            tv_option_content_single_d.setText(HtmlReplace.setHtmlReplace(options.get(3).getDescription()), mContext.getResources().getColor(R.color.c_666666), 14);
            tv_option_single_d.setTextColor(ContextCompat.getColor(ChapterAnswerSimpleActivity.this, R.color.c_666666));
            tv_option_single_d.setBackgroundResource(R.mipmap.btn_option_round_w);
            iv_right_single_d.setVisibility(View.GONE);
        }
    }

    /**
     * Renders the stem again after a configuration change, with the same fallback text. The guard
     * skips this when no question has arrived yet. Each call adds another subscription to
     * mDisposables, so onDestroy still cancels it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (tvDry != null && subject != null) {
            mDisposables.add(Observable.just(subject.getStem())
                    .map(s -> new HtmlSpanner(mContext).topicRichText(s, subject.getQuestion_type_id())).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> tvDry.setText(s == null ? "加载失败" : s), throwable -> tvDry.setText("加载失败")));
        }
    }
}
