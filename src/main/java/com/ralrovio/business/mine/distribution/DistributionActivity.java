package com.ralrovio.business.mine.distribution;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.base.adapter.MyViewPagerAdapter;
import com.ralrovio.business.mine.distribution.distributionrecords.FrgDistributionRecords;
import com.ralrovio.business.mine.distribution.extract.CashWithdrawalActivity;
import com.ralrovio.business.mine.distribution.withdrawalsrecord.FrgWithdrawalsRecord;
import com.ralrovio.business.webview.X5WebViewActivity;
import com.ralrovio.data.bean.DistributionTotalRecordBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.event.ConfirmationWithdrawalsEvent;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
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

@Deprecated
public class DistributionActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_customizeBar)
    RelativeLayout rlCustomizeBar;
    @BindView(R.id.tv_tixian_jin_e)
    TextView tvTixianJinE;
    @BindView(R.id.tv_benyue_shouyi)
    TextView tvBenyueShouyi;
    @BindView(R.id.tv_leiji_fenxiao)
    TextView tvLeijiFenxiao;
    @BindView(R.id.tv_leiji_shouyi)
    TextView tvLeijiShouyi;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Withdrawable amount from the last successful totals request. It stays null until then, which
     * makes the withdrawal button a no-op.
     */
    private String withdraw;
    private MyViewPagerAdapter myViewPagerAdapter;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_distribution;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        // Binding must come before the init calls, because they dereference the bound views.
        ButterKnife.bind(this);
        // Registration here is paired with the unregister in onDestroy. The same event also
        // reaches FrgDistributionRecords, which registers separately.
        EventBus.getDefault().register(this);
        initStatus();
        initView();
        initViewPager();
        initData();
    }

    private void initView() {
        dismissProgressBar();
        tvTitle.setText("代理收益");
    }


    private void initViewPager() {
        // Fragments and titles are parallel lists, so index 0 is the withdrawals list and index 1
        // is the distribution list. Their order sets the tab order.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        fragments.add(FrgWithdrawalsRecord.newInstance());
        fragments.add(FrgDistributionRecords.newInstance());
        titles.add("提现记录");
        titles.add("分销记录");

        myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // The adapter must be set on the pager before setViewPager, because the tab layout builds
        // its tabs from the pager's adapter.
        viewpager.setAdapter(myViewPagerAdapter);
        tablayout.setViewPager(viewpager);
    }


    /**
     * Runs the totals request on the IO scheduler and delivers the result on the main thread, so
     * the text views can be set directly. It is called at start-up and again after each withdrawal
     * confirmation event.
     */
    private void initData() {
        Disposable disposable = AppClient.getInstance()
                .getHttpService()
                .distribution_total_record(j_dataType,j_examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiSubscriber<MsgBean<DistributionTotalRecordBean>>() {
                    @Override
                    public void onNext(MsgBean<DistributionTotalRecordBean> bean) {
                        // Stores the raw withdrawable value for the withdrawal screen, while the
                        // text view shows it without the currency sign used for the other two
                        // amounts.
                        withdraw = bean.getData().getWithdraw();
                        tvTixianJinE.setText(bean.getData().getWithdraw() + "");
                        tvBenyueShouyi.setText("¥" + bean.getData().getIncome());
                        // Count is shown with a unit suffix. Income and sum are prefixed with the
                        // currency sign.
                        tvLeijiFenxiao.setText(bean.getData().getCount() + "单");
                        tvLeijiShouyi.setText("¥" + bean.getData().getSum());
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        // On failure the header keeps whatever it last showed, and withdraw keeps
                        // its previous value.
                        ToastUtils.showToast(mContext, "数据请求异常");
                    }

                    @Override
                    protected void onLogin(NetErrorException ex) {

                    }

                    @Override
                    protected void onConnectError(NetErrorException ex) {

                    }
                });
        // Adding the subscription to compositeDisposable ties its lifetime to the base activity's
        // container.
        compositeDisposable.add(disposable);
    }

    @OnClick({R.id.iv_back, R.id.tv_guize, R.id.tv_tixian})
    public void onViewClicked(View view) {
        Bundle bundle;
        // All three views route here through the generated binding, so the branch is chosen by the
        // clicked view's id.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_guize://提现规则
                bundle = new Bundle();
                bundle.putString("url", "http://www.app.example/partsale/help.html");
                bundle.putInt("flag",0);
                // Opens the rules page in the web view activity with flag 0 and forwards the
                // current j_dataType and j_examType.
                JumpUtils.jumpActivityProject(mContext,X5WebViewActivity.class,bundle,j_dataType,j_examType);
                break;
            case R.id.tv_tixian://提现
                // isEmpty covers both null and an empty string, so the button is inert until the
                // totals request has succeeded.
                if (TextUtils.isEmpty(withdraw)) {
                    return;
                }
                bundle = new Bundle();
                bundle.putString("withdraw", withdraw);
                JumpUtils.jumpActivityProject(mContext,CashWithdrawalActivity.class,bundle,j_dataType,j_examType);
                break;
        }
    }

    /**
     * Delivered on the main thread. It re-runs the totals request so the header reflects the new
     * balance after a withdrawal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ConfirmationWithdrawalsResult(ConfirmationWithdrawalsEvent event) {
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the destroyed activity and still deliver
        // events to it.
        EventBus.getDefault().unregister(this);
    }
}
