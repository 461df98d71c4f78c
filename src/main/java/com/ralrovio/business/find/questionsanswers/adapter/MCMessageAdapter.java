/*
 * Adapter for a message list that fills each row with a subject tag, a title, a time and a
 * question title. The tag's color follows the subject text, the title's color follows the item
 * status, and a selection icon shows only in edit mode. Edit mode is a plain flag, so callers must
 * refresh the list after setEdit for the rows to change. The theme color is read once at
 * construction from the isNightMode preference, so a later mode switch needs a new adapter.
 */
package com.ralrovio.business.find.questionsanswers.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.data.bean.QAMyMessageBean;
import com.ralrovio.util.SharedPrefsUtils;

import java.util.List;

public class MCMessageAdapter extends BaseQuickAdapter<QAMyMessageBean.MessagesBean, BaseViewHolder> {
    private boolean isEdit;
    private int color_333333 ;


    public MCMessageAdapter(List<QAMyMessageBean.MessagesBean> list) {
        super(R.layout.item_mc_message, list);
        // 白天模式 夜间模式
        if (SharedPrefsUtils.getBooleanPreference(WTKApp.getAppContext(), "isNightMode", false)) {
            // 夜间模式
            color_333333 = ContextCompat.getColor(WTKApp.getAppContext() , R.color.c_333333_night);
        } else {
            // 白天模式
            color_333333 = ContextCompat.getColor(WTKApp.getAppContext() , R.color.c_333333);
        }
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Only stores the flag; rows already on screen keep their look until they are bound again.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, QAMyMessageBean.MessagesBean item) {
        helper.setText(R.id.tv_xm, item.getSubjectaliax() + "");

        // The tag is styled by substring; a row matching neither text keeps whatever color and
        // background its view already had.
        if (item.getSubjectaliax().contains("一建")) {
            helper.setTextColor(R.id.tv_xm, Color.parseColor("#2791FE"));
            helper.setBackgroundRes(R.id.tv_xm, R.drawable.shape_wd_yj_bg_5);
        } else if (item.getSubjectaliax().contains("二建")) {
            helper.setTextColor(R.id.tv_xm, Color.parseColor("#FE9500"));
            helper.setBackgroundRes(R.id.tv_xm, R.drawable.shape_wd_ej_bg_5);
        }

        if (isEdit) {
            // 编辑
            helper.getView(R.id.iv_xuanze).setVisibility(View.VISIBLE);
            // The icon reflects the item's own selected flag, so selection state lives in the data
            // rather than in the adapter.
            if (item.isSelected()) {
                helper.setImageResource(R.id.iv_xuanze, R.drawable.btn_choice_s);
            } else {
                helper.setImageResource(R.id.iv_xuanze, R.drawable.btn_choice_n);
            }
        } else {
            helper.getView(R.id.iv_xuanze).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_xiaoxi, item.getTitle() + "")
                .setText(R.id.tv_shijian, item.getTime() + "")
                .setText(R.id.tv_wenti, item.getQuestion_title() + "");
        // Status 0 or 1 uses the theme-dependent color chosen in the constructor; any other status
        // uses the fixed c_fa6464 color.
        if (item.getStatus() == 0 || item.getStatus() == 1) {
            // 随白天/夜间模式变化的颜色
            helper.setTextColor(R.id.tv_xiaoxi,color_333333);
        } else {
            helper.setTextColor(R.id.tv_xiaoxi, WTKApp.getAppContext().getResources().getColor(R.color.c_fa6464));
        }
    }
}
