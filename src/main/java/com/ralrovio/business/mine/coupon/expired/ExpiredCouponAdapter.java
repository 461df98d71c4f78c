/*
 * Binds each expired Coupon into the shared coupon row layout, drawing every row on the expired
 * background with the use button hidden. The fragment switches edit mode through setEdit. In edit
 * mode each row shows a check icon. Clicking it flips the coupon's checked flag, rebinds the whole
 * list and asks the fragment to update its select-all label.
 */
package com.ralrovio.business.mine.coupon.expired;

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
import com.ralrovio.data.bean.coupon.Coupon;

public class ExpiredCouponAdapter extends BaseRecyclerAdapter<Coupon> {
    private Context context;
    private ExpiredCouponFragment fragment;
    /**
     * Read on every bind; setEdit does not redraw anything, so the caller must refresh the adapter
     * afterwards, as the fragment's setIsEdit does.
     */
    private boolean isEdit;

    public ExpiredCouponAdapter(Context context, ExpiredCouponFragment fragment) {
        super(R.layout.item_unused_coupon);
        this.context = context;
        this.fragment = fragment;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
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

        // The background is the same for every row here, whereas the unused list picks it by type.
        ll_unused_coupon.setBackgroundResource(R.mipmap.expired_coupon_bg);
        // Type 3 gets the red_paper label; every other value, including 1 and 2, gets the coupon
        // label.
        if (model.getType() != 3) {
            tv_unused_coupon_type.setText(context.getResources().getString(R.string.coupon));
        } else {
            tv_unused_coupon_type.setText(context.getResources().getString(R.string.red_paper));
        }
        SpannableString spannableString = new SpannableString("￥" + model.getPrice());
        // Index 1 skips the currency sign, so only the amount is drawn three times larger; for
        // price 20 the text is "￥20" and the span covers "20".
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(3.0f);
        spannableString.setSpan(sizeSpan, 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_unused_coupon_price.setText(spannableString);

        if (isEdit) {
            iv_unused_coupon_select.setVisibility(View.VISIBLE);
            if (model.isChecked()) {
                iv_unused_coupon_select.setImageResource(R.drawable.btn_choice_s);
            } else {
                iv_unused_coupon_select.setImageResource(R.drawable.btn_choice_n);
            }
        } else {
            iv_unused_coupon_select.setVisibility(View.GONE);
        }

        tv_unused_coupon_content.setText(model.getTitle());

        tv_unused_coupon_date.setText(model.getStart_time() + " 至 " + model.getEnd_time());

        // The shared row layout carries the use button; this list hides it on every bind.
        btn_unused_coupon_touse.setVisibility(View.GONE);

        // Set on every bind so a recycled row always toggles the coupon it currently shows; it is
        // attached outside edit mode too, but the icon is gone then.
        iv_unused_coupon_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.setChecked(!model.isChecked());
                // Full rebind so the icon redraws, then the fragment rescans its list to choose
                // the select-all label.
                notifyDataSetChanged();
                fragment.onSelectedClicked();
            }
        });
    }
}
