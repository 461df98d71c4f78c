/*
 * Shows the user's order addresses and, when started with the "isConfirmOrder" extra, lets a tap
 * choose one. Views are bound and the presenter attached at creation. Each onResume re-reads the
 * extra and asks the presenter to load, and the presenter answers through showOrdersAddressList,
 * which stores the list and refreshes the adapter. A chosen address is posted as an
 * AddressChangeEvent on the default EventBus, and then the screen finishes.
 */
package com.ralrovio.business.address.list;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.address.add.AddAddressActivity;
import com.ralrovio.data.bean.course.AddressItemBean;
import com.ralrovio.data.event.AddressChangeEvent;
import com.ralrovio.refresh_layout.SmartRefreshLayout;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.widgets.actionbar.NormalActionBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *地址列表
 * */
public class AddressListActivity extends BaseActivity implements AddressListView {
    private static final String TAG = "AddressListActivity";
    AddressListPresenter mPresenter;
    AddressListAdapter mAdapter;
    NormalActionBar actionBar;
    RecyclerView rv;
    SmartRefreshLayout srl;
    private boolean isConfirmOrder;
    /**
     * Last list delivered by the presenter. The item click indexes into it, so it must be the same
     * list the adapter shows. It stays null until the first delivery.
     */
    private List<AddressItemBean> addressItemBeanList;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        // The presenter is created and attached whenever this instance has none yet. initData
        // checks it for null before use.
        if (mPresenter == null) {
            mPresenter = new AddressListPresenterImpl<>( Injection.provideSchedulerProvider(),Injection.provideAddressListRepository());
            mPresenter.onAttach(this);
        }
        bindView(getWindow().getDecorView());
        initStatus();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume, not just at creation, reloads the list after returning from the
        // add or edit screen.
        initData();

    }

    private void initData() {
        // Defaults to false, in which case item taps do nothing.
        isConfirmOrder = getIntent().getBooleanExtra("isConfirmOrder", false);
        if (mPresenter!=null){
            mPresenter.getOrdersAddressList();
        }
    }

    private void initView() {
        mAdapter= new AddressListAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isConfirmOrder){
                    // position comes from the adapter, whose rows were filled from
                    // addressItemBeanList by refresh, so both index the same list.
                    EventBus.getDefault().post(new AddressChangeEvent(addressItemBeanList.get(position)));
                    finish();
                }
            }
        });
    }


    void tv_addAddressClick(View view) {
        JumpUtils.jumpActivity(this,AddAddressActivity.class);
    }

    @Override
    public void showOrdersAddressList(List<AddressItemBean> addressItemBeanList) {
        this.addressItemBeanList=addressItemBeanList;
        dismissProgressBar();
        mAdapter.refresh(addressItemBeanList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void bindView(View view) {
        actionBar = (NormalActionBar) view.findViewById(R.id.action_bar);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        srl = (SmartRefreshLayout) view.findViewById(R.id.srl);
        // Opens the add screen with no bundle, unlike the adapter's edit icon, which passes the
        // item as "model".
        view.findViewById(R.id.tv_addAddress).setOnClickListener(v -> tv_addAddressClick(v));
    }

}
