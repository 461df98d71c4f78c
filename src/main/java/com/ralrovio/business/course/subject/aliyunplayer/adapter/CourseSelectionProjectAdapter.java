/*
 * Binds each purchased-project entry as a chip whose background, text colour and iv icon depend on
 * the entry's select and is_buy flags. The isLocal flag, set through setLocal, is read on every
 * bind, and while it is true the update badge stays hidden. convert reads everything through
 * getSubject_info, so each entry must carry one.
 */
package com.ralrovio.business.course.subject.aliyunplayer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.SGDetailBean;
import com.ralrovio.util.ScreenUtils;

import java.util.List;

/**
 * 切换已购项目
 */

public class CourseSelectionProjectAdapter extends BaseQuickAdapter<SGDetailBean.ListsBean, BaseViewHolder> {

    /**
     * Existing rows pick up a change made through setLocal only when they are bound again, for
     * example after notifyDataSetChanged.
     */
    private boolean isLocal;
    public CourseSelectionProjectAdapter(List<SGDetailBean.ListsBean> data) {
        super(R.layout.item_course_selection_project, data);
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    @Override
    protected void convert(BaseViewHolder helper, SGDetailBean.ListsBean item) {
        View view_bg = helper.getView(R.id.view_bg);
        ImageView iv = helper.getView(R.id.iv);
        TextView tv = helper.getView(R.id.tv);
        ImageView iv_gx = helper.getView(R.id.iv_gx);

        tv.setText(item.getSubject_info().getName());

        if (item.getSubject_info().getIs_update() == 1 && !isLocal){
            iv_gx.setVisibility(View.VISIBLE);
            // getWidth returns 0 until view_bg has been laid out, so post defers the margin until
            // the width is known. With a 100 px background and 12 dp at density 2 (24 px), the
            // badge's left margin becomes 76 px, which puts it near the right edge.
            view_bg.post(() -> {
                int mleft = view_bg.getWidth() - ScreenUtils.dipTopx(mContext, 12);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_gx.getLayoutParams();
                params.leftMargin = mleft;
                iv_gx.setLayoutParams(params);
            });
        }else{
            iv_gx.setVisibility(View.GONE);
        }

        // Selected and bought gets the filled chip with white text and iv hidden. Selected but not
        // bought gets the pale chip, red text and iv shown. Unselected rows share one grey look
        // and differ only in iv, which is shown when is_buy is not 1.
        if (item.getSubject_info().isSelect()){
            if (item.getSubject_info().getIs_buy() == 1) {
                view_bg.setBackgroundResource(R.drawable.shape_18dfd9_50);
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                iv.setVisibility(View.GONE);
            }else{
                view_bg.setBackgroundResource(R.drawable.shape_fff4f2_50);
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_fa6464));
                iv.setVisibility(View.VISIBLE);
            }
        }else{
            if (item.getSubject_info().getIs_buy() == 1) {
                view_bg.setBackgroundResource(R.drawable.shape_f7fafa_50);
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999));
                iv.setVisibility(View.GONE);
            }else{
                view_bg.setBackgroundResource(R.drawable.shape_f7fafa_50);
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999));
                iv.setVisibility(View.VISIBLE);
            }
        }

    }
}
