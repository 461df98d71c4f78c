/*
 * Builds a bottom-anchored dialog with one five-column answer-card grid of plain questions. Its
 * adapter gets the caller's list, the single- and multiple-choice counts and the showTrue flag.
 * Taps on cells and on the hand-in or back button are forwarded to the HandInListener unchanged.
 * from_type picks which grid rows span the full width and which of the two buttons shows, and
 * setNumber can change the counts after construction.
 */
package com.ralrovio.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.R;
import com.ralrovio.business.answer.example.formal.CaseAnswerActivity;
import com.ralrovio.business.answer.normal.formal.adapter.CardAdapter;
import com.ralrovio.data.bean.QuestionsBean;

import java.util.List;

public class DialogCard100 implements CardAdapter.OnItemClickListener {
    private String from_type;
    private Dialog dialog;
    private CardAdapter mAdapter;
    private Context mContext;
    private int mSingleNum = 0;/*单选题的个数*/
    private int mMultipleNum = 0;/*多选题的个数*/
    private HandInListener mHandInListener;
    private TextView tv_view;
    private boolean showTrue;

    public void setHandInListener(HandInListener mHandInListener) {
        this.mHandInListener = mHandInListener;
    }

    public void updateData() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * from_type must be non-null, as init calls equals on it; the whole dialog is built here.
     */
    public DialogCard100(Context mContext, int mSingleNum, int mMultipleNum, boolean showTrue, List<QuestionsBean> list, String from_type) {
        this.mContext = mContext;
        this.showTrue = showTrue;
        this.mSingleNum = mSingleNum;
        this.mMultipleNum = mMultipleNum;
        this.from_type = from_type;
        init(mContext, list);
    }
    /**
     * Replaces the adapter's list; the counts used for full-width rows change only through
     * setNumber.
     */
    public void setData(List<QuestionsBean> data) {
        mAdapter.setData(data);
    }
    public void show() {
        if (dialog!=null) {
            dialog.show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
    private void init(Context context, List<QuestionsBean> list) {
        dialog = new Dialog(context, R.style.BottomDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_cards_100);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        LinearLayout ll_view = dialog.findViewById(R.id.ll_view);
        RecyclerView view = dialog.findViewById(R.id.rv_options);
        mAdapter = new CardAdapter(context, mSingleNum, mMultipleNum, showTrue, list, from_type);
        mAdapter.setOnItemClickListener(this);
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        // The span lookups read the field mSingleNum at layout time, so a later setNumber moves
        // the second full-width row too. In exam and report-exam modes, positions 0 and mSingleNum
        // + 1 span all five columns: with 4 single-choice questions, that is positions 0 and 5.
        // Other modes widen only position 0.
        if (from_type.equals(CaseAnswerActivity.from_type_exam) || from_type.equals(CaseAnswerActivity.from_type_report_exam)) {
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0 || position == mSingleNum + 1) {
                        return manager.getSpanCount();
                    }
                    return 1;
                }
            });
        } else {
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0) {
                        return manager.getSpanCount();
                    }
                    return 1;
                }
            });

        }
        view.setLayoutManager(manager);
        view.setAdapter(mAdapter);

        tv_view = dialog.findViewById(R.id.tv_view);
        // mHandInListener must be set before the user taps; these handlers and onItemClick call it
        // without a null check.
        tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandInListener.handInOnclick();
            }
        });
        TextView tvBack = dialog.findViewById(R.id.tv_back);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandInListener.backReport();
            }
        });


        // Both report modes show only the back button; every other mode shows only the hand-in
        // button.
        if (from_type.equals(CaseAnswerActivity.from_type_report_exam) ||
                from_type.equals(CaseAnswerActivity.from_type_report_random)) {
            tv_view.setVisibility(View.GONE);
            tvBack.setVisibility(View.VISIBLE);
        } else {
            tv_view.setVisibility(View.VISIBLE);
            tvBack.setVisibility(View.GONE);
        }

    }

    /**
     * Keeps the dialog's counts, which the span lookup reads, in step with the adapter's.
     */
    public void setNumber( int mSingleNum, int mMultipleNum){
        this.mSingleNum = mSingleNum;
        this.mMultipleNum = mMultipleNum;
        mAdapter.setNumber(mSingleNum,mMultipleNum);
    }
    public void setTvViewText(String text) {
        if (tv_view != null) {
            tv_view.setText("" + text);
        }
    }

    @Override
    public void onItemClick(int position) {
        // Unlike the two-grid dialog, this one forwards the position without any offset.
        mHandInListener.onItemClick(position);
    }

    @Override
    public void onItemLongClick(View view) {

    }

    public interface HandInListener {
        void handInOnclick();

        void backReport();

        void onItemClick(int position);
    }
}
