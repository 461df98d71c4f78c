/*
 * RecyclerView holder that forwards item clicks to an AdapterView.OnItemClickListener and offers
 * chained setters for text, text colour and images on child views. Each setter looks the child up
 * by id, where id 0 means the item view itself, and silently skips it when the view has the wrong
 * type.
 */
package com.ralrovio.base.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final AdapterView.OnItemClickListener mListener;

    public SmartViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
        super(itemView);
        this.mListener = listener;
        itemView.setOnClickListener(this);
        // setup selectableItemBackground
        if (itemView.getBackground() == null) {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = itemView.getContext().getTheme();
            int paddingTop = itemView.getPaddingTop();
            int paddingBottom = itemView.getPaddingBottom();
            int paddingLeft = itemView.getPaddingLeft();
            int paddingRight = itemView.getPaddingRight();
            if (theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)) {
                itemView.setBackgroundResource(typedValue.resourceId);
            }
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            int position = getAdapterPosition();
            // getAdapterPosition() returns NO_POSITION (-1) while the holder is being removed or
            // rebound, so such clicks are dropped; the listener receives null as its AdapterView
            // parent.
            if (position >= 0) {
                mListener.onItemClick(null, v, position, getItemId());
            }
        }
    }

    private View findViewById(int viewId) {
        // Id 0 selects the root, e.g. text(0, "x") sets the text when the item view is itself a
        // TextView.
        return viewId == 0 ? itemView : itemView.findViewById(viewId);
    }

    public SmartViewHolder text(int viewId, CharSequence text) {
        View view = findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public SmartViewHolder text(int viewId, @StringRes int resId) {
        View view = findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(resId);
        }
        return this;
    }

    public SmartViewHolder textColorId(int viewId, @ColorRes int colorId) {
        View view = findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(view.getContext(), colorId));
        }
        return this;
    }

    public SmartViewHolder image(int viewId, @DrawableRes int resId) {
        View view = findViewById(viewId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
        return this;
    }
}
