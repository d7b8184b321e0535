/*
 * TtsListener implementation that only keeps a final reference to the settings fragment it serves.
 * No listener methods appear here.
 */
package app.settings.mvp;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.TTSSelectionDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.settings.SettingsFragment;

public class TtsSelectionListener implements TTSSelectionDialog.TtsListener {
    public final SettingsFragment host;

    public TtsSelectionListener(SettingsFragment fragment) {
        this.host = fragment;
    }

}
