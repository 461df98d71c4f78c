/*
 * Shows the course content cached on the device for one stage-goods entry. It has a horizontal
 * strip of subjects, a directory switcher and a two-level lesson list with an edit mode for
 * selecting and deleting downloads. Startup runs sgDetail, which reads the stored detail on an io
 * thread and drops subjects with no stored directory entries. It then selects subject_pos, calls
 * goodsSubset to fill the lesson list for that subject, and calls sgDetailNetwork to refresh
 * purchase flags when online. The loaders and click handlers share sgDetailBean, class_id,
 * subject_pos and lv1_pos, and every subscription is added to compositeDisposable.
 */
package com.ralrovio.business.cache.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.alivcplayer.util.database.DatabaseManager;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadManager;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadMediaInfo;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.business.course.subject.aliyunplayer.AliyunPlayerActivity2;
import com.ralrovio.business.course.subject.aliyunplayer.adapter.CourseSelectionProjectAdapter;
import com.ralrovio.business.down.select.CacheVideoActivity;
import com.ralrovio.data.bean.GoodsSubsetBean;
import com.ralrovio.data.bean.SGDetailBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.greendao.dao.GoodsSubsetDBDaoOpe;
import com.ralrovio.greendao.dao.SGDetailBeanDBDaoOpe;
import com.ralrovio.polyvsdk.PolyvUserClient;
import com.ralrovio.polyvsdk.util.PolyvNetworkUtils;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.SwitchDirectoryView2;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Views are located by bindView and wired to onClick there, so initView and the loaders rely on
 * bindView having run first.
 */
public class CachedListActivity extends BaseActivity {
    private TextView tvBack;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;
    private View viewLine;
    private RelativeLayout rlCustomizeBar;
    private RecyclerView rvProject;
    private SwitchDirectoryView2 switch_directory_view;
    private RecyclerView rvMuLu;
    private TextView tvHasCache;
    private TextView tvChaKan;
    private RelativeLayout viewChaKan;
    private TextView tvQuanXuan;
    private TextView tvShanChu;
    private RelativeLayout viewBottom;

    private String title;
    private int stage_goods_id;

    /**
     * Index of the selected subject in sgDetailBean's lists; that same list is handed to
     * selectAdapter, so one index serves both.
     */
    private int subject_pos = 0;// 用于自动选中第一个科目

    private CourseSelectionProjectAdapter selectAdapter;

    private SGDetailBean sgDetailBean;
    /**
     * Id of the first child of the selected subject, used as the key for the directory query in
     * goodsSubset and passed on to the player and the cache-selection screen.
     */
    private int class_id = 0;

    private CachedListAdapter mAdapter;
    /**
     * Index of the top-level directory entry whose children fill mAdapter and whose name is shown
     * on the switcher.
     */
    private int lv1_pos = 0;            // 用于自动选中第一个

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_cached_list;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        // Binding must come before initView, which sets text and adapters on the bound fields.
        bindView(getWindow().getDecorView());

        initStatus();
        initView();
        sgDetail();
    }

    private void initView() {
        tvRight.setText("编辑");
        tvRight.setVisibility(View.VISIBLE);

        // The stage-goods id defaults to 0 when the extra is absent, and all local queries are
        // keyed by it.
        stage_goods_id = getIntent().getIntExtra("key_extra_1", 0);
        title = getIntent().getStringExtra("key_extra_2");
        tvTitle.setText(title + "");

        // The used-space summary arrives as an HTML string, so it is rendered with Html.fromHtml;
        // the same call is repeated after deletion.
        PolyvUserClient.getInstance().getSpaceSize(spaceSize -> tvHasCache.setText(Html.fromHtml(spaceSize)));

        // Picking the directory already shown does nothing. Any other pick leaves edit mode and
        // resets the bottom bar, because selections made in edit mode belong to the previous list.
        switch_directory_view.setOnBtnClickListener((pos, list) -> {
            if (lv1_pos == pos) {
                return;
            }
            lv1_pos = pos;
            switch_directory_view.setLv1_pos(lv1_pos);
            switch_directory_view.setTitle(list.get(lv1_pos).getName());
            mAdapter.setEdit(false);
            mAdapter.setNewData(list.get(lv1_pos).getChildren());

            tvRight.setText("编辑");
            viewBottom.setVisibility(View.GONE);
            viewChaKan.setVisibility(View.VISIBLE);
        });

        selectAdapter = new CourseSelectionProjectAdapter(null);
        selectAdapter.setLocal(true);
        rvProject.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvProject.setAdapter(selectAdapter);
        // Tapping the current subject is ignored. Otherwise edit mode is left, the selection flag
        // moves from the old subject to the new one, and the directory is reloaded from scratch.
        selectAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == subject_pos) {
                return;
            }
            tvRight.setText("编辑");
            viewBottom.setVisibility(View.GONE);
            viewChaKan.setVisibility(View.VISIBLE);
            mAdapter.setEdit(false);
            mAdapter.notifyDataSetChanged();

            selectAdapter.getData().get(subject_pos).getSubject_info().setSelect(false);
            selectAdapter.getData().get(position).getSubject_info().setSelect(true);
            subject_pos = position;
            selectAdapter.notifyDataSetChanged();
            // class_id must be updated before goodsSubset, which queries by it; passing true
            // resets lv1_pos to 0 for the new subject.
            class_id = sgDetailBean.getLists().get(subject_pos).getChild().get(0).getId();
            goodsSubset(true);
        });

        mAdapter = new CachedListAdapter(null);
        rvMuLu.setLayoutManager(new LinearLayoutManager(mContext));
        rvMuLu.setAdapter(mAdapter);
        // The empty view starts hidden so nothing flashes before a load decides whether the list
        // is empty.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_content, null);
        mAdapter.setEmptyView(emptyView);
        mAdapter.getEmptyView().setVisibility(View.GONE);
        // groupPosition is the outer row and childPosition is the index inside that row's nested
        // adapter. The background tap opens the player only outside edit mode and only when the
        // current subject's is_buy is 1. The status icon tap toggles the lesson's selection.
        mAdapter.setOnItemClickListener2((view, adapter, groupPosition, childPosition) -> {
            int id = view.getId();
            if (id == R.id.view_bg) {
                if (mAdapter.isEdit()) {
                    return;
                }
                if (selectAdapter.getData().get(subject_pos).getSubject_info().getIs_buy() != 1) {
                    ToastUtils.showToast(mContext, "课程已过期");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putInt("key_extra_1", stage_goods_id);
                bundle.putInt("key_extra_2", class_id);
                // The player receives the whole detail as JSON plus the tapped lesson's id, and
                // this screen finishes after the jump.
                bundle.putString("key_extra_4", new Gson().toJson(sgDetailBean));
                bundle.putInt("key_extra_5", mAdapter.getItem(groupPosition).getChildren().get(childPosition).getId());
                bundle.putBoolean("key_extra_7", true);
                JumpUtils.jumpActivityPlatform(mContext, AliyunPlayerActivity2.class, bundle, platform_id);
                finish();
            } else if (id == R.id.iv_zhuang_tai) {
                mAdapter.getItem(groupPosition).getChildren().get(childPosition).setSelect(!mAdapter.getItem(groupPosition).getChildren().get(childPosition).isSelect());
                // adapter here is the row's nested adapter, so childPosition addresses the right
                // item; the "select" payload limits the rebind to that change.
                adapter.notifyItemChanged(childPosition, "select");
            }
        });
    }

    /**
     * 详情
     */
    private void sgDetail() {
        // Runs on the io thread. Subjects are walked from the end so that remove(i) never shifts
        // an index not yet visited. For example, with three subjects, removing index 1 leaves
        // index 0 still to be checked at its original place.
        Observable.create((ObservableOnSubscribe<SGDetailBean>) emitter -> {
            SGDetailBean sgDetailBean = SGDetailBeanDBDaoOpe.queryById(mContext, stage_goods_id);
            for (int i = sgDetailBean.getLists().size() - 1; i >= 0; i--) {
                // Every subject is reset to unselected with is_update 0 before the list is shown,
                // so only the selection made in onNext is visible.
                sgDetailBean.getLists().get(i).getSubject_info().setSelect(false);
                sgDetailBean.getLists().get(i).getSubject_info().setIs_update(0);

                // A subject is kept only if its first child has stored directory entries; the
                // lookup assumes each subject has at least one child.
                List<GoodsSubsetBean.ChildrenBean> list = GoodsSubsetDBDaoOpe.queryByIdList(mContext, stage_goods_id, sgDetailBean.getLists().get(i).getChild().get(0).getId());
                if (list == null || list.size() == 0) {
                    sgDetailBean.getLists().remove(i);
                }
            }

            emitter.onNext(sgDetailBean);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SGDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SGDetailBean sgDetailBean) {
                        CachedListActivity.this.sgDetailBean = sgDetailBean;
                        selectAdapter.setNewData(sgDetailBean.getLists());
                        // With no cached subjects the empty view is shown and class_id, the
                        // network refresh and the directory load are all skipped.
                        if (sgDetailBean.getLists().isEmpty()) {
                            mAdapter.getEmptyView().setVisibility(View.VISIBLE);
                            return;
                        }
                        // subject_pos is 0 on first load, so the first remaining subject is
                        // selected and scrolled to.
                        class_id = sgDetailBean.getLists().get(subject_pos).getChild().get(0).getId();
                        sgDetailBean.getLists().get(subject_pos).getSubject_info().setSelect(true);
                        rvProject.scrollToPosition(subject_pos);
                        sgDetailNetwork(); // 后台刷新 （是否过期）
                        goodsSubset(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 详情(网络)
     */
    private void sgDetailNetwork() {
        // Skipped when offline, and when the local detail has not been loaded, because the merge
        // below walks sgDetailBean's lists.
        if (!PolyvNetworkUtils.isAvailable(mContext) || sgDetailBean == null) {
            return;
        }

        AppClient.getInstance().getHttpService().sgDetail(stage_goods_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SGDetailBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntry<SGDetailBean> baseEntry) {
                        if (baseEntry != null && baseEntry.getData() != null) {
                            // The fresh detail replaces the stored copy, keyed by the platform id
                            // from the locally stored detail; the directory name is also saved to
                            // preferences and shown on the switcher.
                            SGDetailBeanDBDaoOpe.insertData(mContext, sgDetailBean.getDetail().getPlatform_id(), stage_goods_id, baseEntry.getData());
                            ConstantConfig.switchDirectoryName = baseEntry.getData().getDir_name();
                            SharedPrefsUtils.setStringPreference(mContext, "switchDirectoryName", baseEntry.getData().getDir_name());
                            switch_directory_view.setButtonText(ConstantConfig.switchDirectoryName);

                            // Only is_buy is copied from the server's subjects into the local
                            // list, matched by subject id. Subjects removed earlier for having no
                            // cache stay removed, and the current selection is kept; local
                            // subjects missing from the response keep their old flag.
                            HashMap<Integer, SGDetailBean.ListsBean.SubjectInfoBean> map = new HashMap<>();
                            for (SGDetailBean.ListsBean bean : baseEntry.getData().getLists()) {
                                map.put(bean.getSubject_info().getId(), bean.getSubject_info());
                            }

                            for (SGDetailBean.ListsBean bean : sgDetailBean.getLists()) {
                                SGDetailBean.ListsBean.SubjectInfoBean subjectInfoBean = map.get(bean.getSubject_info().getId());
                                if (subjectInfoBean != null) {
                                    bean.getSubject_info().setIs_buy(subjectInfoBean.getIs_buy());
                                }
                            }

                            selectAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onErrorException(int code, String msg) {
                    }
                });
    }

    /**
     * 目录
     *
     * @param isRefreshDirName 是否要刷新切换目录名称
     */
    private void goodsSubset(boolean isRefreshDirName) {
        // true resets to the first directory entry and clears the list, as after a subject change.
        // false keeps lv1_pos, as after returning from the cache-selection screen.
        if (isRefreshDirName) {
            lv1_pos = 0;
            mAdapter.setNewData(null);
            switch_directory_view.reset();
        }

        Observable.create((ObservableOnSubscribe<List<GoodsSubsetBean.ChildrenBean>>) emitter -> {
            List<GoodsSubsetBean.ChildrenBean> list = GoodsSubsetDBDaoOpe.queryByIdList(mContext, stage_goods_id, class_id);
            // A null query result is turned into an empty list so onNext shows the empty view.
            if (list == null) {
                list = new ArrayList<>();
            }
            emitter.onNext(list);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GoodsSubsetBean.ChildrenBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<GoodsSubsetBean.ChildrenBean> list) {
                        if (list == null || list.size() == 0) {
                            mAdapter.setNewData(null);
                            mAdapter.getEmptyView().setVisibility(View.VISIBLE);
                        } else {
                            // Uses lv1_pos as left by the caller, so a non-reset reload keeps the
                            // directory entry the user was viewing.
                            mAdapter.setNewData(list.get(lv1_pos).getChildren());
                            mAdapter.getEmptyView().setVisibility(View.GONE);

                            switch_directory_view.setLv1_pos(lv1_pos);
                            switch_directory_view.setTitle(list.get(lv1_pos).getName());
                            switch_directory_view.setList(list);
                            // The switcher is shown only when the first entry has a name; unnamed
                            // entries mean the directory has no selectable top level.
                            switch_directory_view.setVisibility(list != null && list.size() > 0 && !TextUtils.isEmpty(list.get(0).getName()) ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 删除
     */
    private void setDelete() {
        // Filled on the io thread and applied to the adapter's lists only in onNext on the main
        // thread, so the adapter data is not changed off the UI thread.
        List<GoodsSubsetBean.ChildrenBean> deleted = new ArrayList<>();
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            // Iterates both levels backwards. A selected item is collected for removal (done on
            // the main thread) only when a download record exists for its vid.
            for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
                for (int k = mAdapter.getData().get(i).getChildren().size() - 1; k >= 0; k--) {
                    GoodsSubsetBean.ChildrenBean selfBean = mAdapter.getData().get(i).getChildren().get(k);
                    if (selfBean.isSelect()) {
                        // Files are deleted one record at a time on this thread; a selected lesson
                        // with no download record is neither deleted nor removed from the list.
                        AliyunDownloadMediaInfo outMediaInfo = DatabaseManager.getInstance().selectByVid(selfBean.getVid());
                        if (outMediaInfo != null) {
                            AliyunDownloadManager.getInstance(mContext).deleteFile(outMediaInfo);
                            deleted.add(selfBean);
                        }
                    }
                }
            }
            emitter.onNext(1);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onNext(Object integer) {
                        // Each group's children list has the deleted beans removed, then edit mode
                        // ends and the whole list is redrawn.
                        for (GoodsSubsetBean.ChildrenBean bean : mAdapter.getData()) {
                            bean.getChildren().removeAll(deleted);
                        }
                        tvRight.setText("编辑");
                        viewBottom.setVisibility(View.GONE);
                        viewChaKan.setVisibility(View.VISIBLE);
                        mAdapter.setEdit(false);
                        mAdapter.notifyDataSetChanged();
                        // The space summary is re-read so the freed space is shown.
                        PolyvUserClient.getInstance().getSpaceSize(spaceSize -> tvHasCache.setText(Html.fromHtml(spaceSize)));
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }
                });
    }


    /**
     * Single handler for all clickable views bound in bindView, dispatched on the view id.
     */
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_right) {
            // Toggles edit mode. The right button shows "取消" while editing, and the bottom bar
            // with select-all and delete replaces the view-cache bar; the full refresh makes each
            // nested list pick up the new flag.
            mAdapter.setEdit(!mAdapter.isEdit());
            if (mAdapter.isEdit() == true) {
                tvRight.setText("取消");
                viewBottom.setVisibility(View.VISIBLE);
                viewChaKan.setVisibility(View.GONE);
            } else {
                tvRight.setText("编辑");
                viewBottom.setVisibility(View.GONE);
                viewChaKan.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        } else if (id == R.id.tv_quan_xuan) {
            // With no directory entries there is nothing to select, so the label is left
            // unchanged.
            if (mAdapter.getData().size() == 0) {
                return;
            }
            // The label doubles as the state. While it reads "全选", a tap selects every lesson in
            // every group; otherwise the tap clears them all.
            if (TextUtils.equals(tvQuanXuan.getText().toString(), "全选")) {
                tvQuanXuan.setText("取消全选");
                for (GoodsSubsetBean.ChildrenBean bean : mAdapter.getData()) {
                    for (GoodsSubsetBean.ChildrenBean bean2 : bean.getChildren()) {
                        bean2.setSelect(true);
                    }
                }
            } else {
                tvQuanXuan.setText("全选");
                for (GoodsSubsetBean.ChildrenBean bean : mAdapter.getData()) {
                    for (GoodsSubsetBean.ChildrenBean bean2 : bean.getChildren()) {
                        bean2.setSelect(false);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        } else if (id == R.id.view_cha_kan) {
            // Opens the cache-selection screen for the current subject with request code 100,
            // which onActivityResult matches.
            Bundle bundle = new Bundle();
            bundle.putInt("key_platform_id", platform_id);
            bundle.putInt("key_extra_1", stage_goods_id);
            bundle.putInt("key_extra_2", class_id);
            JumpUtils.jumpActivityForResult(this, CacheVideoActivity.class, bundle, 100);
        } else if (id == R.id.tv_shan_chu) {
            setDelete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from the cache-selection screen reloads the directory without
        // resetting lv1_pos.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            goodsSubset(false);
        }
    }

    @Override
    protected void onDestroy() {
        // switch_directory_view is set only in bindView, hence the null check before releasing it.
        if (switch_directory_view != null) {
            switch_directory_view.onDestroy();
        }

        super.onDestroy();
    }

    /**
     * 绑定控件
     *
     * @param rootView 视图
     */
    private void bindView(View rootView) {
        tvBack = (TextView) rootView.findViewById(R.id.tv_back);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvRight = (TextView) rootView.findViewById(R.id.tv_right);
        ivRight = (ImageView) rootView.findViewById(R.id.iv_right);
        viewLine = (View) rootView.findViewById(R.id.view_line);
        rlCustomizeBar = (RelativeLayout) rootView.findViewById(R.id.rl_customizeBar);
        rvProject = (RecyclerView) rootView.findViewById(R.id.rv_project);
        switch_directory_view = (SwitchDirectoryView2) rootView.findViewById(R.id.switch_directory_view);
        rvMuLu = (RecyclerView) rootView.findViewById(R.id.rv_mu_lu);
        tvHasCache = (TextView) rootView.findViewById(R.id.tv_has_cache);
        tvChaKan = (TextView) rootView.findViewById(R.id.tv_cha_kan);
        viewChaKan = (RelativeLayout) rootView.findViewById(R.id.view_cha_kan);
        tvQuanXuan = (TextView) rootView.findViewById(R.id.tv_quan_xuan);
        tvShanChu = (TextView) rootView.findViewById(R.id.tv_shan_chu);
        viewBottom = (RelativeLayout) rootView.findViewById(R.id.view_bottom);

        // Every clickable view goes to the same onClick dispatcher.
        rootView.findViewById(R.id.tv_back).setOnClickListener(v -> onClick(v));
        rootView.findViewById(R.id.tv_right).setOnClickListener(v -> onClick(v));
        rootView.findViewById(R.id.view_cha_kan).setOnClickListener(v -> onClick(v));
        rootView.findViewById(R.id.tv_quan_xuan).setOnClickListener(v -> onClick(v));
        rootView.findViewById(R.id.tv_shan_chu).setOnClickListener(v -> onClick(v));
    }
}
