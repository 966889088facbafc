/*
 * Presenter for changing the account phone number. One request sends a verification code to the
 * new number, and the other submits the number and code for the logged-in user. Each call goes
 * through the shared API service, runs off the main thread, delivers on the main thread, and is
 * tracked in compositeDisposable. Both callbacks act on the view only when checkView passes, and
 * they end the loading state before passing on a result or error message.
 */
package com.cm.ylsf.ui.mine.setting;

import com.cm.ylsf.ui.mine.ModifyPhoneContract;
import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.net.ApiManager;
import com.elnovio.baselib.net.BaseObserver;
import com.elnovio.baselib.net.CommonSchedulers;
import com.elnovio.baselib.net.RetrofitManager;
import com.elnovio.baselib.net.response.BaseRes;
import com.elnovio.baselib.net.response.SendMsgRes;
import com.elnovio.baselib.utils.ContextConfigs;

import java.util.HashMap;

public class ModifyPhonePresenter extends BaseAbsPresenter<ModifyPhoneContract.View> implements ModifyPhoneContract.Presenter {

    public ModifyPhonePresenter(ModifyPhoneContract.View view) {
        super(view);
    }

    @Override
    public void reqGetCode(String phone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // Besides the number, the code request carries a fixed purpose value for this flow.
        params.put("useful", "modifyTelephone");
        ApiManager.getApiService(RetrofitManager.getManager()).sendMsg(params)
                .compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<SendMsgRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(SendMsgRes res) {
                        if(checkView()) {
                            view.completeRefresh();
                            view.getIdentifyingCode(res);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's handling runs first; after that the view ends its
                        // loading state and gets the exception message as a tip.
                        super.onError(e);
                        if (checkView()) {
                            view.completeRefresh();
                            view.showTip(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void reqModifyPhone(String phone, String code) {
        ApiManager.getApiService(RetrofitManager.getManager())
                .modifyTelephone(ContextConfigs.getInstance().getUserInfo().getUserInfoId(),phone,code)
                .compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<BaseRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(BaseRes res) {
                        if(checkView()) {
                            view.completeRefresh();
                            view.handleModifySuccess(res.getCode(),res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (checkView()) {
                            view.completeRefresh();
                            view.showTip(e.getMessage());
                        }
                    }
                });
    }
}
