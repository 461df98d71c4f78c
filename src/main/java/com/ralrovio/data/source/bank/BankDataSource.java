/*
 * Declares one call that fetches version information for a given platform string.
 */
package com.ralrovio.data.source.bank;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.VersionBean;

import io.reactivex.Flowable;

public interface BankDataSource {
    Flowable<MsgBean<VersionBean>> version(String platform);
}
