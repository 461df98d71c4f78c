/*
 * Screen with two tabs, titled 规范 and 图集. They hold EBookListFragment pages with flags 1 and 2 in
 * a ViewPager under a SlidingTabLayout, plus a back button. The base class inflates the layout
 * through a view stub, and then this class binds the views with ButterKnife and builds the pager.
 */
package com.ralrovio.business.bank;

import android.os.Bundle;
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
import com.ralrovio.business.book.list.EBookListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 规范和图集
 */
public class StandardAndAtlasActivity extends BaseActivity {

    @BindView(R.id.rl_customizeBar)
    RelativeLayout rlCustomizeBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * The two lists are filled once in initView, and index i of mFragments pairs with index i of
     * mFragmentsTitles.
     */
    private MyViewPagerAdapter myViewPagerAdapter;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mFragmentsTitles = new ArrayList<>();

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_standard_and_atlas;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        // Must run before initView, since the @BindView fields stay null until bound.
        ButterKnife.bind(this);
        initStatus();
        initView();
    }

    private void initView() {
        dismissProgressBar();
        tvTitle.setText("规范和图集");
        viewLine.setVisibility(View.GONE);
        mFragments.add(EBookListFragment.getInstance(1));
        mFragments.add(EBookListFragment.getInstance(2));
        mFragmentsTitles.add("规范");
        mFragmentsTitles.add("图集");
        // Uses the activity's fragment manager, because the pages belong directly to this
        // activity.
        myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragments, mFragmentsTitles);

        vp.setAdapter(myViewPagerAdapter);
        // Attached after the adapter is set, so the tab strip can read the page titles from it.
        tablayout.setViewPager(vp);
        // With two pages the limit is 2, so both fragments stay alive and switching tabs does not
        // rebuild either list.
        vp.setOffscreenPageLimit(mFragmentsTitles.size());
    }


    /**
     * Bound to the back icon; the clicked view is not needed.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
