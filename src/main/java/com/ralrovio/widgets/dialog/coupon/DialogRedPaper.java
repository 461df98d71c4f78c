/*
 * Shows a red-packet dialog built from a PayBean, with the price, a deadline from the bean's
 * duration, and two share buttons. The exam type j_dataType chooses the first button's label and
 * the share title and description, among four known values. When courseId is -1 the buttons share
 * plain text through ShareUtils.shareToWX or shareToPYQ. Otherwise they share a course page link
 * carrying the course id, data type and exam type through WXShareUtil.WeXshareUrl, with true for
 * the first button and false for the second. After either share the OnBtClick callback runs and
 * the dialog closes.
 */
package com.ralrovio.widgets.dialog.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.ralrovio.R;
import com.ralrovio.data.bean.pay.PayBean;
import com.ralrovio.util.ShareUtils;
import com.ralrovio.wxapi.WXShareUtil;

public class DialogRedPaper extends BaseDialog<DialogRedPaper> {

    private Context context;
    private TextView tv_redpaper_price,tv_redpaper_enddate;
    private Button btn_share_fire_group,btn_share_frind_group;
    private ImageView iv_dialog_close;

    private String price,endDate,orderNo,j_dataType,j_examType;
    private OnBtClick onBtClick;
    /**
     * -1 means no course. The constructor always overwrites this value, so callers pass -1 to get
     * the plain-text shares.
     */
    private int courseId=-1;
    /**
     * These stay empty until setUiBeforShow runs. They remain empty when j_dataType is not one of
     * the four handled values.
     */
    String title = "";
    String  description = "";


    /**
     * j_dataType must not be null, because setUiBeforShow and both click handlers call equals on
     * it. onBtClick must not be null either, because both share buttons call it.
     */
    public DialogRedPaper(Context context, PayBean payBean, int courseId,String j_dataType,String j_examType, OnBtClick onBtClick) {
        super(context);
        this.context=context;
        this.price=payBean.getPrice();
        this.endDate=payBean.getDuration();
        this.orderNo=payBean.getOrder_no();
        this.onBtClick=onBtClick;
        this.courseId=courseId;
        this.j_dataType=j_dataType;
        this.j_examType=j_examType;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_red_paper, null);
        tv_redpaper_price = view.findViewById(R.id.tv_redpaper_price);
        tv_redpaper_enddate=view.findViewById(R.id.tv_redpaper_enddate);
        btn_share_fire_group=view.findViewById(R.id.btn_share_fire_group);
        btn_share_frind_group=view.findViewById(R.id.btn_share_frind_group);
        iv_dialog_close=view.findViewById(R.id.iv_dialog_close);

        setCanceledOnTouchOutside(false);
        return view;
    }


    @Override
    public void setUiBeforShow() {

        tv_redpaper_price.setText(price);
        tv_redpaper_enddate.setText("截止日期至"+endDate);
        iv_dialog_close.setOnClickListener(view -> dismiss());

        // For any other data type, the button keeps the text from its layout, and title and
        // description stay empty.
        if (j_dataType.equals("FIRE_ENGINEER")){
            btn_share_fire_group.setText("分享至消防群");
            title="哇题库—一级消防工程师【精彩课程】，免费试听";
            description = "原来一级消防工程师如此简单，怪我之前选错了老师。";
        }else if (j_dataType.equals("SECOND_ARCHITECT")){
            btn_share_fire_group.setText("分享至建造群");
            title="哇题库——二级建造师【精彩课程】，免费试听";
            description = "原来二级建造师如此简单，怪我之前选错了老师。";
        }else if (j_dataType.equals("FIRST_ARCHITECT")){
            btn_share_fire_group.setText("分享至建造群");
            title="哇题库——一级建造师【精彩课程】，免费试听";
            description = "原来一级建造师如此简单，怪我之前选错了老师。";
        }else if (j_dataType.equals("SECOND_FIRE_ENGINEER")){
            btn_share_fire_group.setText("分享至消防群");
            title="哇题库—二级消防工程师【精彩课程】，免费试听";
            description = "原来二级消防工程师如此简单，怪我之前选错了老师。";
        }

        // The link is built once from the constructor values. It is used only when courseId is not
        // -1.
        String shareUrl = "https://m.quizapp.example/#/pages/course/coursedetail/index?id="+courseId+"&datatype="+j_dataType+"&examtype="+j_examType;

        btn_share_fire_group.setOnClickListener(view -> {
            // without a course, share generic text; otherwise share the course page link
            if (courseId==-1){
                // In this text branch, an unknown data type shares nothing, but the callback and
                // dismiss below still run.
                if (j_dataType.equals("FIRE_ENGINEER")){
                    ShareUtils.shareToWX(context, "哇题库—一级消防工程师【精彩课程】，免费试听", "原来一级消防工程师如此简单，怪我之前选错了老师。");
                }else if (j_dataType.equals("SECOND_ARCHITECT")){
                    ShareUtils.shareToWX(context, "哇题库——二级建造师【精彩课程】，免费试听", "原来二级建造师如此简单，怪我之前选错了老师。");
                }else if (j_dataType.equals("FIRST_ARCHITECT")){
                    ShareUtils.shareToWX(context, "哇题库——一级建造师【精彩课程】，免费试听", "原来一级建造师如此简单，怪我之前选错了老师。");
                }else if (j_dataType.equals("SECOND_FIRE_ENGINEER")){
                    ShareUtils.shareToWX(context, "哇题库—二级消防工程师【精彩课程】，免费试听", "原来二级消防工程师如此简单，怪我之前选错了老师。");
                }
            }else {
                // The link share uses the title and description set by the if-chain above, which
                // has already run by the time any click can happen.
                new WXShareUtil(mContext).WeXshareUrl(true,shareUrl,title,description,null);
            }
            // The callback runs after the share call returns and before dismiss, on both branches.
            onBtClick.OnBtClick();
            dismiss();
        });
        // This handler mirrors the first button but uses shareToPYQ for text and passes false to
        // WeXshareUrl for the link.
        btn_share_frind_group.setOnClickListener(view -> {
            if (courseId==-1){
                if (j_dataType.equals("FIRE_ENGINEER")){
                    ShareUtils.shareToPYQ(context, "哇题库—一级消防工程师【精彩课程】，免费试听", "原来一级消防工程师如此简单，怪我之前选错了老师。");
                }else if (j_dataType.equals("SECOND_ARCHITECT")){
                    ShareUtils.shareToPYQ(context, "哇题库——二级建造师【精彩课程】，免费试听", "原来二级建造师如此简单，怪我之前选错了老师。");
                }else if (j_dataType.equals("FIRST_ARCHITECT")){
                    ShareUtils.shareToPYQ(context, "哇题库——一级建造师【精彩课程】，免费试听", "原来一级建造师如此简单，怪我之前选错了老师。");
                }else if (j_dataType.equals("SECOND_FIRE_ENGINEER")){
                    ShareUtils.shareToPYQ(context, "哇题库—二级消防工程师【精彩课程】，免费试听", "原来二级消防工程师如此简单，怪我之前选错了老师。");
                }
            }else {
                new WXShareUtil(mContext).WeXshareUrl(false,shareUrl,title,description,null);
            }

            onBtClick.OnBtClick();
            dismiss();
        });



    }


    /**
     * Notified once for each tap on either share button, just before the dialog dismisses itself.
     */
    public interface  OnBtClick{
        void OnBtClick();
    }
}
