package com.ralrovio.business.mine.message;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.MessageRecordBean;
import com.ralrovio.databinding.ItemNoticeClassBinding;

import java.util.List;

/**
 * One notice: title, content, date and time; a link row when the notice has a link; the selection
 * mark while the list is in edit mode.
 */
public class NoticeClassAdapter extends BaseQuickAdapter<MessageRecordBean, BaseViewHolder> {
    private boolean isShowCheckBox = false;

    public NoticeClassAdapter(List<MessageRecordBean> data) {
        super(R.layout.item_notice_class, data);
    }

    public void setShowCheckBox(boolean showCheckBox) {
        isShowCheckBox = showCheckBox;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageRecordBean item) {
        ItemNoticeClassBinding binding = ItemNoticeClassBinding.bind(helper.itemView);
        binding.tvBt.setText(item.getTitle());
        binding.tvNeirong.setText(item.getContent());
        // created_at is "yyyy-MM-dd HH:mm": the date and the time are shown apart.
        String time = item.getCreated_at() == null ? "" : item.getCreated_at();
        int space = time.indexOf(' ');
        binding.tvRiqi.setText(space < 0 ? time : time.substring(0, space));
        binding.tvShijian.setText(space < 0 ? "" : time.substring(space + 1));
        binding.ivQuan.setVisibility(View.GONE);
        boolean hasLink = !TextUtils.isEmpty(item.getUrl());
        binding.viewLine.setVisibility(hasLink ? View.VISIBLE : View.GONE);
        binding.viewShiyong.setVisibility(hasLink ? View.VISIBLE : View.GONE);
        binding.tvShiyong.setText("查看详情");
        binding.ivChoice.setVisibility(isShowCheckBox ? View.VISIBLE : View.GONE);
        binding.ivChoice.setImageResource(item.isCheckBox() ? R.drawable.btn_choice_s : R.drawable.btn_choice_n);
        helper.addOnClickListener(R.id.view_shiyong);
    }
}
