/*
 * Binds each top-level comment row of a question's comment list: author, time, content, reply and
 * like counts, pinned and official badges, up to three thumbnails, a viewer label and a nested
 * list of child replies. convert is called by BaseQuickAdapter for each visible row and writes
 * both branches of every visibility choice, because holders are recycled between rows. Taps on the
 * registered child views go to BaseQuickAdapter's item-child click listener. Taps inside a nested
 * reply list are forwarded through OnAdapterItemChildClickListener along with the outer row
 * position. nightMode and name are shared with every row and take effect on the next bind.
 */
package com.ralrovio.business.question.allquestions.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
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

public class AllQuestionsListAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    /**
     * Read only when a nested reply adapter is built in convert, so set it before the list is
     * bound or refreshed; rows already on screen keep the mode they were bound with.
     */
    private boolean nightMode;
    /**
     * When non-empty, convert writes this into every bean it binds, overriding the bean's own
     * name; clearing it later does not undo names already written.
     */
    private String name;

    public AllQuestionsListAdapter(List<CommentBean> listBeans) {
        super(R.layout.item_all_questions_list, listBeans);
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CommentBean listBean) {

        // Any other exception stops binding for this row only. Views after the failing step keep
        // whatever the previous bind left.
        try {
            // Concatenating with "" turns numbers into text, but a null field shows as the literal
            // text null; only the nickname is guarded against a missing comment object.
            viewHolder.setText(R.id.tv_nickname, listBean.getComment() == null ? "" : "" + listBean.getComment().getNickname())
                    .setText(R.id.tv_time, "" + listBean.getCreated_at())//时间
                    .setText(R.id.tv_detail, "" + listBean.getContent())//内容
                    .setText(R.id.tv_reply_num, "" + listBean.getTotle())//回复
                    .setText(R.id.tv_zan, "" + listBean.getSupport())//赞
                    .addOnClickListener(R.id.tv_quanbu)
                    .addOnClickListener(R.id.ll_bg)
                    .addOnClickListener(R.id.tv_detail)
                    .addOnClickListener(R.id.tv_zan);
            // Returning true consumes the long press, so the click registered on tv_detail does
            // not also fire; only the content is copied, and the toast names the author.
            viewHolder.getView(R.id.tv_detail).setOnLongClickListener(v -> {
                ClipUtil.copy(mContext, "" + listBean.getContent());
                ToastUtils.showToast(mContext, "已复制" + (listBean.getComment() == null ? "" : listBean.getComment().getNickname()) + "的评论");
                return true;
            });
            // Both branches set visibility so a recycled holder never keeps the badge from a
            // previously pinned row.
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
            if (!TextUtils.isEmpty(name)) {
                listBean.setName(name);
            }
            // The label is the name alone when view_time is empty, otherwise name, a space and
            // view_time, e.g. name X and view_time 3 give "X 3".
            if (TextUtils.isEmpty(listBean.getName())) {
                viewHolder.getView(R.id.tv_view_time).setVisibility(View.GONE);
            } else {
                viewHolder.getView(R.id.tv_view_time).setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(listBean.getView_time())) {
                    viewHolder.setText(R.id.tv_view_time, listBean.getName());
                } else {
                    viewHolder.setText(R.id.tv_view_time, listBean.getName() + " " + listBean.getView_time());
                }
            }
            // The full-replies link appears only above two replies; with totle 5 the label embeds
            // 5, with 2 or fewer both the divider and the link are hidden.
            if (listBean.getTotle() > 2) {
                viewHolder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.tv_quanbu).setVisibility(View.VISIBLE);
                viewHolder.setText(R.id.tv_quanbu, "查看全部" + listBean.getTotle() + "条回复 >");
            } else {
                viewHolder.getView(R.id.view_line).setVisibility(View.GONE);
                viewHolder.getView(R.id.tv_quanbu).setVisibility(View.GONE);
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
            // All three slots are hidden first so a recycled holder does not keep images from
            // another row when this one has fewer or none.
            for (int i = 0; i < 3; i++) {
                viewHolder.getView(arr[i]).setVisibility(View.GONE);
            }
            String img = listBean.getImg();
            Gson gson = new Gson();
            // Gson returns null for a null or empty string; malformed JSON is treated as no images.
            List<PhotoBean> imageBeanList = null;
            try {
                imageBeanList = gson.fromJson(img, new TypeToken<List<PhotoBean>>() {
                }.getType());
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(img) && imageBeanList != null && imageBeanList.size() > 0) {
                // The gallery receives every image URL, not just the three shown, so with five
                // images the viewer can page through all five starting at the tapped slot.
                ArrayList<String> checkedList = new ArrayList<>();
                for (PhotoBean photoBean : imageBeanList) {
                    checkedList.add(photoBean.getImg());
                }
                for (int i = 0; i < imageBeanList.size(); i++) {
                    final int position = i;
                    // break, not return, so the nested reply list below is still bound for rows
                    // with more than three images.
                    if (i + 1 > 3) {
                        break;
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
            final RecyclerView rv_2 = viewHolder.getView(R.id.rv_2);
            if (listBean.getChild() != null && listBean.getChild().size() > 0) {
                rv_2.setVisibility(View.VISIBLE);
                // A new nested adapter is built on every bind, so night mode and the child click
                // forwarding are reapplied each time the row is reused.
                QuestionsDetailsListAdapter questionsListAdapter2 = new QuestionsDetailsListAdapter(listBean.getChild());
                questionsListAdapter2.setNightMode(nightMode);
                rv_2.setNestedScrollingEnabled(false);
                rv_2.setLayoutManager(new LinearLayoutManager(mContext));
                rv_2.setAdapter(questionsListAdapter2);
                //子条目下的条目点击事件
                questionsListAdapter2.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int item) {
                        // getLayoutPosition is read at click time, giving the outer row's current
                        // position; item is the index inside the nested list.
                        if (onAdapterItemChildClickListener != null)
                            onAdapterItemChildClickListener.setOnItemChildClickListener(questionsListAdapter2, view, viewHolder.getLayoutPosition(), item);
                    }
                });
            } else {
                rv_2.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    // 监听器
    public interface OnAdapterItemChildClickListener {
        /**
         * Receives the nested adapter, the tapped view, the outer row position and the index of
         * the reply inside that row.
         */
        void setOnItemChildClickListener(QuestionsDetailsListAdapter adapte, View view, int position, int item);
    }

    // 监听器
    private OnAdapterItemChildClickListener onAdapterItemChildClickListener;

    public void setOnAdapterItemChildClickListener(OnAdapterItemChildClickListener onAdapterItemChildClickListener) {
        this.onAdapterItemChildClickListener = onAdapterItemChildClickListener;
    }
}
