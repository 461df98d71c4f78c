/*
 * Shows one question comment and its replies, and lets the user reply, open the source question or
 * delete the comment. On create it reads the comment id from the intent and fetches the comment
 * detail over HTTP. On success it builds the header bean, creates the adapter, and asks the
 * presenter for the first page of replies, which comes back through showCommentLists. The reply
 * dialog calls sendComment, which uses the reply target that a prior tap on the bottom bar or a
 * reply item stored in the final_* fields. Adding or deleting posts an EventBus event so
 * subscribers elsewhere can refresh.
 */
package com.ralrovio.business.question.reply;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.answer.example.simple.CaseAnswerSimpleActivity;
import com.ralrovio.business.answer.normal.simple.ChapterAnswerSimpleActivity;
import com.ralrovio.data.bean.CommentBean;
import com.ralrovio.data.bean.CommentUserBean;
import com.ralrovio.data.bean.ImageBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.MyQuestionBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.ReplyListAddEvent;
import com.ralrovio.data.event.ReplyListDelEvent;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.dialog_ios.IOSDialog;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.dialog_ios.IOSDialogClickListener;
import com.ralrovio.refresh_layout.SmartRefreshLayout;
import com.ralrovio.refresh_layout.api.RefreshLayout;
import com.ralrovio.refresh_layout.listener.OnLoadmoreListener;
import com.ralrovio.util.FileUtils;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.dialog.DialogReply;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReplyListActivity extends BaseActivity implements ReplyView, DialogReply.ReplyInteface, ReplyListAdapter.ReplyItemOnClickListener {

    private static final String TAG = "ReplyListActivity";
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.action_bar)
    RelativeLayout rlCustomizeBar;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.iv_see_subject)
    ImageView iv_see_subject;
    /**
     * Created on the first reply tap and reused afterwards; only its title changes per target.
     */
    DialogReply mDialogReply;
    ReplyListAdapter mAdapter;
    /**
     * Passed unchanged as the mark argument of every commentLists call.
     */
    private String mark = "3";
    /**
     * Comment id from the intent extra "id" (0 when absent); used for the detail fetch, the first
     * page request and deletion.
     */
    private int id;
    /**
     * Header comment built from the detail response; stays null until it loads, and the reply
     * handlers return early while it is null.
     */
    private CommentBean mBean;
    private String questions_id;
    /**
     * Zero selects the chapter answer screen and non-zero the case answer screen in btn_ckytClick.
     */
    private int cap_question_id;

    ReplyPresenter mPresenter;
    /**
     * Written by ll_bottomClick or onItemClick and read by sendComment, so a reply always goes to
     * the target tapped last.
     */
    private String final_reply_id;
    private String final_type;
    private String final_parent_id;
    /**
     * Type of the tapped comment as text; sendComment maps it to final_type.
     */
    private String sendType;
    /**
     * Kept in a field so the target file of the camera capture outlives dispatchTakePictureIntent.
     */
    private File currentTakePhotoFile;
    private String sendContent;
    /**
     * Stays empty when the question has no chapter, and is passed as is to the question screen.
     */
    private String chapter_piece_title = "";

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_reply;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        // Views must be bound before initStatus and setText below touch them.
        ButterKnife.bind(this);
        // The presenter is built when none exists, including on recreation from saved state.
        // Every later call still checks it for null.
        if (mPresenter == null) {
            mPresenter = new ReplyPresenterImpl(Injection.provideSchedulerProvider(), Injection.provideAskListRepository());
            mPresenter.onAttach(this);//绑定
        }
        initStatus();
        id = getIntent().getIntExtra("id", 0);
        tvTitle.setText("问题详情");

        initData();
    }

    /**
     * Loads the comment detail and rebuilds the screen from it, so it runs both on create and
     * after a successful reply, and again when load-more finds only the header row.
     */
    private void initData() {
        Disposable disposable = AppClient.getInstance().getHttpService()
                .commentsDetails(id + "", j_dataType, j_examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiSubscriber<MsgBean<MyQuestionBean>>() {
                    @Override
                    public void onNext(MsgBean<MyQuestionBean> bean) {
                        dismissProgressBar();
                        MyQuestionBean data = bean.getData();
                        // Copies the response fields into a CommentBean so the adapter can show
                        // the question comment as its header like any reply.
                        mBean = new CommentBean();
                        mBean.setComment(data.getComment());
                        mBean.setContent(data.getContent());
                        mBean.setCreated_at(data.getCreated_at());
                        mBean.setImg(data.getImg());
                        mBean.setOfficial(data.getOfficial());
                        mBean.setReply(data.getReply());
                        mBean.setTotle(data.getTotle());
                        mBean.setId(data.getId());
                        mBean.setType(data.getType());
                        mBean.setUser_id(data.getUser_id());
                        mBean.setReply_id(data.getReply_id());
                        mBean.setTop(data.getTop());
                        mBean.setSupport(data.getSupport());
                        mBean.setIs_liked(data.getIs_liked());
                        mBean.setStatus(data.getStatus());
                        questions_id = data.getQuestion_id() + "";
                        cap_question_id = data.getQuestion().getCap_question_id();
                        // With a chapter and a piece the title is the first prefix plus piece
                        // title, "·", and chapter title; with a chapter only it is the second
                        // prefix plus chapter title; without a chapter the earlier value is kept.
                        if (data.getQuestion().getChapter() != null) {

                            if (data.getQuestion().getPiece() != null) {
                                chapter_piece_title = "章节练习" + data.getQuestion().getPiece().getTitle() + "·" + data.getQuestion().getChapter().getTitle();
                            } else {
                                chapter_piece_title = "历年真题" + data.getQuestion().getChapter().getTitle();
                            }
                        }

                        // initView must run first, since showCommentLists writes into the adapter
                        // it creates; the page request uses last_id "0" to mark a first page.
                        initView();
                        if (mPresenter != null)
                            mPresenter.commentLists(questions_id, "0", mark, id + "", j_dataType, j_examType);


                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        showFailureToast(e.getMessage());
                        dismissProgressBar();
                        ReplyListActivity.this.onFinish();
                    }

                    @Override
                    protected void onLogin(NetErrorException e) {
                        ReplyListActivity.this.onFinish();
                    }

                    @Override
                    protected void onConnectError(NetErrorException e) {
                        ReplyListActivity.this.onConnectError();
                    }
                });
        compositeDisposable.add(disposable);
    }


    /**
     * Builds a new adapter around the current mBean each time it runs, so a reload replaces the
     * whole list rather than patching it.
     */
    private void initView() {

        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.nav_delete_n);


        mAdapter = new ReplyListAdapter(this, mBean, j_dataType, j_examType);
        mAdapter.setReplyItemOnClickListener(this);
        mAdapter.setNightMode(mContext,nightMode);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(mAdapter);

        // 上拉加载更多
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                // A count of 1 means only the header row is shown, so the detail is reloaded.
                // Otherwise the id of the entry at itemCount - 2 of getBeans() is sent as last_id;
                // for example, with 6 rows, beans.get(4) is read and its id starts the next page.
                int itemCount = mAdapter.getItemCount();
                if (itemCount == 1) {
                    initData();
                } else {
                    List<CommentBean> beans = mAdapter.getBeans();
                    CommentBean bean = beans.get(itemCount - 2);
                    if (mPresenter != null)
                        mPresenter.commentLists(questions_id, bean.getId() + "", mark, mBean.getId() + "", j_dataType, j_examType);
                }
            }
        });
        // 禁止下拉刷新，开启上拉加载
        srl.setEnableRefresh(false);
        // Load-more also fires by itself on reaching the end and when the list is shorter than the
        // screen, so a short first page still asks for more.
        srl.setEnableAutoLoadmore(true);
        srl.setEnableLoadmoreWhenContentNotFull(true);
    }

    @OnClick(R.id.ll_bottom)
    public void ll_bottomClick(View v) {

        // Taps are ignored until the detail has loaded.
        if (mBean == null) {
            return;
        }
        // Status 1 blocks replies; the user only gets an OK dialog.
        if (mBean.getStatus() == 1) {
            new IOSDialogBuilder(this)
                    .setTitle("提示")
                    .setSubtitle("发起者已关闭该问题，暂不支持回复 ")
                    .setBoldPositiveLabel(true)
                    .setCancelable(false)
                    .setPositiveListener("确定", new IOSDialogClickListener() {
                        @Override
                        public void onClick(final IOSDialog dialog) {

                            dialog.dismiss();
                        }
                    })
                    .build().show();
            return;
        }

        CommentUserBean comment = mBean.getComment();

        // Replying from the bottom bar targets the comment author, with the comment itself as
        // parent.
        final_reply_id = mBean.getUser_id() + "";
        sendType = mBean.getType() + "";
        final_parent_id = mBean.getId() + "";

        // The nickname is read from the comment's user bean and shown as the dialog title.
        if (mDialogReply == null) {
            mDialogReply = new DialogReply(this, comment.getNickname(), null);
            mDialogReply.setReplyInteface(this);
        }
        mDialogReply.setTitle(comment.getNickname());
        if (!mDialogReply.isShowing()) {
            mDialogReply.show();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {

        // Back and delete share this handler; the view id selects the action.
        switch (view.getId()) {
            case R.id.iv_back:

                onBackPressed();
                break;
            case R.id.iv_right:
                new IOSDialogBuilder(this)
                        .setSubtitle("\n您的本条提问回复功能将关闭，并且将该条提问从列表删除\n")
                        .setBoldPositiveLabel(true)
                        .setCancelable(false)
                        .setPositiveListener("确定", new IOSDialogClickListener() {
                            @Override
                            public void onClick(final IOSDialog dialog) {
                                dialog.dismiss();
                                showProgressHud();
                                // Deletion targets this screen's comment id, not a reply.
                                delComments(id + "");
                            }
                        })
                        .setNegativeListener("取消", new IOSDialogClickListener() {
                            @Override
                            public void onClick(final IOSDialog dialog) {

                                dialog.dismiss();
                            }
                        })
                        .build().show();


                break;
        }
    }

    @OnClick(R.id.iv_see_subject)
    public void btn_ckytClick(View v) {
        // Until the detail has loaded there is no question id to open.
        if (TextUtils.isEmpty(questions_id)) return;
        Bundle bundle = new Bundle();
        bundle.putString("chapter_piece_title", chapter_piece_title);
        bundle.putString("questionId", questions_id);


        // The chapter title, question id and the two type values travel to the chosen screen.
        if (cap_question_id == 0) {//没案例题的正常导入

            JumpUtils.jumpActivityProject(this, ChapterAnswerSimpleActivity.class, bundle,j_dataType,j_examType);

        } else {
            JumpUtils.jumpActivityProject(this, CaseAnswerSimpleActivity.class, bundle,j_dataType,j_examType);
        }
    }


    @Override
    public void showCommentLists(List<CommentBean> bs, String id, String last_id) {
        dismissProgressBar();
        dismissProgressHud();
        // A last_id of "0" marks a first page, which replaces the adapter content; later pages
        // append, and an empty later page only shows a toast.
        if ("0".endsWith(last_id)) {
            if (bs != null && bs.size() > 0) {
                mAdapter.refresh(bs);
            }
        } else {
            if (bs != null && bs.size() > 0) {
                mAdapter.addMore(bs);
            } else {
                ToastUtils.showToast(mContext, "没有更多数据了");
            }
        }

        // Refresh is disabled in initView, so this normally ends the load-more animation so the
        // next load can start.
        if (srl.isRefreshing()) {
            srl.finishRefresh();
        } else {
            srl.finishLoadmore();
        }
    }

    private void takePhoto() {
        dispatchTakePictureIntent();
    }

    /**
     * Starts the camera with a new image file as output, and does nothing when no camera app
     * resolves the intent or the file cannot be created.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            currentTakePhotoFile = null;
            try {
                currentTakePhotoFile = FileUtils.createImageFile();
                if (currentTakePhotoFile == null) {
                    return;
                }
            } catch (Exception ex) {
                // Error occurred while creating the File
                return;
            }
            Uri photoURI = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoURI = FileProvider.getUriForFile(this,
                        "com.ralrovio.fileprovider",
                        currentTakePhotoFile);
            } else {
                photoURI = Uri.fromFile(currentTakePhotoFile);
            }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePictureIntent, Constant.TAKE_PHOTO_REQUEST_CODE);
        }
    }

    @Override
    public void showUploadImg(ImageBean imageBean) {

    }

    @Override
    public void showAnswers(MsgBean msgBean) {
        dismissProgressHud();
        mDialogReply.clearData();
        ToastUtils.showToast(this, msgBean.getMessage());
        initData();
        EventBus.getDefault().post(new ReplyListAddEvent());
    }

    @Override
    public void sendComment(String content) {
        if (TextUtils.isEmpty(questions_id)) return;
        sendContent = content;
        if (TextUtils.isEmpty(sendContent.trim())) {
            ToastUtils.showToast(this, "请输入回复内容");
            return;
        }
        showProgressHud();

        // Types "0", "2" and "4" send type "2", any other sends "4"; for example, sendType "1"
        // becomes "4".
        if (sendType.equals("0") || sendType.equals("2") || sendType.equals("4")) {
            final_type = "2";
        } else {
            final_type = "4";
        }

        if (mPresenter != null)
            mPresenter.answersQuestion(questions_id, final_reply_id, sendContent, "", final_type, final_parent_id, j_dataType, j_examType);
    }

    @Override
    public void sendPhoto() {
    }

    @Override
    public void onItemClick(CommentBean commentBean) {

        if (mBean == null) {
            return;
        }
        if (mBean.getStatus() == 1) {
            new IOSDialogBuilder(this)
                    .setTitle("提示")
                    .setSubtitle("发起者已关闭该问题，暂不支持回复")
                    .setBoldPositiveLabel(true)
                    .setCancelable(false)
                    .setPositiveListener("确定", new IOSDialogClickListener() {
                        @Override
                        public void onClick(final IOSDialog dialog) {

                            dialog.dismiss();
                        }
                    })
                    .build().show();
            return;
        }

        CommentUserBean comment = commentBean.getComment();

        sendType = commentBean.getType() + "";
        final_reply_id = commentBean.getUser_id() + "";
        // The parent stays the header comment, so every reply here is filed under the question
        // comment.
        final_parent_id = mBean.getId() + "";

        if (mDialogReply == null) {
            mDialogReply = new DialogReply(this, comment.getNickname(), null);
            mDialogReply.setReplyInteface(this);
        }

        mDialogReply.setTitle(comment.getNickname());
        if (!mDialogReply.isShowing()) {
            mDialogReply.show();
        }
    }

    /**
     * Deletes the comment with a DELETE-style request to a URL built from the id, then leaves the
     * screen on success.
     */
    public void delComments(String comment_id) {

        String api_url = "http://www.quizbank.example/comments/del/" + comment_id + "/1";
        Disposable disposable = AppClient.getInstance().getHttpService()
                .delComments(api_url, j_dataType, j_examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(MsgBean bean) {
                        dismissProgressHud();
                        EventBus.getDefault().post(new ReplyListDelEvent());
                        ToastUtils.showToast(mContext, bean.getMessage());
                        onBackPressed();

                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        dismissProgressHud();
                        ToastUtils.showToast(mContext, e.getMessage());
                    }
                });
        compositeDisposable.add(disposable);
    }
}
