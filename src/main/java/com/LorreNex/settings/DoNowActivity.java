/*
 * Lets the user pick which due-date and priority rules count for the "do now" view, stored as one
 * comma-separated preference. onResume splits that string into a set and checks the matching
 * boxes. Each checkbox click toggles its tag in the set. onPause joins the set back into a string
 * and saves it. The set is the only copy of the current selection between resume and pause.
 */
package com.lorrenex.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.LorreNex.R;
import com.LorreNex.databinding.DoNowBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.utility.OrganisemeePreference;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DoNowActivity extends BaseAppCompactActivity {

    private DoNowBinding doNowBinding;

    /**
     * Rebuilt from preferences on every resume, so selections made elsewhere are picked up each
     * time the screen returns.
     */
    private Set<String> doNowSet;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doNowBinding = DataBindingUtil.setContentView(this, R.layout.activity_do_now);
        doNowBinding.setDoNowObj(this);
        setToolbarCenterTitle(doNowBinding.toolbar.toolbar, getString(R.string.do_now), R.drawable.ic_back,doNowBinding.toolbar.toolbarTitle);


        doNowBinding.txtTitleDetail.setText(R.string.you_can_define_urgent_tasks);

    }

    @Override
    protected void onResume() {
        super.onResume();
        String userTabs = OrganisemeePreference.getUserDetails(this,"donowTabs");
        // Example: "duedate_3days,priority_high" splits into two tags, and the set removes any
        // duplicate tag.
        String[] tabs =userTabs.split(",");
        doNowSet =  new HashSet<>(Arrays.asList(tabs));

        // Boxes are only ever set to checked here. A tag missing from the set leaves its box as
        // the layout or an earlier state left it.
        if(doNowSet.contains("duedate_3days")){
            doNowBinding.checkboxDueDate3Days.setChecked(true);
        }
        if(doNowSet.contains("duedate_2days")){
            doNowBinding.checkboxDueDate2Days.setChecked(true);
        }
        if(doNowSet.contains("duedate_todays")){
            doNowBinding.checkboxDueDate.setChecked(true);
        }
        if(doNowSet.contains("priority_medium")){
            doNowBinding.checkboxPriorityMedium.setChecked(true);
        }
        if(doNowSet.contains("priority_high")){
            doNowBinding.checkboxPriorityHigh.setChecked(true);
        }
    }

    /**
     * Membership is toggled rather than read from the checkbox. Each click must therefore match
     * one change of the box state, or the set and the screen fall out of step.
     */
    public void checkClicked(View checkedView){
        switch (checkedView.getId()){
            case R.id.checkboxDueDate3Days:
                if(doNowSet.contains("duedate_3days")){
                    doNowSet.remove("duedate_3days");
                }else
                    doNowSet.add("duedate_3days");
                break;
            case R.id.checkboxDueDate2Days:
                if(doNowSet.contains("duedate_2days")){
                    doNowSet.remove("duedate_2days");
                }else
                    doNowSet.add("duedate_2days");
                break;
            case R.id.checkboxDueDate:
                if(doNowSet.contains("duedate_todays")){
                    doNowSet.remove("duedate_todays");
                }else
                    doNowSet.add("duedate_todays");
                break;
            case R.id.checkboxPriorityMedium:
                if(doNowSet.contains("priority_medium")){
                    doNowSet.remove("priority_medium");
                }else
                    doNowSet.add("priority_medium");
                break;
            case R.id.checkboxPriorityHigh:
                if(doNowSet.contains("priority_high")){
                    doNowSet.remove("priority_high");
                }else
                    doNowSet.add("priority_high");
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Joins with commas between tags but not after the last. Example: a set holding
        // duedate_3days and priority_high gives the two names joined by one comma. Their order
        // follows HashSet iteration, not the order of clicks.
        String userTabs="";
        Iterator<String> setIterator = doNowSet.iterator();
        while (setIterator.hasNext()) {
            String tabName = setIterator.next();
            userTabs +=tabName;
            if(setIterator.hasNext()){
                userTabs+=",";
            }
        }
        OrganisemeePreference.setUserDetails(this,"donowTabs",userTabs);
    }
}
