// Stand-in for the app's customised TUIKit module: title bar over the conversation list of the IM transport;
// the list reloads when a one-to-one message passes while it is on screen.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationLayout extends LinearLayout {
    private final TextView titleBar;
    private final ConversationListLayout list;
    private boolean loaded;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (!msg.getUserID().isEmpty()) load();
        }
    };

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        titleBar = new TextView(context);
        titleBar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleBar.setGravity(Gravity.CENTER);
        titleBar.setPadding(pad, pad, pad, pad);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        list = new ConversationListLayout(context);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void initDefault() {
        loaded = true;
        load();
        if (isAttachedToWindow()) V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    private void load() {
        V2TIMManager.getConversationManager().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<V2TIMConversation> conversations) {
                List<ConversationInfo> rows = new ArrayList<>();
                for (V2TIMConversation c : conversations) rows.add(new ConversationInfo(c));
                list.setData(rows);
            }
        });
    }

    public TextView getTitleBar() {
        return titleBar;
    }

    public ConversationListLayout getConversationList() {
        return list;
    }

    public void deleteConversation(int position, ConversationInfo info) {
        list.remove(position);
        V2TIMManager.getConversationManager().deleteConversation(info.getConversationId(), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
            load();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        super.onDetachedFromWindow();
    }
}
