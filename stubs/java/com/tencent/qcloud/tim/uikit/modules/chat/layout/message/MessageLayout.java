// Stand-in for the app's customised TUIKit module: the chat message list (a RecyclerView of text rows: avatar,
// sender name and a bubble; own messages on the right) with the styling setters the app calls.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class MessageLayout extends RecyclerView {
    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    Drawable leftBubble;
    Drawable rightBubble;
    int avatarRes;
    int avatarRadiusDp;
    int[] avatarSizeDp = {40, 40};
    int fontSizeSp = 14;
    OnItemClickListener onItemClickListener;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setLeftBubble(Drawable d) {
        leftBubble = d;
        refresh();
    }

    public void setRightBubble(Drawable d) {
        rightBubble = d;
        refresh();
    }

    public void setAvatar(int resId) {
        avatarRes = resId;
        refresh();
    }

    public void setAvatarRadius(int radiusDp) {
        avatarRadiusDp = radiusDp;
        refresh();
    }

    public void setAvatarSize(int[] sizeDp) {
        if (sizeDp != null && sizeDp.length == 2) avatarSizeDp = sizeDp;
        refresh();
    }

    public void setChatContextFontSize(int sp) {
        fontSizeSp = sp;
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        onItemClickListener = l;
    }

    /** Offers copying the message's text; acts on messageInfo (the index is not needed). */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View anchor) {
        if (messageInfo == null || messageInfo.getExtra() == null || anchor == null) return;
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        menu.getMenu().add("复制");
        menu.setOnMenuItemClickListener(item -> {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("message", messageInfo.getExtra().toString()));
            ToastUtil.toastShortMessage("已复制");
            return true;
        });
        menu.show();
    }

    private void refresh() {
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }
}
