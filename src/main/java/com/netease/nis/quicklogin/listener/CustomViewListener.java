package com.netease.nis.quicklogin.listener;

import android.content.Context;
import android.view.View;

/**
 * Implemented by the app to handle clicks on a custom view it added to the login screen.
 */
public interface CustomViewListener {
    /**
     * One listener may be given to several custom views; the view argument tells them apart.
     */
    void onClick(Context context, View view);
}
