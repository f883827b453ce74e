/*
 * Lets the user change their account email by entering the current email, a new email and their
 * password. Tapping the toolbar navigation icon runs callChangeEmail. That method closes the
 * screen if all fields are empty; otherwise it validates locally and posts the new email and
 * password through RequestModel. The reply reaches onResponse as a ForgotPojo. On error code zero
 * it shows the server message and closes the screen, and any other code goes to the
 * CustomErrorListener created just before the request.
 */
package com.lorrenex.profile;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Patterns;
import android.view.View;

import com.LorreNex.R;
import com.LorreNex.databinding.ChangeEmailBinding;
import com.android.volley.Response;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.model.RequestModel;
import com.lorrenex.pojo.home.ForgotPojo;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.Utils;
import com.lorrenex.volley.CustomErrorListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeEmailActivity extends BaseAppCompactActivity implements Response.Listener {

    private ChangeEmailBinding changeEmailBinding;
    private final String TAG = ChangeEmailActivity.class.getSimpleName();
    /**
     * Created anew for each request in callChangeEmail, so it is already set whenever onResponse
     * handles a reply.
     */
    private CustomErrorListener customErrorListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeEmailBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_email);
        setToolbarCenterTitle(changeEmailBinding.toolbar.toolbar, getString(R.string.change_email), R.drawable.ic_back,
                changeEmailBinding.toolbar.toolbarTitle);
        // The navigation icon submits the form instead of simply going back; an empty form is the
        // only case where it closes at once.
        changeEmailBinding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callChangeEmail();
            }
        });
    }

    public void callChangeEmail() {
        String currentEmail = changeEmailBinding.inputCurrentEmail.getText().toString();
        String newEmail = changeEmailBinding.inputNewEmail.getText().toString();
        String pwd = changeEmailBinding.inputPwd.getText().toString();

        // Only a fully empty form closes without a request; a partly filled form goes to validate,
        // which flags the first empty field.
        if (pwd.isEmpty() && newEmail.isEmpty() && currentEmail.isEmpty()) {
            finish();
            return;
        }
        if (validate(currentEmail, newEmail, pwd)) {
            customErrorListener = new CustomErrorListener(ChangeEmailActivity.this);
            JSONObject jsonObject = new JSONObject();
            try {
                // Only the new email and password go into the request; the current email is only
                // compared with the stored value in validate.
                jsonObject.accumulate("email", Utils.checkForNullValue(newEmail));
                jsonObject.accumulate("passWord", Utils.checkForNullValue(pwd));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String input = jsonObject.toString();
            // The server takes a single "data" form field holding the JSON text, shaped like
            // data={"email":"...","passWord":"..."}; it checks the password before the change.
            final Map<String, String> params = new HashMap<>(1);
            params.put("data", input);
            RequestModel.callNetworkRequest(ChangeEmailActivity.this, TAG, ChangeEmailActivity.this, true,
                    getSupportFragmentManager(),
                    customErrorListener, params,
                    "https://www.taskapp.example/service/v16/restapi.php?changeEmail",
                    ForgotPojo.class);
        }
    }

    @Override
    public void onResponse(Object response) {
        if (response instanceof ForgotPojo) {
            ForgotPojo forgotPojo = (ForgotPojo) response;
            // errorCode arrives as text and is parsed before being compared with the ordinal of
            // Constants.ErrorCode.ZERO; a non-numeric value would throw NumberFormatException
            // here.
            if (Integer.valueOf(forgotPojo.error.errorCode) == Constants.ErrorCode.ZERO.ordinal()) {
                Utils.makeShortToast(ChangeEmailActivity.this, forgotPojo.restOut.message);
                finish();
            } else {
                // Failure codes go to the same listener that was handed to the request as its
                // error listener.
                customErrorListener.onErrorResponse(forgotPojo);
            }
        }
    }

    /**
     * Stops at the first failing check and flags only that field. The current email must equal the
     * stored user_email exactly, which is case-sensitive. The new email must match
     * Patterns.EMAIL_ADDRESS. The password is only checked here for being non-empty; the server
     * checks that it is the user's.
     */
    public boolean validate(String currentEmail, String newEmail, String pwd) {
        // Example: current email filled, new email empty and password empty flags only the new
        // email field and returns false.
        if (currentEmail.isEmpty()) {
            changeEmailBinding.inputLayoutCurrentEmail.setError(getString(R.string.this_is_not_email));
            return false;
        }
        if (newEmail.isEmpty()) {
            changeEmailBinding.inputLayoutNewEmail.setError(getString(R.string.this_is_not_email));
            return false;
        }
        if (pwd.isEmpty()) {
            changeEmailBinding.inputLayoutPwd.setError(getString(R.string.please_enter_pwd));
            return false;
        }
        // Runs only after all three fields are non-empty, so an empty current email gets the
        // not-an-email message and never the wrong-email one.
        if (!currentEmail.equals(OrganisemeePreference.getUserDetails(this, "user_email"))) {
            changeEmailBinding.inputLayoutCurrentEmail.setError(getString(R.string.please_enter_correct_email));
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(newEmail).matches()) {
            changeEmailBinding.inputLayoutNewEmail.setError(getString(R.string.please_enter_valid_email));
            return false;
        }
        return true;
    }
}
