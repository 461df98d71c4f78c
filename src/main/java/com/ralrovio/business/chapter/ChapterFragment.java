/*
 * Fragment version of the chapter list, hosted by SWChapterActivity, from which it copies the data
 * and exam type values. Its category id and an extra type come from the fragment arguments. Ids
 * "5" and "8" use ChapterNAdapter with mode "yes" unless the type is "0"; in that case, and for
 * every other id, it uses ChapterNAdapter2 with an empty mode. The same choice is repeated
 * whenever a ChapterMessage or LoginMessage event arrives. Results come back through ChapterView
 * callbacks, which fill the adapter matching the mode, and onDestroy unregisters from EventBus and
 * unsubscribes the presenter.
 */
package com.ralrovio.business.chapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.data.bean.ChapterAll;
import com.ralrovio.data.bean.ChapterBean;
import com.ralrovio.data.event.ChapterMessage;
import com.ralrovio.data.event.LoginMessage;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.refresh_layout.SmartRefreshLayout;
import com.ralrovio.widgets.actionbar.NormalActionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有题目列表
 */
public class ChapterFragment extends BaseViewStubFragment implements ChapterView {

    @BindView(R.id.action_bar)
    NormalActionBar actionBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    ChapterPresenterImpl mPresenter;
    private String categoryId;
    private String type;
    SWChapterActivity mActivity;
    ChapterNAdapter mAdapter;
    ChapterNAdapter2 chapterNAdapter2;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a SWChapterActivity; any other context makes this cast throw
        // ClassCastException.
        mActivity = (SWChapterActivity) context;
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_chapter;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubView, Bundle savedInstanceState) {
        //依赖注入
        if (mPresenter == null) {
            mPresenter = new ChapterPresenterImpl(Injection.provideSchedulerProvider());
            mPresenter.onAttach(this);
        }
        // Binds against the inflated stub view, so the ids are resolved inside that subtree.
        ButterKnife.bind(this,viewStubView);
        //注册eventBus
        EventBus.getDefault().register(this);
        // initView must run before initData so that the type values copied from the host are set
        // before any request is made.
        initView();
        initData();
    }

    private void initView() {
        // Relies on onAttach having stored the host activity.
        j_dataType = mActivity.j_dataType;
        j_examType = mActivity.j_examType;
        // The host activity provides its own header, so this layout's action bar is hidden.
        actionBar.setVisibility(View.GONE);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        srl.setEnableLoadmore(false);
        srl.setEnableRefresh(false);
        setErrorButtonClick(v -> {
            initData();
        });
    }

    private void initData() {
        // Arguments are read again on each call, including retries; the fragment must have been
        // created with an arguments bundle.
        categoryId =getArguments().getString("key_extra_1");
        type =getArguments().getString("key_extra_2");
        if (categoryId != null) {
            // The progress bar is shown only when a request is actually about to be made.
            showProgressBar();
            //特殊处理  题型选择处理
            if(categoryId.equals("5")||categoryId.equals("8")){
               // Type "0" overrides the special handling for ids "5" and "8" and falls back to
               // ChapterNAdapter2 with an empty mode.
               if(type!=null&&type.equals("0")){
                   chapterNAdapter2 = new ChapterNAdapter2(null,j_dataType, j_examType);
                   rv.setAdapter(chapterNAdapter2);
                   if (mPresenter != null) {
                       mPresenter.getChapters("",categoryId,j_dataType, j_examType);
                   }
               }else{
                   mAdapter = new ChapterNAdapter(mActivity,categoryId,j_dataType, j_examType);
                   rv.setAdapter(mAdapter);
                   if (mPresenter != null) {
                       mPresenter.getChapters("yes",categoryId,j_dataType, j_examType);
                   }
               }
            }else{
                chapterNAdapter2 = new ChapterNAdapter2(null,j_dataType, j_examType);
                rv.setAdapter(chapterNAdapter2);
                if (mPresenter != null) {
                    mPresenter.getChapters("",categoryId,j_dataType, j_examType);
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
    }

    /**
     * 做过题，刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chapterEvent(ChapterMessage chapterMessage) {
        if (categoryId == null) {
            return;
        }
        // Must mirror the adapter choice in initData: for example, id "5" with type "0" refreshes
        // with an empty mode because ChapterNAdapter2 is the adapter on screen.
        if(categoryId.equals("5")||categoryId.equals("8")){
            if(mPresenter!=null){
                if(type!=null&&type.equals("0")){
                    mPresenter.getChapters("", categoryId, j_dataType, j_examType);
                }else{
                    mPresenter.getChapters("yes", categoryId, j_dataType, j_examType);
                }
            }
        }else{
            if (mPresenter != null) {
                mPresenter.getChapters("",categoryId,j_dataType,j_examType);
            }
        }
    }

    /**
     * 登录状态变化，刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginMessage loginMessage) {
        if (categoryId == null) {
            return;
        }
        if(categoryId.equals("5")||categoryId.equals("8")){
            if(mPresenter!=null){
                if(type!=null&&type.equals("0")){
                    mPresenter.getChapters("", categoryId, j_dataType, j_examType);
                }else{
                    mPresenter.getChapters("yes", categoryId, j_dataType, j_examType);
                }
            }
        }else{
            if (mPresenter != null) {
                mPresenter.getChapters("",categoryId,j_dataType,j_examType);
            }
        }
    }

    /**
     * 获取云端章节题目数量成功
     */
    @Override
    public void showChapters(String mode,ChapterAll chapterAll) {
        dismissConnectError();
        dismissEmpty();
        // Any null or empty result shows the empty state and keeps the current rows.
        if (chapterAll == null || chapterAll.getList() == null||chapterAll.getList().size()==0){
            showEmpty();
            return;
        }
        if(mode.equals("yes")){
            //刷新mAdapter
            mAdapter.setJXDT(chapterAll.getJxdt());
            mAdapter.setData(chapterAll.getList());
        }else{
            //更新之前是否展开
            if(chapterNAdapter2.getData().size()>0){
                // Copies expand flags by position, up to the shorter list; for example, with 4 old
                // rows and 2 new ones, only rows 0 and 1 are updated.
                for (int i = 0; i < chapterNAdapter2.getData().size() && i < chapterAll.getList().size(); i++) {
                    ((ChapterBean) chapterAll.getList().get(i))
                            .setIsExpand(((ChapterBean) chapterNAdapter2.getData().get(i)).getIsExpand());
                }
            }
            chapterNAdapter2.setmJxdtBean(chapterAll.getJxdt());
            chapterNAdapter2.setNewData(chapterAll.getList());
        }
    }

    /**
     * 获取云端章节题目数量失败
     */
    @Override
    public void onChaptersFail(NetErrorException netErrorException) {
        showFailureToast(netErrorException.getMessage());
        showConnectError();
        // Clears whichever adapter was created, so the error view is not shown over stale rows.
        if(mAdapter!=null){
            mAdapter.setData(null);
        }
        if(chapterNAdapter2!=null){
            chapterNAdapter2.setNewData(null);
        }
    }
}
