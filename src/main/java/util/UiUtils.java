package util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout helpers for the login screen. Offsets, margins and sizes are given in dp.
 */
public class UiUtils {

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5 gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // A colour of 0 means the app set none, so the theme's colour stays.
    public static void setStatusBarColor(Activity activity, int color) {
        if (color != 0) {
            Window window = activity.getWindow();
            // A translucent status bar ignores the colour. The bar-background flag is what lets
            // setStatusBarColor take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    // Dark icons are what a light status bar needs to stay readable.
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        // The other system UI flags are kept. Only the light-status-bar bit changes.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    // The view is placed from its parent's top, dropping a placement from the bottom.
    public static void setTopMargin(View view, int dp) {
        ViewGroup.MarginLayoutParams params = anchor(view, RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.topMargin = dpToPx(view.getContext(), dp);
        view.setLayoutParams(params);
    }

    // The view is placed that far above its parent's bottom, dropping a placement from the top.
    public static void setBottomMargin(View view, int dp) {
        ViewGroup.MarginLayoutParams params = anchor(view, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_TOP);
        params.bottomMargin = dpToPx(view.getContext(), dp);
        view.setLayoutParams(params);
    }

    // In a RelativeLayout the view is aligned to one edge of its parent in place of the other.
    private static ViewGroup.MarginLayoutParams anchor(View view, int edge, int otherEdge) {
        // The cast throws if the parent does not give margin params. Rules change only in a
        // RelativeLayout; elsewhere only the margin is set.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).removeRule(otherEdge);
            ((RelativeLayout.LayoutParams) params).addRule(edge);
        }
        return params;
    }

    public static void setLeftMargin(View view, int dp) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = dpToPx(view.getContext(), dp);
        view.setLayoutParams(params);
    }

    public static void setRightMargin(View view, int dp) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.rightMargin = dpToPx(view.getContext(), dp);
        view.setLayoutParams(params);
    }

    // An x offset is a left margin from the parent's left edge, so it replaces any centering.
    public static void setXOffset(View view, int dp) {
        // CENTER_IN_PARENT also centres horizontally, so both rules go.
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            params.removeRule(RelativeLayout.CENTER_IN_PARENT);
        }
        setLeftMargin(view, dp);
    }

    public static void centerHorizontal(View view) {
        // Only for a child of a RelativeLayout; other params throw ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        view.setLayoutParams(params);
    }

    // The privacy layout spans the screen, so its children are centered inside it.
    public static void centerHorizontalInLayout(LinearLayout layout) {
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    // In dp, the unit setTopMargin takes, since callers add the two.
    public static int getStatusBarHeight(Context context) {
        // Looked up in the platform package; 0 when the device defines no such dimension.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId == 0) {
            return 0;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // For example, 63 px at density 2.625 is 24 dp. Rounding back here keeps the later
        // dp-to-px step close to the real bar.
        return (int) (context.getResources().getDimensionPixelSize(resId) / density + 0.5f);
    }

    // In px.
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // Every descendant of the view, depth first; the view itself is not included.
    public static List<View> getAllChildViews(View view) {
        List<View> views = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each child comes before its own descendants, so the list is in pre-order.
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                views.add(child);
                views.addAll(getAllChildViews(child));
            }
        }
        return views;
    }

    // Sizes the window as a dialog: at the bottom of the screen when asked, else centred, moved
    // by the x and y offsets.
    public static void setDialogMode(Activity activity, int width, int height, int x, int y, boolean bottom) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = dpToPx(activity, width);
        params.height = dpToPx(activity, height);
        // x and y shift the window from the place its gravity gives it.
        params.x = dpToPx(activity, x);
        params.y = dpToPx(activity, y);
        // With BOTTOM gravity, a positive y lifts the window up from the bottom edge.
        params.gravity = bottom ? Gravity.BOTTOM : Gravity.CENTER;
        window.setAttributes(params);
    }

    public static void setScreenOrientation(Activity activity, boolean landscape) {
        // A fixed orientation either way; rotating the device does not change it.
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
