/*
 * Loads one task's details, checks the current driver's status for that task, and claims the task
 * for that driver, reporting each outcome to the view. Every call builds a string form map from
 * the task id and values read from the logged-in user in ContextConfigs. The call then goes
 * through the shared API service, is composed with the io2main transformer, and is tracked by
 * compositeDisposable so it can be disposed with the presenter. Each callback first checks that
 * the view is still attached. It then calls completeRefresh, so any loading state ends on success,
 * server refusal and transport error alike.
 */
package com.cm.ylsf.ui.home.task;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.net.ApiManager;
import com.elnovio.baselib.net.BaseObserver;
import com.elnovio.baselib.net.CommonSchedulers;
import com.elnovio.baselib.net.RetrofitManager;
import com.elnovio.baselib.net.response.BaseRes;
import com.elnovio.baselib.net.response.TaskDetailsRes;
import com.elnovio.baselib.utils.ContextConfigs;

import java.util.HashMap;
import java.util.Map;

public class TaskDetailsPresenter extends BaseAbsPresenter<TaskDetailsContract.View> implements TaskDetailsContract.Presenter {

    public TaskDetailsPresenter(TaskDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getTaskDetails(String taskId) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId);
        map.put("token",  ContextConfigs.getInstance().getUserInfo().getToken());
        ApiManager.getApiService(RetrofitManager.getManager()).getTaskDetails(map)
                .compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<TaskDetailsRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(TaskDetailsRes res) {
                        Log.d("rxjava3", "onNext: " + res.toString());
                        if (checkView()) {
                            view.completeRefresh();
                            // The server's own code field decides success: a response that arrives
                            // but carries, say, 500 is handled as a refusal, not as an error.
                            if (res.getCode() == 200) {
                                view.handleTask(res.getData());
                            } else {
                                view.showTip(res.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer runs its own error handling before the view is updated
                        // here.
                        super.onError(e);
                        if (checkView()) {
                            view.completeRefresh();
                            view.showTip(e.getMessage());
                        }
                    }
                });

    }

    @Override
    public void getDriverStatus(String taskId) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId);
        map.put("userInfoId",ContextConfigs.getInstance().getUserInfo().getUserInfoId());
        map.put("token",  ContextConfigs.getInstance().getUserInfo().getToken());
        ApiManager.getApiService(RetrofitManager.getManager()).getDriverStatus(map)
                .compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<BaseRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(BaseRes res) {
                        Log.d("rxjava3", "onNext: " + res.toString());
                        if (checkView()) {
                            view.completeRefresh();
                            if (res.getCode() == 200) {
                                view.handleDriverStatus(true,res.getCode());
                            } else {
                                view.handleDriverStatus(false,res.getCode());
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

    @Override
    public void receiveTask(String taskId,String locationCity,String locLat,String locLong) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId);
        map.put("userInfoId",ContextConfigs.getInstance().getUserInfo().getUserInfoId());
        map.put("token",  ContextConfigs.getInstance().getUserInfo().getToken());

        map.put("locationCity",locationCity);
        map.put("locLong",locLong);
        map.put("locLat",locLat);


        ApiManager.getApiService(RetrofitManager.getManager()).receiveTask(map)
                .compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<BaseRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(BaseRes res) {
                        Log.d("rxjava3", "onNext: " + res.toString());
                        if (checkView()) {
                            view.completeRefresh();
                            if (res.getCode() == 200) {
                                // Only code 200 counts as a successful claim; any other code
                                // leaves the view's task state untouched and just shows the
                                // message.
                                view.handleReceiveSuc();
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
