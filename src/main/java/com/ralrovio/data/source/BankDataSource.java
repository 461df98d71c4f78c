/*
 * Contract for fetching version information as a Flowable of a message-wrapped version bean.
 */
package com.ralrovio.data.source;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.VersionBean;

import io.reactivex.Flowable;

public interface BankDataSource {
    Flowable<MsgBean<VersionBean>> version(String version);
}
