/*
 * Binds each Exam2Bean to an item_exam row and routes taps on the row's name to the right screen.
 * Binding stamps the adapter's category id onto the bean and hides the expand icon and the
 * continue label. It shows the exam count and shows the arrow only when islock is "0". A tap needs
 * login first and otherwise opens the login screen. A logged-in tap on an item with islock "0"
 * goes to the Deblocking callback. Otherwise exhibition "1" opens ExamDetailActivity, and any
 * other value opens an answer screen chosen by category id.
 */
package com.ralrovio.business.exam;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrovio.R;
import com.ralrovio.base.adapter.BaseRecyclerAdapter;
import com.ralrovio.base.adapter.SmartViewHolder;
import com.ralrovio.business.answer.example.CaseAnswerActivity;
import com.ralrovio.business.answer.normal.ChapterAnswerActivity;
import com.ralrovio.business.exam.detail.ExamDetailActivity;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.data.bean.Exam2Bean;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;

public class ExamAdapter extends BaseRecyclerAdapter<Exam2Bean> {
    /**
     * Must be set through setDeblocking before a row with islock "0" is tapped, because the click
     * handler calls it directly.
     */
    private Deblocking mDeblocking;
    private Context mContext;

    private String categoryId;
    private int examType;

    public ExamAdapter(Context context, int examType, String categoryId) {
        super(R.layout.item_exam);
        mContext = context;
        this.examType = examType;
        this.categoryId = categoryId;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, final Exam2Bean model, int position) {
        // Every bound bean gets the category id the adapter was built with, including the bean
        // later put into a Bundle.
        model.setCategoryId(categoryId);

        ImageView iv_expand = (ImageView) holder.itemView.findViewById(R.id.iv_expand);
        iv_expand.setVisibility(View.GONE);
        holder.text(R.id.tv_chapter_name, model.getName());
        // Appends the 人 suffix to the count, so an exam_number of 128 shows "128人".
        holder.text(R.id.tv_progress, model.getExam_number() + "人");
        TextView tv_goon = (TextView) holder.itemView.findViewById(R.id.tv_goon);
        // INVISIBLE keeps the label's layout space, while GONE (as on the expand icon) removes it.
        tv_goon.setVisibility(View.INVISIBLE);

        ImageView iv_arrow = (ImageView) holder.itemView.findViewById(R.id.iv_arrow);
        if ("0".equals(model.getIslock())) {
            iv_arrow.setVisibility(View.VISIBLE);
        } else {
            iv_arrow.setVisibility(View.GONE);
        }

        TextView tv_chapter_name = (TextView) holder.itemView.findViewById(R.id.tv_chapter_name);
        // The listener captures the model of this bind; when a holder is recycled, its next bind
        // replaces the listener with one for the new model.
        tv_chapter_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtil.isLogin(mContext)) {
                    // The lock check comes after the login check, so a logged-out user is sent to
                    // login even for a locked item.
                    if ("0".equals(model.getIslock())) {
                        mDeblocking.onClickDeblocking(model);
                        return;
                    }

                    // The two routes use different keys: the detail screen gets the bean under
                    // key_extra_1, while the answer screens get it under key_extra_3 with the
                    // from_type_exam marker under key_extra_2. All routes get examType under
                    // key_extra_9.
                    if ("1".equals(model.getExhibition())) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("key_extra_1", model);
                        bundle.putInt("key_extra_9", examType);
                        JumpUtils.jumpActivity(mContext, ExamDetailActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("key_extra_2", ChapterAnswerActivity.from_type_exam);
                        bundle.putParcelable("key_extra_3", model);
                        bundle.putInt("key_extra_9", examType);
                        // Picks the screen by exact match, so "5" opens CaseAnswerActivity and any
                        // other id, such as "3", opens ChapterAnswerActivity; categoryId must not
                        // be null here.
                        if (categoryId.equals("5")) {
                            JumpUtils.jumpActivity(mContext, CaseAnswerActivity.class, bundle);
                        } else {
                            JumpUtils.jumpActivity(mContext, ChapterAnswerActivity.class, bundle);
                        }
                    }
                } else {
                    JumpUtils.jumpActivity(mContext, LoginActivity.class);
                }
            }
        });
    }

    /**
     * Implemented by the host so it can handle taps on items with islock "0".
     */
    public interface Deblocking {
        void onClickDeblocking(Exam2Bean exam);
    }

    public void setDeblocking(Deblocking deblocking) {
        this.mDeblocking = deblocking;
    }
}
