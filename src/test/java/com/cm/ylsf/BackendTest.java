package com.cm.ylsf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cm.ylsf.backend.Backend;
import com.cm.ylsf.ui.login.LoginActivity;
import com.elnovio.baselib.media.image.imagepicker.bean.ImageItem;
import com.elnovio.baselib.net.ApiManager;
import com.elnovio.baselib.net.ApiService;
import com.elnovio.baselib.net.RetrofitManager;
import com.elnovio.baselib.net.response.RegisterRes;
import com.elnovio.baselib.net.response.UserInfo;
import com.elnovio.baselib.utils.GsonUtil;
import com.elnovio.baselib.utils.SPUtils;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Base of the tests that run the app's screens: one backend stand-in per test JVM (one per
 * Robolectric sandbox) on a free port, which the app's base URL setting points at, and a wait that
 * idles the main looper until the backend's answer has reached the screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static Backend backend;
    private static final AtomicInteger PHONES = new AtomicInteger();

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
        }
        // Each Robolectric sandbox (e.g. another graphics mode) has its own backend: point the app at this one.
        System.setProperty("ylsf.base_url", backend.baseUrl());
    }

    /** A phone number no other test has used in this JVM. */
    protected static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /**
     * Registers a new user (password 123456) through the app's own service with the code the SMS
     * stand-in issued, and stores it under "USER_INFO" as the register screen does.
     */
    protected static UserInfo signUp() {
        String phone = newPhone();
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("useful", "register");
        api().sendMsg(map).blockingFirst();
        map.remove("useful");
        map.put("code", backend.lastSmsCode(phone));
        map.put("password", "123456");
        RegisterRes res = api().register(map).blockingFirst();
        SPUtils.put("USER_INFO", GsonUtil.GsonString(res.getData()));
        return res.getData();
    }

    /** Posts a form to the backend stand-in, e.g. its admin paths, and returns the answer. */
    protected static String post(String path, String... keyValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (form.length() > 0) form.append('&');
            form.append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static ApiService api() {
        return ApiManager.getApiService(RetrofitManager.getManager());
    }

    public static Map<String, String> params(UserInfo user, String taskId) {
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", user.getUserInfoId());
        map.put("token", user.getToken());
        map.put("taskId", taskId);
        return map;
    }

    /** A new user who sent both licence photos and Alipay id z@alipay.example, both approved, stored as the app stores it. */
    protected static UserInfo verifiedUser() throws Exception {
        UserInfo user = signUp();
        RequestBody photo = RequestBody.create(MediaType.parse("image/png"), png("licence.png", Color.GRAY));
        api().addVehCar(user.getUserInfoId(), "z@alipay.example", Arrays.asList(MultipartBody.Part.createFormData("jsz", "jsz.png", photo),
                MultipartBody.Part.createFormData("xsz", "xsz.png", photo)), user.getToken()).blockingFirst();
        post("api/admin/auth", "userInfoId", user.getUserInfoId(), "jszState", "1", "xszState", "1");
        return user;
    }

    /** Takes a task through the app's service, as the confirm screen does. */
    protected static void take(UserInfo user, String taskId) {
        Map<String, String> map = params(user, taskId);
        map.put("locationCity", "杭州市");
        assertEquals(200, api().receiveTask(map).blockingFirst().getCode());
    }

    /** Has other verified users take the task until no place is left; the stored user stays. */
    protected static void fill(String taskId) throws Exception {
        String stored = SPUtils.getString("USER_INFO");
        UserInfo user = verifiedUser();
        while (api().getTaskDetails(params(user, taskId)).blockingFirst().getData().getTaskNum() > 0) {
            take(verifiedUser(), taskId);
        }
        SPUtils.put("USER_INFO", stored);
    }

    /** Grants the location permission and puts the device in 杭州 (with the CityGeocoder shadow). */
    protected static Location locateInHangzhou() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CityGeocoder.city = "杭州市";
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        return fix;
    }

    /** Types the pair into a new login screen and taps 登录. */
    protected static LoginActivity login(String phone, String pwd) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.tv_phone, phone);
        type(a, R.id.et_pwd, pwd);
        a.findViewById(R.id.tv_login).performClick();
        return a;
    }

    /** Types the phone, taps 获取验证码, waits for the countdown and returns the code issued. */
    protected static String smsCode(Activity a, int phoneField, String phone) {
        type(a, phoneField, phone);
        a.findViewById(R.id.tv_get_code).performClick();
        TextView getCode = a.findViewById(R.id.tv_get_code);
        waitFor(() -> getCode.getText().toString().endsWith("s"));
        return backend.lastSmsCode(phone);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** A solid image file, as the picker would return it: result 1004 with "extra_result_items". */
    protected static Intent picked(String name, int color) throws Exception {
        ImageItem item = new ImageItem();
        item.path = png(name, color).getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        return new Intent().putExtra("extra_result_items", items);
    }

    private static File png(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    protected static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected static View find(View view, Predicate<View> match) {
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the picker dialog's confirm button. */
    protected static void confirm(Dialog dialog) {
        find(dialog.getWindow().getDecorView(),
                v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).performClick();
    }

    protected static int centre(ImageView view) {
        Drawable d = view.getDrawable();
        if (d instanceof TransitionDrawable) d = ((TransitionDrawable) d).getDrawable(((TransitionDrawable) d).getNumberOfLayers() - 1);
        if (!(d instanceof BitmapDrawable)) return 0;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }
}
