/*
 * Adapter for a single-choice subject list drawn as radio buttons whose checked state comes from
 * each item's check flag. setPosDataNotify clears every flag, checks the item at pos and redraws
 * the whole list, so after it runs only that item is checked.
 */
package com.ralrovio.business.find.questionsanswers.adapter;

import android.text.TextUtils;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.QASubjectListBean;

import java.util.List;

public class QASubjectListAdapter extends BaseQuickAdapter<QASubjectListBean.ListBean, BaseViewHolder> {

    public QASubjectListAdapter(List<QASubjectListBean.ListBean> list) {
        super(R.layout.item_qa_subject_list, list);
    }

    //清除所有选中状态
    public void initDataCheck(List<QASubjectListBean.ListBean> list) {
        for (QASubjectListBean.ListBean item : list) {
            item.setCheck(false);
        }
    }

    /**
     * pos must be a valid index into the data, or get throws; notifyDataSetChanged rebinds every
     * row so the old checks clear on screen.
     */
    public void setPosDataNotify(int pos) {
        initDataCheck(getData());
        getData().get(pos).setCheck(true);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, QASubjectListBean.ListBean item) {

        RadioButton rb = helper.getView(R.id.rb);
        rb.setChecked(item.isCheck());
        // The name takes priority, and the title is used when the name is null or empty.
        if (!TextUtils.isEmpty(item.getName())){
            rb.setText(item.getName()+"");
        }else {
            rb.setText(item.getTitle()+"");
        }
    }
}
