/*
 * Shows handout groups as outer rows, each holding a nested RecyclerView whose rows are bound by
 * CacheHandoutAdapterItem. During convert, the outer adapter pushes its edit flag into each row's
 * inner adapter. It also forwards the inner adapter's child clicks to OnItemClickListener2,
 * passing the outer row's layout position and the inner position. cacheCompare walks a three-level
 * tree of ChildrenBean and copies state and file path onto each third-level node from the local
 * lecture DAO, looking records up by download URL. It changes the given nodes in place and returns
 * the same list.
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
import com.ralrovio.WTKApp;
import com.ralrovio.data.bean.GoodsSubsetBean;
import com.ralrovio.data.bean.course.LectureNote;
import com.ralrovio.greendao.dao.LectureDaoOpe;

import java.util.ArrayList;
import java.util.List;

public class CacheHandoutAdapter extends BaseQuickAdapter<GoodsSubsetBean.ChildrenBean, CacheHandoutAdapter.ViewHolder2> {

    /**
     * Read only inside convert, so a change reaches the inner adapters only when the outer rows
     * are bound again.
     */
    private boolean isEdit;
    /**
     * Picks between two sets of backgrounds for the group header and the nested list.
     */
    private boolean isCourseDetails;

    public CacheHandoutAdapter(List<GoodsSubsetBean.ChildrenBean> data) {
        super(R.layout.item_course_catalogue, data);
    }

    /**
     * Reports a child view click with the outer row position as groupPosition and the row inside
     * the nested list as childPosition.
     */
    public interface OnItemClickListener2 {
        void onItemClick(View v, BaseQuickAdapter adapter, int groupPosition, int childPosition);
    }

    private OnItemClickListener2 onItemClickListener2;

    public void setOnItemClickListener2(OnItemClickListener2 onItemClickListener2) {
        this.onItemClickListener2 = onItemClickListener2;
    }
    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setCourseDetails(boolean courseDetails) {
        isCourseDetails = courseDetails;
    }

    @Override
    protected void convert(ViewHolder2 helper, GoodsSubsetBean.ChildrenBean item) {
        // The holder keeps the one list the inner adapter was built with, so it is refilled in
        // place; assigning a new list would leave the inner adapter on the old rows.
        helper.list.clear();
        helper.list.addAll(item.getChildren());
        RecyclerView rv = helper.getView(R.id.rv);
        rv.setFocusableInTouchMode(false);
        rv.setFocusable(false);
        // Only the first bind of a holder builds the inner adapter and listener; a recycled holder
        // keeps them and just refreshes the flag and redraws.
        if (helper.adapterItem == null) {
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            helper.adapterItem = new CacheHandoutAdapterItem(helper.list);
            helper.adapterItem.setEdit(isEdit);
            rv.setAdapter(helper.adapterItem);
            helper.adapterItem.setOnItemChildClickListener((adapter, view, position) -> {
                if (onItemClickListener2 != null) {
                    // The outer position is read when the click happens, so it is right even after
                    // the holder has been recycled to another row.
                    onItemClickListener2.onItemClick(view, helper.adapterItem, helper.getLayoutPosition(), position);
                }
            });
        } else {
            helper.adapterItem.setEdit(isEdit);
            helper.adapterItem.notifyDataSetChanged();
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv.getLayoutParams();
        // A group without a name hides its header and gives the nested list a 20-pixel top margin
        // and one background. A named group shows the header with its own background and a zero
        // margin.
        if (item == null || TextUtils.isEmpty(item.getName())) {
            layoutParams.topMargin = 20;
            helper.getView(R.id.view_level_1).setVisibility(View.GONE);
            rv.setBackgroundResource(isCourseDetails ? R.drawable.shape_f7fafa_10 : R.drawable.stroke_ffffff_10);
        } else {
            layoutParams.topMargin = 0;
            helper.getView(R.id.view_level_1).setVisibility(View.VISIBLE);
            helper.setBackgroundRes(R.id.view_level_1, isCourseDetails ? R.drawable.stroke_ffffff_e6e6e6_top_10 : R.drawable.stroke_ffffff_top_10_n);
            helper.setText(R.id.tv_mc, item.getName());
            rv.setBackgroundResource(isCourseDetails ? R.drawable.shape_f7fafa_bottom_10 : R.drawable.shape_ffffff_bottom_10);
        }
        // The params object was changed in place; setting it again makes the view apply the new
        // margin.
        rv.setLayoutParams(layoutParams);
    }

    static class ViewHolder2 extends BaseViewHolder {

        private List<GoodsSubsetBean.ChildrenBean> list;
        private CacheHandoutAdapterItem adapterItem;

        ViewHolder2(View itemView) {
            super(itemView);
            list = new ArrayList<>();
        }

    }

    /**
     * 与本地讲义缓存比较，回填下载状态和文件路径
     */
    public List<GoodsSubsetBean.ChildrenBean> cacheCompare(List<GoodsSubsetBean.ChildrenBean> data) {
        // Runs one DAO query per third-level node: 2 groups × 3 sections × 4 handouts gives 24
        // queries. A node with no cached record keeps its current state and path.
        LectureDaoOpe daoOpe = new LectureDaoOpe();
        for (GoodsSubsetBean.ChildrenBean item1 : data) {
            for (GoodsSubsetBean.ChildrenBean item2 : item1.getChildren()) {
                for (GoodsSubsetBean.ChildrenBean item3 : item2.getChildren()) {
                    LectureNote cacheHandout = daoOpe.queryByUrl(WTKApp.getAppContext(), item3.getD_url());
                    if (cacheHandout != null) {
                        item3.setState(cacheHandout.getState());
                        item3.setFilePath(cacheHandout.getFilePath());
                    }
                }
            }
        }
        return data;
    }
}
