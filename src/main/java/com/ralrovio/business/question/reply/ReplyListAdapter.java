/*
 * Shows one parent comment as a header at position 0, followed by its replies, which refresh and
 * addMore load into mBeans. onBindViewHolder fills the header from mCommentBean and each later row
 * from mBeans at position minus one. It turns each comment's img JSON into either one sized image
 * or a strip of two or three thumbnails. Tapping a thumbnail refills the shared urls and rects
 * lists and opens the photo browser at that picture. Tapping the like count sends a request whose
 * callback updates that bean's like flag and count, then rebinds every row.
 */
package com.ralrovio.business.question.reply;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrovio.R;
import com.ralrovio.business.answer.view.CommentaryCommentaryUtil;
import com.ralrovio.business.question.gallery.PhotoBrowseActivity;
import com.ralrovio.business.question.gallery.PhotoBrowseInfo;
import com.ralrovio.data.bean.CommentBean;
import com.ralrovio.data.bean.CommentUserBean;
import com.ralrovio.data.bean.PhotoBean;
import com.ralrovio.data.event.ReplyListFabulousEvent;
import com.ralrovio.refresh_layout.util.DensityUtil;
import com.ralrovio.util.RectUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReplyListAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, load images and resolve colours. It is also cast to AppCompatActivity
     * to open the photo browser, so it must be such an activity whenever an image is tapped.
     */
    private Context mContext;
    /**
     * Name colour for reply rows whose type is not 1, 3 or 5. It stays 0 until setNightMode
     * assigns it.
     */
    private int color_333333;
    /**
     * Replies only, without the header; list index i is shown at adapter position i + 1.
     */
    private List<CommentBean> mBeans;
    /**
     * The parent comment shown in the header. The header's like callback changes its like flag and
     * count in place.
     */
    CommentBean mCommentBean;
    /**
     * View type values returned by getItemViewType; the header's 0 also equals its only position.
     */
    private int item_reply_header = 0;
    private int item_reply = 1;

    /**
     * Both values are passed unchanged with every like request, together with the comment id.
     */
    private String j_dataType;
    private String j_examType;
    /**
     * Called when a reply row is tapped. It is null until setReplyItemOnClickListener runs.
     */
    private ReplyItemOnClickListener mReplyItemOnClickListener;

    /**
     * Starts with an empty reply list, so getItemCount is 1 and only the header shows until
     * refresh or addMore supplies replies.
     */
    public ReplyListAdapter(Context mContext, CommentBean mCommentBean, String j_dataType, String j_examType) {
        this.mContext = mContext;
        this.mBeans = new ArrayList<>();
        this.mCommentBean = mCommentBean;
        this.j_dataType = j_dataType;
        this.j_examType = j_examType;
    }

    /**
     * Returns the adapter's own list, not a copy. Changes made through it are not shown until the
     * adapter is notified.
     */
    public List<CommentBean> getBeans() {
        return mBeans;
    }

    /**
     * Replaces all replies, so later pages must go through addMore instead. list must be non-null,
     * because addAll throws on null. notifyDataSetChanged rebinds the header as well.
     */
    public void refresh(List<CommentBean> list) {
        mBeans.clear();
        mBeans.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a page after the existing replies. With 3 replies held and 2 added, getItemCount
     * goes from 4 to 6.
     */
    public void addMore(List<CommentBean> list) {
        mBeans.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only picks the colour. Rows already bound keep their old name colour until they are bound
     * again, because nothing here notifies the adapter.
     */
    public void setNightMode(Context context, boolean isNightMode) {
        if (isNightMode) {
            color_333333 = ContextCompat.getColor(context, R.color.c_333333_night);
        } else {
            color_333333 = ContextCompat.getColor(context, R.color.c_333333);
        }
    }


    @Override
    public int getItemViewType(int position) {

        // Position alone decides the type, so the header is always first and there is only one.
        if (position == 0) {
            return item_reply_header;
        } else {
            return item_reply;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Receives a view type, not a position, and passes it back through getItemViewType. Type 0
        // is treated as position 0 and yields the header; type 1 is treated as position 1 and
        // yields a reply row, so the result matches the requested type.
        if (getItemViewType(viewType) == item_reply_header) {
            return new ReplyHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_reply_header, parent, false));
        } else {
            return new ItemReplyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_reply, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's class; a ReplyHeaderHolder is only ever created for position
        // 0.
        if (holder instanceof ReplyHeaderHolder) {

            final ReplyHeaderHolder replyHeaderHolder = (ReplyHeaderHolder) holder;
            // The header takes all its data from mCommentBean, never from mBeans.
            final CommentUserBean comment = mCommentBean.getComment();

            // Visibility is set in both branches so a rebind after a change leaves no stale state
            // behind.
            if (mCommentBean.getTop() == 1) {
                replyHeaderHolder.tv_zhiding.setVisibility(View.VISIBLE);
            } else {
                replyHeaderHolder.tv_zhiding.setVisibility(View.GONE);
            }

            // String concatenation turns the number into text. Passing the int alone to setText
            // would be taken as a string resource id.
            replyHeaderHolder.tv_reply_num.setText(mCommentBean.getTotle() + "");

            if (mCommentBean.getOfficial() == 1) {
                replyHeaderHolder.iv_official.setVisibility(View.VISIBLE);
            } else {
                replyHeaderHolder.iv_official.setVisibility(View.GONE);
            }

            replyHeaderHolder.tv_zan.setText(mCommentBean.getSupport() + "");

            // is_liked 0 uses ima_tk_zan2 with c_808080 text; any other value uses ima_tk_zan with
            // c_fa6464.
            if (mCommentBean.getIs_liked() == 0) {
                replyHeaderHolder.tv_zan.setTextColor(ContextCompat.getColor(mContext, R.color.c_808080));
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first. Without this the icon would have empty bounds and not
                // appear.
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ima_tk_zan2);
                //noinspection ConstantConditions
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                replyHeaderHolder.tv_zan.setCompoundDrawables(drawable, null, null, null);
            } else {
                replyHeaderHolder.tv_zan.setTextColor(ContextCompat.getColor(mContext, R.color.c_fa6464));
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ima_tk_zan);
                //noinspection ConstantConditions
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                replyHeaderHolder.tv_zan.setCompoundDrawables(drawable, null, null, null);
            }

            // A new request runs on each tap. The callback's isLiked is the new like state: 1
            // liked, anything else unliked.
            replyHeaderHolder.tv_zan.setOnClickListener(v -> {
                // Sends the comment id as text, together with j_dataType and j_examType. The
                // callback edits mCommentBean in place instead of reloading it.
                new CommentaryCommentaryUtil(mContext).commentaries(mCommentBean.getId() + "", j_dataType, j_examType).setOnListener(isLiked -> {
                    mCommentBean.setIs_liked(isLiked);
                    if (isLiked == 1) {
                        mCommentBean.setSupport(mCommentBean.getSupport() + 1);
                    } else {
                        // The count never drops below 0. With support 0 and an unlike result it
                        // stays 0; with support 5 it becomes 4.
                        if (mCommentBean.getSupport() > 0) {
                            mCommentBean.setSupport(mCommentBean.getSupport() - 1);
                        }
                    }
                    // Rebinds the header so the new count and icon appear; every reply row is
                    // rebound too.
                    notifyDataSetChanged();
                    // Only the header posts this event, which carries the new like state to
                    // EventBus subscribers outside the adapter.
                    EventBus.getDefault().post(new ReplyListFabulousEvent(isLiked));
                });
            });

            String img = mCommentBean.getImg();
            // img holds a JSON array of photos. Gson returns null for a null string, and the check
            // below treats that like an empty list.
            final List<PhotoBean> imgs = new Gson().fromJson(img, new TypeToken<List<PhotoBean>>() {
            }.getType());
            if (imgs != null && imgs.size() > 0) {
                // A single photo gets the large view, sized to its aspect ratio; two or more use
                // the thumbnail strip.
                if (imgs.size() == 1) {
                    replyHeaderHolder.image_three.setVisibility(View.GONE);
                    replyHeaderHolder.ll_image_one.setVisibility(View.VISIBLE);

                    ViewGroup.LayoutParams layoutParams = replyHeaderHolder.image_one.getLayoutParams();
                    final PhotoBean bean = imgs.get(0);
                    // Missing dimensions or square ones fall back to a 175dp square.
                    if (bean.getWidth() == 0 || bean.getHeight() == 0 || bean.getWidth() == bean.getHeight()) {
                        layoutParams.width = DensityUtil.dp2px(175);
                        layoutParams.height = DensityUtil.dp2px(175);
                        replyHeaderHolder.image_one.setLayoutParams(layoutParams);
                    } else {
                        // Landscape keeps the width at 175dp and scales the height. For 800x400
                        // the height is (int) 87.5, which is 87dp before the conversion to pixels.
                        if (bean.getWidth() > bean.getHeight()) {
                            layoutParams.width = DensityUtil.dp2px(175);
                            layoutParams.height = DensityUtil.dp2px((int) (175.0 * bean.getHeight() / bean.getWidth()));
                            replyHeaderHolder.image_one.setLayoutParams(layoutParams);
                        } else {
                            // Portrait mirrors this: for 300x600 the height is 175dp and the width
                            // 87dp.
                            layoutParams.height = DensityUtil.dp2px(175);
                            layoutParams.width = DensityUtil.dp2px((int) (175.0 * bean.getWidth() / bean.getHeight()));
                            replyHeaderHolder.image_one.setLayoutParams(layoutParams);
                        }
                    }

                    Glide.with(mContext).load(bean.getImg()).into(replyHeaderHolder.image_one);

                    replyHeaderHolder.image_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // urls and rects are adapter fields shared by every holder, so each
                            // tap empties them before adding its own entries.
                            urls.clear();
                            rects.clear();

                            urls.add(bean.getImg());

                            // rects is kept parallel to urls: entry i belongs to the view that
                            // shows url i.
                            Rect bounds = RectUtil.getDrawableBoundsInView(replyHeaderHolder.image_one);

                            rects.add(bounds);

                            // The last argument is the index of the photo to open first, here the
                            // only one.
                            PhotoBrowseInfo photoBrowseInfo = PhotoBrowseInfo.create(urls, rects, 0);
                            PhotoBrowseActivity.startToPhotoBrowseActivity((AppCompatActivity) mContext, photoBrowseInfo);
                        }
                    });
                } else {
                    replyHeaderHolder.image_three.setVisibility(View.VISIBLE);
                    replyHeaderHolder.ll_image_one.setVisibility(View.GONE);

                    // Thumbnails are loaded only for lists of two or three photos. With two
                    // photos, iv_img3 is not loaded.
                    switch (imgs.size()) {
                        case 2:
                            Glide.with(mContext).load(imgs.get(1).getImg()).into(replyHeaderHolder.iv_img2);
                            Glide.with(mContext).load(imgs.get(0).getImg()).into(replyHeaderHolder.iv_img1);
                            break;
                        case 3:
                            Glide.with(mContext).load(imgs.get(2).getImg()).into(replyHeaderHolder.iv_img3);
                            Glide.with(mContext).load(imgs.get(1).getImg()).into(replyHeaderHolder.iv_img2);
                            Glide.with(mContext).load(imgs.get(0).getImg()).into(replyHeaderHolder.iv_img1);
                            break;
                    }

                    if (imgs.size() == 3) {
                        replyHeaderHolder.iv_img3.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE keeps the third slot's space in the strip, unlike the GONE
                        // used for reply rows.
                        replyHeaderHolder.iv_img3.setVisibility(View.INVISIBLE);
                    }

                    // All three listeners build the same two- or three-entry list and differ only
                    // in the starting index: 0 here, 1 for iv_img2 and 2 for iv_img3.
                    replyHeaderHolder.iv_img1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            urls.clear();
                            rects.clear();

                            urls.add(imgs.get(0).getImg());
                            urls.add(imgs.get(1).getImg());

                            Rect bounds1 = RectUtil.getDrawableBoundsInView(replyHeaderHolder.iv_img1);
                            Rect bounds2 = RectUtil.getDrawableBoundsInView(replyHeaderHolder.iv_img2);

                            rects.add(bounds1);
                            rects.add(bounds2);

                            // The third URL and rect are added together, only when three photos
                            // exist, so both lists keep the same length.
                            if (imgs.size() == 3) {
                                urls.add(imgs.get(2).getImg());

                                Rect bounds3 = RectUtil.getDrawableBoundsInView(replyHeaderHolder.iv_img3);
                                rects.add(bounds3);
                            }

                            PhotoBrowseInfo photoBrowseInfo = PhotoBrowseInfo.create(urls, rects, 0);
                            PhotoBrowseActivity.startToPhotoBrowseActivity((AppCompatActivity) mContext, photoBrowseInfo);
                        }
                    });

                    replyHeaderHolder.iv_img2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            urls.clear();
                            rects.clear();

                            urls.add(imgs.get(0).getImg());
                            urls.add(imgs.get(1).getImg());

                            Rect bounds1 = RectUtil.getDrawableBoundsInView(replyHeaderHolder.iv_img1);
                            Rect bounds2 = RectUtil.getDrawableBoundsInView(replyHeaderHolder.iv_img2);

                            rects.add(bounds1);
                            rects.add(bounds2);

                            if (imgs.size() == 3) {
                                urls.add(imgs.get(2).getImg());

                                Rect bounds3 = RectUtil.getDrawableBoundsInView(replyHeaderHolder.iv_img3);
                                rects.add(bounds3);
                            }

                            PhotoBrowseInfo photoBrowseInfo = PhotoBrowseInfo.create(urls, rects, 1);
                            PhotoBrowseActivity.startToPhotoBrowseActivity((AppCompatActivity) mContext, photoBrowseInfo);
                        }
                    });

                    replyHeaderHolder.iv_img3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            urls.clear();
                            rects.clear();

                            urls.add(imgs.get(0).getImg());
                            urls.add(imgs.get(1).getImg());

                            Rect bounds1 = RectUtil.getDrawableBoundsInView(replyHeaderHolder.iv_img1);
                            Rect bounds2 = RectUtil.getDrawableBoundsInView(replyHeaderHolder.iv_img2);

                            rects.add(bounds1);
                            rects.add(bounds2);

                            if (imgs.size() == 3) {
                                urls.add(imgs.get(2).getImg());

                                Rect bounds3 = RectUtil.getDrawableBoundsInView(replyHeaderHolder.iv_img3);
                                rects.add(bounds3);
                            }

                            PhotoBrowseInfo photoBrowseInfo = PhotoBrowseInfo.create(urls, rects, 2);
                            PhotoBrowseActivity.startToPhotoBrowseActivity((AppCompatActivity) mContext, photoBrowseInfo);
                        }
                    });
                }
            } else {
                // Without photos, both the thumbnail strip and the single image are hidden.
                replyHeaderHolder.image_three.setVisibility(View.GONE);
                replyHeaderHolder.image_one.setVisibility(View.GONE);
            }

            // comment supplies the author's nickname and avatar, while the time and text come from
            // mCommentBean itself.
            replyHeaderHolder.tvName.setText(comment.getNickname());
            replyHeaderHolder.tv_create_time.setText(mCommentBean.getCreated_at());

            // The avatar is cropped to a circle, and default_avatar shows both while loading and
            // when loading fails.
            Glide.with(mContext)
                    .load(comment.getAvatar())
                    .apply(RequestOptions.circleCropTransform())
                    .error(R.mipmap.default_avatar)
                    .placeholder(R.mipmap.default_avatar)
                    .into(replyHeaderHolder.ivAvatar);

            replyHeaderHolder.tv_detail.setText(mCommentBean.getContent());

        } else if (holder instanceof ItemReplyHolder) {

            final ItemReplyHolder itemReplyHolder = (ItemReplyHolder) holder;

            // Position 0 is the header, so reply row n reads mBeans entry n - 1; position 1 shows
            // the first reply.
            final CommentBean commentBean = mBeans.get(position - 1);
            final CommentUserBean comment = commentBean.getComment();

            final String img = commentBean.getImg();
            // Parsing and image layout follow the header's rules, and the differences are noted
            // where they occur.
            final List<PhotoBean> imgs = new Gson().fromJson(img, new TypeToken<List<PhotoBean>>() {
            }.getType());


            if (imgs != null && imgs.size() > 0) {
                if (imgs.size() == 1) {
                    itemReplyHolder.image_three.setVisibility(View.GONE);
                    itemReplyHolder.ll_image_one.setVisibility(View.VISIBLE);
                    // a recycled holder may have hidden this view for an item without images
                    itemReplyHolder.image_one.setVisibility(View.VISIBLE);

                    ViewGroup.LayoutParams layoutParams = itemReplyHolder.image_one.getLayoutParams();
                    final PhotoBean bean = imgs.get(0);
                    // Same sizing as the header: a 175dp square when a dimension is 0 or both
                    // match. Otherwise the longer side is 175dp and the other side is scaled.
                    if (bean.getWidth() == 0 || bean.getHeight() == 0 || bean.getWidth() == bean.getHeight()) {
                        layoutParams.width = DensityUtil.dp2px(175);
                        layoutParams.height = DensityUtil.dp2px(175);
                        itemReplyHolder.image_one.setLayoutParams(layoutParams);
                    } else {

                        if (bean.getWidth() > bean.getHeight()) {
                            layoutParams.width = DensityUtil.dp2px(175);
                            layoutParams.height = DensityUtil.dp2px((int) (175.0 * bean.getHeight() / bean.getWidth()));
                            itemReplyHolder.image_one.setLayoutParams(layoutParams);
                        } else {
                            layoutParams.height = DensityUtil.dp2px(175);
                            layoutParams.width = DensityUtil.dp2px((int) (175.0 * bean.getWidth() / bean.getHeight()));
                            itemReplyHolder.image_one.setLayoutParams(layoutParams);
                        }
                    }

                    Glide.with(mContext).load(bean.getImg()).into(itemReplyHolder.image_one);

                    itemReplyHolder.image_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            urls.clear();
                            rects.clear();

                            urls.add(bean.getImg());

                            Rect bounds = RectUtil.getDrawableBoundsInView(itemReplyHolder.image_one);

                            rects.add(bounds);

                            PhotoBrowseInfo photoBrowseInfo = PhotoBrowseInfo.create(urls, rects, 0);
                            PhotoBrowseActivity.startToPhotoBrowseActivity((AppCompatActivity) mContext, photoBrowseInfo);
                        }
                    });
                } else {
                    itemReplyHolder.image_three.setVisibility(View.VISIBLE);
                    itemReplyHolder.ll_image_one.setVisibility(View.GONE);

                    switch (imgs.size()) {
                        case 2:
                            Glide.with(mContext).load(imgs.get(1).getImg()).into(itemReplyHolder.iv_img2);
                            Glide.with(mContext).load(imgs.get(0).getImg()).into(itemReplyHolder.iv_img1);
                            break;
                        case 3:
                            Glide.with(mContext).load(imgs.get(2).getImg()).into(itemReplyHolder.iv_img3);
                            Glide.with(mContext).load(imgs.get(1).getImg()).into(itemReplyHolder.iv_img2);
                            Glide.with(mContext).load(imgs.get(0).getImg()).into(itemReplyHolder.iv_img1);
                            break;
                    }

                    if (imgs.size() == 3) {
                        itemReplyHolder.iv_img3.setVisibility(View.VISIBLE);
                    } else {
                        // GONE removes the third slot from the strip layout when only two photos
                        // exist, unlike the header's INVISIBLE.
                        itemReplyHolder.iv_img3.setVisibility(View.GONE);
                    }

                    // Starts the browser at index 0; the iv_img2 and iv_img3 listeners below start
                    // at 1 and 2 with the same list.
                    itemReplyHolder.iv_img1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            urls.clear();
                            rects.clear();

                            urls.add(imgs.get(0).getImg());
                            urls.add(imgs.get(1).getImg());

                            Rect bounds1 = RectUtil.getDrawableBoundsInView(itemReplyHolder.iv_img1);
                            Rect bounds2 = RectUtil.getDrawableBoundsInView(itemReplyHolder.iv_img2);


                            rects.add(bounds1);
                            rects.add(bounds2);

                            // The third entry is added only for three photos, so urls and rects
                            // stay equal in length.
                            if (imgs.size() == 3) {
                                urls.add(imgs.get(2).getImg());

                                Rect bounds3 = RectUtil.getDrawableBoundsInView(itemReplyHolder.iv_img3);
                                rects.add(bounds3);
                            }

                            PhotoBrowseInfo photoBrowseInfo = PhotoBrowseInfo.create(urls, rects, 0);
                            PhotoBrowseActivity.startToPhotoBrowseActivity((AppCompatActivity) mContext, photoBrowseInfo);
                        }
                    });

                    itemReplyHolder.iv_img2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            urls.clear();
                            rects.clear();

                            urls.add(imgs.get(0).getImg());
                            urls.add(imgs.get(1).getImg());

                            Rect bounds1 = RectUtil.getDrawableBoundsInView(itemReplyHolder.iv_img1);
                            Rect bounds2 = RectUtil.getDrawableBoundsInView(itemReplyHolder.iv_img2);

                            rects.add(bounds1);
                            rects.add(bounds2);

                            if (imgs.size() == 3) {
                                urls.add(imgs.get(2).getImg());

                                Rect bounds3 = RectUtil.getDrawableBoundsInView(itemReplyHolder.iv_img3);
                                rects.add(bounds3);
                            }
                            PhotoBrowseInfo photoBrowseInfo = PhotoBrowseInfo.create(urls, rects, 1);
                            PhotoBrowseActivity.startToPhotoBrowseActivity((AppCompatActivity) mContext, photoBrowseInfo);
                        }
                    });

                    itemReplyHolder.iv_img3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            urls.clear();
                            rects.clear();

                            urls.add(imgs.get(0).getImg());
                            urls.add(imgs.get(1).getImg());

                            Rect bounds1 = RectUtil.getDrawableBoundsInView(itemReplyHolder.iv_img1);
                            Rect bounds2 = RectUtil.getDrawableBoundsInView(itemReplyHolder.iv_img2);

                            rects.add(bounds1);
                            rects.add(bounds2);

                            if (imgs.size() == 3) {
                                urls.add(imgs.get(2).getImg());

                                Rect bounds3 = RectUtil.getDrawableBoundsInView(itemReplyHolder.iv_img3);
                                rects.add(bounds3);
                            }

                            PhotoBrowseInfo photoBrowseInfo = PhotoBrowseInfo.create(urls, rects, 2);
                            PhotoBrowseActivity.startToPhotoBrowseActivity((AppCompatActivity) mContext, photoBrowseInfo);
                        }
                    });
                }
            } else {
                itemReplyHolder.image_three.setVisibility(View.GONE);
                itemReplyHolder.image_one.setVisibility(View.GONE);
            }

            itemReplyHolder.tvName.setText(comment.getNickname());


            // Types 1, 3 and 5 colour the name with c_28be96; any other type uses the colour
            // chosen by setNightMode.
            int type = commentBean.getType();

            if (type == 1 || type == 3 || type == 5) {
                itemReplyHolder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
            } else {
                itemReplyHolder.tvName.setTextColor(color_333333);
            }

            itemReplyHolder.tv_create_time.setText(commentBean.getCreated_at());

            // A non-empty avatar URL loads with default_avatar only as the error image, so no
            // placeholder shows while loading. A null or empty URL loads the bundled default
            // directly.
            if (!TextUtils.isEmpty(comment.getAvatar())) {
                Glide.with(mContext)
                        .load(comment.getAvatar())
                        .apply(RequestOptions.circleCropTransform())
                        .error(R.mipmap.default_avatar)
                        .into(itemReplyHolder.ivAvatar);
            } else {
                Glide.with(mContext)
                        .load(R.mipmap.default_avatar)
                        .apply(RequestOptions.circleCropTransform())
                        .into(itemReplyHolder.ivAvatar);
            }

            // When a reply target is set, the text starts with the author's nickname, a fixed
            // phrase, the target's nickname and a colon. Otherwise only the content shows.
            CommentUserBean reply = commentBean.getReply();
            String content = reply != null ?
                    comment.getNickname() + " 回复了 " + reply.getNickname() + ":" + commentBean.getContent()
                    :
                    commentBean.getContent();
            itemReplyHolder.tv_detail.setText(content);

            // A tap anywhere on the row passes this row's bean to the listener, which must be set
            // before any tap.
            itemReplyHolder.item_rl_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mReplyItemOnClickListener.onItemClick(commentBean);
                }
            });

            // The like display follows the header's rules, read from this reply's bean.
            itemReplyHolder.tv_zan.setText(commentBean.getSupport() + "");
            if (commentBean.getIs_liked() == 0) {
                itemReplyHolder.tv_zan.setTextColor(ContextCompat.getColor(mContext, R.color.c_808080));
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ima_tk_zan2);
                //noinspection ConstantConditions
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                itemReplyHolder.tv_zan.setCompoundDrawables(drawable, null, null, null);
            } else {
                itemReplyHolder.tv_zan.setTextColor(ContextCompat.getColor(mContext, R.color.c_fa6464));
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ima_tk_zan);
                //noinspection ConstantConditions
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                itemReplyHolder.tv_zan.setCompoundDrawables(drawable, null, null, null);
            }
            itemReplyHolder.tv_zan.setOnClickListener(v -> {
                // Updates only this reply's bean, with the same floor of 0 on the count. Unlike
                // the header, it posts no event.
                new CommentaryCommentaryUtil(mContext).commentaries(commentBean.getId() + "", j_dataType, j_examType).setOnListener(isLiked -> {
                    commentBean.setIs_liked(isLiked);
                    if (isLiked == 1) {
                        commentBean.setSupport(commentBean.getSupport() + 1);
                    } else {
                        if (commentBean.getSupport() > 0) {
                            commentBean.setSupport(commentBean.getSupport() - 1);
                        }
                    }
                    // Rebinds all rows, the header included, so the new count and icon show.
                    notifyDataSetChanged();
                });
            });


        }
    }

    /**
     * Scratch lists handed to the photo browser, shared across all rows and refilled by every
     * thumbnail tap. Only the references are final; their contents change on each tap.
     */
    final List<String> urls = new ArrayList<>();
    final List<Rect> rects = new ArrayList<>();

    @Override
    public int getItemCount() {
        // One more than the replies, for the header: no replies gives 1, ten gives 11.
        return mBeans.size() + 1;
    }

    /**
     * Views for one reply row inflated from item_reply. ButterKnife.bind in the constructor fills
     * these fields, so every id must exist in that layout.
     */
    static class ItemReplyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_detail)
        TextView tv_detail;
        @BindView(R.id.tv_zan)
        TextView tv_zan;
        @BindView(R.id.tv_create_time)
        TextView tv_create_time;
        @BindView(R.id.ll_image_one)
        RelativeLayout ll_image_one;
        @BindView(R.id.image_three)
        LinearLayout image_three;
        @BindView(R.id.image_one)
        ImageView image_one;
        @BindView(R.id.iv_img1)
        ImageView iv_img1;
        @BindView(R.id.iv_img2)
        ImageView iv_img2;
        @BindView(R.id.iv_img3)
        ImageView iv_img3;
        @BindView(R.id.item_rl_reply)
        RelativeLayout item_rl_reply;

        ItemReplyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views for the parent-comment header inflated from item_reply_header. It includes tv_zhiding,
     * iv_official and tv_reply_num, which reply rows lack.
     */
    static class ReplyHeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_zhiding)
        TextView tv_zhiding;
        @BindView(R.id.tv_zan)
        TextView tv_zan;
        @BindView(R.id.iv_official)
        ImageView iv_official;
        @BindView(R.id.tv_reply_num)
        TextView tv_reply_num;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.image_three)
        LinearLayout image_three;
        @BindView(R.id.image_one)
        ImageView image_one;
        @BindView(R.id.ll_image_one)
        RelativeLayout ll_image_one;
        @BindView(R.id.iv_img1)
        ImageView iv_img1;
        @BindView(R.id.iv_img2)
        ImageView iv_img2;
        @BindView(R.id.iv_img3)
        ImageView iv_img3;
        @BindView(R.id.tv_create_time)
        TextView tv_create_time;
        @BindView(R.id.tv_detail)
        TextView tv_detail;

        ReplyHeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped reply's bean; the header row never calls it.
     */
    public interface ReplyItemOnClickListener {
        void onItemClick(CommentBean bean);
    }

    /**
     * Replaces any earlier listener and must run before a reply row is tapped.
     */
    public void setReplyItemOnClickListener(ReplyItemOnClickListener r) {
        mReplyItemOnClickListener = r;
    }
}
