/*
 * Wraps a Dialog built in the constructor with the AdDialogTheme style and the view_ad_dialog
 * layout, shown full width and centered. Tapping iv_deblocking hands control to the Deblocking
 * callback, while iv_close dismisses the dialog. show, dismiss and isShowing delegate to the same
 * Dialog instance.
 */
package com.ralrovio.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ralrovio.R;

public class DialogAd {
    private Context mContext;
    private Dialog dialog;
    private ImageView iv_deblocking;
    private ImageView iv_close;
    private Deblocking mDeblocking;
    public interface Deblocking {
        void onClickDeblocking();
    }



    public DialogAd(Context context) {
        mContext = context;
        init(mContext);
    }

    private void init(final Context mContext) {
        dialog = new Dialog(mContext, R.style.AdDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_ad_dialog);
        // Set after setContentView so the window takes full width and only the content's height.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);

        iv_deblocking = (ImageView) dialog.findViewById(R.id.iv_deblocking);
        iv_close = (ImageView) dialog.findViewById(R.id.iv_close);


        iv_deblocking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback must be set through setDeblocking before the user taps. This tap
                // does not dismiss the dialog.
                mDeblocking.onClickDeblocking();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    public void show() {
        dialog.show();
    }
    public void dismiss() {
        dialog.dismiss();
    }
    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Can be replaced at any time; the last callback set is the one a tap reaches.
     */
    public void setDeblocking(Deblocking deblocking){
        mDeblocking = deblocking;
    }

}
