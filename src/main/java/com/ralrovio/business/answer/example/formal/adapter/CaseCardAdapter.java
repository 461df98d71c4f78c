/*
 * Lays out an answer card as one flat RecyclerView list in which each material is a header row
 * followed by one numbered circle per child question. init, run from the constructor, precomputes
 * maps keyed by adapter position for headers, question numbers, question beans and owning
 * material. getItemViewType, onBindViewHolder and the click handler only read those maps.
 * getItemCount recounts the same list, so the two stay consistent only while mCaseBeans is not
 * changed after init. Circle styling depends on showTrue, which selects result mode over answering
 * mode.
 */
package com.ralrovio.business.answer.example.formal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrovio.R;
import com.ralrovio.data.bean.ChildBean;
import com.ralrovio.data.bean.QuestionsCaseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaseCardAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * When true, circles show whether the user's answer matches the answer; when false, they only
     * show whether an answer was entered.
     */
    private boolean showTrue;
    List<QuestionsCaseBean> mCaseBeans;
    private OnItemClickListener mOnItemClickListener;
    private int card_type_header = 0;
    private int card_type_item = 1;
    /**
     * Text colour used for type "3" questions in result mode; setNightMode swaps it.
     */
    private int color_333333;
    Map<Integer, String> headerPositionsStr = new HashMap<>();//材料标题所在的位置
    Map<Integer, String> itemPositionsStr = new HashMap<>();//里面存的题目下标
    Map<Integer, ChildBean> itemPositionsSubject = new HashMap<>();//题目的信息
    /**
     * Maps each question row position to the index of its material in mCaseBeans, which the click
     * callback reports.
     */
    Map<Integer,Integer> itemPositionsSubjectMaterial =new HashMap<>();

    public CaseCardAdapter(Context c, List<QuestionsCaseBean> mCaseBeans, boolean showTrue) {
        this.mContext = c;
        this.mCaseBeans = mCaseBeans;
        this.showTrue = showTrue;
        color_333333 = ContextCompat.getColor(mContext, R.color.c_333333);
        init();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public Map<Integer, String> getHeaderPositionsStr() {
        return headerPositionsStr;
    }

    /**
     * Only changes the colour used on later binds; nothing is notified here, so visible rows keep
     * the old colour until they are rebound.
     */
    public void setNightMode(boolean night){
        if (night){
            color_333333 = ContextCompat.getColor(mContext, R.color.c_f0f0f0);
        }else {
            color_333333 = ContextCompat.getColor(mContext, R.color.c_333333);
        }
    }

    /**
     * The header for material i sits at itemIndex + i, where itemIndex counts the questions of
     * earlier materials, and its questions take the following positions. Example with materials of
     * 2 and 3 questions: header at 0, questions at 1–2 numbered "1","2"; then itemIndex=2 and i=1
     * give a header at 3 and questions at 4–6 numbered "1"–"3". Entries are put but never removed.
     */
    public void init() {
        int itemIndex = 0;//题目的下标
        for (int i = 0; i < mCaseBeans.size(); i++) {
            headerPositionsStr.put(itemIndex + i, "材料" + (i + 1));//初始化标题
            for (int index = 0; index < mCaseBeans.get(i).getChild().size(); index++) {
                itemPositionsStr.put(itemIndex + index + i + 1, index + 1 + "");//初始化题目顺序
                itemPositionsSubject.put(itemIndex + index + i + 1, mCaseBeans.get(i).getChild().get(index));//初始化题目数据
                itemPositionsSubjectMaterial.put(itemIndex + index + i + 1,i);
            }
            itemIndex += mCaseBeans.get(i).getChild().size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any position not recorded as a header is treated as a question row.
        return headerPositionsStr.containsKey(position) ? card_type_header : card_type_item;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == card_type_header) {
            return new CardHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cards_header, viewGroup, false));
        } else {
            return new CardItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cards, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof CardItemHolder) {
            ChildBean child = itemPositionsSubject.get(position);
            CardItemHolder holder = (CardItemHolder) viewHolder;
            holder.tvNum.setText(itemPositionsStr.get(position));
            holder.tvNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recovers the zero-based question index within its material from the
                    // displayed 1-based number, e.g. "3" becomes 2.
                    final int index = Integer.parseInt(itemPositionsStr.get(position)) - 1;
                    int materialPostion = itemPositionsSubjectMaterial.get(position);
                    mOnItemClickListener.onItemClick(materialPostion, index);
                }
            });
            // Result mode: a non-empty user answer equal to the answer gets the right background;
            // anything else, including no answer, gets the wrong one.
            if (showTrue) {
                if (!TextUtils.isEmpty(child.getUseranswer()) && child.getUseranswer().equals(child.getAnswer())) {
                    holder.tvNum.setBackgroundResource(R.drawable.circle_shape_right);
                } else {
                    holder.tvNum.setBackgroundResource(R.drawable.circle_shape_wrong);
                }
                holder.tvNum.setTextColor(Color.WHITE);
                // Type "3" questions replace the right/wrong styling with the neutral background
                // and the themed text colour.
                if (child.getQuestion_type_id().equals("3")){
                    holder.tvNum.setBackgroundResource(R.drawable.circle_shape_normal);
                    holder.tvNum.setTextColor(color_333333);
                }
            } else {
                // Answering mode: the background only reflects whether an answer has been entered.
                if (!TextUtils.isEmpty(child.getUseranswer())) {
                    holder.tvNum.setBackgroundResource(R.drawable.circle_shape_down);
                } else {
                    holder.tvNum.setBackgroundResource(R.drawable.circle_shape_normal);
                }
            }
            // INVISIBLE rather than GONE keeps the doubt icon's space, so the row layout does not
            // shift between states.
            if (!TextUtils.isEmpty(child.getVague()) && child.getVague().equals("1")) {
                holder.ivDoubt.setVisibility(View.VISIBLE);
            } else {
                holder.ivDoubt.setVisibility(View.INVISIBLE);
            }
        } else if (viewHolder instanceof CardHeaderHolder) {
            CardHeaderHolder headerHolder = (CardHeaderHolder) viewHolder;
            String header = headerPositionsStr.get(position);
            headerHolder.tvCardType.setText(header);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < mCaseBeans.size(); i++) {
            count += mCaseBeans.get(i).getChild().size();
        }
        // Adds one header row per material to the question total; with 2 and 3 questions this
        // gives 5 + 2 = 7.
        return count + mCaseBeans.size();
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

    static class CardHeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_card_type)
        TextView tvCardType;

        CardHeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Receives the material index and the zero-based question index of a tapped circle.
     */
    public interface OnItemClickListener {
        void onItemClick(int materialPosition,int subjectPosition);

        void onItemLongClick(View view);
    }
}
