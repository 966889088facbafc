/*
 * Sends the password-reset requests and reports their replies to the view. reqGetCode asks the
 * server to send a code, tagged with useful=modifyPassword. reqChangePassword submits the phone,
 * new password, code, app version and device details. Both build a string map, pass it through the
 * API service with CommonSchedulers.io2main, and subscribe a BaseObserver that holds the
 * presenter's compositeDisposable.
 */
package com.cm.ylsf.ui.psw;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.net.ApiManager;
import com.elnovio.baselib.net.BaseObserver;
import com.elnovio.baselib.net.CommonSchedulers;
import com.elnovio.baselib.net.RetrofitManager;
import com.elnovio.baselib.net.response.RetrievePswRes;
import com.elnovio.baselib.net.response.SendMsgRes;
import com.elnovio.baselib.utils.DeviceUtils;

import java.util.HashMap;

public class RetrievePswPresenter extends BaseAbsPresenter<RetrievePswContract.View> implements RetrievePswContract.Presenter {

    public static final String TAG = RetrievePswPresenter.class.getSimpleName();

    public RetrievePswPresenter(RetrievePswContract.View view) {
        super(view);
    }


    @Override
    public void reqPhoneRegist(String phone) {
    }

    @Override
    public void reqGetCode(String phone) {
        HashMap<String, String> content = new HashMap<>();
        content.put("phone", phone);
        content.put("useful", "modifyPassword");
        ApiManager.getApiService(RetrofitManager.getManager()).sendMsg(content).compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<SendMsgRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(SendMsgRes res) {
                        // completeRefresh comes before the result, so the activity's progress
                        // dialog closes whether the request succeeds or fails. Nothing is
                        // delivered if checkView fails.
                        if (checkView()) {
                            view.completeRefresh();
                            view.getIdentifyingCode(res);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base handling, the view gets the exception's message, which
                        // can be null.
                        super.onError(e);
                        if (checkView()) {
                            view.completeRefresh();
                            view.showTip(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void reqChangePassword(String mobile, String password, String code,String version) {
        HashMap<String, String> content = new HashMap<>();
        content.put("phone", mobile);
        content.put("password", password);
        content.put("code", code);
        // The device model and system version are read here, while the app version comes from the
        // caller.
        content.put("phoneModel", DeviceUtils.getModel());
        content.put("phoneSystemVersion", DeviceUtils.getSystemVersion());
        content.put("version", version);
        ApiManager.getApiService(RetrofitManager.getManager())
                .changePassword(content)
                .compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<RetrievePswRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(RetrievePswRes res) {
                        if (checkView()) {
                            view.completeRefresh();
                            // The raw response goes to the view, which decides success from its
                            // code and data.
                            view.handleConfirm(res);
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
