/*
 * Shows a paged list of notices for the kind given by the "type" intent extra, and lets the user
 * clear them. Type "1" is loaded through the presenter, while "2" and "7" call the HTTP service
 * directly from this activity. Every route ends in showGetCommentNotices, which fills the adapter
 * and advances the shared page counter. Pull-to-refresh resets page to 1 before loading, and
 * load-more asks for the current page. Clearing goes through the presenter, whose success callback
 * showCleanMessage reloads from page 1.
 */
package com.ralrovio.business.question.notice;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.data.bean.CommentNoticeBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QuestionAnswerBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.dialog_ios.IOSDialog;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.dialog_ios.IOSDialogClickListener;
import com.ralrovio.refresh_layout.SmartRefreshLayout;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.actionbar.NormalActionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CommentNoticeActivity extends BaseActivity implements CommentNoticeView {

    @BindView(R.id.action_bar)
    NormalActionBar actionBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    CommentNoticeAdapter mAdapter;

    CommentNoticePresenter mPresenter;

    private String type = "";//1评论通知，2回复提醒

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The presenter is created and attached once for each activity instance. Every later use
        // checks it for null.
        if (mPresenter == null) {
            mPresenter = new CommentNoticePresenterImpl(Injection.provideSchedulerProvider(), Injection.provideCommentNoticeRepository());
            mPresenter.onAttach(this);
        }

        // Read before initView so the adapter gets the same type that selects the request route in
        // getData.
        type = getIntent().getStringExtra("type");

        initStatus();
        initView();
        initData();
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_comment_notices;
    }

    private void initData() {
        // Resetting page makes showGetCommentNotices replace the adapter contents instead of
        // appending, and decide whether to show the empty view.
        page = 1;
        getData();
    }

    /**
     * Requests the page held in page. Page is only advanced after a non-empty result, so a failed
     * load-more asks for the same page again. Any type other than "1", "2" or "7" issues no
     * request.
     */
    private void getData() {
        if ("1".equals(type)) {
            if (mPresenter != null) {
                mPresenter.getCommentNotices(page, j_dataType, j_examType);
            }
        } else if ("2".equals(type)) {
            cmessage_record_my_answer();
        }else if ("7".equals(type)) {
            message_record_audio_answer();
        }
    }

    private void initView() {
        // The clear button starts visible and is hidden again when page 1 comes back empty.
        actionBar.setRightTv("清空");
        actionBar.setRightTvVisibility(View.VISIBLE);
        actionBar.setRightClick(() -> emptyNotice());

        mAdapter = new CommentNoticeAdapter(this, j_dataType, j_examType);
        mAdapter.setType(type);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(mAdapter);
        // Refresh starts again at page 1, while load-more reuses getData, so it asks for whatever
        // page the last success left in page.
        srl.setOnRefreshListener(refreshlayout -> initData());
        srl.setOnLoadmoreListener(refreshlayout -> getData());
        // With auto load-more on, reaching the end of the list calls getData, even when the first
        // page does not fill the screen.
        srl.setEnableAutoLoadmore(true);
        srl.setEnableLoadmoreWhenContentNotFull(true);
    }

    private void emptyNotice() {
        IOSDialog dialog = new IOSDialogBuilder(this)
                .setTitle("提示")
                .setSubtitle("您所有的回复历史将被删除，确定要清空嘛？")
                .setBoldPositiveLabel(true)
                .setCancelable(false)
                .setPositiveListener("确定", new IOSDialogClickListener() {
                    @Override
                    public void onClick(IOSDialog iosDialog) {
                        iosDialog.dismiss();
                        // The HUD stays up until the presenter answers: showCleanMessage starts a
                        // reload whose result dismisses it, and onFail dismisses it directly.
                        showProgressHud();
                        if (mPresenter != null) {
                            mPresenter.clean_message(type, j_dataType, j_examType);
                        }
                    }
                })
                .setNegativeListener("取消", new IOSDialogClickListener() {
                    @Override
                    public void onClick(IOSDialog iOSDialog) {
                        iOSDialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Route for type "2". On failure it also ends the refresh or load-more animation through
     * finishLoading. The subscription is added to compositeDisposable.
     */
    private void cmessage_record_my_answer(){
        Disposable disposable = AppClient.getInstance().getHttpService()
                .message_record_my_answer(page,j_dataType, j_examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<QuestionAnswerBean>>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        ToastUtils.showToast(mContext,"数据请求异常");
                        dismissProgressBar();
                        dismissProgressHud();
                        finishLoading();
                    }

                    @Override
                    public void onNext(MsgBean<QuestionAnswerBean> bean) {
                        showGetCommentNotices(bean.getData());
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Same as cmessage_record_my_answer, but calls the endpoint used for type "7".
     */
    private void message_record_audio_answer(){
        Disposable disposable = AppClient.getInstance().getHttpService()
                .message_record_audio_answer(page,j_dataType, j_examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<QuestionAnswerBean>>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        ToastUtils.showToast(mContext,"数据请求异常");
                        dismissProgressBar();
                        dismissProgressHud();
                        finishLoading();
                    }

                    @Override
                    public void onNext(MsgBean<QuestionAnswerBean> bean) {
                        showGetCommentNotices(bean.getData());
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Shared result handler for all three types. Example: a refresh that returns 10 items with
     * page 1 replaces the list, shows the clear button and sets page to 2; a later load-more that
     * returns 0 items only turns load-more off and leaves page at 2.
     */
    @Override
    public void showGetCommentNotices(QuestionAnswerBean bean) {
        dismissProgressBar();
        dismissProgressHud();
        List<CommentNoticeBean> data = bean.getData();
        if (data != null && data.size() > 0) {
            if (page == 1) {
                mAdapter.refresh(data);
                actionBar.setRightTvVisibility(View.VISIBLE);
                dismissEmpty();
            } else {
                mAdapter.loadMore(data);
            }
            // Advance only on a non-empty result, so the next load-more asks for the following
            // page.
            page++;
            srl.setEnableLoadmore(true);
        } else {
            srl.setEnableLoadmore(false);
            if (page == 1) {
                mAdapter.refresh(null);
                showEmpty();
                actionBar.setRightTvVisibility(View.GONE);
            }
        }
        // Server paging can end loading even when items arrived: with current_page 3 and last_page
        // 3, load-more is turned off.
        if (bean.getCurrent_page() >= bean.getLast_page()) {
            srl.setEnableLoadmore(false);
        }
        finishLoading();
    }

    /**
     * Ends whichever animation is running. When no refresh is in progress, the request is treated
     * as a load-more.
     */
    private void finishLoading() {
        if (srl.isRefreshing()) {
            srl.finishRefresh();
        } else {
            srl.finishLoadmore();
        }
    }

    /**
     * The clear succeeded, so the list is fetched again from page 1; the HUD is shown again and is
     * dismissed when that result arrives.
     */
    @Override
    public void showCleanMessage(MsgBean bean) {
        showProgressHud();
        initData();
    }
}
