/*
 * Shows the logout settings screen. It sets a toolbar with a back icon, fills the title block with
 * logout text and hides the right-hand image of the bottom bar.
 */
package com.lorrenex.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.LorreNex.R;
import com.LorreNex.databinding.LogoutBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;

public class LogoutActivity extends BaseAppCompactActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogoutBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_logout);

        setToolbar(binding.layoutTitle.toolbar.toolbar,getString(R.string.settings),R.drawable.ic_back);

        binding.layoutTitle.txtSettingTitle.setText(R.string.logout);
        binding.layoutTitle.txtTitleDetail.setText(R.string.you_can_logout);

        // GONE also frees the image's space in the bottom bar, not just hides it.
        binding.layoutBottom.imgRight.setVisibility(View.GONE);

    }
}
