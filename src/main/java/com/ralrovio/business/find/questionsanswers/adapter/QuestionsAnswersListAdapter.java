/*
 * Binds question entries to list rows. A full bind goes through convert. It sets the row
 * background and margins from the current orientation and tints the subject tag. It fills the
 * view, like and collect counters and collapses long titles. It also lays out and loads up to
 * three thumbnails parsed from a JSON image list. Partial binds carrying a "view" or "up" payload
 * refresh only the counters, so a like or collect toggle does not redo layout or image loading.
 * Tapping a thumbnail opens a read-only gallery of all the item's images.
 */
package com.ralrovio.business.find.questionsanswers.adapter;

import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrovio.R;
import com.ralrovio.data.bean.ImgsBean;
import com.ralrovio.data.bean.QAQuestionBean;
import com.ralrovio.util.ScreenUtils;
import com.ralrovio.widgets.GlideRoundTransform;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;
import java.util.List;

public class QuestionsAnswersListAdapter extends BaseQuickAdapter<QAQuestionBean, BaseViewHolder> {

    /**
     * Compared against Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE. Until
     * setOrientation is called it holds 0, which takes the non-portrait card style but skips the
     * landscape halving of thumbnail widths.
     */
    private int orientation;

    /**
     * Only stores the value; rows already on screen keep their old layout until they are bound
     * again.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public QuestionsAnswersListAdapter(List<QAQuestionBean> data) {
        super(R.layout.item_questions_answers_list, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (payloads.get(0).equals("view")) {
            RadioButton radioButton = holder.getView(R.id.rb_liulan);
            radioButton.setText(getData().get(position).getView() + "");
        } else if (payloads.get(0).equals("up")) {
            RadioButton rbZan = holder.getView(R.id.rb_zan);
            rbZan.setText(getData().get(position).getUp() + "");
            // An uped value of exactly 1 selects the filled icon; any other value shows the
            // outline icon, and the same rule applies to collectioned.
            rbZan.setButtonDrawable(getData().get(position).getUped() == 1 ? R.drawable.ima_wd_dz_2 : R.drawable.ima_wd_dz);

            RadioButton rbShoucang = holder.getView(R.id.rb_shoucang);
            rbShoucang.setText(getData().get(position).getCollection() + "");
            rbShoucang.setButtonDrawable(getData().get(position).getCollectioned() == 1 ? R.drawable.ima_wd_sc_2 : R.drawable.ima_wd_sc);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, QAQuestionBean item) {
        LinearLayout llBg = helper.getView(R.id.ll_bg);
        // 8 dp converted to pixels for the current screen density, used for every margin below.
        int margin = ScreenUtils.dipTopx(mContext, 8);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llBg.getLayoutParams();
        // Portrait rows sit flush with only a bottom gap, so they stack as a list. Otherwise each
        // row becomes a stroked card with the 8 dp gap on all four sides.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            llBg.setBackgroundResource(R.color.background);
            layoutParams.setMargins(0, 0, 0, margin);
        } else {
            llBg.setBackgroundResource(R.drawable.stroke_ffffff_10);
            layoutParams.setMargins(margin, margin, margin, margin);
        }

        // Registered child ids are reported to the adapter's item child click listener, so the
        // owner tells card, like and collect taps apart by view id.
        helper.addOnClickListener(R.id.ll_bg).addOnClickListener(R.id.rb_zan).addOnClickListener(R.id.rb_shoucang);

        helper.setText(R.id.tv_xm, item.getSubjectaliax() + "");
        // Two specific subject markers each get their own fixed text color and background shape.
        if (item.getSubjectaliax().contains("一建")) {
            helper.setTextColor(R.id.tv_xm, Color.parseColor("#2791FE"));
            helper.setBackgroundRes(R.id.tv_xm, R.drawable.shape_wd_yj_bg_5);
        } else if (item.getSubjectaliax().contains("二建")) {
            helper.setTextColor(R.id.tv_xm, Color.parseColor("#FE9500"));
            helper.setBackgroundRes(R.id.tv_xm, R.drawable.shape_wd_ej_bg_5);
        }

        RadioButton rb_liulan = helper.getView(R.id.rb_liulan);
        RadioButton rb_zan = helper.getView(R.id.rb_zan);
        RadioButton rb_shoucang = helper.getView(R.id.rb_shoucang);

        rb_liulan.setText(item.getView() + "");
        rb_zan.setText(item.getUp() + "");
        rb_shoucang.setText(item.getCollection() + "");

        rb_zan.setButtonDrawable(item.getUped() == 1 ? R.drawable.ima_wd_dz_2 : R.drawable.ima_wd_dz);
        rb_shoucang.setButtonDrawable(item.getCollectioned() == 1 ? R.drawable.ima_wd_sc_2 : R.drawable.ima_wd_sc);

        TextView tvWen = helper.getView(R.id.tv_wen);
        tvWen.setText(item.getTitle() + "");

        // The badge is shown only when selected equals 1; otherwise it is removed from layout with
        // GONE.
        helper.getView(R.id.iv_jh).setVisibility(item.getSelected() == 1 ? View.VISIBLE : View.GONE);

        View tvXq = helper.getView(R.id.tv_xq);
        View rlWen = helper.getView(R.id.rl_wen);

        // Collapse long titles to three quarters of their height and show the "details" hint
        rlWen.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Posting defers the check until after layout, when getHeight and getLineCount hold
        // measured values. For example, a five-line title measured at 200 px shrinks its container
        // to 150 px and shows the hint. A height of 0 means the view was not measured yet, so
        // nothing is collapsed.
        tvWen.post(() -> {
            int h = tvWen.getHeight();
            if (tvWen.getLineCount() > 3 && h > 0) {
                rlWen.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h * 3 / 4));
                tvXq.setVisibility(View.VISIBLE);
            } else {
                tvXq.setVisibility(View.GONE);
            }
        });

        int[] imgs = {R.id.iv_img1, R.id.iv_img2, R.id.iv_img3};
        // Rows are recycled, so all three slots are hidden first and only the slots that receive
        // an image are made visible again.
        for (int i = 0; i < 3; i++) {
            helper.getView(imgs[i]).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getImg())) {
            // The img field holds a JSON array of ImgsBean; Gson throws JsonSyntaxException if the
            // text is not valid JSON of that shape.
            List<ImgsBean> list = new Gson().fromJson(item.getImg(), new TypeToken<List<ImgsBean>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                if (list.size() == 1) {
                    if (list.get(0).getSize() != null) {
                        int width = list.get(0).getSize().getWidth();
                        int height = list.get(0).getSize().getHeight();

                        // A single image is sized by its reported aspect only when width and
                        // height differ by more than 20. For example, 800x600 is wider, so it gets
                        // 232x160 dp; 600x800 gets 232x280 dp. Near-square images, or images
                        // without a size, get a 180 dp square.
                        if (Math.abs(width - height) > 20) {
                            if (width > height) {
                                int w = ScreenUtils.dipTopx(mContext, 232);
                                int h = ScreenUtils.dipTopx(mContext, 160);
                                helper.getView(imgs[0]).setLayoutParams(getLayoutParams(w, h, 0));
                            } else {
                                int w = ScreenUtils.dipTopx(mContext, 232);
                                int h = ScreenUtils.dipTopx(mContext, 280);
                                helper.getView(imgs[0]).setLayoutParams(getLayoutParams(w, h, 0));
                            }
                        } else {
                            int w = ScreenUtils.dipTopx(mContext, 180);
                            helper.getView(imgs[0]).setLayoutParams(getLayoutParams(w, w, 0));
                        }
                    } else {
                        int w = ScreenUtils.dipTopx(mContext, 180);
                        helper.getView(imgs[0]).setLayoutParams(getLayoutParams(w, w, 0));
                    }
                } else if (list.size() == 2) {
                    // Two images split 312/375 of the screen width. With a 1080 px screen,
                    // 1080*312/375 = 898 after integer division, so each side is 449 px, or 224 px
                    // in landscape. The second image gets an 18 px left gap.
                    int w = ScreenUtils.getScreenWidth(mContext) * 312 / 375 / 2;
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        w = w / 2;
                    }

                    helper.getView(imgs[0]).setLayoutParams(getLayoutParams(w, w, 0));
                    helper.getView(imgs[1]).setLayoutParams(getLayoutParams(w, w, 18));
                } else if (list.size() == 3) {
                    // Three images split 302/375 of the screen width. With a 1080 px screen,
                    // 1080*302/375 = 869, so each side is 289 px, or 144 px in landscape.
                    int w = ScreenUtils.getScreenWidth(mContext) * 302 / 375 / 3;
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        w = w / 2;
                    }

                    helper.getView(imgs[0]).setLayoutParams(getLayoutParams(w, w, 0));
                    helper.getView(imgs[1]).setLayoutParams(getLayoutParams(w, w, 18));
                    helper.getView(imgs[2]).setLayoutParams(getLayoutParams(w, w, 18));
                }
                // At most three thumbnails are loaded because only three image views exist; the
                // gallery still receives every parsed URL.
                for (int i = 0; i < list.size(); i++) {
                    if (i + 1 > 3) break;
                    Glide.with(mContext)
                            .load(list.get(i).getImgurl())
                            .apply(new RequestOptions()
                                    .transform(new GlideRoundTransform(mContext, 5))
                            )
                            .into((ImageView) helper.getView(imgs[i]));

                    helper.getView(imgs[i]).setVisibility(View.VISIBLE);
                    // Copied into an effectively final local so the lambda opens the gallery at
                    // the tapped thumbnail's index.
                    final int pos = i;
                    helper.getView(imgs[i]).setOnClickListener(v -> {
                        // Rebuilt on each tap from the full parsed list; a null URL becomes the
                        // text "null" through the string concatenation.
                        ArrayList<String> imageList = new ArrayList<>();
                        for (ImgsBean imgsBean : list) {
                            imageList.add(imgsBean.getImgurl() + "");
                        }

                        // checkable(false) makes the gallery view-only; checkedList supplies the
                        // images and currentPosition the starting page.
                        Album.gallery(mContext)
                                .widget(
                                        Widget.newDarkBuilder(mContext)
                                                .title("查看图片")
                                                .build()
                                )
                                .checkedList(imageList)
                                .checkable(false)
                                .currentPosition(pos)
                                .start();
                    });
                }
            }
        }
    }

    /**
     * Builds fixed-size params with the given left margin and a top margin of 36 raw pixels, which
     * is not converted from dp.
     */
    private LinearLayout.LayoutParams getLayoutParams(int w, int h, int left) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, h);
        layoutParams.setMargins(left, 36, 0, 0);
        return layoutParams;
    }
}
