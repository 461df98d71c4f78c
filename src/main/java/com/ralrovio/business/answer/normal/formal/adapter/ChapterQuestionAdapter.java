/*
 * Renders a list of exam questions in a RecyclerView and turns taps on answer options into the
 * user's answer. onBindViewHolder draws each QuestionsBean in layers: it resets the single- or
 * multiple-choice rows, overlays the stored choice, overlays the correct answer once the analysis
 * is expanded, then fills the answer, analysis, notes, comments and share areas. The adapter is
 * itself the click listener for the option rows and letters. onClick updates the hosting
 * ChapterAnswerActivity's current question, calls the registered listener and redraws everything.
 * On each bean, a resolve flag of 0 means the analysis is shown and the options are locked, and an
 * answer flag of 0 means the stored choice is drawn.
 */
package com.ralrovio.business.answer.normal.formal.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.ralrovio.R;
import com.ralrovio.business.answer.normal.formal.ChapterAnswerActivity;
import com.ralrovio.business.answer.view.CommentaryCommentaryUtil;
import com.ralrovio.business.note.NoteActivity;
import com.ralrovio.business.question.allquestions.AllQuestionsActivity;
import com.ralrovio.business.question.allquestions.adapter.QuestionsListAdapter;
import com.ralrovio.data.bean.OptionsBean;
import com.ralrovio.data.bean.QuestionsBean;
import com.ralrovio.textwrapview.view.TextWrapView;
import com.ralrovio.util.HtmlReplace;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.htmlspanner.HtmlSpanner;
import com.ralrovio.widgets.htmlspanner.handlers.ClickableMovementMethod;
import com.ralrovio.wxapi.WXShareUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The Context passed in must be a ChapterAnswerActivity. onClick and addSubjectUserOptions cast it
 * to one, and the comment and question handlers cast it to Activity to build the transition
 * animation.
 */
public class ChapterQuestionAdapter extends RecyclerView.Adapter<ChapterQuestionAdapter.ChapterAnswerHolder> implements View.OnClickListener, View.OnLongClickListener {

    private Context mContext;
    /**
     * The adapter owns this backing list. setData replaces its contents and refresh inserts into
     * it, and getBeans hands out this same list rather than a copy.
     */
    private List<QuestionsBean> mBeans;
    /**
     * Resolved color ints for primary, secondary and muted text. They start as day colors, and
     * setNightMode swaps them for rows bound after the call.
     */
    private int color_333333, color_666666, color_999999;
    /**
     * Mode string compared against the ChapterAnswerActivity from_type constants. It must be
     * non-null, because every comparison calls equals on it.
     */
    private String from_type;
    /**
     * Orientation applied to each row's ll_all: VERTICAL stacks the parts, and any other value
     * lays them out horizontally.
     */
    private int layoutOrientation = LinearLayout.VERTICAL;
    private ChapterQuestionAdapter.ChapterQuestionAdapterListener mAdapterListener;//回调
    /**
     * Chapter title set through setTitle; it is used only as the name parameter of the shared
     * mini-program path.
     */
    private String ZJName;
    /**
     * j_dataType selects the share image and title. It is passed, together with j_examType, to
     * every screen this adapter opens, and it must be non-null for the share handler's equals
     * calls.
     */
    private String j_dataType;
    private String j_examType;


    /**
     * Only stores the value; rows already on screen keep their orientation until they are rebound.
     */
    public void setLayoutOrientation(int layoutOrientation) {
        this.layoutOrientation = layoutOrientation;
    }

    /**
     * Set the listener before the user can answer or expand a question, because onClick and the
     * view-analysis handler call it without a null check.
     */
    public void setAdapterListener(ChapterQuestionAdapterListener mAdapterListener) {
        this.mAdapterListener = mAdapterListener;
    }

    public void setTitle(String title) {
        ZJName = title;
    }

    public ChapterQuestionAdapter(Context mContext, String from_type, String j_dataType, String j_examType) {
        this.mContext = mContext;
        mBeans = new ArrayList<>();
        this.from_type = from_type;
        this.j_dataType = j_dataType;
        this.j_examType = j_examType;
        //字体颜色
        color_333333 = ContextCompat.getColor(mContext, R.color.c_333333);
        color_666666 = ContextCompat.getColor(mContext, R.color.c_666666);
        color_999999 = ContextCompat.getColor(mContext, R.color.c_999999);
    }

    /**
     * Only replaces the three stored colors. Option and analysis text pick them up when a row is
     * bound, so visible rows change only after the next notify call.
     */
    public void setNightMode(boolean is) {
        if (is) {
            color_333333 = ContextCompat.getColor(mContext, R.color.c_f0f0f0);
            color_666666 = ContextCompat.getColor(mContext, R.color.c_b4b4b4);
            color_999999 = ContextCompat.getColor(mContext, R.color.c_787878);
        } else {
            //字体颜色
            color_333333 = ContextCompat.getColor(mContext, R.color.c_333333);
            color_666666 = ContextCompat.getColor(mContext, R.color.c_666666);
            color_999999 = ContextCompat.getColor(mContext, R.color.c_999999);
        }
    }

    /**
     * A null or empty list is ignored and the previous questions stay on screen. Otherwise the
     * contents are replaced entirely and the whole list is redrawn.
     */
    public void setData(List<QuestionsBean> mBeans) {
        if (mBeans != null && mBeans.size() > 0) {
            this.mBeans.clear();
            this.mBeans.addAll(mBeans);
            notifyDataSetChanged();
        }
    }

    /**
     * Inserts the new questions at index previous and shifts the existing ones back. previous must
     * lie between 0 and the current size, or ArrayList.addAll throws IndexOutOfBoundsException.
     * With 10 questions and previous 0, a page of 5 takes positions 0 to 4 and the old ones move
     * to 5 to 14.
     */
    public void refresh(List<QuestionsBean> mBeans, int previous) {
        this.mBeans.addAll(previous, mBeans);
        notifyDataSetChanged();
    }

    public List<QuestionsBean> getBeans() {
        return mBeans;
    }

    @Override
    public ChapterAnswerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the root layout parameters in item_chapter_answer are
        // not resolved against the RecyclerView.
        View view = View.inflate(mContext, R.layout.item_chapter_answer, null);
        return new ChapterAnswerHolder(view);
    }

    @Override
    public void onBindViewHolder(ChapterAnswerHolder holder, int position) {

        if (layoutOrientation == LinearLayout.VERTICAL) {
            holder.ll_all.setOrientation(LinearLayout.VERTICAL);
        } else {
            holder.ll_all.setOrientation(LinearLayout.HORIZONTAL);
        }

        QuestionsBean bean = mBeans.get(position);
        // A null entry hides the whole row and returns early, so no text or listeners are attached
        // at that position.
        if (bean == null) {
            holder.rl_chapter.setVisibility(View.GONE);
            return;
        }
        holder.rl_chapter.setVisibility(View.VISIBLE);
        //部分设置
        if ("1".equals(bean.getQuestion_type_id())) {//如果是单选
            holder.ll_options_multiple.setVisibility(View.GONE);
            holder.ll_options_single.setVisibility(View.VISIBLE);
            holder.ll_view.setVisibility(View.GONE);
            // addSingleOptions puts the rows back to their unselected look first. The user-choice
            // and correct-answer overlays further down are then drawn on top of that look.
            addSingleOptions(bean, holder);
            holder.ll_options_single.setTag(position);
        } else if ("2".equals(bean.getQuestion_type_id())) {//多选
            holder.ll_options_multiple.setVisibility(View.VISIBLE);
            holder.ll_options_single.setVisibility(View.GONE);
            holder.ll_view.setVisibility(View.VISIBLE);
            addMultipleOptions(bean, holder);
        }

        // The ll_view visibility set above lasts only until the block further down sets it again
        // from the resolve flag.
        if (from_type.equals(ChapterAnswerActivity.from_type_random) || from_type.equals(ChapterAnswerActivity.from_type_exam)) {
            holder.ll_view.setVisibility(View.GONE);
        }

        //给答案部分区域添加数据，便于显示之前选中的
        if (bean.getAnswerExpand() == 0) {
            if ("1".equals(bean.getQuestion_type_id())) {//如果是单选
                addUserOptionsSingle(bean, holder);
            } else if ("2".equals(bean.getQuestion_type_id())) {//多选
                addUserOptionsMultiple(bean, holder);
            }
        }

        //正确答案
        holder.tvAnswerTrue.setText(bean.getAnswer());
        //你的答案
        holder.tvAnswerYour.setText(bean.getUser_answer());
        //正确率
        String accuracy = bean.getAccuracy();
        // For example, an accuracy of "85" shows "85%". Null or empty clears the text, so a
        // recycled row does not show the previous question's rate.
        if (!TextUtils.isEmpty(accuracy)) {
            holder.tvAnswerRate.setText(accuracy + "%");
        } else {
            holder.tvAnswerRate.setText("");
        }
        //解析
        String analyze = bean.getAnalyze();
        if (TextUtils.isEmpty(analyze)) {
            holder.ll_resolve.setVisibility(View.GONE);
        } else {
            holder.ll_resolve.setVisibility(View.VISIBLE);
            // Clears the content left by the previously bound question before setting the new
            // analysis, which is first passed through HtmlReplace.
            holder.tvResolve.removeAllViews();
            String replace = HtmlReplace.setHtmlReplace(analyze);
            holder.tvResolve.setText(replace, color_333333, 14, true);
        }

        // Tags the stem view with the bean before the background work starts, so the callbacks can
        // check whether this holder still shows the same question.
        holder.tvDry.setTag(bean);
        // HtmlSpanner builds the styled stem on the io scheduler, and the result is delivered on
        // the main thread. By then the holder may have been rebound to another question, so the
        // identity check against the tag drops stale results. A null result or an error shows the
        // fixed failure text instead.
        Observable.just(bean.getStem())
                .map(s -> {
                    boolean isFullSpace = layoutOrientation == 2 && bean.getResolveExpand() == 0;
                    return new HtmlSpanner(mContext, isFullSpace)
                            .topicRichText(s, bean.getQuestion_type_id());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(spannable -> {
                    if (holder.tvDry.getTag() == bean) {
                        holder.tvDry.setText(spannable == null ? "加载失败" : spannable);
                    }
                }, throwable -> {
                    if (holder.tvDry.getTag() == bean) {
                        holder.tvDry.setText("加载失败");
                    }
                });

        //给题号设置效果、也就是点击效果
        holder.tvDry.setMovementMethod(new ClickableMovementMethod());

        //是否显示解析部分
        boolean is = bean.getResolveExpand() == 0;
        //设置是否显示部分View
        setViewResolve(is, holder);
        // setViewResolve shows ll_resolve whenever the analysis is expanded, so a question with no
        // analysis text has to be hidden again here.
        if (TextUtils.isEmpty(analyze)) {
            holder.ll_resolve.setVisibility(View.GONE);
        }
        // Correct options are marked only while the analysis is expanded: after a chapter-mode
        // single choice, or after the view-analysis button is tapped.
        if (is) {
            addTrueOptions(bean, holder);
        }

        //笔记内容
        String notes = bean.getNotes();
        // The label reads add or edit depending on whether the question already has a note.
        if (TextUtils.isEmpty(notes)) {
            holder.tvNoteContent.setVisibility(View.GONE);
            //布局笔记修改
            holder.tvAddNote.setText("添加笔记");
        } else {
            holder.tvNoteContent.setVisibility(View.VISIBLE);
            //布局笔记修改
            holder.tvAddNote.setText("修改笔记");
            holder.tvNoteContent.setText(notes);
        }
        // The handler captures notes and bean as they were at bind time. The editor therefore
        // opens with the note text from this bind, together with the question id and both type
        // values.
        holder.tvAddNote.setOnClickListener(v -> {
            //点击去添加笔记
            Bundle bundle1 = new Bundle();
            bundle1.putString("caping", "");
            bundle1.putString("note", notes);
            bundle1.putString("subjectId", bean.getId());
            JumpUtils.jumpActivityProject(mContext, NoteActivity.class, bundle1, j_dataType, j_examType);
        });

        // The final decision for ll_view: a multiple-choice question shows the view-analysis
        // button only while its analysis is collapsed, and every other type hides it.
        if (bean != null && bean.getQuestion_type_id().equals("2")) {
            if (is == true) {
                holder.ll_view.setVisibility(View.GONE);
            } else {
                holder.ll_view.setVisibility(View.VISIBLE);
            }
        } else {
            holder.ll_view.setVisibility(View.GONE);
        }
        // In exam and random modes and their report modes, the button stays hidden whatever the
        // resolve state.
        if (from_type.equals(ChapterAnswerActivity.from_type_exam) || from_type.equals(ChapterAnswerActivity.from_type_random) || from_type.equals(ChapterAnswerActivity.from_type_report_exam) || from_type.equals(ChapterAnswerActivity.from_type_report_random)) {
            holder.ll_view.setVisibility(View.GONE);
        }

        //添加数据
        if (bean.getComment() != null && bean.getComment().size() > 0 && bean.getResolveExpand()==0) {
            holder.layout_comment.setVisibility(View.VISIBLE);
            holder.tv_tiwen.setText("提问 " + bean.getTotal());
            if (bean.getTotal() > 0) {
                holder.tv_quanbu_tiwen.setVisibility(View.VISIBLE);
                holder.tv_quanbu_tiwen.setText("查看全部" + bean.getTotal() + "条提问 >");
            } else {
                holder.tv_quanbu_tiwen.setVisibility(View.GONE);
            }
            // A new QuestionsListAdapter is built for each bind. Nested scrolling is turned off so
            // the inner list does not scroll on its own inside the outer row.
            QuestionsListAdapter questionsListAdapter = new QuestionsListAdapter(R.layout.item_questions_list, bean.getComment());
            holder.rv_tiwen.setNestedScrollingEnabled(false);
            holder.rv_tiwen.setLayoutManager(new LinearLayoutManager(mContext));
            holder.rv_tiwen.setAdapter(questionsListAdapter);

            // Tapping a comment's background or its detail view opens the full question list for
            // this question id and total. Tapping the like view toggles the like.
            questionsListAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
                switch (view.getId()) {
                    case R.id.ll_bg:
                    case R.id.tv_detail:
                        Bundle bundle = new Bundle();
                        bundle.putString("questions_id", bean.getId());
                        bundle.putInt("total", bean.getTotal());
                        JumpUtils.jumpActivityProject(mContext, AllQuestionsActivity.class, bundle, j_dataType, j_examType, ActivityOptions.makeSceneTransitionAnimation((Activity) mContext).toBundle());
                        break;
                    case R.id.tv_zan:
                        CommentaryCommentaryUtil thumbsUtil = new CommentaryCommentaryUtil(mContext);
                        // The callback receives 1 when a like is added and 0 when it is removed,
                        // and the count is changed locally without a reload. For example, a count
                        // of 3 becomes 4 after a like and 2 after an unlike. A count of 0 stays 0
                        // on an unlike, so it never goes negative. Only that comment row is then
                        // redrawn.
                        thumbsUtil.commentaries(questionsListAdapter.getData().get(position1).getId() + "", j_dataType, j_examType).setOnListener(is_thumb -> {
                            //0 取消；1点赞
                            questionsListAdapter.getData().get(position1).setIs_liked(is_thumb);
                            if (is_thumb == 1) {
                                questionsListAdapter.getData().get(position1).setSupport(questionsListAdapter.getData().get(position1).getSupport() + 1);
                            } else {
                                if (questionsListAdapter.getData().get(position1).getSupport() > 0) {
                                    questionsListAdapter.getData().get(position1).setSupport(questionsListAdapter.getData().get(position1).getSupport() - 1);
                                }
                            }
                            questionsListAdapter.notifyItemChanged(position1);
                        });
                        break;
                }
            });
            holder.tv_quanbu_tiwen.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("questions_id", bean.getId());
                bundle.putInt("total", bean.getTotal());
                JumpUtils.jumpActivityProject(mContext, AllQuestionsActivity.class, bundle, j_dataType, j_examType, ActivityOptions.makeSceneTransitionAnimation((Activity) mContext).toBundle());
            });
        } else {
            holder.layout_comment.setVisibility(View.GONE);
        }

        // ll_question opens the same full list as the comment links, and it works even when there
        // are no comments, as long as setViewResolve has made it visible.
        holder.ll_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("questions_id", bean.getId());
                bundle.putInt("total", bean.getTotal());
                JumpUtils.jumpActivityProject(mContext, AllQuestionsActivity.class, bundle, j_dataType, j_examType, ActivityOptions.makeSceneTransitionAnimation((Activity) mContext).toBundle());
            }
        });


        Glide.with(mContext).load(R.drawable.ima_kaopengyou).into(holder.iv_share_question);
        // Four j_dataType values each pick a share image and title. For any other value the image
        // stays null and the title empty, and both are passed on as they are. The path's query
        // carries the question id, chapter title, both type values, where=share and type=0.
        holder.iv_share_question.setOnClickListener(v -> {
            Integer ima = null;
            String title = "";
            if (j_dataType.equals("FIRE_ENGINEER")) {//一级消防
                ima = R.drawable.ima_kpy_xf;
                title = "【一级消防工程师】我这有一道一级消防难题，快帮我看看吧！";
            } else if (j_dataType.equals("SECOND_ARCHITECT")) {//二级建造师
                ima = R.drawable.ima_kpy_ej;
                title = "【二级建造师】我这有一道二建难题，快帮我看看吧！";
            } else if (j_dataType.equals("FIRST_ARCHITECT")) {//一级建造师
                ima = R.drawable.ima_kpy_yj;
                title = "【一级建造师】我这有一道一建难题，快帮我看看吧！";
            } else if (j_dataType.equals("SECOND_FIRE_ENGINEER")) {//二级消防
                ima = R.drawable.ima_kpy_xf_2;
                title = "【二级消防工程师】我这有一道二级消防难题，快帮我看看吧！";
            }
            String path = "/pages/mine/questiondetail/questiondetail?id=" + bean.getId() + "&name=" + ZJName + "&datatype=" + j_dataType + "&examtype=" + j_examType + "&where=share&type=0";
            new WXShareUtil(mContext).WexMiniProgram(path,title, ima);
        });

        // Expands both the analysis and the drawn choice. The answer is uploaded only if one
        // exists, so opening the analysis of an unanswered question sends nothing. The whole list
        // is then redrawn with the new flags.
        holder.tvView.setOnClickListener(v -> {

            //展开解析
            bean.setResolveExpand(0);
            bean.setAnswerExpand(0);
            //已作答时上传答案
            if (!TextUtils.isEmpty(bean.getUser_answer())) {
                mAdapterListener.uploadAnswer(bean);
            }
            notifyDataSetChanged();
        });


    }

    /**
     * 在answer的view布局显示正确的答案
     */
    private void addTrueOptions(QuestionsBean bean, ChapterAnswerHolder holder) {
        List<OptionsBean> options = bean.getOptions();
        String user_answer = bean.getUser_answer();
        if ("1".equals(bean.getQuestion_type_id())) {//如果是单选
            for (int i = 0; i < options.size(); i++) {
                String answer = bean.getAnswer().toUpperCase();
                switch (answer) {
                    case "A":
                        holder.iv_right_single_a.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(user_answer) && !user_answer.contains(bean.getAnswer().toUpperCase())) {
                            holder.tv_option_single_a.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                            holder.tv_option_single_a.setBackgroundResource(R.drawable.ima_xf_zhengque);
                        }
                        holder.ll_s_a.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                        break;
                    case "B":
                        holder.iv_right_single_b.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(user_answer) && !user_answer.contains(bean.getAnswer().toUpperCase())) {
                            holder.tv_option_single_b.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                            holder.tv_option_single_b.setBackgroundResource(R.drawable.ima_xf_zhengque);

                        }
                        holder.ll_s_b.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                        break;
                    case "C":
                        holder.iv_right_single_c.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(user_answer) && !user_answer.contains(bean.getAnswer().toUpperCase())) {
                            holder.tv_option_single_c.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                            holder.tv_option_single_c.setBackgroundResource(R.drawable.ima_xf_zhengque);


                        }
                        holder.ll_s_c.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                        break;
                    case "D":
                        holder.iv_right_single_d.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(user_answer) && !user_answer.contains(bean.getAnswer().toUpperCase())) {
                            holder.tv_option_single_d.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                            holder.tv_option_single_d.setBackgroundResource(R.drawable.ima_xf_zhengque);


                        }
                        holder.ll_s_d.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                        break;
                }
            }
        } else if ("2".equals(bean.getQuestion_type_id())) {//多选
            // The answer is split on commas without trimming, so each part must be exactly one of
            // "A" to "F" to match. For example, with answer "A,C" and user answer "A,B", A gets
            // the tick and border. C also gets the green letter, because "A,B" does not contain
            // "C".
            String answer = bean.getAnswer();
            if (!TextUtils.isEmpty(answer)) {
                String[] split = answer.split(",");
                for (int i = 0; i < split.length; i++) {
                    switch (split[i]) {
                        case "A":
                            holder.iv_right_multiple_a.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(user_answer) && !user_answer.contains(split[i])) {
                                holder.tv_option_multiple_a.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                                holder.tv_option_multiple_a.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);
                            }
                            holder.ll_m_a.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                            break;
                        case "B":
                            holder.iv_right_multiple_b.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(user_answer) && !user_answer.contains(split[i])) {
                                holder.tv_option_multiple_b.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                                holder.tv_option_multiple_b.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);


                            }
                            holder.ll_m_b.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                            break;
                        case "C":
                            holder.iv_right_multiple_c.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(user_answer) && !user_answer.contains(split[i])) {
                                holder.tv_option_multiple_c.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                                holder.tv_option_multiple_c.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);

                            }
                            holder.ll_m_c.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                            break;
                        case "D":
                            holder.iv_right_multiple_d.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(user_answer) && !user_answer.contains(split[i])) {
                                holder.tv_option_multiple_d.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                                holder.tv_option_multiple_d.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);


                            }
                            holder.ll_m_d.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                            break;
                        case "E":
                            holder.iv_right_multiple_e.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(user_answer) && !user_answer.contains(split[i])) {
                                holder.tv_option_multiple_e.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                                holder.tv_option_multiple_e.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);


                            }
                            holder.ll_m_e.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                            break;
                        case "F":
                            holder.iv_right_multiple_f.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(user_answer) && !user_answer.contains(split[i])) {
                                holder.tv_option_multiple_f.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                                holder.tv_option_multiple_f.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);
                            }
                            holder.ll_m_f.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                            break;
                    }
                }
            }
        }
    }

    /**
     * 给答案部分区域添加数据，便于显示之前选中的
     */
    private void addUserOptionsMultiple(QuestionsBean bean, ChapterAnswerHolder holder) {
        String user_answer = bean.getUser_answer();
        if (TextUtils.isEmpty(user_answer)) {
            return;
        }
        String[] split = user_answer.split(",");
        if ("2".equals(bean.getQuestion_type_id())) {//多选
            for (int i = 0; i < split.length; i++) {
                switch (split[i]) {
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
                    case "F":
                        holder.tv_option_multiple_f.setTextColor(Color.WHITE);
                        holder.tv_option_multiple_f.setBackgroundResource(R.mipmap.btn_option_square_g);
                        holder.ll_m_f.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_xz_10);
                        break;
                }

            }
        }
    }

    /**
     * 给答案部分区域添加数据，便于显示之前选中的
     */
    private void addUserOptionsSingle(QuestionsBean bean, ChapterAnswerHolder holder) {
        String user_answer = bean.getUser_answer();
        //答案为空时
        if (TextUtils.isEmpty(user_answer)) {
            return;
        }
        //判断是单选还是多选
        if ("1".equals(bean.getQuestion_type_id())) {//如果是单选
            switch (user_answer) {
                case "A":
                    holder.tv_option_single_a.setTextColor(Color.WHITE);
                    holder.tv_option_single_a.setBackgroundResource(R.mipmap.btn_option_round_g);
                    holder.ll_s_a.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_xz_10);
                    break;
                case "B":
                    holder.tv_option_single_b.setTextColor(Color.WHITE);
                    holder.tv_option_single_b.setBackgroundResource(R.mipmap.btn_option_round_g);
                    holder.ll_s_b.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_xz_10);
                    break;
                case "C":
                    holder.tv_option_single_c.setTextColor(Color.WHITE);
                    holder.tv_option_single_c.setBackgroundResource(R.mipmap.btn_option_round_g);
                    holder.ll_s_c.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_xz_10);
                    break;
                case "D":
                    holder.tv_option_single_d.setTextColor(Color.WHITE);
                    holder.tv_option_single_d.setBackgroundResource(R.mipmap.btn_option_round_g);
                    holder.ll_s_d.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_xz_10);
                    break;

            }
        }
    }

    /**
     * 给多选添加数据复制
     */
    private void addMultipleOptions(QuestionsBean bean, ChapterAnswerHolder holder) {
        List<OptionsBean> options = bean.getOptions();
        holder.ll_m_a.setVisibility(View.GONE);
        holder.ll_m_b.setVisibility(View.GONE);
        holder.ll_m_c.setVisibility(View.GONE);
        holder.ll_m_d.setVisibility(View.GONE);
        holder.ll_m_e.setVisibility(View.GONE);
        holder.ll_m_f.setVisibility(View.GONE);
        if (options != null && options.size() > 0) {
            if (options.get(0) != null) {
                holder.ll_m_a.setVisibility(View.VISIBLE);
                holder.ll_m_a.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
                // Both the row and its letter send taps to onClick, which maps either id to the
                // same letter.
                holder.ll_m_a.setOnClickListener(this);
                holder.tv_option_content_multiple_a.removeAllViews();
                // Old content views are removed before the option description is set, after
                // HtmlReplace has processed it.
                String replace1 = HtmlReplace.setHtmlReplace(options.get(0).getDescription());
                holder.tv_option_content_multiple_a.setText(replace1, color_666666, 14);
                holder.tv_option_multiple_a.setOnClickListener(this);
                holder.tv_option_multiple_a.setTextColor(color_999999);
                holder.tv_option_multiple_a.setBackgroundResource(R.drawable.ima_xf_moren_dx);
                holder.iv_right_multiple_a.setVisibility(View.GONE);
            }
            if (options.size() > 1 && options.get(1) != null) {
                holder.ll_m_b.setVisibility(View.VISIBLE);
                holder.ll_m_b.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);

                holder.ll_m_b.setOnClickListener(this);
                holder.tv_option_content_multiple_b.removeAllViews();
                String replace2 = HtmlReplace.setHtmlReplace(options.get(1).getDescription());
                holder.tv_option_content_multiple_b.setText(replace2, color_666666, 14);
                holder.tv_option_multiple_b.setOnClickListener(this);
                holder.tv_option_multiple_b.setTextColor(color_999999);
                holder.tv_option_multiple_b.setBackgroundResource(R.drawable.ima_xf_moren_dx);
                holder.iv_right_multiple_b.setVisibility(View.GONE);

            }
            if (options.size() > 2 && options.get(2) != null) {
                holder.ll_m_c.setVisibility(View.VISIBLE);
                holder.ll_m_c.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);

                holder.ll_m_c.setOnClickListener(this);
                holder.tv_option_content_multiple_c.removeAllViews();
                String replace3 = HtmlReplace.setHtmlReplace(options.get(2).getDescription());
                holder.tv_option_content_multiple_c.setText(replace3, color_666666, 14);
                holder.tv_option_multiple_c.setOnClickListener(this);
                holder.tv_option_multiple_c.setTextColor(color_999999);
                holder.tv_option_multiple_c.setBackgroundResource(R.drawable.ima_xf_moren_dx);
                holder.iv_right_multiple_c.setVisibility(View.GONE);
            }
            if (options.size() > 3 && options.get(3) != null) {
                holder.ll_m_d.setVisibility(View.VISIBLE);
                holder.ll_m_d.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);

                holder.ll_m_d.setOnClickListener(this);
                holder.tv_option_content_multiple_d.removeAllViews();
                String replace4 = HtmlReplace.setHtmlReplace(options.get(3).getDescription());
                holder.tv_option_content_multiple_d.setText(replace4, color_666666, 14);
                holder.tv_option_multiple_d.setOnClickListener(this);
                holder.tv_option_multiple_d.setTextColor(color_999999);
                holder.tv_option_multiple_d.setBackgroundResource(R.drawable.ima_xf_moren_dx);
                holder.iv_right_multiple_d.setVisibility(View.GONE);
            }
            if (options.size() > 4 && options.get(4) != null) {
                holder.ll_m_e.setVisibility(View.VISIBLE);
                holder.ll_m_e.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
                holder.ll_m_e.setOnClickListener(this);
                holder.tv_option_content_multiple_e.removeAllViews();
                String replace5 = HtmlReplace.setHtmlReplace(options.get(4).getDescription());
                holder.tv_option_content_multiple_e.setText(replace5, color_666666, 14);
                holder.tv_option_multiple_e.setOnClickListener(this);
                holder.tv_option_multiple_e.setTextColor(color_999999);
                holder.tv_option_multiple_e.setBackgroundResource(R.drawable.ima_xf_moren_dx);
                holder.iv_right_multiple_e.setVisibility(View.GONE);
            }
            if (options.size() > 5 && options.get(5) != null) {
                holder.ll_m_f.setVisibility(View.VISIBLE);
                holder.ll_m_f.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
                holder.ll_m_f.setOnClickListener(this);
                holder.tv_option_content_multiple_f.removeAllViews();
                String replace6 = HtmlReplace.setHtmlReplace(options.get(5).getDescription());
                holder.tv_option_content_multiple_f.setText(replace6, color_666666, 14);
                holder.tv_option_multiple_f.setOnClickListener(this);
                holder.tv_option_multiple_f.setTextColor(color_999999);
                holder.tv_option_multiple_f.setBackgroundResource(R.drawable.ima_xf_moren_dx);
                holder.iv_right_multiple_f.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 添加单选值的情况
     */
    private void addSingleOptions(QuestionsBean bean, ChapterAnswerHolder holder) {
        List<OptionsBean> options = bean.getOptions();
        if (options != null) {    //单选
            if (options.size() > 0 && options.get(0) != null) {
                holder.ll_s_a.setVisibility(View.VISIBLE);
                holder.ll_s_a.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
                holder.ll_s_a.setOnClickListener(this);
                holder.tv_option_content_single_a.removeAllViews();
                String replace1 = HtmlReplace.setHtmlReplace(options.get(0).getDescription());
                holder.tv_option_content_single_a.setText(replace1, color_666666, 14);
                holder.tv_option_single_a.setTextColor(color_999999);
                holder.tv_option_single_a.setBackgroundResource(R.drawable.ima_xf_moren);
                holder.tv_option_single_a.setOnClickListener(this);
                holder.iv_right_single_a.setVisibility(View.GONE);
            } else {
                holder.ll_s_a.setVisibility(View.GONE);
            }

            if (options.size() > 1 && options.get(1) != null) {
                holder.ll_s_b.setVisibility(View.VISIBLE);
                holder.ll_s_b.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
                holder.ll_s_b.setOnClickListener(this);
                holder.tv_option_content_single_b.removeAllViews();
                String replace2 = HtmlReplace.setHtmlReplace(options.get(1).getDescription());
                holder.tv_option_content_single_b.setText(replace2, color_666666, 14);
                holder.tv_option_single_b.setTextColor(color_999999);

                holder.tv_option_single_b.setBackgroundResource(R.drawable.ima_xf_moren);
                holder.tv_option_single_b.setOnClickListener(this);

                holder.iv_right_single_b.setVisibility(View.GONE);
            } else {
                holder.ll_s_b.setVisibility(View.GONE);
            }

            if (options.size() > 2 && options.get(2) != null) {
                holder.ll_s_c.setVisibility(View.VISIBLE);
                holder.ll_s_c.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
                holder.ll_s_c.setOnClickListener(this);
                holder.tv_option_content_single_c.removeAllViews();
                String replace3 = HtmlReplace.setHtmlReplace(options.get(2).getDescription());
                holder.tv_option_content_single_c.setText(replace3, color_666666, 14);
                holder.tv_option_single_c.setTextColor(color_999999);

                holder.tv_option_single_c.setBackgroundResource(R.drawable.ima_xf_moren);

                holder.tv_option_single_c.setOnClickListener(this);

                holder.iv_right_single_c.setVisibility(View.GONE);
            } else {
                holder.ll_s_c.setVisibility(View.GONE);
            }

            if (options.size() > 3 && options.get(3) != null) {
                holder.ll_s_d.setVisibility(View.VISIBLE);
                holder.ll_s_d.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
                holder.ll_s_d.setOnClickListener(this);
                holder.tv_option_content_single_d.removeAllViews();
                String replace4 = HtmlReplace.setHtmlReplace(options.get(3).getDescription());
                holder.tv_option_content_single_d.setText(replace4, color_666666, 14);
                holder.tv_option_single_d.setTextColor(color_999999);
                holder.tv_option_single_d.setBackgroundResource(R.drawable.ima_xf_moren);
                holder.tv_option_single_d.setOnClickListener(this);
                holder.iv_right_single_d.setVisibility(View.GONE);
            } else {
                holder.ll_s_d.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置解析内容是否显示对应View隐藏
     */
    private void setViewResolve(boolean is, ChapterAnswerHolder holder) {
        if (is == true) {
            holder.ll_note.setVisibility(View.VISIBLE);
            holder.ll_true.setVisibility(View.VISIBLE);
            holder.ll_resolve.setVisibility(View.VISIBLE);

            holder.layout_comment.setVisibility(View.VISIBLE);
            holder.ll_question.setVisibility(View.VISIBLE);


            holder.ll_right.setVisibility(View.VISIBLE);

        } else {
            holder.ll_note.setVisibility(View.GONE);
            holder.ll_true.setVisibility(View.GONE);
            holder.ll_resolve.setVisibility(View.GONE);

            holder.layout_comment.setVisibility(View.GONE);
            holder.ll_question.setVisibility(View.GONE);


            holder.ll_right.setVisibility(View.GONE);

        }
    }


    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    @Override
    public void onClick(View v) {
        QuestionsBean subjectbean = ((ChapterAnswerActivity) mContext).getCurrentSubject();
        if (subjectbean == null) {
            return;
        }

        if (subjectbean.getResolveExpand() == 0) {
            return;
        }

        List<String> arr = new ArrayList<>();
        //点击的文字选项
        if ("1".equals(subjectbean.getQuestion_type_id())) {//如果是单选

            // A row and its letter map to the same letter. An unrecognised id adds nothing, so the
            // stored answer is kept, but the steps below still run.
            switch (v.getId()) {
                case R.id.ll_s_a:
                case R.id.tv_option_single_a:
                    arr.add("A");
                    break;
                case R.id.ll_s_b:
                case R.id.tv_option_single_b:
                    arr.add("B");
                    break;
                case R.id.ll_s_c:
                case R.id.tv_option_single_c:
                    arr.add("C");
                    break;
                case R.id.ll_s_d:
                case R.id.tv_option_single_d:
                    arr.add("D");
                    break;
            }

            if (arr.size() > 0) {
                subjectbean.setUser_answer(arr.get(0));
            }
            //判断状态（顺序、乱序等）
            if (from_type.equals(ChapterAnswerActivity.from_type_chapter) || from_type.equals(ChapterAnswerActivity.from_type_chapter_user)) {
                subjectbean.setResolveExpand(0);
                subjectbean.setAnswerExpand(0);
                //上传答案
                mAdapterListener.uploadAnswer(subjectbean);
            } else {
                subjectbean.setAnswerExpand(0);
            }


            // Copies the new answer onto the activity's current question, then redraws.
            addSubjectUserOptions(subjectbean);
            //则判断其他的对错显示查看解析
            notifyDataSetChanged();

            // In random and exam modes the listener is asked to move to the next question after a
            // single choice.
            if (from_type.equals(ChapterAnswerActivity.from_type_random) || from_type.equals(ChapterAnswerActivity.from_type_exam)) {
                mAdapterListener.singleNext();
            }
        } else if ("2".equals(subjectbean.getQuestion_type_id())) {//多选


            //存储以前选中的答案
            String user_answer = subjectbean.getUser_answer();
            if (!TextUtils.isEmpty(user_answer)) {
                String[] split = user_answer.split(",");
                arr.addAll(Arrays.asList(split));

            }
            //判断添不添加
            String ch = "";
            switch (v.getId()) {
                case R.id.ll_m_b:
                case R.id.tv_option_multiple_b:
                    ch = "B";
                    break;
                case R.id.ll_m_c:
                case R.id.tv_option_multiple_c:
                    ch = "C";
                    break;
                case R.id.ll_m_d:
                case R.id.tv_option_multiple_d:
                    ch = "D";
                    break;
                case R.id.ll_m_e:
                case R.id.tv_option_multiple_e:
                    ch = "E";
                    break;
                case R.id.ll_m_f:
                case R.id.tv_option_multiple_f:
                    ch = "F";
                    break;
                case R.id.ll_m_a:
                case R.id.tv_option_multiple_a:
                // Any id not listed above also maps to "A".
                default:
                    ch = "A";
                    break;

            }

            // For example, with stored answer "C,A" a tap on B gives [C, A]. B is absent and fewer
            // than four letters are chosen, so it is added, sorted to [A, B, C] and stored as
            // "A,B,C". Tapping A again stores "B,C". With four letters chosen, a new letter only
            // shows the limit toast.
            if (arr.contains(ch)) {
                arr.remove(ch);
            } else {
                if (arr.size() >= 4) {//选择不能多于4个
                    //提示最多选择4个
                    ToastUtils.showToast(mContext, "答案最多选择4个");
                } else {
                    arr.add(ch);
                }
            }
            // Sorting keeps the stored string in letter order whatever the tap order, so the same
            // set of letters always gives the same string.
            Collections.sort(arr);

            //拼接用户选择的答案
            String uservalue = "";
            for (String s : arr) {
                if (!TextUtils.isEmpty(s)) {
                    uservalue += s + ",";
                }
            }
            // Removing the last selected letter stores an empty string. Otherwise the trailing
            // comma added by the loop is cut off.
            if (TextUtils.isEmpty(uservalue)) {
                subjectbean.setUser_answer("");
            } else {
                subjectbean.setUser_answer(uservalue.substring(0, uservalue.length() - 1));
            }
            // A multiple-choice tap never expands the analysis here; only the view-analysis button
            // does that.
            subjectbean.setAnswerExpand(0);
            addSubjectUserOptions(subjectbean);
            //则判断其他的对错显示查看解析
            notifyDataSetChanged();
        }

        // In exam and random modes the answer-card callback runs after every handled tap, for both
        // question types.
        if (from_type.equals(ChapterAnswerActivity.from_type_exam) || from_type.equals(ChapterAnswerActivity.from_type_random)) {
            mAdapterListener.onClickCard();
        }
    }

    @Override
    public boolean onLongClick(View v) {

        onClick(v);
        return true;
    }

    //给最新的题目数据重新添加新值
    public void addSubjectUserOptions(QuestionsBean bean) {
        ChapterAnswerActivity activity = (ChapterAnswerActivity) mContext;

        activity.getCurrentSubject().setUser_answer((bean).getUser_answer());
    }

    /**
     * The fields are package-private and annotated so the generated binding class can assign them
     * directly. ButterKnife.bind in the constructor fills all of them before the adapter binds any
     * data.
     */
    static class ChapterAnswerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_chapter)
        View rl_chapter;

        @BindView(R.id.tv_tiwen)
        TextView tv_tiwen;
        @BindView(R.id.rv_tiwen)
        RecyclerView rv_tiwen;
        @BindView(R.id.tv_quanbu_tiwen)
        TextView tv_quanbu_tiwen;//查看全部提问
        @BindView(R.id.layout_comment)
        LinearLayout layout_comment;
        @BindView(R.id.ll_question)
        LinearLayout ll_question;
        @BindView(R.id.iv_share_question)
        ImageView iv_share_question;


        @BindView(R.id.tv_dry)
        TextView tvDry;

        @BindView(R.id.ll_options_multiple)
        LinearLayout ll_options_multiple;
        @BindView(R.id.ll_options_single)
        LinearLayout ll_options_single;
        //答案解析
        @BindView(R.id.tv_answer_true)
        TextView tvAnswerTrue;
        @BindView(R.id.tv_answer_your)
        TextView tvAnswerYour;
        @BindView(R.id.tv_answer_rate)
        TextView tvAnswerRate;
        @BindView(R.id.tv_resolve)
        TextWrapView tvResolve;
        //笔记部分
        @BindView(R.id.tv_note_content)
        TextView tvNoteContent;
        @BindView(R.id.tv_add_note)
        TextView tvAddNote;
        //正确解析答案
        @BindView(R.id.ll_true)
        LinearLayout ll_true;
        @BindView(R.id.ll_resolve)
        LinearLayout ll_resolve;
        @BindView(R.id.ll_note)
        LinearLayout ll_note;

        //单选ABCD
        @BindView(R.id.tv_option_single_a)
        TextView tv_option_single_a;
        @BindView(R.id.tv_option_single_b)
        TextView tv_option_single_b;
        @BindView(R.id.tv_option_single_c)
        TextView tv_option_single_c;
        @BindView(R.id.tv_option_single_d)
        TextView tv_option_single_d;
        @BindView(R.id.iv_right_single_a)
        ImageView iv_right_single_a;
        @BindView(R.id.iv_right_single_b)
        ImageView iv_right_single_b;
        @BindView(R.id.iv_right_single_c)
        ImageView iv_right_single_c;
        @BindView(R.id.iv_right_single_d)
        ImageView iv_right_single_d;
        @BindView(R.id.tv_option_content_single_a)
        TextWrapView tv_option_content_single_a;
        @BindView(R.id.ll_s_a)
        LinearLayout ll_s_a;
        @BindView(R.id.tv_option_content_single_b)
        TextWrapView tv_option_content_single_b;
        @BindView(R.id.ll_s_b)
        LinearLayout ll_s_b;
        @BindView(R.id.tv_option_content_single_c)
        TextWrapView tv_option_content_single_c;
        @BindView(R.id.ll_s_c)
        LinearLayout ll_s_c;
        @BindView(R.id.tv_option_content_single_d)
        TextWrapView tv_option_content_single_d;
        @BindView(R.id.ll_s_d)
        LinearLayout ll_s_d;
        @BindView(R.id.ll_s_e)
        LinearLayout ll_s_e;
        @BindView(R.id.ll_s_f)
        LinearLayout ll_s_f;
        @BindView(R.id.iv_right_multiple_f)
        ImageView iv_right_multiple_f;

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


        @BindView(R.id.ll_view)
        LinearLayout ll_view;
        //多选的查看解析
        @BindView(R.id.tv_view)
        TextView tvView;


        //全部的Linera
        @BindView(R.id.ll_all)
        LinearLayout ll_all;
        //左边布局
        @BindView(R.id.ll_left)
        LinearLayout ll_left;
        //右边布局
        @BindView(R.id.ll_right)
        LinearLayout ll_right;

        ChapterAnswerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks from the adapter to the hosting screen; the adapter calls them only from its own
     * click handling.
     */
    public interface ChapterQuestionAdapterListener {
        /**
         * Called after a single-choice tap in random or exam mode.
         */
        void singleNext();//手动下一题

        /**
         * Called with the answered bean after a chapter-mode single choice, or when the
         * view-analysis button is tapped on a question that has an answer.
         */
        void uploadAnswer(QuestionsBean bean);//保存答案

        /**
         * Called after every handled option tap in exam or random mode.
         */
        void onClickCard();//点击答题卡
    }
}
