/*
 * Feeds a RecyclerView with a result screen: a report header at position 0 shows the score,
 * progress ring, coupon block and ranking, and answer card section headers and numbered answer
 * cells follow it. getItemViewType picks the row kind from fromType and singleSize,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder maps an adapter position
 * back to a question in mBeans. The row count comes only from the itemNum passed in, not from the
 * list size. Setters for rank, total, coupon data and singleSize only store values, while
 * setChapterReportBean also refreshes the list.
 */
package com.ralrovio.business.report.normal;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralrovio.R;
import com.ralrovio.business.answer.normal.formal.ChapterAnswerActivity;
import com.ralrovio.business.exam.detail.TimeExamRankingListActivity;
import com.ralrovio.business.report.ReportRankingListActivity;
import com.ralrovio.data.bean.Exam2Bean;
import com.ralrovio.data.bean.QuestionsBean;
import com.ralrovio.data.bean.RedbagBean;
import com.ralrovio.data.bean.ReportBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.widgets.progress.ColorfulRingProgressView;

import java.util.List;

/**
 * Uses the raw Adapter type, so every bind receives a base ViewHolder and is dispatched by the
 * instanceof checks in onBindViewHolder.
 */
public class ReportCardAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Returned as-is by getItemCount, so callers must count the report header and section header
     * rows as well as the questions.
     */
    private int mItemNum;
    List<QuestionsBean> mBeans;
    /**
     * Exam mode reads indexes 0 and 1 and adds them for the total score, so the array then needs
     * at least two entries.
     */
    float mScore[];
    Exam2Bean mExamBean;

    /**
     * These three view type ids are returned by getItemViewType and compared against in
     * onCreateViewHolder.
     */
    private int report_header = 0;
    private int card_type_header = 1;
    private int card_type_item = 2;
    private ReportBean mReportBean;
    /**
     * The value -1 means unset: exam mode then has a single card header at position 1 and labels
     * it as single choice.
     */
    private int singleSize = -1;
    /**
     * rank and total are concatenated straight into the ranking text, so a missing value shows
     * there as the word null.
     */
    private String rank;
    private String total;
    //考试时间
    String strTime;

    ItemClickListener mItemClickListener;
    String fromType;
    private RedbagBean redbagBean;
    /**
     * Limits the automatic coupon dialog to at most once per adapter, even when the header is
     * rebound.
     */
    private boolean couponDialogShown;
    private String j_dataType;
    private String j_examType;
    private int examType;

    public ReportCardAdapter(Context context, int itemNum, List<QuestionsBean> beans, float[] score, Exam2Bean exam2Bean, String strTime, String fromType, int examType, String j_dataType, String j_examType) {
        this.mContext = context;
        this.mItemNum = itemNum;
        this.mBeans = beans;
        this.mScore = score;
        this.mExamBean = exam2Bean;
        this.strTime = strTime;
        this.fromType = fromType;
        this.examType = examType;
        this.j_dataType = j_dataType;
        this.j_examType = j_examType;
    }

    /**
     * The chapter header branch needs this bean, and notifyDataSetChanged redraws the header once
     * it arrives.
     */
    public void setChapterReportBean(ReportBean reportBean) {
        this.mReportBean = reportBean;
        notifyDataSetChanged();
    }

    /**
     * Unlike setChapterReportBean, this setter and the next ones do not refresh; the new value
     * shows on the next bind of the header.
     */
    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setRedbagBean(RedbagBean redbagBean) {
        this.redbagBean = redbagBean;
    }

    public void setSingleSize(int size){
        this.singleSize = size;
    }
    @Override
    public int getItemViewType(int position) {
        // fromType must not be null, because equals is called on it.
        if (fromType.equals(ChapterAnswerActivity.from_type_exam)){
            if (position == 0) {
                return report_header;
            }
            if (position == 1 || position == singleSize+2) {
                return card_type_header;
            } else {
                return card_type_item;
            }
        }else if (fromType.equals(ChapterAnswerActivity.from_type_random)){
            if (position == 0) {
                return report_header;
            }
            if (position == 1) {
                return card_type_header;
            } else {
                return card_type_item;
            }
        }else if (fromType.equals(ChapterAnswerActivity.from_type_chapter)){
            if (position == 0) {
                return report_header;
            }
            if (position == 1) {
                return card_type_header;
            } else {
                return card_type_item;
            }
        }
        // Any other fromType gets only cell rows, with no report header.
        return card_type_item;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == report_header) {
            return new ReportHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_report_header, viewGroup, false));
        } else if (viewType == card_type_item) {
            return new CardItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cards, viewGroup, false));
        } else if (viewType == card_type_header) {
            return new CardHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cards_header, viewGroup, false));
        }
        // Unreachable for types from getItemViewType, which returns only the three ids above.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CardHeaderHolder) {
            CardHeaderHolder holder = (CardHeaderHolder) viewHolder;
            // The label is single choice in exam mode, answer card in random mode and empty in
            // chapter mode.
            String cardType = "";
            if (fromType.equals(ChapterAnswerActivity.from_type_exam)){
                cardType = "单选";
                // With singleSize 3, the header at 1 fails position>1 and stays single choice,
                // while the header at 5 passes position>=3 and becomes multiple choice.
                if (position>1&&singleSize!=-1&&position>=singleSize){
                    cardType = "多选";
                }
            }else if (fromType.equals(ChapterAnswerActivity.from_type_random)){
                cardType = "答题卡";
            }
            holder.tvCardType.setText(cardType);
        } else if (viewHolder instanceof CardItemHolder) {
            CardItemHolder holder = (CardItemHolder) viewHolder;
            // Turns the adapter position into the 1-based question number by removing the header
            // rows before it.
            if (fromType.equals(ChapterAnswerActivity.from_type_exam)){
                // With singleSize 3, position 2 becomes 1 and position 4 becomes 3; position 6
                // skips this step, and the next step turns it into 4, the first multiple choice
                // question.
                if (singleSize==-1||position<singleSize+2){
                    position = position-1;
                }
                if (singleSize!=-1&&position>singleSize+1){
                    position = position-2;
                }
            }else if (fromType.equals(ChapterAnswerActivity.from_type_random)||fromType.equals(ChapterAnswerActivity.from_type_chapter)){
                // One report header and one card header come before the cells, so position 2
                // becomes number 1.
                position = position -1;
            }
            // The guard keeps mBeans.get in range; when itemNum exceeds the list, the extra cells
            // are left untouched and may still show content from a recycled row.
            if (mBeans.size()>position-1){
                QuestionsBean bean = mBeans.get(position - 1);
                // A blank user answer always counts as wrong, even when the stored answer is blank
                // too.
                if (!TextUtils.isEmpty(bean.getUser_answer())&&bean.getUser_answer().equals(bean.getAnswer())){//正确的
                    holder.tvNum.setBackgroundResource(R.drawable.circle_shape_right);
                }else{//错误的
                    holder.tvNum.setBackgroundResource(R.drawable.circle_shape_wrong);
                }
                holder.tvNum.setTextColor(Color.WHITE);
                holder.tvNum.setText(position + "");

                // INVISIBLE, unlike GONE, keeps the icon's space reserved in the cell.
                if (!TextUtils.isEmpty(bean.getVague())&&bean.getVague().equals("1")){
                    holder.ivDoubt.setVisibility(View.VISIBLE);
                }else{
                    holder.ivDoubt.setVisibility(View.INVISIBLE);
                }
                // The listener gets the same 1-based number shown in the cell; mItemClickListener
                // must be set before any tap, since it is called without a null check.
                int finalPosition = position;
                holder.tvNum.setOnClickListener(v -> {
                    mItemClickListener.onItemClick(finalPosition);
                });
            }
        } else if (viewHolder instanceof ReportHeaderHolder) {
            ReportHeaderHolder holder = (ReportHeaderHolder) viewHolder;
            if (fromType.equals(ChapterAnswerActivity.from_type_exam)){
                // In exam mode the total is mScore[0]+mScore[1], and the two parts are shown
                // separately below it.
                holder.tvScore.setText((mScore[0]+mScore[1])+"");
                holder.tv_singleScore.setText(""+mScore[0]);
                holder.tv_multipleScore.setText(""+mScore[1]);
                holder.tvHighestScore.setText(mExamBean.getMax()+"");
                holder.tv_unit.setText("分");
                holder.tv_score_title.setText("得分");
                if (TextUtils.isEmpty(strTime)) {
                    holder.tv_timeCost.setVisibility(View.GONE);
                }else{
                    holder.tv_timeCost.setVisibility(View.VISIBLE);
                    holder.tv_timeCost.setText(strTime);
                }
                // The ring percent divides the total by 120: 60+30 gives 9000/120 = 75.
                float percent = (mScore[0]+mScore[1])*100/120;
                holder.progress.setPercent(percent);

                // Only timed exams show this entry, which opens the timed ranking list for this
                // exam's id.
                if (examType == Constant.time_exam_model){
                    holder.rl_qrmk.setVisibility(View.VISIBLE);
                    holder.rl_qrmk.setOnClickListener(v -> {
                        if (mExamBean!= null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", mExamBean.getId());
                            JumpUtils.jumpActivityProject(mContext, TimeExamRankingListActivity.class, bundle, j_dataType, j_examType);
                        }
                    });
                }else{
                    holder.rl_qrmk.setVisibility(View.GONE);
                }
            }else if (fromType.equals(ChapterAnswerActivity.from_type_random)){
                // Random mode hides the time, average and score rows and shows the share of
                // correct answers instead.
                holder.tv_timeCost.setVisibility(View.INVISIBLE);
                holder.ll_average.setVisibility(View.GONE);
                holder.ll_score.setVisibility(View.GONE);

                int rightCount = 0;
                for (QuestionsBean bean : mBeans) {
                    if (!TextUtils.isEmpty(bean.getUser_answer())&&bean.getUser_answer().equals(bean.getAnswer())){
                        rightCount++;
                    }
                }
                float right = 0;
                if (mBeans!=null&&mBeans.size()>0){
                    // Integer division truncates before the float conversion: 7 right out of 9
                    // gives 700/9 = 77, shown as 77.0.
                    right = rightCount*100/mBeans.size();
                }
                holder.tvScore.setText(right+"");
                holder.tv_unit.setText("%");
                holder.tv_score_title.setText("正确率(%)");
                holder.progress.setPercent(right);
            }else if (fromType.equals(ChapterAnswerActivity.from_type_chapter)&&mReportBean!=null){
                holder.tv_score_title.setText("正确率(%)");
                holder.tvScore.setText(mReportBean.getYcr()+"");
                holder.tv_single.setText("单选正确率");
                holder.tv_singleScore.setText(mReportBean.getRadio_ycr()+"%");
                holder.tv_multiple.setText("多选正确率");
                holder.tv_multipleScore.setText(mReportBean.getMulti_ycr()+"%");
                holder.tv_average.setText("平均正确率");
                holder.tvHighestScore.setText(mReportBean.getNet_ycr()+"%");
                holder.tv_unit.setText("%");
                holder.tv_timeCost.setVisibility(View.INVISIBLE);
                holder.progress.setPercent(Float.valueOf(mReportBean.getYcr()));
            }

            // Coupon data shows the course block, and iv_ling stays visible only while drawed is
            // 0.
            if (redbagBean!=null){
                holder.ll_course.setVisibility(View.VISIBLE);
                holder.ll_kecheng_2.setVisibility(View.VISIBLE);

                if (redbagBean.getDrawed()==0){
                    holder.iv_ling.setVisibility(View.VISIBLE);
                }else{
                    holder.iv_ling.setVisibility(View.GONE);
                }

                Glide.with(mContext).load(redbagBean.getCategory_image()).into(holder.iv_kec_bg);
                Glide.with(mContext).load(R.drawable.ima_kec_66).into(holder.iv_gif);

                // The coupon dialog is built on its own just once, the first time an undrawn
                // coupon is bound; a true result hides iv_ling and marks the coupon drawn, so
                // later binds hide it too.
                if (redbagBean.getDrawed()==0&&!couponDialogShown){
                    couponDialogShown = true;
                    ReportCouponDialog dialog = new ReportCouponDialog(mContext, redbagBean, j_dataType, j_examType,(resultList)->{
                        if (resultList){
                            holder.iv_ling.setVisibility(View.GONE);
                            redbagBean.setDrawed(1);
                        }else{
                            holder.iv_ling.setVisibility(View.VISIBLE);
                        }
                    });
                }
                // Tapping iv_ling builds the same dialog with the same result handling, so a false
                // result can be followed by another try.
                holder.iv_ling.setOnClickListener(v-> {
                    ReportCouponDialog dialog = new ReportCouponDialog(mContext, redbagBean, j_dataType, j_examType,(resultList)->{
                        if (resultList){
                            holder.iv_ling.setVisibility(View.GONE);
                            redbagBean.setDrawed(1);
                        }else{
                            holder.iv_ling.setVisibility(View.VISIBLE);
                        }
                    });
                });
                holder.ll_course.setVisibility(View.VISIBLE);
                holder.tv_course_content.setText(redbagBean.getCategory_name());

                holder.ll_course.setOnClickListener(view -> {
                });

                holder.iv_kec_bg.setOnClickListener(view -> {
                });

            } else {
                // Without coupon data both course views are hidden, which also clears them on a
                // rebind after the data has been removed.
                holder.ll_course.setVisibility(View.GONE);
                holder.ll_kecheng_2.setVisibility(View.GONE);
            }

            // The site ranking row appears only for exam_model exams opened in exam mode.
            if (examType == Constant.exam_model&&fromType.equals(ChapterAnswerActivity.from_type_exam)){
                holder.view_pai_hang.setVisibility(View.VISIBLE);
                // With total 120 and rank 5 the text reads 参与人数120人    全站排名5名; the first spans
                // start at 4, just past the four-character prefix, and end at the first 人 followed
                // by a space, so they cover 120.
                String s = "参与人数"+total+"人    全站排名"+rank+"名";
                SpannableString ss = new SpannableString(s);
                AbsoluteSizeSpan sp = new AbsoluteSizeSpan(20, true);
                ss.setSpan(sp, 4,s.indexOf("人 "),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                StyleSpan ssp=new StyleSpan(Typeface.BOLD);
                ss.setSpan(ssp, 4,s.indexOf("人 "),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                AbsoluteSizeSpan sp2 = new AbsoluteSizeSpan(20, true);
                // indexOf finds the 名 that ends the ranking label, so this range starts at the
                // rank and stops before the final 名, covering 5.
                ss.setSpan(sp2, s.indexOf("名")+1,s.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                StyleSpan sp3=new StyleSpan(Typeface.BOLD);
                ss.setSpan(sp3, s.indexOf("名")+1,s.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_phmc.setText(ss);
                // Opens the ranking list and passes the exam id under key_extra_1.
                holder.tv_phck.setOnClickListener(vv->{
                    Bundle bundle = new Bundle();
                    bundle.putString("key_extra_1",mExamBean.getId());
                    JumpUtils.jumpActivityProject(mContext, ReportRankingListActivity.class, bundle, j_dataType, j_examType);
                });
            }else{
                holder.view_pai_hang.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at construction and does not follow mBeans or singleSize.
        return mItemNum;
    }

    /**
     * Receives the 1-based question number of a tapped cell.
     */
    public interface ItemClickListener {
        public void onItemClick(int pos);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Each holder binds its fields through ButterKnife in its constructor, so the inflated layout
     * must contain every annotated id.
     */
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

    static class ReportHeaderHolder extends RecyclerView.ViewHolder {
         @BindView(R.id.progress)
         ColorfulRingProgressView progress;
         @BindView(R.id.tv_score)
         TextView tvScore;
         @BindView(R.id.ll_average)
         LinearLayout ll_average;
         @BindView(R.id.tv_average)
         TextView tv_average;
        @BindView(R.id.tv_highestScore)
        TextView tvHighestScore;
         @BindView(R.id.tv_singleScore)
         TextView tv_singleScore;
         @BindView(R.id.tv_multipleScore)
         TextView tv_multipleScore;
        @BindView(R.id.tv_timeCost)
        TextView tv_timeCost;
         @BindView(R.id.tv_score_title)
         TextView tv_score_title;
     @BindView(R.id.ll_score)
    View ll_score;
         @BindView(R.id.tv_unit)
         TextView tv_unit;
         @BindView(R.id.tv_single)
         TextView tv_single;
         @BindView(R.id.tv_multiple)
         TextView tv_multiple;
         @BindView(R.id.tv_relatedCourse)
       TextView tv_relatedCourse;
         @BindView(R.id.tv_course_content)
         TextView tv_course_content;
         @BindView(R.id.ll_course)
        View ll_course;
        @BindView(R.id.rl_qrmk)
        View rl_qrmk;
        @BindView(R.id.tv_phmc)
        TextView tv_phmc;
        @BindView(R.id.tv_phck)
        TextView tv_phck;
        @BindView(R.id.view_pai_hang)
        View view_pai_hang;
        /**
         * The field name differs from its id, view_kecheng_2.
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
