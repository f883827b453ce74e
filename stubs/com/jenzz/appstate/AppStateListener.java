// Stand-in for com.jenzz.appstate's AppStateListener (library not served).
package com.jenzz.appstate;

public interface AppStateListener {

    void onAppDidEnterForeground();

    void onAppDidEnterBackground();
}
