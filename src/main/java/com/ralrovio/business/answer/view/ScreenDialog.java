/*
 * Shows a drop-down filter menu under a given view with up to three sort options and reports the
 * chosen option's label and request parameter to a listener. The setters configure offset, colours
 * and parameters and must run before show, which inflates the menu, marks the option whose label
 * equals currentOptions and attaches one shared click handler. A click marks the tapped option,
 * dismisses the popup and calls onListener with the label and the entry of strings at that
 * option's index.
 */
package com.ralrovio.business.answer.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralrovio.R;

/**
 * 筛选弹窗
 */
public class ScreenDialog {

    private Context mContext;
    private View view;
    private String currentOptions;      //当前选择的选项
    private OnListener onListener;
    private PopupWindow popupWindow;
    private TextView tv_redu;
    private TextView tv_shijian;
    private TextView tv_wode;
    private String[] strings = {"support", "time", "my"};   //热度 时间 我的 筛选框的三个参数
    /**
     * Text colour of the selected option; color_999999 is used for the other two, and setNightMode
     * replaces both along with the marker drawable.
     */
    private int color_333333;
    private int color_999999;
    private Drawable drawable;      //筛选选中标识
    private int devX = 0;           //筛选框距离控件位置多少

    public ScreenDialog(Context mContext, View view, String currentOptions, OnListener onListener) {
        this.mContext = mContext;
        this.view = view;
        this.currentOptions = currentOptions;
        this.onListener = onListener;
        color_333333 = ContextCompat.getColor(mContext, R.color.c_333333);
        color_999999 = ContextCompat.getColor(mContext, R.color.c_999999);
        drawable = ContextCompat.getDrawable(mContext, R.drawable.ima_sx_d);
    }

    /**
     * Passed as the x offset to showAsDropDown, in pixels: setDevX(-40) places the popup 40 px
     * left of the anchor's left edge.
     */
    public ScreenDialog setDevX(int x) {
        this.devX = x;
        return this;
    }

    /**
     * Changes only fields that show reads, so calling it after show leaves an already open popup
     * unchanged.
     */
    public ScreenDialog setNightMode(boolean isNight) {
        if (isNight) {
            color_333333 = ContextCompat.getColor(mContext, R.color.c_f0f0f0);
            color_999999 = ContextCompat.getColor(mContext, R.color.c_787878);
            drawable = ContextCompat.getDrawable(mContext, R.drawable.ima_sx_d_night);
        } else {
            color_333333 = ContextCompat.getColor(mContext, R.color.c_333333);
            color_999999 = ContextCompat.getColor(mContext, R.color.c_999999);
            drawable = ContextCompat.getDrawable(mContext, R.drawable.ima_sx_d);
        }
        return this;
    }

    /**
     * 自定义筛选参数，只传两项时隐藏“我的”
     *
     * @param strings 筛选参数
     * @return
     */
    public ScreenDialog setStrings(String[] strings) {
        // Only a length of 2 is treated specially: the third option is then hidden, so strings[2]
        // is never read. The array is kept as given.
        this.strings = strings;
        return this;
    }


    public void show() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_screen, null);
        tv_redu = (TextView) contentView.findViewById(R.id.tv_redu);
        tv_shijian = (TextView) contentView.findViewById(R.id.tv_shijian);
        tv_wode = (TextView) contentView.findViewById(R.id.tv_wode);

        // setCompoundDrawables draws with the drawable's current bounds rather than its intrinsic
        // size, so without this the marker would not appear at its natural size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  // 必须设定要设置图片的大小

        // Marks the option whose visible text equals currentOptions; a value matching none of the
        // three labels leaves every option in the layout's default look.
        setTvDrawable(currentOptions);

        tv_redu.setOnClickListener(onClickListener);
        tv_shijian.setOnClickListener(onClickListener);
        tv_wode.setOnClickListener(onClickListener);

        //只有两项筛选参数
        if (strings.length == 2) {
            tv_wode.setVisibility(View.GONE);
            contentView.findViewById(R.id.view_2).setVisibility(View.GONE);
        }

        // The final true makes the popup focusable, which together with the background set below
        // lets taps outside close it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent)); //popupWindow 点击其他位置关闭需要设置背景

        //设置该popupwindow出现的位置
        popupWindow.showAsDropDown(view, devX, 0);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each branch marks the tapped option, closes the popup, then reports its label with
            // the parameter at the same index; with the default array, tapping the second option
            // reports "time".
            switch (view.getId()) {
                case R.id.tv_redu:
                    setTvDrawable(tv_redu.getText().toString());
                    if (popupWindow != null && popupWindow.isShowing())
                        popupWindow.dismiss();
                    onListener.onClick(tv_redu.getText().toString(), strings[0]);
                    break;
                case R.id.tv_shijian:
                    setTvDrawable(tv_shijian.getText().toString());
                    if (popupWindow != null && popupWindow.isShowing())
                        popupWindow.dismiss();
                    onListener.onClick(tv_shijian.getText().toString(), strings[1]);
                    break;
                case R.id.tv_wode:
                    setTvDrawable(tv_wode.getText().toString());
                    if (popupWindow != null && popupWindow.isShowing())
                        popupWindow.dismiss();
                    onListener.onClick(tv_wode.getText().toString(), strings[2]);
                    break;
            }
        }
    };

    /**
     * 按选中项的文字设置选中标识和文字颜色
     *
     * @param tvContent 选中项文字
     */
    private void setTvDrawable(String tvContent) {
        // Matching is on the displayed label text, so the layout's strings must read exactly these
        // values; the marker goes on the right side of the selected option only.
        switch (tvContent) {
            case "按热度":
                tv_redu.setCompoundDrawables(null, null, drawable, null);
                tv_shijian.setCompoundDrawables(null, null, null, null);
                tv_wode.setCompoundDrawables(null, null, null, null);
                tv_redu.setTextColor(color_333333);
                tv_shijian.setTextColor(color_999999);
                tv_wode.setTextColor(color_999999);
                break;
            case "按时间":
                tv_redu.setCompoundDrawables(null, null, null, null);
                tv_shijian.setCompoundDrawables(null, null, drawable, null);
                tv_wode.setCompoundDrawables(null, null, null, null);
                tv_redu.setTextColor(color_999999);
                tv_shijian.setTextColor(color_333333);
                tv_wode.setTextColor(color_999999);
                break;
            case "我的":
                tv_redu.setCompoundDrawables(null, null, null, null);
                tv_shijian.setCompoundDrawables(null, null, null, null);
                tv_wode.setCompoundDrawables(null, null, drawable, null);
                tv_redu.setTextColor(color_999999);
                tv_shijian.setTextColor(color_999999);
                tv_wode.setTextColor(color_333333);
                break;
        }
    }

    /**
     * Called on the main thread from the click handler, after the popup has been dismissed.
     */
    public interface OnListener {
        void onClick(String content, String param);    //content：文字内容 param：请求传递参数
    }

}
