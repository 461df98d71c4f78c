/*
 * Binds teacher cards: a circle-cropped avatar that falls back to a default image on error, the
 * name, and a brief built from JSON. The brief is a JSON object whose content field holds a JSON
 * array of strings. Gson turns that array into a list, which is joined with line breaks.
 */
package com.ralrovio.business.course.subject.aliyunplayer.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrovio.R;
import com.ralrovio.data.bean.SGDetailBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 老师
 */

public class TeacherAdapter extends BaseQuickAdapter<SGDetailBean.DetailBean.TeacherInfoBean, BaseViewHolder> {

    public TeacherAdapter(List<SGDetailBean.DetailBean.TeacherInfoBean> data) {
        super(R.layout.item_teacher, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SGDetailBean.DetailBean.TeacherInfoBean item) {

        ImageView iv = helper.getView(R.id.iv);
        Glide.with(mContext)
                .load(item.getAvatar())
                .apply(new RequestOptions().circleCrop().error(R.mipmap.default_avatar))
                .into(iv);

        helper.setText(R.id.tv_ls, item.getName());
        String brief = null;

        try {
            // Parsing takes two steps. org.json reads the outer object and optString returns the
            // content field as text, or an empty string if it is absent. Gson then parses that
            // text as a list of strings.
            JSONObject jsonObject = new JSONObject(item.getBrief());
            brief = jsonObject.optString("content");
            Gson gson = new Gson();//实例化一个Gson的对象
            List<String> list = gson.fromJson(brief, new TypeToken<List<String>>() {
            }.getType());

            // Gson yields null for empty text, which leaves tv_content blank. For ["a","b"] the
            // text becomes "\na\nb\n", so the brief starts with a blank line.
            if (list != null){
                // 拼接成字符串
                StringBuffer sb = new StringBuffer();
                sb.append("\n");
                for (String str : list) {
                    sb.append(str).append("\n");
                }
                helper.setText(R.id.tv_content, sb);
            }else{
                helper.setText(R.id.tv_content, "");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // An outer object that cannot be parsed also blanks tv_content, so a recycled row
            // never shows the previous teacher's brief.
            helper.setText(R.id.tv_content, "");
        }

    }
}
