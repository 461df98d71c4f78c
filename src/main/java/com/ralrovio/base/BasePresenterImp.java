/*
 * Holds the attached view, a scheduler provider given at construction, and one CompositeDisposable
 * that subclasses add their subscriptions to through getCompositeDisposable(). unsubscribe()
 * clears those subscriptions but keeps the composite usable, while onDetach() disposes it and
 * drops the view, which ends the presenter's use.
 */
package com.ralrovio.base;

import com.ralrovio.base.schedulers.BaseSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public class BasePresenterImp<V extends BaseView> implements BasePresenter<V> {

    private V view;

    private final CompositeDisposable compositeDisposable;

    private final BaseSchedulerProvider schedulerProvider;

    protected BasePresenterImp(BaseSchedulerProvider schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onAttach(V view) {
        this.view = view;
    }

    @Override
    public void onDetach() {
        // After dispose(), any disposable added later is disposed at once, so subscriptions cannot
        // resume after onDetach.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        view = null;
    }

    @Override
    public void unsubscribe() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }

    }

    protected V getView() {
        return view;
    }

    protected boolean isViewAttached() {
        return view != null;
    }

    protected BaseSchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    protected CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }
}
