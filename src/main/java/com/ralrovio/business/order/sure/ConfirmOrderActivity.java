package com.ralrovio.business.order.sure;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.pay.list.PayActivity;
import com.ralrovio.data.bean.LiveBroadcastPurchaseBean;
import com.ralrovio.data.event.PaySuccessEvent;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.StringUtils;
import com.ralrovio.widgets.actionbar.NormalActionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Confirm-order screen for a single live, bought from LivePlayPurchaseListActivity. The live comes
 * as a Parcelable under "liveBroadcastPurchaseBean"; its name, price and validity are shown as
 * they are and tv_pay hands the same bean on to PayActivity.
 */
public class ConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.action_bar)
    NormalActionBar action_bar;
    @BindView(R.id.tv_courseName)
    TextView tv_courseName;
    @BindView(R.id.tv_coursePrice)
    TextView tv_coursePrice;
    @BindView(R.id.tv_courseTime)
    TextView tv_courseTime;
    @BindView(R.id.tv_surePrice)
    TextView tv_surePrice;
    @BindView(R.id.ll_course)
    View ll_course;

    /**
     * Null when the extra is missing; the views then stay empty and tv_pay does nothing.
     */
    LiveBroadcastPurchaseBean.AtBean mLiveBroadcastPurchaseBean;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View root, Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so a payment made on PayActivity closes
        // this screen too.
        EventBus.getDefault().register(this);
        initStatus();
        initView();
    }

    private void initView() {
        dismissProgressBar();
        action_bar.setTitle("确认订单");
        mLiveBroadcastPurchaseBean = getIntent().getParcelableExtra("liveBroadcastPurchaseBean");
        if (mLiveBroadcastPurchaseBean == null) return;
        tv_courseName.setText(mLiveBroadcastPurchaseBean.getName());
        // One price fills the row and the amount to pay, e.g. "9.90" shows as "¥9.90".
        String price = "¥" + mLiveBroadcastPurchaseBean.getPrice();
        tv_coursePrice.setText(StringUtils.getSpannableStringPrice(price, 16, false));
        tv_surePrice.setText(StringUtils.getSpannableStringPrice(price, 20, true));
        // Start and end are joined with a dash, as on the pay result screen.
        tv_courseTime.setText(mLiveBroadcastPurchaseBean.getStart_time() + "-" + mLiveBroadcastPurchaseBean.getEnd_time());
    }

    @OnClick(R.id.tv_pay)
    void tv_payClick(View view) {
        if (mLiveBroadcastPurchaseBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putParcelable("liveBroadcastPurchaseBean", mLiveBroadcastPurchaseBean);
        JumpUtils.jumpActivityPlatform(this, PayActivity.class, bundle, platform_id);
    }

    /**
     * PayActivity posts this once the live is paid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent paySuccessEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
