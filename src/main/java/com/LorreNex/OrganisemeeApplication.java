/*
 * Sets up locale handling at process start and starts SyncService through AppStateMonitor, which
 * reports when the whole app enters the foreground or the background. MyLifecycleHandler holds an
 * alternative way to detect the same transitions. It counts activity resumes and stops and
 * compares the two counters, and the shouldSync flag can suppress one round of syncing.
 */
package com.lorrenex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.jenzz.appstate.AppStateListener;
import com.jenzz.appstate.AppStateMonitor;
import com.lorrenex.services.SyncService;
import com.lorrenex.utility.LocaleHelper;
import com.lorrenex.utility.logs.Logcat;

public class OrganisemeeApplication extends Application {
    private static boolean isInBackground;
    /**
     * Public and static so that any class can clear it. MyLifecycleHandler checks it before
     * syncing and sets it back to true on every resume.
     */
    public static boolean shouldSync = true;

    @Override
    public void onCreate() {
        super.onCreate();

        // initialize locale helper
        LocaleHelper.onCreate(this);


        // Both transitions start the same service. The listener receives callbacks only after
        // start() is called.
        AppStateMonitor appStateMonitor = AppStateMonitor.create(this);
        appStateMonitor.addListener(new AppStateListener() {
            @Override
            public void onAppDidEnterForeground() {
                Intent service = new Intent(OrganisemeeApplication.this, SyncService.class);
                startService(service);
            }

            @Override
            public void onAppDidEnterBackground() {
                Intent service = new Intent(OrganisemeeApplication.this, SyncService.class);
                startService(service);
            }
        });
        appStateMonitor.start();
    }


    /**
     * Treats the app as foregrounded when the two counters are equal at a resume, and as
     * backgrounded when they become equal at a stop. Example: A resumes (0 == 0, sync, resumed 1);
     * B resumes (1 != 0, resumed 2); A stops (stopped 1, 2 != 1, no sync).
     */
    private class MyLifecycleHandler implements ActivityLifecycleCallbacks {

        private int resumed = 0;
        private int stopped = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (resumed == stopped && shouldSync) {
                Logcat.showLog("Application", "in foreground.");
                startBackgroundSync();
            }
            ++resumed;

            shouldSync = true;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            ++stopped;

            if (resumed == stopped && shouldSync) {
                Logcat.showLog("Application", "in background.");
                Intent service = new Intent(OrganisemeeApplication.this, SyncService.class);
                startService(service);
                // Both counters are reset after a background sync, so the next resume sees 0 == 0
                // and counts as entering the foreground.
                resumed = 0;
                stopped = 0;
            }
        }

        /**
         * Goes through SyncService.start, whereas the stop path builds its own intent for
         * startService.
         */
        public void startBackgroundSync() {
            SyncService.start(OrganisemeeApplication.this);
        }
    }
}
