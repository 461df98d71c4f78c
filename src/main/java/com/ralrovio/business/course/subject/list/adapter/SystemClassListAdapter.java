/*
 * Fills course list rows with buyer count, name, audition marker, joined tag names, circular
 * teacher avatars, a starting price and, when present, a struck-through normal price. The base
 * adapter calls convert once per bound row. Convert rebuilds the avatar row each time through
 * tabImageView, so reused rows never keep another item's avatars.
 */
package com.ralrovio.business.course.subject.list.adapter;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.GGListsBean;
import com.ralrovio.data.bean.TeacherBean;
import com.ralrovio.util.ScreenUtils;
import com.ralrovio.util.StringUtils;

import java.util.List;

public class SystemClassListAdapter extends BaseQuickAdapter<GGListsBean.ListsBean, BaseViewHolder> {
    public SystemClassListAdapter( List<GGListsBean.ListsBean> data) {
        super(R.layout.item_system_class_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GGListsBean.ListsBean item) {
        helper.setText(R.id.tv_yi_gou_mai,item.getTotal_buy_num()+"人已购买");
        helper.setText(R.id.tv_mc,item.getName());

        helper.getView(R.id.tv_shi_ting).setVisibility(item.getIs_audition()==1?View.VISIBLE:View.GONE);

        // Each tag name is followed by two spaces, giving "A  B  " for A and B; a null list blanks
        // the field.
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
        // Clearing first matters because recycled rows still hold the previous item's avatars.
        ll_src.removeAllViews();
        if (item.getTeacher_lists()!=null){

            // More than three teachers shows the marker (4 shows it, 3 hides it); a null list
            // hides it and leaves the avatar row empty.
            helper.getView(R.id.iv_kc_js).setVisibility(item.getTeacher_lists().size()>3?View.VISIBLE:View.GONE);

            for (TeacherBean bean : item.getTeacher_lists()) {
                ll_src.addView(tabImageView(bean.getAvatar()));
            }
        }else {
            helper.getView(R.id.iv_kc_js).setVisibility(View.GONE);
        }

        // A discount price of 99 gives "¥99起". price_info must be non-null, because both prices
        // are read from it.
        SpannableString sb = StringUtils.getSpannableStringPrice("¥"+item.getPrice_info().getDiscount_price()+"起",20,true);
        helper.setText(R.id.tv_jia_ge,sb);
        // An empty normal price or "0" leaves the field blank. Otherwise it is formatted like the
        // discount, e.g. 199 gives "¥199起".
        if (TextUtils.isEmpty(item.getPrice_info().getNormal_price())
                || TextUtils.equals(item.getPrice_info().getNormal_price(),"0")){
            helper.setText(R.id.tv_yuan_jia,"");
        }else {
            SpannableString sb1 = StringUtils.getSpannableStringPrice("¥"+item.getPrice_info().getNormal_price()+"起",20,true);
            helper.setText(R.id.tv_yuan_jia,sb1);
            // 加中划线
            TextView tvYuanJia = helper.getView(R.id.tv_yuan_jia);
            // ORing keeps the paint flags already set and adds only the strike-through.
            tvYuanJia.setPaintFlags(tvYuanJia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * 创建ImageView
     */
    private ImageView tabImageView(String url) {
        // Each avatar is 33 by 33 via ScreenUtils.dipTopx, with a right margin of 10 between
        // avatars. It is cropped to a circle and shows default_avatar when loading fails.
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
