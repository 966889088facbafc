/*
 * Submits a withdrawal for the user id and token held in ContextConfigs and hands the outcome to
 * the view. On success the response is logged, the progress state is ended, and the whole BaseRes
 * goes to handleSuc without its code being checked here, so the view decides what counts as
 * success. On failure the view ends the progress state and shows the throwable's message.
 */
package com.cm.ylsf.ui.mine.cashadvance;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.net.ApiManager;
import com.elnovio.baselib.net.BaseObserver;
import com.elnovio.baselib.net.CommonSchedulers;
import com.elnovio.baselib.net.RetrofitManager;
import com.elnovio.baselib.net.response.BaseRes;
import com.elnovio.baselib.utils.ContextConfigs;

public class AdvancePresenter extends BaseAbsPresenter<AdvanceContract.View> implements AdvanceContract.Presenter {

    public AdvancePresenter(AdvanceContract.View view) {
        super(view);
    }

    @Override
    public void recycle() {
        super.recycle();
    }


    @Override
    public void withDraw(String amount) {
        ApiManager.getApiService(RetrofitManager.getManager())
                .withdraw(ContextConfigs.getInstance().getUserInfo().getUserInfoId(), amount, ContextConfigs.getInstance().getUserInfo().getToken())
                .compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<BaseRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(BaseRes baseRes) {
                        Log.d("rxjava3", "onNext: " + baseRes.toString());
                        if (checkView()) {
                            view.completeRefresh();
                            view.handleSuc(baseRes);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (checkView()) {
                            view.completeRefresh();
                            view.showTip(throwable.getMessage());
                        }
                    }
                });
    }
}
