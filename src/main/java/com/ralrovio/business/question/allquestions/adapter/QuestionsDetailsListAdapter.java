/*
 * Binds one reply row inside a comment's nested reply list: author, time, content prefixed by the
 * replied-to nickname, like state and up to three thumbnails. It is built by the top-level comment
 * adapter, which calls setNightMode before attaching it, and that choice only changes the default
 * nickname color. Any exception during convert is swallowed, leaving the remaining views as the
 * recycled holder had them.
 */
package com.ralrovio.business.question.allquestions.adapter;

import android.text.TextUtils;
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
import com.ralrovio.WTKApp;
import com.ralrovio.data.bean.CommentBean;
import com.ralrovio.data.bean.PhotoBean;
import com.ralrovio.util.ClipUtil;
import com.ralrovio.util.ToastUtils;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;
import java.util.List;

public class QuestionsDetailsListAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    /**
     * Default nickname color, resolved from the application context when the adapter is
     * constructed; setNightMode replaces it, and rows already bound keep the old color until
     * rebound.
     */
    private int color_666666 = ContextCompat.getColor(WTKApp.getAppContext(), R.color.c_666666);

    public QuestionsDetailsListAdapter(List<CommentBean> listBeans) {
        super(R.layout.item_questions_details, listBeans);
    }

    /**
     * Only the default nickname color changes; types 1, 3 and 5 keep their fixed color in either
     * mode.
     */
    public void setNightMode(boolean nightMode) {
        if (nightMode) {
            color_666666 = ContextCompat.getColor(WTKApp.getAppContext(), R.color.c_b4b4b4);
        } else {
            color_666666 = ContextCompat.getColor(WTKApp.getAppContext(), R.color.c_666666);
        }
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CommentBean listBean) {

        // When getReply is non-null the detail text starts with the replied-to nickname, e.g.
        // nickname A and content hi give "回复 A: hi"; without a reply only the content shows.
        try {
            // An exception here makes the catch below skip everything after this point for the
            // row.
            viewHolder.setText(R.id.tv_nickname, listBean.getComment() == null ? "" : "" + listBean.getComment().getNickname())
                    .setText(R.id.tv_time, "" + listBean.getCreated_at())//时间
                    .setText(R.id.tv_detail, (listBean.getReply() == null ? "" : "回复 " + listBean.getReply().getNickname() + ": ") + listBean.getContent())//内容
                    .setText(R.id.tv_zan, "" + listBean.getSupport())//赞
                    .addOnClickListener(R.id.ll_bg)
                    .addOnClickListener(R.id.tv_detail)
                    .addOnClickListener(R.id.tv_zan);
            // Only the raw content is copied, without the reply prefix shown in tv_detail;
            // returning true keeps the click on tv_detail from firing as well.
            viewHolder.getView(R.id.tv_detail).setOnLongClickListener(v -> {
                ClipUtil.copy(mContext, "" + listBean.getContent());
                ToastUtils.showToast(mContext, "已复制" + (listBean.getComment() == null ? "" : listBean.getComment().getNickname()) + "的评论");
                return true;
            });
            TextView tv_zan = viewHolder.getView(R.id.tv_zan);
            ImageView iv_zan = viewHolder.getView(R.id.iv_zan);
            if (listBean.getIs_liked() == 0) {
                tv_zan.setTextColor(ContextCompat.getColor(mContext, R.color.c_808080));
                iv_zan.setImageResource(R.drawable.ima_tk_zan2);
            } else {
                tv_zan.setTextColor(ContextCompat.getColor(mContext, R.color.c_fa6464));
                iv_zan.setImageResource(R.drawable.ima_tk_zan);
            }
            // Types 1, 3 and 5 always get the c_28ac84 nickname color; every other type uses
            // color_666666, which follows night mode.
            if (listBean.getType() == 1 || listBean.getType() == 3 || listBean.getType() == 5) {
                viewHolder.setTextColor(R.id.tv_nickname, ContextCompat.getColor(mContext, R.color.c_28ac84));
            } else {
                viewHolder.setTextColor(R.id.tv_nickname, color_666666);
            }
            Glide.with(mContext).load(listBean.getComment() == null ? null : listBean.getComment().getAvatar())
                    .apply(new RequestOptions()
                            .circleCrop()
                            .placeholder(R.mipmap.default_avatar))
                    .into((ImageView) viewHolder.getView(R.id.iv_avatar));
            //图片
            int arr[] = new int[]{R.id.iv_img1, R.id.iv_img2, R.id.iv_img3};
            // Slots are hidden before parsing, so a row with no images, or one whose img fails to
            // parse, shows none.
            for (int i = 0; i < 3; i++) {
                viewHolder.getView(arr[i]).setVisibility(View.GONE);
            }
            String img = listBean.getImg();
            Gson gson = new Gson();
            // No local catch here: malformed JSON goes to the outer catch, which skips the rest of
            // the row with all image slots already hidden.
            List<PhotoBean> imageBeanList = gson.fromJson(img, new TypeToken<List<PhotoBean>>() {
            }.getType());
            if (!TextUtils.isEmpty(img) && imageBeanList != null && imageBeanList.size() > 0) {
                ArrayList<String> checkedList = new ArrayList<>();
                for (PhotoBean photoBean : imageBeanList) {
                    checkedList.add(photoBean.getImg());
                }
                for (int i = 0; i < imageBeanList.size(); i++) {
                    final int position = i;
                    // return ends convert entirely; nothing follows the image loop, so this only
                    // stops after the third slot.
                    if (i + 1 > 3) {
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
