/*
 * Hosts a tab strip and ViewPager with one LiveWelfareFragment per platform in
 * PlatformListsUtil.platformLists. It opens on the platform stored under key_live and writes the
 * id back whenever the page changes. It also shows a floating image, scaled to the screen width,
 * that sends logged-out users to login and others to a mini program page. View creation binds
 * views, registers with EventBus, reads arguments and preferences, and then builds the pager.
 * onDestroyView unregisters. Night-mode events recolor the tabs, and LoginMessage events switch to
 * the posted platform.
 */
package com.ralrovio.business.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.base.adapter.MyViewPagerAdapter;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.business.welfare.live.LiveWelfareFragment;
import com.ralrovio.data.bean.PlatformListsBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.ChangeNightModeEvent;
import com.ralrovio.data.event.LoginMessage;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.PlatformListsUtil;
import com.ralrovio.util.ScreenUtils;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.widgets.SideslipView;
import com.ralrovio.widgets.SlidingTabLayout2;
import com.ralrovio.wxapi.WXShareUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KindFragment extends BaseViewStubFragment {

    SlidingTabLayout2 tablayout;
    ViewPager vp;
    private MyViewPagerAdapter myViewPagerAdapter;
    private int type;
    /**
     * The preference file that SelectTestItemsActivity writes. This fragment reads and writes its
     * key_live entry.
     */
    private SharedPreferences sp;
    SideslipView iv_xcx;
    /**
     * Image for the floating button. It is loaded with disk caching off in initViewPager.
     */
    private final String ima_xcx_url = "https://img.quizhub.example/images/mianfeiling/huodongxuanfu.png";
    /**
     * Background image passed in the mini program path when the floating button is tapped.
     */
    private final String bg_xcx_url = "https://img.quizhub.example/images/mianfeiling/huodongxiangqing.png";

    /**
     * Starts empty so loginEvent's lookup loop has a list before initViewPager replaces it with
     * the shared one.
     */
    private List<PlatformListsBean.ListsBean> platformLists = new ArrayList<>();
    /**
     * Index of the page to show. It keeps its previous value, 0 at first, when no platform id
     * matches.
     */
    private int pos;


    /**
     * Supplies an empty Bundle, so initSP's getArguments is non-null and key_extra_1 reads as 0
     * unless a caller adds it.
     */
    public static KindFragment getInstance() {
        Bundle args = new Bundle();
        KindFragment fragment = new KindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.fragment_kind;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStub, Bundle savedInstanceState) {
        // Must come first, because registration, initSP and initViewPager all rely on the bound
        // views.
        bindView(viewStub);

        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventBus.getDefault().register(this);

        initSP();
        initViewPager();
    }

    private void initSP() {
        Bundle bundle = getArguments();
        type = bundle.getInt("key_extra_1");

        sp = getActivity().getSharedPreferences("sp_name_last_platform_id", Context.MODE_PRIVATE);
    }

    /**
     * Called only from the night-mode event. It switches the tab text and underline colors between
     * the night and day palettes according to the stored isNightMode flag.
     */
    private void initView() {
        if (SharedPrefsUtils.getBooleanPreference(getActivity(), "isNightMode", false)) {
            tablayout.setTextSelectColor(ContextCompat.getColor(getActivity(), R.color.c_333333_night));
            tablayout.setTextUnselectColor(ContextCompat.getColor(getActivity(), R.color.c_666666_night));
            tablayout.setUnderlineColor(ContextCompat.getColor(getActivity(), R.color.c_line_night));
        } else {
            tablayout.setTextSelectColor(ContextCompat.getColor(getActivity(), R.color.c_333333));
            tablayout.setTextUnselectColor(ContextCompat.getColor(getActivity(), R.color.c_666666));
            tablayout.setUnderlineColor(ContextCompat.getColor(getActivity(), R.color.c_line));
        }
    }

    private void initViewPager() {
        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        ArrayList<String> mTitleList = new ArrayList<>();

        iv_xcx.setVisibility(View.VISIBLE);

        tablayout.setTabSpaceEqual(true);

        // Disk caching is off, so the image is fetched fresh each time. A CustomTarget is used so
        // the view can be resized to the loaded drawable.
        Glide.with(getActivity())
                .load(ima_xcx_url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(new CustomTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        iv_xcx.setImageDrawable(drawable);

                        float width = drawable.getIntrinsicWidth();
                        float height = drawable.getIntrinsicHeight();

                        // Scales by screen width relative to 720 px. For example, 1080 px gives
                        // 1.5 and the size is multiplied by 1.5, 1440 px gives 2 and it is
                        // doubled, and anything below 1.5 keeps the intrinsic size.
                        float f = ScreenUtils.getScreenWidth(getActivity()) / 720f;
                        if (f >= 1.5 && f < 2) {
                            width = width * 1.5f;
                            height = height * 1.5f;
                        } else if (f >= 2) {
                            width = width * 2f;
                            height = height * 2f;
                        }

                        if (width != -1 && height != -1) {
                            ViewGroup.LayoutParams lp = iv_xcx.getLayoutParams();
                            lp.width = (int) width;
                            lp.height = (int) height;
                            iv_xcx.setLayoutParams(lp);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });

        // Reads the shared static list. An empty list produces a pager with no tabs.
        platformLists = PlatformListsUtil.platformLists;
        for (PlatformListsBean.ListsBean bean : platformLists) {
            mTitleList.add(bean.getShort_name());/*添加标签*/
            mFragmentList.add(LiveWelfareFragment.getInstance(bean.getId()));/*添加页面*/
        }
        // Defaults to platform 1 when nothing has been stored. The loop then converts the id into
        // a page index.
        platform_id = sp.getInt("key_live", 1);
        for (int i = 0; i < platformLists.size(); i++) {
            if (platformLists.get(i).getId() == platform_id) {
                pos = i;
                break;
            }
        }

        myViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), mFragmentList, mTitleList);
        vp.setAdapter(myViewPagerAdapter);

        /*ViewPager和tab_layout 进行关联*/
        tablayout.setViewPager(vp);
        /*设置默认打开的页面*/
        vp.setOffscreenPageLimit(mFragmentList.size());
        // The tab strip and the pager are both set to pos so the highlighted tab matches the
        // opening page.
        tablayout.updateTabSelection(pos);
        vp.setCurrentItem(pos);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Persists the selected platform's id so the next creation and
                // SelectTestItemsActivity's shared file agree on the last page.
                sp.edit().putInt("key_live", platformLists.get(position).getId()).apply();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNightModeEvent(ChangeNightModeEvent event) {
        initView();
    }

    /**
     * Ignores the event until the pager exists. An id of 0 keeps the current platform. Moving to a
     * different page fires onPageSelected, which then stores the new id under key_live.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginMessage message) {

        if (vp != null) {
            if (message.getLast_platform_id() != 0) {
                platform_id = message.getLast_platform_id();
            }

            for (int i = 0; i < platformLists.size(); i++) {
                if (platformLists.get(i).getId() == platform_id) {
                    pos = i;
                    break;
                }
            }
            vp.setCurrentItem(pos);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    void onClick() {
        // An empty stored token is treated as logged out.
        if (TextUtils.isEmpty(SharedPrefsUtils.getStringPreference(getActivity(), Constant.token))) {
            JumpUtils.jumpActivity(getContext(), LoginActivity.class);
        } else {
            String s = SharedPrefsUtils.getStringPreference(getActivity(), Constant.loginUser);
            // A missing or unparseable user record yields null, and the tap then does nothing.
            UserBean bean = new Gson().fromJson(s, UserBean.class);
            if (bean != null) {
                String path = "/pages/develop/pages/active/active?userId=" + bean.getId() + "&bgImg=" + bg_xcx_url;
                WXShareUtil.jumpWexMiniProgram(getContext(), path, "YOUR_MINI_PROGRAM_ORIGINAL_ID");
            }
        }
    }

    private void bindView(View view) {

        tablayout = view.findViewById(R.id.tablayout);
        vp = view.findViewById(R.id.vp);
        iv_xcx = view.findViewById(R.id.iv_xcx);

        /*点击事件*/
        view.findViewById(R.id.iv_xcx).setOnClickListener(v -> onClick());
    }
}
