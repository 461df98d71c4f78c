/*
 * Lists the courses that grant access to a timed mock exam, under a "course recommendation" title.
 * An id from the intent and the inherited j_dataType select one of two endpoints. Each response is
 * flattened into TimeExamAtBean rows typed 2 (from cg) or 3 (from at), which
 * TimeExamBuyListAdapter renders. The screen registers with EventBus on create and unregisters on
 * destroy. A payment success event, the back icon, or a failed load all leave through
 * onBackPressed.
 */
package com.ralrovio.business.exam.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.TimeExamAtBean;
import com.ralrovio.data.bean.TimeExamBuyBean;
import com.ralrovio.data.bean.TimeExamBuyBean2;
import com.ralrovio.data.event.PaySuccessEvent;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeExamBuyListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rl_customizeBar)
    RelativeLayout rlCustomizeBar;
    @BindView(R.id.rv)
    RecyclerView rv;

    private TimeExamBuyListAdapter adapter;
    /**
     * Filled from the "id" extra, defaulting to 0, and sent unchanged to whichever endpoint is
     * chosen.
     */
    private int id = 0;


    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_time_exam_buy_list;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View root, @Nullable Bundle savedInstanceState) {
        // Binding must come first because initView writes to tvTitle, viewLine and rv.
        // Registration happens before loading so a payment event is not missed while the list
        // loads.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initStatus();
        initView();
        initData();
    }

    private void initView() {
        // The base progress bar is hidden at once, so the list fills in later without a loading
        // indicator.
        dismissProgressBar();
        viewLine.setVisibility(View.GONE);
        tvTitle.setText("课程推荐");

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data. Each load replaces the rows through setNewData.
        adapter = new TimeExamBuyListAdapter(null);
        rv.setAdapter(adapter);

        // The footer is inflated without a parent. Its note says that buying a course related to
        // the mock exam grants permission to take it.
        View foot = LayoutInflater.from(mContext).inflate(R.layout.live_play_purchase_list_foot, null);
        TextView tv = foot.findViewById(R.id.tv);
        tv.setText("1.购买与模考相关课程可获取参与考试权限");
        adapter.setFooterView(foot);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle b = new Bundle();

            if (view.getId() == R.id.tv_buy) {
                if (this.adapter.getData().get(position).getType() != 2) {
                    this.adapter.getData().get(position).getType();
                }
            }
        });
    }

    private void initData() {
        id = getIntent().getIntExtra("id", 0);
        // The fire-engineer data types use time_exam_buy, whose cg is a single object. Every other
        // data type uses time_exam_buy_2, whose cg is a list.
        if (j_dataType.equals("FIRE_ENGINEER") || j_dataType.equals("SECOND_FIRE_ENGINEER"))
            time_exam_buy();
        else
            time_exam_buy_2();
    }

    private void time_exam_buy() {
        Disposable subscribe = AppClient.getInstance().getHttpService().time_exam_buy(id, j_dataType, j_examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<TimeExamBuyBean>>() {
                    @Override
                    public void onNext(MsgBean<TimeExamBuyBean> timeExamBuyBeanMsgBean) {
                        List<TimeExamAtBean> list = new ArrayList<>();
                        // The single cg object becomes the first row, typed 2 with category -1, so
                        // course rows always precede at rows.
                        if (timeExamBuyBeanMsgBean.getData().getCg() != null) {
                            // Type 2 rows carry shop_price as a plain price. Type 3 rows carry the
                            // at bean's price, which the adapter parses as JSON.
                            TimeExamAtBean data = new TimeExamAtBean(timeExamBuyBeanMsgBean.getData().getCg().getId(), timeExamBuyBeanMsgBean.getData().getCg().getName(),
                                    timeExamBuyBeanMsgBean.getData().getCg().getShop_price(), timeExamBuyBeanMsgBean.getData().getCg().getEntity(),
                                    timeExamBuyBeanMsgBean.getData().getCg().getDelay(), timeExamBuyBeanMsgBean.getData().getCg().getExhibition_start(),
                                    timeExamBuyBeanMsgBean.getData().getCg().getExhibition_end(), 2, -1);
                            list.add(data);
                        }
                        if (timeExamBuyBeanMsgBean.getData().getAt() != null && timeExamBuyBeanMsgBean.getData().getAt().size() > 0) {
                            for (TimeExamAtBean bean : timeExamBuyBeanMsgBean.getData().getAt()) {
                                TimeExamAtBean data = new TimeExamAtBean(bean.getId(), bean.getName(), bean.getPrice(),
                                        bean.getEntity(), bean.getDelay(), bean.getStart_time(), bean.getEnd_time(), 3, bean.getCategory_id());
                                list.add(data);
                            }
                        }
                        // Replaces the whole list. A response with no cg and an empty at list
                        // leaves only the footer visible.
                        adapter.setNewData(list);
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                        // A failed load shows the error message and then leaves the screen, so it
                        // never sits empty.
                        onBackPressed();
                    }
                });
        // Added to the inherited compositeDisposable so the request can be disposed with the
        // activity.
        compositeDisposable.add(subscribe);
    }

    private void time_exam_buy_2() {
        Disposable subscribe = AppClient.getInstance().getHttpService().time_exam_buy_2(id, j_dataType, j_examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<TimeExamBuyBean2>>() {
                    @Override
                    public void onNext(MsgBean<TimeExamBuyBean2> timeExamBuyBeanMsgBean) {
                        List<TimeExamAtBean> list = new ArrayList<>();
                        // Here cg is a list, and each entry becomes a type 2 row in response order
                        // before any at rows.
                        if (timeExamBuyBeanMsgBean.getData().getCg() != null && timeExamBuyBeanMsgBean.getData().getCg().size() > 0) {
                            for (TimeExamBuyBean2.CgBean bean : timeExamBuyBeanMsgBean.getData().getCg()) {
                                TimeExamAtBean data = new TimeExamAtBean(bean.getId(), bean.getName(),
                                        bean.getShop_price(), bean.getEntity(),
                                        bean.getDelay(), bean.getExhibition_start(),
                                        bean.getExhibition_end(), 2, -1);
                                list.add(data);
                            }
                        }
                        if (timeExamBuyBeanMsgBean.getData().getAt() != null && timeExamBuyBeanMsgBean.getData().getAt().size() > 0) {
                            for (TimeExamAtBean bean : timeExamBuyBeanMsgBean.getData().getAt()) {
                                TimeExamAtBean data = new TimeExamAtBean(bean.getId(), bean.getName(), bean.getPrice(),
                                        bean.getEntity(), bean.getDelay(), bean.getStart_time(), bean.getEnd_time(), 3, bean.getCategory_id());
                                list.add(data);
                            }
                        }
                        adapter.setNewData(list);
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                        onBackPressed();
                    }
                });
        compositeDisposable.add(subscribe);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Delivered on the main thread, so leaving the screen after a successful payment runs on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent event) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateViewAfterViewStubInflated, so the destroyed activity
        // stops receiving payment events.
        EventBus.getDefault().unregister(this);
    }
}
