/*
 * Dialog built on the flyco BaseDialog whose onCreateView inflates the update layout and turns off
 * cancel-on-outside-touch, while the empty onBackPressed stops the back key from closing it, so
 * neither a touch outside nor the back key dismisses it.
 */
package com.ralrovio.widgets.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.ralrovio.R;

public class DialogUpdate extends BaseDialog<DialogUpdate> {
    private TextView tv_dialog_content;

    private Context context;

    public DialogUpdate(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);

        tv_dialog_content = inflate.findViewById(R.id.tv_dialog_content);
        setCanceledOnTouchOutside(false);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }

    @Override
    public void onBackPressed() {
        // 禁止使用返回键取消dialog
    }
}
