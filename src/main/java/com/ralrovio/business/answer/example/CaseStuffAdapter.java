/*
 * Lists case material texts, one row per string, each rendered as paragraph markup in a wrapping
 * text view. setData replaces the whole list. Each bind turns escaped quotes and line breaks into
 * plain characters and paragraph tags before handing the result to the view.
 */
package com.ralrovio.business.answer.example;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrovio.R;
import com.ralrovio.textwrapview.view.TextWrapView;

import java.util.ArrayList;
import java.util.List;

public class CaseStuffAdapter extends RecyclerView.Adapter<CaseStuffAdapter.CaseHolder> {

    private Context mContext;
    private List<String> materials;

    public CaseStuffAdapter(Context context) {
        this.mContext = context;
        materials = new ArrayList<>();
    }

    /**
     * Copies the given items into the adapter's own list and rebinds everything; no per-item change
     * notifications are sent.
     */
    public void setData(List<String> stuffs) {
        this.materials.clear();
        this.materials.addAll(stuffs);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_case_answer, null);
        return new CaseHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CaseHolder holder, int position) {
        // Rows are recycled, so views left in the holder from a previous bind are removed before
        // the new text is set.
        holder.tv_stuff.removeAllViews();
        // Example: stored text a\nb, written with a literal backslash and n, becomes a, newline,
        // b, then a</P><p>b, and is finally passed on as <p>a</P><p>b</p>.
        String substring = materials.get(position).replace("\\\"", "\"").replace("\\n","\n");
        substring = substring.replace("\n", "</P><p>");
        holder.tv_stuff.setText("<p>" + substring + "</p>", mContext.getResources().getColor(R.color.c_333333), 14);
    }

    @Override
    public int getItemCount() {
        return materials.size();
    }

    static class CaseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_stuff)
        TextWrapView tv_stuff;

        CaseHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

}
