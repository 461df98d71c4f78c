/*
 * Binds each Coupon into a row of item_dialog_coupon for the list in DialogCoupon. Each row shows
 * the price behind a currency sign with the amount enlarged, the title, and the validity range.
 * The background and type label depend on the coupon's type code.
 */
package com.ralrovio.widgets.dialog.coupon;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrovio.R;
import com.ralrovio.base.adapter.BaseRecyclerAdapter;
import com.ralrovio.base.adapter.SmartViewHolder;
import com.ralrovio.data.bean.coupon.Coupon;

public class AdapterCouponAdapter extends BaseRecyclerAdapter<Coupon> {
    private Context context;
    public AdapterCouponAdapter(Context context) {
        super(R.layout.item_dialog_coupon);
        this.context=context;
    }


    @Override
    public void onBindViewHolder(SmartViewHolder holder, Coupon model, int position) {
        TextView item_dialog_coupon_price = holder.itemView.findViewById(R.id.item_dialog_coupon_price);
        TextView item_dialog_coupon_type = holder.itemView.findViewById(R.id.item_dialog_coupon_type);
        TextView item_dialog_coupon_content = holder.itemView.findViewById(R.id.item_dialog_coupon_content);
        TextView item_dialog_coupon_enddate = holder.itemView.findViewById(R.id.item_dialog_coupon_enddate);
        LinearLayout ll_item_dialog_coupon=holder.itemView.findViewById(R.id.ll_item_dialog_coupon);

        // enlarge the amount, leaving the currency sign at normal size
        SpannableString msp = new SpannableString("￥"+model.getPrice());
        // The span starts at index 1, so the one-character "￥" prefix keeps its normal size and
        // only the amount grows. For example, "￥50" is drawn with "50" at 1.6 times the size.
        msp.setSpan(new RelativeSizeSpan(1.6f),1,msp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        item_dialog_coupon_price.setText(msp);
        item_dialog_coupon_content.setText(model.getTitle());
        // The start and end times are shown as they come from the bean, joined by " 至 ".
        item_dialog_coupon_enddate.setText(model.getStart_time()+" 至 "+model.getEnd_time());
        // Only type 3 gets the red-packet background and the label 通用红包. Every other value,
        // including unknown ones, falls into the coupon style.
        if(model.getType()!=3){
            ll_item_dialog_coupon.setBackgroundResource(R.drawable.dialog_item_coupon_bg_shape);
            item_dialog_coupon_type.setText("优惠券");
        }else{
            ll_item_dialog_coupon.setBackgroundResource(R.drawable.dialog_item_redpaper_bg_shape);
            item_dialog_coupon_type.setText("通用红包");

        }
    }
}
