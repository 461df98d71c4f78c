/*
 * Shows a small rounded preview of a newly added note's image as a popup near the right edge of a
 * given view. Tapping anywhere on the popup serializes the whole note bean to JSON, opens the note
 * editing screen with it and closes the popup.
 */
package com.ralrovio.business.course.subject.aliyunplayer.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.business.course.subject.aliyunplayer.EditNoteActivity;
import com.ralrovio.data.bean.AddNoteBean;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ScreenUtils;
import com.ralrovio.widgets.GlideRoundTransform;

/**
 * 编辑笔记弹出框
 */
public class EditNoteDialog extends PopupWindow {

    private Context context;
    private AddNoteBean addNoteBean;
    private ImageView iv;

    public EditNoteDialog(Context context, AddNoteBean addNoteBean) {
        super(context);
        this.context = context;
        this.addNoteBean = addNoteBean;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_edit_note, null);
        setContentView(view);
        // Focusable plus a non-null transparent background lets the popup take input and close
        // when the user touches outside it.
        setFocusable(true);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
        setAnimationStyle(com.ralrovio.alivcplayer.R.style.popwin_anim_style);
        iv = view.findViewById(R.id.iv);
        // addNoteBean and its info must be non-null here, because the image URL is read during
        // construction.
        Glide.with(context).load(addNoteBean.getInfo().getImg())
                .apply(new RequestOptions().transform(new GlideRoundTransform(context, 10)))
                .into(iv);
        // The full bean travels as a JSON string under "key_extra_1", so the receiving screen must
        // parse it back with a matching structure.
        view.setOnClickListener(view1 -> {
            Bundle bundle = new Bundle();
            bundle.putString("key_extra_1", new Gson().toJson(addNoteBean));
            JumpUtils.jumpActivity(context, EditNoteActivity.class, bundle);
            dismiss();
        });
    }

    /**
     * Anchored to the view's window with right gravity; the 50 dp x offset is converted to pixels
     * and moves the popup inward from the right edge.
     */
    public void showDialog(View view) {
        showAtLocation(view, Gravity.RIGHT, ScreenUtils.dipTopx(context, 50), 0);
    }
}
