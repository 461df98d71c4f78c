package com.ralrovio.dialog_ios;

import android.app.Dialog;
import android.content.Context;

/**
 * iOS-style alert made by {@link IOSDialogBuilder}.
 */
public class IOSDialog extends Dialog {

    /** Same callback as {@link IOSDialogClickListener}, under the names some screens use. */
    public interface Listener extends IOSDialogClickListener {
    }

    public interface DialogOnClickListener extends IOSDialogClickListener {
    }

    IOSDialog(Context context, IOSDialogBuilder b) {
        super(context);
        setCancelable(b.cancelable);
        IOSDialogViews.install(this, b.title, b.subtitle,
                b.positiveLabel, b.boldPositive, b.positiveListener == null ? null : v -> b.positiveListener.onClick(this),
                b.negativeLabel, b.boldNegative, b.negativeListener == null ? null : v -> b.negativeListener.onClick(this));
    }
}
