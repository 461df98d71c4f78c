/*
 * Shows a full-width, bottom-anchored list dialog where the user picks one directory entry and
 * then confirms it. Callers fill it through setList and may preselect a row with setLv1_pos.
 * Tapping a row updates the shared lv1_pos and the adapter's marker. The confirm button passes
 * lv1_pos and the adapter's current list to the registered OnBtnClickListener, then dismisses the
 * dialog.
 */
package com.ralrovio.business.course.subject.aliyunplayer.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.R;
import com.ralrovio.business.course.subject.aliyunplayer.adapter.SwitchDirectoryAdapter;
import com.ralrovio.data.bean.GoodsSubsetBean;
import com.ralrovio.util.ConstantConfig;

import java.util.List;

public class SwitchDirectoryDialog extends Dialog {
    private OnBtnClickListener onBtnClickListener;
    /**
     * Index of the selected row, starting at the first row. It is kept in step with the adapter,
     * so confirm reports the row the list shows as chosen.
     */
    private int lv1_pos = 0;
    private SwitchDirectoryAdapter mAdapter;

    public SwitchDirectoryDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogTheme);
        initView();
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public void setList(List<GoodsSubsetBean.ChildrenBean> list) {
        if (mAdapter != null) {
            mAdapter.setNewData(list);
        }
    }

    public void setLv1_pos(int lv1_pos) {
        this.lv1_pos = lv1_pos;
        if (mAdapter != null) {
            mAdapter.setLv1_pos(lv1_pos);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_switch_directory, null);
        setContentView(inflate);
        // Back presses and outside touches do not close the dialog, so the confirm button is the
        // only way out set up here.
        setCancelable(false);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(ConstantConfig.switchDirectoryName);
        RecyclerView rv = inflate.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no rows; they arrive through setList.
        mAdapter = new SwitchDirectoryAdapter(null);
        rv.setAdapter(mAdapter);
        // Every row is redrawn because the previously selected row has to change as well as the
        // new one.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            lv1_pos = position;
            mAdapter.setLv1_pos(lv1_pos);
            mAdapter.notifyDataSetChanged();
        });
        inflate.findViewById(R.id.tv_qd).setOnClickListener(v -> {
            if (onBtnClickListener != null) {
                // If no listener has been set, the selection is dropped and the dialog still
                // closes.
                onBtnClickListener.onClick(lv1_pos, mAdapter.getData());
            }
            dismiss();
        });
    }

    public interface OnBtnClickListener {
        void onClick(int pos, List<GoodsSubsetBean.ChildrenBean> childrenBeans);
    }
}
