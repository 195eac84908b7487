package com.netease.nis.quicklogin.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The login button. Once the privacy terms are agreed, a click soon after the last one is ignored,
 * so the carrier's login is not started twice. Until then every click goes through, so the
 * "not agreed" dialog and its auto-continue still work.
 */
public class FastClickButton extends Button {
    private static final long MIN_CLICK_INTERVAL_MS = 1000;

    private boolean privacyAgreed;
    private long lastClickTime;

    public FastClickButton(Context context) {
        super(context);
    }

    public FastClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrivacyAgreed(boolean privacyAgreed) {
        this.privacyAgreed = privacyAgreed;
    }

    @Override
    public boolean performClick() {
        // Elapsed realtime is not moved by wall-clock changes, so a clock change cannot shorten or
        // stretch the one-second window.
        long now = SystemClock.elapsedRealtime();
        if (privacyAgreed && now - lastClickTime < MIN_CLICK_INTERVAL_MS) {
            return false;
        }
        // Only accepted clicks reset the window. Clicks ignored inside it do not extend it.
        lastClickTime = now;
        return super.performClick();
    }
}
