/*
 * Binds one comment row of a question's comment list from a CommentBean: author, time, reply
 * count, content, like state, pinned and official badges and up to three thumbnails that open a
 * dark gallery. The layout resource is supplied by the caller, so one adapter can serve several
 * row layouts that share the same view ids. Taps on the registered child views go to
 * BaseQuickAdapter's item-child click listener. There is no nested reply list, night mode or
 * viewer label here.
 */
package com.ralrovio.business.question.allquestions.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrovio.R;
import com.ralrovio.data.bean.CommentBean;
import com.ralrovio.data.bean.PhotoBean;
import com.ralrovio.util.ClipUtil;
import com.ralrovio.util.ToastUtils;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;
import java.util.List;

public class QuestionsListAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    /**
     * convert looks up tv_reply_num, tv_zhiding, iv_official, the like views and the three image
     * slots by id, so the layout passed here needs all of them.
     */
    public QuestionsListAdapter(int layoutResId, List<CommentBean> listBeans) {
        super(layoutResId, listBeans);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CommentBean listBean) {

        // An exception, such as malformed img JSON, skips the rest of this
        // row's binding. Those views stay as the previous bind left them.
        try {
            // The reply count is shown only as a number; unlike the top-level adapter there is no
            // view-all link or threshold.
            viewHolder.setText(R.id.tv_nickname, listBean.getComment() == null ? "" : "" + listBean.getComment().getNickname())
                    .setText(R.id.tv_time, "" + listBean.getCreated_at())//时间
                    .setText(R.id.tv_reply_num, "" + listBean.getTotle())//回复
                    .setText(R.id.tv_detail, "" + listBean.getContent())//内容
                    .setText(R.id.tv_zan, "" + listBean.getSupport())//赞
                    .addOnClickListener(R.id.ll_bg)
                    .addOnClickListener(R.id.tv_detail)
                    .addOnClickListener(R.id.tv_zan);
            // Returning true consumes the long press so the click on tv_detail does not also fire;
            // the copied text is the content only.
            viewHolder.getView(R.id.tv_detail).setOnLongClickListener(v -> {
                ClipUtil.copy(mContext, "" + listBean.getContent());
                ToastUtils.showToast(mContext, "已复制" + (listBean.getComment() == null ? "" : listBean.getComment().getNickname()) + "的评论");
                return true;
            });
            // Both badges write visibility in both branches so recycled holders do not carry a
            // previous row's state.
            if (listBean.getTop() == 1) {
                viewHolder.getView(R.id.tv_zhiding).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getView(R.id.tv_zhiding).setVisibility(View.GONE);
            }
            TextView tv_zan = viewHolder.getView(R.id.tv_zan);
            ImageView iv_zan = viewHolder.getView(R.id.iv_zan);
            if (listBean.getIs_liked() == 0) {
                tv_zan.setTextColor(ContextCompat.getColor(mContext, R.color.c_808080));
                iv_zan.setImageResource(R.drawable.ima_tk_zan2);
            } else {
                tv_zan.setTextColor(ContextCompat.getColor(mContext, R.color.c_fa6464));
                iv_zan.setImageResource(R.drawable.ima_tk_zan);
            }
            if (listBean.getOfficial() == 1) {
                viewHolder.getView(R.id.iv_official).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getView(R.id.iv_official).setVisibility(View.GONE);
            }
            Glide.with(mContext).load(listBean.getComment() == null ? null : listBean.getComment().getAvatar())
                    .apply(new RequestOptions()
                            .circleCrop()
                            .placeholder(R.mipmap.default_avatar))
                    .into((ImageView) viewHolder.getView(R.id.iv_avatar));
            //图片
            int arr[] = new int[]{R.id.iv_img1, R.id.iv_img2, R.id.iv_img3};
            // Slots are reset before parsing so rows with fewer images hide the extra slots left
            // from an earlier bind.
            for (int i = 0; i < 3; i++) {
                viewHolder.getView(arr[i]).setVisibility(View.GONE);
            }
            String img = listBean.getImg();
            Gson gson = new Gson();
            List<PhotoBean> imageBeanList = gson.fromJson(img, new TypeToken<List<PhotoBean>>() {
            }.getType());
            // The null check alone covers an empty or null img, since Gson yields null for those;
            // a list with zero entries shows no images.
            if (imageBeanList != null && imageBeanList.size() > 0) {
                // All URLs go to the gallery, so with four images only three slots show but the
                // viewer can still reach the fourth.
                ArrayList<String> checkedList = new ArrayList<>();
                for (PhotoBean photoBean : imageBeanList) {
                    checkedList.add(photoBean.getImg());
                }
                for (int i = 0; i < imageBeanList.size(); i++) {
                    final int position = i;
                    if (i + 1 > 3) {
                        // Leaves convert after the third slot; nothing follows the loop, so no
                        // other binding is skipped.
                        return;
                    }
                    Glide.with(mContext).load(imageBeanList.get(i).getImg()).into((ImageView) viewHolder.getView(arr[i]));
                    viewHolder.getView(arr[i]).setVisibility(View.VISIBLE);
                    viewHolder.getView(arr[i]).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Album.gallery(mContext)
                                    .widget(Widget.newDarkBuilder(mContext)
                                            .title("查看图片")
                                            .build())
                                    .checkedList(checkedList)//需要浏览的图片集合
                                    .checkable(false)//是否可选择
                                    .currentPosition(position)//初始预览位置
                                    .start();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
