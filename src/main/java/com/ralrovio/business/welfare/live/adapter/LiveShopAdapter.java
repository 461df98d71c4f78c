/*
 * Adapter for shop items: loads a rounded image with Glide, shows name, introduction, current
 * price and original price, and strikes through the original price.
 */
package com.ralrovio.business.welfare.live.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.ShoppingBagBean;
import com.ralrovio.widgets.GlideRoundTransform;

import java.util.List;

public class LiveShopAdapter extends BaseQuickAdapter<ShoppingBagBean.ThingsBean, BaseViewHolder> {

    public LiveShopAdapter(List<ShoppingBagBean.ThingsBean> data) {
        super(R.layout.item_live_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingBagBean.ThingsBean item) {
        // The image is rounded with a radius of 5 through GlideRoundTransform, using the adapter's
        // context.
        Glide.with(mContext)
                .load(item.getImg())
                .apply(new RequestOptions().transform(new GlideRoundTransform(mContext,5)))
                .into((ImageView) helper.getView(R.id.iv_zb_src));
        helper.setText(R.id.tv_zb_mc, item.getName()+"")
                .setText(R.id.tv_zb_sl, item.getIntroduce() + "")
                .setText(R.id.tv_jiage, "¥"+item.getShop_price())
                .setText(R.id.tv_yuanjia, "¥"+item.getMarket_price());
        TextView tv_yuanjia = helper.getView(R.id.tv_yuanjia);
        // setFlags replaces all paint flags, so anti-aliasing is switched back on in the next step
        // to keep the text smooth.
        tv_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 中划线
        tv_yuanjia.getPaint().setAntiAlias(true);// 抗锯齿
    }

}
