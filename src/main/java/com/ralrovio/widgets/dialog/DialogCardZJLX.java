/*
 * Shows a bottom-anchored answer card for a list of user answers. Each answer appears as a
 * numbered circle in a five-column grid, colored by whether it was judged right, wrong or not yet.
 * The constructor takes the list and the listener, and init builds the dialog and an inner
 * BaseQuickAdapter over that list. Tapping a cell or the ll_view area notifies the listener when
 * it is non-null, then closes the dialog.
 */
package com.ralrovio.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.ChoiceContinueBean;

import java.util.List;

public class DialogCardZJLX {

    private Context mContext;
    private Dialog dialog;
    private DialogCardZJLXAdapter adapter;

    private HandInListener mHandInListener;


    private List<ChoiceContinueBean.UserAnswerBean> data;

    /**
     * Hands the new list to the adapter, whose cells are then built from it.
     */
    public void setData(List<ChoiceContinueBean.UserAnswerBean> data) {
        adapter.setNewData(data);
    }

    public List<ChoiceContinueBean.UserAnswerBean> getData() {
        return data;
    }

    public DialogCardZJLX(Context context, List<ChoiceContinueBean.UserAnswerBean> data, HandInListener handInListener) {
        this.mContext = context;
        this.data = data;
        this.mHandInListener = handInListener;
        init();
    }


    /**
     * Refreshes every cell before showing, so judgments written to the list since the last showing
     * are drawn.
     */
    public void show() {
        if (dialog != null) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            dialog.show();
        }

    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private void init() {
        dialog = new Dialog(mContext, R.style.BottomDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_cards_100);
        Window window = dialog.getWindow();
        //设置窗口的宽高
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        View rl_view = dialog.findViewById(R.id.ll_view);
        // Reports the hand-in tap first, then closes the dialog. With no listener set, the tap
        // only closes it.
        rl_view.setOnClickListener((v) -> {
            if (mHandInListener != null) {
                mHandInListener.handInOnclick();
            }
            dismiss();
        });
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_options);
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        recyclerView.setLayoutManager(manager);
        adapter = new DialogCardZJLXAdapter(data);
        recyclerView.setAdapter(adapter);
        // pos is the zero-based adapter position, while the cell itself shows pos + 1.
        adapter.setOnItemClickListener((adapter1, view, pos) -> {
            if (mHandInListener != null) {
                mHandInListener.onItemClick(pos);
            }
            dismiss();
        });
    }

    public interface HandInListener {
        void handInOnclick();

        void onItemClick(int pos);
    }

    public class DialogCardZJLXAdapter extends BaseQuickAdapter<ChoiceContinueBean.UserAnswerBean, BaseViewHolder> {
        public DialogCardZJLXAdapter(@Nullable List<ChoiceContinueBean.UserAnswerBean> data) {
            super(R.layout.item_cards, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChoiceContinueBean.UserAnswerBean item) {
            TextView tv_num = helper.getView(R.id.tv_num);
            // Cells are labeled by position, not by any field of the bean: position 0 shows 1.
            tv_num.setText((helper.getLayoutPosition() + 1) + "");
            // A null or empty judgment draws the grey normal circle. Otherwise the text turns
            // white, and only the exact string "true" picks the right-answer circle. Example:
            // "false" or "TRUE" both draw the wrong-answer circle.
            if (TextUtils.isEmpty(item.getJudgment())) {
                tv_num.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
                tv_num.setBackgroundResource(R.drawable.circle_shape_normal);
            } else {
                tv_num.setTextColor(Color.WHITE);
                if (item.getJudgment().equals("true")) {
                    tv_num.setBackgroundResource(R.drawable.circle_shape_right);
                } else {
                    tv_num.setBackgroundResource(R.drawable.circle_shape_wrong);
                }
            }
        }
    }
}
