// Stand-in for the app's customised TUIKit module: the rows of MessageLayout; follows new messages while scrollToEnd is set.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.Holder> {
    private final List<MessageInfo> data = new ArrayList<>();
    private boolean scrollToEnd = true;
    private MessageLayout layout;

    public void setScrollToEnd(boolean scrollToEnd) {
        this.scrollToEnd = scrollToEnd;
    }

    public boolean isScrollToEnd() {
        return scrollToEnd;
    }

    public MessageInfo getItem(int position) {
        return data.get(position);
    }

    public void setData(List<MessageInfo> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
        if (layout != null && !data.isEmpty()) layout.scrollToPosition(data.size() - 1);
    }

    public void add(MessageInfo info) {
        data.add(info);
        notifyItemInserted(data.size() - 1);
        if (scrollToEnd && layout != null) layout.scrollToPosition(data.size() - 1);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (recyclerView instanceof MessageLayout) layout = (MessageLayout) recyclerView;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull Holder h, int position) {
        MessageInfo info = data.get(position);
        boolean self = info.isSelf();
        MessageLayout l = layout;
        Context c = h.itemView.getContext();
        h.itemView.setLayoutDirection(self ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        h.name.setText(info.getTimMessage().getNickName() == null ? info.getFromUser() : info.getTimMessage().getNickName());
        h.text.setText(info.getExtra() == null ? "" : info.getExtra().toString());
        if (l != null) {
            h.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, l.fontSizeSp);
            Drawable bubble = self ? l.rightBubble : l.leftBubble;
            h.text.setBackground(bubble == null || bubble.getConstantState() == null ? bubble : bubble.getConstantState().newDrawable());
            int w = dp(c, l.avatarSizeDp[0]), hgt = dp(c, l.avatarSizeDp[1]);
            h.avatar.setLayoutParams(new LinearLayout.LayoutParams(w, hgt));
            if (l.avatarRes != 0) h.avatar.setImageResource(l.avatarRes);
            float radius = Math.min(dp(c, l.avatarRadiusDp), Math.min(w, hgt) / 2f);
            h.avatar.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            h.avatar.setClipToOutline(radius > 0);
        }
        h.avatar.setOnClickListener(v -> {
            if (l != null && l.onItemClickListener != null)
                l.onItemClickListener.onUserIconClick(v, h.getBindingAdapterPosition(), info);
        });
        h.text.setOnLongClickListener(v -> {
            if (l == null || l.onItemClickListener == null) return false;
            l.onItemClickListener.onMessageLongClick(v, h.getBindingAdapterPosition(), info);
            return true;
        });
    }

    private static int dp(Context c, float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, c.getResources().getDisplayMetrics()));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView text;

        Holder(Context c) {
            super(new LinearLayout(c));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = dp(c, 8);
            row.setPadding(pad, pad, pad, pad);
            avatar = new ImageView(c);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(avatar, new LinearLayout.LayoutParams(dp(c, 40), dp(c, 40)));
            LinearLayout col = new LinearLayout(c);
            col.setOrientation(LinearLayout.VERTICAL);
            col.setGravity(Gravity.START);
            col.setPadding(pad, 0, pad, 0);
            name = new TextView(c);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setTextColor(Color.GRAY);
            text = new TextView(c);
            text.setTextColor(0xFF333333);
            text.setMaxWidth(dp(c, 240));
            text.setPadding(pad, pad, pad, pad);
            text.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_LTR);
            col.addView(name);
            col.addView(text);
            row.addView(col, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
