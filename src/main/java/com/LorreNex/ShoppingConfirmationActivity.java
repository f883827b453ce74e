/*
 * Asks the user whether to enable shopping. The answer is stored as "1" or "0" under
 * settingsAccessShopping in the user details, and HomeActivity then opens as the root of a new
 * task.
 */
package com.lorrenex;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.LorreNex.R;
import com.LorreNex.databinding.ActivityShoppingConfirmationBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.utility.OrganisemeePreference;

public class ShoppingConfirmationActivity extends BaseAppCompactActivity{
    private final String TAG = ShoppingConfirmationActivity.class.getSimpleName();
    ActivityShoppingConfirmationBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shopping_confirmation);
    }

    /**
     * Differs from yes_enableOnClick only in the stored value.
     */
    public void not_now(View v){
        OrganisemeePreference.setUserDetails(ShoppingConfirmationActivity.this, "settingsAccessShopping","0");

        Intent intent = new Intent(ShoppingConfirmationActivity.this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back in HomeActivity does
        // not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void yes_enableOnClick(View v){
        OrganisemeePreference.setUserDetails(ShoppingConfirmationActivity.this, "settingsAccessShopping","1");

        Intent intent = new Intent(ShoppingConfirmationActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
