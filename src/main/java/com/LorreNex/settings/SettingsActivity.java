/*
 * Hosts the main settings screen from its layout and closes it when clickBack is called.
 */
package com.lorrenex.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.LorreNex.R;
import com.LorreNex.databinding.SettingsBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;

public class SettingsActivity extends BaseAppCompactActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_settings);
    }

    /**
     * Takes a View so its signature suits an onClick handler named in the layout XML. The view is
     * not used.
     */
    public void clickBack(View view) {
        finish();
    }
}
