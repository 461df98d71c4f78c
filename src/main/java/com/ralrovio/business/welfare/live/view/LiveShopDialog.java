/*
 * Bottom sheet, marked deprecated, that lists a live broadcast's shopping-bag items in a
 * RecyclerView. The constructor builds the layout and the adapter. show() starts the fetch for the
 * ids given through the setters whenever no items are cached. The reply fills the shared things
 * list after dropping entries flagged as deleted, and a tap on an item passes that entry to the
 * registered OnListClickListener.
 */
package com.ralrovio.business.welfare.live.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.R;
import com.ralrovio.business.welfare.live.adapter.LiveShopAdapter;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.ShoppingBagBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.ScreenUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LiveShopDialog extends Dialog {

    private LiveShopAdapter madapter;

    /**
     * Cached items, which also serve as the adapter's data; its size decides whether show fetches
     * again.
     */
    private List<ShoppingBagBean.ThingsBean> things = new ArrayList<>();

    private OnListClickListener onListClickListener;

    /**
     * Must be set before the first show, because the request reads them at that point.
     */
    private int live_id, platform_id;

    public LiveShopDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public void setOnListClickListener(OnListClickListener onListClickListener) {
        this.onListClickListener = onListClickListener;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public void setPlatform_id(int platform_id) {
        this.platform_id = platform_id;
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_shop, null);
        RecyclerView rv = view.findViewById(R.id.rv);
        view.findViewById(R.id.iv_gb).setOnClickListener(v -> dismiss());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data, so the empty view shows until a reply fills the list.
        rv.setAdapter(madapter = new LiveShopAdapter(null));
        madapter.setOnItemClickListener((adapter, view1, position) -> {
            if (onListClickListener != null) {
                // Taps do nothing until a listener is registered.
                onListClickListener.onClick(madapter.getData().get(position));
            }
        });

        View emptyview = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_content, null);
        madapter.setEmptyView(emptyview);

        setContentView(view);
        //全宽，高度为屏幕高度减去状态栏和200dp
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.getStatusHeight(getContext()) - ScreenUtils.dipTopx(getContext(), 200));
        getWindow().setGravity(Gravity.BOTTOM);
    }


    private void getDataList() {
        AppClient.getInstance().getHttpService()
                .shopping_bag(live_id, platform_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<ShoppingBagBean>>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        ToastUtils.showToast(getContext(), e.getMessage());
                    }

                    @Override
                    public void onNext(MsgBean<ShoppingBagBean> shoppingBagBeanMsgBean) {
                        // A non-200 code counts as failure: the server's message goes to onFail
                        // inside a NetErrorException and is shown as a toast.
                        if (shoppingBagBeanMsgBean.getCode() == 200) {
                            // When the bag is null or empty, the empty view stays visible and the
                            // cached list is left as it was.
                            if (shoppingBagBeanMsgBean.getData() != null && shoppingBagBeanMsgBean.getData().getThings() != null && shoppingBagBeanMsgBean.getData().getThings().size() > 0) {
                                madapter.getEmptyView().setVisibility(View.GONE);
                                things.clear();
                                for (ShoppingBagBean.ThingsBean bean : shoppingBagBeanMsgBean.getData().getThings()) {
                                    // Entries whose deleted flag is 1 are skipped; if every entry
                                    // is skipped, things stays empty and the next show fetches
                                    // again.
                                    if (bean.getDeleted() != 1) {
                                        things.add(bean);
                                    }
                                }
                                madapter.setNewData(things);
                            }
                        } else {
                            onFail(new NetErrorException(shoppingBagBeanMsgBean.getMessage(), 404));
                        }
                    }
                });
    }

    @Override
    public void show() {
        // The fetch runs only while nothing is cached. The dialog appears at once, and the list
        // fills when the reply arrives on the main thread.
        if (things.size() == 0) {
            getDataList();
        }
        super.show();
    }

    public interface OnListClickListener {
        void onClick(ShoppingBagBean.ThingsBean data);
    }
}
