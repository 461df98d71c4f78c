/*
 * Shows the cached handouts page: course rows returned by the database's handout query for the
 * host activity's platform id, where a tap opens that course's handout list. The query runs on an
 * IO thread and its result is applied on the main thread. It runs once after the view is inflated
 * and again on every resume. The host MyCacheActivity2 drives edit mode, select-all and deletion,
 * and a deletion exits edit mode and reloads.
 */
package com.ralrovio.business.cache.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.R;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.data.bean.SGDetailBean;
import com.ralrovio.greendao.dao.SGDetailBeanDBDaoOpe;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

//已缓存讲义
public class FrgMyLecture2 extends BaseViewStubFragment {

    private RecyclerView rv;


    private MyLectureAdapter2 mAdapter;
    private MyCacheActivity2 mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails unless the host is MyCacheActivity2. initView takes platform_id from it,
        // so onAttach must run first.
        mActivity = (MyCacheActivity2) context;
    }

    public static FrgMyLecture2 newInstance() {
        return new FrgMyLecture2();
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.frg_my_lecture2;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        bindView(view);

        // initView creates the adapter, and without it initData returns at once.
        initView();
        initData();
    }

    private void initView() {

        // platform_id scopes the handout query and is passed on when a course is opened.
        platform_id = mActivity.platform_id;
        Drawable drawableNoData = getResources().getDrawable(R.drawable.icon_empty_download);
        //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawableNoData.setBounds(0, 0, drawableNoData.getMinimumWidth(), drawableNoData.getMinimumHeight());
        tv_base_activity_empty.setCompoundDrawables(null, drawableNoData, null, null);
        tv_base_activity_empty.setText("暂无下载信息");

        mAdapter = new MyLectureAdapter2(null);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.view_bg:
                    // Row taps are ignored in edit mode.
                    if (mAdapter.isEdit()) {
                        return;
                    }

                    // The course id and name reach CachedHandoutListActivity under key_extra_1 and
                    // key_extra_2.
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_extra_1", mAdapter.getData().get(position).getDetail().getId());
                    bundle.putString("key_extra_2", mAdapter.getData().get(position).getDetail().getName());
                    JumpUtils.jumpActivityPlatform(getActivity(), CachedHandoutListActivity.class, bundle, platform_id);
                    break;
                case R.id.iv_xuan_ze:
                    // Toggles the row's selection flag and requests a partial rebind tagged
                    // "iv_xuan_ze".
                    mAdapter.getData().get(position).getDetail().setSelect(!mAdapter.getData().get(position).getDetail().isSelect());
                    mAdapter.notifyItemChanged(position, "iv_xuan_ze");
                    break;
                default:
                    break;
            }
        });
    }

    private void initData() {
        if (mAdapter == null) {
            return;
        }

        Observable.create((ObservableOnSubscribe<List<SGDetailBean>>) emitter -> {

            List<SGDetailBean> listInfo = SGDetailBeanDBDaoOpe.queryAllByHandout(getActivity(), platform_id);
            emitter.onNext(listInfo);
            emitter.onComplete();

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<SGDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(List<SGDetailBean> list) {

                // Unlike the course page, the empty view depends only on this query, and no
                // progress bar is shown while it loads.
                if (list.size() == 0) {
                    mAdapter.setNewData(null);
                    showEmpty();
                } else {
                    mAdapter.setNewData(list);
                    dismissEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressBar();
                ToastUtils.showToast(getActivity(), e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs again after the first load in onCreateViewAfterViewStubInflated, so each return to
        // the page re-reads the database.
        initData();
    }

    //列表编辑
    public void setEditList(boolean isEdit) {
        // With no rows, or before the page was first shown, edit mode is left unchanged.
        if (mAdapter == null || mAdapter.getData().size() == 0) {
            return;
        }

        mAdapter.setEdit(isEdit);
        mAdapter.notifyDataSetChanged();
    }

    //全选
    public void setSelectAll(boolean isAll) {
        if (mAdapter.getData().size() == 0) {
            return;
        }

        // Sets every row's flag, then one full refresh redraws them all.
        for (SGDetailBean detailBean : mAdapter.getData()) {
            detailBean.getDetail().setSelect(isAll);
        }

        mAdapter.notifyDataSetChanged();
    }
    //删除
    public void setDelete() {
        if (mAdapter.getData().size() == 0) {
            return;
        }

        showProgressBar();
        // Deletes cached handouts on an IO thread for each selected course in the current rows.
        // The emitted 1 only signals completion.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            for (SGDetailBean detailBean : mAdapter.getData()) {
                if (detailBean.getDetail().isSelect()) {
                    //删除选中课程的讲义
                    SGDetailBeanDBDaoOpe.deleteHandoutForCourse(getActivity(), detailBean.getDetail().getId());
                }
            }
            emitter.onNext(1);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Object o) {

                dismissProgressBar();

                // Success is reported and the list is rebuilt from the database, so deleted
                // courses drop out of it.
                ToastUtils.showToast(getActivity(), "删除成功");
                //退出编辑
                mAdapter.setEdit(false);
                //刷新
                initData();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressBar();
                ToastUtils.showToast(getActivity(), e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void bindView(View view) {
        rv = (RecyclerView) view.findViewById(R.id.rv);
    }
}
