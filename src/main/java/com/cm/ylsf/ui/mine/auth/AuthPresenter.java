/*
 * Loads the auth status and uploads the jsz and xsz images for AuthActivity. yasuo compresses each
 * non-empty path one after another on an IO thread, then chooses a request: with both images, or
 * neither, submit sends a Retrofit multipart call; with only one, update posts form data through
 * AsyncHttpClient. Results reach the view only while checkView passes, and the progress is ended
 * first. Compression tasks are collected in a list so recycle can cancel any still running when
 * the screen is destroyed.
 */
package com.cm.ylsf.ui.mine.auth;

import android.text.TextUtils;
import android.util.Log;

import com.cm.ylsf.utils.ThreadUtils;
import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.net.ApiManager;
import com.elnovio.baselib.net.BaseObserver;
import com.elnovio.baselib.net.CommonSchedulers;
import com.elnovio.baselib.net.RetrofitManager;
import com.elnovio.baselib.net.response.AuthRes;
import com.elnovio.baselib.net.response.BaseRes;
import com.elnovio.baselib.utils.ContextConfigs;
import com.elnovio.baselib.utils.GsonUtil;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AuthPresenter extends BaseAbsPresenter<AuthContract.View> implements AuthContract.Presenter {
    private ThreadUtils.SimpleTask<List<File>> compressTask;
    /**
     * Every compression task is kept here so recycle can cancel all of them. compressTask holds
     * only the latest one.
     */
    List<ThreadUtils.SimpleTask<List<File>>> tasks = new ArrayList<>();

    public AuthPresenter(AuthContract.View view) {
        super(view);
    }


    /**
     * Result of one compressImage call: callSuccess gets the compressed file, and callFailed is
     * called on an empty result, on cancel or on failure.
     */
    public interface compressCallback {
        void callSuccess(File file);

        void callFailed();
    }

    /**
     * Posts a form to api/vehCar/updateVehCar with userInfoId, zfbId, token and whichever of the
     * two files is not null; yasuo calls it when exactly one image was picked.
     */
    private void update(File jszFile, File xszFile,String zfbId) {

        AsyncHttpClient client = new AsyncHttpClient();

        String url =  RetrofitManager.getManager().baseUrl() + "api/vehCar/updateVehCar";
        RequestParams params = new RequestParams();
        params.put("userInfoId", ContextConfigs.getInstance().getUserInfo().getUserInfoId());
        params.put("zfbId", zfbId);

        // The xsz file is added before jsz; a FileNotFoundException from put is only printed, and
        // the request still goes out without the files not yet added.
        try {
            if (xszFile != null) {
                params.put("xsz", xszFile);
            }
            if (jszFile != null) {
                params.put("jsz", jszFile);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        params.put("token", ContextConfigs.getInstance().getUserInfo().getToken());
        Log.d("zxw", "url: " + url);
        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                try {
                    // The body is decoded as UTF-8 and parsed into BaseRes, so the view handles it
                    // the same way as the Retrofit response in submit.
                    String result = new String(response, "utf-8");
                    Log.d("zxw", "onSuccess" + result);
                    if (checkView()) {
                        view.completeRefresh();
                        BaseRes baseRes = GsonUtil.GsonToBean(result, BaseRes.class);
                        view.handleSubmit(baseRes);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                try {
                    // no body is delivered when the request never reached the server
                    String result = responseBody != null ? new String(responseBody, "utf-8") : error.getMessage();
                    Log.d("zxw", "onFailure" + result);
                    if (checkView()){
                        view.completeRefresh();
                    }
                    view.showTip(result);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends both optional files as multipart parts through the addVehCar service call; with no
     * files the part list is empty and only the ids and token go out.
     */
    public void submit(File jszFile, File xszFile,String zfbId) {
            ApiManager.getApiService(RetrofitManager.getManager())
                    .addVehCar(ContextConfigs.getInstance().getUserInfo().getUserInfoId(),
                            zfbId,
                            partList(jszFile, xszFile, "jsz", "xsz"),
                            ContextConfigs.getInstance().getUserInfo().getToken()
                    )
                    .compose(CommonSchedulers.io2main())
                    .subscribe(new BaseObserver<BaseRes>(compositeDisposable) {
                        @Override
                        public void onSuccess(BaseRes baseRes) {
                            Log.d("rxjava3", "onNext: " + baseRes.toString());
                            if (checkView()) {
                                view.completeRefresh();
                                view.handleSubmit(baseRes);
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

    /**
     * Compresses one image on an IO thread and reports on the callback; the list wraps a single
     * path, and only the first result file is used.
     */
    private void compressImage(String path, compressCallback callback) {
        List<String> files = new ArrayList<>();
        files.add(path);
        compressTask = new ThreadUtils.SimpleTask<List<File>>() {
            @Override
            public List<File> doInBackground() throws Throwable {
                List<File> resultImgFile;
                try {
                    // Output goes into the user dir; the filter rejects empty paths and .gif or
                    // .mp4 names, and any exception turns into a null result.
                    resultImgFile = Luban.with(ContextConfigs.getInstance().getAppContext())
                            .load(files)
                            .ignoreBy(80)
                            .setTargetDir(YFileHelper.getUserDir() + "/")
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif") || path.toLowerCase().endsWith(".mp4"));
                                }
                            })
                            .get();

                } catch (Exception e) {
                    resultImgFile = null;
                    e.printStackTrace();

                }
                return resultImgFile;
            }

            @Override
            public void onSuccess(List<File> result) {
                if (checkView()) {
                    // A null or empty result counts as failure: the progress ends here before
                    // callFailed, so the callers' callFailed only needs to show the tip.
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
        // Registered before it starts so recycle can cancel it even while it runs.
        tasks.add(compressTask);
        ThreadUtils.executeByIo(compressTask);

    }


    /**
     * Compression is chained: the xsz image is compressed only inside the jsz success callback, so
     * a jsz failure stops the xsz step. Example: both paths set goes jsz, then xsz, then submit;
     * only xsz set goes to update(null, file); neither set calls submit with no files and no
     * compression.
     */
    @Override
    public void yasuo(String jszPath, String xszPath,String zfbId) {
        if(!TextUtils.isEmpty(jszPath)){
            compressImage(jszPath, new compressCallback() {
                @Override
                public void callSuccess(File jszFile) {
                    if(!TextUtils.isEmpty(xszPath)){
                        compressImage(xszPath, new compressCallback() {
                            @Override
                            public void callSuccess(File xszFile) {
                                submit(jszFile,xszFile,zfbId);
                            }

                            @Override
                            public void callFailed() {
                                view.showTip("压缩失败");
                            }
                        });
                    }else{
                        update(jszFile,null,zfbId);
                    }
                }

                @Override
                public void callFailed() {
                    view.showTip("压缩失败");
                }
            });
        }else{
            if(!TextUtils.isEmpty(xszPath)){
                compressImage(xszPath, new compressCallback() {
                    @Override
                    public void callSuccess(File xszFile) {
                        update(null,xszFile,zfbId);
                    }

                    @Override
                    public void callFailed() {
                        view.showTip("压缩失败");
                    }
                });
            }else{
                submit(null,null,zfbId);
            }
        }



    }

    private List<MultipartBody.Part> partList(File jszFile, File xszFile, String jsz, String xsz) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        if (jszFile != null) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), jszFile);
            MultipartBody.Part body = MultipartBody.Part.createFormData(jsz, jszFile.getName(), requestFile);
            partList.add(body);
        }
        if (xszFile != null) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), xszFile);
            MultipartBody.Part body = MultipartBody.Part.createFormData(xsz, xszFile.getName(), requestFile);
            partList.add(body);
        }

        return partList;
    }

    /**
     * After the base cleanup, every collected task not yet canceled is canceled; tasks that
     * already finished stay in the list.
     */
    @Override
    public void recycle() {
        super.recycle();
        if (tasks != null && tasks.size() > 0) {
            for (ThreadUtils.SimpleTask<List<File>> task :
                    tasks) {
                if (!task.isCanceled()) {
                    task.cancel();
                }
            }
        }
    }

    /**
     * Sends userInfoId and token from the stored user info; a 200 code passes the data to
     * handleAuthState, while any other code or an error only ends the progress and shows the
     * message.
     */
    @Override
    public void getAuthStatus() {
        Map<String, String> params = new HashMap<>();
        String userInfoId = ContextConfigs.getInstance().getUserInfo().getUserInfoId();
        String token = ContextConfigs.getInstance().getUserInfo().getToken();
        params.put("userInfoId", userInfoId);
        params.put("token", token);
        ApiManager.getApiService(RetrofitManager.getManager())
                .getAuthStatus(params)
                .compose(CommonSchedulers.io2main())
                .subscribe(new BaseObserver<AuthRes>(compositeDisposable) {

                    @Override
                    public void onSuccess(AuthRes authRes) {
                        if (checkView()){
                            view.completeRefresh();
                            if (authRes.getCode()==200){
                                view.handleAuthState(authRes.getData());
                            }else{
                                view.showTip(authRes.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (checkView()){
                            view.completeRefresh();
                            view.showTip(e.getMessage());
                        }
                    }
                });
    }

}
