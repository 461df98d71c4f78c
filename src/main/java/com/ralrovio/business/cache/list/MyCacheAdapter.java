/*
 * Binds CacheBean rows to item_cache_mine views; each row's look depends on its position and two
 * adapter-wide flags, not on the bean. Each setter stores its flag and calls notifyDataSetChanged,
 * so every visible row rebinds with it. The first row opens MyCacheMoreActivity and shows
 * icon_down; other rows route clicks to the holder. Selection marks tapped on a row live only in
 * that row's views and are overwritten at its next bind.
 */
package com.ralrovio.business.cache.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ralrovio.R;
import com.ralrovio.base.adapter.BaseRecyclerAdapter;
import com.ralrovio.base.adapter.SmartViewHolder;
import com.ralrovio.business.cache.more.MyCacheMoreActivity;
import com.ralrovio.data.bean.CacheBean;
import com.ralrovio.util.JumpUtils;

import java.util.Random;

public class MyCacheAdapter extends BaseRecyclerAdapter<CacheBean> {
    /**
     * Context passed to JumpUtils to start MyCacheMoreActivity.
     */
    private Context mContext;

    public MyCacheAdapter(Context mContext) {
        super(R.layout.item_cache_mine);
        this.mContext = mContext;
    }

    /**
     * Read only when showSelect is true; setShowSelect leaves it alone, so leaving and re-entering
     * edit mode keeps rows shown as selected.
     */
    private boolean allSelect;

    public void setAllSelect(boolean select) {
        allSelect = select;
        notifyDataSetChanged();
    }

    private boolean showSelect;

    public void setShowSelect(boolean select) {
        showSelect = select;
        notifyDataSetChanged();
    }


    @Override
    protected void onBindViewHolder(final SmartViewHolder holder, CacheBean data, int position) {
        ImageView iv_down = holder.itemView.findViewById(R.id.iv_down);
        // Both branches set a listener because holders are recycled; without the else, a reused
        // first-row holder would keep opening the other screen.
        if (position == 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpUtils.jumpActivity(mContext, MyCacheMoreActivity.class);
                }
            });
        } else {
            holder.itemView.setOnClickListener(holder);
        }
        // The icon is also set in both branches for the same recycling reason.
        if (position == 0) {
            iv_down.setImageResource(R.mipmap.icon_down);
        } else {
            iv_down.setImageResource(R.mipmap.ytkpjkc);
        }

        final ImageView iv_choice_n = holder.itemView.findViewById(R.id.iv_choice_n);
        final ImageView iv_choice_s = holder.itemView.findViewById(R.id.iv_choice_s);

        // showSelect false hides both marks; true with allSelect shows iv_choice_s; true without
        // it shows iv_choice_n.
        if (showSelect) {
            if (allSelect) {
                iv_choice_n.setVisibility(View.GONE);
                iv_choice_s.setVisibility(View.VISIBLE);
            } else {
                iv_choice_s.setVisibility(View.GONE);
                iv_choice_n.setVisibility(View.VISIBLE);
            }
        } else {
            iv_choice_n.setVisibility(View.GONE);
            iv_choice_s.setVisibility(View.GONE);
        }
        // Tapping swaps the two marks on this row only; nothing is stored, so a rebind restores
        // what the flags dictate.
        iv_choice_n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_choice_n.setVisibility(View.GONE);
                iv_choice_s.setVisibility(View.VISIBLE);
            }
        });
        iv_choice_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_choice_s.setVisibility(View.GONE);
                iv_choice_n.setVisibility(View.VISIBLE);
            }
        });

        final ProgressBar progressbar = holder.itemView.findViewById(R.id.progressbar);
        // nextInt(100) gives 0 to 99 and is drawn again at every bind, so a notifyDataSetChanged
        // from either setter moves every bar.
        progressbar.setProgress(new Random().nextInt(100));
    }
}
