package app.media;

import android.content.Context;
import android.media.MediaPlayer;

import app.ui.AppPreferences;

/**
 * Plays the short sound effects kept in res/raw (fs_whistle, fs_ting, fs_success) while the sound
 * setting is on. A new effect replaces the one still playing.
 */
public class SoundPlayer {
    public MediaPlayer mediaPlayer;

    public void playEffect(Context context, String name) {
        if (!AppPreferences.getInstance(context).isSoundEnabled()) {
            return;
        }
        int resId = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (resId == 0) {
            return;
        }
        releaseEffect();
        mediaPlayer = MediaPlayer.create(context, resId);
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void releaseEffect() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
