/*
 * Stand-in for the carrier's one-tap login page, a sign-in service that is not rebuilt here. It
 * builds a page of the same shape in code, so the SDK's restyling runs on it: child 0 shows the
 * masked number, child 1 holds the carrier's privacy checkbox, child 2 is the carrier's login
 * button, whose click closes the page. The number comes from the starting Intent (EXTRA_PHONE).
 */
package com.cmic.sso.sdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LoginAuthActivity extends Activity {
    public static final String EXTRA_PHONE = "phone";

    private static int layoutResId;

    /** The layout inflated over the page, full size; 0 adds none. */
    public static void setLayoutResId(int resId) {
        layoutResId = resId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout root = new RelativeLayout(this);

        LinearLayout numberLayout = new LinearLayout(this);
        TextView numberView = new TextView(this);
        String phone = getIntent().getStringExtra(EXTRA_PHONE);
        if (phone != null && phone.length() >= 7) {
            numberView.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
        }
        numberLayout.addView(numberView);
        root.addView(numberLayout);

        LinearLayout privacyLayout = new LinearLayout(this);
        LinearLayout checkBoxLayout = new LinearLayout(this);
        checkBoxLayout.addView(new CheckBox(this));
        privacyLayout.addView(checkBoxLayout);
        root.addView(privacyLayout);

        RelativeLayout loginLayout = new RelativeLayout(this);
        TextView loginView = new TextView(this);
        loginView.setText("登录");
        loginLayout.addView(loginView);
        loginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(loginLayout);

        setContentView(root);
        if (layoutResId != 0) {
            getLayoutInflater().inflate(layoutResId, root);
        }
    }
}
