/*
 * AppCompat activity base that locks the screen to portrait and slides new screens in from the
 * right. It slides the screen out to the right when it closes. Two helpers set up a toolbar's
 * navigation icon so that a tap closes the activity.
 */
package com.lorrenex.custom.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.utility.Utils;

public class BaseAppCompactActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Called in onCreate, this transition applies to this activity's entrance.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    protected void setToolbar(Toolbar toolbar, String title, int drawableResId) {
        toolbar.setNavigationIcon(drawableResId);
        toolbar.setTitle(title);
        // Only this variant sets the title on the toolbar itself, in the colorPrimary color.
        toolbar.setTitleTextColor(Utils.getColor(this, R.color.colorPrimary));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * The title goes into the caller's own TextView instead of the toolbar title, and no title
     * color is set here.
     */
    protected void setToolbarCenterTitle(Toolbar toolbar, String title, int drawableResId, TextView textView) {
        toolbar.setNavigationIcon(drawableResId);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the activity's back handling first, so any onBackPressed override also
                // runs, then finishes.
                onBackPressed();
                finish();
            }
        });

        textView.setText(title);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The closing slide plays only when the activity is leaving, not when another screen
        // simply covers it.
        if (isFinishing()) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }
}
