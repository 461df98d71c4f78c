/*
 * Collects the settings of an IOSDialog through chained setters, each storing one value and
 * returning the builder; build then hands the builder to the IOSDialog constructor, which reads
 * its package-private fields.
 */
package com.ralrovio.dialog_ios;

import android.content.Context;

/**
 * Collects the texts and buttons of an {@link IOSDialog}. A button shows only when its listener
 * is set.
 */
public class IOSDialogBuilder {
    private final Context context;
    String title;
    String subtitle;
    boolean boldPositive;
    boolean boldNegative;
    /**
     * Defaults to true, so the dialog can be cancelled unless setCancelable(false) is called
     * before build.
     */
    boolean cancelable = true;
    /**
     * A null label leaves that button out of the row whatever the listener; a label with a null
     * listener gives a button with no click handler.
     */
    String positiveLabel;
    String negativeLabel;
    IOSDialogClickListener positiveListener;
    IOSDialogClickListener negativeListener;

    public IOSDialogBuilder(Context context) {
        this.context = context;
    }

    public IOSDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public IOSDialogBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public IOSDialogBuilder setBoldPositiveLabel(boolean bold) {
        this.boldPositive = bold;
        return this;
    }

    public IOSDialogBuilder setBoldNegativeLabel(boolean bold) {
        this.boldNegative = bold;
        return this;
    }

    public IOSDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public IOSDialogBuilder setPositiveListener(String label, IOSDialogClickListener listener) {
        this.positiveLabel = label;
        this.positiveListener = listener;
        return this;
    }

    public IOSDialogBuilder setNegativeListener(String label, IOSDialogClickListener listener) {
        this.negativeLabel = label;
        this.negativeListener = listener;
        return this;
    }

    public IOSDialog build() {
        return new IOSDialog(context, this);
    }
}
