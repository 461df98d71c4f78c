/*
 * Binds one lesson row inside a chapter: name, update badge, duration, continue tag, watch
 * progress, and lock or audition markers. The lesson now playing gets a tinted background whose
 * corner shape depends on its place in the list and on whether a chapter header sits above; other
 * rows get a text color set by purchase, audition and night mode. The isBuy, isContinue and
 * isHaveGroup flags are set by CourseCatalogueAdapter before it refreshes this adapter.
 */
package com.ralrovio.business.course.subject.aliyunplayer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.alivcplayer.util.TimeFormater;
import com.ralrovio.data.bean.GoodsSubsetBean.ChildrenBean;
import com.ralrovio.util.SharedPrefsUtils;

import java.util.List;

public class CourseCatalogueAdapterItem extends BaseQuickAdapter<ChildrenBean, BaseViewHolder> {


    private boolean isContinue = true;

    public void setContinue(boolean aContinue) {
        isContinue = aContinue;
    }

    private boolean isBuy;

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    private boolean isHaveGroup;

    public void setHaveGroup(boolean haveGroup) {
        isHaveGroup = haveGroup;
    }


    /**
     * Read once from preferences at construction; a later change to night mode needs a new
     * adapter.
     */
    public boolean nightMode = false;

    public CourseCatalogueAdapterItem(List<ChildrenBean> data) {
        super(R.layout.item_course_catalogue_item, data);

        nightMode = SharedPrefsUtils.getBooleanPreference(WTKApp.getAppContext(), "isNightMode", false);

    }

    @Override
    protected void convert(BaseViewHolder holder, ChildrenBean item) {
        TextView textView = holder.getView(R.id.tv_mc);
        textView.setMaxLines(3);
        holder.setText(R.id.tv_mc, item.getName());

        holder.getView(R.id.iv_geng_xin).setVisibility(item.getIs_update() == 1 ? View.VISIBLE : View.GONE);

        String timeS = TimeFormater.timeConversion(item.getV_time());

        holder.setText(R.id.tv_shi_chang, timeS);

        // Shown only when both the lesson and the adapter allow continuing.
        holder.getView(R.id.tv_ji_xu).setVisibility((item.isContinue() && isContinue) ? View.VISIBLE : View.GONE);

        if (item.getLast_second() > 0) {
            holder.getView(R.id.tv_yi_bo).setVisibility(View.VISIBLE);
            // A lesson with saved progress but a rate of "0" shows 1%, so a started lesson never
            // reads 0%.
            if (TextUtils.equals(item.getWatch_rate(), "0")) {
                holder.setText(R.id.tv_yi_bo, "已播1%");
            } else {
                holder.setText(R.id.tv_yi_bo, "已播" + item.getWatch_rate() + "%");
            }
        } else {
            holder.getView(R.id.tv_yi_bo).setVisibility(View.GONE);
        }


        //正在播放
        if (item.isPlay()) {
            holder.setTextColor(R.id.tv_mc, ContextCompat.getColor(mContext, R.color.c_01b2ad));

            // Corner rules for the playing row: the first of several is flat under a header, else
            // rounded on top; the last of several is rounded on the bottom; a single row is
            // rounded on all corners; middle rows are flat. With 3 lessons, playing position 2
            // gets the bottom-rounded shape.
            if (holder.getLayoutPosition() == 0 && getData().size() > 1) {
                //是第一个item
                //应该有group判断
                if (isHaveGroup) {
                    holder.itemView.setBackgroundResource(R.color.c_f0fcfc);
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.shape_f0fcfc_top_10);
                }
            } else {
                if (holder.getLayoutPosition() + 1 == getData().size() && getData().size() > 1) {
                    //最后一个
                    holder.itemView.setBackgroundResource(R.drawable.shape_f0fcfc_bottom_10);
                } else {
                    if (getData().size() == 1) {
                        //只有一个时 都有圆角
                        holder.itemView.setBackgroundResource(R.drawable.shape_f0fcfc_10);
                    } else {
                        holder.itemView.setBackgroundResource(R.color.c_f0fcfc);
                    }
                }
            }

        } else {
            //不是
            holder.itemView.setBackgroundColor(0);
            //还是看是否购买
            if (isBuy || item.getIs_audition() == 1) {
                holder.setTextColor(R.id.tv_mc, nightMode ? ContextCompat.getColor(mContext, R.color.c_4d4d4d_night) : ContextCompat.getColor(mContext, R.color.c_4d4d4d));
            } else {
                holder.setTextColor(R.id.tv_mc, nightMode ? ContextCompat.getColor(mContext, R.color.c_999999_night) : ContextCompat.getColor(mContext, R.color.c_999999));
            }
        }

        //是否购买
        if (isBuy) {
            holder.getView(R.id.tv_shi_ting).setVisibility(View.GONE);
            holder.getView(R.id.iv_suo).setVisibility(View.GONE);
        } else {
            //未购买 显示锁
            holder.getView(R.id.tv_shi_ting).setVisibility(item.getIs_audition() == 1 ? View.VISIBLE : View.GONE);
            holder.getView(R.id.iv_suo).setVisibility(item.getIs_audition() == 1 ? View.GONE : View.VISIBLE);
        }

    }


}
