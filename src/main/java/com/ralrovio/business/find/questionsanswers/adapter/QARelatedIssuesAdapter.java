/*
 * Adapter for a related-questions list that shows a subject tag, a title, a divider above every
 * row except the first, and a marker icon for items whose selected value is 1.
 */
package com.ralrovio.business.find.questionsanswers.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.QADetailsBean;

import java.util.List;

public class QARelatedIssuesAdapter extends BaseQuickAdapter<QADetailsBean.RelevantBean, BaseViewHolder> {

    public QARelatedIssuesAdapter(List<QADetailsBean.RelevantBean> list) {
        super(R.layout.item_related_issues,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QADetailsBean.RelevantBean item) {

        helper.setText(R.id.tv_xm, item.getSubjectaliax() + "");

        if (item.getSubjectaliax().contains("一建")) {
            helper.setTextColor(R.id.tv_xm, Color.parseColor("#2791FE"));
            helper.setBackgroundRes(R.id.tv_xm, R.drawable.shape_wd_yj_bg_5);
        } else if (item.getSubjectaliax().contains("二建")) {
            helper.setTextColor(R.id.tv_xm, Color.parseColor("#FE9500"));
            helper.setBackgroundRes(R.id.tv_xm, R.drawable.shape_wd_ej_bg_5);
        }

        // 首项不显示分隔线, selected 为 1 时显示标记
        helper.getView(R.id.line).setVisibility(helper.getLayoutPosition()==0?View.GONE:View.VISIBLE);
        helper.getView(R.id.iv_jh).setVisibility(item.getSelected()==1?View.VISIBLE:View.GONE);
        helper.setText(R.id.tv_wen,item.getTitle()+"");
    }
}
