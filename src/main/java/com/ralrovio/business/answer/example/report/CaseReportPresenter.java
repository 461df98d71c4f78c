/*
 * Presenter for the case report that holds a scheduler provider, a report repository and the view.
 * It keeps a CompositeDisposable for subscriptions; as shown, nothing is added to it, so
 * unsubscribe only clears it.
 */
package com.ralrovio.business.answer.example.report;

import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.source.ReportRepository;

import io.reactivex.disposables.CompositeDisposable;

public class CaseReportPresenter implements CaseReportContact.Presenter {
    ReportRepository mRepository;
    private final BaseSchedulerProvider mSchedulerProvider;

    private CompositeDisposable mCompositeDisposable;

    private CaseReportContact.View mView;

    public CaseReportPresenter(BaseSchedulerProvider schedulerProvider, CaseReportContact.View mView,
                               ReportRepository repository) {
        //初始化schedule
        mSchedulerProvider = schedulerProvider;
        // Created once per presenter, and clear() empties it while leaving it usable afterwards.
        mCompositeDisposable = new CompositeDisposable();

        this.mView = mView;
        mRepository = repository;
    }


    @Override
    public void unsubscribe() {
        // clear, unlike dispose, lets the container accept new subscriptions if the presenter is
        // reused.
        mCompositeDisposable.clear();

    }
}
