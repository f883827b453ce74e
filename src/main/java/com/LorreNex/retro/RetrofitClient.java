/*
 * Builds one Retrofit instance on first use, converting with GsonRequest.GSON, and hands out the
 * ApiService created from it; later callers get the same client.
 */
package com.lorrenex.retro;

import android.os.Handler;
import android.os.Looper;

import com.LorreNex.BuildConfig;
import com.lorrenex.volley.GsonRequest;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the multipart upload; the base URL is the service's "/service/v16/" folder.
 */
public class RetrofitClient {

    private static RetrofitClient instance;
    private final ApiService apiService;

    private RetrofitClient() {
        // Keeps SERVER_URL up to but not including "restapi.php", e.g. "a/b/restapi.php" gives
        // "a/b/"; without that text indexOf gives -1 and substring throws.
        String baseUrl = BuildConfig.SERVER_URL.substring(0, BuildConfig.SERVER_URL.indexOf("restapi.php"));
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(GsonRequest.serviceUrl(baseUrl))
                .addConverterFactory(GsonConverterFactory.create(GsonRequest.GSON))
                // Replies on the main thread, as Retrofit gives them on a device.
                .callbackExecutor(new Executor() {
                    private final Handler handler = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * synchronized so that two threads calling it first at once still build a single instance.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public ApiService getApiInterface() {
        return apiService;
    }
}
