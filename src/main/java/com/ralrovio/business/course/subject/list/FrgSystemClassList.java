/*
 * Lists system classes for one platform and opens a class detail screen when a row is tapped,
 * after checking that the user is logged in. ggLists loads the list. It is called both after the
 * view stub inflates and from initData. It goes ahead only when platform_id is nonzero and the
 * adapter exists, so the later of the two calls sends the request. Each successful response
 * replaces the adapter data, and the no-content placeholder shows only when the reply has no rows.
 * Subscriptions go into the inherited compositeDisposable.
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
import com.ralrovio.business.course.clazz.ClazzDetailActivity2;
import com.ralrovio.business.course.subject.list.adapter.SystemClassListAdapter;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.data.bean.GGListsBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 系统课程
 */
public class FrgSystemClassList extends BaseViewStubFragment {

    private RecyclerView rv;

    public static FrgSystemClassList newInstance() {
        return new FrgSystemClassList();
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.frg_system_class_list;
    }


    @Override
    protected void onCreateViewAfterViewStubInflated(@NonNull View inflatedView, @Nullable Bundle savedInstanceState) {
        // rv is bound before initView uses it.
        bindView(inflatedView);
        initView();
        ggLists();
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SystemClassListAdapter(null);
        rv.setAdapter(mAdapter);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_content, null);
        // Placeholder visibility is not set here; the first successful response decides it.
        mAdapter.setEmptyView(inflate);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A user who is not logged in is sent to the login screen, and the tap goes no
            // further.
            if (!LoginUtil.isLogin(getActivity())) {
                JumpUtils.jumpActivity(getActivity(), LoginActivity.class);
                return;
            }
            Bundle bundle = new Bundle();
            // The class id is passed under "key_extra_1" together with the current platform id.
            bundle.putInt("key_extra_1", mAdapter.getData().get(position).getId());
            JumpUtils.jumpActivityPlatform(getContext(), ClazzDetailActivity2.class, bundle, platform_id);
        });
    }

    private SystemClassListAdapter mAdapter;

    /**
     * platform_id is saved before loading, so a request delayed until view creation can still find
     * it.
     */
    public void initData(int platform_id) {
        this.platform_id = platform_id;
        ggLists();
    }

    private void ggLists() {
        // No platform has been chosen yet, so there is nothing to request.
        if (platform_id == 0) {
            return;
        }
        // The adapter is null until the stub is inflated; in that case the load happens later from
        // onCreateViewAfterViewStubInflated.
        if (mAdapter == null) {
            return;
        }
        if (compositeDisposable != null) {
            // Cancels an unfinished earlier request so its reply cannot replace the rows for the
            // newly chosen platform.
            compositeDisposable.clear();
        }

        AppClient.getInstance().getHttpService()
                .ggLists(platform_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GGListsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntry<GGListsBean> baseEntry) {
                        // Missing data, or a null or empty list, is handled by showing the
                        // placeholder.
                        mAdapter.setNewData(baseEntry.getData() == null ? null : baseEntry.getData().getLists());
                        // For example, a reply whose lists is empty sets empty rows and shows the
                        // placeholder. A reply with three entries shows those three rows and hides
                        // the placeholder.
                        if (baseEntry.getData() == null || baseEntry.getData().getLists() == null || baseEntry.getData().getLists().isEmpty()) {
                            mAdapter.getEmptyView().setVisibility(View.VISIBLE);
                        } else {
                            mAdapter.getEmptyView().setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onErrorException(int code, String message) {
                        // On failure the server message is shown as a toast and the rows are
                        // cleared.
                        ToastUtils.showToast(getActivity(), message);
                        mAdapter.setNewData(null);

                    }
                });
    }

    private void bindView(@NonNull View inflatedView) {
        rv = (RecyclerView) inflatedView.findViewById(R.id.rv);
    }

}
