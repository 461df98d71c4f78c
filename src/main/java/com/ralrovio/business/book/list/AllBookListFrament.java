/*
 * Fragment with two tabs, titled 规范 and 图集, that holds EBookListFragment pages with flags 1 and 2.
 * It inflates and sets up its view only the first time onCreateView runs, then returns that cached
 * view on later calls. It registers on the default EventBus during that first setup and re-runs
 * initView on each ChangeNightModeEvent.
 */
package com.ralrovio.business.book.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralrovio.R;
import com.ralrovio.base.adapter.MyViewPagerAdapter;
import com.ralrovio.data.event.ChangeNightModeEvent;
import com.ralrovio.util.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述 el-book
 */
public class AllBookListFrament extends Fragment {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager viewpager;
    /**
     * Cached root view. It is kept after onDestroyView, so a later onCreateView returns the same
     * tree without inflating again.
     */
    private View view;

    private MyViewPagerAdapter myViewPagerAdapter;

    public static AllBookListFrament getInstance() {
        return new AllBookListFrament();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding, bus registration and pager setup all happen only on this first pass.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_allbook, container, false);
            // Binding must precede initViewPager, which uses tablayout and viewpager.
            ButterKnife.bind(this, view);
            EventBus.getDefault().register(this);
            initView();
            initViewPager();
        }

        return view;
    }

    private void initView() {
        // 日夜间模式
        boolean isNightMode = SharedPrefsUtils.getBooleanPreference(getActivity(), "isNightMode", false);
    }

    private void initViewPager() {
        List<Fragment> mFragments = new ArrayList<>();
        List<String> mFragmentsTitles = new ArrayList<>();
        mFragments.add(EBookListFragment.getInstance(1));
        mFragments.add(EBookListFragment.getInstance(2));
        mFragmentsTitles.add("规范");
        mFragmentsTitles.add("图集");
        // Uses the child fragment manager, because the pages are nested inside this fragment.
        myViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), mFragments, mFragmentsTitles);

        viewpager.setAdapter(myViewPagerAdapter);
        tablayout.setViewPager(viewpager);
    }


    /**
     * ThreadMode.MAIN delivers the event on the main thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNightModeEvent(ChangeNightModeEvent changeNightModeEvent) {
        initView();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the view is torn down.
        EventBus.getDefault().unregister(this);
    }
}
