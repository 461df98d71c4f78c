/*
 * Binds each bank question to a list row: text fields, a like counter whose colour and icon follow
 * the liked flag, pinned and official badges, and a round avatar. The logged-in user is parsed
 * from stored JSON, and the night-mode flag is read, once in the constructor. So every row shows
 * that same user's name and avatar and the theme chosen at creation time. Clicks on the row, the
 * delete icon and the like counter are registered as child clicks and handled by whoever listens
 * to the adapter.
 */
package com.ralrovio.business.question.my;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.data.bean.MyBankQuestionBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.util.SharedPrefsUtils;

import java.util.List;

/**
 * Description: 题库提问
 */
public class MyBankQuestionAdapter extends BaseQuickAdapter<MyBankQuestionBean, BaseViewHolder> {
    private UserBean mUserBean;
    private boolean nightMode;
    /**
     * Both values are read only here, so a night-mode change after creation is not reflected until
     * a new adapter is built.
     */
    public MyBankQuestionAdapter(List<MyBankQuestionBean> data) {
        super(R.layout.item_bank_question, data);
        String loginUser = SharedPrefsUtils.getStringPreference(WTKApp.getAppContext(), Constant.loginUser);
        Gson gson = new Gson();
        mUserBean = gson.fromJson(loginUser, UserBean.class);
        nightMode = SharedPrefsUtils.getBooleanPreference(WTKApp.getAppContext(), "isNightMode", false);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBankQuestionBean item) {
        // Appending "" turns numbers such as the reply total into text, because setText with an
        // int would be read as a string resource id.
        helper.setText(R.id.tv_name, mUserBean.getNickname() + "")
                .setText(R.id.tv_create_time, item.getCreated_at() + "")
                .setText(R.id.tv_reply_num, item.getTotal() + "")
                .setText(R.id.tv_detail, item.getContent() + "")

                .setText(R.id.tv_content, item.getCategory() != null ? item.getCategory().getName() + " " : "")
                .addOnClickListener(R.id.ll_bg)//item布局点击事件
                .addOnClickListener(R.id.iv_delete)//删除
                .addOnClickListener(R.id.tv_zan);//点赞
        // The title is set only when a product exists; with a non-empty view time it reads as the
        // product name, a space, then the time.
        if (item.getProduct() != null) {
            if (item.getView_time() == null || TextUtils.isEmpty(item.getView_time() + "")) {
                helper.setText(R.id.tv_title, item.getProduct().getName() + "");
            } else {
                helper
                        .setText(R.id.tv_title, item.getProduct().getName() + " " + item.getView_time());
            }
        }
        TextView tv_zan = helper.getView(R.id.tv_zan);
        tv_zan.setText(item.getSupport() + "");
        Drawable drawable = null;
        if (nightMode) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.ima_tk_zan2_night);
        } else {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.ima_tk_zan2);
        }
        // An is_liked of 0 keeps the grey text and the theme's icon; any other value switches to
        // the red colour and the ima_tk_zan icon regardless of night mode. Bounds must be set
        // because setCompoundDrawables draws nothing without them.
        if (item.getIs_liked() == 0) {
            tv_zan.setTextColor(ContextCompat.getColor(mContext, R.color.c_808080));
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_zan.setCompoundDrawables(drawable, null, null, null);
        } else {
            tv_zan.setTextColor(ContextCompat.getColor(mContext, R.color.c_fa6464));
            drawable = ContextCompat.getDrawable(mContext, R.drawable.ima_tk_zan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_zan.setCompoundDrawables(drawable, null, null, null);
        }
        helper.getView(R.id.tv_zhiding).setVisibility(item.getTop() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.iv_official).setVisibility(item.getOfficial() == 1 ? View.VISIBLE : View.GONE);
        RequestOptions requestOptions = new RequestOptions().circleCrop().placeholder(R.mipmap.default_avatar);
        Glide.with(mContext).load(mUserBean.getAvatar()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_avatar));

    }
}
