/*
 * Fills one purchase-option row, and the item's type decides the price text, the description line
 * and whether the details link is visible. Types 1 and 2 show price directly. Type 3 treats price
 * as a JSON string, parses it into ClazzPriceBean and shows the first non-empty one-, two- or
 * three-year shop price. Clicks on tv_details and tv_buy are registered here so that the host
 * screen's child-click listener receives them.
 */
package com.ralrovio.business.welfare.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.data.bean.ClazzPriceBean;
import com.ralrovio.data.bean.LiveBroadcastPurchaseBean;

import java.util.List;

public class LivePlayPurchaseListAdapter extends BaseQuickAdapter<LiveBroadcastPurchaseBean.AtBean, BaseViewHolder> {

    public LivePlayPurchaseListAdapter( List<LiveBroadcastPurchaseBean.AtBean> data) {
        super(R.layout.item_live_play_purchase_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBroadcastPurchaseBean.AtBean item) {

        // Concatenating with "" turns a null name into the text "null" instead of passing null to
        // setText.
        helper.setText(R.id.tv_name, item.getName() + "").addOnClickListener(R.id.tv_details).addOnClickListener(R.id.tv_buy);

        // A type other than 1, 2 or 3 sets none of price, description or details visibility.
        switch (item.getType()) {
            case 1:
                //直播
                helper.setText(R.id.tv_price, "¥" + item.getPrice());
                helper.setText(R.id.tv_type, "购买单次直播课仅限查看本次直播和回放");
                // Each case sets visibility explicitly, so a recycled row never keeps the previous
                // row's details state.
                helper.getView(R.id.tv_details).setVisibility(View.GONE);
                break;
            case 2:
                //直播绑定课程
                helper.setText(R.id.tv_price, "¥" + item.getPrice());
                helper.setText(R.id.tv_type, "课程中所含直播课都可免费学习");
                helper.getView(R.id.tv_details).setVisibility(View.VISIBLE);
                break;
            case 3:
                //班级
                ClazzPriceBean clazzPriceBean = new Gson().fromJson(item.getPrice(), ClazzPriceBean.class);
                // If all three yearly prices are empty, price stays "" and the label shows just
                // "¥".
                String price = "";
                if (!TextUtils.isEmpty(clazzPriceBean.getOneYear_shop_price())) {
                    price = clazzPriceBean.getOneYear_shop_price();
                } else if (!TextUtils.isEmpty(clazzPriceBean.getTwoYear_shop_price())) {
                    price = clazzPriceBean.getTwoYear_shop_price();
                } else if (!TextUtils.isEmpty(clazzPriceBean.getThreeYear_shop_price())) {
                    price = clazzPriceBean.getThreeYear_shop_price();
                }

                helper.setText(R.id.tv_price, "¥" + price);
                helper.setText(R.id.tv_type, "班级所含课程和直播课都可免费学习");
                helper.getView(R.id.tv_details).setVisibility(View.VISIBLE);
                break;

        }

    }
}
