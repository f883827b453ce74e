/*
 * Lets the user change their password by entering the current one, a new one and a confirmation.
 * Both the toolbar navigation icon and the back button run callChangePwd. That method closes the
 * screen if all fields are empty; otherwise it validates locally and posts the current and new
 * passwords through RequestModel. onResponse closes the screen with the server message on error
 * code zero and hands any other code to the CustomErrorListener made for that request.
 */
package com.lorrenex.profile;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.LorreNex.R;
import com.LorreNex.databinding.ChangePwdBinding;
import com.android.volley.Response;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.model.RequestModel;
import com.lorrenex.pojo.home.ForgotPojo;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.Utils;
import com.lorrenex.volley.CustomErrorListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePwdActivity extends BaseAppCompactActivity implements Response.Listener {

    private ChangePwdBinding changePwdBinding;
    private final String TAG = ChangePwdActivity.class.getSimpleName();
    /**
     * Created in callChangePwd just before each request, so it is set whenever onResponse runs.
     */
    private CustomErrorListener customErrorListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changePwdBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_pwd);
        setToolbarCenterTitle(changePwdBinding.toolbar.toolbar, getString(R.string.change_pwd), R.drawable.ic_back,
                changePwdBinding.toolbar.toolbarTitle);
        changePwdBinding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callChangePwd();
            }
        });
    }

    public void callChangePwd() {
        String pwd = changePwdBinding.inputPwd.getText().toString();
        String newPwd = changePwdBinding.inputNewPwd.getText().toString();
        String confPwd = changePwdBinding.inputConfPwd.getText().toString();
        // Only an entirely empty form leaves without a request; once any field is filled, back
        // stays on this screen until the server reports success.
        if (pwd.isEmpty() && newPwd.isEmpty() && confPwd.isEmpty()) {
            finish();
            return;
        }

        if (validate(pwd, newPwd, confPwd)) {
            customErrorListener = new CustomErrorListener(ChangePwdActivity.this);
            JSONObject jsonObject = new JSONObject();
            try {
                // The confirmation is checked only locally and is not part of the request.
                jsonObject.accumulate("passWord", Utils.checkForNullValue(pwd));
                jsonObject.accumulate("new_passWord", Utils.checkForNullValue(newPwd));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String input = jsonObject.toString();
            final Map<String, String> params = new HashMap<>(1);
            params.put("data", input);

            RequestModel.callNetworkRequest(ChangePwdActivity.this, TAG, ChangePwdActivity.this, true,
                    getSupportFragmentManager(),
                    customErrorListener, params,
                    "https://www.taskapp.example/service/v16/restapi.php?changePassword",
                    ForgotPojo.class);
        }
    }

    /**
     * Checks run in screen order and stop at the first failure, flagging that field alone.
     */
    public boolean validate(String pwd, String newPwd, String confPwd) {
        if (pwd.isEmpty()) {
            changePwdBinding.inputLayoutPwd.setError(getString(R.string.please_enter_current_pwd));
            return false;
        }
        // Lengths 4 to 35 inclusive pass: a 3-character password fails, 4 and 35 pass, and 36
        // fails. The same bounds apply to all three fields.
        if (pwd.length() < 4 || pwd.length() > 35) {
            changePwdBinding.inputLayoutPwd.setError(getString(R.string.keep_pwd_four_35_characters));
            return false;
        }
        if (newPwd.isEmpty()) {
            changePwdBinding.inputLayoutNewPwd.setError("Please Enter New Password");
            return false;
        }
        if (newPwd.length() < 4 || newPwd.length() > 35) {
            changePwdBinding.inputLayoutNewPwd.setError(getString(R.string.keep_pwd_four_35_characters));
            return false;
        }
        if (confPwd.isEmpty()) {
            changePwdBinding.inputLayoutConfPwd.setError("Please Enter Confirm Password");
            return false;
        }
        if (confPwd.length() < 4 || confPwd.length() > 35) {
            changePwdBinding.inputLayoutConfPwd.setError(getString(R.string.keep_pwd_four_35_characters));
            return false;
        }
        // Reached only when all fields are non-empty and within length, so a mismatch is the last
        // thing reported; nothing checks that the new password differs from the current one.
        if (!confPwd.equals(newPwd)) {
            changePwdBinding.inputLayoutConfPwd.setError("Confirm Password does not match with New Password");
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; closing happens only
        // through finish in callChangePwd or onResponse.
        callChangePwd();
    }

    @Override
    public void onResponse(Object response) {
        if (response instanceof ForgotPojo) {
            ForgotPojo forgotPojo = (ForgotPojo) response;
            // errorCode is text that is parsed before being compared with the ordinal of
            // Constants.ErrorCode.ZERO; a non-numeric value would throw NumberFormatException.
            if (Integer.valueOf(forgotPojo.error.errorCode) == Constants.ErrorCode.ZERO.ordinal()) {
                Utils.makeShortToast(ChangePwdActivity.this, forgotPojo.restOut.message);
                finish();
            } else {
                customErrorListener.onErrorResponse(forgotPojo);
            }
        }
    }
}
