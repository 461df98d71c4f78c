/*
 * Drives the answer card grid: one numbered cell per question, plus header rows whose count and
 * placement depend on from_type. getItemViewType, onBindViewHolder and getItemCount each map
 * adapter positions to question numbers the same way, so the three must change together. Exam
 * modes put a header at 0 and another after the single choice block, random modes only at 0, and
 * other modes none. A cell's number is also the 1-based index into beans, and its style shows the
 * doubt flag and either correctness or whether the question was answered. setData and setNumber
 * replace the list or counts and redraw all rows.
 */
package com.ralrovio.business.answer.normal.formal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrovio.R;
import com.ralrovio.business.answer.example.formal.CaseAnswerActivity;
import com.ralrovio.data.bean.QuestionsBean;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter {
    /**
     * Count of single choice questions; it sets where the second exam header goes and, with
     * multipleNum, the row count.
     */
    private int singleNum;
    private int multipleNum;
    private Context mContext;
    private int card_type_header = 0;
    private int card_type_item = 1;
    private boolean showTrue;
    List<QuestionsBean> beans;
    /**
     * Compared against CaseAnswerActivity's constants with equals, so it must not be null; a value
     * matching none of them means no header rows.
     */
    private String from_type;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int positon);

        void onItemLongClick(View view);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private static final String TAG = "CardAdapter";

    public CardAdapter(Context mActivity, int objNum, int singleNum, boolean showTrue, List<QuestionsBean> beans, String from_type) {
        this.mContext = mActivity;
        this.singleNum = objNum;
        this.multipleNum = singleNum;
        this.showTrue = showTrue;
        this.beans = beans;
        this.from_type = from_type;
    }

    @Override
    public int getItemViewType(int position) {
        if (from_type.equals(CaseAnswerActivity.from_type_exam) || from_type.equals(CaseAnswerActivity.from_type_report_exam)) {
            // exam cards have a header before the single and before the multiple choice questions
            if (position == 0 || position == singleNum + 1) {
                return card_type_header;
            } else {
                return card_type_item;
            }
        } else if (from_type.equals(CaseAnswerActivity.from_type_random) || from_type.equals(CaseAnswerActivity.from_type_report_random)) {
            // Random modes have a single header at position 0, so question numbers run directly
            // from position 1.
            if (position == 0) {
                return card_type_header;
            } else {
                return card_type_item;
            }
        }
        // Any other from_type has no headers, so every row is a question cell.
        return card_type_item;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than the header value gets a numbered cell layout.
        if (viewType == card_type_header) {
            return new CardHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cards_header, parent, false));
        } else {
            return new CardItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cards, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        if (_holder instanceof CardHeaderHolder) {
            CardHeaderHolder holder = (CardHeaderHolder) _holder;

            // In exam modes the header at 0 reads single choice and the one at singleNum + 1
            // multiple choice. from_type_random overrides either with the answer card label, while
            // from_type_report_random keeps the single choice label at position 0.
            String text = "单选";

            if (position > 0) {
                text = "多选";
            }
            if (from_type.equals(CaseAnswerActivity.from_type_random)) {
                text = "答题卡";
            }

            holder.tvCardType.setText(text);
        } else if (_holder instanceof CardItemHolder) {
            CardItemHolder holder = (CardItemHolder) _holder;
            // With singleNum 10 and multipleNum 5, positions 1 to 10 show 1 to 10, position 11 is
            // the second header, and positions 12 to 16 show 11 to 15. In random modes the
            // position equals the number; otherwise position 0 shows 1.
            if (from_type.equals(CaseAnswerActivity.from_type_exam) || from_type.equals(CaseAnswerActivity.from_type_report_exam)) {
                // skip the header placed before the multiple choice questions
                if (position > singleNum) {
                    position -= 1;
                }

            } else if (!from_type.equals(CaseAnswerActivity.from_type_random) && !from_type.equals(CaseAnswerActivity.from_type_report_random)) {
                // other modes have no header, so position 0 is question 1
                position += 1;
            }
            holder.tvNum.setText(position + "");

            // Captures the question number, not the adapter position, so the listener reports the
            // same number the cell shows; a listener must be set before any cell is tapped.
            final int finalPosition = position;
            holder.tvNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(finalPosition);
                }
            });
            // With a null or empty list the cell gets its number and click listener but no
            // styling; otherwise the bean is read at number - 1, so beans must hold at least as
            // many entries as the highest number.
            if (beans != null && beans.size() > 0) {
                QuestionsBean bean = beans.get(position - 1);
                // The doubt icon shows only when vague is exactly "1"; INVISIBLE rather than GONE
                // keeps the cell's layout the same either way.
                if (!TextUtils.isEmpty(bean.getVague()) && bean.getVague().equals("1")) {
                    holder.ivDoubt.setVisibility(View.VISIBLE);
                } else {
                    holder.ivDoubt.setVisibility(View.INVISIBLE);
                }

                if (showTrue) {
                    // In result mode a cell is marked right only when both answers are non-empty
                    // and equal as strings, so an unanswered question also gets the wrong style.
                    // For example, answer "AB" against user answer "BA" counts as wrong.
                    if (!TextUtils.isEmpty(bean.getUser_answer()) && !TextUtils.isEmpty(bean.getAnswer())
                            && bean.getUser_answer().equals(bean.getAnswer())) {
                        //正确答案
                        holder.tvNum.setBackgroundResource(R.drawable.circle_shape_right);
                    } else {
                        holder.tvNum.setBackgroundResource(R.drawable.circle_shape_wrong);
                    }
                    holder.tvNum.setTextColor(Color.WHITE);
                    holder.tvNum.setText(position + "");
                } else {
                    // Before results are shown, the style only tells answered from unanswered.
                    if (!TextUtils.isEmpty(bean.getUser_answer())) {
                        holder.tvNum.setBackgroundResource(R.drawable.circle_shape_down);
                    } else {
                        holder.tvNum.setBackgroundResource(R.drawable.circle_shape_normal);
                    }

                }
            }
        }

    }


    @Override
    public int getItemCount() {
        // Header rows are counted in: two for exams, one for random modes and none otherwise. For example, an exam
        // with 10 single and 5 multiple questions has 17 rows.
        int kuanshu = 2;

        if (from_type.equals(CaseAnswerActivity.from_type_random) || from_type.equals(CaseAnswerActivity.from_type_report_random)) {
            kuanshu = 1;
        } else if (!from_type.equals(CaseAnswerActivity.from_type_exam) && !from_type.equals(CaseAnswerActivity.from_type_report_exam)) {
            kuanshu = 0;
        }
        // The header count here must match the header positions that getItemViewType returns.
        return singleNum + multipleNum + kuanshu;
    }

    static class CardHeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_card_type)
        TextView tvCardType;

        CardHeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class CardItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_doubt)
        ImageView ivDoubt;

        CardItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Replaces the list reference and redraws every row; the counts stay as they are, so setNumber
     * is needed as well when the number of questions changes.
     */
    public void setData(List<QuestionsBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * Changing singleNum also moves the second exam header and shifts the numbering after it, so
     * every row is redrawn.
     */
    public void setNumber(int singleNumber, int multipleNumber) {
        this.singleNum = singleNumber;
        this.multipleNum = multipleNumber;
        notifyDataSetChanged();
    }

}
