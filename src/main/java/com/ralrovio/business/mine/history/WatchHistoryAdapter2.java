/*
 * Fills each row through view binding with the goods name, the subset name, the study rate as
 * "已学习N%" and the watch time. The 继续学习 button is registered as a child click, so the activity's
 * child-click listener receives it.
 */
package com.ralrovio.business.mine.history;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.mine.UserHistory;
import com.ralrovio.databinding.ItemWatchHistory2Binding;

import java.util.List;

/**
 * 观看记录列表 Adapter
 */
public class WatchHistoryAdapter2 extends BaseQuickAdapter<UserHistory, BaseViewHolder> {

    public WatchHistoryAdapter2(List<UserHistory> data) {
        super(R.layout.item_watch_history2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserHistory item) {
        ItemWatchHistory2Binding binding = ItemWatchHistory2Binding.bind(helper.itemView);
        binding.tvMc.setText(item.getStage_goods_name());
        binding.tvKe.setText(item.getSubset_name());
        binding.tvJinDu.setText("已学习" + item.getStudy_rate() + "%");
        binding.tvShiJian.setText(item.getWatch_time());
        // The last row has no divider below it.
        binding.viewLine.setVisibility(helper.getLayoutPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
        helper.addOnClickListener(R.id.tv_ji_xu);
    }
}
