/*
 * Update dialog that shows release notes and downloads and installs a new APK. showFragment stores
 * its inputs in a Bundle, which onCreate reads back. The flag field moves from 0 (idle) to 1
 * (downloading) to 2 (downloaded), and it decides what the OK button does. A forced update hides
 * the cancel and "no prompt" options, swallows the back key and makes the dialog non-cancelable.
 * The download uses DownloadUtil, whose listener updates the progress bar, saves the file and
 * starts installation.
 */
package com.ralrovio.update;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralrovio.R;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.FileUtils;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.util.ToolUtil;

import java.io.File;

public class UpdataFragment extends BaseDialogFragment implements View.OnClickListener {
    private boolean isForceUpdate;//whether it is a compulsory update
    private String apkUrl;
    private String desc;
    private String apkName;
    private ProgressBar mProgress;
    private TextView mTvOk;
    private TextView mTvCancel;
    private TextView tv_no_prompt;
    private int versionCode;
    private File apkFile;

    /**
     * Set to 1 when a download starts, 2 on success and back to 0 on failure, so a failed download
     * can be retried.
     */
    private int flag = 0;  // 0-----not downloading  1-----downloading  2-----complete download

    /**
     * The dialog is shown right away; the Bundle keys must match the ones read in onCreate.
     */
    public static UpdataFragment showFragment(FragmentActivity activity, boolean isUpdate, int versionCode, String apkUrl, String apkName, String desc) {
        UpdataFragment dialogFragment = new UpdataFragment();
        Bundle mBundle = new Bundle();
        // Set Bundle data to send to the dialog box
        mBundle.putString("apk_url", apkUrl);
        mBundle.putString("desc", desc);
        mBundle.putString("apkName", apkName);
        mBundle.putBoolean("isUpdate", isUpdate);
        mBundle.putInt("versionCode", versionCode);
        dialogFragment.setArguments(mBundle);
        // Displays the dialog box
        dialogFragment.show(activity.getSupportFragmentManager());
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // With no arguments, fields keep their defaults: not forced, versionCode 0, null strings.
        Bundle mBundle = getArguments();    // Obtain Bundle data
        if (mBundle != null){
            apkUrl = mBundle.getString("apk_url");
            desc = mBundle.getString("desc");
            apkName = mBundle.getString("apkName");
            isForceUpdate = mBundle.getBoolean("isUpdate");
            versionCode = mBundle.getInt("versionCode");
        }
    }

    private FragmentActivity mActivity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires a FragmentActivity host; any other Context throws ClassCastException.
        mActivity = (FragmentActivity) context;
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference makes checkPermissionAndDownApk do nothing after detach.
        mActivity = null;
    }
    @Override
    protected boolean isCancel() {
        // A forced update makes the dialog non-cancelable, alongside the back-key handling below.
        return !isForceUpdate;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_update_app;
    }

    @Override
    public void bindView(View v) {
        initView(v);
        onKeyListener();
    }

    private void initView(View rootView) {
        TextView tvDesc = rootView.findViewById(R.id.tv_desc);
        mProgress = rootView.findViewById(R.id.progress);
        mTvOk = rootView.findViewById(R.id.tv_ok);
        mTvCancel = rootView.findViewById(R.id.tv_cancel);
        tv_no_prompt = rootView.findViewById(R.id.tv_no_prompt);

        mTvOk.setClickable(true);
        mProgress.setMax(100);
        mProgress.setProgress(0);
        // A null description becomes empty text instead of leaving the layout's default text.
        if (desc != null)
            tvDesc.setText(desc);
        else
            tvDesc.setText("");
        tvDesc.setMovementMethod(ScrollingMovementMethod.getInstance());//Scrollable TextView

        if (isForceUpdate) {
            mTvCancel.setVisibility(View.GONE);
            tv_no_prompt.setVisibility(View.GONE);
        } else {
            mTvCancel.setVisibility(View.VISIBLE);
            tv_no_prompt.setVisibility(View.VISIBLE);
        }

        mTvOk.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        tv_no_prompt.setOnClickListener(this);

    }

    private void onKeyListener() {
        // Without a dialog, for example when the fragment is not shown as a dialog, no key
        // handling is installed.
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        //The back key is consumed during a compulsory update
                        return isForceUpdate;
                    }
                    return false;
                }
            });
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_ok) {
            // Each tap acts on the current flag: start a download, show a busy toast, or install
            // the saved file again.
            if (flag == 0) {   // checkPermissionAndDownApk
                checkPermissionAndDownApk();
            } else if (flag == 1) {
                ToastUtils.showToast(mActivity, "\u4e0b\u8f7d\u4e2d...");
            } else if (flag == 2) {
                if (apkFile != null) {
                    ToolUtil.installApk(getActivity(), apkFile);
                }
            }
        } else if (id == R.id.tv_cancel) {
            dismissDialog();

        } else if (id == R.id.tv_no_prompt) {
            // The dismissed versionCode is stored under UpdataAPKDialogFlag, so callers can
            // compare it with later versions.
            SharedPrefsUtils.setIntegerPreference(getActivity(), ConstantConfig.UpdataAPKDialogFlag, versionCode);
            dismissDialog();

        }
    }

    private void checkPermissionAndDownApk() {
        if (mActivity == null)
            return;
        mProgress.setVisibility(View.VISIBLE);
        mTvOk.setText("\u66f4\u65b0\u4e2d\u8bf7\u7b49\u5f85...");
        // The flag is set before the request starts, so further taps show the toast instead of
        // starting a second download.
        flag = 1;
        DownloadUtil downloadUtil = new DownloadUtil();
        String apkFilePath = FileUtils.getWTKExternalCacheDir("/files/");
        // The file name includes the version; for example, apkName "app" and versionCode 12 give
        // "app12.apk".
        String apkFileName = apkName + versionCode + ".apk";
        // Passing null for the disposable container means the download is not tied to this
        // fragment's lifecycle.
        downloadUtil.downloadApk(apkUrl, apkFilePath, apkFileName, null, new DownloadUtil.OnDownloadListener() {

            @Override
            public void onDownloadSuccess(File file) {
                // State is saved before the activity check, so a later tap with flag 2 can still
                // install apkFile.
                flag = 2;
                apkFile = file;
                mTvOk.setText("\u5b89\u88c5");
                if (getActivity() == null)
                    return;
                ToolUtil.installApk(getActivity(), file);
            }

            @Override
            public void onDownloading(int progress) {
                flag = 1;
                mProgress.setProgress(progress);
            }

            @Override
            public void onDownloadFailed(Throwable e) {
                // Resetting to 0 lets the next OK tap start a new download.
                flag = 0;
                if (getActivity() == null)
                    return;
                ToastUtils.showToast(getActivity(), "\u66f4\u65b0\u51fa\u73b0\u95ee\u9898......" + e.getMessage());
                mTvOk.setText("\u91cd\u65b0\u4e0b\u8f7d");
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

}
