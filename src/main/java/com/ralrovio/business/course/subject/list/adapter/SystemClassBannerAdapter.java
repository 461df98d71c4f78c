/*
 * Builds the pages of a course banner; each page shows a rounded cover, buyer count, name,
 * audition marker, tag names, a starting price and a struck-through normal price. The banner
 * library calls onCreateHolder to inflate a page and onBindView to fill it from one entry.
 * mContext is held apart from the views and must be set through setContext before any page binds,
 * since the cover load passes it to Glide.
 */
package com.ralrovio.business.course.subject.list.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrovio.R;
import com.ralrovio.data.bean.GGListsBean;
import com.ralrovio.util.StringUtils;
import com.ralrovio.widgets.GlideRoundTransform;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 课程
 */
@Deprecated
public class SystemClassBannerAdapter extends BannerAdapter<GGListsBean.ListsBean, SystemClassBannerAdapter.BannerViewHolder> {

    /**
     * This stays null until setContext is called; onBindView uses it for Glide and
     * GlideRoundTransform.
     */
    private Context mContext;

    public SystemClassBannerAdapter(List<GGListsBean.ListsBean> data) {
        super(data);
    }

    public void setContext(Context context){
        mContext = context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The page is inflated against the parent so its attributes resolve, then its params are
        // replaced so each page fills the banner in both directions.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_class_banner, parent, false);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, GGListsBean.ListsBean data, int position, int size) {
        // Corners are rounded by GlideRoundTransform with 10.
        Glide.with(mContext).load(data.getCover_img())
                .apply(new RequestOptions().transform(new GlideRoundTransform(mContext,10)))
                .into(holder.iv);
        holder.tv_yi_gou_mai.setText(data.getTotal_buy_num()+"人已购买");
        holder.tv_mc.setText(data.getName());

        holder.tv_shi_ting.setVisibility(data.getIs_audition()==1?View.VISIBLE:View.GONE);

        // Each tag name gets two trailing spaces, e.g. "A  B  ". A null list blanks the field so a
        // reused page shows no stale tags.
        if (data.getTag_lists()!=null){
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < data.getTag_lists().size(); i++) {
                sb.append(data.getTag_lists().get(i).getName()+"  ");
            }
            holder.tv_tag.setText(sb);
        }else {
            holder.tv_tag.setText("");
        }

        SpannableString sb = StringUtils.getSpannableStringPrice("¥"+data.getPrice_info().getDiscount_price()+"起",20,true);
        holder.tv_jia_ge.setText(sb);
        // 加中划线
        holder.tv_yuan_jia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // 设置抗锯齿
        holder.tv_yuan_jia.getPaint().setAntiAlias(true);

        // An empty normal price or the string "0" leaves the struck field blank. Otherwise the raw
        // value is shown with no currency sign, so "199" appears as 199 struck through.
        if (TextUtils.isEmpty(data.getPrice_info().getNormal_price())
                || TextUtils.equals(data.getPrice_info().getNormal_price(),"0")){
            holder.tv_yuan_jia.setText("");
        }else {
            holder.tv_yuan_jia.setText(data.getPrice_info().getNormal_price());
        }
    }

    /**
     * Looks up each of the seven views by id once per inflated page, so binding needs no lookups.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView tv_mc;
        private TextView tv_jia_ge;
        private TextView tv_tag;
        private TextView tv_yuan_jia;
        private TextView tv_yi_gou_mai;
        private View tv_shi_ting;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            iv = view.findViewById(R.id.iv);
            tv_mc = view.findViewById(R.id.tv_mc);
            tv_jia_ge = view.findViewById(R.id.tv_jia_ge);
            tv_tag = view.findViewById(R.id.tv_tag);
            tv_yuan_jia = view.findViewById(R.id.tv_yuan_jia);
            tv_yi_gou_mai = view.findViewById(R.id.tv_yi_gou_mai);
            tv_shi_ting = view.findViewById(R.id.tv_shi_ting);

        }
    }
}
