/*
 * Collects the settings of an IOSDialog2 through chained setters and hands itself to the
 * IOSDialog2 constructor in build, which reads the package-private fields.
 */
package com.ralrovio.dialog_ios;

import android.content.Context;

/**
 * Collects the message and buttons of an {@link IOSDialog2}. setHideNegative leaves only the
 * positive button.
 */
public class IOSDialogBuilder2 {
    private final Context context;
    String title;
    boolean cancelable = true;
    /**
     * No setter here clears it; the negative label is kept, but IOSDialog2 passes null in its
     * place, so no negative button or divider appears.
     */
    boolean hideNegative;
    String positiveLabel;
    String negativeLabel;
    IOSDialog2.OnClickListener positiveListener;
    IOSDialog2.OnClickListener negativeListener;

    public IOSDialogBuilder2(Context context) {
        this.context = context;
    }

    public IOSDialogBuilder2 setTitle(String title) {
        this.title = title;
        return this;
    }

    public IOSDialogBuilder2 setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public IOSDialogBuilder2 setHideNegative() {
        this.hideNegative = true;
        return this;
    }

    public IOSDialogBuilder2 setPositiveListener(String label, IOSDialog2.OnClickListener listener) {
        this.positiveLabel = label;
        this.positiveListener = listener;
        return this;
    }

    public IOSDialogBuilder2 setNegativeListener(String label, IOSDialog2.OnClickListener listener) {
        this.negativeLabel = label;
        this.negativeListener = listener;
        return this;
    }

    /**
     * The title, labels and flags are read when the dialog is built; the button handlers read the
     * listener fields again on each click.
     */
    public IOSDialog2 build() {
        return new IOSDialog2(context, this);
    }
}
