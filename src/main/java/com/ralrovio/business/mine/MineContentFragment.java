/*
 * Fragment shown inside a MineFragment that builds the personal-center content: three rows and two
 * four-column grids of shortcut items that open other screens for the current platform. Its layout
 * is inflated lazily through the base view-stub mechanism. All setup happens only after that
 * inflation and only when a parent fragment is present. Grid taps first require a login, then pick
 * an action by matching the tapped item's label, so the labels built in addItem and addItem2 must
 * equal the switch cases exactly.
 */
package com.ralrovio.business.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralrovio.R;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.business.cache.list.MyCacheActivity2;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.business.mine.course.MyCourseActivity2;
import com.ralrovio.business.mine.feedback.feedbackhistory.FeedbackHistoryActivity;
import com.ralrovio.business.mine.help.HelpCenterActivity;
import com.ralrovio.business.mine.history.WatchHistoryActivity2;
import com.ralrovio.business.mine.message.NotificationActivity;
import com.ralrovio.business.mine.order.MyOrderActivity2;
import com.ralrovio.business.mine.studydata.StudyDataActivity;
import com.ralrovio.data.bean.MineItemBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.databinding.FragmentMineContentBinding;
import com.ralrovio.util.ChangeProjectUtil;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;
import com.ralrovio.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MineContentFragment extends BaseViewStubFragment {

    private FragmentMineContentBinding mBinding;
    private MineFragment mineFragment;
    private MineItemAdapter mStudyAdapter, mOtherAdapter;

    private int pos; // 传入的位置
    private UserBean mUserBean;

    /**
     * Packs the platform ID and position into the arguments under "key_platform_id" and
     * "key_extra_1"; only the position key is read back in this class.
     */
    public static MineContentFragment getInstance(int platform_id, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_platform_id", platform_id);
        bundle.putInt("key_extra_1", position);
        MineContentFragment fragment = new MineContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.fragment_mine_content;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View inflated, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentMineContentBinding.bind(inflated);
        // getParentFragment is null when the fragment is not nested; then none of the init methods
        // run, leaving no adapters or listeners.
        mineFragment = (MineFragment) getParentFragment();
        pos = getArguments().getInt("key_extra_1");

        if (mineFragment != null) {
            initProject();
            initView();
            initOnClick();
        }
    }

    private void initOnClick() {
        // Unlike the grid items, these three rows open their screens without checking login first,
        // passing only the platform ID.
        mBinding.rlMyCourse.setOnClickListener(v -> {
            JumpUtils.jumpActivityPlatform(getActivity(), MyCourseActivity2.class, null, platform_id);
        });

        mBinding.rlMyCache.setOnClickListener(v -> {
            JumpUtils.jumpActivityPlatform(getActivity(), MyCacheActivity2.class, null, platform_id);
        });

        mBinding.rlMyHistory.setOnClickListener(v -> {
            JumpUtils.jumpActivityPlatform(getActivity(), WatchHistoryActivity2.class, null, platform_id);
        });
    }

    private void initView() {
        mUserBean = LoginUtil.getUserBean();
        // The data type derived from platform_id is put in the bundle as "key_project" for several
        // target screens.
        j_dataType = ChangeProjectUtil.platformIdToDataType(platform_id);

        mBinding.rvStudy.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mStudyAdapter = new MineItemAdapter(addItem());
        mBinding.rvStudy.setAdapter(mStudyAdapter);
        mStudyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Logged-out users are sent to login whatever item they tap.
            if (!LoginUtil.isLogin(getActivity())) {
                JumpUtils.jumpActivity(getActivity(), LoginActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("key_project", j_dataType);
                // The action is chosen by label, not position; a label with no matching case is
                // ignored.
                switch (mStudyAdapter.getData().get(position).getName()) {
                    case "消息提醒":
                        JumpUtils.jumpActivityPlatform(getActivity(), NotificationActivity.class, bundle, platform_id);
                        break;
                    case "学习数据":
                        // The user bean is read again on each tap. If it is null,
                        // tapping does nothing, and only a value of 1 opens the screen.
                        mUserBean = LoginUtil.getUserBean();
                        if (mUserBean != null) {
                            if (mUserBean.getIs_study_data() == 1) { // 可访问
                                JumpUtils.jumpActivityPlatform(getActivity(), StudyDataActivity.class, bundle, platform_id);
                            } else {
                                ToastUtils.showToast(requireContext(), " 暂未开放");
                            }
                        }
                        break;
                }
            }
        });

        // Same four-column layout and login gate as the study grid, using the second item list.
        mBinding.rvOther.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mOtherAdapter = new MineItemAdapter(addItem2());
        mBinding.rvOther.setAdapter(mOtherAdapter);
        mOtherAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!LoginUtil.isLogin(getActivity())) {
                JumpUtils.jumpActivity(getActivity(), LoginActivity.class);
            } else {
                switch (mOtherAdapter.getData().get(position).getName()) {
                    case "帮助中心":
                        // Help center is the only item opened with both the data type and the exam
                        // type.
                        JumpUtils.jumpActivityProject(getActivity(), HelpCenterActivity.class, null, j_dataType, j_examType);
                        break;
                    case "吐槽历史":
                        // For platform ID 13 feedback history shows a toast instead of opening.
                        if (platform_id == 13) { // 该平台暂未开放
                            ToastUtils.showToast(requireContext(), " 暂未开放");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("key_project", j_dataType);
                            JumpUtils.jumpActivityPlatform(getActivity(), FeedbackHistoryActivity.class, bundle, platform_id);
                        }

                        break;
                    case "我的订单":
                        JumpUtils.jumpActivityPlatform(getActivity(), MyOrderActivity2.class, null, platform_id);
                        break;
                    case "抖音开课":
                        // Handled by the parent MineFragment, which is non-null here because
                        // initView only runs when it was found.
                        mineFragment.showDYBeginClassDialog(false);
                        break;
                }
            }
        });
    }

    /**
     * 学习数据
     */
    private List<MineItemBean> addItem() {
        // Night mode swaps only the icons; labels and order stay the same, so click handling does
        // not depend on the mode.
        List<MineItemBean> list = new ArrayList<>();
        if (getNightMode()) {
            list.add(new MineItemBean("消息提醒", R.drawable.btn_news_n_night));
            list.add(new MineItemBean("学习数据", R.drawable.ima_study_night));
        } else {
            list.add(new MineItemBean("消息提醒", R.drawable.btn_news_n));
            list.add(new MineItemBean("学习数据", R.drawable.ima_study));
        }
        return list;
    }

    /**
     * 更多
     */
    private List<MineItemBean> addItem2() {
        // Four items fill one row of the four-column grid; list order sets their position on
        // screen.
        List<MineItemBean> list = new ArrayList<>();
        if (getNightMode()) {
            list.add(new MineItemBean("吐槽历史", R.drawable.ima_tucao_lishi_night));
            list.add(new MineItemBean("我的订单", R.drawable.my_order_night));
            list.add(new MineItemBean("帮助中心", R.drawable.ima_bangzhu_night));
            list.add(new MineItemBean("抖音开课", R.drawable.ima_dykk_night));
        } else {
            list.add(new MineItemBean("吐槽历史", R.drawable.ima_tucao_lishi));
            list.add(new MineItemBean("我的订单", R.drawable.my_order));
            list.add(new MineItemBean("帮助中心", R.drawable.ima_bangzhu));
            list.add(new MineItemBean("抖音开课", R.drawable.ima_dykk));
        }
        return list;
    }
}
