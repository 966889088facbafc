/*
 * Saves the delivery name, phone and address for the current user and refreshes the locally stored
 * user record. updateAddress sends these with the user id and token. On a 200 reply it stores the
 * returned user as JSON under USER_INFO, then calls handleSuc; any other code or a failure shows a
 * tip. Once it checks that the view is still attached, each callback runs completeRefresh first.
 */
package com.cm.ylsf.ui.mine.receive;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.net.ApiManager;
import com.elnovio.baselib.net.BaseObserver;
import com.elnovio.baselib.net.CommonSchedulers;
import com.elnovio.baselib.net.RetrofitManager;
import com.elnovio.baselib.net.response.MineInfoRes;
import com.elnovio.baselib.net.response.UserInfo;
import com.elnovio.baselib.utils.ContextConfigs;
import com.elnovio.baselib.utils.GsonUtil;
import com.elnovio.baselib.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class ReceivePresenter extends BaseAbsPresenter<ReceiveContract.View> implements ReceiveContract.Presenter {

    public ReceivePresenter(ReceiveContract.View view) {
        super(view);
    }


    @Override
    public void updateAddress(String receivingUserName, String receivingPhone, String receivingAddress) {
        // The address arrives already joined as region, a space, then details.
        Map<String, String> reqMap = new HashMap<>();

        String userInfoId= ContextConfigs.getInstance().getUserInfo().getUserInfoId();
        String token= ContextConfigs.getInstance().getUserInfo().getToken();
        reqMap.put("userInfoId",userInfoId);
        reqMap.put("token",token);
        reqMap.put("receivingPhone",receivingPhone);
        reqMap.put("receivingUserName",receivingUserName);
        reqMap.put("receivingAddress",receivingAddress);
        ApiManager.getApiService(RetrofitManager.getManager())
                .updateAddress(reqMap)
                .compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<MineInfoRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(MineInfoRes baseResponse) {
                        if (checkView()) {
                            view.completeRefresh();
                            if (baseResponse.getCode() == 200) {

                                UserInfo userInfo=   baseResponse.getData();
                                // Copies the token in use onto the returned user, so the saved
                                // record keeps that token whatever the reply carries.
                                userInfo.setToken(ContextConfigs.getInstance().getUserInfo().getToken());
                                // Saved before handleSuc, so the record is in place when the
                                // screen closes.
                                SPUtils.put("USER_INFO", GsonUtil.GsonString(userInfo));

                                view.handleSuc();

                            } else {
                                view.showTip(baseResponse.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Runs the base observer's handling before the view is told about the
                        // error.
                        super.onError(t);
                        if (checkView()) {
                            view.completeRefresh();
                            view.showTip(t.getMessage());
                        }
                    }
                });
    }


}
