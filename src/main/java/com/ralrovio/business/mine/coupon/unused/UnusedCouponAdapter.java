/*
 * Binds each unused Coupon into the row layout, choosing background and label by type. It shows an
 * expiry badge when the coupon's overdue value is 1 and wires the use button. Pressing use on a
 * coupon whose type is neither 1 nor 2 closes the host activity and posts a ToCourseMessage on the
 * default EventBus.
 */
package com.ralrovio.business.mine.coupon.unused;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrovio.R;
import com.ralrovio.base.adapter.BaseRecyclerAdapter;
import com.ralrovio.base.adapter.SmartViewHolder;
import com.ralrovio.business.mine.coupon.MyCouponActivity;
import com.ralrovio.data.bean.coupon.Coupon;
import com.ralrovio.data.event.ToCourseMessage;

import org.greenrobot.eventbus.EventBus;

public class UnusedCouponAdapter extends BaseRecyclerAdapter<Coupon> {
    private Context context;
    private MyCouponActivity activity;
    private String j_dataType;
    private String j_examType;
    public UnusedCouponAdapter(Context context, MyCouponActivity activity, String j_dataType, String j_examType) {
        super(R.layout.item_unused_coupon);
        this.context = context;
        this.activity = activity;
        this.j_dataType = j_dataType;
        this.j_examType = j_examType;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, Coupon model, int position) {
        ImageView iv_unused_coupon_select = holder.itemView.findViewById(R.id.iv_unused_coupon_select);//选中
        LinearLayout ll_unused_coupon = holder.itemView.findViewById(R.id.ll_unused_coupon);//布局
        TextView tv_unused_coupon_price = holder.itemView.findViewById(R.id.tv_unused_coupon_price);//价格
        TextView tv_unused_coupon_type = holder.itemView.findViewById(R.id.tv_unused_coupon_type);//类型
        TextView tv_unused_coupon_content = holder.itemView.findViewById(R.id.tv_unused_coupon_content);//标题
        TextView tv_unused_coupon_date = holder.itemView.findViewById(R.id.tv_unused_coupon_date);//时间
        ImageView iv_will_expire = holder.itemView.findViewById(R.id.iv_will_expire);//即将过期
        TextView btn_unused_coupon_touse = holder.itemView.findViewById(R.id.btn_unused_coupon_touse);//立刻使用

        // Type 3 gets the red-paper background and label; every other value gets the coupon ones.
        if (model.getType() != 3) {
            ll_unused_coupon.setBackgroundResource(R.mipmap.coupon_bg);
            tv_unused_coupon_type.setText(context.getResources().getString(R.string.coupon));
        } else {
            ll_unused_coupon.setBackgroundResource(R.mipmap.redpaper_bg);
            tv_unused_coupon_type.setText(context.getResources().getString(R.string.red_paper));
        }
        SpannableString spannableString = new SpannableString("￥" + model.getPrice());
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(3.0f);
        // The span starts at index 1 so the ￥ sign keeps its normal size and only the amount is
        // tripled; price 5 gives "￥5" with "5" enlarged.
        spannableString.setSpan(sizeSpan, 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_unused_coupon_price.setText(spannableString);
        tv_unused_coupon_content.setText(model.getTitle());
        // Shown as start time, 至 (to), end time.
        tv_unused_coupon_date.setText(model.getStart_time() + " 至 " + model.getEnd_time());
        // Visibility is set in both branches because rows are recycled; otherwise a badge from an
        // earlier coupon would stay.
        if (model.getOverdue() == 1) {
            iv_will_expire.setVisibility(View.VISIBLE);
        } else {
            iv_will_expire.setVisibility(View.GONE);
        }
        // Replaced on each bind so a recycled row acts on its current coupon. Types 1 and 2 ignore
        // the press. Any other type, type 3 included, finishes the activity and then posts the
        // event.
        btn_unused_coupon_touse.setOnClickListener(v -> {
            if (model.getType()==1||model.getType()==2){
                return;
            }else {
                activity.finish();
                EventBus.getDefault().post(new ToCourseMessage());
            }
        });
    }
}
