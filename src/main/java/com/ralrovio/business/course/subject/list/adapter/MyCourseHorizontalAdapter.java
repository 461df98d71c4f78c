/*
 * Shows purchased courses as cards, each with a rounded cover, a title, an update marker and at
 * most two small text labels. Callers pass the list to setData, which either hands all of it to
 * the base adapter or trims it to the first two entries. The base adapter then calls convert for
 * each visible card. Convert rebuilds the label row on every bind and uses the label count to
 * decide whether the text block is centered vertically.
 */
package com.ralrovio.business.course.subject.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.GoodsBuyListsBean;
import com.ralrovio.widgets.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class MyCourseHorizontalAdapter extends BaseQuickAdapter<GoodsBuyListsBean.ListsBean, BaseViewHolder> {

    public MyCourseHorizontalAdapter(List<GoodsBuyListsBean.ListsBean> data) {
        super(R.layout.item_my_course_horizontal, data);
    }

    /**
     * When isExpand is false only indices 0 and 1 are copied, so 5 items become 2 and a single
     * item stays 1; that branch reads data.size(), so data must be non-null there.
     */
    public void setData(List<GoodsBuyListsBean.ListsBean> data, boolean isExpand) {
        if (isExpand) {
            setNewData(data);
        } else {
            List<GoodsBuyListsBean.ListsBean> listsBeans = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if (i < 2) {
                    listsBeans.add(data.get(i));
                }
            }
            setNewData(listsBeans);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBuyListsBean.ListsBean item) {
        // Corners are rounded by GlideRoundTransform with 6. stage_goods_info must be non-null,
        // because both the cover and the title are read from it.
        Glide.with(mContext).load(item.getStage_goods_info().getCover_img())
                .apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 6)))
                .into((ImageView) helper.getView(R.id.iv_1));
        helper.setText(R.id.tv_title_1, item.getStage_goods_info().getName());

        helper.getView(R.id.iv_geng_xin_1).setVisibility(item.getIs_update() == 1 ? View.VISIBLE : View.GONE);

        LinearLayout ll_content = helper.getView(R.id.ll_content);
        // A recycled holder still carries the previous item's labels, so the row is emptied before
        // new ones are added.
        ll_content.removeAllViews();
        if (item.getIs_last_watch() == 1) {
            ll_content.addView(tabTextView("上次听"));
        }
        // is_most takes precedence over is_not_watch, so at most two labels appear; for example,
        // is_last_watch and is_most both equal to 1 give two labels.
        if (item.getIs_most() == 1) {
            ll_content.addView(tabTextView("频率高"));
        } else {
            if (item.getIs_not_watch() == 1) {
                ll_content.addView(tabTextView("从未听"));
            }
        }
        //重新布局一下
        RelativeLayout rl = helper.getView(R.id.rl);
        RelativeLayout.LayoutParams mRelativeParams = (RelativeLayout.LayoutParams) rl.getLayoutParams();
        // With no labels the block is centered in its parent; once any label exists the centering
        // rule is removed so the block is placed by its remaining rules.
        if (ll_content.getChildCount() == 0) {
            mRelativeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            mRelativeParams.removeRule(RelativeLayout.CENTER_VERTICAL);
        }
    }

    private TextView tabTextView(String str) {
        // The view is inflated without a parent, so the root's layout_ attributes are not applied,
        // and the LinearLayout gives the returned view default params when it is added.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_course_horizontal_text, null);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(str);
        return tv;
    }
}
