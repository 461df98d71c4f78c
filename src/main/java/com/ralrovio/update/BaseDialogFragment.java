/*
 * Subclasses supply a layout id and bindView. onCreateView applies isCancel to both back presses
 * and outside taps, then inflates the layout and binds it. onStart clears the window background
 * and places the window by local: centred at 80% of the screen width, or full width at the top or
 * bottom. In every case the height wraps its content.
 */
package com.ralrovio.update;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog fragment showing one layout at the top, centre or bottom of the screen; subclasses give
 * the layout, bind its views and say whether it can be cancelled.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public enum Local {
        TOP, CENTER, BOTTOM
    }

    /**
     * Read only in onStart, so a change shows the next time the dialog starts.
     */
    private Local local = Local.CENTER;

    protected void setLocal(Local local) {
        this.local = local;
    }

    /** Whether back and outside taps close the dialog. */
    protected boolean isCancel() {
        return true;
    }

    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the dialog's title bar, leaving only the inflated layout.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCancelable(isCancel());
        // getDialog is null when the fragment is not shown as a dialog; the flag is then skipped.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(isCancel());
        }
        View v = inflater.inflate(getLayoutRes(), container, false);
        bindView(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        // Transparent background, so only the layout's own drawing shows around its content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = local == Local.TOP ? Gravity.TOP : local == Local.BOTTOM ? Gravity.BOTTOM : Gravity.CENTER;
        // For example, a 1080-pixel-wide screen gives an 864-pixel-wide centred dialog.
        params.width = local == Local.CENTER
                ? (int) (getResources().getDisplayMetrics().widthPixels * 0.8f)
                : WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void show(FragmentManager manager) {
        // The class's simple name serves as the fragment tag.
        show(manager, getClass().getSimpleName());
    }

    public void dismissDialog() {
        // Unlike dismiss, this does not throw when called after the host has saved its state.
        dismissAllowingStateLoss();
    }
}
