/*
 * Reads a host address from a QR code and sends the JSON payload it was started with to that host
 * over TCP on port 8010. jumpThis builds that payload with Gson from the saved token and playback
 * ids and puts it in the "json" extra. Scan results start a worker-thread connect and write.
 * ScanHandler brings the outcome back to the activity: success finishes with RESULT_OK, and
 * failure toasts and resumes scanning. The camera starts in onStart and stops in onStop. Socket
 * and stream are closed in onDestroy.
 */
package com.ralrovio.business.course.subject.aliyunplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.alivcplayer.util.ThreadUtils;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.profile.PermissionsDialog;
import com.ralrovio.data.bean.ScanCodeTvBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

/**
 * 扫码连接TV
 */
public class ScanCodeTvActivity extends BaseActivity implements QRCodeView.Delegate{
    private TextView tvTitle;
    private ZXingView zXingview;
    /**
     * 扫码连接成功
     */
    public static final int WHAT_SOCKET_SUCCESS = 1001;
    /**
     * 扫码连接失败
     */
    public static final int WHAT_SOCKET_FAIL = 1000;

    /**
     * Holds the activity only weakly; messages arriving after it is collected are ignored.
     */
    private ScanHandler handler = new ScanHandler(this);
    private OutputStream outputStream = null;
    /**
     * Assigned on the worker thread in onScanQRCodeSuccess and closed in onDestroy.
     */
    private Socket socket = null; //与服务端连接的套接字
    /**
     * The payload from the "json" extra, written unchanged to the socket.
     */
    private String json;
    private class ScanHandler extends Handler {
        private WeakReference<ScanCodeTvActivity> weakReference;

        public ScanHandler(ScanCodeTvActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ScanCodeTvActivity currentActivity = weakReference.get();
            if (currentActivity != null) {
                switch (msg.what) {
                    case WHAT_SOCKET_FAIL:
                        // msg.obj is either the fixed failure text or the exception's toString().
                        toast(msg.obj + "");
                        dismissProgressBar();
                        // Restarts recognition so the user can scan again after a failed
                        // connection.
                        zXingview.startSpot();
                        break;
                    case WHAT_SOCKET_SUCCESS:
                        dismissProgressBar();
                        // Returns RESULT_OK without a data intent.
                        setResult(RESULT_OK);
                        finish();
                        break;
                }
            }
            super.handleMessage(msg);
        }
    }
    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_scan_code_tv;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View inflatedLayout, @Nullable Bundle savedInstanceState) {
        bindView(getWindow().getDecorView());
        initStatus();
        initView();
    }

    private void initView() {
        json = getIntent().getStringExtra("json");
        zXingview.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        zXingview.startSpot(); // 开始识别
        // Without the delegate, scan results and camera errors are not delivered to this activity.
        zXingview.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        zXingview.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        // Restarts the preview that onStop closed, so returning to the screen resumes scanning
        // with the frame visible.
        zXingview.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        zXingview.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }



    @Override
    protected void onDestroy() {
        zXingview.onDestroy();
        super.onDestroy();
        if (handler != null) {
            // Drops pending success or failure messages so none run after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        // Close errors are only printed; the socket is closed before its stream.
        try {
            if (socket != null) {
                socket.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {//返回
            onBackPressed();
        } else if (id == R.id.tv_tv) {
            // Opens SendApkActivity only after the READ_WRITE permission dialog's callback runs,
            // then finishes this screen.
            new PermissionsDialog(mContext, PermissionsDialog.READ_WRITE, () -> {
                JumpUtils.jumpActivity(mContext, SendApkActivity.class);
                finish();
            });
        }
    }

    private void toast(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    private void bindView(View view) {
        zXingview = (ZXingView) view.findViewById(R.id.zxingview);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        view.findViewById(R.id.tv_back).setOnClickListener(v -> ScanCodeTvActivity.this.onClick(v));
        view.findViewById(R.id.tv_tv).setOnClickListener(v -> ScanCodeTvActivity.this.onClick(v));
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // The handler hides the progress bar on both outcomes.
        showProgressBar();
        ThreadUtils.runOnSubThread(() -> {
            try {
                socket = new Socket();
                // The scanned text is used as the host name or IP, always with port 8010.
                SocketAddress address = new InetSocketAddress(result, 8010);
                // A refused connection, an unknown host or a 3000 ms timeout throws IOException
                // and goes to the catch block.
                socket.connect(address, 3000); //连接超时最大为3秒
                if (socket.isConnected()) {
                    outputStream = socket.getOutputStream();
                    DataOutputStream dos = new DataOutputStream(outputStream);
                    // writeUTF sends a two-byte length and then modified UTF-8. A payload over
                    // 65535 encoded bytes throws UTFDataFormatException, which is also handled as
                    // a failure.
                    dos.writeUTF(json);
                    handler.sendEmptyMessage(WHAT_SOCKET_SUCCESS);
                } else {
                    Message message = Message.obtain();
                    message.what = ScanCodeTvActivity.WHAT_SOCKET_FAIL;
                    message.obj = "服务连接失败";
                    handler.sendMessage(message);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Sends the exception text so it appears in the failure toast.
                Message message = Message.obtain();
                message.what = ScanCodeTvActivity.WHAT_SOCKET_FAIL;
                message.obj = e.toString();
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showToast(mContext, "处理打开相机出错");
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    /**
     * Only builds the intent; the caller starts it, and the token comes from shared preferences
     * under Constant.token.
     */
    public static Intent jumpThis(Context context, String from, int class_id, int stage_goods_id, int id, int lv1_pos, String liveUrl, String vid) {
        //json封装
        ScanCodeTvBean scanCodeTvBean = new ScanCodeTvBean();
        scanCodeTvBean.setToken(SharedPrefsUtils.getStringPreference(WTKApp.getAppContext(), Constant.token));
        scanCodeTvBean.setFrom(from);
        scanCodeTvBean.setClass_id(class_id);
        scanCodeTvBean.setStage_goods_id(stage_goods_id);
        scanCodeTvBean.setCurrent_id(id);
        scanCodeTvBean.setLv1_pos(lv1_pos);
        scanCodeTvBean.setLiveUrl(liveUrl);
        scanCodeTvBean.setVid(vid);

        Intent intent = new Intent(context, ScanCodeTvActivity.class);
        Bundle bundle = new Bundle();
        // Serialized to a JSON string, which initView reads back and onScanQRCodeSuccess writes to
        // the socket.
        bundle.putString("json", new Gson().toJson(scanCodeTvBean));
        intent.putExtras(bundle);
        return intent;
    }

}
