/*
 * Drives a RecyclerView of case-analysis items, where each item holds either a sub-question with
 * options or only a case-material stem. Binding a sub-question draws single-choice ("1") or
 * multiple-choice ("2") rows, then paints the user's picks over them. Once the answer is revealed
 * it also paints the correct marks, analysis, notes and comments, with resolveExpand of 0 meaning
 * revealed. Taps on option rows return to onClick, which edits the hosting
 * CaseSelectAnswerActivity's current subject, sets the expand flags and rebinds the whole list.
 * The host's listener is told to upload, advance or refresh its card depending on from_type.
 * Colors are shared fields that setNightMode swaps, and they are read at bind time.
 */
package com.ralrovio.business.answer.example.sw;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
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
import com.ralrovio.business.answer.example.formal.CaseAnswerActivity;
import com.ralrovio.business.answer.view.CommentaryCommentaryUtil;
import com.ralrovio.business.note.NoteActivity;
import com.ralrovio.business.question.allquestions.AllQuestionsActivity;
import com.ralrovio.business.question.allquestions.adapter.QuestionsListAdapter;
import com.ralrovio.data.bean.ALFXQuestionsBean;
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
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The adapter is also the click listener for every option row and label, so one onClick works out
 * the tapped letter from the view id.
 */
public class CaseChapterQuestionAdapter extends RecyclerView.Adapter<CaseChapterQuestionAdapter.ChapterAnswerHolder> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Cast to CaseSelectAnswerActivity when an option is tapped and to Activity for the
     * scene-transition launches, so it must be both.
     */
    private Context mContext;
    /**
     * Resolved color ints, read while binding and replaced by setNightMode.
     */
    private int color_333333, color_666666, color_999999, color_f9f9f9;
    private List<ALFXQuestionsBean> mBeans;
    /**
     * .equals is called on this field directly, so it must not be null. It decides whether a
     * single-choice tap reveals at once (chapter modes) or moves on (random, exam), and whether
     * the reveal row is hidden.
     */
    private String from_type;
    /**
     * Passed to every screen launched from a row and into the share path. j_dataType is also
     * matched against exam names to pick the share title, so it must not be null when sharing.
     */
    private String j_dataType;
    private String j_examType;
    /**
     * Holds a LinearLayoutManager orientation constant. Only VERTICAL is tested when laying out a
     * row, so any other value gives a horizontal row.
     */
    private int layoutOrientation = LinearLayoutManager.VERTICAL;
    /**
     * Used without a null check by onClick and by the reveal button, so it must be set before the
     * user can answer.
     */
    private ChapterQuestionAdapterListener mAdapterListener;
    /**
     * Inserted into the share path as is; if it was never set, string concatenation writes "null".
     */
    private String ZJName;

    /**
     * Colors start in the day palette, and the bean list starts empty until setData or refresh
     * fills it.
     */
    public CaseChapterQuestionAdapter(Context mContext, String from_type, String j_dataType, String j_examType) {
        this.mContext = mContext;
        this.mBeans = new ArrayList<>();
        this.from_type = from_type;
        this.j_dataType = j_dataType;
        this.j_examType = j_examType;

        color_333333 = ContextCompat.getColor(this.mContext, R.color.c_333333);
        color_666666 = ContextCompat.getColor(this.mContext, R.color.c_666666);
        color_999999 = ContextCompat.getColor(this.mContext, R.color.c_999999);
        color_f9f9f9 = ContextCompat.getColor(this.mContext, R.color.color_f9f9f9);
    }

    /**
     * Takes effect only on the next bind; no refresh is triggered.
     */
    public void setLayoutOrientation(int layoutOrientation) {
        this.layoutOrientation=layoutOrientation;
    }

    public void setAdapterListener(ChapterQuestionAdapterListener adapterListener) {
        this.mAdapterListener = adapterListener;
    }

    public void setTitle(String ZJName){
        this.ZJName = ZJName;
    }



    /**
     * 切换夜间模式的时候使用
     */
    public void setNightMode(boolean isYe) {
        // Only swaps the stored colors. Rows already on screen keep their old colors until the
        // caller refreshes the list.
        if (isYe) {
            color_333333 = ContextCompat.getColor(mContext, R.color.c_f0f0f0);
            color_666666 = ContextCompat.getColor(mContext, R.color.c_b4b4b4);
            color_999999 = ContextCompat.getColor(mContext, R.color.c_787878);
            color_f9f9f9 = ContextCompat.getColor(mContext, R.color.c_f9f9f9_night);
        } else {
            color_333333 = ContextCompat.getColor(mContext, R.color.c_333333);
            color_666666 = ContextCompat.getColor(mContext, R.color.c_666666);
            color_999999 = ContextCompat.getColor(mContext, R.color.c_999999);
            color_f9f9f9 = ContextCompat.getColor(mContext, R.color.c_f9f9f9);
        }
    }

    /**
     * 刷新界面数据
     *
     * @param beans bean
     */
    public void setData(List<ALFXQuestionsBean> beans) {
        // Null or empty input is ignored and the old items stay, so this cannot clear the list.
        // Otherwise the same list instance is refilled, which keeps earlier getBeans results live.
        if (beans == null || beans.size() <= 0)
            return;
        mBeans.clear();
        mBeans.addAll(beans);
        notifyDataSetChanged();
    }

    public void refresh(List<ALFXQuestionsBean> beans, int positionStart) {
        // Inserts before positionStart and shifts the existing items back. positionStart must lie
        // between 0 and the current size, as List.addAll requires, and a full refresh follows.
        mBeans.addAll(positionStart, beans);
        notifyDataSetChanged();
    }

    public List<ALFXQuestionsBean> getBeans() {
        // Returns the internal list itself, so changes made through it reach the adapter without
        // any notify call.
        return mBeans;
    }


    @Override
    public ChapterAnswerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType. It is inflated without a parent,
        // so the RecyclerView supplies layout params when the row is attached.
        View view = View.inflate(mContext, R.layout.item_chapter_answer, null);
        return new ChapterAnswerHolder(view);
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    @Override
    public void onBindViewHolder(final ChapterAnswerHolder holder, final int position) {

        // Each item is either a sub-question, when getQuestionsBean is non-null, or case material,
        // which the else branch handles.
        ALFXQuestionsBean alfxQuestionsBean = mBeans.get(position);
        // A stem parsed for an earlier bind of this holder is dropped when it arrives late.
        holder.tvDry.setTag(alfxQuestionsBean);
        QuestionsBean questionsBeanVessel= alfxQuestionsBean.getQuestionsBean();

        if(questionsBeanVessel!=null){
            // Only VERTICAL gives a vertical row; every other stored value lays ll_all out
            // horizontally.
            if(layoutOrientation==LinearLayoutManager.VERTICAL){
                holder.ll_all.setOrientation(LinearLayout.VERTICAL);
            }else {
                holder.ll_all.setOrientation(LinearLayout.HORIZONTAL);
            }
            final QuestionsBean subject = alfxQuestionsBean.getQuestionsBean();

            // Question types are strings: "1" is single choice and "2" is multiple choice. Any
            // other type leaves both option containers as the recycled holder last had them.
            if ("1".equals(subject.getQuestion_type_id())) {
                holder.ll_options_multiple.setVisibility(View.GONE);
                holder.ll_options_single.setVisibility(View.VISIBLE);
                holder.ll_view.setVisibility(View.GONE);
                addSingleOptions(subject, holder);
                holder.ll_options_single.setTag(position);
            } else if ("2".equals(subject.getQuestion_type_id())) {
                holder.ll_options_multiple.setVisibility(View.VISIBLE);
                holder.ll_options_single.setVisibility(View.GONE);
                holder.ll_view.setVisibility(View.VISIBLE);
                addMultipleOptions(subject, holder);
            }
            // Not final: the ll_view block after the notes sets the reveal row's visibility again.
            if (from_type.equals(CaseAnswerActivity.from_type_random) ||
                    from_type.equals(CaseAnswerActivity.from_type_exam)) {
                holder.ll_view.setVisibility(View.GONE);
            }
            // Order matters. The add*Options calls above reset every row to its unselected look,
            // the user's picks are painted here, and addTrueOptions runs later so correct marks
            // land on top. Example: single choice, user picked B, answer C, revealed. Row B gets
            // the selected background, row C gets the correct icon and stroke, and because "B"
            // does not contain "C", label C turns green.
            if (subject.getAnswerExpand() == 0) {
                if (subject.getQuestion_type_id().equals("1")) {
                    addUserOptionsSingle(subject, holder);
                } else if (subject.getQuestion_type_id().equals("2")) {
                    addUserOptionsMultiple(subject, holder);
                }
            }
            // Raw strings, for example "A,C" for a multiple-choice answer. A null user answer
            // leaves the view empty.
            holder.tvAnswerTrue.setText(subject.getAnswer());
            holder.tvAnswerYour.setText(subject.getUser_answer());
            String accuracy = subject.getAccuracy();
            if (!TextUtils.isEmpty(accuracy)) {
                // Accuracy is shown as a percentage, e.g. "62" becomes "62%". An empty value
                // clears the text.
                holder.tvAnswerRate.setText(accuracy + "%");
            } else {
                holder.tvAnswerRate.setText("");
            }
            // The analysis HTML goes through HtmlReplace and is wrapped in a paragraph.
            // removeAllViews first clears what the previous bind put into the TextWrapView.
            String analyze = subject.getAnalyze();
            if (TextUtils.isEmpty(analyze)) {
                holder.ll_resolve.setVisibility(View.GONE);
            } else {
                holder.ll_resolve.setVisibility(View.VISIBLE);
                holder.tvResolve.removeAllViews();
                analyze = HtmlReplace.setHtmlReplace(analyze);
                holder.tvResolve.setText("<p>" + analyze + "</p>", color_333333, 14, true);
            }
            // The stem is parsed into a Spanned on an IO thread and set on the main thread. Until
            // it arrives, the TextView keeps whatever text the holder showed before.
            Observable.just(subject.getStem())
                    .map(new Function<String, Spanned>() {
                        @Override
                        public Spanned apply(String wrapContent) {
                            boolean wrapFlag = false;
                            // Wrapping is only turned on in landscape and when the
                            // resolution is showing.
                            if (layoutOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                                if(subject.getResolveExpand()==0){
                                    wrapFlag  = true;
                                }
                            }
                            return new HtmlSpanner(mContext,wrapFlag).topicRichText(wrapContent, subject.getQuestion_type_id());
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Spanned>() {
                        @Override
                        public void accept(Spanned result) {
                            // This is a reference comparison with the tag set at the top of the
                            // bind. For example, if a holder is rebound from item 3 to item 7
                            // before item 3's parse ends, the item 3 result is dropped, even if
                            // both beans hold equal content.
                            if (holder.tvDry.getTag() == alfxQuestionsBean) {
                                holder.tvDry.setText(result == null ? "加载失败" : result);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            if (holder.tvDry.getTag() == alfxQuestionsBean) {
                                holder.tvDry.setText("加载失败");
                            }
                        }
                    });
            // Lets links and other clickable spans inside the stem react to taps.
            holder.tvDry.setMovementMethod(new ClickableMovementMethod());
            holder.tvDry.setBackgroundColor(Color.TRANSPARENT);
            // resolveExpand of 0 means the answer sections are shown; any other value keeps them
            // hidden.
            boolean revealed = subject.getResolveExpand() == 0;
            // This runs after the analysis check above, so when revealed is true it shows
            // ll_resolve again even if the analysis is empty.
            setViewResolve(revealed, holder);
            if (revealed) {
                addTrueOptions(subject, holder);
            }

            // The note button reads as add when there are no notes and as modify when there are.
            // The bundle carries the note text, the subject id and a "caping" flag that is "yes"
            // only for question type "3".
            String notes = subject.getNotes();
            if (TextUtils.isEmpty(notes)) {
                holder.tvNoteContent.setVisibility(View.GONE);
                holder.tvAddNote.setText("添加笔记");
            } else {
                holder.tvNoteContent.setVisibility(View.VISIBLE);
                holder.tvAddNote.setText("修改笔记");
                holder.tvNoteContent.setText(notes);
            }
            final Bundle bundle = new Bundle();
            bundle.putString("caping", "3".equals(subject.getQuestion_type_id()) ? "yes" : "");
            bundle.putString("note", notes);
            bundle.putString("subjectId", subject.getId());
            // Reassigned on every bind, so the lambda uses this row's bundle and not one left by a
            // recycled holder.
            holder.tvAddNote.setOnClickListener(v -> JumpUtils.jumpActivityProject(mContext, NoteActivity.class, bundle, j_dataType, j_examType));

            // Settles ll_view's final visibility over the earlier calls: it is shown only for
            // unrevealed multiple-choice questions, then hidden in exam, random and both report
            // modes. Example: an unrevealed type "2" question in chapter mode keeps the row
            // visible, and the same question in exam mode hides it.
            if (subject.getQuestion_type_id().equals("2")) {
                if (revealed) {
                    holder.ll_view.setVisibility(View.GONE);
                } else {
                    holder.ll_view.setVisibility(View.VISIBLE);
                }
            } else {
                holder.ll_view.setVisibility(View.GONE);
            }
            if (from_type.equals(CaseAnswerActivity.from_type_exam) || from_type.equals(CaseAnswerActivity.from_type_random) || from_type.equals(CaseAnswerActivity.from_type_report_exam) || from_type.equals(CaseAnswerActivity.from_type_report_random)) {
                holder.ll_view.setVisibility(View.GONE);
            }

            // Runs after setViewResolve, which shows layout_comment whenever the answer is
            // revealed. This check hides it again unless there are comments and the answer is
            // revealed.
            if (subject.getComment() == null || subject.getComment().size() <= 0 || subject.getResolveExpand()!=0) {
                holder.layout_comment.setVisibility(View.GONE);
            } else {
                holder.layout_comment.setVisibility(View.VISIBLE);
                // The header count comes from getTotal, not from the list size, and the "view all"
                // link appears only when that total is above zero.
                holder.tv_tiwen.setText("提问 " + subject.getTotal());
                if (subject.getTotal() > 0) {
                    holder.tv_quanbu_tiwen.setVisibility(View.VISIBLE);
                    holder.tv_quanbu_tiwen.setText("查看全部" + subject.getTotal() + "条提问 >");
                } else {
                    holder.tv_quanbu_tiwen.setVisibility(View.GONE);
                }
                // A new nested adapter is built on every bind over the subject's comment list.
                // Nested scrolling is off so the inner list moves with the outer one.
                QuestionsListAdapter questionsListAdapter = new QuestionsListAdapter(R.layout.item_questions_list, subject.getComment());
                holder.rv_tiwen.setNestedScrollingEnabled(false);
                holder.rv_tiwen.setLayoutManager(new LinearLayoutManager(mContext));
                holder.rv_tiwen.setAdapter(questionsListAdapter);
                // position1 indexes the nested adapter's data. A tap on ll_bg opens the full
                // question list, and a tap on tv_zan toggles a like through
                // CommentaryCommentaryUtil.
                questionsListAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
                    switch (view.getId()) {
                        case R.id.ll_bg://跳转全部提问
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("questions_id", subject.getId());
                            bundle1.putInt("total", subject.getTotal());
                            // Scene-transition options need mContext to be an Activity, and the
                            // cast throws otherwise.
                            JumpUtils.jumpActivityProject(mContext, AllQuestionsActivity.class, bundle1, j_dataType, j_examType, ActivityOptions.makeSceneTransitionAnimation((Activity) mContext).toBundle());
                            break;
                        case R.id.tv_zan://点赞
                            new CommentaryCommentaryUtil(mContext)
                                    .commentaries(questionsListAdapter.getData().get(position1).getId() + "", j_dataType, j_examType)
                                    .setOnListener(is_liked -> {
                                        questionsListAdapter.getData().get(position1).setIs_liked(is_liked);
                                        if (is_liked == 1) {
                                            questionsListAdapter.getData().get(position1).setSupport(questionsListAdapter.getData().get(position1).getSupport()+1);
                                        } else {
                                            if(questionsListAdapter.getData().get(position1).getSupport()>0){
                                                questionsListAdapter.getData().get(position1).setSupport(questionsListAdapter.getData().get(position1).getSupport()-1);
                                            }

                                        }
                                        questionsListAdapter.notifyItemChanged(position1);
                                    });
                            break;
                    }
                });
                // Same launch as a tap on ll_bg, with the question id and the total in the bundle.
                holder.tv_quanbu_tiwen.setOnClickListener(v -> {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("questions_id", subject.getId());
                    bundle1.putInt("total", subject.getTotal());
                    JumpUtils.jumpActivityProject(mContext, AllQuestionsActivity.class, bundle1, j_dataType, j_examType, ActivityOptions.makeSceneTransitionAnimation((Activity) mContext).toBundle());
                });
            }

            // Tapping the question area opens the same full question list as the "view all" link.
            holder.ll_question.setOnClickListener(v -> {
                Bundle bundle1 = new Bundle();
                bundle1.putString("questions_id", subject.getId());
                bundle1.putInt("total", subject.getTotal());
                JumpUtils.jumpActivityProject(mContext, AllQuestionsActivity.class, bundle1, j_dataType, j_examType, ActivityOptions.makeSceneTransitionAnimation((Activity) mContext).toBundle());
            });

            // The share icon is reloaded through Glide on every bind.
            Glide.with(mContext).load(R.drawable.ima_kaopengyou).into(holder.iv_share_question);
            // Title and small image depend on j_dataType. Any other data type sends an empty title
            // and a null image id. The path carries the subject id, ZJName and the data and exam
            // types as query parameters.
            holder.iv_share_question.setOnClickListener(v -> {
                Integer smallImgId = null;
                String title = "";
                if (j_dataType.equals("SECOND_ARCHITECT")) {
                    smallImgId = R.drawable.ima_kpy_ej;
                    title = "【二级建造师】我这有一道二建难题，快帮我看看吧！";
                } else if (j_dataType.equals("FIRST_ARCHITECT")) {
                    smallImgId = R.drawable.ima_kpy_yj;
                    title = "【一级建造师】我这有一道一建难题，快帮我看看吧！";
                }
                String path = "/pages/mine/questiondetail/questiondetail?id=" + subject.getId() + "&name=" + ZJName + "&datatype=" + j_dataType + "&examtype=" + j_examType + "&where=share&type=0";
                new WXShareUtil(mContext).WexMiniProgram(path, title, smallImgId);
            });

            holder.tvView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reveals the answer whether or not anything was picked. It uploads only when
                    // there is a user answer, then rebinds every row so the answer sections
                    // appear.
                    subject.setResolveExpand(0);
                    subject.setAnswerExpand(0);
                    if (!TextUtils.isEmpty(subject.getUser_answer())) {
                        mAdapterListener.uploadAnswer(subject);
                    }
                    notifyDataSetChanged();
                }
            });
            holder.iv_share_question.setVisibility(View.VISIBLE);
                }else {
            // Case material is always laid out vertically and never shows the share icon, whatever
            // the orientation setting.
            holder.ll_all.setOrientation(LinearLayout.VERTICAL);
            holder.iv_share_question.setVisibility(View.GONE);
            Observable.just(alfxQuestionsBean.getQuestionsCaseBean().getStem())
                    .map(new Function<String, Spanned>() {
                        @Override
                        public Spanned apply(String wrapContent) {
                            // Parsed with type "0" through the default spanner, without the wrap
                            // flag the sub-question branch passes.
                            return new HtmlSpanner(mContext).topicRichText(wrapContent, "0");
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Spanned>() {
                        @Override
                        public void accept(Spanned result) {
                            if (holder.tvDry.getTag() == alfxQuestionsBean) {
                                holder.tvDry.setText(result == null ? "加载失败" : result);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            if (holder.tvDry.getTag() == alfxQuestionsBean) {
                                holder.tvDry.setText("加载失败");
                            }
                        }
                    });
            holder.tvDry.setMovementMethod(new ClickableMovementMethod());
            // This branch sets the tdDry case-material background. Sub-question rows clear it when
            // they are bound.
            holder.tvDry.setBackgroundColor(color_f9f9f9);
            holder.ll_options_multiple.setVisibility(View.GONE);
            holder.ll_options_single.setVisibility(View.GONE);
            holder.ll_view.setVisibility(View.GONE);
            // Case material has no answer, so every answer-related section and the right half stay
            // hidden.
            setViewResolve(false, holder);
        }
    }

    /**
     * Marks the correct option rows once the answer is revealed. A row's letter label turns green
     * only when the user answered and that answer lacks the correct letter, so a correctly picked
     * label keeps its selected look under the correct icon and stroke.
     */
    private void addTrueOptions(QuestionsBean subject, ChapterAnswerHolder holder) {
        List<OptionsBean> optionsList = subject.getOptions();
        String userAnswer = subject.getUser_answer();
        if ("1".equals(subject.getQuestion_type_id())) {
            for (int i = 0; i < optionsList.size(); i++) {
                // The answer is upper-cased, so "a" and "A" pick the same row; answers outside A
                // to D match no case and mark nothing.
                switch (subject.getAnswer().toUpperCase()) {
                    case "A":
                        holder.iv_right_single_a.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(userAnswer) && !userAnswer.contains(subject.getAnswer().toUpperCase())) {
                            holder.tv_option_single_a.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                            holder.tv_option_single_a.setBackgroundResource(R.drawable.ima_xf_zhengque);
                        }
                        holder.ll_s_a.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                        break;
                    case "B":
                        holder.iv_right_single_b.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(userAnswer) && !userAnswer.contains(subject.getAnswer().toUpperCase())) {
                            holder.tv_option_single_b.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                            holder.tv_option_single_b.setBackgroundResource(R.drawable.ima_xf_zhengque);
                        }
                        holder.ll_s_b.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                        break;
                    case "C":
                        holder.iv_right_single_c.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(userAnswer) && !userAnswer.contains(subject.getAnswer().toUpperCase())) {
                            holder.tv_option_single_c.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                            holder.tv_option_single_c.setBackgroundResource(R.drawable.ima_xf_zhengque);
                        }
                        holder.ll_s_c.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                        break;
                    case "D":
                        holder.iv_right_single_d.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(userAnswer) && !userAnswer.contains(subject.getAnswer().toUpperCase())) {
                            holder.tv_option_single_d.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                            holder.tv_option_single_d.setBackgroundResource(R.drawable.ima_xf_zhengque);
                        }
                        holder.ll_s_d.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                        break;
                }
            }
        } else if ("2".equals(subject.getQuestion_type_id())) {
            // Multiple-choice answers are comma-separated letters. Example: answer "a,c" with user
            // answer "A,B". A is contained, so its label keeps the selected look; C is not, so its
            // label turns green. Both rows get the correct icon and stroke. Only A to E have cases
            // here.
            String answer = subject.getAnswer().toUpperCase();
            if (!TextUtils.isEmpty(answer)) {
                String[] split = answer.split(",");
                for (int i = 0; i < split.length; i++) {
                    switch (split[i]) {
                        case "A":
                            holder.iv_right_multiple_a.setVisibility(View.VISIBLE);
                            // contains is a substring test on the whole user answer, which is
                            // enough because each option is one letter.
                            if (!TextUtils.isEmpty(userAnswer) && !userAnswer.contains(split[i])) {
                                holder.tv_option_multiple_a.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                                holder.tv_option_multiple_a.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);
                            }
                            holder.ll_m_a.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                            break;
                        case "B":
                            holder.iv_right_multiple_b.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(userAnswer) && !userAnswer.contains(split[i])) {
                                holder.tv_option_multiple_b.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                                holder.tv_option_multiple_b.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);
                            }
                            holder.ll_m_b.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                            break;
                        case "C":
                            holder.iv_right_multiple_c.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(userAnswer) && !userAnswer.contains(split[i])) {
                                holder.tv_option_multiple_c.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                                holder.tv_option_multiple_c.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);
                            }
                            holder.ll_m_c.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                            break;
                        case "D":
                            holder.iv_right_multiple_d.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(userAnswer) && !userAnswer.contains(split[i])) {
                                holder.tv_option_multiple_d.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                                holder.tv_option_multiple_d.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);
                            }
                            holder.ll_m_d.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                            break;
                        case "E":
                            holder.iv_right_multiple_e.setVisibility(View.VISIBLE);

                            if (!TextUtils.isEmpty(userAnswer) && !userAnswer.contains(split[i])) {
                                holder.tv_option_multiple_e.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                                holder.tv_option_multiple_e.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);
                            }
                            holder.ll_m_e.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Paints each letter of the user's comma-separated answer as selected: white label, filled
     * square background and selected row stroke. An empty answer draws nothing, and letters
     * without a case are skipped.
     */
    private void addUserOptionsMultiple(QuestionsBean subject, ChapterAnswerHolder holder) {
        String userAnswer = subject.getUser_answer();
        if (TextUtils.isEmpty(userAnswer))
            return;
        String[] split = userAnswer.split(",");
        if ("2".equals(subject.getQuestion_type_id())) {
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
                }
            }
        }
    }

    /**
     * The whole user answer must equal one of "A" to "D"; a lower-case or comma-joined value marks
     * nothing.
     */
    private void addUserOptionsSingle(QuestionsBean subject, final ChapterAnswerHolder holder) {
        String userAnswer = subject.getUser_answer();
        if (TextUtils.isEmpty(userAnswer))
            return;
        if ("1".equals(subject.getQuestion_type_id())) {
            switch (userAnswer) {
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
     * Draws each present option row (up to six, A to F) in the unselected state and wires taps to
     * this adapter. Rows for null entries and missing indexes are hidden. removeAllViews runs first
     * so the option text is not added on top of the previous bind's content.
     */
    private void addMultipleOptions(QuestionsBean subject, final ChapterAnswerHolder holder) {
        List<OptionsBean> optionsList = subject.getOptions();
        // Hiding all six rows first means a holder that last showed six options now shows only as
        // many rows as the new list has.
        holder.ll_m_a.setVisibility(View.GONE);
        holder.ll_m_b.setVisibility(View.GONE);
        holder.ll_m_c.setVisibility(View.GONE);
        holder.ll_m_d.setVisibility(View.GONE);
        holder.ll_m_e.setVisibility(View.GONE);
        holder.ll_m_f.setVisibility(View.GONE);

        if (optionsList != null && optionsList.size() > 0) {
            // Besides showing the row, each block resets the label color, the default background
            // and the correct icon. That clears the previous bind's marks before the user and
            // correct marks are repainted. The row and its label both map to the same letter in
            // onClick.
            if (optionsList.get(0) != null) {
                holder.ll_m_a.setVisibility(View.VISIBLE);
                holder.ll_m_a.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
                holder.ll_m_a.setOnClickListener(this);
                holder.tv_option_content_multiple_a.removeAllViews();
                holder.tv_option_content_multiple_a.setText(HtmlReplace.setHtmlReplace(optionsList.get(0).getDescription()), color_666666, 14);
                holder.tv_option_multiple_a.setOnClickListener(this);
                holder.tv_option_multiple_a.setTextColor(color_999999);
                holder.tv_option_multiple_a.setBackgroundResource(R.drawable.ima_xf_moren_dx);
                holder.iv_right_multiple_a.setVisibility(View.GONE);
            }
            if (optionsList.size() > 1 && optionsList.get(1) != null) {
                holder.ll_m_b.setVisibility(View.VISIBLE);
                holder.ll_m_b.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
                holder.ll_m_b.setOnClickListener(this);
                holder.tv_option_content_multiple_b.removeAllViews();
                holder.tv_option_content_multiple_b.setText(HtmlReplace.setHtmlReplace(optionsList.get(1).getDescription()), color_666666, 14);
                holder.tv_option_multiple_b.setOnClickListener(this);
                holder.tv_option_multiple_b.setTextColor(color_999999);
                holder.tv_option_multiple_b.setBackgroundResource(R.drawable.ima_xf_moren_dx);
                holder.iv_right_multiple_b.setVisibility(View.GONE);
            }
            if (optionsList.size() > 2 && optionsList.get(2) != null) {
                holder.ll_m_c.setVisibility(View.VISIBLE);
                holder.ll_m_c.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
                holder.ll_m_c.setOnClickListener(this);
                holder.tv_option_content_multiple_c.removeAllViews();
                holder.tv_option_content_multiple_c.setText(HtmlReplace.setHtmlReplace(optionsList.get(2).getDescription()), color_666666, 14);
                holder.tv_option_multiple_c.setOnClickListener(this);
                holder.tv_option_multiple_c.setTextColor(color_999999);
                holder.tv_option_multiple_c.setBackgroundResource(R.drawable.ima_xf_moren_dx);
                holder.iv_right_multiple_c.setVisibility(View.GONE);
            }
            if (optionsList.size() > 3 && optionsList.get(3) != null) {
                holder.ll_m_d.setVisibility(View.VISIBLE);
                holder.ll_m_d.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
                holder.ll_m_d.setOnClickListener(this);
                holder.tv_option_content_multiple_d.removeAllViews();
                holder.tv_option_content_multiple_d.setText(HtmlReplace.setHtmlReplace(optionsList.get(3).getDescription()), color_666666, 14);
                holder.tv_option_multiple_d.setOnClickListener(this);
                holder.tv_option_multiple_d.setTextColor(color_999999);
                holder.tv_option_multiple_d.setBackgroundResource(R.drawable.ima_xf_moren_dx);
                holder.iv_right_multiple_d.setVisibility(View.GONE);
            }
            if (optionsList.size() > 4&&optionsList.get(4) != null) {
                holder.ll_m_e.setVisibility(View.VISIBLE);
                holder.ll_m_e.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
                holder.ll_m_e.setOnClickListener(this);
                holder.tv_option_content_multiple_e.removeAllViews();
                holder.tv_option_content_multiple_e.setText(HtmlReplace.setHtmlReplace(optionsList.get(4).getDescription()), color_666666, 14);
                holder.tv_option_multiple_e.setOnClickListener(this);
                holder.tv_option_multiple_e.setTextColor(color_999999);
                holder.tv_option_multiple_e.setBackgroundResource(R.drawable.ima_xf_moren_dx);
                holder.iv_right_multiple_e.setVisibility(View.GONE);
            }
            if (optionsList.size() > 5 && optionsList.get(5) != null) {
                holder.ll_m_f.setVisibility(View.VISIBLE);
                holder.ll_m_f.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
                holder.ll_m_f.setOnClickListener(this);
                holder.tv_option_content_multiple_f.removeAllViews();
                holder.tv_option_content_multiple_f.setText(HtmlReplace.setHtmlReplace(optionsList.get(5).getDescription()), color_666666, 14);
                holder.tv_option_multiple_f.setOnClickListener(this);
                holder.tv_option_multiple_f.setTextColor(color_999999);
                holder.tv_option_multiple_f.setBackgroundResource(R.drawable.ima_xf_moren_dx);
                holder.iv_right_multiple_f.setVisibility(View.GONE);
            }


        }
    }

    /**
     * The single-choice counterpart, limited to four rows A to D. A null option list hides every
     * row.
     */
    private void addSingleOptions(QuestionsBean subject, final ChapterAnswerHolder holder) {
        List<OptionsBean> optionsList = subject.getOptions();
        // Hidden before the null check, so an empty list also shows no rows.
        holder.ll_s_a.setVisibility(View.GONE);
        holder.ll_s_b.setVisibility(View.GONE);
        holder.ll_s_c.setVisibility(View.GONE);
        holder.ll_s_d.setVisibility(View.GONE);
        if (optionsList == null)
            return;
        // Same reset as the multiple-choice rows, with the round default background; a fifth or
        // later option is not drawn.
        if (optionsList.size() > 0 && optionsList.get(0) != null) {
            holder.ll_s_a.setVisibility(View.VISIBLE);
            holder.ll_s_a.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
            holder.ll_s_a.setOnClickListener(this);
            holder.tv_option_content_single_a.removeAllViews();
            holder.tv_option_content_single_a.setText(HtmlReplace.setHtmlReplace(optionsList.get(0).getDescription()), color_666666, 14);
            holder.tv_option_single_a.setTextColor(color_999999);
            holder.tv_option_single_a.setBackgroundResource(R.drawable.ima_xf_moren);
            holder.tv_option_single_a.setOnClickListener(this);
            holder.iv_right_single_a.setVisibility(View.GONE);
        }

        if (optionsList.size() > 1 && optionsList.get(1) != null) {
            holder.ll_s_b.setVisibility(View.VISIBLE);
            holder.ll_s_b.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
            holder.ll_s_b.setOnClickListener(this);
            holder.tv_option_content_single_b.removeAllViews();
            holder.tv_option_content_single_b.setText(HtmlReplace.setHtmlReplace(optionsList.get(1).getDescription()), color_666666, 14);
            holder.tv_option_single_b.setTextColor(color_999999);
            holder.tv_option_single_b.setBackgroundResource(R.drawable.ima_xf_moren);
            holder.tv_option_single_b.setOnClickListener(this);
            holder.iv_right_single_b.setVisibility(View.GONE);
        }

        if (optionsList.size() > 2 && optionsList.get(2) != null) {
            holder.ll_s_c.setVisibility(View.VISIBLE);
            holder.ll_s_c.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
            holder.ll_s_c.setOnClickListener(this);
            holder.tv_option_content_single_c.removeAllViews();
            holder.tv_option_content_single_c.setText(HtmlReplace.setHtmlReplace(optionsList.get(2).getDescription()), color_666666, 14);
            holder.tv_option_single_c.setTextColor(color_999999);
            holder.tv_option_single_c.setBackgroundResource(R.drawable.ima_xf_moren);
            holder.tv_option_single_c.setOnClickListener(this);
            holder.iv_right_single_c.setVisibility(View.GONE);
        }

        if (optionsList.size() > 3 && optionsList.get(3) != null) {
            holder.ll_s_d.setVisibility(View.VISIBLE);
            holder.ll_s_d.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
            holder.ll_s_d.setOnClickListener(this);
            holder.tv_option_content_single_d.removeAllViews();
            holder.tv_option_content_single_d.setText(HtmlReplace.setHtmlReplace(optionsList.get(3).getDescription()), color_666666, 14);
            holder.tv_option_single_d.setTextColor(color_999999);
            holder.tv_option_single_d.setBackgroundResource(R.drawable.ima_xf_moren);
            holder.tv_option_single_d.setOnClickListener(this);
            holder.iv_right_single_d.setVisibility(View.GONE);
        }

    }

    /**
     * Shows or hides the six answer sections together. onBindViewHolder adjusts the comment block
     * after calling it.
     */
    private void setViewResolve(boolean visible, ChapterAnswerHolder holder) {
        if (visible) {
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
    public void onClick(View v) {
        // The answer is written to the activity's current subject, not to the bean of the row that
        // holds the tapped view.
        CaseSelectAnswerActivity activity = (CaseSelectAnswerActivity) mContext;
        ALFXQuestionsBean questionsBean = activity.getCurrentSubject();
        // Once the answer is revealed, taps change nothing.
        if (questionsBean.getQuestionsBean().getResolveExpand() == 0) {
            return;
        }
        List<String> optionsChecked = new ArrayList<>();
        boolean isSingleChoice = "1".equals(questionsBean.getQuestionsBean().getQuestion_type_id());
        if (isSingleChoice) {
            // Row container and letter label map to the same letter.
            switch (v.getId()) {
                case R.id.ll_s_a:
                case R.id.tv_option_single_a:
                    optionsChecked.add("A");
                    break;
                case R.id.ll_s_b:
                case R.id.tv_option_single_b:
                    optionsChecked.add("B");
                    break;
                case R.id.ll_s_c:
                case R.id.tv_option_single_c:
                    optionsChecked.add("C");
                    break;
                case R.id.tv_option_single_d:
                case R.id.ll_s_d:
                    optionsChecked.add("D");
                    break;
            }
            // An unmatched id leaves the stored answer alone, but the flags below still change.
            if (optionsChecked.size() > 0)
                questionsBean.getQuestionsBean().setUser_answer(optionsChecked.get(0));
            // Chapter modes reveal the answer and upload it on the first tap; other modes only
            // show the pick.
            if (from_type.equals(CaseAnswerActivity.from_type_chapter) || from_type.equals(CaseAnswerActivity.from_type_chapter_user)) {
                questionsBean.getQuestionsBean().setResolveExpand(0);
                questionsBean.getQuestionsBean().setAnswerExpand(0);
                mAdapterListener.uploadAnswer(questionsBean.getQuestionsBean());
            } else {
                questionsBean.getQuestionsBean().setAnswerExpand(0);
            }
            // Writes the answer back onto the current subject, which is the bean just edited, so
            // the value stays the same.
            addSubjectUserOptions(questionsBean.getQuestionsBean());
            notifyDataSetChanged();

            // In random and exam modes the host moves on after a single-choice pick.
            if (from_type.equals(CaseAnswerActivity.from_type_random) || from_type.equals(CaseAnswerActivity.from_type_exam)) {
                mAdapterListener.singleNext();
            }
        } else if ("2".equals(questionsBean.getQuestionsBean().getQuestion_type_id())) {
            // Starts from the stored answer, so each tap toggles a single letter.
            String userAnswer = questionsBean.getQuestionsBean().getUser_answer();
            String str;
            if (!TextUtils.isEmpty(userAnswer)) {
                String[] splitArray = userAnswer.split(",");
                optionsChecked.addAll(Arrays.asList(splitArray));
            }
            switch (v.getId()) {
                case R.id.ll_m_b:
                case R.id.tv_option_multiple_b:
                    str = "B";
                    break;
                case R.id.ll_m_c:
                case R.id.tv_option_multiple_c:
                    str = "C";
                    break;
                case R.id.tv_option_multiple_d:
                case R.id.ll_m_d:
                    str = "D";
                    break;
                case R.id.tv_option_multiple_e:
                case R.id.ll_m_e:
                    str = "E";
                    break;
                case R.id.tv_option_multiple_f:
                case R.id.ll_m_f:
                    str = "F";
                    break;
                // any other view toggles A
                case R.id.ll_m_a:
                case R.id.tv_option_multiple_a:
                default:
                    str = "A";
                    break;
            }
            //如果已经包含它，说明要取消
            if (optionsChecked.contains(str)) {
                optionsChecked.remove(str);
            } else {
                // At most four letters. With "A,B,C,D" stored, tapping E shows a toast and the
                // answer stays the same.
                if (optionsChecked.size() < 4) {
                    optionsChecked.add(str);
                } else {
                    ToastUtils.showToast(mContext, "答案最多选择4个");
                }
            }
            // Sorting gives a fixed order whatever the tap order. For example, stored "A,C" plus a
            // tap on B gives [A, C, B], which sorts to "A,B,C".
            Collections.sort(optionsChecked);//把集合中的string数值按照从小到大的顺序排列
            //把选择的答案用逗号拼接
            String userAnswerNew = "";
            // Empty entries are skipped and the trailing comma is cut off; removing the last
            // letter stores an empty string.
            for (String optionChecked : optionsChecked) {
                if (!TextUtils.isEmpty(optionChecked)) {
                    userAnswerNew += optionChecked + ",";
                }
            }
            if (TextUtils.isEmpty(userAnswerNew)) {
                questionsBean.getQuestionsBean().setUser_answer("");
            } else {
                questionsBean.getQuestionsBean().setUser_answer(userAnswerNew.substring(0, userAnswerNew.length() - 1));
            }
            // Multiple-choice taps never reveal or upload in any mode; the reveal button does
            // that.
            questionsBean.getQuestionsBean().setAnswerExpand(0);
            addSubjectUserOptions(questionsBean.getQuestionsBean());
            notifyDataSetChanged();
        }
        // Runs for both question types, so a single-choice pick in random or exam mode calls
        // singleNext and then onClickCard.
        if (from_type.equals(CaseAnswerActivity.from_type_exam) || from_type.equals(CaseAnswerActivity.from_type_random)) {
            mAdapterListener.onClickCard();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // A long press acts as a tap and consumes the event.
        onClick(v);
        return true;
    }

    /**
     * Copies the given answer onto the activity's current subject; mContext must be a
     * CaseSelectAnswerActivity.
     */
    public void addSubjectUserOptions(final QuestionsBean subject) {
        ((CaseSelectAnswerActivity) mContext).getCurrentSubject().getQuestionsBean().setUser_answer(subject.getUser_answer());
    }

    /**
     * Host callbacks. singleNext follows a single-choice pick in random or exam mode. uploadAnswer
     * follows a chapter-mode pick or a reveal of an answered question. onClickCard follows any
     * option tap in exam or random mode.
     */
    public interface ChapterQuestionAdapterListener {
        void singleNext();

        void uploadAnswer(QuestionsBean subject);

        void onClickCard();
    }

    /**
     * Field names and types must match the binding class, which assigns these package-visible
     * fields directly.
     */
    static class ChapterAnswerHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.iv_share_question)
        ImageView iv_share_question;
        @BindView(R.id.tv_dry)
        TextView tvDry;
        @BindView(R.id.ll_options_multiple)
        LinearLayout ll_options_multiple;
        @BindView(R.id.ll_options_single)
        LinearLayout ll_options_single;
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
        @BindView(R.id.tv_view)
        TextView tvView;
        @BindView(R.id.ll_all)
        LinearLayout ll_all;
        @BindView(R.id.ll_left)
        LinearLayout ll_left;
        @BindView(R.id.ll_right)
        LinearLayout ll_right;
        ChapterAnswerHolder(View view) {
            super(view);
            // Fills every annotated field through the binding class. A missing id throws here,
            // when the holder is created, not later during a bind.
            ButterKnife.bind(this, view);
        }
    }
}
