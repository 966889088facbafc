/*
 * Fetches home screen banners and tasks through ApiManager and reports them to the HomeContract
 * view. Each method builds a string parameter map, calls the API service, composes it with
 * CommonSchedulers.io2main() and subscribes a BaseObserver built with the shared
 * compositeDisposable. Both observers follow one pattern: when checkView() passes they call
 * completeRefresh first, then pass on the data for code 200 or show the server message as a tip.
 * On failure the exception message is shown instead.
 */
package com.cm.ylsf.ui.home;

import android.text.TextUtils;
import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.net.ApiManager;
import com.elnovio.baselib.net.BaseObserver;
import com.elnovio.baselib.net.CommonSchedulers;
import com.elnovio.baselib.net.RetrofitManager;
import com.elnovio.baselib.net.response.BannerRes;
import com.elnovio.baselib.net.response.TaskRes;
import com.elnovio.baselib.utils.ContextConfigs;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter extends BaseAbsPresenter<HomeContract.View> implements HomeContract.Presenter {
    public HomePresenter(HomeContract.View view) {
        super(view);
    }

    @Override
    public void getBanner() {
        Map<String, String> params = new HashMap<>();
        // adType is fixed to "0", and the banner request takes no other parameters.
        params.put("adType", "0");
        ApiManager.getApiService(RetrofitManager.getManager())
                .getBanner(params)
                .compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<BannerRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(BannerRes bannerRes) {
                        Log.d("rxjava3", "onNext: "+bannerRes.toString());
                        if (checkView()) {
                            view.completeRefresh();
                            // Only code 200 counts as success; any other code shows getMessage()
                            // through showTip and leaves the current banners untouched.
                            if (bannerRes.getCode() == 200) {
                                view.handleBanner(bannerRes.getData());
                            }else {
                                view.showTip(bannerRes.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before the view check, so it runs even when
                        // checkView() fails.
                        super.onError(e);
                        if (checkView()) {
                            view.completeRefresh();
                            view.showTip(e.getMessage());
                        }
                    }
                });

    }

    @Override
    public void getTask(String city,String mLat,String mLon) {
        Map<String,String> params = new HashMap<>();
        // The user id and token both come from the stored user info in ContextConfigs and go with
        // every task request.
        params.put("userInfoId", ContextConfigs.getInstance().getUserInfo().getUserInfoId());
        params.put("locationCity", city);
        Log.d("zxw", "getTask: "+city);
        params.put("token", ContextConfigs.getInstance().getUserInfo().getToken());
        // Coordinates are optional, and empty or null values are left out; for example, mLat ""
        // with mLon "116.4" sends locLong only.
        if (!TextUtils.isEmpty(mLon)){
            params.put("locLong",mLon);
        }
        if (!TextUtils.isEmpty(mLat)){
            params.put("locLat",mLat);
        }
        ApiManager.getApiService(RetrofitManager.getManager())
                .getTask(params)
                .compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<TaskRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(TaskRes taskRes) {
                        Log.d("rxjava3", "onNext: "+taskRes.toString());
                        if (checkView()) {
                            view.completeRefresh();
                            // Any non-200 code shows the message as a tip and does not call
                            // handleTask, so the previous list stays.
                            if (taskRes.getCode() == 200) {
                                view.handleTask(taskRes.getData());
                            }else {
                                view.showTip(taskRes.getMessage());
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
