/*
 * Lists the purchase options tied to one live session, identified by the "live_id" intent extra.
 * initData fetches the lb, cg and at parts and flattens them into one AtBean list tagged type 1, 2
 * or 3, and the adapter renders that list. The activity registers with EventBus when created and
 * unregisters in onDestroy. Between those points a PaySuccessEvent closes the screen, and a failed
 * fetch shows a toast and leaves.
 */
package com.ralrovio.business.welfare.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.order.sure.ConfirmOrderActivity;
import com.ralrovio.business.welfare.adapter.LivePlayPurchaseListAdapter;
import com.ralrovio.data.bean.LiveBroadcastPurchaseBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.event.PaySuccessEvent;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播相关课程列表
 */
public class LivePlayPurchaseListActivity extends BaseActivity {
    private TextView tvTitle;
    private View viewLine;
    private RelativeLayout rlCustomizeBar;
    private RecyclerView rv;

    private LivePlayPurchaseListAdapter adapter;

    /**
     * Read from the intent in initData, and it falls back to 0 when the extra is absent.
     */
    private int liveId;


    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_live_play_purchase_list;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View itSelf,
            Bundle savedInstanceState) {
        bindView(getWindow().getDecorView());
        // Registration is needed for paySuccess to receive PaySuccessEvent. It is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        initStatus();
        initView();
        initData();

    }

    private void initView() {
        //去除默认占位
        dismissProgressBar();
        viewLine.setVisibility(View.GONE);
        tvTitle.setText("相关课程");
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new LivePlayPurchaseListAdapter(null);
        rv.setAdapter(adapter);

        // The footer is inflated without a parent and stays below the rows. Its note says playback
        // validity follows the subject's course period.
        View view = LayoutInflater.from(mContext).inflate(R.layout.live_play_purchase_list_foot, null);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText("1.回放有效期同本科目课程时间同步");
        adapter.setFooterView(view);

        // Only tv_buy on a type 1 row starts an order. The row goes to ConfirmOrderActivity as a
        // Parcelable under "liveBroadcastPurchaseBean", so AtBean must implement Parcelable.
        adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            Bundle bundle = new Bundle();
            switch (view1.getId()) {
                // Taps on tv_details are received but trigger no action for any type.
                case R.id.tv_details:
                    break;
                case R.id.tv_buy:
                    switch (adapter.getData().get(position).getType()) {
                        case 1:
                            //直播
                            //购买单次直播课仅限查看本次直播和回放
                            bundle.putParcelable("liveBroadcastPurchaseBean", adapter.getData().get(position));
                            JumpUtils.jumpActivityPlatform(this, ConfirmOrderActivity.class, bundle, platform_id);
                            break;
                        case 2:
                            //直播绑定课程
                            break;
                        // A buy tap on a type 2 or type 3 row currently leads nowhere.
                        case 3:
                            //班级
                            break;

                    }
                    break;
            }


        });

    }


    private void initData() {

        liveId = getIntent().getIntExtra("live_id", 0);
        Disposable disposable = AppClient.getInstance().getHttpService()
                .live_broadcast_purchase(liveId, platform_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<LiveBroadcastPurchaseBean>>() {
                    @Override
                    public void onNext(MsgBean<LiveBroadcastPurchaseBean> bean) {
                        // Row order is lb first as type 1, then cg as type 2, then each at entry
                        // as type 3. Missing parts are skipped, so the list can end up empty.
                        List<LiveBroadcastPurchaseBean.AtBean> list = new ArrayList<>();
                        if (bean.getData().getLb() != null) {
                            // The lb part puts payment_price in the price slot and passes -1 for
                            // entity and delay, while keeping its category id.
                            list.add(new LiveBroadcastPurchaseBean.AtBean(bean.getData().getLb()
                                    .getId(), bean.getData().getLb().getTitle(), bean.getData()
                                    .getLb().getPayment_price(), -1, -1, bean.getData().getLb()
                                    .getEffective_start(), bean.getData().getLb().getEffective_end
                                    (), 1, bean.getData().getLb().getCategory_id()));
                        }
                        if (bean.getData().getCg() != null) {
                            // The cg part uses shop_price as price, exhibition start and end as
                            // the period, and -1 for category id.
                            list.add(new LiveBroadcastPurchaseBean.AtBean(bean.getData().getCg()
                                    .getId(), bean.getData().getCg().getName(), bean.getData()
                                    .getCg().getShop_price(), bean.getData().getCg().getEntity(),
                                    bean.getData().getCg().getDelay(), bean.getData().getCg()
                                    .getExhibition_start(), bean.getData().getCg()
                                    .getExhibition_end(), 2, -1));
                        }
                        if (bean.getData().getAt() != null && bean.getData().getAt().size() > 0) {
                            for (LiveBroadcastPurchaseBean.AtBean atBean : bean.getData().getAt()) {
                                // Copies of at entries get type 3 whatever type they arrived with.
                                // The adapter then parses their price as JSON.
                                list.add(new LiveBroadcastPurchaseBean.AtBean(atBean.getId(),
                                        atBean.getName(), atBean.getPrice(), atBean.getEntity(),
                                        atBean.getDelay(), atBean.getStart_time(), atBean
                                        .getEnd_time(), 3, atBean.getCategory_id()));
                            }
                        }
                        // The whole list is replaced at once, since this screen has no paging.
                        adapter.setNewData(list);
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                        // Any fetch failure closes the screen after the toast, leaving no empty
                        // list on display.
                        onBackPressed();
                    }
                });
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

    /**
     * 支付成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent event) {
        //关闭本页面即可
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the destroyed activity from receiving further payment events.
        EventBus.getDefault().unregister(this);
    }
}
