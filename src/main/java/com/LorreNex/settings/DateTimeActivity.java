/*
 * Shows the date and time format choices and keeps them in user preferences. onCreate reads both
 * stored formats and checks the matching radio buttons. The group listener writes each new choice
 * straight to preferences. onPause then compares the stored date format with the value last seen.
 * If it changed, the date format is rewritten in three database tables, so a date change reaches
 * stored rows only when the screen pauses. A time format change is only saved in preferences.
 */
package com.lorrenex.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.DateTimeBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;

public class DateTimeActivity extends BaseAppCompactActivity {

    /**
     * Both values are read in onCreate. dateFormat is the baseline onPause compares against to
     * decide whether stored rows need rewriting; it follows each rewrite.
     */
    private String dateFormat,timeFormat;
    private boolean isDateFormatChanged=false,isTimeFormatChanged=false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DateTimeBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_date_time);
        binding.setDateTimeObj(this);
        setToolbarCenterTitle(binding.toolbar.toolbar, getString(R.string.date_time), R.drawable.ic_back,binding.toolbar.toolbarTitle);

        binding.txtTitleDetail.setText(R.string.you_can_specify_time);

        // Both values must already be stored: equals is called on them directly below without a
        // null check.
        dateFormat = OrganisemeePreference.getUserDetails(this,"settingsDateFormat");
        timeFormat = OrganisemeePreference.getUserDetails(this,"settingsTimeFormat");

        // A stored value that matches neither date constant leaves both date buttons unchecked.
        // The time block below works the same way.
        if(dateFormat.equals(Constants.DATE_DOT_FORMAT)){
            RadioButton radioDotFormat = binding.radioDotFormat;
            radioDotFormat.setChecked(true);
        }else if (dateFormat.equals(Constants.DATE_SLASH_FORMAT)){
            RadioButton radioSlashFormat=binding.radioSlashFormat;
            radioSlashFormat.setChecked(true);
        }

        if(timeFormat.equals(Constants.TIME_24_FORMAT)){
            RadioButton radio24Time  = binding.radio24Time;
            radio24Time.setChecked(true);
        }else if(timeFormat.equals(Constants.TIME_AM_PM_FORMAT)){
            RadioButton radio12Time = binding.radio12Time;
            radio12Time.setChecked(true);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The listener has already written the user's pick, so the stored value is compared here
        // against the baseline. Example: the baseline is the dot format and the user taps slash,
        // so the two differ and the tables are rewritten.
        String newDateFormat = OrganisemeePreference.getUserDetails(DateTimeActivity.this, "settingsDateFormat");
        if(!newDateFormat.equals(dateFormat)) {
            // The database is opened before the three updates and closed after them, so every
            // rewrite runs while it is open.
            SQLManager sqlManager = SQLManager.getInstance(DateTimeActivity.this);
            sqlManager.openDatabase();
            sqlManager.updateDateFormat("tb_inbox",newDateFormat);
            sqlManager.updateDateFormat("tb_tasks",newDateFormat);
            sqlManager.updateDateFormat("tb_reminder",newDateFormat);
            sqlManager.closeDatabase();
            // Moving the baseline forward stops a later pause with no new choice from rewriting
            // the tables again. Switching back to dot and pausing rewrites them back to dot.
            dateFormat = newDateFormat;
        }
    }

    /**
     * Only preferences are written here, so any number of date toggles leads to at most one table
     * rewrite, at the next onPause. Unknown ids fall through the switch and store nothing.
     */
    public RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id) {
            switch (id) {
                // listen for id and make changes
                case R.id.radioDotFormat:
                    OrganisemeePreference.setUserDetails(DateTimeActivity.this, "settingsDateFormat", Constants.DATE_DOT_FORMAT);
                    break;
                case R.id.radioSlashFormat:
                    OrganisemeePreference.setUserDetails(DateTimeActivity.this,"settingsDateFormat",Constants.DATE_SLASH_FORMAT);
                    break;
                case R.id.radio12Time:
                    OrganisemeePreference.setUserDetails(DateTimeActivity.this,"settingsTimeFormat",Constants.TIME_AM_PM_FORMAT);
                    break;
                case R.id.radio24Time:
                    OrganisemeePreference.setUserDetails(DateTimeActivity.this,"settingsTimeFormat",Constants.TIME_24_FORMAT);
                    break;
            }
        }
    };

}
