/*
 * Lets the user pay for a live-broadcast purchase by Alipay or WeChat, then sends them to a
 * success screen or offers a retry dialog. A tap disables both rows and asks the presenter for an
 * order. The presenter's callback lands in payNext, which either runs the Alipay SDK on a worker
 * thread or sends a WeChat pay request. Alipay results come back through ZFBHandler, which turns
 * them into EventBus events. Those events, like the WeChat ones, are caught by the subscriber
 * methods and replayed one second later through MyHandler, which ends by finishing the activity or
 * offering a retry.
 */
package com.ralrovio.business.pay.list;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.order.sure.PayEnquireDialog;
import com.ralrovio.business.pay.list.bean.PayResult;
import com.ralrovio.business.pay.success.PaySuccessActivity;
import com.ralrovio.data.bean.LiveBroadcastPurchaseBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.pay.PayBean;
import com.ralrovio.data.event.PaySuccessEvent;
import com.ralrovio.data.event.PayWxErrorEvent;
import com.ralrovio.data.event.PayWxSuccessEvent;
import com.ralrovio.data.event.ZFBPayErrorEvent;
import com.ralrovio.data.event.ZFBPaySuccessEvent;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.wxapi.WxPayBean;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity implements PayView {
    /**
     * ZFBPAYSUCCESS has two uses: the raw Alipay result sent to mHandler, and the confirmed
     * success sent to handler. This works because the two handlers are separate objects, each with
     * its own switch.
     */
    private static final int ZFBPAYSUCCESS = 173;
    private static final int WXPAYSUCCESS = 174;
    private static final int WXPAYERROR = 401;
    private static final int ZFBPAYERROR = 402;

    TextView tvTitle;

    RelativeLayout rlCustomizeBar;
    RelativeLayout rl_wx;
    RelativeLayout rl_zfb;
    /**
     * Created during field initialisation, which runs on the main thread for an activity. The
     * no-argument Handler therefore binds to the main looper, and its messages run on the UI
     * thread.
     */
    Handler handler = new MyHandler(this);

    PayPresenter mPresenter;

    /**
     * Purchase read from the intent extra liveBroadcastPurchaseBean. When it is absent, a tap
     * never requests an order.
     */
    LiveBroadcastPurchaseBean.AtBean mLiveBroadcastPurchaseBean;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View contentView, Bundle savedInstanceState) {
        // Created and attached here; zfClick returns early until this has run.
        mPresenter = new PayPresenterImpl<PayView>(Injection.provideSchedulerProvider(),
                Injection.providePayRepository());
        mPresenter.onAttach(this);

        bindView(getWindow().getDecorView());
        initStatus();
        initView();
        // Registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void bindView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        rlCustomizeBar = view.findViewById(R.id.rl_customizeBar);
        rl_wx = view.findViewById(R.id.rl_wx);
        rl_zfb = view.findViewById(R.id.rl_zfb);
        rl_wx.setOnClickListener(v -> rl_wxClick(v));
        rl_zfb.setOnClickListener(v -> rl_zfbClick(v));
    }

    private void initView() {
        dismissProgressBar();
        tvTitle.setText("选择支付方式");
        mLiveBroadcastPurchaseBean = getIntent().getParcelableExtra("liveBroadcastPurchaseBean");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payWxSuccess(PayWxSuccessEvent payWxSuccessEvent) {
        // Keeps the HUD visible during the one-second pause before MyHandler opens the success
        // screen.
        showProgressHud();
        handler.sendEmptyMessageDelayed(WXPAYSUCCESS, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void zfbPaySuccess(ZFBPaySuccessEvent zfbPaySuccessEvent) {
        showProgressHud();
        handler.sendEmptyMessageDelayed(ZFBPAYSUCCESS, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payWxError(PayWxErrorEvent payWxErrorEvent) {
        // Unlike the success paths, no HUD is shown. After one second MyHandler offers to retry
        // with WeChat (method 1) or to close the screen.
        handler.sendEmptyMessageDelayed(WXPAYERROR, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void zfbPayError(ZFBPayErrorEvent zfbPayErrorEvent) {
        handler.sendEmptyMessageDelayed(ZFBPAYERROR, 1000);
    }

    // payment method 1: WeChat
    void rl_wxClick(View view) {
        zfClick(1);
    }

    // payment method 0: Alipay
    void rl_zfbClick(View view) {
        zfClick(0);
    }

    /**
     * Both rows stay unclickable from here until payNext re-enables them, so a second tap cannot
     * start another order while one is pending. The order request gets commodity 0, the method
     * code (0 Alipay, 1 WeChat), the purchase id and the inherited platform_id.
     */
    private void zfClick(int payment_method) {
        if (null == mPresenter) return;

        rl_zfb.setClickable(false);
        rl_wx.setClickable(false);
        showProgressHud();
        if (mLiveBroadcastPurchaseBean != null) {
            mPresenter.live_broadcast_generate(0
                    , payment_method
                    , mLiveBroadcastPurchaseBean.getId()
                    , platform_id);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending messages on both handlers, so one-second delayed messages and late Alipay
        // results do not reach an activity that is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Turns delayed result codes into UI: a retry dialog for either error, or navigation to
     * PaySuccessActivity for either success. It holds the activity weakly so queued messages do
     * not keep a destroyed activity alive.
     */
    private static class MyHandler extends Handler {
        WeakReference<PayActivity> weakReference;

        public MyHandler(PayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (null == weakReference) return;

            switch (msg.what) {
                case WXPAYERROR:
                    // onPay retries with the same method (1 here, 0 in the Alipay case below);
                    // onDismiss closes the screen.
                    new PayEnquireDialog(weakReference.get()).setOnBtnClickListener(new PayEnquireDialog.OnBtnClickListener() {
                        @Override
                        public void onPay() {
                            weakReference.get().zfClick(1);
                        }

                        @Override
                        public void onDismiss() {
                            weakReference.get().finish();
                        }
                    }).show();

                    break;
                case ZFBPAYERROR:
                    new PayEnquireDialog(weakReference.get()).setOnBtnClickListener(new PayEnquireDialog.OnBtnClickListener() {
                        @Override
                        public void onPay() {
                            weakReference.get().zfClick(0);
                        }

                        @Override
                        public void onDismiss() {
                            weakReference.get().finish();
                        }
                    }).show();
                    break;
                case WXPAYSUCCESS:
                case ZFBPAYSUCCESS:
                    weakReference.get().dismissProgressHud();
                    // Extras are added only when non-null, so the success screen may receive
                    // neither, one or both of liveBroadcastPurchaseBean and paybean.
                    Bundle bundle = new Bundle();
                    if (weakReference.get().mLiveBroadcastPurchaseBean != null) {
                        bundle.putParcelable("liveBroadcastPurchaseBean", weakReference.get().mLiveBroadcastPurchaseBean);
                    }
                    if (weakReference.get().payBean != null) {
                        bundle.putParcelable("paybean", weakReference.get().payBean);
                    }
                    JumpUtils.jumpActivityPlatform(weakReference.get(), PaySuccessActivity.class, bundle, weakReference.get().platform_id);
                    // PaySuccessEvent(false) is broadcast to other subscribers before this screen
                    // finishes.
                    EventBus.getDefault().post(new PaySuccessEvent(false));
                    weakReference.get().finish();
                    break;
            }
        }
    }

    private Handler mHandler = new ZFBHandler(this);


    /**
     * Receives the raw Alipay result map from the pay thread on the main thread and re-posts it as
     * ZFBPaySuccessEvent or ZFBPayErrorEvent. Alipay outcomes therefore follow the same delayed
     * EventBus path as WeChat's.
     */
    private static class ZFBHandler extends Handler {
        WeakReference<PayActivity> weakReference;

        public ZFBHandler(PayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (null == weakReference) return;
            switch (msg.what) {
                case ZFBPAYSUCCESS:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new ZFBPaySuccessEvent());
                    } else {
                        // The toast appears at once, while the retry dialog follows one second
                        // later via MyHandler.
                        ToastUtils.showToast(weakReference.get(), "支付失败");
                        EventBus.getDefault().post(new ZFBPayErrorEvent());
                    }
                    break;
            }
        }
    }

    /**
     * Last order returned by the server; payNext sets it and MyHandler forwards it to the success
     * screen.
     */
    PayBean payBean;

    /**
     * All four view callbacks share payNext, so the kind of order does not change how payment
     * proceeds.
     */
    @Override
    public void showOrdersGenerate(MsgBean<PayBean> bean, int payment_method) {
        payNext(bean, payment_method);
    }

    @Override
    public void showGroupGenerating(MsgBean<PayBean> bean, int payment_method) {
        payNext(bean, payment_method);
    }

    @Override
    public void showLiveGenerate(MsgBean<PayBean> bean, int payment_method) {
        payNext(bean, payment_method);
    }

    @Override
    public void showBookGenerate(MsgBean<PayBean> bean, int payment_method) {
        payNext(bean, payment_method);
    }

    /**
     * Re-enables the rows as soon as any order response arrives. Method 0 treats getPay() as an
     * Alipay order string, and method 1 treats it as JSON parsed into WxPayBean. Any other method
     * code only stores payBean.
     */
    private void payNext(MsgBean<PayBean> bean, int payment_method) {
        dismissProgressHud();
        payBean = bean.getData();
        rl_wx.setClickable(true);
        rl_zfb.setClickable(true);
        switch (payment_method) {
            case 0:
                String s = bean.getData().getPay();
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result
                // map always reaches the main thread through mHandler with code ZFBPAYSUCCESS,
                // whatever the outcome.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(this);
                    Map<String, String> result = alipay.payV2(s, true);
                    Message msg = new Message();
                    msg.obj = result;
                    msg.what = ZFBPAYSUCCESS;
                    mHandler.sendMessage(msg);
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
            case 1:
                String wx = bean.getData().getPay();
                WxPayBean wxPayBean = new Gson().fromJson(wx, WxPayBean.class);
                // The app id from the server response is used both to create and to register the
                // WeChat API before the request is sent.
                IWXAPI wxApi = WXAPIFactory.createWXAPI(this, wxPayBean.getAppid());
                wxApi.registerApp(wxPayBean.getAppid());
                PayReq payReq = new PayReq();
                payReq.appId = wxPayBean.getAppid();
                payReq.partnerId = wxPayBean.getPartnerid();
                payReq.prepayId = wxPayBean.getPrepayid();
                payReq.packageValue = wxPayBean.getPackageX();
                payReq.nonceStr = wxPayBean.getNoncestr();
                // Concatenation with an empty string turns the timestamp into the String that
                // PayReq holds, e.g. 12345 becomes "12345".
                payReq.timeStamp = "" + wxPayBean.getTimestamp();
                payReq.sign = wxPayBean.getSign();
                wxApi.sendReq(payReq);
                break;
        }
    }

}
