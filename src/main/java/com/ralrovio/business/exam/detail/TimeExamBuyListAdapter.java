/*
 * Renders each purchasable row's name and price and exposes details and buy clicks to the hosting
 * activity's child-click listener. Type 2 rows show their price as given. Type 3 rows parse the
 * price as JSON and show the first non-empty of the one-, two- and three-year shop prices.
 */
package com.ralrovio.business.exam.detail;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.data.bean.ClazzPriceBean;
import com.ralrovio.data.bean.TimeExamAtBean;

import java.util.List;

public class TimeExamBuyListAdapter extends BaseQuickAdapter<TimeExamAtBean, BaseViewHolder> {
    public TimeExamBuyListAdapter(@Nullable List<TimeExamAtBean> data) {
        super(R.layout.item_time_exam_buy_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeExamAtBean item) {
        // Appending "" turns a null name into the text "null". Child clicks on tv_details and
        // tv_buy reach the adapter's item-child listener.
        helper.setText(R.id.tv_name, item.getName() + "").addOnClickListener(R.id.tv_details).addOnClickListener(R.id.tv_buy);
        // Rows of any other type leave the price text and details visibility untouched, so a
        // recycled view keeps its previous values.
        switch (item.getType()) {
            case 2:
                helper.setText(R.id.tv_price, "¥" + item.getPrice());
                helper.getView(R.id.tv_details).setVisibility(View.VISIBLE);
                break;
            case 3:
                String price = "";
                ClazzPriceBean clazzPriceBean = new Gson().fromJson(item.getPrice(), ClazzPriceBean.class);
                // Example: oneYear empty and twoYear "199" shows "¥199". All three empty leaves
                // price "" and shows just "¥".
                if (!TextUtils.isEmpty(clazzPriceBean.getOneYear_shop_price()))
                    price = clazzPriceBean.getOneYear_shop_price();
                else if (!TextUtils.isEmpty(clazzPriceBean.getTwoYear_shop_price()))
                    price = clazzPriceBean.getTwoYear_shop_price();
                else if (!TextUtils.isEmpty(clazzPriceBean.getThreeYear_shop_price()))
                    price = clazzPriceBean.getThreeYear_shop_price();

                helper.setText(R.id.tv_price, "¥" + price);
                helper.getView(R.id.tv_details).setVisibility(View.VISIBLE);
                break;
        }
    }
}
