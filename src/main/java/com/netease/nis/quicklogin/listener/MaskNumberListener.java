package com.netease.nis.quicklogin.listener;

import android.widget.TextView;

/**
 * Implemented by the app to see or restyle the masked number once the screen shows it.
 */
public interface MaskNumberListener {
    /**
     * Passing the view lets styling change after the config is built, once the number is known.
     */
    void onGetMaskNumber(TextView maskNumberView, String maskNumber);
}
