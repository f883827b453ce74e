/*
 * Asks whether the user wants to collaborate with others and stores the answer in the user details
 * under "settingsCollaborateOthers", "1" for yes and "0" for not now. Either answer then opens
 * ShoppingConfirmationActivity.
 */
package com.lorrenex;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.LorreNex.R;
import com.LorreNex.databinding.ActivityCollaborateConfirmationBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.utility.OrganisemeePreference;

public class TaskShareConfirmationActivity extends BaseAppCompactActivity {
    private final String TAG = TaskShareConfirmationActivity.class.getSimpleName();
    ActivityCollaborateConfirmationBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(TaskShareConfirmationActivity.this, R.layout.activity_collaborate_confirmation);
    }


    /**
     * The layout binds its buttons to these handlers by method name. This activity is never
     * finished, so it stays on the back stack and Back returns to it.
     */
    public void not_now(View view) {
        OrganisemeePreference.setUserDetails(this, "settingsCollaborateOthers", "0");
        Intent intent = new Intent(this, ShoppingConfirmationActivity.class);
        startActivity(intent);
    }

    public void yes_collaborate_onClick(View view) {
        OrganisemeePreference.setUserDetails(this, "settingsCollaborateOthers", "1");
        Intent intent = new Intent(this, ShoppingConfirmationActivity.class);
        startActivity(intent);
    }
}
