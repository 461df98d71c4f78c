package com.ralrovio.dialog_ios;

import android.app.Dialog;
import android.content.Context;

/**
 * iOS-style alert with a single message, made by {@link IOSDialogBuilder2}.
 */
public class IOSDialog2 extends Dialog {

    /** Button callback; the dialog stays open until the listener dismisses it. */
    public interface OnClickListener {
        void onClick(IOSDialog2 dialog);
    }

    IOSDialog2(Context context, IOSDialogBuilder2 b) {
        super(context);
        setCancelable(b.cancelable);
        String negative = b.hideNegative ? null : b.negativeLabel;
        IOSDialogViews.install(this, b.title, null,
                b.positiveLabel, true, b.positiveListener == null ? null : v -> b.positiveListener.onClick(this),
                negative, false, b.negativeListener == null ? null : v -> b.negativeListener.onClick(this));
    }
}
