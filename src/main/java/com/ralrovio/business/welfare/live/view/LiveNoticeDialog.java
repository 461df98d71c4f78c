/*
 * Bottom-anchored notice sheet. Each constructor builds the layout, so setTv can be called right
 * after construction, and the close icon dismisses the dialog.
 */
package com.ralrovio.business.welfare.live.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrovio.R;
import com.ralrovio.util.ScreenUtils;

public class LiveNoticeDialog extends Dialog {

    private TextView tv;

    public LiveNoticeDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public LiveNoticeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected LiveNoticeDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }


    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_live_notice, null);
        // Kept so that setTv can fill in the notice text later.
        tv = view.findViewById(R.id.tv_gg);
        view.findViewById(R.id.iv_gb).setOnClickListener(v -> dismiss());
        setContentView(view);
        //全宽，高度为屏幕高度减去状态栏和200dp
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.getStatusHeight(getContext()) - ScreenUtils.dipTopx(getContext(),200));
        getWindow().setGravity(Gravity.BOTTOM);
    }


    /**
     * Null or empty text is ignored, and the view keeps whatever it already shows.
     */
    public void setTv(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            tv.setText(extra+"");
        }
    }
}
