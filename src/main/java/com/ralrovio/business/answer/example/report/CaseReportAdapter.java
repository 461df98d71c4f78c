/*
 * Lays out a RecyclerView answer report as one summary row followed by, for each material, a title
 * row and one numbered cell per question. The constructor stores the data and calls init, which
 * precomputes maps from row position to header label, question label, SubjectBean and material
 * index. getItemViewType, onBindViewHolder and getItemCount all depend on those maps and on the
 * list keeping the same size after construction. Tapping a cell reports the material index and the
 * question's index within it to the registered listener.
 */
package com.ralrovio.business.answer.example.report;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrovio.R;
import com.ralrovio.data.bean.CaseBean;
import com.ralrovio.data.bean.ExamBean;
import com.ralrovio.data.bean.SubjectBean;
import com.ralrovio.widgets.progress.ColorfulRingProgressView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 报告
 */
public class CaseReportAdapter extends RecyclerView.Adapter {

    /**
     * View type constants: row 0 is the summary, material title rows and question cells get the
     * other two types.
     */
    private int report_header = 0;

    private int card_type_header = 1;
    private int card_type_item = 2;

    private Context mContext;
    private boolean showTrue;

    private OnItemClickListener mOnItemClickListener;

    List<CaseBean> caseBeans;
    ExamBean mExamBean;
    float mScore;
    String strTime;

    /**
     * Keyed by adapter position; filled once in init, so changing caseBeans afterwards leaves
     * these maps stale.
     */
    Map<Integer, String> headerPositionsStr = new HashMap<>();
    Map<Integer, String> itemPositionsStr = new HashMap<>();
    Map<Integer, SubjectBean> itemPositionsSubject = new HashMap<>();
    Map<Integer, Integer> itemPositionsSubjectMaterial = new HashMap<>();

    /**
     * showTrue chooses between graded colours (right/wrong) and answered/unanswered colours when
     * cells are bound.
     */
    public CaseReportAdapter(Context context, List<CaseBean> datas, boolean showTrue, float score, ExamBean mExamBean, String strTime) {
        mScore = 0;
        this.mContext = context;
        this.caseBeans = datas;
        this.showTrue = showTrue;
        this.mScore = score;
        this.mExamBean = mExamBean;
        this.strTime = strTime;
        init();
    }

    public Map<Integer, String> getHeaderPositionsStr() {
        return headerPositionsStr;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * With materials of 2 and 3 questions: material 0 gets title at 1 and cells at 2–3, position
     * becomes 2; material 1 gets title at 1+2+1=4 and cells at 5, 6, 7. Row 0 stays free for the
     * summary.
     */
    public void init() {
        int position = 0;        //脚标
        for (int caseBeanIdx = 0; caseBeanIdx < caseBeans.size(); caseBeanIdx++) {   //caseBeanIdx标识第几个材料
            headerPositionsStr.put(caseBeanIdx + position + 1, "材料" + (caseBeanIdx + 1));
            for (int subjectIdx = 0; subjectIdx < caseBeans.get(caseBeanIdx).getSubjects().size(); subjectIdx++) {   //subjectIdx标识每个材料下第几个题目

                // The label is the 1-based question number within its material, and the click
                // handler turns it back into a 0-based index.
                itemPositionsStr.put(caseBeanIdx + position + subjectIdx + 2, (subjectIdx + 1) + "");
                itemPositionsSubject.put(caseBeanIdx + position + subjectIdx + 2, caseBeans.get(caseBeanIdx).getSubjects().get(subjectIdx));
                itemPositionsSubjectMaterial.put(caseBeanIdx + position + subjectIdx + 2, caseBeanIdx);
            }
            //材料下面的题目的个数加上caseBeanIdx等于caseBeanIdx+1个材料
            position += caseBeans.get(caseBeanIdx).getSubjects().size();
        }
    }

    /**
     * Any position that is neither 0 nor a recorded title position is treated as a question cell.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return report_header;
        }
        else if (headerPositionsStr.containsKey(position)) return card_type_header;
        else return card_type_item;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every viewType other than the two card types, in practice report_header (0), inflates
        // the summary row.
        if (viewType == card_type_header) {
            return new CaseReportAdapter.CardHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cards_header, parent, false));
        } else if (viewType == card_type_item) {
            return new CaseReportAdapter.CardItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cards, parent, false));
        } else {
            return new ReportHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_report_header, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CaseReportAdapter.CardItemHolder) {
            SubjectBean subjectBean = itemPositionsSubject.get(position);      //这个试题实体类
            CaseReportAdapter.CardItemHolder cardItemHolder = (CaseReportAdapter.CardItemHolder) holder;
            cardItemHolder.tvNum.setText(itemPositionsStr.get(position));
            //点击题目返回列表
            ((CaseReportAdapter.CardItemHolder) holder).tvNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For the cell labelled "3" this gives 2, the question's index inside its
                    // material. The listener must already be set through setOnItemClickListener,
                    // since it is called without a check.
                    int curPosition = Integer.parseInt(itemPositionsStr.get(position)) - 1;

                    // Pairs the material index with the question index, so onItemClick receives
                    // (material, question) and not adapter positions.
                    int itemPosition = itemPositionsSubjectMaterial.get(position);
                    mOnItemClickListener.onItemClick(itemPosition, curPosition);

                }
            });

            //显示对错
            if (showTrue) {
                // Arrays.equals is true only for identical option arrays in the same order, or
                // when both are null.
                if (Arrays.equals(subjectBean.getUserOption(), subjectBean.getCorrectOptions())) { //回答正确
                    cardItemHolder.tvNum.setBackgroundResource(R.drawable.circle_shape_right);
                } else {
                    cardItemHolder.tvNum.setBackgroundResource(R.drawable.circle_shape_wrong);
                }

                // White text suits both the right and wrong backgrounds. The check below overrides
                // background and text colour afterwards, so it must stay after these lines.
                cardItemHolder.tvNum.setTextColor(ContextCompat.getColor(mContext, R.color.c_ffffff));

                //问答题未批阅前是灰色，不是红色或者绿色
                if (subjectBean.getSubjectType() == 3) {
                    // Subject type 3 keeps the neutral style whatever its answer compares to.
                    cardItemHolder.tvNum.setBackgroundResource(R.drawable.circle_shape_normal);
                    cardItemHolder.tvNum.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
                }
            } else {
                //未批阅
                String[] strings = subjectBean.getUserOption();
                // A null or empty option array counts as unanswered.
                if (strings != null && strings.length > 0) {   //回答了答案
                    cardItemHolder.tvNum.setBackgroundResource(R.drawable.circle_shape_down);
                } else {
                    cardItemHolder.tvNum.setBackgroundResource(R.drawable.circle_shape_normal);
                }
            }


            //是否有疑问标记
            if (subjectBean.isDoubt()) {
                cardItemHolder.ivDoubt.setVisibility(View.VISIBLE);
            } else {
                // Both branches are needed because holders are recycled; INVISIBLE also keeps the
                // icon's space so the cell layout stays fixed.
                cardItemHolder.ivDoubt.setVisibility(View.INVISIBLE);
            }

        } else if (holder instanceof CaseReportAdapter.CardHeaderHolder) {     //这是标题
            CaseReportAdapter.CardHeaderHolder cardHeaderHolder = (CaseReportAdapter.CardHeaderHolder) holder;
            String strHeaderPositions = headerPositionsStr.get(position);
            cardHeaderHolder.tvCardType.setText(strHeaderPositions);

        } else if (holder instanceof CaseReportAdapter.ReportHeaderHolder) {
            CaseReportAdapter.ReportHeaderHolder reportHeaderHolder = (CaseReportAdapter.ReportHeaderHolder) holder;


            // The summary row only sets these text fields and hides ll_single; the other bound
            // views keep whatever the layout gives them.
            reportHeaderHolder.tvScore.setText(mScore + "");
            reportHeaderHolder.tv_multipleScore.setText(mScore + "");
            reportHeaderHolder.tvHighestScore.setText("全网最高得分" + mExamBean.getHighestScore());
            reportHeaderHolder.tv_timeCost.setText(strTime);


            reportHeaderHolder.ll_single.setVisibility(View.GONE);
            // Scales the score to a percentage out of 120, so a score of 90 gives 100 * 0.75 = 75.
            float finalScore = 100 * (mScore / 120);
            reportHeaderHolder.progress.setPercent(finalScore);
        }
    }


    @Override
    public int getItemCount() {
        // Counts the summary row, one cell per question, and then one title row per material. For
        // materials of 2 and 3 questions this gives 1 + 5 + 2 = 8, matching positions 0–7 from
        // init.
        int size = 1;
        for (int i = 0; i < caseBeans.size(); i++) {
            size += caseBeans.get(i).getSubjects().size();
        }
        //增加标题
        size += caseBeans.size();
        return size;

    }

    /**
     * onItemClick receives the material index first and the question index within it second.
     */
    public interface OnItemClickListener {
        void onItemClick(int type, int position);

        void onItemLongClick(View view);
    }

    static class ReportHeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progress)
        ColorfulRingProgressView progress;

        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_highestScore)
        TextView tvHighestScore;
        @BindView(R.id.tv_singleScore)
        TextView tv_singleScore;
        @BindView(R.id.tv_multipleScore)
        TextView tv_multipleScore;
        @BindView(R.id.tv_timeCost)
        TextView tv_timeCost;
        @BindView(R.id.ll_score)
        LinearLayout ll_score;

        @BindView(R.id.tv_unit)
        TextView tv_unit;
        @BindView(R.id.tv_single)
        TextView tv_single;
        @BindView(R.id.tv_multiple)
        TextView tv_multiple;

        @BindView(R.id.ll_single)
        LinearLayout ll_single;

        /**
         * ButterKnife.bind fills the annotated fields here, and a missing id throws at
         * construction.
         */
        ReportHeaderHolder(View view) {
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
}
