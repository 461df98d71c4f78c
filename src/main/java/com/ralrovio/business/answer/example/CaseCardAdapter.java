/*
 * Shows an answer card as one flat list in which each material gets a header row followed by one
 * numbered row per question it contains. init, run from the constructor, walks the materials once
 * and fills four maps keyed by adapter position. getItemViewType and onBindViewHolder read rows
 * back from those maps, while getItemCount recomputes the same total. Question rows are styled by
 * answer state: right or wrong when showTrue is set, answered or unanswered otherwise. A tap
 * reports the material and question indexes to the listener.
 */
package com.ralrovio.business.answer.example;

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
import com.ralrovio.data.bean.ChildBean;
import com.ralrovio.data.bean.QuestionsCaseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaseCardAdapter extends RecyclerView.Adapter {
    List<QuestionsCaseBean> mCaseBeans;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private int card_type_header = 0;
    private int card_type_item = 1;
    /**
     * Each map is keyed by adapter position, holding in turn header labels, 1-based question
     * numbers as text, question beans, and the 0-based material index of each question row.
     */
    Map<Integer, String> headerPositionsStr = new HashMap<>();
    Map<Integer, String> itemPositionsStr = new HashMap<>();
    Map<Integer, ChildBean> itemPositionsSubject = new HashMap<>();
    Map<Integer, Integer> itemPositionsSubjectMaterial = new HashMap<>();

    private boolean showTrue;

    public CaseCardAdapter(Context context, List<QuestionsCaseBean> caseBeans, boolean showTrue) {
        this.mContext = context;
        this.mCaseBeans = caseBeans;
        this.showTrue = showTrue;
        init();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public Map<Integer, String> getHeaderPositionsStr() {
        return headerPositionsStr;
    }

    /**
     * Material m's header sits at m plus the question count of all earlier materials, and its
     * questions follow it directly. Example with materials of 2 and 3 questions: header 0, items 1
     * and 2, pre_offset becomes 2, header at 3, then items 4, 5 and 6 labelled "1" to "3" with
     * material index 1.
     */
    public void init() {
        int pos_material = 0;
        int pre_offset = 0;
        for (; pos_material < mCaseBeans.size(); pos_material++) {
            headerPositionsStr.put(pre_offset + pos_material, "材料" + (pos_material + 1));
            for (int pos_sub = 0; pos_sub < mCaseBeans.get(pos_material).getChild().size(); pos_sub++) {
                itemPositionsStr.put(pre_offset + pos_sub + pos_material + 1, (pos_sub + 1) + "");
                itemPositionsSubject.put(pre_offset + pos_sub + pos_material + 1, mCaseBeans.get(pos_material).getChild().get(pos_sub));
                itemPositionsSubjectMaterial.put(pre_offset + pos_sub + pos_material + 1, pos_material);
            }
            pre_offset = pre_offset + mCaseBeans.get(pos_material).getChild().size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (headerPositionsStr.containsKey(position)) {
            return card_type_header;
        }
        return card_type_item;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == card_type_header) {
            return new CardHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cards_header, parent, false));
        }
        return new CardItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cards, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardItemHolder) {
            ChildBean questionsBean = itemPositionsSubject.get(position);
            CardItemHolder cardItemHolder = (CardItemHolder) holder;
            cardItemHolder.tvNum.setText(itemPositionsStr.get(position));
            cardItemHolder.tvNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The 0-based question index is recovered by parsing the stored label back, so
                    // position 5 in the init example gives onItemClick(1, 1).
                    // setOnItemClickListener must have been called before any row is clicked.
                    int subject_position = Integer.parseInt(itemPositionsStr.get(position)) - 1;
                    int subject_mateiral_position = itemPositionsSubjectMaterial.get(position);
                    mOnItemClickListener.onItemClick(subject_mateiral_position, subject_position);
                }
            });
            // With showTrue set, the right drawable is used only when the user answer is non-empty
            // and exactly equals the stored answer. Anything else, including no answer, gets the
            // wrong drawable, and both use white text.
            if (showTrue) {
                if (!TextUtils.isEmpty(questionsBean.getUseranswer()) && questionsBean.getUseranswer().equals(questionsBean.getAnswer())) {
                    cardItemHolder.tvNum.setBackgroundResource(R.drawable.circle_shape_right);
                } else {
                    cardItemHolder.tvNum.setBackgroundResource(R.drawable.circle_shape_wrong);
                }
                cardItemHolder.tvNum.setTextColor(ContextCompat.getColor(mContext, R.color.c_ffffff));
                // Question type id "3" overrides that result with the normal drawable and dark
                // text, so such rows never show right or wrong.
                if (questionsBean.getQuestion_type_id().equals("3")) {
                    cardItemHolder.tvNum.setBackgroundResource(R.drawable.circle_shape_normal);
                    cardItemHolder.tvNum.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
                }
            } else {
                if (!TextUtils.isEmpty(questionsBean.getUseranswer())) {
                    cardItemHolder.tvNum.setBackgroundResource(R.drawable.circle_shape_down);
                } else {
                    cardItemHolder.tvNum.setBackgroundResource(R.drawable.circle_shape_normal);
                }
            }
            // The marker is flagged only by vague "1", and INVISIBLE rather than GONE keeps its
            // space in the row either way.
            if (!TextUtils.isEmpty(questionsBean.getVague()) && questionsBean.getVague().equals("1")) {
                cardItemHolder.ivDoubt.setVisibility(View.VISIBLE);
            } else {
                cardItemHolder.ivDoubt.setVisibility(View.INVISIBLE);
            }
        } else if (holder instanceof CardHeaderHolder) {
            CardHeaderHolder cardHeaderHolder = (CardHeaderHolder) holder;
            String pos = headerPositionsStr.get(position);
            cardHeaderHolder.tvCardType.setText(pos);
        }
    }

    @Override
    public int getItemCount() {
        // Must agree with init: one row per question plus one header per material, so 2 and 3
        // questions over 2 materials give 7 rows.
        int count = 0;
        for (int pos = 0; pos < mCaseBeans.size(); pos++) {
            count = count + mCaseBeans.get(pos).getChild().size();
        }
        count = count + mCaseBeans.size();
        return count;
    }

    static class CardItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_doubt)
        ImageView ivDoubt;

        CardItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    static class CardHeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_card_type)
        TextView tvCardType;

        CardHeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onItemClick receives the 0-based material index and the 0-based question index within that
     * material.
     */
    public interface OnItemClickListener {
        void onItemClick(int materialPo, int elementPo);

        void onItemLongClick(View view);
    }
}
