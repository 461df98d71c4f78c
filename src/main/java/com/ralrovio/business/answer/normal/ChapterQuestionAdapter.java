/*
 * Renders a RecyclerView list of single- and multiple-choice questions. Each item shows the stem,
 * lettered options, the correct and user answers, the analysis and a note link. onBindViewHolder
 * first resets the option rows from the question's options. It then paints the stored user answer
 * when answerExpand is 0, and the correct ticks and answer panels when resolveExpand is 0. Option
 * taps reach onClick, which edits the activity's current question, sets those flags and calls
 * notifyDataSetChanged so every item rebinds from the updated beans. The from_type mode decides
 * whether a single choice is uploaded and locked at once (chapter modes) or moves on through the
 * next and card listeners (random and exam modes).
 */
package com.ralrovio.business.answer.normal;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrovio.R;
import com.ralrovio.business.note.NoteActivity;
import com.ralrovio.data.bean.OptionsBean;
import com.ralrovio.data.bean.QuestionsBean;
import com.ralrovio.textwrapview.view.TextWrapView;
import com.ralrovio.util.JumpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Serves as the click and long-click listener for every option row and letter view, so a single
 * onClick decides the answer from the tapped view's id.
 */
public class ChapterQuestionAdapter extends RecyclerView.Adapter<ChapterQuestionAdapter.ChapterAnswerHolder>
        implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Must be a ChapterAnswerActivity, because it is cast to that class to read the current
     * question and the chapter continuation. Any other Context fails with a ClassCastException.
     */
    private Context mContext;
    /**
     * Owned by the adapter from construction on. setData and refresh copy into it, while getBeans
     * hands out this same list.
     */
    private List<QuestionsBean> mBeans;

    /**
     * The mode string. Checks below compare it to ChapterAnswerActivity's mode constants with
     * equals, and in places test it for the substrings chapter, exam and random with contains.
     */
    private String from_type;
    private Integer userSubjectsType;
    /**
     * Null until setNextListener is called. A single-choice tap in random or exam mode calls it.
     */
    private SingleNextListener mNextListener;

    public void setNextListener(SingleNextListener mNextListener) {
        this.mNextListener = mNextListener;
    }

    /**
     * Asks the host to advance after a single choice. The adapter calls it only in random and exam
     * modes, after the choice is stored and the list is refreshed.
     */
    public interface SingleNextListener {
        void singleNext();
    }

    /**
     * Called after every accepted option tap in exam and random modes, so it must be set before
     * options can be tapped there.
     */
    private AnswerCardListener mAnswerCardListener;

    public void setAnswerCardListener(AnswerCardListener mAnswerCardListener) {
        this.mAnswerCardListener = mAnswerCardListener;
    }

    public interface AnswerCardListener {
        void onClickCard();
    }

    /**
     * Starts with an empty list, so nothing shows until setData or refresh adds questions.
     */
    public ChapterQuestionAdapter(Context context, String from, Integer subjectsType) {
        this.mContext = context;
        this.mBeans = new ArrayList<>();
        this.from_type = from;
        this.userSubjectsType = subjectsType;
    }

    /**
     * Replaces all contents and then redraws every item. Passing the list returned by getBeans
     * would empty it on clear before the copy runs, leaving no questions.
     */
    public void setData(List<QuestionsBean> data) {
        mBeans.clear();
        mBeans.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Inserts the batch before index position and shifts later questions down, so position must
     * lie between 0 and the current size. For example, with 10 questions, position 10 appends and
     * 0 prepends.
     */
    public void refresh(List<QuestionsBean> data, int position) {
        mBeans.addAll(position, data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy. Changes made through it do not show until a
     * notify call.
     */
    public List<QuestionsBean> getBeans() {
        return mBeans;
    }

    @Override
    @NonNull
    public ChapterAnswerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item view gets no layout params from the RecyclerView
        // at this point.
        View convertView = View.inflate(mContext, R.layout.item_chapter_answer, null);
        return new ChapterAnswerHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterAnswerHolder holder, final int position) {
        // Every bind reads all state from this bean, because holders are reused and earlier binds
        // may have left any view in a different state.
        final QuestionsBean subject = mBeans.get(position);

        // Question type 1 is single choice and 2 is multiple choice. Any other value leaves both
        // option panels as an earlier bind left them.
        if ("1".equals(subject.getQuestion_type_id())) { // 单选
            holder.ll_options_multiple.setVisibility(View.GONE);
            holder.ll_options_single.setVisibility(View.VISIBLE);
            holder.llView.setVisibility(View.GONE);
            addSingleOptions(subject, holder); // 单选

            // 设置tag
            holder.ll_options_single.setTag(position);
        } else if ("2".equals(subject.getQuestion_type_id())) { // 多选
            // Rebuilds the six-row panel before any user or correct marks are drawn, because that
            // rebuild resets their styles.
            holder.ll_options_multiple.setVisibility(View.VISIBLE);
            holder.ll_options_single.setVisibility(View.GONE);
            holder.llView.setVisibility(View.VISIBLE);
            addMultipleOptions(subject, holder); // 多选
        }

        //随机或考试时隐藏查看布局
        if (from_type.equals(ChapterAnswerActivity.from_type_random) || from_type.equals(ChapterAnswerActivity.from_type_exam)){
            holder.llView.setVisibility(View.GONE);
        }

        // answerExpand 0 means the stored answer should be painted. This must follow
        // addSingleOptions or addMultipleOptions, which reset every option to the unselected
        // style.
        if (subject.getAnswerExpand() == 0){ //如果expand 为0 时
            //展示用户的答案
            if (subject.getQuestion_type_id().equals("1")) {
                addUserOptionsSingle(subject, holder);
            } else if (subject.getQuestion_type_id().equals("2")) {
                addUserOptionsMultiple(subject, holder);
            }
        }
        //设置用户答案
        holder.tvAnswerTrue.setText(subject.getAnswer());
        // Both answers are shown as stored strings, for example A,C for a multiple-choice
        // question.
        holder.tvAnswerYour.setText(subject.getUseranswer());
        //设置正确率
        subject.getAccuracy();
        holder.tvAnswerRate.setText(new Random().nextInt(100) + "%");

        // Tapping view reveals the answer for this question. Both flags go to 0, the answer is
        // uploaded only if the user picked something, and the whole list rebinds.
        holder.tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更换subject的状态
                subject.setResolveExpand(0);
                subject.setAnswerExpand(0);
                // An unanswered question is revealed without an upload. When an upload does
                // happen, mUploadUserAnswer must already be set.
                if (!TextUtils.isEmpty(subject.getUseranswer())){
                    mUploadUserAnswer.uploadAnswer(subject);
                }

                // A full refresh is needed because the flags live in the bean, and only a rebind
                // turns them into visible changes.
                ChapterQuestionAdapter.this.notifyDataSetChanged();
            }
        });


        //设置解析
        String analyze = subject.getAnalyze();
        // An empty or null analysis hides the panel here, but setViewResolve below can change this
        // again.
        if (TextUtils.isEmpty(analyze)) {
            holder.ll_resolve.setVisibility(View.GONE);
        } else {
            holder.ll_resolve.setVisibility(View.VISIBLE);

            // Clears child views left by an earlier bind of this reused holder before the new text
            // is set.
            holder.tvResolve.removeAllViews();
            // Turns escaped quotes into quotes and the two-character sequence backslash n into a
            // real newline, then turns every newline into a paragraph break. Example: the stored
            // text a, backslash, n, b becomes a</P><p>b and is rendered as <p>a</P><p>b</p>.
            analyze = analyze.replace("\\\"", "\"")
                    .replace("\\n", "\n").replace("\n", "</P><p>");
            // Rendered with colour c_333333, and the value 14 is passed straight to
            // TextWrapView.setText.
            holder.tvResolve.setText("<p>" + analyze + "</p>",
                    mContext.getResources().getColor(R.color.c_333333),
                    14);

        }
        //设置解答题类型
        String questionsType = "";
        // The label follows the same type codes, and any other type gets an empty label.
        if ("1".equals(subject.getQuestion_type_id())) {
            questionsType = "(单选)";
        } else if ("2".equals(subject.getQuestion_type_id())) {
            questionsType = "(多选)";
        }

        holder.tv_subject_type.setText(questionsType);

        //设置题目
        String stem = subject.getStem();
        // As with the analysis, old child views from a previous bind are removed first.
        holder.tvDry.removeAllViews();
        // Uses the same conversion as the analysis. getStem must not be null, because replace is
        // called on it directly.
        stem = stem.replace("\\\"", "\"")
                .replace("\\n", "\n").replace("\n", "</P><p>");
        holder.tvDry.setText("<p>" + stem + "</p>",
                mContext.getResources().getColor(R.color.c_333333),
                14);

        // isHide is true when resolveExpand is 0, and that state shows the answer, analysis and
        // note panels along with the correct ticks.
        boolean isHide = subject.getResolveExpand() == 0;
        // Runs after the analysis block, so its value decides the final visibility of ll_resolve
        // whether or not the analysis text is empty.
        setViewResolve(isHide, holder);
        if (isHide) {
            // Ticks are drawn after the option reset has hidden every tick, so only the correct
            // letters end up visible.
            addTrueOptions(subject, holder);    // 显示正确答案
        }

        //添加笔记
        String notes = subject.getNotes();
        // The note button label switches between add note and edit note, depending on whether a
        // note exists.
        if (TextUtils.isEmpty(notes)) {
            holder.tvNoteContent.setVisibility(View.GONE);
            holder.tvAddNote.setText("添加笔记");
        } else {
            holder.tvNoteContent.setVisibility(View.VISIBLE);
            holder.tvAddNote.setText("修改笔记");
            holder.tvNoteContent.setText(notes);
        }

        // Built once per bind and captured by the listener below, so it holds the values current
        // at bind time.
        final Bundle bundle = new Bundle();
        // Chapter modes take the chapter id from the activity's continuation bean, and exam and
        // random modes take it from the question itself. Any other mode sends no chapterId.
        if (from_type.contains("chapter")){
            //如果是从章节那边传过的
            bundle.putString("chapterId", ((ChapterAnswerActivity) mContext).getContinuesBean().getChapter_id());
        }else if (from_type.contains("exam") || from_type.contains("random")){
            bundle.putString("chapterId",subject.getChapter_id());
        }
        // The note and subject id come from the bean, and the note may be null when the question
        // has none.
        bundle.putString("note", notes);
        bundle.putString("subjectId", subject.getId());
        holder.tvAddNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去笔记界面
                JumpUtils.jumpActivity(mContext, NoteActivity.class, bundle);
            }
        });


        //记录左右滑动
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            // Records the x position on press and compares it on release. The two fields below
            // belong to this listener instance, so each bind has its own.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        _xSwipe1 = event.getX();
                        break;
                    case MotionEvent.ACTION_UP: {
                        _xSwipe2 = event.getX();
                        // A negative distance means the finger moved left. Example: down at 300
                        // and up at 120 gives -180, which is logged as right to left. Equal
                        // positions log nothing.
                        float swipeDistance = _xSwipe2 - _xSwipe1;

                        if (swipeDistance < 0.0f) {
                            Log.e("SWIPE", "Right to Left swipe");
                        } else if (swipeDistance > 0.0f) {
                            Log.e("SWIPE", "Left to right swipe");
                        }
                    }
                    break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the item view's own handling
                // still runs.
                return false;
            }

            float _xSwipe1;
            float _xSwipe2;
        });

        // Final decision for llView: only multiple choice whose answer is not yet revealed shows
        // it. Calling equals on the type id requires the id to be non-null here.
        if (subject.getQuestion_type_id().equals("2")) {//只有多选才显示查看
            if (isHide){
                holder.llView.setVisibility(View.GONE);
            }else {
                holder.llView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.llView.setVisibility(View.GONE);
        }

        //考试和随机时隐藏查看布局
        if (from_type.contains(ChapterAnswerActivity.from_type_exam) ||
                from_type.contains(ChapterAnswerActivity.from_type_random)){
            // Exam and random modes hide llView regardless of the result just above.
            holder.llView.setVisibility(View.GONE);
        }

    }

    /**
     * This draws the correct marks. Single choice takes one letter from A to D. Multiple choice
     * takes a comma list such as "A,C", which marks a and c, and only A to F have cases.
     * getAnswer() must not be null.
     */
    private void addTrueOptions(QuestionsBean subject, ChapterAnswerHolder holder) {
        // The single-choice branch reads options only for their count. The answer string alone
        // decides which tick appears.
        List<OptionsBean> options = subject.getOptions();

        if ("1".equals(subject.getQuestion_type_id())) {
            // The same switch repeats once per option with the same result, so an empty option
            // list draws no tick and a null list throws.
            for(int i = 0; i < options.size(); i++) {
                // The answer is upper-cased, so a and A both tick the first row. Anything other
                // than a single letter A to D draws nothing.
                switch (subject.getAnswer().toUpperCase()) {
                    case "A":
                        holder.iv_right_single_a.setVisibility(View.VISIBLE);
                        break;
                    case "B":
                        holder.iv_right_single_b.setVisibility(View.VISIBLE);
                        break;
                    case "C":
                        holder.iv_right_single_c.setVisibility(View.VISIBLE);
                        break;
                    case "D":
                        holder.iv_right_single_d.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        } else if ("2".equals(subject.getQuestion_type_id())) {
            // getAnswer must be non-null here too, since toUpperCase runs before the empty check.
            String allTrueOptionStr = subject.getAnswer().toUpperCase();

            if (!TextUtils.isEmpty(allTrueOptionStr)) {
                // Tokens are matched exactly, so a space after a comma breaks the match: A, C
                // ticks only a.
                String[] options_split = allTrueOptionStr.split(",");
                for (int j = 0; j < options_split.length; j++) {
                    switch (options_split[j]) {
                        case "A":
                            holder.iv_right_multiple_a.setVisibility(View.VISIBLE);
                            break;
                        case "B":
                            holder.iv_right_multiple_b.setVisibility(View.VISIBLE);
                            break;
                        case "C":
                            holder.iv_right_multiple_c.setVisibility(View.VISIBLE);
                            break;
                        case "D":
                            holder.iv_right_multiple_d.setVisibility(View.VISIBLE);
                            break;
                        case "E":
                            holder.iv_right_multiple_e.setVisibility(View.VISIBLE);
                            break;
                        case "F":
                            holder.iv_right_multiple_f.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * The user answer is a comma list like "B,D". Empty means unanswered and leaves the options as
     * reset. Letters outside A to F are ignored.
     */
    private void addUserOptionsMultiple(QuestionsBean subject, ChapterAnswerHolder holder) {
        //多选题
        String userAnswer = subject.getUseranswer();
        if (TextUtils.isEmpty(userAnswer)) { //没做就跳出
            return;
        }
        // Split by comma, with exact and case-sensitive matching. B,D paints b and d, b,d paints
        // nothing, and B, D paints only b.
        String[] split = userAnswer.split(",");
        //多选 联动布局
        if ("2".equals(subject.getQuestion_type_id())) {
            for (int j = 0; j < split.length; j++) {
                switch (split[j]) {
                    case "A":
                        // The selected style is white text on the filled square background,
                        // replacing the unselected style set by addMultipleOptions.
                        holder.tv_option_multiple_a.setTextColor(ContextCompat.getColor(mContext, R.color.c_ffffff));
                        holder.tv_option_multiple_a.setBackgroundResource(R.mipmap.btn_option_square_g);
                        break;
                    case "B":
                        holder.tv_option_multiple_b.setTextColor(ContextCompat.getColor(mContext, R.color.c_ffffff));
                        holder.tv_option_multiple_b.setBackgroundResource(R.mipmap.btn_option_square_g);
                        break;
                    case "C":
                        holder.tv_option_multiple_c.setTextColor(ContextCompat.getColor(mContext, R.color.c_ffffff));
                        holder.tv_option_multiple_c.setBackgroundResource(R.mipmap.btn_option_square_g);
                        break;
                    case "D":
                        holder.tv_option_multiple_d.setTextColor(ContextCompat.getColor(mContext, R.color.c_ffffff));
                        holder.tv_option_multiple_d.setBackgroundResource(R.mipmap.btn_option_square_g);
                        break;
                    case "E":
                        holder.tv_option_multiple_e.setTextColor(ContextCompat.getColor(mContext, R.color.c_ffffff));
                        holder.tv_option_multiple_e.setBackgroundResource(R.mipmap.btn_option_square_g);
                        break;
                    case "F":
                        holder.tv_option_multiple_f.setTextColor(ContextCompat.getColor(mContext, R.color.c_ffffff));
                        holder.tv_option_multiple_f.setBackgroundResource(R.mipmap.btn_option_square_g);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Paints the stored single answer, which must be exactly one upper-case letter A to D. A
     * lower-case letter or a longer string paints nothing.
     */
    private void addUserOptionsSingle(QuestionsBean subject, ChapterAnswerHolder holder) {
        //单选题
        String userAnswer = subject.getUseranswer();
        if (TextUtils.isEmpty(userAnswer)) { //没做就跳出
            return;
        }
        //判断 是否是单选题  是单选题才显示
        if ("1".equals(subject.getQuestion_type_id())) {
            //单选 联动布局
            switch (userAnswer) {
                // The selected style uses the filled round background, the single-choice
                // counterpart of the square one.
                case "A":
                    holder.tv_option_single_a.setTextColor(ContextCompat.getColor(mContext, R.color.c_ffffff));
                    holder.tv_option_single_a.setBackgroundResource(R.mipmap.btn_option_round_g);
                    break;
                case "B":
                    holder.tv_option_single_b.setTextColor(ContextCompat.getColor(mContext, R.color.c_ffffff));
                    holder.tv_option_single_b.setBackgroundResource(R.mipmap.btn_option_round_g);
                    break;
                case "C":
                    holder.tv_option_single_c.setTextColor(ContextCompat.getColor(mContext, R.color.c_ffffff));
                    holder.tv_option_single_c.setBackgroundResource(R.mipmap.btn_option_round_g);
                    break;
                case "D":
                    holder.tv_option_single_d.setTextColor(ContextCompat.getColor(mContext, R.color.c_ffffff));
                    holder.tv_option_single_d.setBackgroundResource(R.mipmap.btn_option_round_g);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * This fills up to six option rows, a to f, in list order. A null or missing entry leaves its
     * row hidden.
     */
    private void addMultipleOptions(QuestionsBean subjectsBean, ChapterAnswerHolder holder) {
        // All six rows are hidden first, so rows from a previous question on this reused holder do
        // not stay visible.
        List<OptionsBean> optionsList = subjectsBean.getOptions();
        holder.ll_m_a.setVisibility(View.GONE);
        holder.ll_m_b.setVisibility(View.GONE);
        holder.ll_m_c.setVisibility(View.GONE);
        holder.ll_m_d.setVisibility(View.GONE);
        holder.ll_m_e.setVisibility(View.GONE);
        holder.ll_m_f.setVisibility(View.GONE);
        // A null or empty list leaves every row hidden.
        if (optionsList != null && optionsList.size() > 0) {
            if (optionsList.get(0) != null) {
                holder.ll_m_a.setVisibility(View.VISIBLE);
                holder.tv_option_content_multiple_a.setText(optionsList.get(0).getDescription());
                // Both the letter and its whole row use this adapter as click listener, so onClick
                // maps either id to the same letter.
                holder.tv_option_multiple_a.setOnClickListener(this);
                holder.ll_m_a.setOnClickListener(this);
                //多选 未选中样式
                holder.tv_option_multiple_a.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
                holder.tv_option_multiple_a.setBackgroundResource(R.mipmap.btn_option_square_w);
                // Ticks start hidden for each shown row, and addTrueOptions may turn them on later
                // in the bind.
                holder.iv_right_multiple_a.setVisibility(View.GONE);

            }
            // Letters follow list positions, not a count of non-null entries. For example, options
            // [x, null, y] show rows a and c.
            if (optionsList.size() > 1 && optionsList.get(1) != null) {
                holder.ll_m_b.setVisibility(View.VISIBLE);
                holder.tv_option_content_multiple_b.setText(optionsList.get(1).getDescription());
                holder.tv_option_multiple_b.setOnClickListener(this);
                holder.ll_m_b.setOnClickListener(this);
                //多选 未选中样式
                holder.tv_option_multiple_b.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
                holder.tv_option_multiple_b.setBackgroundResource(R.mipmap.btn_option_square_w);
                holder.iv_right_multiple_b.setVisibility(View.GONE);

            }
            if (optionsList.size() > 2 && optionsList.get(2) != null) {
                holder.ll_m_c.setVisibility(View.VISIBLE);
                holder.tv_option_content_multiple_c.setText(optionsList.get(2).getDescription());
                holder.tv_option_multiple_c.setOnClickListener(this);
                holder.ll_m_c.setOnClickListener(this);
                //多选 未选中样式
                holder.tv_option_multiple_c.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
                holder.tv_option_multiple_c.setBackgroundResource(R.mipmap.btn_option_square_w);
                holder.iv_right_multiple_c.setVisibility(View.GONE);

            }
            if (optionsList.size() > 3 && optionsList.get(3) != null) {
                holder.ll_m_d.setVisibility(View.VISIBLE);
                holder.tv_option_content_multiple_d.setText(optionsList.get(3).getDescription());
                holder.tv_option_multiple_d.setOnClickListener(this);
                holder.ll_m_d.setOnClickListener(this);
                //多选 未选中样式
                holder.tv_option_multiple_d.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
                holder.tv_option_multiple_d.setBackgroundResource(R.mipmap.btn_option_square_w);
                holder.iv_right_multiple_d.setVisibility(View.GONE);

            }
            if (optionsList.size() > 4 && optionsList.get(4) != null) {
                holder.ll_m_e.setVisibility(View.VISIBLE);
                holder.tv_option_content_multiple_e.setText(optionsList.get(4).getDescription());
                holder.tv_option_multiple_e.setOnClickListener(this);
                holder.ll_m_e.setOnClickListener(this);
                //多选 未选中样式
                holder.tv_option_multiple_e.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
                holder.tv_option_multiple_e.setBackgroundResource(R.mipmap.btn_option_square_w);
                holder.iv_right_multiple_e.setVisibility(View.GONE);

            }
            // Row f is the last one, so a seventh or later option has no row and is not shown.
            if (optionsList.size() > 5 && optionsList.get(5) != null) {
                holder.ll_m_f.setVisibility(View.VISIBLE);
                holder.tv_option_content_multiple_f.setText(optionsList.get(5).getDescription());
                holder.tv_option_multiple_f.setOnClickListener(this);
                holder.ll_m_f.setOnClickListener(this);
                //多选 未选中样式
                holder.tv_option_multiple_f.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
                holder.tv_option_multiple_f.setBackgroundResource(R.mipmap.btn_option_square_w);
                holder.iv_right_multiple_f.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Single-choice counterpart of addMultipleOptions with four rows, a to d. A null list or null
     * entry leaves its row hidden, and options past the fourth are not shown.
     */
    private void addSingleOptions(QuestionsBean subjectsBean, ChapterAnswerHolder holder) {
        List<OptionsBean> optionsList = subjectsBean.getOptions();
        holder.ll_s_a.setVisibility(View.GONE);
        holder.ll_s_b.setVisibility(View.GONE);
        holder.ll_s_c.setVisibility(View.GONE);
        holder.ll_s_d.setVisibility(View.GONE);
        if (optionsList != null) {
            if (optionsList.size() > 0 && optionsList.get(0) != null) {
                holder.ll_s_a.setVisibility(View.VISIBLE);
                holder.tv_option_content_single_a.setText(optionsList.get(0).getDescription());
                // Resets to the unselected style on the hollow round background, so a previous
                // selection on this reused holder is cleared.
                holder.tv_option_single_a.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
                holder.tv_option_single_a.setBackgroundResource(R.mipmap.btn_option_round_w);

                holder.ll_s_a.setOnClickListener(this);
                holder.tv_option_single_a.setOnClickListener(this);

                holder.iv_right_single_a.setVisibility(View.GONE);

            }
            if (optionsList.size() > 1 && optionsList.get(1) != null) {
                holder.ll_s_b.setVisibility(View.VISIBLE);
                holder.tv_option_content_single_b.setText(optionsList.get(1).getDescription());

                holder.tv_option_single_b.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
                holder.tv_option_single_b.setBackgroundResource(R.mipmap.btn_option_round_w);

                holder.ll_s_b.setOnClickListener(this);

                holder.tv_option_single_b.setOnClickListener(this);

                holder.iv_right_single_b.setVisibility(View.GONE);

            }
            if (optionsList.size() > 2 && optionsList.get(2) != null) {
                holder.ll_s_c.setVisibility(View.VISIBLE);
                holder.tv_option_content_single_c.setText(optionsList.get(2).getDescription());

                holder.tv_option_single_c.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
                holder.tv_option_single_c.setBackgroundResource(R.mipmap.btn_option_round_w);

                holder.ll_s_c.setOnClickListener(this);

                holder.tv_option_single_c.setOnClickListener(this);

                holder.iv_right_single_c.setVisibility(View.GONE);

            }
            if (optionsList.size() > 3 && optionsList.get(3) != null) {
                holder.ll_s_d.setVisibility(View.VISIBLE);
                holder.tv_option_content_single_d.setText(optionsList.get(3).getDescription());

                holder.tv_option_single_d.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
                holder.tv_option_single_d.setBackgroundResource(R.mipmap.btn_option_round_w);

                holder.ll_s_d.setOnClickListener(this);
                holder.tv_option_single_d.setOnClickListener(this);

                holder.iv_right_single_d.setVisibility(View.GONE);

            }
        }
    }

    /**
     * true shows the note, correct-answer and analysis groups, and false hides all three. The
     * parameter receives isHide from the bind.
     */
    private void setViewResolve(boolean Visible, ChapterAnswerHolder holder) {
        if (Visible) {
            holder.ll_note.setVisibility(View.VISIBLE);
            holder.ll_true.setVisibility(View.VISIBLE);
            holder.ll_resolve.setVisibility(View.VISIBLE);
        } else { //隐藏
            holder.ll_note.setVisibility(View.GONE);
            holder.ll_true.setVisibility(View.GONE);
            holder.ll_resolve.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    /**
     * Handles option taps. The answer is applied to the activity's current question, not to the
     * item that holds the tapped view.
     */
    @Override
    public void onClick(View v) {
        // Requires mContext to be a ChapterAnswerActivity that has a current question.
        QuestionsBean subjectsBean = ((ChapterAnswerActivity) mContext).getCurrentSubject();
        // resolveExpand 0 means the answer is already revealed, so further taps are ignored. This
        // early return also skips the card listener below.
        if (subjectsBean.getResolveExpand() == 0){ //展开不能点击选择答案
            return;
        }
        List<String> userAnswerList = new ArrayList<>();
        String value;

        // 单选 1 多选 2
        if ("1".equals(subjectsBean.getQuestion_type_id())) {
            // Row ids and letter ids map to the same letter, so the user can tap either one.
            switch (v.getId()) {
                case R.id.ll_s_a:
                case R.id.tv_option_single_a:
                    value = "A";
                    userAnswerList.add(value);
                    break;
                case R.id.ll_s_b:
                case R.id.tv_option_single_b:
                    value = "B";
                    userAnswerList.add(value);
                    break;
                case R.id.ll_s_c:
                case R.id.tv_option_single_c:
                    value = "C";
                    userAnswerList.add(value);
                    break;
                case R.id.ll_s_d:
                case R.id.tv_option_single_d:
                    value = "D";
                    userAnswerList.add(value);
                    break;
            }

            //记录下用户的选择
            subjectsBean.setUseranswer(userAnswerList.get(0));

            //查看解释和直接提交答案
            if (from_type.equals(ChapterAnswerActivity.from_type_chapter) || from_type.equals(ChapterAnswerActivity.from_type_chapter_user)){
                //如果是章节的回答
                subjectsBean.setResolveExpand(0);
                // With resolveExpand set to 0 just above, chapter modes reveal the answer and
                // ignore later taps. The choice is then uploaded, which requires mUploadUserAnswer
                // to be set.
                subjectsBean.setAnswerExpand(0);
                mUploadUserAnswer.uploadAnswer(subjectsBean);
            }else {
                // Other modes only mark the answer for painting and leave resolveExpand untouched,
                // so the choice can still be changed.
                subjectsBean.setAnswerExpand(0);
            }

            // Copies the new answer onto the activity's current question before the list redraws.
            addSubjectUserOptions(subjectsBean);

            // Redraws every item, so the painted selection appears and, in chapter modes, so do
            // the revealed panels.
            ChapterQuestionAdapter.this.notifyDataSetChanged();

            //如果是随机或者考试
            if (from_type.equals(ChapterAnswerActivity.from_type_random) || from_type.equals(ChapterAnswerActivity.from_type_exam)){
                // Random and exam modes advance right after a single choice, so mNextListener must
                // be set in these modes.
                mNextListener.singleNext();
            }
        }else  if ("2".equals(subjectsBean.getQuestion_type_id())){
            // Starts from the stored selection, so each tap toggles one letter on top of it.
            String useranswer = subjectsBean.getUseranswer(); //上次用户选择的答案集合
            if (!TextUtils.isEmpty(useranswer)){
                //有值的话放入集合
                String[] optionsArr = useranswer.split(",");
                userAnswerList.addAll(Arrays.asList(optionsArr));
            }
            // Row ids and letter ids map to the same letter, and any other id falls back to A.
            switch (v.getId()) {
                case R.id.ll_m_a:
                case R.id.tv_option_multiple_a:
                    value = "A";
                    break;
                case R.id.ll_m_b:
                case R.id.tv_option_multiple_b:
                    value = "B";
                    break;
                case R.id.ll_m_c:
                case R.id.tv_option_multiple_c:
                    value = "C";
                    break;
                case R.id.ll_m_d:
                case R.id.tv_option_multiple_d:
                    value = "D";
                    break;
                case R.id.ll_m_e:
                case R.id.tv_option_multiple_e:
                    value = "E";
                    break;
                case R.id.ll_m_f:
                case R.id.tv_option_multiple_f:
                    value = "F";
                    break;
                default:
                    value = "A";
                    break;
            }

            // 已选则取消, 未选则添加
            if (userAnswerList.contains(value)) {
                userAnswerList.remove(value);
            } else {
                userAnswerList.add(value);
            }

            //排序
            Collections.sort(userAnswerList);

            // Joins the sorted letters with a trailing comma, then trims that comma off. Example:
            // stored C,A plus a tap on B gives [C, A, B], sorted to [A, B, C], joined as A,B,C
            // with a trailing comma and stored as A,B,C. Tapping A when only A is stored leaves an
            // empty list and stores an empty string.
            String userOption = "";
            for(String answer:userAnswerList){
                userOption += answer + ",";
            }
            if (TextUtils.isEmpty(userOption)){
                subjectsBean.setUseranswer("");
            }else {
                subjectsBean.setUseranswer(userOption.substring(0, userOption.length() - 1));
            }


            // Multiple choice never sets resolveExpand here, so its answers stay editable until
            // the view button reveals and uploads them.
            subjectsBean.setAnswerExpand(0);
            addSubjectUserOptions(subjectsBean);

            ChapterQuestionAdapter.this.notifyDataSetChanged();

        }

        // Runs for both question types in exam and random modes, and for a single choice it
        // follows singleNext. mAnswerCardListener must be set.
        if (from_type.equals(ChapterAnswerActivity.from_type_exam) || from_type.equals(ChapterAnswerActivity.from_type_random)){
            mAnswerCardListener.onClickCard();
        }


    }


    /**
     * A long press is treated as a tap and reported as consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        onClick(v);
        return true;
    }

    /**
     * 每一个选项的选择后, 及时反应在ui上
     *
     * @param subjectsBean
     */
    public void addSubjectUserOptions(QuestionsBean subjectsBean) {
        ((ChapterAnswerActivity) mContext).getCurrentSubject()
                .setUseranswer(subjectsBean.getUseranswer());
    }


    //上传用户答案的回调
    public interface UploadUserAnswer {
        /**
         * Receives the question whose answer should be sent. The adapter calls it for chapter-mode
         * single choices and for answered questions revealed through the view button.
         */
        void uploadAnswer(QuestionsBean subjectsBean);
    }

    /**
     * Null until setUploadUserAnswer is called, so it must be set before either upload path runs.
     */
    private UploadUserAnswer mUploadUserAnswer;

    public void setUploadUserAnswer(UploadUserAnswer uploadUserAnswer) {
        this.mUploadUserAnswer = uploadUserAnswer;
    }

    /**
     * Holds the views of one question item. ButterKnife fills the annotated fields from the item
     * layout, and onBindViewHolder rewrites their state on every bind.
     */
    static class ChapterAnswerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dry)
        TextWrapView tvDry; // 题干
        @BindView(R.id.tv_subject_type)
        TextView tv_subject_type; // 显示题型
        @BindView(R.id.ll_options_multiple)
        LinearLayout ll_options_multiple; // 选项布局
        @BindView(R.id.ll_options_single)
        LinearLayout ll_options_single; // 选项布局

        @BindView(R.id.tv_answer_true)
        TextView tvAnswerTrue;  //正确答案
        @BindView(R.id.tv_answer_your)
        TextView tvAnswerYour;  //你的答案
        @BindView(R.id.tv_answer_rate)
        TextView tvAnswerRate;  //正确率
        @BindView(R.id.tv_resolve)
        TextWrapView tvResolve;  //正确答案解析
        @BindView(R.id.tv_note_content)
        TextView tvNoteContent;  //笔记内容
        @BindView(R.id.tv_add_note)
        TextView tvAddNote; //添加/修改笔记

        @BindView(R.id.ll_true)
        LinearLayout ll_true; //答案
        @BindView(R.id.ll_resolve)
        LinearLayout ll_resolve;//解析
        @BindView(R.id.ll_note)
        LinearLayout ll_note;//笔记


        @BindView(R.id.tv_view)
        TextView tvView;
        @BindView(R.id.ll_view)
        LinearLayout llView;

        // 多选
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

        @BindView(R.id.tv_option_content_multiple_a)
        TextView tv_option_content_multiple_a; //选项名称
        @BindView(R.id.tv_option_content_multiple_b)
        TextView tv_option_content_multiple_b; //选项名称
        @BindView(R.id.tv_option_content_multiple_c)
        TextView tv_option_content_multiple_c; //选项名称
        @BindView(R.id.tv_option_content_multiple_d)
        TextView tv_option_content_multiple_d; //选项名称
        @BindView(R.id.tv_option_content_multiple_e)
        TextView tv_option_content_multiple_e; //选项名称
        @BindView(R.id.tv_option_content_multiple_f)
        TextView tv_option_content_multiple_f; //选项名称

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

        @BindView(R.id.tv_option_content_single_a)
        TextView tv_option_content_single_a; //选项名称
        @BindView(R.id.tv_option_content_single_b)
        TextView tv_option_content_single_b; //选项名称
        @BindView(R.id.tv_option_content_single_c)
        TextView tv_option_content_single_c; //选项名称
        @BindView(R.id.tv_option_content_single_d)
        TextView tv_option_content_single_d; //选项名称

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


        ChapterAnswerHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields once per holder, at creation. The returned unbinder is
            // not kept.
            ButterKnife.bind(this, itemView);
        }

    }
}
