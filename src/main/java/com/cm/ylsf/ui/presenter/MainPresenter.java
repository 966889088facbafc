/*
 * Fetches version information for the signed-in user and passes it to the main screen's view.
 * getVersion reads the user id from ContextConfigs and sends it with the caller's versionType
 * through the API service. The call applies CommonSchedulers.io2main and subscribes with a
 * BaseObserver that is given the presenter's compositeDisposable.
 */
package com.cm.ylsf.ui.presenter;

import android.util.Log;

import com.cm.ylsf.ui.contract.MainContract;
import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.net.ApiManager;
import com.elnovio.baselib.net.BaseObserver;
import com.elnovio.baselib.net.CommonSchedulers;
import com.elnovio.baselib.net.RetrofitManager;
import com.elnovio.baselib.net.response.VersionInfoRes;
import com.elnovio.baselib.utils.ContextConfigs;

public class MainPresenter extends BaseAbsPresenter<MainContract.View> implements MainContract.Presenter {
    public MainPresenter(MainContract.View view) {
        super(view);
    }

    @Override
    public void getVersion(int versionType) {
        // Both callbacks call completeRefresh before passing anything to the view, so its refresh state
        // ends however the request finishes. Nothing reaches the view unless checkView passes.
        ApiManager.getApiService(RetrofitManager.getManager()).getVersion(ContextConfigs.getInstance().getUserInfo().getUserInfoId(), versionType)
                .compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<VersionInfoRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(VersionInfoRes res) {
                        // The whole response is logged with toString before the view check, so it
                        // is written even when no view is attached.
                        Log.d("rxjava3", "onNext: " + res.toString());
                        if (checkView()) {
                            view.completeRefresh();
                            view.handleVersionInfo(res);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first. The view then gets the
                        // exception's own message, which Throwable allows to be null.
                        super.onError(e);
                        if (checkView()) {
                            view.completeRefresh();
                            view.showTip(e.getMessage());
                        }
                    }
                });
    }
}
