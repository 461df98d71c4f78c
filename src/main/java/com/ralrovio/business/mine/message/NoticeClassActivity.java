/*
 * Reads the notice kind from key_extra_1 and pages through message_record_list with the inherited
 * page and isNeedUp fields. Page 1 replaces the list and later non-empty pages are appended.
 * Paging stops on an empty page or once current_page reaches last_page. The right title button
 * toggles edit mode, where a row tap flips that row's check and the select-all box copies its
 * state onto every row. Delete joins the checked ids with commas for message_record_delMany. A
 * successful delete leaves edit mode and reloads from page 1. Outside edit mode, a row's
 * view_shiyong child opens its url in X5WebViewActivity.
 */
package com.ralrovio.business.mine.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.webview.X5WebViewActivity;
import com.ralrovio.data.bean.MessageRecordBean;
import com.ralrovio.data.bean.MessageRecordListBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.databinding.ActivityNoticeClassBinding;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 消息列表: the notices of one kind ("key_extra_1": 5 账户, 3 直播, 11 课程, 4 订单, 8 系统), page by page,
 * with an edit mode for deleting several at once.
 */
public class NoticeClassActivity extends BaseActivity {
    private ActivityNoticeClassBinding mBinding;
    private TextView tvTitle;
    private TextView tvRight;
    private NoticeClassAdapter mAdapter;
    private int type;
    private boolean isEdit = false;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_notice_class;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View inflatedRoot, Bundle savedInstanceState) {
        mBinding = ActivityNoticeClassBinding.bind(inflatedRoot);
        // bindView reads mBinding, so it has to follow the bind call.
        bindView(getWindow().getDecorView());
        // A missing extra gives 0, which gets the generic title and is also the type sent to the
        // server.
        type = getIntent().getIntExtra("key_extra_1", 0);
        initStatus();
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText(title(type));
        tvRight.setText("编辑");
        tvRight.setVisibility(View.VISIBLE);
        // The bottom delete options stay hidden until setEdit(true).
        mBinding.llBottomOptions.setVisibility(View.GONE);

        mAdapter = new NoticeClassAdapter(null);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rv.setAdapter(mAdapter);
        // No request is made once isNeedUp is false. The response that cleared it has already
        // called loadMoreEnd.
        mAdapter.setOnLoadMoreListener(() -> {
            if (isNeedUp) {
                getData();
            }
        }, mBinding.rv);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isEdit) {
                MessageRecordBean bean = mAdapter.getData().get(position);
                // The check lives on the bean itself, so it survives scrolling and is what delete
                // reads. notifyItemChanged redraws only this row.
                bean.setCheckBox(!bean.isCheckBox());
                mAdapter.notifyItemChanged(position);
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // In edit mode, taps on view_shiyong do nothing, so selecting rows never opens a page.
            if (!isEdit && view.getId() == R.id.view_shiyong) {
                Bundle bundle = new Bundle();
                bundle.putString("url", mAdapter.getData().get(position).getUrl());
                bundle.putInt("flag", 0);
                JumpUtils.jumpActivityProject(mContext, X5WebViewActivity.class, bundle, j_dataType, j_examType);
            }
        });
    }

    private String title(int type) {
        switch (type) {
            case 5:
                return "账户通知";
            case 3:
                return "直播通知";
            case 11:
                return "课程通知";
            case 4:
                return "订单通知";
            case 8:
                return "系统通知";
            default:
                // Any other kind, including the default 0, uses this generic title.
                return "消息通知";
        }
    }

    private void initData() {
        // Resetting here lets the same method serve both the first load and the reload after a
        // delete.
        page = 1;
        isNeedUp = true;
        showProgressBar();
        getData();
    }

    private void getData() {
        Disposable disposable = AppClient.getInstance().getHttpService()
                .message_record_list(page, type, j_dataType, j_examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<MessageRecordListBean>>() {
                    @Override
                    public void onNext(MsgBean<MessageRecordListBean> bean) {
                        dismissProgressBar();
                        MessageRecordListBean data = bean.getData();
                        // A null envelope, a null list and an empty list all count as empty.
                        boolean empty = data == null || data.getData() == null || data.getData().isEmpty();
                        if (page == 1) {
                            // Passing null clears the rows, for example after the last notices
                            // were deleted.
                            mAdapter.setNewData(empty ? null : data.getData());
                            if (empty) {
                                showEmpty();
                            } else {
                                dismissEmpty();
                            }
                        } else if (!empty) {
                            mAdapter.addData(data.getData());
                        }
                        // Pages go on while the server reports more of them.
                        if (empty || data.getCurrent_page() >= data.getLast_page()) {
                            isNeedUp = false;
                            mAdapter.loadMoreEnd();
                        } else {
                            page++;
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        dismissProgressBar();
                        ToastUtils.showToast(mContext, e.getMessage());
                        // page is unchanged, so a retry requests the same page again.
                        mAdapter.loadMoreFail();
                    }
                });
        compositeDisposable.add(disposable);
    }

    private void delete(String ids) {
        showProgressHud();
        Disposable disposable = AppClient.getInstance().getHttpService()
                .message_record_delMany(ids, j_dataType, j_examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(MsgBean bean) {
                        dismissProgressHud();
                        ToastUtils.showToast(mContext, bean.getMessage());
                        // Other codes keep edit mode and the selection, with the server's message
                        // already toasted.
                        if (bean.getCode() == 200) {
                            setEdit(false);
                            initData();
                        }
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        dismissProgressHud();
                        ToastUtils.showToast(mContext, e.getMessage());
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Entering or leaving edit mode clears every selection and the select-all box.
     */
    private void setEdit(boolean edit) {
        isEdit = edit;
        tvRight.setText(edit ? "取消" : "编辑");
        mBinding.llBottomOptions.setVisibility(edit ? View.VISIBLE : View.GONE);
        mBinding.checkBox.setChecked(false);
        for (MessageRecordBean bean : mAdapter.getData()) {
            bean.setCheckBox(false);
        }
        // The adapter is told whether to draw checkboxes, then every row is redrawn.
        mAdapter.setShowCheckBox(edit);
        mAdapter.notifyDataSetChanged();
    }

    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_right) {
            // Edit mode is not entered on an empty list.
            if (mAdapter.getData().isEmpty()) {
                return;
            }
            setEdit(!isEdit);
        } else if (id == R.id.check_box) {
            for (MessageRecordBean bean : mAdapter.getData()) {
                // The box's new state is copied to every row, so unchecking it clears them all.
                bean.setCheckBox(mBinding.checkBox.isChecked());
            }
            mAdapter.notifyDataSetChanged();
        } else if (id == R.id.tv_delete) {
            StringBuilder ids = new StringBuilder();
            for (MessageRecordBean bean : mAdapter.getData()) {
                if (bean.isCheckBox()) {
                    // A comma goes before every id but the first: checked ids 7, 9 and 12 give
                    // "7,9,12".
                    ids.append(ids.length() == 0 ? "" : ",").append(bean.getId());
                }
            }
            // When nothing is checked, only the toast appears and no request is sent.
            if (ids.length() == 0) {
                ToastUtils.showToast(mContext, "请选择删除内容");
            } else {
                delete(ids.toString());
            }
        }
    }

    private void bindView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvRight = view.findViewById(R.id.tv_right);
        view.findViewById(R.id.iv_back).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_right).setOnClickListener(this::onClick);
        // Both of these views come from the activity's binding, while back and the right title are
        // found on the decor view.
        mBinding.checkBox.setOnClickListener(this::onClick);
        mBinding.tvDelete.setOnClickListener(this::onClick);
    }
}
