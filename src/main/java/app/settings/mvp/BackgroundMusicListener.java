/*
 * MusicListener implementation that only keeps a final reference to the settings fragment. It
 * declares no methods of its own.
 */
package app.settings.mvp;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.ChangeBackgroundMusicDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.settings.SettingsFragment;

public class BackgroundMusicListener implements ChangeBackgroundMusicDialog.MusicListener{
    public final SettingsFragment host;

    public BackgroundMusicListener(SettingsFragment fragment) {
        this.host = fragment;
    }
}
