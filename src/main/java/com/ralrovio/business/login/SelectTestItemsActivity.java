/*
 * Lets the user pick one platform from the list that PlatformListsUtil loads and submit that
 * choice to the server. On success it stores the id as the last platform for several sections,
 * posts a LoginMessage, opens a web page and closes. The item click handler and the submit step
 * share platform_id, where 0 means nothing has been chosen yet. View creation runs bindView,
 * initStatus, initView and then the list load, and tapping tv_xyb triggers the submit.
 */
package com.ralrovio.business.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.webview.X5WebViewActivity;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.PlatformListsBean;
import com.ralrovio.data.event.LoginMessage;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.PlatformListsUtil;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class SelectTestItemsActivity extends BaseActivity {
    TextView tvXyb;
    RecyclerView rv;
    private SelectTestItemsAdapter mAdapter;
    /**
     * Zero is the "nothing chosen" marker. set_student_platform checks for it before sending
     * anything.
     */
    private int platform_id = 0;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_select_test_items;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStub, Bundle savedInstanceState) {
        // Must run before initView, because initView uses rv and would fail on a null field.
        bindView(getWindow().getDecorView());

        initStatus();

        initView();
        getPlatformLists();
    }

    private void initView() {
        // The adapter starts with no data. Rows appear only when getPlatformLists succeeds and
        // calls setNewData.
        mAdapter = new SelectTestItemsAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);
        // Enforces a single selection. Every flag is cleared, the tapped row is flagged, its id is
        // recorded, and the whole list is refreshed so every row rebinds its background. For
        // example, tapping row 2 after row 0 leaves only row 2 highlighted.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (PlatformListsBean.ListsBean bean : mAdapter.getData()) {
                bean.setSelect(false);
            }
            mAdapter.getItem(position).setSelect(true);
            platform_id = mAdapter.getItem(position).getId();
            mAdapter.notifyDataSetChanged();
        });
    }

    private void getPlatformLists() {
        showProgressHud();
        // The success callback carries no data. The rows are read from the static
        // PlatformListsUtil.platformLists that the utility fills in.
        PlatformListsUtil.getPlatformLists(this, new PlatformListsUtil.OnPlatformListsListener() {
            @Override
            public void onSuccess() {
                dismissProgressHud();
                // Hides any connection error left by an earlier failed load.
                dismissConnectError();
                mAdapter.setNewData(PlatformListsUtil.platformLists);
            }

            @Override
            public void onError() {
                dismissProgressHud();
                // On failure the list stays empty and the connection error view is shown.
                showConnectError();
            }
        });
    }

    private void set_student_platform() {
        // Blocks submission until a row has been tapped, and shows a prompt instead.
        if (platform_id == 0) {
            ToastUtils.showToast(mContext, "请选择项目");
            return;
        }

        showProgressHud();
        // Sends the chosen id on the io scheduler and handles the reply on the main thread.
        Disposable disposable = AppClient.getInstance()
                .getHttpService()
                .set_student_platform(platform_id)
                //指定 subscribe() 发生在 IO 线程
                .subscribeOn(Schedulers.io())
                //指定 Subscriber 的回调发生在主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(MsgBean bean) {
                        dismissProgressHud();
                        // Only code 200 persists the choice and leaves the screen. Other codes
                        // just show the server's message, and the selection stays so the user can
                        // retry.
                        if (bean.getCode() == 200) {

                            // The same preference file is read by KindFragment. Writing the id
                            // under all five section keys makes each of those sections open on
                            // this platform, and KindFragment reads key_live.
                            SharedPreferences sp = getSharedPreferences("sp_name_last_platform_id", Context.MODE_PRIVATE);
                            sp.edit()
                                    .putInt("key_bank2", platform_id)
                                    .putInt("key_course", platform_id)
                                    .putInt("key_live", platform_id)
                                    .putInt("key_mine", platform_id)
                                    .putInt("key_welfare", platform_id)
                                    .apply();

                            // Subscribers such as KindFragment.loginEvent use the carried id to
                            // switch to the matching page.
                            EventBus.getDefault().post(new LoginMessage(platform_id));

                            Bundle bundle = new Bundle();
                            bundle.putString("url", "https://www.quizhub.example/lingziliao/index.html");
                            bundle.putInt("flag", 0);
                            JumpUtils.jumpActivity(mContext, X5WebViewActivity.class, bundle);

                            // Finishing after starting the web page removes this screen from the
                            // back stack.
                            finish();

                        } else {
                            ToastUtils.showToast(mContext, bean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetErrorException exception) {
                        // On a request failure the selection is kept and the exception message is
                        // shown.
                        dismissProgressHud();
                        ToastUtils.showToast(mContext, exception.getMessage());
                    }
                });

        // Tracks the request in BaseActivity's composite alongside other subscriptions.
        compositeDisposable.add(disposable);
    }

    /**
     * Only tv_xyb is handled here, and a click on it starts the submission.
     */
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_xyb) {
            set_student_platform();
        }
    }

    private void bindView(View view) {

        tvXyb = view.findViewById(R.id.tv_xyb);
        rv = view.findViewById(R.id.rv);

        /*点击事件*/
        view.findViewById(R.id.tv_xyb).setOnClickListener(v -> onClick(v));
    }
}
