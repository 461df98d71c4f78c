/*
 * Wraps an AddressListDataSource behind a singleton and passes the list request straight through,
 * adding no caching or transformation.
 */
package com.ralrovio.data.source.address;

import android.annotation.SuppressLint;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.course.AddressItemBean;

import io.reactivex.Flowable;

import java.util.List;

public class AddressListRepository implements AddressListDataSource{

    @SuppressLint("StaticFieldLeak")
    private static volatile AddressListRepository instance = null;

    private final AddressListDataSource remote;

    /**
     * This constructor is public, so callers can also build repositories outside the singleton.
     */
    public AddressListRepository(AddressListDataSource remote){
        this.remote = remote;
    }

    /**
     * The argument matters only on the first call; afterwards the stored instance is returned
     * whatever source is passed.
     */
    public static AddressListRepository getInstance(AddressListDataSource remote) {
        if (instance == null)
            synchronized (AddressListRepository.class){
                if (instance == null)
                    instance = new AddressListRepository(remote);
            }
        return instance;
    }

    @Override
    public Flowable<MsgBean<List<AddressItemBean>>> ordersAddressList() {
        return remote.ordersAddressList();
    }

}
