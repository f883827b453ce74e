/*
 * Lets the user choose which view opens first: lists, do now, due dates or priorities. The choice
 * is stored under one preference key as a short keyword. setRadioButton maps the stored keyword to
 * its radio button. The group listener maps a checked button id back to a keyword and saves it.
 */
package com.lorrenex.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.StartPageBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.utility.OrganisemeePreference;

public class StartPageActivity extends BaseAppCompactActivity {

    private StartPageBinding startPageBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startPageBinding = DataBindingUtil.setContentView(this,R.layout.activity_start_page);
        startPageBinding.setStartPageObj(this);
        setToolbarCenterTitle(startPageBinding.toolbar.toolbar, getString(R.string.start_page), R.drawable.ic_back,startPageBinding.toolbar.toolbarTitle);

        startPageBinding.txtTitleDetail.setText(R.string.you_can_define);

        setRadioButton();
    }

    public void setRadioButton(){
        String startPage = OrganisemeePreference.getUserDetails(this,"isStartPage");
        // With nothing stored, "lists" is taken as the start page, and the listener uses the same
        // default.
        if(startPage == null)
            startPage = "lists";

        RadioButton radioButton;
        switch (startPage){
            case "lists":
                radioButton = startPageBinding.radioList;
                break;
            case "donow":
                radioButton = startPageBinding.radioDoNow;
                break;
            case "duedates":
                radioButton = startPageBinding.radioTaskDue;
                break;
            case "priorities":
                radioButton = startPageBinding.radioPriorityView;
                break;
            // An unknown stored keyword returns without checking any button.
            default:
                return;
        }
        radioButton.setChecked(true);
    }

    /**
     * The keywords here must match those in setRadioButton's switch, or a saved choice would not
     * be shown checked on the next visit.
     */
    public RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id) {
            String oldStartPage = OrganisemeePreference.getUserDetails(StartPageActivity.this, "isStartPage");
            if(oldStartPage == null)
                oldStartPage = "lists";
            // Starting from the old value means an id outside the four cases saves the old keyword
            // again.
            String newStartPage = oldStartPage;

            switch (id) {
                case R.id.radioList:
                    newStartPage = "lists";
                    break;
                case R.id.radioDoNow:
                    newStartPage = "donow";
                    break;
                case R.id.radioTaskDue:
                    newStartPage = "duedates";
                    break;
                case R.id.radioPriorityView:
                    newStartPage = "priorities";
                    break;
            }

            OrganisemeePreference.setUserDetails(StartPageActivity.this,"isStartPage",newStartPage);
        }
    };
}
