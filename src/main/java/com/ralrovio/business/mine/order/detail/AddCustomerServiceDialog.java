/*
 * Reads the logged-in user from shared preferences as JSON, asks the server for that user's
 * QR-code image URL on an IO thread, and on the main thread shows a centered dialog with the
 * image. The dialog has three actions: save the QR image to the photo album on a background
 * thread, open a WeChat mini program page that carries the user id, or close. Creating an instance
 * is the only call needed, because the constructor fires the request and the dialog appears only
 * after the response arrives. mUserBean is set during that setup and read again by the WeChat
 * click handler.
 */
package com.ralrovio.business.mine.order.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.DateUtils;
import com.ralrovio.util.FileUtils;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddCustomerServiceDialog {

    private Context mContext;
    /**
     * User parsed from the stored login JSON. It stays null when that JSON parses to nothing,
     * which skips the request and makes the WeChat button do nothing.
     */
    private UserBean mUserBean;

    public AddCustomerServiceDialog(Context context){
        mContext = context;
        getData();
    }


    private void getData(){
        String loginUser = SharedPrefsUtils.getStringPreference(mContext,  Constant.loginUser);
        mUserBean = new Gson().fromJson(loginUser, UserBean.class);
        // Without a user there is no id to ask for, so no request is made and no dialog ever
        // appears.
        if (mUserBean == null){
            return;
        }
        Disposable disposable = AppClient.getInstance().getHttpService()
                .user_qrcode(mUserBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<String>>() {
                    @Override
                    public void onNext(MsgBean<String> bean) {
                        // The response can arrive after the Activity is finishing or destroyed,
                        // and showing a Dialog on such a window would fail, so the result is
                        // dropped.
                        if (mContext instanceof Activity && (((Activity) mContext).isFinishing()
                                || ((Activity) mContext).isDestroyed())){
                            return;
                        }
                        showDialog(bean.getData());
                    }

                    @Override
                    protected void onFail(NetErrorException e) {

                    }
                });
    }

    /**
     * Each call builds a new Dialog around a freshly inflated layout; the click handlers below
     * capture imageUrl and this dialog.
     */
    private void showDialog(String imageUrl){
        Dialog dialog = new Dialog(mContext);
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_add_customer_service, null);
        ImageView ivQrcode = view.findViewById(R.id.iv);
        Glide.with(mContext).load(imageUrl).into(ivQrcode);
        //保存二维码到相册
        view.findViewById(R.id.tv1).setOnClickListener(v -> {

            // The work runs inside Observable.create on the IO scheduler because submit().get()
            // blocks until Glide has fetched and decoded the image, which must not happen on the
            // main thread.
            Disposable d = Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                // The image is loaded again from the URL as a 200 by 200 pixel bitmap, separate
                // from what the ImageView displays.
                Bitmap bitmap = Glide.with(mContext).asBitmap().load(imageUrl).submit(200,200).get();
                // The file name takes the form yyyyMMdd_HHmmss.png, so two saves within the same
                // second get the same name.
                String date = DateUtils.getTodayDateTime("yyyyMMdd_HHmmss");
                boolean isSuccess = FileUtils.addPictureToAlbum(mContext, bitmap, (date + ".png"));
                emitter.onNext(isSuccess);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {
                        // A failed save, or an error from the loader or file write, shows a
                        // failure message.
                        if (aBoolean){
                            ToastUtils.showToast(mContext, "保存成功");
                        } else {
                            ToastUtils.showToast(mContext, "保存失败");
                        }
                    }, throwable -> {
                        ToastUtils.showToast(mContext, "保存失败");
                    });

        });
        //点击跳转微信
        view.findViewById(R.id.tv2).setOnClickListener(v -> {
            // The install check uses the app-wide API from WTKApp and stops with a toast before
            // any request is built.
            if (!WTKApp.getIwxapi().isWXAppInstalled()){
                ToastUtils.showToast(mContext, "您未安装微信，请先安装再重试!");
                return;
            }
            if (mUserBean == null){
                return;
            }
            // The user id travels as a query parameter in the mini program page path.
            String path = "pages/develop/pages/service/service?type=service&user_id=" + mUserBean.getId();
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始id
            req.path = path;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//可选打开 开发版，体验版和正式版
            api.sendReq(req);

        });
        view.findViewById(R.id.iv_back).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setContentView(view);
        // Wrap-content size, centering and a transparent window background leave the inflated
        // layout's own shape as the visible dialog.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
