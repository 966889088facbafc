/*
 * Sends the login request with the phone number, the password and device details. It answers the
 * login view through completeRefresh and then handleLogin or a tip. On success it stores the
 * returned user data as JSON before telling the view, so the next screen can read it.
 */
package com.cm.ylsf.ui.login;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.net.ApiManager;
import com.elnovio.baselib.net.BaseObserver;
import com.elnovio.baselib.net.CommonSchedulers;
import com.elnovio.baselib.net.RetrofitManager;
import com.elnovio.baselib.net.response.LoginRes;
import com.elnovio.baselib.utils.DeviceUtils;
import com.elnovio.baselib.utils.GsonUtil;
import com.elnovio.baselib.utils.SPUtils;

import java.util.HashMap;

public class LoginPresenter extends BaseAbsPresenter<LoginContract.View> implements LoginContract.Presenter {
    public LoginPresenter(LoginContract.View view) {
        super(view);
    }


    @Override
    public void reqLogin(String phone, String pwd) {
        // Besides the credentials, the request carries the device model, system version and app
        // version name read from DeviceUtils.
        HashMap<String, String> map = new HashMap<>();
        map.put("password", pwd);
        map.put("phone", phone);
        map.put("phoneModel", DeviceUtils.getModel());//设备类型
        map.put("phoneSystemVersion", DeviceUtils.getSystemVersion());//手机系统版本
        map.put("version", DeviceUtils.getVersionName());

        ApiManager.getApiService(RetrofitManager.getManager()).login(map)
                .compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<LoginRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(LoginRes res) {

                        if (checkView()) {
                            view.completeRefresh();
                            // As elsewhere, code 200 in the body means success; anything else only
                            // shows the server message, and handleLogin is never called with
                            // false.
                            if (res.getCode() == 200) {
                                //登录成功
                                SPUtils.put("USER_INFO", GsonUtil.GsonString(res.getData()));
                                //存入当前信息
                                view.handleLogin(true);
                            } else {
                                view.showTip(res.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors end the progress dialog and show the exception message.
                        super.onError(e);
                        if (checkView()) {
                            view.completeRefresh();
                            view.showTip(e.getMessage());
                        }
                    }
                });
    }
}
