/*
 * Lets the user choose when checked shopping items are hidden, from four options. Each option is
 * stored as the decimal string of its ShopListOptions ordinal. setRadioButton reads the
 * preference, falling back to IMMEDIATELY when nothing is stored, and checks the matching button.
 * The group listener turns a checked button id back into an ordinal string and saves it.
 */
package com.lorrenex.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.ShoppingOptionBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;

public class ShoppingOptionActivity extends BaseAppCompactActivity {

    private ShoppingOptionBinding shoppingOptionBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shoppingOptionBinding = DataBindingUtil.setContentView(this, R.layout.activity_shopping_options);
        shoppingOptionBinding.setShopObj(this);
        setToolbarCenterTitle(shoppingOptionBinding.toolbar.toolbar, getString(R.string.shopping_lists), R.drawable.ic_back,shoppingOptionBinding.toolbar.toolbarTitle);

        shoppingOptionBinding.txtTitleDetail.setText(R.string.after_which_time_check_off);

        setRadioButton();
    }

    public void setRadioButton() {
        RadioButton radioButton;
        String radioOption = OrganisemeePreference.getUserDetails(this, "shoppingHideOptions");
        // With no saved value the screen shows "immediately", the same default the listener uses.
        if(radioOption == null)
            radioOption = String.valueOf(Constants.ShopListOptions.IMMEDIATELY.ordinal());

        // Values are compared as ordinal strings. Reordering the enum constants would change which
        // option an already-saved value selects.
        String immediately = String.valueOf(Constants.ShopListOptions.IMMEDIATELY.ordinal());
        String after3Hours = String.valueOf(Constants.ShopListOptions.AFTER_3_HOURS.ordinal());
        String after6Hours = String.valueOf(Constants.ShopListOptions.AFTER_6_HOURS.ordinal());
        String tomorrow = String.valueOf(Constants.ShopListOptions.TOMORROW.ordinal());

        // A saved value that matches none of the four strings returns without checking any button.
        if(radioOption.equals(immediately))
            radioButton = shoppingOptionBinding.rbImmediately;
        else if(radioOption.equals(after3Hours))
            radioButton = shoppingOptionBinding.rbAfter3Hrs;
        else if(radioOption.equals(after6Hours))
            radioButton = shoppingOptionBinding.rbAfter6Hrs;
        else if(radioOption.equals(tomorrow))
            radioButton = shoppingOptionBinding.rbTomorrow;
        else
            return;

        radioButton.setChecked(true);

    }

    /**
     * A public field of the object handed to the binding through setShopObj. Each change reads the
     * old value first so that an unknown id stores it back unchanged rather than clearing it.
     */
    public RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id) {
            String oldprefValue = OrganisemeePreference.getUserDetails(ShoppingOptionActivity.this, "shoppingHideOptions");
            // A missing preference is treated as IMMEDIATELY here too, so an unknown id on first
            // use stores that default.
            if(oldprefValue == null)
                oldprefValue = String.valueOf(Constants.ShopListOptions.IMMEDIATELY.ordinal());

            String newprefValue = oldprefValue;

            switch (id) {
                case R.id.rb_immediately:
                    newprefValue = String.valueOf(Constants.ShopListOptions.IMMEDIATELY.ordinal());
                    break;
                case R.id.rb_after_3_hrs:
                    newprefValue = String.valueOf(Constants.ShopListOptions.AFTER_3_HOURS.ordinal());
                    break;
                case R.id.rb_after_6_hrs:
                    newprefValue = String.valueOf(Constants.ShopListOptions.AFTER_6_HOURS.ordinal());
                    break;
                case R.id.rb_tomorrow:
                    newprefValue = String.valueOf(Constants.ShopListOptions.TOMORROW.ordinal());
                    break;
            }
            OrganisemeePreference.setUserDetails(ShoppingOptionActivity.this, "shoppingHideOptions", newprefValue);
        }
    };
}
