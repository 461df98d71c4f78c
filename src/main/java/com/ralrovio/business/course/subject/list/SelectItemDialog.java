/*
 * Shows a full-width drop-down popup with a platform list under an anchor view. The popup builds
 * its own RecyclerView and SelectItemAdapter. Callers fill the rows and attach click handling
 * through getAdapter, then open the popup with showDialog.
 */
package com.ralrovio.business.course.subject.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.R;

public class SelectItemDialog extends PopupWindow {

    private Context context;
    private RecyclerView rv;
    private SelectItemAdapter mAdapter;

    public SelectItemDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_select_item, null);
        rv = (RecyclerView) inflate.findViewById(R.id.rv);
        setContentView(inflate);
        // Because the popup is focusable, it receives key events, and a touch outside it or a back
        // press closes it.
        setFocusable(true);
        // Lets the popup extend past the screen edges instead of being pushed back inside them.
        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable is set, so nothing shows behind the popup's content
        // area.
        setBackgroundDrawable(ContextCompat.getDrawable(context, com.tencent.qcloud.tim.uikit.R.color.transparent));
        mAdapter = new SelectItemAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(mAdapter);
        // A tap on the content root that no row handles closes the popup.
        inflate.setOnClickListener(v -> dismiss());
    }

    public SelectItemAdapter getAdapter() {
        return mAdapter;
    }

    public SelectItemDialog showDialog(View parentView) {
        // Places the popup directly below parentView with no offset. Returning this lets calls be
        // chained.
        showAsDropDown(parentView, 0, 0);
        return this;
    }
}
