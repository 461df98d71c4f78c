/*
 * Lists the user's notes for a class, grouped under top-level sections that a SwitchDirectoryView2
 * switches between. The class, stage goods and section ids come from intent extras. initData
 * fetches the note tree, reshapes it with AliyunPlayerMode.convertData on the io thread, and on
 * the main thread shows the children of the section at lv1_pos. Row taps open a note's details,
 * jump to CourseDetailsActivity at a note's time, delete one or all of an entry's notes, or open a
 * share dialog. A successful delete or an OK result from the details screen reloads the list
 * without looking up pian_id again.
 */
package com.ralrovio.business.course.subject.aliyunplayer;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.business.course.subject.aliyunplayer.adapter.MyCourseNotesListAdapter;
import com.ralrovio.business.course.subject.aliyunplayer.mode.AliyunPlayerMode;
import com.ralrovio.business.course.subject.aliyunplayer.view.ShareNotesDialog;
import com.ralrovio.data.bean.GoodsSubsetBean;
import com.ralrovio.data.bean.SubsetNoteListsBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.dialog_ios.IOSDialog2;
import com.ralrovio.dialog_ios.IOSDialogBuilder2;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.SwitchDirectoryView2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 笔记列表
 */
public class MyCourseNotesListActivity extends BaseActivity {

    private SwitchDirectoryView2 switch_directory_view;
    private RecyclerView rv;

    /**
     * Holds the last loaded response. It is cleared at the start of each load, so sharing does
     * nothing until a load succeeds.
     */
    private GoodsSubsetBean goodsSubsetBean;
    private MyCourseNotesListAdapter mAdapter;
    private int class_id = 0;
    private int stage_goods_id;
    private int pian_id;
    /**
     * Index of the shown top-level section. It is kept across reloads, so a reload after a delete
     * stays on the same section.
     */
    private int lv1_pos = 0;
    private TextView tvTitle;
    private ShareNotesDialog dialog;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_my_course_notes_list;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        bindView(getWindow().getDecorView());
        initStatus();
        initView();

        initData(true);
    }

    private void initView() {
        tvTitle.setText("我的笔记");
        class_id = getIntent().getIntExtra("key_extra_1", 0);
        stage_goods_id = getIntent().getIntExtra("key_extra_2", 0);
        // A value of -1 means no section was requested, and initData then skips the search.
        pian_id = getIntent().getIntExtra("key_extra_3", -1);

        // Tapping the section already shown does nothing. Otherwise the selector, the title and
        // the adapter all move to the chosen section's children.
        switch_directory_view.setOnBtnClickListener((pos, lists1) -> {
            if (lv1_pos == pos) {
                return;
            }
            lv1_pos = pos;
            switch_directory_view.setLv1_pos(pos);
            switch_directory_view.setTitle(lists1.get(lv1_pos).getName());
            mAdapter.setNewData(lists1.get(lv1_pos).getChildren());
        });

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyCourseNotesListAdapter(null);
        rv.setAdapter(mAdapter);
        // The empty view is attached once but hidden, so it does not appear before the first
        // response. Each load result then shows or hides it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_no_content, null);
        mAdapter.setEmptyView(view);
        mAdapter.getEmptyView().setVisibility(View.GONE);
        // pos is the section row in the adapter and childPos is the entry inside it. Every branch
        // reads that entry's id or its note_lists.
        mAdapter.setOnItemClickListener2((view1, quickAdapter, pos, childPos) -> {
            if (view1.getId() == R.id.tv_ck_duo) {
                Bundle bundle = new Bundle();
                bundle.putInt("key_platform_id", platform_id);
                bundle.putInt("key_extra_1", mAdapter.getItem(pos).getChildren().get(childPos).getId());
                bundle.putInt("key_extra_2", stage_goods_id);
                // Request code 200; onActivityResult reloads on RESULT_OK without checking the
                // code.
                JumpUtils.jumpActivityForResult(this, MyNoteDetailsActivity.class, bundle, 200);
                overridePendingTransition(R.anim.activity_open_bottom, R.anim.activity_stay_bottom);
            } else if (view1.getId() == R.id.tv_shi_jian) { // 时间
                Bundle bundle = new Bundle();
                bundle.putInt("key_extra_1", stage_goods_id);
                bundle.putInt("key_extra_2", class_id);
                bundle.putInt("key_extra_5", mAdapter.getItem(pos).getChildren().get(childPos).getId());
                bundle.putInt("key_extra_6", mAdapter.getItem(pos).getChildren().get(childPos).getNote_lists().get(0).getCurrent_video_time());
                JumpUtils.jumpActivityPlatform(mContext, CourseDetailsActivity.class, bundle, platform_id);
                finish();
            } else if (view1.getId() == R.id.iv_shan_chu) {// 删除一条笔记
                delNote(mAdapter.getItem(pos).getChildren().get(childPos).getNote_lists().get(0).getId() + "");
            } else if (view1.getId() == R.id.iv_shan_chu_duo) {// 删除多条笔记
                // Joins all note ids of the entry with commas; for example, ids 12, 15 and 20 give
                // "12,15,20". The trailing comma is dropped, and an entry with no notes gives an
                // empty string.
                StringBuffer sb = new StringBuffer();
                for (SubsetNoteListsBean.ListsBean note_list : mAdapter.getItem(pos).getChildren().get(childPos).getNote_lists()) {
                    sb.append(note_list.getId());
                    sb.append(",");
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                delNote(sb.toString());
            } else if (view1.getId() == R.id.iv_fen_xiang && null != goodsSubsetBean) {// 分享
                // Portrait is forced while the share dialog is open, and dismissing it restores
                // requestedOrientation().
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // An earlier dialog is dismissed before the field is replaced, so it is not left
                // on screen.
                if (null != dialog) {
                    dialog.dismiss();
                }
                dialog = new ShareNotesDialog(mContext,
                        mAdapter.getItem(pos).getChildren().get(childPos).getNote_lists().get(0).getImg(),
                        mAdapter.getItem(pos).getChildren().get(childPos).getNote_lists().get(0).getContent(),
                        goodsSubsetBean.getClass_info().getName(), mAdapter.getItem(pos).getChildren().get(childPos).getName(), goodsSubsetBean.getQr_code());
                dialog.show();
                dialog.setOnDismissListener(dialog1 -> setRequestedOrientation(requestedOrientation()));
            }
        });
    }

    /**
     * is_show is true only for the first load, where pian_id picks the starting section. Later
     * reloads keep lv1_pos as it is.
     */
    private void initData(boolean is_show) {
        showProgressBar();
        goodsSubsetBean = null;
        AppClient.getInstance().getHttpService()
                .classNoteLists(class_id, stage_goods_id)
                .map(goodsSubsetBeanBaseEntry -> {
                    // convertData runs inside map, so it runs on the io scheduler before the
                    // result reaches the main thread.
                    goodsSubsetBeanBaseEntry.getData().setLists(AliyunPlayerMode.convertData(goodsSubsetBeanBaseEntry.getData().getLists()));
                    return goodsSubsetBeanBaseEntry;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsSubsetBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to compositeDisposable, which the delete requests also use.
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntry<GoodsSubsetBean> goodsSubsetBeanBaseEntry) {
                        dismissProgressBar();
                        goodsSubsetBean = goodsSubsetBeanBaseEntry.getData();
                        List<GoodsSubsetBean.ChildrenBean> lists1 = goodsSubsetBeanBaseEntry.getData().getLists();
                        if (lists1 != null && lists1.size() != 0) {
                            if (is_show) {
                                if (pian_id != -1) {
                                    // If no section matches pian_id, lv1_pos keeps its current
                                    // value, which is 0 on the first load.
                                    for (int i = 0; i < lists1.size(); i++) {
                                        if (lists1.get(i).getId() == pian_id) {
                                            lv1_pos = i;
                                            break;
                                        }
                                    }
                                }
                            }
                            mAdapter.setNewData(lists1.get(lv1_pos).getChildren());
                            mAdapter.getEmptyView().setVisibility(View.GONE);
                            switch_directory_view.setLv1_pos(lv1_pos);
                            switch_directory_view.setTitle(lists1.get(lv1_pos).getName());
                            switch_directory_view.setList(lists1);
                            // The selector is shown only when the first section has a name, so a
                            // list of unnamed sections hides it.
                            switch_directory_view.setVisibility(lists1 != null && lists1.size() > 0 && !TextUtils.isEmpty(lists1.get(0).getName()) ? View.VISIBLE : View.GONE);
                        } else {
                            // An empty or missing list clears the rows and shows the empty view,
                            // the same as a failed request.
                            mAdapter.setNewData(null);
                            mAdapter.getEmptyView().setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onErrorException(int code, String msg) {
                        dismissProgressBar();
                        ToastUtils.showToast(mContext, msg);
                        mAdapter.setNewData(null);
                        mAdapter.getEmptyView().setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * nodeIds is either one id or a comma-separated list. The request is sent only after
     * confirmation, and on success the list reloads and keeps the current section.
     */
    private void delNote(String nodeIds) {
        new IOSDialogBuilder2(this).setTitle("确定要删除笔记吗？")
                .setCancelable(false)
                .setPositiveListener("确定", dialog -> {
                    AppClient.getInstance().getHttpService()
                            .delNote(nodeIds)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    compositeDisposable.add(d);
                                }

                                @Override
                                protected void onSuccess(BaseEntry baseEntry) {
                                    ToastUtils.showToast(mContext, baseEntry.getMsg());
                                    initData(false);
                                }

                                @Override
                                protected void onErrorException(int code, String msg) {
                                    ToastUtils.showToast(mContext, msg);
                                }
                            });
                    // The confirmation dialog closes at once and does not wait for the request to
                    // finish.
                    dialog.dismiss();
                })
                .setNegativeListener("取消", IOSDialog2::dismiss).build().show();
    }

    private void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            initData(false);
        }
    }

    @Override
    protected void onDestroy() {
        // The directory view is released before the base class teardown runs.
        if (null != switch_directory_view) {
            switch_directory_view.onDestroy();
        }
        super.onDestroy();
    }

    private void bindView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        switch_directory_view = view.findViewById(R.id.switch_directory_view);
        rv = view.findViewById(R.id.rv);

        view.findViewById(R.id.tv_back).setOnClickListener(v -> {
            onClick(v);
        });
    }
}
