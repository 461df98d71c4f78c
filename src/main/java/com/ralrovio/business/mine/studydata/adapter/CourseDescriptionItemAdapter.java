/*
 * Draws one course sub-item: a ring progress set to its study rate, the rate as percent text, the
 * name, total video hours and watched hours.
 */
package com.ralrovio.business.mine.studydata.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.StudyClassCompleteBean;
import com.ralrovio.widgets.progress.ColorfulRingProgressView;

import java.util.List;

public class CourseDescriptionItemAdapter extends BaseQuickAdapter<StudyClassCompleteBean.DetailBean.DataBean.ListsBean, BaseViewHolder> {
    public CourseDescriptionItemAdapter(List<StudyClassCompleteBean.DetailBean.DataBean.ListsBean> data) {
        super(R.layout.item_course_description_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyClassCompleteBean.DetailBean.DataBean.ListsBean item) {
        ColorfulRingProgressView progressView=helper.getView(R.id.progress);
        // The same study rate drives both the ring and the text below. For example, a rate of 35
        // sets the ring to 35 and the text to "35%".
        progressView.setPercent(item.getStudy_rate());
        helper.setText(R.id.tv_wan_bo_lv, item.getStudy_rate()+"%");
        // The test is strictly greater than zero. A rate of 0 or less gets c_666666, and any
        // positive rate gets c_28be96.
        if (item.getStudy_rate()>0){
            helper.setTextColor(R.id.tv_wan_bo_lv,ContextCompat.getColor(mContext,R.color.c_28be96));
        }else {
            helper.setTextColor(R.id.tv_wan_bo_lv,ContextCompat.getColor(mContext,R.color.c_666666));
        }
        helper.setText(R.id.tv_mc, item.getName());
        helper.setText(R.id.tv_shi_cahng, "视频时长"+item.getTotal_time()+"h");
        helper.setText(R.id.tv_yi_kan, "已看"+item.getStudy_time()+"h");
    }



}
