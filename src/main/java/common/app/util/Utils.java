package common.app.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.billing.PurchaseStore;
import app.database.entity.DayProgress;
import app.database.entity.Reminder;
import app.fitness.data.WeightUnit;
import app.trophies.TrophyType;
import app.ui.AppPreferences;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.permission.PermissionCallback;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.permission.PermissionRequestActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.receiver.AlarmReceiver;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The app's static helpers: events, fragments, trophies, reminder alarms, dates, text formats,
 * BMI and weight, images, ads and permissions.
 */
public class Utils {

    // events

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    // fragments

    /**
     * Replaces the fragment in the screen's container (R.id.container).
     */
    public static void replaceFragment(FragmentActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    // trophies

    /**
     * Marks the trophy done under the key AppPreferences.isItemDone reads. True only the first time.
     */
    public static boolean markTrophyDone(TrophyType type) {
        AppPreferences preferences = AppPreferences.getInstance(App.instance);
        if (preferences.isItemDone(type)) {
            return false;
        }
        preferences.preferences.edit().putBoolean(type.categoryRes + "_" + type.titleRes, true).apply();
        return true;
    }

    /**
     * Trophies newly earned after a workout of count exercises lasting seconds: the single-workout
     * length (heroic work, in minutes), the day streak kept under "self" (discipline) and the totals
     * of the history table (workouts: step by step, exercises: power of will, hours: time).
     */
    public static ArrayList<TrophyType> newWorkoutTrophies(int count, long seconds) {
        ArrayList<TrophyType> list = new ArrayList<>();
        AppPreferences preferences = AppPreferences.getInstance(App.instance);
        int workouts = 0;
        int exercises = 0;
        long time = 0;
        Cursor cursor = App.repository.database
                .query("select count(*), sum(exercise_count), sum(time) from history", null);
        try {
            if (cursor.moveToFirst()) {
                workouts = cursor.getInt(0);
                exercises = cursor.getInt(1);
                time = cursor.getLong(2);
            }
        } finally {
            cursor.close();
        }
        int self = preferences.preferences.getInt("self", 0);
        long minutes = seconds / 60;
        long hours = time / 3600;

        unlock(list, self >= 7, TrophyType.DISCIPLINE_7);
        unlock(list, self >= 14, TrophyType.DISCIPLINE_14);
        unlock(list, self >= 30, TrophyType.DISCIPLINE_30);
        unlock(list, exercises >= 10, TrophyType.POWER_WILL);
        unlock(list, exercises >= 50, TrophyType.POWER_WILL_50);
        unlock(list, exercises >= 100, TrophyType.POWER_WILL_100);
        unlock(list, hours >= 1, TrophyType.TIME_1);
        unlock(list, hours >= 12, TrophyType.TIME_12);
        unlock(list, hours >= 24, TrophyType.TIME_24);
        unlock(list, workouts >= 10, TrophyType.STEP_BY_STEP_10);
        unlock(list, workouts >= 50, TrophyType.STEP_BY_STEP_50);
        unlock(list, workouts >= 100, TrophyType.STEP_BY_STEP_100);
        unlock(list, minutes >= 15, TrophyType.HEROIC_WORK_15);
        unlock(list, minutes >= 20, TrophyType.HEROIC_WORK_20);
        unlock(list, minutes >= 25, TrophyType.HEROIC_WORK_25);
        return list;
    }

    /**
     * Weight-log trophies newly earned from the count kept under "countLogWeightHeight".
     */
    public static List<TrophyType> newWeightLogTrophies() {
        ArrayList<TrophyType> list = new ArrayList<>();
        int logs = AppPreferences.getInstance(App.instance).preferences.getInt("countLogWeightHeight", 0);
        unlock(list, logs >= 5, TrophyType.MOVING_FORWARD);
        unlock(list, logs >= 10, TrophyType.MOVING_FORWARD_10);
        unlock(list, logs >= 15, TrophyType.MOVING_FORWARD_15);
        return list;
    }

    private static void unlock(List<TrophyType> list, boolean earned, TrophyType type) {
        if (earned && markTrophyDone(type)) {
            list.add(type);
        }
    }

    // reminders

    /**
     * Sets an exact alarm to AlarmReceiver at the next hour:minute of every enabled reminder, with
     * the reminder as JSON in the "data" extra. Alarms set before for reminders that are now
     * disabled or deleted, and all of them while "enableReminder" is off, are cancelled.
     */
    public static void scheduleReminders(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        AppPreferences preferences = AppPreferences.getInstance(context);
        List<Reminder> reminders = new ArrayList<>();
        if (preferences.isReminderEnabled()) {
            Cursor cursor = App.repository.database.query("select * from reminder", null);
            try {
                while (cursor.moveToNext()) {
                    Reminder reminder = new Reminder();
                    reminder.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                    reminder.setHour(cursor.getInt(cursor.getColumnIndexOrThrow("hour")));
                    reminder.setMinutes(cursor.getInt(cursor.getColumnIndexOrThrow("minutes")));
                    reminder.setRepeats(cursor.getString(cursor.getColumnIndexOrThrow("repeats")));
                    reminder.setEnable(cursor.getInt(cursor.getColumnIndexOrThrow("enable")) != 0);
                    reminder.setEnableDelete(cursor.getInt(cursor.getColumnIndexOrThrow("enable_delete")) != 0);
                    reminder.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                    if (reminder.isEnable()) {
                        reminders.add(reminder);
                    }
                }
            } finally {
                cursor.close();
            }
        }

        Set<String> scheduled = new HashSet<>();
        Gson gson = new Gson();
        for (Reminder reminder : reminders) {
            Calendar time = Calendar.getInstance();
            time.set(Calendar.HOUR_OF_DAY, reminder.getHour());
            time.set(Calendar.MINUTE, reminder.getMinutes());
            time.set(Calendar.SECOND, 0);
            time.set(Calendar.MILLISECOND, 0);
            if (!time.after(Calendar.getInstance())) {
                time.add(Calendar.DAY_OF_YEAR, 1);
            }
            Intent intent = new Intent(context, AlarmReceiver.class);
            intent.putExtra("data", gson.toJson(reminder));
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, reminder.getId(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), pendingIntent);
            scheduled.add(String.valueOf(reminder.getId()));
        }

        SharedPreferences sharedPreferences = preferences.preferences;
        for (String id : sharedPreferences.getStringSet("reminderAlarms", new HashSet<>())) {
            if (!scheduled.contains(id)) {
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Integer.parseInt(id),
                        new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager.cancel(pendingIntent);
                pendingIntent.cancel();
            }
        }
        sharedPreferences.edit().putStringSet("reminderAlarms", scheduled).apply();
    }

    // dates

    /**
     * True while the plan day is not past its date ("dd/MM/yyyy"): today or a later day. A day
     * with no date is open.
     */
    public static boolean isDayOpen(Context context, DayProgress dayProgress) {
        String date = dayProgress.getDate();
        if (date == null || date.isEmpty()) {
            return true;
        }
        return !parseDate(date).before(parseDate(today()));
    }

    /**
     * The day as the database stores dates: "dd/MM/yyyy".
     */
    public static String formatDate(Calendar calendar) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * The "dd/MM/yyyy" day as a Calendar at its midnight; today when the text is not such a date.
     */
    public static Calendar parseDate(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * Whole days from the day of start to the day of end, e.g. 30 from 1 June to 1 July.
     */
    public static int daysBetween(Calendar start, Calendar end) {
        Calendar from = parseDate(formatDate(start));
        Calendar to = parseDate(formatDate(end));
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / 86400000d);
    }

    /**
     * Today as "dd/MM/yyyy".
     */
    public static String today() {
        return formatDate(Calendar.getInstance());
    }

    /**
     * The day number of a plan day's name, e.g. 12 for "day12".
     */
    public static int dayNumber(String days) {
        return Integer.parseInt(days.replace("day", ""));
    }

    // text formats

    /**
     * Total time: "h:mm:ss", or "mm:ss" under an hour.
     */
    public static String formatTotalTime(long seconds) {
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return hours + ":" + twoDigits(minutes) + ":" + twoDigits(secs);
        }
        return twoDigits(minutes) + ":" + twoDigits(secs);
    }

    public static String twoDigits(long value) {
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * Seconds left of a countdown from countFrom once the tick (counted from 0) has passed.
     */
    public static String secondsLeft(long countFrom, Long tick) {
        long left = countFrom - (tick + 1);
        return twoDigits(left < 0 ? 0 : left);
    }

    /**
     * Estimated time of count exercises with the exercise and rest time of the settings: whole
     * minutes (rounded up), or "mm:ss" when withSeconds.
     */
    public static String formatDuration(Context context, int count, boolean withSeconds) {
        AppPreferences preferences = AppPreferences.getInstance(context);
        long seconds = (long) count * (preferences.getTimeExercise() + preferences.getTimeRest());
        if (withSeconds) {
            return twoDigits(seconds / 60) + ":" + twoDigits(seconds % 60);
        }
        return String.valueOf((seconds + 59) / 60);
    }

    // BMI and weight

    /**
     * BMI from the saved height (cm) and weight (kg); 0 when either is not set.
     */
    public static float calculateBmi(Context context) {
        AppPreferences preferences = AppPreferences.getInstance(context);
        float height = preferences.getSaveHeight();
        float weight = preferences.getSaveWeight();
        if (height <= 0 || weight <= 0) {
            return 0;
        }
        float meters = height / 100f;
        return weight / (meters * meters);
    }

    public static String bmiStatus(Context context, float bmi) {
        if (bmi <= 0) {
            return context.getString(R.string.not_set);
        } else if (bmi < 18.5f) {
            return context.getString(R.string.bmi_underweight);
        } else if (bmi < 25f) {
            return context.getString(R.string.bmi_normal);
        } else if (bmi < 30f) {
            return context.getString(R.string.bmi_overweight);
        }
        return context.getString(R.string.bmi_obese);
    }

    /**
     * Saved weight in the chosen unit, "72.5 KG", or not_set.
     */
    public static String formatWeight(Context context) {
        AppPreferences preferences = AppPreferences.getInstance(context);
        float weight = preferences.getSaveWeight();
        WeightUnit unit = preferences.getUnitWeight();
        if (weight < 0) {
            return context.getString(R.string.not_set);
        }
        return String.format("%.1f", weight * unit.factor) + " " + unit.name();
    }

    /**
     * A weight given in unit is valid from 20 to 300 kg.
     */
    public static boolean isValidWeight(float weight, WeightUnit unit) {
        float kg = weight / unit.factor;
        return kg >= 20 && kg <= 300;
    }

    /**
     * The number in the text (a comma taken as the decimal point); 0 when it is none.
     */
    public static float parseNumber(String text) {
        try {
            return Float.parseFloat(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String textOf(EditText editText) {
        return editText.getText().toString().trim();
    }

    // images

    public static void loadImage(ImageView imageView, String path) {
        Glide.with(imageView).load(path).into(imageView);
    }

    public static void loadImage(ImageView imageView, String path, int placeholder) {
        Glide.with(imageView).load(path).placeholder(placeholder).error(placeholder).into(imageView);
    }

    // ads

    /**
     * Loads a native ad into the template; the card shows only once an ad has loaded and is hidden
     * when loading fails. Premium users get no ad.
     */
    public static void loadNativeAd(Context context, CardView cardView, TemplateView templateView) {
        if (new PurchaseStore(context).isPremium()) {
            cardView.setVisibility(View.GONE);
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(context, context.getString(R.string.goc_ad_unit_id))
                .forUnifiedNativeAd(unifiedNativeAd -> {
                    cardView.setVisibility(View.VISIBLE);
                    templateView.setVisibility(View.VISIBLE);
                    templateView.setStyles(new NativeTemplateStyle.Builder().build());
                    templateView.setNativeAd(unifiedNativeAd);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        cardView.setVisibility(View.GONE);
                        templateView.setVisibility(View.GONE);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    // permissions

    /**
     * Asks for the permissions through PermissionRequestActivity, which answers the callback.
     */
    public static void requestPermissions(Context context, String[] permissions, PermissionCallback callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onGranted();
            return;
        }
        PermissionRequestActivity.requiredPermissions = Arrays.asList(permissions);
        PermissionRequestActivity.pendingCallback = callback;
        Intent intent = new Intent(context, PermissionRequestActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
