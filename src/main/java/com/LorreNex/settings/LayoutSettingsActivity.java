/*
 * Shows the layout settings screen. It sets a centred toolbar title with a back icon and fills the
 * shared title block with the layout heading and a hint about choosing a background.
 */
package com.lorrenex.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.LorreNex.R;
import com.LorreNex.databinding.SettingsLayoutBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;

public class LayoutSettingsActivity extends BaseAppCompactActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsLayoutBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_layout_settings);

        setToolbarCenterTitle(binding.layoutTitle.toolbar.toolbar, getString(R.string.settings), R.drawable.ic_back,binding.layoutTitle.toolbar.toolbarTitle);

        // These text views sit inside the included title layout, not on the root binding as on the
        // other settings screens.
        binding.layoutTitle.txtSettingTitle.setText(R.string.layout);
        binding.layoutTitle.txtTitleDetail.setText(R.string.select_preferred_bg);
    }
}
