/*
 * Shows the user's collected questions as a paged list with pull-to-refresh and load-more. Pages
 * come from qa_collection_list, tracked by the inherited page and isNeedUp fields: initData resets
 * them, and getDataList advances them. Row buttons toggle a like or remove the collection through
 * separate requests, patch the adapter's row in place, and post a type 2 QAQuestionEvent. Type 1
 * events from elsewhere are applied to matching rows by notifyList. The fragment registers with
 * EventBus after its stub view is inflated and unregisters in onDestroy.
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
import com.ralrovio.business.find.questionsanswers.adapter.QuestionsAnswersListAdapter;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QAQuestionBean;
import com.ralrovio.data.bean.QAQuestionListBean;
import com.ralrovio.data.event.QAQuestionEvent;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.refresh_layout.SmartRefreshLayout;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FrgMCCollection extends BaseViewStubFragment {
    /**
     * Returns a new fragment with no arguments; nothing is read from a Bundle.
     */
    public static FrgMCCollection getInstance() {
        return new FrgMCCollection();
    }

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    private QuestionsAnswersListAdapter mAdapter;

    @Override
    protected void onCreateViewAfterViewStubInflated(View view,Bundle savedInstanceState) {
        // Binding must come first, because initView and initData use srl and rv.
        ButterKnife.bind(this,view);
        EventBus.getDefault().register(this);

        initView();
        initData();
    }

    private void initView(){
        // The adapter starts with no data; the first page fills it through setNewData.
        mAdapter = new QuestionsAnswersListAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.rb_zan:
                    setQaUp(position);
                    break;
                case R.id.rb_shoucang:
                    setQaCollection(position);
                    break;
                case R.id.ll_bg:
                    // The view count is bumped locally and only that row is redrawn with the
                    // "view" payload, so the list reflects the visit without reloading.
                    mAdapter.getData().get(position).setView(mAdapter.getData().get(position).getView()+1);
                    mAdapter.notifyItemChanged(position,"view");

                    Bundle bundle = new Bundle();
                    // The detail screen receives the question id under "key_extra_2".
                    bundle.putInt("key_extra_2",mAdapter.getData().get(position).getQuestion_id());
                    JumpUtils.jumpActivity(getActivity(), QADetailsActivity.class,bundle);
                    break;
            }
        });
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(() -> {
            // isNeedUp is cleared once an empty or final page arrives, so scrolling to the end
            // stops requesting more.
            if (isNeedUp){
                getDataList();
            }
        },rv);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // pull-to-refresh only when the list is scrolled to the top
                boolean canScrollUp = recyclerView.canScrollVertically(-1);
                srl.setEnableRefresh(!canScrollUp);
            }
        });
        srl.setOnRefreshListener(refreshLayout -> {
            // A refresh restarts paging from page 1 rather than reloading the current page.
            initData();
        });

    }

    private void initData(){
        // Page 1 tells getDataList to replace the adapter data instead of appending to it.
        page = 1;
        isNeedUp = true;
        getDataList();
    }

    private void getDataList(){
        // Requests the page held in page; the callbacks decide whether to replace or append and
        // whether more pages remain.
        Disposable disposable = AppClient.getInstance().getHttpService()
                .qa_collection_list(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<QAQuestionListBean>>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        // The spinner is stopped on both failure and success, so a failed refresh
                        // does not leave it running.
                        if (srl.isRefreshing()){
                            srl.finishRefresh();
                        }
                        ToastUtils.showToast(getActivity(),e.getMessage());
                        // A failed first page clears the list and shows the empty state. A failed
                        // later page marks load-more as failed, and since page was not advanced, a
                        // retry asks for the same page.
                        if (page == 1){
                            mAdapter.setNewData(null);
                            showEmpty();
                        }else {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onNext(MsgBean<QAQuestionListBean> bean) {
                        dismissProgressHud();
                        if (srl.isRefreshing()){
                            srl.finishRefresh();
                        }
                        if (bean.getCode() == 200){
                            // Only a non-empty question list counts as a page of results; a null
                            // data object or list falls through to the end-of-data branch.
                            if (bean.getData() != null && bean.getData().getQuestions() != null && bean.getData().getQuestions().size() > 0){
                                if (page == 1){
                                    dismissEmpty();
                                    mAdapter.setNewData(bean.getData().getQuestions());
                                }else {
                                    mAdapter.addData(bean.getData().getQuestions());
                                }
                                // page advances only after a non-empty page, so the next load-more
                                // asks for the following one.
                                page++;
                                isNeedUp = true;
                                mAdapter.loadMoreComplete();
                            }else {
                                // An empty result on page 1 means the user has no collected
                                // questions, so the empty state is shown. On later pages, only
                                // load-more is ended.
                                if (page == 1){
                                    mAdapter.setNewData(null);
                                    showEmpty();
                                }
                                isNeedUp = false;
                                mAdapter.loadMoreEnd();
                            }
                            // getTotal is compared with the already-incremented page, so it acts
                            // as a page count. With a total of 3, loading page 3 sets page to 4,
                            // which exceeds 3 and ends load-more.
                            if (bean.getData() != null && page > bean.getData().getTotal()){
                                isNeedUp = false;
                                mAdapter.loadMoreEnd();
                            }
                        }else {
                            // A non-200 reply is handled like a network failure, but with the
                            // server's message in the toast.
                            ToastUtils.showToast(getActivity(), bean.getMessage());
                            if (page == 1){
                                mAdapter.setNewData(null);
                                showEmpty();
                            }else {
                                mAdapter.loadMoreFail();
                            }
                        }
                    }
                });

        compositeDisposable.add(disposable);
    }

    /**
     * Removes the like if getUped is 1, otherwise adds one. Each branch redraws row pos with the
     * "up" payload and posts a type 2 event that carries the new counts.
     */
    private void setQaUp(int pos){
        final QAQuestionBean questionBean = mAdapter.getData().get(pos);
        // A null row item is skipped, so no request is sent.
        if (questionBean == null){
            return;
        }
        Disposable disposable =
                questionBean.getUped()==1?
                AppClient.getInstance().getHttpService()
                        .qa_up_del(questionBean.getQuestion_id())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ABApiSubscriber<MsgBean>() {
                            @Override
                            protected void onFail(NetErrorException e) {
                                ToastUtils.showToast(getActivity(),e.getMessage());
                            }

                            @Override
                            public void onNext(MsgBean bean) {
                                // Code 404 is treated the same as 200 for removing a like. The
                                // count is decremented only while positive, so it never goes below
                                // zero.
                                if (bean.getCode() == 200 || bean.getCode() == 404){
                                    questionBean.setUped(0);
                                    if (questionBean.getUp() > 0){
                                        questionBean.setUp(questionBean.getUp()-1);
                                    }
                                    mAdapter.notifyItemChanged(pos,"up");
                                    // Type 2 is posted here while notifyList handles only type 1,
                                    // so this fragment ignores its own event.
                                    EventBus.getDefault().post(new QAQuestionEvent(2,questionBean.getQuestion_id(),questionBean.getUp(),questionBean.getUped(),
                                            questionBean.getCollection(),questionBean.getCollectioned()));
                                }else {
                                    ToastUtils.showToast(getActivity(), bean.getMessage());
                                }
                            }
                        })
                        :AppClient.getInstance().getHttpService()
                        .qa_up(questionBean.getQuestion_id())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ABApiSubscriber<MsgBean>() {
                            @Override
                            protected void onFail(NetErrorException e) {
                                ToastUtils.showToast(getActivity(),e.getMessage());
                            }

                            @Override
                            public void onNext(MsgBean bean) {
                                // Code 521 is treated the same as 200 for adding a like, and the
                                // local count goes up by one.
                                if (bean.getCode() == 200 || bean.getCode() == 521){
                                    questionBean.setUped(1);
                                    questionBean.setUp(questionBean.getUp()+1);
                                    mAdapter.notifyItemChanged(pos,"up");
                                    EventBus.getDefault().post(new QAQuestionEvent(2,questionBean.getQuestion_id(),questionBean.getUp(),questionBean.getUped(),
                                            questionBean.getCollection(),questionBean.getCollectioned()));
                                }else {
                                    ToastUtils.showToast(getActivity(), bean.getMessage());
                                }
                            }
                        });

        compositeDisposable.add(disposable);
    }

    /**
     * Only removes a collection. An item whose getCollectioned is not 1 produces no request, and
     * the disposable stays null.
     */
    private void setQaCollection(int pos){
        final QAQuestionBean questionBean = mAdapter.getData().get(pos);
        if (questionBean == null){
            return;
        }
        Disposable disposable =
                questionBean.getCollectioned() == 1?
                        AppClient.getInstance().getHttpService()
                                .qa_collection_del(questionBean.getQuestion_id())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                                    @Override
                                    protected void onFail(NetErrorException e) {
                                        ToastUtils.showToast(getActivity(),e.getMessage());
                                    }

                                    @Override
                                    public void onNext(MsgBean bean) {
                                        // Code 404 is treated the same as 200, so the item is
                                        // dropped from this list either way.
                                        if (bean.getCode() == 200 || bean.getCode() == 404){
                                            questionBean.setCollectioned(0);
                                            EventBus.getDefault().post(new QAQuestionEvent(2,questionBean.getQuestion_id(),questionBean.getUp(),questionBean.getUped(),
                                                    questionBean.getCollection(),questionBean.getCollectioned()));
                                            // The row is found again by object rather than by pos,
                                            // because the list may have changed while the request
                                            // was running. If the row is already gone, only the
                                            // event is posted.
                                            int index = mAdapter.getData().indexOf(questionBean);
                                            if (index >= 0){
                                                mAdapter.getData().remove(index);
                                                // Removing the last row triggers a full refresh;
                                                // otherwise a single-row removal is notified.
                                                if (mAdapter.getData().size() == 0){
                                                    mAdapter.notifyDataSetChanged();
                                                }else {
                                                    mAdapter.notifyItemRemoved(index);
                                                }
                                            }
                                        }else {
                                            ToastUtils.showToast(getActivity(), bean.getMessage());
                                        }
                                    }
                                })
                        :null;

        // Null when the item was not collected and no request was made.
        if (disposable != null){
            compositeDisposable.add(disposable);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyList(QAQuestionEvent event){
        if (event.getType() != 1){
            return;
        }
        // Guards against events arriving before initView has created the adapter, or while the
        // list is empty.
        if (mAdapter == null || mAdapter.getData().size() == 0){
            return;
        }
        for (int i = 0; i < mAdapter.getData().size() ; i++){
            if (event.getId() == mAdapter.getData().get(i).getQuestion_id()){
                if (event.getCollectioned() == 0){
                    mAdapter.getData().remove(i);
                    if (mAdapter.getData().size() == 0){
                        mAdapter.notifyDataSetChanged();
                    }else {
                        mAdapter.notifyItemRemoved(i);
                    }
                }else {
                    mAdapter.getData().get(i).setUp(event.getUp());
                    mAdapter.getData().get(i).setUped(event.getUped());
                    mAdapter.notifyItemChanged(i,"up");
                }
                // Question ids are expected to be unique in the list, so the scan stops at the
                // first match, which also avoids iterating after a removal.
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateViewAfterViewStubInflated, so no events are
        // delivered to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
    
    @Override
    protected int getViewStubLayoutResource() {
        // The stub inflates frg_mc_message, which must contain the srl and rv views that the
        // binding requires.
        return R.layout.frg_mc_message;
    }

}
