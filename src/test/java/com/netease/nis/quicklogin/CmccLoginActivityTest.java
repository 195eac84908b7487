/*
 * Tests that drive CmccLoginActivity under Robolectric the way an app would. Each test chains
 * setters on a fresh UnifyUiConfig, hands it to the LoginUiHelper singleton together with a
 * carrier name and a token listener, and then builds the activity with a phone number extra. It
 * then checks views, window attributes, dialogs, toasts and logs. The config's click listener and
 * the token listener both write into one ordered events list, so a single equality check covers
 * both the user actions and the callbacks, and their order. Tests that open the screen twice reuse
 * the same config, so the second open still carries the first one's settings.
 */
package com.netease.nis.quicklogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmic.sso.sdk.view.LoginAuthActivity;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.ActivityLifecycleCallbacks;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.ui.CmccLoginActivity;
import com.netease.nis.quicklogin.utils.LoginUiHelper;
import com.netease.nis.quicklogin.view.GifView;
import com.netease.nis.quicklogin.view.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.List;

import util.ErrorReporter;
import util.UiUtils;

/** Each test opens the screen on the carrier stand-in through LoginUiHelper, as an app does. */
@RunWith(RobolectricTestRunner.class)
public class CmccLoginActivityTest {
    /**
     * JUnit builds a new test instance per test, so this list starts empty each time. Assertions
     * compare the whole list, so a missing, extra or reordered entry fails.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * A test that opens twice must reset any setting the second open should not inherit, as
     * logoTakes70dpForMissingSide does by setting the width back to 0.
     */
    private UnifyUiConfig config;
    /**
     * Holds only the most recently built activity, so pause, stop and destroy calls act on the
     * latest screen.
     */
    private ActivityController<CmccLoginActivity> controller;

    @Before
    public void setUp() {
        // Records type and state joined by a comma; a login click with the terms agreed, for
        // example, is recorded as "4,1".
        config = new UnifyUiConfig().setClickEventListener((type, state) -> events.add(type + "," + state));
    }

    /**
     * The helper must hold the config, carrier name and listener before the activity is built,
     * because setup() runs onCreate at once.
     */
    private CmccLoginActivity open() {
        handOverToHelper();
        return openOnCarrierPage();
    }

    /**
     * Kept separate from openOnCarrierPage so a test can change carrier state between the two
     * steps, as missingSdkLayoutReportsErrorAndCloses does.
     */
    private void handOverToHelper() {
        LoginUiHelper.getInstance().setUnifyUiConfig(config);
        // This name shows up in error events, for example "error 移动 …".
        LoginUiHelper.getInstance().setCarrierName("移动");
        LoginUiHelper.getInstance().setTokenListener(new QuickLoginTokenListener() {
            @Override
            public void onGetMobileNumberError(String carrierName, String message) {
                // Errors are recorded with the carrier name and the message. A cancel is recorded
                // as "cancel", so it follows the back icon's "3,0".
                events.add("error " + carrierName + " " + message);
            }

            @Override
            public void onCancelGetToken() {
                events.add("cancel");
            }
        });
    }

    private CmccLoginActivity openOnCarrierPage() {
        // The number goes in under the carrier activity's own extra key. The masked form checked
        // later, "139****5678", keeps the first three and the last four digits.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CmccLoginActivity.class)
                .putExtra(LoginAuthActivity.EXTRA_PHONE, "13912345678");
        // setup() runs create, start and resume, so assertions see a screen that is already
        // showing.
        controller = Robolectric.buildActivity(CmccLoginActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Rounds the same way as UiUtils.dpToPx, so expected sizes match exactly; at density 2, dp(15)
     * is 15*2+0.5 = 30.5, truncated to 30.
     */
    private static int dp(int dp) {
        return (int) (dp * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The cast throws if the view is not inside a RelativeLayout. getRule then returns 0 for any
     * rule that is not set.
     */
    private static RelativeLayout.LayoutParams params(View view) {
        return (RelativeLayout.LayoutParams) view.getLayoutParams();
    }

    /**
     * The first child of the content frame is the carrier's root layout, whose own views
     * takesOverCarrierViews expects to find hidden.
     */
    private static ViewGroup carrierRoot(Activity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Work that is posted to the main looper, such as what a dialog button click triggers, runs
     * only once the looper is idled.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void restylesScreenFromConfig() {
        config.setStatusBarColor(Color.RED).setNavTitle("免密登录").setNavTitleColor(Color.BLUE).setNavHeight(60)
                .setNavBackIconGravity(Gravity.RIGHT).setHideBackIcon(true).setLogoWidth(100)
                .setSloganBottomYOffset(20).setLoginBtnText("一键登录").setLoginBtnXOffset(15);
        CmccLoginActivity activity = open();

        assertEquals(Color.RED, activity.getWindow().getStatusBarColor());
        TextView navTitle = activity.findViewById(ViewIds.navTitle);
        assertEquals("免密登录", navTitle.getText().toString());
        assertEquals(Color.BLUE, navTitle.getCurrentTextColor());
        assertEquals(dp(60), activity.navLayout.getLayoutParams().height);
        View navBack = activity.findViewById(ViewIds.navBack);
        // A hidden back icon is INVISIBLE rather than GONE, so it still takes its place in the nav
        // bar.
        assertEquals(View.INVISIBLE, navBack.getVisibility());
        assertTrue(params(navBack).getRule(RelativeLayout.ALIGN_PARENT_RIGHT) != 0);
        // A bottom offset moves the slogan that far above the bottom of its parent.
        assertTrue(params(activity.sloganTextView).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM) != 0);
        // setBottomMargin drops the top alignment, so an earlier top placement from the layout
        // cannot pull the slogan back up.
        assertEquals(0, params(activity.sloganTextView).getRule(RelativeLayout.ALIGN_PARENT_TOP));
        assertEquals(dp(20), params(activity.sloganTextView).bottomMargin);
        assertEquals("一键登录", activity.loginButton.getText().toString());
        // An x offset replaces centering.
        assertEquals(dp(15), params(activity.loginButton).leftMargin);
        // setXOffset removes centering, so the left margin counts from the parent's left edge.
        assertEquals(0, params(activity.loginButton).getRule(RelativeLayout.CENTER_HORIZONTAL));
    }

    @Test
    public void logoTakes70dpForMissingSide() {
        config.setLogoWidth(100);
        ImageView logo = open().findViewById(ViewIds.logo);
        assertEquals(dp(100), logo.getLayoutParams().width);
        assertEquals(dp(70), logo.getLayoutParams().height);

        // The width is set back to 0 explicitly because the config still holds 100 from the first
        // open.
        config.setLogoWidth(0).setLogoHeight(40);
        logo = open().findViewById(ViewIds.logo);
        assertEquals(dp(70), logo.getLayoutParams().width);
        assertEquals(dp(40), logo.getLayoutParams().height);
    }

    @Test
    public void takesOverCarrierViews() {
        List<String> masked = new ArrayList<>();
        config.setMaskNumberListener((view, number) -> masked.add(number));
        CmccLoginActivity activity = open();
        ViewGroup carrier = carrierRoot(activity);

        // The masked number goes both to the screen's own field and, exactly once, to the mask
        // listener.
        assertEquals("139****5678", activity.maskNumberView.getText().toString());
        assertEquals(List.of("139****5678"), masked);
        assertEquals(View.GONE, carrier.getChildAt(0).getVisibility());
        assertEquals(View.GONE, carrier.getChildAt(1).getVisibility());
        // The carrier's checkbox is reached through a weak reference, and it is checked even
        // though the carrier's views are hidden.
        assertTrue(activity.checkBoxRef.get().isChecked());
        assertEquals(View.GONE, carrier.getChildAt(2).getVisibility());
        // Our own field holds "****" too, but the scan leaves it and its layout shown.
        assertEquals(View.VISIBLE, activity.rootLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.maskNumberView.getVisibility());
    }

    @Test
    public void backgroundImageOrGif() {
        Drawable image = new ColorDrawable(Color.GREEN);
        config.setBackgroundImageDrawable(image);
        CmccLoginActivity activity = open();
        assertSame(image, ((View) activity.rootLayout.getParent()).getBackground());

        AnimationDrawable gif = new AnimationDrawable();
        gif.addFrame(new ColorDrawable(Color.RED), 100);
        gif.addFrame(new ColorDrawable(Color.BLUE), 100);
        config.setBackgroundGifDrawable(gif);
        // The config still holds the static image, so this shows that a GIF takes precedence over
        // it.
        activity = open();
        GifView gifView = (GifView) activity.rootLayout.getChildAt(0);
        assertSame(gif, gifView.getDrawable());
        // GifView starts any Animatable drawable it is given, and AnimationDrawable is one.
        assertTrue(gif.isRunning());
        // With a GIF, the static image is not drawn.
        assertNull(((View) activity.rootLayout.getParent()).getBackground());
    }

    @Test
    public void backgroundVideoFollowsScreen() {
        Drawable loading = new ColorDrawable(Color.GRAY);
        View shadow = new View(RuntimeEnvironment.getApplication());
        config.setBackgroundVideo("android.resource://com.netease.nis.quicklogin/raw/intro")
                .setBackgroundVideoImageDrawable(loading).setBackgroundShadow(shadow);
        CmccLoginActivity activity = open();
        PlayerView player = (PlayerView) activity.rootLayout.getChildAt(0);
        // The shadow view sits directly above the player, at index 1 over the video at index 0.
        assertSame(shadow, activity.rootLayout.getChildAt(1));
        assertSame(loading, player.getBackground());
        ShadowVideoView video = shadowOf(player);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // The video follows the activity: it pauses on pause, starts on resume and stops on stop.
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        controller.resume();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        controller.pause().stop();
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
        // A stopped video is opened again before it starts.
        controller.restart().start();
        // After a stop, playVideo calls resume() before start(), so the state before START is
        // RESUME.
        assertEquals(ShadowVideoView.RESUME, video.getPrevVideoState());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Once prepared, the video shows instead of the loading image.
        video.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertNull(player.getBackground());
    }

    @Test
    public void loginWithPrivacyAgreedStartsCarrierLoginOnce() {
        config.setPrivacyState(true).setLoadingVisible(true);
        CmccLoginActivity activity = open();
        // Both clicks come at the same clock time. With the terms agreed, a click within 1000 ms
        // of the last one is dropped, so only one "4,1" is recorded and the carrier login starts
        // once.
        activity.loginButton.performClick();
        activity.loginButton.performClick();

        assertEquals(List.of("4,1"), events);
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginWithoutPrivacyShowsDialog() {
        // Clicks without agreement are never dropped, so each one reaches the dialog logic.
        CmccLoginActivity activity = open();
        // As with a layout that has no loading view and no loading view in config.
        activity.loadingView = null;
        activity.loginButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("《中国移动认证服务条款》"));

        // Declining leaves the box unchecked. The second click therefore records a second "4,0",
        // and accepting then records "2,1".
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.privacyCheckBox.isChecked());

        activity.loginButton.performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.privacyCheckBox.isChecked());
        assertEquals(List.of("4,0", "4,0", "2,1"), events);
        // Accepting only checks the box; without auto-continue the screen stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void dialogAutoContinueLogsIn() {
        // With auto-continue, accepting checks the box ("2,1") and then logs in again ("4,1"),
        // which closes the screen.
        config.setPrivacyDialogAuto(true);
        CmccLoginActivity activity = open();
        activity.loginButton.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(List.of("4,0", "2,1", "4,1"), events);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginListenerOrMissingTextReplacesDialog() {
        // A login listener that returns true takes over the "not agreed" case, so no dialog
        // appears.
        config.setLoginListener((privacyText, button) -> true);
        CmccLoginActivity activity = open();
        activity.loginButton.performClick();
        assertNull(ShadowAlertDialog.getLatestDialog());

        config.setLoginListener(null);
        activity = open();
        ((ViewGroup) activity.privacyTextView.getParent()).removeView(activity.privacyTextView);
        activity.loginButton.performClick();
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertEquals(activity.getString(StringIds.privacyUncheckedTip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyCheckBoxAndText() {
        Drawable checked = new ColorDrawable(Color.GREEN);
        Drawable unchecked = new ColorDrawable(Color.RED);
        config.setCheckedImageDrawable(checked).setUnCheckedImageNameDrawable(unchecked)
                .setPrivacyTextStart("登录即同意").setProtocolText("《用户协议》").setProtocolLink("https://example.com/a");
        CmccLoginActivity activity = open();
        assertFalse(activity.privacyCheckBox.isChecked());
        assertSame(unchecked, activity.privacyCheckBox.getBackground());

        // Each toggle swaps the background drawable and records "2,1" or "2,0"; tapping the
        // privacy text records "1,0".
        activity.privacyCheckBox.performClick();
        assertSame(checked, activity.privacyCheckBox.getBackground());
        activity.privacyCheckBox.performClick();
        assertSame(unchecked, activity.privacyCheckBox.getBackground());
        activity.privacyTextView.performClick();
        assertEquals(List.of("2,1", "2,0", "1,0"), events);

        CharSequence text = activity.privacyTextView.getText();
        // Built as prefix, carrier terms, "和", then the app's agreement. No suffix is set here, so
        // nothing follows.
        assertEquals("登录即同意《中国移动认证服务条款》和《用户协议》", text.toString());
        URLSpan[] links = ((Spanned) text).getSpans(0, text.length(), URLSpan.class);
        assertEquals("https://wap.cmpassport.com/resources/html/contract.html", links[0].getURL());
        assertEquals("https://example.com/a", links[1].getURL());
        // Without LinkMovementMethod the spans would be drawn but could not be tapped.
        assertTrue(activity.privacyTextView.getMovementMethod() instanceof LinkMovementMethod);
    }

    @Test
    public void privacyTopOffsetOnlyWithoutBottomOffset() {
        config.setPrivacyTopYOffset(100);
        CmccLoginActivity activity = open();
        View privacyLayout = activity.findViewById(ViewIds.privacyLayout);
        int statusBar = UiUtils.getStatusBarHeight(activity);
        // getStatusBarHeight returns dp, so it is added before converting; a 24 dp bar with a 100
        // dp offset gives dp(124).
        assertEquals(dp(100 + statusBar), params(privacyLayout).topMargin);
        assertTrue(params(privacyLayout).getRule(RelativeLayout.ALIGN_PARENT_TOP) != 0);

        // The config still holds the top offset. Adding a bottom offset shows that the bottom one
        // wins and the top margin stays 0.
        config.setPrivacyBottomYOffset(10);
        privacyLayout = open().findViewById(ViewIds.privacyLayout);
        assertEquals(0, params(privacyLayout).topMargin);
        assertEquals(dp(10), params(privacyLayout).bottomMargin);
    }

    @Test
    public void backIconCancelsAndBackKeyCanBeSwallowed() {
        CmccLoginActivity activity = open();
        activity.findViewById(ViewIds.navBack).performClick();
        // The back icon records its click "3,0" first, then reports a cancel, then closes.
        assertEquals(List.of("3,0", "cancel"), events);
        assertTrue(activity.isFinishing());

        config.setBackPressedAvailable(false);
        activity = open();
        // With back press disabled, the key is consumed and the screen stays open.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void customViewsPlacedAndClicked() {
        List<Object> clicked = new ArrayList<>();
        View nav = new View(RuntimeEnvironment.getApplication());
        View bottom = new View(RuntimeEnvironment.getApplication());
        View root = new View(RuntimeEnvironment.getApplication());
        // A holder without a view is skipped, and the ones after it are still added.
        config.addCustomView(null, 2, null)
                .addCustomView(nav, 1, null).addCustomView(bottom, 0, null)
                .addCustomView(root, 2, (context, view) -> clicked.add(context));
        CmccLoginActivity activity = open();

        assertSame(activity.navLayout, nav.getParent());
        assertSame(activity.bottomLayout, bottom.getParent());
        assertSame(activity.rootLayout, root.getParent());
        root.performClick();
        // The click callback receives the application context, not the activity.
        assertEquals(List.of(activity.getApplicationContext()), clicked);
    }

    @Test
    public void helperControlsOpenScreen() {
        View custom = new View(RuntimeEnvironment.getApplication());
        config.addCustomView(custom, 2, null);
        CmccLoginActivity activity = open();

        // The helper acts on the screen that is currently open.
        LoginUiHelper.getInstance().setPrivacyChecked(true);
        assertTrue(activity.privacyCheckBox.isChecked());
        LoginUiHelper.getInstance().removeCustomView(2, custom);
        assertNull(custom.getParent());
        LoginUiHelper.getInstance().finishActivity();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingSdkLayoutReportsErrorAndCloses() {
        handOverToHelper();
        // With no layout id the screen's own layout cannot be added. This is reported to the
        // listener and the screen closes.
        LoginAuthActivity.setLayoutResId(0);
        CmccLoginActivity activity = openOnCarrierPage();

        assertEquals(List.of("error 移动 移动接口添加易盾布局文件失败"), events);
        assertTrue(activity.isFinishing());
        // The error is logged once: a later commit has nothing new to hand on.
        ErrorReporter.getInstance().commit();
        assertEquals(1, ShadowLog.getLogsForTag("QuickLogin").stream()
                .filter(log -> log.msg.contains("-3 移动添加易盾布局文件失败")).count());
    }

    @Test
    public void dialogModeOrOrientation() {
        config.setDialogMode(true).setDialogWidth(300).setDialogHeight(400).setBottomDialog(true);
        CmccLoginActivity activity = open();
        // setDialogMode converts the dp sizes; with the bottom option set, gravity becomes BOTTOM
        // instead of CENTER.
        assertEquals(dp(300), activity.getWindow().getAttributes().width);
        assertEquals(dp(400), activity.getWindow().getAttributes().height);
        assertEquals(Gravity.BOTTOM, activity.getWindow().getAttributes().gravity);
        // In dialog mode the back icon moves to the right unless a side is set.
        assertTrue(params(activity.findViewById(ViewIds.navBack)).getRule(RelativeLayout.ALIGN_PARENT_RIGHT) != 0);

        // Dialog mode is switched off explicitly because the config still has it on from the first
        // open.
        config.setDialogMode(false).setLandscape(true);
        activity = open();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void appCallbacksAndCustomLoadingView() {
        FrameLayout loading = new FrameLayout(RuntimeEnvironment.getApplication());
        config.setLoadingView(loading).setLoadingVisible(true).setPrivacyState(true)
                .setActivityResultCallbacks((request, result, data) -> events.add("result " + request))
                .setActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                    public void onCreate(Activity activity) { events.add("create"); }
                    public void onStart(Activity activity) { events.add("start"); }
                    public void onResume(Activity activity) { events.add("resume"); }
                    public void onPause(Activity activity) { events.add("pause"); }
                    public void onStop(Activity activity) { events.add("stop"); }
                    public void onDestroy(Activity activity) { events.add("destroy"); }
                });
        CmccLoginActivity activity = open();
        assertSame(loading, activity.loadingView);
        // A custom loading view is taken over as the screen's loading view and stays GONE until
        // login.
        assertEquals(View.GONE, loading.getVisibility());
        activity.onActivityResult(7, Activity.RESULT_OK, null);

        activity.loginButton.performClick();
        assertEquals(View.VISIBLE, loading.getVisibility());
        // finish() clears the static token listener, so a closed screen passes nothing on.
        assertNull(CmccLoginActivity.tokenListener);
        controller.pause().stop().destroy();
        // Lifecycle callbacks, the activity result and the login click are all recorded in call
        // order.
        assertEquals(List.of("create", "start", "resume", "result 7", "4,1", "pause", "stop", "destroy"), events);
    }
}
