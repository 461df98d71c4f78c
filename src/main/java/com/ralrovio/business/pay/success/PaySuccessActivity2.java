/*
 * Confirms a completed order using a payment-type code and a JSON order read from the Intent. It
 * fills the price, order number, order time and payment-method labels, and the global
 * ConstantConfig.isBuyCrackQuestion flag picks which follow-up buttons are visible. A
 * PaySuccessEvent is posted as soon as the screen is built. Every button routes through onClick,
 * which opens the course list, the order list or the main screen and then finishes.
 */
package com.ralrovio.business.pay.success;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.main.MainActivity;
import com.ralrovio.business.mine.course.MyCourseActivity2;
import com.ralrovio.business.mine.order.MyOrderActivity2;
import com.ralrovio.data.bean.OrderGenerateBean;
import com.ralrovio.data.event.PaySuccessEvent;
import com.ralrovio.data.event.ToQuestionBankPageEvent;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.JumpUtils;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity2 extends BaseActivity {

    TextView tvJiaGe;
    TextView tvBianHao;
    TextView tvShiJian;
    TextView tvFangShi;
    private TextView tv_xue_xi;
    private TextView tv_kan_ke;
    private TextView tv_shua_ti;
    private OrderGenerateBean orderGenerateBean;
    /**
     * Payment-type code from "key_extra_1"; it defaults to 0 when the extra is absent.
     */
    private int pay_type;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_pay_success2;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {

        bindView(getWindow().getDecorView());
        initStatus();

        initView();

        // Posted after initView, whether or not the order JSON parsed.
        EventBus.getDefault().post(new PaySuccessEvent());
    }


    private void initView() {
        pay_type = getIntent().getIntExtra("key_extra_1",0);
        String orderGenerateBeanStr = getIntent().getStringExtra("key_extra_2");
        // Gson returns null for a null or empty string, which the null check below handles;
        // malformed JSON instead throws JsonSyntaxException.
        orderGenerateBean = new Gson().fromJson(orderGenerateBeanStr, OrderGenerateBean.class);

        // Only codes 1 and 3 set a label; any other code, including the default 0, leaves the text
        // from the layout.
        if (pay_type == 1){
            tvFangShi.setText("支付方式：支付宝支付");
        } else if (pay_type == 3) {
            tvFangShi.setText("支付方式：微信支付");
        }

        if (orderGenerateBean != null) {
            // A parsed order is expected to carry an order_detail; the price string is shown as
            // received, with no prefix.
            tvJiaGe.setText(orderGenerateBean.getOrder_detail().getReal_pay_money());
            tvBianHao.setText("订单编号：" + orderGenerateBean.getOrder_detail().getTrade_no());
            tvShiJian.setText("下单时间：" + orderGenerateBean.getOrder_detail().getCreated_at());
        }

        // The flag is static state that this class only reads; true shows tv_kan_ke and tv_shua_ti
        // and hides tv_xue_xi, and false does the reverse.
        if (ConstantConfig.isBuyCrackQuestion) {
            tv_xue_xi.setVisibility(View.GONE);
            tv_kan_ke.setVisibility(View.VISIBLE);
            tv_shua_ti.setVisibility(View.VISIBLE);
        } else {
            tv_xue_xi.setVisibility(View.VISIBLE);
            tv_kan_ke.setVisibility(View.GONE);
            tv_shua_ti.setVisibility(View.GONE);
        }
    }

    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_xue_xi || id == R.id.tv_kan_ke) {
            JumpUtils.jumpActivityPlatform(mContext, MyCourseActivity2.class, null, platform_id);
            finish();
        } else if (id == R.id.tv_ding_dan) {
            JumpUtils.jumpActivityPlatform(mContext, MyOrderActivity2.class, null, platform_id);
            finish();
        } else if (id == R.id.tv_shua_ti) {
            // Starts the main screen first, then posts the event carrying 0 and platform_id.
            JumpUtils.jumpActivity(mContext, MainActivity.class);
            // A plain post() reaches only subscribers registered at that moment: the running
            // MainActivity (singleTask, so it is brought forward rather than started anew).
            EventBus.getDefault().post(new ToQuestionBankPageEvent(0, platform_id));
            finish();
        }
    }

    private void bindView(View view) {
        tvJiaGe = view.findViewById(R.id.tv_jia_ge);
        tvBianHao = view.findViewById(R.id.tv_bian_hao);
        tvShiJian = view.findViewById(R.id.tv_shi_jian);
        tvFangShi = view.findViewById(R.id.tv_fang_shi);
        tv_xue_xi = findViewById(R.id.tv_xue_xi);
        tv_kan_ke = findViewById(R.id.tv_kan_ke);
        tv_shua_ti = findViewById(R.id.tv_shua_ti);

        // Each listener forwards to onClick, which tells the buttons apart by view id.
        view.findViewById(R.id.tv_back).setOnClickListener(view1 -> onClick(view1));
        view.findViewById(R.id.tv_xue_xi).setOnClickListener(view1 -> onClick(view1));
        view.findViewById(R.id.tv_ding_dan).setOnClickListener(view1 -> onClick(view1));
        view.findViewById(R.id.tv_kan_ke).setOnClickListener(view1 -> onClick(view1));
        view.findViewById(R.id.tv_shua_ti).setOnClickListener(view1 -> onClick(view1));
    }
}
