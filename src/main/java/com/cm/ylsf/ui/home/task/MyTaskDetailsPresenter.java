/*
 * Serves the task detail screen with network calls and photo compression. getPingType loads the
 * task, its current type and method, and the day history. yasuo compresses one photo on an IO
 * thread and hands the single result to handleYasuo. ping uploads that file as multipart with the
 * coordinates, and sign sends the coordinates alone. Each network call switches to the main thread
 * through io2main, registers with compositeDisposable, reads the user id and token at call time,
 * and reaches the view only while checkView holds, calling completeRefresh before any handle or
 * tip.
 */
package com.cm.ylsf.ui.home.task;

import android.text.TextUtils;
import android.util.Log;

import com.cm.ylsf.utils.ThreadUtils;
import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.net.ApiManager;
import com.elnovio.baselib.net.BaseObserver;
import com.elnovio.baselib.net.CommonSchedulers;
import com.elnovio.baselib.net.RetrofitManager;
import com.elnovio.baselib.net.response.BaseRes;
import com.elnovio.baselib.net.response.MyTaskDetailsRes;
import com.elnovio.baselib.utils.ContextConfigs;
import com.elnovio.baselib.utils.YFileHelper;
import com.elnovio.baselib.utils.luban.CompressionPredicate;
import com.elnovio.baselib.utils.luban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyTaskDetailsPresenter extends BaseAbsPresenter<MyTaskDetailsContract.View> implements MyTaskDetailsContract.Presenter {
    public MyTaskDetailsPresenter(MyTaskDetailsContract.View view) {
        super(view);
    }

    /**
     * Holds the most recent compression task; each yasuo call replaces it.
     */
    private ThreadUtils.SimpleTask<List<File>> task;

    @Override
    public void yasuo(String path) {
        // Luban loads a list, so the single path is wrapped in a one-element list.
        List<String> files = new ArrayList<>();
        files.add(path);
        ThreadUtils.executeByIo(task = new ThreadUtils.SimpleTask<List<File>>() {
            @Override
            public List<File> doInBackground() throws Throwable {
                List<File> photos = null;
                try {
                    // Files of at most 80 KB are kept as they are, and paths that are empty or end
                    // in .gif or .mp4, ignoring case, skip compression; output goes to the user
                    // directory.
                    photos = Luban.with(ContextConfigs.getInstance().getAppContext()).load(files)
                            .ignoreBy(80)
                            .setTargetDir(YFileHelper.getUserDir() + "/")
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif") || path.toLowerCase().endsWith(".mp4"));
                                }
                            }).get();
                } catch (Exception e) {
                    // A compression error goes on to onFail, which ends the refresh and tells the user.
                    e.printStackTrace();
                    throw e;
                }
                return photos;
            }

            @Override
            public void onSuccess(List<File> files) {
                // Only a result of exactly one file reaches handleYasuo; a null or different-sized
                // list is dropped without calling the view.
                if (checkView() && files != null && files.size() == 1) {
                    view.handleYasuo(files.get(0));
                }
            }

            @Override
            public void onCancel() {
                // A cancelled compression still ends the progress so the screen does not stay
                // busy.
                if (checkView()) {
                    view.completeRefresh();
                }
            }

            @Override
            public void onFail(Throwable t) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showTip("压缩失败");
                }
            }
        });
    }

    @Override
    public void getPingType(String task_id) {
        // Sends the task id with the current user's id and token as request parameters.
        Map<String, String> params = new HashMap<>();
        params.put("taskId", task_id);
        params.put("userInfoId", ContextConfigs.getInstance().getUserInfo().getUserInfoId());
        params.put("token", ContextConfigs.getInstance().getUserInfo().getToken());
        ApiManager.getApiService(RetrofitManager.getManager())
                .getPingType(params)
                .compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<MyTaskDetailsRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(MyTaskDetailsRes res) {
                        Log.d("rxjava3", "onNext: " + res.toString());
                        if (checkView()) {
                            view.completeRefresh();
                            // Code 200 fills both the task header and the day list; any other code
                            // only shows the server message.
                            if (res.getCode() == 200) {
                                view.handleTask(res.getData().getTaskBasicEntity(),res.getData().getCurrentPingType(),res.getData().getCurrentPingMethod());
                                view.handleTaskTime(res.getData().getListPingCurrent());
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

    @Override
    public void ping(String task_id, String type,String latitude,String longitude, File file) {
        // The photo goes in a part named pingImg, alongside the user id, task id, type,
        // coordinates and token.
        ApiManager.getApiService(RetrofitManager.getManager())
                .pingTaskByClock(partList(file, "pingImg"), ContextConfigs.getInstance().getUserInfo().getUserInfoId(), task_id, type, latitude, longitude, ContextConfigs.getInstance().getUserInfo().getToken())
                .compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<BaseRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(BaseRes res) {
                        Log.d("rxjava3", "onNext: " + res.toString());
                        if (checkView()) {
                            view.completeRefresh();
                            if (res.getCode() == 200) {
                                // This tip leads the activity to reload the task state through
                                // handleSignOrPing.
                                view.handleSignOrPing("打卡成功");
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

    @Override
    public void sign(String task_id, String type,String latitude,String longitude) {
        // Same flow as ping without the image part; success also triggers the reload through
        // handleSignOrPing.
        ApiManager.getApiService(RetrofitManager.getManager())
                .pingTaskByClockNoPhoto(ContextConfigs.getInstance().getUserInfo().getUserInfoId(), task_id, type, latitude, longitude, ContextConfigs.getInstance().getUserInfo().getToken())
                .compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<BaseRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(BaseRes res) {
                        Log.d("rxjava3", "onNext: " + res.toString());
                        if (checkView()) {
                            view.completeRefresh();
                            if (res.getCode() == 200) {
                                view.handleSignOrPing("签到成功");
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

    private List<MultipartBody.Part> partList(File file,String partName) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        partList.add(MultipartBody.Part.createFormData(partName, file.getName(), requestBody));
        return partList;
    }
}
