/*
 * Runs the login screen, where a user signs in either with email and password or with a Google
 * account. Both paths first pass through getNewApi. If no API key is saved yet, getNewApi fetches
 * one, and onResponse then resumes either checkGoogleUser or openHomeActivity. The isGoogleSignIn
 * and acct fields, set by handleSignInResult, carry the Google choice across that asynchronous key
 * request. Server replies arrive as LoginPojo or ApiPojo objects, and a successful login is handed
 * to OrganisemeeUtils.storeDetails.
 */
package com.lorrenex;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import com.LorreNex.R;
import com.LorreNex.databinding.LoginActivityBinding;
import com.android.volley.Response;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.model.RequestModel;
import com.lorrenex.pojo.home.ApiPojo;
import com.lorrenex.pojo.home.LoginPojo;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.LocaleHelper;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.OrganisemeeUtils;
import com.lorrenex.utility.Utils;
import com.lorrenex.utility.dialog.DialogUtil;
import com.lorrenex.volley.CustomErrorListener;
import com.lorrenex.volley.VolleyGlobal;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the Volley response listener for the form login and the API key request, and as the
 * connection-failure listener for the auto-managed sign-in client.
 */
public class LoginActivity extends BaseAppCompactActivity implements Response.Listener<Object>, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Used both as the log tag and as the tag passed with every RequestModel call.
     */
    private final String TAG = LoginActivity.class.getSimpleName();
    private LoginActivityBinding loginActivityBinding;
    /**
     * Replaced with a new instance before each request sent by openHomeActivity and getNewApi;
     * checkGoogleUser passes along whichever instance is current.
     */
    private CustomErrorListener customErrorListener;
    /**
     * Request code that lets onActivityResult recognise the result of the sign-in chooser.
     */
    private final int RC_SIGN_IN = 101;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Only ever set, to true, in handleSignInResult, so every later key response in this activity
     * is routed to checkGoogleUser.
     */
    private boolean isGoogleSignIn = false;
    /**
     * Account from the last successful Google sign-in, read by checkGoogleUser.
     */
    private GoogleSignInAccount acct;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

            LocaleHelper.getLanguage(this);
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // enableAutoManage connects and disconnects the client with this activity's lifecycle, and
        // reports connection failures it cannot resolve to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        loginActivityBinding.signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn(v);
            }
        });
    }

    /**
     * When the client is connected, revokes the earlier Google grant and opens the chooser only
     * after the revoke completes; otherwise it opens the chooser at once. Both branches deliver
     * the result under RC_SIGN_IN.
     */
    private void revokeAccess() {
        if (mGoogleApiClient.isConnected()) {
            // The returned Status is not inspected, so the chooser opens whether or not the revoke
            // succeeded.
            Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(@NonNull Status status) {
                    Log.d(TAG, "Previous is disconnected");
                    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                    startActivityForResult(signInIntent, RC_SIGN_IN);
                }
            });

        } else {
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            startActivityForResult(signInIntent, RC_SIGN_IN);
        }

    }

    /**
     * Click entry for Google sign-in; the chooser is launched from inside revokeAccess.
     */
    public void signIn(View view) {
        // Checking Previous Account for Google SignIn
        revokeAccess();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // resultCode is not checked; a cancelled or failed chooser comes back as an
            // unsuccessful result, which handleSignInResult passes over silently.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }
    /**
     * The account and flag are stored before getNewApi runs, because both of its branches end up
     * reading them, either at once or after the key reply.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            // Signed in successfully, show authenticated UI.
            acct = result.getSignInAccount();
            isGoogleSignIn = true;
            getNewApi(null);
        }
    }

    /**
     * Posts the account's email and Google id as JSON inside a single "data" form field. The
     * inline listener then acts on restOut.userType: "old" stores the login, "new" opens sign-up
     * with this account, and any other value does nothing.
     */
    private void checkGoogleUser(final GoogleSignInAccount account) {
        String userEmail = account.getEmail();
        String googleUserId = account.getId();

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.accumulate("email", Utils.checkForNullValue(userEmail));
            jsonBody.accumulate("gmail_id", Utils.checkForNullValue(googleUserId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestBody = jsonBody.toString();
        // Capacity 1 because the map holds only the "data" entry.
        Map<String, String> params = new HashMap<>(1);
        params.put("data", requestBody);
        String url = "https://www.taskplanner.example/service/v16/restapi.php?checkGoogleUser";

        // This reply goes to the listener below, not to the activity's own onResponse.
        Response.Listener<Object> listener = new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof LoginPojo) {
                    LoginPojo loginPojo = (LoginPojo) response;
                    // errorCode arrives as a string; Integer.valueOf throws NumberFormatException
                    // if it is not numeric. Success means it equals the ordinal of
                    // Constants.ErrorCode.ZERO.
                    int error = Integer.valueOf(loginPojo.error.errorCode);
                    if (error == Constants.ErrorCode.ZERO.ordinal()) { // Success
                        if (loginPojo.restOut.userType.equals("old")){
                            OrganisemeeUtils.storeDetails(LoginActivity.this, loginPojo);
                        }else if (loginPojo.restOut.userType.equals("new")){
                            openSignUpGoogle(account);
                        }

                    } else { // Api Failed
                        // Unlike the form login, which shows a dialog, a failure here is shown as
                        // a short toast with the server's long description.
                        Utils.makeShortToast(LoginActivity.this, loginPojo.error.errorLongDesc);
                    }
                }
            }
        };

        RequestModel.callNetworkRequest(LoginActivity.this, TAG, listener, true, getSupportFragmentManager(), customErrorListener, params, url, LoginPojo.class);
    }

    /**
     * Passes the account as the Parcelable extra "google_details"; SignUpActivity reads that extra
     * to switch into Google sign-up mode.
     */
    private void openSignUpGoogle(final GoogleSignInAccount account) {
        Intent signUpIntent = new Intent(LoginActivity.this, SignUpActivity.class);
        signUpIntent.putExtra("google_details", account);
        startActivity(signUpIntent);
    }

    /**
     * Started without the "google_details" extra, so SignUpActivity runs as a plain sign-up.
     */
    public void openSignUp(View view) {
        Intent signUpIntent = new Intent(LoginActivity.this, SignUpActivity.class);
        startActivity(signUpIntent);
    }

    public void openForgotPwd(View view) {
        Intent forgotPwdIntent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
        startActivity(forgotPwdIntent);
    }


    /**
     * Sends the login request rather than opening a screen itself. It reads both fields, validates
     * them, and posts the credentials; the LoginPojo reply arrives in onResponse. getNewApi and
     * onResponse call it with a null view once an API key is available.
     */
    public void openHomeActivity(View view) {
        String userEmail = loginActivityBinding.inputEmail.getText().toString();
        String userPassword = loginActivityBinding.inputPwd.getText().toString();

        boolean ifValidate = validate(this, userEmail, userPassword);

        if (ifValidate) {
            // A fresh error listener is created for each login request.
            customErrorListener = new CustomErrorListener(LoginActivity.this);
            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.accumulate("userName", Utils.checkForNullValue(userEmail));
                jsonBody.accumulate("passWord", Utils.checkForNullValue(userPassword));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String requestBody = jsonBody.toString();
            Map<String, String> params = new HashMap<>(1);
            params.put("data", requestBody);
            String url = "https://www.taskplanner.example/service/v16/restapi.php?loginUser";
            RequestModel.callNetworkRequest(LoginActivity.this, TAG, this, true, getSupportFragmentManager(), customErrorListener, params, url, LoginPojo.class);
        }
    }

    /**
     * Makes sure an API key is stored before any login call. A null or empty key triggers a
     * getApiKey request, and onResponse continues the flow; otherwise it continues at once down
     * the Google or form path.
     */
    public void getNewApi(View view) {
        Utils.hideKeypad(view);

        String apiKey = OrganisemeePreference.getValueFromDefaultPreference(LoginActivity.this, "X-API-KEY", null);
        if (apiKey == null || apiKey.isEmpty()) {
            customErrorListener = new CustomErrorListener(LoginActivity.this);
            RequestModel.callNetworkRequest(LoginActivity.this, TAG, this, true, getSupportFragmentManager(), customErrorListener, null, "https://www.taskplanner.example/service/v16/restapi.php?getApiKey", ApiPojo.class);
        } else {
            if (isGoogleSignIn) {
                checkGoogleUser(acct);
            } else {
                openHomeActivity(null);
            }
        }
    }

    /**
     * Each failing validator writes its message onto the matching input layout through setError.
     */
    public boolean validate(Context context, String userEmail, String userPwd) {
        // The password is only checked once the email is valid
        return validateEmail(context, userEmail) && validatePwd(context, userPwd);
    }

    public boolean validateEmail(Context context, String userEmail) {
        if (TextUtils.isEmpty(userEmail)) {
            loginActivityBinding.inputLayoutEmail.setError(context.getString(R.string.this_is_not_email));
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()) {
            loginActivityBinding.inputLayoutEmail.setError(context.getString(R.string.please_enter_valid_email));
            return false;
        }
        return true;
    }

    /**
     * Only emptiness is checked; no length or character rule applies to the password.
     */
    public boolean validatePwd(Context context, String userPwd) {
        if (TextUtils.isEmpty(userPwd)) {
            loginActivityBinding.inputLayoutPassword.setError(context.getString(R.string.please_enter_password));
            return false;
        }
        return true;
    }


    @Override
    public void onResponse(Object response) {
        if (response instanceof LoginPojo) {
            LoginPojo loginPojo = (LoginPojo) response;
            int error = Integer.valueOf(loginPojo.error.errorCode);
            if (error == Constants.ErrorCode.ZERO.ordinal()) { // Success
                OrganisemeeUtils.storeDetails(LoginActivity.this, loginPojo);

            } else { // Api Failed
                // The failure is shown in an OK dialog carrying the server's long description.
                DialogUtil.ShowOKDialogBox(LoginActivity.this, loginPojo.error.errorLongDesc,null);

            }
        } else if (response instanceof ApiPojo) { // Api Response
            ApiPojo apiPojo = (ApiPojo) response;
            int error = Integer.valueOf(apiPojo.error.errorCode);
            if (error == Constants.ErrorCode.ZERO.ordinal()) { // Success
                // Saved under the same "X-API-KEY" preference that getNewApi reads, and set as a
                // Volley header so that following requests carry it.
                OrganisemeePreference.setValueInDefaultPreference(LoginActivity.this, "X-API-KEY", apiPojo.restOut.x_api_key);
                VolleyGlobal.getInstance(LoginActivity.this).setApiKeyInHeader(apiPojo.restOut.x_api_key);

                // Resumes whichever path was waiting on the key.
                if (isGoogleSignIn) {
                    checkGoogleUser(acct);
                } else {
                    openHomeActivity(null);
                }
            } else { // Api Failed
                // The failed key reply is passed to the error listener that getNewApi created for
                // this request.
                customErrorListener.onErrorResponse(apiPojo);
            }

        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // A toast is shown only when the result reports failure.
        if (!connectionResult.isSuccess()) {
            Utils.makeShortToast(LoginActivity.this, getString(R.string.connection_failed));
        }
    }
}
