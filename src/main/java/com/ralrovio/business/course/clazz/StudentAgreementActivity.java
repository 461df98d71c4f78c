/*
 * Shows a course's student agreement and, once the user agrees, moves on to order confirmation.
 * Intent extras set the title and the request fields. The agreement body is fetched over the
 * network and wrapped into a full HTML page for the web view. The agree button forwards most of
 * the same extras to ConfirmOrderActivity2 and then closes this screen. The fields filled by
 * initView are shared by the request and by onClick, so they must be set before either of them
 * runs.
 */
package com.ralrovio.business.course.clazz;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.business.order.sure.ConfirmOrderActivity2;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.X5WebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 学员协议
 */
public class StudentAgreementActivity extends BaseActivity {
    TextView tvBack, tvTitle, tvTongyi;

    X5WebView webviewX5;

    /**
     * Filled from intent extras in initView; service_time defaults to 1 when its extra is absent,
     * and the other ints default to 0.
     */
    private int goods_type, id_2, service_time;
    private String specs_id_str, specs_name_str;

    private String title;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_student_agreement;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubInflatedView, Bundle savedInstanceState) {
        // Views are bound first because initView writes to tvTitle and webviewX5; initView must
        // then come before the request, which reads the extras it stores.
        bindView(getWindow().getDecorView());

        initStatus();

        initView();

        agreementMainInfo();
    }

    private void initView() {
        goods_type = getIntent().getIntExtra("key_extra_1", 0);
        title = getIntent().getStringExtra("key_extra_2");
        id_2 = getIntent().getIntExtra("key_extra_3", 0);
        specs_id_str = getIntent().getStringExtra("key_extra_4");
        specs_name_str = getIntent().getStringExtra("key_extra_5");
        service_time = getIntent().getIntExtra("key_extra_6", 1);

        // A missing title extra still renders, as 《null》学员协议.
        tvTitle.setText("《" + title + "》学员协议");

        //设置字体大小
        webviewX5.getSettings().setTextZoom(75);
    }

    private void agreementMainInfo() {
        // The work runs on the io scheduler and results arrive on the main thread, so the web view
        // is only touched on the UI thread.
        AppClient.getInstance().getHttpService().agreementMainInfo(2,
                        goods_type, id_2, specs_name_str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to compositeDisposable so this subscription is held together with
                        // the activity's other subscriptions.
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntry entry) {
                        if (entry.getData() != null) {
                            try {
                                String content = "" + entry.getData();
                                // Drops the first six characters and the last one of the data's
                                // string form; for a 20-character string this keeps indices 6
                                // through 18. A string shorter than seven characters makes
                                // substring throw, which the catch below only logs, and the page
                                // stays blank.
                                content = content.substring(6, content.length() - 1);

                                // The base URL lets the relative style.css link in the wrapped
                                // head resolve against it.
                                webviewX5.loadDataWithBaseURL("http://download.example/common/style.css", getHtmlData(content), "text/html", "utf-8", null);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    protected void onErrorException(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                    }
                });
    }

    /**
     * @return 将body内容包装成完整的html
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the device width, and the img rule scales images down
        // to the width of the view.
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "<link rel=\"stylesheet\" type=\"text/css\"  href=\"style.css\">" +
                "</head><body>";
        String foot = "</body></html>";
        return head + bodyHTML + foot;
    }


    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            finish();

        } else if (id == R.id.tv_tongyi) {
            // Keys are renumbered for the next screen: goods_type, specs_id_str, id_2 and
            // service_time go out as key_extra_1 to key_extra_4, while title and specs_name_str
            // are not forwarded.
            Bundle bundle = new Bundle();
            bundle.putInt("key_extra_1", goods_type);
            bundle.putString("key_extra_2", specs_id_str);
            bundle.putInt("key_extra_3", id_2);
            bundle.putInt("key_extra_4", service_time);

            JumpUtils.jumpActivityPlatform(getContext(), ConfirmOrderActivity2.class, bundle, platform_id);
            // Because this screen finishes here, going back from the order screen skips the
            // agreement.
            finish();

        }
    }

    private void bindView(View decorView) {
        tvBack = decorView.findViewById(R.id.tv_back);
        tvTitle = decorView.findViewById(R.id.tv_title);
        tvTongyi = decorView.findViewById(R.id.tv_tongyi);
        webviewX5 = decorView.findViewById(R.id.webview_x5);

        tvBack.setOnClickListener(v -> onClick(v));
        tvTongyi.setOnClickListener(v -> onClick(v));
    }
}
