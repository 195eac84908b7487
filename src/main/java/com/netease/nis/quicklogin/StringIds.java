package com.netease.nis.quicklogin;

/**
 * Ids of the strings the SDK shows.
 */
public final class StringIds {
    /**
     * Mirrors the SDK's own string resource id under a public constant.
     */
    public static final int privacyUncheckedTip = R.string.privacy_unchecked_tip;
}
