/*
 * Shows the free-version notice with part of its text in bold, plus a second text whose links
 * respond to taps.
 */
package com.lorrenex.profile;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;

import com.LorreNex.R;
import com.LorreNex.databinding.FreeVersionBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;

public class FreeVersionActivity extends BaseAppCompactActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FreeVersionBinding freeVersionBinding = DataBindingUtil.setContentView(this, R.layout.activity_free_version);
        setToolbarCenterTitle(freeVersionBinding.toolbar.toolbar, getString(R.string.organisemee_account), R.drawable.ic_back,
                freeVersionBinding.toolbar.toolbarTitle);
        // Without LinkMovementMethod the link spans in this text would show but not open when
        // tapped.
        freeVersionBinding.txtUpgradeCanBe.setMovementMethod(LinkMovementMethod.getInstance());
        Spannable txtFree = new SpannableString(getResources().getString(R.string.you_are_using_free_version));
        // Bolds characters 18 through 44, because the end index 45 is exclusive (27 characters in
        // all). The string resource must be at least 45 characters long in every translation, or
        // setSpan throws IndexOutOfBoundsException.
        txtFree.setSpan(
                new StyleSpan(android.graphics.Typeface.BOLD), 18, 45,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        freeVersionBinding.txtFreeVersion.setText(txtFree);
    }
}
