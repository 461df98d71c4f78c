/*
 * Hosts a full-screen web view whose behaviour is picked by an integer mode from the launching
 * Intent: a GET or POST load, a bar-less transparent page, or a blank page that waits for HTML to
 * arrive. HTML arrives as a sticky PdfPrintEvent, is wrapped with a title and watermark, and is
 * then shown together with print and share-as-PDF controls. EventBus also delivers WeChat login
 * responses, whose user info is exchanged and pushed into the page through JavaScript.
 * Registration happens before initView, and both are undone in onDestroy.
 */
package com.ralrovio.business.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.soltario.pdfgenerator.CreatePdf;
import com.ralrovio.R;
import com.ralrovio.alivcplayer.util.ThreadUtils;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.data.bean.WechatAuthorizationBean;
import com.ralrovio.data.bean.WxUserInfoBean;
import com.ralrovio.data.event.PdfPrintEvent;
import com.ralrovio.util.FileUtils;
import com.ralrovio.util.ShareUtils;
import com.ralrovio.util.WxLoginUtil;
import com.ralrovio.widgets.X5WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class X5WebViewActivity extends BaseActivity {

    /**
     * Intent extra keys; PolicyDialog and RevokePolicyDialog pass the literal "url" and "flag",
     * which must keep matching these values.
     */
    public static final String URL = "url";
    public static final String FLAG = "flag";
    public static final String POST_URL = "postUrl";

    private X5WebView webviewX5;
    private ImageView ivBack;
    private TextView tv_title;

    /**
     * Page address and mode read once in initView; postUrl is the POST body, used only in mode 2.
     */
    private String url;
    private int flag;
    private String postUrl;

    /**
     * Base context captured before super wraps it; createWebPrintJob asks this context, not the
     * activity, for the print service.
     */
    private Context originalContext;
    private RelativeLayout rlCustomizeBar;
    /**
     * Print job name, PDF file name and title text; set from PdfPrintEvent, or given a fallback in
     * createWebPrintJob.
     */
    private String htmlDocument;
    private View ll_html_print;
    /**
     * Full wrapped HTML from getHtmlData; createHtmlToPdf renders this string, not what the web
     * view currently shows.
     */
    private String html;

    @Override
    protected void attachBaseContext(Context newBase) {
        originalContext = newBase;
        super.attachBaseContext(newBase);
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_x5_web_view_acitivty;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, @Nullable Bundle savedInstanceState) {
        // bindView must run first because initView dereferences every view field. Registering
        // before initView means a pending sticky PdfPrintEvent is delivered at once during
        // registration.
        bindView(getWindow().getDecorView());
        EventBus.getDefault().register(this);
        initStatus();
        initView();
    }

    private void initView() {
        dismissProgressBar();
        url = getIntent().getStringExtra(URL);
        flag = getIntent().getIntExtra(FLAG, 0);
        postUrl = getIntent().getStringExtra(POST_URL);

        // A missing extra becomes "" so the equals check and loadUrl below never see null.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }

        if (url.equals("https://beian.miit.gov.cn/#/Integrated/recordQuery")){
            // Clears every cookie in the shared CookieManager, not only that site's, and only when
            // the URL matches this exact string.
            CookieManager.getInstance().removeAllCookies(null);
        }

        // Mode 0 or 1 does a plain GET with the bar. Mode 2 POSTs postUrl's bytes in the platform
        // charset, so postUrl must be non-null. Mode 3 hides the bar and makes the background
        // transparent. Mode 4 loads nothing and shows a progress bar until PdfPrintEvent fills the
        // page. Any other value loads nothing and leaves the bar as the layout set it.
        switch (flag) {
            case 0:
            case 1:
                rlCustomizeBar.setVisibility(View.VISIBLE);
                initStatus();
                webviewX5.loadUrl(url);
                break;
            case 2:
                rlCustomizeBar.setVisibility(View.VISIBLE);
                initStatus();
                webviewX5.postUrl(url, postUrl.getBytes());
                break;
            case 3:
                rlCustomizeBar.setVisibility(View.GONE);
                webviewX5.setBackgroundColor(Color.TRANSPARENT);
                webviewX5.loadUrl(url);
                break;
            case 4:
                rlCustomizeBar.setVisibility(View.VISIBLE);
                initStatus();
                showProgressBar();
                break;
        }

        ivBack.setImageResource(R.drawable.btn_close_b_n);

        webviewX5.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The title is copied only when it is non-empty and has no "http" in it, so a
                // URL-like title leaves the previous text in place.
                if (!TextUtils.isEmpty(webView.getTitle()) && !webView.getTitle().contains("http")) {
                    tv_title.setText("" + webView.getTitle());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // http and https stay in this view. Any other scheme goes to the system as
                    // ACTION_VIEW, and if no app handles it the exception is only printed.
                    // Returning true in every case means the web view never navigates on its own.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });

        // Exposes an AndroidJs instance to page scripts under the global name "js".
        webviewX5.addJavascriptInterface(new AndroidJs(mContext), "js");
    }

    private void createWebPrintJob() {
        try {
            // Prints whatever the web view currently shows, on A4 at 200×200 dpi, in colour with
            // no minimum margins. An empty htmlDocument falls back to the app name plus "
            // Document".
            PrintManager mgr = (PrintManager) originalContext.getSystemService(Context.PRINT_SERVICE);
            if (TextUtils.isEmpty(htmlDocument)) {
                htmlDocument = getString(R.string.app_name) + " Document";
            }
            PrintDocumentAdapter printAdapter = webviewX5.createPrintDocumentAdapter(htmlDocument);
            PrintAttributes printAttributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("id", "print", 200, 200))
                    .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();

            mgr.print(htmlDocument, printAdapter, printAttributes);
        } catch (Exception e) {
            // ActivityNotFoundException gets a fixed toast about the missing print service; any
            // other failure shows its own message.
            if (e instanceof ActivityNotFoundException) {
                ToastUtil.toastLongMessage("未找到可用的打印服务，请检查系统设置");
            } else {
                ToastUtil.toastLongMessage(e.getMessage());
            }
            e.printStackTrace();
        }
    }

    private void createHtmlToPdf() {
        // The progress bar shown here is dismissed in both callbacks. The PDF is named after
        // htmlDocument, built from html, written under the "/pdfPrint" files directory, and on
        // success handed to ShareUtils.sharePdfWX.
        showProgressBar();
        new CreatePdf(mContext)
                .setPdfName(htmlDocument)
                .openPrintDialog(false)
                .setContentBaseUrl(null)
                .setPageSize(PrintAttributes.MediaSize.ISO_A4)
                .setContent(html)
                .setFilePath(FileUtils.getWTKExternalFilesDir("/pdfPrint"))
                .setCallbackListener(new CreatePdf.PdfCallbackListener() {
                    @Override
                    public void onFailure(String errorMsg) {
                        dismissProgressBar();
                        ToastUtil.toastShortMessage("获取失败==" + errorMsg);
                    }

                    @Override
                    public void onSuccess(String filePath) {
                        dismissProgressBar();
                        ShareUtils.sharePdfWX(mContext, filePath);
                    }
                })
                .create();
    }

    //微信登录回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginResult(BaseResp resp) {
        // Assumes every BaseResp posted to this subscriber is a SendAuth.Resp; any other subtype
        // fails the cast and throws. The auth code is handed to WxLoginUtil, which drives the
        // progress HUD through the listener.
        SendAuth.Resp event = (SendAuth.Resp) resp;
        String code = event.code;

        new WxLoginUtil(code, new WxLoginUtil.OnWxResponseListener() {
            @Override
            public void onShowProgressHud() {
                showProgressHud();
            }

            @Override
            public void onDismissProgressHud() {
                dismissProgressHud();
            }

            @Override
            public void onWxResponse(WxUserInfoBean wxUserInfo) {
                WechatAuthorizationBean wechatAuthorizationBean = new WechatAuthorizationBean();
                wechatAuthorizationBean.setNickname(wxUserInfo.getNickname());
                wechatAuthorizationBean.setAvatar(wxUserInfo.getHeadimgurl());
                wechatAuthorizationBean.setUnionid(wxUserInfo.getUnionid());

                // Nickname, avatar URL and unionid are serialised to JSON and passed as a
                // single-quoted string argument to the page's getUnionid function.
                String value = new Gson().toJson(wechatAuthorizationBean);
                webviewX5.evaluateJavascript("javascript:getUnionid('" + value + "')", null);
            }
        });
    }

    /**
     * 打印pdf
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void PdfPrintEvent(PdfPrintEvent pdfPrintEvent) {
        // The sticky copy is removed so a later registration of this or another subscriber does
        // not receive the same document again.
        EventBus.getDefault().removeStickyEvent(pdfPrintEvent);
        // The work goes through ThreadUtils.runOnUiThread with 1000 as its second argument. It
        // dismisses the progress bar shown by mode 4, and the null check skips loading if
        // onDestroy has already cleared the view.
        ThreadUtils.runOnUiThread(() -> {
            dismissProgressBar();
            // htmlDocument must be assigned before getHtmlData, because it is built into the title
            // and heading.
            htmlDocument = pdfPrintEvent.getFileName();
            html = getHtmlData(pdfPrintEvent.getHtml());
            if (webviewX5 != null) {
                webviewX5.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                ll_html_print.setVisibility(View.VISIBLE);
            }
        }, 1000);
    }

    public String getHtmlData(String bodyHTML) {
        // Wraps the body in a document with page margins, 16pt text, and a full-size absolutely
        // positioned div whose background tiles a rotated, faint SVG text watermark. A heading
        // repeats the document name before the body. With fileName "Q1", both the title and the h2
        // end in "-Q1".
        String head = "<html><head><title>哇题库-" + htmlDocument + "</title><style>@page {    margin: 40pt 30pt 40pt 30pt;}body {    font-size: 16pt;    line-height: 1.5;    position: relative;    min-height: 100vh;    margin: 0;    padding: 20;}.watermark-text {    position: absolute;    top: 0;    left: 0;    width: 100%;    height: 100%;    background-image: url(\"data:image/svg+xml;charset=UTF-8,\\" +
                "    <svg xmlns='http://www.w3.org/2000/svg' width='300' height='300'>\\" +
                "    <text x='0' y='100' font-size='30' fill='rgba(1,178,173,0.1)' transform='rotate(-30 0 0)'>哇题库</text>\\    </svg>\");" +
                "    background-repeat: repeat;}" +
                "</style></head><body><div class=\"watermark-text\"></div><h2>哇题库-" + htmlDocument + "</h2>";
        return head + bodyHTML + "</body></html>";
    }

    @Override
    public void onBackPressed() {
        // Back walks the web view's history first and closes the activity only when no earlier
        // page remains.
        if (webviewX5.canGoBack()) {
            webviewX5.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further EventBus deliveries. The view is detached from its parent
        // before destroy, and nulling it makes the deferred PdfPrintEvent block skip its work.
        EventBus.getDefault().unregister(this);
        if (webviewX5 != null) {
            ((ViewGroup) webviewX5.getParent()).removeView(webviewX5);
            webviewX5.destroy();
            webviewX5 = null;
        }
    }

    private void bindView(View view) {
        webviewX5 = view.findViewById(R.id.webview_x5);
        ivBack = view.findViewById(R.id.iv_back);
        rlCustomizeBar = view.findViewById(R.id.rl_customizeBar);
        tv_title = view.findViewById(R.id.tv_title);
        ll_html_print = view.findViewById(R.id.ll_html_print);

        // The back icon finishes the activity outright, unlike the system back key, which walks
        // history first.
        view.findViewById(R.id.iv_back).setOnClickListener(view1 -> {
            finish();
        });
        view.findViewById(R.id.tv_print).setOnClickListener(view1 -> {
            createWebPrintJob();
        });
        view.findViewById(R.id.tv_share_pdf).setOnClickListener(view1 -> {
            createHtmlToPdf();
        });
    }
}
