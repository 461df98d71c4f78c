/*
 * Takes the user through a queue of unsigned agreements one at a time. The list arrives as JSON
 * under key_extra_1; a null result shows a toast and closes the screen. setData shows the first
 * agreement in the web view and starts a one-second timer. The timer drives a reading delay before
 * the sign area appears and a per-agreement countdown. Tapping the sign area submits the first
 * entry. On success code 1 that entry is removed and setData runs for the next one, or the
 * activity finishes after the last. The timer disposable is replaced on each setData and disposed
 * in onDestroy.
 */
package com.ralrovio.business.course.clazz;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.data.bean.UnsignedListsBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.util.DateUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.X5WebView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SignAgreementActivity extends BaseActivity {

    TextView tvNum;
    X5WebView webviewX5;
    private List<UnsignedListsBean.ListsBean> unsignedLists;
    TextView tvTiShi;
    TextView tvDaoJiShi;
    /**
     * Reading delay in seconds, reset to 5 for each agreement.
     */
    private int sec = 5;
    private Disposable disposable;
    LinearLayout llQianShu;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_sign_agreement;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View rootView, Bundle savedInstanceState) {
        // The decor view is used as the root, so lookups by id search the whole window.
        bindView(getWindow().getDecorView());
        initStatus();
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        String json = getIntent().getStringExtra("key_extra_1");
        unsignedLists = new Gson().fromJson(json, new TypeToken<List<UnsignedListsBean.ListsBean>>() {
        }.getType());
        if (unsignedLists == null) {
            ToastUtils.showToast(mContext, "数据加载失败");
            finish();
            return;
        }

        // Renders web text at 75% of the default size.
        webviewX5.getSettings().setTextZoom(75);

        setData();
    }

    private void setData() {
        tvNum.setText("您有" + unsignedLists.size() + "份待签协议");
        // The base URL lets the page's relative style.css link resolve.
        webviewX5.loadDataWithBaseURL("http://download.example/common/style.css", getHtmlData(unsignedLists.get(0).getAgreement_info()), "text/html", "utf-8", null);
        tvTiShi.setVisibility(View.VISIBLE);
        llQianShu.setVisibility(View.GONE);
        sec = 5;
        tvTiShi.setText("提示：阅读完整协议内容，并签署协议！（" + sec + "）");

        // Disposes the previous timer. Without this, moving to the next agreement would leave two
        // timers both decrementing sec and the countdown.
        if (disposable != null) disposable.dispose();
        // The interval first emits after one second. The hint shows (5) at once. Ticks 1 to 5 show
        // 5, 4, 3, 2, 1 while sec drops to 0. Tick 6 hides the hint and reveals the sign area, so
        // signing opens after about six seconds and (0) is never shown. Later ticks repeat the
        // same visibility changes.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (sec == 0) {
                        tvTiShi.setVisibility(View.GONE);
                        llQianShu.setVisibility(View.VISIBLE);
                    } else {
                        tvTiShi.setText("提示：阅读完整协议内容，并签署协议！（" + sec + "）");
                        sec--;
                    }

                    // The first agreement's countdown, in seconds, is decremented on each tick and
                    // written back to the bean. formatTime receives milliseconds. For example, a
                    // countdown of 61 shows formatTime(60000) on the first tick. Once the
                    // countdown is below 1, "0" is shown.
                    long time = unsignedLists.get(0).getCountdown();
                    String daoJiShi;
                    if (time < 1) {
                        daoJiShi = "0";
                    } else {
                        time--;
                        unsignedLists.get(0).setCountdown(time);
                        daoJiShi = DateUtils.formatTime(time * 1000);
                    }
                    tvDaoJiShi.setText("倒计时：" + daoJiShi);
                });
    }

    private String getHtmlData(String info) {
        // Wraps the agreement fragment in a page with a device-width viewport. Images are capped
        // at 100% width so they don't overflow, and style.css is linked relatively.
        return "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "<link rel=\"stylesheet\" type=\"text/css\"  href=\"style.css\">" +
                "</head>" +
                "<body>" +
                info +
                "</body>" +
                "</html>";
    }

    private void agreementSigned() {
        showProgressHud();
        // Signs the first queued entry using its order id, goods type and goods id.
        AppClient.getInstance().getHttpService().agreementSigned(unsignedLists.get(0).getOrder_id(), unsignedLists.get(0).getGoods_type(), unsignedLists.get(0).getGoods_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes into the base activity's compositeDisposable.
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntry baseEntry) {
                        dismissProgressHud();
                        // The server message is shown for any code, but only code 1 advances the
                        // queue.
                        ToastUtils.showToast(mContext, baseEntry.getMsg());
                        if (baseEntry.getCode() == 1) {
                            // For the last entry the screen closes. Otherwise the entry is dropped
                            // and setData reloads for the next one, restarting the reading delay.
                            if (unsignedLists.size() <= 1) {
                                finish();
                            } else {
                                unsignedLists.remove(0);
                                setData();
                            }
                        }
                    }

                    @Override
                    protected void onErrorException(int code, String message) {
                        ToastUtils.showToast(mContext, message);
                        dismissProgressHud();
                    }
                });
    }

    /**
     * 点击事件
     */
    void onClick() {
        agreementSigned();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) disposable.dispose();
    }

    /**
     * 获取 view
     *
     * @param rootView 根view
     */
    private void bindView(View rootView) {
        tvNum = (TextView) rootView.findViewById(R.id.tv_num);
        webviewX5 = (X5WebView) rootView.findViewById(R.id.webview_x5);
        tvTiShi = (TextView) rootView.findViewById(R.id.tv_ti_shi);
        tvDaoJiShi = (TextView) rootView.findViewById(R.id.tv_dao_ji_shi);
        llQianShu = (LinearLayout) rootView.findViewById(R.id.ll_qian_shu);
        // The sign area stays GONE until the reading delay ends, so this click cannot fire
        // earlier.
        rootView.findViewById(R.id.ll_qian_shu).setOnClickListener(v -> onClick());
    }
}
