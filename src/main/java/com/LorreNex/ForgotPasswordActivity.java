/*
 * Sends a password-reset request for an entered email address, first getting an API key if none is
 * stored. callForgotPwd validates the email, then either asks for a key or posts the email. Both
 * replies come back to this activity's onResponse, which tells them apart by type. A good key
 * reply stores the key, adds it to the request headers and calls callForgotPwd again, which now
 * takes the reset branch. The reset reply shows the server message or reports the error, then
 * closes the screen.
 */
package com.lorrenex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentManager;
import android.util.Patterns;
import android.view.View;

import com.LorreNex.R;
import com.LorreNex.databinding.ForgotPwdBinding;
import com.android.volley.Response;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.model.RequestModel;
import com.lorrenex.pojo.home.ApiPojo;
import com.lorrenex.pojo.home.ForgotPojo;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.Utils;
import com.lorrenex.volley.CustomErrorListener;
import com.lorrenex.volley.VolleyGlobal;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends  BaseAppCompactActivity implements Response.Listener {

    private final String TAG =  ForgotPasswordActivity.class.getSimpleName();
    private ForgotPwdBinding forgotPwdBinding;
    /**
     * onResponse reads this field to report server errors, so it must be set before any request is
     * sent; both branches of callForgotPwd assign it.
     */
    private CustomErrorListener customErrorListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forgotPwdBinding = DataBindingUtil.setContentView(this,R.layout.activity_forgot_pwd);

    }

    /**
     * The View argument is never read, which lets onResponse call this again with null after a key
     * arrives.
     */
    public void callForgotPwd(View view) {
        if (!validate())
            return;
        String url = "";
        String TAG = "";
        FragmentManager fragmentManager = null;
        CustomErrorListener customErrorListener = null;
        Class clazz = null;
        Map<String, String> parameters = null;
        boolean isRequestTypePost = false;
        // With no X-API-KEY in the default preferences, the getApiKey call goes first, with no
        // parameters and without the email.
        if (OrganisemeePreference.getValueFromDefaultPreference(this, "X-API-KEY", null) == null) {
            url = "https://api.example/service/v16/restapi.php?getApiKey";
            TAG = this.TAG;
            fragmentManager = getSupportFragmentManager();
            // Sets both the field and the local that shadows it, so the listener given to the
            // request is the same one onResponse later uses.
            customErrorListener = this.customErrorListener = new CustomErrorListener(this);
            clazz = ApiPojo.class;
        } else {

            String strEmail = forgotPwdBinding.inputEmail.getText().toString().trim();

            if(!validate())
                return;

            this.customErrorListener = new CustomErrorListener(this);

            // The email is wrapped in a JSON object, and that JSON text becomes the only "data"
            // parameter, shaped as data={"email":"<input>"}.
            JSONObject jsonObject = new JSONObject();
        try {

                jsonObject.accumulate("email", com.lorrenex.utility.Utils.checkForNullValue(strEmail));

        } catch (JSONException e) {
            e.printStackTrace();
        }
           String jsonString = jsonObject.toString();
            parameters = new HashMap<>(1);
            parameters.put("data", jsonString);

            url = "https://api.example/service/v16/restapi.php?forgotPassword";
            TAG = this.TAG;
            fragmentManager = getSupportFragmentManager();
            customErrorListener = this.customErrorListener;
            clazz = ForgotPojo.class;
            isRequestTypePost = true;
        }

        RequestModel.callNetworkRequest(this, TAG, this, isRequestTypePost, fragmentManager, customErrorListener, parameters,
                url, clazz);
            }
    /**
     * Returns false and sets an error on the email field when the trimmed input is empty or fails
     * the platform's email pattern.
     */
    public boolean validate() {

        String email = forgotPwdBinding.inputEmail.getText().toString().trim();
        if (email.isEmpty()) {

            forgotPwdBinding.inputLayoutEmail.setError(getString(R.string.this_is_not_email));
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {

            forgotPwdBinding.inputLayoutEmail.setError(getString(R.string.please_enter_valid_email));
            return false;
        }
        return true;
    }

    @Override
    public void onResponse(Object response) {

        if (response instanceof ForgotPojo) {
            ForgotPojo pojo = (ForgotPojo) response;
            // A code equal to the ordinal of Constants.ErrorCode.ZERO counts as success; the
            // Integer is unboxed here, so values are compared rather than references.
            if (Integer.valueOf(pojo.error.errorCode) == Constants.ErrorCode.ZERO.ordinal()) {
                Utils.makeShortToast(this, pojo.restOut.message);
            } else {
                customErrorListener.onErrorResponse(pojo);
            }
            // The screen closes after the reset reply, whether it succeeded or failed.
            finish();
        } else if (response instanceof ApiPojo) {
            ApiPojo pojo = (ApiPojo) response;
            if (Integer.valueOf(pojo.error.errorCode) == Constants.ErrorCode.ZERO.ordinal()) {
                OrganisemeePreference.setValueInDefaultPreference(this, "X-API-KEY", pojo.restOut.x_api_key);
                VolleyGlobal.getInstance(this).setApiKeyInHeader(pojo.restOut.x_api_key);
                callForgotPwd(null);
            } else {
                // A failed key fetch is reported but not retried; callForgotPwd has to be
                // triggered again.
                customErrorListener.onErrorResponse(pojo);
            }
        }


    }
}
