package com.ralrovio.business.mine.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.base.adapter.MyViewPagerAdapter;
import com.ralrovio.business.main.TabEntity;
import com.ralrovio.business.mine.coupon.expired.ExpiredCouponFragment;
import com.ralrovio.business.mine.coupon.unused.UnusedCouponFragment;
import com.ralrovio.data.event.ExpiredMessage;
import com.ralrovio.widgets.actionbar.NormalActionBar;
import com.ralrovio.widgets.viewPager.NoScrollViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    NormalActionBar action_bar;
    @BindView(R.id.ctl_coupon_type)
    CommonTabLayout ctl_coupon_type;
    @BindView(R.id.vp_coupon)
    NoScrollViewPager vp_coupon;


    private String[] mTitles = {"未使用", "已过期"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private boolean isHasExpiredCoupon = false;
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View rootView, Bundle savedInstanceState) {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initStatus();
        initView();
        initData();
    }

    private void initData() {
        mFragments.add(UnusedCouponFragment.getInstance());
        mFragments.add(ExpiredCouponFragment.getInstance());
        MyViewPagerAdapter adapter1 = new MyViewPagerAdapter(getSupportFragmentManager(), mFragments);
        vp_coupon.setAdapter(adapter1);

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        ctl_coupon_type.setTabData(mTabEntities);
        ctl_coupon_type.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp_coupon.setCurrentItem(position, false);
                if (position == 0) {
                    action_bar.setRightTvVisibility(View.GONE);
                } else if(isHasExpiredCoupon){
                    action_bar.setRightTvVisibility(View.VISIBLE);
                }else {
                    action_bar.setRightTvVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp_coupon.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ctl_coupon_type.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vp_coupon.setCurrentItem(0);
        // 预加载全部页面
        vp_coupon.setOffscreenPageLimit(mFragments.size());
    }

    private void initView() {
        dismissProgressBar();
        action_bar.setRightTv(getResources().getString(R.string.edit));
        action_bar.setLineVisibility(View.GONE);
        action_bar.setRightClick(new NormalActionBar.RightClick() {
            @Override
            public void onClickRight() {
                ExpiredCouponFragment fragment = (ExpiredCouponFragment) mFragments.get(1);
                if (action_bar.getRightStr().equals("取消")) {
                    fragment.setIsEdit(false);
                    action_bar.setRightTv(getResources().getString(R.string.edit));
                } else {
                    fragment.setIsEdit(true);
                    action_bar.setRightTv(getResources().getString(R.string.dialog_dismiss));
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveExpiredData(ExpiredMessage expiredMessage) {
        if (expiredMessage.isHasData()) {
            isHasExpiredCoupon = true;
            action_bar.setRightTvVisibility(vp_coupon.getCurrentItem() == 1 ? View.VISIBLE : View.GONE);
        } else {
            isHasExpiredCoupon = false;
            action_bar.setRightTvVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
