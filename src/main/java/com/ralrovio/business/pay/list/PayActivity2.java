/*
 * Lets the user pay for a goods order by Alipay or WeChat, using order details passed as intent
 * extras. Each tap sends all the details plus a pay type (1 Alipay, 3 WeChat) to the
 * order-generate HTTP call, and the response carries pay info for the chosen channel. Alipay runs
 * on a worker thread and reports back through ZFBHandler, while WeChat outcomes arrive as EventBus
 * events. Both paths end in paymentResult, which opens PaySuccessActivity2 or a retry dialog.
 */
package com.ralrovio.business.pay.list;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralrovio.R;
import com.ralrovio.alivcplayer.util.ThreadUtils;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.business.order.sure.PayEnquireDialog;
import com.ralrovio.business.pay.list.bean.PayResult;
import com.ralrovio.business.pay.success.PaySuccessActivity2;
import com.ralrovio.data.bean.OrderGenerateBean;
import com.ralrovio.data.event.PayWxErrorEvent;
import com.ralrovio.data.event.PayWxSuccessEvent;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity2 extends BaseActivity {

    /**
     * The only message code ZFBHandler handles: the raw Alipay result.
     */
    private static final int ZFBPAY = 1;

    TextView tvTitle;

    /**
     * Order details read once in initView and resent unchanged with every order request, including
     * retries.
     */
    private int goods_type;
    private int goods_id;
    private String specs_id_json;
    private int service_time;
    private String book_ids;
    private String total_discount_price;
    private String address_id;
    private String post_fee;
    /**
     * Latest order from the server; paymentResult serialises it to JSON for the success screen.
     */
    private OrderGenerateBean orderGenerateBean;


    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_pay2;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View contentView, Bundle savedInstanceState) {
        bindView(getWindow().getDecorView());
        EventBus.getDefault().register(this);
        initStatus();
        initView();
    }

    private void initView() {
        tvTitle.setText("选择支付方式");
        // Missing int extras default to 0 and missing string extras to null; both are sent to the
        // server as they are.
        goods_type = getIntent().getIntExtra("key_extra_1", 0);
        goods_id = getIntent().getIntExtra("key_extra_2", 0);
        specs_id_json = getIntent().getStringExtra("key_extra_3");
        service_time = getIntent().getIntExtra("key_extra_4", 0);
        book_ids = getIntent().getStringExtra("key_extra_5");
        total_discount_price = getIntent().getStringExtra("key_extra_6");
        address_id = getIntent().getStringExtra("key_extra_7");
        post_fee = getIntent().getStringExtra("key_extra_8");
    }

    // pay_type 1: Alipay, 3: WeChat
    private void orderGenerate(int pay_type) {
        // The HUD is hidden by onErrorException or onComplete, not by onSuccess. Each call,
        // including a retry from the dialog, sends a new order request.
        showProgressHud();
        AppClient.getInstance().getHttpService().orderGenerate(goods_type,
                goods_id,
                specs_id_json,
                service_time,
                book_ids,
                total_discount_price,
                address_id,
                pay_type,
                post_fee)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderGenerateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked in the inherited compositeDisposable.
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntry<OrderGenerateBean> t) {
                        // Stored before payment starts so paymentResult can forward it.
                        orderGenerateBean = t.getData();
                        switch (pay_type) {
                            case 1:
                                String s = t.getData().getPay_info().getAli_app_pay_info();
                                // payV2 blocks, so it runs on a new thread and hands its result
                                // map to mHandler, whose messages run on the main thread.
                                Runnable payRunnable = () -> {
                                    PayTask alipay = new PayTask(PayActivity2.this);
                                    Map<String, String> result = alipay.payV2(s, true);
                                    Message msg = new Message();
                                    msg.obj = result;
                                    msg.what = ZFBPAY;
                                    mHandler.sendMessage(msg);
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                                break;
                            case 3:
                                IWXAPI wxApi = WXAPIFactory.createWXAPI(mContext, t.getData().getPay_info().getWx_app_pay_info().getAppid());
                                wxApi.registerApp(t.getData().getPay_info().getWx_app_pay_info().getAppid());
                                PayReq payReq = new PayReq();
                                payReq.appId = t.getData().getPay_info().getWx_app_pay_info().getAppid();
                                payReq.partnerId = t.getData().getPay_info().getWx_app_pay_info().getPartnerid();
                                payReq.prepayId = t.getData().getPay_info().getWx_app_pay_info().getPrepayid();
                                // Unlike PayActivity, the package value is a fixed constant and is
                                // not taken from the server response.
                                payReq.packageValue = "Sign=WXPay";
                                payReq.nonceStr = t.getData().getPay_info().getWx_app_pay_info().getNoncestr();
                                payReq.timeStamp = t.getData().getPay_info().getWx_app_pay_info().getTimestamp();
                                payReq.sign = t.getData().getPay_info().getWx_app_pay_info().getSign();
                                wxApi.sendReq(payReq);
                                break;
                        }
                    }

                    @Override
                    protected void onErrorException(int code, String msg) {
                        // A failed request shows the server message and hides the HUD; no retry
                        // dialog appears on this path.
                        ToastUtils.showToast(mContext, msg);
                        dismissProgressHud();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissProgressHud();
                    }
                });

    }

    /**
     * Both channels end here: pay_type is 1 for Alipay or 3 for WeChat, and result tells success
     * from failure. The work is passed to ThreadUtils.runOnUiThread with 500 as the second
     * argument. On success the success screen gets pay_type and the order as Gson JSON, and this
     * screen finishes. On failure the dialog's pay button requests a new order with the same
     * pay_type, and dismissing it leaves the user on this screen.
     */
    public void paymentResult(int pay_type, boolean result) {
        ThreadUtils.runOnUiThread(() -> {
            if (result) {
                Bundle bundle = new Bundle();
                bundle.putInt("key_extra_1", pay_type);
                bundle.putString("key_extra_2", new Gson().toJson(orderGenerateBean));
                JumpUtils.jumpActivityPlatform(mContext, PaySuccessActivity2.class, bundle, platform_id);
                finish();
            } else {
                new PayEnquireDialog(this).setOnBtnClickListener(new PayEnquireDialog.OnBtnClickListener() {
                    @Override
                    public void onPay() {
                        orderGenerate(pay_type);
                    }

                    @Override
                    public void onDismiss() {

                    }
                }).show();
            }
        }, 500);
    }

    private void bindView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        // All three views share onClick, which dispatches on the view id.
        view.findViewById(R.id.tv_back).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.rl_zfb).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.rl_wx).setOnClickListener(v -> onClick(v));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payWxSuccess(PayWxSuccessEvent payWxSuccessEvent) {
        paymentResult(3, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payWxError(PayWxErrorEvent payWxErrorEvent) {
        paymentResult(3, false);
    }

    /**
     * tv_back closes the screen, the rows map to pay types 1 and 3, and any other id is ignored.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_zfb:
                orderGenerate(1);
                break;
            case R.id.rl_wx:
                orderGenerate(3);
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateViewAfterViewStubInflated.
        EventBus.getDefault().unregister(this);
    }

    private Handler mHandler = new ZFBHandler(this);

    /**
     * Turns the Alipay result map into a paymentResult call on the main thread. The failure branch
     * shows a toast before paymentResult opens the retry dialog.
     */
    private static class ZFBHandler extends Handler {
        WeakReference<PayActivity2> weakReference;

        public ZFBHandler(PayActivity2 activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (null == weakReference) return;
            switch (msg.what) {
                case ZFBPAY:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        weakReference.get().paymentResult(1, true);
                    } else {
                        ToastUtils.showToast(weakReference.get(), "支付失败");
                        weakReference.get().paymentResult(1, false);
                    }
                    break;
            }
        }
    }

}
