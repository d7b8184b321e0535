/*
 * Checks Utils rules under Robolectric against the app's preferences, repository and the shadowed
 * AlarmManager. Covered are reminder scheduling, one-time trophy unlocks, BMI and weight limits,
 * and date keys. Each test starts after Screens.freshProcess. Preferences are written with commit
 * so Utils reads them at once.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.helper;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.start.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import common.app.util.Utils;
import app.database.entity.Reminder;
import app.fitness.data.FitnessRepository;
import app.fitness.data.LengthUnit;
import app.fitness.data.WeightUnit;
import app.trophies.TrophyType;
import app.ui.AppPreferences;

import com.google.gson.Gson;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.receiver.AlarmReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

/** The rules of the app's helper class Utils that jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {
    private AppPreferences prefs;

    @Before
    public void setUp() {
        Screens.freshProcess();
        prefs = AppPreferences.getInstance(App.instance);
    }

    @Test
    public void alarmsFollowEnabledReminders() {
        FitnessRepository r = App.repository;
        // Reminder 5 is enabled at 7:30 and reminder 6 is disabled at 19:00; scheduledIds reads
        // these ids back as PendingIntent request codes.
        Reminder morning = reminder(5, 7, 30, true);
        Reminder evening = reminder(6, 19, 0, false);
        r.insertReminder(morning);
        r.insertReminder(evening);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) App.instance.getSystemService(Context.ALARM_SERVICE));

        // Only enabled reminders are scheduled, so only id 5 appears.
        Utils.scheduleReminders(App.instance);
        assertEquals(Collections.singletonList(5), scheduledIds(alarms));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        long now = System.currentTimeMillis();
        // With repeats listing all seven values, the next 7:30 lies after now and within 86400000
        // ms, one day.
        assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + 86400000L);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // The alarm targets AlarmReceiver and carries the whole reminder as JSON in the data
        // extra.
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
        assertEquals("Morning", new Gson().fromJson(intent.getStringExtra("data"), Reminder.class).getTitle());

        // Swapping which reminder is enabled and rescheduling must leave only id 6, so the earlier
        // alarm for 5 is gone.
        morning.setEnable(false);
        evening.setEnable(true);
        r.updateReminder(morning);
        r.updateReminder(evening);
        Utils.scheduleReminders(App.instance);
        assertEquals(Collections.singletonList(6), scheduledIds(alarms));

        // With the enableReminder preference off, no alarm is left, even for an enabled reminder.
        prefs.preferences.edit().putBoolean("enableReminder", false).commit();
        Utils.scheduleReminders(App.instance);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void trophyUnlocksOnlyOnce() {
        // markTrophyDone returns true only on a trophy's first unlock. A repeat returns false, and
        // the stored flag stays set.
        assertTrue(Utils.markTrophyDone(TrophyType.DAY_ONE));
        assertFalse(Utils.markTrophyDone(TrophyType.DAY_ONE));
        assertTrue(prefs.isItemDone(TrophyType.DAY_ONE));
        assertFalse(prefs.isItemDone(TrophyType.SCOUT));

        // A weight-log count of 10 earns both trophies at once. The second call finds both marked
        // and returns an empty list.
        prefs.preferences.edit().putInt("countLogWeightHeight", 10).commit();
        assertEquals(Arrays.asList(TrophyType.MOVING_FORWARD, TrophyType.MOVING_FORWARD_10), Utils.newWeightLogTrophies());
        assertTrue(Utils.newWeightLogTrophies().isEmpty());
    }

    @Test
    public void bmiAndWeightValidity() {
        Context c = App.instance;
        // With no height or weight saved, BMI is 0, reported as not_set.
        assertEquals(0f, Utils.calculateBmi(c), 0f);
        assertEquals(c.getString(R.string.not_set), Utils.bmiStatus(c, Utils.calculateBmi(c)));
        prefs.setSaveHeight(180f, LengthUnit.CM);
        prefs.setSaveWeight(72.9f, WeightUnit.KG);
        // 72.9 kg over 1.80 m squared: 72.9 / 3.24 = 22.5.
        assertEquals(22.5f, Utils.calculateBmi(c), 0.01f);
        assertEquals(c.getString(R.string.bmi_normal), Utils.bmiStatus(c, Utils.calculateBmi(c)));
        // At the category edges, 18.4 is underweight, while 25 and 30 already count as overweight
        // and obese.
        assertEquals(c.getString(R.string.bmi_underweight), Utils.bmiStatus(c, 18.4f));
        assertEquals(c.getString(R.string.bmi_overweight), Utils.bmiStatus(c, 25f));
        assertEquals(c.getString(R.string.bmi_obese), Utils.bmiStatus(c, 30f));

        // Valid kilograms run from 20 to 300 inclusive. In pounds, 44.1 lb (about 20.0 kg) passes,
        // while 44 lb (about 19.96 kg) and 662 lb (about 300.3 kg) fail.
        assertTrue(Utils.isValidWeight(20f, WeightUnit.KG));
        assertTrue(Utils.isValidWeight(300f, WeightUnit.KG));
        assertFalse(Utils.isValidWeight(19.9f, WeightUnit.KG));
        assertFalse(Utils.isValidWeight(301f, WeightUnit.KG));
        assertTrue(Utils.isValidWeight(44.1f, WeightUnit.LB));
        assertFalse(Utils.isValidWeight(44f, WeightUnit.LB));
        assertFalse(Utils.isValidWeight(662f, WeightUnit.LB));
    }

    @Test
    public void dateKeys() {
        Calendar leap = new GregorianCalendar(2024, Calendar.FEBRUARY, 29, 23, 59);
        // Dates are keyed as day/month/year with two-digit day and month, and the time of day is
        // dropped.
        assertEquals("29/02/2024", Utils.formatDate(leap));
        Calendar parsed = Utils.parseDate("29/02/2024");
        // Parsing yields midnight of that day.
        assertEquals(new GregorianCalendar(2024, Calendar.FEBRUARY, 29).getTimeInMillis(), parsed.getTimeInMillis());
        // An unparsable string falls back to today.
        assertEquals(Utils.today(), Utils.formatDate(Utils.parseDate("not a date")));
        // daysBetween counts calendar days, not 24-hour spans. 23:59 to 00:01 the next day is 1.
        // Noon on 1 January 2024 to midnight on 1 January 2025 is 366, as 2024 is a leap year.
        assertEquals(1, Utils.daysBetween(leap, new GregorianCalendar(2024, Calendar.MARCH, 1, 0, 1)));
        assertEquals(366, Utils.daysBetween(new GregorianCalendar(2024, Calendar.JANUARY, 1, 12, 0),
                new GregorianCalendar(2025, Calendar.JANUARY, 1, 0, 0)));
        assertEquals(0, Utils.daysBetween(leap, leap));
        assertEquals(30, Utils.dayNumber("day30"));
    }

    private static Reminder reminder(int id, int hour, int minutes, boolean enable) {
        Reminder reminder = new Reminder();
        reminder.setId(id);
        reminder.setHour(hour);
        reminder.setMinutes(minutes);
        // Every reminder repeats on all seven values and is titled by hour: Morning before noon,
        // Evening otherwise.
        reminder.setRepeats("1,2,3,4,5,6,7");
        reminder.setEnable(enable);
        reminder.setTitle(hour < 12 ? "Morning" : "Evening");
        return reminder;
    }

    private static List<Integer> scheduledIds(ShadowAlarmManager alarms) {
        // Maps each scheduled alarm to its PendingIntent request code, in the order the shadow
        // lists them.
        Integer[] ids = alarms.getScheduledAlarms().stream()
                .map(a -> shadowOf(a.operation).getRequestCode()).toArray(Integer[]::new);
        return Arrays.asList(ids);
    }
}
