/*
 * Decides where the app goes after launch. A stored registration flag sends the user straight on,
 * either to the home screen with the saved API key, access token and user id loaded into the
 * shared request headers, or to the introduction screen. Without the flag, a splash layout is
 * shown and the introduction screen opens after a two-second delay. If no API key is cached, the
 * key is first fetched over the network and stored. onResume starts the delay or the request, and
 * onStop cancels it.
 */
package com.lorrenex;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;

import com.LorreNex.R;
import com.android.volley.Response;
import com.crashlytics.android.Crashlytics;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.model.RequestModel;
import com.lorrenex.pojo.home.ApiPojo;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.logs.Logcat;
import com.lorrenex.volley.CustomErrorListener;
import com.lorrenex.volley.MyVolley;
import com.lorrenex.volley.VolleyGlobal;

import io.fabric.sdk.android.Fabric;

public class SplashActivity extends BaseAppCompactActivity implements Response.Listener {

    /**
     * Lets onResume start the delay or request once per visible period; onStop clears it, so
     * returning to the screen starts them again.
     */
    private boolean onResumeCalled = false;
    private static int SPLASH_TIME_OUT = 2000;
    /**
     * Stays null until a key is known, and onResume and onStop test it to choose between the timer
     * and the network request.
     */
    private Handler handler;
    private Runnable runnable;
    private CustomErrorListener customErrorListener;
    private VolleyGlobal volleyGlobal;
    private String TAG = SplashActivity.class.getSimpleName();
    private String isRegistered = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        isRegistered = OrganisemeePreference.getUserDetails(this, "is_registered");
        volleyGlobal = VolleyGlobal.getInstance(getApplicationContext());
        String appKey = OrganisemeePreference.getValueFromDefaultPreference(this, "X-API-KEY", null);
        // Any non-null flag, including "false", skips the splash layout; startGetActivity then
        // picks the target.
        if (isRegistered != null) {
            volleyGlobal.setApiKeyInHeader(appKey);
            startGetActivity();
        } else {
            DataBindingUtil.setContentView(this, R.layout.activity_splash);
            // With a cached key only the timer is prepared here and onResume posts it; without
            // one, handler stays null, so onResume fetches the key instead.
            if (appKey != null) {
                initializeRunnable();
                volleyGlobal.setApiKeyInHeader(appKey);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!onResumeCalled) {
            if (handler != null) {
                executeRunnable();
            } else {
                customErrorListener = new CustomErrorListener(this);
                // The request is tagged with TAG so that onStop can cancel it by tag; the result
                // arrives in onResponse and errors go to customErrorListener.
                RequestModel.callNetworkRequest(this, TAG, this, false, getSupportFragmentManager(), customErrorListener
                        , null, "https://www.planner-api.example/service/v16/restapi.php?getApiKey", ApiPojo.class);
            }
        }
        onResumeCalled = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logcat.showLog(TAG, "onStop()");
        // Example: leaving after 1.5 s of the 2 s delay removes the callback, and the next
        // onResume posts a fresh full 2000 ms delay.
        if (handler != null) {
            removeRunnable();
        } else {
            MyVolley.getInstance(this).getRequestQueue().cancelAll(TAG);
        }
        onResumeCalled = false;
    }

    public void initializeRunnable() {
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                startAnotherActivity();
            }
        };
    }

    public void executeRunnable() {
        handler.postDelayed(runnable, SPLASH_TIME_OUT);
    }

    public void removeRunnable() {
        handler.removeCallbacks(runnable);
    }

    public void startAnotherActivity() {
        startActivity(new Intent(SplashActivity.this, IntroductionActivity.class));
        // finish removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    public void onResponse(Object response) {
        if (response instanceof ApiPojo) {
            int errorCode = Integer.valueOf(((ApiPojo) response).error.errorCode);
            // Success is an error code equal to the ordinal of ErrorCode.ZERO; the code arrives as
            // a string and is parsed first.
            if (errorCode == Constants.ErrorCode.ZERO.ordinal()) {
                // Storing the key lets the next launch skip this request, because onCreate then
                // finds it cached.
                OrganisemeePreference.setValueInDefaultPreference(this, "X-API-KEY", ((ApiPojo) response).restOut.x_api_key);
                volleyGlobal.setApiKeyInHeader(((ApiPojo) response).restOut.x_api_key);
                // Posted directly here, because onResume has already run for this visible period
                // and will not post it.
                initializeRunnable();
                executeRunnable();
            } else {
                customErrorListener.onErrorResponse((ApiPojo) response);
            }
        }

    }

    public void startGetActivity() {
        Intent intent = null;
        // The comparison ignores case, so "TRUE" also opens the home screen; the stored key falls
        // back to an empty string when none is saved.
        if (isRegistered != null && isRegistered.equalsIgnoreCase("true")) {
            String x_api_key = OrganisemeePreference.getValueFromDefaultPreference(this, "X-API-KEY", "");
            String accessToken = OrganisemeePreference.getUserDetails(this, "accesstoken");
            String userId = OrganisemeePreference.getUserDetails(this, "user_id");
            volleyGlobal.setApiKeyInHeader(x_api_key);
            volleyGlobal.setAccessToken(accessToken);
            volleyGlobal.setUserId(userId);
            intent = new Intent(this, HomeActivity.class);
        } else if (isRegistered == null || isRegistered.equalsIgnoreCase("false")) {
            intent = new Intent(this, IntroductionActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
