/*
 * Shows the user's own questions in a pull-to-refresh list with paging, deletion, liking and a
 * new-message banner. The presenter fetches pages and calls back showMyComments or
 * showDelComments. A last_id of "0" means the first page; any other value is the id of the last
 * loaded item, used as the cursor for the next page. Tapping a row stores its position in
 * clickPosition and opens the reply list, whose like, add and delete events arrive over EventBus
 * and are applied to that stored row. A sticky message-count event toggles the banner, and tapping
 * the banner or the right icon marks messages read before opening the notice screen.
 */
package com.ralrovio.business.question.my;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.answer.view.CommentaryCommentaryUtil;
import com.ralrovio.business.question.notice.CommentNoticeActivity;
import com.ralrovio.business.question.reply.ReplyListActivity;
import com.ralrovio.data.bean.AllMessageCountBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.MyQuestionBean;
import com.ralrovio.data.event.ReplyListAddEvent;
import com.ralrovio.data.event.ReplyListDelEvent;
import com.ralrovio.data.event.ReplyListFabulousEvent;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.dialog_ios.IOSDialog;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.dialog_ios.IOSDialogClickListener;
import com.ralrovio.refresh_layout.SmartRefreshLayout;
import com.ralrovio.refresh_layout.api.RefreshLayout;
import com.ralrovio.refresh_layout.listener.OnLoadmoreListener;
import com.ralrovio.refresh_layout.listener.OnRefreshListener;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 我的提问
 */
public class MyQuestionActivity extends BaseActivity implements MyQuestionView, MyQuestionAdapter.MyQuestionAdapterListener {

    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_customizeBar)
    RelativeLayout rlCustomizeBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_xiaoxi_tixing)
    TextView tv_xiaoxi_tixing;
    MyQuestionAdapter mAdapter;
    MyQuestionPresenter mPresenter;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_my_question;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubView, Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Registration happens before the first request, so a sticky count event posted earlier is
        // delivered right away; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // The presenter is built when none exists yet. Every caller checks mPresenter for null.
        if (mPresenter == null) {
            mPresenter = new MyQuestionPresenterImpl<>(
                    Injection.provideMyQuestionRepository(),
                    Injection.provideSchedulerProvider());
            mPresenter.onAttach(this);
        }
        initStatus();
        initView();
        initData("0");
    }


    private void initData(String last_id) {
        if (mPresenter != null) {
            // The second argument is "0" for every request; only the cursor differs between a
            // refresh and a load-more.
            mPresenter.getMyComments(last_id, "0", j_dataType, j_examType);
        }
    }


    private void initView() {
        tvTitle.setText("题库提问");
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.drawable.btn_news_one);
        mAdapter = new MyQuestionAdapter(this);
        mAdapter.setListener(this);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(mAdapter);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData("0");
            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                // Paging is cursor based: with 20 loaded rows whose last id is 857, the next
                // request sends last_id "857".
                int itemCount = mAdapter.getCount();
                MyQuestionBean item = mAdapter.getItem(itemCount - 1);
                initData(item.getId() + "");

            }
        });
        // Load-more starts on its own when the list end is reached, even if the rows do not fill
        // the screen; showMyComments turns it off when the first page is empty.
        srl.setEnableAutoLoadmore(true);
        srl.setEnableLoadmoreWhenContentNotFull(true);
        setEmpty("暂无提问，赶快去提问吧！");

        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(20);
        shape.setColor(Color.parseColor("#efefef"));
        tv_xiaoxi_tixing.setBackground(shape);

    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_xiaoxi_tixing})
    public void onViewClicked(View view) {
        // The banner and the right icon lead to the same place: both mark messages read, then open
        // the notice screen with type "1" and the current data and exam type.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_xiaoxi_tixing:
                readInformation();
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                JumpUtils.jumpActivityProject(MyQuestionActivity.this, CommentNoticeActivity.class, bundle, j_dataType, j_examType);
                break;
            case R.id.iv_right:
                readInformation();
                bundle = new Bundle();
                bundle.putString("type", "1");
                JumpUtils.jumpActivityProject(MyQuestionActivity.this, CommentNoticeActivity.class, bundle, j_dataType, j_examType);
                break;
        }
    }

    /**
     * Nothing is sent while the banner is hidden. On success the activity's own intent is set as a
     * RESULT_OK result so the screen that opened this one receives it; failures are ignored. The
     * subscription is kept in compositeDisposable.
     */
    private void readInformation() {
        if (tv_xiaoxi_tixing.getVisibility() == View.GONE) {
            return;
        }
        Disposable disposable = AppClient.getInstance().getHttpService()
                .read_information("1", j_dataType, j_examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {

                    @Override
                    public void onNext(MsgBean result) {
                        Intent intent = getIntent();
                        setResult(RESULT_OK, intent);
                    }


                    @Override
                    protected void onFail(NetErrorException e) {
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void showMyComments(List<MyQuestionBean> result, String last_id) {
        dismissProgressBar();
        dismissProgressHud();
        if ("0".equals(last_id)) {
            if (result != null && result.size() > 0) {
                dismissEmpty();
                srl.setEnableLoadmore(true);
            } else {
                srl.setEnableLoadmore(false);
                showEmpty();
            }
            mAdapter.refresh(result);
        } else {
            if (result != null && result.size() > 0) {
                mAdapter.loadMore(result);
            } else {
                ToastUtils.showToast(mContext, "没有更多数据了");
            }
        }

        // Only one indicator is stopped: refresh if a pull-to-refresh is running, otherwise
        // load-more, which also covers the first load started on create.
        if (srl.isRefreshing()) {
            srl.finishRefresh();
        } else {
            srl.finishLoadmore();
        }
    }

    @Override
    public void showDelComments(MsgBean msgBean, int currentPosition) {
        dismissProgressHud();
        List<MyQuestionBean> myQuestionBeans = mAdapter.getList();
        myQuestionBeans.remove(currentPosition);
        mAdapter.notifyItemRemoved(currentPosition);
        //删除动画
        mAdapter.notifyItemRangeChanged(currentPosition, myQuestionBeans.size() - currentPosition);
        if (myQuestionBeans.size() == 0) {
            srl.setEnableLoadmore(false);
            showEmpty();
        }

    }

    /**
     * Position of the last row opened in the reply list; the EventBus handlers below update or
     * remove the row at this index.
     */
    private int clickPosition = 0;

    /**
     * item的id
     */
    @Override
    public void clickItem(int id, int position) {
        clickPosition = position;
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        JumpUtils.jumpActivityProject(mContext, ReplyListActivity.class, bundle, j_dataType, j_examType);

    }

    @Override
    public void dianZan(String id, final int position) {
        // The like toggle result arrives as state: 1 adds one to support, and anything else
        // subtracts one but never goes below zero. For example, support 3 becomes 4 on like and 2
        // on unlike.
        new CommentaryCommentaryUtil(mContext).commentaries(id, j_dataType, j_examType).setOnListener(state -> {
            mAdapter.getList().get(position).setIs_liked(state);
            if (state == 1) {
                //点赞
                mAdapter.getList().get(position).setSupport(mAdapter.getList().get(position).getSupport() + 1);
            } else {
                //取消点赞
                if (mAdapter.getList().get(position).getSupport() > 0) {
                    mAdapter.getList().get(position).setSupport(mAdapter.getList().get(position).getSupport() - 1);
                }
            }
            mAdapter.notifyItemChanged(position);
        });

    }

    @Override
    public void delComment(final String id, final int position) {
        IOSDialogBuilder builder = new IOSDialogBuilder(MyQuestionActivity.this)
                .setSubtitle("\n您的本条提问回复功能将关闭，并且将该条提问从列表删除\n")
                .setBoldPositiveLabel(true)
                .setCancelable(false)

                .setPositiveListener("确定", new IOSDialogClickListener() {
                    @Override
                    public void onClick(IOSDialog dialog) {
                        dialog.dismiss();
                        showProgressHud();
                        if (mPresenter != null) {
                            mPresenter.delComments(id, position, j_dataType, j_examType);
                        }

                    }
                }).setNegativeListener("取消", new IOSDialogClickListener() {
                    @Override
                    public void onClick(IOSDialog dialog) {
                        dialog.dismiss();
                    }
                });
        IOSDialog iosDialog = builder.build();
        iosDialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void showMessageCount(AllMessageCountBean event) {
        if (j_dataType.equals("FIRE_ENGINEER")) {
            if ((event.getFIRE_ENGINEER().getMy_questions() > 0)) {
                tv_xiaoxi_tixing.setVisibility(View.VISIBLE);
                tv_xiaoxi_tixing.setText("您有" + event.getFIRE_ENGINEER().getMy_questions() + "条新消息 >");
            } else {
                tv_xiaoxi_tixing.setVisibility(View.GONE);
            }
        } else if (j_dataType.equals("SECOND_ARCHITECT")) {
            if ((event.getSECOND_ARCHITECT().getMy_questions() > 0)) {
                tv_xiaoxi_tixing.setVisibility(View.VISIBLE);
                tv_xiaoxi_tixing.setText("您有" + event.getSECOND_ARCHITECT().getMy_questions() + "条新消息 >");
            } else {
                tv_xiaoxi_tixing.setVisibility(View.GONE);
            }

        } else if (j_dataType.equals("FIRST_ARCHITECT")) {
            if ((event.getFIRST_ARCHITECT().getMy_questions() > 0)) {
                tv_xiaoxi_tixing.setVisibility(View.VISIBLE);
                tv_xiaoxi_tixing.setText("您有" + event.getFIRST_ARCHITECT().getMy_questions() + "条新消息 >");
            } else {
                tv_xiaoxi_tixing.setVisibility(View.GONE);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showReplyListFabulous(ReplyListFabulousEvent event) {
        mAdapter.getList().get(clickPosition).setIs_liked(event.getState());
        if (event.getState() == 1) {
            //点赞
            mAdapter.getList().get(clickPosition).setSupport(mAdapter.getList().get(clickPosition).getSupport() + 1);
        } else if (mAdapter.getList().get(clickPosition).getSupport() > 0) {
            //取消点赞
            mAdapter.getList().get(clickPosition).setSupport(mAdapter.getList().get(clickPosition).getSupport() - 1);
        }
        mAdapter.notifyItemChanged(clickPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showReplyListAdd(ReplyListAddEvent event) {
        mAdapter.getList().get(clickPosition).setTotle(mAdapter.getList().get(clickPosition).getTotle() + 1);
        mAdapter.notifyItemChanged(clickPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showReplyListDel(ReplyListDelEvent event) {
        List<MyQuestionBean> myQuestionBeans = mAdapter.getList();
        myQuestionBeans.remove(clickPosition);
        mAdapter.notifyItemRemoved(clickPosition);
        //删除动画
        mAdapter.notifyItemRangeChanged(clickPosition, myQuestionBeans.size() - clickPosition);
        if (myQuestionBeans.size() == 0) {
            srl.setEnableLoadmore(false);
            showEmpty();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
