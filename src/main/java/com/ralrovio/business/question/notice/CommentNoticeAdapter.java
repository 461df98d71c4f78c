/*
 * Binds each notice to a list row: the commenter's name, avatar and time, the answer text, the
 * notice content, and up to three images parsed from a JSON string. A single image is shown alone
 * and sized from its stored width and height; two or three images go into a row of thumbnails.
 * Tapping an image fills the shared urls and rects lists and opens the photo browser on that
 * image. Tapping the row opens the reply list for type "1", using the type set by setType after
 * construction.
 */
package com.ralrovio.business.question.notice;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrovio.R;
import com.ralrovio.base.adapter.BaseRecyclerAdapter;
import com.ralrovio.base.adapter.SmartViewHolder;
import com.ralrovio.business.question.gallery.PhotoBrowseActivity;
import com.ralrovio.business.question.gallery.PhotoBrowseInfo;
import com.ralrovio.business.question.reply.ReplyListActivity;
import com.ralrovio.data.bean.CommentNoticeBean;
import com.ralrovio.data.bean.CommentUserBean;
import com.ralrovio.data.bean.PhotoBean;
import com.ralrovio.refresh_layout.util.DensityUtil;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.RectUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentNoticeAdapter extends BaseRecyclerAdapter<CommentNoticeBean> {
    /**
     * Scratch lists reused by every image click. Each click clears and refills them before passing
     * them to PhotoBrowseInfo.create, so they hold only the images of the last clicked row.
     */
    final List<String> urls = new ArrayList<>();
    final List<Rect> rects = new ArrayList<>();
    Context mContext;
    private String type = "";
    private String j_dataType;
    private String j_examType;

    /**
     * j_dataType and j_examType are only passed on when a row opens ReplyListActivity.
     */
    public CommentNoticeAdapter(Context context, String j_dataType, String j_examType) {
        super(R.layout.item_comment_notice);
        mContext = context;
        this.j_dataType = j_dataType;
        this.j_examType = j_examType;
    }

    /**
     * Must be called before rows are bound. With the default empty type, no branch of the row
     * click matches.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, CommentNoticeBean model, int position) {
        CommentUserBean user = model.getComment();
        LinearLayout three_images = holder.itemView.findViewById(R.id.image_three);
        RelativeLayout image_one_parent = holder.itemView.findViewById(R.id.ll_image_one);
        ImageView image_one = holder.itemView.findViewById(R.id.image_one);
        ImageView iv_img3 = holder.itemView.findViewById(R.id.iv_img3);
        ImageView iv_img2 = holder.itemView.findViewById(R.id.iv_img2);
        ImageView iv_img1 = holder.itemView.findViewById(R.id.iv_img1);
        String img = model.getImg();
        // img holds a JSON array of photos. A null img makes imgs null, which falls through to the
        // branch that hides the images.
        List<PhotoBean> imgs = new Gson().fromJson(img, new TypeToken<List<PhotoBean>>() {
        }.getType());
        if (imgs != null && imgs.size() > 0) {
            if (imgs.size() == 1) {
                three_images.setVisibility(View.GONE);
                image_one_parent.setVisibility(View.VISIBLE);
                // a recycled holder may have hidden the single image before
                image_one.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lp = image_one.getLayoutParams();
                PhotoBean photoBean = imgs.get(0);
                // When the size is missing or the image is square, the view is a 175dp square.
                if (photoBean.getWidth() == 0 || photoBean.getHeight() == 0 || photoBean.getWidth() == photoBean.getHeight()) {
                    lp.width = DensityUtil.dp2px(175);
                    lp.height = DensityUtil.dp2px(175);
                    image_one.setLayoutParams(lp);
                } else {
                    // keep the aspect ratio with the longer side at 175dp
                    if (photoBean.getWidth() > photoBean.getHeight()) {
                        // Example: 400 by 200 gives 200 * 175.0 / 400 = 87.5, cast to 87, so the
                        // view is 175dp wide and 87dp tall.
                        int height = (int) (photoBean.getHeight() * 175.0 / photoBean.getWidth());
                        lp.width = DensityUtil.dp2px(175);
                        lp.height = DensityUtil.dp2px(height);
                        image_one.setLayoutParams(lp);
                    } else {
                        // Example: 300 by 600 gives a width of 87, so the view is 87dp wide and
                        // 175dp tall.
                        int width = (int) (photoBean.getWidth() * 175.0 / photoBean.getHeight());
                        lp.height = DensityUtil.dp2px(175);
                        lp.width = DensityUtil.dp2px(width);
                        image_one.setLayoutParams(lp);
                    }
                }
                Glide.with(mContext).load(photoBean.getImg()).into(image_one);
                // Opens the browser with this one photo; the drawable bounds of image_one are its
                // starting rectangle.
                image_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        urls.clear();
                        rects.clear();
                        urls.add(photoBean.getImg());
                        Rect bounds = RectUtil.getDrawableBoundsInView(image_one);
                        rects.add(bounds);
                        PhotoBrowseInfo anchorInfo = PhotoBrowseInfo.create(urls, rects, 0);
                        // The cast needs mContext to be an AppCompatActivity.
                        // CommentNoticeActivity passes itself as the context.
                        PhotoBrowseActivity.startToPhotoBrowseActivity((AppCompatActivity) mContext, anchorInfo);
                    }
                });
            } else {
                three_images.setVisibility(View.VISIBLE);
                image_one_parent.setVisibility(View.GONE);
                // Pictures are loaded only for two or three photos.
                switch (imgs.size()) {
                    case 2:
                        Glide.with(mContext).load(imgs.get(1).getImg()).into(iv_img2);
                        Glide.with(mContext).load(imgs.get(0).getImg()).into(iv_img1);
                        break;
                    case 3:
                        Glide.with(mContext).load(imgs.get(2).getImg()).into(iv_img3);
                        Glide.with(mContext).load(imgs.get(1).getImg()).into(iv_img2);
                        Glide.with(mContext).load(imgs.get(0).getImg()).into(iv_img1);
                        break;
                }

                // Hiding iv_img3 for two photos also clears a third thumbnail that a recycled
                // holder may still show.
                if (imgs.size() == 3) {
                    iv_img3.setVisibility(View.VISIBLE);
                } else {
                    iv_img3.setVisibility(View.GONE);
                }

                // The three thumbnail listeners build the same list of two or three URLs, with
                // matching bounds, in order. They differ only in the start index, 0, 1 or 2,
                // passed to PhotoBrowseInfo.create, so the browser opens on the tapped thumbnail.
                // Each listener captures imgs from this bind, and a later bind replaces it.
                iv_img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        urls.clear();
                        rects.clear();
                        urls.add(imgs.get(0).getImg());
                        urls.add(imgs.get(1).getImg());
                        Rect bounds1 = RectUtil.getDrawableBoundsInView(iv_img1);
                        Rect bounds2 = RectUtil.getDrawableBoundsInView(iv_img2);
                        rects.add(bounds1);
                        rects.add(bounds2);
                        if (imgs.size() == 3) {
                            urls.add(imgs.get(2).getImg());
                            Rect bounds3 = RectUtil.getDrawableBoundsInView(iv_img3);
                            rects.add(bounds3);
                        }
                        PhotoBrowseInfo anchorInfo = PhotoBrowseInfo.create(urls, rects, 0);
                        PhotoBrowseActivity.startToPhotoBrowseActivity((AppCompatActivity) mContext, anchorInfo);
                    }
                });

                iv_img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        urls.clear();
                        rects.clear();
                        urls.add(imgs.get(0).getImg());
                        urls.add(imgs.get(1).getImg());
                        Rect bounds1 = RectUtil.getDrawableBoundsInView(iv_img1);
                        Rect bounds2 = RectUtil.getDrawableBoundsInView(iv_img2);
                        rects.add(bounds1);
                        rects.add(bounds2);
                        if (imgs.size() == 3) {
                            urls.add(imgs.get(2).getImg());
                            Rect bounds3 = RectUtil.getDrawableBoundsInView(iv_img3);
                            rects.add(bounds3);
                        }
                        PhotoBrowseInfo anchorInfo = PhotoBrowseInfo.create(urls, rects, 1);
                        PhotoBrowseActivity.startToPhotoBrowseActivity((AppCompatActivity) mContext, anchorInfo);
                    }
                });

                iv_img3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        urls.clear();
                        rects.clear();
                        urls.add(imgs.get(0).getImg());
                        urls.add(imgs.get(1).getImg());
                        Rect bounds1 = RectUtil.getDrawableBoundsInView(iv_img1);
                        Rect bounds2 = RectUtil.getDrawableBoundsInView(iv_img2);
                        rects.add(bounds1);
                        rects.add(bounds2);
                        if (imgs.size() == 3) {
                            urls.add(imgs.get(2).getImg());
                            Rect bounds3 = RectUtil.getDrawableBoundsInView(iv_img3);
                            rects.add(bounds3);
                        }
                        PhotoBrowseInfo anchorInfo = PhotoBrowseInfo.create(urls, rects, 2);
                        PhotoBrowseActivity.startToPhotoBrowseActivity((AppCompatActivity) mContext, anchorInfo);
                    }
                });

            }
        } else {
            // No images: the thumbnail row and the single image are hidden.
            three_images.setVisibility(View.GONE);
            image_one.setVisibility(View.GONE);
        }

        holder.text(R.id.tv_name, user.getNickname());
        holder.text(R.id.tv_create_time, model.getCreated_at());
        ImageView iv_avatar = holder.itemView.findViewById(R.id.iv_avatar);
        // A null or empty avatar uses the bundled default image; both are cropped to a circle.
        if (!TextUtils.isEmpty(user.getAvatar())) {
            Glide.with(mContext).load(user.getAvatar())
                    .apply(RequestOptions.circleCropTransform())
                    .into(iv_avatar);
        } else {
            Glide.with(mContext).load(R.mipmap.default_avatar)
                    .apply(RequestOptions.circleCropTransform())
                    .into(iv_avatar);
        }
        holder.text(R.id.tv_answer, model.getAnswer().getContent());
        holder.text(R.id.tv_detail, model.getContent());
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The row is keyed by its answer's id, which the next screen receives under "id".
            bundle.putInt("id", model.getAnswer().getId());
            if ("1".equals(type)) {
                // Type "1" opens the reply list and passes on the data and exam type.
                JumpUtils.jumpActivityProject(mContext, ReplyListActivity.class, bundle, j_dataType, j_examType);
            } else if ("2".equals(type)) {

            }else if ("7".equals(type)) {

            }
        });
    }
}
