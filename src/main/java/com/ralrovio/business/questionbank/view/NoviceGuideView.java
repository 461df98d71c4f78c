/*
 * Walks a first-time user through the answer screen's controls as a chain of one-page highlight
 * overlays. The constructor stores the target views and shows the first step after a 500 ms delay
 * on the main thread. Each step's removal callback starts the next one, in this fixed order:
 * viewBg, viewCaoGao, viewShouCang, viewFenXiang, viewSheZhi, viewYiWen, viewDaTiKa. Every step is
 * registered under its own label with a show count of 1. The last two steps are skipped when their
 * target is gone, and those two place their text from the target's on-screen position.
 */
package com.ralrovio.business.questionbank.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.ralrovio.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 描述: 新手引导
 */
public class NoviceGuideView {

    private Activity activity;
    /**
     * Targets highlighted by the successive steps. viewYiWen may be null, and its step checks for
     * that.
     */
    private View viewBg,viewCaoGao,viewShouCang,viewFenXiang,viewSheZhi,viewYiWen,viewDaTiKa;

    /**
     * Creating the object is enough to start the guide, because the constructor schedules the
     * first step and no other public member exists.
     */
    public NoviceGuideView(Activity activity, View viewBg, View viewCaoGao, View viewShouCang, View viewFenXiang, View viewSheZhi, View viewYiWen, View viewDaTiKa) {
        this.activity = activity;
        this.viewBg = viewBg;
        this.viewCaoGao = viewCaoGao;
        this.viewShouCang = viewShouCang;
        this.viewFenXiang = viewFenXiang;
        this.viewSheZhi = viewSheZhi;
        this.viewYiWen = viewYiWen;
        this.viewDaTiKa = viewDaTiKa;

        // The first step runs after 500 ms and is delivered on the main thread, where the overlay
        // is built.
        Observable.timer(500,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    initGuide1();
                });
    }

    /**
     * First step: highlights viewBg with its own layout and, once dismissed, starts the viewCaoGao
     * step.
     */
    private void initGuide1() {
        NewbieGuide.with(activity)
                .setShowCounts(1)
                .setLabel("dati_huadong")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(viewBg)
                        .setLayoutRes(R.layout.view_guide_simple_dati_huadong))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    // Removing this overlay is the only trigger for the next step, so the chain
                    // advances one dismissal at a time.
                    @Override
                    public void onRemoved(Controller controller) {
                        initGuide2();
                    }
                }).show();
    }

    private void initGuide2() {
        NewbieGuide.with(activity)
                .setShowCounts(1)
                .setLabel("dati_caogao")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(viewCaoGao, HighLight.Shape.CIRCLE)
                        .setLayoutRes(R.layout.view_guide_simple_dati_caogao))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        initGuide3();
                    }
                }).show();
    }


    /**
     * From this step on, the steps share the view_guide_simple_dati layout and set its tv text
     * once it is inflated, so only the message differs between them.
     */
    private void initGuide3() {
        NewbieGuide.with(activity)
                .setShowCounts(1)
                .setLabel("dati_shoucang")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(viewShouCang, HighLight.Shape.CIRCLE)
                        .setLayoutRes(R.layout.view_guide_simple_dati)
                        .setOnLayoutInflatedListener((view, controller) -> {
                            TextView tv = view.findViewById(R.id.tv);
                            tv.setText("点这，你就能把这个题加到“收藏本”啦！");
                        }))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        initGuide4();
                    }
                }).show();
    }

    private void initGuide4() {
        NewbieGuide.with(activity)
                .setShowCounts(1)
                .setLabel("dati_fenxiang")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(viewFenXiang, HighLight.Shape.CIRCLE)
                        .setLayoutRes(R.layout.view_guide_simple_dati)
                        .setOnLayoutInflatedListener((view, controller) -> {
                            TextView tv = view.findViewById(R.id.tv);
                            tv.setText("把题目分享给考友，看看他们会不会");
                        }))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // The settings step sits between the viewFenXiang and viewYiWen steps.
                        // When it is removed, the chain continues to initGuide5.
                        initGuideSetting();
                    }
                }).show();
    }

    private void initGuideSetting() {
        NewbieGuide.with(activity)
                .setShowCounts(1)
                .setLabel("dati_shezhi")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(viewSheZhi, HighLight.Shape.CIRCLE)
                        .setLayoutRes(R.layout.view_guide_simple_dati)
                        .setOnLayoutInflatedListener((view, controller) -> {
                            TextView tv = view.findViewById(R.id.tv);
                            tv.setText("设置字体大小、夜间模式、答题模式等");
                        }))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        initGuide5();
                    }
                }).show();
    }

    private void initGuide5() {
        // With no target to highlight, returning here also ends the whole chain, because
        // initGuide6 is started only from this step's removal callback.
        if (viewYiWen == null || viewYiWen.getVisibility() == View.GONE){
            return;
        }

        NewbieGuide.with(activity)
                .setShowCounts(1)
                .setLabel("dati_yiwen")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(viewYiWen, HighLight.Shape.CIRCLE,10)
                        .setLayoutRes(R.layout.view_guide_simple_dati)
                        .setOnLayoutInflatedListener((view, controller) -> {
                            // The overlay's text block is pushed below the target. For example, a
                            // target top at y = 300 px on screen gives ll_bg a top padding of 300
                            // + 130 = 430 px.
                            int[] location = new int[2];
                            viewYiWen.getLocationOnScreen(location);

                            View llBg = view.findViewById(R.id.ll_bg);
                            llBg.setPadding(0,location[1]+130,0,0);

                            TextView tv = view.findViewById(R.id.tv);
                            tv.setText("这个题不会？赶快标记一下交卷重点查看吧!");
                        }))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        initGuide6();
                    }
                }).show();
    }

    private void initGuide6() {
        // The last step is skipped when viewDaTiKa is gone.
        if (viewDaTiKa.getVisibility() == View.GONE){
            return;
        }
        // No change listener is set, so nothing follows this step.
        NewbieGuide.with(activity)
                .setShowCounts(1)
                .setLabel("dati_datika")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(viewDaTiKa, HighLight.Shape.CIRCLE)
                        .setLayoutRes(R.layout.view_guide_simple_dati)
                        .setOnLayoutInflatedListener((view, controller) -> {
                            TextView tv = view.findViewById(R.id.tv);
                            tv.setText("在这能快速切换其他题目或交卷哦");

                            // Here the text is placed above the target. For example, a target top
                            // at y = 1700 px gives ll_bg a top padding of 1700 - 400 = 1300 px.
                            int[] location = new int[2];
                            viewDaTiKa.getLocationOnScreen(location);

                            View llBg = view.findViewById(R.id.ll_bg);
                            llBg.setPadding(0,location[1]-400,0,0);
                        }))
                .show();
    }

    private void setMargins(View viewYiWen,ImageView ivJiao)  {
        int[] location = new int[2];
        viewYiWen.getLocationOnScreen(location);
        int width = location[0];

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivJiao.getLayoutParams();
        layoutParams.setMargins(width+20,0,0,0);
        ivJiao.setLayoutParams(layoutParams);
    }
}
