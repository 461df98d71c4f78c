/*
 * Fills one review row per comment: a circular avatar with a default image on load error,
 * nickname, time, text, a star rating, and an optional line listing the purchased specs. Whether
 * that specs line shows depends on is_specs, which applies to all rows alike.
 */
package com.ralrovio.business.course.subject.aliyunplayer.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvovio.rating_bar.ScaleRatingBar;
import com.ralrovio.R;
import com.ralrovio.data.bean.SGCommentListsBean;
import com.ralrovio.util.BigDecimalUtil;

import java.util.List;

public class AppraiseListAdapter extends BaseQuickAdapter<SGCommentListsBean.ListsBean, BaseViewHolder> {

    /**
     * Defaults to 0, which hides the specs line; setting it does not refresh rows already bound.
     */
    private int is_specs;

    public AppraiseListAdapter(List<SGCommentListsBean.ListsBean> data) {
        super(R.layout.item_appraise_list, data);
    }

    public void setIs_specs(int is_specs) {
        this.is_specs = is_specs;
    }

    @Override
    protected void convert(BaseViewHolder helper, SGCommentListsBean.ListsBean item) {
        //加载图片
        Glide.with(mContext).load(item.getStudent_info().getAvatar())
                .apply(new RequestOptions().circleCrop().error(R.mipmap.default_avatar)).into((ImageView) helper.getView(R.id.iv));


        helper.setText(R.id.tv_mc, item.getStudent_info().getNickname());
        helper.setText(R.id.tv_shi_jian, item.getCreated_at());
        helper.setText(R.id.tv_neirong, item.getContent());


        ScaleRatingBar scaleRatingBar = (ScaleRatingBar) helper.getView(R.id.scaleRatingBar);

        float star = item.getStar();
        // Halves the stored value for the rating bar, so a star of 7 shows as 3.5.
        scaleRatingBar.setRating(BigDecimalUtil.div(star, 2f, 1));

        if (is_specs == 1) {
            StringBuffer stringBuffer = new StringBuffer();
            // Joins names with a separator, then drops the trailing one: A and B give "A、B、" then
            // "A、B"; an empty list leaves only the label.
            for (SGCommentListsBean.ListsBean.BuySpecsArrBean buySpecsArrBean : item.getBuy_specs_arr()) {
                stringBuffer.append(buySpecsArrBean.getSpecs_name());
                stringBuffer.append("、");
            }
            if (stringBuffer.length() != 0)
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);

            helper.setText(R.id.tv_gui_ge, "规格：" + stringBuffer);
            helper.getView(R.id.tv_gui_ge).setVisibility(View.VISIBLE);
        } else {
            // Needed because recycled rows may still show the specs line from an earlier item.
            helper.getView(R.id.tv_gui_ge).setVisibility(View.GONE);
        }


    }
}
