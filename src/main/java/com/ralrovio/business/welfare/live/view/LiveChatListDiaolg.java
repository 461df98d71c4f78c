/*
 * Shows a bottom dialog listing the user's conversations. Tapping an entry opens a private chat
 * dialog for that one-to-one conversation. A long press asks for confirmation before deleting the
 * entry. The close icon dismisses this dialog together with the chat dialog opened most recently.
 */
package com.ralrovio.business.welfare.live.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.ralrovio.R;
import com.ralrovio.dialog_ios.IOSDialog;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.util.ScreenUtils;

public class LiveChatListDiaolg extends Dialog {

    private Context mContext;

    /**
     * Chat dialog opened most recently from the list; each tap creates a new one and replaces this
     * reference.
     */
    private LivePrivateChatDiaolg livePrivateChatDiaolg;


    public LiveChatListDiaolg(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public LiveChatListDiaolg(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();

    }

    protected LiveChatListDiaolg(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        init();
    }

    private ConversationLayout mConversationLayout;

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_live_chat_list, null);
        mConversationLayout = view.findViewById(R.id.conversation_layout);
        //会话列表界面隐藏标题栏
        mConversationLayout.getTitleBar().setVisibility(View.GONE);
        //初始化消息列表，加载默认数据
        mConversationLayout.initDefault();

        mConversationLayout.getConversationList().setOnItemClickListener((view1, position, info) -> {
            ChatInfo chatInfo = new ChatInfo();
            // Every tapped entry opens as a one-to-one chat, keyed by the conversation id and
            // titled with its display title.
            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
            chatInfo.setId(info.getId());
            chatInfo.setChatName(info.getTitle());
            // init returns the dialog itself, so it can be built, stored and shown in one chain.
            livePrivateChatDiaolg = new LivePrivateChatDiaolg(mContext, R.style.BottomDialogTheme).init(chatInfo);
            livePrivateChatDiaolg.show();
        });

        // The position and conversation reach deleteConversation only after the user confirms;
        // cancel just closes the prompt.
        mConversationLayout.getConversationList().setOnItemLongClickListener((view1, position, conversation) -> {
            new IOSDialogBuilder(mContext).setSubtitle("\n是否删除该会话\n").
                    setPositiveListener("删除", new IOSDialog.DialogOnClickListener() {
                        @Override
                        public void onClick(IOSDialog dialog) {
                            dialog.dismiss();
                            mConversationLayout.deleteConversation(position, conversation);
                        }
                    }).
                    setNegativeListener("取消", new IOSDialog.DialogOnClickListener() {
                        @Override
                        public void onClick(IOSDialog dialog) {
                            dialog.dismiss();
                        }
                    }).build().show();
        });

        view.findViewById(R.id.iv_gb).setOnClickListener(v -> {
            dismiss();
        });
        setContentView(view);
        // Full width, and as tall as the screen minus the status bar and 200 dp. Example: on a
        // 2000 px screen with a 60 px status bar, where 200 dp comes to 600 px, the height is 2000
        // - 60 - 600 = 1340 px.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.getStatusHeight(getContext()) - ScreenUtils.dipTopx(getContext(), 200));
        // Bottom gravity puts the 200 dp gap at the top, so the content behind stays partly
        // visible.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void dismiss() {
        // Closes the nested chat dialog first so that it does not stay on screen after the list is
        // gone.
        if (livePrivateChatDiaolg != null) livePrivateChatDiaolg.dismiss();
        super.dismiss();
    }
}
