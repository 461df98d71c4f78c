/*
 * Shows the logged-in user's purchased courses in a list and opens a course's details screen when
 * a row is tapped. Setup binds the views, registers for EventBus, configures the list and loads
 * purchases with buyLists, whose result either fills MyCourseAdapter2 or shows the empty state. An
 * IsPlayedEvent only sets the isPlayed flag, and the next onResume reloads the list once and
 * clears the flag. The EventBus registration made at creation is undone in onDestroy.
 */
package com.ralrovio.business.mine.course;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.business.course.subject.aliyunplayer.CourseDetailsActivity;
import com.ralrovio.data.bean.GoodsBuyListsBean;
import com.ralrovio.data.event.IsPlayedEvent;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的课程2
 */
public class MyCourseActivity2 extends BaseActivity {
    TextView tvTitle;
    RecyclerView rv;
    private MyCourseAdapter2 mAdapter;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_my_course2;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View inflatedRoot, Bundle savedInstanceState) {
        // Binding must come first, because initView and buyLists write to tvTitle and rv, which
        // stay null until bindView looks them up.
        bindView(getWindow().getDecorView());
        EventBus.getDefault().register(this);
        initStatus();
        initView();
        buyLists();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The mAdapter check makes sure initView has already run. Clearing the flag after the
        // reload means one played event causes one refresh, however many resumes follow.
        if (isPlayed && mAdapter != null) {
            buyLists();
            isPlayed = false;
        }
    }

    private void initView() {
        tvTitle.setText("我的课程");
        // The adapter starts with no data. Rows arrive only through setNewData when buyLists
        // succeeds.
        mAdapter = new MyCourseAdapter2(null);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The tapped position indexes the adapter's current data, and the course's stage goods
            // id is passed under "key_extra_1" together with the inherited platform_id.
            bundle.putInt("key_extra_1", mAdapter.getData().get(position).getStage_goods_info().getId());
            JumpUtils.jumpActivityPlatform(mContext, CourseDetailsActivity.class, bundle, platform_id);
        });
    }

    private void buyLists() {
        // A logged-out user gets no request, no progress bar and no empty state, so the list keeps
        // whatever it held.
        if (!LoginUtil.isLogin()) return;
        showProgressBar();
        AppClient.getInstance().getHttpService().buyLists(platform_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsBuyListsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is put into the inherited compositeDisposable, which
                        // holds the request's Disposable.
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntry<GoodsBuyListsBean> entry) {
                        dismissProgressBar();
                        // A null list and a zero-size list are both treated as empty. In that case
                        // setNewData is not called, so rows already in the adapter from an earlier
                        // load stay in place.
                        if (entry.getData().getLists() == null || entry.getData().getLists().size() == 0) {
                            showEmpty();
                        } else {
                            dismissEmpty();
                            mAdapter.setNewData(entry.getData().getLists());
                        }
                    }

                    @Override
                    protected void onErrorException(int code, String errorMsg) {
                        // On failure the progress bar is hidden, the server message is shown as a
                        // toast, and the empty state is displayed.
                        dismissProgressBar();
                        ToastUtils.showToast(mContext, errorMsg);
                        showEmpty();
                    }
                });
    }

    void onClick() {
        finish();
    }

    //---------- eventBus start -----------------
    private boolean isPlayed;

    /**
     * Runs on the main thread and only records the event. The actual reload waits for onResume so
     * it happens when the screen is visible again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isPlayedEvent(IsPlayedEvent event) {
        isPlayed = true;
    }
    //---------- eventBus end -----------------

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Views are looked up from the window's decor view rather than from the inflated stub root
     * passed into the creation callback.
     */
    private void bindView(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        view.findViewById(R.id.tv_back).setOnClickListener(v -> onClick());
    }
}
