/*
 * Fetches the current user's task list and passes it to the view. getList sends the stored user id
 * and token and runs the call through the io2main scheduler. Once it checks that the view is still
 * attached, it always calls completeRefresh first. It then calls handleList with the tasks, shows
 * a tip with the server message for a non-200 code, or shows a tip with the error message on
 * failure.
 */
package com.cm.ylsf.ui.mine.mytask;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.net.ApiManager;
import com.elnovio.baselib.net.BaseObserver;
import com.elnovio.baselib.net.CommonSchedulers;
import com.elnovio.baselib.net.RetrofitManager;
import com.elnovio.baselib.net.response.MyTaskBean;
import com.elnovio.baselib.net.response.MyTaskRes;
import com.elnovio.baselib.utils.ContextConfigs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTaskPresenter extends BaseAbsPresenter<MyTaskContract.View> implements MyTaskContract.Presenter {

    public MyTaskPresenter(MyTaskContract.View view) {
        super(view);
    }

    @Override
    public void getList() {
        Map<String, String> reqMap = new HashMap<>();

        String userInfoId= ContextConfigs.getInstance().getUserInfo().getUserInfoId();
        String token= ContextConfigs.getInstance().getUserInfo().getToken();
        reqMap.put("userInfoId",userInfoId);
        reqMap.put("token",token);
        ApiManager.getApiService(RetrofitManager.getManager())
                .getMyTaskLists(reqMap)
                .compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<MyTaskRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(MyTaskRes baseResponse) {
                        if (checkView()) {
                            view.completeRefresh();
                            if (baseResponse.getCode() == 200) {

                                List<MyTaskBean> list = new ArrayList<>();
                                // Null or empty data returns without calling handleList, so the
                                // view keeps whatever rows it already shows.
                                if(baseResponse.getData()==null|| baseResponse.getData().size()==0){
                                    return;
                                }
                                // Copies the items into a fresh list, so the view receives its own
                                // list rather than the response's.
                                for (MyTaskBean data :  baseResponse.getData()){
                                    list.add(data);
                                }
                                view.handleList(list);
                            } else {
                                view.showTip(baseResponse.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (checkView()) {
                            view.completeRefresh();
                            view.showTip(t.getMessage());
                        }
                    }
                });
    }

    }
