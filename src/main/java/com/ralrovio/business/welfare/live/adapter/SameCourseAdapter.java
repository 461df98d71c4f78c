/*
 * Adapter that shows each course's name and a line combining its learner count and score.
 */
package com.ralrovio.business.welfare.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.LiveBroadcastSourseBean;

import java.util.List;

public class SameCourseAdapter extends BaseQuickAdapter<LiveBroadcastSourseBean, BaseViewHolder> {
    private String j_dataType;

    public void setJ_dataType(String j_dataType) {
        this.j_dataType = j_dataType;
    }

    public SameCourseAdapter(List<LiveBroadcastSourseBean> data) {
        super(R.layout.item_same_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBroadcastSourseBean item) {
        helper.setText(R.id.tv_zb_mc, item.getName() + "")
                .setText(R.id.tv_zb_sl, item.getNumber() + "人学习" + "    " + item.getScore() + "分");
    }

}
