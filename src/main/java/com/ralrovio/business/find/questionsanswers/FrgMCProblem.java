/*
 * Shows the user's own questions as a paged, pull-to-refresh list, opens each one according to its
 * status and lets the user withdraw it. After the view stub inflates, the views are bound,
 * initView wires the adapter, row clicks and refresh, and initData loads page 1. getDataList pages
 * with the inherited page counter and isNeedUp flag. delete withdraws one question on the server
 * and removes its row locally without reloading.
 */
package com.ralrovio.business.find.questionsanswers;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrovio.R;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.business.find.questionsanswers.adapter.MyProblemAdapter;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QAMyQuestionBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.refresh_layout.SmartRefreshLayout;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

// 我的问题
public class FrgMCProblem extends BaseViewStubFragment {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    private MyProblemAdapter mAdapter;

    public static FrgMCProblem getInstance() {
        return new FrgMCProblem();
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubRoot, Bundle savedInstanceState) {
        // Must run before initView, which uses srl and rv.
        ButterKnife.bind(this, viewStubRoot);
        initView();
        initData();
    }

    @Override
    protected int getViewStubLayoutResource() {
        // Inflates the same layout resource as FrgMCMessage, which provides the srl and rv ids
        // bound here.
        return R.layout.frg_mc_message;
    }

    private void initView(){
        mAdapter = new MyProblemAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        // Loads the next page only while isNeedUp is true; after an empty page or the last page it
        // does nothing.
        mAdapter.setOnLoadMoreListener(() -> {
            if (isNeedUp){
                getDataList();
            }
        },rv);
        // 监听
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Clicks come from child views: ll_bg opens the question by status, and tv_chehui asks
            // for confirmation to withdraw it.
            switch (view.getId()){
                case R.id.ll_bg:
                    // Status 0 only shows a toast asking the user to wait; status 1 opens the
                    // details keyed by the question's own id.
                    if (mAdapter.getData().get(position).getStatus() == 0){
                        ToastUtils.showToast(getActivity(), "老师正在解答中，请耐心等待");
                    } else if (mAdapter.getData().get(position).getStatus() == 1){
                        Bundle bundle = new Bundle();
                        bundle.putInt("key_extra_2", mAdapter.getData().get(position).getId());
                        JumpUtils.jumpActivity(getActivity(), QADetailsActivity.class, bundle);
                    } else if (mAdapter.getData().get(position).getStatus() == -1){
                        Bundle bundle = new Bundle();
                        // Status -1 and -2 open QAQuestionFailActivity with the same extras and
                        // differ only in key_extra_1 (1 or 2); other statuses do nothing.
                        bundle.putInt("key_extra_1", 1);
                        bundle.putString("key_extra_2",  mAdapter.getData().get(position).getReject());
                        bundle.putString("key_extra_3", mAdapter.getData().get(position).getImg());
                        bundle.putString("key_extra_4", mAdapter.getData().get(position).getTitle());
                        bundle.putInt("key_extra_5", mAdapter.getData().get(position).getPlatform_id());
                        bundle.putInt("key_extra_6", mAdapter.getData().get(position).getSubject_id());
                        JumpUtils.jumpActivity(getActivity(), QAQuestionFailActivity.class, bundle);
                    } else if (mAdapter.getData().get(position).getStatus() == -2){
                        Bundle bundle = new Bundle();
                        bundle.putInt("key_extra_1", 2);
                        bundle.putString("key_extra_2",  mAdapter.getData().get(position).getReject());
                        bundle.putString("key_extra_3", mAdapter.getData().get(position).getImg());
                        bundle.putString("key_extra_4", mAdapter.getData().get(position).getTitle());
                        bundle.putInt("key_extra_5", mAdapter.getData().get(position).getPlatform_id());
                        bundle.putInt("key_extra_6", mAdapter.getData().get(position).getSubject_id());
                        JumpUtils.jumpActivity(getActivity(), QAQuestionFailActivity.class, bundle);
                    }
                    break;
                case R.id.tv_chehui:
                    // The confirmation dialog is not cancelable, so it closes only through its two
                    // buttons; confirming calls delete with the position captured at click time.
                    new IOSDialogBuilder(getActivity())
                            .setTitle("温馨提示")
                            .setSubtitle("撤回的题目将不会被老师解答\n确定要撤回吗？")
                            .setCancelable(false)
                            .setPositiveListener("确定", dialog -> {
                                // 撤回
                                delete(position);
                                dialog.dismiss();
                            })
                            .setNegativeListener("取消", dialog -> {
                                dialog.dismiss();
                            }).build().show();
                    break;
            }
        });
        // 滑动
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pull-to-refresh is enabled only when the list cannot scroll further up, so
                // dragging down in the middle of the list scrolls it.
                boolean canScrollUp = recyclerView.canScrollVertically(-1);
                srl.setEnableRefresh(!canScrollUp);
            }
        });
        // 下拉刷新
        srl.setOnRefreshListener(refreshLayout -> {
            initData();
        });
    }

    private void initData(){
        // Restarts at page 1 so the response replaces the list.
        this.page = 1;
        this.isNeedUp = true;
        getDataList();
    }

    private void getDataList() {
        // Runs on the io scheduler and delivers on the main thread; the disposable joins the
        // inherited compositeDisposable.
        Disposable disposable = AppClient.getInstance().getHttpService().qa_my_question(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<QAMyQuestionBean>>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        // Stops any running refresh animation, whichever path started the load.
                        if (srl.isRefreshing()){
                            srl.finishRefresh();
                        }
                        ToastUtils.showToast(getActivity(), e.getMessage());
                        // A first-page failure clears the list and shows the empty view; a later
                        // page only marks load-more as failed.
                        if (page == 1){
                            mAdapter.setNewData(null);
                            showEmpty();
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onNext(MsgBean<QAMyQuestionBean> msgBean) {
                        if (srl.isRefreshing()){
                            srl.finishRefresh();
                        }
                        if (msgBean.getCode() == 200){
                            if (msgBean.getData() != null
                                    && msgBean.getData().getQuestions() != null
                                    && msgBean.getData().getQuestions().size() > 0){
                                // Page 1 replaces the data and hides the empty view, and later
                                // pages append; page then advances to the next page to request.
                                if (page == 1){
                                    dismissEmpty();
                                    mAdapter.setNewData(msgBean.getData().getQuestions());
                                } else {
                                    mAdapter.addData(msgBean.getData().getQuestions());
                                }
                                page++;
                                isNeedUp = true;
                                mAdapter.loadMoreComplete();
                            } else {
                                // An empty or missing page stops paging and, on page 1, shows the
                                // empty view.
                                if (page == 1){
                                    mAdapter.setNewData(null);
                                    showEmpty();
                                }
                                isNeedUp = false;
                                mAdapter.loadMoreEnd();
                            }
                            // Checked after page++: with total 2, loading page 2 sets page to 3,
                            // and 3 > 2 ends load-more.
                            if (msgBean.getData() != null && page > msgBean.getData().getTotal()){
                                isNeedUp = false;
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            // Non-200 codes are handled like a failure and show the server's
                            // message.
                            ToastUtils.showToast(getActivity(), msgBean.getMessage());
                            if (page == 1){
                                mAdapter.setNewData(null);
                                showEmpty();
                            } else {
                                mAdapter.loadMoreFail();
                            }
                        }
                    }
                });
        compositeDisposable.add(disposable);
    }

    private void delete(int position){
        // The item is captured now because the list can change before the response arrives, for
        // example when a refresh replaces it.
        final QAMyQuestionBean.QuestionsBean item = mAdapter.getData().get(position);
        Disposable disposable = AppClient.getInstance().getHttpService().qa_question_delete(item.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }

                    @Override
                    public void onNext(MsgBean msgBean) {
                        if (msgBean.getCode() == 200){
                            // The row is looked up again with indexOf instead of trusting the old
                            // position; if it is gone (index -1), nothing is removed.
                            int index = mAdapter.getData().indexOf(item);
                            if (index < 0){
                                return;
                            }
                            mAdapter.getData().remove(index);
                            // When the last row goes, the whole list is redrawn; otherwise only
                            // the removed row is notified.
                            if (mAdapter.getData().size() == 0){
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter.notifyItemRemoved(index);
                            }
                        } else {
                            ToastUtils.showToast(getActivity(), msgBean.getMessage());
                        }
                    }


                });
        compositeDisposable.add(disposable);
    }
}
