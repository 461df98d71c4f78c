package com.ralrovio.dialog_ios;

/**
 * Button callback of {@link IOSDialog}; the dialog stays open until the listener dismisses it.
 */
public interface IOSDialogClickListener {
    void onClick(IOSDialog dialog);
}
