package com.netease.nis.quicklogin.view;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Plays a GIF background, stretched to fill the view.
 */
public class GifView extends ImageView {

    public GifView(Context context) {
        super(context);
        // FIT_XY ignores the aspect ratio, so the GIF covers the whole view and may be distorted.
        setScaleType(ScaleType.FIT_XY);
    }

    public void setGifDrawable(Drawable drawable) {
        setImageDrawable(drawable);
        // Only an animated drawable is started. A still drawable is just shown.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    // Loading a resource the usual way gives only the first frame; the decoder keeps the animation.
    // A missing or unreadable GIF leaves the background empty rather than stopping the screen.
    public void setGifResId(int resId) {
        try {
            setGifDrawable(ImageDecoder.decodeDrawable(ImageDecoder.createSource(getResources(), resId)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
