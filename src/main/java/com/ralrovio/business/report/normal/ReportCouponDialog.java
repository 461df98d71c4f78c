/*
 * Builds and shows a full-screen coupon dialog from a RedbagBean as soon as it is constructed,
 * then lets the user claim the coupon over HTTP. Claiming sends the bean's id and hash with the
 * data and exam types; a success sets isSuccess and dismisses the dialog, and the dismiss listener
 * passes that flag to OnReceiveStatus. The close button dismisses without claiming, so the
 * callback gets false. A failed claim only shows a toast and leaves the dialog open, so the user
 * can tap claim again.
 */
package com.ralrovio.business.report.normal;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralrovio.R;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.RedbagBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ReportCouponDialog {

    private Context mContext;

    /**
     * Passed unchanged to collect_coupons with each claim request.
     */
    private String j_dataType;
    private String j_examType;

    private OnReceiveStatus onReceiveStatus;

    private RedbagBean redbagBean;
    private Dialog dialog;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_lingqu;
    private TextView tv_duration;
    private ImageView iv_ima;
    private ImageView iv_guanbi;

    /**
     * Written only by a successful claim and read by the dismiss listener; it starts false.
     */
    private boolean isSuccess;

    public ReportCouponDialog(Context context, RedbagBean redbagBean,String j_dataType,String j_examType, OnReceiveStatus onReceiveStatus) {
        this.mContext = context;
        this.onReceiveStatus = onReceiveStatus;
        this.redbagBean=redbagBean;
        this.j_dataType=j_dataType;
        this.j_examType=j_examType;
        // The whole dialog is built and shown here, so creating the object is enough to display
        // it.
        initView();
    }

    private void initView() {
        // With no bean, no dialog or listeners are created, and onReceiveStatus is never called.
        if(redbagBean==null){
            return;
        }
        dialog = new Dialog(mContext, R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_report_coupon);
        // Set after setContentView so the window fills the screen in both directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tv_title=dialog.findViewById(R.id.tv_title);
        tv_content=dialog.findViewById(R.id.tv_content);
        tv_lingqu=dialog.findViewById(R.id.tv_lingqu);
        tv_duration=dialog.findViewById(R.id.tv_duration);
        iv_ima=dialog.findViewById(R.id.iv_ima);
        iv_guanbi=dialog.findViewById(R.id.iv_guanbi);

        tv_title.setText(""+redbagBean.getCategory_name());
        // Html.fromHtml below turns these font tags into colored spans, so the price is shown in a
        // different color from the text around it.
        String content="<font color='#28BE96'>送课程立减</font><font color='#F86464'>"+redbagBean.getPrice()+"</font><font color='#28BE96'>元券</font>";
        tv_content.setText(Html.fromHtml(content));
        // Glide loads the image in the background and puts it into iv_ima when it is ready.
        Glide.with(mContext).load(redbagBean.getImg()).into(iv_ima);
        tv_duration.setText("有效期至"+redbagBean.getDuration());

        tv_lingqu.setOnClickListener(v->{
            setReceive();
        });

        iv_guanbi.setOnClickListener(v->{
            dialog.dismiss();
        });

        // Fires on every dismiss, including the close button, so a false result also means the
        // user closed the dialog before a claim succeeded; a claim that succeeds later reports true.
        dialog.setOnDismissListener(dialogInterface -> {
            onReceiveStatus.onReceiveStatus(isSuccess);
        });

        dialog.show();
    }


    private void setReceive() {
        // The numeric id is turned into a String by the empty-string concatenation.
        Disposable disposable = AppClient.getInstance().getHttpService().collect_coupons(redbagBean.getId()+"",redbagBean.getHash(),j_dataType,j_examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(MsgBean bean) {
                        isSuccess=true;
                        ToastUtils.showToast(mContext,bean.getMessage()+"");
                        // Closed before the answer came: the dismiss listener already reported
                        // false, so the success is reported here.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        } else {
                            onReceiveStatus.onReceiveStatus(true);
                        }
                    }
                    @Override
                    protected void onFail(NetErrorException e) {
                        // isSuccess is left unchanged and the dialog stays open.
                        ToastUtils.showToast(mContext, "领取失败");
                    }
                });
    }

    public interface OnReceiveStatus {
        void onReceiveStatus(boolean isSuccess);
    }
}
