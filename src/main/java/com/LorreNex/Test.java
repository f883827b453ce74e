/*
 * Logs a debug message under the "Test" tag when clickTest is called with any view.
 */
package com.lorrenex;

import android.util.Log;
import android.view.View;

public class Test
{
    public void clickTest(View view)
    {
        Log.d("Test","clickTest");
    }
}
