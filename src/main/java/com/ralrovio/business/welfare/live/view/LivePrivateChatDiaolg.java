/*
 * Bottom sheet that embeds a chat panel for one conversation. The constructors only keep the
 * context. init builds and configures the ChatLayout, binds it to the given ChatInfo, takes the
 * title from that conversation's name and sizes the window, so init must run before show. It
 * returns the dialog so calls can be chained.
 */
package com.ralrovio.business.welfare.live.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.ralrovio.R;
import com.ralrovio.util.ScreenUtils;

public class LivePrivateChatDiaolg extends Dialog {

    /**
     * Used instead of getContext() for inflating the layout, loading resources and reading screen
     * sizes.
     */
    private Context mContext;

    public LivePrivateChatDiaolg(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public LivePrivateChatDiaolg(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected LivePrivateChatDiaolg(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    /***
     * 初始化
     *
     */
    public LivePrivateChatDiaolg init(ChatInfo mChatInfo) {
        //初始化聊天面板
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_live_private_chat, null);
        // The dialog has its own tv_title and close icon, so the panel's built-in title bar and
        // notice area are hidden below.
        ChatLayout chatLayout = view.findViewById(R.id.chat_layout);
        //标题栏默认在聊天界面内部，请注意
        chatLayout.getTitleBar().setVisibility(View.GONE);
        //公告栏默认在聊天界面内部
        chatLayout.getNoticeLayout().setVisibility(View.GONE);
        //配置消息
        MessageLayout messageLayout = chatLayout.getMessageLayout();
        //设置自己的聊天气泡
        messageLayout.setRightBubble(mContext.getResources().getDrawable(R.drawable.chat_private_self_bg));
        //设置别人的聊天气泡
        messageLayout.setLeftBubble(mContext.getResources().getDrawable(R.drawable.chat_public_bg));
        //设置聊天字体大小
        messageLayout.setChatContextFontSize(13);
        //设置头像
        messageLayout.setAvatar(R.mipmap.default_avatar);
        //设置头像圆角半径
        messageLayout.setAvatarRadius(50);
        //设置头像大小
        messageLayout.setAvatarSize(new int[]{32, 32});
        //配置输入框
        InputLayout inputLayout = chatLayout.getInputLayout();
        //禁用更多布局
        inputLayout.disableMoreInput(true);
        //禁用语音
        inputLayout.disableAudioInput(true);
        //禁用表情
        inputLayout.disableEmojiInput(true);
        //禁用自定义聊天更多
        inputLayout.disableChatMore(true);
        //禁用咨询
        inputLayout.disableConsult(true);
        //不禁用自定义商城
        inputLayout.disableShop(false);
        //强制显示发送文字按钮
        inputLayout.showSendTextButton(View.VISIBLE);
        //设置属性并生效
        chatLayout.initDefault();
        // Binds the panel to the conversation once the defaults are applied; mChatInfo must be
        // non-null, since its name is read just below.
        chatLayout.setChatInfo(mChatInfo);
        //设置监听事件
        view.findViewById(R.id.iv_gb).setOnClickListener(v -> dismiss());
        ((TextView) view.findViewById(R.id.tv_title)).setText(mChatInfo.getChatName());
        // Calling init again inflates a fresh panel and replaces the content view.
        setContentView(view);
        //全宽，高度为屏幕高度减去状态栏和200dp
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(mContext) - ScreenUtils.getStatusHeight(mContext) - ScreenUtils.dipTopx(mContext, 200));
        getWindow().setGravity(Gravity.BOTTOM);
        return this;
    }


}
