/*
 * Base presenter that binds itself to its view when constructed and keeps a CompositeDisposable
 * for its subscriptions; recycle undoes both.
 */
package com.elnovio.baselib;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseAbsPresenter<T extends BaseView> implements BasePresenter{
    protected CompositeDisposable compositeDisposable;
    protected T view;

    protected boolean checkView() {
        return view != null;
    }

    public BaseAbsPresenter(T view) {
        this.view = view;
        view.setPresenter(this);
        compositeDisposable=new CompositeDisposable();
    }

    @Override
    public void recycle() {
        if (view != null) {
            view.setPresenter(null);
            view = null;
        }

        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
