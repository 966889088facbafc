package com.cm.ylsf;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cm.ylsf.backend.Backend;
import com.elnovio.baselib.net.ApiManager;
import com.elnovio.baselib.net.RetrofitManager;
import com.elnovio.baselib.net.response.RegisterRes;
import com.elnovio.baselib.net.response.UserInfo;
import com.elnovio.baselib.utils.GsonUtil;
import com.elnovio.baselib.utils.SPUtils;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests that run the app's screens: one backend stand-in per test JVM on a free port,
 * which the app's base URL setting points at, and a wait that idles the main looper until the
 * backend's answer has reached the screen.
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
        // each Robolectric sandbox (e.g. another graphics mode) has its own backend; the setting is the JVM's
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
        ApiManager.getApiService(RetrofitManager.getManager()).sendMsg(map).blockingFirst();
        map.remove("useful");
        map.put("code", backend.lastSmsCode(phone));
        map.put("password", "123456");
        RegisterRes res = ApiManager.getApiService(RetrofitManager.getManager()).register(map).blockingFirst();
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
}
