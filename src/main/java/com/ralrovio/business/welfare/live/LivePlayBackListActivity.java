/*
 * Shows a paged list of the user's live playbacks for the current platform, and tapping a row
 * opens the player with that row's avid. Creation binds the views, sets up the adapter and its
 * load-more listener, and then initData resets paging and fetches the first page. Each response
 * either replaces the list (page 1) or appends to it, then advances page. The inherited fields
 * page and isNeedUp together decide whether scrolling to the end requests more.
 */
package com.ralrovio.business.welfare.live;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.course.subject.aliyunplayer.AliyunPlayerOnlyActivity;
import com.ralrovio.business.welfare.adapter.LivePlayBackListAdapter;
import com.ralrovio.data.bean.LiveBroadcastPlaybackBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 直播回放列表
 */
public class LivePlayBackListActivity extends BaseActivity {
    private TextView tvTitle;
    private View viewLine;
    private RelativeLayout rlCustomizeBar;
    private RecyclerView rv;

    private LivePlayBackListAdapter adapter;


    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_live_play_back_list;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View itSelf,
            Bundle savedInstanceState) {
        // bindView must run before initView, because initView uses tvTitle, viewLine and rv.
        bindView(getWindow().getDecorView());
        initStatus();
        initView();
        initData();

    }

    private void initView() {
        //去除默认占位
        dismissProgressBar();
        viewLine.setVisibility(View.GONE);
        tvTitle.setText("我的回放");
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no rows, and the first response fills it through setNewData.
        adapter = new LivePlayBackListAdapter(null);
        rv.setAdapter(adapter);


        adapter.setEnableLoadMore(true);

        //上拉加载
        adapter.setOnLoadMoreListener(() -> {
            // isNeedUp turns false after an empty page or the last page, so later scroll-to-end
            // triggers send no request.
            if (isNeedUp) {
                getData();
            }
        }, rv);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Bundle bundle = new Bundle();
            // The tapped row's avid is passed as "vid" to AliyunPlayerOnlyActivity, along with the
            // inherited platform_id.
            bundle.putString("vid", adapter.getData().get(position).getAvid());
            JumpUtils.jumpActivityPlatform(mContext, AliyunPlayerOnlyActivity.class, bundle, platform_id);

        });


    }


    private void initData() {
        // Setting page back to 1 makes the next response replace the list instead of appending to
        // it.
        page = 1;
        isNeedUp = true;
        getData();
    }


    private void getData() {
        Disposable disposable = AppClient.getInstance().getHttpService()
                .live_broadcast_playback(platform_id, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<LiveBroadcastPlaybackBean>>() {
                    @Override
                    public void onNext(MsgBean<LiveBroadcastPlaybackBean> bean) {
                        List<LiveBroadcastPlaybackBean.DataBean> liveBroadcastBeans = bean.getData().getData();

                        // A null or empty list on page 1 clears the rows and shows the empty
                        // state. On a later page it only ends load-more.
                        if (liveBroadcastBeans != null && liveBroadcastBeans.size() > 0) {
                            //数据不为空的话
                            if (page == 1) {
                                //重置列表
                                adapter.setNewData(liveBroadcastBeans);
                                dismissEmpty();

                            } else {
                                adapter.addData(liveBroadcastBeans);
                            }
                            // page advances only after a non-empty response, so a failed request
                            // retries the same page number.
                            page++;
                            isNeedUp = true;
                            adapter.loadMoreComplete();

                        } else {
                            //数据为空的话
                            if (page == 1) {
                                //重置列表
                                adapter.setNewData(null);
                                showEmpty();
                            }
                            isNeedUp = false;
                            adapter.loadMoreEnd();

                        }
                        // This check runs even after rows arrive. Example: with current_page 3 and
                        // last_page 3, load-more ends without requesting page 4.
                        if (bean.getData().getCurrent_page() >= bean.getData().getLast_page()) {
                            isNeedUp = false;
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                        // A first-page failure clears the list and shows the empty state. A later
                        // failure only marks load-more as failed and keeps the rows already
                        // loaded.
                        if (page == 1) {
                            //重置列表
                            adapter.setNewData(null);
                            showEmpty();
                        } else {
                            adapter.loadMoreFail();
                        }
                    }
                });
        // The subscription is kept in the inherited compositeDisposable instead of being dropped.
        compositeDisposable.add(disposable);
    }


    private void onViewClicked() {
        onBackPressed();
    }

    private void bindView(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        viewLine = (View) view.findViewById(R.id.view_line);
        rlCustomizeBar = (RelativeLayout) view.findViewById(R.id.rl_customizeBar);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        view.findViewById(R.id.iv_back).setOnClickListener(view1 -> onViewClicked());

    }


}
