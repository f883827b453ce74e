/*
 * Shows two switches that mirror stored user settings and writes each change back at once. On
 * creation the switches are set from the stored "settingsCollaborateOthers" and
 * "settingsAccessShopping" values, where "1" means on. Only after that are the listeners attached.
 * Each toggle then stores "1" or "0" under the key it was read from.
 */
package com.lorrenex;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.CompoundButton;

import com.LorreNex.R;
import com.LorreNex.databinding.ActivityCustomizeBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.utility.OrganisemeePreference;

public class CustomizeActivity extends BaseAppCompactActivity {

    Context mContext;
    private ActivityCustomizeBinding mBinding;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_customize);
        setToolbarCenterTitle(mBinding.toolbar.toolbar,getString(R.string.customize_app),R.drawable.ic_back,mBinding.toolbar.toolbarTitle);
        initDefaultUserSettingForMenu();
    }

    private void initDefaultUserSettingForMenu()
    {
        // Only the exact string "1" turns a switch on; any other stored value leaves it off.
        if(OrganisemeePreference.getUserDetails(mContext,"settingsCollaborateOthers").equals("1"))
        {
            mBinding.switchCollaborateWithOthers.setChecked(true);
        }else {
            mBinding.switchCollaborateWithOthers.setChecked(false);
        }

        if(OrganisemeePreference.getUserDetails(mContext,"settingsAccessShopping").equals("1"))
        {
            mBinding.switchAccessShopping.setChecked(true);
        }else {
            mBinding.switchAccessShopping.setChecked(false);
        }

        // The listeners are attached after the initial setChecked calls, so loading the stored
        // state does not write back to preferences.
        mBinding.switchAccessShopping.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                OrganisemeePreference.setUserDetails(mContext,"settingsAccessShopping", isChecked ? "1" : "0");
            }
        });

        mBinding.switchCollaborateWithOthers.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                OrganisemeePreference.setUserDetails(mContext, "settingsCollaborateOthers", isChecked ? "1" : "0");

            }
        });

    }
}
