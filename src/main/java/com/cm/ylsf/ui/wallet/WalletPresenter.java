/*
 * Loads the logged-in user's wallet and passes it to the view. postWallet sends the user id and
 * token held by ContextConfigs, moves the work through CommonSchedulers.io2main, and registers the
 * subscription with compositeDisposable. Both outcomes first check checkView, then call
 * completeRefresh, and then deliver either the bean or the error message.
 */
package com.cm.ylsf.ui.wallet;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.net.ApiManager;
import com.elnovio.baselib.net.BaseObserver;
import com.elnovio.baselib.net.CommonSchedulers;
import com.elnovio.baselib.net.RetrofitManager;
import com.elnovio.baselib.net.response.WalletBean;
import com.elnovio.baselib.utils.ContextConfigs;

public class WalletPresenter extends BaseAbsPresenter<WalletContract.View> implements WalletContract.Presenter {

    public WalletPresenter(WalletContract.View view) {
        super(view);
    }

    @Override
    public void recycle() {
        super.recycle();
    }

    @Override
    public void postWallet() {

        // getUserInfo() is dereferenced twice before the request is built, so a user must already
        // be stored in ContextConfigs.
        ApiManager.getApiService(RetrofitManager.getManager()).wallet(ContextConfigs.getInstance().getUserInfo().getUserInfoId(),
                ContextConfigs.getInstance().getUserInfo().getToken()) //调用接口 并传参
                .compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<WalletBean>(compositeDisposable){

            @Override
            public void onSuccess(WalletBean bean) {
                Log.d("rxjava3", "onNext: " + bean.toString());
                if (checkView()) {
                    view.completeRefresh();
                    view.handleWallet(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's own error handling runs first; after that, the view shows
                // the raw exception message as a tip.
                super.onError(e);
                if (checkView()) {
                    view.completeRefresh();
                    view.showTip(e.getMessage());
                }
            }
        });
    }


}
