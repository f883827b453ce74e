/*
 * Shows the task settings screen with a centred toolbar title and back icon, and sets the detail
 * text about defining priorities.
 */
package com.lorrenex.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.LorreNex.R;
import com.LorreNex.databinding.TaskSettingBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;

public class TaskSettingsActivity extends BaseAppCompactActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TaskSettingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_task_settings);

        // The centred-title variant is used, passing the toolbar and its title view from the
        // included toolbar layout.
        setToolbarCenterTitle(binding.toolbar.toolbar, getString(R.string.task_settings), R.drawable.ic_back,binding.toolbar.toolbarTitle);

        binding.txtTitleDetail.setText(R.string.you_can_define_priority);
    }
}
