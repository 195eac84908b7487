/*
 * Restyles a login screen built on LoginAuthActivity, using a UnifyUiConfig, a static token
 * listener and a carrier name that onCreate takes from the LoginUiHelper singleton. initView looks
 * up the screen's own views and installs the loading view. It registers a UiCallback so code
 * outside the activity can finish it, tick the checkbox or remove custom views, and then applies
 * the window mode, background, status bar and setupViews before adding custom views. setupViews
 * scans the inherited view tree, copies the masked number into this screen's own field and hides
 * the carrier's originals. It also makes this screen's login button click the hidden carrier
 * button, but only while the privacy box is ticked. The lifecycle overrides forward to configured
 * callbacks and drive the background video, and UI clicks are reported as numbered event types
 * through reportClick.
 */
package com.netease.nis.quicklogin.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmic.sso.sdk.view.LoginAuthActivity;
import com.netease.nis.basesdk.Logger;
import com.netease.nis.quicklogin.StringIds;
import com.netease.nis.quicklogin.ViewIds;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.LoginListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.utils.LoginUiHelper;
import com.netease.nis.quicklogin.view.FastClickButton;
import com.netease.nis.quicklogin.view.GifView;
import com.netease.nis.quicklogin.view.PlayerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import util.CommonUtils;
import util.ErrorReporter;
import util.ResourceHelper;
import util.UiUtils;

/**
 * All fields are filled by onCreate and initView. The apply methods read them, so the apply
 * methods depend on initView having run first.
 */
public class CmccLoginActivity extends LoginAuthActivity {
    public RelativeLayout rootLayout;
    public RelativeLayout navLayout;
    public RelativeLayout bottomLayout;
    public FastClickButton loginButton;
    public TextView privacyTextView;
    public TextView sloganTextView;
    public PlayerView videoView;
    public EditText maskNumberView;
    public CheckBox privacyCheckBox;
    public UnifyUiConfig uiConfig;
    /**
     * Weak handle to the carrier's own checkbox, found by the scan in setupViews. applyPrivacy
     * runs after that scan and ticks this box while it is still reachable. The visible
     * privacyCheckBox holds the user's choice.
     */
    public WeakReference<CheckBox> checkBoxRef;
    /**
     * Holds either the config's custom loading view, added to rootLayout, or the layout's view
     * with id ViewIds.loading. It can be null if neither exists. The login click shows it only
     * when the privacy box is ticked and getLoadingVisible is true.
     */
    public ViewGroup loadingView;
    /**
     * Static, so every instance shares it. Each onCreate overwrites it from LoginUiHelper, and
     * finish sets it back to null, so callbacks made after finish find nothing to call.
     */
    public static QuickLoginTokenListener tokenListener;

    public ResourceHelper resourceHelper;
    /**
     * Passed to onGetMobileNumberError when initLoadingView cannot find rootLayout.
     */
    public String carrierName;

    /**
     * A static image is used only when no GIF is configured. It goes on rootLayout's parent, and
     * rootLayout turns transparent so the image shows through. A GIF takes priority over video.
     * The video branch needs both a URI and a placeholder image, and if either is missing nothing
     * is added. Either animated view turns off fitsSystemWindows and is inserted at index 0,
     * behind every existing child.
     */
    public final void applyBackground() {
        String backgroundImage = uiConfig.getBackgroundImage();
        Drawable backgroundImageDrawable = uiConfig.getBackgroundImageDrawable();
        String backgroundGif = uiConfig.getBackgroundGif();
        Drawable backgroundGifDrawable = uiConfig.getBackgroundGifDrawable();
        if ((!TextUtils.isEmpty(backgroundImage) || backgroundImageDrawable != null)
                && TextUtils.isEmpty(backgroundGif) && backgroundGifDrawable == null) {
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            View rootParent = (View) rootLayout.getParent();
            // A Drawable object wins over a resource name. Every image setting in this class uses
            // the same rule.
            if (backgroundImageDrawable != null) {
                rootParent.setBackground(backgroundImageDrawable);
            } else {
                rootParent.setBackgroundResource(resourceHelper.getDrawableId(backgroundImage));
            }
        }
        String backgroundVideo = uiConfig.getBackgroundVideo();
        String backgroundVideoImage = uiConfig.getBackgroundVideoImage();
        Drawable backgroundVideoImageDrawable = uiConfig.getBackgroundVideoImageDrawable();
        // Example: an image and a GIF both set skips the block above and takes this branch. A
        // video URI with no placeholder adds no background view at all.
        if (!TextUtils.isEmpty(backgroundGif) || backgroundGifDrawable != null) {
            rootLayout.setFitsSystemWindows(false);
            GifView gifView = new GifView(CmccLoginActivity.this);
            if (backgroundGifDrawable != null) {
                gifView.setGifDrawable(backgroundGifDrawable);
            } else {
                gifView.setGifResId(resourceHelper.getDrawableId(backgroundGif));
            }
            gifView.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            // Index 0 keeps the GIF underneath the views the layout already contains.
            rootLayout.addView(gifView, 0);
        } else if (!TextUtils.isEmpty(backgroundVideo)
                && (!TextUtils.isEmpty(backgroundVideoImage) || backgroundVideoImageDrawable != null)) {
            rootLayout.setFitsSystemWindows(false);
            // Kept in a field so onPause, onResume, onStart, onStop and onDestroy can control and
            // release playback. initView also checks this field before inserting the background
            // shadow.
            videoView = new PlayerView(this);
            videoView.setVideoURI(Uri.parse(backgroundVideo));
            if (uiConfig.getBackgroundVideoImageDrawable() != null) {
                videoView.setLoadingImageDrawable(backgroundVideoImageDrawable);
            } else {
                videoView.setLoadingImageResId(resourceHelper.getDrawableId(backgroundVideoImage));
            }
            videoView.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            videoView.playVideo();
            rootLayout.addView(videoView, 0);
        }

    }

    /**
     * Applies the configured status bar color and the dark-mode flag.
     */
    public final void applyStatusBar() {
        UiUtils.setStatusBarColor(CmccLoginActivity.this, uiConfig.getStatusBarColor());
        UiUtils.setStatusBarDarkMode(CmccLoginActivity.this, uiConfig.isStatusBarDarkColor());
    }

    /**
     * Each property is applied only when its config value is nonzero, so zero keeps the layout's
     * default. The same rule holds in the other apply methods. The plain size wins over the dp
     * size: setTextSize(float) uses scaled sp units, and the second call uses dip. With no X
     * offset the view is centered horizontally.
     */
    public final void applySlogan() {
        if (sloganTextView != null) {
            if (uiConfig.getSloganSize() != 0) {
                sloganTextView.setTextSize(uiConfig.getSloganSize());
            } else if (uiConfig.getSloganDpSize() != 0) {
                sloganTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.getSloganDpSize());
            }
            if (uiConfig.getSloganColor() != 0) {
                sloganTextView.setTextColor(uiConfig.getSloganColor());
            }
            if (uiConfig.getSloganTopYOffset() != 0) {
                UiUtils.setTopMargin(sloganTextView, uiConfig.getSloganTopYOffset());
            }
            if (uiConfig.getSloganBottomYOffset() != 0) {
                UiUtils.setBottomMargin(sloganTextView, uiConfig.getSloganBottomYOffset());
            }
            if (uiConfig.getSloganXOffset() != 0) {
                UiUtils.setXOffset(sloganTextView, uiConfig.getSloganXOffset());
            } else {
                UiUtils.centerHorizontal(sloganTextView);
            }
        }
    }

    /**
     * Sets the logo's size, margins, horizontal position, image and visibility. Each setting
     * follows the zero-means-default rule from applySlogan.
     */
    public final void applyLogo() {
        ImageView logoView = findViewById(ViewIds.logo);
        if (logoView != null) {
            int width = uiConfig.getLogoWidth();
            int height = uiConfig.getLogoHeight();
            if (width != 0 || height != 0) {
                RelativeLayout.LayoutParams layoutParams;
                // When only one dimension is set, the other falls back to 70 dp. For example,
                // width 100 and height 0 give a 100 by 70 dp box, converted to pixels with dpToPx.
                if (width != 0) {
                    if (height == 0) {
                        layoutParams = new RelativeLayout.LayoutParams(UiUtils.dpToPx(CmccLoginActivity.this, width), UiUtils.dpToPx(CmccLoginActivity.this, 70));
                    } else {
                        layoutParams = new RelativeLayout.LayoutParams(UiUtils.dpToPx(CmccLoginActivity.this, width), UiUtils.dpToPx(CmccLoginActivity.this, height));
                    }
                } else {
                    layoutParams = new RelativeLayout.LayoutParams(UiUtils.dpToPx(CmccLoginActivity.this, 70), UiUtils.dpToPx(CmccLoginActivity.this, height));
                }
                logoView.setLayoutParams(layoutParams);
            }
            if (uiConfig.getLogoTopYOffset() != 0) {
                UiUtils.setTopMargin(logoView, uiConfig.getLogoTopYOffset());
            }
            if (uiConfig.getLogoBottomYOffset() != 0) {
                UiUtils.setBottomMargin(logoView, uiConfig.getLogoBottomYOffset());
            }
            if (uiConfig.getLogoXOffset() != 0) {
                UiUtils.setXOffset(logoView, uiConfig.getLogoXOffset());
            } else {
                UiUtils.centerHorizontal(logoView);
            }
            if (uiConfig.getLogoIconDrawable() != null) {
                logoView.setImageDrawable(uiConfig.getLogoIconDrawable());
            } else if (!TextUtils.isEmpty(uiConfig.getLogoIconName())) {
                logoView.setImageResource(resourceHelper.getDrawableId(uiConfig.getLogoIconName()));
            }
            // INVISIBLE keeps the logo's space in the layout, so views positioned relative to it
            // do not move.
            if (uiConfig.isHideLogo()) {
                logoView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Runs after the scan in setupViews has copied the carrier's masked text into this field.
     * After styling, it hands the view and its current text to the optional mask number listener.
     * Any exception the listener throws is printed and ignored.
     */
    public final void applyMaskNumber() {
        if (maskNumberView != null) {
            if (uiConfig.getMaskNumberSize() != 0) {
                maskNumberView.setTextSize(uiConfig.getMaskNumberSize());
            } else if (uiConfig.getMaskNumberDpSize() != 0) {
                maskNumberView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.getMaskNumberDpSize());
            }
            if (uiConfig.getMaskNumberColor() != 0) {
                maskNumberView.setTextColor(uiConfig.getMaskNumberColor());
            }
            if (uiConfig.getMaskNumberTypeface() != null) {
                maskNumberView.setTypeface(uiConfig.getMaskNumberTypeface());
            }
            if (uiConfig.getMaskNumberTopYOffset() != 0) {
                UiUtils.setTopMargin(maskNumberView, uiConfig.getMaskNumberTopYOffset());
            }
            if (uiConfig.getMaskNumberBottomYOffset() != 0) {
                UiUtils.setBottomMargin(maskNumberView, uiConfig.getMaskNumberBottomYOffset());
            }
            // The background is resolved by name through ResourceHelper. No Drawable-object form
            // is checked here.
            if (!TextUtils.isEmpty(uiConfig.getMaskNumberBackgroundRes())) {
                maskNumberView.setBackground(resourceHelper.getDrawable(uiConfig.getMaskNumberBackgroundRes()));
            }
            if (uiConfig.getMaskNumberXOffset() != 0) {
                UiUtils.setXOffset(maskNumberView, uiConfig.getMaskNumberXOffset());
            } else {
                UiUtils.centerHorizontal(maskNumberView);
            }
            if (uiConfig.getMaskNumberListener() != null) {
                try {
                    uiConfig.getMaskNumberListener().onGetMaskNumber(maskNumberView, maskNumberView.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Width and height are converted from dp and written straight into the existing layout params.
     * setAllCaps(false) keeps the configured text exactly as given rather than upper-casing it.
     */
    public final void applyLoginButton() {
        if (loginButton != null) {
            loginButton.setAllCaps(false);
            if (uiConfig.getLoginBtnWidth() != 0) {
                loginButton.getLayoutParams().width = UiUtils.dpToPx(CmccLoginActivity.this, uiConfig.getLoginBtnWidth());
            }
            if (uiConfig.getLoginBtnHeight() != 0) {
                loginButton.getLayoutParams().height = UiUtils.dpToPx(CmccLoginActivity.this, uiConfig.getLoginBtnHeight());
            }
            if (!TextUtils.isEmpty(uiConfig.getLoginBtnText())) {
                loginButton.setText(uiConfig.getLoginBtnText());
            }
            if (uiConfig.getLoginBtnTextColor() != 0) {
                loginButton.setTextColor(uiConfig.getLoginBtnTextColor());
            }
            if (uiConfig.getLoginBtnTextSize() != 0) {
                loginButton.setTextSize(uiConfig.getLoginBtnTextSize());
            } else if (uiConfig.getLoginBtnTextDpSize() != 0) {
                loginButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.getLoginBtnTextDpSize());
            }

            if (uiConfig.getLoginBtnTopYOffset() != 0) {
                UiUtils.setTopMargin(loginButton, uiConfig.getLoginBtnTopYOffset());
            }
            if (uiConfig.getLoginBtnBottomYOffset() != 0) {
                UiUtils.setBottomMargin(loginButton, uiConfig.getLoginBtnBottomYOffset());
            }
            if (uiConfig.getLoginBtnXOffset() != 0) {
                UiUtils.setXOffset(loginButton, uiConfig.getLoginBtnXOffset());
            } else {
                UiUtils.centerHorizontal(loginButton);
            }
            // A Drawable object wins over a resource name. The name is resolved to a drawable
            // through ResourceHelper.
            if (uiConfig.getLoginBtnBackgroundDrawable() != null) {
                loginButton.setBackground(uiConfig.getLoginBtnBackgroundDrawable());
            } else if (!TextUtils.isEmpty(uiConfig.getLoginBtnBackgroundRes())) {
                loginButton.setBackground(resourceHelper.getDrawable(uiConfig.getLoginBtnBackgroundRes()));
            }
        }
    }

    /**
     * Styles the nav bar, the back icon and the title, each only if its view exists in the layout.
     */
    public final void applyNavBar() {
        if (navLayout != null) {
            if (uiConfig.getNavBackgroundColor() != 0) {
                navLayout.setBackgroundColor(uiConfig.getNavBackgroundColor());
            }
            // INVISIBLE keeps the bar's height reserved, so the content below does not move up.
            if (uiConfig.isHideNav()) {
                navLayout.setVisibility(View.INVISIBLE);
            }
            // Unlike most settings here, the height is applied unconditionally, so the config's
            // nav height is always used, including a zero value.
            ViewGroup.LayoutParams navParams = navLayout.getLayoutParams();
            navParams.height = UiUtils.dpToPx(CmccLoginActivity.this, uiConfig.getNavHeight());
            navLayout.setLayoutParams(navParams);

        }

        ImageView navBackView = findViewById(ViewIds.navBack);
        if (navBackView != null) {
            if (uiConfig.isHideBackIcon()) {
                navBackView.setVisibility(View.INVISIBLE);
            }
            if (uiConfig.getNavBackIconDrawable() != null) {
                navBackView.setImageDrawable(uiConfig.getNavBackIconDrawable());
            } else if (!TextUtils.isEmpty(uiConfig.getNavBackIcon())) {
                navBackView.setImageResource(resourceHelper.getDrawableId(uiConfig.getNavBackIcon()));
            }

            // The icon's width and height are also applied unconditionally from config.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) navBackView.getLayoutParams();
            params.width = UiUtils.dpToPx(CmccLoginActivity.this, uiConfig.getNavBackIconWidth());
            params.height = UiUtils.dpToPx(CmccLoginActivity.this, uiConfig.getNavBackIconHeight());
            // In dialog mode with no gravity set (0), the icon goes to the right edge. Otherwise
            // Gravity.RIGHT places it right, and any other value places it left, including 0
            // outside dialog mode.
            if (uiConfig.getNavBackIconGravity() == 0 && uiConfig.isDialogMode()) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                int rule = uiConfig.getNavBackIconGravity() == Gravity.RIGHT ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT;
                params.addRule(rule);
            }

            // Only the left margin is set, and the call also overwrites the other three margins
            // with 0.
            if (uiConfig.getNavBackIconMargin() != 0) {
                params.setMargins(UiUtils.dpToPx(CmccLoginActivity.this, uiConfig.getNavBackIconMargin()), 0, 0, 0);
            }


            navBackView.setLayoutParams(params);

            // Reports event type 3, tells the token listener the user cancelled, then finishes.
            // finish clears the static listener, so the cancel call has to come before it.
            navBackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // event type 3: back icon
                    reportClick(3, 0);
                    if (tokenListener != null) {
                        tokenListener.onCancelGetToken();
                    }
                    finish();
                }
            });
        }

        TextView navTitle = findViewById(ViewIds.navTitle);
        if (navTitle != null) {
            if (!TextUtils.isEmpty(uiConfig.getNavTitle())) {
                navTitle.setText(uiConfig.getNavTitle());
            }

            if (uiConfig.getNavTitleColor() != 0) {
                navTitle.setTextColor(uiConfig.getNavTitleColor());
            }
            if (uiConfig.getNavTitleSize() != 0) {
                navTitle.setTextSize(uiConfig.getNavTitleSize());
            } else if (uiConfig.getNavTitleDpSize() != 0) {
                navTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.getNavTitleDpSize());
            }

            if (uiConfig.isNavTitleBold()) {
                navTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            // setCompoundDrawables uses the drawable's existing bounds. The supplied drawable
            // therefore needs bounds already set, or it will not show.
            if (uiConfig.getNavTitleDrawable() != null) {
                navTitle.setCompoundDrawables(uiConfig.getNavTitleDrawable(), null, null, null);
                if (uiConfig.getNavTitleDrawablePadding() != 0) {
                    navTitle.setCompoundDrawablePadding(uiConfig.getNavTitleDrawablePadding());
                }
            }
        }
    }


    /**
     * Styles the privacy row: the checkbox's visibility, gravity, size and images, the agreement
     * text, and the row's position. It relies on checkBoxRef, which the scan in setupViews fills
     * before this method runs.
     */
    public final void applyPrivacy() {
        LinearLayout privacyLayout = findViewById(ViewIds.privacyLayout);
        if (privacyLayout != null) {

            RelativeLayout privacyCbLayout =
                    privacyLayout.findViewById(ViewIds.privacyCheckBoxLayout);

            // GONE removes the checkbox's space, so the text can use the whole row.
            if (uiConfig.isHidePrivacyCheckBox()) {
                if (privacyCbLayout != null) {
                    privacyCbLayout.setVisibility(View.GONE);
                }
            } else if (uiConfig.getCheckBoxGravity() != 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) privacyCbLayout.getLayoutParams();
                params.gravity = uiConfig.getCheckBoxGravity();
                privacyCbLayout.setLayoutParams(params);
            }

            if (uiConfig.getPrivacyCheckBoxWidth() != 0) {
                privacyCheckBox.getLayoutParams().width = UiUtils.dpToPx(CmccLoginActivity.this, uiConfig.getPrivacyCheckBoxWidth());
            }

            if (uiConfig.getPrivacyCheckBoxHeight() != 0) {
                privacyCheckBox.getLayoutParams().height = UiUtils.dpToPx(CmccLoginActivity.this, uiConfig.getPrivacyCheckBoxHeight());
            }
            // Ticks the carrier's own checkbox, which setupViews hid. The agreement check in the
            // login click reads privacyCheckBox, not this box.
            if (CommonUtils.isReferenceValid(checkBoxRef)) {
                checkBoxRef.get().setChecked(true);
            }

            // The initial state comes from isPrivacyState, and the matching image is applied. The
            // listener below repeats the same image choice for every later toggle.
            if (uiConfig.isPrivacyState()) {
                privacyCheckBox.setChecked(true);
                if (uiConfig.getCheckedImageDrawable() != null) {
                    privacyCheckBox.setBackground(uiConfig.getCheckedImageDrawable());
                } else if (!TextUtils.isEmpty(uiConfig.getCheckedImageName())) {
                    privacyCheckBox.setBackgroundResource(resourceHelper.getDrawableId(uiConfig.getCheckedImageName()));
                }
            } else {
                privacyCheckBox.setChecked(false);
                if (uiConfig.getUnCheckedImageNameDrawable() != null) {
                    privacyCheckBox.setBackground(uiConfig.getUnCheckedImageNameDrawable());
                } else if (!TextUtils.isEmpty(uiConfig.getUnCheckedImageName())) {
                    privacyCheckBox.setBackgroundResource(resourceHelper.getDrawableId(uiConfig.getUnCheckedImageName()));
                }
            }


            // The listener is installed after the initial setChecked, so the initial state reports
            // no event. Each later toggle reports type 2, with 1 for checked and 0 for unchecked,
            // and swaps the image. The privacy dialog's confirm button also arrives here.
            privacyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // event type 2: privacy checkbox
                    if (isChecked) {
                        reportClick(2, 1);
                        if (uiConfig.getCheckedImageDrawable() != null) {
                            privacyCheckBox.setBackground(uiConfig.getCheckedImageDrawable());
                        } else if (!TextUtils.isEmpty(uiConfig.getCheckedImageName())) {
                            privacyCheckBox.setBackgroundResource(resourceHelper.getDrawableId(uiConfig.getCheckedImageName()));
                        }
                    } else {
                        reportClick(2, 0);
                        if (uiConfig.getUnCheckedImageNameDrawable() != null) {
                            privacyCheckBox.setBackground(uiConfig.getUnCheckedImageNameDrawable());
                        } else if (!TextUtils.isEmpty(uiConfig.getUnCheckedImageName())) {
                            privacyCheckBox.setBackgroundResource(resourceHelper.getDrawableId(uiConfig.getUnCheckedImageName()));
                        }
                    }
                }
            });


            // A tap on the text reports event type 1.
            if (privacyTextView != null) {
                privacyTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // event type 1: privacy text
                        reportClick(1, 0);
                    }
                });


                // The extra spacing is converted from dp, and the multiplier falls back to 1.0
                // when it is not positive. For example, add 4 and mul 0 give 4 dp in pixels of
                // extra spacing at normal line height.
                if (uiConfig.getPrivacyLineSpacingAdd() != 0) {
                    privacyTextView.setLineSpacing(UiUtils.dpToPx(CmccLoginActivity.this, uiConfig.getPrivacyLineSpacingAdd()), uiConfig.getPrivacyLineSpacingMul() > 0 ? uiConfig.getPrivacyLineSpacingMul() : 1.0f);
                }

                CommonUtils.setPrivacyText(0, uiConfig, privacyTextView);


                if (uiConfig.getPrivacySize() != 0) {
                    privacyTextView.setTextSize(uiConfig.getPrivacySize());
                } else if (uiConfig.getPrivacyDpSize() != 0) {
                    privacyTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.getPrivacyDpSize());
                }
                if (uiConfig.getPrivacyTextMarginLeft() != 0) {
                    UiUtils.setLeftMargin(privacyTextView, uiConfig.getPrivacyTextMarginLeft());
                }

                // The top offset is used only when no bottom offset is set, and the status bar
                // height is added to it. For example, a top offset of 20 and a status bar height
                // of 24 pass 44 to setTopMargin.
                if (uiConfig.getPrivacyTopYOffset() != 0 && uiConfig.getPrivacyBottomYOffset() == 0) {
                    UiUtils.setTopMargin(privacyLayout, uiConfig.getPrivacyTopYOffset() + UiUtils.getStatusBarHeight(this));
                }

                // The bottom offset applies whenever it is nonzero, so it takes precedence over
                // the top offset.
                if (uiConfig.getPrivacyBottomYOffset() != 0) {
                    UiUtils.setBottomMargin(privacyLayout, uiConfig.getPrivacyBottomYOffset());
                }

                // The X offset and centering are applied to the whole row, while the right margin
                // below applies only to the text.
                if (uiConfig.getPrivacyMarginLeft() != 0) {
                    UiUtils.setXOffset(privacyLayout, uiConfig.getPrivacyMarginLeft());
                } else {
                    UiUtils.centerHorizontalInLayout(privacyLayout);
                }

                if (uiConfig.getPrivacyMarginRight() != 0) {
                    UiUtils.setRightMargin(privacyTextView, uiConfig.getPrivacyMarginRight());
                }

                if (uiConfig.isPrivacyTextGravityCenter()) {
                    privacyTextView.setGravity(Gravity.CENTER);
                }
                // Only the text's gravity inside the LinearLayout row changes. The row's own
                // position is set above.
                if (uiConfig.getPrivacyTextLayoutGravity() != 0) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) privacyTextView.getLayoutParams();
                    params.gravity = uiConfig.getPrivacyTextLayoutGravity();
                    privacyTextView.setLayoutParams(params);
                }
            }
        }

    }

    /**
     * Works on the first child of the window's content view, which holds the inherited login
     * layout. Order matters here: the scan must come before applyMaskNumber, which styles the
     * copied text, and before applyPrivacy, which uses checkBoxRef. Turning off fitsSystemWindows
     * for a GIF or video lets the animated background reach under the system bars, as
     * applyBackground does on rootLayout.
     */
    public final void setupViews() {
        ViewGroup contentGroup = getWindow().getDecorView().findViewById(android.R.id.content);
        ViewGroup rootViewGroup = (ViewGroup) contentGroup.getChildAt(0);
        String backgroundGif = uiConfig.getBackgroundGif();
        Drawable backgroundGifDrawable = uiConfig.getBackgroundGifDrawable();
        String backgroundVideo = uiConfig.getBackgroundVideo();

        if (!TextUtils.isEmpty(backgroundGif) || backgroundGifDrawable != null
                || !TextUtils.isEmpty(backgroundVideo)) {
            rootViewGroup.setFitsSystemWindows(false);
        }
        applyNavBar();

        applyLogo();

        applySlogan();

        // Take over the carrier's masked number and privacy checkbox, hiding the originals
        List<View> allViews = UiUtils.getAllChildViews(rootViewGroup);
        // Example: a TextView showing "12****34" contains "****", so its text is copied into the
        // maskNumber EditText and its parent is hidden. The maskNumber field is itself a TextView,
        // which is why its own id is excluded. Nothing is copied if the layout has no maskNumber
        // view.
        for (View v : allViews) {

            if (v instanceof TextView) {


                String content = ((TextView) v).getText().toString();
                if (!TextUtils.isEmpty(content) && content.contains("****")) {

                    if (v.getId() != ViewIds.maskNumber && null != findViewById(ViewIds.maskNumber)) {
                        EditText editText = findViewById(ViewIds.maskNumber);
                        editText.setText(content);
                        if (null != v.getParent()) {
                            ((ViewGroup) v.getParent()).setVisibility(View.GONE);
                        }
                    }
                }

            }
            // Any CheckBox other than privacyCheckBox is treated as the carrier's. Its grandparent
            // is hidden and a weak reference to it is kept. If there are several such boxes, the
            // last one found is the one kept.
            if (v instanceof CheckBox && v.getId() != ViewIds.privacyCheckBox) {
                CheckBox checkBox = (CheckBox) v;
                ViewGroup viewGroup = ((ViewGroup) v.getParent().getParent());
                if (viewGroup != null) {
                    viewGroup.setVisibility(View.GONE);
                }
                checkBoxRef = new WeakReference<>(checkBox);
            }
        }


        applyMaskNumber();
        // The carrier's login button is found by position: the third child of the root, accepted
        // only if it is a RelativeLayout with exactly one child. If the structure differs,
        // applyLoginButton is not called and no click listener is set on loginButton.
        if (rootViewGroup.getChildCount() >= 3) {
            View child = rootViewGroup.getChildAt(2);
            ViewGroup childViewGroup = null;
            if (child instanceof ViewGroup) {
                childViewGroup = (ViewGroup) child;
            }
            // The carrier's own login button is hidden; our button forwards the click to it
            if (childViewGroup instanceof RelativeLayout && childViewGroup.getChildCount() == 1) {
                childViewGroup.setVisibility(View.GONE);

                applyLoginButton();

                if (loginButton != null) {
                    final ViewGroup finalChildViewGroup = childViewGroup;
                    // With the box ticked, the listener shows loading if enabled, reports type 4
                    // with 1, marks the button as agreed and forwards the click to the hidden
                    // carrier container.
                    loginButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // event type 4: login button
                            if (privacyCheckBox.isChecked()) {
                                if (uiConfig.getLoadingVisible() && loadingView != null) {
                                    loadingView.setVisibility(View.VISIBLE);
                                }

                                reportClick(4, 1);
                                loginButton.setPrivacyAgreed(true);
                                finalChildViewGroup.performClick();
                            } else {

                                // Otherwise it hides loading and reports type 4 with 0. It then
                                // asks the login listener, and a true return from
                                // onDisagreePrivacy means the listener handled it, so no dialog is
                                // shown. If the privacy text view is missing, a toast appears
                                // instead.
                                if (loadingView != null) {
                                    loadingView.setVisibility(View.GONE);
                                }
                                loginButton.setPrivacyAgreed(false);
                                reportClick(4, 0);
                                LoginListener loginListener = uiConfig.getLoginListener();

                                LinearLayout privacyLayout = findViewById(ViewIds.privacyLayout);
                                TextView privacyNameTv = null;
                                if (privacyLayout != null) {
                                    privacyNameTv = privacyLayout.findViewById(ViewIds.privacyText);
                                }
                                if (privacyNameTv != null) {
                                    try {
                                        if (loginListener != null && loginListener.onDisagreePrivacy(privacyNameTv, loginButton)) {
                                            return;
                                        }
                                        // Uses the configured dialog text, or builds one around
                                        // the privacy links from two fixed phrases. Confirm ticks
                                        // privacyCheckBox, which fires its listener and reports
                                        // type 2. If auto-continue is on, confirm then clicks
                                        // loginButton again, and that click now passes the check.
                                        // Cancel only dismisses.
                                        Dialog dialog = new AlertDialog.Builder(CmccLoginActivity.this).setMessage(TextUtils.isEmpty(uiConfig.getPrivacyDialogText()) ? CommonUtils.buildPrivacyText(0, uiConfig, "请您仔细阅读", "，点击“确认”，表示您已经阅读并同意以上协议") : uiConfig.getPrivacyDialogText()).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                privacyCheckBox.setChecked(true);
                                                if (dialog != null) {
                                                    dialog.dismiss();
                                                }
                                                if (uiConfig.getPrivacyDialogAuto()) {
                                                    loginButton.performClick();
                                                }
                                            }
                                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (dialog != null) {
                                                    dialog.dismiss();
                                                }
                                            }
                                        }).create();
                                        if (!CmccLoginActivity.this.isFinishing()) {
                                            dialog.show();
                                        }
                                        // The window is set to 95 percent of the screen width and
                                        // centered; for example, a 1080 px wide screen gives a
                                        // 1026 px dialog. The message then gets LinkMovementMethod
                                        // so links in the privacy text respond to taps, and a text
                                        // size in sp that defaults to 13.
                                        Window window = dialog.getWindow();
                                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                                        layoutParams.width = (int) (UiUtils.getScreenWidth(CmccLoginActivity.this) * 0.95);
                                        layoutParams.gravity = Gravity.CENTER;
                                        window.setAttributes(layoutParams);

                                        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod
                                                .getInstance());
                                        ((TextView) dialog.findViewById(android.R.id.message)).setTextSize(TypedValue.COMPLEX_UNIT_SP,
                                                uiConfig.getPrivacyDialogTextSize() != 0 ? uiConfig.getPrivacyDialogTextSize() : 13);


                                    } catch (Exception e) {
                                        // Any exception while building or styling the dialog is
                                        // printed, and the click ends without a dialog.
                                        e.printStackTrace();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), StringIds.privacyUncheckedTip, Toast.LENGTH_LONG).show();
                                }

                            }

                        }
                    });
                }
            }


        }

        // Runs last so the scan above has already filled checkBoxRef.
        applyPrivacy();


    }


    /**
     * Returns false when the layout's root is missing. In that case it first notifies the token
     * listener, records and commits error -3, and finishes, and initView then stops. A config
     * loading view is brought to the front, added to rootLayout and hidden until a login click.
     * Otherwise the layout's own loading view is used.
     */
    public final boolean initLoadingView() {
        if (rootLayout == null) {
            if (tokenListener != null) {
                tokenListener.onGetMobileNumberError(carrierName, "移动接口添加易盾布局文件失败");
            }
            ErrorReporter.getInstance().addError(-3, "移动添加易盾布局文件失败");
            ErrorReporter.getInstance().commit();
            finish();
            return false;
        }
        if (uiConfig != null && uiConfig.getLoadingView() != null) {
            loadingView = uiConfig.getLoadingView();
            loadingView.bringToFront();
            // addView throws if the view already has a parent. The exception is printed, and the
            // view is still hidden below.
            try {
                rootLayout.addView(loadingView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadingView.setVisibility(View.GONE);
        } else {
            loadingView = findViewById(ViewIds.loading);
        }
        return true;
    }

    /**
     * overridePendingTransition runs right after super.finish because the platform applies it to
     * the transition that finish just started. Both names are resolved whenever either one is set.
     */
    @Override
    public void finish() {
        super.finish();
        if (this.uiConfig != null) {
            if (!TextUtils.isEmpty(this.uiConfig.getActivityEnterAnimation()) || !TextUtils.isEmpty(this.uiConfig.getActivityExitAnimation())) {
                ResourceHelper resIdUtil = ResourceHelper.getInstance(getApplicationContext());
                this.overridePendingTransition(resIdUtil.getAnimId(this.uiConfig.getActivityEnterAnimation()), resIdUtil.getAnimId(this.uiConfig.getActivityExitAnimation()));
            }
        }
        // Clears the shared static listener, so later events from this class no longer reach it.
        if (tokenListener != null) {
            tokenListener = null;
        }
    }

    // Forwards a UI click (event type, state) to the configured click event listener
    public final void reportClick(int eventType, int data) {
        // Event types used in this class: 1 for the privacy text, 2 for the checkbox (1 checked, 0
        // unchecked), 3 for the back icon, and 4 for the login button (1 agreed, 0 not agreed).
        // Listener exceptions are printed and swallowed, so the calling click handler carries on.
        try {
            if (uiConfig != null && uiConfig.getClickEventListener() != null) {
                uiConfig.getClickEventListener().onClick(eventType, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes every activity result on to the configured callbacks after the superclass has handled
     * it. Any exception those callbacks throw is printed and ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (uiConfig != null && uiConfig.getActivityResultCallbacks() != null) {
                uiConfig.getActivityResultCallbacks().onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the config, the listener and the carrier name before initView, which depends on all
     * three. Any exception during setup, including one from the lifecycle callback, is printed and
     * leaves the screen only partly styled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiConfig = LoginUiHelper.getInstance().getUnifyUiConfig();
        tokenListener = LoginUiHelper.getInstance().getTokenListener();
        carrierName = LoginUiHelper.getInstance().getCarrierName();
        try {
            if (uiConfig != null && uiConfig.getActivityLifecycleCallbacks() != null) {
                uiConfig.getActivityLifecycleCallbacks().onCreate(CmccLoginActivity.this);
            }
            resourceHelper = ResourceHelper.getInstance(getApplicationContext());
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Removes all children from the three layouts and releases the video player. It clears the
     * player's listeners and nulls the field so the other lifecycle methods skip it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (uiConfig != null && uiConfig.getActivityLifecycleCallbacks() != null) {
                uiConfig.getActivityLifecycleCallbacks().onDestroy(CmccLoginActivity.this);
            }
            if (rootLayout != null) {
                rootLayout.removeAllViews();
            }
            if (navLayout != null) {
                navLayout.removeAllViews();
            }
            if (bottomLayout != null) {
                bottomLayout.removeAllViews();
            }
            if (videoView != null) {
                videoView.suspend();
                videoView.setOnErrorListener(null);
                videoView.setOnPreparedListener(null);
                videoView.setOnCompletionListener(null);
                videoView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When back is disabled, the back key release is consumed here, so the superclass's onKeyUp,
     * which handles the back action, is never reached.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && uiConfig != null && !uiConfig.getBackPressedAvailable()) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Pauses the background video only if it is playing. onResume resumes it with start.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (uiConfig != null && uiConfig.getActivityLifecycleCallbacks() != null) {
                uiConfig.getActivityLifecycleCallbacks().onPause(CmccLoginActivity.this);

            }
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Logs the time this screen became visible, then resumes the video only if it is not already
     * playing.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.d("onePass [timeEnd]" + System.currentTimeMillis());
        try {
            if (uiConfig != null && uiConfig.getActivityLifecycleCallbacks() != null) {
                uiConfig.getActivityLifecycleCallbacks().onResume(CmccLoginActivity.this);
            }

            if (videoView != null && !videoView.isPlaying()) {
                videoView.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * After onStop has stopped playback, this restarts the video with playVideo. onResume then
     * finds it playing and skips start.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            if (uiConfig != null && uiConfig.getActivityLifecycleCallbacks() != null) {
                uiConfig.getActivityLifecycleCallbacks().onStart(CmccLoginActivity.this);
            }

            if (videoView != null && !videoView.isPlaying()) {
                videoView.playVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            if (uiConfig != null && uiConfig.getActivityLifecycleCallbacks() != null) {
                uiConfig.getActivityLifecycleCallbacks().onStop(CmccLoginActivity.this);
            }

            // Stops playback whenever the screen is hidden. onStart starts it again through
            // playVideo.
            if (videoView != null) {
                videoView.stopPlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Lets LoginUiHelper act on this screen from outside. It holds only weak references, so the
     * helper can keep the callback without keeping a finished activity or its views in memory.
     * Each action is skipped once its target has been collected.
     */
    public static class UiCallback implements LoginUiHelper.ActivityCallback {
        public final WeakReference<CmccLoginActivity> activityRef;
        public final WeakReference<CheckBox> checkBoxRef;
        public final WeakReference<RelativeLayout> layoutRef;
        public final WeakReference<RelativeLayout> navLayoutRef;
        public final WeakReference<RelativeLayout> bottomLayoutRef;


        public UiCallback(CmccLoginActivity activity, CheckBox cb, RelativeLayout layout, RelativeLayout navLayout, RelativeLayout bottomLayout) {
            this.activityRef = new WeakReference<>(activity);
            this.checkBoxRef = new WeakReference<>(cb);
            this.layoutRef = new WeakReference<>(layout);
            this.navLayoutRef = new WeakReference<>(navLayout);
            this.bottomLayoutRef = new WeakReference<>(bottomLayout);
        }

        @Override
        public void finishActivity() {
            if (activityRef.get() != null) {
                activityRef.get().finish();
            }

        }

        /**
         * Sets privacyCheckBox, which fires its change listener, so a type 2 event is reported and
         * the image is swapped as if the user had tapped it.
         */
        @Override
        public void setPrivacyChecked(boolean flag) {
            if (checkBoxRef.get() != null) {
                checkBoxRef.get().setChecked(flag);
            }
        }

        // location: 1 = nav bar, 0 = bottom bar, anything else = main layout
        @Override
        public void removeCustomView(int location, View customView) {
            // Uses the same location codes as addCustomView. Any value other than 1 or 0 removes
            // the view from the main layout.
            if (location == 1) {
                if (navLayoutRef.get() != null) {
                    navLayoutRef.get().removeView(customView);
                }
            } else if (location == 0) {
                if (bottomLayoutRef.get() != null) {
                    bottomLayoutRef.get().removeView(customView);
                }
            } else {
                if (layoutRef.get() != null) {
                    layoutRef.get().removeView(customView);
                }
            }
        }
    }


    // position: 1 = nav bar, 0 = bottom bar, 2 = root layout
    public final void addCustomView(LoginUiHelper.CustomViewHolder customViewHolder) {
        // A view that is still attached elsewhere is detached first, because addView requires a
        // view with no parent. This lets a holder's view that is still attached elsewhere be added
        // here.
        if (customViewHolder.view.getParent() != null && customViewHolder.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) customViewHolder.view.getParent()).removeView(customViewHolder.view);
        }
        if (customViewHolder.position == 1) {
            navLayout.addView(customViewHolder.view);
        } else if (customViewHolder.position == 0) {
            bottomLayout.addView(customViewHolder.view);
        } else if (customViewHolder.position == 2) {
            rootLayout.addView(customViewHolder.view);
        }
        // The click listener is set even when the position matched none of 0, 1 or 2 and the view
        // was not added.
        if (customViewHolder.view != null) {
            customViewHolder.view.setOnClickListener(new CustomViewClickListener(this, customViewHolder));
        }
    }

    /**
     * Calls the holder's listener with the application context and the custom view. It holds the
     * activity only weakly, and prints and ignores exceptions from the listener.
     */
    public static class CustomViewClickListener implements View.OnClickListener {
        public final WeakReference<CmccLoginActivity> activityRef;
        public final LoginUiHelper.CustomViewHolder customViewHolder;

        public CustomViewClickListener(CmccLoginActivity activity, LoginUiHelper.CustomViewHolder customViewHolder) {
            this.activityRef = new WeakReference<>(activity);
            this.customViewHolder = customViewHolder;
        }

        @Override
        public void onClick(View v) {
            if (customViewHolder.listener != null) {
                try {
                    customViewHolder.listener.onClick(activityRef.get().getApplicationContext(), customViewHolder.view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Adds the config's custom views in list order, skipping holders whose view is null. A null
     * list adds nothing.
     */
    public final void addCustomViews() {
        ArrayList<LoginUiHelper.CustomViewHolder> customViews = uiConfig.getCustomViewHolders();
        if (customViews == null) {
            return;
        }

        for (LoginUiHelper.CustomViewHolder customViewHolder : customViews) {
            if (customViewHolder.view != null) {
                addCustomView(customViewHolder);
            }
        }


    }

    /**
     * Finds the three layouts before anything else, so initLoadingView can check rootLayout. A
     * null config stops right after that lookup and leaves the inherited screen unchanged. The
     * background is added before setupViews, and custom views are added last so they sit above the
     * styled views.
     */
    public final void initView() {
        rootLayout = findViewById(ViewIds.rootLayout);

        navLayout = findViewById(ViewIds.navLayout);

        bottomLayout = findViewById(ViewIds.bottomLayout);
        if (uiConfig == null) {
            return;
        }
        if (!initLoadingView()) {
            return;
        }
        maskNumberView = findViewById(ViewIds.maskNumber);
        sloganTextView = findViewById(ViewIds.slogan);

        privacyTextView = findViewById(ViewIds.privacyText);
        loginButton = findViewById(ViewIds.loginButton);
        privacyCheckBox = findViewById(ViewIds.privacyCheckBox);

        LoginUiHelper.getInstance().setActivityCallback(new UiCallback(CmccLoginActivity.this, privacyCheckBox, rootLayout, navLayout, bottomLayout));
        // Dialog mode sizes and positions the window. Otherwise only the screen orientation is set
        // from isLandscape.
        if (uiConfig.isDialogMode()) {
            UiUtils.setDialogMode(CmccLoginActivity.this, uiConfig.getDialogWidth(), uiConfig.getDialogHeight(), uiConfig.getDialogX(), uiConfig.getDialogY(), uiConfig.isBottomDialog());
        } else {
            UiUtils.setScreenOrientation(CmccLoginActivity.this, uiConfig.isLandscape());
        }

        applyBackground();

        applyStatusBar();

        setupViews();
        // The shadow goes in at index 1, just above the video at index 0 and below the layout's
        // other views. It is added only when a video view was created, not for a GIF.
        if (uiConfig.getBackgroundShadow() != null && videoView != null) {
            rootLayout.addView(uiConfig.getBackgroundShadow(), 1);
        }
        addCustomViews();
    }
}
