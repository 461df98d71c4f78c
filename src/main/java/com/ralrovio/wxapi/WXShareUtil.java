/*
 * Every public method gets an API through api(), which reuses the app's shared instance or
 * registers a new one, and returns null after a toast when WeChat is missing; callers then do
 * nothing. Link, image and mini-program messages are built as a WXMediaMessage with a PNG
 * thumbnail and go out through send(), which adds a transaction id and the chat or Moments scene.
 * The instance methods only forward to the static ones with the stored context, and mini-program
 * launches use a separate request type.
 */
package com.ralrovio.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralrovio.WTKApp;
import com.ralrovio.util.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sharing to WeChat through the OpenSDK: links, images and mini-program cards to a chat
 * (isSession true) or to Moments (false), and opening a mini program. Nothing is sent, and the
 * user is told, when WeChat is not installed.
 */
public class WXShareUtil {

    /**
     * Side in pixels of link and image thumbnails; the bitmap is stretched to a square whatever
     * its aspect ratio.
     */
    private static final int THUMB_SIZE = 150;

    private final Context mContext;

    public WXShareUtil(Context context) {
        this.mContext = context;
    }

    public void WexMiniProgram(String path, String title, int imgRes) {
        WexMiniProgram(mContext, path, title, imgRes);
    }

    public void WeXshareUrl(boolean isSession, String url, String title, String description, Bitmap thumb) {
        shareUrl(mContext, isSession, url, title, description, thumb);
    }

    public void WeXShareImg(boolean isSession, Bitmap bitmap) {
        shareImg(mContext, isSession, bitmap);
    }

    /** Loads the image at url, then shares it. */
    public void WeXShareImg(boolean isSession, String url) {
        // Loading is asynchronous, so the share happens later in onResourceReady; a failed load
        // only shows a toast.
        Glide.with(mContext).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                shareImg(mContext, isSession, resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtils.showToast(mContext, "图片加载失败");
            }
        });
    }

    /** Opens the released mini program whose original id is userName, at path. */
    public static void jumpWexMiniProgram(Context context, String path, String userName) {
        IWXAPI api = api(context);
        if (api == null) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // Targets the released build of the mini program, not a developer or trial one.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /** Sends a link card; thumb may be null, then the app icon is used. */
    public static void shareUrl(Context context, boolean isSession, String url, String title, String description, Bitmap thumb) {
        IWXAPI api = api(context);
        if (api == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // Falls back to the app icon; if that cannot be decoded as a bitmap, the message goes
        // without a thumbnail.
        Bitmap icon = thumb != null ? thumb : BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
        if (icon != null) {
            Bitmap scaled = Bitmap.createScaledBitmap(icon, THUMB_SIZE, THUMB_SIZE, true);
            // createScaledBitmap may hand back the source itself when it is already 150x150; the
            // comparison keeps a caller's thumb from being recycled.
            msg.thumbData = WXEntryActivity.bmpToByteArray(scaled, scaled != thumb);
        }
        send(api, msg, "webpage", isSession);
    }

    /** Sends the bitmap as an image message. */
    public static void shareImg(Context context, boolean isSession, Bitmap bitmap) {
        IWXAPI api = api(context);
        // A null bitmap sends nothing and shows no message.
        if (api == null || bitmap == null) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        // Same rule as for links: only a new scaled copy is recycled, and the caller's bitmap is
        // left alone.
        msg.thumbData = WXEntryActivity.bmpToByteArray(scaled, scaled != bitmap);
        send(api, msg, "img", isSession);
    }

    /** Sends a card of the app's mini program (WTKApp.XCX_ID) at path, to a chat, with the drawable imgRes as picture. */
    public static void WexMiniProgram(Context context, String path, String title, int imgRes) {
        IWXAPI api = api(context);
        if (api == null) {
            return;
        }
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = "http://www.qq.com";
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgram.userName = WTKApp.XCX_ID;
        miniProgram.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.description = "";
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), imgRes);
        if (bmp != null) {
            // Mini-program cards use a 500x400 thumbnail instead of the square one; the scaled
            // copy is recycled after encoding.
            msg.thumbData = WXEntryActivity.bmpToByteArray(Bitmap.createScaledBitmap(bmp, 500, 400, true), true);
        }
        // Always sent to a chat, since the scene argument is fixed to true.
        send(api, msg, "miniProgram", true);
    }

    private static void send(IWXAPI api, WXMediaMessage msg, String type, boolean isSession) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // e.g. type "img" gives "img" followed by the current time in milliseconds.
        req.transaction = WXEntryActivity.buildTransaction(type);
        req.message = msg;
        req.scene = isSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /** The app's WeChat API, or null (and a message) when WeChat is not installed. */
    private static IWXAPI api(Context context) {
        // Prefers the shared instance; a fresh one is registered with APP_ID before use.
        IWXAPI api = WTKApp.getIwxapi();
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, WTKApp.APP_ID, false);
            api.registerApp(WTKApp.APP_ID);
        }
        // Checked on every call, including with the shared instance.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(context, "您未安装微信，请先安装再重试!");
            return null;
        }
        return api;
    }
}
