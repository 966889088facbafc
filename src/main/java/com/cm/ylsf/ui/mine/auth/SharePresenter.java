/*
 * Posts a share record through the API service and reports back to the view: success only ends the
 * progress state through completeRefresh, while a failure also shows the throwable's message as a
 * tip. The user fields are read from ContextConfigs on every call, so they reflect whatever user
 * info it holds at that moment. Both callbacks check checkView() before touching view, and the
 * observer is bound to compositeDisposable.
 */
package com.cm.ylsf.ui.mine.auth;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.net.ApiManager;
import com.elnovio.baselib.net.BaseObserver;
import com.elnovio.baselib.net.CommonSchedulers;
import com.elnovio.baselib.net.RetrofitManager;
import com.elnovio.baselib.net.response.BaseRes;
import com.elnovio.baselib.utils.ContextConfigs;

/**
 * Sends the current user's id, phone and token together with the given share type and link.
 */
public class SharePresenter extends BaseAbsPresenter<ShareContract.View> implements ShareContract.Presenter {

    public SharePresenter(ShareContract.View view) {
        super(view);
    }

    @Override
    public void share(String shareType,String shareUrl) {
        ApiManager.getApiService(RetrofitManager.getManager())
                .share(ContextConfigs.getInstance().getUserInfo().getUserInfoId(), ContextConfigs.getInstance().getUserInfo().getUserPhone(), shareType,shareUrl, ContextConfigs.getInstance().getUserInfo().getToken())
                .compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<BaseRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(BaseRes baseRes) {
                        if (checkView()) {
                            view.completeRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // super.onError runs first, so the base observer's own error handling
                        // happens before the view is updated.
                        super.onError(throwable);
                        if (checkView()) {
                            view.completeRefresh();
                            view.showTip(throwable.getMessage());
                        }
                    }
                });
    }
}
