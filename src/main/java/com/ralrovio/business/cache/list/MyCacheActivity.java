/*
 * Shows a list of cache entries in a RecyclerView inside a SmartRefreshLayout, with an edit mode
 * toggled from the action bar's right text. ButterKnife binds the views first. initView then
 * installs the toggle, and initData fills the adapter with ten empty CacheBean rows and wires
 * refresh and load-more. The current edit state is kept only as the action bar's right label,
 * which the toggle reads to pick its branch; the bottom options bar and the adapter's select flag
 * follow that label.
 */
package com.ralrovio.business.cache.list;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.data.bean.CacheBean;
import com.ralrovio.refresh_layout.SmartRefreshLayout;
import com.ralrovio.refresh_layout.api.RefreshLayout;
import com.ralrovio.refresh_layout.listener.OnLoadmoreListener;
import com.ralrovio.refresh_layout.listener.OnRefreshListener;
import com.ralrovio.status_bar.StatusBarUtil;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.actionbar.NormalActionBar;

import java.util.ArrayList;
import java.util.List;

public class MyCacheActivity extends BaseActivity {
    /**
     * Filled by MyCacheActivity_ViewBinding during ButterKnife.bind and set back to null by its
     * unbind.
     */
    @BindView(R.id.action_bar)
    NormalActionBar actionBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ll_bottom_options)
    LinearLayout ll_bottom_options;

    @Override
    protected int getViewStubLayoutResource() {
        // The layout must contain every id the binding looks up, including tv_selectAll and
        // tv_delete, or binding throws.
        return R.layout.activity_my_cache;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View inflated, Bundle savedInstanceState) {
        // Binding must come first, since initView and initData dereference the bound fields;
        // initView may run before the adapter exists because the adapter is only read when a click
        // arrives.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Null until initData runs; the edit toggle and both bottom-bar handlers call into it.
     */
    MyCacheAdapter adapter;

    private void initData() {
        List<CacheBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new CacheBean());
        }
        adapter = new MyCacheAdapter(this);
        // The rows are loaded into the adapter before it is attached, so the first layout already
        // has all ten rows.
        adapter.refresh(list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more only ends its animation after 2000 ms on the main thread; the list
                // contents are not changed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srl.finishLoadmore();
                    }
                }, 2000L);
            }
        });

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh behaves the same way: the spinner stops after 2000 ms and the rows stay
                // as they were.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srl.finishRefresh();
                    }
                }, 2000L);
            }
        });
    }

    private void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.c_ffffff), 0);
        StatusBarUtil.setLightMode(this);
        dismissProgressBar();

        actionBar.setRightTvVisibility(View.VISIBLE);
        actionBar.setRightTv("编辑");
        actionBar.setRightClick(new NormalActionBar.RightClick() {
            @Override
            public void onClickRight() {
                // Any label other than 编辑 counts as edit mode on, so the tap goes to the else
                // branch and leaves edit mode.
                if ("编辑".equals(actionBar.getRightStr())) {
                    ll_bottom_options.setVisibility(View.VISIBLE);
                    actionBar.setRightTv("取消");
                    adapter.setShowSelect(true);
                } else {
                    ll_bottom_options.setVisibility(View.GONE);
                    actionBar.setRightTv("编辑");
                    adapter.setShowSelect(false);
                }
            }
        });
    }

    @OnClick(R.id.tv_selectAll)
    public void tv_selectAllClick(View view) {
        // Sets one flag in the adapter, so every row shows as selected while edit mode is on; no
        // CacheBean is marked.
        adapter.setAllSelect(true);
    }

    @OnClick(R.id.tv_delete)
    public void tv_deleteClick(View view) {
        // Only shows a toast; no item is removed from the adapter.
        ToastUtils.showToast(this, "删除");
    }
}
