/*
 * Screen contract for the settings page. Its presenter sends each toggle state, the music name,
 * and the exercise and rest times as preformatted strings.
 */
package app.settings.mvp;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseView;

public interface SettingsView extends BaseView {

    void showSoundEnabled(boolean isEnabled);

    void showBackgroundMusicEnabled(boolean isEnabled);

    void showReminderEnabled(boolean isEnabled);

    void showExerciseTime(String formattedString);

    void showRestTime(String formattedString);

    void showTtsEnabled(boolean isEnabled);

    void showBackgroundMusic(String backgroundMusic);
}
