/*
 * Stores a unified UI config and a token listener on the LoginUiHelper instance, then starts
 * CmccLoginActivity under Robolectric with a phone number in its Intent. It prints the texts of
 * the title, masked number, login button and privacy views.
 */
package com.netease.nis.quicklogin;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.cmic.sso.sdk.view.LoginAuthActivity;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.ui.CmccLoginActivity;
import com.netease.nis.quicklogin.utils.LoginUiHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens the restyled login screen on the carrier stand-in and prints what it shows:
 * mvn -B test -Dtest=StartExample [-Dphone=13912345678]
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void open() {
        UnifyUiConfig config = new UnifyUiConfig()
                .setNavTitle("免密登录")
                .setNavBackgroundColor(Color.BLACK)
                .setLogoWidth(90)
                .setLogoTopYOffset(80)
                .setLoginBtnText("一键登录")
                .setLoginBtnTopYOffset(300)
                .setPrivacyTextStart("登录即同意")
                .setProtocolText("《用户协议》")
                .setProtocolLink("https://example.com/agreement")
                .setPrivacyTextEnd("并授权获取本机号码")
                .setPrivacyBottomYOffset(30);
        LoginUiHelper.getInstance().setUnifyUiConfig(config);
        // Each callback only prints, so errors and cancellations appear in the output instead of
        // failing the test.
        LoginUiHelper.getInstance().setTokenListener(new QuickLoginTokenListener() {
            @Override
            public void onGetMobileNumberError(String carrierName, String message) {
                System.out.println("error: " + message);
            }

            @Override
            public void onCancelGetToken() {
                System.out.println("cancelled");
            }
        });
        // The number comes from the "phone" system property and defaults to 13800138000.
        // LoginAuthActivity masks a number of seven or more characters as its first three digits,
        // four asterisks and its last four, so the default becomes 138****8000.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CmccLoginActivity.class)
                .putExtra(LoginAuthActivity.EXTRA_PHONE, System.getProperty("phone", "13800138000"));
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are read below.
        CmccLoginActivity activity = Robolectric.buildActivity(CmccLoginActivity.class, intent).setup().get();

        // The title view is found by id and cast, while the other three views are read from fields
        // of the activity.
        System.out.println("nav title:     " + ((TextView) activity.findViewById(ViewIds.navTitle)).getText());
        System.out.println("masked number: " + activity.maskNumberView.getText());
        System.out.println("login button:  " + activity.loginButton.getText());
        System.out.println("privacy text:  " + activity.privacyTextView.getText());
    }
}
