/*
 * Shows video groups as outer rows, each holding a nested RecyclerView whose rows are bound by
 * CacheVideoAdapterItem. The outer adapter passes its edit flag into each row's inner adapter and
 * forwards inner child clicks, with the outer and inner positions, through OnItemClickListener2.
 * cacheCompare reads every download record from DatabaseManager once and indexes the records by
 * vid. It then walks a three-level ChildrenBean tree and sets the state of each third-level node:
 * 2 for a finished download, 1 for a listed unfinished status. The nodes are changed in place and
 * the same list is returned.
 */
package com.ralrovio.business.down.select;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.alivcplayer.util.database.DatabaseManager;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadMediaInfo;
import com.ralrovio.data.bean.GoodsSubsetBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheVideoAdapter extends BaseQuickAdapter<GoodsSubsetBean.ChildrenBean, CacheVideoAdapter.ViewHolder2> {

    /**
     * Copied into the inner adapters only while the outer rows are bound, so a change needs a
     * rebind to show.
     */
    private boolean isEdit;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public CacheVideoAdapter(List<GoodsSubsetBean.ChildrenBean> data) {
        super(R.layout.item_course_catalogue, data);
    }

    /**
     * Gives the outer group position and the position inside the nested list for a child view
     * click.
     */
    public interface OnItemClickListener2 {
        void onItemClick(View v, BaseQuickAdapter adapter, int groupPosition, int childPosition);
    }

    private OnItemClickListener2 onItemClickListener2;

    public void setOnItemClickListener2(OnItemClickListener2 onItemClickListener2) {
        this.onItemClickListener2 = onItemClickListener2;
    }

    @Override
    protected void convert(ViewHolder2 helper, GoodsSubsetBean.ChildrenBean item) {
        // Refills the list the inner adapter already holds; swapping in a new list would leave the
        // inner adapter on stale rows.
        helper.list.clear();
        helper.list.addAll(item.getChildren());
        RecyclerView rv = helper.getView(R.id.rv);
        rv.setFocusableInTouchMode(false);
        rv.setFocusable(false);
        // A new holder builds its inner adapter once, while a recycled one reuses it and only
        // updates the flag and redraws.
        if (helper.adapterItem == null) {
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            helper.adapterItem = new CacheVideoAdapterItem(helper.list);
            helper.adapterItem.setEdit(isEdit);
            rv.setAdapter(helper.adapterItem);
            helper.adapterItem.setOnItemChildClickListener((adapter, view, position) -> {
                if (onItemClickListener2 != null) {
                    // The outer position is taken at click time, so it stays right after
                    // recycling.
                    onItemClickListener2.onItemClick(view, helper.adapterItem, helper.getLayoutPosition(), position);
                }
            });
        } else {
            helper.adapterItem.setEdit(isEdit);
            helper.adapterItem.notifyDataSetChanged();
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv.getLayoutParams();
        // An unnamed group hides the header and gives the nested list a 20-pixel top margin. A
        // named group shows the header with a zero margin and a separate list background.
        if (item == null || TextUtils.isEmpty(item.getName())) {
            layoutParams.topMargin = 20;
            helper.getView(R.id.view_level_1).setVisibility(View.GONE);
            rv.setBackgroundResource(R.drawable.stroke_ffffff_10);
        } else {
            layoutParams.topMargin = 0;
            helper.getView(R.id.view_level_1).setVisibility(View.VISIBLE);
            helper.setBackgroundRes(R.id.view_level_1, R.drawable.stroke_ffffff_top_10_n);
            helper.setText(R.id.tv_mc, item.getName());
            rv.setBackgroundResource(R.drawable.shape_ffffff_bottom_10);
        }
        // Applies the margin that was changed on the params object in place.
        rv.setLayoutParams(layoutParams);
    }

    static class ViewHolder2 extends BaseViewHolder {

        private List<GoodsSubsetBean.ChildrenBean> list;
        public CacheVideoAdapterItem adapterItem;

        ViewHolder2(View itemView) {
            super(itemView);
            list = new ArrayList<>();
        }
    }

    /**
     * 与本地视频下载记录比较，回填下载状态
     */
    public List<GoodsSubsetBean.ChildrenBean> cacheCompare(List<GoodsSubsetBean.ChildrenBean> data) {
        // With no records at all, the tree is returned untouched, so no node is updated.
        List<AliyunDownloadMediaInfo> videoList = DatabaseManager.getInstance().selectAll();
        if (videoList == null || videoList.size() == 0) {
            return data;
        }
        // If two records share a vid, the later one in the list wins.
        Map<String, AliyunDownloadMediaInfo> map = new HashMap<>();
        for (AliyunDownloadMediaInfo info : videoList) {
            map.put(info.getVid(), info);
        }

        for (GoodsSubsetBean.ChildrenBean item1 : data) {
            for (GoodsSubsetBean.ChildrenBean item2 : item1.getChildren()) {
                for (GoodsSubsetBean.ChildrenBean item3 : item2.getChildren()) {
                    // Nodes with no matching record, or with a status outside the listed ones,
                    // keep their current state. This method never sets a state back to 0. Example:
                    // a record in Stop gives 1, and a record in Complete gives 2.
                    if (map.get(item3.getVid()) != null) {
                        AliyunDownloadMediaInfo info = map.get(item3.getVid());
                        if (info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {//下载完成
                            item3.setState(2);
                        } else if (info.getStatus() == AliyunDownloadMediaInfo.Status.Idle
                                || info.getStatus() == AliyunDownloadMediaInfo.Status.Prepare
                                || info.getStatus() == AliyunDownloadMediaInfo.Status.Wait
                                || info.getStatus() == AliyunDownloadMediaInfo.Status.Start
                                || info.getStatus() == AliyunDownloadMediaInfo.Status.Stop
                                || info.getStatus() == AliyunDownloadMediaInfo.Status.Error) {
                            item3.setState(1);//下载中
                        }
                    }
                }
            }
        }
        return data;
    }
}
