package com.netease.nis.quicklogin.listener;

/**
 * Implemented by the app to follow the user's clicks. viewType: 1 privacy text, 2 privacy
 * checkbox, 3 back icon, 4 login button; code: 1 checked or agreed, 0 otherwise.
 */
public interface ClickEventListener {
    /**
     * Both values are plain ints. No named constants for them exist here.
     */
    void onClick(int viewType, int code);
}
