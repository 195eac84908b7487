/*
 * Stand-in for the maker's base SDK logger, which is not served: it writes to the Android log.
 */
package com.netease.nis.basesdk;

import android.util.Log;

public class Logger {
    private static final String TAG = "QuickLogin";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
