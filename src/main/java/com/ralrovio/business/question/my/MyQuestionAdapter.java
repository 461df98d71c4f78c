/*
 * Binds each MyQuestionBean row of the question list: the top and official badges, the like count
 * and liked icon, the commenter's name, avatar and time, the reply count, the comment text, the
 * chapter title and the HTML-formatted question stem, plus up to three attached images parsed from
 * a JSON string. Clicks on the like count, the delete icon and the row body are forwarded to the
 * MyQuestionAdapterListener given to setListener. Image clicks fill the shared urls and rects
 * lists and open PhotoBrowseActivity, so the context given to the constructor has to be an
 * AppCompatActivity.
 */
package com.ralrovio.business.question.my;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrovio.R;
import com.ralrovio.base.adapter.BaseRecyclerAdapter;
import com.ralrovio.base.adapter.SmartViewHolder;
import com.ralrovio.business.question.gallery.PhotoBrowseActivity;
import com.ralrovio.business.question.gallery.PhotoBrowseInfo;
import com.ralrovio.data.bean.CommentUserBean;
import com.ralrovio.data.bean.MyQuestionBean;
import com.ralrovio.data.bean.PhotoBean;
import com.ralrovio.data.bean.SubjectSimpleBean;
import com.ralrovio.refresh_layout.util.DensityUtil;
import com.ralrovio.util.RectUtil;
import com.ralrovio.util.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionAdapter extends BaseRecyclerAdapter<MyQuestionBean> {
    /**
     * Receives the like, delete and row clicks; it is read only inside the click handlers, so it
     * can be set after construction as long as that happens before the first click.
     */
    private MyQuestionAdapterListener mListener;
    private Context mContext;
    /**
     * Scratch lists shared by every image click handler in every row: each click clears them and
     * refills them with the tapped item's URLs and on-screen drawable bounds in the same order, so
     * index i of urls matches index i of rects.
     */
    final List<String> urls = new ArrayList<>();
    final List<Rect> rects = new ArrayList<>();
    /**
     * Read once in the constructor; a later change to the preference only takes effect in a newly
     * created adapter.
     */
    private boolean nightMode;

    public MyQuestionAdapter(Context context) {
        super(R.layout.item_my_question);
        mContext = context;
        // Falls back to day mode when the isNightMode preference was never stored.
        nightMode = SharedPrefsUtils.getBooleanPreference(context, "isNightMode", false);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, final MyQuestionBean model, final int position) {
        final CommentUserBean comment = model.getComment();
        int zhiding = model.getTop();
        // Each badge is set to VISIBLE or GONE on every bind, and only a value of exactly 1 shows
        // it, so a reused row never keeps the badge of a previous item.
        holder.itemView.findViewById(R.id.tv_zhiding).setVisibility(zhiding == 1 ? View.VISIBLE : View.GONE);
        int official = model.getOfficial();
        holder.itemView.findViewById(R.id.iv_official).setVisibility(official == 1 ? View.VISIBLE : View.GONE);

        TextView tvZan = (TextView) holder.itemView.findViewById(R.id.tv_zan);
        // Concatenating with an empty string turns the count into text; passing the int straight
        // to setText would make it be treated as a string resource id.
        tvZan.setText("" + model.getSupport());
        Drawable drawable;
        // The night or day icon chosen here is used only for the not-liked state; the liked icon
        // below has a single variant.
        if (nightMode) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.ima_tk_zan2_night);
        } else {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.ima_tk_zan2);
        }
        if (model.getIs_liked() == 0) {
            tvZan.setTextColor(ContextCompat.getColor(mContext, R.color.c_808080));

            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size first; without this the icon would have empty bounds and would not
            // appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvZan.setCompoundDrawables(drawable, null, null, null);
        } else {
            tvZan.setTextColor(ContextCompat.getColor(mContext, R.color.c_fa6464));

            Drawable drawable2 = ContextCompat.getDrawable(mContext, R.drawable.ima_tk_zan);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            tvZan.setCompoundDrawables(drawable2, null, null, null);
        }

        // position is captured at bind time and the id is sent as a string, so the listener gets
        // the row index as it was when this row was last bound.
        tvZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.dianZan("" + model.getId(), position);
            }
        });

        holder.text(R.id.tv_name, comment.getNickname());
        holder.text(R.id.tv_create_time, model.getCreated_at());

        ImageView ivAvatar = (ImageView) holder.itemView.findViewById(R.id.iv_avatar);
        // Any exception thrown while starting the avatar load is printed, and binding carries on
        // with the rest of the row.
        try {

            Glide.with(mContext)
                    .load(comment.getAvatar())
                    .apply(RequestOptions.circleCropTransform())
                    .into(ivAvatar);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.text(R.id.tv_reply_num, "" + model.getTotle());


        holder.text(R.id.tv_detail, model.getContent());

        // The question itself must be non-null here; only its chapter may be null.
        SubjectSimpleBean question = model.getQuestion();
        // The title is cleared when the question has no chapter.
        if (null != question.getChapter()) {
            holder.text(R.id.tv_title, "" + question.getChapter().getTitle());
        } else {
            holder.text(R.id.tv_title, "");
        }
        // Type ids 1, 2 and 3 put a colored label in front of the stem; any other id keeps the
        // plain stem. For example, type 2 with stem "A?" becomes the font-tagged label followed by
        // "A?".
        String stem = question.getStem();
        if (question.getQuestion_type_id() == 1) {
            stem = "<font color='#28be96'>(单选题)</font>" + question.getStem();
        } else if (question.getQuestion_type_id() == 2) {
            stem = "<font color='#28be96'>(多选题)</font>" + question.getStem();
        } else if (question.getQuestion_type_id() == 3) {
            stem = "<font color='#28be96'>(简答题)</font>" + question.getStem();
        }
        TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_content);
        // Html.fromHtml turns the font tag into a colored span, and any markup inside the stem
        // itself is rendered as well.
        textView.setText(Html.fromHtml(stem));


        ImageView ivDelete = (ImageView) holder.itemView.findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.delComment("" + model.getId(), position);
            }
        });
        LinearLayout linearLayout = (LinearLayout) holder.itemView.findViewById(R.id.ll_item);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.clickItem(model.getId(), position);
            }
        });

        LinearLayout image_three = (LinearLayout) holder.itemView.findViewById(R.id.image_three);
        LinearLayout ll_image_one = (LinearLayout) holder.itemView.findViewById(R.id.ll_image_one);
        final ImageView image_one = (ImageView) holder.itemView.findViewById(R.id.image_one);
        final ImageView iv_img1 = (ImageView) holder.itemView.findViewById(R.id.iv_img1);
        final ImageView iv_img2 = (ImageView) holder.itemView.findViewById(R.id.iv_img2);
        final ImageView iv_img3 = (ImageView) holder.itemView.findViewById(R.id.iv_img3);

        // img holds a JSON array of PhotoBean objects; Gson returns null for a null or empty
        // string, which falls through to the branch that hides both image areas.
        String img = model.getImg();
        Gson gson = new Gson();
        final List<PhotoBean> imgs = gson.fromJson(img, new TypeToken<List<PhotoBean>>() {
        }.getType());
        if (null != imgs && imgs.size() > 0) {
            // A single image goes into the large single view; two or more go into the three-slot
            // strip.
            if (imgs.size() == 1) {
                image_three.setVisibility(View.GONE);
                ll_image_one.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams layoutParams = image_one.getLayoutParams();
                final PhotoBean bean = imgs.get(0);
                // Sizes the single image so that its longer side is 175 dp and the other side
                // keeps the aspect ratio; a missing dimension or a square photo gives a 175 by 175
                // box. For an 800 by 400 photo the width is 175 dp and the height is (int)(400 *
                // 175.0 / 800) = 87 dp; a 300 by 600 photo gets a height of 175 dp and a width of
                // 87 dp.
                if (bean.getWidth() == 0 || bean.getHeight() == 0 || bean.getWidth() == bean.getHeight()) {
                    layoutParams.width = DensityUtil.dp2px(175.0F);
                    layoutParams.height = DensityUtil.dp2px(175.0F);
                    image_one.setLayoutParams(layoutParams);
                } else if (bean.getWidth() > bean.getHeight()) {
                    layoutParams.width = DensityUtil.dp2px(175.0F);
                    // The scaled side is truncated to whole dp before it is converted to pixels.
                    layoutParams.height = DensityUtil.dp2px((int) (bean.getHeight() * 175.0 / bean.getWidth()));
                    image_one.setLayoutParams(layoutParams);
                } else {
                    layoutParams.height = DensityUtil.dp2px(175.0F);
                    layoutParams.width = DensityUtil.dp2px((int) (bean.getWidth() * 175.0 / bean.getHeight()));
                    image_one.setLayoutParams(layoutParams);
                }

                Glide.with(mContext)
                        .load(bean.getImg())
                        .into(image_one);

                image_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The browser opens on a one-entry list, so the start index is 0.
                        urls.clear();
                        rects.clear();
                        urls.add(bean.getImg());
                        // Bounds are measured at click time, from where the image is drawn at that
                        // moment.
                        Rect bounds1 = RectUtil.getDrawableBoundsInView(image_one);
                        rects.add(bounds1);
                        PhotoBrowseInfo photoBrowseInfo = PhotoBrowseInfo.create(
                                urls,
                                rects,
                                0
                        );
                        PhotoBrowseActivity.startToPhotoBrowseActivity((AppCompatActivity) mContext, photoBrowseInfo);
                    }
                });
            } else {
                image_three.setVisibility(View.VISIBLE);
                ll_image_one.setVisibility(View.GONE);

                // Loads one image into each filled slot; only lists of size 2 and 3 match a case,
                // and other sizes start no loads here.
                switch (imgs.size()) {
                    case 2:
                        Glide.with(mContext)
                                .load(imgs.get(1).getImg())
                                .into(iv_img2);
                        Glide.with(mContext)
                                .load(imgs.get(0).getImg())
                                .into(iv_img1);
                        break;
                    case 3:
                        Glide.with(mContext)
                                .load(imgs.get(2).getImg())
                                .into(iv_img3);
                        Glide.with(mContext)
                                .load(imgs.get(1).getImg())
                                .into(iv_img2);
                        Glide.with(mContext)
                                .load(imgs.get(0).getImg())
                                .into(iv_img1);
                        break;
                    default:
                        break;

                }

                // The third slot is shown only for exactly three images, and its visibility is set
                // on every bind, so a reused row drops the third image of its previous item.
                if (imgs.size() == 3) {
                    iv_img3.setVisibility(View.VISIBLE);
                } else {
                    iv_img3.setVisibility(View.GONE);
                }

                // The three thumbnail handlers build the same list of all shown images and differ
                // only in the start index, 0, 1 or 2 for the tapped slot. The first two entries
                // are added unconditionally, which holds because this branch runs only for two or
                // more images.
                iv_img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        urls.clear();
                        rects.clear();
                        urls.add(imgs.get(0).getImg());
                        urls.add(imgs.get(1).getImg());
                        Rect bounds1 = RectUtil.getDrawableBoundsInView(iv_img1);
                        Rect bounds2 = RectUtil.getDrawableBoundsInView(iv_img2);
                        rects.add(bounds1);
                        rects.add(bounds2);

                        // The third URL and its bounds are appended only for three images, which
                        // keeps urls and rects the same length.
                        if (imgs.size() == 3) {
                            urls.add(imgs.get(2).getImg());
                            Rect bounds3 = RectUtil.getDrawableBoundsInView(iv_img3);
                            rects.add(bounds3);
                        }

                        PhotoBrowseInfo photoBrowseInfo = PhotoBrowseInfo.create(
                                urls,
                                rects,
                                0
                        );
                        PhotoBrowseActivity.startToPhotoBrowseActivity((AppCompatActivity) mContext, photoBrowseInfo);
                    }
                });

                iv_img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

                        PhotoBrowseInfo photoBrowseInfo = PhotoBrowseInfo.create(
                                urls,
                                rects,
                                1
                        );
                        PhotoBrowseActivity.startToPhotoBrowseActivity((AppCompatActivity) mContext, photoBrowseInfo);
                    }
                });

                // This slot is visible, and so clickable, only for exactly three images, so start
                // index 2 always exists in the list.
                iv_img3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

                        PhotoBrowseInfo photoBrowseInfo = PhotoBrowseInfo.create(
                                urls,
                                rects,
                                2
                        );
                        PhotoBrowseActivity.startToPhotoBrowseActivity((AppCompatActivity) mContext, photoBrowseInfo);
                    }
                });
            }
        } else {
            // Both image areas are hidden when there are no images or the JSON parsed to null.
            image_three.setVisibility(View.GONE);
            ll_image_one.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the one listener used by all rows, including rows already bound, because the
     * handlers read the field at click time.
     */
    public void setListener(MyQuestionAdapterListener listener) {
        mListener = listener;
    }

    /**
     * Callbacks the screen implements; dianZan and delComment get the item id as a string,
     * clickItem gets it as an int, and all receive the adapter position captured at bind time.
     */
    public interface MyQuestionAdapterListener {
        //点赞
        void dianZan(String replyId, int position);

        //删除评论
        void delComment(String replyId, int position);

        void clickItem(int id, int position);
    }
}
