/*
 * Shows the synchronization settings screen with a centred toolbar title and back icon, and fills
 * the detail text about when data is synchronized.
 */
package com.lorrenex.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.LorreNex.R;
import com.LorreNex.databinding.SynchBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;

public class SynchronizationActivity extends BaseAppCompactActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SynchBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_synch);
        setToolbarCenterTitle(binding.toolbar.toolbar, getString(R.string.synchronization), R.drawable.ic_back,binding.toolbar.toolbarTitle);

        // Only the detail text is set here. The layout's other views are left as defined in XML.
        binding.txtTitleDetail.setText(R.string.data_synch_when_leave);
    }
}
