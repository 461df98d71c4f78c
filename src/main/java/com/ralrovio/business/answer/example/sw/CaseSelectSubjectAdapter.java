/*
 * Shows a list of case sub-questions (ChildBean) in a RecyclerView, one card each. A card has a
 * stem, A to E option rows for type "2", a free-text answer row for type "3", plus reference
 * answer, accuracy, analysis, notes and a short question list. onBindViewHolder rebuilds every
 * card from its bean, and the bean's resolveExpand flag (0 means revealed) decides which result
 * sections show and whether answers can still change. Option taps go to onClick, which edits the
 * answer of the activity's current sub-question; the view-analysis tap uploads through
 * UploadUserOption and sets the flag to 0. Both end in notifyDataSetChanged, and different paths
 * cast mContext to CaseAnswerActivity, CaseSelectAnswerActivity or Activity.
 */
package com.ralrovio.business.answer.example.sw;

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

import com.orhanobut.logger.Logger;
import com.ralrovio.R;
import com.ralrovio.business.answer.example.formal.CaseAnswerActivity;
import com.ralrovio.business.answer.example.formal.edit.EditAnswerActivity;
import com.ralrovio.business.answer.example.formal.CaseAnswerActivity;
import com.ralrovio.business.answer.view.CommentaryCommentaryUtil;
import com.ralrovio.business.note.NoteActivity;
import com.ralrovio.business.question.allquestions.AllQuestionsActivity;
import com.ralrovio.business.question.allquestions.adapter.QuestionsListAdapter;
import com.ralrovio.data.bean.ChildBean;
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

public class CaseSelectSubjectAdapter extends RecyclerView.Adapter<CaseSelectSubjectAdapter.CaseSubjectHolder> implements View.OnClickListener {
    /**
     * Items shown. setData stores the caller's list reference and getBeans returns it, so edits
     * made through either act on the list the adapter reads.
     */
    private List<ChildBean> mBeans;
    private Context mContext;
    /**
     * Entry mode, compared against the from_type constants of the activities. It decides the
     * visibility of the view-analysis row and whether option taps report to mAnswerCardListener.
     * It must be non-null, since equals and contains are called on it during bind.
     */
    private String from_type;
    private String formatTime = "0'0'";
    /**
     * Called without a null check from onClick when from_type equals the exam constant, so it must
     * be set before any option tap in that mode.
     */
    private AnswerCardListener mAnswerCardListener;
    /**
     * Called without a null check when the view-analysis button is tapped on a type "2" or "3"
     * item, so it must be set before such a tap.
     */
    private UploadUserOption mUploadUserOption;
    /**
     * j_dataType and j_examType are passed unchanged to every JumpUtils and
     * CommentaryCommentaryUtil call made from a card.
     */
    private String j_dataType;
    private String j_examType;

    /**
     * Text colors for the analysis, the option content and the option labels. They are read at
     * bind time, so a change only reaches cards bound after it.
     */
    private int color_333333;
    private int color_666666;
    private int color_999999;

    /**
     * Starts with an empty list, so getItemCount is 0 until setData is called. The constructor
     * loads the day colors.
     */
    public CaseSelectSubjectAdapter(Context mContext, String from_type, String j_dataType, String j_examType) {
        this.mContext = mContext;
        mBeans = new ArrayList<>();
        this.from_type = from_type;
        this.j_dataType = j_dataType;
        this.j_examType = j_examType;

        color_333333 = ContextCompat.getColor(mContext, R.color.c_333333);
        color_666666 = ContextCompat.getColor(mContext, R.color.c_666666);
        color_999999 = ContextCompat.getColor(mContext, R.color.c_999999);
    }

    /**
     * Only swaps the three stored colors between the day and night resources. Nothing is redrawn
     * here, so cards already on screen keep their old colors until they are bound again.
     */
    public void setNightMode(boolean isNight) {
        if (isNight) {
            color_333333 = ContextCompat.getColor(mContext, R.color.c_f0f0f0);
            color_666666 = ContextCompat.getColor(mContext, R.color.c_b4b4b4);
            color_999999 = ContextCompat.getColor(mContext, R.color.c_787878);
        } else {
            color_333333 = ContextCompat.getColor(mContext, R.color.c_333333);
            color_666666 = ContextCompat.getColor(mContext, R.color.c_666666);
            color_999999 = ContextCompat.getColor(mContext, R.color.c_999999);
        }
    }

    public List<ChildBean> getBeans() {
        return mBeans;
    }

    /**
     * The list must not be null, because getItemCount and onBindViewHolder use it without a check.
     * The full notify redraws every card.
     */
    public void setData(List<ChildBean> mBeans) {
        this.mBeans = mBeans;
        notifyDataSetChanged();
    }

    @Override
    public CaseSubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the RecyclerView does not apply the root's XML layout
        // params as child params.
        View inflate = View.inflate(mContext, R.layout.item_case_content_answer, null);
        return new CaseSubjectHolder(inflate);
    }

    @Override
    public void onBindViewHolder(CaseSubjectHolder holder, int position) {
        // Declared final so the click lambdas below capture this card's bean. Holders are reused,
        // so each visibility and text below must be set on every bind, or a card shows state left
        // over from another item.
        final ChildBean subject = mBeans.get(position);
        //判断选题联动是否显示
        if (from_type.equals(CaseAnswerActivity.from_type_chapter)) {
            holder.llView.setVisibility(View.VISIBLE);
        } else if (from_type.equals(CaseAnswerActivity.from_type_exam) || from_type.equals(CaseAnswerActivity.from_type_report_exam)) {
            holder.llView.setVisibility(View.GONE);
        } else if (from_type.equals(CaseAnswerActivity.from_type_chapter_user)) {
            // In this mode mContext must be a CaseAnswerActivity, or the cast throws.
            if (((CaseAnswerActivity) mContext).getUserSubjectsType() == CaseAnswerActivity.user_wrong) {
                holder.llView.setVisibility(View.VISIBLE);
            } else {
                holder.llView.setVisibility(View.GONE);
            }
        }
        String stem = subject.getStem();
        //string转span

        holder.tvDry.setTag(subject);
        // The stem is turned into spans on an io thread and shown on the main thread. The tag set
        // just before records which bean the holder shows, so a result that arrives after the
        // holder was rebound to another item is dropped instead of overwriting that item's stem.
        Observable.just(stem).map(text -> {
            return new HtmlSpanner(mContext).topicRichText(text, subject.getQuestion_type_id());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((spannable) -> {
            if (holder.tvDry.getTag() != subject) {
                return;
            }
            // A null result and a failed conversion both show the load-failure text, but only
            // while the holder still shows this bean.
            if (spannable == null) {
                holder.tvDry.setText("加载失败");
            } else {
                holder.tvDry.setText(spannable);
            }
        }, (e) -> {
            if (holder.tvDry.getTag() == subject) {
                holder.tvDry.setText("加载失败");
            }
        });


        //设置可以点击
        holder.tvDry.setMovementMethod(new ClickableMovementMethod());

        //多选表格
        if (subject.getQuestion_type_id().equals("2")) {
            // question_type_id must be non-null, since equals is called on it. For type "2" the
            // five rows are first reset to their default look. Correct marks and then user picks
            // are painted over them, and each later step overwrites the backgrounds set by the one
            // before.
            holder.ll_options_multiple.setVisibility(View.VISIBLE);
            addMultipleOptions(subject, holder);
        }

        //参考答案
        String answer = subject.getAnswer();
        // An empty or null reference answer sets empty text, so a reused holder shows no answer
        // from another item.
        if (!TextUtils.isEmpty(answer)) {
            holder.tvAnswerTrue.setText(answer);
        } else {
            holder.tvAnswerTrue.setText("");
        }
        //您的答案
        String useranswer = subject.getUseranswer();
        holder.tvAnswerYour.setText(useranswer);
        //正确率
        String accuracy = subject.getAccuracy();
        if (!TextUtils.isEmpty(accuracy)) {
            // The percent sign is appended to the stored value, e.g. "85" is shown as "85%".
            holder.tvAnswerRate.setText(accuracy + "%");

        } else {
            holder.tvAnswerRate.setText("");
        }

        //解析
        String analyze = subject.getAnalyze();
        //判空
        if (TextUtils.isEmpty(analyze)) {
            holder.ll_resolve.setVisibility(View.GONE);

        } else {
            holder.ll_resolve.setVisibility(View.VISIBLE);
            // The reused TextWrapView is emptied before the new text goes in, and the analysis
            // goes through HtmlReplace first. It is drawn with color_333333 at size 14.
            holder.tvResolve.removeAllViews();
            analyze = HtmlReplace.setHtmlReplace(analyze);
            holder.tvResolve.setText(analyze, color_333333, 14, true);
        }
        //默认展开
        if (subject.getResolveExpand() == 0) {
            // Revealed state: correct letters are painted and all result sections shown. The
            // view-analysis row and the edit button are hidden, so the answer can no longer change
            // from this card.
            addTrueOptions(subject,holder);
            setViewResolve(true, holder);
            holder.llView.setVisibility(View.GONE);
            holder.tv_editAnswer.setVisibility(View.INVISIBLE);
            holder.view_line_answer.setVisibility(View.VISIBLE);
        } else {
            // Unrevealed state: all result sections are hidden and the edit button is offered. The
            // placeholder line is made invisible here, but the type "3" step below sets it again.
            setViewResolve(false, holder);
            holder.tv_editAnswer.setVisibility(View.VISIBLE);
            holder.view_line_answer.setVisibility(View.INVISIBLE);
        }


        //多选的我的答案
        //答案
        if (subject.getQuestion_type_id().equals("2")) {
            // User picks are painted after the correct marks, so on a row that is both correct and
            // picked, the picked row background wins.
            String user_answer = subject.getUseranswer();
            if (!TextUtils.isEmpty(user_answer)) {
                String[] split = user_answer.split(",");
                if (split != null && split.length > 0) {
                    addUserOptionsMultiple(subject, holder);
                }
            }
        }


        //个人笔记
        String notes = subject.getNotes();
        // The button text depends on whether a note exists. The note itself is shown only when it
        // is non-empty.
        if (TextUtils.isEmpty(notes)) {
            holder.tvNoteContent.setVisibility(View.GONE);
            holder.tvAddNote.setText("添加笔记");
        } else {
            holder.tvNoteContent.setVisibility(View.VISIBLE);
            holder.tvAddNote.setText("修改笔记");
            holder.tvNoteContent.setText(notes);
        }

        //添加笔记
        holder.tvAddNote.setOnClickListener((View v) -> {
            // Extras for NoteActivity: caping is "yes" only for type "3" and empty otherwise, plus
            // the note text read at bind time and the item id. A note changed later is only passed
            // after the card is bound again.
            Bundle bundle = new Bundle();
            //caping-是否存在简答题
            String question_type_id = subject.getQuestion_type_id();
            String caping = "";
            if ("3".equals(question_type_id)) {
                caping = "yes";
            }
            bundle.putString("caping", caping);

            //note-历史笔记
            bundle.putString("note", notes);

            //subjectId-试题ID
            bundle.putString("subjectId", subject.getId());


            JumpUtils.jumpActivityProject(mContext, NoteActivity.class, bundle, j_dataType, j_examType);
        });

        //查看解析
        holder.tvView.setOnClickListener((View v) -> {
            // For types "2" and "3" the current answer is uploaded before the analysis is shown.
            // Both flags then go to 0, and the full notify rebinds every card, which redraws this
            // one in revealed state.
            if (subject.getQuestion_type_id().equals("2") || subject.getQuestion_type_id().equals("3")) {
                //先提交答案，然后记录一下当前的用户答案
                mUploadUserOption.upload(subject);

                String useranswer2 = subject.getUseranswer();
                if (TextUtils.isEmpty(useranswer2)) {
                    holder.tvAnswerYour.setText(subject.getUseranswer());

                }
            }
            subject.setResolveExpand(0);
            //答案开启
            subject.setAnswerExpand(0);
            addTrueOptions(subject, holder);
            notifyDataSetChanged();
        });

        //简答隐藏多选
        if (subject.getQuestion_type_id().equals("3")) {
            // Type "3" hides the option block and shows the free-text row. Every other type shows
            // the option block and hides the free-text row, which overrides the earlier step.
            holder.ll_options_multiple.setVisibility(View.GONE);
            holder.rl_my.setVisibility(View.VISIBLE);

        } else {
            holder.ll_options_multiple.setVisibility(View.VISIBLE);
            holder.rl_my.setVisibility(View.GONE);

        }

        holder.tv_editAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing is refused once the card is revealed. Otherwise the current answer, or
                // empty text when there is none, goes to EditAnswerActivity under key_extra_1. The
                // activity is started with request code 1001 through mContext cast to
                // CaseSelectAnswerActivity, so the result reaches that activity rather than this
                // adapter.
                if (subject.getResolveExpand() == 0) {
                    return;
                }
                String result = "";
                //如果是答案不为空，进入的时候，把答案带过去
                String useranswer3 = subject.getUseranswer();
                if (!TextUtils.isEmpty(useranswer3)) {
                    result = useranswer3;
                }
                Intent intent = new Intent(mContext, EditAnswerActivity.class);
                intent.putExtra("key_extra_1", result);
                Bundle bundle = new Bundle();
                ((CaseSelectAnswerActivity)mContext).startActivityForResult(intent, 1001, bundle);
            }
        });

        /**
         * 简答题处理
         */
        if (subject.getQuestion_type_id().equals("3")) {
            // For type "3" the written answer is shown, and the placeholder line appears only when
            // there is none. The correct-answer row is hidden even in revealed state, overriding
            // setViewResolve.
            String userAnswer = subject.getUseranswer();
            if (!TextUtils.isEmpty(userAnswer)) {
                holder.tv_myAnswer.setText(userAnswer);
                holder.view_line_answer.setVisibility(View.GONE);
            } else {
                holder.tv_myAnswer.setText("");
                holder.view_line_answer.setVisibility(View.VISIBLE);
            }
            holder.ll_true.setVisibility(View.GONE);
        }

        //解析已展开时隐藏查看解析按钮
        boolean hasExpand = subject.getResolveExpand() == 0;
        // Final decision on the view-analysis row: hidden when revealed, visible otherwise. It is
        // then hidden in any mode whose from_type contains the exam or random constant; contains
        // is used, not equals, so any from_type that includes either string matches.
        if (hasExpand) {
            holder.llView.setVisibility(View.GONE);
        } else {
            holder.llView.setVisibility(View.VISIBLE);
        }
        if (from_type.contains(CaseAnswerActivity.from_type_exam) || from_type.contains(CaseAnswerActivity.from_type_random)) {
            holder.llView.setVisibility(View.GONE);
        }
        // The question block shows only in revealed state with a non-empty comment list, and is
        // hidden otherwise. A new QuestionsListAdapter and layout manager are created on each such
        // bind.
        if (subject.getComment() != null && subject.getComment().size() > 0 && subject.getResolveExpand() == 0) {
            holder.layout_comment.setVisibility(View.VISIBLE);
            holder.tv_tiwen.setText("提问 " + subject.getTotal());
            // The see-all link shows only for a positive total, with the count placed in its text,
            // e.g. a total of 3 puts 3 in the link.
            if (subject.getTotal() > 0) {
                holder.tv_quanbu_tiwen.setVisibility(View.VISIBLE);
                holder.tv_quanbu_tiwen.setText("查看全部" + subject.getTotal() + "条提问 >");
            } else {
                holder.tv_quanbu_tiwen.setVisibility(View.GONE);
            }

            QuestionsListAdapter mAdapter = new QuestionsListAdapter(R.layout.item_questions_list, subject.getComment());
            holder.rv_tiwen.setNestedScrollingEnabled(false);
            holder.rv_tiwen.setLayoutManager(new LinearLayoutManager(mContext));
            holder.rv_tiwen.setAdapter(mAdapter);
            // A tap on a row background opens AllQuestionsActivity for this item. A tap on the
            // like button sends the toggle through CommentaryCommentaryUtil, and the callback
            // updates that row in place. Its count goes up by one when isLiked is 1, otherwise
            // down by one but never below 0, and only that row is then redrawn.
            mAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
                switch (view.getId()) {
                    case R.id.ll_bg:
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("questions_id", subject.getId());
                        bundle2.putInt("total", subject.getTotal());
                        JumpUtils.jumpActivityProject(mContext, AllQuestionsActivity.class, bundle2, j_dataType, j_examType, ActivityOptions.makeSceneTransitionAnimation((Activity) mContext).toBundle());
                        break;
                    case R.id.tv_zan:

                        CommentaryCommentaryUtil commentaryCommentaryUtil = new CommentaryCommentaryUtil(mContext);
                        commentaryCommentaryUtil.commentaries(mAdapter.getData().get(position1).getId() + "", j_dataType, j_examType).setOnListener(isLiked -> {
                            mAdapter.getData().get(position1).setIs_liked(isLiked);
                            if (isLiked == 1) {
                                mAdapter.getData().get(position1).setSupport(mAdapter.getData().get(position1).getSupport() + 1);
                            } else {
                                if (mAdapter.getData().get(position1).getSupport() > 0) {
                                    mAdapter.getData().get(position1).setSupport(mAdapter.getData().get(position1).getSupport() - 1);
                                }
                            }
                            mAdapter.notifyItemChanged(position1);
                        });


                        break;
                }
            });
            holder.tv_quanbu_tiwen.setOnClickListener((v) -> {
                Bundle bundle2 = new Bundle();
                bundle2.putString("questions_id", subject.getId());
                bundle2.putInt("total", subject.getTotal());
                JumpUtils.jumpActivityProject(mContext, AllQuestionsActivity.class, bundle2, j_dataType, j_examType, ActivityOptions.makeSceneTransitionAnimation((Activity) mContext).toBundle());
            });
        } else {
            holder.layout_comment.setVisibility(View.GONE);
        }
        // This listener is set on every bind, even when setViewResolve has hidden the row.
        holder.ll_question.setOnClickListener((v) -> {
            Bundle bundle2 = new Bundle();
            bundle2.putString("questions_id", subject.getId());
            bundle2.putInt("total", subject.getTotal());
            JumpUtils.jumpActivityProject(mContext, AllQuestionsActivity.class, bundle2, j_dataType, j_examType, ActivityOptions.makeSceneTransitionAnimation((Activity) mContext).toBundle());
        });

    }

    /**
     * Marks the correct letters for type "2". Each letter of the comma-separated answer shows its
     * check icon and gets the correct row background; a correct letter the user did not pick also
     * gets the green label, and only when the user answer is non-empty. E.g. answer "A,C" with
     * user answer "A,B": A and C get icons and row backgrounds, and only C's label turns green.
     * Type "3" returns at once, and letters outside A to E are skipped. A null answer makes split
     * throw; this is caught and logged, so no row is marked.
     */
    private void addTrueOptions(ChildBean option, CaseSubjectHolder holder) {
        //判断是否是简答
        if (option.getQuestion_type_id().equals("3")) {
            return;
        }
        String usersAnswer = option.getUseranswer();
        //正确答案
        String trueAnswer = option.getAnswer();
        String[] split1 = null;
        try {
            split1 = trueAnswer.split(",");
            //多选
            if (option.getQuestion_type_id().equals("2")) {
                for (int i = 0; i < split1.length; i++) {
                    String answer = split1[i];
                    switch (answer) {
                        case "A":
                            holder.iv_right_multiple_a.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(usersAnswer)) {
                                //用户答案不包含当前选项
                                if (!usersAnswer.contains(split1[i])) {
                                    holder.tv_option_multiple_a.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                                    holder.tv_option_multiple_a.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);
                                }
                            }

                            holder.ll_m_a.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);

                            break;
                        case "B":
                            holder.iv_right_multiple_b.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(usersAnswer)) {

                                //用户答案不包含当前选项
                                if (!usersAnswer.contains(split1[i])) {
                                    holder.tv_option_multiple_b.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                                    holder.tv_option_multiple_b.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);
                                }

                            }
                            holder.ll_m_b.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);

                            break;

                        case "C":
                            holder.iv_right_multiple_c.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(usersAnswer)) {
                                //用户答案不包含当前选项
                                if (!usersAnswer.contains(split1[i])) {
                                    holder.tv_option_multiple_c.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                                    holder.tv_option_multiple_c.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);
                                }

                            }
                            holder.ll_m_c.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);

                            break;

                        case "D":
                            holder.iv_right_multiple_d.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(usersAnswer)) {
                                //用户答案不包含当前选项
                                if (!usersAnswer.contains(split1[i])) {
                                    holder.tv_option_multiple_d.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                                    holder.tv_option_multiple_d.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);
                                }

                            }
                            holder.ll_m_d.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);

                            break;

                        case "E":
                            holder.iv_right_multiple_e.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(usersAnswer)) {
                                //用户答案不包含当前选项
                                if (!usersAnswer.contains(split1[i])) {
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
            Logger.e(e.getMessage());
        }


    }

    /**
     * Must be called before any view-analysis tap on a type "2" or "3" card.
     */
    public void setUploadUserOption(UploadUserOption mUploadUserOption) {
        this.mUploadUserOption = mUploadUserOption;
    }

    /**
     * Paints each picked letter of the comma-separated user answer: white label, selected label
     * image and selected row background. Values other than A to E are skipped, and empty or null
     * answers change nothing. Because bind calls this after addTrueOptions, it replaces the
     * correct-row background on picked rows.
     */
    private void addUserOptionsMultiple(ChildBean option, CaseSubjectHolder holder) {
        String usersAnswer = option.getUseranswer();
        if (!TextUtils.isEmpty(usersAnswer)) {
            String[] split = usersAnswer.split(",");
            if (option.getQuestion_type_id().equals("2")) {
                for (int i = 0; i < split.length; i++) {
                    String answer = split[i];
                    switch (answer) {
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
                            holder.tv_option_multiple_e.setTextColor(Color.WHITE);
                            holder.tv_option_multiple_e.setBackgroundResource(R.mipmap.btn_option_square_g);
                            holder.ll_m_e.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_xz_10);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Shows up to five options, A to E, taken from the first five entries of getOptions(). Extra
     * entries are ignored, and rows beyond the list size are hidden.
     */
    private void addMultipleOptions(ChildBean item, CaseSubjectHolder holder) {
        List<OptionsBean> optionsBeans = item.getOptions();
        // Each row that is shown is reset to the default row background, default label color and
        // image, and a hidden check icon. This clears marks left on a reused holder before correct
        // and picked letters are painted again. A null options list hides all five rows.
        if (optionsBeans != null && optionsBeans.size() > 0) {
            holder.ll_m_a.setVisibility(View.VISIBLE);
            holder.ll_m_a.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
            //设置点击事件
            holder.ll_m_a.setOnClickListener(this);
            // The option content is emptied before the new text, which goes through HtmlReplace
            // and is drawn with color_666666 at size 14.
            holder.tv_option_content_multiple_a.removeAllViews();
            String a_description = optionsBeans.get(0).getDescription();
            a_description = HtmlReplace.setHtmlReplace(a_description);
            holder.tv_option_content_multiple_a.setText(a_description, color_666666, 14);

            //恢复背景和字体颜色
            holder.tv_option_multiple_a.setTextColor(color_999999);
            holder.tv_option_multiple_a.setBackgroundResource(R.drawable.ima_xf_moren_dx);
            holder.iv_right_multiple_a.setVisibility(View.GONE);
        } else {
            holder.ll_m_a.setVisibility(View.GONE);
        }
        if (optionsBeans != null && optionsBeans.size() > 1) {
            holder.ll_m_b.setVisibility(View.VISIBLE);
            holder.ll_m_b.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
            //设置点击事件
            holder.ll_m_b.setOnClickListener(this);
            holder.tv_option_content_multiple_b.removeAllViews();
            String b_description = optionsBeans.get(1).getDescription();
            b_description = HtmlReplace.setHtmlReplace(b_description);
            holder.tv_option_content_multiple_b.setText(b_description, color_666666, 14);
            //恢复背景和字体颜色
            holder.tv_option_multiple_b.setTextColor(color_999999);
            holder.tv_option_multiple_b.setBackgroundResource(R.drawable.ima_xf_moren_dx);
            holder.iv_right_multiple_b.setVisibility(View.GONE);

        } else {
            holder.ll_m_b.setVisibility(View.GONE);
        }
        if (optionsBeans != null && optionsBeans.size() > 2) {
            holder.ll_m_c.setVisibility(View.VISIBLE);
            holder.ll_m_c.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
            //设置点击事件
            holder.ll_m_c.setOnClickListener(this);
            holder.tv_option_content_multiple_c.removeAllViews();
            String c_description = optionsBeans.get(2).getDescription();
            c_description = HtmlReplace.setHtmlReplace(c_description);
            holder.tv_option_content_multiple_c.setText(c_description, color_666666, 14);
            //恢复背景和字体颜色
            holder.tv_option_multiple_c.setTextColor(color_999999);
            holder.tv_option_multiple_c.setBackgroundResource(R.drawable.ima_xf_moren_dx);
            holder.iv_right_multiple_c.setVisibility(View.GONE);

        } else {
            holder.ll_m_c.setVisibility(View.GONE);
        }
        if (optionsBeans != null && optionsBeans.size() > 3) {
            holder.ll_m_d.setVisibility(View.VISIBLE);
            holder.ll_m_d.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
            //设置点击事件
            holder.ll_m_d.setOnClickListener(this);
            holder.tv_option_content_multiple_d.removeAllViews();
            String d_description = optionsBeans.get(3).getDescription();
            d_description = HtmlReplace.setHtmlReplace(d_description);
            holder.tv_option_content_multiple_d.setText(d_description, color_666666, 14);
            //恢复背景和字体颜色
            holder.tv_option_multiple_d.setTextColor(color_999999);
            holder.tv_option_multiple_d.setBackgroundResource(R.drawable.ima_xf_moren_dx);
            holder.iv_right_multiple_d.setVisibility(View.GONE);

        } else {
            holder.ll_m_d.setVisibility(View.GONE);
        }
        if (optionsBeans != null && optionsBeans.size() > 4) {
            holder.ll_m_e.setVisibility(View.VISIBLE);
            holder.ll_m_e.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
            //设置点击事件
            holder.ll_m_e.setOnClickListener(this);
            holder.tv_option_content_multiple_e.removeAllViews();
            String e_description = optionsBeans.get(4).getDescription();
            e_description = HtmlReplace.setHtmlReplace(e_description);
            holder.tv_option_content_multiple_e.setText(e_description, color_666666, 14);
            //恢复背景和字体颜色
            holder.tv_option_multiple_e.setTextColor(color_999999);
            holder.tv_option_multiple_e.setBackgroundResource(R.drawable.ima_xf_moren_dx);
            holder.iv_right_multiple_e.setVisibility(View.GONE);

        } else {
            holder.ll_m_e.setVisibility(View.GONE);
        }
    }


    /**
     * Shows or hides the five result sections together: note, correct answer, analysis, question
     * block and question entry. Later steps in bind can still hide the correct-answer row and the
     * question block.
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
        // mBeans must be non-null, since size is called on it directly.
        return mBeans.size();
    }

    @Override
    public void onClick(View v) {

        // The subject is the activity's current sub-question, the card the tapped row shows, so
        // mContext must be a CaseSelectAnswerActivity.
        ChildBean currentSubject = ((CaseSelectAnswerActivity) mContext).getCurrentChildSubject();
        //解析已展开时不可再修改答案
        int resolveExpand = currentSubject.getResolveExpand();
        // Once the current sub-question is revealed, taps are ignored, including the exam-mode
        // report below.
        if (resolveExpand == 0) {
            return;
        }

        // Toggles one letter in the current sub-question's answer. The old answer is split on
        // commas, the tapped row is mapped to a letter, and the letter is removed if present, else
        // added unless four are held (then a toast). The list is sorted and joined, e.g. "B,D"
        // with a tap on A gives "A,B,D", a tap on D gives "B", and clearing the last letter stores
        // empty text.
        List<String> userList = new ArrayList<>();
        if (currentSubject.getQuestion_type_id().equals("2")) //多选题 获取以前的用户答案 如：B,C

        {
            String user_answer = currentSubject.getUseranswer();

            // An empty answer splits into a single empty element. It stays in the list, and the
            // non-empty check in the join below drops it.
            if (user_answer != null) {
                userList.addAll(Arrays.asList(user_answer.split(",")));//用户的答案集合
            }

            String select_answer = "A";// 取得用户此时选择的答案

            switch (v.getId()) {
                case R.id.ll_m_a:
                    select_answer = "A";
                    break;
                case R.id.ll_m_b:
                    select_answer = "B";
                    break;
                case R.id.ll_m_c:
                    select_answer = "C";
                    break;
                case R.id.ll_m_d:
                    select_answer = "D";
                    break;
                case R.id.ll_m_e:
                    select_answer = "E";
                    break;
            }

            if (userList.contains(select_answer)) {//已包含 去掉
                userList.remove(select_answer);
            } else {//不包含 添加
                if (userList.size() >= 4) {
                    ToastUtils.showToast(mContext, "答案最多选择4个");
                } else {
                    userList.add(select_answer);
                }
            }
            //保存答案集合
            Collections.sort(userList);//排序

            // Sorting keeps the stored answer in letter order, whatever order the taps came in.
            // Each letter is joined with a trailing comma, and the substring then cuts off the
            // last one.
            if (userList.size() > 0) {

                String ordered = "";

                for (String answer : userList) {
                    if (!TextUtils.isEmpty(answer)) {
                        ordered += answer + ",";
                    }
                }

                currentSubject.setUseranswer(ordered.substring(0, ordered.length() - 1));
            } else {
                currentSubject.setUseranswer("");
            }

            // The full notify redraws every card, including the tapped one, from the updated bean.
            notifyDataSetChanged();
        }
        // In exam mode every tap that gets past the revealed check reports to the listener, also
        // when the current item is not type "2".
        if (from_type.equals(CaseSelectAnswerActivity.from_type_exam)) {
            mAnswerCardListener.onClickCard();
        }
    }

    /**
     * Must be set before option taps in exam mode, since onClick calls it without a null check.
     */
    public void setAnswerCardListener(AnswerCardListener mAnswerCardListener) {

        this.mAnswerCardListener = mAnswerCardListener;
    }


    public void updateTime(String format) {
        this.formatTime = format;
        notifyDataSetChanged();
    }


    /**
     * Views of one card. ButterKnife.bind in the constructor fills the annotated fields, which are
     * package-private so that the binding class can assign them.
     */
    static class CaseSubjectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tiwen)
        TextView tv_tiwen;
        @BindView(R.id.rv_tiwen)
        RecyclerView rv_tiwen;
        @BindView(R.id.tv_quanbu_tiwen)
        TextView tv_quanbu_tiwen;
        @BindView(R.id.layout_comment)
        LinearLayout layout_comment;
        @BindView(R.id.ll_question)
        LinearLayout ll_question;
        @BindView(R.id.tv_dry)
        TextView tvDry;
        @BindView(R.id.ll_options_multiple)
        LinearLayout ll_options_multiple;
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

        //内容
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

        CaseSubjectHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onClickCard is invoked from onClick in exam mode after an option tap passes the revealed
     * check.
     */
    public interface AnswerCardListener {
        void onClickDoubt();

        void onClickCard();
    }

    /**
     * Receives the bean whose current answer is sent before the analysis is revealed.
     */
    public interface UploadUserOption {
        void upload(ChildBean item);
    }

}
