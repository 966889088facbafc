/*
 * Sends the account deregistration request for the stored user, passing its id and token, and
 * reports the outcome to the settings view. The request runs off the main thread with results
 * delivered on the main thread, and it is tracked in compositeDisposable. View callbacks happen
 * only while checkView passes.
 */
package com.cm.ylsf.ui.mine.setting;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.net.ApiManager;
import com.elnovio.baselib.net.BaseObserver;
import com.elnovio.baselib.net.CommonSchedulers;
import com.elnovio.baselib.net.RetrofitManager;
import com.elnovio.baselib.net.response.BaseRes;
import com.elnovio.baselib.utils.ContextConfigs;

import java.util.HashMap;
import java.util.Map;

public class SettingPresenter extends BaseAbsPresenter<SettingContract.View> implements SettingContract.Presenter {

    public SettingPresenter(SettingContract.View view) {
        super(view);
    }

    @Override
    public void getZhuxiao() {
        Map<String,String> map = new HashMap<>();
        // Both values come from the stored user info, so it must be present when this runs.
        String userInfoId = ContextConfigs.getInstance().getUserInfo().getUserInfoId();
        String token = ContextConfigs.getInstance().getUserInfo().getToken();
        map .put("userInfoId",userInfoId);
        map .put("token",token);
        ApiManager.getApiService(RetrofitManager.getManager()).zhuxiao(map)
                .compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<BaseRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(BaseRes res) {
                        if(checkView()) {
                            view.completeRefresh();
                            // A response that reaches onSuccess counts as success only with code
                            // 200. Any other code, for example 500, shows the server message and
                            // skips the clearing done in handleSuccess.
                            if(res.getCode() == 200){
                                view.handleSuccess();
                            }else {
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
