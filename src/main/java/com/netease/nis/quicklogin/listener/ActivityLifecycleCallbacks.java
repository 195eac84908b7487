package com.netease.nis.quicklogin.listener;

import android.app.Activity;

/**
 * Implemented by the app to follow the login screen's lifecycle.
 */
public interface ActivityLifecycleCallbacks {
    /**
     * Each call passes the login screen's Activity. The methods follow the Activity lifecycle
     * names.
     */
    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);
}
