/*
 * Binds one course row per item, showing total video hours, watched hours and overall completion
 * rate. Each row has an expand/collapse toggle that reveals a nested list of sub-items drawn by
 * CourseDescriptionItemAdapter. The expanded state is stored on the data item, so it follows the
 * item when holders are recycled. Each ViewHolder2 keeps one nested adapter and its backing list.
 * convert refills that list on every bind, then either creates the nested adapter (first bind) or
 * notifies it (later binds).
 */
package com.ralrovio.business.mine.studydata.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.StudyClassCompleteBean;

import java.util.ArrayList;
import java.util.List;

public class CourseDescriptionAdapter extends BaseQuickAdapter<StudyClassCompleteBean.DetailBean.DataBean, CourseDescriptionAdapter.ViewHolder2> {


    public CourseDescriptionAdapter(List<StudyClassCompleteBean.DetailBean.DataBean> list) {
        super(R.layout.item_course_description, list);
    }

    @Override
    protected void convert(ViewHolder2 helper, StudyClassCompleteBean.DetailBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getInfo().getName());
        helper.setText(R.id.tv_zong, "视频总时长" + item.getInfo().getFinal_total_time() + "h");
        helper.setText(R.id.tv_yi_bo, "已看" + item.getInfo().getFinal_study_time() + "h");
        helper.setText(R.id.tv_wan_bo_lv, "总完播率" + item.getInfo().getFinal_study_rate() + "%");
        // The listener is set again on every bind so that it captures the item now bound.
        // notifyItemChanged re-runs convert for this row, which redraws the label, arrow and
        // nested list.
        helper.getView(R.id.ll_zk_sq).setOnClickListener(v -> {
            item.setExpanded(!item.isExpanded());
            notifyItemChanged(helper.getLayoutPosition());
        });
        // Holders are reused across rows, so the list is cleared first. Otherwise sub-items from
        // the previous row would remain, and a collapsed row would still hold entries.
        helper.list.clear();
        RecyclerView rvDate=helper.getView(R.id.rv);
        rvDate.setFocusableInTouchMode(false);
        // Both focus flags are turned off so the nested list does not take focus.
        rvDate.setFocusable(false);
        rvDate.setLayoutManager(new LinearLayoutManager(mContext));
        if (item.isExpanded()) {
            helper.setText(R.id.tv_zk_sq, "收起");
            helper.setImageResource(R.id.iv_jian_tou, R.drawable.ima_frg_cd_t);
            rvDate.setVisibility(View.VISIBLE);
            // Only expanded rows fill the shared list; collapsed rows leave it empty.
            helper.list.addAll(item.getLists());

        } else {
            helper.setText(R.id.tv_zk_sq, "展开");
            helper.setImageResource(R.id.iv_jian_tou, R.drawable.ima_frg_cd_b);
            rvDate.setVisibility(View.GONE);
        }
        //具体展示
        if (helper.adapterItem==null){
            //设置列表
            rvDate.setLayoutManager(new LinearLayoutManager(mContext));
            helper.adapterItem=new CourseDescriptionItemAdapter( helper.list);
            rvDate.setAdapter(helper.adapterItem);//绑定adapter
            // This listener has an empty body, so tapping a sub-item does nothing.
            helper.adapterItem.setOnItemClickListener((adapter, view, position) -> {
            });
        }else {
            helper.adapterItem.notifyDataSetChanged();
        }
    }

    /**
     * Holds the per-holder nested adapter and list that convert reuses across binds.
     */
    static class ViewHolder2 extends BaseViewHolder {
        private CourseDescriptionItemAdapter adapterItem;
        private List<StudyClassCompleteBean.DetailBean.DataBean.ListsBean> list=new ArrayList<>();
        ViewHolder2(View view) {
            super(view);

        }
    }
}
