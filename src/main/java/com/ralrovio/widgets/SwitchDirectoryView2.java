/*
 * A row holding a title and a button that opens a SwitchDirectoryDialog for choosing a directory
 * entry. Callers push the list, the selected level-one position and the click listener in through
 * setters. The list and listener go straight to the dialog, while the position is stored and
 * handed over only when the dialog is shown. reset clears the row for reuse, and onDestroy
 * dismisses and drops the dialog.
 */
package com.ralrovio.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrovio.R;
import com.ralrovio.business.course.subject.aliyunplayer.view.SwitchDirectoryDialog;
import com.ralrovio.data.bean.GoodsSubsetBean;
import com.ralrovio.util.ConstantConfig;

import java.util.List;

/**
 * 简单描述：切换知识目录选项
 */

public class SwitchDirectoryView2 extends LinearLayout {
    private Context mContext;

    private SwitchDirectoryDialog switchDirectoryDialog;
    private TextView tv_ml_pian,tv_ml_qie_huan;
    private int lv1_pos = 0;

    public SwitchDirectoryView2(Context context) {
        // Constructors chain down to the three-argument one with null attrs and style 0.
        this(context, null);
    }

    public SwitchDirectoryView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchDirectoryView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs) {

        LayoutInflater.from(mContext).inflate(R.layout.view_switch_directory2,this,true);
        tv_ml_pian = findViewById(R.id.tv_ml_pian);
        tv_ml_qie_huan = findViewById(R.id.tv_ml_qie_huan);

        switchDirectoryDialog = new SwitchDirectoryDialog(mContext);
        // The button text starts from ConstantConfig.switchDirectoryName and can be replaced with
        // setButtonText.
        tv_ml_qie_huan.setText(ConstantConfig.switchDirectoryName);
        tv_ml_qie_huan.setOnClickListener(view -> {
            showDialog();
        });
    }

    public void setButtonText(String name){
        tv_ml_qie_huan.setText(name);
    }

    public void setOnBtnClickListener(SwitchDirectoryDialog.OnBtnClickListener onBtnClickListener){
        switchDirectoryDialog.setOnBtnClickListener(onBtnClickListener);
    }

    /**
     * Takes effect at the next showDialog call, not on a dialog that is already showing.
     */
    public void setLv1_pos(int lv1_pos) {
        this.lv1_pos = lv1_pos;
    }

    public void setTitle(String title) {
        tv_ml_pian.setText(title);
    }

    public void setList(List<GoodsSubsetBean.ChildrenBean> list) {
        if (switchDirectoryDialog != null) {
            switchDirectoryDialog.setList(list);
        }
    }

    public void showDialog() {
        if (switchDirectoryDialog != null) {
            switchDirectoryDialog.setLv1_pos(lv1_pos);
            switchDirectoryDialog.show();
        }
    }

    public void reset() {
        setVisibility(GONE);
        setTitle("");
        // Hands null to the dialog as the list.
        setList(null);
        lv1_pos = 0;
    }

    public void onDestroy() {
        // After this, setList and showDialog do nothing, while setOnBtnClickListener would
        // dereference null, so it must not be called after onDestroy.
        if (switchDirectoryDialog != null) {
            switchDirectoryDialog.dismiss();
            switchDirectoryDialog = null;
        }
    }

}
