/*
 * Binds ranking entries to rows of item_report_ranking_list. Rows at layout positions 0 to 2 show
 * a medal image chosen by position and hide the number text, and every later row hides the image
 * and shows the entry's top value as text. Each row also loads the avatar round-cropped with a
 * default fallback and sets the nickname and score.
 */
package com.ralrovio.business.report;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.ReportRankingListBean;

import java.util.List;

/**
 * 报告排行
 */
public class ReportRankingListAdapter extends BaseQuickAdapter<ReportRankingListBean.ListBean, BaseViewHolder> {

    /**
     * Data may be null, as the activity passes it, and is replaced later with setNewData.
     */
    public ReportRankingListAdapter(List<ReportRankingListBean.ListBean> data) {
        super(R.layout.item_report_ranking_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportRankingListBean.ListBean item) {
        // 根据在list中position来设置
        if (helper.getLayoutPosition() == 0) {
            // Visibility is set in every branch because holders are reused, so a row first bound
            // at position 0 can later be bound at position 5 and must hide the image again.
            helper.getView(R.id.iv_pm).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_pm).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_pm, R.drawable.ima_tk_phb_1);
        } else if (helper.getLayoutPosition() == 1) {
            helper.getView(R.id.iv_pm).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_pm).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_pm, R.drawable.ima_tk_phb_2);
        } else if (helper.getLayoutPosition() == 2) {
            helper.getView(R.id.iv_pm).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_pm).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_pm, R.drawable.ima_tk_phb_3);
        } else {
            helper.getView(R.id.iv_pm).setVisibility(View.GONE);
            helper.getView(R.id.tv_pm).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_pm, item.getTop());
        }
        // As in the activity header, a failed avatar load falls back to default_avatar.
        Glide.with(mContext)
                .load(item.getAvatar())
                .apply(new RequestOptions()
                        .circleCrop()
                        .error(R.mipmap.default_avatar))
                .into((ImageView) helper.getView(R.id.iv_tx));

        helper.setText(R.id.tv_mc, item.getNickname());
        helper.setText(R.id.tv_fs, item.getScore());

    }
}
