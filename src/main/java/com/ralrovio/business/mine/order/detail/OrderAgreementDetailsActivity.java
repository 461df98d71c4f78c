/*
 * Shows the student agreement for one item of an order in a web view. On create it binds the views
 * by id and calls initStatus. It then reads the order id, goods id, goods type and goods name from
 * the intent, titles the page with the name, and requests the agreement for those ids. The reply's
 * data is cut down to its html, wrapped in a page skeleton by getHtmlData and loaded into the web
 * view. The back view finishes the activity.
 */
package com.ralrovio.business.mine.order.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.X5WebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 订单协议详情: the agreement of one item of an order, opened from OrderDetailActivity2.
 */
public class OrderAgreementDetailsActivity extends BaseActivity {
    TextView tvBack;
    TextView tvTitle;
    X5WebView webviewX5;

    private int order_id, goods_id, goods_type;
    private String goods_name;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_order_agreement_details;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View inflated, Bundle savedInstanceState) {
        // Views are looked up on the decor view once the stub is inflated; this must come before
        // initView, which writes to tvTitle and the web view.
        bindView(getWindow().getDecorView());
        initStatus();
        initView();
        agreementInfo();
    }

    private void initView() {
        // A missing extra falls back to 0, and the request below then goes out with that 0.
        order_id = getIntent().getIntExtra("key_extra_1", 0);
        goods_id = getIntent().getIntExtra("key_extra_2", 0);
        goods_type = getIntent().getIntExtra("key_extra_3", 0);
        goods_name = getIntent().getStringExtra("key_extra_4");
        tvTitle.setText("《" + goods_name + "》学员协议");
        // The zoom is in percent, so page text is drawn at three quarters of its normal size.
        webviewX5.getSettings().setTextZoom(75);
    }

    private void agreementInfo() {
        // The request runs on the io scheduler and its reply is handled on the main thread, where
        // the web view may be touched.
        AppClient.getInstance().getHttpService().agreementInfo(order_id, goods_type, goods_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntry entry) {
                        if (entry.getData() != null) {
                            try {
                                // The data map prints as "{info=...}": the html is what lies between.
                                String content = "" + entry.getData();
                                // A printed string shorter than 7 chars makes substring throw; the
                                // catch only prints the trace, so the web view stays empty.
                                content = content.substring(6, content.length() - 1);
                                // The skeleton's stylesheet link is relative, so it resolves
                                // against the base URL given here; the html is loaded as utf-8.
                                webviewX5.loadDataWithBaseURL("http://download.example/common/style.css", getHtmlData(content), "text/html", "utf-8", null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    protected void onErrorException(int code, String msg) {
                        // On failure only the message is toasted and the web view keeps whatever
                        // it showed.
                        ToastUtils.showToast(mContext, msg);
                    }
                });
    }

    private String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the device width with zoom turned off, and the img
        // rule keeps pictures inside that width while their height scales to match.
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "<link rel=\"stylesheet\" type=\"text/css\"  href=\"style.css\">" +
                "</head><body>";
        String foot = "</body></html>";
        return head + bodyHTML + foot;
    }

    void onClick() {
        finish();
    }

    private void bindView(View rootView) {
        tvBack = rootView.findViewById(R.id.tv_back);
        tvTitle = rootView.findViewById(R.id.tv_title);
        webviewX5 = rootView.findViewById(R.id.webview_x5);
        tvBack.setOnClickListener(v -> onClick());
    }
}
