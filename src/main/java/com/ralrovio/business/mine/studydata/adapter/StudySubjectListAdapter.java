/*
 * Binds one row of question-practice statistics per subject. A row shows total answered, subject
 * name, choice-question count, correct count, case-question count and correct rate.
 */
package com.ralrovio.business.mine.studydata.adapter;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.StudyProblemDateBean;
import com.ralrovio.util.StringUtils;

import java.util.List;

public class StudySubjectListAdapter extends BaseQuickAdapter<StudyProblemDateBean.QuestionDataBean, BaseViewHolder> {
    public StudySubjectListAdapter(List<StudyProblemDateBean.QuestionDataBean> data) {
        super(R.layout.item_study_subject_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyProblemDateBean.QuestionDataBean item) {
        String content = "刷题量" + item.getTotal_answer_question();
        // The label before the number is 3 characters long, so the span from index 3 to the end
        // covers only the count. For example, a total of 120 gives a span over "120", indices 3 to
        // 6.
        helper.setText(R.id.tv_zong_liang, StringUtils.getSpannableStringPrice2(content, 3, content.length(), 18, true));
        helper.setText(R.id.tv_xm, item.getSubject_name());
        helper.setText(R.id.tv_xzt,"选择题" + item.getChoice_num());
        helper.setText(R.id.tv_zq,"正确量" + item.getTotal_rig_question());
        helper.setText(R.id.tv_al,"案例题" + item.getCase_num());
        // The case-question line is shown only when case_num is non-zero; a value of 0 sets it to
        // GONE.
        helper.setGone(R.id.tv_al,item.getCase_num()!=0);
        TextView tvpl = helper.getView(R.id.tv_zqlv);
        // The font tag colours only the rate value. The label and the trailing "%" keep the view's
        // default colour.
        tvpl.setText(Html.fromHtml("正确率" + "<font color=" + "\"#28BE96\"" + ">" +
                item.getTotal_rig_rates() + "</font>" + "%"));
    }
}
