/*
 * Shows a dialog asking whether to pay, laid out full width and centered. Cancel dismisses it and
 * calls onDismiss, buy dismisses it and calls onPay, and the close icon only dismisses it. The
 * listener is optional and each callback is skipped while it is null. setOnBtnClickListener
 * returns the dialog so it can be chained before show.
 */
package com.ralrovio.business.order.sure;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrovio.R;

public class PayEnquireDialog extends Dialog {

    private OnBtnClickListener onBtnClickListener;

    public interface OnBtnClickListener {
        void onPay();

        void onDismiss();
    }

    public PayEnquireDialog(Context context) {
        super(context, R.style.BottomDialogTheme);
        init();
    }

    public PayEnquireDialog setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
        return this;
    }

    private void init() {
        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_pay_enquire, null);
        setContentView(contentView);
        // The window takes the full width, wraps its content height and is centered.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        contentView.findViewById(R.id.tv_qu_xiao).setOnClickListener(view -> {
            dismiss();
            if (onBtnClickListener != null) {
                onBtnClickListener.onDismiss();
            }
        });
        contentView.findViewById(R.id.tv_buy).setOnClickListener(view -> {
            dismiss();
            if (onBtnClickListener != null) {
                onBtnClickListener.onPay();
            }
        });
        // Closing with the icon calls neither callback, so the listener is not told about this
        // dismissal.
        contentView.findViewById(R.id.iv_gb).setOnClickListener(view -> dismiss());
    }
}
