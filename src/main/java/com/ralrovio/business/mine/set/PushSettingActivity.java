/*
 * Runs the notification settings screen. It asks once for notification permission if it is
 * missing, then reads the push channel state from the cloud push SDK. Only after that read
 * succeeds does it load the per-exam subscription rows from the server into the RecyclerView. The
 * master check box turns the push channel on or off through the SDK, and each row's check box
 * toggles one subscription through the HTTP API. Both kinds of toggle update the UI before the
 * call returns and roll back if it fails. The shared is_open_push flag decides whether the list is
 * visible, and onResume shows the ll_ts banner while system notifications are off.
 */
package com.ralrovio.business.mine.set;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.mine.set.adapter.PushSettingAdapter;
import com.ralrovio.business.mine.set.adapter.PushSettingBean;
import com.ralrovio.business.mine.set.adapter.PushSettingMultipleItemBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * mContext and compositeDisposable are not declared here, so they are inherited from BaseActivity.
 */
public class PushSettingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView         tvTitle;
    @BindView(R.id.rl_customizeBar)
    RelativeLayout   rlCustomizeBar;
    @BindView(R.id.rv)
    RecyclerView     rv;
    /**
     * Banner that onResume shows whenever system notifications are off for the app; its tv_kaiqi
     * button opens the system settings.
     */
    @BindView(R.id.ll_ts)
    View             ll_ts;
    /**
     * Master push switch. Rows in the list also have a child view with the same id R.id.checkBox,
     * but those clicks reach the adapter's item-child listener, not onViewClicked.
     */
    @BindView(R.id.checkBox)
    CheckBox         checkBox;
    /**
     * Stays null until the push status check succeeds, so initData and setMessageSettings must
     * only run after that callback.
     */
    private PushSettingAdapter mAdapter;
    /**
     * Mirrors the push channel state. The status callback sets it, a master check box click flips
     * it, and the SDK failure callbacks restore it.
     */
    private boolean is_open_push;

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        // Must run before initView, which reads tvTitle, rlCustomizeBar, checkBox and rv.
        ButterKnife.bind(this);
        initStatus();
        initView();

    }

    private void initView() {
        dismissProgressBar();

        tvTitle.setText("通知");
        rlCustomizeBar.setBackgroundResource(R.color.background);

        // The request does not block. The status check below starts at once whatever the user
        // answers, and both callbacks ignore the result. READ_PHONE_STATE is asked for only when
        // notification permission is missing.
        if (!XXPermissions.isGranted(mContext, Permission.POST_NOTIFICATIONS)) {
            //先申请一次动态权限
            XXPermissions.with(mContext)
                    .permission(Permission.POST_NOTIFICATIONS, Permission.READ_PHONE_STATE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {


                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {


                        }
                    });

        }


        //查询推送通道状态，返回 on 或 off
        PushServiceFactory.getCloudPushService().checkPushChannelStatus(new CommonCallback() {
            @Override
            public void onSuccess(String status) {
                // Only the exact string "on" counts as enabled; "off" or any other value leaves
                // the switch off.
                is_open_push = status.equals("on");
                checkBox.setChecked(is_open_push);
                // When the channel is off the list is only hidden; it is still built and loaded
                // below.
                rv.setVisibility(is_open_push ? View.VISIBLE : View.GONE);

                // The adapter is created only here, so initData runs only after the status check
                // succeeds. After onFailed no adapter exists and the screen closes.
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                // The adapter starts without data; its rows arrive later through setNewData in
                // initData.
                mAdapter = new PushSettingAdapter(null);
                rv.setAdapter(mAdapter);
                // position indexes mAdapter.getData(), the flat list of headers and rows built in
                // initData.
                mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    switch (view.getId()) {
                        case R.id.checkBox:
                            setMessageSettings(position);
                            break;
                    }
                });
                initData();

            }

            @Override
            public void onFailed(String s, String s1) {
                // Without a status the screen has no adapter to fill, so it closes.
                ToastUtils.showToast(mContext, "数据请求异常");
                finish();
            }
        });


    }

    private void initData() {
        // subscribeOn puts both the request and the map step on the io thread; only onNext and
        // onFail run on the main thread after observeOn. The map flattens the response into one
        // list with a header item (list1) followed by that project's rows (list2), for each of
        // four projects. For example, two SECOND_ARCHITECT rows and one row in each other group
        // give 9 items, with headers at positions 0, 3, 5 and 7.
        Disposable disposable = AppClient.getInstance()
                .getHttpService()
                .message_settings()
                .subscribeOn(Schedulers.io())
                .map(messageSettingDataSingle -> {
                    List<PushSettingMultipleItemBean> multipleItemBeans = new ArrayList<>();
                    //创建二级建造师
                    PushSettingBean pushSettingBean = new PushSettingBean();
                    pushSettingBean.setTitle("二级建造师通知");
                    multipleItemBeans.add(new PushSettingMultipleItemBean(PushSettingMultipleItemBean.list1, pushSettingBean));
                    // A null group list throws inside map, so the stream ends in an error instead
                    // of reaching onNext.
                    for (PushSettingBean bean : messageSettingDataSingle.getData().getSECOND_ARCHITECT()) {
                        // The project key is stored on each row because setMessageSettings sends
                        // it with the row's type; header beans get no project.
                        bean.setProject("SECOND_ARCHITECT");
                        multipleItemBeans.add(new PushSettingMultipleItemBean(PushSettingMultipleItemBean.list2, bean));
                    }

                    //创建一级建造师
                    PushSettingBean pushSettingBean2 = new PushSettingBean();
                    pushSettingBean2.setTitle("一级建造师通知");
                    multipleItemBeans.add(new PushSettingMultipleItemBean(PushSettingMultipleItemBean.list1, pushSettingBean2));
                    for (PushSettingBean bean : messageSettingDataSingle.getData().getFIRST_ARCHITECT()) {
                        bean.setProject("FIRST_ARCHITECT");
                        multipleItemBeans.add(new PushSettingMultipleItemBean(PushSettingMultipleItemBean.list2, bean));
                    }

                    //消防工程一级
                    PushSettingBean pushSettingBean3 = new PushSettingBean();
                    pushSettingBean3.setTitle("一级消防工程师通知");
                    multipleItemBeans.add(new PushSettingMultipleItemBean(PushSettingMultipleItemBean.list1, pushSettingBean3));
                    for (PushSettingBean bean : messageSettingDataSingle.getData().getFIRE_ENGINEER()) {
                        bean.setProject("FIRE_ENGINEER");
                        multipleItemBeans.add(new PushSettingMultipleItemBean(PushSettingMultipleItemBean.list2, bean));
                    }

                    //消防工程二级
                    PushSettingBean pushSettingBean4 = new PushSettingBean();
                    pushSettingBean4.setTitle("二级消防工程师通知");
                    multipleItemBeans.add(new PushSettingMultipleItemBean(PushSettingMultipleItemBean.list1, pushSettingBean4));
                    for (PushSettingBean bean : messageSettingDataSingle.getData().getSECOND_FIRE_ENGINEER()) {
                        bean.setProject("SECOND_FIRE_ENGINEER");
                        multipleItemBeans.add(new PushSettingMultipleItemBean(PushSettingMultipleItemBean.list2, bean));
                    }

                    // The order of the four blocks above fixes the order of the groups on screen.
                    return multipleItemBeans;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<List<PushSettingMultipleItemBean>>() {
                    @Override
                    public void onNext(List<PushSettingMultipleItemBean> items) {
                        // Replaces the whole list, so a second load would not duplicate rows.
                        mAdapter.setNewData(items);
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        ToastUtils.showToast(mContext, "数据请求异常");
                        finish();
                    }
                });
        // Adding the subscription to compositeDisposable means clearing that container cancels the
        // pending request and its callbacks.
        compositeDisposable.add(disposable);
    }

    /**
     * Flips the row's state in memory before the request is sent: 0 becomes 1, and any other value
     * becomes 0. The request carries only project and type, not the new state; if it fails the
     * old state is restored.
     */
    private void setMessageSettings(int position) {
        int state = mAdapter.getData().get(position).getBean().getState();
        mAdapter.getData().get(position).getBean().setState(state == 0 ? 1 : 0);
        // The row is identified to the server by its project key and type.
        Disposable disposable = AppClient.getInstance()
                .getHttpService()
                .message_management(mAdapter.getData().get(position).getBean().getProject(), mAdapter.getData().get(position).getBean().getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    // On success nothing else happens; the row keeps the state flipped before the
                    // request.
                    @Override
                    public void onNext(MsgBean tBaseDataBean) {

                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        // Restores the value read before the flip, not its inverse. For example,
                        // an original state 2 was flipped to 0 and comes back as 2, not 1.
                        mAdapter.getData().get(position).getBean().setState(state);
                        // Redraws every row so the row's check box shows the restored state again.
                        mAdapter.notifyDataSetChanged();
                        ToastUtils.showToast(mContext, "数据请求异常");
                    }
                });
        compositeDisposable.add(disposable);
    }


    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_push_setting;
    }


    /**
     * Single handler for the three ids wired in PushSettingActivity_ViewBinding; the view id
     * selects the action.
     */
    @OnClick({R.id.iv_back, R.id.checkBox, R.id.tv_kaiqi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.checkBox:
                // The field, the check box and the list visibility change at once, before the SDK
                // call below reports back, and are restored if that call fails.
                is_open_push = !is_open_push;
                checkBox.setChecked(is_open_push);
                rv.setVisibility(is_open_push ? View.VISIBLE : View.GONE);
                // Branches on the new value, so true means the user is turning push on.
                if (is_open_push) {
                    PushServiceFactory.getCloudPushService().turnOnPushChannel(new CommonCallback() {
                        @Override
                        public void onSuccess(String s) {

                        }

                        @Override
                        public void onFailed(String s, String s1) {
                            // Turning on failed, so the previous state, off, is put back in all
                            // three places.
                            is_open_push = false;
                            checkBox.setChecked(false);
                            rv.setVisibility(View.GONE);
                            ToastUtils.showToast(mContext, "数据请求异常");
                        }
                    });
                } else {
                    PushServiceFactory.getCloudPushService().turnOffPushChannel(new CommonCallback() {
                        @Override
                        public void onSuccess(String s) {

                        }

                        @Override
                        public void onFailed(String s, String s1) {
                            // Turning off failed, so the previous state, on, is put back.
                            is_open_push = true;
                            checkBox.setChecked(true);
                            rv.setVisibility(View.VISIBLE);
                            ToastUtils.showToast(mContext, "数据请求异常");
                        }
                    });
                }
                break;
            case R.id.tv_kaiqi:
                gotoSet();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the front, including after gotoSet, so the banner
        // follows a change made in system settings.
        if (isNotificationEnabled()) {
            ll_ts.setVisibility(View.GONE);
        } else {
            ll_ts.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Check whether the Notification Permission is enable
     */
    private boolean isNotificationEnabled() {
        // Starts false, so if the check throws, notifications count as disabled and the banner is
        // shown.
        boolean isOpened = false;
        try {
            isOpened = NotificationManagerCompat.from(mContext).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpened;
    }

    private void gotoSet() {
        Intent intent = new Intent();
        // Both branches use the same action. From API 26 the package goes in the platform extra
        // key; older versions take app_package and app_uid extras instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 这种方案适用于 API 26, 即8.0（含8.0）以上可以用
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else {
            //这种方案适用于 API 26 以下的版本
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        }
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
