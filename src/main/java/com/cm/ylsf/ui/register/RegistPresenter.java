/*
 * Sends the three registration requests as form maps through the shared API service and reports
 * each outcome to the attached view. Every call follows the same path: build a HashMap, compose
 * with CommonSchedulers.io2main, and subscribe with a BaseObserver given compositeDisposable. On
 * either outcome it checks the view, calls completeRefresh, and then passes on the result or the
 * error message. Because completeRefresh comes first in every branch, the view's progress dialog
 * closes before any tip or screen change.
 */
package com.cm.ylsf.ui.register;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.net.ApiManager;
import com.elnovio.baselib.net.BaseObserver;
import com.elnovio.baselib.net.CommonSchedulers;
import com.elnovio.baselib.net.RetrofitManager;
import com.elnovio.baselib.net.response.CheckPhoneRes;
import com.elnovio.baselib.net.response.RegisterRes;
import com.elnovio.baselib.net.response.SendMsgRes;
import com.elnovio.baselib.utils.DeviceUtils;

import java.util.HashMap;

public class RegistPresenter extends BaseAbsPresenter<RegistContract.View> implements RegistContract.Presenter {
    public static final String TAG = RegistPresenter.class.getSimpleName();


    public RegistPresenter(RegistContract.View view) {
        // The view is handed to BaseAbsPresenter, whose view field and checkView are used by every
        // callback below.
        super(view);
    }

    @Override
    public void reqGetCode(String phoneNum) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phone", phoneNum);
        // The useful entry is sent as register for the codes this presenter asks for.
        hashMap.put("useful","register");
        ApiManager.getApiService(RetrofitManager.getManager()).sendMsg(hashMap).compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<SendMsgRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(SendMsgRes registerRes) {
                        // checkView guards against a view that is no longer attached when the
                        // answer arrives.
                        if (checkView()) {
                            view.completeRefresh();
                            // The whole response goes to the view, which reads its code and
                            // message itself.
                            view.getIdentifyingCode(registerRes);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so BaseObserver keeps its own error handling;
                        // the exception message is then shown as a tip.
                        super.onError(e);
                        if (checkView()) {
                            view.completeRefresh();
                            view.showTip(e.getMessage());
                        }
                    }
                });
    }

    /**
     * 注册
     * @param phoneNum
     * @param password
     * @param code
     * @param version
     */
    @Override
    public void reqRegist(String phoneNum, String password, String code,String version) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Six form fields: phone, password and code from the caller, device model and system
        // version read here, and the app version passed in.
        hashMap.put("password",password);
        hashMap.put("phoneModel",DeviceUtils.getModel());
        hashMap.put("phoneSystemVersion",DeviceUtils.getSystemVersion());
        hashMap.put("version",version);
        hashMap.put("phone",phoneNum);
        hashMap.put("code",code);

        ApiManager.getApiService(RetrofitManager.getManager()).register(hashMap).compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<RegisterRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(RegisterRes registerRes) {
                        if (checkView()) {
                            view.completeRefresh();
                            // Success handling, including the 200 check, is left to handleRegist.
                            view.handleRegist(registerRes);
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

    @Override
    public void reqPhoneRegist(String phoneNum) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Only the phone is sent; the answer tells whether it is already registered.
        hashMap.put("phone", phoneNum);
        ApiManager.getApiService(RetrofitManager.getManager()).checkPhone(hashMap).compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<CheckPhoneRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(CheckPhoneRes res) {
                        if (checkView()) {
                            view.completeRefresh();
                            // data: whether the phone is already registered
                            if (res.getCode() == 200) {
                                // Only a 200 answer reaches handleCheckPhoneNum; any other code
                                // just shows the server message.
                                view.handleCheckPhoneNum(res.getData());
                            } else {
                                view.showTip(res.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (checkView()) {
                            view.completeRefresh();
                            // A network failure ends the same way as in the other requests: the
                            // progress closes and the message is shown.
                            view.showTip(e.getMessage());
                        }
                    }
                });
    }
}
