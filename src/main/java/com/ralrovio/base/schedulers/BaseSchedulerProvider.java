/*
 * Supplies the computation, io and ui Rx schedulers that presenters subscribe and observe on.
 */
package com.ralrovio.base.schedulers;

import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {

    Scheduler computation();

    Scheduler io();

    Scheduler ui();
}
