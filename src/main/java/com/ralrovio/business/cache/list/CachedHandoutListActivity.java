/*
 * Shows the handouts cached offline for one course package and lets the user open, share or delete
 * them. The package id and title arrive as intent extras. sgDetail loads the package's subjects
 * from the local database on an IO thread and keeps only the purchased ones that have handouts.
 * goodsSubset then loads the handout directory for the selected subject into a two-level list. An
 * edit mode, toggled from the title bar, lets the user select handouts; setDelete removes their
 * files and records and then refreshes the list and the space-usage text.
 */
package com.ralrovio.business.cache.list;

import android.content.ActivityNotFoundException;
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
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.course.subject.aliyunplayer.CourseDetailsActivity;
import com.ralrovio.business.course.subject.aliyunplayer.adapter.CourseSelectionProjectAdapter;
import com.ralrovio.business.down.select.CacheHandoutAdapter;
import com.ralrovio.data.bean.GoodsSubsetBean;
import com.ralrovio.data.bean.SGDetailBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.greendao.dao.HandoutBeanDBDaoOpe;
import com.ralrovio.greendao.dao.LectureDaoOpe;
import com.ralrovio.greendao.dao.SGDetailBeanDBDaoOpe;
import com.ralrovio.polyvsdk.PolyvUserClient;
import com.ralrovio.util.FileUtils;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ShareUtils;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.SwitchDirectoryView2;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 离线讲义
 */
public class CachedHandoutListActivity extends BaseActivity {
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

    /**
     * Subject list of the package after sgDetail has filtered it; subject_pos indexes into its
     * lists.
     */
    private SGDetailBean sgDetailBean;
    /**
     * Package id from extra key_extra_1; used in every database query and passed on to
     * CourseDetailsActivity.
     */
    private int stage_goods_id;
    /**
     * Index of the selected subject in the subject row; starts at 0, so the first remaining
     * subject is selected after loading.
     */
    private int subject_pos = 0;
    /**
     * Id of the first child of the selected subject; it is the key goodsSubset uses to query
     * handouts.
     */
    private int class_id = 0;
    /**
     * Index of the first-level directory whose children mAdapter currently shows; goodsSubset
     * resets it to 0 on every reload.
     */
    private int lv1_pos = 0;
    private String title;
    private CourseSelectionProjectAdapter selectAdapter;
    private CacheHandoutAdapter mAdapter;
    private LectureDaoOpe lectureDaoOpe;


    /**
     * 布局界面资源
     */
    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_cached_handout_list;
    }

    /**
     * 绑定viewstub
     *
     * @param inflatedView
     */
    @Override
    protected void onCreateViewAfterViewStubInflated(View inflatedView, Bundle savedInstanceState) {
        // Views are bound first because initView uses the fields. sgDetail runs last because its
        // callback fills selectAdapter and mAdapter, which initView creates.
        bindView(getWindow().getDecorView());
        initStatus();
        initView();
        sgDetail();
    }

    private void initView() {
        tvRight.setText("编辑");
        tvRight.setVisibility(View.VISIBLE);
        stage_goods_id = getIntent().getIntExtra("key_extra_1", 0);
        title = getIntent().getStringExtra("key_extra_2");
        tvTitle.setText(title + "");

        // Asynchronous query; its callback renders the returned HTML string as the
        // downloaded-space summary.
        PolyvUserClient.getInstance().getSpaceSize(false, s -> {
            tvHasCache.setText(Html.fromHtml(s));//已下载的内容空间信息
        });

        lectureDaoOpe = new LectureDaoOpe();

        // Picking the directory already shown does nothing. Otherwise the list switches to the
        // chosen directory's children and edit mode is left, so the new directory never opens with
        // selection boxes.
        switch_directory_view.setOnBtnClickListener((lv1_pos, list) -> {
            if (this.lv1_pos == lv1_pos) return;
            //每个板块一级
            this.lv1_pos = lv1_pos;
            switch_directory_view.setLv1_pos(lv1_pos);
            switch_directory_view.setTitle(list.get(this.lv1_pos).getName());
            mAdapter.setEdit(false);
            mAdapter.setNewData(list.get(this.lv1_pos).getChildren());

            tvRight.setText("编辑");
            viewBottom.setVisibility(View.GONE);
            viewChaKan.setVisibility(View.VISIBLE);
        });

        // 科目
        selectAdapter = new CourseSelectionProjectAdapter(null);
        selectAdapter.setLocal(true);
        rvProject.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvProject.setAdapter(selectAdapter);
        // Tapping the current subject is ignored. Any other tap leaves edit mode and moves the
        // selection flag from the old subject to the new one.
        selectAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == subject_pos) return;
            tvRight.setText("编辑");
            viewBottom.setVisibility(View.GONE);
            viewChaKan.setVisibility(View.VISIBLE);
            mAdapter.setEdit(false);
            mAdapter.notifyDataSetChanged();

            selectAdapter.getData().get(subject_pos).getSubject_info().setSelect(false);
            selectAdapter.getData().get(position).getSubject_info().setSelect(true);
            subject_pos = position;
            selectAdapter.notifyDataSetChanged();
            // If the user taps position 2, subject_pos becomes 2 and class_id becomes the id of
            // the first child of subject 2. goodsSubset then reloads the directory for that id.
            class_id = sgDetailBean.getLists().get(subject_pos).getChild().get(0).getId();
            //获取二级数据目录
            goodsSubset();
        });

        // 栏目
        mAdapter = new CacheHandoutAdapter(null);
        rvMuLu.setLayoutManager(new LinearLayoutManager(mContext));
        rvMuLu.setAdapter(mAdapter);
        final View view = LayoutInflater.from(mContext).inflate(R.layout.layout_no_content, null);
        mAdapter.setEmptyView(view);
        mAdapter.getEmptyView().setVisibility(View.GONE);
        // The callback receives both the directory index and the handout index, so each lookup
        // goes through getData().get(lv1_pos).getChildren().get(lv2_pos).
        mAdapter.setOnItemClickListener2((v, adapter, lv1_pos, lv2_pos) -> {
            int vId = v.getId();
            // The status icon toggles the handout's selection. The "select" payload asks the
            // adapter for a partial rebind of that row only.
            if (vId == R.id.iv_zhuang_tai) {
                mAdapter.getData().get(lv1_pos).getChildren().get(lv2_pos).setSelect(!mAdapter.getData().get(lv1_pos).getChildren().get(lv2_pos).isSelect());
                adapter.notifyItemChanged(lv2_pos, "select");
            } else if (vId == R.id.tv_da_yin) {
                // Sharing is blocked in edit mode so a tap there only affects selection.
                if (mAdapter.isEdit()) return;
                try {
                    File file = new File(mAdapter.getData().get(lv1_pos).getChildren().get(lv2_pos).getFilePath());
                    if (file.exists()) {
                        ShareUtils.sharePdfWX(mContext, file.getPath());
                    } else {
                        ToastUtils.showToast(mContext, "本地文件不存在，请重新下载");
                        mAdapter.getData().get(lv1_pos).getChildren().get(lv2_pos).setState(0);
                        mAdapter.notifyItemChanged(lv1_pos);
                        lectureDaoOpe.deleteData(mContext, mAdapter.getData().get(lv1_pos).getChildren().get(lv2_pos).getId());//删除对应讲义
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mContext, e.getMessage());
                }
            } else if (vId == R.id.tv_cha_kan) {
                // Opening is likewise disabled in edit mode; the PDF opens through an intent built
                // by FileUtils.
                if (mAdapter.isEdit()) return;
                try {
                    File file = new File(mAdapter.getData().get(lv1_pos).getChildren().get(lv2_pos).getFilePath());
                    if (file.exists()) {
                        Intent intent = FileUtils.getPdfFileIntent(mContext, file.getPath());
                        mContext.startActivity(intent);
                    } else {
                        ToastUtils.showToast(mContext, "本地文件不存在，请重新下载");
                        mAdapter.getData().get(lv1_pos).getChildren().get(lv2_pos).setState(0);
                        mAdapter.notifyItemChanged(lv1_pos);
                        lectureDaoOpe.deleteData(mContext, mAdapter.getData().get(lv1_pos).getChildren().get(lv2_pos).getId());//删除对应讲义
                    }
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showToast(mContext, "未找到可打开讲义的程序");
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mContext, e.getMessage());
                }
            }
        });
    }

    private void sgDetail() {
        // The database work runs on an IO thread and the result is delivered on the main thread.
        // The disposable is added to compositeDisposable.
        Observable.create((ObservableOnSubscribe<SGDetailBean>) emitter -> {
            SGDetailBean sgDetailBean = SGDetailBeanDBDaoOpe.queryById(mContext, stage_goods_id);
            //去除没有讲义的以及未购买的科目
            for (int i = sgDetailBean.getLists().size() - 1; i >= 0; i--) {
                sgDetailBean.getLists().get(i).getSubject_info().setSelect(false);//取消选中
                // A subject stays only if is_buy equals 1 and a handout query on its first child's
                // id returns a non-empty list.
                if (sgDetailBean.getLists().get(i).getSubject_info().getIs_buy() != 1) {
                    sgDetailBean.getLists().remove(i);
                } else {//判断讲义
                    List<GoodsSubsetBean.ChildrenBean> list = HandoutBeanDBDaoOpe.queryByIdList(mContext, stage_goods_id, sgDetailBean.getLists().get(i).getChild().get(0).getId());
                    if (list == null || list.size() == 0) {
                        sgDetailBean.getLists().remove(i);
                    }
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
                    public void onNext(SGDetailBean bean) {
                        // Runs on the main thread; the filtered bean replaces the field before any
                        // index into it is used.
                        sgDetailBean = bean;
                        selectAdapter.setNewData(sgDetailBean.getLists());
                        // With no subjects left, the empty view is shown and goodsSubset is never
                        // called, so no directory is loaded.
                        if (sgDetailBean.getLists().size() == 0) {
                            mAdapter.getEmptyView().setVisibility(View.VISIBLE);
                            return;
                        }
                        // The subject at subject_pos gets the selection flag and the row scrolls
                        // to it; class_id is set before goodsSubset, which depends on it.
                        class_id = sgDetailBean.getLists().get(subject_pos).getChild().get(0).getId();
                        sgDetailBean.getLists().get(subject_pos).getSubject_info().setSelect(true);
                        rvProject.scrollToPosition(subject_pos);

                        //获取二级数据目录
                        goodsSubset();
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

    //获取二级数据目录
    private void goodsSubset() {
        // The logged-in user is read as JSON from shared preferences. If it parses to null, the
        // method returns before touching the list, so nothing is loaded.
        String loginUserStr = SharedPrefsUtils.getStringPreference(mContext, Constant.loginUser);
        UserBean loginUser = new Gson().fromJson(loginUserStr, UserBean.class);
        if (loginUser == null) return;

        // Resetting the position, clearing the list and resetting the switcher before the query
        // keeps a stale directory from showing while it runs.
        lv1_pos = 0;
        mAdapter.setNewData(null);
        switch_directory_view.reset();

        Observable.create((ObservableOnSubscribe<List<GoodsSubsetBean.ChildrenBean>>) emitter -> {
            List<GoodsSubsetBean.ChildrenBean> list = HandoutBeanDBDaoOpe.queryByIdList(mContext, stage_goods_id, class_id);
            // A null query result becomes an empty list, so cacheCompare always receives a list.
            // Its result, computed on the IO thread, is what gets emitted.
            if (list == null) list = new ArrayList<>();
            emitter.onNext(mAdapter.cacheCompare(list));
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
                        // An empty result shows the empty view and leaves the directory switcher
                        // as reset above.
                        if (list == null || list.size() == 0) {
                            mAdapter.setNewData(null);
                            mAdapter.getEmptyView().setVisibility(View.VISIBLE);
                        } else {
                            // Shows the children of the group at lv1_pos, which is 0 after the
                            // reset, and gives the full group list to the switcher.
                            mAdapter.setNewData(list.get(lv1_pos).getChildren());
                            mAdapter.getEmptyView().setVisibility(View.GONE);
                            switch_directory_view.setLv1_pos(lv1_pos);
                            switch_directory_view.setTitle(list.get(lv1_pos).getName());
                            switch_directory_view.setList(list);
                            // The switcher is hidden when the first group has an empty name, so a
                            // single unnamed group shows as a plain list.
                            switch_directory_view.setVisibility(list == null || list.size() <= 0 || TextUtils.isEmpty(list.get(0).getName()) ? View.GONE : View.VISIBLE);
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
     * Deletes every selected handout across all groups, not just the visible one. It then leaves
     * edit mode and refreshes the space text.
     */
    private void setDelete() {
        // Filled on the IO thread with each selected child. onNext uses it to remove those
        // children from every group.
        List<GoodsSubsetBean.ChildrenBean> removed = new ArrayList<>();
        Observable.create(emitter -> {
            // Both loops run from the last index down. For each selected child the file is deleted
            // first, then its database record; the list entries are removed on the main thread.
            for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
                for (int j = mAdapter.getData().get(i).getChildren().size() - 1; j >= 0; j--) {
                    GoodsSubsetBean.ChildrenBean childBean = mAdapter.getData().get(i).getChildren().get(j);
                    if (childBean.isSelect()) {
                        FileUtils.deleteFile(childBean.getFilePath());
                        lectureDaoOpe.deleteData(mContext, childBean.getId());//删除对应讲义
                        removed.add(childBean);
                    }
                }
            }
            // The emitted value carries no data; it only triggers the main-thread update.
            emitter.onNext(1);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // removeAll drops every child equal to an entry in removed. Groups emptied
                        // this way stay in the list with no children.
                        for (GoodsSubsetBean.ChildrenBean pBean : mAdapter.getData()) {
                            pBean.getChildren().removeAll(removed);
                        }
                        tvRight.setText("编辑");
                        viewBottom.setVisibility(View.GONE);
                        viewChaKan.setVisibility(View.VISIBLE);
                        mAdapter.setEdit(false);
                        mAdapter.notifyDataSetChanged();
                        // Space usage is queried again because files were just deleted.
                        PolyvUserClient.getInstance().getSpaceSize(false, s -> {
                            tvHasCache.setText(Html.fromHtml(s));//已下载的内容空间信息
                        });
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
     * Single dispatcher for every click listener bound in bindView, branching on the view id.
     */
    private void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_back) {
            finish();
        } else if (vId == R.id.tv_right) {//呼出管理模式
            // Toggles edit mode. The title-bar label, bottom action bar and view-course entry are
            // swapped to match, then all rows are rebound so selection boxes appear or disappear.
            mAdapter.setEdit(!mAdapter.isEdit());
            if (mAdapter.isEdit()) {
                tvRight.setText("取消");
                viewBottom.setVisibility(View.VISIBLE);
                viewChaKan.setVisibility(View.GONE);
            } else {//取消
                tvRight.setText("编辑");
                viewBottom.setVisibility(View.GONE);
                viewChaKan.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        } else if (vId == R.id.tv_quan_xuan) {
            // Does nothing on an empty list. The button's current label decides the direction: 全选
            // selects every handout in all groups and switches the label, any other label clears
            // every selection.
            if (mAdapter.getData().size() == 0) return;
            if (TextUtils.equals(tvQuanXuan.getText().toString(), "全选")) {
                tvQuanXuan.setText("取消全选");
                for (GoodsSubsetBean.ChildrenBean pBean : mAdapter.getData()) {
                    for (GoodsSubsetBean.ChildrenBean bean : pBean.getChildren()) {
                        bean.setSelect(true);
                    }
                }
            } else {//取消全选
                tvQuanXuan.setText("全选");
                for (GoodsSubsetBean.ChildrenBean pBean : mAdapter.getData()) {
                    for (GoodsSubsetBean.ChildrenBean bean : pBean.getChildren()) {
                        bean.setSelect(false);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        } else if (vId == R.id.view_cha_kan) {
            // Opens the course details for the same package id, passing platform_id through
            // JumpUtils.
            Bundle bundle = new Bundle();
            bundle.putInt("key_extra_1", stage_goods_id);
            JumpUtils.jumpActivityPlatform(mContext, CourseDetailsActivity.class, bundle, platform_id);
        } else if (vId == R.id.tv_shan_chu) {
            setDelete();
        }
    }

    @Override
    protected void onDestroy() {
        // Guarded so the switcher's own cleanup runs only when the view was bound.
        if (switch_directory_view != null) {
            switch_directory_view.onDestroy();
        }

        super.onDestroy();
    }

    /**
     * Looks up every view from the window's decor view and routes the five clickable views to
     * onClick.
     */
    private void bindView(View root) {
        tvBack = root.findViewById(R.id.tv_back);
        tvTitle = root.findViewById(R.id.tv_title);
        tvRight = root.findViewById(R.id.tv_right);
        ivRight = root.findViewById(R.id.iv_right);
        viewLine = root.findViewById(R.id.view_line);
        rlCustomizeBar = root.findViewById(R.id.rl_customizeBar);
        rvProject = root.findViewById(R.id.rv_project);
        switch_directory_view = root.findViewById(R.id.switch_directory_view);
        rvMuLu = root.findViewById(R.id.rv_mu_lu);
        tvHasCache = root.findViewById(R.id.tv_has_cache);
        tvChaKan = root.findViewById(R.id.tv_cha_kan);
        viewChaKan = root.findViewById(R.id.view_cha_kan);
        tvQuanXuan = root.findViewById(R.id.tv_quan_xuan);
        tvShanChu = root.findViewById(R.id.tv_shan_chu);
        viewBottom = root.findViewById(R.id.view_bottom);

        root.findViewById(R.id.tv_back).setOnClickListener(v -> {
            onClick(v);
        });
        root.findViewById(R.id.tv_right).setOnClickListener(v -> {
            onClick(v);
        });
        root.findViewById(R.id.view_cha_kan).setOnClickListener(v -> {
            onClick(v);
        });

        root.findViewById(R.id.tv_quan_xuan).setOnClickListener(v -> {
            onClick(v);
        });
        root.findViewById(R.id.tv_shan_chu).setOnClickListener(v -> {
            onClick(v);
        });
    }
}
