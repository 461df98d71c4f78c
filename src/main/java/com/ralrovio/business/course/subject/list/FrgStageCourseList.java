/*
 * Lists stage courses for one platform and opens a course detail screen when a row is tapped.
 * sgLists loads the list. It runs once the view stub is inflated and again whenever initData
 * supplies a platform id. It needs both a nonzero platform_id and an adapter, so whichever of
 * those two events happens last sends the request. Each response replaces the adapter data and
 * shows or hides a no-content placeholder. Each request's subscription is kept in the inherited
 * compositeDisposable.
 */
package com.ralrovio.business.course.subject.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.R;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.business.course.subject.aliyunplayer.CourseDetailsActivity;
import com.ralrovio.business.course.subject.list.adapter.StageCourseListAdapter;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.data.bean.SGListsBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 阶段课程
 */
public class FrgStageCourseList extends BaseViewStubFragment {

    private RecyclerView rv;

    public static FrgStageCourseList newInstance() {
        return new FrgStageCourseList();
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.frg_stage_course_list;
    }


    @Override
    protected void onCreateViewAfterViewStubInflated(@NonNull View inflatedView, @Nullable Bundle savedInstanceState) {
        // bindView must run before initView because initView uses rv.
        bindView(inflatedView);
        initView();
        sgLists();
    }

    private StageCourseListAdapter mAdapter;

    private void initView() {
        mAdapter = new StageCourseListAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(mAdapter);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_content, null);
        mAdapter.setEmptyView(inflate);
        // The placeholder starts hidden so it does not appear before the first response decides
        // whether the list is empty.
        mAdapter.getEmptyView().setVisibility(View.GONE);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A user who is not logged in is sent to the login screen instead of the detail
            // screen.
            if (!LoginUtil.isLogin(getActivity())) {
                JumpUtils.jumpActivity(getActivity(), LoginActivity.class);
                return;
            }
            Bundle bundle = new Bundle();
            // The tapped course's id is passed under "key_extra_1", and the platform id is
            // forwarded with it.
            bundle.putInt("key_extra_1", mAdapter.getData().get(position).getId());
            JumpUtils.jumpActivityPlatform(getContext(), CourseDetailsActivity.class, bundle, platform_id);
        });
    }

    private void sgLists() {
        // Zero means no platform has been chosen yet, so nothing is requested.
        if (platform_id == 0) {
            return;
        }
        // initData can run before the stub is inflated. In that case the request waits until
        // onCreateViewAfterViewStubInflated calls this method again.
        if (mAdapter == null) {
            return;
        }
        if (compositeDisposable != null) {
            // Disposes any request still in flight, so a slower earlier reply cannot overwrite the
            // list for a newer platform.
            compositeDisposable.clear();
        }
        AppClient.getInstance().getHttpService().sgLists(platform_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SGListsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntry<SGListsBean> baseEntry) {
                        // A missing body, a null list and an empty list all end the same way: the
                        // rows are cleared and the placeholder is shown.
                        if (baseEntry.getData() == null || baseEntry.getData().getLists() == null || baseEntry.getData().getLists().size() == 0) {
                            mAdapter.setNewData(null);
                            mAdapter.getEmptyView().setVisibility(View.VISIBLE);
                            return;
                        }
                        mAdapter.setNewData(baseEntry.getData().getLists());
                        mAdapter.getEmptyView().setVisibility(View.GONE);

                    }

                    @Override
                    protected void onErrorException(int code, String message) {
                        // On failure the server message is shown, the rows are cleared and the
                        // placeholder is made visible.
                        ToastUtils.showToast(getActivity(), message);
                        mAdapter.setNewData(null);
                        mAdapter.getEmptyView().setVisibility(View.VISIBLE);
                    }
                });
    }

    private void bindView(@NonNull View inflatedView) {
        rv = inflatedView.findViewById(R.id.rv);
    }

    /**
     * The id is stored first so that a call delayed until view creation can still use it.
     */
    public void initData(int platform_id) {
        this.platform_id = platform_id;
        sgLists();
    }
}
