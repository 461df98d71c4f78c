/*
 * Binds each order row. It registers child clicks on the background and trade-number views, and
 * shows the trade number and a price text built by StringUtils.getSpannableStringPrice. It then
 * rebuilds a container holding one inflated course view per sub-entry. Each course view shows the
 * goods name, a joined spec line and a service period.
 */
package com.ralrovio.business.mine.order;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.OrderListsBean;
import com.ralrovio.util.StringUtils;

import java.util.List;

public class MyOrderAdapter2 extends BaseQuickAdapter<OrderListsBean.ListsBeanX, BaseViewHolder> {

    public MyOrderAdapter2(List<OrderListsBean.ListsBeanX> data) {
        super(R.layout.item_my_order_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListsBean.ListsBeanX item) {
        // Registering these ids lets the item-child listener in MyOrderActivity2 receive taps on
        // them.
        helper.addOnClickListener(R.id.view_bg, R.id.tv_bian_hao);

        helper.setText(R.id.tv_bian_hao, "订单编号：" + item.getTrade_no());

        SpannableString sapnnableStringPrice = StringUtils.getSpannableStringPrice("¥"+item.getReal_pay_money(),14,true);
        helper.setText(R.id.tv_jia_ge, sapnnableStringPrice);

        LinearLayout view_add = helper.getView(R.id.view_add);
        // Row views are recycled, so the previous order's course views must be removed before this
        // order's are added, or they would pile up.
        view_add.removeAllViews();
        for (OrderListsBean.ListsBeanX.SubListsBean m : item.getSub_lists()) {
            setView(view_add, m);
        }
    }

    private void setView(LinearLayout lin, OrderListsBean.ListsBeanX.SubListsBean m) {
        // Inflated with a null parent, then added to lin explicitly at the end.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_order_2_course, null);
        TextView tv_mc = view.findViewById(R.id.tv_mc);
        TextView tv_gui_ge = view.findViewById(R.id.tv_gui_ge);
        TextView tv_yxq = view.findViewById(R.id.tv_yxq);
        tv_mc.setText(m.getGoods_name());

        StringBuffer sbGuiGe = new StringBuffer();
        // Collects spec names, each followed by a one-character separator, and stops at the first
        // empty name. Any names after that one are skipped even if present.
        for (OrderListsBean.ListsBeanX.SubListsBean.ListsBean l : m.getLists()) {
            if (TextUtils.isEmpty(l.getSpecs_info_name())) {
                break;
            }
            sbGuiGe.append(l.getSpecs_info_name() + "、");
        }
        // Example: names A and B give A、B、, and deleting the last character leaves A、B. An empty
        // first name leaves the buffer empty, so the spec line is hidden.
        if (TextUtils.isEmpty(sbGuiGe)) {
            tv_gui_ge.setVisibility(View.GONE);
        } else {
            tv_gui_ge.setVisibility(View.VISIBLE);
            sbGuiGe.deleteCharAt(sbGuiGe.length() - 1);
            tv_gui_ge.setText("规格：" + sbGuiGe);
        }

        // The start and end times are shown as given, joined by a hyphen.
        tv_yxq.setText("有效期：" + m.getService_start_time() + "-" + m.getService_end_time());

        lin.addView(view);
    }

}
