/*
 * Builds the main screen once its view stub is inflated, with the bottom radio group driving the
 * pager: each checked button id maps to a page index by its place in tabIds. The five pages are
 * created only after PlatformListsUtil reports success. On failure the connect-error view appears,
 * and its button retries the same load. The presenter separately asks for the version, the
 * announcement list and the behaviour record entry. EventBus subscriptions switch tabs, close the
 * screen, clear the login on a 412 reply and set the bank tab's badge, from registration in
 * onCreateViewAfterViewStubInflated until onDestroy.
 */
package com.ralrovio.business.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.course.subject.list.CourseFragment2;
import com.ralrovio.business.find.web.FrgWebView;
import com.ralrovio.business.mine.MineFragment;
import com.ralrovio.business.questionbank.bank.QuestionBankFragment;
import com.ralrovio.data.bean.AllMessageCountBean;
import com.ralrovio.data.bean.AnnouncementListBean;
import com.ralrovio.data.bean.VersionBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.CloseMainEvent;
import com.ralrovio.data.event.LoginOut412Message;
import com.ralrovio.data.event.LoginOutMessage;
import com.ralrovio.data.event.ToQuestionBankPageEvent;
import com.ralrovio.data.source.bank.BankRemoteDataSource;
import com.ralrovio.data.source.bank.BankRepository;
import com.ralrovio.databinding.ActivityMainBinding;
import com.ralrovio.update.UpdataFragment;
import com.ralrovio.util.AndroidUtil;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.PlatformListsUtil;
import com.ralrovio.util.SharedPrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;
import java.util.List;

/**
 * Main screen: five tabs (Bank, Course, Live, Qa, Mine) in a pager switched by the bottom radio group.
 */
public class MainActivity extends BaseActivity implements MainView {
    /** Set by DialogCoupon while its dialog is up. */
    public static boolean isDialogShow = false;
    private ActivityMainBinding mBinding;
    private MainPresenterImpl<MainView> mPresenter;
    /**
     * A button's index here is its pager page, so the order must match the fragment order in
     * initTabs: rb_live is index 2 and selects KindFragment.
     */
    private List<Integer> tabIds;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubInflated, Bundle savedInstanceState) {
        mBinding = ActivityMainBinding.bind(viewStubInflated);
        initStatus();
        tabIds = Arrays.asList(R.id.rb_bank, R.id.rb_course, R.id.rb_live, R.id.rb_qa, R.id.rb_mine);
        mBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) ->
                mBinding.vp.setCurrentItem(tabIds.indexOf(checkedId), false));
        // Registration comes before the loads start, so events they cause reach this activity, and
        // any sticky AllMessageCountBean already posted is delivered right away.
        EventBus.getDefault().register(this);
        setErrorButtonClick(v -> loadPlatforms());
        loadPlatforms();

        mPresenter = new MainPresenterImpl<>(BankRepository.getInstance(BankRemoteDataSource.getInstance()),
                Injection.provideSchedulerProvider());
        mPresenter.onAttach(this);
        mPresenter.getVersion();
        mPresenter.announcement_list();
        mPresenter.behavior_record_entry();
        MessageCount.getInstance().getMessageCount();
    }

    /** The tabs read the project list, so they are set up once it has loaded. */
    private void loadPlatforms() {
        PlatformListsUtil.getPlatformLists(this, new PlatformListsUtil.OnPlatformListsListener() {
            @Override
            public void onSuccess() {
                dismissConnectError();
                // The null check keeps a repeated success, such as one after a retry, from
                // building a second set of pages.
                if (mBinding.vp.getAdapter() == null) {
                    initTabs();
                }
            }

            @Override
            public void onError() {
                showConnectError();
            }
        });
    }

    private void initTabs() {
        List<Fragment> fragments = Arrays.asList(QuestionBankFragment.getInstance(), CourseFragment2.getInstance(),
                KindFragment.getInstance(), FrgWebView.getInstance(), MineFragment.getInstance());
        mBinding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // The limit equals the page count of 5, so no page is torn down when the user switches
        // tabs.
        mBinding.vp.setOffscreenPageLimit(fragments.size());
        // Checking the bank button fires the radio group listener, which shows page 0.
        mBinding.rbBank.setChecked(true);
    }

    /**
     * Example: installed code 10, server code 12 and stored declined code 11 shows the dialog. A
     * stored 12 or a server code of 10 shows nothing.
     */
    @Override
    public void showVersion(VersionBean versionBean) {
        // Only a strictly higher server code offers the update, as in the settings screen.
        // "不再提示" in the dialog stores the declined versionCode: that version is not offered again.
        if (versionBean != null && AndroidUtil.getVersionCode() < versionBean.getVersionCode()
                && SharedPrefsUtils.getIntegerPreference(this, ConstantConfig.UpdataAPKDialogFlag, 0) != versionBean.getVersionCode()) {
            UpdataFragment.showFragment(this, false, versionBean.getVersionCode(), versionBean.getUrl(),
                    Constant.apkName + versionBean.getVersionCode(), versionBean.getContent());
        }
    }

    @Override
    public void showAnnouncementList(List<AnnouncementListBean> listBeans) {
        new AnnouncementListDialog(this, listBeans);
    }

    /** Callers post this after starting MainActivity; homeIndex is the tab to show. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toQuestionBankPageEvent(ToQuestionBankPageEvent event) {
        // Indexes outside 0 to 4 are ignored. Checking the button moves the pager through the
        // checked-change listener.
        if (event.getHomeIndex() >= 0 && event.getHomeIndex() < tabIds.size()) {
            mBinding.radioGroup.check(tabIds.get(event.getHomeIndex()));
        }
    }

    /** Posted when consent is withdrawn or a setting needs the main screen rebuilt. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeMain(CloseMainEvent event) {
        finish();
    }

    /** A 412 reply: the stored login is no longer valid, so it is cleared as SettingActivity's 退出登录 does. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut412(LoginOut412Message message) {
        // Both values are overwritten with an empty string. LoginOutMessage then informs other
        // subscribers.
        SharedPrefsUtils.setStringPreference(this, Constant.token, "");
        SharedPrefsUtils.setStringPreference(this, Constant.loginUser, "");
        EventBus.getDefault().post(new LoginOutMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void showMessageCount(AllMessageCountBean bean) {
        // The count is shown as a number on the bank tab button.
        mBinding.rbBank.setNum(bean.getCount());
    }

    @Override
    protected void onDestroy() {
        // After unregistering, no event reaches the finishing activity. mPresenter is null only if
        // the view stub callback never ran.
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        super.onDestroy();
    }
}
