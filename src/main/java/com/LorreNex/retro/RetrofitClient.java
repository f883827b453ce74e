package com.lorrenex.retro;

import com.LorreNex.BuildConfig;
import com.lorrenex.volley.GsonRequest;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the multipart upload; the base URL is the service's "/service/v16/" folder.
 */
public class RetrofitClient {

    private static RetrofitClient instance;
    private final ApiService apiService;

    private RetrofitClient() {
        String baseUrl = BuildConfig.SERVER_URL.substring(0, BuildConfig.SERVER_URL.indexOf("restapi.php"));
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(GsonRequest.serviceUrl(baseUrl))
                .addConverterFactory(GsonConverterFactory.create(GsonRequest.GSON))
                .build();
        apiService = retrofit.create(ApiService.class);
    }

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
