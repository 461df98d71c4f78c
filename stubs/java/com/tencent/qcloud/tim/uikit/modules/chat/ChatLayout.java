// Stand-in for the app's customised TUIKit module: a chat panel (title bar, notice bar, MessageLayout with a
// "back to bottom" button, InputLayout). It shows the conversation set by setChatInfo from the IM transport and
// sends typed text there; messages come back through the transport's message listener. init() is a hook for
// subclasses (the views are built by the constructor).
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ImErrorCodeUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatLayout extends LinearLayout {
    private static final int HISTORY_COUNT = 50;

    private final TextView titleBar;
    private final TextView noticeLayout;
    private final MessageLayout messageLayout;
    private final TextView backBottom;
    private final InputLayout inputLayout;
    protected MessageListAdapter mAdapter;
    private ChatInfo chatInfo;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (belongs(msg)) mAdapter.add(new MessageInfo(msg));
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));

        titleBar = new TextView(context);
        titleBar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleBar.setGravity(Gravity.CENTER);
        titleBar.setPadding(pad, pad, pad, pad);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        noticeLayout = new TextView(context);
        noticeLayout.setPadding(pad, pad / 2, pad, pad / 2);
        noticeLayout.setVisibility(GONE);
        addView(noticeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        FrameLayout listFrame = new FrameLayout(context);
        messageLayout = new MessageLayout(context);
        mAdapter = new MessageListAdapter();
        messageLayout.setAdapter(mAdapter);
        listFrame.addView(messageLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backBottom = new TextView(context);
        backBottom.setText("回到底部");
        backBottom.setTextColor(Color.WHITE);
        backBottom.setBackgroundColor(0x99000000);
        backBottom.setPadding(pad, pad / 2, pad, pad / 2);
        backBottom.setVisibility(GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        lp.setMargins(pad, pad, pad, pad);
        listFrame.addView(backBottom, lp);
        addView(listFrame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void init() {
    }

    public void initDefault() {
        inputLayout.setOnSendListener(this::sendText);
    }

    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        titleBar.setText(info.getChatName());
        V2TIMValueCallback<List<V2TIMMessage>> cb = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                if (info != chatInfo) return;
                List<MessageInfo> rows = new ArrayList<>();
                for (V2TIMMessage m : messages) rows.add(new MessageInfo(m));
                Collections.reverse(rows);
                mAdapter.setData(rows);
            }
        };
        if (isGroup()) V2TIMManager.getMessageManager().getGroupHistoryMessageList(info.getId(), HISTORY_COUNT, null, cb);
        else V2TIMManager.getMessageManager().getC2CHistoryMessageList(info.getId(), HISTORY_COUNT, null, cb);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    private boolean isGroup() {
        return chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    private boolean belongs(V2TIMMessage msg) {
        if (chatInfo == null || chatInfo.getId() == null) return false;
        return chatInfo.getId().equals(isGroup() ? msg.getGroupID() : msg.getUserID());
    }

    private void sendText(String text) {
        if (chatInfo == null) return;
        V2TIMMessage msg = V2TIMManager.getMessageManager().createTextMessage(text);
        String id = chatInfo.getId();
        V2TIMManager.getMessageManager().sendMessage(msg, isGroup() ? null : id, isGroup() ? id : null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(ImErrorCodeUtil.getText(code, desc));
            }

            @Override
            public void onSuccess(V2TIMMessage message) {
            }
        });
    }

    public TextView getTitleBar() {
        return titleBar;
    }

    public View getNoticeLayout() {
        return noticeLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public void isShowBackBottom(boolean show) {
        backBottom.setVisibility(show ? VISIBLE : GONE);
    }

    public void setBackBottomClickListener(OnClickListener l) {
        backBottom.setOnClickListener(l);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (chatInfo != null) V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        super.onDetachedFromWindow();
    }
}
