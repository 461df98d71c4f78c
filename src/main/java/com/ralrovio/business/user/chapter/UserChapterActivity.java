/*
 * Lists a user's wrong answers, collections or notes by chapter in a RecyclerView. The type,
 * category id and case flag come from intent extras. A presenter fetches the matching list and
 * reports back through the UserChapterView callbacks, which refresh the adapter or show an empty
 * state. A ChapterUserMessage on the EventBus triggers a full reload, and both the subscription
 * and the presenter are released in onDestroy.
 */
package com.ralrovio.business.user.chapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.data.bean.UserChapterBean;
import com.ralrovio.data.event.ChapterUserMessage;
import com.ralrovio.refresh_layout.SmartRefreshLayout;
import com.ralrovio.widgets.actionbar.NormalActionBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.annotation.Skinable;

@Skinable
public class UserChapterActivity extends BaseActivity implements UserChapterView {

    /**
     * These codes travel as key_extra_1 and also drive SWUserChapterActivity's switch and the
     * adapter's key_extra_8.
     */
    public static final int MY_WRONG = 0;
    public static final int MY_COLLECTION = 1;
    public static final int MY_NOTE = 2;

    @BindView(R.id.action_bar)
    NormalActionBar actionBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @BindView(R.id.view_cuoti_tishi)
    View view_cuoti_tishi;
    private int activityType = MY_WRONG;
    private String categoryId;
    /**
     * Read from key_extra_3. It selects the "yes" marker in the presenter requests and which
     * answer screen the adapter opens.
     */
    private boolean isCase;

    UserChapterPresenter mPresenter;
    UserChapterAdapter mAdapter;

    public boolean isCase() {
        return isCase;
    }

    protected void onCreateViewAfterViewStubInflated(View viewStubInflated, Bundle savedInstanceState) {
        // The null check keeps a single presenter per activity instance, attached to this view.
        if (null == mPresenter) {
            mPresenter = new UserChapterPresenterImpl<>(Injection.provideSchedulerProvider());
            mPresenter.onAttach(this);
        }
        ButterKnife.bind(this);
        // Registration is paired with the unregister call in onDestroy; the subscriber method
        // chapterEvent must exist or registration fails.
        EventBus.getDefault().register(this);
        initStatus();
        // initView must run before initData, because initData hands activityType and isCase to the
        // adapter; reversed, the adapter would get the defaults.
        initView();
        initData();

    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_collection;
    }

    private void initData() {
        mAdapter = new UserChapterAdapter(this,activityType,isCase,j_dataType,j_examType);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        // Both pull gestures are off, so data reloads only on creation and on ChapterUserMessage
        // events.
        srl.setEnableLoadmore(false);
        srl.setEnableRefresh(false);
        // The indicator stays up until one of the show* callbacks dismisses it.
        showProgressBar();
        getData();
    }


    private void initView() {
        Bundle intentExtras = this.getIntent().getExtras();
        activityType = intentExtras.getInt("key_extra_1", 0);
        categoryId = intentExtras.getString("key_extra_2");
        isCase = intentExtras.getBoolean("key_extra_3", false);

        switch (activityType) {
            case MY_WRONG:
                actionBar.setTitle("我的错题");
                view_cuoti_tishi.setVisibility(View.VISIBLE);
                break;
            case MY_COLLECTION:
                actionBar.setTitle("我的收藏");
                view_cuoti_tishi.setVisibility(View.GONE);
                break;
            case MY_NOTE:
                actionBar.setTitle("我的笔记");
                view_cuoti_tishi.setVisibility(View.GONE);
                break;
        }
    }

    private void getData() {
        // A type outside the three codes fetches nothing, so the progress bar is never dismissed.
        if (activityType == MY_WRONG) {
            getWrong();
        } else if (activityType == MY_COLLECTION) {
            getFavorites();
        } else if (activityType == MY_NOTE) {
            getNotes();
        }
    }


    private void getNotes() {
        if (mPresenter != null) {
            // Sends "yes" for case lists and an empty string otherwise, together with the category
            // and the two filter strings also given to the adapter.
            mPresenter.getNotes(isCase?"yes":"", categoryId, j_dataType, j_examType);
        }
    }


    private void getFavorites() {
        if (mPresenter != null) {
            mPresenter.getFavorites(isCase?"yes":"", categoryId, j_dataType, j_examType);
        }
    }

    private void getWrong() {
        if (mPresenter != null) {
            mPresenter.getWrongs(isCase?"yes":"", categoryId, j_dataType, j_examType);
        }
    }


    /**
     * Unregistering stops event-driven reloads, and unsubscribe releases the presenter's pending
     * work once the views are gone.
     */
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null)
            mPresenter.unsubscribe();
    }

    /**
     * MAIN delivery runs the reload on the UI thread whatever thread posted the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chapterEvent(ChapterUserMessage msg) {
        getData();
    }


    @Override
    public void showNotes(String type, List<UserChapterBean> notes) {
        dismissProgressBar();
        if (notes != null && notes.size() > 0) {
            mAdapter.refresh(notes);
            dismissEmpty();
        } else {
            mAdapter.refresh(null);
            showEmpty();
        }
    }

    @Override
    public void showFavorites(String type, List<UserChapterBean> favorites) {
        dismissProgressBar();
        if (favorites != null && favorites.size() > 0) {
            mAdapter.refresh(favorites);
            dismissEmpty();
        } else {
            mAdapter.refresh(null);
            showEmpty();
        }
    }

    @Override
    public void showWrongs(String type, List<UserChapterBean> wrongs) {
        dismissProgressBar();
        if (wrongs != null && wrongs.size() > 0) {
            mAdapter.refresh(wrongs);
            dismissEmpty();
        } else {
            mAdapter.refresh(null);
            showEmpty();
        }
    }

}
