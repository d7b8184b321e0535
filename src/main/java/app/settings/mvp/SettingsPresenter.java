/*
 * Presenter for the settings screen. loadSettings reads the stored toggles, background music and
 * timings from AppPreferences and pushes them to the view. Each setter writes its preference key
 * with apply, which updates memory at once and persists asynchronously. The rest time, exercise
 * time and music setters also refresh the matching view text, and the reminder switch reschedules
 * reminders when it changes.
 */
package app.settings.mvp;

import common.app.util.Utils;

import android.content.Context;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BasePresenter;
import app.fitness.data.LengthUnit;
import app.fitness.data.WeightUnit;
import app.ui.AppPreferences;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.ChangeBackgroundMusicDialog;

import java.util.Locale;

public class SettingsPresenter extends BasePresenter<SettingsView> implements SettingsPresenterContract {

    public SettingsPresenter(Context context, SettingsView view) {
        super(context, view);
    }

    @Override
    public void setReminderEnabled(boolean isChecked) {
        // Reads through the inherited preferences field rather than getInstance. Nothing is
        // written or rescheduled when the value is unchanged.
        boolean oldValue = preferences.isReminderEnabled();
        if (oldValue != isChecked) {
            // apply makes the new flag visible in memory before scheduleReminders runs.
            preferences.preferences.edit().putBoolean("enableReminder", isChecked).apply();
            Utils.scheduleReminders(context);
        }
    }

    @Override
    public Locale getLocale() {
        // Always English, whatever the device locale.
        return Locale.ENGLISH;
    }

    @Override
    public void loadSettings() {
        AppPreferences preferences = AppPreferences.getInstance(context);
        view.showReminderEnabled(preferences.isReminderEnabled());
        view.showTtsEnabled(preferences.isTtsEnabled());
        view.showSoundEnabled(preferences.isSoundEnabled());
        view.showBackgroundMusicEnabled(preferences.isBackgroundMusicEnabled());
        // Only the displayed name is capitalized. The stored value is kept exactly as saved in
        // setBackgroundMusic.
        view.showBackgroundMusic(ChangeBackgroundMusicDialog.capitalize(preferences.getBackgroundMusic()));
        // Both times are stored as seconds and shown through the format_setting_time string
        // resource.
        view.showExerciseTime(context.getString(R.string.format_setting_time, preferences.getTimeExercise()));
        view.showRestTime(context.getString(R.string.format_setting_time, preferences.getTimeRest()));
    }

    @Override
    public int getRestTime() {
        return AppPreferences.getInstance(context).getTimeRest();
    }

    @Override
    public void setTtsEnabled(boolean isChecked) {
        AppPreferences preferences = AppPreferences.getInstance(context);
        preferences.preferences.edit().putBoolean("enableTTS", isChecked).apply();
    }

    @Override
    public void setBackgroundMusicEnabled(boolean isChecked) {
        AppPreferences preferences = AppPreferences.getInstance(context);
        preferences.preferences.edit().putBoolean("enableBackgroundMusic", isChecked).apply();
    }

    @Override
    public void setRestTime(int seconds) {
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        // No range check happens here. The view is refreshed with the same seconds value that was
        // stored.
        appPreferences.preferences.edit().putInt("timeRest", seconds).apply();
        view.showRestTime(context.getString(R.string.format_setting_time, seconds));
    }

    @Override
    public int getExerciseTime() {
        return AppPreferences.getInstance(context).getTimeExercise();
    }

    @Override
    public void setExerciseTime(int seconds) {
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        appPreferences.preferences.edit().putInt("timeExercise", seconds).apply();
        view.showExerciseTime(context.getString(R.string.format_setting_time, seconds));
    }

    @Override
    public void setSoundEnabled(boolean isChecked) {
        AppPreferences preferences = AppPreferences.getInstance(context);
        preferences.preferences.edit().putBoolean("enableSound", isChecked).apply();
    }

    @Override
    public void saveUnits(LengthUnit lengthUnit, WeightUnit weightUnit) {
        AppPreferences preferences = AppPreferences.getInstance(context);
        // Units are stored as enum ordinals, so reordering the enum constants would change what
        // stored numbers mean. Each key is applied through its own editor.
        preferences.preferences.edit().putInt("unitWeight", weightUnit.ordinal()).apply();
        preferences.preferences.edit().putInt("unitHeight", lengthUnit.ordinal()).apply();
    }

    @Override
    public String getBackgroundMusic() {
        AppPreferences preferences = AppPreferences.getInstance(context);
        return preferences.getBackgroundMusic();
    }

    @Override
    public void setBackgroundMusic(String item) {
        // The view shows the capitalized name, while the preference stores the item unchanged.
        view.showBackgroundMusic(ChangeBackgroundMusicDialog.capitalize(item));
        AppPreferences preferences = AppPreferences.getInstance(context);
        preferences.preferences.edit().putString("backgroundMusic", item).apply();
    }
}
