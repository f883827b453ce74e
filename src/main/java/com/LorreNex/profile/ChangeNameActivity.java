/*
 * Edits the user's first and last name, which are kept in preferences under first_name and
 * last_name. onCreate fills both fields from there and puts the cursor at the end. Leaving with
 * back saves each field whose trimmed text is non-blank. For each name it saves, it marks
 * isUserNameChanged and sends the local ChangeNameBroadCast intent.
 */
package com.lorrenex.profile;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.LorreNex.R;
import com.LorreNex.databinding.ChangeNameBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.utility.OrganisemeePreference;

public class ChangeNameActivity extends BaseAppCompactActivity {

    private ChangeNameBinding changeNameBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeNameBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_name);
        setToolbarCenterTitle(changeNameBinding.toolbar.toolbar, getString(R.string.change_name), R.drawable.ic_back,
                changeNameBinding.toolbar.toolbarTitle);
        String firstName = OrganisemeePreference.getUserDetails(this, "first_name");
        String lastName = OrganisemeePreference.getUserDetails(this, "last_name");
        changeNameBinding.editFirstName.setText(firstName);
        // setSelection at the text length puts the cursor after the loaded name, so typing appends
        // to it.
        changeNameBinding.editFirstName.setSelection(changeNameBinding.editFirstName.getText().length());
        changeNameBinding.editLastName.setText(lastName);
        changeNameBinding.editLastName.setSelection(changeNameBinding.editLastName.getText().length());
    }

    @Override
    public void onBackPressed() {
        // finish does not destroy the activity at once, so the fields can still be read when the
        // saves below run after it.
        super.onBackPressed();
        changeFirstName();
        changeLastName();
    }

    public void changeFirstName() {
        String firstName = changeNameBinding.editFirstName.getText().toString();
        // A blank or whitespace-only field keeps the stored name. Nothing checks whether the value
        // actually changed, so an untouched name is still written and broadcast.
        if (!firstName.trim().isEmpty()) {
            OrganisemeePreference.setUserDetails(this, "first_name", firstName.trim());
            sendBroadCast();
        }
    }

    public void changeLastName() {
        String lastName = changeNameBinding.editLastName.getText().toString();
        if (!lastName.trim().isEmpty()) {
            OrganisemeePreference.setUserDetails(this, "last_name", lastName.trim());
            sendBroadCast();
        }
    }

    /**
     * Called once per saved field, so saving both names sends two broadcasts.
     */
    public void sendBroadCast() {
        OrganisemeePreference.setUserDetails(this, "isUserNameChanged", "true");
        Intent changeNameIntent = new Intent("ChangeNameBroadCast");
        LocalBroadcastManager.getInstance(this).sendBroadcast(changeNameIntent);
    }
}
