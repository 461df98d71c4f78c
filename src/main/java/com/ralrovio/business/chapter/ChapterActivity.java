/*
 * Shows the chapter list for the category id passed in the launching intent and fetches chapter
 * data through ChapterPresenterImpl, which reports back through the ChapterView callbacks.
 * Category ids "5" and "8" use ChapterNAdapter and request with mode "yes"; any other id uses
 * ChapterNAdapter2 and an empty mode. showChapters picks its adapter from the mode it receives, so
 * the mode sent must match the adapter that initData created. ChapterMessage and LoginMessage
 * events repeat the same request on the main thread, and onDestroy unregisters from EventBus and
 * unsubscribes the presenter.
 */
package com.ralrovio.business.chapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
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

import skin.support.annotation.Skinable;

/**
 * 章节列表
 */
@Skinable
public class ChapterActivity extends BaseActivity implements ChapterView {

    @BindView(R.id.action_bar)
    NormalActionBar actionBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Created and attached once in onCreateViewAfterViewStubInflated; the null checks around
     * getChapters guard calls made before that point.
     */
    ChapterPresenterImpl mPresenter;
    /**
     * Read from the intent extra "key_extra_1" in initView; while it is null no request is made
     * and both event handlers return early.
     */
    private String categoryId;
    /**
     * Only one of the two adapters is created per initData run, chosen by categoryId; showChapters
     * dereferences the one that matches the mode without a null check.
     */
    ChapterNAdapter mAdapter;
    ChapterNAdapter2 chapterNAdapter2;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_chapter;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubView, Bundle savedInstanceState) {
        // Views must be bound before initView and initData, which both use srl and rv.
        ButterKnife.bind(this);
        //注册eventBus
        EventBus.getDefault().register(this);
        // The presenter is attached before initData so that getChapters has a view to report
        // results to.
        if (mPresenter == null) {
            mPresenter = new ChapterPresenterImpl(Injection.provideSchedulerProvider());
            mPresenter.onAttach(this);
        }
        //沉侵式
        initStatus();
        // initView has to run first because it sets categoryId, which initData branches on.
        initView();
        initData();
    }

    private void initView() {
        categoryId = getIntent().getStringExtra("key_extra_1");
        srl.setEnableLoadmore(false);
        srl.setEnableRefresh(false);
        // The retry button reruns initData, which builds a new adapter and repeats the request.
        setErrorButtonClick(v -> {
            initData();
        });
    }

    private void initData() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        if (categoryId != null) {
            // 特殊处理  题型选择处理
            if(categoryId.equals("5")||categoryId.equals("8")){
                // For ids "5" and "8" the list uses ChapterNAdapter, which also receives the
                // category id.
                mAdapter = new ChapterNAdapter(this,categoryId,j_dataType, j_examType);
                rv.setAdapter(mAdapter);
                if (mPresenter != null) {
                    // Mode "yes" sends the result to the ChapterNAdapter branch of showChapters.
                    mPresenter.getChapters("yes",categoryId,j_dataType,j_examType);
                }
            }else{
                chapterNAdapter2 = new ChapterNAdapter2(null,j_dataType,j_examType);
                rv.setAdapter(chapterNAdapter2);
                if (mPresenter != null) {
                    // An empty mode sends the result to the ChapterNAdapter2 branch of
                    // showChapters.
                    mPresenter.getChapters("",categoryId,j_dataType, j_examType);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册eventBus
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
        // Uses the same id split and modes as initData, so the refreshed data reaches the adapter
        // that is already on screen.
        if(categoryId.equals("5")||categoryId.equals("8")){
            if (mPresenter != null) {
                mPresenter.getChapters("yes",categoryId,j_dataType,j_examType);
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
            if (mPresenter != null) {
                mPresenter.getChapters("yes",categoryId,j_dataType,j_examType);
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
        // A null result, a null list or an empty list all show the empty state and leave the
        // current adapter contents untouched.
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
                // Keeps each row's expanded state by position, bounded by both lists; for example,
                // with 3 old rows and 5 new ones, rows 0 to 2 take the old flags and rows 3 and 4
                // keep their own.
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
        // Clears whichever adapter exists so that old chapters are not left behind the
        // connect-error view.
        if(mAdapter!=null){
            mAdapter.setData(null);
        }
        if(chapterNAdapter2!=null){
            chapterNAdapter2.setNewData(null);
        }
    }
}
