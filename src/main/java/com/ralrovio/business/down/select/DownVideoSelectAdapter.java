/*
 * Binds catalog rows for the download selection list, and each row shows either an unselected or a
 * selected choice icon. A row counts as selected when the shared selectAll flag and the row's
 * membership in toggled differ. A tap on the row name therefore flips the set entry and the icons
 * together. The activity changes the flag through setSelectAll and then rebinds every row.
 */
package com.ralrovio.business.down.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrovio.R;
import com.ralrovio.base.adapter.BaseRecyclerAdapter;
import com.ralrovio.base.adapter.SmartViewHolder;
import com.ralrovio.data.bean.CatalogBean;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class DownVideoSelectAdapter extends BaseRecyclerAdapter<CatalogBean> {

    /**
     * One flag for every row; the positions tapped since it was set are kept in toggled, so a
     * rebind shows each row as it was left.
     */
    private boolean selectAll;
    private final Set<Integer> toggled = new HashSet<>();

    /**
     * Clearing toggled makes every row follow the new flag, and taps made under the old mode are
     * dropped.
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        toggled.clear();
    }

    public DownVideoSelectAdapter() {
        super(R.layout.item_down_video);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, CatalogBean model, int position) {
        ImageView ivDown = (ImageView) holder.itemView.findViewById(R.id.iv_down);
        final ImageView iv_choice_n = (ImageView) holder.itemView.findViewById(R.id.iv_choice_n);
        final ImageView iv_choice_s = (ImageView) holder.itemView.findViewById(R.id.iv_choice_s);
        // A row is selected when selectAll XOR tapped. With selectAll true and row 3 tapped once,
        // true != true is false, so row 3 shows unselected. A second tap removes 3, and the row
        // shows selected again.
        if (selectAll != toggled.contains(position)) {
            iv_choice_n.setVisibility(View.GONE);
            iv_choice_s.setVisibility(View.VISIBLE);
        } else {
            iv_choice_n.setVisibility(View.VISIBLE);
            iv_choice_s.setVisibility(View.GONE);
        }

        TextView tv_down_name = (TextView) holder.itemView.findViewById(R.id.tv_down_name);
        // Swaps which choice icon is visible for this row only, and keeps the choice.
        tv_down_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the position is absent, so this one call flips
                // membership. An absent position is added, and a present one is removed.
                if (!toggled.remove(position)) {
                    toggled.add(position);
                }
                if (iv_choice_s.getVisibility() == View.VISIBLE) {
                    iv_choice_s.setVisibility(View.GONE);
                    iv_choice_n.setVisibility(View.VISIBLE);
                } else {
                    iv_choice_s.setVisibility(View.VISIBLE);
                    iv_choice_n.setVisibility(View.GONE);
                }
            }
        });

        if (new Random().nextInt(10) > 5) {
            ivDown.setImageResource(R.mipmap.icon_finish);
        } else {
            ivDown.setImageResource(R.mipmap.icon_download);
        }
    }
}
