/*
 * Shows the notes saved for one course subset and lets the user jump to a note's video time,
 * delete a note, or share it. The subset id and stage goods id arrive as intent extras and are
 * sent to subsetNoteLists. The response fills the adapter and is kept in subsetNoteListsBean,
 * which the jump and share handlers read later; rows exist only after a successful load. The list
 * is a two-column grid in landscape and a single column in portrait, chosen at creation and again
 * on rotation. A successful delete sets a flag so that backing out returns RESULT_OK to the
 * caller.
 */
package com.ralrovio.business.course.subject.aliyunplayer;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.business.course.subject.aliyunplayer.adapter.MyCourseNotesItemAdapter;
import com.ralrovio.business.course.subject.aliyunplayer.view.ShareNotesDialog;
import com.ralrovio.data.bean.SubsetNoteListsBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.dialog_ios.IOSDialog2;
import com.ralrovio.dialog_ios.IOSDialogBuilder2;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的笔记-笔记详情
 */
public class MyNoteDetailsActivity extends BaseActivity {
    private TextView tvTitle;
    private TextView tvBack;
    private ImageView ivRight;
    private RelativeLayout rlCustomizeBar;
    private TextView tvMc;
    private RecyclerView rv;

    private MyCourseNotesItemAdapter mAdapter;
    /**
     * Read from the "key_extra_1" extra in initView; it defaults to 0 when absent, and that 0 is
     * still sent in the list request.
     */
    private int class_subset_id;
    /**
     * Read from the "key_extra_2" extra; it is sent with the list request and passed on when
     * jumping to the video.
     */
    private int stage_goods_id;
    /**
     * Cached so initView and the adapter agree on the layout; onConfigurationChanged updates it on
     * rotation.
     */
    private int orientation;
    /**
     * Null until the first successful load; the item click handlers dereference it for class,
     * subset and QR code data.
     */
    private SubsetNoteListsBean subsetNoteListsBean;
    private boolean isDeleted; // 是否有删除
    /**
     * Kept so an already open share dialog is dismissed before a new one is shown.
     */
    private ShareNotesDialog dialog;//弹窗

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_my_note_details;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View inflatedLayout, @Nullable Bundle savedInstanceState) {
        // Must be read before initView, which picks the layout manager from it.
        orientation = getResources().getConfiguration().orientation;
        // Binds the views first, because initView dereferences every bound field.
        bindView(getWindow().getDecorView());
        initView();
        initData();
    }

    private void initView() {
        /*笔记列表*/
        tvTitle.setText("笔记列表");
        tvBack.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.ima_kxq_d_gb);
        rlCustomizeBar.setBackgroundResource(R.drawable.stroke_ffffff_top_15_n);

        class_subset_id = getIntent().getIntExtra("key_extra_1", 0);
        stage_goods_id = getIntent().getIntExtra("key_extra_2", 0);
        //LayoutManage
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //如果是横屏
            rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        } else {
            //如果是竖屏
            rv.setLayoutManager(new LinearLayoutManager(mContext));
        }
        //Adapter
        mAdapter = new MyCourseNotesItemAdapter(null);
        // The adapter gets the same orientation as the layout manager so its rows match the grid
        // or list layout.
        mAdapter.setOrientation(orientation);
        rv.setAdapter(mAdapter);
        //EmptyView
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_content, null);
        mAdapter.setEmptyView(emptyView);
        // Hidden until the first response arrives, so "no content" does not show while loading.
        mAdapter.getEmptyView().setVisibility(View.GONE);
        //ItemClick
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            // Opens CourseDetailsActivity at the note's saved video time (key_extra_6), then
            // finishes so this list is not left under the player.
            if (id == R.id.tv_shi_jian) {
                Bundle bundle = new Bundle();
                bundle.putInt("key_extra_1", stage_goods_id);
                bundle.putInt("key_extra_2", subsetNoteListsBean.getSubset_info().getClass_id());
                bundle.putInt("key_extra_5", subsetNoteListsBean.getSubset_info().getId());
                bundle.putInt("key_extra_6", mAdapter.getData().get(position).getCurrent_video_time());
                JumpUtils.jumpActivityPlatform(mContext, CourseDetailsActivity.class, bundle, platform_id);
                finish();
            } else if (id == R.id.iv_shan_chu) {
                // Passes the id as a string; delNote matches rows by this id when the response
                // arrives, not by the position.
                delNote(position, mAdapter.getData().get(position).getId() + "");
            } else if (id == R.id.iv_fen_xiang) {
                // Forces portrait while the share dialog is open; its dismiss listener restores
                // requestedOrientation().
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialog = new ShareNotesDialog(mContext, mAdapter.getData().get(position).getImg(), mAdapter.getData().get(position).getContent(), subsetNoteListsBean.getClass_info().getName(), subsetNoteListsBean.getSubset_info().getName(), subsetNoteListsBean.getQr_code());
                dialog.show();
                dialog.setOnDismissListener(dialog -> {
                    setRequestedOrientation(requestedOrientation());
                });
            }
        });
    }

    private void initData() {
        // Dismissed in both onSuccess and onErrorException.
        showProgressBar();
        AppClient.getInstance().getHttpService().subsetNoteLists(class_subset_id, stage_goods_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SubsetNoteListsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the request in compositeDisposable, shared with the delete
                        // requests.
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntry<SubsetNoteListsBean> response) {
                        // Stored before any UI update so later clicks can read class and subset
                        // info.
                        subsetNoteListsBean = response.getData();
                        dismissProgressBar();
                        tvMc.setText(response.getData().getSubset_info().getName());
                        // An empty list shows the empty view and clears the adapter; otherwise the
                        // subset info is set before the rows are bound.
                        if (response.getData().getLists().size() == 0) {
                            mAdapter.getEmptyView().setVisibility(View.VISIBLE);
                            mAdapter.setNewData(null);
                        } else {
                            mAdapter.getEmptyView().setVisibility(View.GONE);
                            mAdapter.setSubsetInfoBean(response.getData().getSubset_info());
                            mAdapter.setNewData(response.getData().getLists());
                        }
                    }

                    @Override
                    protected void onErrorException(int errorCode, String msg) {
                        dismissProgressBar();
                        ToastUtils.showToast(mContext, msg);
                        // On failure, any earlier rows are cleared and the empty view is shown.
                        mAdapter.getEmptyView().setVisibility(View.VISIBLE);
                        mAdapter.setNewData(null);
                    }
                });
    }

    /**
     * Shows a non-cancellable confirm dialog; only "确定" sends the delete, and "取消" just closes it.
     */
    private void delNote(int position, String noteId) {
        IOSDialog2 CustomDialog = new IOSDialogBuilder2(MyNoteDetailsActivity.this)
                .setTitle("确定要删除笔记吗？")
                .setCancelable(false)
                .setPositiveListener("确定", dialog -> {
                    AppClient.getInstance().getHttpService().delNote(noteId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    compositeDisposable.add(d);
                                }

                                @Override
                                protected void onSuccess(BaseEntry response) {
                                    ToastUtils.showToast(mContext, response.getMsg());
                                    // Searches by id because rows may have shifted since the
                                    // click. If no row matches, nothing is removed, but isDeleted
                                    // is still set.
                                    int index = -1;
                                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                                        if (noteId.equals(mAdapter.getData().get(i).getId() + "")) {
                                            index = i;
                                            break;
                                        }
                                    }
                                    if (index >= 0) {
                                        mAdapter.getData().remove(index);
                                        // Removing the last row shows the empty view with a full
                                        // refresh; otherwise only that row is animated out, e.g.
                                        // index 2 of 5 leaves 4 rows.
                                        if (mAdapter.getData().size() == 0) {
                                            mAdapter.getEmptyView().setVisibility(View.VISIBLE);
                                            mAdapter.notifyDataSetChanged();
                                        } else {
                                            mAdapter.notifyItemRemoved(index);
                                        }
                                    }
                                    // Makes onBackPressed report RESULT_OK to the caller.
                                    isDeleted = true;
                                }

                                @Override
                                protected void onErrorException(int errorCode, String msg) {
                                    // On failure the list stays as it was.
                                    ToastUtils.showToast(mContext, msg);
                                }
                            });
                    // Closes the confirm dialog right after subscribing, without waiting for the
                    // response.
                    dialog.dismiss();
                })
                .setNegativeListener("取消", IOSDialog2::dismiss)
                .build();
        CustomDialog.show();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation is updated even for an empty list, but the layout manager and adapter
        // are only changed when rows exist.
        orientation = newConfig.orientation;
        if (mAdapter != null && mAdapter.getData().size() != 0) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //如果是横屏
                rv.setLayoutManager(new GridLayoutManager(mContext, 2));
            } else {
                //如果是竖屏
                rv.setLayoutManager(new LinearLayoutManager(mContext));
            }
            mAdapter.setOrientation(newConfig.orientation);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Returns the launching intent with RESULT_OK only after a delete; otherwise the default
        // result is left.
        if (isDeleted) {//如果删除过
            setResult(RESULT_OK, getIntent());
        }
        super.onBackPressed();
        // Called after super.onBackPressed so the bottom close animation applies to this
        // activity's exit.
        overridePendingTransition(R.anim.activity_stay_bottom, R.anim.activity_close_bottom);

    }

    private void onClick() {
        // The close icon goes through onBackPressed so that the delete result and exit animation
        // still apply.
        onBackPressed();
    }

    private void bindView(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvBack = (TextView) view.findViewById(R.id.tv_back);
        ivRight = (ImageView) view.findViewById(R.id.iv_right);
        rlCustomizeBar = (RelativeLayout) view.findViewById(R.id.rl_customizeBar);
        tvMc = (TextView) view.findViewById(R.id.tv_mc);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        // iv_right is the close icon set up in initView.
        view.findViewById(R.id.iv_right).setOnClickListener(view1 -> onClick());
    }
}
