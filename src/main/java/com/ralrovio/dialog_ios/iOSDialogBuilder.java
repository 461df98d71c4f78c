/*
 * Collects the settings of an iOSDialog through chained setters and passes itself to the iOSDialog
 * constructor in build. It has no bold-negative option; iOSDialog always draws the negative label
 * in normal weight.
 */
package com.ralrovio.dialog_ios;

import android.content.Context;

/**
 * Collects the texts and buttons of an {@link iOSDialog}. A button shows only when its listener
 * is set.
 */
public class iOSDialogBuilder {
    private final Context context;
    String title;
    String subtitle;
    boolean boldPositive;
    /**
     * Defaults to true; only setCancelable(false) before build makes the dialog uncancellable.
     */
    boolean cancelable = true;
    String positiveLabel;
    /**
     * A null label leaves its button out even when a listener is set; a label without a listener
     * still draws a button that runs no handler when tapped.
     */
    String negativeLabel;
    iOSDialogClickListener positiveListener;
    iOSDialogClickListener negativeListener;

    public iOSDialogBuilder(Context context) {
        this.context = context;
    }

    public iOSDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public iOSDialogBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public iOSDialogBuilder setBoldPositiveLabel(boolean bold) {
        this.boldPositive = bold;
        return this;
    }

    public iOSDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public iOSDialogBuilder setPositiveListener(String label, iOSDialogClickListener listener) {
        this.positiveLabel = label;
        this.positiveListener = listener;
        return this;
    }

    public iOSDialogBuilder setNegativeListener(String label, iOSDialogClickListener listener) {
        this.negativeLabel = label;
        this.negativeListener = listener;
        return this;
    }

    public iOSDialog build() {
        return new iOSDialog(context, this);
    }
}
