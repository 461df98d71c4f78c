/*
 * Fetches one help entry by the id extra and shows its HTML content as rich text in tvDry.
 * Rendering happens in two stages: first the network request, then a second Observable that
 * converts the content with HtmlSpanner on the io scheduler and sets the result on the main
 * thread. A missing entry or blank content shows the empty state, while a rendering error or a
 * null result shows a load-failure message instead.
 */
package com.ralrovio.business.mine.help;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.data.bean.HelpCommonBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.widgets.htmlspanner.HtmlSpanner;
import com.ralrovio.widgets.htmlspanner.handlers.ClickableMovementMethod;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 帮助中心-问题详情
 */
public class HelpDetailsActivity extends BaseActivity {


    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_help_details;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubView, @Nullable Bundle savedInstanceState) {
        bindView(getWindow().getDecorView());

        initStatus();

        initView();

        initData();
    }


    private TextView tvTitle;
    private RelativeLayout rlCustomizeBar;
    private TextView tvDry;


    private void initView() {
        dismissProgressBar();

        tvTitle.setText("问题详情");
    }

    private int id;

    private void initData() {
        // A missing extra yields id 0, which is still sent to help_content.
        id = getIntent().getIntExtra("id", 0);

        Disposable disposable = AppClient.getInstance().getHttpService().help_content(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<HelpCommonBean>>() {
                    @Override
                    public void onNext(MsgBean<HelpCommonBean> helpCommonBeanMsgBean) {
                        // Null data and empty content are treated alike, so an entry that exists
                        // but has no body also shows the empty state.
                        if (helpCommonBeanMsgBean.getData() == null || TextUtils.isEmpty(helpCommonBeanMsgBean.getData().getContent())) {
                            showEmpty();
                        } else {
                            // The second subscription is added to the same compositeDisposable, so
                            // both stages are tracked together.
                            compositeDisposable.add(Observable.just("" + helpCommonBeanMsgBean.getData().getContent())
                                    .map(s -> {
                                        final HtmlSpanner htmlSpanner = new HtmlSpanner(mContext);
                                        // The HtmlSpanner work runs inside map, so the subscribeOn
                                        // below keeps the parsing off the main thread.
                                        return htmlSpanner.topicRichText(s);
                                    })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(spannable -> {
                                        // A null Spannable falls back to the failure text instead
                                        // of clearing the view.
                                        tvDry.setText(spannable == null ? "加载失败" : spannable);
                                    }, e -> {
                                        tvDry.setText("加载失败");
                                    }));
                            // Installed right after subscribing, before the spanned text arrives,
                            // so it is already in place when setText runs.
                            tvDry.setMovementMethod(new ClickableMovementMethod());
                        }
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        showEmpty();
                    }
                });
        compositeDisposable.add(disposable);
    }


    private void onViewClicked() {
        onBackPressed();
    }

    private void bindView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        rlCustomizeBar = view.findViewById(R.id.rl_customizeBar);
        tvDry = view.findViewById(R.id.tv_dry);
        view.findViewById(R.id.iv_back).setOnClickListener((view2) -> onViewClicked());
    }
}
