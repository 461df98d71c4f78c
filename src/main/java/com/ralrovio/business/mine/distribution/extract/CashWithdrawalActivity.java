/*
 * Takes the available balance as a string extra, shows it, and lets the 全部 button copy it into the
 * amount field. Before any request, submit checks the typed amount: it must be present, numeric,
 * above zero and not above the balance. The text as typed is then sent to distribution_withdrawal,
 * and the progress hud is hidden in every outcome. The reply's message is always toasted, and only
 * code 200 posts the event and closes the screen.
 */
package com.ralrovio.business.mine.distribution.extract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.event.ConfirmationWithdrawalsEvent;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现: withdraws an amount up to the "withdraw" balance passed by DistributionActivity; on success
 * posts ConfirmationWithdrawalsEvent so the totals and record lists reload.
 */
@Deprecated
public class CashWithdrawalActivity extends BaseActivity {
    private TextView tvKeTixian;
    private EditText etMoney;
    private String withdraw;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_cash_withdrawal;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        initStatus();
        dismissProgressBar();
        withdraw = getIntent().getStringExtra("withdraw");
        ((TextView) findViewById(R.id.tv_title)).setText("提现");
        tvKeTixian = findViewById(R.id.tv_ke_tixian);
        etMoney = findViewById(R.id.et_money);
        tvKeTixian.setText("可提现金额¥" + withdraw);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        // The balance string goes in unchanged, so submitting it meets the upper bound exactly.
        findViewById(R.id.tv_quanbu).setOnClickListener(v -> etMoney.setText(withdraw));
        findViewById(R.id.tv_tixian).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Trimming keeps surrounding spaces out of the parse and out of the request.
        String money = etMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showToast(mContext, "请输入提现金额");
            return;
        }
        double amount;
        try {
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            ToastUtils.showToast(mContext, "请输入正确的金额");
            return;
        }
        // With balance "100.50", 100.5 passes, while 0 and 100.51 are both refused with this same
        // toast.
        if (amount <= 0 || amount > Double.parseDouble(withdraw)) {
            ToastUtils.showToast(mContext, "提现金额超出可提现金额");
            return;
        }
        showProgressHud();
        // The trimmed text is sent, not the parsed double, so "50.0" goes to the server exactly as
        // typed.
        Disposable disposable = AppClient.getInstance()
                .getHttpService()
                .distribution_withdrawal(money, j_dataType, j_examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(MsgBean bean) {
                        dismissProgressHud();
                        ToastUtils.showToast(mContext, bean.getMessage());
                        // Any other code leaves the screen open for another try, with the server's
                        // message already shown.
                        if (bean.getCode() == 200) {
                            EventBus.getDefault().post(new ConfirmationWithdrawalsEvent());
                            finish();
                        }
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        dismissProgressHud();
                        ToastUtils.showToast(mContext, e.getMessage());
                    }

                    @Override
                    protected void onLogin(NetErrorException ex) {
                        dismissProgressHud();
                    }

                    @Override
                    protected void onConnectError(NetErrorException ex) {
                        dismissProgressHud();
                    }
                });
        compositeDisposable.add(disposable);
    }
}
