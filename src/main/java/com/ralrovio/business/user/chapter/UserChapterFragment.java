/*
 * Shows one of three user lists (wrong questions, favorites or notes), chosen by the list type
 * passed in the arguments, and reloads it when a ChapterUserMessage event arrives. After the view
 * stub inflates, the fragment creates and attaches its presenter, binds views, registers with
 * EventBus, reads its arguments and the host activity's j_dataType and j_examType, builds the
 * adapter and asks the presenter for the matching list. The presenter answers through showWrongs,
 * showFavorites or showNotes, which fill the adapter or show the empty state. onDestroyView
 * unregisters from EventBus and unsubscribes the presenter.
 */
package com.ralrovio.business.user.chapter;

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
import com.ralrovio.data.bean.UserChapterBean;
import com.ralrovio.data.event.ChapterUserMessage;
import com.ralrovio.refresh_layout.SmartRefreshLayout;
import com.ralrovio.widgets.actionbar.NormalActionBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的错题、我的收藏、我的笔记
 */
public class UserChapterFragment extends BaseViewStubFragment implements UserChapterView {

    /**
     * List type codes stored in activityType; MY_WRONG is used when the argument "key_extra_1" is
     * absent.
     */
    public final static int MY_WRONG = 0;
    public final static int MY_COLLECTION = 1;
    public final static int MY_NOTE = 2;

    public boolean isCase() {
        return this.isCase;
    }

    /**
     * Read from "key_extra_3"; every request turns it into the case flag "yes" when true,
     * otherwise an empty flag.
     */
    private boolean isCase;

    private int activityType = MY_WRONG;
    private String categoryId;//科目id

    @BindView(R.id.action_bar)
    NormalActionBar actionBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    UserChapterAdapter mAdapter;

    SWUserChapterActivity mActivity;

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        // The presenter is created only when none exists, so a recreated view reuses the one
        // already attached.
        if (mPresenter == null) {
            mPresenter = new UserChapterPresenterImpl(Injection.provideSchedulerProvider());
            mPresenter.onAttach(this);
        }

        // Binding must happen before initView, which sets the action bar's visibility and title.
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice without unregistering.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be SWUserChapterActivity; any other activity makes this cast throw
        // ClassCastException. initView and initData also use it.
        mActivity = (SWUserChapterActivity) context;
    }

    private void initView() {
        actionBar.setVisibility(View.GONE);

        Bundle extras = getArguments();
        // Arguments must be supplied; getArguments() returning null would make these reads throw.
        activityType = extras.getInt("key_extra_1", MY_WRONG);
        categoryId = extras.getString("key_extra_2");
        isCase = extras.getBoolean("key_extra_3", false);
        j_dataType = mActivity.j_dataType;
        j_examType = mActivity.j_examType;

        // A type outside the three codes sets no title, and getData then sends no request.
        switch (activityType) {
            case MY_WRONG:
                actionBar.setTitle("我的错题");
                break;
            case MY_NOTE:
                actionBar.setTitle("我的笔记");
                break;
            case MY_COLLECTION:
                actionBar.setTitle("我的收藏");
                break;
        }
    }

    private void initData() {
        mAdapter = new UserChapterAdapter(mActivity, activityType, isCase, j_dataType, j_examType);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(mAdapter);

        // Pull-to-refresh and load-more are both off; the list comes from a single request and is
        // reloaded only by chapterEvent.
        srl.setEnableLoadmore(false);
        srl.setEnableRefresh(false);

        // The progress bar stays up until a show callback or the presenter's onFail dismisses it.
        showProgressBar();
        getData();
    }

    /**
     * Dispatches on activityType; each branch passes the same category, data type and exam type,
     * differing only in which list is fetched.
     */
    private void getData() {
        if (activityType == MY_WRONG) {
            getWrong(categoryId);
        } else if (activityType == MY_COLLECTION) {
            getFavorites();
        } else if (activityType == MY_NOTE) {
            getNotes();
        }
    }

    private void getNotes() {
        if (mPresenter != null) {
            mPresenter.getNotes(isCase ? "yes" : "", categoryId, j_dataType, j_examType);
        }
    }

    private void getFavorites() {
        if (mPresenter != null) {
            mPresenter.getFavorites(isCase ? "yes" : "", categoryId, j_dataType, j_examType);
        }
    }

    private void getWrong(String categoryId) {
        if (mPresenter != null) {
            mPresenter.getWrongs(isCase ? "yes" : "", categoryId, j_dataType, j_examType);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
    }

    /**
     * Delivered on the main thread, so getData and the view updates it triggers run there; no
     * progress bar is shown for this reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chapterEvent(ChapterUserMessage message) {
        // 更新列表
        getData();
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_collection;
    }

    UserChapterPresenter mPresenter;

    @Override
    public void showNotes(String caseFlag, List<UserChapterBean> chapters) {
        dismissProgressBar();
        if (chapters != null && chapters.size() > 0) {
            mAdapter.refresh(chapters);
            dismissEmpty();
        } else {
            mAdapter.refresh(null);
            showEmpty();
        }
    }

    @Override
    public void showFavorites(String caseFlag, List<UserChapterBean> chapters) {
        dismissProgressBar();
        if (chapters != null && chapters.size() > 0) {
            mAdapter.refresh(chapters);
            dismissEmpty();
        } else {
            mAdapter.refresh(null);
            showEmpty();
        }
    }

    @Override
    public void showWrongs(String caseFlag, List<UserChapterBean> chapters) {
        dismissProgressBar();
        if (chapters != null && chapters.size() > 0) {
            mAdapter.refresh(chapters);
            dismissEmpty();
        } else {
            mAdapter.refresh(null);
            showEmpty();
        }
    }

}
