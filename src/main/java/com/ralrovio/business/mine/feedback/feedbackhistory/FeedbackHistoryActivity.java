/*
 * Lists the user's feedback entries and offers an edit mode for deleting several at once.
 * initData() fetches feedbackList and replaces the adapter's data with checkboxes hidden, and an
 * empty result shows the empty state. In normal mode, tapping a row opens FeedbackDetailsActivity
 * with that row's id. In edit mode, tapping a row flips its FeedbackBean checkBox flag. isEdit and
 * those per-item flags are the state shared by the row listener, onViewClicked() and delete().
 * isClick marks a trip to FeedbackActivity so that onResume() reloads once on return. Deletion
 * sends the checked ids joined by commas, and success reloads the list and leaves edit mode.
 */
package com.ralrovio.business.mine.feedback.feedbackhistory;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.mine.feedback.FeedbackActivity;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.welfare.FeedbackBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FeedbackHistoryActivity extends BaseActivity {

    private FeedbackHistoryAdapter mAdapter;
    private RelativeLayout action_bar;
    private TextView tvTitle;
    private TextView tvRight;
    private TextView tvTucao;
    private CheckBox checkBox;
    private TextView tvShanchu;
    private RecyclerView rv;
    /**
     * Switched by tv_right; decides whether a row tap toggles selection or opens the details
     * screen.
     */
    private boolean isEdit = false;
    /**
     * Bottom bar holding the select-all box and the delete button; visible only in edit mode,
     * while tvTucao is hidden.
     */
    private LinearLayout llBianjiBottom;
    /**
     * Set just before opening FeedbackActivity and cleared on the next resume, so only that return
     * triggers a reload.
     */
    private boolean isClick=false;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_feedback_history;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStub, Bundle savedInstanceState) {
        // Runs first so initView() and initData() find their fields set.
        bindView(getWindow().getDecorView());

        initStatus();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // reload once after returning from writing a new feedback
        if (isClick){
            // The first load comes from creation; here a reload happens only after returning from
            // FeedbackActivity, and the flag is reset so later resumes don't reload again.
            initData();
            isClick=false;
        }
    }

    private void initView() {
        tvTitle.setText("吐槽历史");
        tvRight.setText("编辑");
        tvRight.setVisibility(View.VISIBLE);


        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; setNewData() in initData() fills it.
        mAdapter = new FeedbackHistoryAdapter(R.layout.item_feedback_history, null);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the ll_bg child of a row are handled.
                if (view.getId() == R.id.ll_bg) {
                    if (isEdit) {
                        // Flips the row's selection flag, and notifyItemChanged then redraws just
                        // that row.
                        if (mAdapter.getData().get(position).isCheckBox()) {
                            mAdapter.getData().get(position).setCheckBox(false);
                        } else {
                            mAdapter.getData().get(position).setCheckBox(true);
                        }
                        mAdapter.notifyItemChanged(position);
                    } else {
                        Bundle bundle = new Bundle();
                        // The id is turned into a string because FeedbackDetailsActivity reads it
                        // with getStringExtra("id").
                        bundle.putString("id", ""+mAdapter.getData().get(position).getId());
                        JumpUtils.jumpActivityProject(mContext, FeedbackDetailsActivity.class, bundle, j_dataType, j_examType);
                    }
                }
            }
        });
    }

    private void initData() {
        Disposable disposable = AppClient.getInstance().getHttpService()
                .feedbackList(j_dataType, j_examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiSubscriber<MsgBean<List<FeedbackBean>>>() {
                    @Override
                    public void onNext(MsgBean<List<FeedbackBean>> bean) {
                        dismissProgressBar();

                        // Every load unchecks the select-all box and hides row checkboxes, so a
                        // fresh list always starts unselected.
                        checkBox.setChecked(false);
                        mAdapter.setShowCheckBox(false);

                        mAdapter.setNewData(bean.getData());

                        // A null or empty list shows the empty state; any entries hide it.
                        if (bean.getData() == null || bean.getData().size() == 0) {
                            showEmpty();
                        } else {
                            dismissEmpty();
                        }
                    }

                    @Override
                    protected void onFail(NetErrorException exception) {
                        // On failure the current list stays and only the message and loading bar
                        // change.
                        showFailureToast(exception.getMessage());
                        dismissProgressBar();
                    }

                    @Override
                    protected void onLogin(NetErrorException exception) {
                        onFinish();
                    }

                    @Override
                    protected void onConnectError(NetErrorException exception) {

                    }
                });
        compositeDisposable.add(disposable);
    }

    private void delete(String ids) {
        showProgressHud();
        Disposable disposable = AppClient.getInstance().getHttpService()
                .feedback_delete(ids, j_dataType, j_examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(MsgBean bean) {
                        dismissProgressHud();

                        ToastUtils.showToast(mContext, "" + bean.getMessage());


                        // Reloads the list, then leaves edit mode with the same view changes as
                        // cancelling through tv_right.
                        initData();
                        isEdit = false;


                        tvTucao.setVisibility(View.VISIBLE);
                        llBianjiBottom.setVisibility(View.GONE);

                        tvRight.setText("编辑");
                    }

                    @Override
                    protected void onFail(NetErrorException exception) {
                        showFailureToast(exception.getMessage());
                        dismissProgressHud();
                    }

                    @Override
                    protected void onLogin(NetErrorException exception) {

                    }

                    @Override
                    protected void onConnectError(NetErrorException exception) {
                        FeedbackHistoryActivity.this.onConnectError();
                    }
                });
        compositeDisposable.add(disposable);
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_right) {

            // Edit mode can't be entered or left while the list is empty.
            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                return;
            }

            if (isEdit) {
                isEdit = false;
                tvTucao.setVisibility(View.VISIBLE);
                llBianjiBottom.setVisibility(View.GONE);
                tvRight.setText("编辑");
            } else {
                isEdit = true;
                tvTucao.setVisibility(View.GONE);
                llBianjiBottom.setVisibility(View.VISIBLE);
                tvRight.setText("取消");
            }
            // On entering edit mode, !isEdit is false, so the select-all box starts unchecked with
            // its label reset.
            checkBox.setText("全选");
            checkBox.setChecked(!isEdit);
            mAdapter.setShowCheckBox(isEdit);
            // Clears every row's selection both when entering and when leaving edit mode.
            for (FeedbackBean bean : mAdapter.getData()) {
                bean.setCheckBox(false);
            }
            mAdapter.notifyDataSetChanged();
        } else if (id == R.id.tv_tucao) {
            // Flag set before leaving so onResume() reloads the list on return.
            isClick=true;
            Bundle bundle = new Bundle();
            JumpUtils.jumpActivityProject(mContext, FeedbackActivity.class, bundle, j_dataType, j_examType);
        } else if (id == R.id.check_box) {
            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                return;
            }

            // A CheckBox flips its own checked state before the click listener runs, so
            // isChecked() is already the new state; the label and every row follow it.
            if (checkBox.isChecked()) {
                checkBox.setText("取消全选");
            } else {
                checkBox.setText("全选");
            }
            for (FeedbackBean bean : mAdapter.getData()) {
                bean.setCheckBox(checkBox.isChecked());
            }
            mAdapter.notifyDataSetChanged();
        } else if (id == R.id.tv_shanchu) {
            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                return;
            }

            // comma-separated ids of the checked items
            String ids="";
            for (FeedbackBean bean : mAdapter.getData()) {
                if(bean.isCheckBox()){
                    ids+=bean.getId()+",";
                }
            }
            if (!TextUtils.isEmpty(ids)) {
                delete(ids.substring(0, ids.length()-1));
            }else{
                ToastUtils.showToast(mContext,"请选择删除内容");
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Guards against a call before initView() has created the adapter; otherwise all rows are
        // rebound for the new configuration.
        if (mAdapter == null) {
            return;
        }

        mAdapter.notifyDataSetChanged();
    }

    private void bindView(View view) {
        action_bar = view.findViewById(R.id.rl_customizeBar);
        tvTitle = view.findViewById(R.id.tv_title);
        tvRight = view.findViewById(R.id.tv_right);
        rv = view.findViewById(R.id.rv);
        tvTucao = view.findViewById(R.id.tv_tucao);
        checkBox = view.findViewById(R.id.check_box);
        tvShanchu = view.findViewById(R.id.tv_shanchu);
        llBianjiBottom = view.findViewById(R.id.ll_bianji_bottom);
        // All five clickable views route to onViewClicked(), which tells them apart by view id.
        view.findViewById(R.id.iv_back).setOnClickListener(view1 -> onViewClicked(view1));
        view.findViewById(R.id.tv_right).setOnClickListener(view1 -> onViewClicked(view1));
        view.findViewById(R.id.tv_tucao).setOnClickListener(view1 -> onViewClicked(view1));
        view.findViewById(R.id.check_box).setOnClickListener(view1 -> onViewClicked(view1));
        view.findViewById(R.id.tv_shanchu).setOnClickListener(view1 -> onViewClicked(view1));
    }
}
