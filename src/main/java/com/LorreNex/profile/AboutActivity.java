/*
 * Shows a static about screen. It inflates the layout through data binding, sets a centered
 * toolbar title with a back icon, and makes the links in the free-version text respond to taps.
 */
package com.lorrenex.profile;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;

import com.LorreNex.R;
import com.LorreNex.databinding.AboutBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;

public class AboutActivity extends BaseAppCompactActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AboutBinding aboutBinding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        setToolbarCenterTitle(aboutBinding.toolbar.toolbar, getString(R.string.about), R.drawable.ic_back,
                aboutBinding.toolbar.toolbarTitle);
        // LinkMovementMethod makes taps on link spans in this text open them; without it the links
        // would show but not respond.
        aboutBinding.txtFreeVersion.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
