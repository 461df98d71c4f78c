/*
 * Shows a newcomer guide for the answering screen as a chain of six single-page overlays, each
 * highlighting one of the views passed to the constructor. The constructor starts the chain half a
 * second later on the main thread. From then on, each page's onRemoved callback opens the next, so
 * the order is fixed: swipe hint, draft, favourites, share, answer sheet, then question mark.
 * Pages two to six place their arrow image under the highlighted view with setMargins, which reads
 * that view's on-screen position. The chain stops early when the answer-sheet or question-mark
 * view is hidden.
 */
package com.ralrovio.business.answer.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.ralrovio.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 新手引导
 */
public class NoviceGuideView {

    /**
     * Host activity that each overlay is attached to through NewbieGuide.with.
     */
    private Activity activity;
    private View viewBg;                //划动切换题目 引导界面
    private View viewCaoGao;            //草稿引导界面
    private View viewShouCang;          //收藏引导界面
    private View viewFenXiang;          //分享引导界面
    private View viewDaTiKa;            //答题卡引导界面
    private View viewYiWen;             //疑问引导界面

    /**
     * Only viewYiWen is checked for null later, and a null there skips just the last page; the
     * other views are handed straight to the guide library or read for their positions.
     */
    public NoviceGuideView(Activity activity, View viewBg, View viewCaoGao, View viewShouCang, View viewFenXiang, View viewDaTiKa, View viewYiWen) {
        this.activity = activity;
        this.viewBg = viewBg;
        this.viewCaoGao = viewCaoGao;
        this.viewShouCang = viewShouCang;
        this.viewFenXiang = viewFenXiang;
        this.viewDaTiKa = viewDaTiKa;
        this.viewYiWen = viewYiWen;

        // The 500 ms timer defers the first page until after construction, so the views have a
        // chance to be laid out before later pages read their on-screen positions through
        // getLocationOnScreen.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        initGuide1();
                    }
                });
    }

    /**
     * 引导页
     */
    private void initGuide1() {
        // Page one highlights the swipe area with the library's default highlight shape and has no
        // inflate callback, so its layout is shown unchanged; removing it starts page two.
        NewbieGuide.with(activity)
                .setLabel("dati_huadong")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(viewBg)
                        .setLayoutRes(R.layout.view_guide_simple_dati_huadong))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        initGuide2();
                    }
                })
                .show();
    }

    /**
     * 引导页
     */
    private void initGuide2() {
        // Page two has its own layout whose text comes from the layout itself; in code it only
        // adjusts the arrow margin, unlike pages three to six, which reuse one layout and set
        // their text in code.
        NewbieGuide.with(activity)
                .setLabel("dati_caogao")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(viewCaoGao, HighLight.Shape.CIRCLE)
                        .setLayoutRes(R.layout.view_guide_simple_dati_caogao)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                // The layout must hold an AppCompatImageView with id iv whose
                                // parent is a LinearLayout, because setMargins casts its layout
                                // params.
                                AppCompatImageView image = view.findViewById(R.id.iv);
                                setMargins(viewCaoGao, image);
                            }
                        }))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        initGuide3();
                    }
                })
                .show();
    }


    /**
     * 引导页
     */
    private void initGuide3() {
        // Pages three to five share view_guide_simple_dati and differ only in the highlighted
        // view, the text set on tv and the page opened next.
        NewbieGuide.with(activity)
                .setLabel("dati_shoucang")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(viewShouCang, HighLight.Shape.CIRCLE)
                        .setLayoutRes(R.layout.view_guide_simple_dati)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                TextView textView = view.findViewById(R.id.tv);
                                textView.setText("点这，你就能把这个题加到“收藏本”啦！");

                                AppCompatImageView image = (AppCompatImageView) view.findViewById(R.id.iv);

                                setMargins(viewShouCang, image);
                            }
                        }))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        initGuide4();
                    }
                })
                .show();
    }

    /**
     * 引导页
     */
    private void initGuide4() {
        NewbieGuide.with(activity)
                .setLabel("dati_fenxiang")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(viewFenXiang, HighLight.Shape.CIRCLE)
                        .setLayoutRes(R.layout.view_guide_simple_dati)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                TextView textView = (TextView) view.findViewById(R.id.tv);
                                textView.setText("把题目分享给考友，看看他们会不会");

                                AppCompatImageView image = (AppCompatImageView) view.findViewById(R.id.iv);
                                setMargins(viewFenXiang, image);
                            }
                        }))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        initGuide5();
                    }
                })
                .show();
    }

    /**
     * 引导页
     */
    private void initGuide5() {
        // If the answer-sheet button is GONE, this returns before showing anything, so page six is
        // never reached either, even when the question-mark view is visible.
        if (viewDaTiKa.getVisibility() == View.GONE) return;

        NewbieGuide.with(activity)
                .setLabel("dati_datika")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(viewDaTiKa, HighLight.Shape.CIRCLE)
                        .setLayoutRes(R.layout.view_guide_simple_dati)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                TextView textView = (TextView) view.findViewById(R.id.tv);
                                textView.setText("在这能快速切换其他题目或交卷哦");

                                AppCompatImageView image = view.findViewById(R.id.iv);
                                setMargins(viewDaTiKa, image);
                            }
                        }))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        initGuide6();
                    }
                })
                .show();
    }

    /**
     * 引导页
     */
    private void initGuide6() {
        // Last page: it is skipped when the view is null or GONE, and it registers no change
        // listener, so removing it ends the chain.
        if (viewYiWen == null || viewYiWen.getVisibility() == View.GONE) return;

        NewbieGuide.with(activity)
                .setLabel("dati_yiwen")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(viewYiWen, HighLight.Shape.CIRCLE)
                        .setLayoutRes(R.layout.view_guide_simple_dati)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                int[] location = new int[2];
                                viewYiWen.getLocationOnScreen(location);

                                // Pushes the guide content down to 130 px below the top of the
                                // highlighted view; for a view whose top sits at y = 1500, the top
                                // padding becomes 1630.
                                view.findViewById(R.id.ll_bg).setPadding(0, location[1] + 130, 0, 0);

                                TextView textView = (TextView) view.findViewById(R.id.tv);
                                textView.setText("这个题不会？赶快标记一下交卷重点查看吧!");

                                AppCompatImageView image = view.findViewById(R.id.iv);
                                setMargins(viewYiWen, image);
                            }
                        }))
                .show();
    }

    /**
     * 按引导控件在屏幕中的x坐标设置箭头的左侧间隔
     */
    private void setMargins(View guideView, ImageView target) {
        int[] location = new int[2];
        guideView.getLocationOnScreen(location);
        int tarLeft = location[0];//目标控件在屏幕中x坐标
        // The cast requires the arrow's parent to be a LinearLayout; any other parent type makes
        // this line throw ClassCastException.
        LinearLayout.LayoutParams tarLayoutParams = (LinearLayout.LayoutParams) target.getLayoutParams();
        // Only the x coordinate is used: a view starting at screen x = 300 gives the arrow a left
        // margin of 320 px, while the top, right and bottom margins are reset to zero.
        tarLayoutParams.setMargins(tarLeft + 20, 0, 0, 0);
        // Assigning the params again requests a new layout, so the changed margin takes effect.
        target.setLayoutParams(tarLayoutParams);
    }


}
