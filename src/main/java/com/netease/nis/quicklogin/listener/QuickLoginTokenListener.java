package com.netease.nis.quicklogin.listener;

/**
 * Implemented by the app to learn how the one-tap login ended.
 */
public interface QuickLoginTokenListener {
    /**
     * The two calls report distinct endings: an error with a message, or a cancel with none.
     */
    void onGetMobileNumberError(String carrierName, String message);

    void onCancelGetToken();
}
