/*
 * Binds each purchased course to a row that shows its name, an update marker, one reminder line
 * and one line per subject with its service period. The reminder line prefers the "most repeated"
 * hint over the "not yet watched" hint and is hidden when neither flag is 1. Subject rows are
 * inflated fresh on every bind, and a "last" marker is shown on the subjects whose is_last is 1.
 */
package com.ralrovio.business.mine.course;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.data.bean.GoodsBuyListsBean;
import com.ralrovio.util.ScreenUtils;

import java.util.List;

/**
 * 我的课程列表 Adapter
 */
public class MyCourseAdapter2 extends BaseQuickAdapter<GoodsBuyListsBean.ListsBean, BaseViewHolder> {
    /**
     * Width cap applied to the course name, computed once in the constructor from the application
     * instance.
     */
    private int maxTextWidth;

    public MyCourseAdapter2(List<GoodsBuyListsBean.ListsBean> data) {
        super(R.layout.item_my_course2, data);
        // The cap is the screen width minus ScreenUtils.dipTopx(…, 70). For example, if dipTopx
        // returns 210 on a 1080-pixel-wide screen, names are capped at 870 pixels.
        maxTextWidth = ScreenUtils.getScreenWidth(WTKApp.instance) - ScreenUtils.dipTopx(WTKApp.instance, 70);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBuyListsBean.ListsBean item) {
        TextView tv = helper.getView(R.id.tv_mc);
        tv.setMaxWidth(maxTextWidth);
        tv.setText(item.getStage_goods_info().getName());

        // Visibility is set in both directions because row holders are reused, and a hidden marker
        // must not keep the state of an earlier item.
        helper.getView(R.id.iv_geng_xin).setVisibility(item.getIs_update() == 1 ? View.VISIBLE : View.GONE);

        // 重听
        if (item.getIs_most() == 1) {// 重复听课标识
            // is_most is checked before is_not_watch, so an item with both flags set to 1 shows
            // only the "most repeated" hint.
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_ti_shi).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_ti_shi, "重复听课的频率最高");
        } else if (item.getIs_not_watch() == 1) {
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_ti_shi).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_ti_shi, "还没有听过此课程哦");
        } else {
            helper.getView(R.id.view_line).setVisibility(View.GONE);
            helper.getView(R.id.tv_ti_shi).setVisibility(View.GONE);
        }


        LinearLayout ll = helper.getView(R.id.ll_specs);
        // A reused holder still contains the spec rows of the item it showed before. Clearing
        // first stops rows from piling up across binds.
        ll.removeAllViews();
        for (GoodsBuyListsBean.ListsBean.SubjectArrBean subject : item.getSubject_arr()) {
            ll.addView(addSpacs(subject));
        }

    }

    private View addSpacs(GoodsBuyListsBean.ListsBean.SubjectArrBean item) {
        // Each call inflates a new view with no parent. The caller adds it to ll_specs.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_item_my_course2, null);
        TextView tv = view.findViewById(R.id.tv);
        TextView tv2 = view.findViewById(R.id.tv_2);

        // Produces text such as "name：start-end", with the full-width colon and the start and end
        // service times inserted exactly as the bean returns them.
        tv.setText(item.getName() + "：" + item.getService_start_time() + "-" + item.getService_end_time());
        if (item.getIs_last() == 1) {
            tv2.setVisibility(View.VISIBLE);
        } else {
            tv2.setVisibility(View.GONE);
        }
        return view;
    }
}
