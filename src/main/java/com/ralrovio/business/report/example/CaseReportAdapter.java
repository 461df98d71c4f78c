/*
 * Feeds a RecyclerView that shows a report header followed by an answer card grouped by material.
 * init() flattens the materials and their child questions once into maps keyed by position.
 * getItemViewType, onBindViewHolder and the click handler read those maps, while getItemCount
 * recomputes the same total from caseBeans. Position 0 binds the score summary, whose sections
 * depend on examType, redbagBean, strTime, rank and total, all read at bind time. Tapping a
 * question number passes its material index and question index to the OnItemClickListener.
 */
package com.ralrovio.business.report.example;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralrovio.R;
import com.ralrovio.business.exam.detail.TimeExamRankingListActivity;
import com.ralrovio.business.report.ReportRankingListActivity;
import com.ralrovio.business.report.normal.ReportCouponDialog;
import com.ralrovio.data.bean.ChildBean;
import com.ralrovio.data.bean.Exam2Bean;
import com.ralrovio.data.bean.QuestionsCaseBean;
import com.ralrovio.data.bean.RedbagBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.widgets.progress.ColorfulRingProgressView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 案例分析报告 - 答题卡
 *
 */

public class CaseReportAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    /**
     * View type ids returned by getItemViewType; onCreateViewHolder matches the two card types,
     * and any other value inflates the report header.
     */
    private int report_header = 0;
    private int card_type_header = 1;
    private int card_type_item = 2;

    /**
     * Held by reference. Each bean's getChild() must return a non-null list, because init and
     * getItemCount call size() on it.
     */
    List<QuestionsCaseBean> caseBeans;

    /**
     * rank and total are only spliced into the ranking text when the header binds in exam_model,
     * so set them before that bind or rebind the row.
     */
    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    private String rank;
    private String total;

    /**
     * In onBindViewHolder, true marks each answer right or wrong; false shows only answered versus
     * unanswered.
     */
    private boolean showTrue;

    float mScore;
    Exam2Bean mExamBean;
    String strTime;
    private int examType;
    private String j_dataType;
    private String j_examType;

    /**
     * A non-null value turns on the course and coupon section of the header. It is read at bind
     * time, like rank and total.
     */
    public void setRedbagBean(RedbagBean redbagBean) {
        this.redbagBean = redbagBean;
    }

    private RedbagBean redbagBean;
    /**
     * Set once the automatic coupon dialog has been created, so later binds of the header do not
     * create it again for this adapter.
     */
    private boolean couponDialogShown;

    public CaseReportAdapter(Context context, List<QuestionsCaseBean> data, boolean showTrue, float mScore, Exam2Bean mExamBean, String strTime, int examType, String j_dataType, String j_examType) {
        this.mContext = context;
        this.caseBeans = data;
        this.showTrue = showTrue;
        this.mScore = mScore;
        this.mExamBean = mExamBean;
        this.strTime = strTime;
        this.examType = examType;
        this.j_dataType = j_dataType;
        this.j_examType = j_examType;
        color_333333 = ContextCompat.getColor(mContext, R.color.c_333333);
        init();
    }

    /**
     * All keyed by adapter position and filled by init. For each material header row they hold a
     * label; for each question row they hold its 1-based number as text, its ChildBean and its
     * 0-based material index.
     */
    Map<Integer, String> headerPositionsStr = new HashMap<>();
    Map<Integer, String> itemPositionsStr = new HashMap<>();
    Map<Integer, ChildBean> itemPositionsSubject = new HashMap<>();
    Map<Integer, Integer> itemPositionsSubjectMaterial = new HashMap<>();

    public Map<Integer, String> getHeaderPositionsStr() {
        return headerPositionsStr;
    }

    public interface OnItemClickListener {
        void onItemClick(int parentIndex, int childIndex);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Holds the day or night text colour picked by the constructor or setNightMode; it is used for
     * unmarked cards and for type "3" questions.
     */
    private int color_333333;

    /**
     * Changes only the colour that later binds read; rows already bound keep their old colour
     * until they are bound again.
     */
    public void setNightMode(boolean daynight_night) {
        if (daynight_night) {
            color_333333 = ContextCompat.getColor(mContext, R.color.c_f0f0f0);
        } else {
            color_333333 = ContextCompat.getColor(mContext, R.color.c_333333);
        }
    }

    /**
     * 初始化数据
     * 位置0为报告头，每份材料占一个标题位，其后依次为该材料的小题
     */
    public void init() {
        // headerDistance counts the questions of earlier materials, so material i's header sits at
        // i + headerDistance + 1 and its questions follow it. Example with 3 and 2 questions:
        // header 1 and questions 2-4, then headerDistance 3 gives header 5 and questions 6-7.
        int headerDistance = 0;
        for (int i = 0; i < caseBeans.size(); i++) {
            headerPositionsStr.put(i + headerDistance + 1, "材料" + (i + 1));
            for (int j = 0; j < caseBeans.get(i).getChild().size(); j++) {
                itemPositionsStr.put(i + j + headerDistance + 2, (j + 1) + "");
                itemPositionsSubject.put(i + j + headerDistance + 2, caseBeans.get(i).getChild().get(j));
                itemPositionsSubjectMaterial.put(i + j + headerDistance + 2, i);
            }
            headerDistance += caseBeans.get(i).getChild().size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the report header; any other position that is not a material header
        // counts as a question card.
        if (position == 0) {
            return report_header;
        }
        if (headerPositionsStr.containsKey(position)) {
            return card_type_header;
        } else {
            return card_type_item;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any type other than the two card types, which here means report_header, falls through to
        // the header layout.
        if (viewType == card_type_header) {
            holder = new CardHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cards_header, parent, false));
        } else {
            if (viewType == card_type_item) {
                holder = new CardItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cards, parent, false));
            } else {
                holder = new ReportHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_report_header, parent, false));
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardItemHolder) {
            // Every non-header position below getItemCount was recorded by init, so this lookup
            // finds a question.
            ChildBean childBean = itemPositionsSubject.get(position);
            CardItemHolder cardItemHolder = (CardItemHolder) holder;
            cardItemHolder.tvNum.setText(itemPositionsStr.get(position));
            cardItemHolder.tvNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebuilds the indices from the maps: label "1" gives childIndex 0. In the 3+2
                    // example, position 6 yields parentIndex 1 and childIndex 0.
                    // mOnItemClickListener is called without a null check, so it has to be set
                    // before any tap.
                    int childIndex = Integer.parseInt(itemPositionsStr.get(position)) - 1;
                    int parentIndex = itemPositionsSubjectMaterial.get(position);
                    mOnItemClickListener.onItemClick(parentIndex, childIndex);
                }
            });

            // An exact, case-sensitive string match between answer and user answer paints the
            // right style; a mismatch or an empty answer paints the wrong style.
            if (showTrue) {
                if (!TextUtils.isEmpty(childBean.getUseranswer())) {
                    boolean answer = childBean.getAnswer().equals(childBean.getUseranswer());
                    if (answer) {
                        cardItemHolder.tvNum.setBackgroundResource(R.drawable.circle_shape_right);
                    } else {
                        cardItemHolder.tvNum.setBackgroundResource(R.drawable.circle_shape_wrong);
                    }
                } else {
                    cardItemHolder.tvNum.setBackgroundResource(R.drawable.circle_shape_wrong);
                }
                // White text sits on the filled backgrounds. The type "3" check below then
                // replaces both background and colour with the neutral style, whatever the answer
                // was.
                cardItemHolder.tvNum.setTextColor(Color.WHITE);
                if (childBean.getQuestion_type_id().equals("3")) {
                    cardItemHolder.tvNum.setBackgroundResource(R.drawable.circle_shape_normal);
                    cardItemHolder.tvNum.setTextColor(color_333333);
                }
            } else {
                // Without results, only whether an answer exists is shown.
                if (!TextUtils.isEmpty(childBean.getUseranswer())) {
                    cardItemHolder.tvNum.setBackgroundResource(R.drawable.circle_shape_down);
                } else {
                    cardItemHolder.tvNum.setBackgroundResource(R.drawable.circle_shape_normal);
                }
                cardItemHolder.tvNum.setTextColor(color_333333);

            }
            // TextUtils.isEmpty also catches null before equals runs. INVISIBLE rather than GONE
            // keeps the icon's space in the layout.
            if (!TextUtils.isEmpty(childBean.getVague()) && childBean.getVague().equals("1")) {
                cardItemHolder.ivDoubt.setVisibility(View.VISIBLE);
            } else {
                cardItemHolder.ivDoubt.setVisibility(View.INVISIBLE);
            }

        } else {
            if (holder instanceof CardHeaderHolder) {
                CardHeaderHolder cardHeaderHolder = (CardHeaderHolder) holder;
                String typeStr = headerPositionsStr.get(position);
                cardHeaderHolder.tvCardType.setText(typeStr);
            } else {
                ReportHeaderHolder reportHeaderHolder = (ReportHeaderHolder) holder;
                // The score is joined to text as a float, so 85 shows as "85.0" in both score
                // views; the single-score block is hidden for this report.
                reportHeaderHolder.tvScore.setText(mScore + "");
                reportHeaderHolder.tv_multipleScore.setText(mScore + "");
                reportHeaderHolder.tvHighestScore.setText(mExamBean.getMax() + "");
                reportHeaderHolder.ll_single.setVisibility(View.GONE);
                // The ring percent is the score divided by 120, times 100: a score of 90 gives
                // 75.0.
                float correctRate = mScore / 120 * 100;
                reportHeaderHolder.progress.setPercent(correctRate);
                reportHeaderHolder.tv_score_title.setText("得分");
                if (TextUtils.isEmpty(strTime)) {
                    reportHeaderHolder.tv_timeCost.setVisibility(View.GONE);
                } else {
                    reportHeaderHolder.tv_timeCost.setVisibility(View.VISIBLE);
                    reportHeaderHolder.tv_timeCost.setText(strTime);
                }


                // Timed exams show the ranking entry and hide the course block. The redbag section
                // below runs afterwards and can show ll_course again, so it decides the final
                // state.
                if (examType == Constant.time_exam_model) {
                    reportHeaderHolder.rl_qrmk.setVisibility(View.VISIBLE);
                    reportHeaderHolder.ll_course.setVisibility(View.GONE);
                    reportHeaderHolder.rl_qrmk.setOnClickListener(v -> {
                        if (mExamBean != null) {
                            Bundle bundle = new Bundle();
                            // Passes the exam id under key "id"; the ranking entry further down
                            // passes the same id under "key_extra_1".
                            bundle.putString("id", mExamBean.getId());
                            JumpUtils.jumpActivityProject(mContext, TimeExamRankingListActivity.class, bundle, j_dataType, j_examType);
                        }
                    });
                } else {
                    reportHeaderHolder.rl_qrmk.setVisibility(View.GONE);
                }


                // With a redbag, the course views are shown, and iv_ling appears only while
                // getDrawed() is 0.
                if (redbagBean != null) {
                    reportHeaderHolder.ll_course.setVisibility(View.VISIBLE);
                    reportHeaderHolder.ll_kecheng_2.setVisibility(View.VISIBLE);

                    if (redbagBean.getDrawed() == 0) {
                        reportHeaderHolder.iv_ling.setVisibility(View.VISIBLE);
                    } else {
                        reportHeaderHolder.iv_ling.setVisibility(View.GONE);
                    }
                    Glide.with(mContext).load(redbagBean.getCategory_image()).into(reportHeaderHolder.iv_kec_bg);
                    Glide.with(mContext).load(R.drawable.ima_kec_66).into(reportHeaderHolder.iv_gif);
                    // A dialog is created on the first header bind while getDrawed() is 0.
                    if (redbagBean.getDrawed() == 0 && !couponDialogShown) {
                        // The flag is set before the dialog is built and is never reset, so this
                        // automatic dialog is created at most once per adapter, however often the
                        // header rebinds.
                        couponDialogShown = true;
                        new ReportCouponDialog(mContext, redbagBean, j_dataType, j_examType, isSuccess -> {
                            // On success, setDrawed(1) keeps later binds from showing iv_ling
                            // again. On failure the icon stays visible, and tapping it builds a
                            // new dialog.
                            if (isSuccess) {
                                reportHeaderHolder.iv_ling.setVisibility(View.GONE);
                                redbagBean.setDrawed(1);
                            } else {
                                reportHeaderHolder.iv_ling.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    // Each tap builds a fresh dialog with the same success handling, whatever
                    // couponDialogShown holds.
                    reportHeaderHolder.iv_ling.setOnClickListener(v -> {
                        new ReportCouponDialog(mContext, redbagBean, j_dataType, j_examType, isSuccess -> {
                            if (isSuccess) {
                                reportHeaderHolder.iv_ling.setVisibility(View.GONE);
                                redbagBean.setDrawed(1);
                            } else {
                                reportHeaderHolder.iv_ling.setVisibility(View.VISIBLE);
                            }
                        });
                    });

                    reportHeaderHolder.ll_course.setVisibility(View.VISIBLE);
                    reportHeaderHolder.tv_course_content.setText(redbagBean.getCategory_name());
                    reportHeaderHolder.ll_course.setOnClickListener(v -> {
                    });


                    reportHeaderHolder.iv_kec_bg.setOnClickListener(v -> {
                    });
                } else {
                    // Without a redbag, both course views are hidden, whatever the timed-exam
                    // branch set.
                    reportHeaderHolder.ll_course.setVisibility(View.GONE);
                    reportHeaderHolder.ll_kecheng_2.setVisibility(View.GONE);
                }


                if (examType == Constant.exam_model) {
                    reportHeaderHolder.view_pai_hang.setVisibility(View.VISIBLE);
                    // Example: total "1200" and rank "35" give "参与人数1200人    全站排名35名". The first
                    // spans cover indices 4 to 8, that is "1200", because "参与人数" is four
                    // characters. Searching for "人 " with its space skips the 人 inside 人数.
                    String textTitle = "参与人数" + total + "人    全站排名" + rank + "名";
                    SpannableString textTitleSpanClick = new SpannableString(textTitle);
                    textTitleSpanClick.setSpan(new AbsoluteSizeSpan(20, true), 4, textTitle.indexOf("人 "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textTitleSpanClick.setSpan(new StyleSpan(Typeface.BOLD), 4, textTitle.indexOf("人 "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // indexOf finds the first 名, the end of 排名 at index 16, so in the example this
                    // span runs from 17 to length - 1 = 19, covering "35" and leaving the final 名
                    // at normal size and weight.
                    textTitleSpanClick.setSpan(new AbsoluteSizeSpan(20, true), textTitle.indexOf("名") + 1, textTitle.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textTitleSpanClick.setSpan(new StyleSpan(Typeface.BOLD), textTitle.indexOf("名") + 1, textTitle.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    reportHeaderHolder.tv_phmc.setText(textTitleSpanClick);
                    reportHeaderHolder.tv_phck.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        // Opens the ranking list with the exam id under "key_extra_1".
                        bundle.putString("key_extra_1", mExamBean.getId());
                        JumpUtils.jumpActivityProject(mContext, ReportRankingListActivity.class, bundle, j_dataType, j_examType);
                    });

                } else {
                    reportHeaderHolder.view_pai_hang.setVisibility(View.GONE);
                }

            }
        }
    }


    @Override
    public int getItemCount() {
        // Starts at 1 for the report header, adds every question, then one header row per
        // material. Two materials with 3 + 2 questions give 1 + 5 + 2 = 8 rows. This count must
        // match the keys that init wrote, because binding looks rows up by position.
        int count = 1;
        for (int i = 0; i < caseBeans.size(); i++) {
            count += caseBeans.get(i).getChild().size();
        }
        return count + caseBeans.size();
    }


    static class CardHeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_card_type)
        TextView tvCardType;

        CardHeaderHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through the matching
            // CaseReportAdapter$..._ViewBinding class, which throws if a required id is missing
            // from the inflated layout.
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

    static class ReportHeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progress)
        ColorfulRingProgressView progress;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_highestScore)
        TextView tvHighestScore;
        @BindView(R.id.tv_score_title)
        TextView tv_score_title;
        @BindView(R.id.tv_singleScore)
        TextView tv_singleScore;
        @BindView(R.id.tv_multipleScore)
        TextView tv_multipleScore;
        @BindView(R.id.tv_timeCost)
        TextView tv_timeCost;
        @BindView(R.id.ll_score)
        View ll_score;
        @BindView(R.id.rl_qrmk)
        View rl_qrmk;
        @BindView(R.id.tv_unit)
        TextView tv_unit;
        @BindView(R.id.tv_multiple)
        TextView tv_multiple;
        @BindView(R.id.ll_single)
        LinearLayout ll_single;

        @BindView(R.id.tv_relatedCourse)
        TextView tv_relatedCourse;
        @BindView(R.id.tv_course_content)
        TextView tv_course_content;
        @BindView(R.id.ll_course)
        View ll_course;

        @BindView(R.id.tv_phmc)
        TextView tv_phmc;
        @BindView(R.id.tv_phck)
        TextView tv_phck;
        @BindView(R.id.view_pai_hang)
        View view_pai_hang;

        /**
         * Bound from id view_kecheng_2, although the field is named ll_kecheng_2.
         */
        @BindView(R.id.view_kecheng_2)
        View ll_kecheng_2;


        @BindView(R.id.iv_kec_bg)
        ImageView iv_kec_bg;
        @BindView(R.id.iv_gif)
        ImageView iv_gif;
        @BindView(R.id.iv_ling)
        ImageView iv_ling;

        ReportHeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
