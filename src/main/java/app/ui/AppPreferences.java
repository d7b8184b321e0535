/*
 * Reads and writes app settings in a private SharedPreferences file named after the package,
 * through a shared instance created on first use. Each getter supplies its own default when the
 * key is absent. Height and weight are stored in centimetres and kilograms, with the chosen unit's
 * ordinal stored beside them.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.fitness.data.LengthUnit;
import app.fitness.data.WeightUnit;
import app.trophies.TrophyType;

public class AppPreferences {
    public static AppPreferences instance;
    public SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's context is used; later calls return the same object whatever context
     * they pass.
     */
    public static AppPreferences getInstance(Context context) {

        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }


    public int getTimeExercise() {
        return preferences.getInt("timeExercise", 30);
    }


    public int getTimeRest() {
        return preferences.getInt("timeRest", 15);
    }

    public int getCurrentThirtyDay() {
        return preferences.getInt("currentThirtyDay", 0);
    }

    public void resetThirtyDay() {
        // Two separate edits, each applied on its own; the start value becomes an empty string
        // rather than being removed.
        preferences.edit().putString("startThirtyDay", "").apply();
        preferences.edit().putInt("currentThirtyDay", 0).apply();
    }

    public boolean isSoundEnabled() {
        return preferences.getBoolean("enableSound", true);
    }

    public boolean isTtsEnabled() {
        return preferences.getBoolean("enableTTS", true);
    }

    public boolean isBackgroundMusicEnabled() {
        return preferences.getBoolean("enableBackgroundMusic", true);
    }

    public String getBackgroundMusic() {
        String path = preferences.getString("backgroundMusic", "");
        if (TextUtils.isEmpty(path)) path = "fs_how_it_began";
        return path;
    }

    public boolean isReminderEnabled() {
        return preferences.getBoolean("enableReminder", true);
    }


    public LengthUnit getUnitHeight() {
        // The stored int indexes LengthUnit.values(), so the default 1 yields IN, and reordering
        // the enum would change what saved values mean.
        int position = preferences.getInt("unitHeight", 1);
        return LengthUnit.values()[position];
    }

    public WeightUnit getUnitWeight() {
        int position = preferences.getInt("unitWeight", 1);
        return WeightUnit.values()[position];
    }

    public float getSaveHeight() {
        return preferences.getFloat("saveHeight", -1);
    }

    public void setSaveHeight(float height, LengthUnit unit) {
        // Dividing by the factor stores centimetres: 70.866 inches / 0.39370078 ≈ 180.0 cm.
        // getSaveHeight returns that stored value, or -1 if none was ever set.
        preferences.edit().putFloat("saveHeight", height / unit.factor).apply();
        preferences.edit().putInt("unitHeight", unit.ordinal()).apply();
    }

    public float getSaveWeight() {
        return preferences.getFloat("saveWeight", -1);
    }

    public void setSaveWeight(float weight, WeightUnit unit) {
        // Same conversion to kilograms: 154.322 lb / 2.2046 = 70 kg.
        preferences.edit().putFloat("saveWeight", weight / unit.factor).apply();
        preferences.edit().putInt("unitWeight", unit.ordinal()).apply();
    }

    public int getOpenAppCount() {
        return preferences.getInt("openAppCount", 0);
    }

    public void incrementWeightLogCount() {
        // Reads the current count (0 when absent) and writes it back plus one.
        preferences.edit().putInt("countLogWeightHeight", preferences.getInt("countLogWeightHeight", 0) + 1).apply();
    }


    public boolean isItemDone(TrophyType type) {
        // The key joins the two resource fields with an underscore; a key that was never set reads
        // as false.
        return preferences.getBoolean(type.categoryRes + "_" + type.titleRes, false);
    }
}
