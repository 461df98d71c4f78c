/*
 * Binds each withdrawal log entry to an item_withdrawals_record row, showing its creation time and
 * its price prefixed with "¥".
 */
package com.ralrovio.business.mine.distribution.withdrawalsrecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.DistributionWithdrawalLogBean;

import java.util.List;

public class WithdrawalsRecordAdapter extends BaseQuickAdapter<DistributionWithdrawalLogBean.DataBean, BaseViewHolder> {


    public WithdrawalsRecordAdapter(List<DistributionWithdrawalLogBean.DataBean> data) {
        super(R.layout.item_withdrawals_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DistributionWithdrawalLogBean.DataBean item) {
        // Concatenating with "" turns the value into text; a null time would display as the word
        // null.
        helper.setText(R.id.tv_shijian, item.getCreated_at() + "")
                .setText(R.id.tv_jin_e, "¥" + item.getPrice());

    }

}
