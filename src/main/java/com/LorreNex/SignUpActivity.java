/*
 * Registers a new user, either as a plain sign-up or from a Google account passed in the
 * "google_details" extra. onCreate styles the terms text, fills the country and time zone spinners
 * from raw CSV resources, and with an account present preselects both spinners from the stored
 * device defaults. callRegistration first makes sure an API key exists; the key request re-enters
 * it through onResponse. It then maps the chosen time zone name back to its id, validates the
 * input, and posts to one of two registration endpoints. A successful LoginPojo reply records the
 * sign-up mode and stores the login.
 */
package com.lorrenex;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.LorreNex.R;
import com.LorreNex.databinding.SignUpBinding;
import com.android.volley.Response;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.model.RequestModel;
import com.lorrenex.pojo.home.ApiPojo;
import com.lorrenex.pojo.home.ListPojo;
import com.lorrenex.pojo.home.LoginPojo;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.LocaleHelper;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.OrganisemeeUtils;
import com.lorrenex.utility.Utils;
import com.lorrenex.volley.CustomErrorListener;
import com.lorrenex.volley.VolleyGlobal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the item listener for both spinners, but the selection callbacks do nothing;
 * the selections are read directly in callRegistration.
 */
public class SignUpActivity extends BaseAppCompactActivity implements AdapterView.OnItemSelectedListener, Response.Listener<Object> {

    private final String TAG = SignUpActivity.class.getSimpleName();

    private SignUpBinding signUpBinding;
    /**
     * Rows from the time zone CSV, kept by loadSpinner so that callRegistration can turn the
     * selected display name back into an id.
     */
    private List<ListPojo> listTimeZone;
    private CustomErrorListener customErrorListener;
    private GoogleSignInAccount googleSignInAccount;
    /**
     * Character offsets into the terms string, with the end exclusive; onCreate swaps in different
     * values for German.
     */
    private int START_INDEX = 37;
    private int LAST_INDEX = 57;
    /**
     * Set only when the launch intent carries a Google account.
     */
    private boolean isGoogleSignUp = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signUpBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);

        String with_registration = getResources().getString(R.string.with_registration);
        Spannable wordtoSpan = new SpannableString(with_registration);

        // START_INDEX and LAST_INDEX mark the highlighted terms text, which sits elsewhere in German
        if (LocaleHelper.getLanguage(this).equals(getString(R.string.german_code))) {
            START_INDEX = 34;
            LAST_INDEX = 56;
        }
        // Both offsets must lie within the string, otherwise setSpan throws
        // IndexOutOfBoundsException. The color span and the underline share the same range.
        wordtoSpan.setSpan(new ForegroundColorSpan(Utils.getColor(SignUpActivity.this, R.color.light_blue)), START_INDEX, LAST_INDEX, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordtoSpan.setSpan(new UnderlineSpan(), START_INDEX, LAST_INDEX, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        signUpBinding.txtTerms.setText(wordtoSpan);

        // Spinner country
        loadSpinner(signUpBinding.spinCountry, R.raw.countries, getString(R.string.select_country));

        // Spinner time zone
        loadSpinner(signUpBinding.spinTimeZone, R.raw.timezones_new, getString(R.string.select_time_zone));

        // Every branch sets the binding variable, so the layout always knows which sign-up mode is
        // active.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            googleSignInAccount = bundle.getParcelable("google_details");
            if (googleSignInAccount != null) {
                isGoogleSignUp = true;
                signUpBinding.setIsGoogleSignIn(true);
                updateUI(googleSignInAccount);
            } else {
                signUpBinding.setIsGoogleSignIn(false);
            }
        }else{
            signUpBinding.setIsGoogleSignIn(false);
        }
    }

    private void updateUI(GoogleSignInAccount googleSignInAccount) {
        List<ListPojo> countries = OrganisemeeUtils.readFromCSVFile(SignUpActivity.this, R.raw.countries);

        // Country rows are matched by name, case-insensitively.
        String deviceCountryName = OrganisemeePreference.getUserDetails(SignUpActivity.this, "device_default_country");
        if (!TextUtils.isEmpty(deviceCountryName)) {
            for (ListPojo country : countries) {
                if (deviceCountryName.equalsIgnoreCase(country.itemName)) {
                    // Adds 1 because position 0 holds the prompt that loadSpinner inserts first;
                    // for example, CSV row 2 maps to spinner position 3.
                    signUpBinding.spinCountry.setSelection(countries.indexOf(country) + 1);
                    break;
                }
            }
        }

        String deviceTimeZoneId = OrganisemeePreference.getUserDetails(SignUpActivity.this, "device_default_time_zone");
        List<ListPojo> timeZone = OrganisemeeUtils.readFromCSVFile(SignUpActivity.this, R.raw.timezones_new);
        if (!TextUtils.isEmpty(deviceTimeZoneId)) {
            for (ListPojo timeZoneData : timeZone) {
                // Unlike countries, time zones are matched on itemId.
                if (deviceTimeZoneId.equalsIgnoreCase(timeZoneData.itemId)) {
                    signUpBinding.spinTimeZone.setSelection(timeZone.indexOf(timeZoneData) + 1);
                    break;
                }
            }
        }
    }

    /**
     * Puts the prompt text at position 0, then each row's itemName in CSV order, and keeps the
     * time zone rows in listTimeZone for later id lookup.
     */
    public void loadSpinner(Spinner spinner, int resourceId, String text) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.layout_spinner_item);
        adapter.add(text);
        List<ListPojo> data = OrganisemeeUtils.readFromCSVFile(this, resourceId);
        if (resourceId == R.raw.timezones_new) {
            listTimeZone = data;
        }
        for (ListPojo listPojo : data) {
            adapter.add(listPojo.itemName);
        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
    }

    public void openTermsAndConditions(View view) {
        Intent termsSignUpIntent = new Intent(SignUpActivity.this, TermsAndConditionActivity.class);
        startActivity(termsSignUpIntent);
    }

    public void callRegistration(View view) {
        String apiKey = OrganisemeePreference.getValueFromDefaultPreference(SignUpActivity.this, "X-API-KEY", null);
        // With no stored key, one is requested first; onResponse stores it and calls this method
        // again.
        if (apiKey == null) {
            customErrorListener = new CustomErrorListener(SignUpActivity.this);
            RequestModel.callNetworkRequest(SignUpActivity.this, TAG, this, false, getSupportFragmentManager(), customErrorListener, null, "https://www.taskplanner.example/service/v16/restapi.php?getApiKey", ApiPojo.class);
        } else {
            String deviceLanguage = LocaleHelper.getLanguage(this);
            // The country is sent as the spinner position turned into a string, so the first CSV
            // row is sent as "1". Position 0, the prompt, is rejected by validate.
            int countryIndex = signUpBinding.spinCountry.getSelectedItemPosition();
            // Name and email come from the Google account alone; a sign-up without one sends none.
            String firstName = isGoogleSignUp ? googleSignInAccount.getGivenName() : null;
            String lastName = isGoogleSignUp ? googleSignInAccount.getFamilyName() : null;
            String email = isGoogleSignUp ? googleSignInAccount.getEmail() : null;
            // The selection is a display name. The first row with that name supplies the id; if no
            // row matches, timeZoneId stays null and validate rejects it.
            String timeZoneName = signUpBinding.spinTimeZone.getSelectedItem().toString();
            String timeZoneId = null;
            for (ListPojo timezoneData : listTimeZone) {
                if (timeZoneName.equals(timezoneData.itemName)) {
                    timeZoneId = timezoneData.itemId;
                    break;
                }
            }

            boolean ifValidate = validate(timeZoneId);
            if (ifValidate) {
                customErrorListener = new CustomErrorListener(SignUpActivity.this);
                JSONObject jsonBody = new JSONObject();
                try {
                    jsonBody.accumulate("firstName", Utils.checkForNullValue(firstName));
                    jsonBody.accumulate("lastName", Utils.checkForNullValue(lastName));
                    jsonBody.accumulate("country", Utils.checkForNullValue(String.valueOf(countryIndex)));
                    jsonBody.accumulate("timeZone", Utils.checkForNullValue(timeZoneId));
                    jsonBody.accumulate("language", Utils.checkForNullValue(deviceLanguage));
                    jsonBody.accumulate("email", Utils.checkForNullValue(email));

                    // The Google id and the avatar URL are added only for a Google sign-up.
                    if (isGoogleSignUp) {
                        jsonBody.accumulate("gmail_id", Utils.checkForNullValue(googleSignInAccount.getId()));
                        // getPhotoUrl returns null for an account without a photo; the resulting
                        // exception is caught here, so the avatar field is left out while the rest
                        // of the body is kept.
                        try {
                            jsonBody.accumulate("userProfileAvatarURL", Utils.checkForNullValue(googleSignInAccount.getPhotoUrl().toString()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String requestBody = jsonBody.toString();
                Map<String, String> params = new HashMap<>(1);
                params.put("data", requestBody);
                String url;
                // The endpoint depends on the sign-up mode.
                if (isGoogleSignUp) {
                    url = "https://www.taskplanner.example/service/v16/restapi.php?registerUserGoogle";
                } else {
                    url = "https://www.taskplanner.example/service/v16/restapi.php?registerUser";
                }

                RequestModel.callNetworkRequest(SignUpActivity.this, TAG, this, true, getSupportFragmentManager(), customErrorListener, params, url, LoginPojo.class);
            }
        }
    }

    /**
     * Only the first failing check is reported, as a toast. The country must not be the prompt at
     * position 0, and the time zone must have resolved to an id.
     */
    public boolean validate(String timeZoneId) {

        if (signUpBinding.spinCountry.getSelectedItemPosition() == 0) {
            Utils.makeShortToast(this, getString(R.string.please_select_country));
            return false;
        } else if (timeZoneId == null) {
            Utils.makeShortToast(this, getString(R.string.please_select_time_zone));
            return false;
        }
        return true;
    }

    public void backPress(View v) {
        onBackPressed();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResponse(Object response) {
        if (response instanceof LoginPojo) { // Response Login POJO
            LoginPojo loginPojo = (LoginPojo) response;
            int error = Integer.valueOf(loginPojo.error.errorCode);
            if (error == Constants.ErrorCode.ZERO.ordinal()) { // Success
                // Records "true" or "false" for Google sign-in before the login details are
                // stored.
                OrganisemeePreference.setUserDetails(this, "is_google_sign_in", String.valueOf(isGoogleSignUp));
                OrganisemeeUtils.storeDetails(SignUpActivity.this, loginPojo);
            } else { // Api Failed
                Utils.makeShortToast(this, loginPojo.error.errorLongDesc);
            }
        } else if (response instanceof ApiPojo) { // Api Response
            ApiPojo apiPojo = (ApiPojo) response;
            int error = Integer.valueOf(apiPojo.error.errorCode);
            if (error == Constants.ErrorCode.ZERO.ordinal()) { // Success
                OrganisemeePreference.setValueInDefaultPreference(SignUpActivity.this, "X-API-KEY", apiPojo.restOut.x_api_key);
                VolleyGlobal.getInstance(SignUpActivity.this).setApiKeyInHeader(apiPojo.restOut.x_api_key);
                // The key is now stored, so this second call skips the key request and registers.
                callRegistration(null);
            } else { // Api Failed
                // The failed key reply goes to the error listener created just before the key
                // request.
                customErrorListener.onErrorResponse(apiPojo);
            }
        }
    }

}
