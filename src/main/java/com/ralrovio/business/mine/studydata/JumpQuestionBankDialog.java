/*
 * Shows a centered, full-width dialog that offers to take the user to the question bank for the
 * platform id given at construction.
 */
package com.ralrovio.business.mine.studydata;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.ralrovio.R;
import com.ralrovio.business.main.MainActivity;
import com.ralrovio.data.event.ToQuestionBankPageEvent;
import com.ralrovio.util.JumpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 跳转dialog
 */
public class JumpQuestionBankDialog extends Dialog {
    int platform_id;

    public JumpQuestionBankDialog(Context context,  int platform_id) {
        super(context, R.style.BottomDialogTheme);
        this.platform_id=platform_id;
        init();
    }

    protected void init() {
        setContentView(R.layout.dialog_jump_question_bank);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);

        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });
        // Confirm closes the dialog, starts MainActivity, then posts a ToQuestionBankPageEvent
        // carrying 0 and the platform id on the default EventBus. The event reaches only
        // subscribers registered at the moment it is posted.
        findViewById(R.id.tv_ok).setOnClickListener(view -> {
            dismiss();
            JumpUtils.jumpActivity(getContext(), MainActivity.class);
            EventBus.getDefault().post(new ToQuestionBankPageEvent(0,platform_id));
        });


    }
}
