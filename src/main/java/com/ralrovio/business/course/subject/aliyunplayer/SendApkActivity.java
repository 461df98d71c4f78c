/*
 * Guides the user through putting a TV install package onto a TV or box over Bluetooth. On open it
 * asks whether to download the package, then either reuses a cached copy or downloads it, and
 * downloadSuccess shows the sending steps and copies the file into the public Downloads folder.
 * The field apkFile is set only in downloadSuccess, and sendApk returns early while it is null, so
 * the send button does nothing before the package is ready. Clicks from all five bound views go
 * through onClick, which opens Bluetooth settings, sends the file, opens a help image, or copies
 * the site link.
 */
package com.ralrovio.business.course.subject.aliyunplayer;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ralrovio.R;
import com.ralrovio.alivcplayer.util.ThreadUtils;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.webview.X5WebViewActivity;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.update.DownloadUtil;
import com.ralrovio.util.ClipUtil;
import com.ralrovio.util.FileUtils;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;

public class SendApkActivity extends BaseActivity {

    private TextView tvTitle;
    private TextView tv_zb;
    private TextView tv_file_path;
    private Button bt;
    private ProgressBar mProgress;
    private TextView tv_content;
    private TextView tv_web;

    /**
     * Used only when no cached copy exists under the cache directory.
     */
    private final String apkUrl = "https://download.example/android/tv_v2.3.6.apk";
    /**
     * Copied to the clipboard when tv_web is tapped; the text shown in tv_web is a separate
     * literal in initView, so changing one does not change the other.
     */
    private final String webUrl = "http://site.example/welcome";

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_send_apk;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {

        // Must run before initView, which writes to the views this fills; otherwise those fields
        // are still null.
        bindView(getWindow().getDecorView());

        initStatus();

        initView();
    }

    private void initView() {
        tvTitle.setText("示例TV安装方法");
        //html格式化
        String content = "1、用电脑打开示例官网下载页<br>"
                + " <font color='blue'>http://site.example/welcome</font>";
        // Html.fromHtml renders the br tag as a line break and the font tag as blue text.
        tv_web.setText(Html.fromHtml(content));
        showProgressBar();
        tv_zb.setText("安装包准备中...");
        // A range of 0 to 100 matches the percentage values passed to onDownloading.
        mProgress.setMax(100);
        mProgress.setProgress(0);


        String title = getString(R.string.dialog_title);
        // Because the dialog cannot be cancelled, the user must choose: confirm starts downApk,
        // dismiss closes the activity.
        new IOSDialogBuilder(this)
                .setTitle(title)
                .setSubtitle("是否下载‘示例TV.apk’到本地")
                .setBoldPositiveLabel(true)
                .setCancelable(false)
                .setPositiveListener(getString(R.string.dialog_ok), dialog -> {
                    dialog.dismiss();
                    downApk();

                })
                .setNegativeListener(getString(R.string.dialog_dismiss), dialog -> {
                    dialog.dismiss();
                    finish();
                }).build()
                .show();

    }

    /**
     * The cache path and file name here must stay the same as the ones given to the download, or a
     * finished download would not be found on the next visit and would be fetched again.
     */
    private void downApk() {

        //执行下载
        String mFilePath = FileUtils.getWTKExternalCacheDir("/files/");
        File apk = new File(mFilePath + "示例TV.apk");
        if (apk.exists()) {
            //文件已下载过了
            downloadSuccess(apk);
        } else {
            String mFileName = "示例TV.apk";
            new DownloadUtil().downloadApk(apkUrl, mFilePath, mFileName, compositeDisposable, new DownloadUtil.OnDownloadListener() {
                //下载成功回调
                @Override
                public void onDownloadSuccess(File file) {
                    downloadSuccess(file);
                }

                //下载中回调
                @Override
                public void onDownloading(int progress) {
                    // Progress is applied directly, so it is expected to be in the 0 to 100 range
                    // set in initView.
                    mProgress.setProgress(progress);
                }

                //下载失败回调
                @Override
                public void onDownloadFailed(Throwable e) {
                    // On failure apkFile stays null and the status text still reads as preparing,
                    // so sending stays inert until the screen is reopened.
                    dismissProgressBar();
                    ToastUtils.showToast(mContext, "安装包下载失败");
                }
            });
        }
    }

    /**
     * Holds the private cached package, not the Downloads copy; it is what sendApk shares.
     */
    private File apkFile;

    /**
     * Called both for an already cached file and after a fresh download.
     */
    private void downloadSuccess(File file) {
        dismissProgressBar();
        tv_zb.setText("安装包准备完成");
        mProgress.setProgress(100);

        String content = "1、将手机蓝牙与电视/盒子蓝牙配对、连接\n"
                + "2、点击发送，将通过蓝牙发送安装包到电视端\n"
                + "3、发送成功后，打开安装包即可完成安装\n"
                + "\n"
                + "·部分电视/盒子会拒绝接收.apk格式文件，导致传输失败，请换其他方法";
        tv_content.setText(content);
        bt.setBackgroundResource(R.drawable.stroke_28be96_50);

        apkFile = file;
        // The path shown to the user is the public Downloads copy, while Bluetooth sending uses
        // the cached file held in apkFile.
        File mDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String mPath = mDirectory.getAbsolutePath() + File.separator;
        tv_file_path.setText("文件路径：" + mPath + file.getName());

        File mFile = new File(mDirectory, file.getName());
        // The copy runs only when no file with this name exists in Downloads, so an existing file
        // there is never overwritten.
        if (!mFile.exists()) {
            //存到本地
            ThreadUtils.runOnSubThread(() -> {
                // From Android 10, scoped storage stops direct file writes to the public Downloads
                // folder, so the copy goes through a context-based helper; older versions stream
                // the bytes straight to the target file.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    FileUtils.copyPrivateToDownload(mContext, file.getPath(), file.getName(), Environment.DIRECTORY_DOWNLOADS);
                } else {
                    try {
                        FileInputStream fis = new FileInputStream(file);
                        File targetFile = new File(mPath, file.getName());
                        FileUtils.inputStreamWrite(fis, targetFile);
                    } catch (Exception e) {
                        // Copy errors are only printed; the path text above is still shown.
                        e.printStackTrace();
                    }
                }

            });
        }


    }

    private void sendApk() {
        if (apkFile == null) return;

        Intent intent = new Intent(Intent.ACTION_SEND);
        Uri uri;
        // From Android 7, sharing a file URI with another app throws, so a FileProvider content
        // URI is used with a read grant; the authority must match the provider declared for this
        // package.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // 直接交给系统蓝牙分享界面
        ComponentName componentName = new ComponentName("com.android.bluetooth", "com.android.bluetooth.opp.BluetoothOppLauncherActivity");

        // Targets the system Bluetooth share screen directly; if a device lacks it, the catch
        // below falls back to a chooser.
        intent.setComponent(componentName);
        intent.setType("application/octet-stream");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Clearing the component lets the chooser list every app that accepts ACTION_SEND for
            // this type.
            intent.setComponent(null);
            startActivity(Intent.createChooser(intent, null));
        }
    }


    /**
     * Dispatches by view id; ids without a branch are ignored.
     */
    private void onClick(View v) {

        int id = v.getId();
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.bt_b) {
            Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            startActivity(intent);
        } else if (id == R.id.bt) {
            sendApk();
        } else if (id == R.id.tv_db) {
            Bundle bundle = new Bundle();
            // Loads an image bundled as an app drawable through the android_res URL scheme.
            bundle.putString("url", "file:///android_res/drawable/ima_tv_dbjc.jpg");
            bundle.putInt("flag", 0);
            JumpUtils.jumpActivity(mContext, X5WebViewActivity.class, bundle);

        } else if (id == R.id.tv_web) {
            ClipUtil.copy(mContext, webUrl);
            ToastUtils.showToast(mContext, "链接已复制");
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void bindView(View root) {
        tvTitle = (TextView) root.findViewById(R.id.tv_title);
        tv_zb = (TextView) root.findViewById(R.id.tv_zb);
        tv_file_path = (TextView) root.findViewById(R.id.tv_file_path);
        tv_content = (TextView) root.findViewById(R.id.tv_content);
        tv_web = (TextView) root.findViewById(R.id.tv_web);
        bt = (Button) root.findViewById(R.id.bt);
        mProgress = (ProgressBar) root.findViewById(R.id.progress);


        root.findViewById(R.id.tv_back).setOnClickListener(v -> onClick(v));
        root.findViewById(R.id.bt_b).setOnClickListener(v -> onClick(v));
        root.findViewById(R.id.bt).setOnClickListener(v -> onClick(v));
        root.findViewById(R.id.tv_db).setOnClickListener(v -> onClick(v));
        root.findViewById(R.id.tv_web).setOnClickListener(v -> onClick(v));
    }


}
