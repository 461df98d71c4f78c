/*
 * Shows every help category in a vertical list and, when one is tapped, opens HelpCenterActivity
 * for that category, passing its id and its name as the title. The category list is fetched once
 * on creation; a null, empty or failed response leads to showEmpty instead of filling the adapter.
 */
package com.ralrovio.business.mine.help;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.data.bean.HelpCommonBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.JumpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 帮助中心-全部问题
 */
public class HelpAllActivity extends BaseActivity {


    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_help_all;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubView, @Nullable Bundle savedInstanceState) {
        // Views must be bound before initView and initData use them, and initView must create
        // mAdapter before the request's callback can fill it. Lookups go through the window's
        // decor view, so the ids are found anywhere in the window.
        bindView(getWindow().getDecorView());

        initStatus();

        initView();

        initData();
    }


    private TextView tvTitle;
    private RelativeLayout rlCustomizeBar;
    private RecyclerView rv;

    private HelpListAdapter mAdapter;

    private void initView() {
        dismissProgressBar();

        tvTitle.setText("全部问题");

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HelpListAdapter(null);
        // Type 1 makes each row show the category name rather than a title.
        mAdapter.setType(1);
        rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The id and name read here become HelpCenterActivity's id and title extras; a
            // non-zero id switches that screen into its single-category mode.
            bundle.putInt("id", mAdapter.getData().get(position).getId());
            bundle.putString("title", mAdapter.getData().get(position).getName());

            JumpUtils.jumpActivityProject(mContext, HelpCenterActivity.class, bundle, j_dataType, j_examType);
        });
    }


    private void initData() {
        // The request runs on the io scheduler and its results arrive on the main thread, because
        // the callbacks touch views.
        Disposable disposable = AppClient.getInstance().getHttpService().help_get_help_types()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<List<HelpCommonBean>>>() {
                    @Override
                    public void onNext(MsgBean<List<HelpCommonBean>> listMsgBean) {
                        if (listMsgBean.getData() == null || listMsgBean.getData().size() == 0) {
                            showEmpty();
                        } else {
                            mAdapter.setNewData(listMsgBean.getData());
                        }
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        showEmpty();
                    }
                });
        // The subscription is tracked in the inherited compositeDisposable alongside the
        // activity's other subscriptions.
        compositeDisposable.add(disposable);
    }


    private void onViewClicked() {
        onBackPressed();
    }

    private void bindView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        rlCustomizeBar = view.findViewById(R.id.rl_customizeBar);
        rv = view.findViewById(R.id.rv);
        view.findViewById(R.id.iv_back).setOnClickListener((view2) -> onViewClicked());
    }
}
