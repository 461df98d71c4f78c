/*
 * A bottom-anchored dialog that shows one course, class or book and, in a second dialog, lets the
 * user pick books. Views are bound and the window is sized in the constructor. The caller sets id,
 * type and platform_id, then calls getData(), whose response fills name, buyer count, HTML detail,
 * prices and ratings in a branch chosen by type. showChooseBooksDialog builds a two-column picker
 * whose item clicks keep a running total in the shared price and num fields. dismiss() disposes
 * the pending request before closing.
 */
package com.ralrovio.business.welfare.live.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.calvovio.rating_bar.ScaleRatingBar;
import com.ralrovio.R;
import com.ralrovio.business.welfare.live.adapter.ChooseBooksAdapter;
import com.ralrovio.data.bean.ClazzPriceBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.bean.ViewThingsBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.HtmlReplace;
import com.ralrovio.util.Integer2Decimal;
import com.ralrovio.util.ScreenUtils;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.wxapi.WXShareUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@Deprecated
public class LiveCourseIntroductionDialog extends Dialog {

    /**
     * Bound once in init() and rewritten on each successful getData() response; mWrapView is the
     * iv_detail view and renders the HTML detail text.
     */
    private TextView tv_name,
            tv_time,
            tv_current_price,  //现价
            tv_original_price, //原价
            mWrapView,
            tv_totalPrice,  //总价
            tv_learners_number,  //购买人数
            tv_buy,  //购买按钮
            tv_pjrs,   //评论人数
            tv_point,  //平均评分
            tv_kcpf,   //课程评分
            tv_xq;   //详情
    /**
     * Shown for types 1 and 2 only; its rating is the evaluation average halved, so an average of
     * 8.6 gives 4.3.
     */
    private ScaleRatingBar scaleRatingBar;

    /**
     * Together, type, id and platform_id are the whole query for getData(). type also picks
     * which branch fills the views.
     */
    private int type,
            live_id,
            id,
            platform_id;

    /**
     * Holds the view_things subscription so dismiss() can cancel it and a late response does not
     * write into a closed dialog.
     */
    private Disposable disposable;
    private Context mContext;
    /**
     * Reset to 0 each time the book picker opens; each item click adds or subtracts that item's
     * price.
     */
    private float price = 0;  //选中课本的总价
    /**
     * Counts the currently selected books; the picker's confirm button refuses to close while it
     * is 0 or below.
     */
    private int num = 0;  //选中课本数量
    // type : 类型 1 课程  2 班级  3书籍

    public LiveCourseIntroductionDialog(@NonNull Context context, int themeResId) {
        // init() runs here, so every view is bound before any setter or getData() is called.
        super(context, themeResId);
        mContext = context;
        init();
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlatform_id(int platform_id) {
        this.platform_id = platform_id;
    }

    /**
     * Inflates the layout, binds the views, wires the close and customer-service buttons, then
     * applies the content and window size, in that order.
     */
    private void init() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_live_course_introduction, null);
        tv_name = rootView.findViewById(R.id.tv_name);
        tv_time = rootView.findViewById(R.id.tv_time);
        tv_current_price = rootView.findViewById(R.id.tv_current_price);
        tv_original_price = rootView.findViewById(R.id.tv_original_price);
        mWrapView = rootView.findViewById(R.id.iv_detail);
        tv_totalPrice = rootView.findViewById(R.id.tv_totalPrice);
        tv_learners_number = rootView.findViewById(R.id.tv_learners_number);
        tv_buy = rootView.findViewById(R.id.tv_buy);
        tv_pjrs = rootView.findViewById(R.id.tv_pjrs);
        tv_point = rootView.findViewById(R.id.tv_point);
        tv_kcpf = rootView.findViewById(R.id.tv_kcpf);
        tv_xq = rootView.findViewById(R.id.tv_xq);
        scaleRatingBar = rootView.findViewById(R.id.scaleRatingBar);
        // 中划线
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // 去掉锯齿
        tv_original_price.getPaint().setAntiAlias(true);
        //关闭
        rootView.findViewById(R.id.iv_gb).setOnClickListener(view -> dismiss());
        //客服
        rootView.findViewById(R.id.iv_kf).setOnClickListener(view -> {
            // The logged-in user is stored as JSON; when it cannot be read into a UserBean, the
            // click does nothing.
            UserBean userBean = new Gson().fromJson(SharedPrefsUtils.getStringPreference(mContext, Constant.loginUser), UserBean.class);
            if (userBean == null) {
                return;
            }
            // The mini-program page receives the user id as a query parameter so the service page
            // knows who is asking.
            String path = "pages/develop/pages/service/service?type=service&user_id=" + userBean.getId();
            WXShareUtil.jumpWexMiniProgram(getContext(), path, "YOUR_MINI_PROGRAM_ORIGINAL_ID");
        });
        // Content is set before the window layout and gravity calls below, so those calls size the
        // window that holds this view.
        setContentView(rootView);
        // Height is screen height minus status bar minus 200dp in pixels; for example, with a
        // 2340px screen, an 80px status bar and 200dp equal to 600px, the dialog is 1660px tall.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(mContext) - ScreenUtils.getStatusHeight(mContext) - ScreenUtils.dipTopx(mContext, 200));
        getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * Needs id, type and platform_id set first, since they form the request. The call runs on the
     * IO scheduler and delivers on the main thread so the callbacks can touch views.
     */
    public void getData() {
        disposable = AppClient.getInstance().getHttpService()
                .view_things(id, type, platform_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<ViewThingsBean>>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        // On failure only a toast appears; the views keep whatever they showed
                        // before.
                        ToastUtils.showToast(mContext, "数据列表获取失败");
                    }

                    @Override
                    public void onNext(MsgBean<ViewThingsBean> listMsgBean) {
                        // Views change only when the code is 200 and both data and thing are
                        // present. Any other reply is dropped silently.
                        if (listMsgBean.getCode() == 200) {
                            if (listMsgBean.getData() != null) {
                                if (listMsgBean.getData().getThing() != null) {
                                    ViewThingsBean.ThingBean bean = listMsgBean.getData().getThing();
                                    // The evaluation may be null; the rating texts are then left
                                    // as they were.
                                    ViewThingsBean.EvaluateBean evaluate = listMsgBean.getData().getEvaluate();
                                    tv_name.setText(bean.getName() + "");
                                    tv_learners_number.setText(bean.getLearners_number() + "人已购");//学员数
                                    // content_phone is passed through HtmlReplace before
                                    // Html.fromHtml turns it into styled text.
                                    String content = HtmlReplace.setHtmlReplace(bean.getContent_phone());
                                    mWrapView.setText(Html.fromHtml(content));
                                    // Only courses and classes set the buy label from purchase ==
                                    // 1; books keep the label from the layout.
                                    if (type == 1 || type == 2) {
                                        tv_buy.setText(bean.getPurchase() == 1 ? "已购买" : "立即购买");  //是否已购买
                                    }
                                    // A type other than 1, 2 or 3 matches no case, so time, price
                                    // and rating views stay untouched.
                                    switch (type) {
                                        case 1:
                                            //课程
                                            tv_kcpf.setVisibility(View.VISIBLE);
                                            tv_pjrs.setVisibility(View.VISIBLE);
                                            tv_point.setVisibility(View.VISIBLE);
                                            scaleRatingBar.setVisibility(View.VISIBLE);
                                            tv_kcpf.setText("课程评分");
                                            tv_xq.setText("课程详情");
                                            tv_time.setText(bean.getStart_time() + " - " + bean.getEnd_time());
                                            tv_original_price.setText("¥" + bean.getMarket_price()); //原价
                                            tv_current_price.setText("¥" + bean.getShop_price()); //现价
                                            tv_totalPrice.setText("¥" + bean.getShop_price()); //总价
                                            if (evaluate != null) {
                                                // Halves the average for the bar while tv_point
                                                // shows the raw value; an average of 9 shows as 4.5
                                                // on the bar and "9.0" as text.
                                                scaleRatingBar.setRating(evaluate.getAvg() / 2.0F);
                                                tv_point.setText(evaluate.getAvg() + "");
                                                tv_pjrs.setText(evaluate.getScore_count() + "人评价");
                                            }
                                            break;
                                        case 2:
                                            //班级
                                            tv_kcpf.setVisibility(View.VISIBLE);
                                            tv_pjrs.setVisibility(View.VISIBLE);
                                            tv_point.setVisibility(View.VISIBLE);
                                            scaleRatingBar.setVisibility(View.VISIBLE);
                                            tv_kcpf.setText("班级评分");
                                            tv_xq.setText("班级详情");
                                            tv_time.setText(bean.getStart_time() + " - " + bean.getEnd_time());
                                            // For a class the price is a JSON string holding
                                            // three-year, two-year and one-year shop and market
                                            // prices.
                                            String price = bean.getPrice();

                                            ClazzPriceBean clazzPriceBean = new Gson().fromJson(price, ClazzPriceBean.class);
                                            String totalPrice = "";
                                            // The three checks run from three years down to one
                                            // year, and each non-empty shop price overwrites the
                                            // last. The shortest non-empty term therefore wins:
                                            // three="1999", two="", one="899" shows ¥899 with
                                            // ¥1999 never displayed. If all three are empty, the
                                            // total reads just "¥".
                                            if (!TextUtils.isEmpty(clazzPriceBean.getThreeYear_shop_price())) {
                                                tv_current_price.setText("¥" + clazzPriceBean.getThreeYear_shop_price()); //现价
                                                tv_original_price.setText("¥" + clazzPriceBean.getThreeYear_market_price()); //原价
                                                totalPrice = clazzPriceBean.getThreeYear_shop_price();
                                            }
                                            if (!TextUtils.isEmpty(clazzPriceBean.getTwoYear_shop_price())) {
                                                tv_current_price.setText("¥" + clazzPriceBean.getTwoYear_shop_price()); //现价
                                                tv_original_price.setText("¥" + clazzPriceBean.getTwoYear_market_price()); //原价
                                                totalPrice = clazzPriceBean.getTwoYear_shop_price();
                                            }
                                            if (!TextUtils.isEmpty(clazzPriceBean.getOneYear_shop_price())) {
                                                tv_current_price.setText("¥" + clazzPriceBean.getOneYear_shop_price()); //现价
                                                tv_original_price.setText("¥" + clazzPriceBean.getOneYear_market_price()); //原价
                                                totalPrice = clazzPriceBean.getOneYear_shop_price();
                                            }

                                            tv_totalPrice.setText("¥" + totalPrice); //总价
                                            if (evaluate != null) {
                                                scaleRatingBar.setRating(evaluate.getAvg() / 2.0F);
                                                tv_point.setText(evaluate.getAvg() + "");
                                                tv_pjrs.setText(evaluate.getScore_count() + "人评价");
                                            }
                                            break;
                                        case 3:
                                            //书籍
                                            tv_kcpf.setVisibility(View.GONE);
                                            tv_pjrs.setVisibility(View.GONE);
                                            tv_point.setVisibility(View.GONE);
                                            scaleRatingBar.setVisibility(View.GONE);
                                            tv_kcpf.setText("");
                                            tv_xq.setText("书籍详情");
                                            tv_time.setText(bean.getIntroduce() + "");//简介
                                            tv_original_price.setText("¥" + bean.getMarket_price()); //原价
                                            tv_current_price.setText("¥" + bean.getShop_price()); //现价
                                            tv_totalPrice.setText("¥" + bean.getShop_price()); //总价
                                            break;
                                    }
                                    // The listener is replaced on every response and reads the
                                    // bean captured from that response; for a purchased course or
                                    // class it returns at once.
                                    tv_buy.setOnClickListener(v -> {
                                        if (type == 1 || type == 2) {
                                            if (bean.getPurchase() == 1) {//已购买
                                                return;
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Opens a separate bottom dialog listing bean.getSingle() in a two-column grid. Price, count
     * and every select flag are reset first so choices from an earlier opening do not carry over.
     */
    private void showChooseBooksDialog(ViewThingsBean.ThingBean bean) {
        Dialog dialog_choose_books = new Dialog(mContext, R.style.BottomDialogTheme);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_books, null);
        ImageView iv_zb_src = rootView.findViewById(R.id.iv_zb_src);
        TextView tv_zb_mc = rootView.findViewById(R.id.tv_zb_mc);
        TextView tv_zb_sl = rootView.findViewById(R.id.tv_zb_sl);
        TextView tv_jiage = rootView.findViewById(R.id.tv_jiage);
        RecyclerView rv = rootView.findViewById(R.id.rv);

        Glide.with(mContext).load(bean.getThumb()).into(iv_zb_src);
        tv_zb_mc.setText(bean.getName() + "");
        tv_zb_sl.setText(bean.getIntroduce() + "");
        price = 0;
        num = 0;

        //选中状态初始化
        for (int i = 0; i < bean.getSingle().size(); i++) {
            bean.getSingle().get(i).setSelect(false);
        }

        ChooseBooksAdapter chooseBooksAdapter = new ChooseBooksAdapter(bean.getSingle());
        rv.setNestedScrollingEnabled(false);
        // Two columns, so odd layout positions are the right-hand column.
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv.setAdapter(chooseBooksAdapter);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Right-hand items get a 32px left gap; position 3 gives 3 % 2 = 1 and is offset,
                // position 2 is not.
                if (parent.getChildLayoutPosition(view) % 2 != 0) {
                    outRect.left = 32;
                }
            }
        });
        // Toggles the tapped item, redraws the grid, then adds or subtracts its price parsed from
        // text. For example, picking 12.5 and 7.5 gives ¥20.00, and then dropping 12.5 gives
        // ¥7.50.
        chooseBooksAdapter.setOnItemClickListener((adapter, view, position) -> {

            chooseBooksAdapter.getData().get(position).setSelect(!chooseBooksAdapter.getData().get(position).isSelect());
            chooseBooksAdapter.notifyDataSetChanged();
            if (chooseBooksAdapter.getData().get(position).isSelect()) {
                price += Float.valueOf(chooseBooksAdapter.getData().get(position).getPrice());
                num += 1;
            } else {
                price -= Float.valueOf(chooseBooksAdapter.getData().get(position).getPrice());
                num -= 1;
            }
            // Float additions and subtractions can leave a tiny negative remainder once everything
            // is deselected; it would print as "-0.00", so the total is reset to 0 and shows
            // ¥0.00.
            if (Integer2Decimal.decimalTwo(price).equals("-0.00")) {
                price = 0;
            }
            tv_jiage.setText("¥" + Integer2Decimal.decimalTwo(price));
        });
        rootView.findViewById(R.id.iv_gb).setOnClickListener(view -> {
            dialog_choose_books.dismiss();
        });
        // Confirm needs at least one selected book; otherwise it shows a toast and the picker
        // stays open.
        rootView.findViewById(R.id.tv_queren).setOnClickListener(view -> {
            if (num <= 0) {
                ToastUtils.showToast(mContext, "请选择书籍");
                return;
            }
            dialog_choose_books.dismiss();

        });
        dialog_choose_books.setContentView(rootView);
        // Uses the same height rule as the main dialog: screen minus status bar minus 200dp.
        dialog_choose_books.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(mContext) - ScreenUtils.getStatusHeight(mContext) - ScreenUtils.dipTopx(mContext, 200));
        dialog_choose_books.getWindow().setGravity(Gravity.BOTTOM);
        dialog_choose_books.show();
    }

    /**
     * The close button calls this as well, so both paths dispose the pending request before the
     * dialog goes away.
     */
    @Override
    public void dismiss() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.dismiss();
    }
}
