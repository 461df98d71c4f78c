/*
 * Lists a user's wrong answers, collections or notes as one or two pages in a ViewPager kept in
 * step with a tab strip. The type and category id come from intent extras. Two UserChapterFragment
 * instances are built that differ in key_extra_3, false for the first and true for the second. The
 * type decides which of them become pages and whether the tab strip and the notice view show. Tab
 * and pager listeners mirror each other's selection.
 */
package com.ralrovio.business.user.chapter;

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
import java.util.Arrays;
import java.util.List;

import skin.support.annotation.Skinable;

@Skinable
public class SWUserChapterActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    NormalActionBar actionBar;
    @BindView(R.id.tl)
    CommonTabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.view_cuoti_tishi)
    View view_cuoti_tishi;


    /**
     * Defaults to 0, which equals UserChapterActivity.MY_WRONG; initData overwrites it from the
     * extras.
     */
    private int activityType = 0;
    private String categoryId;
    UserChapterFragment chapterFragment;
    UserChapterFragment alfxChapterFragment;

    /**
     * Titles are matched to mFragments by index, so the first title labels chapterFragment and the
     * second labels alfxChapterFragment.
     */
    private List<String> mFragmentsTitles = Arrays.asList("选择", "案例");
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    /**
     * ButterKnife must bind before initStatus, initView and initData, since all three touch bound
     * fields.
     */
    protected void onCreateViewAfterViewStubInflated(View viewStubInflated, Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initStatus();
        initView();
        initData();
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_sw_chapter;
    }

    private void initData() {
        // getExtras is dereferenced directly, so the activity needs extras in its launch intent or
        // this line throws.
        activityType = getIntent().getExtras().getInt("key_extra_1", 0);
        categoryId = getIntent().getExtras().getString("key_extra_2");

        Bundle bundle1 = getIntent().getExtras();
        // The first page's arguments get key_extra_3 false; the second page's get true. Each
        // fragment keeps its own arguments bundle.
        bundle1.putBoolean("key_extra_3", false);
        bundle1.putString("key_extra_2", categoryId);
        chapterFragment = new UserChapterFragment();
        chapterFragment.setArguments(bundle1);

        Bundle bundle2 = getIntent().getExtras();
        bundle2.putInt("key_extra_1", activityType);
        bundle2.putString("key_extra_2", categoryId);
        bundle2.putBoolean("key_extra_3", true);
        alfxChapterFragment = new UserChapterFragment();
        alfxChapterFragment.setArguments(bundle2);
        // MY_WRONG shows one page with the tabs hidden and the notice view shown. The other two
        // types show both pages with tabs. Any other value adds no fragment, so the pager stays
        // empty.
        switch (activityType) {
            case UserChapterActivity.MY_WRONG:
                actionBar.setTitle("我的错题");
                tl.setVisibility(View.GONE);
                mFragments.add(chapterFragment);
                view_cuoti_tishi.setVisibility(View.VISIBLE);
                break;
            case UserChapterActivity.MY_COLLECTION:
                actionBar.setTitle("我的收藏");
                tl.setVisibility(View.VISIBLE);
                mFragments.add(chapterFragment);
                mFragments.add(alfxChapterFragment);
                view_cuoti_tishi.setVisibility(View.GONE);
                break;
            case UserChapterActivity.MY_NOTE:
                actionBar.setTitle("我的笔记");
                tl.setVisibility(View.VISIBLE);
                mFragments.add(chapterFragment);
                mFragments.add(alfxChapterFragment);
                view_cuoti_tishi.setVisibility(View.GONE);
                break;
        }
        vp.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), mFragments, mFragmentsTitles));
        // Tab entries always come from both titles, even when only one fragment was added; in that
        // case the tab strip is hidden.
        for (int i = 0; i < mFragmentsTitles.size(); i++) {
            mTabEntities.add(new TabEntity(mFragmentsTitles.get(i)));
        }
        tl.setTabData(mTabEntities);
        tl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false switches pages without the smooth scroll animation.
                vp.setCurrentItem(position, false);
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
                // Swiping the pager moves the tab highlight to match, closing the loop with
                // onTabSelect.
                tl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vp.setCurrentItem(0);
        // The limit equals the page count, so with two pages both fragments stay alive while the
        // other is shown.
        vp.setOffscreenPageLimit(mFragments.size());
    }

    private void initView() {
        // Hides the base class's progress indicator, since this activity shows nothing until its
        // fragments load.
        dismissProgressBar();
        actionBar.setLineVisibility(View.GONE);
    }

}
