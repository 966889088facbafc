package com.elnovio.baselib.net;

import com.elnovio.baselib.R;
import com.elnovio.baselib.utils.ContextConfigs;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit of the app. The base URL is a setting: the system property
 * "ylsf.base_url" when set, else the string resource base_url. It must end with "/".
 */
public class RetrofitManager {
    private static Retrofit manager;

    public static synchronized Retrofit getManager() {
        String url = System.getProperty("ylsf.base_url");
        if (url == null || url.isEmpty()) {
            url = ContextConfigs.getInstance().getAppContext().getString(R.string.base_url);
        }
        // built again only when the setting now names another server
        if (manager == null || !manager.baseUrl().toString().equals(url)) {
            manager = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(new OkHttpClient())
                    .addConverterFactory(new TextPartFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        return manager;
    }

    /** String multipart fields go as plain text, not as JSON strings in quotes. */
    private static class TextPartFactory extends Converter.Factory {
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            if (type != String.class) {
                return null;
            }
            return (Converter<String, RequestBody>) value -> RequestBody.create(value, MediaType.parse("text/plain; charset=utf-8"));
        }
    }
}
