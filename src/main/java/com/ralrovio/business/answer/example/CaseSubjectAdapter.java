/*
 * Feeds a list of ChildBean case-analysis questions into a RecyclerView and manages the answer
 * flow for each row. onBindViewHolder draws the stem, the lettered options, the correct and user
 * answers, the analysis and the note. It chooses what to show from the question type ("2" lists
 * options, "3" shows a free answer) and from the bean's resolveExpand flag, where 0 means the
 * answer is revealed. Option clicks, the reveal button and the edit button change the bean and
 * then call notifyDataSetChanged, so every row is redrawn from bean state. The context must be a
 * CaseAnswerActivity, since many steps cast it to read the current subject and chapter data.
 */
package com.ralrovio.business.answer.example;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.ralrovio.R;
import com.ralrovio.business.answer.example.edit.EditAnswerActivity;
import com.ralrovio.business.answer.normal.ChapterAnswerActivity;
import com.ralrovio.business.note.NoteActivity;
import com.ralrovio.data.bean.ChildBean;
import com.ralrovio.data.bean.OptionsBean;
import com.ralrovio.data.bean.SubjectBean;
import com.ralrovio.textwrapview.view.TextWrapView;
import com.ralrovio.util.JumpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The adapter is also the click listener for every option row, so one onClick serves all rows and
 * tells options apart by view ID.
 */
public class CaseSubjectAdapter extends RecyclerView.Adapter<CaseSubjectAdapter.CaseSubjectHolder>
        implements View.OnClickListener {

    /**
     * Called when the reveal button is pressed on a type "2" or "3" question. It must be set
     * through setUploadUserOption before any such click.
     */
    private UploadUserOption mUploadUserOption;
    /**
     * Called after every option click when from_type equals the exam constant, so it must be set
     * before options are clicked in that mode.
     */
    private AnswerCardListener mAnswerCardListener;
    /**
     * The current list of rows. setData replaces the reference without copying, so later changes
     * to the caller's list show up here after the next notify.
     */
    private List<ChildBean> mBeans;
    private Context mContext;
    /**
     * Replaced by updateTime, which also rebinds every row.
     */
    private String formatTime = "0'0'";
    /**
     * Controls which buttons are shown and where the note's chapter ID comes from. It is compared
     * with constants from CaseAnswerActivity and ChapterAnswerActivity.
     */
    private String from_type;

    /**
     * The list starts empty, so getItemCount returns 0 until setData is called.
     */
    public CaseSubjectAdapter(Context context, String from_type) {
        mContext = context;
        mBeans = new ArrayList<>();
        this.from_type = from_type;
    }

    public List<ChildBean> getBeans() {
        return mBeans;
    }

    /**
     * Rebinds every visible row. The passed list must not be null, or getItemCount will throw.
     */
    public void setData(List<ChildBean> beans) {
        mBeans = beans;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public CaseSubjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with no parent; the RecyclerView attaches the returned view itself.
        View v = View.inflate(mContext, R.layout.item_case_content_answer, null);
        CaseSubjectHolder holder = new CaseSubjectHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final CaseSubjectHolder holder, int position) {
        // Holders are recycled, so every view state set below has to be set for each row.
        // Otherwise it could carry over from the question previously shown in this holder.
        final ChildBean subject = mBeans.get(position);

        // This first llView decision depends on from_type. In chapter-user mode, a user-subjects
        // type of 0 shows the button. Later steps in this method can still override it.
        if (from_type.equals(CaseAnswerActivity.from_type_chapter)) {
            holder.llView.setVisibility(View.VISIBLE);
        } else if (from_type.equals(CaseAnswerActivity.from_type_exam) ||
                from_type.equals(CaseAnswerActivity.from_type_report_exam)) {
            holder.llView.setVisibility(View.GONE);
        } else if (from_type.equals(CaseAnswerActivity.from_type_chapter_user)) {
            if (((CaseAnswerActivity) mContext).getUserSubjectsType().equals(0))//我的私有题
            {
                holder.llView.setVisibility(View.VISIBLE);
            } else {
                holder.llView.setVisibility(View.GONE);
            }
        }


        String stem = subject.getStem();
        holder.tvDry.removeAllViews();
        // Converts escaped text into paragraph markup. For the raw stem a\"b\nc, this gives a"b, a
        // line break, and c, which is then wrapped as <p>a"b</P><p>c</p>. removeAllViews runs
        // first so a recycled holder does not keep the previous stem.
        stem = stem.replace("\\\"", "\"").replace("\\n", "\n").replace("\n", "</P><p>");
        holder.tvDry.setText("<p>" + stem + "</p>", mContext.getResources().getColor(R.color.c_333333), 14);

        // For type "2", options are reset before highlights are applied. addTrueOptions and
        // addUserOptionsMultiple only ever switch markers on, so they rely on this reset running
        // first.
        if (subject.getQuestion_type_id().equals("2")) { //多选题
            holder.ll_options_multiple.setVisibility(View.VISIBLE);
            addMultipleOptions(subject, holder);
        }

        String answer = subject.getAnswer();//答案

        if (!TextUtils.isEmpty(answer)) {
            holder.tvAnswerTrue.setText(answer);
        } else {
            holder.tvAnswerTrue.setText("");
        }
        String useranswer = subject.getUseranswer();//你的答案
        holder.tvAnswerYour.setText(useranswer);
        holder.tvAnswerRate.setText(subject.getAccuracy());//正确率

        String analyze = subject.getAnalyze();//解析
        if (TextUtils.isEmpty(analyze)) {
            holder.ll_resolve.setVisibility(View.GONE);
        } else {
            holder.ll_resolve.setVisibility(View.VISIBLE);
            holder.tvResolve.removeAllViews();

            analyze = analyze.replace("\\\"", "\"").replace("\\n", "\n").replace("\n", "</P><p>");
            holder.tvResolve.setText("<p>" + analyze + "</p>", mContext.getResources().getColor(R.color.c_333333), 14);

        }
        // 解析隐藏显示
        int resolveExpand = subject.getResolveExpand();
        // A resolveExpand of 0 is the revealed state. Here the correct-answer ticks are shown,
        // editing is hidden, and setViewResolve shows ll_resolve even when the analysis is empty,
        // because it runs after the check above.
        if (resolveExpand == 0) {
            addTrueOptions(subject, holder);
            setViewResolve(true, holder);
            holder.llView.setVisibility(View.GONE);
            holder.tv_editAnswer.setVisibility(View.INVISIBLE);
            holder.view_line_answer.setVisibility(View.VISIBLE);
        } else {
            setViewResolve(false, holder);
            holder.tv_editAnswer.setVisibility(View.VISIBLE);
            holder.view_line_answer.setVisibility(View.INVISIBLE);
        }

        // 用户答案选中
        if (subject.getQuestion_type_id().equals("2")) {
            String useranswer1 = subject.getUseranswer();
            if (!TextUtils.isEmpty(useranswer1)) {
                // split never returns null, and for a non-empty string its length is at least 1,
                // so the inner guard always passes here.
                String[] splitStrArr = useranswer1.split(",");
                if (splitStrArr != null && splitStrArr.length > 0) {
                    addUserOptionsMultiple(subject, holder);
                }
            }
        }

        // 笔记
        String notes = subject.getNotes();
        // The bundle is filled at bind time and captured by the click listener. A note edited
        // elsewhere is therefore passed to NoteActivity only after this row is bound again.
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(notes)) {
            holder.tvNoteContent.setVisibility(View.GONE);
            holder.tvAddNote.setText("添加笔记");
        } else {
            holder.tvNoteContent.setVisibility(View.VISIBLE);
            holder.tvAddNote.setText("修改笔记");
            holder.tvNoteContent.setText(notes);
        }

        // Chooses the chapter ID source by whether from_type contains "exam". In exam modes the
        // activity's case-exam bean is read; otherwise its continue bean is read.
        if (!from_type.contains("exam")) {
            bundle.putString("chapterId", ((CaseAnswerActivity) mContext).getContinueBean().getChapter_id());//笔记章Id
        } else {
            bundle.putString("chapterId", ((CaseAnswerActivity) mContext).getCaseContinueExamBean().getChapter_id());//笔记章Id

        }
        bundle.putString("note", notes);//笔记内容
        bundle.putString("subjectId", subject.getId());//题Id
        holder.tvAddNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.jumpActivity(mContext, NoteActivity.class, bundle);
            }
        });

        holder.tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//查看解析
                // Only types "2" and "3" send the user's answer out before revealing, so
                // mUploadUserOption must be non-null by then.
                if (subject.getQuestion_type_id().equals("2") || subject.getQuestion_type_id().equals("3")
                ) {
                    mUploadUserOption.upload(subject);
                    if (TextUtils.isEmpty(subject.getUseranswer())){
                        holder.tvAnswerYour.setText(subject.getUseranswer());
                    }

                }
                // Setting resolveExpand to 0 locks the question. Both onClick and the edit button
                // return early on 0. The full notify then redraws this row in its revealed state.
                subject.setResolveExpand(0);
                subject.setAnswerExpand(0);
                addTrueOptions(subject, holder);
                notifyDataSetChanged();
            }

        });
        //筛选多选，判断题，单选

        if (subject.getQuestion_type_id().equals("3")) {//判断
            holder.ll_options_multiple.setVisibility(View.GONE);
            holder.rl_my.setVisibility(View.VISIBLE);
        } else {
            holder.ll_options_multiple.setVisibility(View.VISIBLE);
            holder.rl_my.setVisibility(View.GONE);
        }

        /**
         * 编辑
         */
        holder.tv_editAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing is refused once the answer is revealed. The result of request 1001 comes
                // back to the activity, not to this adapter.
                if (subject.getResolveExpand() == 0) {
                    return;
                }
                String myAnswer = "";
                if (!TextUtils.isEmpty(subject.getUseranswer())) {
                    myAnswer = subject.getUseranswer();
                }
                Intent intent = new Intent(mContext, EditAnswerActivity.class);
                intent.putExtra("key_extra_1", myAnswer);
                ((CaseAnswerActivity) mContext).startActivityForResult(intent, 1001);
            }
        });
        // For type "3", the free-text answer goes into tv_myAnswer. ll_true is hidden even in the
        // revealed state, because this runs after setViewResolve.
        if (subject.getQuestion_type_id().equals("3")) {
            String useranswer1 = subject.getUseranswer();
            if (!TextUtils.isEmpty(useranswer1)) {
                holder.tv_myAnswer.setText(useranswer1);
                holder.view_line_answer.setVisibility(View.GONE);

            } else {
                holder.view_line_answer.setVisibility(View.VISIBLE);
            }
            holder.ll_true.setVisibility(View.GONE);

        }

        // True exactly when resolveExpand is 0. Because this block runs last, it sets llView's
        // final visibility and overrides the from_type choice made at the top.
        boolean userSubjectExpand = !(subject.getResolveExpand() != 0);
        if (userSubjectExpand) {
            holder.llView.setVisibility(View.GONE);
        } else {
            holder.llView.setVisibility(View.VISIBLE);
        }
        // In any mode whose from_type contains the exam or random constant, the reveal button
        // stays hidden whatever the bean state.
        if (from_type.contains(ChapterAnswerActivity.from_type_exam) ||
                from_type.contains(ChapterAnswerActivity.from_type_random)) {
            holder.llView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a tick beside each correct letter, but only for type "2"; type "3" returns at once.
     * For the answer "A,C", the ticks on a and c are shown. Letters other than A to E are ignored,
     * and a null answer throws inside the try and is only logged.
     */
    private void addTrueOptions(ChildBean subject, CaseSubjectHolder holder) {
        if (subject.getQuestion_type_id().equals("3")) {
            return;
        }
        String answer = subject.getAnswer();
        try {
            String[] splitStrArr = answer.split(",");
            if (subject.getQuestion_type_id().equals("2")) { //多选题
                // 答案选中
                for (int i = 0; i < splitStrArr.length; i++) {
                    switch (splitStrArr[i]) {
                        case "A": {
                            holder.iv_right_multiple_a.setVisibility(View.VISIBLE);
                            break;
                        }
                        case "B": {
                            holder.iv_right_multiple_b.setVisibility(View.VISIBLE);
                            break;
                        }
                        case "C": {
                            holder.iv_right_multiple_c.setVisibility(View.VISIBLE);
                            break;
                        }
                        case "D": {
                            holder.iv_right_multiple_d.setVisibility(View.VISIBLE);
                            break;
                        }
                        case "E": {
                            holder.iv_right_multiple_e.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
            }

        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }


    /**
     * Receives the bean being revealed so the caller can record the user's answer.
     */
    public interface UploadUserOption {

        void upload(ChildBean childBean);
    }

    public void setUploadUserOption(UploadUserOption uploadUserOption) {
        mUploadUserOption = uploadUserOption;
    }

    /**
     * 用户答案选中
     * contentBean
     * holder
     */
    private void addUserOptionsMultiple(ChildBean contentBean, CaseSubjectHolder holder) {

        String useranswer1 = contentBean.getUseranswer();
        if (!TextUtils.isEmpty(useranswer1)) {
            String[] splitStrArr = useranswer1.split(",");
            if (contentBean.getQuestion_type_id().equals("2")) { //多选题
                // 答案选中
                for (int i = 0; i < splitStrArr.length; i++) {
                    switch (splitStrArr[i]) {
                        case "A": {
                            holder.tv_option_multiple_a.setTextColor(ContextCompat.getColor(mContext, R.color.c_ffffff));
                            holder.tv_option_multiple_a.setBackgroundResource(R.mipmap.btn_option_square_g);
                            break;
                        }
                        case "B": {
                            holder.tv_option_multiple_b.setTextColor(ContextCompat.getColor(mContext, R.color.c_ffffff));
                            holder.tv_option_multiple_b.setBackgroundResource(R.mipmap.btn_option_square_g);
                            break;
                        }
                        case "C": {
                            holder.tv_option_multiple_c.setTextColor(ContextCompat.getColor(mContext, R.color.c_ffffff));
                            holder.tv_option_multiple_c.setBackgroundResource(R.mipmap.btn_option_square_g);
                            break;
                        }
                        case "D": {
                            holder.tv_option_multiple_d.setTextColor(ContextCompat.getColor(mContext, R.color.c_ffffff));
                            holder.tv_option_multiple_d.setBackgroundResource(R.mipmap.btn_option_square_g);
                            break;
                        }
                        case "E": {
                            holder.tv_option_multiple_e.setTextColor(ContextCompat.getColor(mContext, R.color.c_ffffff));
                            holder.tv_option_multiple_e.setBackgroundResource(R.mipmap.btn_option_square_g);
                            break;
                        }
                    }
                }
            }
        }

    }


    // 添加选项。多选项 5个
    private void addMultipleOptions(ChildBean contentBean, CaseSubjectHolder holder) {

        List<OptionsBean> optionsBeans = contentBean.getOptions();
        holder.ll_m_a.setVisibility(View.GONE);
        holder.ll_m_b.setVisibility(View.GONE);
        holder.ll_m_c.setVisibility(View.GONE);
        holder.ll_m_d.setVisibility(View.GONE);
        holder.ll_m_e.setVisibility(View.GONE);
        if (optionsBeans != null && optionsBeans.size() > 0) {
            holder.ll_m_a.setVisibility(View.VISIBLE);

            holder.tv_option_content_multiple_a.setText(optionsBeans.get(0).getDescription());

            holder.tv_option_multiple_a.setTextColor(
                    ContextCompat.getColor(mContext, R.color.c_666666)
            );
            holder.tv_option_multiple_a.setBackgroundResource(R.mipmap.btn_option_square_w);

            holder.ll_m_a.setOnClickListener(this);
            holder.iv_right_multiple_a.setVisibility(View.GONE);

        }
        if (optionsBeans != null && optionsBeans.size() > 1) {
            holder.ll_m_b.setVisibility(View.VISIBLE);

            holder.tv_option_content_multiple_b.setText(optionsBeans.get(1).getDescription());
            holder.ll_m_b.setOnClickListener(this);

            holder.tv_option_multiple_b.setTextColor(
                    ContextCompat.getColor(mContext, R.color.c_666666)
            );
            holder.tv_option_multiple_b.setBackgroundResource(R.mipmap.btn_option_square_w);
            holder.iv_right_multiple_b.setVisibility(View.GONE);

        }
        if (optionsBeans != null && optionsBeans.size() > 2) {
            holder.ll_m_c.setVisibility(View.VISIBLE);

            holder.tv_option_content_multiple_c.setText(optionsBeans.get(2).getDescription());
            holder.ll_m_c.setOnClickListener(this);

            holder.tv_option_multiple_c.setTextColor(
                    ContextCompat.getColor(mContext, R.color.c_666666)
            );
            holder.tv_option_multiple_c.setBackgroundResource(R.mipmap.btn_option_square_w);
            holder.iv_right_multiple_c.setVisibility(View.GONE);

        }
        if (optionsBeans != null && optionsBeans.size() > 3) {
            holder.ll_m_d.setVisibility(View.VISIBLE);

            holder.tv_option_content_multiple_d.setText(optionsBeans.get(3).getDescription());
            holder.ll_m_d.setOnClickListener(this);

            holder.tv_option_multiple_d.setTextColor(
                    ContextCompat.getColor(mContext, R.color.c_666666)
            );
            holder.tv_option_multiple_d.setBackgroundResource(R.mipmap.btn_option_square_w);
            holder.iv_right_multiple_d.setVisibility(View.GONE);

        }
        if (optionsBeans != null && optionsBeans.size() > 4) {
            holder.ll_m_e.setVisibility(View.VISIBLE);

            holder.tv_option_content_multiple_e.setText(optionsBeans.get(4).getDescription());
            holder.ll_m_e.setOnClickListener(this);

            holder.tv_option_multiple_e.setTextColor(
                    ContextCompat.getColor(mContext, R.color.c_666666)
            );
            holder.tv_option_multiple_e.setBackgroundResource(R.mipmap.btn_option_square_w);
            holder.iv_right_multiple_e.setVisibility(View.GONE);
        }


    }

    /**
     * Shows or hides the correct-answer, analysis and note sections together.
     */
    private void setViewResolve(boolean isVisibility, CaseSubjectHolder holder) {
        if (isVisibility) {
            holder.ll_note.setVisibility(View.VISIBLE);
            holder.ll_true.setVisibility(View.VISIBLE);
            holder.ll_resolve.setVisibility(View.VISIBLE);
        } else {
            holder.ll_note.setVisibility(View.GONE);
            holder.ll_true.setVisibility(View.GONE);
            holder.ll_resolve.setVisibility(View.GONE);
        }

    }

    /**
     * Removes the brackets from Arrays.toString. For the options {"A","B"} this turns "[A, B]"
     * into "A, B", and an empty array gives "".
     */
    private String getYourAnswer(SubjectBean subjectBean) {
        String s = Arrays.toString(subjectBean.getUserOption());
        s = s.substring(1, s.length() - 1);
        return s;
    }


    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    @Override
    public void onClick(View v) {
        // Reads the subject from the activity's current position, not from the clicked row. It
        // assumes the clicked row is the current subject.
        ChildBean childBean = ((CaseAnswerActivity) mContext).getCurrentSubject();
        if (childBean.getResolveExpand() == 0) {
            return;
        }

        // Toggles the clicked letter in the comma-separated user answer. The letters stay in click
        // order, not alphabetical order.
        List<String> userAnswerList = new ArrayList<>();
        if (childBean.getQuestion_type_id().equals("2")) {//多选
            String useranswer = childBean.getUseranswer();
            if (!TextUtils.isEmpty(useranswer)) {
                userAnswerList.addAll(Arrays.asList(useranswer.split(",")));
            }

            // The default "A" is used when the clicked view's ID is none of the five option rows.
            String answer = "A";
            switch (v.getId()) {
                case R.id.ll_m_a: {
                    answer = "A";
                    break;
                }
                case R.id.ll_m_b: {
                    answer = "B";
                    break;
                }
                case R.id.ll_m_c: {
                    answer = "C";
                    break;
                }
                case R.id.ll_m_d: {
                    answer = "D";
                    break;
                }
                case R.id.ll_m_e: {
                    answer = "E";
                    break;
                }
            }

            // 答案处理
            if (userAnswerList.contains(answer)) { // 如果点击的答案之前有，就删除
                userAnswerList.remove(answer);
            } else {
                userAnswerList.add(answer);
            }
            if (userAnswerList.size() > 0) {
                String data = "";
                for (String s : userAnswerList) {
                    data = data + s + ",";
                }
                // Drops the trailing comma added by the loop.
                childBean.setUseranswer(data.substring(0, data.length() - 1));
            } else {
                childBean.setUseranswer("");
            }
            notifyDataSetChanged();
        }
        // This runs for every question type, not only type "2", whenever from_type equals the exam
        // constant.
        if (from_type.equals(CaseAnswerActivity.from_type_exam)) {
            mAnswerCardListener.onClickCard();
        }

    }


    public void setAnswerCardListener(AnswerCardListener answerCardListener) {
        mAnswerCardListener = answerCardListener;
    }

    public void updateTime(String formatTime) {
        this.formatTime = formatTime;
        notifyDataSetChanged();
    }

    public interface AnswerCardListener {
        void onClickCard();

        void onClickDoubt();
    }

    /**
     * Holds the views of one row. ButterKnife fills the annotated fields, and the field names must
     * match those used by the binding class.
     */
    static class CaseSubjectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dry)
        TextWrapView tvDry;
        @BindView(R.id.ll_options_multiple)
        LinearLayout ll_options_multiple;//多选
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

        //多选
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
        TextView tv_option_content_multiple_a;
        @BindView(R.id.ll_m_a)
        LinearLayout ll_m_a;

        @BindView(R.id.tv_option_content_multiple_b)
        TextView tv_option_content_multiple_b;
        @BindView(R.id.ll_m_b)
        LinearLayout ll_m_b;

        @BindView(R.id.tv_option_content_multiple_c)
        TextView tv_option_content_multiple_c;
        @BindView(R.id.ll_m_c)
        LinearLayout ll_m_c;
        @BindView(R.id.tv_option_content_multiple_d)
        TextView tv_option_content_multiple_d;
        @BindView(R.id.ll_m_d)
        LinearLayout ll_m_d;
        @BindView(R.id.tv_option_content_multiple_e)
        TextView tv_option_content_multiple_e;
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
}
