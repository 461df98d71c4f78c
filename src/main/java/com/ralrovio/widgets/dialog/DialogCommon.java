/*
 * Shows a message dialog built on BaseDialog, with styled text and a single OK button. It posts
 * CouponMessage(true) on the default EventBus each time it is dismissed. onCreateView inflates the
 * layout and keeps the two views. setUiBeforShow then fills the text and wires the button, so it
 * relies on onCreateView having run first.
 */
package com.ralrovio.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.ralrovio.R;
import com.ralrovio.data.event.CouponMessage;

import org.greenrobot.eventbus.EventBus;

public class DialogCommon extends BaseDialog<DialogCommon> {
    private Context context;
    private SpannableString text;
    private TextView tv_dialog_content;
    private Button btn_dialog_ok;

    public DialogCommon(Context context, SpannableString text) {
        super(context);
        this.context = context;
        this.text = text;
    }

    @Override
    public void setUiBeforShow() {
        tv_dialog_content.setText(text);
        btn_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Fires on every dismissal, whether through OK or any other route, so subscribers get one
        // event per close.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().post(new CouponMessage(true));
            }
        });

    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_common_receive, null);
        tv_dialog_content = inflate.findViewById(R.id.tv_dialog_content);
        btn_dialog_ok = inflate.findViewById(R.id.btn_dialog_ok);
        // Touches outside the dialog do not close it; it closes through the OK button.
        setCanceledOnTouchOutside(false);
        return inflate;
    }

}
