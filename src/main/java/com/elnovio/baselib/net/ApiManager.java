/*
 * Turns a Retrofit into an ApiService proxy; each call builds a new one.
 */
package com.elnovio.baselib.net;

import retrofit2.Retrofit;

public class ApiManager {
    public static ApiService getApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}
