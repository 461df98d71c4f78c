/*
 * Binds each exam paper row: its name, how many people have taken it, answered over total with a
 * progress bar, a lock arrow, and tap handlers. A row tap sends a logged-out user to login, a
 * locked paper to the Deblocking callback, and an unlocked paper either to its detail screen or
 * straight to an answer screen chosen by category and data type. The report button goes through
 * OnViewReport only when the paper has a report. The hosting screen sets both callbacks after
 * construction.
 */
package com.ralrovio.business.exam.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ralrovio.R;
import com.ralrovio.base.adapter.BaseRecyclerAdapter;
import com.ralrovio.base.adapter.SmartViewHolder;
import com.ralrovio.business.answer.example.formal.CaseAnswerActivity;
import com.ralrovio.business.answer.example.sw.CaseSelectAnswerActivity;
import com.ralrovio.business.answer.normal.formal.ChapterAnswerActivity;
import com.ralrovio.business.exam.detail.ExamDetailActivity;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.data.bean.Exam2Bean;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;
import com.ralrovio.util.ToastUtils;

public class ExamAdapter extends BaseRecyclerAdapter<Exam2Bean> {
    private Context mContext;
    private int examType;
    private String categoryId;
    private String j_dataType;
    private String j_examType;

    public ExamAdapter(Context mContext, int examType, String categoryId, String j_dataType, String j_examType) {
        super(R.layout.item_exam);
        this.mContext = mContext;
        this.examType = examType;
        this.categoryId = categoryId;
        this.j_dataType = j_dataType;
        this.j_examType = j_examType;
    }

    /**
     * Must be set before any locked row is tapped, because the row click calls it directly.
     */
    private Deblocking mDeblocking;

    public void setDeblocking(Deblocking mDeblocking) {
        this.mDeblocking = mDeblocking;
    }

    /**
     * Optional; report taps do nothing when it is unset.
     */
    private OnViewReport onViewReport;

    public void setOnViewReport(OnViewReport onViewReport) {
        this.onViewReport = onViewReport;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, Exam2Bean model, int position) {
        // Stamps the list's categoryId onto the paper, so the bean handed to later screens carries
        // it.
        model.setCategoryId(categoryId);
        holder.text(R.id.tv_chapter_name, model.getName());
        holder.text(R.id.tv_progress, model.getExam_number() + "人已做");
        holder.text(R.id.tv_num, model.getAnswer() + "/" + model.getCount());
        ProgressBar progressBar = holder.itemView.findViewById(R.id.progress);
        try {
            // Casting both values to float avoids integer division: 3 answered of 12 gives 0.25,
            // which becomes 25 percent.
            float a = (float) model.getAnswer() / (float) model.getCount();
            a = a * 100;
            progressBar.setProgress((int) a);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView iv_arrow = holder.itemView.findViewById(R.id.iv_arrow);
        // An islock of "0" means locked and shows the arrow. "0".equals is null-safe, so a null
        // islock counts as unlocked.
        if ("0".equals(model.getIslock())) {
            iv_arrow.setVisibility(View.VISIBLE);
        } else {
            iv_arrow.setVisibility(View.GONE);
        }
        holder.itemView.findViewById(R.id.ll_bg).setOnClickListener(view -> {
            if (LoginUtil.isLogin(mContext)) {
                // Login is checked first, so a logged-out user reaches LoginActivity even from a
                // locked paper.
                if ("0".equals(model.getIslock())) {
                    mDeblocking.onClickDeblocking(model);
                } else {
                    // An exhibition of "0" opens ExamDetailActivity with the paper under
                    // key_extra_1. Any other value skips that screen and opens an answer screen
                    // with the paper under key_extra_3.
                    if ("0".equals(model.getExhibition())) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("key_extra_1", model);
                        bundle.putInt("key_extra_9", examType);
                        JumpUtils.jumpActivityProject(mContext, ExamDetailActivity.class, bundle, j_dataType,
                                j_examType);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("key_extra_2", ChapterAnswerActivity.from_type_exam);
                        bundle.putParcelable("key_extra_3", model);
                        bundle.putInt("key_extra_9", examType);
                        // Categories "5" and "8" go to case answer screens, split by fire engineer
                        // data types, and all others use ChapterAnswerActivity, matching the
                        // report routing in ExamActivity.
                        if (categoryId.equals("5") || categoryId.equals("8")) {
                            if (j_dataType.equals("FIRE_ENGINEER") || j_dataType.equals("SECOND_FIRE_ENGINEER")) {
                                JumpUtils.jumpActivityProject(mContext, CaseAnswerActivity.class, bundle, j_dataType
                                        , j_examType);
                            } else {
                                JumpUtils.jumpActivityProject(mContext, CaseSelectAnswerActivity.class, bundle,
                                        j_dataType, j_examType);
                            }
                        } else {
                            JumpUtils.jumpActivityProject(mContext, ChapterAnswerActivity.class, bundle, j_dataType
                                    , j_examType);
                        }
                    }
                }
            } else {
                JumpUtils.jumpActivity(mContext, LoginActivity.class);
            }
        });

        holder.itemView.findViewById(R.id.tv_ckbg).setOnClickListener(view -> {
            // Only a report value of 1 opens a report; any other value shows a toast instead.
            if (model.getReport() == 1) {
                if (onViewReport != null) {
                    onViewReport.onClickReport(model);
                }
            } else {
                ToastUtils.showToast(mContext, "暂无报告");
            }
        });
    }

    public interface Deblocking {
        void onClickDeblocking(Exam2Bean model);
    }

    public interface OnViewReport {
        void onClickReport(Exam2Bean model);
    }
}
