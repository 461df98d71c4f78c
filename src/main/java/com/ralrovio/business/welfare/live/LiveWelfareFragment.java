/*
 * Shows a pull-to-refresh list of live sessions for one platform with an image banner above it,
 * all built once the view stub inflates. Setup binds the views, registers with EventBus, wires the
 * list, scroll and refresh handling, then loads the list and banner through RxJava requests whose
 * disposables go into compositeDisposable. The list reloads on pull-to-refresh, the error button,
 * a login event, and in onResume when a payment succeeded or more than 15 minutes passed since the
 * last pause. Opening a session needs a stored token; otherwise login opens.
 */
package com.ralrovio.business.welfare.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralrovio.R;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.business.welfare.adapter.LiveListAdapter;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.RotationChartsBean;
import com.ralrovio.data.bean.welfare.LiveListBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.LoginMessage;
import com.ralrovio.data.event.PaySuccessEvent;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.refresh_layout.SmartRefreshLayout;
import com.ralrovio.util.DensityUtils;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;
import com.ralrovio.util.RotationChartsDataUtil;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.widgets.SideslipView;
import com.ralrovio.widgets.decoration.SimpleDividerItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveWelfareFragment extends BaseViewStubFragment {

    private SmartRefreshLayout srl;
    private RecyclerView rvZhibo;
    private LiveListAdapter liveListAdapter;
    private Banner banner;
    /**
     * Running sum of vertical scroll deltas since initView reset it to 0; used as an estimate of
     * how far the list is from its top.
     */
    private int mDistance = 0;
    //加载数据时间
    private long loadingTime = 0;
    /**
     * Set only by paySuccess; onResume reads it, reloads and clears it.
     */
    private boolean isRefresh;//是否直接刷新


    /**
     * Builds the fragment with the platform id stored in its arguments under "key_platform_id".
     */
    public static LiveWelfareFragment getInstance(int platform_id) {
        Bundle args = new Bundle();
        args.putInt("key_platform_id", platform_id);
        LiveWelfareFragment fragment = new LiveWelfareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_live_welfare;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View rootView, @Nullable Bundle savedInstanceState) {
        // Views must be bound first, because every later step uses srl, rvZhibo or banner.
        bindView(rootView);
        EventBus.getDefault().register(this);
        initProject();
        initView();
        initData();
        banner.addBannerLifecycleObserver(this);//添加生命周期观察者
        initBanner();
    }

    private void initBanner() {
        RotationChartsDataUtil rotationChartsDataUtil = new RotationChartsDataUtil();
        // Fetches banner items for this platform; the callback decides between showing and hiding
        // the banner.
        compositeDisposable.add(rotationChartsDataUtil.getData(3, platform_id,
                bannerBeans -> {
                    // A null or empty result hides the banner entirely rather than leaving an
                    // empty slot.
                    if (bannerBeans != null && bannerBeans.size() != 0) {
                        banner.setVisibility(View.VISIBLE);
                        banner.isAutoLoop(true)
                                .setIndicator(new CircleIndicator(getActivity()))
                                .setAdapter(new BannerImageAdapter<RotationChartsBean>(bannerBeans) {
                                    @Override
                                    public void onBindView(BannerImageHolder holder, RotationChartsBean data, int position, int size) {
                                        Glide.with(holder.itemView)
                                                .load(data.getImg())
                                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                                .into(holder.imageView);
                                    }
                                });

                        banner.setOnBannerListener((data, position) -> {
                            // The click position indexes the same list the adapter was built from,
                            // so the tapped image and the item passed to setClick match.
                            rotationChartsDataUtil.setClick(getActivity(), platform_id, bannerBeans.get(position));
                        });
                        banner.start();
                    } else {
                        banner.setVisibility(View.GONE);
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
        dismissProgressBar();
        dismissProgressHud();
        //支付成功后，刷新数据
        if (isRefresh || (System.currentTimeMillis() / 1000 - loadingTime) > 15 * 60) {
            initData();
            isRefresh = false;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Records the pause time in seconds for the staleness check in onResume.
        loadingTime = System.currentTimeMillis() / 1000;
    }

    private void initView() {
        // Starts with no data; initData fills it once the request returns.
        liveListAdapter = new LiveListAdapter(null);
        rvZhibo.addItemDecoration(new SimpleDividerItemDecoration(getContext(),
                R.drawable.line_transpant_divider, DensityUtils.dip2px(getContext(), 20)));
        rvZhibo.setLayoutManager(new LinearLayoutManager(getContext()));
        rvZhibo.setAdapter(liveListAdapter);
        //空白view的设置
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_content, null);
        TextView textView = inflate.findViewById(R.id.tv_base_activity_empty);
        textView.setText("暂无直播");
        liveListAdapter.setEmptyView(inflate);
        // The empty view stays hidden until a load finishes, so "暂无直播" is not shown before data
        // arrives.
        liveListAdapter.getEmptyView().setVisibility(View.GONE);
        liveListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The token is read at click time, so a login made after the list loaded is honoured.
            final String token = SharedPrefsUtils.getStringPreference(getActivity(), Constant.token);
            if (TextUtils.isEmpty(token)) {
                JumpUtils.jumpActivity(getContext(), LoginActivity.class);
            } else {
                Bundle bundle = new Bundle();
                // The four values come from the clicked item, read by position from the adapter's
                // current data.
                bundle.putInt("live_id", liveListAdapter.getData().get(position).getId());
                bundle.putInt("project_id", liveListAdapter.getData().get(position).getProject_id());
                bundle.putInt("sign", liveListAdapter.getData().get(position).getSign());
                bundle.putInt("purchase", liveListAdapter.getData().get(position).getPurchase());
                JumpUtils.jumpActivityPlatform(getContext(), AliyunLiveActivity.class, bundle, platform_id);

            }

        });
        mDistance = 0;
        // The floating view lives in the parent fragment's layout; it may be absent, hence the
        // null check below.
        final SideslipView iv_xcx = getParentFragment().getView().findViewById(R.id.iv_xcx);
        rvZhibo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mDistance += dy;
                // Pull-to-refresh is allowed only within 5 px of the top: scrolling down 120 then
                // up 117 leaves 3, so refresh is re-enabled.
                srl.setEnableRefresh(mDistance <= 5);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Forwards scroll state changes to the floating view only after the fragment
                // reports its view initiated.
                if (isViewInitiated && iv_xcx != null) {
                    iv_xcx.setRvOnScrollListener(newState);
                }
            }
        });

        // The whole list comes in one request, so loading more is turned off.
        srl.setEnableLoadmore(false);
        // Both refresh and the error button reload the list and the banner together.
        srl.setOnRefreshListener(refreshlayout-> {
            initData();
            initBanner();
        });
        setErrorButtonClick(v -> {
            initData();
            initBanner();
        });
    }

    //获取全部直播列表
    private void initData() {
        // srl is null before the stub is inflated, so calls from onResume or a login event do
        // nothing until then.
        if (srl == null) {
            return;
        }

        // The request runs on the io scheduler and its results are handled on the main thread,
        // where views can be touched.
        final Disposable subscribe = AppClient.getInstance().getHttpService()
                .getLiveList(platform_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<List<LiveListBean>>>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        // On failure the refresh spinner stops, the list is cleared and both the
                        // empty view and the connection error view are shown.
                        showFailureToast(e.getMessage());
                        if (srl.isRefreshing()) {
                            srl.finishRefresh();
                        }
                        liveListAdapter.setNewData(null);
                        liveListAdapter.getEmptyView().setVisibility(View.VISIBLE);
                        showConnectError();
                    }

                    @Override
                    public void onNext(MsgBean<List<LiveListBean>> listBeanClassMsgBean) {
                        dismissProgressBar();
                        dismissProgressHud();
                        dismissConnectError();
                        if (srl.isRefreshing()) {
                            srl.finishRefresh();
                        }
                        // An empty result clears the list and shows the empty view; otherwise the
                        // new data replaces the old and the empty view is hidden.
                        if (listBeanClassMsgBean.getData().size() == 0) {
                            liveListAdapter.setNewData(null);
                            liveListAdapter.getEmptyView().setVisibility(View.VISIBLE);
                        } else {
                            liveListAdapter.setNewData(listBeanClassMsgBean.getData());
                            liveListAdapter.getEmptyView().setVisibility(View.GONE);
                        }
                    }
                });
        // Adding the disposable lets the shared container cancel the request along with the banner
        // request.
        compositeDisposable.add(subscribe);
    }

    private void onViewClicked() {
        // Checks login through LoginUtil before opening the playback list for this platform.
        if (LoginUtil.isLogin(getActivity())) {
            Bundle bundle = new Bundle();
            JumpUtils.jumpActivityPlatform(getActivity(), LivePlayBackListActivity.class, bundle, platform_id);
        } else {
            JumpUtils.jumpActivity(getContext(), LoginActivity.class);
        }
    }



    /**
     * 接受支付成功的返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent event) {
        // Only marks the data stale; the reload happens on the next onResume.
        isRefresh = true;

    }

    //登录时刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginMessage loginMessage) {
        // Reloads the list immediately on the main thread.
        initData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, matching the register call made when the stub was inflated.
        EventBus.getDefault().unregister(this);
    }

    private void bindView(View view) {
        srl = view.findViewById(R.id.srl);
        rvZhibo = view.findViewById(R.id.rv_zhibo);
        banner = view.findViewById(R.id.banner);
        view.findViewById(R.id.tv_huifang).setOnClickListener(v -> onViewClicked());
    }
}
