/*
 * Customizes the inherited chat layout for a live room. It hides the title bar and notice area,
 * styles bubbles and avatars, and trims the input bar to text plus a "more" button and a consult
 * button. A scroll listener tracks whether the message list is near its end, which drives both the
 * adapter's scroll-to-end flag and the back-to-bottom button. The "more" button opens a popup with
 * private chat, details and notice entries, each forwarding to a listener the host sets. showDot
 * and hideDot keep a dot flag that is applied to the input bar at once and to the popup whenever
 * it exists.
 */
package com.ralrovio.business.welfare.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.ralrovio.R;
import com.ralrovio.util.ScreenUtils;

public class ChatLayoutView extends ChatLayout {
    /**
     * Dot on the private-chat entry inside the popup; null until showDialog builds the popup for
     * the first time.
     */
    private View view_sl_dot;

    private InputLayout inputLayout;
    private OnNoticeListener onNoticeListener;

    private OnDetailsListener onDetailsListener;

    private OnPrivateChatListener onPrivateChatListener;

    private OnConsultListener onConsultListener;


    public ChatLayoutView(Context context) {
        super(context);
        init();
    }

    public ChatLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnNoticeListener(OnNoticeListener onNoticeListener) {
        this.onNoticeListener = onNoticeListener;
    }

    public void setOnDetailsListener(OnDetailsListener onDetailsListener) {
        this.onDetailsListener = onDetailsListener;
    }

    public void setOnPrivateChatListener(OnPrivateChatListener onPrivateChatListener) {
        this.onPrivateChatListener = onPrivateChatListener;
    }

    public void setOnConsultListener(OnConsultListener onConsultListener) {
        this.onConsultListener = onConsultListener;
    }

    /**
     * Runs from each constructor after super returns, and configures the inherited title bar,
     * message list and input bar.
     */
    @Override
    public void init() {

        getTitleBar().setVisibility(GONE);
        getNoticeLayout().setVisibility(GONE);
        MessageLayout mMessageLayout = getMessageLayout();
        mMessageLayout.setRightBubble(getResources().getDrawable(R.drawable.chat_private_self_bg));
        mMessageLayout.setLeftBubble(getResources().getDrawable(R.drawable.chat_public_bg));
        mMessageLayout.setChatContextFontSize(13);

        mMessageLayout.setAvatar(R.mipmap.default_avatar);
        mMessageLayout.setAvatarRadius(50);
        mMessageLayout.setAvatarSize(new int[]{32, 32});

        //监听消息列表滑动，用于处理悬浮回到底部按钮
        mMessageLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // True when the list is within 150 of its end. The adapter then
                // keeps following new messages and the back-to-bottom button stays hidden.
                boolean isAtBottom = isSlideToBottom(recyclerView);
                if (mAdapter != null) {
                    mAdapter.setScrollToEnd(isAtBottom);
                }
                isShowBackBottom(!isAtBottom);
            }
        });
        setBackBottomClickListener(view -> {
            // Scrolls to the last index only when the list holds at least two items: with 5 items
            // it scrolls to position 4, and with 1 item it does nothing.
            if (mAdapter.getItemCount() - 1 > 0) {
                mMessageLayout.smoothScrollToPosition(mAdapter.getItemCount() - 1);
            }
        });


        inputLayout = getInputLayout();
        // A true argument turns a part off and false keeps it, so more input, audio input and shop
        // are off while the chat-more and consult buttons stay available.
        inputLayout.disableMoreInput(true);
        inputLayout.disableAudioInput(true);
        inputLayout.getInputText().setHint("我也说两句吧～");
        inputLayout.disableChatMore(false);
        inputLayout.disableConsult(false);
        inputLayout.disableShop(true);

        //隐藏发送按钮
        inputLayout.showSendTextButton(GONE);

        // The chat-more button opens the popup menu. The consult button forwards to the host
        // listener and does nothing while no listener is set.
        inputLayout.setChatMoreClickListener(view -> {
            showDialog();
        });
        inputLayout.setConsultClickListener(view -> {
            if (onConsultListener != null) onConsultListener.onClick(view);
        });
    }

    //判断是否滑到底部
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        // Worked example: with extent 800, offset 1100 and range 2000, 800 + 1100 = 1900 is at
        // least 2000 - 150 = 1850, so the list counts as at the bottom. With offset 1000 the sum
        // is 1800 and it does not. All values are in the units the RecyclerView reports.
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange() - 150;
    }

    /**
     * Built lazily by showDialog and then reused, so the three entry handlers are attached only
     * once.
     */
    private PopupWindow popupWindow;

    /**
     * Last state requested by showDot or hideDot, kept so that a popup built later starts with the
     * right dot.
     */
    private boolean dotVisible;

    private void showDialog() {
        // The popup is built once, on first open, and reused afterwards. Until then view_sl_dot is
        // null, so showDot and hideDot only record the state, which is applied here.
        if (popupWindow == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_live_more, null);
            //私聊红点
            view_sl_dot = view.findViewById(R.id.view_sl_dot);
            // Only the visible case is applied here; otherwise the dot keeps whatever visibility
            // the inflated layout gives it.
            if (dotVisible) view_sl_dot.setVisibility(VISIBLE);
            //私聊
            view.findViewById(R.id.view_sl).setOnClickListener(v -> {
                // Each entry closes the popup before calling its listener. With no listener set, a
                // tap only closes the menu.
                popupWindow.dismiss();
                if (onPrivateChatListener != null) onPrivateChatListener.onClick(v);
            });
            //详情
            view.findViewById(R.id.view_xq).setOnClickListener(v -> {
                popupWindow.dismiss();
                if (onDetailsListener != null) onDetailsListener.onClick(v);
            });
            //公告
            view.findViewById(R.id.view_gg).setOnClickListener(v -> {
                popupWindow.dismiss();
                if (onNoticeListener != null) onNoticeListener.onClick(v);
            });


            // Focusable, so the popup takes focus while it is shown. The transparent background
            // lets a touch outside it or the back key close it.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this.getContext(), com.rs.question_circle.R.color.transparent));
        }
        // Anchored at the input bar's lower left corner, then moved 12 dp right and 200 dp up. The
        // negative y offset lifts the menu over the input bar. It is shown again on every tap of
        // the more button.
        popupWindow.showAsDropDown(inputLayout, ScreenUtils.dipTopx(this.getContext(), 12), -ScreenUtils.dipTopx(this.getContext(), 200));
    }

    /**
     * Marks the private-chat entry and the "more" button together. Before the menu has been
     * opened once, the entry is marked when the menu is built.
     */
    public void showDot() {
        dotVisible = true;
        if (view_sl_dot != null) view_sl_dot.setVisibility(VISIBLE);
        if (inputLayout != null) inputLayout.disableChatMoreDot(false);
    }

    /**
     * Reverse of showDot: clears the flag, hides the popup dot if the popup exists, and tells the
     * input bar to hide its dot.
     */
    public void hideDot() {
        dotVisible = false;
        if (view_sl_dot != null) view_sl_dot.setVisibility(GONE);
        if (inputLayout != null) inputLayout.disableChatMoreDot(true);
    }


    public interface OnPrivateChatListener {
        void onClick(View view);
    }

    public interface OnConsultListener {
        void onClick(View view);
    }

    public interface OnDetailsListener {
        void onClick(View view);
    }

    public interface OnShopListener {
        void onClick(View view);
    }

    public interface OnNoticeListener {
        void onClick(View view);
    }

}
