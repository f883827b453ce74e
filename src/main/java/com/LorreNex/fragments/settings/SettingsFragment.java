/*
 * Shows the settings screen: the fragment inflates a data-bound layout and passes itself to the
 * binding as its setting variable. Each open handler then starts one settings activity with an
 * explicit intent built from the host activity. The checked-change callback is empty, so toggles
 * routed to it change nothing here.
 */
package com.lorrenex.fragments.settings;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.LorreNex.R;
import com.LorreNex.databinding.SettingsFragmentBinding;
import com.lorrenex.CustomizeActivity;
import com.lorrenex.custom.fragment.BaseFragment;
import com.lorrenex.settings.DateTimeActivity;
import com.lorrenex.settings.DoNowActivity;
import com.lorrenex.settings.LanguageActivity;
import com.lorrenex.settings.LayoutSettingsActivity;
import com.lorrenex.settings.ShoppingOptionActivity;
import com.lorrenex.settings.StartPageActivity;
import com.lorrenex.settings.SynchronizationActivity;
import com.lorrenex.settings.TaskSettingsActivity;
import com.lorrenex.settings.TimeZoneActivity;

public class SettingsFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Binding created in onCreateView and kept as a field so it outlives that call.
     */
    SettingsFragmentBinding mBinding;
    /**
     * Assigned from getActivity() in onCreateView, so it stays null until the view has been
     * created.
     */
    Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attach lets the fragment manager add the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        // Exposing this fragment to the layout lets the layout's bound expressions reach the open
        // handlers below.
        mBinding.setSetting(this);
        mContext = getActivity();
        return mBinding.getRoot();
    }

    /**
     * Each open handler takes the clicked View only to match a click-handler signature. It ignores
     * that view and starts its target activity on top of the host activity.
     */
    public void openStartPage(View view) {
        Intent intent = new Intent(getActivity(), StartPageActivity.class);
        startActivity(intent);
    }

    public void openCustomize(View view) {
        Intent intent = new Intent(getActivity(), CustomizeActivity.class);
        startActivity(intent);
    }

    public void openDoNow(View view) {
        Intent intent = new Intent(getActivity(), DoNowActivity.class);
        startActivity(intent);
    }

    public void openTaskSettings(View view) {
        Intent intent = new Intent(getActivity(), TaskSettingsActivity.class);
        startActivity(intent);
    }

    public void openTimeZone(View view) {
        Intent intent = new Intent(getActivity(), TimeZoneActivity.class);
        startActivity(intent);
    }

    public void openDateTime(View view) {
        Intent intent = new Intent(getActivity(), DateTimeActivity.class);
        startActivity(intent);
    }

    public void openLanguage(View view) {
        Intent intent = new Intent(getActivity(), LanguageActivity.class);
        startActivity(intent);
    }

    public void openSettingsLayout(View view) {
        Intent intent = new Intent(getActivity(), LayoutSettingsActivity.class);
        startActivity(intent);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    public void openSynch(View view) {
        Intent intent = new Intent(getActivity(), SynchronizationActivity.class);
        startActivity(intent);

    }

    public void openShoppingOption(View view) {
        Intent intent = new Intent(getActivity(), ShoppingOptionActivity.class);
        startActivity(intent);

    }
}
