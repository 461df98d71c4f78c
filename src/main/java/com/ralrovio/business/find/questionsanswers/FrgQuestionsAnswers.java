/*
 * Shows one paged list of questions in a RecyclerView inside a pull-to-refresh layout, with the
 * type argument (1 or 2) choosing the request. initData resets page to 1 and calls getDataList,
 * which requests the current page and hands the reply to dataListResult. That subscriber fills or
 * appends the adapter, advances page and sets isNeedUp, which gates the load-more listener. Item
 * taps open a detail screen, or toggle like and collect state on the server and patch the item in
 * place. QAQuestionEvent posts keep counts in sync, and orientation picks one column in portrait
 * and two otherwise.
 */
package com.ralrovio.business.find.questionsanswers;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

/**
 * <p>Describe:问答</p> 用于构建两个列表，推荐和精选
 */
public class FrgQuestionsAnswers extends BaseViewStubFragment {
    /**
     * Both views are bound from rootView by ButterKnife.bind in onCreateViewAfterViewStubInflated,
     * so srl and rv stay null until the view stub is inflated.
     */
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Read from the arguments; getDataList sends a request only for 1 or 2, and any other value
     * leaves the list as it is.
     */
    private int type;//1推荐答疑  2精选解答
    
    /**
     * Both are created in initView; changedLayout returns early while either is still null, for
     * example on a rotation before the stub is inflated.
     */
    private QuestionsAnswersListAdapter mAdapter;
    private StaggeredGridLayoutManager lm;
    /**
     * 当前方向
     */
    private int orientation;

    /**
     * Stores type under key_extra_1, which onCreateViewAfterViewStubInflated reads back;
     * getInstance(2), for example, yields the type-2 list.
     */
    public static FrgQuestionsAnswers getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_extra_1", type);
        FrgQuestionsAnswers fragment = new FrgQuestionsAnswers();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.frg_questions_answers;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View rootView, Bundle savedInstanceState) {
        // getArguments() is dereferenced directly, so the fragment has to be created through
        // getInstance or otherwise be given arguments.
        type = getArguments().getInt("key_extra_1");
        orientation = getResources().getConfiguration().orientation;

        // Views must be bound before initView touches srl and rv; the EventBus registration that
        // follows is undone in onDestroy.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        dismissProgressBar();
        setEmpty("暂无内容");
        // The adapter starts with no data; dataListResult later fills it with setNewData or
        // addData.
        mAdapter = new QuestionsAnswersListAdapter(null);
        lm = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // One span in portrait and two for any other orientation value; changedLayout applies the
        // same rule after a rotation.
        int spanCount = 1;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            spanCount = 1;
        } else {
            spanCount = 2;
        }
        lm.setSpanCount(spanCount);
        rv.setLayoutManager(lm);
        mAdapter.setOrientation(orientation);
        rv.setAdapter(mAdapter);
        // Child clicks are dispatched by view id: ll_bg opens the detail screen, rb_zan toggles
        // the like and rb_shoucang toggles the collection.
        mAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            switch (view.getId()) {
                case R.id.ll_bg:
                    // The view count is raised locally and only the "view" payload is rebound, so
                    // the row updates without waiting for any server reply.
                    mAdapter.getData().get(position).setView(mAdapter.getData().get(position).getView()+1);
                    mAdapter.notifyItemChanged(position, "view");
                    Bundle bundle = new Bundle();
                    // The item's id, title and image go to QADetailsActivity under key_extra_2,
                    // key_extra_3 and key_extra_4.
                    bundle.putInt("key_extra_2", mAdapter.getData().get(position).getId());
                    bundle.putString("key_extra_3", mAdapter.getData().get(position).getTitle());
                    bundle.putString("key_extra_4", mAdapter.getData().get(position).getImg());
                    // The clicked row's rl_wen and view_img views are paired with the transition
                    // names tv_wen and iv_img for the shared-element animation.
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            getActivity(), 
                            Pair.create(adapter.getViewByPosition(position, R.id.rl_wen), "tv_wen"),
                            Pair.create(adapter.getViewByPosition(position, R.id.view_img), "iv_img")
                            );
                    JumpUtils.jumpActivityProject(getActivity(), QADetailsActivity.class, bundle, j_dataType, j_examType, optionsCompat.toBundle());
                    break;

                case R.id.rb_zan:
                    setQaUp(position);
                    break;

                case R.id.rb_shoucang:
                    setQaCollection(position);
                    break;
                    
                default:
                    break;
            }
        });
        mAdapter.setEnableLoadMore(true);
        // Load-more requests go out only while isNeedUp is true; dataListResult clears it when a
        // page comes back empty or page passes the total, so further scrolling sends nothing.
        mAdapter.setOnLoadMoreListener(() -> {
            if (isNeedUp) {
                getDataList();
            }
        }, rv);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(-1) is true while the list is not at its top, so
                // pull-to-refresh is enabled only when scrolling stops at the top.
                boolean canScroll = recyclerView.canScrollVertically(-1);
                srl.setEnableRefresh(!canScroll);
            }
        });


        // Pull-to-refresh and the error button both restart from page 1 through initData.
        srl.setOnRefreshListener(refreshLayout -> {
            initData();
        });

        setErrorButtonClick(v -> {
            initData();
        });
    }

    private void initData() {
        // Resetting page and isNeedUp first lets dataListResult treat the reply as a first page
        // that replaces the whole list.
        page = 1;
        isNeedUp = true;
        getDataList();
    }

    private void getDataList() {
        //1推荐答疑  2精选解答
        Disposable disposable = null;
        if (type == 1) {
            disposable = AppClient.getInstance().getHttpService().qa_question_list_recommend(page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(dataListResult());
        } else if (type == 2) {
            disposable = AppClient.getInstance().getHttpService().qa_question_list_selected(page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(dataListResult());
        }
        // disposable stays null when type is neither 1 nor 2; otherwise it is tracked in
        // compositeDisposable.
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    /**
     * A new subscriber is made for each request, and it branches on page as it stands when the
     * reply arrives, since page only advances inside onNext.
     */
    private ABApiSubscriber<MsgBean<QAQuestionListBean>> dataListResult() {
        return new ABApiSubscriber<MsgBean<QAQuestionListBean>>() {
            @Override
            protected void onFail(NetErrorException ex) {
                // The refresh indicator is stopped on both success and failure so it never stays
                // spinning.
                if (srl.isRefreshing()) {
                    srl.finishRefresh();
                }
                showFailureToast(ex.getMessage());
                // A first-page failure clears the list and shows the connection error view; a
                // later page only marks load-more failed, keeping the loaded items and leaving
                // page unchanged so the same page is requested again.
                if (page == 1) {
                    mAdapter.setNewData(null);
                    showConnectError();
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(MsgBean<QAQuestionListBean> bean) {
                if (srl.isRefreshing()) {
                    srl.finishRefresh();
                }
                // Any code other than 200 goes through onFail with the server message, so it takes
                // the same path as a network error.
                if (bean.getCode() == 200) {
                    if (bean.getData() != null && bean.getData().getQuestions() != null && bean.getData().getQuestions().size() > 0) {
                        if (page == 1) {
                            dismissEmpty();
                            dismissConnectError();
                            mAdapter.setNewData(bean.getData().getQuestions());
                        } else {
                            mAdapter.addData(bean.getData().getQuestions());
                        }
                        // page advances only after a non-empty result; after page 1 loads, for
                        // example, page becomes 2 for the next load-more.
                        page = page + 1;
                        isNeedUp = true;
                        mAdapter.loadMoreComplete();
                    } else {
                        // An empty or missing list on page 1 clears the adapter and shows the
                        // empty view; on later pages the items already loaded are kept.
                        if (page == 1) {
                            mAdapter.setNewData(null);
                            showEmpty();
                        }
                        isNeedUp = false;
                        mAdapter.loadMoreEnd();
                    }
                    // Checked after page has advanced: with total 3, loading page 3 makes page 4,
                    // and 4 > 3 ends load-more even though that page had items.
                    if (bean.getData() != null && page > bean.getData().getTotal()) {
                        isNeedUp = false;
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // The message is wrapped with code 404 so onFail's page-1 versus later-page
                    // handling applies.
                    onFail(new NetErrorException(bean.getMessage(), 404));
                }
            }
        };
    }

    /**
     * Sends qa_up_del when uped is 1 and qa_up otherwise; the bean and its row change only after
     * the server answers.
     */
    private void setQaUp(int pos) {
        QAQuestionBean bean = mAdapter.getData().get(pos);
        if (bean == null) {
            return;
        }

        //0未赞，1已赞
        Disposable disposable = null;
        if (bean.getUped() == 1) {
            disposable = AppClient.getInstance().getHttpService().qa_up_del(bean.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ABApiSubscriber<MsgBean>() {
                        @Override
                        protected void onFail(NetErrorException ex) {
                            ToastUtils.showToast(getActivity(), ex.getMessage());
                        }

                        @Override
                        public void onNext(MsgBean msgBean) {
                            // Codes 200 and 404 both leave the item un-liked, and the count never
                            // drops below zero: up 0 stays 0, up 5 becomes 4.
                            if (msgBean.getCode() == 200 || msgBean.getCode() == 404) {
                                bean.setUped(0);
                                if (bean.getUp() > 0) {
                                    bean.setUp(bean.getUp() - 1);
                                }
                                // bean and pos are captured at click time, so the reply patches
                                // that object and rebinds that row with the "up" payload.
                                mAdapter.notifyItemChanged(pos, "up");
                            } else {
                                ToastUtils.showToast(getActivity(), msgBean.getMessage());
                            }
                        }
                    });
        } else {
            disposable = AppClient.getInstance().getHttpService().qa_up(bean.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ABApiSubscriber<MsgBean>() {
                        @Override
                        protected void onFail(NetErrorException ex) {
                            ToastUtils.showToast(getActivity(), ex.getMessage());
                        }

                        @Override
                        public void onNext(MsgBean msgBean) {
                            // Codes 200 and 521 both mark the item liked and add one to up, for
                            // example 4 becomes 5.
                            if (msgBean.getCode() == 200 || msgBean.getCode() == 521) {
                                bean.setUped(1);
                                bean.setUp(bean.getUp() + 1);
                                mAdapter.notifyItemChanged(pos, "up");
                            } else {
                                ToastUtils.showToast(getActivity(), msgBean.getMessage());
                            }
                        }
                    });
        }

        // Both branches assign disposable, so the request is always added to compositeDisposable.
        compositeDisposable.add(disposable);
    }


    /**
     * Follows the same flow as setQaUp for the collection flag and count, using qa_collection_del
     * and qa_collection.
     */
    private void setQaCollection(int pos) {
        QAQuestionBean bean = mAdapter.getData().get(pos);
        if (bean == null) {
            return;
        }

        //0未收藏，1已收藏
        Disposable disposable = null;
        if (bean.getCollectioned() == 1) {
            disposable = AppClient.getInstance().getHttpService().qa_collection_del(bean.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ABApiSubscriber<MsgBean>() {
                        @Override
                        protected void onFail(NetErrorException ex) {
                            ToastUtils.showToast(getActivity(), ex.getMessage());
                        }

                        @Override
                        public void onNext(MsgBean msgBean) {
                            // Codes 200 and 404 both clear the flag; the count is only lowered
                            // while it is above zero.
                            if (msgBean.getCode() == 200 || msgBean.getCode() == 404) {
                                bean.setCollectioned(0);
                                if (bean.getCollection() > 0) {
                                    bean.setCollection(bean.getCollection() - 1);
                                }
                                mAdapter.notifyItemChanged(pos, "up");
                            } else {
                                ToastUtils.showToast(getActivity(), msgBean.getMessage());
                            }
                        }
                    });

        } else {
            disposable = AppClient.getInstance().getHttpService().qa_collection(bean.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ABApiSubscriber<MsgBean>() {
                        @Override
                        protected void onFail(NetErrorException ex) {
                            ToastUtils.showToast(getActivity(), ex.getMessage());
                        }

                        @Override
                        public void onNext(MsgBean msgBean) {
                            // Codes 200 and 521 both set the flag and add one to the collection
                            // count.
                            if (msgBean.getCode() == 200 || msgBean.getCode() == 521) {
                                bean.setCollectioned(1);
                                bean.setCollection(bean.getCollection() + 1);
                                mAdapter.notifyItemChanged(pos, "up");
                            } else {
                                ToastUtils.showToast(getActivity(), msgBean.getMessage());
                            }
                        }
                    });
        }

        compositeDisposable.add(disposable);
    }


    //通知方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyList(QAQuestionEvent event) {
        // mAdapter is null until the stub is inflated, so an event that arrives earlier is
        // ignored.
        if (mAdapter == null || mAdapter.getData().size() == 0) {
            return;
        }

        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (event.getId() == mAdapter.getData().get(i).getId()) {
                mAdapter.getData().get(i).setUp(event.getUp());
                mAdapter.getData().get(i).setUped(event.getUped());
                mAdapter.getData().get(i).setCollection(event.getCollection());
                mAdapter.getData().get(i).setCollectioned(event.getCollectioned());
                mAdapter.notifyItemChanged(i, "up");
                break;
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateViewAfterViewStubInflated so the fragment stops
        // receiving QAQuestionEvent posts.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // type is saved under "type" and read back in onViewStateRestored when a saved state is
        // present.
        outState.putInt("type", type);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if(savedInstanceState!=null){
            type = savedInstanceState.getInt("type");
        }
    }

    /**
     * 手机方向改变时回调
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new orientation is stored before changedLayout reads it to choose the span count.
        orientation = newConfig.orientation;
        changedLayout();
    }

    /**
     * 改变布局
     */
    private void changedLayout() {
        if (mAdapter == null) return;
        if (lm == null) return;

        int spanCount = 1;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            spanCount = 1;
        } else {
            spanCount = 2;
        }
        lm.setSpanCount(spanCount);
        mAdapter.setOrientation(orientation);
        // notifyDataSetChanged rebinds every item so each one sees the new orientation set on the
        // adapter.
        mAdapter.notifyDataSetChanged();
    }


}
