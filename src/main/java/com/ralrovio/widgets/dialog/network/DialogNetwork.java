/*
 * Dialog built on the flyco BaseDialog with a confirm and a cancel button. onCreateView inflates
 * the layout and caches the views, and setUiBeforShow wires the listeners afterwards, so the
 * listeners depend on that call order. Confirm opens SettingActivity, and cancel turns network
 * downloading off both in memory and in shared preferences.
 */
package com.ralrovio.widgets.dialog.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.ralrovio.R;
import com.ralrovio.business.mine.set.SettingActivity;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.SharedPrefsUtils;

public class DialogNetwork extends BaseDialog<DialogNetwork> {
    private TextView btn_dialog_ok, btn_dialog_cancel, tv_dialog_content;
    private Context context;


    public DialogNetwork(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public View onCreateView() {
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_network, null);
        btn_dialog_ok = inflate.findViewById(R.id.btn_dialog_ok);
        btn_dialog_cancel = inflate.findViewById(R.id.btn_dialog_cancel);
        tv_dialog_content = inflate.findViewById(R.id.tv_dialog_content);


        // Touching outside does not close the dialog; each of the two buttons dismisses it.
        setCanceledOnTouchOutside(false);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {


        btn_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The dialog is dismissed right after the activity is started, so it is gone when
                // the user comes back.
                JumpUtils.jumpActivity(context, SettingActivity.class);
                dismiss();
            }
        });


        btn_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The static flag changes the running process at once, and the preference stores
                // the same false value under the "network" key for later reads.
                ConstantConfig.NetworkDownload = false;
                SharedPrefsUtils.setBooleanPreference(context, "network", false);
                dismiss();

            }
        });

    }

}
