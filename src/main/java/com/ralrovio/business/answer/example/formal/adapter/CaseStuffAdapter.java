/*
 * Shows each material string as rich text in a RecyclerView row. setData replaces the list and
 * refreshes every row. onBindViewHolder converts the string through HtmlSpanner on an IO thread
 * and posts the result to the main thread. It keeps the subscription on the holder so a recycled
 * row can cancel its earlier conversion.
 */
package com.ralrovio.business.answer.example.formal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrovio.R;
import com.ralrovio.widgets.htmlspanner.HtmlSpanner;
import com.ralrovio.widgets.htmlspanner.handlers.ClickableMovementMethod;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CaseStuffAdapter extends RecyclerView.Adapter<CaseStuffAdapter.CaseHolder> {
    private List<String> materials;
    private Context mContext;
    private int color_333333;

    public CaseStuffAdapter(Context c) {
        mContext = c;
        materials = new ArrayList<>();
        color_333333 = ContextCompat.getColor(mContext, R.color.c_333333);
    }

    /**
     * The new colour only takes effect when rows are next bound.
     */
    public void setNightMode(boolean night){
        if (night){
            color_333333 = ContextCompat.getColor(mContext, R.color.c_333333_night);
        }else {
            color_333333 = ContextCompat.getColor(mContext, R.color.c_333333);
        }
    }

    /**
     * A previous list other than the new one is cleared before the reference is swapped, so the
     * caller's old list is emptied too. A null list makes getItemCount throw.
     */
    public void setData(List<String> list) {
        if (materials != list) {
            materials.clear();
        }
        materials=list;
        notifyDataSetChanged();
    }

    @Override
    public CaseHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view=View.inflate(mContext, R.layout.item_case_answer,null);
        return new CaseHolder(view);
    }

    @Override
    public void onBindViewHolder(CaseHolder caseHolder, int i) {
        caseHolder.tv_stuff.setTextColor(color_333333);
        // 数据加载
        if (caseHolder.disposable != null) {
            caseHolder.disposable.dispose();
        }
        // The item is read immediately on the calling thread; only the span conversion runs on the
        // IO scheduler.
        caseHolder.disposable = Observable.just(materials.get(i))
                .map(s -> {
                    HtmlSpanner htmlSpanner = new HtmlSpanner(mContext);
                    return htmlSpanner.topicRichText(s, "0");
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicSpannable ->
                                caseHolder.tv_stuff.setText(topicSpannable != null ? topicSpannable : "加载失败")
                        , throwable -> {
                            // Errors and null results both show the same failure text, so stale
                            // content from a recycled row is replaced.
                            caseHolder.tv_stuff.setText("加载失败");
                        });
        // 事件可点击
        caseHolder.tv_stuff.setMovementMethod(new ClickableMovementMethod());
    }

    @Override
    public int getItemCount() {
        return materials.size();
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    static class CaseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_stuff)
        TextView tv_stuff;
        /**
         * Subscription of the conversion most recently started for this holder.
         */
        Disposable disposable;

        CaseHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
