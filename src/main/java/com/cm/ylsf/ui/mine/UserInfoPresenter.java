/*
 * Loads and updates the signed-in user's profile for a view defined by UserInfoContract.
 * getUserInfo sends the session's user id and token through the Retrofit API service and switches
 * results to the main thread. It caches the returned user as JSON in shared preferences and hands
 * it to the view. modify either posts name and gender at once, or first compresses the chosen
 * avatar on an IO thread with Luban and then posts it as a multipart form through AsyncHttpClient.
 * Each callback checks checkView() before touching the view, and recycle cancels a pending
 * compression.
 */
package com.cm.ylsf.ui.mine;

import android.text.TextUtils;
import android.util.Log;

import com.cm.ylsf.ui.mine.auth.AuthPresenter;
import com.cm.ylsf.utils.ThreadUtils;
import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.net.ApiManager;
import com.elnovio.baselib.net.BaseObserver;
import com.elnovio.baselib.net.CommonSchedulers;
import com.elnovio.baselib.net.RetrofitManager;
import com.elnovio.baselib.net.response.BaseRes;
import com.elnovio.baselib.net.response.MineInfoRes;
import com.elnovio.baselib.net.response.UserInfo;
import com.elnovio.baselib.utils.ContextConfigs;
import com.elnovio.baselib.utils.GsonUtil;
import com.elnovio.baselib.utils.SPUtils;
import com.elnovio.baselib.utils.YFileHelper;
import com.elnovio.baselib.utils.luban.CompressionPredicate;
import com.elnovio.baselib.utils.luban.Luban;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoPresenter extends BaseAbsPresenter<UserInfoContract.View> implements UserInfoContract.Presenter {
    public UserInfoPresenter(UserInfoContract.View view) {
        super(view);
    }

    @Override
    public void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", ContextConfigs.getInstance().getUserInfo().getUserInfoId());
        map.put("token", ContextConfigs.getInstance().getUserInfo().getToken());
        ApiManager.getApiService(RetrofitManager.getManager())
                .getUserInfo(map)
                .compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<MineInfoRes>(compositeDisposable) {
                    @Override
                    public void onSuccess(MineInfoRes res) {
                        if (checkView()) {
                            // completeRefresh runs before the response code is checked, so the
                            // refresh indicator stops whether the server accepted or rejected the
                            // request.
                            view.completeRefresh();
                            if (res.getCode() == 200 && res.getData() != null) {
                                UserInfo userInfo = res.getData();
                                // The session's current token overwrites whatever token the
                                // response holds, so the cached copy keeps the credential that
                                // later requests read from ContextConfigs.
                                userInfo.setToken(ContextConfigs.getInstance().getUserInfo().getToken());
                                // Stored as a JSON string under the key USER_INFO; any reader must
                                // use the same key and parse it back with Gson.
                                SPUtils.put("USER_INFO", GsonUtil.GsonString(userInfo));
                                view.handleUserInfo(userInfo);
                            } else {
                                view.showTip(res.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first; the view is then told
                        // only if it is still attached.
                        super.onError(e);
                        if (checkView()) {
                            view.completeRefresh();
                            view.showTip(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Holds the most recent compression task so recycle can cancel it; each compressImage call
     * replaces it, so only the latest task is cancellable.
     */
    ThreadUtils.SimpleTask<List<File>> compressTask;

    //压缩头像
    private void compressImage(String path, AuthPresenter.compressCallback callback) {
        List<String> files = new ArrayList<>();
        files.add(path);
        compressTask = new ThreadUtils.SimpleTask<List<File>>() {
            @Override
            public List<File> doInBackground() throws Throwable {
                List<File> result = null;
                try {
                    // Luban's ignoreBy(80) leaves images of 80 KB or less uncompressed, and output
                    // files are written into the user directory.
                    result = Luban.with(ContextConfigs.getInstance().getAppContext())
                            .load(files)
                            .ignoreBy(80)
                            .setTargetDir(YFileHelper.getUserDir() + "/")
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // Compression is skipped for empty paths and for .gif or .mp4
                                    // files, compared case-insensitively: "A.JPG" is compressed,
                                    // "clip.MP4" is not.
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif") || path.toLowerCase().endsWith(".mp4"));
                                }
                            }).get();
                } catch (Exception e) {
                    // Any compression exception is only printed; result stays null, and onSuccess
                    // then takes the failure branch.
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            public void onSuccess(List<File> result) {
                if (checkView()) {
                    // A null or empty list both count as failure; otherwise only the first file is
                    // used because exactly one path was loaded.
                    if (result == null || result.isEmpty()) {
                        view.completeRefresh();
                        callback.callFailed();
                        return;
                    }
                    callback.callSuccess(result.get(0));
                }
            }

            @Override
            public void onCancel() {
                if (checkView()) {
                    // Cancel and fail end the same way as an empty result: the refresh stops and
                    // the caller's callFailed runs.
                    view.completeRefresh();
                    callback.callFailed();
                }
            }

            @Override
            public void onFail(Throwable t) {
                if (checkView()) {
                    view.completeRefresh();
                    callback.callFailed();
                }
            }
        };
        ThreadUtils.executeByIo(compressTask);
    }

    @Override
    public void modify(String userName, String gender, String headImg) {
        // A null or empty avatar path skips compression and posts the profile without an image
        // part.
        if (TextUtils.isEmpty(headImg)) {
            postUserInfo(userName, gender, null);
        } else {
            compressImage(headImg, new AuthPresenter.compressCallback() {
                @Override
                public void callSuccess(File file) {
                    postUserInfo(userName, gender, file);
                }

                @Override
                public void callFailed() {
                    // When compression fails the profile is not posted at all; completeRefresh
                    // already ran inside the compression task.
                    view.showTip("压缩失败");
                }
            });
        }
    }

    /**
     * Sent with AsyncHttpClient instead of Retrofit. The URL is the Retrofit base URL with the
     * endpoint path appended directly, so the base URL must end with a slash.
     */
    private void postUserInfo(String userName, String gender, File image) {
        AsyncHttpClient client = new AsyncHttpClient();
        String url = RetrofitManager.getManager().baseUrl() + "api/user/updatePersonalCenter";
        RequestParams params = new RequestParams();
        params.put("userInfoId", ContextConfigs.getInstance().getUserInfo().getUserInfoId());
        params.put("userName", userName);
        params.put("gender", gender);
        if (image != null) {
            try {
                // Passing a File makes RequestParams send a multipart file part named head_img; if
                // the file is missing, the exception is printed and the request goes out without
                // the image.
                params.put("head_img", image);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        Log.d("zxw", "callSuccess: " + params.toString());
        // The token is added after the log line, so the logged parameters never include it.
        params.put("token", ContextConfigs.getInstance().getUserInfo().getToken());
        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    String result = new String(bytes, "utf-8");
                    Log.d("zxw", "onSuccess" + result);
                    if (checkView()) {
                        view.completeRefresh();
                        // The body is parsed as BaseRes; code 200 means the update was accepted,
                        // and any other code shows the server's message.
                        BaseRes baseRes = GsonUtil.GsonToBean(result, BaseRes.class);
                        if (baseRes.getCode() == 200) {
                            view.handleSuc();
                        } else {
                            view.showTip(baseRes.getMessage());
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                try {
                    Log.d("zxw", "onFailure" + (bytes == null ? "" : new String(bytes, "utf-8")));
                    if (checkView()) {
                        view.completeRefresh();
                        // On HTTP failure the body is only logged; the user sees the throwable's
                        // message.
                        view.showTip(throwable.getMessage());
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void recycle() {
        // Only the compression task is cancelled here; pending HTTP callbacks rely on checkView()
        // to avoid touching a detached view.
        super.recycle();
        if (compressTask != null) {
            compressTask.cancel();
        }
    }
}
