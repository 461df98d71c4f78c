/*
 * Shows a payment-success screen for a purchased live broadcast. The base class inflates the
 * layout, and then the views are bound. The purchase record is read from the launching Intent, and
 * its name and start-to-end time are written into the text views. The back icon and the study
 * button both just go back.
 */
package com.ralrovio.business.pay.success;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.data.bean.LiveBroadcastPurchaseBean;

public class PaySuccessActivity extends BaseActivity {


    TextView tv_name;
    TextView tv_duration;
    TextView tv_study;
    ImageView iv_bg;
    /**
     * Null when the Intent has no "liveBroadcastPurchaseBean" extra; initData then writes empty
     * text.
     */
    LiveBroadcastPurchaseBean.AtBean mLiveBroadcastPurchaseBean;


    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {

        // Must run before initData, which writes into the TextViews bound here.
        bindView(getWindow().getDecorView());
        initStatus();

        initView();
        initData();
    }


    private void initView() {
        dismissProgressBar();
        mLiveBroadcastPurchaseBean = getIntent().getParcelableExtra("liveBroadcastPurchaseBean");


    }

    private void initData() {
        String name = "";
        String duration = "";
        if (mLiveBroadcastPurchaseBean != null) {
            name = mLiveBroadcastPurchaseBean.getName();
            // For example, start "19:00" and end "21:00" give "19:00-21:00"; a null part prints as
            // "null".
            duration = mLiveBroadcastPurchaseBean.getStart_time() + "-" + mLiveBroadcastPurchaseBean.getEnd_time();
            // The study button's text changes only when a purchase record is present; otherwise it
            // keeps the text from the layout.
            tv_study.setText("返回");
        }
        tv_name.setText(name);
        tv_duration.setText(duration);
    }

    void iv_backClick(View view) {
        onBackPressed();
    }

    void tv_studyOnclick(View view) {

        onBackPressed();
    }

    private void bindView(View view) {
        tv_name = view.findViewById(R.id.tv_name);
        tv_duration = view.findViewById(R.id.tv_duration);
        tv_study = view.findViewById(R.id.tv_study);
        iv_bg = view.findViewById(R.id.iv_bg);

        view.findViewById(R.id.iv_back).setOnClickListener(view1 -> iv_backClick(view1));
        view.findViewById(R.id.tv_study).setOnClickListener(view1 -> tv_studyOnclick(view1));
    }
}
