package com.netease.nis.quicklogin.listener;

import android.content.Intent;

/**
 * Implemented by the app to receive the login screen's activity results.
 */
public interface ActivityResultCallbacks {
    /**
     * Arguments follow Activity.onActivityResult, so data may be null.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
