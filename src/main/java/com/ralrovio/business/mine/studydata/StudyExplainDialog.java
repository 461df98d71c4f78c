/*
 * Shows a centred, full-width explanation dialog whose title and three lines of text are picked by
 * the flag given to the constructor. Back and outside taps do not close it; only the OK button
 * dismisses it.
 */
package com.ralrovio.business.mine.studydata;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralrovio.R;

@Deprecated
public class StudyExplainDialog extends Dialog {
    /**
     * Only 1, 2 and 3 pick a text set; any other value leaves the texts from the layout unchanged.
     */
    private int flag;

    public StudyExplainDialog(Context context, int flag) {
        super(context, R.style.BottomDialogTheme);
        this.flag=flag;
        // init reads flag, so flag must be assigned before init is called here.
        init();
    }

    protected void init() {
        //设置contentView
        setContentView(R.layout.dialog_study_explain);

        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // With this off, only the OK listener below can close the dialog.
        setCancelable(false);

        findViewById(R.id.tv_ok).setOnClickListener(v -> this.dismiss());

        TextView t=findViewById(R.id.tv);
        TextView t1=findViewById(R.id.tv1);
        TextView t2=findViewById(R.id.tv2);
        TextView t3=findViewById(R.id.tv3);
        if (flag==1){
            t.setText("刷题说明");
            t1.setText("刷题数据只统计章节练习中选择题数据");
            t2.setText("请各位学员以app更新后数据为准");
            t3.setText("更新前数据不具权威性，仅提供参考价值");
            // Flag 1 forces the second line visible, because it has text to show.
            t2.setVisibility(View.VISIBLE);
        }else if (flag==2){
            t.setText("看课说明");
            t1.setText("请各位学员以app更新后数据为准");
            t2.setText("");
            t3.setText("更新前数据不具权威性，仅提供参考价值");
            // Flag 2 has only two lines of text, so the empty second line is set to GONE and the
            // third line moves up into its place.
            t2.setVisibility(View.GONE);
        }else if (flag==3){
            t.setText("说明");
            t1.setText("看课详情只统计付费课程");
            t2.setText("完播率计算规则：仅统计当前学期上架的新课程对应的学习进度");
            t3.setText("本学期：指当年考试周期");
            // Flag 3 also recolours the third line with c_333333. It does not change the second
            // line's visibility.
            t3.setTextColor(ContextCompat.getColor(getContext(),R.color.c_333333));
        }
    }
}
