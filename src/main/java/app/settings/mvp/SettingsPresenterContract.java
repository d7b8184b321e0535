/*
 * Declares what the settings screen asks of its presenter. It switches reminders, speech,
 * background music and sound on or off, sets the rest and exercise lengths, the units and the
 * music track, and reads back the current values.
 */
package app.settings.mvp;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.Presenter;
import app.fitness.data.LengthUnit;
import app.fitness.data.WeightUnit;

import java.util.Locale;

/**
 * Presenter contract for the settings screen. Each setter writes its value straight to shared
 * preferences.
 */
public interface SettingsPresenterContract extends Presenter<SettingsView> {

    void setReminderEnabled(boolean isChecked);

    Locale getLocale();

    void loadSettings();

    int getRestTime();

    void setTtsEnabled(boolean isChecked);

    void setBackgroundMusicEnabled(boolean isChecked);

    void setRestTime(int seconds);

    void setSoundEnabled(boolean isChecked);

    void saveUnits(LengthUnit lengthUnit, WeightUnit weightUnit);

    String getBackgroundMusic();

    void setBackgroundMusic(String item);

    int getExerciseTime();

    void setExerciseTime(int seconds);
}
