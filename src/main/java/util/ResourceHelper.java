package util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

/**
 * Finds the app's resources by the names given in the UI config. An empty or unknown name gives
 * 0, or a null drawable.
 */
public class ResourceHelper {
    private final Context context;

    private ResourceHelper(Context context) {
        // Only the application context is kept, so a helper never holds an Activity alive.
        this.context = context.getApplicationContext();
    }

    // It holds only the application context, so each caller gets its own helper.
    public static ResourceHelper getInstance(Context context) {
        return new ResourceHelper(context);
    }

    public int getDrawableId(String name) {
        return getId(name, "drawable");
    }

    public int getAnimId(String name) {
        return getId(name, "anim");
    }

    public Drawable getDrawable(String name) {
        int id = getDrawableId(name);
        return id == 0 ? null : context.getDrawable(id);
    }

    private int getId(String name, String type) {
        // The lookup is skipped for a null or empty name. An unknown name also gives 0, from
        // getIdentifier.
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        // Looked up in the app's own package, so the names must be the app's resources.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
