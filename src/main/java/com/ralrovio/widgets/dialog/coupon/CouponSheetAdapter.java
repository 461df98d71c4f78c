/*
 * Renders selectable coupon rows from UseBean items and keeps at most one of them selected. The
 * constructor's redCoupon flag fixes the style of every row. Otherwise each row's isUsed state
 * picks a green or gray style. Tapping a row or its select icon updates the selected flags across
 * the whole list and then reports the tapped item to the CouponListener. Finally the adapter
 * rebinds so the icons match the flags.
 */
package com.ralrovio.widgets.dialog.coupon;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralrovio.R;
import com.ralrovio.base.adapter.BaseRecyclerAdapter;
import com.ralrovio.base.adapter.SmartViewHolder;
import com.ralrovio.data.bean.course.coupon.UseBean;

import java.util.List;

public class CouponSheetAdapter extends BaseRecyclerAdapter<UseBean> {

    private Context mContext;
    /**
     * Fixed at construction. When true, every row gets the red background and normal text colors
     * whatever its isUsed value. Clicks are still limited to rows whose isUsed is true.
     */
    boolean redCoupon;
    private CouponListener mCouponListener;

    public CouponSheetAdapter(boolean redCoupon, Context context) {
        super(R.layout.item_coupon);
        this.redCoupon = redCoupon;
        this.mContext=context;
    }


    @Override
    protected void onBindViewHolder(SmartViewHolder holder, UseBean model, int position) {
        TextView tv_clazz = holder.itemView.findViewById(R.id.tv_clazz);
        TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
        TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
        TextView tv_offer = holder.itemView.findViewById(R.id.tv_offer);
        ImageView iv_left_bg = holder.itemView.findViewById(R.id.iv_left_bg);

        if (redCoupon) {
            tv_clazz.setText("通用红包");
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
            tv_time.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
            iv_left_bg.setImageResource(R.mipmap.bg_red);
        } else {
            tv_clazz.setText("优惠券");
            // Rows with isUsed true get the green background and dark text. The others are grayed
            // out, and the click handlers below ignore them.
            if (model.isUsed()) {
                iv_left_bg.setImageResource(R.mipmap.bg_green);
                tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
                tv_time.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
            } else {
                iv_left_bg.setImageResource(R.mipmap.bg_gray);
                tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999));
                tv_time.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999));
            }
        }

        ImageView iv_select = holder.itemView.findViewById(R.id.iv_select);
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<UseBean> list = getList();

                for (int i = 0; i < list.size(); i++) {
                    if(i==position){
                        model.setSelected(true);
                    }else{
                        model.setSelected(false);
                    }
                }
                notifyListDataSetChanged();
            }
        });
        // The icon is always drawn from the bean's flag, so the full rebind after a click is what
        // makes a new selection visible.
        if (model.isSelected()) {
            iv_select.setImageResource(R.drawable.btn_choice_s);
        } else {
            iv_select.setImageResource(R.drawable.btn_choice_n);
        }
        tv_name.setText(model.getTitle());
        tv_time.setText("有效期至：" + model.getEnd_time());
        tv_offer.setText(model.getPrice());

        // A tap on a row with isUsed true toggles its selection. Each branch first clears the
        // flags of every item, which keeps at most one selected. For example, with A selected,
        // tapping B leaves only B selected, and tapping B again leaves none. The listener gets the
        // item in both cases, so it must read isSelected to tell a pick from a clear.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.isUsed()) {
                    if (model.isSelected()) {
                        for (UseBean bean : getList()) {
                            bean.setSelected(false);
                        }
                    } else {
                        for (UseBean bean : getList()) {
                            bean.setSelected(false);
                        }
                        model.setSelected(true);

                    }
                    mCouponListener.onItemClickListener(model);
                    notifyDataSetChanged();
                }

            }
        });

        // Gives the select icon the same toggle behaviour as tapping the row itself.
        holder.itemView.findViewById(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.isUsed()) {
                    if (model.isSelected()) {
                        for (UseBean bean : getList()) {
                            bean.setSelected(false);
                        }
                    } else {
                        for (UseBean bean : getList()) {
                            bean.setSelected(false);
                        }
                        model.setSelected(true);

                    }
                    mCouponListener.onItemClickListener(model);
                    notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Must be called before any row with isUsed true can be tapped, because both click handlers
     * call the listener without a null check.
     */
    public void setCouponListener(CouponListener mCouponListener) {
        this.mCouponListener = mCouponListener;
    }

    /**
     * Called after the selected flags have been updated but before the list is rebound.
     */
    public interface CouponListener {
        void onItemClickListener(UseBean item);

    }
}
