// Stand-in for com.crashlytics.android.Crashlytics (not served): logs uncaught exceptions
// instead of reporting them, then hands them on.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    @Override
    protected void onInit(Context context) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Log.e("Crashlytics", "Uncaught exception in " + thread.getName(), throwable);
                if (previous != null) previous.uncaughtException(thread, throwable);
            }
        });
    }
}
