package app.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

/**
 * Plays an exercise clip in videoView, from the start again after each end when looping.
 */
public class VideoPlayer {
    public VideoView videoView;
    public boolean loop;

    /**
     * The uri of the raw resource with this name, e.g. android.resource://package/raw/name.
     */
    public static String rawUri(Context context, String name) {
        return "android.resource://" + context.getPackageName() + "/raw/" + name;
    }

    /**
     * Hides the placeholder once the clip can be shown.
     */
    public static void onPrepared(View placeHolder, MediaPlayer mediaPlayer) {
        placeHolder.setVisibility(View.GONE);
    }

    public void play(Context context, String path, boolean loop) {
        this.loop = loop;
        videoView.setVideoURI(Uri.parse(path));
        videoView.start();
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        if (loop) {
            videoView.start();
        }
    }

    public void reset() {
        videoView.stopPlayback();
    }
}
