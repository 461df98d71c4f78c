/*
 * Binds course entries to list rows: buyer count, name, audition marker, joined tag names, a row
 * of circular teacher avatars and a formatted starting price. The base adapter calls convert for
 * each row it binds. Convert rebuilds the avatar row every time through tabImageView, so reused
 * rows never keep another item's avatars.
 */
package com.ralrovio.business.course.subject.list.adapter;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.SGListsBean;
import com.ralrovio.data.bean.TeacherBean;
import com.ralrovio.util.ScreenUtils;
import com.ralrovio.util.StringUtils;

import java.util.List;

public class StageCourseListAdapter extends BaseQuickAdapter<SGListsBean.ListsBean, BaseViewHolder> {
    public StageCourseListAdapter( List<SGListsBean.ListsBean> data) {
        super(R.layout.item_stage_course_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SGListsBean.ListsBean item) {
        helper.setText(R.id.tv_yi_gou_mai,item.getTotal_buy_num()+"人已购买");
        helper.setText(R.id.tv_mc,item.getName());

        helper.getView(R.id.tv_shi_ting).setVisibility(item.getIs_audition()==1?View.VISIBLE:View.GONE);

        // Each tag name is followed by two spaces, so tags A and B show as "A  B  ". A null list
        // clears the text so a recycled row keeps no old tags.
        if (item.getTag_lists()!=null){
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < item.getTag_lists().size(); i++) {
                sb.append(item.getTag_lists().get(i).getName()+"  ");
            }
            helper.setText(R.id.tv_tag,sb);
        }else {
            helper.setText(R.id.tv_tag,"");
        }

        LinearLayout ll_src = helper.getView(R.id.ll_src);
        ll_src.removeAllViews();
        if (item.getTeacher_lists()!=null){

            // The marker shows only when there are more than three teachers: 4 shows it and 3
            // hides it. Every teacher still gets an avatar.
            helper.getView(R.id.iv_kc_js).setVisibility(item.getTeacher_lists().size()>3?View.VISIBLE:View.GONE);

            for (TeacherBean bean : item.getTeacher_lists()) {
                ll_src.addView(tabImageView(bean.getAvatar()));
            }
        }else {
            helper.getView(R.id.iv_kc_js).setVisibility(View.GONE);
        }

        // price_info must be non-null. A discount price of 99 becomes "¥99起" before StringUtils
        // styles it with 20 and true.
        SpannableString sb = StringUtils.getSpannableStringPrice("¥"+item.getPrice_info().getDiscount_price()+"起",20,true);
        helper.setText(R.id.tv_jia_ge,sb);
    }

    /**
     * 创建ImageView
     */
    private ImageView tabImageView(String url) {
        // Each avatar is a 33 by 33 square from ScreenUtils.dipTopx, with a right margin of 10 as
        // spacing. It is cropped to a circle and falls back to default_avatar when loading fails.
        int w = ScreenUtils.dipTopx(mContext, 33);
        int h = w;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
        lp.rightMargin = ScreenUtils.dipTopx(mContext, 10);
        ImageView iv = new ImageView(mContext);
        Glide.with(mContext).load(url).circleCrop().error(R.mipmap.default_avatar).into(iv);
        iv.setLayoutParams(lp);
        return iv;
    }
}
