// Stand-in for the app's customised TUIKit module: the chat input bar (text box, "more" button with a dot,
// consult button, send button). Sending (button or the keyboard's send key) hands the text to the OnSendListener.
// The stand-in has no audio, emoji, "+" or shop panels, so their disable* calls change nothing.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class InputLayout extends LinearLayout {
    public interface OnSendListener {
        void onSend(String text);
    }

    private final EditText input;
    private final FrameLayout chatMore;
    private final View chatMoreDot;
    private final TextView consult;
    private final Button send;
    private OnSendListener onSendListener;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(6);
        setPadding(pad, pad, pad, pad);

        chatMore = new FrameLayout(context);
        TextView more = new TextView(context);
        more.setText("···");
        more.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        more.setPadding(pad, 0, pad, 0);
        chatMore.addView(more);
        chatMoreDot = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        chatMoreDot.setBackground(dot);
        chatMoreDot.setVisibility(GONE);
        chatMore.addView(chatMoreDot, new FrameLayout.LayoutParams(dp(8), dp(8), Gravity.TOP | Gravity.END));
        chatMore.setVisibility(GONE);
        addView(chatMore);

        input = new EditText(context);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEND);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        input.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId != EditorInfo.IME_ACTION_SEND && !enter) return false;
            send();
            return true;
        });
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        consult = new TextView(context);
        consult.setText("咨询");
        consult.setPadding(pad, 0, pad, 0);
        consult.setVisibility(GONE);
        addView(consult);

        send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        addView(send);
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty() || onSendListener == null) return;
        onSendListener.onSend(text);
        input.setText("");
    }

    public void setOnSendListener(OnSendListener l) {
        onSendListener = l;
    }

    public EditText getInputText() {
        return input;
    }

    public void disableAudioInput(boolean disable) {
    }

    public void disableEmojiInput(boolean disable) {
    }

    public void disableMoreInput(boolean disable) {
    }

    public void disableShop(boolean disable) {
    }

    public void disableChatMore(boolean disable) {
        chatMore.setVisibility(disable ? GONE : VISIBLE);
    }

    public void disableChatMoreDot(boolean disable) {
        chatMoreDot.setVisibility(disable ? GONE : VISIBLE);
    }

    public void disableConsult(boolean disable) {
        consult.setVisibility(disable ? GONE : VISIBLE);
    }

    /** visibility: VISIBLE, INVISIBLE or GONE. */
    public void showSendTextButton(int visibility) {
        send.setVisibility(visibility);
    }

    public void setChatMoreClickListener(OnClickListener l) {
        chatMore.setOnClickListener(l);
    }

    public void setConsultClickListener(OnClickListener l) {
        consult.setOnClickListener(l);
    }

    private int dp(float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics()));
    }
}
