/*
 * Bottom sheet that shows one user's message and offers a report button; each constructor builds
 * its layout. The button only dismisses the dialog and shows a success toast, and no request is
 * made here.
 */
package com.ralrovio.business.welfare.live.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrovio.R;
import com.ralrovio.util.ToastUtils;

public class LiveTipoffDialog extends Dialog {


    private TextView textView;

    public LiveTipoffDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public LiveTipoffDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected LiveTipoffDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }


    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_live_tipoff, null);
        view.findViewById(R.id.iv_gb).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.bt).setOnClickListener(v -> {
            dismiss();
            ToastUtils.showToast(getContext(), "提交成功");
        });
        // Filled in by setExtra.
        textView = view.findViewById(R.id.tv_fy);
        setContentView(view);
        // Full width and wrap-content height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public LiveTipoffDialog setExtra(String user_name, String extra) {
        // Both parts are required; if either is null or empty, the text is cleared. Each part is
        // HTML-escaped before Html.fromHtml, so a name such as a<b shows as typed rather than as
        // markup, and only the name and the colon take the color.
        if (!TextUtils.isEmpty(user_name) && !TextUtils.isEmpty(extra)) {
            textView.setText(Html.fromHtml("<font color=\"#28be96\">" + TextUtils.htmlEncode(user_name) + "：</font>" + TextUtils.htmlEncode(extra)));
        } else {
            textView.setText("");
        }
        return this;
    }
}
