/*
 * Copies fourteen R.id values into public static final ints under the same names, so the SDK's own
 * code and the app can refer to the login layout's views through one class. Each field holds only
 * its R entry and adds no logic of its own.
 */
package com.netease.nis.quicklogin;

/**
 * Ids of the SDK's own views in its login layout, which is laid over the carrier's page.
 */
public final class ViewIds {
    public static final int rootLayout = R.id.rootLayout;
    public static final int navLayout = R.id.navLayout;
    public static final int bottomLayout = R.id.bottomLayout;
    public static final int navBack = R.id.navBack;
    public static final int navTitle = R.id.navTitle;
    public static final int logo = R.id.logo;
    public static final int slogan = R.id.slogan;
    public static final int maskNumber = R.id.maskNumber;
    public static final int loginButton = R.id.loginButton;
    public static final int privacyLayout = R.id.privacyLayout;
    public static final int privacyCheckBoxLayout = R.id.privacyCheckBoxLayout;
    public static final int privacyCheckBox = R.id.privacyCheckBox;
    public static final int privacyText = R.id.privacyText;
    public static final int loading = R.id.loading;
}
