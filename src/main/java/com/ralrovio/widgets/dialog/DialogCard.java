/*
 * Builds a bottom-anchored dialog with an answer card made of two grids: case questions in one,
 * and plain single- and multiple-choice questions in the other. The constructor splits the given
 * list into these two kinds, counts single and multiple choice, and hands each part to its own
 * adapter. Taps on grid cells come back through this class and go to the HandInListener, with
 * positions adjusted for that listener. from_type decides whether the dialog is in report-exam
 * mode, which sets the adapters' flag and swaps the hand-in button for a back button.
 */
package com.ralrovio.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.R;
import com.ralrovio.business.answer.example.formal.CaseAnswerActivity;
import com.ralrovio.business.answer.example.formal.adapter.CaseCardAdapter;
import com.ralrovio.business.answer.normal.formal.adapter.CardAdapter;
import com.ralrovio.data.bean.ALFXQuestionsBean;
import com.ralrovio.data.bean.QuestionsBean;
import com.ralrovio.data.bean.QuestionsCaseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DialogCard implements CaseCardAdapter.OnItemClickListener, CardAdapter.OnItemClickListener {

    private Dialog dialog;
    private Context mContext;
    private CaseCardAdapter mCardAdapter;
    private Map<Integer, String> headers;
    private CardAdapter mAdapter;
    private int mSingleNum=0;
    private int mMultipleNum=0;
    /**
     * Filled once by init from list entries that carry no plain question; the case grid shows
     * these.
     */
    List<QuestionsCaseBean> mCaseBeans = new ArrayList<>();
    /**
     * Plain questions in list order; its size offsets case-question sections in clicks.
     */
    List<QuestionsBean> mBeans = new ArrayList<>();
    private HandInListener mHandInListener;
    private String from_type;
    private TextView tv_view;
    public boolean nightMode = false;
    List<ALFXQuestionsBean> alfxQuestionsBeans;
    /**
     * alfxQuestionsBeans and from_type must be non-null, since init iterates the list and calls
     * equals on from_type; the whole dialog is built here, before any listener or night mode is
     * set.
     */
    public DialogCard(Context mContext, String from_type, List<ALFXQuestionsBean> alfxQuestionsBeans) {
        this.mContext = mContext;
        this.from_type = from_type;
        this.alfxQuestionsBeans = alfxQuestionsBeans;
        init(mContext);
    }
    /**
     * Changes the field and passes the value on to the case adapter, then refreshes its grid.
     */
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        mCardAdapter.setNightMode(nightMode);
        mCardAdapter.notifyDataSetChanged();
    }
    public void setHandInListener(HandInListener mHandInListener) {
        this.mHandInListener = mHandInListener;
    }

    /**
     * Refreshes both grids; the single and multiple counts used for spans are not recomputed.
     */
    public void updateData() {
        mCardAdapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemLongClick(View view) {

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
        dialog.setContentView(R.layout.dialog_cards);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        // Entries with a null plain question are taken as case questions. Others count as single
        // choice for type id "1" and multiple for "2", and any other id is kept in mBeans without
        // being counted. Example: ids 1, 1, 2 plus one case entry give mSingleNum 2, mMultipleNum
        // 1, three entries in mBeans and one in mCaseBeans.
        for (int i = 0; i < alfxQuestionsBeans.size(); i++) {
            if (alfxQuestionsBeans.get(i).getQuestionsBean() == null) {
                mCaseBeans.add(alfxQuestionsBeans.get(i).getQuestionsCaseBean());
            } else {
                String question_type_id = alfxQuestionsBeans.get(i).getQuestionsBean().getQuestion_type_id();
                if (question_type_id.equals("1")) {
                    mSingleNum++;
                } else if (question_type_id.equals("2")) {
                    mMultipleNum++;
                }
                mBeans.add(alfxQuestionsBeans.get(i).getQuestionsBean());
            }
        }


        if (from_type.equals(CaseAnswerActivity.from_type_report_exam)) {
            mCardAdapter = new CaseCardAdapter(mContext, mCaseBeans, true);
        } else {
            mCardAdapter = new CaseCardAdapter(mContext, mCaseBeans, false);
        }
        mCardAdapter.setNightMode(nightMode);
        mCardAdapter.setOnItemClickListener(this);

        // The header map is read once here; in the case grid, a position whose header string is
        // non-empty spans the whole row.
        headers = mCardAdapter.getHeaderPositionsStr();

        RecyclerView view = dialog.findViewById(R.id.rv_options);
        RecyclerView view_h = dialog.findViewById(R.id.rv_options_h);

        GridLayoutManager manager = new GridLayoutManager(context, 5);


        GridLayoutManager manager_h = new GridLayoutManager(context, 5);
        manager_h.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0 and mSingleNum + 1 fill all five columns and every other position
                // takes one; with 3 single-choice questions, that is positions 0 and 4.
                if (position == 0 || position == mSingleNum + 1) {
                    return manager_h.getSpanCount();
                }
                return 1;
            }
        });
        if (from_type.equals(CaseAnswerActivity.from_type_report_exam)) {
            mAdapter = new CardAdapter(context, mSingleNum, mMultipleNum, true, mBeans, from_type);
        } else {
            mAdapter = new CardAdapter(context, mSingleNum, mMultipleNum, false, mBeans, from_type);
        }
        mAdapter.setOnItemClickListener(this);

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (!TextUtils.isEmpty(headers.get(position))) {
                    return manager.getSpanCount();//header
                }
                return 1;//item
            }
        });
        view.setLayoutManager(manager);
        view.setAdapter(mCardAdapter);

        view_h.setLayoutManager(manager_h);
        view_h.setAdapter(mAdapter);

        tv_view = dialog.findViewById(R.id.tv_view);
        // mHandInListener must be set before the user taps either button or any cell; these
        // handlers call it without a null check.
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
        // In report-exam mode only the back button shows; otherwise only the hand-in button shows.
        if (from_type.equals(CaseAnswerActivity.from_type_report_exam)) {
            tv_view.setVisibility(View.GONE);
            tvBack.setVisibility(View.VISIBLE);
        } else {
            tv_view.setVisibility(View.VISIBLE);
            tvBack.setVisibility(View.GONE);
        }
    }

    public void setTvViewText(String text) {
        if (tv_view!=null){
            // Concatenation with an empty string turns a null text into the word null.
            tv_view.setText(""+text);
        }
    }


    @Override
    public void onItemClick(int section, int position) {
        // Case sections are numbered after the plain questions: with 10 entries in mBeans, section
        // 2 reaches the listener as 12.
        mHandInListener.onItemClick(section + mBeans.size(), position);
    }

    @Override
    public void onItemClick(int position) {
            // The plain-question grid's position is lowered by one before it is passed on, so
            // adapter position 1 arrives as 0.
            mHandInListener.onItemClick(position - 1);
    }

    /**
     * Callbacks from the dialog: the hand-in and back buttons, a two-index click for case-question
     * cells and a single-index click for plain-question cells.
     */
    public interface HandInListener {
        void handInOnclick();
        void backReport();
        void onItemClick(int sectionPosition, int position);

        void onItemClick(int position);
    }

}
