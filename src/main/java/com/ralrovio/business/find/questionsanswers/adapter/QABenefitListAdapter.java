/*
 * Deprecated adapter that shows advertisement rows with a type, a title, a description, a current
 * price, a struck-through original price and an image loaded with Glide.
 */
package com.ralrovio.business.find.questionsanswers.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.QADetailsBean;

import java.util.List;

@Deprecated
public class QABenefitListAdapter extends BaseQuickAdapter<QADetailsBean.AdvertisementBean, BaseViewHolder> {

    public QABenefitListAdapter(List<QADetailsBean.AdvertisementBean> list) {
        super(R.layout.item_benefit_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QADetailsBean.AdvertisementBean item) {

        helper.setText(R.id.tv_leixing,item.getAd_type()+"")
                .setText(R.id.tv_mc,item.getAd_title()+"")
                .setText(R.id.tv_nr,item.getAd_introduce()+"")
                .setText(R.id.tv_jg,"¥"+item.getPrice())
                .setText(R.id.tv_yj,"¥"+item.getVirtual_price());

        // 中划线
        TextView tvZjw = helper.getView(R.id.tv_yj);
        // setFlags replaces the paint's existing flags, so anti-aliasing is set again alongside
        // the strike-through.
        tvZjw.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // 图片
        Glide.with(mContext).load(item.getImg())
                .into((ImageView)helper.getView(R.id.iv));

    }

}
