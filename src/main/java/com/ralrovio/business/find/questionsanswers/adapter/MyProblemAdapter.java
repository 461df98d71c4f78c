/*
 * Adapter for the user's question list that shows a subject tag, a question title, a time and a
 * status label. The status decides the label's text, its color and whether the withdraw view is
 * shown, which happens only for status 0. Clicks on the row background and on the withdraw view
 * are registered as child clicks, so the host's child-click listener tells them apart by view id.
 */
package com.ralrovio.business.find.questionsanswers.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.QAMyQuestionBean;

import java.util.List;

/**
 * 我的问题
 *
 */
public class MyProblemAdapter extends BaseQuickAdapter<QAMyQuestionBean.QuestionsBean, BaseViewHolder> {

    public MyProblemAdapter(List<QAMyQuestionBean.QuestionsBean> list) {
        super(R.layout.item_my_problem, list);

    }


    @Override
    protected void convert(BaseViewHolder helper, QAMyQuestionBean.QuestionsBean item) {

        helper.setText(R.id.tv_xm, item.getSubjectaliax() + "");

        helper.setText(R.id.tv_wen, item.getTitle() + "");

        // A row whose tag contains neither text keeps the color and background its reused view
        // already had.
        if (item.getSubjectaliax().contains("一建")) {
            helper.setTextColor(R.id.tv_xm, Color.parseColor("#2791FE"));
            helper.setBackgroundRes(R.id.tv_xm, R.drawable.shape_wd_yj_bg_5);
        } else if (item.getSubjectaliax().contains("二建")) {
            helper.setTextColor(R.id.tv_xm, Color.parseColor("#FE9500"));
            helper.setBackgroundRes(R.id.tv_xm, R.drawable.shape_wd_ej_bg_5);
        }

        // 0 等待结果  1 查看结果 -1 驳回 -2违规

        int status = item.getStatus();
        String zhuangtai = "";
        // Statuses 1 and 0 use c_28be96, and -1 and -2 use c_fa6464. Any other value matches no
        // case, which leaves the label empty and the label color and withdraw visibility as they
        // were on the reused row.
        switch (status) {
            case 1:
                helper.setTextColor(R.id.tv_zhuangtai, ContextCompat.getColor(mContext,R.color.c_28be96));
                helper.getView(R.id.tv_chehui).setVisibility(View.GONE);
                zhuangtai = "查看结果";
                break;
            case 0:
                // 等待中可撤回
                helper.setTextColor(R.id.tv_zhuangtai,ContextCompat.getColor(mContext,R.color.c_28be96));
                helper.getView(R.id.tv_chehui).setVisibility(View.VISIBLE);
                zhuangtai = "等待结果";
                break;
            case -1:
                // 驳回 字段颜色
                helper.setTextColor(R.id.tv_zhuangtai, ContextCompat.getColor(mContext, R.color.c_fa6464));
                helper.getView(R.id.tv_chehui).setVisibility(View.GONE);
                zhuangtai = "已被驳回";
                break;
            case -2:
                // 违规 字段颜色
                helper.setTextColor(R.id.tv_zhuangtai, ContextCompat.getColor(mContext, R.color.c_fa6464));
                helper.getView(R.id.tv_chehui).setVisibility(View.GONE);
                zhuangtai = "涉嫌违规";
                break;

        }

        // addOnClickListener registers these ids for the adapter's child-click callback instead of
        // setting listeners on the views directly.
        helper.setText(R.id.tv_shijian, item.getTime() + "")
                .setText(R.id.tv_zhuangtai, zhuangtai + "")
                .addOnClickListener(R.id.ll_bg)
                .addOnClickListener(R.id.tv_chehui);

    }


}
