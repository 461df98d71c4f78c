/*
 * Lays out an answer card as a RecyclerView grid of numbered circles, optionally split by section
 * header rows. The mode string decides how many header slots exist: getItemViewType and
 * getItemCount use it to mark header positions, and onBindViewHolder maps each item position back
 * to a 1-based question number. That number indexes beans and is passed to the click listener.
 * Each circle's background shows whether the question was answered or, when showTrue is set,
 * whether the user's answer matches the correct one.
 */
package com.ralrovio.business.answer.normal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrovio.R;
import com.ralrovio.data.bean.QuestionsBean;

import java.util.List;

/**
 * Answer card grid. In exam modes the positions run: header at 0, single-choice items
 * 1..singleNum, header at singleNum+1, then the multiple-choice items. getItemCount
 * reserves both header slots there.
 */
public class CardAdapter extends RecyclerView.Adapter {
    private static final String TAG = "CardAdapter";
    private Context mContext;
    /**
     * Counts of single- and multiple-choice questions; their sum plus the header slots gives the
     * item count, and singleNum also places the second exam header.
     */
    private int singleNum, multipleNum;
    /**
     * When true, circles show right or wrong colours instead of answered or unanswered.
     */
    private boolean showTrue;
    List<QuestionsBean> beans;
    private int card_type_header = 0;
    private int card_type_item = 1;
    /**
     * Every mode check calls equals on this value, so it must not be null.
     */
    private String from_type;

    public CardAdapter( Context mContext,int singleNum, int multipleNum, boolean showTrue, List<QuestionsBean> beans,String from_type) {
        this.mContext = mContext;
        this.singleNum = singleNum;
        this.multipleNum = multipleNum;
        this.showTrue = showTrue;
        this.beans = beans;
        this.from_type=from_type;
    }

    /**
     * Exam modes put headers at 0 and singleNum+1, random modes only at 0, and any other mode has
     * none; e.g. with singleNum 3 in exam mode, positions 0 and 4 are headers.
     */
    @Override
    public int getItemViewType(int position) {
        if (from_type.equals(ChapterAnswerActivity.from_type_exam)||from_type.equals(ChapterAnswerActivity.from_type_report_exam)){
            if (position == 0 || position == singleNum + 1) {
                return card_type_header;
            } else {
                return card_type_item;
            }
        } else if(from_type.equals(ChapterAnswerActivity.from_type_random)||from_type.equals(ChapterAnswerActivity.from_type_report_random)){
            if (position == 0) {
                return card_type_header;
            } else {
                return card_type_item;
            }
        }else {
            return card_type_item;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == card_type_header) {
            return new CardHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cards_header, parent, false));
        } else {
            return new CardItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cards, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardHeaderHolder) {
            CardHeaderHolder holder1 = (CardHeaderHolder) holder;
            // Only the second exam header has a position above 0, so it gets the multiple-choice
            // label, while the header at 0 gets the single-choice label.
            String cardType = (position > 0) ? "多选" : "单选";
            // Only from_type_random swaps in the generic card label; the report random mode keeps
            // the single-choice label on its header at 0.
            if (from_type.equals(ChapterAnswerActivity.from_type_random)){
                cardType="答题卡";
            }
            holder1.tvCardType.setText(cardType);
        } else if (holder instanceof CardItemHolder) {
            CardItemHolder holder2 = (CardItemHolder) holder;
            // items after the second header are shifted by one; modes without a header start at 1
            if (isExamType() && position > singleNum) {
                // E.g. with singleNum 3, position 5 becomes number 4, the first multiple-choice
                // question; random modes keep the position unchanged because their one header
                // already makes it 1-based.
                position = position - 1;
            } else if (!isExamType() && !isRandomType()) {
                position = position + 1;
            }
            holder2.tvNum.setText("" + position);
            // A final copy is needed for the listener, which reports this 1-based number rather
            // than the adapter position.
            int finalPosition = position;
            // The listener is called without a null check, so setOnItemClickListener must run
            // before any number can be tapped.
            holder2.tvNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(finalPosition);
                }
            });
            // With no beans only the number is shown; otherwise beans must hold at least position
            // entries, since question n sits at index n-1.
            if (null != beans && beans.size() > 0) {
                QuestionsBean questionsBean = beans.get(position - 1);
                // The doubt icon shows only when vague equals "1"; INVISIBLE keeps its space so
                // the grid cell does not change size.
                if (!TextUtils.isEmpty(questionsBean.getVague()) && questionsBean.getVague().equals("1")) {
                    holder2.ivDoubt.setVisibility(View.VISIBLE);
                } else {
                    holder2.ivDoubt.setVisibility(View.INVISIBLE);
                }
                if (showTrue) {
                    // A right answer needs both answers non-empty and exactly equal as strings, so
                    // a blank user answer counts as wrong.
                    if (!TextUtils.isEmpty(questionsBean.getUseranswer())
                            && !TextUtils.isEmpty(questionsBean.getAnswer())
                            && questionsBean.getUseranswer().equals(questionsBean.getAnswer())) {
                        holder2.tvNum.setBackgroundResource(R.drawable.circle_shape_right);
                    } else {
                        holder2.tvNum.setBackgroundResource(R.drawable.circle_shape_wrong);
                    }
                    holder2.tvNum.setTextColor(ContextCompat.getColor(mContext, R.color.c_ffffff));
                    holder2.tvNum.setText(position + "");

                } else {
                    // Any non-empty user answer marks the question as answered.
                    if (!TextUtils.isEmpty(questionsBean.getUseranswer())) {
                        holder2.tvNum.setBackgroundResource(R.drawable.circle_shape_down);
                    } else {
                        holder2.tvNum.setBackgroundResource(R.drawable.circle_shape_normal);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One slot is counted for each header the mode shows.
        if (isExamType()) {
            return singleNum + multipleNum + 2;
        } else if (isRandomType()) {
            return singleNum + multipleNum + 1;
        }
        return singleNum + multipleNum;
    }

    private boolean isExamType() {
        return from_type.equals(ChapterAnswerActivity.from_type_exam) || from_type.equals(ChapterAnswerActivity.from_type_report_exam);
    }

    private boolean isRandomType() {
        return from_type.equals(ChapterAnswerActivity.from_type_random) || from_type.equals(ChapterAnswerActivity.from_type_report_random);
    }

    /**
     * Replaces the list and redraws every item; the counts are left as they are, so they must
     * still agree with the new list.
     */
    public void setData(List<QuestionsBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * New counts move the second exam header and change the item count, so the whole list is
     * redrawn.
     */
    public void setNumber(int singleNum, int multipleNum) {
        this.singleNum = singleNum;
        this.multipleNum = multipleNum;
        notifyDataSetChanged();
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
     * Receives question numbers starting at 1.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int pos);

        void onItemLongClick(View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
