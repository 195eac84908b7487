package com.netease.nis.quicklogin.utils;

import android.view.View;

import com.cmic.sso.sdk.view.LoginAuthActivity;
import com.netease.nis.quicklogin.R;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.CustomViewListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

/**
 * Holds what the app hands to the login screen, and lets the app control the open screen through
 * the callback that the screen registers.
 */
public class LoginUiHelper {
    /**
     * Created eagerly, so getInstance never returns null and every caller shares this one state.
     */
    private static final LoginUiHelper INSTANCE = new LoginUiHelper();

    private UnifyUiConfig unifyUiConfig;
    private QuickLoginTokenListener tokenListener;
    private String carrierName;
    /**
     * Null until an open screen registers. Until then, the forwarding methods below do nothing.
     */
    private ActivityCallback activityCallback;

    public static LoginUiHelper getInstance() {
        return INSTANCE;
    }

    public UnifyUiConfig getUnifyUiConfig() {
        return unifyUiConfig;
    }

    /**
     * The layout is registered on every call, even when the config is null.
     */
    public void setUnifyUiConfig(UnifyUiConfig unifyUiConfig) {
        this.unifyUiConfig = unifyUiConfig;
        // The carrier's page builds its own views; the SDK's views that the config restyles are
        // laid over them from this layout.
        LoginAuthActivity.setLayoutResId(R.layout.quick_login_layout);
    }

    public QuickLoginTokenListener getTokenListener() {
        return tokenListener;
    }

    public void setTokenListener(QuickLoginTokenListener tokenListener) {
        this.tokenListener = tokenListener;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    /**
     * The last registration wins. Passing null detaches the screen, after which forwarded calls
     * are dropped.
     */
    public void setActivityCallback(ActivityCallback activityCallback) {
        this.activityCallback = activityCallback;
    }

    /**
     * Does nothing when no screen is registered.
     */
    public void finishActivity() {
        if (activityCallback != null) {
            activityCallback.finishActivity();
        }
    }

    public void setPrivacyChecked(boolean flag) {
        if (activityCallback != null) {
            activityCallback.setPrivacyChecked(flag);
        }
    }

    // location: 1 = nav bar, 0 = bottom bar, anything else = main layout
    public void removeCustomView(int location, View customView) {
        if (activityCallback != null) {
            activityCallback.removeCustomView(location, customView);
        }
    }

    /** Registered by the open login screen. */
    public interface ActivityCallback {
        void finishActivity();

        void setPrivacyChecked(boolean flag);

        void removeCustomView(int location, View customView);
    }

    /**
     * A plain mutable holder. addCustomView sets its public fields directly.
     */
    public static class CustomViewHolder {
        public View view;
        public int position;
        public CustomViewListener listener;
    }
}
