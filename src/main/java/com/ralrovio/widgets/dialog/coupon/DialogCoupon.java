/*
 * Shows a coupon promotion dialog built from one CouponAllBean: a banner image loaded with Glide,
 * a list of the bean's coupons drawn by AdapterCouponAdapter, a receive button and a close icon.
 * onCreateView inflates the layout and finds the views, and setUiBeforShow fills them and wires
 * the clicks. Receiving hands the bean's id to the ShowDialogCommon callback when the user is
 * logged in, and opens LoginActivity otherwise. Every dismissal posts a CouponMessage(false) on
 * the default EventBus.
 */
package com.ralrovio.widgets.dialog.coupon;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.dialog.widget.base.BaseDialog;
import com.ralrovio.R;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.business.main.MainActivity;
import com.ralrovio.data.bean.coupon.CouponAllBean;
import com.ralrovio.data.event.CouponMessage;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;

import org.greenrobot.eventbus.EventBus;

public class DialogCoupon extends BaseDialog<DialogCoupon> {
    private Context mContext;
    private CouponAllBean couponAllBean;
    /**
     * Must be set through setShowDialogCommon before a logged-in user taps receive, because it is
     * called without a null check.
     */
    private ShowDialogCommon showDialogCommon;
    private ImageView iv_coupon_close,iv_new_coupon;
    private Button btn_coupon_receive;
    private RecyclerView rv_coupon_list;

    private AdapterCouponAdapter adapterCoupon;


    public DialogCoupon(Context context, CouponAllBean couponAllBean) {
        super(context);
        this.mContext=context;
        this.couponAllBean=couponAllBean;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_new_coupon, null);
        iv_new_coupon = view.findViewById(R.id.iv_new_coupon);
        iv_coupon_close = view.findViewById(R.id.iv_coupon_close);
        btn_coupon_receive = view.findViewById(R.id.btn_coupon_receive);
        rv_coupon_list= view.findViewById(R.id.rv_coupon_list);
        // Tapping outside does not close the dialog. It has to be dismissed through the close
        // icon, the receive button or another dismiss path.
        setCanceledOnTouchOutside(false);
        return view;
    }


    @Override
    public void setUiBeforShow() {
        // A failure while setting up the image request is printed, and the list and buttons below
        // are still set up. The bundled new_coupon image serves as both placeholder and error
        // image, so a slow or failed load still shows a banner.
        try {
            Glide.with(mContext).load(couponAllBean.getImg()).apply(new RequestOptions().error(R.mipmap.new_coupon).placeholder(R.mipmap.new_coupon)).into(iv_new_coupon);
        } catch (Exception e) {
            e.printStackTrace();
        }

        rv_coupon_list.setLayoutManager(new LinearLayoutManager(mContext));
        adapterCoupon = new AdapterCouponAdapter(mContext);
        // The coupon list is loaded into the adapter before the adapter is attached to the
        // RecyclerView.
        adapterCoupon.refresh(couponAllBean.getCoupon());
        rv_coupon_list.setAdapter(adapterCoupon);

        btn_coupon_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static flag is set on every tap of the button, whether or not the user is
                // logged in.
                MainActivity.isDialogShow=true;
                dismiss();
                if (LoginUtil.isLogin(mContext)) {
                    showDialogCommon.onDismissClick(couponAllBean.getId());
                } else {
                    JumpUtils.jumpActivity(mContext, LoginActivity.class);
                }

            }
        });
        iv_coupon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Covers every way the dialog closes, including the receive button, the close icon and
        // back, so listeners always learn that the dialog is gone.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                EventBus.getDefault().post(new CouponMessage(false));

            }
        });
    }

    public void setShowDialogCommon(ShowDialogCommon showDialogCommon) {
        this.showDialogCommon = showDialogCommon;
    }

    public interface ShowDialogCommon {
        void onDismissClick(int id);
    }
}
