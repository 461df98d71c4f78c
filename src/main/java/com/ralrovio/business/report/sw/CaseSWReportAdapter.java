/*
 * Backs the RecyclerView of an exam report: a score summary row at position 0, followed by an
 * answer card of section headers and numbered circles. init(), called from the constructor,
 * flattens caseBeans into four position-keyed maps. getItemViewType, onBindViewHolder and the
 * click handlers then read those maps by adapter position, while getItemCount recomputes the same
 * total from caseBeans. Scores, time, the optional RedbagBean coupon, rank and total feed only the
 * summary row. Tapping a circle reports the caseBeans index and the question's index to the
 * registered listener.
 */
package com.ralrovio.business.report.sw;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.ralrovio.data.bean.ALFXQuestionsBean;
import com.ralrovio.data.bean.ChildBean;
import com.ralrovio.data.bean.Exam2Bean;
import com.ralrovio.data.bean.QuestionsBean;
import com.ralrovio.data.bean.RedbagBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.widgets.progress.ColorfulRingProgressView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaseSWReportAdapter extends RecyclerView.Adapter {
    private Context mContext;
    List<ALFXQuestionsBean> caseBeans;
    /**
     * When true, circles are colored right or wrong against the answer key; when false they only
     * show answered versus unanswered.
     */
    private boolean showTrue;
    private RedbagBean redbagBean;
    /**
     * Set the first time the automatic coupon dialog is built, so rebinding the summary row, e.g.
     * after scrolling back to it, does not build it again.
     */
    private boolean couponDialogShown;
    private OnItemClickListener mOnItemClickListener;
    /**
     * rank and total are concatenated verbatim into the exam-mode ranking sentence, so an unset
     * value prints as "null".
     */
    private String rank;
    private String total;
    /**
     * The headline score shows mScore and singleScore summed, and each also appears on its own;
     * only mScore drives the ring.
     */
    float mScore;

    float singleScore;
    /**
     * Compared with Constant.time_exam_model and Constant.exam_model to choose which extra summary
     * sections appear.
     */
    private int examType;


    private String j_dataType;
    private String j_examType;

    public void setRedbagBean(RedbagBean redbagBean) {
        this.redbagBean = redbagBean;
    }

    Exam2Bean mExamBean;
    String strTime;

    /**
     * onCreateViewHolder treats any type other than the two card types as the report header.
     */
    private int report_header = 0;
    private int card_type_header = 1;
    private int card_type_item = 2;
    /**
     * Text color for neutral circles in reveal mode; setNightMode swaps it.
     */
    private int color_333333;

    public Map<Integer, String> getHeaderPositionsStr() {
        return headerPositionsStr;
    }

    /**
     * Maps the position of each section header to its title ("单选", "多选" or "材料N"). getItemViewType
     * treats every key here as a header row.
     */
    Map<Integer, String> headerPositionsStr = new HashMap<>();
    /**
     * Maps each circle position to its 1-based number as text: the caseBeans index + 1 for
     * standalone questions, or the child index + 1 inside a material. The click handler parses it
     * back into an index.
     */
    Map<Integer, String> itemPositionsStr = new HashMap<>();
    /**
     * Maps each circle position to the bean to draw: a QuestionsBean for standalone items, a
     * ChildBean for material children.
     */
    Map<Integer, Object> itemPositionsSubject = new HashMap<>();
    /**
     * Maps each circle position to the caseBeans index it belongs to. For a material child this is
     * the material's index, not the child's.
     */
    Map<Integer, Integer> itemPositionsSubjectMaterial = new HashMap<>();

    /**
     * subjectIndex is the caseBeans index and index is the question's position: it equals
     * subjectIndex for standalone questions and is the child index inside a material. isMaterial
     * tells which case applies.
     */
    public interface OnItemClickListener {
        void onItemClick(int subjectIndex, int index, boolean isMaterial);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public CaseSWReportAdapter(Context context, List<ALFXQuestionsBean> caseSubjectBeans, boolean showtrue, float score, float single, Exam2Bean mExamBean, String strTime, int exam_type,String j_dataType,String j_examType) {
        this.mContext = context;
        this.caseBeans = caseSubjectBeans;
        this.showTrue = showtrue;
        mScore = score;
        this.singleScore = single;
        this.mExamBean = mExamBean;
        this.strTime = strTime;
        this.examType = exam_type;
        this.j_dataType=j_dataType;
        this.j_examType=j_examType;
        color_333333 = ContextCompat.getColor(mContext, R.color.c_333333);
        init();
    }

    /**
     * Only the stored color changes. Rows already on screen keep their color until they are
     * rebound.
     */
    public void setNightMode(boolean isNightMode) {
        if (isNightMode) {
            color_333333 = ContextCompat.getColor(mContext, R.color.c_f0f0f0);
        } else {
            color_333333 = ContextCompat.getColor(mContext, R.color.c_333333);
        }
    }

    // 初始化item和分割条
    public void init() {
        // The offsets assume caseBeans lists single-choice questions first, then other standalone
        // questions, then materials. Slot 0 is the report header, and one slot each is reserved
        // for the single and multi headers when that type is present. Example with two singles, one multi, and materials of
        // 2 and 1 children: 0 report, 1 "单选", 2-3 singles, 4 "多选", 5 multi, 6 "材料1", 7-8 its
        // children, 9 "材料2", 10 its child.
        boolean hasSingle = false;
        // The first pass only decides whether a single-choice header slot exists, because every
        // offset in the second pass depends on it.
        for (ALFXQuestionsBean bean : caseBeans) {
            if (bean.getQuestionsBean() != null && bean.getQuestionsBean().getQuestion_type_id().equals("1")) {
                hasSingle = true;
            }
        }
        // casePositionMulti is the running shift between a caseBeans index and its adapter
        // position. It starts at 0 when there is a single header, so the first single lands at 0 +
        // 0 + 2 = 2. Without one it starts at -1, so a multi at i = 0 gets its header at 1 and its
        // circle at 2.
        int casePositionMulti = hasSingle ? 0 : -1;
        int materialCount = 0;
        boolean isHandledMulti = false;
        for (int i = 0; i < caseBeans.size(); i++) {
            if (caseBeans.get(i).getQuestionsBean() != null) {
                // 单选题的时候 还前面有一个 题型分割条的偏移
                if (caseBeans.get(i).getQuestionsBean().getQuestion_type_id().equals("1")) {
                    // Every single writes the same key, so only one header results. The key stays
                    // 1 because the shift changes only at materials.
                    headerPositionsStr.put(casePositionMulti + 1, "单选");
                    itemPositionsStr.put(i + casePositionMulti + 2, "" + (i + 1));
                    itemPositionsSubject.put(i + casePositionMulti + 2, caseBeans.get(i).getQuestionsBean());
                    itemPositionsSubjectMaterial.put(i + casePositionMulti + 2, i);
                } else {
                    // 只显示一个多选标题。
                    if (!isHandledMulti) {
                        // The header takes the slot the first multi would have used at +2. This
                        // multi and the later ones sit at +3, one row further down.
                        headerPositionsStr.put(i + casePositionMulti + 2, "多选");
                        isHandledMulti = true;
                    }
                    itemPositionsStr.put(i + casePositionMulti + 3, "" + (i + 1));
                    itemPositionsSubject.put(i + casePositionMulti + 3, caseBeans.get(i).getQuestionsBean());
                    itemPositionsSubjectMaterial.put(i + casePositionMulti + 3, i);
                }
            } else {
                // No multi header was placed, so the shift drops by one to reclaim that unused
                // slot. With two singles and then a material at i = 2, the shift becomes -1, which
                // puts 材料1 at 4 and its children at 5 onward.
                if (!isHandledMulti) {
                    casePositionMulti--;
                    isHandledMulti = true;
                }
                // materialCount numbers materials from 1 in list order, independent of i.
                headerPositionsStr.put(i + casePositionMulti + 3, "材料" + (++materialCount));
                for (int j = 0; j < caseBeans.get(i).getQuestionsCaseBean().getChild().size(); j++) {
                    // Children are numbered from 1 within each material.
                    itemPositionsStr.put(i + j + casePositionMulti + 4, "" + (j + 1));
                    itemPositionsSubject.put(i + j + casePositionMulti + 4, caseBeans.get(i).getQuestionsCaseBean().getChild().get(j));
                    itemPositionsSubjectMaterial.put(i + j + casePositionMulti + 4, i);
                }
                // Later beans move down by this material's child count, because each child takes a
                // row but i counts only the material itself.
                casePositionMulti = casePositionMulti + caseBeans.get(i).getQuestionsCaseBean().getChild().size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the summary row. A position is a header only if init() recorded it;
        // every other position is treated as a circle.
        if (position == 0) {
            return report_header;
        } else if (headerPositionsStr.containsKey(position)) {
            return card_type_header;
        } else return card_type_item;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == card_type_header) {
            return new CardHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cards_header, parent, false));
        } else if (viewType == card_type_item) {
            return new CardItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cards, parent, false));
        } else {
            // Reached for report_header, which getItemViewType returns only for position 0.
            return new ReportHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_report_header, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardItemHolder) {
            // Material children are stored as ChildBean; anything else at a circle position is
            // taken to be a QuestionsBean.
            if (itemPositionsSubject.get(position) instanceof ChildBean) {
                ChildBean bean = (ChildBean) itemPositionsSubject.get(position);
                ((CardItemHolder) holder).tvNum.setText(itemPositionsStr.get(position));
                ((CardItemHolder) holder).tvNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Parses the stored number back into an index, so circle "3" in a material
                        // gives index 2. position is the value captured when the row was bound.
                        int index = Integer.parseInt(itemPositionsStr.get(position)) - 1;
                        int subjectIndex = itemPositionsSubjectMaterial.get(position);
                        // Assumes setOnItemClickListener was called before any circle is tapped.
                        mOnItemClickListener.onItemClick(subjectIndex, index, true);
                    }
                });
                if (showTrue) {
                    // Right needs a non-empty user answer equal to the key, so an unanswered
                    // question is shown as wrong.
                    if (!TextUtils.isEmpty(bean.getUseranswer()) && bean.getAnswer().equals(bean.getUseranswer())) {
                        ((CardItemHolder) holder).tvNum.setBackgroundResource(R.drawable.circle_shape_right);
                    } else {
                        ((CardItemHolder) holder).tvNum.setBackgroundResource(R.drawable.circle_shape_wrong);
                    }
                    ((CardItemHolder) holder).tvNum.setTextColor(Color.WHITE);
                    // Type "3" children replace the verdict with the neutral circle and the theme
                    // text color, so no correctness is shown for them.
                    if (bean.getQuestion_type_id().equals("3")) {
                        ((CardItemHolder) holder).tvNum.setBackgroundResource(R.drawable.circle_shape_normal);
                        ((CardItemHolder) holder).tvNum.setTextColor(color_333333);
                    }
                } else {
                    // Outside reveal mode only progress is shown: answered circles get the filled
                    // shape and the rest get the plain one.
                    if (!TextUtils.isEmpty(bean.getUseranswer())) {
                        ((CardItemHolder) holder).tvNum.setBackgroundResource(R.drawable.circle_shape_down);
                    } else {
                        ((CardItemHolder) holder).tvNum.setBackgroundResource(R.drawable.circle_shape_normal);
                    }
                }

                // A vague value of exactly "1" marks the question as doubtful. INVISIBLE rather
                // than GONE keeps the icon's space in the layout either way.
                if (!TextUtils.isEmpty(bean.getVague()) && bean.getVague().equals("1")) {
                    ((CardItemHolder) holder).ivDoubt.setVisibility(View.VISIBLE);
                } else {
                    ((CardItemHolder) holder).ivDoubt.setVisibility(View.INVISIBLE);
                }
            } else {
                // Standalone questions read getUser_answer rather than getUseranswer, and they
                // have no type "3" override.
                QuestionsBean bean = (QuestionsBean) itemPositionsSubject.get(position);
                ((CardItemHolder) holder).tvNum.setText(itemPositionsStr.get(position));
                ((CardItemHolder) holder).tvNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int index = Integer.parseInt(itemPositionsStr.get(position)) - 1;
                        int subjectIndex = itemPositionsSubjectMaterial.get(position);
                        // isMaterial is false here, and index equals subjectIndex for these items.
                        mOnItemClickListener.onItemClick(subjectIndex, index, false);
                    }
                });
                if (showTrue) {
                    if (!TextUtils.isEmpty(bean.getUser_answer()) && bean.getAnswer().equals(bean.getUser_answer())) {
                        ((CardItemHolder) holder).tvNum.setBackgroundResource(R.drawable.circle_shape_right);
                    } else {
                        ((CardItemHolder) holder).tvNum.setBackgroundResource(R.drawable.circle_shape_wrong);
                    }
                    ((CardItemHolder) holder).tvNum.setTextColor(Color.WHITE);
                } else {
                    if (!TextUtils.isEmpty(bean.getUser_answer())) {
                        ((CardItemHolder) holder).tvNum.setBackgroundResource(R.drawable.circle_shape_down);
                    } else {
                        ((CardItemHolder) holder).tvNum.setBackgroundResource(R.drawable.circle_shape_normal);
                    }
                }

                if (!TextUtils.isEmpty(bean.getVague()) && bean.getVague().equals("1")) {
                    ((CardItemHolder) holder).ivDoubt.setVisibility(View.VISIBLE);
                } else {
                    ((CardItemHolder) holder).ivDoubt.setVisibility(View.INVISIBLE);
                }
            }
        } else if (holder instanceof CardHeaderHolder) {
            // Header rows just show the title init() stored for this position.
            String type = headerPositionsStr.get(position);
            ((CardHeaderHolder) holder).tvCardType.setText(type);
        } else if (holder instanceof ReportHeaderHolder) {
            ((ReportHeaderHolder) holder).tvScore.setText(mScore + singleScore + "");

            ((ReportHeaderHolder) holder).tv_multipleScore.setText(mScore + "");
            ((ReportHeaderHolder) holder).tvHighestScore.setText(mExamBean.getMax() + "");

            ((ReportHeaderHolder) holder).ll_single.setVisibility(View.VISIBLE);
            ((ReportHeaderHolder) holder).tv_singleScore.setText(singleScore + "");

            // The ring uses mScore alone: mScore 60 gives 60 / 120 * 100 = 50 percent. The
            // headline above adds the two floats before concatenating, so 60 and 10 show as
            // "70.0".
            float correctRate = mScore / 120f * 100;
            ((ReportHeaderHolder) holder).progress.setPercent(correctRate);

            ((ReportHeaderHolder) holder).tv_score_title.setText("得分");
            // With no time string the row is hidden entirely rather than shown empty.
            if (TextUtils.isEmpty(strTime)) {

                ((ReportHeaderHolder) holder).tv_timeCost.setVisibility(View.GONE);
            } else {
                ((ReportHeaderHolder) holder).tv_timeCost.setVisibility(View.VISIBLE);
                ((ReportHeaderHolder) holder).tv_timeCost.setText(strTime);
            }


            // Timed exams show the ranking entry and hide the course block. The redbagBean block
            // below runs later and can show the course block again.
            if (examType == Constant.time_exam_model) {
                ((ReportHeaderHolder) holder).rl_qrmk.setVisibility(View.VISIBLE);
                ((ReportHeaderHolder) holder).ll_course.setVisibility(View.GONE);
                ((ReportHeaderHolder) holder).rl_qrmk.setOnClickListener(v -> {
                    // Without an exam bean the tap does nothing. The bundle carries only the exam
                    // id, under "id".
                    if (mExamBean != null) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("id", mExamBean.getId());
                        JumpUtils.jumpActivityProject(mContext, TimeExamRankingListActivity.class, mBundle,j_dataType,j_examType);
                    }
                });
            } else {
                ((ReportHeaderHolder) holder).rl_qrmk.setVisibility(View.GONE);
            }

            // With a redbagBean the course and coupon areas are shown; without one both stay
            // hidden.
            if (redbagBean != null) {
                ((ReportHeaderHolder) holder).ll_course.setVisibility(View.VISIBLE);
                ((ReportHeaderHolder) holder).ll_kecheng_2.setVisibility(View.VISIBLE);
                // drawed 0 shows the claim icon; any other value hides it.
                if (redbagBean.getDrawed() == 0) {
                    ((ReportHeaderHolder) holder).iv_ling.setVisibility(View.VISIBLE);
                } else {
                    ((ReportHeaderHolder) holder).iv_ling.setVisibility(View.GONE);
                }
                // Glide loads the category image into the background view and a bundled drawable
                // into iv_gif, and both requests are tied to mContext.
                Glide.with(mContext).load(redbagBean.getCategory_image()).into(((ReportHeaderHolder) holder).iv_kec_bg);
                Glide.with(mContext).load(R.drawable.ima_kec_66).into(((ReportHeaderHolder) holder).iv_gif);
                // The automatic dialog is built at most once per adapter, on the first bind that
                // sees drawed 0.
                if (redbagBean.getDrawed() == 0 && !couponDialogShown) {
                    couponDialogShown = true;
                    // This dialog is built on the first bind while drawed is 0. Its callback sets the
                    // claim icon to match the result.
                    new ReportCouponDialog(mContext, redbagBean,j_dataType, j_examType,  new ReportCouponDialog.OnReceiveStatus() {
                        @Override
                        public void onReceiveStatus(boolean isSuccess) {
                            // The callback updates the holder captured at bind time.
                            if (isSuccess)
                            {
                                ((ReportHeaderHolder) holder).iv_ling.setVisibility(View.GONE);
                                // Setting drawed to 1 keeps the claim icon hidden on later binds,
                                // because the visibility check above reads drawed.
                                redbagBean.setDrawed(1);
                            }
                            else
                            {
                                ((ReportHeaderHolder) holder).iv_ling.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
                ((ReportHeaderHolder) holder).iv_ling.setOnClickListener(v -> new ReportCouponDialog(mContext, redbagBean,j_dataType, j_examType,  new ReportCouponDialog.OnReceiveStatus() {
                    // Each tap on the claim icon builds a fresh dialog with the same callback as
                    // the automatic one.
                    @Override
                    public void onReceiveStatus(boolean isSuccess) {
                        if (isSuccess)
                        {
                            ((ReportHeaderHolder) holder).iv_ling.setVisibility(View.GONE);
                            redbagBean.setDrawed(1);
                        }
                        else
                        {
                            ((ReportHeaderHolder) holder).iv_ling.setVisibility(View.VISIBLE);
                        }
                    }
                }));
                ((ReportHeaderHolder) holder).ll_course.setVisibility(View.VISIBLE);
                ((ReportHeaderHolder) holder).tv_course_content.setText(redbagBean.getCategory_name());
                ((ReportHeaderHolder) holder).ll_course.setOnClickListener(v -> {

                });
                ((ReportHeaderHolder) holder).iv_kec_bg.setOnClickListener(v -> {

                });
            } else {
                ((ReportHeaderHolder) holder).ll_course.setVisibility(View.GONE);
                ((ReportHeaderHolder) holder).ll_kecheng_2.setVisibility(View.GONE);
            }
            // Exam mode shows the ranking sentence and its detail link; all other modes hide the
            // whole ranking view.
            if (examType == Constant.exam_model) {
                ((ReportHeaderHolder) holder).view_pai_hang.setVisibility(View.VISIBLE);
                String txt = "参与人数" + total + "人    全站排名" + rank + "名";
                SpannableString spannableString = new SpannableString(txt);
                // The span bounds come from the text itself. "参与人数" is four characters, so the
                // count starts at 4. indexOf("人 ") skips the 人 inside that prefix, because only
                // the 人 after the total is followed by a space. With total 300 the span is [4, 7).
                spannableString.setSpan(new AbsoluteSizeSpan(20, true), 4, txt.indexOf("人 "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 4, txt.indexOf("人 "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The first 名 is the last character of 全站排名, so +1 starts at the rank digits and
                // length() - 1 stops before the trailing 名.
                spannableString.setSpan(new AbsoluteSizeSpan(20, true), txt.indexOf("名") + 1, txt.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), txt.indexOf("名") + 1, txt.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((ReportHeaderHolder) holder).tv_phmc.setText(spannableString);
                ((ReportHeaderHolder) holder).tv_phck.setOnClickListener(v -> {
                    Bundle mBundle = new Bundle();
                    // The ranking list receives the exam id under "key_extra_1", unlike the timed
                    // list's "id".
                    mBundle.putString("key_extra_1", mExamBean.getId());
                    JumpUtils.jumpActivityProject(mContext, ReportRankingListActivity.class, mBundle,j_dataType,j_examType);
                });
            } else {
                ((ReportHeaderHolder) holder).view_pai_hang.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // The base covers the report header and the single and multi headers init() placed. Each bean then adds one
        // slot (its circle, or a material's header) and each material adds its children. The
        // example in init() gives 3 + 3 + 5 = 11.
        int count = 1 + (headerPositionsStr.containsValue("单选") ? 1 : 0) + (headerPositionsStr.containsValue("多选") ? 1 : 0);
        // Only beans with a questions-case bean add children, and the resulting sum must match the
        // positions init() filled.
        for (int i = 0; i < caseBeans.size(); i++) {
            if (caseBeans.get(i).getQuestionsCaseBean() != null) {
                count = count + caseBeans.get(i).getQuestionsCaseBean().getChild().size();
            }
        }

        return count + caseBeans.size();
    }

    /**
     * A numbered answer circle plus its doubt marker. ButterKnife.bind fills both fields through
     * the matching _ViewBinding class.
     */
    static class CardItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_doubt)
        ImageView ivDoubt;

        CardItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A section title row such as "单选", "多选" or "材料1".
     */
    static class CardHeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_card_type)
        TextView tvCardType;

        CardHeaderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The summary row: score ring and figures, time, timed-exam ranking entry, course and coupon
     * area, and exam ranking sentence.
     */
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
         * Bound to id view_kecheng_2 although the field is named ll_kecheng_2.
         */
        @BindView(R.id.view_kecheng_2)
        View ll_kecheng_2;
        @BindView(R.id.iv_kec_bg)
        ImageView iv_kec_bg;
        @BindView(R.id.iv_gif)
        ImageView iv_gif;
        @BindView(R.id.iv_ling)
        ImageView iv_ling;

        ReportHeaderHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
