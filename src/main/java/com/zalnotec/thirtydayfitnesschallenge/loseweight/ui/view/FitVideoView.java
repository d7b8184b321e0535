/*
 * VideoView whose measuring uses the video's own pixel size as the preferred size. It reads
 * VideoView's private mMediaPlayer field by reflection and falls back to the normal VideoView
 * measuring whenever that read or the size query throws.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

import java.lang.reflect.Field;

public class FitVideoView extends VideoView {
    public FitVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Sizes the view to the video's own dimensions, read from VideoView's private player.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            Field playerField = VideoView.class.getDeclaredField("mMediaPlayer");
            playerField.setAccessible(true);
            MediaPlayer mediaPlayer = (MediaPlayer) playerField.get(this);
            int videoWidth = mediaPlayer.getVideoWidth();
            int videoHeight = mediaPlayer.getVideoHeight();

            int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
            int height = View.getDefaultSize(videoHeight, heightMeasureSpec);

            setMeasuredDimension(width, height);
        } catch (Exception err) {
            // A missing or inaccessible field, or a still-null player, ends up here. Otherwise
            // getDefaultSize keeps the video size only under UNSPECIFIED; for example an EXACTLY
            // 1080 width spec yields 1080 whatever the video width is.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
