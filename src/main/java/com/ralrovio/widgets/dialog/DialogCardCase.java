/*
 * Builds a bottom-anchored answer-card dialog for case questions. It shows a five-column grid in
 * which header rows span the full width, and one of two footer buttons. The constructor stores the
 * context, source type and the caller's list, then init creates the dialog and a CaseCardAdapter
 * over that same list. Callers edit the list and call updateData to redraw. Grid taps and both
 * footer buttons all go to the HandInListener, so setHandInListener has to be called before the
 * user can tap anything.
 */
package com.ralrovio.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.R;
import com.ralrovio.business.answer.example.formal.CaseAnswerActivity;
import com.ralrovio.business.answer.example.formal.adapter.CaseCardAdapter;
import com.ralrovio.data.bean.QuestionsCaseBean;

import java.util.List;
import java.util.Map;

public class DialogCardCase implements CaseCardAdapter.OnItemClickListener {

    /**
     * init copies this value into the adapter during construction, when it is still false. Calling
     * setNightMode later passes the new value on to the adapter.
     */
    public boolean nightMode = false;
    private Context mContext;
    private Dialog dialog;
    private CaseCardAdapter mCardAdapter;

    private HandInListener mHandInListener;
    private Map<Integer, String> headers;
    private String from_type;
    List<QuestionsCaseBean> mCaseBeans;


    /**
     * Relies on the adapter built in init, which the constructor always runs. The full notify
     * redraws every cell in the new mode.
     */
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        mCardAdapter.setNightMode(nightMode);
        mCardAdapter.notifyDataSetChanged();
    }


    public DialogCardCase(Context context, String from_type, List<QuestionsCaseBean> caseBeans) {
        this.mContext = context;
        this.from_type = from_type;
        this.mCaseBeans = caseBeans;
        init(context);
    }

    public void setHandInListener(HandInListener handInListener) {
        mHandInListener = handInListener;
    }

    /**
     * Redraws the grid. The adapter was given the same list object passed to the constructor, so
     * edits the caller made to that list appear.
     */
    public void updateData() {
        mCardAdapter.notifyDataSetChanged();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private void init(Context context) {
        dialog = new Dialog(context, R.style.BottomDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_cards_100);
        Window window = dialog.getWindow();
        //设置窗口的宽高
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        // from_type must be non-null because equals is called on it. Only the report-exam type
        // builds the adapter with true, and the same check below shows the back button instead of
        // hand-in.
        if (from_type.equals(CaseAnswerActivity.from_type_report_exam)) {
            mCardAdapter = new CaseCardAdapter(mContext, mCaseBeans, true);
        } else {
            mCardAdapter = new CaseCardAdapter(mContext, mCaseBeans, false);
        }
        mCardAdapter.setNightMode(nightMode);
        mCardAdapter.setOnItemClickListener(this);
        // Maps adapter positions to header text. The span lookup below reads this map to tell
        // header rows from question cells.
        headers = mCardAdapter.getHeaderPositionsStr();
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_options);
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A position with non-empty header text spans all 5 columns and sits alone on its
                // row; any other position takes 1 column. Example: headers {0:"Case 1", 6:"Case
                // 2"} give a full-width row at 0, five cells for 1 to 5, then a full-width row at
                // 6.
                if (!TextUtils.isEmpty(headers.get(position))) {
                    return manager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mCardAdapter);
        TextView tv_datiban = dialog.findViewById(R.id.tv_view);
        tv_datiban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandInListener.handInOnclick();
            }
        });
        TextView tv_back = dialog.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandInListener.backReport();
            }
        });
        // Exactly one footer button is visible: back for the report-exam type, hand-in for every
        // other type.
        if (from_type.equals(CaseAnswerActivity.from_type_report_exam)) {
            tv_datiban.setVisibility(View.GONE);
            tv_back.setVisibility(View.VISIBLE);
        } else {
            tv_datiban.setVisibility(View.VISIBLE);
            tv_back.setVisibility(View.GONE);
        }
    }


    /**
     * Forwards grid taps unchanged. Long presses, below, are ignored.
     */
    @Override
    public void onItemClick(int position, int itemId) {
        mHandInListener.onItemClick(position, itemId);
    }

    @Override
    public void onItemLongClick(View view) {

    }

    public interface HandInListener {
        void handInOnclick();

        void backReport();

        void onItemClick(int position, int itemId);

    }

}
