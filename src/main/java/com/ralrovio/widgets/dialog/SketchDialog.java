/*
 * Shows a bottom-anchored drawing pad over a half-dimmed screen. It is built around a DrawingView
 * in draw mode, with undo, redo, delete and close buttons. Every dismissal posts a SketchMessage
 * on the default EventBus. setQuestionid only stores the id, and show passes it to the
 * DrawingView, so the id must be set before show to take effect.
 */
package com.ralrovio.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.ralrovio.R;
import com.ralrovio.data.event.SketchMessage;
import com.ralrovio.widgets.sketch.DrawMode;
import com.ralrovio.widgets.sketch.DrawingView;

import org.greenrobot.eventbus.EventBus;

public class SketchDialog {
    private Context mContext;

    private Dialog dialog;

    private DrawingView dv;

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that builds this
     * dialog, so that thread needs a looper.
     */
    private final Handler mHandler = new Handler();

    private String questionid;

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }

    public SketchDialog(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(mContext, R.style.SketchDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_sketch);
        Window window = dialog.getWindow();
        //设置窗口的宽高
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // Dims what lies behind the window to half.
        window.setDimAmount(0.5f);
        dv = dialog.findViewById(R.id.dv);
        dv.setMode(DrawMode.DRAW);

        dialog.findViewById(R.id.iv_undo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dv.undo();
            }
        });
        dialog.findViewById(R.id.iv_redo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dv.redo();
            }
        });


        ImageView iv_del = dialog.findViewById(R.id.iv_del);
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls both clear and clearData on the DrawingView, but the dialog stays open.
                dv.clear();
                dv.clearData();
            }
        });

        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button clears the drawing before dismissing. dismiss() below closes
                // the dialog without clearing.
                dv.clear();
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                EventBus.getDefault().post(new SketchMessage());
                // By the time this runs the dialog is already dismissed, so the delayed call
                // normally does nothing. show() cancels it, so it cannot close a new showing.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 100L);
            }
        });


    }


    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        // Drops every pending message on this handler. Its only messages are the delayed dismisses
        // posted by the dismiss listener.
        mHandler.removeCallbacksAndMessages(null);
        dv.setQuestionid(questionid);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }


}
