/*
 * Gathers the app's login-screen settings into one mutable object: a field for each setting, a
 * getter and a chainable setter for each, and a list of custom views built up by addCustomView.
 * Each setter only stores its argument and returns the same instance, so calls can come in any
 * order, and a later call to the same setter replaces the earlier value. No value is checked,
 * clamped or converted here; readers get exactly what was stored, including the listeners,
 * drawables and views the app passes in. LoginUiHelper keeps the instance given to
 * setUnifyUiConfig and returns that same reference, so setters called after that call still show
 * in later reads.
 */
package com.netease.nis.quicklogin.helper;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nis.quicklogin.listener.ActivityLifecycleCallbacks;
import com.netease.nis.quicklogin.listener.ActivityResultCallbacks;
import com.netease.nis.quicklogin.listener.ClickEventListener;
import com.netease.nis.quicklogin.listener.CustomViewListener;
import com.netease.nis.quicklogin.listener.LoginListener;
import com.netease.nis.quicklogin.listener.MaskNumberListener;
import com.netease.nis.quicklogin.utils.LoginUiHelper;

import java.util.ArrayList;

/**
 * The app's styling of the login screen. Sizes, offsets and margins are dp; a value of 0 (or
 * null) leaves the layout's own. Nav height and back icon size are always applied, so their
 * defaults keep a bare config usable.
 */
public class UnifyUiConfig {
    /**
     * Enter and exit animations are held as String names, not resource ids, and both stay null
     * until set.
     */
    private String activityEnterAnimation;
    private String activityExitAnimation;
    /**
     * The lifecycle and result callbacks are app objects kept by reference; this class never calls
     * them itself, it only carries them to whatever reads the getters.
     */
    private ActivityLifecycleCallbacks activityLifecycleCallbacks;
    private ActivityResultCallbacks activityResultCallbacks;
    /**
     * The only boolean that starts true: a config that never calls setBackPressedAvailable reports
     * true, while every other boolean field here starts false.
     */
    private boolean backPressedAvailable = true;
    /**
     * Backgrounds come as a String name plus a Drawable for the gif, the image and the video's
     * image; each field of a pair is stored on its own, so setting one never clears the other.
     */
    private String backgroundGif;
    private Drawable backgroundGifDrawable;
    private String backgroundImage;
    private Drawable backgroundImageDrawable;
    /**
     * Holds a View instance the app built; getBackgroundShadow returns that same instance, not a
     * copy.
     */
    private View backgroundShadow;
    /**
     * backgroundVideo has only a String name, with no Drawable twin, unlike backgroundVideoImage
     * just below it.
     */
    private String backgroundVideo;
    private String backgroundVideoImage;
    private Drawable backgroundVideoImageDrawable;
    /**
     * Starts at 0, which equals Android's Gravity.NO_GRAVITY, so the default and an explicit
     * NO_GRAVITY are the same stored value.
     */
    private int checkBoxGravity;
    /**
     * Checked and unchecked box images each have a name field and a Drawable field; the unchecked
     * pair sits further down as unCheckedImageName and unCheckedImageNameDrawable.
     */
    private Drawable checkedImageDrawable;
    private String checkedImageName;
    private ClickEventListener clickEventListener;
    /**
     * Null until the first addCustomView call; there is no setter, so this list only grows through
     * addCustomView.
     */
    private ArrayList<LoginUiHelper.CustomViewHolder> customViewHolders;
    /**
     * Dialog size and position are plain ints starting at 0; they are separate from the dialogMode
     * and bottomDialog flags, so setting a size does not switch either flag on.
     */
    private int dialogHeight;
    private int dialogWidth;
    private int dialogX;
    private int dialogY;
    /**
     * Takes a ViewGroup, not a plain View as backgroundShadow does; getLoadingView returns the
     * same instance that was passed in.
     */
    private ViewGroup loadingView;
    /**
     * Starts false and is read through getLoadingVisible, not an is-prefixed getter.
     */
    private boolean loadingVisible;
    private Drawable loginBtnBackgroundDrawable;
    /**
     * The button background has a String name here and a Drawable on the line above; both are
     * kept, each unchanged by setting the other.
     */
    private String loginBtnBackgroundRes;
    private int loginBtnBottomYOffset;
    private int loginBtnHeight;
    private String loginBtnText;
    /**
     * Starts at 0, which is the same int as fully transparent black, so that color cannot be told
     * apart from unset; the same holds for maskNumberColor, navBackgroundColor, navTitleColor,
     * sloganColor and statusBarColor.
     */
    private int loginBtnTextColor;
    /**
     * Two text size fields, a DpSize and a plain Size, are kept apart with their own getters and
     * both start at 0; the mask number, nav title, privacy text and slogan follow the same
     * pattern.
     */
    private int loginBtnTextDpSize;
    private int loginBtnTextSize;
    /**
     * Top and bottom Y offsets are separate fields, both 0 by default, and setting one leaves the
     * other as it was; the logo, mask number, privacy row and slogan have the same pair.
     */
    private int loginBtnTopYOffset;
    private int loginBtnWidth;
    private int loginBtnXOffset;
    /**
     * Null unless set; getLoginListener passes the app's object back unchanged, and its boolean
     * result follows the contract on LoginListener.onDisagreePrivacy.
     */
    private LoginListener loginListener;
    private int logoBottomYOffset;
    private int logoHeight;
    private Drawable logoIconDrawable;
    private String logoIconName;
    private int logoTopYOffset;
    private int logoWidth;
    private int logoXOffset;
    private String maskNumberBackgroundRes;
    private int maskNumberBottomYOffset;
    private int maskNumberColor;
    private int maskNumberDpSize;
    /**
     * Null unless set; the listener is stored by reference and returned as is by
     * getMaskNumberListener.
     */
    private MaskNumberListener maskNumberListener;
    private int maskNumberSize;
    private int maskNumberTopYOffset;
    /**
     * Null by default; a Typeface object given here is kept by reference, not copied.
     */
    private Typeface maskNumberTypeface;
    private int maskNumberXOffset;
    private String navBackIcon;
    private Drawable navBackIconDrawable;
    /**
     * Starts at 0, equal to Gravity.NO_GRAVITY, as does privacyTextLayoutGravity further down.
     */
    private int navBackIconGravity;
    /**
     * Starts at 25 rather than 0, as does navBackIconWidth two lines down, so a config that never
     * sets them reports a 25 by 25 back icon.
     */
    private int navBackIconHeight = 25;
    private int navBackIconMargin;
    private int navBackIconWidth = 25;
    /**
     * Starts at 0, the same value as a fully transparent color.
     */
    private int navBackgroundColor;
    /**
     * Starts at 50; unlike most ints here its default is not 0, so getNavHeight returns 50 until
     * setNavHeight is called.
     */
    private int navHeight = 50;
    private String navTitle;
    private int navTitleColor;
    private int navTitleDpSize;
    /**
     * The title drawable and its padding are stored apart from the title text, so either can be
     * set without the other.
     */
    private Drawable navTitleDrawable;
    private int navTitleDrawablePadding;
    private int navTitleSize;
    private int privacyBottomYOffset;
    private int privacyCheckBoxHeight;
    private int privacyCheckBoxWidth;
    /**
     * The three privacyDialog fields start false, null and 0 and are independent, so a dialog text
     * can be set while privacyDialogAuto stays false.
     */
    private boolean privacyDialogAuto;
    private String privacyDialogText;
    private int privacyDialogTextSize;
    private int privacyDpSize;
    /**
     * Line spacing is split into an int amount to add and a float multiplier on the next line;
     * both start at 0, the multiplier at 0.0f rather than 1.0f.
     */
    private int privacyLineSpacingAdd;
    private float privacyLineSpacingMul;
    /**
     * Left and right margins of the privacy row are separate ints, each 0 until set;
     * privacyTextMarginLeft below is a third, distinct margin.
     */
    private int privacyMarginLeft;
    private int privacyMarginRight;
    private int privacySize;
    private int privacyTextLayoutGravity;
    private int privacyTextMarginLeft;
    private int privacyTopYOffset;
    private int sloganBottomYOffset;
    private int sloganColor;
    private int sloganDpSize;
    private int sloganSize;
    private int sloganTopYOffset;
    private int sloganXOffset;
    /**
     * The status bar color and the statusBarDarkColor flag are separate fields, so one can be set
     * without touching the other.
     */
    private int statusBarColor;
    private String unCheckedImageName;
    private Drawable unCheckedImageNameDrawable;
    /**
     * bottomDialog and dialogMode are two separate flags, both false by default;
     * setBottomDialog(true) does not set dialogMode.
     */
    private boolean bottomDialog;
    private boolean dialogMode;
    /**
     * All hide flags start false and are set one by one; hiding the nav does not set hideBackIcon.
     */
    private boolean hideBackIcon;
    private boolean hideLogo;
    private boolean hideNav;
    private boolean hidePrivacyCheckBox;
    /**
     * Starts false; nothing in this class ties it to the dialog size or offset fields.
     */
    private boolean landscape;
    private boolean navTitleBold;
    /**
     * Starts false and changes only through setPrivacyState; LoginUiHelper.setPrivacyChecked goes
     * to the open screen's ActivityCallback and never writes this field.
     */
    private boolean privacyState;
    private boolean privacyTextGravityCenter;
    private boolean statusBarDarkColor;

    // The privacy line reads: start text, the carrier's terms, the app's agreement, end text.
    private String privacyTextStart;
    /**
     * Text and link are two independent Strings, both null until set; the link is stored as given
     * and never parsed here.
     */
    private String protocolText;
    private String protocolLink;
    private String privacyTextEnd;

    /**
     * Each getter returns its field as stored, and each setter assigns and returns this, so new
     * UnifyUiConfig().setNavHeight(60).setHideLogo(true) yields one object with navHeight 60 and
     * hideLogo true.
     */
    public String getActivityEnterAnimation() { return activityEnterAnimation; }
    /**
     * Setters neither check nor convert: null, negative and 0 are stored as given, and a second
     * call to the same setter keeps only the last value.
     */
    public UnifyUiConfig setActivityEnterAnimation(String activityEnterAnimation) { this.activityEnterAnimation = activityEnterAnimation; return this; }
    public String getActivityExitAnimation() { return activityExitAnimation; }
    public UnifyUiConfig setActivityExitAnimation(String activityExitAnimation) { this.activityExitAnimation = activityExitAnimation; return this; }
    public ActivityLifecycleCallbacks getActivityLifecycleCallbacks() { return activityLifecycleCallbacks; }
    public UnifyUiConfig setActivityLifecycleCallbacks(ActivityLifecycleCallbacks activityLifecycleCallbacks) { this.activityLifecycleCallbacks = activityLifecycleCallbacks; return this; }
    public ActivityResultCallbacks getActivityResultCallbacks() { return activityResultCallbacks; }
    public UnifyUiConfig setActivityResultCallbacks(ActivityResultCallbacks activityResultCallbacks) { this.activityResultCallbacks = activityResultCallbacks; return this; }
    /**
     * backPressedAvailable, loadingVisible and privacyDialogAuto use get-prefixed boolean getters;
     * the other booleans use is.
     */
    public boolean getBackPressedAvailable() { return backPressedAvailable; }
    public UnifyUiConfig setBackPressedAvailable(boolean backPressedAvailable) { this.backPressedAvailable = backPressedAvailable; return this; }
    public String getBackgroundGif() { return backgroundGif; }
    public UnifyUiConfig setBackgroundGif(String backgroundGif) { this.backgroundGif = backgroundGif; return this; }
    public Drawable getBackgroundGifDrawable() { return backgroundGifDrawable; }
    public UnifyUiConfig setBackgroundGifDrawable(Drawable backgroundGifDrawable) { this.backgroundGifDrawable = backgroundGifDrawable; return this; }
    public String getBackgroundImage() { return backgroundImage; }
    public UnifyUiConfig setBackgroundImage(String backgroundImage) { this.backgroundImage = backgroundImage; return this; }
    public Drawable getBackgroundImageDrawable() { return backgroundImageDrawable; }
    public UnifyUiConfig setBackgroundImageDrawable(Drawable backgroundImageDrawable) { this.backgroundImageDrawable = backgroundImageDrawable; return this; }
    public View getBackgroundShadow() { return backgroundShadow; }
    /**
     * The View is kept by reference, so the same object comes back from every getBackgroundShadow
     * call.
     */
    public UnifyUiConfig setBackgroundShadow(View backgroundShadow) { this.backgroundShadow = backgroundShadow; return this; }
    public String getBackgroundVideo() { return backgroundVideo; }
    public UnifyUiConfig setBackgroundVideo(String backgroundVideo) { this.backgroundVideo = backgroundVideo; return this; }
    public String getBackgroundVideoImage() { return backgroundVideoImage; }
    public UnifyUiConfig setBackgroundVideoImage(String backgroundVideoImage) { this.backgroundVideoImage = backgroundVideoImage; return this; }
    public Drawable getBackgroundVideoImageDrawable() { return backgroundVideoImageDrawable; }
    public UnifyUiConfig setBackgroundVideoImageDrawable(Drawable backgroundVideoImageDrawable) { this.backgroundVideoImageDrawable = backgroundVideoImageDrawable; return this; }
    public int getCheckBoxGravity() { return checkBoxGravity; }
    public UnifyUiConfig setCheckBoxGravity(int checkBoxGravity) { this.checkBoxGravity = checkBoxGravity; return this; }
    public Drawable getCheckedImageDrawable() { return checkedImageDrawable; }
    public UnifyUiConfig setCheckedImageDrawable(Drawable checkedImageDrawable) { this.checkedImageDrawable = checkedImageDrawable; return this; }
    public String getCheckedImageName() { return checkedImageName; }
    public UnifyUiConfig setCheckedImageName(String checkedImageName) { this.checkedImageName = checkedImageName; return this; }
    public ClickEventListener getClickEventListener() { return clickEventListener; }
    public UnifyUiConfig setClickEventListener(ClickEventListener clickEventListener) { this.clickEventListener = clickEventListener; return this; }
    /**
     * Returns the list itself, not a copy, and null if addCustomView was never called; callers
     * must check for null, and changes made to the returned list change this config.
     */
    public ArrayList<LoginUiHelper.CustomViewHolder> getCustomViewHolders() { return customViewHolders; }
    public int getDialogHeight() { return dialogHeight; }
    public UnifyUiConfig setDialogHeight(int dialogHeight) { this.dialogHeight = dialogHeight; return this; }
    public int getDialogWidth() { return dialogWidth; }
    public UnifyUiConfig setDialogWidth(int dialogWidth) { this.dialogWidth = dialogWidth; return this; }
    public int getDialogX() { return dialogX; }
    public UnifyUiConfig setDialogX(int dialogX) { this.dialogX = dialogX; return this; }
    public int getDialogY() { return dialogY; }
    public UnifyUiConfig setDialogY(int dialogY) { this.dialogY = dialogY; return this; }
    public ViewGroup getLoadingView() { return loadingView; }
    /**
     * Stores the ViewGroup as given, replacing any earlier loading view.
     */
    public UnifyUiConfig setLoadingView(ViewGroup loadingView) { this.loadingView = loadingView; return this; }
    public boolean getLoadingVisible() { return loadingVisible; }
    /**
     * Stores the flag only; it sits apart from setLoadingView, so a view can be set while this
     * stays false.
     */
    public UnifyUiConfig setLoadingVisible(boolean loadingVisible) { this.loadingVisible = loadingVisible; return this; }
    public Drawable getLoginBtnBackgroundDrawable() { return loginBtnBackgroundDrawable; }
    public UnifyUiConfig setLoginBtnBackgroundDrawable(Drawable loginBtnBackgroundDrawable) { this.loginBtnBackgroundDrawable = loginBtnBackgroundDrawable; return this; }
    public String getLoginBtnBackgroundRes() { return loginBtnBackgroundRes; }
    public UnifyUiConfig setLoginBtnBackgroundRes(String loginBtnBackgroundRes) { this.loginBtnBackgroundRes = loginBtnBackgroundRes; return this; }
    public int getLoginBtnBottomYOffset() { return loginBtnBottomYOffset; }
    public UnifyUiConfig setLoginBtnBottomYOffset(int loginBtnBottomYOffset) { this.loginBtnBottomYOffset = loginBtnBottomYOffset; return this; }
    public int getLoginBtnHeight() { return loginBtnHeight; }
    public UnifyUiConfig setLoginBtnHeight(int loginBtnHeight) { this.loginBtnHeight = loginBtnHeight; return this; }
    public String getLoginBtnText() { return loginBtnText; }
    public UnifyUiConfig setLoginBtnText(String loginBtnText) { this.loginBtnText = loginBtnText; return this; }
    public int getLoginBtnTextColor() { return loginBtnTextColor; }
    public UnifyUiConfig setLoginBtnTextColor(int loginBtnTextColor) { this.loginBtnTextColor = loginBtnTextColor; return this; }
    public int getLoginBtnTextDpSize() { return loginBtnTextDpSize; }
    public UnifyUiConfig setLoginBtnTextDpSize(int loginBtnTextDpSize) { this.loginBtnTextDpSize = loginBtnTextDpSize; return this; }
    public int getLoginBtnTextSize() { return loginBtnTextSize; }
    public UnifyUiConfig setLoginBtnTextSize(int loginBtnTextSize) { this.loginBtnTextSize = loginBtnTextSize; return this; }
    public int getLoginBtnTopYOffset() { return loginBtnTopYOffset; }
    public UnifyUiConfig setLoginBtnTopYOffset(int loginBtnTopYOffset) { this.loginBtnTopYOffset = loginBtnTopYOffset; return this; }
    public int getLoginBtnWidth() { return loginBtnWidth; }
    public UnifyUiConfig setLoginBtnWidth(int loginBtnWidth) { this.loginBtnWidth = loginBtnWidth; return this; }
    public int getLoginBtnXOffset() { return loginBtnXOffset; }
    public UnifyUiConfig setLoginBtnXOffset(int loginBtnXOffset) { this.loginBtnXOffset = loginBtnXOffset; return this; }
    public LoginListener getLoginListener() { return loginListener; }
    public UnifyUiConfig setLoginListener(LoginListener loginListener) { this.loginListener = loginListener; return this; }
    public int getLogoBottomYOffset() { return logoBottomYOffset; }
    public UnifyUiConfig setLogoBottomYOffset(int logoBottomYOffset) { this.logoBottomYOffset = logoBottomYOffset; return this; }
    public int getLogoHeight() { return logoHeight; }
    public UnifyUiConfig setLogoHeight(int logoHeight) { this.logoHeight = logoHeight; return this; }
    public Drawable getLogoIconDrawable() { return logoIconDrawable; }
    public UnifyUiConfig setLogoIconDrawable(Drawable logoIconDrawable) { this.logoIconDrawable = logoIconDrawable; return this; }
    public String getLogoIconName() { return logoIconName; }
    public UnifyUiConfig setLogoIconName(String logoIconName) { this.logoIconName = logoIconName; return this; }
    public int getLogoTopYOffset() { return logoTopYOffset; }
    public UnifyUiConfig setLogoTopYOffset(int logoTopYOffset) { this.logoTopYOffset = logoTopYOffset; return this; }
    public int getLogoWidth() { return logoWidth; }
    public UnifyUiConfig setLogoWidth(int logoWidth) { this.logoWidth = logoWidth; return this; }
    public int getLogoXOffset() { return logoXOffset; }
    public UnifyUiConfig setLogoXOffset(int logoXOffset) { this.logoXOffset = logoXOffset; return this; }
    public String getMaskNumberBackgroundRes() { return maskNumberBackgroundRes; }
    public UnifyUiConfig setMaskNumberBackgroundRes(String maskNumberBackgroundRes) { this.maskNumberBackgroundRes = maskNumberBackgroundRes; return this; }
    public int getMaskNumberBottomYOffset() { return maskNumberBottomYOffset; }
    public UnifyUiConfig setMaskNumberBottomYOffset(int maskNumberBottomYOffset) { this.maskNumberBottomYOffset = maskNumberBottomYOffset; return this; }
    public int getMaskNumberColor() { return maskNumberColor; }
    public UnifyUiConfig setMaskNumberColor(int maskNumberColor) { this.maskNumberColor = maskNumberColor; return this; }
    public int getMaskNumberDpSize() { return maskNumberDpSize; }
    public UnifyUiConfig setMaskNumberDpSize(int maskNumberDpSize) { this.maskNumberDpSize = maskNumberDpSize; return this; }
    public MaskNumberListener getMaskNumberListener() { return maskNumberListener; }
    public UnifyUiConfig setMaskNumberListener(MaskNumberListener maskNumberListener) { this.maskNumberListener = maskNumberListener; return this; }
    public int getMaskNumberSize() { return maskNumberSize; }
    public UnifyUiConfig setMaskNumberSize(int maskNumberSize) { this.maskNumberSize = maskNumberSize; return this; }
    public int getMaskNumberTopYOffset() { return maskNumberTopYOffset; }
    public UnifyUiConfig setMaskNumberTopYOffset(int maskNumberTopYOffset) { this.maskNumberTopYOffset = maskNumberTopYOffset; return this; }
    public Typeface getMaskNumberTypeface() { return maskNumberTypeface; }
    public UnifyUiConfig setMaskNumberTypeface(Typeface maskNumberTypeface) { this.maskNumberTypeface = maskNumberTypeface; return this; }
    public int getMaskNumberXOffset() { return maskNumberXOffset; }
    public UnifyUiConfig setMaskNumberXOffset(int maskNumberXOffset) { this.maskNumberXOffset = maskNumberXOffset; return this; }
    public String getNavBackIcon() { return navBackIcon; }
    public UnifyUiConfig setNavBackIcon(String navBackIcon) { this.navBackIcon = navBackIcon; return this; }
    public Drawable getNavBackIconDrawable() { return navBackIconDrawable; }
    public UnifyUiConfig setNavBackIconDrawable(Drawable navBackIconDrawable) { this.navBackIconDrawable = navBackIconDrawable; return this; }
    public int getNavBackIconGravity() { return navBackIconGravity; }
    public UnifyUiConfig setNavBackIconGravity(int navBackIconGravity) { this.navBackIconGravity = navBackIconGravity; return this; }
    public int getNavBackIconHeight() { return navBackIconHeight; }
    /**
     * Overrides the 25 default; passing 0 stores 0 and does not restore 25. The same goes for
     * setNavBackIconWidth.
     */
    public UnifyUiConfig setNavBackIconHeight(int navBackIconHeight) { this.navBackIconHeight = navBackIconHeight; return this; }
    public int getNavBackIconMargin() { return navBackIconMargin; }
    public UnifyUiConfig setNavBackIconMargin(int navBackIconMargin) { this.navBackIconMargin = navBackIconMargin; return this; }
    public int getNavBackIconWidth() { return navBackIconWidth; }
    public UnifyUiConfig setNavBackIconWidth(int navBackIconWidth) { this.navBackIconWidth = navBackIconWidth; return this; }
    public int getNavBackgroundColor() { return navBackgroundColor; }
    public UnifyUiConfig setNavBackgroundColor(int navBackgroundColor) { this.navBackgroundColor = navBackgroundColor; return this; }
    public int getNavHeight() { return navHeight; }
    /**
     * Overrides the 50 default; passing 0 stores 0 rather than going back to 50.
     */
    public UnifyUiConfig setNavHeight(int navHeight) { this.navHeight = navHeight; return this; }
    public String getNavTitle() { return navTitle; }
    public UnifyUiConfig setNavTitle(String navTitle) { this.navTitle = navTitle; return this; }
    public int getNavTitleColor() { return navTitleColor; }
    public UnifyUiConfig setNavTitleColor(int navTitleColor) { this.navTitleColor = navTitleColor; return this; }
    public int getNavTitleDpSize() { return navTitleDpSize; }
    public UnifyUiConfig setNavTitleDpSize(int navTitleDpSize) { this.navTitleDpSize = navTitleDpSize; return this; }
    public Drawable getNavTitleDrawable() { return navTitleDrawable; }
    public UnifyUiConfig setNavTitleDrawable(Drawable navTitleDrawable) { this.navTitleDrawable = navTitleDrawable; return this; }
    public int getNavTitleDrawablePadding() { return navTitleDrawablePadding; }
    public UnifyUiConfig setNavTitleDrawablePadding(int navTitleDrawablePadding) { this.navTitleDrawablePadding = navTitleDrawablePadding; return this; }
    public int getNavTitleSize() { return navTitleSize; }
    public UnifyUiConfig setNavTitleSize(int navTitleSize) { this.navTitleSize = navTitleSize; return this; }
    public int getPrivacyBottomYOffset() { return privacyBottomYOffset; }
    public UnifyUiConfig setPrivacyBottomYOffset(int privacyBottomYOffset) { this.privacyBottomYOffset = privacyBottomYOffset; return this; }
    public int getPrivacyCheckBoxHeight() { return privacyCheckBoxHeight; }
    public UnifyUiConfig setPrivacyCheckBoxHeight(int privacyCheckBoxHeight) { this.privacyCheckBoxHeight = privacyCheckBoxHeight; return this; }
    public int getPrivacyCheckBoxWidth() { return privacyCheckBoxWidth; }
    public UnifyUiConfig setPrivacyCheckBoxWidth(int privacyCheckBoxWidth) { this.privacyCheckBoxWidth = privacyCheckBoxWidth; return this; }
    public boolean getPrivacyDialogAuto() { return privacyDialogAuto; }
    public UnifyUiConfig setPrivacyDialogAuto(boolean privacyDialogAuto) { this.privacyDialogAuto = privacyDialogAuto; return this; }
    public String getPrivacyDialogText() { return privacyDialogText; }
    public UnifyUiConfig setPrivacyDialogText(String privacyDialogText) { this.privacyDialogText = privacyDialogText; return this; }
    public int getPrivacyDialogTextSize() { return privacyDialogTextSize; }
    public UnifyUiConfig setPrivacyDialogTextSize(int privacyDialogTextSize) { this.privacyDialogTextSize = privacyDialogTextSize; return this; }
    public int getPrivacyDpSize() { return privacyDpSize; }
    public UnifyUiConfig setPrivacyDpSize(int privacyDpSize) { this.privacyDpSize = privacyDpSize; return this; }
    public int getPrivacyLineSpacingAdd() { return privacyLineSpacingAdd; }
    public UnifyUiConfig setPrivacyLineSpacingAdd(int privacyLineSpacingAdd) { this.privacyLineSpacingAdd = privacyLineSpacingAdd; return this; }
    public float getPrivacyLineSpacingMul() { return privacyLineSpacingMul; }
    /**
     * Takes a float, unlike the int add amount; until called, getPrivacyLineSpacingMul returns
     * 0.0f.
     */
    public UnifyUiConfig setPrivacyLineSpacingMul(float privacyLineSpacingMul) { this.privacyLineSpacingMul = privacyLineSpacingMul; return this; }
    public int getPrivacyMarginLeft() { return privacyMarginLeft; }
    public UnifyUiConfig setPrivacyMarginLeft(int privacyMarginLeft) { this.privacyMarginLeft = privacyMarginLeft; return this; }
    public int getPrivacyMarginRight() { return privacyMarginRight; }
    public UnifyUiConfig setPrivacyMarginRight(int privacyMarginRight) { this.privacyMarginRight = privacyMarginRight; return this; }
    public int getPrivacySize() { return privacySize; }
    public UnifyUiConfig setPrivacySize(int privacySize) { this.privacySize = privacySize; return this; }
    public int getPrivacyTextLayoutGravity() { return privacyTextLayoutGravity; }
    public UnifyUiConfig setPrivacyTextLayoutGravity(int privacyTextLayoutGravity) { this.privacyTextLayoutGravity = privacyTextLayoutGravity; return this; }
    public int getPrivacyTextMarginLeft() { return privacyTextMarginLeft; }
    public UnifyUiConfig setPrivacyTextMarginLeft(int privacyTextMarginLeft) { this.privacyTextMarginLeft = privacyTextMarginLeft; return this; }
    public int getPrivacyTopYOffset() { return privacyTopYOffset; }
    public UnifyUiConfig setPrivacyTopYOffset(int privacyTopYOffset) { this.privacyTopYOffset = privacyTopYOffset; return this; }
    public int getSloganBottomYOffset() { return sloganBottomYOffset; }
    public UnifyUiConfig setSloganBottomYOffset(int sloganBottomYOffset) { this.sloganBottomYOffset = sloganBottomYOffset; return this; }
    public int getSloganColor() { return sloganColor; }
    public UnifyUiConfig setSloganColor(int sloganColor) { this.sloganColor = sloganColor; return this; }
    public int getSloganDpSize() { return sloganDpSize; }
    public UnifyUiConfig setSloganDpSize(int sloganDpSize) { this.sloganDpSize = sloganDpSize; return this; }
    public int getSloganSize() { return sloganSize; }
    public UnifyUiConfig setSloganSize(int sloganSize) { this.sloganSize = sloganSize; return this; }
    public int getSloganTopYOffset() { return sloganTopYOffset; }
    public UnifyUiConfig setSloganTopYOffset(int sloganTopYOffset) { this.sloganTopYOffset = sloganTopYOffset; return this; }
    public int getSloganXOffset() { return sloganXOffset; }
    public UnifyUiConfig setSloganXOffset(int sloganXOffset) { this.sloganXOffset = sloganXOffset; return this; }
    public int getStatusBarColor() { return statusBarColor; }
    public UnifyUiConfig setStatusBarColor(int statusBarColor) { this.statusBarColor = statusBarColor; return this; }
    public String getUnCheckedImageName() { return unCheckedImageName; }
    public UnifyUiConfig setUnCheckedImageName(String unCheckedImageName) { this.unCheckedImageName = unCheckedImageName; return this; }
    public Drawable getUnCheckedImageNameDrawable() { return unCheckedImageNameDrawable; }
    public UnifyUiConfig setUnCheckedImageNameDrawable(Drawable unCheckedImageNameDrawable) { this.unCheckedImageNameDrawable = unCheckedImageNameDrawable; return this; }
    public boolean isBottomDialog() { return bottomDialog; }
    /**
     * Sets only bottomDialog; dialogMode keeps its own value.
     */
    public UnifyUiConfig setBottomDialog(boolean bottomDialog) { this.bottomDialog = bottomDialog; return this; }
    public boolean isDialogMode() { return dialogMode; }
    /**
     * Sets only dialogMode; the dialog size and position ints are left as they were.
     */
    public UnifyUiConfig setDialogMode(boolean dialogMode) { this.dialogMode = dialogMode; return this; }
    public boolean isHideBackIcon() { return hideBackIcon; }
    public UnifyUiConfig setHideBackIcon(boolean hideBackIcon) { this.hideBackIcon = hideBackIcon; return this; }
    public boolean isHideLogo() { return hideLogo; }
    public UnifyUiConfig setHideLogo(boolean hideLogo) { this.hideLogo = hideLogo; return this; }
    public boolean isHideNav() { return hideNav; }
    public UnifyUiConfig setHideNav(boolean hideNav) { this.hideNav = hideNav; return this; }
    public boolean isHidePrivacyCheckBox() { return hidePrivacyCheckBox; }
    public UnifyUiConfig setHidePrivacyCheckBox(boolean hidePrivacyCheckBox) { this.hidePrivacyCheckBox = hidePrivacyCheckBox; return this; }
    public boolean isLandscape() { return landscape; }
    public UnifyUiConfig setLandscape(boolean landscape) { this.landscape = landscape; return this; }
    public boolean isNavTitleBold() { return navTitleBold; }
    public UnifyUiConfig setNavTitleBold(boolean navTitleBold) { this.navTitleBold = navTitleBold; return this; }
    public boolean isPrivacyState() { return privacyState; }
    /**
     * Writes only this config's field; the open screen's checkbox is driven through
     * LoginUiHelper.setPrivacyChecked instead.
     */
    public UnifyUiConfig setPrivacyState(boolean privacyState) { this.privacyState = privacyState; return this; }
    public boolean isPrivacyTextGravityCenter() { return privacyTextGravityCenter; }
    public UnifyUiConfig setPrivacyTextGravityCenter(boolean privacyTextGravityCenter) { this.privacyTextGravityCenter = privacyTextGravityCenter; return this; }
    public boolean isStatusBarDarkColor() { return statusBarDarkColor; }
    public UnifyUiConfig setStatusBarDarkColor(boolean statusBarDarkColor) { this.statusBarDarkColor = statusBarDarkColor; return this; }
    public String getPrivacyTextStart() { return privacyTextStart; }
    public UnifyUiConfig setPrivacyTextStart(String privacyTextStart) { this.privacyTextStart = privacyTextStart; return this; }
    public String getProtocolText() { return protocolText; }
    public UnifyUiConfig setProtocolText(String protocolText) { this.protocolText = protocolText; return this; }
    public String getProtocolLink() { return protocolLink; }
    /**
     * Stores the link String as given, apart from protocolText, so each can be set or left null on
     * its own.
     */
    public UnifyUiConfig setProtocolLink(String protocolLink) { this.protocolLink = protocolLink; return this; }
    public String getPrivacyTextEnd() { return privacyTextEnd; }
    public UnifyUiConfig setPrivacyTextEnd(String privacyTextEnd) { this.privacyTextEnd = privacyTextEnd; return this; }

    /**
     * Adds a view to the screen: position 1 = nav bar, 0 = bottom bar, 2 = root layout. The
     * listener gets its clicks.
     */
    public UnifyUiConfig addCustomView(View view, int position, CustomViewListener listener) {
        // Creates the list on first use, so a config with no custom views keeps customViewHolders
        // null and getCustomViewHolders returns null rather than an empty list.
        if (customViewHolders == null) {
            customViewHolders = new ArrayList<>();
        }
        // A fresh holder on each call: adding the same view twice gives two holders, kept in call
        // order, e.g. two calls give a size of 2 with the first call's holder at index 0.
        LoginUiHelper.CustomViewHolder holder = new LoginUiHelper.CustomViewHolder();
        holder.view = view;
        // Stored as given; this method rejects no value. LoginUiHelper.removeCustomView takes a
        // location in the same 1 and 0 scheme and treats any other value as the main layout.
        holder.position = position;
        // The listener is stored as passed, null included, alongside its view in the same holder.
        holder.listener = listener;
        customViewHolders.add(holder);
        // Returns this, so addCustomView chains with the setters like any other call.
        return this;
    }
}
