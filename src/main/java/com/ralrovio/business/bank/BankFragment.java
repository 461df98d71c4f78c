/*
 * Hosts three child fragments in a ViewPager driven by a CommonTabLayout, and asks its presenter
 * for the latest version when the view stub inflates. initData fills the fragment and tab lists
 * and makes the tabs and the pager follow each other. It then calls the presenter, which answers
 * through showVersion; that may offer an update dialog that starts DownApkService. The presenter
 * must be injected through setPresenter before the stub inflates, and the host must be a
 * MainActivity because onAttach casts to it.
 */
package com.ralrovio.business.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.ralrovio.R;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.business.bank.alfx.ALFXFragment;
import com.ralrovio.business.bank.jssw.JSSWFragment;
import com.ralrovio.business.bank.zhnl.ZHNLFragment;
import com.ralrovio.business.main.MainActivity;
import com.ralrovio.business.main.TabEntity;
import com.ralrovio.business.upgrade.DownApkService;
import com.ralrovio.data.bean.VersionBean;
import com.ralrovio.dialog_ios.iOSDialog;
import com.ralrovio.dialog_ios.iOSDialogBuilder;
import com.ralrovio.dialog_ios.iOSDialogClickListener;
import com.ralrovio.tab.CommonTabLayout;
import com.ralrovio.tab.listener.CustomTabEntity;
import com.ralrovio.tab.listener.OnTabSelectListener;
import com.ralrovio.util.ApkUtil;
import com.ralrovio.util.ToastUtils;

import java.util.ArrayList;

public class BankFragment extends BaseViewStubFragment implements BankContact.View {
    private static final String TAG = "BankFragment";

    /**
     * The icon arrays and mTitles are read by the same index in initData, so all three must keep
     * the same length and order as mFragments.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.tab_tiku_n, R.mipmap.tab_kecheng_n, R.mipmap.tab_wo_n};
    private int[] mIconSelectIds = {
            R.mipmap.tab_tiku_s, R.mipmap.tab_kecheng_s, R.mipmap.tab_wo_s};
    private String[] mTitles = {"技术实务", "综合能力", "案例分析"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    CommonTabLayout tl;
    ViewPager vp;
    MainActivity mActivity;
    BankContact.Presenter mPresenter;

    public BankFragment() {
    }

    public static BankFragment getInstance() {
        BankFragment fragment = new BankFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when attached to any other activity; this reference is later
        // the context for the dialog, the toast and the service start.
        this.mActivity = (MainActivity) context;
    }

    @Override
    public void setPresenter(BankContact.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(android.view.View view, Bundle savedInstanceState) {
        tl = (CommonTabLayout) view.findViewById(R.id.tl);
        vp = (ViewPager) view.findViewById(R.id.vp);
        initData();
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.fragment_bank;
    }

    private void initData() {
        mFragments.add(JSSWFragment.getInstance());
        mFragments.add(ZHNLFragment.getInstance());
        mFragments.add(ALFXFragment.getInstance());
        vp.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tl.setTabData(mTabEntities);
        tl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false jumps straight to the page without the smooth scroll animation.
                vp.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the selected tab in step when the user swipes the pager instead of tapping
                // a tab.
                tl.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        vp.setCurrentItem(0);
        // With three fragments the limit is 3, so every page is kept alive beside the current one
        // and none is destroyed and recreated while switching.
        vp.setOffscreenPageLimit(mFragments.size());
        // Needs mPresenter set beforehand or this throws NullPointerException; the reply arrives
        // later in showVersion.
        mPresenter.version("Android");

    }



    @Override
    public void showVersion(final VersionBean versionBean) {
        if (versionBean != null) {
            // Offers an update only when the server code is strictly higher: server 12 against
            // installed 11 shows the dialog, while 11 against 11 does nothing.
            if (versionBean.getVersionCode() > ApkUtil.getVersionCode()) {
                // Not cancelable, so the user has to press one of the two buttons to close it.
                iOSDialog dialog = new iOSDialogBuilder(mActivity)
                        .setTitle(getString(R.string.dialog_title))
                        .setSubtitle("发现新版本")
                        .setBoldPositiveLabel(true)
                        .setCancelable(false)
                        .setPositiveListener("立即更新", new iOSDialogClickListener() {
                            @Override
                            public void onClick(iOSDialog dialog) {
                                ToastUtils.showToast(mActivity, "后台正在在更新...");
                                Intent downApkIntent = new Intent(mActivity, DownApkService.class);
                                // putExtra takes the bean only because VersionBean is Serializable
                                // or Parcelable; the service receives it under the key data.
                                downApkIntent.putExtra("data", versionBean);
                                mActivity.startService(downApkIntent);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeListener("取消", new iOSDialogClickListener() {
                            @Override
                            public void onClick(iOSDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .build();
                dialog.show();

            }
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only for positions it has not already added to the child
     * FragmentManager, so the prebuilt instances in mFragments become the pages.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexing mTitles by pager position holds only while mTitles and mFragments have the
            // same three entries.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public void showFailure(String msg) {

    }

    @Override
    public void showFailureToast(String msg) {

    }

    @Override
    public void toLogin() {

    }
}
