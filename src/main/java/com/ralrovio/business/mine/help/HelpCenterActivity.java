/*
 * Serves two roles chosen by the id extra. With no id (0) it is the top-level help centre, showing
 * a close icon, the tvCjwt view and a right-hand button that opens HelpAllActivity. With a
 * non-zero id it shows that category's title and a back icon. In both roles it requests the help
 * entries for id, lists their titles, and opens HelpDetailsActivity with the tapped entry's id.
 */
package com.ralrovio.business.mine.help;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity {


    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubView, @Nullable Bundle savedInstanceState) {
        bindView(getWindow().getDecorView());
        // The extras are read before initView because initView branches on id and displays title;
        // a missing id defaults to 0, which selects the top-level mode.
        id = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");

        initStatus();

        initView();

        initData();
    }

    private int id;
    private String title;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRight;
    private RelativeLayout rlCustomizeBar;
    private RecyclerView rv;
    private TextView tvCjwt;

    private HelpListAdapter mAdapter;

    private void initView() {
        dismissProgressBar();
        // For example, when launched from HelpAllActivity with id 5 and a category name, the else
        // branch shows that name and hides tvCjwt and the right button.
        if (id == 0) {
            tvTitle.setText("帮助中心");
            ivBack.setImageResource(R.drawable.btn_close_b_n);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("全部问题");
            tvRight.setTextSize(13);

            tvCjwt.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText(title + "");
            ivBack.setImageResource(R.drawable.nav_return_s);

            tvCjwt.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        }

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HelpListAdapter(null);
        // Type 0 makes each row show the entry's title.
        mAdapter.setType(0);
        rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // Only the id is passed, because HelpDetailsActivity sets its own heading.
            bundle.putInt("id", mAdapter.getData().get(position).getId());

            JumpUtils.jumpActivityProject(mContext, HelpDetailsActivity.class, bundle, j_dataType, j_examType);
        });
    }


    private void initData() {
        // The same get_helps call serves both modes; in top-level mode it is sent id 0.
        Disposable disposable = AppClient.getInstance().getHttpService().get_helps(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<List<HelpCommonBean>>>() {
                    @Override
                    public void onNext(MsgBean<List<HelpCommonBean>> listMsgBean) {
                        // A null or empty list and a failed request both end in showEmpty, so the
                        // adapter is left without rows.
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
        compositeDisposable.add(disposable);
    }


    /**
     * Both header views route here; the right button is visible only in top-level mode, so the
     * jump to HelpAllActivity can be reached only there.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                Bundle bundle = new Bundle();
                // An empty bundle is passed because HelpAllActivity reads no extras.
                JumpUtils.jumpActivityProject(mContext, HelpAllActivity.class, bundle, j_dataType, j_examType);
                break;
        }
    }

    private void bindView(View view) {
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvRight = (TextView) view.findViewById(R.id.tv_right);
        rlCustomizeBar = (RelativeLayout) view.findViewById(R.id.rl_customizeBar);
        rv = view.findViewById(R.id.rv);
        tvCjwt = view.findViewById(R.id.tv_cjwt);
        view.findViewById(R.id.iv_back).setOnClickListener((view2) -> onViewClicked(view2));
        view.findViewById(R.id.tv_right).setOnClickListener((view2) -> onViewClicked(view2));
    }
}
