/*
 * Declares the server endpoints as Retrofit POST calls, each returning an RxJava Observable that
 * emits the parsed answer once and then completes. With the Retrofit from RetrofitManager, Gson
 * writes @Body maps, TextPartFactory writes String @Part values as text/plain, and @Field values
 * are form-encoded. Nothing is sent until subscription, so callers compose
 * CommonSchedulers.io2main and subscribe a BaseObserver. That observer sees the envelope code 401
 * in onNext, while an HTTP error status arrives in onError as an HttpException.
 */
package com.elnovio.baselib.net;

import com.elnovio.baselib.net.response.AuthRes;
import com.elnovio.baselib.net.response.BannerRes;
import com.elnovio.baselib.net.response.BaseRes;
import com.elnovio.baselib.net.response.CheckPhoneRes;
import com.elnovio.baselib.net.response.LoginRes;
import com.elnovio.baselib.net.response.MineInfoRes;
import com.elnovio.baselib.net.response.MyTaskDetailsRes;
import com.elnovio.baselib.net.response.MyTaskRes;
import com.elnovio.baselib.net.response.RegisterRes;
import com.elnovio.baselib.net.response.RetrievePswRes;
import com.elnovio.baselib.net.response.SendMsgRes;
import com.elnovio.baselib.net.response.TaskDetailsRes;
import com.elnovio.baselib.net.response.TaskRes;
import com.elnovio.baselib.net.response.VersionInfoRes;
import com.elnovio.baselib.net.response.WalletBean;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The server's API, relative to the base URL. Parameter maps go as a JSON body, so a null value
 * is left out rather than refused; single values go as form or multipart fields of the same name.
 */
public interface ApiService {
    /**
     * Answers with LoginRes, whose data holds the UserInfo with its token.
     */
    @POST("api/user/login")
    Observable<LoginRes> login(@Body Map<String, String> map);

    @POST("api/user/sendMsg")
    Observable<SendMsgRes> sendMsg(@Body Map<String, String> map);

    @POST("api/user/register")
    Observable<RegisterRes> register(@Body Map<String, String> map);

    @POST("api/user/changePassword")
    Observable<RetrievePswRes> changePassword(@Body Map<String, String> map);

    /**
     * data is a boolean, so an answer without it parses as false, the same as an unregistered
     * phone.
     */
    @POST("api/user/checkPhone")
    Observable<CheckPhoneRes> checkPhone(@Body Map<String, String> map);

    /**
     * versionType is an int and goes as its decimal text in the form body.
     */
    @FormUrlEncoded
    @POST("api/version/getVersion")
    Observable<VersionInfoRes> getVersion(@Field("userInfoId") String userInfoId, @Field("versionType") int versionType);

    /**
     * data is a list of BannerBean and is null if the answer has no data field.
     */
    @POST("api/banner/getBanner")
    Observable<BannerRes> getBanner(@Body Map<String, String> map);

    @POST("api/task/getTask")
    Observable<TaskRes> getTask(@Body Map<String, String> map);

    @POST("api/task/getTaskDetails")
    Observable<TaskDetailsRes> getTaskDetails(@Body Map<String, String> map);

    /**
     * Answers with a bare BaseRes, so the outcome is only in code and message.
     */
    @POST("api/task/getDriverStatus")
    Observable<BaseRes> getDriverStatus(@Body Map<String, String> map);

    @POST("api/task/receiveTask")
    Observable<BaseRes> receiveTask(@Body Map<String, String> map);

    /**
     * The answer carries the task, which ping is due now and how, and the current ping records.
     */
    @POST("api/task/getPingType")
    Observable<MyTaskDetailsRes> getPingType(@Body Map<String, String> map);

    /** Photo clock-in: the photo is the "pingImg" part. */
    @Multipart
    @POST("api/task/pingTaskByClock")
    Observable<BaseRes> pingTaskByClock(@Part List<MultipartBody.Part> parts, @Part("userInfoId") String userInfoId,
                                        @Part("taskId") String taskId, @Part("type") String type,
                                        @Part("latitude") String latitude, @Part("longitude") String longitude,
                                        @Part("token") String token);

    /** Sign-in: the same request without a photo. */
    @FormUrlEncoded
    @POST("api/task/pingTaskByClock")
    Observable<BaseRes> pingTaskByClockNoPhoto(@Field("userInfoId") String userInfoId, @Field("taskId") String taskId,
                                              @Field("type") String type, @Field("latitude") String latitude,
                                              @Field("longitude") String longitude, @Field("token") String token);

    /**
     * data lists MyTaskBean entries, each pairing task basics with its status record.
     */
    @POST("api/task/getMyTaskLists")
    Observable<MyTaskRes> getMyTaskLists(@Body Map<String, String> map);

    @POST("api/user/getUserInfo")
    Observable<MineInfoRes> getUserInfo(@Body Map<String, String> map);

    /**
     * AuthBean states stay -2 when the server omits them, because Gson runs the no-arg constructor
     * and so the field initializers run.
     */
    @POST("api/vehCar/getAuthStatus")
    Observable<AuthRes> getAuthStatus(@Body Map<String, String> map);

    @Multipart
    @POST("api/vehCar/addVehCar")
    Observable<BaseRes> addVehCar(@Part("userInfoId") String userInfoId, @Part("zfbId") String zfbId,
                                  @Part List<MultipartBody.Part> parts, @Part("token") String token);

    @FormUrlEncoded
    @POST("api/user/share")
    Observable<BaseRes> share(@Field("userInfoId") String userInfoId, @Field("userPhone") String userPhone,
                              @Field("longitude") String longitude, @Field("latitude") String latitude,
                              @Field("token") String token);

    /**
     * amount goes as the given text; nothing here checks that it is a number.
     */
    @FormUrlEncoded
    @POST("api/wallet/withdraw")
    Observable<BaseRes> withdraw(@Field("userInfoId") String userInfoId, @Field("amount") String amount,
                                 @Field("token") String token);

    @FormUrlEncoded
    @POST("api/user/modifyTelephone")
    Observable<BaseRes> modifyTelephone(@Field("userInfoId") String userInfoId, @Field("phone") String phone,
                                        @Field("code") String code);

    /**
     * Answers with a bare BaseRes, so only code and message come back.
     */
    @POST("api/user/zhuxiao")
    Observable<BaseRes> zhuxiao(@Body Map<String, String> map);

    /**
     * Answers with MineInfoRes, which carries the user in data just as getUserInfo does.
     */
    @POST("api/user/updateAddress")
    Observable<MineInfoRes> updateAddress(@Body Map<String, String> map);

    /**
     * WalletBean itself extends BaseRes, so BaseObserver's 401 check applies to it too.
     */
    @FormUrlEncoded
    @POST("api/wallet/getWallet")
    Observable<WalletBean> wallet(@Field("userInfoId") String userInfoId, @Field("token") String token);
}
