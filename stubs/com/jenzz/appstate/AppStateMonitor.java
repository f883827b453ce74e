// Stand-in for com.jenzz.appstate's AppStateMonitor (library not served): the app is in the
// foreground while at least one of its activities is started.
package com.jenzz.appstate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AppStateMonitor implements Application.ActivityLifecycleCallbacks {

    private final Application application;
    private final List<AppStateListener> listeners = new ArrayList<>();
    private int started;

    private AppStateMonitor(Application application) {
        this.application = application;
    }

    public static AppStateMonitor create(Application application) {
        return new AppStateMonitor(application);
    }

    public void addListener(AppStateListener listener) {
        listeners.add(listener);
    }

    public void start() {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            for (AppStateListener listener : listeners) listener.onAppDidEnterForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            for (AppStateListener listener : listeners) listener.onAppDidEnterBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
