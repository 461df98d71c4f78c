/*
 * Shows a second list screen of cached items with MyCacheMoreAdapter in a vertical RecyclerView.
 * After ButterKnife binds the six views, initView sets up the status bar and hides the progress
 * bar. initData then attaches a new adapter and layout manager. The bottom bars and the select and
 * delete texts are bound, but no listeners are given to them here.
 */
package com.ralrovio.business.cache.more;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.data.bean.CacheBean;
import com.ralrovio.status_bar.StatusBarUtil;
import com.ralrovio.widgets.actionbar.NormalActionBar;

import java.util.ArrayList;
import java.util.List;

public class MyCacheMoreActivity extends BaseActivity {
    @BindView(R.id.action_bar)
    NormalActionBar actionBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_selectAll)
    TextView tvSelectAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_bottom_options)
    LinearLayout llBottomOptions;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_my_cache_more;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View inflated, Bundle savedInstanceState) {
        // The bound fields must be set before initView and initData read actionBar and rv.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Created in initData, so null until the screen's views are inflated.
     */
    private MyCacheMoreAdapter adapter;

    private void initData() {
        List<CacheBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new CacheBean());
        }
        adapter = new MyCacheMoreAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    private void initView() {
        // Same status bar set-up as MyCacheActivity, followed by dismissProgressBar from
        // BaseActivity.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.c_ffffff), 0);
        StatusBarUtil.setLightMode(this);
        dismissProgressBar();
    }
}
