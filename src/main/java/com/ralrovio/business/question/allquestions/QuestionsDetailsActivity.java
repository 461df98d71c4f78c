/*
 * Shows one reply, passed in through the intent, as a header above a paged list of its
 * sub-replies, and lets the user like and answer them. Creation reads the extras, builds the
 * adapter and header, then `initData` fetches the first page through the presenter. The presenter
 * answers through the `ReplyView` callbacks: `showCommentLists` fills or extends the list and
 * moves the cursor, and load-more requests the next page while `isNeedUp` is set. A sent reply
 * goes from `DialogReply` through `setAnswersQuestion` to the presenter, and `showAnswers` then
 * reloads the list from the first page. Like changes on the header and the reply count are also
 * posted on the default EventBus, keyed by `onePosition`.
 */
package com.ralrovio.business.question.allquestions;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.answer.view.CommentaryCommentaryUtil;
import com.ralrovio.business.question.allquestions.adapter.QuestionsDetailsListAdapter;
import com.ralrovio.business.question.reply.ReplyPresenter;
import com.ralrovio.business.question.reply.ReplyPresenterImpl;
import com.ralrovio.business.question.reply.ReplyView;
import com.ralrovio.data.bean.CommentBean;
import com.ralrovio.data.bean.ImageBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.PhotoBean;
import com.ralrovio.data.event.CommentaryCommentaryEvent;
import com.ralrovio.data.event.QuestionsDetailsEvent;
import com.ralrovio.util.ClipUtil;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.dialog.DialogReply;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import skin.support.annotation.Skinable;

@Skinable
public class QuestionsDetailsActivity extends BaseActivity implements ReplyView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private ReplyPresenter mPresenter;
    private QuestionsDetailsListAdapter adapter;
    private View viewHeader;
    private String currentPosition = "0";// 分页游标，上一页最后一条的id
    private String questions_id;//问题id
    private CommentBean mBean;//回复的详情
    private DialogReply mDialogReply;//弹窗
    /**
     * Read from the intent with a default of 0; it is never changed here and is only passed into
     * the posted events.
     */
    private int onePosition;//位置

    @Override
    protected int getViewStubLayoutResource() { return R.layout.activity_questions_details; }

    @Override
    protected void onCreateViewAfterViewStubInflated(View inflated, Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // A presenter is made on every creation, including recreation from saved state.
        mPresenter = new ReplyPresenterImpl<>(Injection.provideSchedulerProvider(), Injection.provideAskListRepository());
        mPresenter.onAttach(this);
        questions_id = getIntent().getStringExtra("questions_id");
        mBean = getIntent().getParcelableExtra("bean");
        onePosition = getIntent().getIntExtra("onePosition", 0);
        // Without the bean the header and list cannot be built, so the screen closes and the early
        // return skips creating the adapter.
        if (mBean == null) {
            ToastUtils.showToast(mContext, "数据出现异常");
            onBackPressed();
            return;
        }
        initStatus();
        initView();
        initData();
    }

    private void initView() {
        adapter = new QuestionsDetailsListAdapter(null);
        adapter.setNightMode(nightMode);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // `isNeedUp` is cleared by an empty page in `showCommentLists`, so scrolling stops
                // issuing requests once the list is exhausted.
                if (isNeedUp) {
                    getListData();
                }
            }
        }, rv);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_detail:
                    case R.id.ll_bg:
                        // Opens the reply dialog for the tapped item, with the item's user id as
                        // the reply target and its parent id as the parent.
                        showDialog(QuestionsDetailsActivity.this.adapter.getData().get(position).getComment().getNickname(),
                                QuestionsDetailsActivity.this.adapter.getData().get(position).getStatus(),
                                QuestionsDetailsActivity.this.adapter.getData().get(position).getType(),
                                QuestionsDetailsActivity.this.adapter.getData().get(position).getUser_id() + "",
                                QuestionsDetailsActivity.this.adapter.getData().get(position).getParent_id() + "");
                        break;
                    case R.id.tv_zan://回复点赞
                        new CommentaryCommentaryUtil(mContext)
                                .commentaries(QuestionsDetailsActivity.this.adapter.getData().get(position).getId()+""
                                        , j_dataType, j_examType)
                                .setOnListener(is_liked -> {
                                    QuestionsDetailsActivity.this.adapter.getData().get(position).setIs_liked(is_liked);
                                    // The item's count changes locally: liked adds 1, and unliked
                                    // subtracts 1 only while the count is above 0, so a count of 0
                                    // stays at 0.
                                    if (is_liked == 1) {
                                        QuestionsDetailsActivity.this.adapter.getData().get(position).setSupport( QuestionsDetailsActivity.this.adapter.getData().get(position).getSupport() + 1);
                                    } else if(QuestionsDetailsActivity.this.adapter.getData().get(position).getSupport()>0){
                                        QuestionsDetailsActivity.this.adapter.getData().get(position).setSupport( QuestionsDetailsActivity.this.adapter.getData().get(position).getSupport() - 1);
                                    }
                                    QuestionsDetailsActivity.this.adapter.notifyDataSetChanged();
                                });
                        break;
                }

            }
        });

        viewHeader = LayoutInflater.from(mContext).inflate(R.layout.item_questions_header, null);
        adapter.setHeaderView(viewHeader);
        // Keeps the header visible even when the list shows its empty view.
        adapter.setHeaderAndEmpty(true);
        setHeaderViewData();
    }

    /**
     * 头布局数据
     */
    private void setHeaderViewData() {
        // Any exception while binding is printed and the remaining header setup is skipped.
        try {
            ((TextView) viewHeader.findViewById(R.id.tv_nickname)).setText(mBean.getComment().getNickname() + "");
            ((TextView) viewHeader.findViewById(R.id.tv_time)).setText(mBean.getCreated_at() + "");
            ((TextView) viewHeader.findViewById(R.id.tv_detail)).setText(mBean.getContent() + "");
            ((TextView) viewHeader.findViewById(R.id.tv_reply_num)).setText(mBean.getTotle() + "");
            viewHeader.findViewById(R.id.tv_detail).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipUtil.copy(mContext, mBean.getContent() + "");
                    ToastUtils.showToast(mContext, "已复制" + mBean.getComment().getNickname() + "的评论");
                    return true;
                }
            });
            //置顶标签
            viewHeader.findViewById(R.id.tv_zhiding).setVisibility(mBean.getTop() == 1 ? View.VISIBLE : View.GONE);
            viewHeader.findViewById(R.id.iv_official).setVisibility(mBean.getOfficial() == 1 ? View.VISIBLE : View.GONE);
            //点赞
            TextView tvZan = viewHeader.findViewById(R.id.tv_zan);
            tvZan.setText(mBean.getSupport() + "");
            // An `is_liked` of 0 gets the grey icon; any other value counts as liked.
            if (mBean.getIs_liked() == 0) {//没点赞
                tvZan.setTextColor(ContextCompat.getColor(mContext, R.color.c_808080));
                Drawable drawableTop = ContextCompat.getDrawable(mContext, R.drawable.ima_tk_zan2);
                drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                tvZan.setCompoundDrawables(drawableTop, null, null, null);
            } else {
                tvZan.setTextColor(ContextCompat.getColor(mContext, R.color.c_fa6464));
                Drawable drawableTop = ContextCompat.getDrawable(mContext, R.drawable.ima_tk_zan);
                drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                tvZan.setCompoundDrawables(drawableTop, null, null, null);
            }
            tvZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CommentaryCommentaryUtil(mContext)
                            .commentaries(mBean.getId()+""
                                    , j_dataType, j_examType)
                            .setOnListener(is_liked -> {
                                mBean.setIs_liked(is_liked);
                                if (is_liked == 1) {
                                    mBean.setSupport( mBean.getSupport() + 1);
                                } else if(mBean.getSupport()>0){
                                    mBean.setSupport( mBean.getSupport() - 1);
                                }
                                // Re-running the whole header binding redraws the count and icon
                                // and attaches fresh listeners.
                                setHeaderViewData();
                                EventBus.getDefault().post(new CommentaryCommentaryEvent(onePosition,is_liked));
                            });
                }
            });
            ///头像
            Glide.with(mContext).load(mBean.getComment().getAvatar()).apply(new RequestOptions().circleCrop().placeholder(R.mipmap.default_avatar)).into((ImageView) viewHeader.findViewById(R.id.iv_avatar));
            int[] ids = new int[]{R.id.iv_img1, R.id.iv_img2, R.id.iv_img3};
            // All three image slots are hidden first, so a rebind with fewer photos leaves no slot
            // showing an earlier image.
            for (int id : ids) {
                viewHeader.findViewById(id).setVisibility(View.GONE);
            }
            //评论的图片
            String img = mBean.getImg();

            // `img` is a JSON array of photos. A null string gives null, which skips the block,
            // and malformed JSON throws into the catch below.
            List<PhotoBean> photoBeans = new Gson().fromJson(img, new TypeToken<List<PhotoBean>>() {
            }.getType());
            if (photoBeans != null && photoBeans.size() > 0) {
                // The gallery receives every photo URL, even those beyond the three thumbnail
                // slots.
                final ArrayList<String> checkedList = new ArrayList<>();
                for (PhotoBean photoBean : photoBeans) {
                    checkedList.add(photoBean.getImg());
                }
                for (int i = 0; i < photoBeans.size(); i++) {
                    final int j = i + 1;
                    // With 5 photos, i = 3 gives j = 4, and the return ends the method, so only
                    // three thumbnails are bound. Tapping thumbnail 2 opens the gallery at index 1
                    // of all 5 URLs.
                    if (j > 3) {
                        return;
                    }
                    //显示回复的图片
                    Glide.with(mContext).load(photoBeans.get(i).getImg()).into((ImageView) viewHeader.findViewById(ids[i]));
                    viewHeader.findViewById(ids[i]).setVisibility(View.VISIBLE);
                    final int finalI = i;
                    viewHeader.findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Album.gallery(mContext)
                                    .widget(Widget.newDarkBuilder(mContext).title("查看图片").build())
                                    .checkedList(checkedList)
                                    .checkable(false)
                                    .currentPosition(finalI)
                                    .start();
                        }
                    });
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initData() {
        isNeedUp = true;
        // Resetting the cursor to "0" makes the next result replace the list instead of appending
        // to it.
        currentPosition = "0";
        getListData();
    }

    private void getListData() {
        if (mPresenter != null) {
            // Sends the question id, the current cursor, a fixed "3", and the header reply's id as
            // the list owner.
            mPresenter.commentLists(questions_id, currentPosition, "3", mBean.getId() + "", j_dataType, j_examType);
        }
    }

    /**
     * @param content   回复的内容
     * @param type      类别
     * @param parent_id 二级回复 父id
     * @Params reply_id  回复的给谁
     */
    private void setAnswersQuestion(String reply_id, String content, String type, String parent_id) {
        if (mPresenter != null) {
            mPresenter.answersQuestion(questions_id, reply_id, content, "", type, parent_id, j_dataType, j_examType);
        }
    }

    /**
     * @Params nickname  回复的title
     * @Params reply_status  是否可以回复，1为已关闭
     * @Params commentType 回复类型
     * @Params reply_id  回复的ID
     * @Params parent_id  回复的父ID
     */
    private void showDialog(String nickname, int reply_status, int commentType, String reply_id, String parent_id) {
        // Replies are refused when the question's status is 1.
        if (mBean == null) {
            return;
        }
        if (reply_status == 1) {
            ToastUtils.showToast(mContext, "发起者已关闭该问题，暂不支持回复");
            return;
        }
        // 二三级回复 ： 二级传2，三级传4
        final String type;
        // Any commentType other than 0, 2 or 4 is sent as a third-level reply.
        if (commentType == 0 || commentType == 2 || commentType == 4) {//二级回复
            type = "2";
        } else {//三级回复
            type = "4";
        }

        // A single dialog is reused, but its listener is replaced on every call, so a send uses
        // the reply_id, type and parent_id from the latest call.
        if (mDialogReply == null)
            mDialogReply = new DialogReply(QuestionsDetailsActivity.this, "", null);
        mDialogReply.setFaQiWenTi("正在回复");
        mDialogReply.setTitle(nickname);
        mDialogReply.setReplyInteface(new DialogReply.ReplyInteface() {
            @Override
            public void sendPhoto() {

            }

            @Override
            public void sendComment(String text) {
                // The progress HUD shown here is dismissed in `showAnswers` or `showCommentLists`.
                showProgressHud();
                setAnswersQuestion(reply_id, text, type, parent_id);
            }
        });

        mDialogReply.show();
    }


    @OnClick({R.id.iv_back, R.id.ll_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                onBackPressed();
                break;
            case R.id.ll_bottom://回复
                if (mBean == null) {
                    return;
                }
                // Replies to the header reply itself: its user id is the target, its own id is the
                // parent, and the dialog title is left empty.
                showDialog("", mBean.getStatus(), mBean.getType(), mBean.getUser_id() + "", mBean.getId() + "");
                break;
        }
    }

    @Override
    public void showUploadImg(ImageBean imageBean) {
    }

    //刷新
    @Override
    public void showAnswers(MsgBean<Integer> msgBean) {
        dismissProgressHud();
        // Reloads from the first page; the stored total counts each reply sent here.
        initData();//刷新回复
        // The count only grows by one per reply sent from this screen.
        mBean.setTotle(mBean.getTotle() + 1);
        ((TextView) viewHeader.findViewById(R.id.tv_reply_num)).setText(mBean.getTotle() + "");
        EventBus.getDefault().post(new QuestionsDetailsEvent(onePosition));
    }

    @Override
    public void showCommentLists(List<CommentBean> commentBeans, String browse_num, String browse_uv) {
        dismissProgressBar();
        dismissProgressHud();
        // An empty or null page ends paging. The existing list is kept, even on a reload from "0".
        if (commentBeans == null || commentBeans.size() <= 0) {
            isNeedUp = false;
            adapter.loadMoreEnd();
        } else {
            // A cursor of "0" means the first page, so the data replaces the list.
            if ("0".equals(currentPosition)) {
                adapter.setNewData(commentBeans);
            } else {
                adapter.addData(commentBeans);
            }
            isNeedUp = true;
            adapter.loadMoreComplete();
            // Example: if a page ends with a reply whose id is 57, the cursor becomes "57" and the
            // next load-more appends what follows it.
            currentPosition = "" + commentBeans.get(commentBeans.size() - 1).getId();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Ends the presenter's pending work once the screen is destroyed.
            mPresenter.unsubscribe();
        }
    }
}
