/*
 * Shows a bottom sheet with four choices, tv_bq, tv_gq, tv_cq and tv_lg. The choice given by index
 * at construction is highlighted in c_28be96. A tap resets all four to c_333333, highlights the
 * tapped one, calls the matching VideoClick method and dismisses. Because the Dialog is kept,
 * showing the same instance again keeps the last highlight.
 */
package com.ralrovio.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrovio.R;

public class DialogVideoSheet {
    private Context mContext;
    private Dialog dialog;
    private TextView tv_bq;
    private TextView tv_gq;
    private TextView tv_cq;
    private TextView tv_lg;
    private VideoClick videoClick;

    public interface VideoClick {
        void bqOnclick();

        void gqOnclick();

        void cqOnclick();

        void lgOnclick();
    }

    public void setVideoClick(VideoClick videoClick) {
        this.videoClick = videoClick;
    }

    /**
     * Index 0 highlights tv_bq, 1 tv_gq, 2 tv_cq and 3 tv_lg; any other value highlights none.
     */
    public DialogVideoSheet(Context context, int index) {
        mContext = context;
        init(mContext, index);
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private void init(final Context mContext, int index) {
        dialog = new Dialog(mContext, R.style.BottomDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_bottom_video);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Anchors the full-width window to the bottom of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        tv_bq = (TextView) dialog.findViewById(R.id.tv_bq);
        tv_bq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting first keeps exactly one choice highlighted after the tap.
                setTextViewColor();
                tv_bq.setTextColor(ContextCompat.getColor(mContext,R.color.c_28be96));
                // videoClick must be set through setVideoClick before any tap, since it is called
                // directly.
                videoClick.bqOnclick();
                // Dismissed after the callback, so the callback runs while the sheet is still
                // showing.
                dialog.dismiss();
            }
        });
        tv_gq = (TextView) dialog.findViewById(R.id.tv_gq);
        tv_gq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTextViewColor();
                tv_gq.setTextColor(ContextCompat.getColor(mContext,R.color.c_28be96));
                videoClick.gqOnclick();
                dialog.dismiss();
            }
        });
        tv_cq = (TextView) dialog.findViewById(R.id.tv_cq);
        tv_cq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTextViewColor();
                tv_cq.setTextColor(ContextCompat.getColor(mContext,R.color.c_28be96));
                videoClick.cqOnclick();
                dialog.dismiss();
            }
        });
        tv_lg = (TextView) dialog.findViewById(R.id.tv_lg);
        tv_lg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTextViewColor();
                tv_lg.setTextColor(ContextCompat.getColor(mContext,R.color.c_28be96));
                videoClick.lgOnclick();
                dialog.dismiss();
            }
        });
        // Values outside 0 to 3 fall through, leaving the colors the layout defines.
        switch (index){
            case 0:
                tv_bq.setTextColor(ContextCompat.getColor(mContext,R.color.c_28be96));
                break;
            case 1:
                tv_gq.setTextColor(ContextCompat.getColor(mContext,R.color.c_28be96));
                break;
            case 2:
                tv_cq.setTextColor(ContextCompat.getColor(mContext,R.color.c_28be96));
                break;
            case 3:
                tv_lg.setTextColor(ContextCompat.getColor(mContext,R.color.c_28be96));
                break;
        }

    }

    /**
     * Restores all four choices to the c_333333 color before a new one is highlighted.
     */
    private void setTextViewColor() {
        tv_bq.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
        tv_gq.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
        tv_cq.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
        tv_lg.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
    }
}
