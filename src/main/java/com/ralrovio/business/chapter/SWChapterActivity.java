/*
 * Shows two ChapterFragment pages in a ViewPager below a two-tab CommonTabLayout. Both pages
 * receive the category id from the launching intent's key_extra_1 and differ only in key_extra_2,
 * "0" for the first and "1" for the second. Selecting a tab jumps the pager without animation, and
 * swiping the pager moves the selected tab, so the two stay in step. The views must be bound
 * before initView and initData run, because both use the bound fields.
 */
package com.ralrovio.business.chapter;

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
import com.ralrovio.widgets.actionbar.NormalActionBar;

import java.util.ArrayList;

import skin.support.annotation.Skinable;

@Skinable
public class SWChapterActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    NormalActionBar actionBar;


    private String categoryId;
    @BindView(R.id.tl)
    CommonTabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Tab order must match the order of mFragments, since tab index i selects page i.
     */
    private String[] mTitles = {"选择", "案例"};

    //Tab数据源
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    ChapterFragment chapterFragment;
    ChapterFragment alfxChapterFragment;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_sw_chapter;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubView, Bundle savedInstanceState) {
        // Binding has to come first; initView and initData dereference actionBar, tl and vp.
        ButterKnife.bind(this);
        initStatus();
        initView();
        initData();
    }

    private void initData() {
        // Read once and copied into both fragments' arguments; if the extra is missing, both
        // receive null.
        categoryId = getIntent().getStringExtra("key_extra_1");

        Bundle bundle = new Bundle();
        bundle.putString("key_extra_1", categoryId);
        bundle.putString("key_extra_2", "0");
        chapterFragment = new ChapterFragment();
        chapterFragment.setArguments(bundle);

        Bundle bundle_alfx = new Bundle();
        bundle_alfx.putString("key_extra_1", categoryId);
        bundle_alfx.putString("key_extra_2", "1");
        alfxChapterFragment = new ChapterFragment();
        alfxChapterFragment.setArguments(bundle_alfx);

        mFragments.add(chapterFragment);
        mFragments.add(alfxChapterFragment);
        vp.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), mFragments));
        for (int i = 0; i < mTitles.length; i++) {
                mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tl.setTabData(mTabEntities);
        tl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // false switches pages without the smooth-scroll animation.
                vp.setCurrentItem(position,false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes instead of tapping a tab.
                tl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vp.setCurrentItem(0);
        // With two pages, a limit of 2 (any value of at least 1) keeps both fragments alive, so
        // switching tabs does not recreate them.
        vp.setOffscreenPageLimit(mFragments.size());
    }

    private void initView() {
        dismissProgressBar();
        actionBar.setLineVisibility(View.GONE);


    }


}
