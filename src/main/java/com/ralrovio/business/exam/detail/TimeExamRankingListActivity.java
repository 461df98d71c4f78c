/*
 * Shows the ranking for one timed exam. The current user's avatar, nickname, rank and score appear
 * in a header, the top three entries appear in fixed podium slots, and the remaining entries
 * appear in a RecyclerView list. initView prepares the adapter with an empty-state view before
 * initData sends the ranking request for the id from the intent. The single onNext callback then
 * splits the returned list by position between the podium views and the adapter.
 */
package com.ralrovio.business.exam.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.TimeExamRrankingBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.Integer2Decimal;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TimeExamRankingListActivity extends BaseActivity {
    @BindView(R.id.rl_customizeBar)
    RelativeLayout rlCustomizeBar;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.tv_nicheng)
    TextView tvNicheng;
    @BindView(R.id.tv_paiming)
    TextView tvPaiming;
    @BindView(R.id.tv_fenshu)
    TextView tvFenshu;
    @BindView(R.id.iv_tx_1)
    ImageView ivTx1;
    @BindView(R.id.tv_mc_1)
    TextView tvMc1;
    @BindView(R.id.tv_fs_1)
    TextView tvFs1;
    @BindView(R.id.iv_tx_2)
    ImageView ivTx2;
    @BindView(R.id.tv_mc_2)
    TextView tvMc2;
    @BindView(R.id.tv_fs_2)
    TextView tvFs2;
    @BindView(R.id.iv_tx_3)
    ImageView ivTx3;
    @BindView(R.id.tv_mc_3)
    TextView tvMc3;
    @BindView(R.id.tv_fs_3)
    TextView tvFs3;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created with null data in initView. It only ever receives the entries ranked fourth and
     * below.
     */
    private TimeExamRankingListAdapter adapter;
    /**
     * Taken from the intent extra "id" and used only as the key for the ranking request.
     */
    private String id;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_time_exam_ranking_list;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubInflated, Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initStatus();
        initView();
        initData();
    }

    private void initView() {
        // The progress bar is dismissed before the request is sent, so nothing indicates loading
        // while the request is pending.
        dismissProgressBar();
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TimeExamRankingListAdapter(null);
        rv.setAdapter(adapter);
        // 配置数据空页面
        View contentEmpty = LayoutInflater.from(mContext).inflate(R.layout.layout_no_content, null);
        // The empty view is attached before any data arrives. onNext then toggles its visibility
        // explicitly for each outcome.
        adapter.setEmptyView(contentEmpty);
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        Disposable disposable = AppClient.getInstance().getHttpService().time_exam_ranking(id, j_dataType, j_examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<TimeExamRrankingBean>>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                        // On failure the screen shows the message and leaves through
                        // onBackPressed.
                        onBackPressed();
                    }

                    @Override
                    public void onNext(MsgBean<TimeExamRrankingBean> timeExamRrankingBeanMsgBean) {

                        // The header user comes from JSON saved in shared preferences, not from
                        // the ranking reply. If nothing is stored, Gson returns null and the
                        // header keeps its layout defaults.
                        String loginUserJson = SharedPrefsUtils.getStringPreference(getContext(), Constant.loginUser);
                        UserBean loginUser = new Gson().fromJson(loginUserJson, UserBean.class);
                        if (loginUser != null) {
                            Glide.with(mContext).load(loginUser.getAvatar()).apply(new RequestOptions().error(R.mipmap.default_avatar).circleCrop()).into(ivTouxiang);
                            tvNicheng.setText("" + loginUser.getNickname());
                        }

                        // A null "my" entry means the user has no rank. The rank line then shows a
                        // placeholder and the score is cleared.
                        if (timeExamRrankingBeanMsgBean.getData().getMy()!=null){
                            tvPaiming.setText("第" + timeExamRrankingBeanMsgBean.getData().getMy().getRank() + "名");
                            tvFenshu.setText(Integer2Decimal.subZeroAndDot(""+ timeExamRrankingBeanMsgBean.getData().getMy().getScore()) + "分");
                        }else {
                            tvPaiming.setText("暂无排名");
                            tvFenshu.setText("");
                        }


                        // For a null or empty list the adapter is cleared and the empty view is
                        // shown. The podium views keep whatever the layout shows.
                        if (timeExamRrankingBeanMsgBean.getData().getList() != null && timeExamRrankingBeanMsgBean.getData().getList().size() > 0) {
                            List<TimeExamRrankingBean.ListBean> listBeanList = new ArrayList<>();
                            for (int i = 0; i < timeExamRrankingBeanMsgBean.getData().getList().size(); i++) {
                                // Positions 0, 1 and 2 fill podium slots 1, 2 and 3 in the order
                                // the server returns them. For example, five entries fill all
                                // three slots and send two to the list, while two entries fill
                                // only slots 1 and 2 and leave the list empty.
                                if (i == 0) {
                                    Glide.with(mContext).load(timeExamRrankingBeanMsgBean.getData().getList().get(i).getStudent().getAvatar()).apply(new RequestOptions().error(R.mipmap.default_avatar).circleCrop()).into(ivTx1);
                                    tvMc1.setText("" + timeExamRrankingBeanMsgBean.getData().getList().get(i).getStudent().getNickname());
                                    tvFs1.setText(Integer2Decimal.subZeroAndDot("" + timeExamRrankingBeanMsgBean.getData().getList().get(i).getScore()) + "分");
                                } else if (i == 1) {
                                    Glide.with(mContext).load(timeExamRrankingBeanMsgBean.getData().getList().get(i).getStudent().getAvatar()).apply(new RequestOptions().error(R.mipmap.default_avatar).circleCrop()).into(ivTx2);
                                    tvMc2.setText("" + timeExamRrankingBeanMsgBean.getData().getList().get(i).getStudent().getNickname());
                                    tvFs2.setText(Integer2Decimal.subZeroAndDot("" + timeExamRrankingBeanMsgBean.getData().getList().get(i).getScore()) + "分");
                                } else if (i == 2) {
                                    Glide.with(mContext).load(timeExamRrankingBeanMsgBean.getData().getList().get(i).getStudent().getAvatar()).apply(new RequestOptions().error(R.mipmap.default_avatar).circleCrop()).into(ivTx3);
                                    tvMc3.setText("" + timeExamRrankingBeanMsgBean.getData().getList().get(i).getStudent().getNickname());
                                    tvFs3.setText(Integer2Decimal.subZeroAndDot("" + timeExamRrankingBeanMsgBean.getData().getList().get(i).getScore()) + "分");
                                } else {
                                    // Entries from the fourth onward are collected in server order
                                    // for the RecyclerView.
                                    listBeanList.add(timeExamRrankingBeanMsgBean.getData().getList().get(i));
                                }
                            }
                            // If only the podium was filled (three or fewer entries), the list is
                            // cleared and the empty view is shown under the podium.
                            if (listBeanList.size() > 0) {
                                adapter.setNewData(listBeanList);
                                adapter.getEmptyView().setVisibility(View.GONE);
                            } else {
                                adapter.setNewData(null);
                                adapter.getEmptyView().setVisibility(View.VISIBLE);
                            }
                        } else {
                            adapter.setNewData(null);
                            adapter.getEmptyView().setVisibility(View.VISIBLE);
                        }
                    }
                });
        compositeDisposable.add(disposable);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
