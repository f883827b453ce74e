/*
 * Lets the user choose between English and German. The choice is applied through the language view
 * model and the settings preference, then the screen closes. The radio button for the current
 * language is checked on start. Both the toolbar back arrow and the system back key go through
 * changeLanguage, so a pick is only applied on the way out.
 */
package com.lorrenex.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;

import com.LorreNex.R;
import com.LorreNex.databinding.LanguageBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.utility.LocaleHelper;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.viewmodel.LanguageViewModel;

public class LanguageActivity extends BaseAppCompactActivity {

    private LanguageBinding languageBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        languageBinding = DataBindingUtil.setContentView(this,R.layout.activity_language);
        setToolbarCenterTitle(languageBinding.toolbar.toolbar, getString(R.string.language), R.drawable.ic_back,languageBinding.toolbar.toolbarTitle);

        languageBinding.txtTitleDetail.setText(R.string.select_language);

        // Only the German code, compared without regard to case, selects German. Any other
        // language, including one with no match, checks English.
        RadioButton radioButton =  LocaleHelper.getLanguage(this).equalsIgnoreCase(getString(R.string.german_code))?languageBinding.radioGerman:languageBinding.radioEnglish;
        radioButton.setChecked(true);

        // Replaces plain back navigation so that leaving by the arrow also saves the selection
        // before closing.
        languageBinding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLanguage();
            }
        });
    }

    /**
     * Sets the view model and the preference to the same code. If neither button is checked,
     * nothing is stored but the screen still finishes.
     */
    public void changeLanguage(){
        if(languageBinding.radioEnglish.isChecked()){
            LanguageViewModel.getInstance(this).setLanguage(getString(R.string.english_code));
            OrganisemeePreference.setUserDetails(this,"settingsLanguage",
                    getString(R.string.english_code)) ;
        }else if(languageBinding.radioGerman.isChecked()){
            LanguageViewModel.getInstance(this).setLanguage(getString(R.string.german_code));
            OrganisemeePreference.setUserDetails(this,"settingsLanguage",
                    getString(R.string.german_code)) ;
        }finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the selected language is applied and stored.
        super.onBackPressed();
        changeLanguage();
    }
}
