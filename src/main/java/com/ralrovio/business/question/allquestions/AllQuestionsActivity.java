/*
 * Shows a paged list of the top-level comments on one question and lets the user post a new
 * question, reply to a comment or to a child comment, and toggle likes, keeping rows and counters
 * in step locally. Setup reads the question id and count from the intent, builds the adapter, then
 * loads page 1 over HTTP; later pages load when the adapter asks for more while isNeedUp is set. A
 * reply goes from showDialog through the presenter's answersQuestion and comes back in
 * showAnswers. clickFlag, onePosition and twoPosition carry the reply kind and the target rows
 * across that round trip.
 */
package com.ralrovio.business.question.allquestions;

import android.os.Bundle;
import android.transition.Slide;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.answer.view.CommentaryCommentaryUtil;
import com.ralrovio.business.answer.view.ScreenDialog;
import com.ralrovio.business.question.allquestions.adapter.AllQuestionsListAdapter;
import com.ralrovio.business.question.allquestions.adapter.QuestionsDetailsListAdapter;
import com.ralrovio.data.bean.CommentBean;
import com.ralrovio.data.bean.CommentUserBean;
import com.ralrovio.data.bean.CurriculumCommentListBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.CommentaryCommentaryEvent;
import com.ralrovio.data.event.NewComments;
import com.ralrovio.data.event.QuestionsDetailsEvent;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.data.source.AllQuestionModel.AllQuestionData;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.dialog.DialogReply;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.annotation.Skinable;

@Skinable
public class AllQuestionsActivity extends BaseActivity implements IAllQuestionsView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shaixuan)
    TextView tv_shaixuan;
    @BindView(R.id.rv_all_question)
    RecyclerView rvAllQuestion;

    private AllQuestionsListAdapter adapter;
    private IAllQuestionsPresenter allQuestionsPresenter;
    private UserBean mUserBean;
    private DialogReply mDialogReply;
    private String content = "";
    /**
     * Count shown in the title; it is raised locally after a new question is posted, not re-read
     * from the server.
     */
    int total = 0;
    /**
     * Read from the intent; sent with every list request and every answer.
     */
    private String questions_id = "";
    /**
     * Sent as the sort parameter of commentsOneLevel; replaced by the orderNumber that
     * ScreenDialog returns.
     */
    private String sort = "support";

    /**
     * 1为回复她人 2子评论的子评论 -1未点击回复按钮
     */
    private int clickFlag = -1;
    /**
     * Index of the top-level row a pending reply targets; twoPosition is the index in that row's
     * child list. showAnswers resets both to -1.
     */
    private int onePosition = -1;
    private int twoPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature must run before any content is set, so the transitions are configured
        // ahead of super.onCreate.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setEnterTransition(new Slide());
        getWindow().setExitTransition(new Slide());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View parentView, Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Registration lets the @Subscribe handlers below receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // The presenter is created whenever none exists, including on recreation from saved state.
        if (null == allQuestionsPresenter) {
            allQuestionsPresenter = new AllQuestionsPresenterImpl<>(new AllQuestionData(), Injection.provideSchedulerProvider());
            allQuestionsPresenter.onAttach(this);
        }
        // initView must run before initData, because getListData uses the adapter and questions_id
        // that initView sets up.
        initStatus();
        initView();
        initData();
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_all_questions;
    }

    private void initView() {
        questions_id = getIntent().getStringExtra("questions_id");
        total = getIntent().getIntExtra("total",0);
        // With no questions yet, the compose dialog opens at once as a new question (clickFlag 0),
        // the same as tapping ll_bottom.
        if (total==0){
            clickFlag = 0;
            showDialog(true,"",0,"0","0","0");
        }
        tvTitle.setText("全部提问" + total + "条");
        String user = SharedPrefsUtils.getStringPreference(this, Constant.loginUser);
        // Gson returns null for a null string, so mUserBean is null when no login is stored;
        // showAnswers then takes the reload path.
        mUserBean = new Gson().fromJson(user, UserBean.class);
        adapter = new AllQuestionsListAdapter(null);
        adapter.setNightMode(nightMode);
        rvAllQuestion.setLayoutManager(new LinearLayoutManager(mContext));
        rvAllQuestion.setAdapter(adapter);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_no_content, null);
        adapter.setEmptyView(view);
        // The empty view stays hidden until a page-1 request returns nothing or fails, so it does
        // not show during the first load.
        adapter.getEmptyView().setVisibility(View.GONE);
        adapter.setEnableLoadMore(true);
        // Loads the next page only while isNeedUp holds; getListData clears it on an empty or last
        // page.
        adapter.setOnLoadMoreListener(() -> {
            if (isNeedUp) {
                getListData();
            }
        }, rvAllQuestion);

        //item里按钮的点击事件
        adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            switch (view1.getId()) {
                case R.id.tv_zan:
                    CommentaryCommentaryUtil commentaryCommentaryUtil = new CommentaryCommentaryUtil(mContext);
                    // Sends the row id with the current data and exam type; the listener receives
                    // the new like state.
                    commentaryCommentaryUtil.commentaries(this.adapter.getData().get(position).getId() + "",j_dataType,j_examType)
                            .setOnListener(isLiked -> {
                        //0表示无点赞或点踩
                        //1表示点赞
                        //-1表示点踩
                        this.adapter.getData().get(position).setIs_liked(isLiked);
                        // Example: support 5 becomes 6 when the new state is 1, and 4 otherwise; a
                        // count of 0 stays 0.
                        if (isLiked == 1) {
                            this.adapter.getData().get(position).setSupport((this.adapter.getData().get(position).getSupport() + 1));
                        } else {
                            if (this.adapter.getData().get(position).getSupport() > 0) {
                                this.adapter.getData().get(position).setSupport((this.adapter.getData().get(position).getSupport() - 1));
                            }
                        }
                        this.adapter.notifyItemChanged(position);
                        EventBus.getDefault().post(new NewComments());
                    });
                    break;
                case R.id.ll_bg://底部选项背景
                case R.id.tv_detail:
                    // Maps the row type to the reply type: 0, 2 and 4 become 2, any other value
                    // becomes 4 (for example, 1 becomes 4).
                    int type = this.adapter.getData().get(position).getType();
                    if (type == 0 || type == 2 || type == 4) {
                        type = 2;
                    }else {
                        type = 4;
                    }
                    clickFlag = 1;
                    // For a top-level reply, the row's user_id becomes reply_id and the row's own
                    // id becomes parent_id.
                    showDialog(false, this.adapter.getData().get(position).getComment().getNickname(), this.adapter.getData().get(position).getStatus(), this.adapter.getData().get(position).getUser_id() + "", type + "", this.adapter.getData().get(position).getId() + "");
                    // Recorded so that showAnswers can find the row again when the server answers.
                    onePosition = position;
                    break;
                case R.id.tv_quanbu:
                    CommentBean commentBean = this.adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("questions_id", questions_id);
                    bundle.putInt("onePosition", position);
                    bundle.putParcelable("bean",commentBean);
                    // The row position is passed as onePosition; the event handlers below index
                    // rows by the onePosition their events carry.
                    JumpUtils.jumpActivityProject(mContext, QuestionsDetailsActivity.class, bundle,j_dataType,j_examType);
                    break;
            }
        });
        // Handles taps inside a row's nested child list; the callback gives the child adapter, the
        // parent row position and the child position.
        adapter.setOnAdapterItemChildClickListener(new AllQuestionsListAdapter.OnAdapterItemChildClickListener() {
            @Override
            public void setOnItemChildClickListener(QuestionsDetailsListAdapter adapter1, View view, int onePosition, int TwoPosition) {
                switch (view.getId()) {
                    case R.id.tv_zan:
                        CommentaryCommentaryUtil commentaryCommentaryUtil = new CommentaryCommentaryUtil(mContext);
                        commentaryCommentaryUtil.commentaries(adapter1.getData().get(TwoPosition).getId() + "",j_dataType,j_examType)
                                .setOnListener(isLiked -> {
                            //0表示无点赞或点踩
                            //1表示点赞
                            //-1表示点踩
                            adapter1.getData().get(TwoPosition).setIs_liked(isLiked);
                            // Same like arithmetic as for top-level rows, applied to the child
                            // item and its adapter.
                            if (isLiked == 1) {
                                adapter1.getData().get(TwoPosition).setSupport((adapter1.getData().get(TwoPosition).getSupport() + 1));
                            } else {
                                if (adapter1.getData().get(TwoPosition).getSupport() > 0) {
                                    adapter1.getData().get(TwoPosition).setSupport((adapter1.getData().get(TwoPosition).getSupport() - 1));
                                }
                            }
                            adapter1.notifyItemChanged(TwoPosition);
                            EventBus.getDefault().post(new NewComments());
                        });
                        break;
                    case R.id.ll_bg://底部选项背景
                    case R.id.tv_detail:
                        // The child mapping gives the same result as the top-level one: 0, 2 and 4
                        // become 2, anything else 4.
                        int type1 = adapter1.getData().get(TwoPosition).getType();
                        if (type1 == 0 || type1 == 2) {
                            type1 = 2;
                        } else if (type1 == 4) {
                            type1 = 2;
                        } else {
                            type1 = 4;
                        }
                        clickFlag = 2;
                        // Status comes from the parent row, so a closed question also blocks
                        // replies to its child comments. The child's parent_id is sent, so the
                        // reply lands under the same top-level comment.
                        showDialog(false, adapter1.getData().get(TwoPosition).getComment().getNickname(), AllQuestionsActivity.this.adapter.getData().get(onePosition).getStatus(), adapter1.getData().get(TwoPosition).getUser_id() + "", type1 + "", adapter1.getData().get(TwoPosition).getParent_id() + "");
                        AllQuestionsActivity.this.onePosition = onePosition;
                        AllQuestionsActivity.this.twoPosition = TwoPosition;
                        break;
                }
            }
        });
    }

    /**
     * Restarts paging from page 1; used on first load, after a sort change and after a new
     * question is posted.
     */
    private void initData() {
        showProgressBar();
        page = 1;
        isNeedUp = true;
        getListData();
    }

    @OnClick({R.id.iv_back, R.id.tv_shaixuan, R.id.ll_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_shaixuan:
                // The chosen option sets sort and the label, then the list reloads from page 1.
                ScreenDialog screenDialog = new ScreenDialog(mContext, tv_shaixuan, tv_shaixuan.getText().toString(), (nickName, orderNumber) -> {
                    sort = orderNumber;
                    tv_shaixuan.setText(nickName);
                    initData();
                });
                screenDialog.setNightMode(nightMode).show();
                break;
            case R.id.ll_bottom:
                // clickFlag 0 marks a new question, which makes showAnswers reload the list
                // instead of inserting a row.
                clickFlag = 0;
                showDialog(true, "", 0, "0", "0", "0");
                break;
        }
    }

    /**
     * Status 1 stops with a toast and opens nothing. Otherwise it reuses one DialogReply and
     * installs a new listener each call, so sending uses this call's reply_id, type and parent_id.
     */
    private void showDialog(
            boolean newQuestion,
            String title,
            int status,
            String reply_id,
            String type,
            String parent_id) {
        if (status == 1) {
            ToastUtils.showToast(mContext, "发起者已关闭该问题，暂不支持回复");
            return;
        }
        if (mDialogReply == null) {
            mDialogReply = new DialogReply(this, "", null);
        }
        if (newQuestion) {
            mDialogReply.setFaQiWenTi("发起问题");
            mDialogReply.setTitle("");
        } else {
            mDialogReply.setFaQiWenTi("正在回复");
            mDialogReply.setTitle(title);
        }
        mDialogReply.setReplyInteface(new DialogReply.ReplyInteface() {
            @Override
            public void sendComment(String content) {
                // Stored so that setListItemData can fill the local row's text once the server
                // returns.
                AllQuestionsActivity.this.content = content;
                if (allQuestionsPresenter == null) {
                    return;
                }
                showProgressHud();
                // Photo is always sent as an empty string here; sendPhoto does nothing.
                allQuestionsPresenter.answersQuestion(
                        questions_id,
                        reply_id,
                        content,
                        "",
                        type,
                        parent_id,
                        j_dataType,
                        j_examType);
            }

            @Override
            public void sendPhoto() {
            }
        });
        mDialogReply.show();
    }

    /**
     * Requests page number `page` of top-level comments with the current sort, and handles the
     * result on the main thread.
     */
    private void getListData() {
        Disposable disposable = AppClient.getInstance()
                .getHttpService()
                .commentsOneLevel(
                        questions_id,
                        sort,
                        page,
                        j_dataType,
                        j_examType
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<CurriculumCommentListBean>>() {
                    @Override
                    public void onNext(MsgBean<CurriculumCommentListBean> listMsgBean) {
                        dismissProgressBar();
                        // An empty or missing page stops further loading; on page 1 it also clears
                        // the list and shows the empty view.
                        if (listMsgBean.getData() == null
                                || listMsgBean.getData().getData() == null
                                || listMsgBean.getData().getData().size() <= 0) {
                            if (page == 1) {
                                adapter.setNewData(null);
                                adapter.getEmptyView().setVisibility(View.VISIBLE);
                            }
                            isNeedUp = false;
                            adapter.loadMoreEnd();
                        } else {
                            // Page 1 replaces the data and later pages append. page only advances
                            // after a non-empty result, so a failed request retries the same page.
                            if (page == 1) {
                                adapter.setNewData(listMsgBean.getData().getData());
                                adapter.getEmptyView().setVisibility(View.GONE);
                            } else {
                                adapter.addData(listMsgBean.getData().getData());
                            }
                            page++;
                            isNeedUp = true;
                            adapter.loadMoreComplete();
                        }
                        // Stops paging from the server's counters even when data came back: for
                        // example, current_page 3 with last_page 3 ends loading.
                        if (listMsgBean.getData() != null
                                && listMsgBean.getData().getCurrent_page() >= listMsgBean.getData().getLast_page()) {
                            isNeedUp = false;
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        dismissProgressBar();
                        ToastUtils.showToast(mContext, e.getMessage());
                        // A page-1 failure shows the empty view; on later pages the adapter shows
                        // its load-more failure and page is unchanged.
                        if (page == 1) {
                            adapter.setNewData(null);
                            adapter.getEmptyView().setVisibility(View.VISIBLE);
                        } else {
                            adapter.loadMoreFail();
                        }
                    }
                });
        // Tracked in the base activity's compositeDisposable.
        compositeDisposable.add(disposable);
    }

    /**
     * A new question (clickFlag 0) or a missing user raises total and reloads page 1; otherwise
     * the reply is inserted locally using the id the server returned.
     */
    @Override
    public void showAnswers(MsgBean<Integer> msg) {
        dismissProgressHud();
        if (clickFlag == 0 || mUserBean == null) {
            total++;
            tvTitle.setText("全部提问" + total + "条");
            initData();
        } else {
            setListItemData(msg.getData());
        }
        EventBus.getDefault().post(new NewComments());
        clickFlag = -1;
        content = "";
        onePosition = -1;
        twoPosition = -1;
    }

    /**
     * Builds a comment from the stored user and content, with the server id, appends it to the
     * child list of row onePosition and raises that row's totle by one.
     */
    private void setListItemData(int id) {
        CommentBean awardCommentBean = new CommentBean();
        CommentUserBean authorBean = new CommentUserBean();
        authorBean.setAvatar(mUserBean.getAvatar());
        authorBean.setNickname(mUserBean.getNickname());
        authorBean.setId(Integer.parseInt(mUserBean.getId()));
        awardCommentBean.setComment(authorBean);
        awardCommentBean.setId(id);
        // The creation time is set locally instead of coming from the server.
        awardCommentBean.setCreated_at("1秒前");
        awardCommentBean.setUser_id(Integer.parseInt(mUserBean.getId()));
        awardCommentBean.setContent(content);
        awardCommentBean.setOfficial(0);
        if (onePosition != -1)
            awardCommentBean.setParent_id(adapter.getData().get(onePosition).getId());
        // clickFlag 1 quotes the top-level author; clickFlag 2 quotes the author of child
        // twoPosition.
        if (clickFlag == 1) {
            if (onePosition != -1) {
                awardCommentBean.setReply(adapter.getData().get(onePosition).getComment());
            }
        } else if (clickFlag == 2) {
            if (twoPosition != -1) {
                awardCommentBean.setReply(adapter.getData().get(onePosition).getChild().get(twoPosition).getComment());
            }
        }
        adapter.getData().get(onePosition).getChild().add(awardCommentBean);
        // Example: totle 3 becomes 4 before the row is redrawn.
        int totle = adapter.getData().get(onePosition).getTotle() + 1;
        adapter.getData().get(onePosition).setTotle(totle);
        adapter.notifyItemChanged(onePosition);
    }

    /**
     * Raises the reply count of the row named by the event by one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOnePositionList(QuestionsDetailsEvent questionsDetailsEven) {
        int totle = adapter.getData().get(questionsDetailsEven.getOnePosition()).getTotle() + 1;
        adapter.getData().get(questionsDetailsEven.getOnePosition()).setTotle(totle);
        adapter.notifyItemChanged(questionsDetailsEven.getOnePosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCommentaryCommentary(CommentaryCommentaryEvent commentaryCommentaryEvent) {
        int onePosition = commentaryCommentaryEvent.getOnePosition();
        //0表示无点赞或点踩
        //1表示点赞
        //-1表示点踩
        int isLiked = commentaryCommentaryEvent.getState();
        // The like state from the event replaces the row's state; the count follows the same rule
        // as a local tap.
        adapter.getData().get(onePosition).setIs_liked(isLiked);
        // Any state other than 1 subtracts one, but never below 0.
        if (isLiked == 1) {
            adapter.getData().get(onePosition).setSupport((adapter.getData().get(onePosition).getSupport() + 1));
        } else if (adapter.getData().get(onePosition).getSupport() > 0) {
            adapter.getData().get(onePosition).setSupport((adapter.getData().get(onePosition).getSupport() - 1));
        }
        adapter.notifyItemChanged(onePosition);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Swaps the default back animation for a fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's requests and EventBus delivery once the screen is gone.
        if (allQuestionsPresenter != null) allQuestionsPresenter.unsubscribe();
        EventBus.getDefault().unregister(this);
    }
}
