/*
 * Lists the time zones read from a raw CSV resource and marks the one saved in preferences. The
 * parsed items are flagged first, then copied into an observable list. Only after that are the
 * content view and binding set up. The binding receives this activity, so the layout reads
 * listData and timeId from it.
 */
package com.lorrenex.settings;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.LorreNex.databinding.TimeZoneBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.pojo.home.ListPojo;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.OrganisemeeUtils;

import java.util.List;

public class TimeZoneActivity extends BaseAppCompactActivity {

    /**
     * Public so the binding can read it through the object passed to setTimeZoneObj. Observable,
     * so later changes to it can reach the bound views.
     */
    public ObservableArrayList<ListPojo> listData = new ObservableArrayList<>();
    public String timeId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<ListPojo> listData1 = OrganisemeeUtils.readFromCSVFile(this, com.LorreNex.R.raw.timezones_new);
        timeId = OrganisemeePreference.getUserDetails(this, "settingsTimeZone");


        for (ListPojo detailModel : listData1){
            // With no saved zone, no item is marked. Every item whose itemId equals the saved id
            // is marked, so duplicate ids in the CSV would all show as selected.
            if (timeId != null && timeId.equals(detailModel.itemId))
                detailModel.isSelected = true;
        }

        // Filled before the layout is inflated and bound, so the first bind already sees the full,
        // marked list.
        listData.addAll(listData1);
        TimeZoneBinding binding = DataBindingUtil.setContentView(this, com.LorreNex.R.layout.activity_time_zone);
        binding.setTimeZoneObj(this);

        setToolbarCenterTitle(binding.toolbar.toolbar, getString(com.LorreNex.R.string.time_zone), com.LorreNex.R.drawable.ic_back,binding.toolbar.toolbarTitle);

        binding.txtTitleDetail.setText(com.LorreNex.R.string.plsease_set_time_zone);

    }

}
