/*
 * Shows the "me" page: nickname, join-day count and avatar taken from the stored login JSON, above
 * a tabbed pager with one MineContentFragment per entry of PlatformListsUtil.platformLists. Setup
 * runs once after the view stub inflates. It binds the views, registers on EventBus, fills the
 * user info, then builds the pager and reselects the platform last saved under "key_mine". Login,
 * logout, profile, night-mode and foreground events refresh the page, and a foreground event may
 * also show DYBeginClassDialog for an order number found on the clipboard. platform_id and
 * j_dataType follow the selected tab and are passed on when the profile and feedback screens are
 * opened.
 */
package com.ralrovio.business.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.alivcplayer.util.ThreadUtils;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.base.adapter.MyViewPagerAdapter;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.business.main.MainActivity;
import com.ralrovio.business.mine.dy.DYBeginClassDialog;
import com.ralrovio.business.mine.feedback.FeedbackActivity;
import com.ralrovio.business.mine.set.SettingActivity;
import com.ralrovio.business.profile.ProfileActivity;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.PlatformListsBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.BackgroundForegroundEvent;
import com.ralrovio.data.event.ChangeNightModeEvent;
import com.ralrovio.data.event.LoginMessage;
import com.ralrovio.data.event.LoginOutMessage;
import com.ralrovio.data.event.ProfileMessage;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.ChangeProjectUtil;
import com.ralrovio.util.ClipUtil;
import com.ralrovio.util.Integer2Decimal;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;
import com.ralrovio.util.PlatformListsUtil;
import com.ralrovio.util.ScreenUtils;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.SlidingTabLayout2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我
 */
public class MineFragment extends BaseViewStubFragment {
    private TextView tvNickname;
    private ImageView ivAvatar, iv_tucao;
    private TextView tv_diff_day;
    public SlidingTabLayout2 tl;
    private ViewPager vp;
    public MainActivity mActivity;
    private SharedPreferences sp;
    /**
     * Refers to the shared PlatformListsUtil.platformLists after platformLists() runs; tab order
     * and pager positions follow its order.
     */
    private List<PlatformListsBean.ListsBean> platforms = new ArrayList<>();
    /**
     * Index of the selected tab; stays 0 until a saved or incoming platform id matches an entry.
     */
    private int pos;
    private UserBean mUserBean;

    /**
     * Created lazily on the first call of showDYBeginClassDialog and reused afterwards, so only
     * one instance is ever shown.
     */
    private DYBeginClassDialog dyBeginClassDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if this fragment is hosted by anything other than
        // MainActivity.
        mActivity = (MainActivity) context;
    }

    public static MineFragment getInstance() {
        return new MineFragment();
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View inflateView, Bundle savedInstanceState) {
        // Must run first, because setInfo() and platformLists() write to the bound views.
        bindView(inflateView);
        // Paired with unregister in onDestroyView; the subscriber methods below null-check views
        // because events can arrive before inflation.
        EventBus.getDefault().register(this);
        setInfo();
        platformLists();
    }

    private void platformLists() {
        sp = getActivity().getSharedPreferences("sp_name_last_platform_id", Context.MODE_PRIVATE);
        // With nothing saved, platform id 1 is used.
        platform_id = sp.getInt("key_mine", 1);
        j_dataType = ChangeProjectUtil.platformIdToDataType(platform_id);
        platforms = PlatformListsUtil.platformLists;
        ArrayList<Fragment> mFragments = new ArrayList<>();
        ArrayList<String> mTitles = new ArrayList<>();
        // If several entries share the saved id, the last one wins; if none match, pos keeps its
        // previous value.
        for (int i = 0; i < platforms.size(); i++) {
            if (platforms.get(i).getId() == platform_id) {
                pos = i;
            }
            Fragment fragment = MineContentFragment.getInstance(platforms.get(i).getId(), i);
            mFragments.add(fragment);
            mTitles.add(platforms.get(i).getShort_name());
        }
        // Guards against a pos left over from an earlier, longer list; with an empty list pos
        // becomes 0.
        if (pos >= platforms.size()) {
            pos = 0;
        }
        vp.setAdapter(new MyViewPagerAdapter(getChildFragmentManager(), mFragments, mTitles));
        // Keeps every platform page alive, so switching tabs never recreates a
        // MineContentFragment.
        vp.setOffscreenPageLimit(mFragments.size());
        vp.setCurrentItem(pos);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
                platform_id = platforms.get(position).getId();
                j_dataType = ChangeProjectUtil.platformIdToDataType(platform_id);
                // Persisting here means a tab chosen by the user or by loginEvent's setCurrentItem
                // is restored next time.
                sp.edit().putInt("key_mine", platform_id).apply();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // 按屏幕宽度平分Tab宽度
        if (!platforms.isEmpty()) {
            // For example, a 1080 px wide screen, with 24 dp at density 3 equal to 72 px, and 3
            // platforms gives (1080 - 72) / 3 = 336 px per tab; the isEmpty check avoids division
            // by zero.
            tl.setTabWidthPx((ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dipTopx(getContext(), 24)) / platforms.size());
        }
        tl.setViewPager(vp);
        tl.updateTabSelection(pos);

        Glide.with(getActivity()).load(R.drawable.ima_tucao).into(iv_tucao);
    }

    /**
     * 设置夜间模式样式
     */
    private void initView() {
        // Only called from changeNightModeEvent, so the initial tab colours come from the layout.
        if (getNightMode()) {
            tl.setTextSelectColor(ContextCompat.getColor(getActivity(), R.color.c_333333_night));
            tl.setTextUnselectColor(ContextCompat.getColor(getActivity(), R.color.c_666666_night));
            tl.setUnderlineColor(ContextCompat.getColor(getActivity(), R.color.c_line_night));
            tl.setBackgroundResource(R.drawable.stroke_ffffff_top_10_n_night);
        } else {
            tl.setTextSelectColor(ContextCompat.getColor(getActivity(), R.color.c_333333));
            tl.setTextUnselectColor(ContextCompat.getColor(getActivity(), R.color.c_666666));
            tl.setUnderlineColor(ContextCompat.getColor(getActivity(), R.color.c_line));
            tl.setBackgroundResource(R.drawable.stroke_ffffff_top_10_n);
        }
    }

    /**
     * 填充我页面
     */
    public void setInfo() {
        if (LoginUtil.isLogin(getActivity())) {
            String loginUser = SharedPrefsUtils.getStringPreference(getContext(), Constant.loginUser);
            // If the stored JSON is missing or parses to null, the views keep whatever they showed
            // before.
            mUserBean = new Gson().fromJson(loginUser, UserBean.class);
            if (mUserBean != null) {
                tvNickname.setText(mUserBean.getNickname());
                tv_diff_day.setText("已加入示例学堂" + mUserBean.getDiff_day() + "天");

                // With a null avatar URL the previous image stays; it is not reset to the default.
                if (mUserBean.getAvatar() != null) {
                    Glide.with(this)
                            .load(mUserBean.getAvatar())
                            .apply(new RequestOptions()
                                    .circleCrop()
                                    .placeholder(R.mipmap.default_avatar))
                            .into(ivAvatar);
                }
            }
        } else {
            ivAvatar.setImageResource(R.mipmap.default_avatar);
            tvNickname.setText("未登录");
            tv_diff_day.setText("已加入示例学堂天");
        }
    }

    /**
     * isCopy为true时读取剪贴板中的订单号，与已保存的不同时校验是否为抖店订单并弹窗，随后保存订单号；否则直接弹窗
     */
    public void showDYBeginClassDialog(boolean isCopy) {
        if (LoginUtil.isLogin()) {
            if (dyBeginClassDialog == null) {
                dyBeginClassDialog = new DYBeginClassDialog(getActivity());
            }
            if (isCopy) {
                String strDingDan = ClipUtil.getCopy(getActivity());
                // Accepts only a numeric clipboard string of at least 19 characters.
                if (!TextUtils.isEmpty(strDingDan) && strDingDan.length() >= 19 && Integer2Decimal.isNumeric(strDingDan)) {
                    String spDingDan = SharedPrefsUtils.getStringPreference(getActivity(), "dyOrderNum");
                    // The saved number is compared first so the same clipboard content triggers at
                    // most one server check.
                    if (!TextUtils.equals(spDingDan, strDingDan)) {
                        Disposable disposable = AppClient.getInstance().getHttpService()
                                .isDoudianOrder(strDingDan)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                                    @Override
                                    public void onNext(MsgBean msgBean) {
                                        // Only code 200 opens the dialog; any other code shows the
                                        // server's message as a toast.
                                        if (msgBean.getCode() == 200) {
                                            if (!MineFragment.this.dyBeginClassDialog.isShowing()) {
                                                MineFragment.this.dyBeginClassDialog.setStrDingDan(strDingDan);
                                                MineFragment.this.dyBeginClassDialog.show();
                                            }
                                        } else {
                                            ToastUtils.showToast(MineFragment.this.getActivity(), msgBean.getMessage());
                                        }
                                    }

                                    @Override
                                    protected void onFail(NetErrorException e) {

                                    }
                                });
                        // Tracked in the base class's composite disposable rather than being held
                        // here.
                        compositeDisposable.add(disposable);

                    }
                    // Saved as soon as the request is sent, before any response, whether or not it
                    // differs from the saved value.
                    SharedPrefsUtils.setStringPreference(getActivity(), "dyOrderNum", strDingDan);
                }
            } else {
                if (!dyBeginClassDialog.isShowing()) {
                    dyBeginClassDialog.show();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginMessage msg) {
        if (tvNickname == null) {
            return;
        }
        // A last platform id of 0 means none was sent, so the current platform is kept.
        if (msg.getLast_platform_id() != 0) {
            platform_id = msg.getLast_platform_id();
        }
        setInfo();
        // 查找platform_id对应的页面位置
        for (int i = 0; i < platforms.size(); i++) {
            if (platforms.get(i).getId() == platform_id) {
                pos = i;
                break;
            }
        }
        // Changing the page fires onPageSelected, which saves the new platform id and updates
        // j_dataType.
        vp.setCurrentItem(pos);
    }

    /**
     * 订阅事件，更新UI
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileMessage msg) {
        setInfo();
    }

    /**
     * 夜间模式改变事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNightModeEvent(ChangeNightModeEvent event) {
        initView();
    }

    /**
     * 退出登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutEvent(LoginOutMessage msg) {
        setInfo();
    }

    /**
     * 系统切换前后台事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackgroundForegroundEvent(BackgroundForegroundEvent event) {
        // vp is null until the view stub is inflated, so events before that are dropped.
        if (vp == null) {
            return;
        }

        if (event.isForeground()) {
            //进入前台
            ThreadUtils.runOnUiThread(() -> showDYBeginClassDialog(true), 1000);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void iv_setting(View view) {
        //设置
        JumpUtils.jumpActivity(getActivity(), SettingActivity.class);
    }

    private void onViewClicked(View view) {
        // A logged-out user is sent to LoginActivity whichever view was tapped.
        if (!LoginUtil.isLogin(getActivity())) {
            JumpUtils.jumpActivity(getActivity(), LoginActivity.class);
        } else {
            switch (view.getId()) {
                case R.id.rl_avatar:
                    //头像资料
                    JumpUtils.jumpActivityProject(getActivity(), ProfileActivity.class, null, j_dataType, j_examType);
                    break;
                case R.id.ll_fankui:
                    //反馈
                    if (platform_id == 13) {
                        ToastUtils.showToast(requireContext(), " 暂未开放");
                    } else {
                        JumpUtils.jumpActivityProject(getActivity(), FeedbackActivity.class, null, j_dataType,
                                j_examType);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    // 屏幕配置变化时重新平分Tab宽度
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes can arrive before the view stub is inflated.
        if (tl == null) {
            return;
        }
        if (!platforms.isEmpty()) {
            // Same equal-split formula as in platformLists(), recomputed because the screen width
            // changes on rotation; notifyDataSetChanged re-lays the tabs at the new width.
            tl.setTabWidthPx((ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dipTopx(getContext(), 24)) / platforms.size());
            tl.notifyDataSetChanged();
        }
    }

    private void bindView(View view) {
        tl = (SlidingTabLayout2) view.findViewById(R.id.tl);
        vp = (ViewPager) view.findViewById(R.id.vp);
        ivAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
        tvNickname = (TextView) view.findViewById(R.id.tv_nickname);
        iv_tucao = (ImageView) view.findViewById(R.id.iv_tucao);
        tv_diff_day = view.findViewById(R.id.tv_diff_day);

        // Settings opens without a login check, unlike the avatar and feedback rows.
        view.findViewById(R.id.iv_setting).setOnClickListener(v -> {
            iv_setting(v);
        });
        view.findViewById(R.id.rl_avatar).setOnClickListener(v -> {
            onViewClicked(v);
        });
        view.findViewById(R.id.ll_fankui).setOnClickListener(v -> {
            onViewClicked(v);
        });
    }
}
