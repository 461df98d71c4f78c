/*
 * Fills each ranking list row with a place number, the student's nickname, the score and a round
 * avatar loaded through Glide.
 */
package com.ralrovio.business.exam.detail;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.TimeExamRrankingBean;
import com.ralrovio.util.Integer2Decimal;

import java.util.List;

public class TimeExamRankingListAdapter extends BaseQuickAdapter<TimeExamRrankingBean.ListBean, BaseViewHolder> {
    public TimeExamRankingListAdapter(List<TimeExamRrankingBean.ListBean> data) {
        super(R.layout.item_time_exam_ranking_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeExamRrankingBean.ListBean item) {
        // helper.getLayoutPosition() + 4 is summed as an int before the string concatenation, so
        // row 0 reads "4" and row 2 reads "6". The score is turned into a string and passed
        // through Integer2Decimal.subZeroAndDot, and then the 分 suffix is appended.
        helper
                .setText(R.id.tv_pos, helper.getLayoutPosition() + 4 + "")
                .setText(R.id.tv_nicheng, item.getStudent().getNickname() + "")
                .setText(R.id.tv_fenshu, Integer2Decimal.subZeroAndDot(item.getScore() + "") + "分");
        // If the avatar fails to load, default_avatar is shown, and a successful load is cropped
        // to a circle.
        Glide.with(mContext)
                .load(item.getStudent().getAvatar())
                .apply(new RequestOptions().error(R.mipmap.default_avatar).circleCrop())
                .into((ImageView) helper.getView(R.id.iv_touxiang));
    }
}
