/*
 * Shows a list of answered questions as RecyclerView rows, each with the question stem, its
 * options, the correct answer, the user's answer, an accuracy rate and an analysis.
 * onBindViewHolder drives each row and renders the stem as rich text off the main thread. For type
 * id "2" items it then fills up to five option slots with addMultipleOptions, marks the user's
 * picks with addUserOptionsMultiple and marks the correct ones with addTrueOptions, in that order
 * so later styling overrides earlier styling. Type id "3" items hide the option block and show the
 * user's text answer instead. The adapter holds the item list given to setData and one text colour
 * that setNightMode switches.
 */
package com.ralrovio.business.answer.example.simple.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.ralrovio.R;
import com.ralrovio.data.bean.ChildBean;
import com.ralrovio.data.bean.OptionsBean;
import com.ralrovio.textwrapview.view.TextWrapView;
import com.ralrovio.util.HtmlReplace;
import com.ralrovio.widgets.htmlspanner.HtmlSpanner;
import com.ralrovio.widgets.htmlspanner.handlers.ClickableMovementMethod;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CaseSubjectSimpleAdapter extends RecyclerView.Adapter<CaseSubjectSimpleAdapter.CaseSubjectSimpleHolder> {
    private Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before setData is called. It must stay non-null,
     * because getItemCount and onBindViewHolder use it directly.
     */
    private List<ChildBean> mBeans;
    /**
     * Colour passed to the analysis text in onBindViewHolder; setNightMode swaps it between the
     * day and night resources.
     */
    private int color_333333;

    public CaseSubjectSimpleAdapter(Context mContext) {
        this.mContext = mContext;
        mBeans = new ArrayList<>();

        color_333333 = ContextCompat.getColor(this.mContext,R.color.c_333333);

    }


    /**
     * Keeps the caller's list itself, not a copy. notifyDataSetChanged then rebinds every visible
     * row against it.
     */
    public void setData(List<ChildBean> beans) {
        this.mBeans = beans;
        notifyDataSetChanged();
    }

    /**
     * The method changes only the field and does not notify the adapter, so rows already on screen
     * keep the old colour until they are rebound.
     */
    public void setNightMode(boolean isNight) {
        if (isNight) {
            color_333333 = ContextCompat.getColor(this.mContext,R.color.c_333333_night);
        } else {
            color_333333 = ContextCompat.getColor(this.mContext,R.color.c_333333);
        }
    }

    @Override
    public CaseSubjectSimpleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent; RecyclerView attaches the item view itself.
        View view = View.inflate(mContext, R.layout.item_case_content_answer_simple, null);
        return new CaseSubjectSimpleHolder(view);
    }

    @Override
    public void onBindViewHolder(CaseSubjectSimpleHolder holder, int position) {
        final ChildBean bean = mBeans.get(position);
        //题干
        if (holder.stemDisposable != null) {
            // A recycled holder may still have a stem job running for its previous item. Disposing
            // it stops that older result from landing in this row after the new one.
            holder.stemDisposable.dispose();
        }
        // Clears the old stem text so the recycled row shows nothing until the new stem is ready.
        holder.tvDry.setText("");
        // HtmlSpanner turns the stem into a Spannable on an io thread, and the result is set on
        // the main thread. The Disposable is kept in the holder for the disposal above. Any error
        // during parsing goes to the second consumer, which shows the fixed failure text instead.
        holder.stemDisposable = Observable.just(bean.getStem())
                .map(new Function<String, Spannable>() {
                    @Override
                    public Spannable apply(String data) throws Exception {
                        HtmlSpanner spanner1 = new HtmlSpanner(mContext);
                        return spanner1.topicRichText(data, bean.getQuestion_type_id());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Spannable>() {
                    @Override
                    public void accept(Spannable spanannable) throws Exception {
                        holder.tvDry.setText(spanannable == null ? "加载失败" : spanannable);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        holder.tvDry.setText("加载失败");
                    }
                });

        //访问超链接必须添加以下代码
        holder.tvDry.setMovementMethod(new ClickableMovementMethod());
        // Per the inline comment, type id "2" items are multiple choice, and only they get their
        // option slots reset and filled here.
        if(bean.getQuestion_type_id().equals("2")){//多选题选项
            holder.ll_options_multiple.setVisibility(View.VISIBLE);
            addMultipleOptions(bean,holder);
        }
        // A missing correct answer shows as empty text rather than leaving the previous item's
        // text.
        String answer = bean.getAnswer();
        if (!TextUtils.isEmpty(answer))
            holder.tvAnswerTrue.setText(answer);
        else
            holder.tvAnswerTrue.setText("");
        String useranswer = bean.getUseranswer();
        holder.tvAnswerYour.setText(useranswer);
        // The accuracy is shown with a percent sign appended, so "75" displays as "75%". An empty
        // or null value shows nothing.
        String accuracy = bean.getAccuracy();
        if (!TextUtils.isEmpty(accuracy))
            holder.tvAnswerRate.setText(accuracy + "%");
        else
            holder.tvAnswerRate.setText("");

        //解析
        final String analyze = bean.getAnalyze();
        // With no analysis the whole analysis block is hidden. Otherwise the wrap view is cleared
        // of earlier content, and the text is passed through HtmlReplace and drawn in
        // color_333333.
        if (TextUtils.isEmpty(analyze))
            holder.ll_resolve.setVisibility(View.GONE);
        else {
            holder.ll_resolve.setVisibility(View.VISIBLE);
            holder.tvResolve.removeAllViews();
            String str = HtmlReplace.setHtmlReplace(analyze);
            holder.tvResolve.setText(str, color_333333, 14, true);
        }
        // A resolveExpand of 0 marks the correct options now, hides the edit label and shows the
        // answer line; any other value shows the edit label instead. The type "3" branch below can
        // still change view_line_answer, so that view's final state depends on both steps.
        if (bean.getResolveExpand() == 0) {
            addTrueOptions(bean, holder);
            holder.tv_editAnswer.setVisibility(View.INVISIBLE);
            holder.view_line_answer.setVisibility(View.VISIBLE);
        } else {
            holder.tv_editAnswer.setVisibility(View.VISIBLE);
            holder.view_line_answer.setVisibility(View.INVISIBLE);
        }

        //用户答案
        String useranswer1;
        // For type "2" items with a non-empty user answer, the user's letters are highlighted. The
        // length check skips strings made only of commas: "," splits to an empty array, so its
        // length is 0.
        if(bean.getQuestion_type_id().equals("2")) {
            useranswer1 = bean.getUseranswer();
            if (!TextUtils.isEmpty(useranswer1)&&useranswer1.split(",").length>0) {
                addUserOptionsMultiple(bean, holder);
            }
        }

        // This step runs after the option filling above and decides the final visibility. Type "3"
        // hides the options block and shows the user's own answer row, while every other type
        // shows the options and hides that row.
        if(bean.getQuestion_type_id().equals("3")){
            holder.ll_options_multiple.setVisibility(View.GONE);
            holder.rl_my.setVisibility(View.VISIBLE);
        }else {
            holder.ll_options_multiple.setVisibility(View.VISIBLE);
            holder.rl_my.setVisibility(View.GONE);
        }
        // For type "3" the answer line is hidden when the user wrote an answer and shown when
        // there is none, and the correct-answer block is hidden. Other types show that block and
        // mark the correct options. When resolveExpand is 0 this repeats the earlier call, but it
        // sets the same fixed styles, so the result is unchanged.
        if(bean.getQuestion_type_id().equals("3")){
            useranswer1=bean.getUseranswer();
            if(!TextUtils.isEmpty(useranswer1)){
                holder.tv_myAnswer.setText(useranswer1);
                holder.view_line_answer.setVisibility(View.GONE);
            }else{
                holder.tv_myAnswer.setText("");
                holder.view_line_answer.setVisibility(View.VISIBLE);
            }
            holder.ll_true.setVisibility(View.GONE);
        }else {
            holder.ll_true.setVisibility(View.VISIBLE);
            addTrueOptions(bean,holder);
        }
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    static class CaseSubjectSimpleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dry)
        TextView tvDry;
        @BindView(R.id.ll_options_multiple)
        LinearLayout ll_options_multiple;
        @BindView(R.id.tv_answer_true)
        TextView tvAnswerTrue;
        @BindView(R.id.tv_answer_your)
        TextView tvAnswerYour;
        @BindView(R.id.tv_answer_rate)
        TextView tvAnswerRate;
        @BindView(R.id.tv_resolve)
        TextWrapView tvResolve;
        @BindView(R.id.ll_true)
        LinearLayout ll_true;
        @BindView(R.id.ll_resolve)
        LinearLayout ll_resolve;
        @BindView(R.id.tv_option_multiple_a)
        TextView tv_option_multiple_a;
        @BindView(R.id.tv_option_multiple_b)
        TextView tv_option_multiple_b;
        @BindView(R.id.tv_option_multiple_c)
        TextView tv_option_multiple_c;
        @BindView(R.id.tv_option_multiple_d)
        TextView tv_option_multiple_d;
        @BindView(R.id.tv_option_multiple_e)
        TextView tv_option_multiple_e;
        @BindView(R.id.iv_right_multiple_a)
        ImageView iv_right_multiple_a;
        @BindView(R.id.iv_right_multiple_b)
        ImageView iv_right_multiple_b;
        @BindView(R.id.iv_right_multiple_c)
        ImageView iv_right_multiple_c;
        @BindView(R.id.iv_right_multiple_d)
        ImageView iv_right_multiple_d;
        @BindView(R.id.iv_right_multiple_e)
        ImageView iv_right_multiple_e;
        @BindView(R.id.tv_option_content_multiple_a)
        TextWrapView tv_option_content_multiple_a;
        @BindView(R.id.ll_m_a)
        LinearLayout ll_m_a;
        @BindView(R.id.tv_option_content_multiple_b)
        TextWrapView tv_option_content_multiple_b;
        @BindView(R.id.ll_m_b)
        LinearLayout ll_m_b;
        @BindView(R.id.tv_option_content_multiple_c)
        TextWrapView tv_option_content_multiple_c;
        @BindView(R.id.ll_m_c)
        LinearLayout ll_m_c;
        @BindView(R.id.tv_option_content_multiple_d)
        TextWrapView tv_option_content_multiple_d;
        @BindView(R.id.ll_m_d)
        LinearLayout ll_m_d;
        @BindView(R.id.tv_option_content_multiple_e)
        TextWrapView tv_option_content_multiple_e;
        @BindView(R.id.ll_m_e)
        LinearLayout ll_m_e;
        @BindView(R.id.rl_my)
        LinearLayout rl_my;
        @BindView(R.id.tv_myAnswer)
        TextView tv_myAnswer;
        @BindView(R.id.tv_editAnswer)
        TextView tv_editAnswer;
        @BindView(R.id.view_line_answer)
        TextView view_line_answer;

        /**
         * Null until the first bind; onBindViewHolder disposes it before starting a new stem job.
         */
        Disposable stemDisposable;

        CaseSubjectSimpleHolder(View itemView) {
            super(itemView);
            // Must run before any field is read, since every @BindView field stays null until this
            // call fills it.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Gives each letter in the comma-separated user answer white text, the selected square image
     * and the selected border on its slot. For "A,C", slots A and C are marked. Letters outside A
     * to E, or letters with spaces such as " C", match no case and are ignored. It only adds marks
     * and never resets unchosen slots; addMultipleOptions does that before it runs.
     */
    private void addUserOptionsMultiple(ChildBean bean, CaseSubjectSimpleHolder holder) {
        String useranswer = bean.getUseranswer();
        if(!TextUtils.isEmpty(useranswer)){
            String[] split = useranswer.split(",");
            if(bean.getQuestion_type_id().equals("2")) {//多选
                for(int i=0;i<split.length;i++){
                    switch (split[i]){
                        case "A":
                            holder.tv_option_multiple_a.setTextColor(0xFFFFFFFF);
                            holder.tv_option_multiple_a.setBackgroundResource(R.mipmap.btn_option_square_g);
                            holder.ll_m_a.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_xz_10);
                            break;
                        case "B":
                            holder.tv_option_multiple_b.setTextColor(0xFFFFFFFF);
                            holder.tv_option_multiple_b.setBackgroundResource(R.mipmap.btn_option_square_g);
                            holder.ll_m_b.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_xz_10);
                            break;
                        case "C":
                            holder.tv_option_multiple_c.setTextColor(0xFFFFFFFF);
                            holder.tv_option_multiple_c.setBackgroundResource(R.mipmap.btn_option_square_g);
                            holder.ll_m_c.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_xz_10);
                            break;
                        case "D":
                            holder.tv_option_multiple_d.setTextColor(0xFFFFFFFF);
                            holder.tv_option_multiple_d.setBackgroundResource(R.mipmap.btn_option_square_g);
                            holder.ll_m_d.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_xz_10);
                            break;
                        case "E":
                            holder.tv_option_multiple_e.setTextColor(0xFFFFFFFF);
                            holder.tv_option_multiple_e.setBackgroundResource(R.mipmap.btn_option_square_g);
                            holder.ll_m_e.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_xz_10);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Marks each letter of the correct answer by showing its tick and giving its slot the correct
     * border. When the user answered but did not include that letter, the letter also turns green
     * and gets the correct image. Trace with answer "A,B" and user answer "A,C": A gets a tick and
     * the correct border but keeps the user's white styling, since "A,C" contains "A". B gets a
     * tick, the border and a green letter. C keeps the selected border from
     * addUserOptionsMultiple.
     */
    private void addTrueOptions(ChildBean bean, CaseSubjectSimpleHolder holder) {
        // Type "3" has no option slots to mark, so the method returns at once.
        if(bean.getQuestion_type_id().equals("3")){
            return;
        }
        String useranswer = bean.getUseranswer();
        String answer = bean.getAnswer();
        // A null answer makes split throw. The catch logs the message and leaves the slots as they
        // were, so binding carries on.
        try {
            String[] split= answer.split(",");
            if(bean.getQuestion_type_id().equals("2")) {
                for(int i=0;i<split.length;i++){
                    switch (split[i]){
                        case "A":
                            holder.iv_right_multiple_a.setVisibility(View.VISIBLE);
                            // The test uses contains on the raw user answer string, so it is a
                            // substring check. With an empty user answer no letter turns green,
                            // and only the tick and border are set.
                            if(!TextUtils.isEmpty(useranswer)&&!useranswer.contains(split[i])){
                                holder.tv_option_multiple_a.setTextColor(ContextCompat.getColor(mContext,R.color.c_28be96));
                                holder.tv_option_multiple_a.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);
                            }
                            holder.ll_m_a.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                            break;
                        case "B":
                            holder.iv_right_multiple_b.setVisibility(View.VISIBLE);
                            if(!TextUtils.isEmpty(useranswer)&&!useranswer.contains(split[i])){
                                holder.tv_option_multiple_b.setTextColor(ContextCompat.getColor(mContext,R.color.c_28be96));
                                holder.tv_option_multiple_b.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);
                            }
                            holder.ll_m_b.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                            break;
                        case "C":
                            holder.iv_right_multiple_c.setVisibility(View.VISIBLE);
                            if(!TextUtils.isEmpty(useranswer)&&!useranswer.contains(split[i])){
                                holder.tv_option_multiple_c.setTextColor(ContextCompat.getColor(mContext,R.color.c_28be96));
                                holder.tv_option_multiple_c.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);
                            }
                            holder.ll_m_c.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                            break;
                        case "D":
                            holder.iv_right_multiple_d.setVisibility(View.VISIBLE);
                            if(!TextUtils.isEmpty(useranswer)&&!useranswer.contains(split[i])){
                                holder.tv_option_multiple_d.setTextColor(ContextCompat.getColor(mContext,R.color.c_28be96));
                                holder.tv_option_multiple_d.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);
                            }
                            holder.ll_m_d.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                            break;
                        case "E":
                            holder.iv_right_multiple_e.setVisibility(View.VISIBLE);
                            if(!TextUtils.isEmpty(useranswer)&&!useranswer.contains(split[i])){
                                holder.tv_option_multiple_e.setTextColor(ContextCompat.getColor(mContext,R.color.c_28be96));
                                holder.tv_option_multiple_e.setBackgroundResource(R.drawable.ima_xf_zhengque_dx);
                            }
                            holder.ll_m_e.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_zq_10);
                            break;
                    }
                }
            }
        }catch (Exception e){
            Logger.e(e.getMessage());
        }
    }

    /**
     * Option index 0 fills slot A, through index 4 for slot E. Options past the fifth are not
     * shown, and slots with no option are hidden. A null or empty list hides every slot.
     */
    private void addMultipleOptions(ChildBean bean, CaseSubjectSimpleHolder holder) {
        List<OptionsBean> options = bean.getOptions();
        // Each shown slot is reset to the default border, grey letter, default image and hidden
        // tick before its text is set, so marks from an earlier item do not carry over to a
        // recycled holder.
        if(options!=null&&options.size()>0){
            holder.ll_m_a.setVisibility(View.VISIBLE);
            holder.ll_m_a.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
            // Removes views left in the wrap view from the previous item before the new
            // description is set.
            holder.tv_option_content_multiple_a.removeAllViews();
            String descriptionA = HtmlReplace.setHtmlReplace(options.get(0).getDescription());
            holder.tv_option_content_multiple_a.setText(descriptionA,mContext.getResources().getColor(R.color.c_666666),14);
            holder.tv_option_multiple_a.setTextColor(ContextCompat.getColor(mContext,R.color.c_999999));
            holder.tv_option_multiple_a.setBackgroundResource(R.drawable.ima_xf_moren_dx);
            holder.iv_right_multiple_a.setVisibility(View.GONE);
        }else{
            holder.ll_m_a.setVisibility(View.GONE);
        }
        // Slots B to E repeat the same steps with the next list index, each guarded by the list
        // size.
        if(options!=null&&options.size()>1){
            holder.ll_m_b.setVisibility(View.VISIBLE);
            holder.ll_m_b.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
            holder.tv_option_content_multiple_b.removeAllViews();
            String descriptionB = HtmlReplace.setHtmlReplace(options.get(1).getDescription());
            holder.tv_option_content_multiple_b.setText(descriptionB,mContext.getResources().getColor(R.color.c_666666),14);
            holder.tv_option_multiple_b.setTextColor(ContextCompat.getColor(mContext,R.color.c_999999));
            holder.tv_option_multiple_b.setBackgroundResource(R.drawable.ima_xf_moren_dx);
            holder.iv_right_multiple_b.setVisibility(View.GONE);
        }else{
            holder.ll_m_b.setVisibility(View.GONE);
        }
        if(options!=null&&options.size()>2){
            holder.ll_m_c.setVisibility(View.VISIBLE);
            holder.ll_m_c.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
            holder.tv_option_content_multiple_c.removeAllViews();
            String descriptionC = HtmlReplace.setHtmlReplace(options.get(2).getDescription());
            holder.tv_option_content_multiple_c.setText(descriptionC,mContext.getResources().getColor(R.color.c_666666),14);
            holder.tv_option_multiple_c.setTextColor(ContextCompat.getColor(mContext,R.color.c_999999));
            holder.tv_option_multiple_c.setBackgroundResource(R.drawable.ima_xf_moren_dx);
            holder.iv_right_multiple_c.setVisibility(View.GONE);
        }else{
            holder.ll_m_c.setVisibility(View.GONE);
        }
        if(options!=null&&options.size()>3){
            holder.ll_m_d.setVisibility(View.VISIBLE);
            holder.ll_m_d.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
            holder.tv_option_content_multiple_d.removeAllViews();
            String descriptionD = HtmlReplace.setHtmlReplace(options.get(3).getDescription());
            holder.tv_option_content_multiple_d.setText(descriptionD,mContext.getResources().getColor(R.color.c_666666),14);
            holder.tv_option_multiple_d.setTextColor(ContextCompat.getColor(mContext,R.color.c_999999));
            holder.tv_option_multiple_d.setBackgroundResource(R.drawable.ima_xf_moren_dx);
            holder.iv_right_multiple_d.setVisibility(View.GONE);
        }else{
            holder.ll_m_d.setVisibility(View.GONE);
        }
        if(options!=null&&options.size()>4){
            holder.ll_m_e.setVisibility(View.VISIBLE);
            holder.ll_m_e.setBackgroundResource(R.drawable.stroke_bg_xuan_ze_ti_10);
            holder.tv_option_content_multiple_e.removeAllViews();
            String descriptionE = HtmlReplace.setHtmlReplace(options.get(4).getDescription());
            holder.tv_option_content_multiple_e.setText(descriptionE,mContext.getResources().getColor(R.color.c_666666),14);
            holder.tv_option_multiple_e.setTextColor(ContextCompat.getColor(mContext,R.color.c_999999));
            holder.tv_option_multiple_e.setBackgroundResource(R.drawable.ima_xf_moren_dx);
            holder.iv_right_multiple_e.setVisibility(View.GONE);
        }else{
            holder.ll_m_e.setVisibility(View.GONE);
        }
    }
}
