/*
 * Shows an exam ranking report, with a header holding the participant count and the info entry's
 * avatar, nickname, top value and score, and below it a list of ranked entries. On creation it
 * binds views, sizes the header from the screen width and attaches an empty list adapter. It then
 * requests the ranking using the "key_extra_1" intent extra plus j_dataType and j_examType. A
 * reply fills the header and replaces the adapter's data, and a failure hides the progress bar and
 * shows the error text as a toast.
 */
package com.ralrovio.business.report;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.ReportRankingListBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.ScreenUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 报告排行
 */
public class ReportRankingListActivity extends BaseActivity {
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_ren_shu)
    TextView tvRenShu;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_wd)
    ImageView ivWd;
    @BindView(R.id.tv_wd_mc)
    TextView tvWdMc;
    @BindView(R.id.tv_wd_pm)
    TextView tvWdPm;
    @BindView(R.id.tv_wd_fs)
    TextView tvWdFs;
    @BindView(R.id.rv)
    RecyclerView rv;
    private ReportRankingListAdapter mAdapter;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_report_ranking_list;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubView, Bundle savedInstanceState) {
        // Binding must come first because initView reads rl and iv. initView must run before
        // initData because onNext calls mAdapter.setNewData.
        ButterKnife.bind(this);
        initStatus();
        initView();
        initData();

    }


    private void initView() {
        // The casts require rl to sit inside a LinearLayout and iv inside a RelativeLayout; any
        // other parent throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rl.getLayoutParams();
        // Keeps a 375:194 width-to-height ratio with integer math, for example 1080 * 194 / 375 =
        // 558 px on a 1080 px wide screen.
        lp.height = ScreenUtils.getScreenWidth(mContext) * 194 / 375;
        rl.setLayoutParams(lp);
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        lp2.leftMargin = ScreenUtils.dipTopx(mContext, 22);
        // Places the icon 55/194 of the header height from the top, so 558 * 55 / 194 = 158 px.
        // Multiplying before dividing avoids truncating the ratio to zero.
        lp2.topMargin = lp.height * 55 / 194;
        iv.setLayoutParams(lp2);

        // Starts with no data; rows only appear once initData's reply calls setNewData.
        mAdapter = new ReportRankingListAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);
    }

    private void initData() {
        // Shown before the request; both onFail and onNext dismiss it.
        showProgressBar();
        Disposable disposable = AppClient.getInstance().getHttpService().topExam(getIntent().getStringExtra("key_extra_1"), j_dataType, j_examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<ReportRankingListBean>>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        dismissProgressBar();
                        ToastUtils.showToast(mContext, e.getMessage());
                    }

                    @Override
                    public void onNext(MsgBean<ReportRankingListBean> bean) {
                        dismissProgressBar();
                        tvRenShu.setText("参与人数：" + bean.getData().getTotal() + "人");
                        // circleCrop rounds the avatar, and default_avatar is shown if the load
                        // fails.
                        Glide.with(mContext)
                                .load(bean.getData().getInfo().getAvatar())
                                .apply(new RequestOptions()
                                        .circleCrop()
                                        .error(R.mipmap.default_avatar))
                                .into(ivWd);
                        tvWdMc.setText(bean.getData().getInfo().getNickname());
                        tvWdPm.setText("第" + bean.getData().getInfo().getTop() + "名");
                        tvWdFs.setText(bean.getData().getInfo().getScore() + "分");
                        mAdapter.setNewData(bean.getData().getList());
                    }
                });
        compositeDisposable.add(disposable);

    }

    /**
     * The back icon simply closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }
}
