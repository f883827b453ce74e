/*
 * Writes a debug-level log line, putting the text "null" in place of a missing message.
 */
package com.lorrenex.utility.logs;

import android.util.Log;

public class Logcat {

    public static void showLog(String TAG, String message){
        if(message == null){
            message = "null";
        }
        Log.d(TAG, message);
    }
}
