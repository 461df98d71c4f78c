/*
 * Shows a two-tab cached-content screen, with courses in the first tab and lectures in the second,
 * and an edit mode driven from the title bar. Page-change callbacks record the selected tab in
 * vp_pos. Each edit, select-all and delete click is then sent to the fragment for that tab. The
 * text of the right title label and of the select-all label is itself the state: each click
 * compares the current text to decide which way to toggle. bindView must run before initView,
 * because initView uses the bound fields.
 */
package com.ralrovio.business.cache.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.base.adapter.MyViewPagerAdapter;

import java.util.ArrayList;

public class MyCacheActivity2 extends BaseActivity {
    private TextView tvTitle, tvRight, tvQuanXuan, tvShanChu;
    private RelativeLayout rlCustomizeBar, viewBottom;
    private SlidingTabLayout tl;
    private ViewPager vp;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mFragmentsTitles = new ArrayList<>();
    private FrgMyCacheCourse2 frgMyCacheCourse2;
    private FrgMyLecture2 frgMyLecture2;
    /**
     * Index of the selected page. It starts at 0, which matches the first tab shown. The value 0
     * routes actions to the course fragment, and any other value routes them to the lecture
     * fragment.
     */
    private int vp_pos;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_my_cache2;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubView, Bundle savedInstanceState) {
        // Views are found on the decor view, so these ids may sit anywhere in the window. The
        // order matters, because initView writes to the fields bound here.
        bindView(getWindow().getDecorView());
        initStatus();
        initView();
    }

    private void initView() {
        tvTitle.setText("我的缓存");
        tvRight.setText("编辑");
        tvRight.setVisibility(View.VISIBLE);

        mFragmentsTitles.add("课程缓存");
        mFragmentsTitles.add("讲义缓存");

        // Keeping direct references lets onClick call the fragments without looking them up. The
        // add order must match the title order, because the adapter pairs the two lists by index.
        mFragments.add(frgMyCacheCourse2 = FrgMyCacheCourse2.newInstance());
        mFragments.add(frgMyLecture2 = FrgMyLecture2.newInstance());

        vp.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), mFragments, mFragmentsTitles));
        tl.setViewPager(vp);
        // With the limit equal to the page count (2), neither fragment's page is destroyed while
        // off screen, so both stay available to onClick.
        vp.setOffscreenPageLimit(mFragments.size());
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This is the only callback that matters. It keeps vp_pos in step with swipes and
                // with tab taps that move the pager.
                vp_pos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_right) {
            // Entering edit mode affects only the visible tab. Leaving it switches both fragments
            // off and resets the select-all label, so neither tab stays in edit mode after
            // cancelling.
            if (TextUtils.equals(tvRight.getText().toString(), "编辑")) {
                tvRight.setText("取消");
                viewBottom.setVisibility(View.VISIBLE);
                if (vp_pos == 0) {
                    frgMyCacheCourse2.setEditList(true);
                } else {
                    frgMyLecture2.setEditList(true);
                }
            } else {
                tvRight.setText("编辑");
                tvQuanXuan.setText("全选");
                viewBottom.setVisibility(View.GONE);
                frgMyCacheCourse2.setEditList(false);
                frgMyLecture2.setEditList(false);
            }
        } else if (id == R.id.tv_quan_xuan) {
            // The select-all label flips between its two texts. It is also reset by the cancel
            // branch and by a delete, so its next press always starts from "select all".
            if (TextUtils.equals(tvQuanXuan.getText().toString(), "全选")) {
                tvQuanXuan.setText("取消全选");
                if (vp_pos == 0) {
                    frgMyCacheCourse2.setSelectAll(true);
                } else {
                    frgMyLecture2.setSelectAll(true);
                }
            } else {
                tvQuanXuan.setText("全选");
                if (vp_pos == 0) {
                    frgMyCacheCourse2.setSelectAll(false);
                } else {
                    frgMyLecture2.setSelectAll(false);
                }
            }
        } else if (id == R.id.tv_shan_chu) {
            // Delete acts only on the tab selected now.
            if (vp_pos == 0) {
                frgMyCacheCourse2.setDelete();
            } else {
                frgMyLecture2.setDelete();
            }
            // After a delete the title-bar label, the select-all label and the bottom bar go back
            // to the not-editing state.
            tvRight.setText("编辑");
            tvQuanXuan.setText("全选");
            viewBottom.setVisibility(View.GONE);
        }
    }

    private void bindView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvRight = view.findViewById(R.id.tv_right);
        rlCustomizeBar = view.findViewById(R.id.rl_customizeBar);
        tl = view.findViewById(R.id.tl);
        vp = view.findViewById(R.id.vp);
        tvQuanXuan = view.findViewById(R.id.tv_quan_xuan);
        tvShanChu = view.findViewById(R.id.tv_shan_chu);
        viewBottom = view.findViewById(R.id.view_bottom);
        // All four click targets go through the single onClick, which branches on the view id.
        view.findViewById(R.id.tv_back).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.tv_right).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.tv_quan_xuan).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.tv_shan_chu).setOnClickListener(v -> onClick(v));

    }
}
