/*
 * Full-screen scratch-pad dialog over a DrawingView, with toolbar buttons for undo, redo, delete
 * and close.
 */
package com.ralrovio.business.questionbank.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.ralrovio.R;
import com.ralrovio.widgets.sketch.DrawMode;
import com.ralrovio.widgets.sketch.DrawingView;

public class SketchDialog extends Dialog {

    private DrawingView dv;


    public SketchDialog(Context context) {
        super(context, R.style.SketchDialogTheme);
        initView();
    }



    private void initView() {
        setContentView(R.layout.activity_sketch);
        // Applied after setContentView, these settings make the window fill the screen, anchor it
        // to the bottom and dim the content behind it at half strength.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setDimAmount(0.5f);

        dv = findViewById(R.id.dv);
        dv.setMode(DrawMode.DRAW);

        findViewById(R.id.iv_undo).setOnClickListener(v -> dv.undo());
        findViewById(R.id.iv_redo).setOnClickListener(v -> dv.redo());
        // Delete wipes both the canvas and the drawing's stored data, while close only clears the
        // canvas before dismissing.
        findViewById(R.id.iv_del).setOnClickListener(v -> {dv.clear();dv.clearData();});
        findViewById(R.id.iv_close).setOnClickListener(v -> {dv.clear();dismiss();});
    }


    public void setQuestionid(int questionid) {
        // dv is assigned in the constructor, so this can be called right after creation. The id is
        // passed as text, so 42 becomes "42".
        dv.setQuestionid(questionid+"");
    }
}
