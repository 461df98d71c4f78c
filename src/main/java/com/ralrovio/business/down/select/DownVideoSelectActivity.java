/*
 * Shows a list of catalog rows to choose for download. A header action selects or clears every
 * row, and a text opens a dialog for picking video sharpness. After the base activity inflates the
 * layout stub, the views are bound and initView sets up the status bar, header action and adapter,
 * then fills the list. The activity receives the dialog's four choices through
 * DialogVideoSheet.VideoClick and shows the picked label in tv_sharpness; a second text opens
 * MyCacheActivity.
 */
package com.ralrovio.business.down.select;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.cache.list.MyCacheActivity;
import com.ralrovio.data.bean.CatalogBean;
import com.ralrovio.status_bar.StatusBarUtil;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.widgets.actionbar.NormalActionBar;
import com.ralrovio.widgets.dialog.DialogVideoSheet;

import java.util.ArrayList;
import java.util.List;

public class DownVideoSelectActivity extends BaseActivity implements DialogVideoSheet.VideoClick {

    @BindView(R.id.action_bar)
    NormalActionBar actionBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_sharpness)
    TextView tv_sharpness;

    DownVideoSelectAdapter adapter;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_down_video;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, @Nullable Bundle savedInstanceState) {
        // Binding comes first because initView reads actionBar and rv, which stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {
        dismissProgressBar();
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.c_ffffff), 0);
        StatusBarUtil.setLightMode(this);

        actionBar.setRightTv("全选");
        actionBar.setRightTvVisibility(View.VISIBLE);
        actionBar.setRightClick(new NormalActionBar.RightClick() {
            @Override
            public void onClickRight() {
                // The header's current text is the only record of the mode. While it shows the
                // first label, a tap selects every row and switches the text; otherwise the tap
                // clears the selection and switches it back. notifyDataSetChanged is needed
                // because setSelectAll changes only adapter state, not the rows already on screen.
                if ("全选".equals(actionBar.getRightStr())) {
                    adapter.setSelectAll(true);
                    adapter.notifyDataSetChanged();
                    actionBar.setRightTv("取消");
                } else {
                    adapter.setSelectAll(false);
                    adapter.notifyDataSetChanged();
                    actionBar.setRightTv("全选");
                }
            }
        });

        // The adapter is created after the click listener is registered, but that listener runs
        // only on a later tap, by which time adapter is assigned.
        adapter = new DownVideoSelectAdapter();

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        adapter.refresh(getData());
    }

    /**
     * Builds 20 default-constructed CatalogBean entries, and the adapter shows one row for each
     * entry.
     */
    private List<CatalogBean> getData() {
        List<CatalogBean> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            list.add(new CatalogBean());
        }
        return list;
    }

    private DialogVideoSheet videoSheet;

    @OnClick(R.id.tv_sharpness)
    public void tv_sharpnessClick(View view) {
        // The dialog is built once and reused, so its listener is set only once. The isShowing
        // check prevents a second show while the dialog is already open.
        if (videoSheet == null) {
            videoSheet = new DialogVideoSheet(this, 0);
            videoSheet.setVideoClick(this);
        }
        if (!videoSheet.isShowing()) {
            videoSheet.show();
        }
    }

    @OnClick(R.id.tv_myCache)
    public void tv_myCacheClick(View view) {
        JumpUtils.jumpActivity(this, MyCacheActivity.class);
    }

    /**
     * Each of the four VideoClick callbacks only sets tv_sharpness to its own label; no other
     * field records the chosen sharpness.
     */
    @Override
    public void bqOnclick() {
        tv_sharpness.setText("标清");
    }

    @Override
    public void gqOnclick() {
        tv_sharpness.setText("高清");
    }

    @Override
    public void cqOnclick() {
        tv_sharpness.setText("超清");
    }

    @Override
    public void lgOnclick() {
        tv_sharpness.setText("蓝光");
    }
}
