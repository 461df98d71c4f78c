/*
 * Bottom-anchored rating sheet for a live broadcast. Construction at once requests the label list
 * from the server. Only a non-empty reply lets initView build the layout, fill four row titles and
 * twelve radio buttons from that list, and hook up the clicks; a failed request shows a toast and
 * dismisses. Each radio click stores the chosen option's category and product ids in that row's
 * map. Submit sends every non-empty map, the trimmed comment and the ids given through the setters
 * in one request, so the setters must run before submit.
 */
package com.ralrovio.business.welfare.live.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.data.bean.LiveEvaluationBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveEvaluationDialog extends Dialog implements View.OnClickListener {

    private EditText et;

    private View rl_hint;
    private TextView tv_num, tv_quxiao, tv_tijiao;

    /**
     * Label list from the server; null until the constructor's request succeeds, and both initView
     * and onClick read it by fixed index.
     */
    private List<LiveEvaluationBean> data;

    /**
     * Row title views and each row's three radio-button ids; row i pairs with data.get(i), and
     * column j with product j of that label.
     */
    private int[] tvs = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4};
    private int[] rbs1 = {R.id.rb_1_1, R.id.rb_1_2, R.id.rb_1_3};
    private int[] rbs2 = {R.id.rb_2_1, R.id.rb_2_2, R.id.rb_2_3};
    private int[] rbs3 = {R.id.rb_3_1, R.id.rb_3_2, R.id.rb_3_3};
    private int[] rbs4 = {R.id.rb_4_1, R.id.rb_4_2, R.id.rb_4_3};

    /**
     * One map per row holding its current choice: key c is the product's category id and key p its
     * id. A later click in the same row overwrites both keys, so a map holds zero or two entries,
     * and an empty map means that row was skipped.
     */
    Map<String, Integer> m1 = new HashMap<>();
    Map<String, Integer> m2 = new HashMap<>();
    Map<String, Integer> m3 = new HashMap<>();
    Map<String, Integer> m4 = new HashMap<>();

    /**
     * Both stay 0 unless the setters are called before submit; they are sent with the evaluation.
     */
    private int live_id, platform_id;

    public LiveEvaluationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The dialog has no content view until this asynchronous request answers.
        getLiveBroadcastLabel();

    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public void setPlatform_id(int platform_id) {
        this.platform_id = platform_id;
    }

    private void getLiveBroadcastLabel() {
        AppClient.getInstance().getHttpService()
                .live_broadcast_label()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<List<LiveEvaluationBean>>>() {
                    @Override
                    public void onNext(MsgBean<List<LiveEvaluationBean>> listMsgBean) {
                        data = listMsgBean.getData();
                        // A null or empty list leaves the dialog without any layout.
                        if (data!=null&&data.size()>0) {
                            initView();
                        }
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        ToastUtils.showToast(getContext(), e.getMessage());
                        // Dismissed on failure, since without labels there is nothing to rate.
                        LiveEvaluationDialog.this.dismiss();
                    }
                });
    }

    /**
     * Reads labels 0 to 3 and products 0 to 2 directly, so the reply must hold at least four
     * labels with three products each to fill the twelve buttons.
     */
    private void initView() {
        // Called before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_live_evaluation);
        // MATCH_PARENT both ways, so the dialog covers the whole window and is anchored to the bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);

        et = findViewById(R.id.et);
        rl_hint = findViewById(R.id.rl_hint);
        tv_num = findViewById(R.id.tv_num);
        tv_quxiao = findViewById(R.id.tv_quxiao);
        tv_tijiao = findViewById(R.id.tv_tijiao);

        for (int i = 0; i < tvs.length; i++) {
            ((TextView) findViewById(tvs[i])).setText(data.get(i).getTitle() + "");
        }

        for (int i = 0; i < rbs1.length; i++) {
            ((RadioButton) findViewById(rbs1[i])).setText(data.get(0).getProduct().get(i).getTitle() + "");
            findViewById(rbs1[i]).setOnClickListener(this);
        }
        for (int i = 0; i < rbs2.length; i++) {
            ((RadioButton) findViewById(rbs2[i])).setText(data.get(1).getProduct().get(i).getTitle() + "");
            findViewById(rbs2[i]).setOnClickListener(this);
        }
        for (int i = 0; i < rbs3.length; i++) {
            ((RadioButton) findViewById(rbs3[i])).setText(data.get(2).getProduct().get(i).getTitle() + "");
            findViewById(rbs3[i]).setOnClickListener(this);
        }
        for (int i = 0; i < rbs4.length; i++) {
            ((RadioButton) findViewById(rbs4[i])).setText(data.get(3).getProduct().get(i).getTitle() + "");
            findViewById(rbs4[i]).setOnClickListener(this);
        }

        et.setOnClickListener(this);
        tv_quxiao.setOnClickListener(this);
        tv_tijiao.setOnClickListener(this);

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The hint hides once text appears and stays hidden after the field is cleared; 37
                // characters give the counter 37/100, and zero characters blank it.
                if (editable.length() > 0) {
                    rl_hint.setVisibility(View.GONE);
                    tv_num.setText(editable.length() + "/100");
                } else {
                    tv_num.setText("");
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        // A button id selects the label by row and the product by column: rb_2_3 stores
        // data.get(1).getProduct().get(2) in m2.
        int id = view.getId();
        if (id == R.id.rb_1_1) {
            m1.put("c", data.get(0).getProduct().get(0).getCategory_id());
            m1.put("p", data.get(0).getProduct().get(0).getId());
        } else if (id == R.id.rb_1_2) {
            m1.put("c", data.get(0).getProduct().get(1).getCategory_id());
            m1.put("p", data.get(0).getProduct().get(1).getId());
        } else if (id == R.id.rb_1_3) {
            m1.put("c", data.get(0).getProduct().get(2).getCategory_id());
            m1.put("p", data.get(0).getProduct().get(2).getId());

        } else if (id == R.id.rb_2_1) {
            m2.put("c", data.get(1).getProduct().get(0).getCategory_id());
            m2.put("p", data.get(1).getProduct().get(0).getId());
        } else if (id == R.id.rb_2_2) {
            m2.put("c", data.get(1).getProduct().get(1).getCategory_id());
            m2.put("p", data.get(1).getProduct().get(1).getId());
        } else if (id == R.id.rb_2_3) {
            m2.put("c", data.get(1).getProduct().get(2).getCategory_id());
            m2.put("p", data.get(1).getProduct().get(2).getId());


        } else if (id == R.id.rb_3_1) {
            m3.put("c", data.get(2).getProduct().get(0).getCategory_id());
            m3.put("p", data.get(2).getProduct().get(0).getId());
        } else if (id == R.id.rb_3_2) {
            m3.put("c", data.get(2).getProduct().get(1).getCategory_id());
            m3.put("p", data.get(2).getProduct().get(1).getId());
        } else if (id == R.id.rb_3_3) {
            m3.put("c", data.get(2).getProduct().get(2).getCategory_id());
            m3.put("p", data.get(2).getProduct().get(2).getId());


        } else if (id == R.id.rb_4_1) {
            m4.put("c", data.get(3).getProduct().get(0).getCategory_id());
            m4.put("p", data.get(3).getProduct().get(0).getId());
        } else if (id == R.id.rb_4_2) {
            m4.put("c", data.get(3).getProduct().get(1).getCategory_id());
            m4.put("p", data.get(3).getProduct().get(1).getId());
        } else if (id == R.id.rb_4_3) {
            m4.put("c", data.get(3).getProduct().get(2).getCategory_id());
            m4.put("p", data.get(3).getProduct().get(2).getId());


        } else if (id == R.id.et) {
            // Tapping the field hides the hint even before anything is typed.
            rl_hint.setVisibility(View.GONE);
        } else if (id == R.id.tv_quxiao) {
            this.dismiss();
        } else if (id == R.id.tv_tijiao) {
            setLiveBroadcastEvaluate();
        }
    }


    private void setLiveBroadcastEvaluate() {
        List<Map<String, Integer>> list = new ArrayList<>();
        // At least one row must be chosen; otherwise a toast asks for a selection and nothing is
        // sent.
        if (m1.size() <= 0 && m2.size() <= 0 && m3.size() <= 0 && m4.size() <= 0) {
            ToastUtils.showToast(getContext(), "请至少选择一个标签对老师进行评价");
            return;
        }
        // Only the chosen rows are added, in row order. If rows 1 and 3 are picked the list is
        // [m1, m3], which Gson turns into a JSON array of two objects, each with c and p.
        if (m1.size() > 0) {
            list.add(m1);
        }
        if (m2.size() > 0) {
            list.add(m2);
        }
        if (m3.size() > 0) {
            list.add(m3);
        }
        if (m4.size() > 0) {
            list.add(m4);
        }
        AppClient.getInstance().getHttpService()
                .live_broadcast_evaluate(platform_id, live_id, new Gson().toJson(list), et.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(MsgBean msgBean) {
                        // On success the server's message is shown and the dialog closes.
                        ToastUtils.showToast(getContext(), msgBean.getMessage());
                        LiveEvaluationDialog.this.dismiss();
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        // On failure the dialog stays open with its choices, so the user can
                        // submit again.
                        ToastUtils.showToast(getContext(), e.getMessage());
                    }
                });
    }
}
