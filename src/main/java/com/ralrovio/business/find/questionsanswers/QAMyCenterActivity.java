/*
 * Shows the signed-in user's question-and-answer centre: a collapsing header with avatar and
 * nickname sits above three swipeable tabs backed by FrgMCMessage, FrgMCCollection and
 * FrgMCProblem. Setup runs in a fixed order once the layout stub is inflated. Views are bound,
 * then the header and status bar are styled, the pager is built, the stored user profile is loaded
 * and a read-notification request is sent. The fragment list is shared state: the page listener
 * and the bottom-bar buttons both reach the message fragment at index 0, so it must stay first.
 * The bottom option bar is hidden whenever setCancel is called on that fragment.
 */
package com.ralrovio.business.find.questionsanswers;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.base.adapter.MyViewPagerAdapter;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;
import com.ralrovio.util.ScreenUtils;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.widgets.statusbar.StatusBarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class QAMyCenterActivity extends BaseActivity {

    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.tv_nicheng)
    TextView tvNicheng;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager vp;
    @BindView(R.id.ll_bottom_options)
    LinearLayout llBottomOptions;

    /**
     * Filled by initViewPager; index 0 must hold the FrgMCMessage instance, because the page
     * listener and the click handler cast element 0 to that type.
     */
    private List<Fragment> mFragments;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_qamy_center;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle bundle) {
        // Binding must come first, since every setup step below touches the bound views.
        ButterKnife.bind(this);

        initView();
        initViewPager();
        initData();
        readInformation();
    }

    private void initView() {
        dismissProgressBar();

        // Without a login this opens the login screen and finishes. The return leaves only this
        // method; onCreateViewAfterViewStubInflated still goes on to the other setup calls.
        if (!LoginUtil.isLogin()) {
            JumpUtils.jumpActivity(mContext, LoginActivity.class);
            finish();
            return;
        }
        Window window = getWindow();
        // The status bar colour follows nightMode, pairing the night background with setLightMode
        // and the day background with setDarkMode.
        if (nightMode) {
            StatusBarUtils.setStatusBarColor(window, ContextCompat.getColor(mContext, R.color.background_night), 0);
            StatusBarUtils.setLightMode(window);
        } else {
            StatusBarUtils.setStatusBarColor(window, ContextCompat.getColor(mContext, R.color.background), 0);
            StatusBarUtils.setDarkMode(window);
        }

        // The three sizes are converted from dp to pixels once and are captured by the offset
        // listener below.
        int distance = ScreenUtils.dipTopx(mContext, 128);//滑动到离顶部的距离
        int maxSize = ScreenUtils.dipTopx(mContext, 52);//头像大的尺寸
        int minSize = ScreenUtils.dipTopx(mContext, 32);//头像最小的尺寸

        // Shrinks the avatar linearly as the app bar collapses. With distance 128dp, maxSize 52dp
        // and minSize 32dp, an offset of -64dp gives value 52 - 20 * 0.5 = 42 and scale 42 / 52 ≈
        // 0.81, and an offset of -128dp gives 32 / 52 ≈ 0.62. The ratio is not clamped, so an
        // offset beyond distance keeps shrinking the image below minSize.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            /*
             * verticalOffset 介于 0和 -distance之间
             * (float)-verticalOffset/distance 介于 0和1之间
             * 和distance越接近，verticalOffset 和distance的比值 越接近1
             */
            float value = maxSize - ((maxSize - minSize) * ((float) -verticalOffset / (float) distance));
            // Scale is relative to the full size, so an offset of 0 gives exactly 1 and the image
            // appears at its layout size.
            float scale = value / maxSize;//图像缩放比例

            ivTouxiang.setScaleX(scale);
            ivTouxiang.setScaleY(scale);
        });

    }

    private void initViewPager() {
        mFragments = new ArrayList<>();
        List<String> mTitles = new ArrayList<>();
        // The three fragments and three titles are added in the same order and passed together to
        // the adapter; the message fragment must stay at index 0.
        mFragments.add(FrgMCMessage.getInstance());
        mFragments.add(FrgMCCollection.getInstance());
        mFragments.add(FrgMCProblem.getInstance());
        mTitles.add("消息");
        mTitles.add("收藏");
        mTitles.add("我的提问");

        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vp.setAdapter(adapter);
        tablayout.setViewPager(vp);
        // A limit equal to the page count keeps every page's fragment attached while swiping, so
        // the instances held in mFragments stay the live ones.
        vp.setOffscreenPageLimit(mFragments.size());
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the message tab itself changes nothing. Any other tab calls setCancel
                // on the message fragment and hides the bottom options bar, exactly as the cancel
                // button does.
                if (position == 0) {
                    return;
                }
                if (mFragments != null && mFragments.size() > 0) {
                    // The cast holds only while initViewPager adds FrgMCMessage first.
                    FrgMCMessage frgMCMessage = (FrgMCMessage) mFragments.get(0);
                    if (frgMCMessage != null) {
                        frgMCMessage.setCancel();
                        llBottomOptions.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Reads the cached login user as JSON. Gson returns null for a missing or empty preference,
     * which sends the user to login and finishes this screen.
     */
    private void initData() {

        String loginUser = SharedPrefsUtils.getStringPreference(this, Constant.loginUser);
        UserBean userBean = new Gson().fromJson(loginUser, UserBean.class);
        if (userBean == null) {
            JumpUtils.jumpActivity(getContext(), LoginActivity.class);
            finish();
            return;
        }
        // Glide crops the avatar to a circle and shows the default avatar image when the load
        // fails.
        Glide.with(mContext)
                .load(userBean.getAvatar())
                .apply(new RequestOptions()
                        .circleCrop()
                        .error(R.mipmap.default_avatar))
                .into(ivTouxiang);
        // The empty-string prefix makes a null nickname display as the word null.
        tvNicheng.setText("" + userBean.getNickname());

    }

    /**
     * Bound to iv_back. This no-argument overload is separate from the View overload below, which
     * serves the two bottom-bar buttons.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Cancel calls setCancel on the message fragment and then hides the bottom bar; delete only
     * calls setDel and leaves the bar as it is.
     */
    @OnClick({R.id.tv_quxiao, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_quxiao:
                if (mFragments != null && mFragments.size() > 0) {
                    FrgMCMessage frgMCMessage = (FrgMCMessage) mFragments.get(0);
                    if (frgMCMessage != null) {
                        frgMCMessage.setCancel();
                        llBottomOptions.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_delete:
                if (mFragments != null && mFragments.size() > 0) {
                    FrgMCMessage frgMCMessage = (FrgMCMessage) mFragments.get(0);
                    if (frgMCMessage != null) {
                        frgMCMessage.setDel();
                    }
                }

                break;
        }
    }

    /**
     * 阅读通知情况
     */
    private void readInformation() {

        // Sends the read-notification request on the IO scheduler and delivers its result on the
        // main thread.
        Disposable disposable = AppClient.getInstance().getHttpService()
                .read_information("10", "QA_ARCHITECT", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {

                    @Override
                    protected void onFail(NetErrorException e) {

                    }

                    @Override
                    public void onNext(MsgBean msgBean) {

                    }
                });
        // Adding the subscription to compositeDisposable ties its lifetime to that shared
        // container, so clearing the container cancels a request still in flight.
        compositeDisposable.add(disposable);
    }
}
