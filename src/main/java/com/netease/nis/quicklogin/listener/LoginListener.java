package com.netease.nis.quicklogin.listener;

import android.widget.Button;
import android.widget.TextView;

/**
 * Implemented by the app to take over the login click made before the privacy terms are agreed.
 */
public interface LoginListener {
    /** Returns true when the app has handled the click, so the SDK shows no dialog. */
    boolean onDisagreePrivacy(TextView privacyTextView, Button loginButton);
}
