/*
 * Fetches the profile screen's data from the API. Both requests send the stored user's userInfoId
 * and token as a map. Each runs on an IO scheduler, delivers its result on the main thread and
 * hands compositeDisposable to its observer. Every reply, success or error, first checks
 * checkView, then calls completeRefresh before passing data or a message to the view.
 */
package com.cm.ylsf.ui.mine;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.net.ApiManager;
import com.elnovio.baselib.net.BaseObserver;
import com.elnovio.baselib.net.CommonSchedulers;
import com.elnovio.baselib.net.RetrofitManager;
import com.elnovio.baselib.net.response.AuthRes;
import com.elnovio.baselib.net.response.MineInfoRes;
import com.elnovio.baselib.net.response.UserInfo;
import com.elnovio.baselib.utils.ContextConfigs;
import com.elnovio.baselib.utils.GsonUtil;
import com.elnovio.baselib.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class MinePresenter extends BaseAbsPresenter<MineContract.View> implements MineContract.Presenter {

    public MinePresenter(MineContract.View view) {
        super(view);
    }

    @Override
    public void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        // Both values come from the user info held in ContextConfigs; getAuthStatus builds the
        // same two keys again.
        String userInfoId = ContextConfigs.getInstance().getUserInfo().getUserInfoId();
        String token = ContextConfigs.getInstance().getUserInfo().getToken();
        map.put("userInfoId", userInfoId);
        map.put("token", token);


        ApiManager.getApiService(RetrofitManager.getManager()).getUserInfo(map)
                .compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<MineInfoRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(MineInfoRes res) {
                        if (checkView()) {
                            view.completeRefresh();
                            // Success needs code 200 and a non-null payload. A 200 reply with null
                            // data falls to the tip branch and shows the server message.
                            if (res.getCode() == 200 && res.getData() != null) {
                                UserInfo info = res.getData();
                                // The payload's token is overwritten with the one held locally
                                // before caching, so the cached JSON keeps the current session
                                // token.
                                info.setToken(ContextConfigs.getInstance().getUserInfo().getToken());
                                // Saved as JSON under the USER_INFO key, replacing any copy cached
                                // earlier.
                                SPUtils.put("USER_INFO", GsonUtil.GsonString(info));
                                view.handleUserInfo(info);
                            } else {
                                view.showTip(res.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first; after that the view is told to stop
                        // refreshing and is shown the exception message.
                        super.onError(e);
                        if (checkView()) {
                            view.completeRefresh();
                            view.showTip(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getAuthStatus() {
        Map<String, String> map = new HashMap<>();
        String userInfoId = ContextConfigs.getInstance().getUserInfo().getUserInfoId();
        String token = ContextConfigs.getInstance().getUserInfo().getToken();
        map.put("userInfoId", userInfoId);
        map.put("token", token);
        ApiManager.getApiService(RetrofitManager.getManager()).getAuthStatus(map)
                .compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<AuthRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(AuthRes res) {
                        if (checkView()) {
                            view.completeRefresh();
                            if (res.getCode() == 200) {
                                // Unlike getUserInfo, a 200 reply passes its data on even when it
                                // is null; handleAuth returns early in that case.
                                view.handleAuth(res.getData());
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
                            view.showTip(e.getMessage());
                        }
                    }
                });
    }
}
