/*
 * Robolectric tests that drive the reminder screen through taps and then check three things: the
 * reminder table, the alarms the shadow AlarmManager holds, and what the list shows. Each test
 * starts a fresh process and launches the main screen. Repository rows are read back with a raw
 * query in stored(), and alarms are read in scheduled() using the request code as the reminder id.
 * The second test fires alarms by that id through fire(). The click, shownDialog and alarms
 * helpers come from SettingsTest, so both classes settle the looper the same way after each tap.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.settings;

import static com.zalnotec.thirtydayfitnesschallenge.loseweight.settings.SettingsTest.alarms;
import static com.zalnotec.thirtydayfitnesschallenge.loseweight.settings.SettingsTest.click;
import static com.zalnotec.thirtydayfitnesschallenge.loseweight.settings.SettingsTest.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.start.Screens;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.SelectRepeatDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.MainActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.reminder.ReminderActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.reminder.ReminderAdapter;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.splash.PolicyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.database.entity.Reminder;
import app.fitness.data.FitnessRepository;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    MainActivity main;
    FitnessRepository repository;
    /**
     * Set only by the first test, after following the main screen to the reminder screen; store()
     * and row() read it, so they work only once it is assigned.
     */
    ReminderActivity screen;

    @Before
    public void start() {
        Screens.freshProcess();
        main = (MainActivity) Screens.launch();
        // Read after launch, so it is whatever App.repository holds once the app has started.
        repository = App.repository;
    }

    /** The reminder table as "id hour:minute repeats enable", newest first. */
    List<String> stored() {
        // Columns are read by position: id, hour, minute, repeats, enable. Minutes are not padded
        // and enable comes back as an int, so reminder 1 at 6:00 on "1,7", enabled, reads "1 6:0
        // 1,7 1".
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = repository.database.query("select * from reminder order by id desc", null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getInt(0) + " " + cursor.getInt(1) + ":" + cursor.getInt(2) + " "
                        + cursor.getString(3) + " " + cursor.getInt(4));
            }
        }
        return rows;
    }

    /** The request codes (reminder ids) of the scheduled alarms with their hour:minute. */
    List<String> scheduled() {
        List<String> out = new ArrayList<>();
        // The pending intent's request code is taken as the reminder id, and the trigger time is
        // read back in the default time zone. An alarm for reminder 2 at 7:45 becomes "2 7:45".
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms(main)) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.triggerAtTime);
            out.add(shadowOf(alarm.operation).getRequestCode() + " " + at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
        }
        // A natural string sort makes the list independent of the order in which alarms were set;
        // with ids 1 to 3 this is also id order.
        out.sort(null);
        return out;
    }

    /** Taps a view that stores a change, then waits for the list to take the table's reload. */
    void store(View view) {
        // The items list is kept by reference; the loop below compares by identity, so it ends
        // when the adapter receives a new list object. It waits at most 100 × 50 ms and does not
        // fail if no reload comes.
        List<?> shown = screen.adapter.items;
        click(view);
        for (int i = 0; i < 100 && screen.adapter.items == shown; i++) {
            Screens.settle(50);
        }
        Screens.settle(100);
    }

    /**
     * Returns null for a position that is not laid out, so callers only ask for rows already on
     * screen.
     */
    ReminderAdapter.ViewHolder row(int position) {
        return (ReminderAdapter.ViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Fires the scheduled alarm of reminder {@code id}. */
    void fire(int id) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms(main)) {
            // Only the first alarm whose request code matches is fired. The 200 ms settle lets the
            // receiver run before the caller checks notifications or alarms.
            if (shadowOf(alarm.operation).getRequestCode() == id) {
                shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarm);
                Screens.settle(200);
                return;
            }
        }
        throw new AssertionError("no alarm for reminder " + id);
    }

    Button pickTime(int hour, int minute) {
        TimePickerDialog picker = shownDialog();
        // Only sets the picker; the positive button is returned unclicked so the caller decides
        // between click() and store().
        picker.updateTime(hour, minute);
        return picker.getButton(DialogInterface.BUTTON_POSITIVE);
    }

    static void tickDays(SelectRepeatDialog dialog, String... labels) {
        for (int i = 0; i < dialog.recyclerView.getChildCount(); i++) {
            CheckBox day = (CheckBox) dialog.recyclerView.getChildAt(i);
            // Toggles each attached checkbox whose state differs from whether its text is in
            // labels. With no labels every day ends up unticked; with "Mon", "Wed" exactly those
            // two stay ticked.
            if (day.isChecked() != Arrays.asList(labels).contains(day.getText().toString())) {
                click(day);
            }
        }
    }

    @Test
    public void remindersAreListedAddedEditedSwitchedAndDeleted() {
        // Repeats use Calendar day numbers, so "1,7" is Sunday and Saturday and shows as "Sun,
        // Sat".
        repository.insertReminder(new Reminder(1, 6, 0, "1,7", true, false));
        click(SettingsTest.openSettings(main).fieldReminders);
        screen = (ReminderActivity) Screens.follow(main);
        // The adapter stays null until the screen has loaded the table, so the test polls for up
        // to 5 s before reading the list.
        for (int i = 0; i < 100 && screen.adapter == null; i++) {
            Screens.settle(50);
        }
        assertEquals(Arrays.asList("06:00", "Sun, Sat"), Screens.texts(screen.recyclerView));

        click(screen.findViewById(R.id.fabAdd));
        click(pickTime(7, 45));
        SelectRepeatDialog repeats = shownDialog();
        // All days are cleared first, so OK must refuse with a toast and keep the dialog open.
        tickDays(repeats);
        click(repeats.findViewById(R.id.buttonOK));
        assertEquals("Please choose at least one day", ShadowToast.getTextOfLatestToast());
        assertTrue(repeats.isShowing());
        tickDays(repeats, "Mon", "Wed");
        store(repeats.findViewById(R.id.buttonOK));
        // The new reminder takes id 2, and Mon, Wed are stored as "2,4". Rows come newest first.
        assertEquals(Arrays.asList("2 7:45 2,4 1", "1 6:0 1,7 1"), stored());
        assertEquals(Arrays.asList("07:45", "Mon, Wed", "06:00", "Sun, Sat"), Screens.texts(screen.recyclerView));
        assertEquals(Arrays.asList("1 6:0", "2 7:45"), scheduled());
        // Only the visibility of each row's delete button is asserted here, not the reason for it.
        assertEquals(View.VISIBLE, row(0).btnDelete.getVisibility());
        assertEquals(View.GONE, row(1).btnDelete.getVisibility());

        click(row(0).tvTime);
        // Accepting the time picker is itself a stored change, so store() waits for that reload.
        store(pickTime(8, 5));
        click(row(0).tvRepeats);
        tickDays(shownDialog(), "Mon", "Wed", "Fri");
        store(((SelectRepeatDialog) shownDialog()).findViewById(R.id.buttonOK));
        assertEquals("2 8:5 2,4,6 1", stored().get(0));
        assertEquals(Arrays.asList("08:05", "Mon, Wed, Fri"), Screens.texts(row(0).itemView));
        assertEquals(Arrays.asList("1 6:0", "2 8:5"), scheduled());

        // Each switch tap rewrites enable and adds or removes that reminder's alarm; reminder 1's
        // alarm is untouched.
        store(row(0).swEnable);
        assertEquals("2 8:5 2,4,6 0", stored().get(0));
        assertEquals(Arrays.asList("1 6:0"), scheduled());
        store(row(0).swEnable);
        assertEquals(Arrays.asList("1 6:0", "2 8:5"), scheduled());
        View delete = row(0).btnDelete;
        // This first tap bypasses click(), so nothing settles before the second tap below.
        assertTrue(delete.performClick());
        // A second tap while the row is being removed finds no position and changes nothing more.
        store(delete);
        assertEquals(Arrays.asList("1 6:0 1,7 1"), stored());
        assertEquals(Arrays.asList("1 6:0"), scheduled());
        assertEquals(Arrays.asList("06:00", "Sun, Sat"), Screens.texts(screen.recyclerView));
    }

    @Test
    public void alarmNotifiesOnlyAtItsTimeAndDayAndBootReschedules() throws InterruptedException {
        // Keep clear of a minute's end: the receiver compares the wall clock's minute.
        long left = 60_000 - System.currentTimeMillis() % 60_000;
        // If fewer than 20 s remain in the minute, the test sleeps just past its end. For example,
        // at 12:00:50 left is 10000, so it sleeps 10.2 s and then runs early in 12:01.
        if (left < 20_000) {
            Thread.sleep(left + 200);
        }
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY), minute = now.get(Calendar.MINUTE);
        int today = now.get(Calendar.DAY_OF_WEEK);
        repository.insertReminder(new Reminder(1, hour, minute, String.valueOf(today), true, true));
        // (minute + 30) % 60 keeps the same hour but never the current minute; at minute 45 it
        // gives 15. Reminder 2 therefore matches the day but not the time.
        repository.insertReminder(new Reminder(2, hour, (minute + 30) % 60, String.valueOf(today), true, true));
        // today % 7 + 1 is the next weekday in Calendar numbering, wrapping Saturday (7) to Sunday
        // (1), so reminder 3 matches the time but not the day.
        repository.insertReminder(new Reminder(3, hour, minute, String.valueOf(today % 7 + 1), true, true));
        // Inserting rows does not set alarms; only the boot broadcast below schedules them.
        assertTrue(scheduled().isEmpty());
        main.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Screens.settle(200);
        List<String> daily = Arrays.asList("1 " + hour + ":" + minute, "2 " + hour + ":" + (minute + 30) % 60,
                "3 " + hour + ":" + minute);
        assertEquals(daily, scheduled());

        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        fire(2);
        fire(3);
        // Reminder 2 (wrong minute) and reminder 3 (wrong day) both fire without posting anything.
        assertEquals(0, shadowOf(notifications).size());
        fire(1);
        // The notification is looked up under id 100.
        Notification shown = shadowOf(notifications).getNotification(100);
        assertEquals(main.getString(R.string.app_name), shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(main.getString(R.string.remindernotification), shown.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(PolicyActivity.class.getName(), opens.getComponent().getClassName());
        // Alarms are one-shot: each fired one has been set again for its next day.
        assertEquals(daily, scheduled());
    }
}
