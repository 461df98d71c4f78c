package com.ralrovio.dialog_ios;

/**
 * Button callback of {@link iOSDialog}; the dialog stays open until the listener dismisses it.
 */
public interface iOSDialogClickListener {
    void onClick(iOSDialog dialog);
}
