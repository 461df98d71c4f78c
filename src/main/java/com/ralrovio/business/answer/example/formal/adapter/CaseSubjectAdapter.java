/*
 * Renders a list of case questions as RecyclerView rows, each row showing a stem, up to five
 * lettered options A–E, the correct and user answers, an accuracy rate, an analysis, notes and an
 * embedded list of comments. onBindViewHolder drives everything from one ChildBean:
 * question_type_id "2" shows the multiple-choice rows, "3" shows a free-text answer area, and
 * resolveExpand equal to 0 marks the question as revealed. Before reveal, taps on option rows come
 * back to the shared onClick, which edits the current subject's comma-separated user answer and
 * rebinds all rows. Revealing, editing a free-text answer, editing notes and opening questions
 * hand off to other activities or listeners. The adapter casts its Context to CaseAnswerActivity
 * or Activity in several places, so it must be created with that activity.
 */
package com.ralrovio.business.answer.example.formal.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrovio.R;
import com.ralrovio.business.answer.example.formal.CaseAnswerActivity;
import com.ralrovio.business.answer.example.formal.edit.EditAnswerActivity;
import com.ralrovio.business.answer.example.formal.CaseAnswerActivity;
import com.ralrovio.business.answer.view.CommentaryCommentaryUtil;
import com.ralrovio.business.note.NoteActivity;
import com.ralrovio.business.question.allquestions.AllQuestionsActivity;
import com.ralrovio.business.question.allquestions.adapter.QuestionsListAdapter;
import com.ralrovio.data.bean.ChildBean;
import com.ralrovio.data.bean.CommentBean;
import com.ralrovio.data.bean.OptionsBean;
import com.ralrovio.textwrapview.view.TextWrapView;
import com.ralrovio.util.HtmlReplace;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.htmlspanner.HtmlSpanner;
import com.ralrovio.widgets.htmlspanner.handlers.ClickableMovementMethod;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The adapter itself is the click listener for every option row, so onClick cannot tell rows apart
 * by holder and instead reads the current subject from the activity.
 */
public class CaseSubjectAdapter extends RecyclerView.Adapter<CaseSubjectAdapter.CaseSubjectHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * Live list of rows; getBeans hands out this same reference, and setData replaces it without
     * copying.
     */
    private List<ChildBean> mBeans;
    /**
     * Mode string compared against CaseAnswerActivity's from_type constants to decide whether the
     * reveal row is shown and whether option taps notify the answer card listener.
     */
    private String from_type;
    private String formatTime = "0'0'";
    private AnswerCardListener mAnswerCardListener;
    private String j_dataType;
    private String j_examType;

    /**
     * Theme colours for option letters and contents and the analysis text; setNightMode swaps
     * them, and only rows bound afterwards pick up the change.
     */
    private int color_666666;
    private int color_333333;
    private int color_999999;

    /**
     * The context must be a CaseAnswerActivity, since binding and clicks cast it to call
     * getUserSubjectsType, getCurrentSubject and startActivityForResult.
     */
    public CaseSubjectAdapter(Context context, String type, String j_dataType, String j_examType) {
        this.mContext = context;
        mBeans = new ArrayList<>();
        this.from_type = type;
        this.j_dataType = j_dataType;
        this.j_examType = j_examType;
        color_333333 = ContextCompat.getColor(mContext, R.color.c_333333);
        color_666666 = ContextCompat.getColor(mContext, R.color.c_666666);
        color_999999 = ContextCompat.getColor(mContext, R.color.c_999999);
    }

    public List<ChildBean> getBeans() {
        return mBeans;
    }

    /**
     * Takes the caller's list by reference and rebinds every row; a null list would make
     * getItemCount throw.
     */
    public void setData(List<ChildBean> beans) {
        this.mBeans = beans;
        notifyDataSetChanged();
    }

    /**
     * Only stores the new colours; the caller has to trigger a rebind for visible rows to change.
     */
    public void setNightMode(boolean isNightMode) {
        if (isNightMode) {
            color_333333 = ContextCompat.getColor(mContext, R.color.c_f0f0f0);
            color_666666 = ContextCompat.getColor(mContext, R.color.c_b4b4b4);
            color_999999 = ContextCompat.getColor(mContext, R.color.c_787878);
        } else {
            color_333333 = ContextCompat.getColor(mContext, R.color.c_333333);
            color_666666 = ContextCompat.getColor(mContext, R.color.c_666666);
            color_999999 = ContextCompat.getColor(mContext, R.color.c_999999);
        }
    }

    @Override
    public CaseSubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout regardless of viewType, and its views are bound by the
        // CaseSubjectHolder constructor.
        View view = View.inflate(mContext, R.layout.item_case_content_answer, null);
        return new CaseSubjectHolder(view);
    }

    /**
     * 上传用户答案的接口
     */
    public interface UploadUserOption {
        /**
         * Called from the reveal click for type "2" and "3" questions, before the row is switched
         * to the revealed state; the listener must be set by then.
         */
        void upload(ChildBean childBean);
    }

    private UploadUserOption mUploadUserOption;

    public void setUploadUserOption(UploadUserOption listener) {
        mUploadUserOption = listener;
    }

    /**
     * 绑定数据
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(CaseSubjectHolder holder, int position) {
        // Order matters here: option rows are reset first, then correct-answer marks are drawn,
        // then the user's choices are painted over them, and llView visibility is decided several
        // times with the last assignment winning.
        final ChildBean child = mBeans.get(position);

        if (from_type.equals(CaseAnswerActivity.from_type_chapter)) {
            /**
             * 章节练习
             */
            holder.llView.setVisibility(View.VISIBLE);
        } else if (from_type.equals(CaseAnswerActivity.from_type_exam) || from_type.equals(CaseAnswerActivity.from_type_report_exam)) {
            /**
             * 考试模拟
             */
            holder.llView.setVisibility(View.GONE);
        } else if (from_type.equals(CaseAnswerActivity.from_type_chapter_user)) {
            // In user-question mode the reveal row depends on the activity's subject list type,
            // which requires mContext to be a CaseAnswerActivity.
            if (((CaseAnswerActivity) mContext).getUserSubjectsType() == CaseAnswerActivity.user_wrong) {
                holder.llView.setVisibility(View.VISIBLE);
            } else {
                holder.llView.setVisibility(View.GONE);
            }
        }

        // Tags the stem view with the child it is being bound to, so the asynchronous result below
        // can check the holder has not been rebound to another row meanwhile.
        holder.tvDry.setTag(R.id.tv_dry, child);
        // The HTML stem is converted off the main thread on the io scheduler, and the result is
        // applied on the main thread; a null result or an error shows a fallback text instead.
        Observable.just(child.getStem()).map(ss -> new HtmlSpanner(mContext).topicRichText(ss, child.getQuestion_type_id()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(spanned -> {
                    // A recycled holder may have been bound to a different child by the time the
                    // spanned text arrives; dropping the stale result stops one question's stem
                    // from appearing in another row.
                    if (holder.tvDry.getTag(R.id.tv_dry) != child) {
                        return;
                    }
                    if (spanned != null) {
                        holder.tvDry.setText(spanned);
                    } else {
                        holder.tvDry.setText("加载失败");
                    }
                }, throwable -> {
                    if (holder.tvDry.getTag(R.id.tv_dry) == child) {
                        holder.tvDry.setText("加载失败");
                    }
                });
        // Lets links and clickable spans produced by HtmlSpanner respond to taps.
        holder.tvDry.setMovementMethod(new ClickableMovementMethod());

        // Resetting option rows on every bind clears colours and marks left on a recycled holder
        // by an earlier question.
        if (child.getQuestion_type_id().equals("2")) {
            holder.ll_options_multiple.setVisibility(View.VISIBLE);
            addMultipleOptions(child, holder);
        }
        String rightAnswerYourAnswer = child.getAnswer();
        if (!TextUtils.isEmpty(rightAnswerYourAnswer)) {
            holder.tvAnswerTrue.setText(rightAnswerYourAnswer);
        } else {
            holder.tvAnswerTrue.setText("");
        }

        String rightAnswerYour = child.getUseranswer();
        holder.tvAnswerYour.setText(rightAnswerYour);

        String rightAnswerRate = child.getAccuracy();
        if (!TextUtils.isEmpty(rightAnswerRate)) {
            // Accuracy is shown as a percentage, so "85" becomes "85%". An empty value clears the
            // text.
            holder.tvAnswerRate.setText(rightAnswerRate + "%");
        } else {
            holder.tvAnswerRate.setText("");
        }

        // The analysis block is hidden when empty; otherwise previous child views are removed
        // before the HTML-cleaned text is rendered in the current text colour.
        String resolve = child.getAnalyze();
        if (TextUtils.isEmpty(resolve)) {
            holder.ll_resolve.setVisibility(View.GONE);
        } else {
            holder.ll_resolve.setVisibility(View.VISIBLE);
            holder.tvResolve.removeAllViews();
            String answerHtml = HtmlReplace.setHtmlReplace(resolve);
            holder.tvResolve.setText(answerHtml, color_333333, 14, true);
        }

        // resolveExpand 0 is the revealed state: correct options are marked, analysis, notes and
        // comments are shown, and answer editing is hidden. Any other value hides those sections
        // and allows editing.
        if (child.getResolveExpand() == 0) {
            addTrueOptions(child, holder);
            setViewResolve(true, holder);
            holder.llView.setVisibility(View.GONE);
            holder.tv_editAnswer.setVisibility(View.INVISIBLE);
            holder.view_line_answer.setVisibility(View.VISIBLE);
        } else {
            setViewResolve(false, holder);
            holder.tv_editAnswer.setVisibility(View.VISIBLE);
            holder.view_line_answer.setVisibility(View.INVISIBLE);
        }

        // Runs after addTrueOptions so a letter that is both correct and chosen ends up in the
        // chosen style, while correct letters the user missed keep the correct-answer style.
        if (child.getQuestion_type_id().equals("2")) {
            String userAnswer = child.getUseranswer();
            if (!TextUtils.isEmpty(userAnswer)) {
                String[] mo = userAnswer.split(",");
                if (mo.length > 0) {
                    addUserOptionsMultiple(child, holder);
                }
            }
        }

        String note = child.getNotes();
        if (TextUtils.isEmpty(note)) {
            holder.tvNoteContent.setVisibility(View.GONE);
            holder.tvAddNote.setText("添加笔记");
        } else {
            holder.tvNoteContent.setVisibility(View.VISIBLE);
            holder.tvAddNote.setText("修改笔记");
            holder.tvNoteContent.setText(note);
        }
        // The note text is captured at bind time, so the note screen receives the value as it was
        // when this row was last bound.
        holder.tvAddNote.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("caping", "yes");
            bundle.putString("note", note);
            bundle.putString("subjectId", child.getId());
            JumpUtils.jumpActivityProject(mContext, NoteActivity.class, bundle, j_dataType, j_examType);
        });

        // Reveals the answer: it uploads type "2" and "3" answers, sets both expand flags to 0,
        // and rebinds all rows so the revealed layout is drawn.
        holder.tvView.setOnClickListener(view -> {
            if (child.getQuestion_type_id().equals("2") || child.getQuestion_type_id().equals("3")) {
                mUploadUserOption.upload(child);
                if (TextUtils.isEmpty(child.getUseranswer())) {
                    holder.tvAnswerYour.setText(child.getUseranswer());
                }
            }
            child.setResolveExpand(0);
            child.setAnswerExpand(0);
            addTrueOptions(child, holder);
            notifyDataSetChanged();
        });


        // Free-text questions (type "3") replace the option list with the user-answer area; every
        // other type shows the option list.
        if (child.getQuestion_type_id().equals("3")) {
            holder.ll_options_multiple.setVisibility(View.GONE);
            holder.rl_my.setVisibility(View.VISIBLE);
        } else {
            holder.ll_options_multiple.setVisibility(View.VISIBLE);
            holder.rl_my.setVisibility(View.GONE);
        }

        holder.tv_editAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing is refused once the answer is revealed.
                if (child.getResolveExpand() == 0) {
                    return;
                }

                String mAnswer = "";

                if (!TextUtils.isEmpty(child.getUseranswer())) {
                    mAnswer = child.getUseranswer();
                }

                // The current answer, or an empty string, goes out as key_extra_1; the result
                // returns to CaseAnswerActivity's onActivityResult with request code 1001.
                Intent intent = new Intent(mContext, EditAnswerActivity.class);
                intent.putExtra("key_extra_1", mAnswer);
                Bundle bundle = new Bundle();
                bundle.putString("key_project", j_dataType);
                bundle.putString("key_subject", j_examType);
                intent.putExtras(bundle);
                ((CaseAnswerActivity) mContext).startActivityForResult(intent, 1001);
            }
        });

        // For free-text questions the separator line shows only while no answer has been entered,
        // and the correct-answer block is always hidden.
        if (child.getQuestion_type_id().equals("3")) {
            String useranswer = child.getUseranswer();
            if (!TextUtils.isEmpty(useranswer)) {
                holder.tv_myAnswer.setText(useranswer);
                holder.view_line_answer.setVisibility(View.GONE);
            } else {
                holder.tv_myAnswer.setText("");
                holder.view_line_answer.setVisibility(View.VISIBLE);
            }
            holder.ll_true.setVisibility(View.GONE);
        }

        // This is what finally decides llView's visibility and overrides the from_type branch and
        // the reveal branch above. It is shown only until the answer is revealed (resolveExpand 0),
        // and it is always hidden for exam or random modes.
        boolean is;
        if (child.getResolveExpand() == 0) {
            is = true;
        } else {
            is = false;
        }
        if (is) {
            holder.llView.setVisibility(View.GONE);
        } else {
            holder.llView.setVisibility(View.VISIBLE);
        }

        if (from_type.contains(CaseAnswerActivity.from_type_exam) || from_type.contains(CaseAnswerActivity.from_type_random)) {
            holder.llView.setVisibility(View.GONE);
        }

        /**
         * 提问
         */
        if (null != child.getComment() && child.getComment().size() > 0 && child.getResolveExpand() == 0) {
            holder.layout_comment.setVisibility(View.VISIBLE);
            holder.tv_tiwen.setText("提问 " + child.getTotal());

            // A total of 0 hides the see-all link, while the header still shows the count.
            if (child.getTotal() > 0) {
                holder.tv_quanbu_tiwen.setVisibility(View.VISIBLE);
                holder.tv_quanbu_tiwen.setText("查看全部" + child.getTotal() + "条提问 >");
            } else {
                holder.tv_quanbu_tiwen.setVisibility(View.GONE);
            }
            List<CommentBean> comment = child.getComment();
            // A new inner adapter is made on every bind, so the like handler below acts on this
            // child's comment list only.
            QuestionsListAdapter adapter = new QuestionsListAdapter(R.layout.item_questions_list, comment);
            holder.rv_tiwen.setNestedScrollingEnabled(false);
            holder.rv_tiwen.setLayoutManager(new LinearLayoutManager(mContext));
            holder.rv_tiwen.setAdapter(adapter);
            adapter.setOnItemChildClickListener((adapter1, view, position1) -> {
                switch (view.getId()) {
                    case R.id.tv_zan:
                        CommentaryCommentaryUtil util = new CommentaryCommentaryUtil(mContext);
                        // Toggles the like on the server and then updates the local copy: with
                        // support at 5, liking gives 6 and unliking gives 4, and an unlike at 0
                        // leaves 0 rather than going negative.
                        util.commentaries("" + adapter.getData().get(position1).getId(), j_dataType, j_examType)
                                .setOnListener(liked -> {
                                    adapter.getData().get(position1).setIs_liked(liked);
                                    if (liked == 1) {
                                        adapter.getData().get(position1).setSupport(adapter.getData().get(position1).getSupport() + 1);
                                    } else {
                                        if (adapter.getData().get(position1).getSupport() > 0) {
                                            adapter.getData().get(position1).setSupport(adapter.getData().get(position1).getSupport() - 1);
                                        }
                                    }
                                    adapter.notifyItemChanged(position1);
                                });
                        break;
                    case R.id.ll_bg:
                        // Tapping a comment's background opens the full question list, with the
                        // same extras and transition as the see-all link.
                        Bundle bundle = new Bundle();
                        bundle.putString("questions_id", child.getId());
                        bundle.putInt("total", child.getTotal());
                        JumpUtils.jumpActivityProject(mContext, AllQuestionsActivity.class, bundle, j_dataType, j_examType, ActivityOptions.makeSceneTransitionAnimation((Activity) mContext).toBundle());
                        break;
                }

            });
            holder.tv_quanbu_tiwen.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("questions_id", child.getId());
                bundle.putInt("total", child.getTotal());
                JumpUtils.jumpActivityProject(mContext, AllQuestionsActivity.class, bundle, j_dataType, j_examType, ActivityOptions.makeSceneTransitionAnimation((Activity) mContext).toBundle());
            });
        } else {
            holder.layout_comment.setVisibility(View.GONE);
        }
        // Bound on every row, whether or not comments are shown, since setViewResolve controls
        // whether ll_question is visible.
        holder.ll_question.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("questions_id", child.getId());
            bundle.putInt("total", child.getTotal());
            JumpUtils.jumpActivityProject(mContext, AllQuestionsActivity.class, bundle, j_dataType, j_examType, ActivityOptions.makeSceneTransitionAnimation((Activity) mContext).toBundle());
        });
    }


    /**
     * 添加正确选项展示内容
     *
     * @param child
     * @param holder
     */
    private void addTrueOptions(ChildBean child, CaseSubjectHolder holder) {
        // Free-text questions have no option rows to mark.
        if (child.getQuestion_type_id().equals("3")) {
            return;
        }
        String user = child.getUseranswer();
        String tures = child.getAnswer();
        // If the correct answer is null, split throws and the catch leaves the options as
        // addMultipleOptions set them, so the bind continues.
        try {
            String[] mo = tures.split(",");
            if (child.getQuestion_type_id().equals("2")) {
                for (int i = 0; i < mo.length; i++) {
                    switch (mo[i]) {
                        case "A":
                            holder.iv_right_multiple_a.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(user)) {
                                // A plain substring test works because letters are single
                                // characters separated by commas, so "C" is found in "A,C".
                                if (!user.contains(mo[i])) {
                                    holder.tv_option_multiple_a.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                                    holder.tv_option_multiple_a.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);
                                }
                            }
                            holder.ll_m_a.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                            break;
                        case "B":
                            holder.iv_right_multiple_b.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(user)) {
                                if (!user.contains(mo[i])) {
                                    holder.tv_option_multiple_b.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                                    holder.tv_option_multiple_b.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);
                                }
                            }
                            holder.ll_m_b.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                            break;
                        case "C":
                            holder.iv_right_multiple_c.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(user)) {
                                if (!user.contains(mo[i])) {
                                    holder.tv_option_multiple_c.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                                    holder.tv_option_multiple_c.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);
                                }
                            }
                            holder.ll_m_c.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                            break;
                        case "D":
                            holder.iv_right_multiple_d.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(user)) {
                                if (!user.contains(mo[i])) {
                                    holder.tv_option_multiple_d.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                                    holder.tv_option_multiple_d.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);
                                }
                            }
                            holder.ll_m_d.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                            break;
                        case "E":
                            holder.iv_right_multiple_e.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(user)) {
                                if (!user.contains(mo[i])) {
                                    holder.tv_option_multiple_e.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                                    holder.tv_option_multiple_e.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);
                                }
                            }
                            holder.ll_m_e.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                            break;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 添加多选用户选中的答案
     *
     * @param child
     * @param holder
     */
    private void addUserOptionsMultiple(ChildBean child, CaseSubjectHolder holder) {
        String useranswer = child.getUseranswer();
        if (!TextUtils.isEmpty(useranswer)) {
            String[] mo = useranswer.split(",");
            if (child.getQuestion_type_id().equals("2")) {
                for (int i = 0; i < mo.length; i++) {
                    switch (mo[i]) {
                        case "A":
                            holder.tv_option_multiple_a.setTextColor(Color.WHITE);
                            holder.tv_option_multiple_a.setBackgroundResource(R.mipmap.btn_option_square_g);
                            holder.ll_m_a.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_xz_10);
                            break;
                        case "B":
                            holder.tv_option_multiple_b.setTextColor(Color.WHITE);
                            holder.tv_option_multiple_b.setBackgroundResource(R.mipmap.btn_option_square_g);
                            holder.ll_m_b.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_xz_10);
                            break;
                        case "C":
                            holder.tv_option_multiple_c.setTextColor(Color.WHITE);
                            holder.tv_option_multiple_c.setBackgroundResource(R.mipmap.btn_option_square_g);
                            holder.ll_m_c.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_xz_10);
                            break;
                        case "D":
                            holder.tv_option_multiple_d.setTextColor(Color.WHITE);
                            holder.tv_option_multiple_d.setBackgroundResource(R.mipmap.btn_option_square_g);
                            holder.ll_m_d.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_xz_10);
                            break;
                        case "E":
                            holder.tv_option_multiple_e.setTextColor(ContextCompat.getColor(mContext, R.color.c_ffffff));
                            holder.tv_option_multiple_e.setBackgroundResource(R.mipmap.btn_option_square_g);
                            holder.ll_m_e.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_xz_10);
                            break;
                    }
                }
            }
        }
    }

    /**
     * 添加多选内容
     *
     * @param child
     * @param holder
     */
    private void addMultipleOptions(ChildBean child, CaseSubjectHolder holder) {
        List<OptionsBean> options_m = child.getOptions();
        if (null != options_m && options_m.size() > 0) {
            holder.ll_m_a.setVisibility(View.VISIBLE);
            holder.ll_m_a.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
            // Every option row shares the adapter as listener; the tapped row is told apart by
            // view id in onClick.
            holder.ll_m_a.setOnClickListener(this);

            holder.tv_option_content_multiple_a.removeAllViews();
            String answerHtml = HtmlReplace.setHtmlReplace(options_m.get(0).getDescription());
            holder.tv_option_content_multiple_a.setText(answerHtml, color_666666, 14);
            holder.tv_option_multiple_a.setTextColor(color_999999);
            holder.tv_option_multiple_a.setBackgroundResource(R.drawable.ima_xf_moren_dx);
            holder.iv_right_multiple_a.setVisibility(View.GONE);
        } else {
            holder.ll_m_a.setVisibility(View.GONE);
        }
        if (null != options_m && options_m.size() > 1) {
            holder.ll_m_b.setVisibility(View.VISIBLE);
            holder.ll_m_b.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
            holder.ll_m_b.setOnClickListener(this);

            holder.tv_option_content_multiple_b.removeAllViews();
            String answerHtml = HtmlReplace.setHtmlReplace(options_m.get(1).getDescription());
            holder.tv_option_content_multiple_b.setText(answerHtml, color_666666, 14);
            holder.tv_option_multiple_b.setTextColor(color_999999);
            holder.tv_option_multiple_b.setBackgroundResource(R.drawable.ima_xf_moren_dx);
            holder.iv_right_multiple_b.setVisibility(View.GONE);
        } else {
            holder.ll_m_b.setVisibility(View.GONE);
        }
        if (null != options_m && options_m.size() > 2) {
            holder.ll_m_c.setVisibility(View.VISIBLE);
            holder.ll_m_c.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
            holder.ll_m_c.setOnClickListener(this);

            holder.tv_option_content_multiple_c.removeAllViews();
            String answerHtml = HtmlReplace.setHtmlReplace(options_m.get(2).getDescription());
            holder.tv_option_content_multiple_c.setText(answerHtml, color_666666, 14);
            holder.tv_option_multiple_c.setTextColor(color_999999);
            holder.tv_option_multiple_c.setBackgroundResource(R.drawable.ima_xf_moren_dx);
            holder.iv_right_multiple_c.setVisibility(View.GONE);
        } else {
            holder.ll_m_c.setVisibility(View.GONE);
        }
        if (null != options_m && options_m.size() > 3) {
            holder.ll_m_d.setVisibility(View.VISIBLE);
            holder.ll_m_d.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
            holder.ll_m_d.setOnClickListener(this);

            holder.tv_option_content_multiple_d.removeAllViews();
            String answerHtml = HtmlReplace.setHtmlReplace(options_m.get(3).getDescription());
            holder.tv_option_content_multiple_d.setText(answerHtml, color_666666, 14);
            holder.tv_option_multiple_d.setTextColor(color_999999);
            holder.tv_option_multiple_d.setBackgroundResource(R.drawable.ima_xf_moren_dx);
            holder.iv_right_multiple_d.setVisibility(View.GONE);
        } else {
            holder.ll_m_d.setVisibility(View.GONE);
        }
        if (null != options_m && options_m.size() > 4) {
            holder.ll_m_e.setVisibility(View.VISIBLE);
            holder.ll_m_e.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
            holder.ll_m_e.setOnClickListener(this);

            holder.tv_option_content_multiple_e.removeAllViews();
            String answerHtml = HtmlReplace.setHtmlReplace(options_m.get(4).getDescription());
            holder.tv_option_content_multiple_e.setText(answerHtml, color_666666, 14);
            holder.tv_option_multiple_e.setTextColor(color_999999);
            holder.tv_option_multiple_e.setBackgroundResource(R.drawable.ima_xf_moren_dx);
            holder.iv_right_multiple_e.setVisibility(View.GONE);
        } else {
            holder.ll_m_e.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the note, correct answer, analysis, comment and question sections together as
     * one revealed-state group.
     */
    private void setViewResolve(boolean visible, CaseSubjectHolder holder) {
        if (visible) {
            holder.ll_note.setVisibility(View.VISIBLE);
            holder.ll_true.setVisibility(View.VISIBLE);
            holder.ll_resolve.setVisibility(View.VISIBLE);
            holder.layout_comment.setVisibility(View.VISIBLE);

            holder.ll_question.setVisibility(View.VISIBLE);
        } else {
            holder.ll_note.setVisibility(View.GONE);
            holder.ll_true.setVisibility(View.GONE);
            holder.ll_resolve.setVisibility(View.GONE);
            holder.layout_comment.setVisibility(View.GONE);

            holder.ll_question.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    /**
     * 多选情况
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        ChildBean child = ((CaseAnswerActivity) mContext).getCurrentSubject();
        // Once revealed, the chosen options are fixed.
        if (child.getResolveExpand() == 0) {
            return;
        }
        List<String> arr = new ArrayList<>();
        if (child.getQuestion_type_id().equals("2")) {
            //多选
            String userAnswer = child.getUseranswer();
            // A null user answer starts from an empty selection; an empty string splits into one
            // empty entry, which the join below skips.
            if (null != userAnswer) {
                arr.addAll(Arrays.asList(userAnswer.split(",")));
            }
            // Starts as "A" so an unknown view id acts as option A.
            String select = "A";
            switch (v.getId()) {
                case R.id.ll_m_a:
                    select = "A";
                    break;
                case R.id.ll_m_b:
                    select = "B";
                    break;
                case R.id.ll_m_c:
                    select = "C";
                    break;
                case R.id.ll_m_d:
                    select = "D";
                    break;
                case R.id.ll_m_e:
                    select = "E";
                    break;
            }
            // Tapping a chosen letter removes it; a new letter is added only while fewer than four
            // entries are held, otherwise a toast is shown and nothing changes.
            if (arr.contains(select)) {
                arr.remove(select);
            } else {
                if (arr.size() < 4) {
                    arr.add(select);
                } else {
                    ToastUtils.showToast(mContext, "答案最多选择4个");
                }
            }
            // Sorting keeps the stored answer in letter order: with "A,C" stored, tapping B gives
            // [A, C, B], then [A, B, C], stored as "A,B,C".
            Collections.sort(arr);
            if (arr.size() > 0) {
                String use = "";
                for (String s : arr) {
                    if (!TextUtils.isEmpty(s)) {
                        use += s + ",";
                    }
                }
                // Drops the trailing comma left by the join loop, so "A,B," becomes "A,B".
                child.setUseranswer(use.substring(0, use.length() - 1));
            } else {
                child.setUseranswer("");
            }
            notifyDataSetChanged();
        }
        // Only exam mode notifies the answer card, so setAnswerCardListener must be called before
        // any option tap in that mode.
        if (from_type.equals(CaseAnswerActivity.from_type_exam)) {
            mAnswerCardListener.onClickCard();
        }
    }

    public void setAnswerCardListener(AnswerCardListener listener) {
        mAnswerCardListener = listener;
    }

    /**
     * Callbacks to the host for the answer card; only onClickCard is called from this adapter.
     */
    public interface AnswerCardListener {
        void onClickCard();

        void onClickDoubt();
    }

    /**
     * Stores the given time string and rebinds all rows.
     */
    public void updateTime(String unitTime) {
        formatTime = unitTime;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views; the fields are filled by the generated CaseSubjectHolder_ViewBinding,
     * so they cannot be private and each field needs its matching lookup there.
     */
    static class CaseSubjectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_tiwen)
        RecyclerView rv_tiwen;
        @BindView(R.id.tv_tiwen)
        TextView tv_tiwen;
        @BindView(R.id.tv_quanbu_tiwen)
        TextView tv_quanbu_tiwen;
        @BindView(R.id.layout_comment)
        LinearLayout layout_comment;
        @BindView(R.id.tv_dry)
        TextView tvDry;
        @BindView(R.id.ll_options_multiple)
        LinearLayout ll_options_multiple;

        @BindView(R.id.tv_view)
        TextView tvView;
        @BindView(R.id.ll_view)
        LinearLayout llView;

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

        @BindView(R.id.tv_option_content_multiple_a)
        TextWrapView tv_option_content_multiple_a;
        @BindView(R.id.ll_m_a)
        LinearLayout ll_m_a;
        @BindView(R.id.tv_option_content_multiple_b)
        TextWrapView tv_option_content_multiple_b;
        @BindView(R.id.ll_m_b)
        LinearLayout ll_m_b;
        @BindView(R.id.tv_option_content_multiple_c)
        TextWrapView tv_option_content_multiple_c;
        @BindView(R.id.ll_m_c)
        LinearLayout ll_m_c;
        @BindView(R.id.tv_option_content_multiple_d)
        TextWrapView tv_option_content_multiple_d;
        @BindView(R.id.ll_m_d)
        LinearLayout ll_m_d;
        @BindView(R.id.tv_option_content_multiple_e)
        TextWrapView tv_option_content_multiple_e;
        @BindView(R.id.ll_m_e)
        LinearLayout ll_m_e;

        @BindView(R.id.rl_my)
        LinearLayout rl_my;
        @BindView(R.id.tv_myAnswer)
        TextView tv_myAnswer;
        @BindView(R.id.tv_editAnswer)
        TextView tv_editAnswer;
        @BindView(R.id.view_line_answer)
        TextView view_line_answer;

        @BindView(R.id.tv_answer_true)
        TextView tvAnswerTrue;
        @BindView(R.id.tv_answer_your)
        TextView tvAnswerYour;
        @BindView(R.id.tv_answer_rate)
        TextView tvAnswerRate;
        @BindView(R.id.tv_resolve)
        TextWrapView tvResolve;

        @BindView(R.id.tv_note_content)
        TextView tvNoteContent;
        @BindView(R.id.tv_add_note)
        TextView tvAddNote;

        @BindView(R.id.ll_true)
        LinearLayout ll_true;
        @BindView(R.id.ll_resolve)
        LinearLayout ll_resolve;
        @BindView(R.id.ll_note)
        LinearLayout ll_note;
        @BindView(R.id.ll_question)
        LinearLayout ll_question;




        CaseSubjectHolder(View itemView) {
            super(itemView);
            // Fills every annotated field from itemView and throws if any id is missing or of the
            // wrong type; the returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
