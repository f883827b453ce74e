/*
 * Sets no layout in onCreate; its changeColor handler tints the clicked view with the orange color
 * resource.
 */
package com.lorrenex;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.LorreNex.R;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.utility.Utils;

public class TestActivity extends BaseAppCompactActivity
{
    @Override
    protected void onCreate ( @Nullable Bundle savedInstanceState )
    {
        super.onCreate ( savedInstanceState );

    }

    /**
     * The view passed in must be an ImageView, or the cast throws ClassCastException.
     */
    public void changeColor(View view)
    {
        ((ImageView)view).setColorFilter(Utils.getColor(this,R.color.orange));
    }
}
