/*
 * Shows the user's Q&A messages as a paged, pull-to-refresh list inside QAMyCenterActivity and
 * lets the user select and delete them. After the view stub inflates, the views are bound,
 * initView wires the adapter and listeners, and initData loads page 1. getDataList fetches one
 * page per call and uses the inherited page counter and isNeedUp flag to replace, append or end
 * the list. A long press enters an edit mode whose bottom bar belongs to the host activity. The
 * public setDel and setCancel methods delete the selected messages or leave edit mode, and a
 * successful delete reloads from page 1.
 */
package com.ralrovio.business.find.questionsanswers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrovio.R;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.business.find.questionsanswers.adapter.MCMessageAdapter;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QAMyMessageBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.refresh_layout.SmartRefreshLayout;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

// 消息
public class FrgMCMessage extends BaseViewStubFragment {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    private MCMessageAdapter mAdapter;

    /**
     * Host activity, cached in onAttach; its llBottomOptions bar is shown when edit mode starts
     * and hidden after a successful delete.
     */
    private QAMyCenterActivity activity;

    public static FrgMCMessage getInstance() {
        return new FrgMCMessage();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a QAMyCenterActivity, or this cast throws ClassCastException on attach.
        activity = (QAMyCenterActivity) context;
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.frg_mc_message;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubRoot, Bundle savedInstanceState) {
        // Binding must come before initView, which dereferences srl and rv.
        ButterKnife.bind(this, viewStubRoot);
        initView();
        initData();
    }

    private void initView() {
        // Starts with no data; rows arrive through setNewData or addData in getDataList.
        mAdapter = new MCMessageAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        // Called when the user reaches the end of the list; once isNeedUp is false, after an empty
        // page or the last page, no further request is sent.
        mAdapter.setOnLoadMoreListener(() -> {
            if (isNeedUp){
                getDataList();
            }
        }, rv);
        // 长按
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Only the first long press enters edit mode: every row is deselected, the pressed row
            // is selected and the host's bottom bar appears. Later long presses while editing
            // change nothing but still return true, so the press counts as handled.
            if (!mAdapter.isEdit()){
                mAdapter.setEdit(true);
                for (QAMyMessageBean.MessagesBean messagesBean : mAdapter.getData()){
                    messagesBean.setSelected(false);
                }
                mAdapter.getData().get(position).setSelected(true);
                mAdapter.notifyDataSetChanged();
                activity.llBottomOptions.setVisibility(View.VISIBLE);
            }
            return true;
        });
        // 点击
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // In edit mode a tap toggles the row's selection and refreshes only that row;
            // otherwise the row's status decides where to go.
            if (mAdapter.isEdit()){
                mAdapter.getData().get(position).setSelected(!mAdapter.getData().get(position).isSelected());
                mAdapter.notifyItemChanged(position);
            } else{
                // 不在编辑状态
                if (mAdapter.getData().get(position).getStatus() == 0
                        || mAdapter.getData().get(position).getStatus() == 1){
                    // 进入答疑详情
                    Bundle bundle = new Bundle();
                    // Status 0 or 1 opens the question details, keyed by the message's question
                    // id.
                    bundle.putInt("key_extra_2", mAdapter.getData().get(position).getQuestion_id());
                    JumpUtils.jumpActivity(getActivity(), QADetailsActivity.class, bundle);
                } else if (mAdapter.getData().get(position).getStatus() == -1){
                    Bundle bundle = new Bundle();
                    // Status -1 and -2 both open QAQuestionFailActivity with the reject text,
                    // image, title, platform and subject; key_extra_1 is 1 for -1 and 2 for -2.
                    // Any other status does nothing.
                    bundle.putInt("key_extra_1", 1);
                    bundle.putString("key_extra_2", mAdapter.getData().get(position).getReject());
                    bundle.putString("key_extra_3", mAdapter.getData().get(position).getImg());
                    bundle.putString("key_extra_4", mAdapter.getData().get(position).getQuestion_title());
                    bundle.putInt("key_extra_5", mAdapter.getData().get(position).getPlatform_id());
                    bundle.putInt("key_extra_6", mAdapter.getData().get(position).getSubject_id());
                    JumpUtils.jumpActivity(getActivity(), QAQuestionFailActivity.class, bundle);
                } else if (mAdapter.getData().get(position).getStatus() == -2){
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_extra_1", 2);
                    bundle.putString("key_extra_2", mAdapter.getData().get(position).getReject());
                    bundle.putString("key_extra_3", mAdapter.getData().get(position).getImg());
                    bundle.putString("key_extra_4", mAdapter.getData().get(position).getQuestion_title());
                    bundle.putInt("key_extra_5", mAdapter.getData().get(position).getPlatform_id());
                    bundle.putInt("key_extra_6", mAdapter.getData().get(position).getSubject_id());
                    JumpUtils.jumpActivity(getActivity(), QAQuestionFailActivity.class, bundle);
                }
            }
        });
        // 滑动
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pull-to-refresh is enabled only when the list cannot scroll further up, so
                // dragging down in the middle of the list scrolls it instead.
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
        // Resets paging so the next response replaces the list instead of appending to it.
        this.page = 1;
        this.isNeedUp = true;
        getDataList();
    }

    private void getDataList() {
        // Requests the current page on the io scheduler and handles the result on the main thread;
        // the disposable is kept in the inherited compositeDisposable.
        Disposable disposable = AppClient.getInstance().getHttpService().qa_my_message(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<QAMyMessageBean>>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        // Any running refresh animation is stopped first, whether the load came
                        // from pull-to-refresh or load-more.
                        if (srl.isRefreshing()){
                            srl.finishRefresh();
                        }
                        ToastUtils.showToast(getActivity(), e.getMessage());
                        // A failed first page clears the list and shows the empty view; a failed
                        // later page only marks load-more as failed.
                        if (page == 1){
                            mAdapter.setNewData(null);
                            showEmpty();
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onNext(MsgBean<QAMyMessageBean> msgBean) {
                        if (srl.isRefreshing()){
                            srl.finishRefresh();
                        }
                        if (msgBean.getCode() == 200){
                            if (msgBean.getData() != null
                                    && msgBean.getData().getMessages() != null
                                    && msgBean.getData().getMessages().size() > 0){
                                // Page 1 replaces the data and hides the empty view, and later
                                // pages append. Then page advances, so the next load-more asks for
                                // the following page.
                                if (page == 1){
                                    dismissEmpty();
                                    mAdapter.setNewData(msgBean.getData().getMessages());
                                } else {
                                    mAdapter.addData(msgBean.getData().getMessages());
                                }
                                page++;
                                isNeedUp = true;
                                mAdapter.loadMoreComplete();
                            } else {
                                // An empty or missing page ends paging; on page 1 it also shows
                                // the empty view.
                                if (page == 1){
                                    mAdapter.setNewData(null);
                                    showEmpty();
                                }
                                isNeedUp = false;
                                mAdapter.loadMoreEnd();
                            }
                            // page has already been advanced, so it exceeds total right after the
                            // last page loads: with total 3, loading page 3 sets page to 4, and 4
                            // > 3 stops further requests.
                            if (msgBean.getData() != null && page > msgBean.getData().getTotal()){
                                isNeedUp = false;
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            // Non-200 codes are handled like a network failure and show the
                            // server's message.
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

    /**
     * 删除消息
     */
    private void delMessage(String messageId){
        Disposable disposable = AppClient.getInstance().getHttpService().qa_message_delete(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }

                    @Override
                    public void onNext(MsgBean msgBean) {
                        ToastUtils.showToast(getActivity(), msgBean.getMessage());
                        // Every response shows the server message; only code 200 leaves edit mode,
                        // hides the bar and reloads from page 1, which drops the deleted rows.
                        if (msgBean.getCode() == 200){
                            mAdapter.setEdit(false);
                            activity.llBottomOptions.setVisibility(View.GONE);
                            initData();
                        }
                    }


                });
        compositeDisposable.add(disposable);
    }



    /**
     * 取消编辑
     */
    public void setCancel(){
        // mAdapter is created only in initView after the stub inflates, so a call before that is
        // ignored.
        if (mAdapter == null){
            return;
        }
        mAdapter.setEdit(false);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 删除我的消息
     */
    public void setDel(){
        // Joins the ids of the selected rows with commas: selected ids 5 and 9 build "5,9,", and
        // cutting the trailing comma gives "5,9". With nothing selected, a toast asks the user to
        // pick items and no request is sent.
        String ids = "";
        for (QAMyMessageBean.MessagesBean messagesBean : mAdapter.getData()){
            if (messagesBean.isSelected()){
                ids = ids + messagesBean.getId() + ",";
            }
        }
        if (!TextUtils.isEmpty(ids)){
            ids = ids.substring(0, ids.length()-1);
            delMessage(ids);
        } else {
            ToastUtils.showToast(getActivity(), "请选择删除内容");
        }
    }
}
