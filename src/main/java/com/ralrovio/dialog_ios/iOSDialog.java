package com.ralrovio.dialog_ios;

import android.app.Dialog;
import android.content.Context;

/**
 * iOS-style alert made by {@link iOSDialogBuilder} (the older spelling of {@link IOSDialog}).
 */
public class iOSDialog extends Dialog {

    iOSDialog(Context context, iOSDialogBuilder b) {
        super(context);
        setCancelable(b.cancelable);
        IOSDialogViews.install(this, b.title, b.subtitle,
                b.positiveLabel, b.boldPositive, b.positiveListener == null ? null : v -> b.positiveListener.onClick(this),
                b.negativeLabel, false, b.negativeListener == null ? null : v -> b.negativeListener.onClick(this));
    }
}
