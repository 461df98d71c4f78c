/*
 * Shows a drawing surface with a delete icon and a close icon. onCreate binds the views first and
 * then puts the DrawingView into draw mode. The delete icon clears the canvas. The close icon and
 * the back key both post a SketchMessage on the default EventBus and then finish the activity 50
 * ms later.
 */
package com.ralrovio.business.sketch;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrovio.R;
import com.ralrovio.data.event.SketchMessage;
import com.ralrovio.widgets.sketch.DrawMode;
import com.ralrovio.widgets.sketch.DrawingView;

import org.greenrobot.eventbus.EventBus;

public class SketchActivity extends AppCompatActivity {
    private static final String TAG = "SketchActivity";
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.dv)
    DrawingView dv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sketch);
        // Binding must run before initView, because dv stays null until ButterKnife assigns it.
        ButterKnife.bind(this);
        initView();
        initData();
    }
    private void initView() {
        dv.setMode(DrawMode.DRAW);
    }

    private void initData() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The message is posted after the default back handling, so subscribers hear of the close
        // on both exit paths.
        EventBus.getDefault().post(new SketchMessage());
        // A Handler created with no looper uses the current thread's looper, which here is the
        // main thread, so finish runs there after 50 ms.
        new Handler().postDelayed(new Runnable() {
                public void run() {
                    SketchActivity.this.finish();
                }
            },50);
    }

    private void getData() {
    }

    private void saveData() {
    }

    @OnClick(R.id.iv_del)
    public void delOnclick(View view) {
        // Only the strokes on the canvas are cleared; the activity stays open and the draw mode
        // set in initView is not touched.
        dv.clear();
    }

    @OnClick(R.id.iv_close)
    public void closeOnclick(View view) {
        EventBus.getDefault().post(new SketchMessage());
        new Handler().postDelayed(new Runnable() {
                public void run() {
                    SketchActivity.this.finish();
                }
            },50);
    }
}
