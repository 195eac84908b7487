package com.netease.nis.quicklogin.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.widget.VideoView;

/**
 * A looping video background that shows a loading image until the video is ready to play.
 */
public class PlayerView extends VideoView {
    private Drawable loadingImage;

    public PlayerView(Context context) {
        super(context);
    }

    public void setLoadingImageDrawable(Drawable drawable) {
        // Kept so that playVideo can put the image back after onPrepared cleared the background.
        loadingImage = drawable;
        setBackground(drawable);
    }

    public void setLoadingImageResId(int resId) {
        // An id of 0 clears the loading image instead of looking up a resource.
        setLoadingImageDrawable(resId == 0 ? null : getContext().getDrawable(resId));
    }

    /**
     * Starts the set video, also after stopPlayback. The loading image covers the view again until
     * the video is prepared.
     */
    public void playVideo() {
        setBackground(loadingImage);
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // This runs on every prepare, including after a resume reopens the video, so
                // looping and the cleared background are set each time.
                mp.setLooping(true);
                setBackground(null);
            }
        });
        // resume() opens the video again; it waits for the surface when there is none yet.
        resume();
        start();
    }
}
