/*
 * Exercises FitnessRepository against the app's seeded database under Robolectric. Each test reads
 * or writes through repository methods, then checks the results through the repository again,
 * through DAO reads, or by raw SQL counts. Some tests seed rows directly through the generated DAO
 * implementations, so the repository's reading side is checked on its own. The reminder test
 * drives ReminderPresenter and waits for its main-thread emissions with await. The schema test
 * runs DatabaseSchemaCallback against both the shipped database and a different one.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.data;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.start.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import common.app.util.Utils;
import app.database.dao.HistoryDaoImpl;
import app.database.dao.WorkoutDaoImpl;
import app.database.entity.CategoryGroup;
import app.database.entity.CustomExercise;
import app.database.entity.DayHistory;
import app.database.entity.DayProgress;
import app.database.entity.ExerciseCategory;
import app.database.entity.HomeData;
import app.database.entity.ParcelableItem;
import app.database.entity.Reminder;
import app.database.entity.WeightEntry;
import app.database.entity.WeightSummary;
import app.fitness.data.DatabaseSchemaCallback;
import app.fitness.data.FitnessRepository;
import app.reminder.mvp.ReminderPresenter;
import app.ui.AppPreferences;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/** The data layer's jobs through the app's FitnessRepository on the seeded database. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private FitnessRepository r;

    @Before
    public void setUp() {
        // Runs before the repository is fetched, so r is the repository present after this reset.
        Screens.freshProcess();
        r = App.repository;
    }

    @Test
    public void thirtyDayPlanHasRestDaysAndStoredProgress() {
        HomeData home = r.loadHomeData();
        assertEquals(30, home.days.size());
        Calendar day = Calendar.getInstance();
        // Day i+1 is dated today plus i days and is a rest day when its number is a multiple of 7.
        // So days 7, 14, 21 and 28 rest and the other 26 do not.
        for (int i = 0; i < 30; i++) {
            DayProgress p = home.days.get(i);
            assertEquals("day" + (i + 1), p.getDays());
            assertEquals(Utils.formatDate(day), p.getDate());
            assertEquals((i + 1) % 7 == 0, p.isRestDay());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        ((WorkoutDaoImpl) r.database.workoutDao()).insert(new DayProgress(0, Utils.today(), "day1", 60));
        assertEquals(60, r.loadThirtyDays().get(0).getProgress());
        assertEquals(60, r.loadHomeData().progress.progress);
    }

    @Test
    public void routineGroupsFollowTrainingArrayAndCustomGroup() {
        String[] titles = App.instance.getResources().getStringArray(R.array.traning_title);
        String[] types = App.instance.getResources().getStringArray(R.array.training);
        // The resource arrays drive grouping. Group i must carry title titles[i], and every
        // non-null category in it must have type types[i].
        List<CategoryGroup> groups = r.loadTrainings();
        assertEquals(titles.length, groups.size());
        for (int i = 0; i < groups.size(); i++) {
            assertEquals(titles[i], groups.get(i).getTitle());
            for (ExerciseCategory c : groups.get(i).getCategories()) {
                // Categories can be null, as the last and custom groups show, so nulls are skipped
                // here.
                if (c != null) {
                    assertEquals(types[i], c.getType());
                }
            }
        }
        // The first group holds three categories. The last group holds a single null entry and no
        // real category.
        assertEquals(3, groups.get(0).getCategories().size());
        assertEquals(Arrays.asList((ExerciseCategory) null), groups.get(groups.size() - 1).getCategories());
        // The custom group is loaded separately, and with no routine created it holds only one
        // null entry.
        CategoryGroup custom = r.loadCustomCategory();
        assertEquals(App.instance.getString(R.string.custom), custom.getTitle());
        assertEquals(Arrays.asList((ExerciseCategory) null), custom.getCategories());
    }

    @Test
    public void workoutExercisesForCategoryAndDay() {
        // Takes the first category of the second group; its exercise list length must equal the
        // category's own count.
        ExerciseCategory category = r.loadTrainings().get(1).getCategories().get(0);
        assertEquals(category.getCount(), r.loadDetail(category).getExercises().size());
        DayProgress day1 = r.loadThirtyDays().get(0);
        // Day one of the thirty-day plan must load five exercises.
        assertEquals(5, r.loadDetail(day1).getExercises().size());
    }

    @Test
    public void weightIsOnePerDayWithSummaryAndHistory() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday's 80 kg row is inserted directly, then today is saved twice: 72, then 70.
        r.database.weightDao().insert(new WeightEntry(80f, Utils.formatDate(yesterday)));
        r.saveWeight(72f).blockingGet();
        WeightSummary summary = r.saveWeight(70f).blockingGet();
        // The second save replaces the first, leaving one row for today. The summary therefore
        // covers 80 and 70 only: min 70, max 80, average 75. Keeping 72 as well would give an
        // average of 74.
        assertEquals(1, count("select count(*) from weight where date=?", Utils.today()));
        assertEquals(70f, r.database.weightDao().findByDate(Utils.today()).getWeight(), 0f);
        assertEquals(70f, summary.getMinWeight(), 0f);
        assertEquals(80f, summary.getMaxWeight(), 0f);
        assertEquals(75f, summary.getAvgWeight(), 0f);
        float today = 0, before = 0;
        // History holds each date once, so today reads 70 and yesterday keeps 80.
        for (WeightEntry e : r.loadWeightHistory()) {
            if (e.getDate().equals(Utils.today())) today = e.getWeight();
            if (e.getDate().equals(Utils.formatDate(yesterday))) before = e.getWeight();
        }
        assertEquals(70f, today, 0f);
        assertEquals(80f, before, 0f);
    }

    @Test
    public void monthHistoryReachesTheMonthsLastDay() {
        Calendar last = Calendar.getInstance();
        // Rows go on the month's first and last days, e.g. the 1st and 30th of a 30-day month, so
        // the query must cover both ends.
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        Calendar first = (Calendar) last.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        HistoryDaoImpl dao = (HistoryDaoImpl) r.database.historyDao();
        // Rows go through the generated insertion adapter inside an explicit transaction. The
        // transaction is marked successful and ended in finally, so it is closed even when an
        // insert throws.
        dao.__db.beginTransaction();
        try {
            dao.__insertionAdapterOfDayHistory.insertAndReturnId(new DayHistory(Utils.formatDate(first), 0, 60, 5));
            dao.__insertionAdapterOfDayHistory.insertAndReturnId(new DayHistory(Utils.formatDate(last), 0, 90, 7));
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
        // Calendar.MONTH is zero-based and is passed in that form. The last day must come second,
        // after the first day.
        List<DayHistory> month = r.loadMonthProgress(last.get(Calendar.YEAR), last.get(Calendar.MONTH));
        assertEquals(2, month.size());
        assertEquals(Utils.formatDate(last), month.get(1).getDate());
        assertEquals(7, month.get(1).getExerciseCount());
    }

    @Test
    public void customRoutineIsCreatedThenItsExercisesReplaced() {
        // The seeded squats exercise is passed twice, so the new routine must store two exercise
        // rows.
        CustomExercise squats = r.database.stepDao().findByImage("squats");
        ExerciseCategory c = r.createCustomCategory("Mine", Arrays.asList(squats, squats), "");
        assertEquals(2, r.loadExercises(c.getNamefit()).size());
        assertEquals("squats", r.loadExercises(c.getNamefit()).get(0).getImage());
        // The stored routine comes first in the custom group, followed by a null entry.
        List<ExerciseCategory> mine = r.loadCustomCategory().getCategories();
        assertEquals("Mine", mine.get(0).getName());
        assertNull(mine.get(1));

        // Updating with one exercise and a new name must replace the routine's exercises rather
        // than add to them. The stored count follows the new list: 1.
        r.updateCustomCategory(c, Arrays.asList(squats), "Mine2", "");
        assertEquals(1, r.loadExercises(c.getNamefit()).size());
        ExerciseCategory stored = r.loadCustomCategory().getCategories().get(0);
        assertEquals("Mine2", stored.getName());
        assertEquals(1, stored.getCount());
    }

    @Test
    public void resetClearsThirtyDayProgress() {
        AppPreferences prefs = AppPreferences.getInstance(App.instance);
        // commit rather than apply writes synchronously, so the values are in place before
        // resetProgress runs.
        prefs.preferences.edit().putString("startThirtyDay", Utils.today()).putInt("currentThirtyDay", 2).commit();
        WorkoutDaoImpl dao = (WorkoutDaoImpl) r.database.workoutDao();
        // Two progress rows, today's day1 at 100 and tomorrow's day2 at 40, give the reset
        // something to clear.
        dao.insert(new DayProgress(0, Utils.today(), "day1", 100));
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 1);
        dao.insert(new DayProgress(0, Utils.formatDate(next), "day2", 40));

        // resetProgress takes the loaded days as ParcelableItem. After it returns true, the table
        // is empty, the start date is an empty string, the current day is 0 and home progress is
        // 0.
        assertTrue(r.resetProgress(new ArrayList<ParcelableItem>(r.loadThirtyDays())));
        assertEquals(0, count("select count(*) from thirtydays_history"));
        assertEquals("", prefs.preferences.getString("startThirtyDay", null));
        assertEquals(0, prefs.getCurrentThirtyDay());
        assertEquals(0, r.loadHomeData().progress.progress);
    }

    @Test
    public void reminderListReemitsOnInsertUpdateDelete() {
        List<List<Reminder>> shown = new ArrayList<>();
        // The view is a lambda that records every list the presenter shows, so emissions are
        // checked in order.
        ReminderPresenter presenter = new ReminderPresenter(App.instance, shown::add);
        presenter.loadReminders();
        // The first emission comes from the empty table.
        await(shown, List::isEmpty);

        Reminder reminder = new Reminder();
        reminder.setHour(7);
        reminder.setMinutes(30);
        reminder.setRepeats("1,2,3");
        reminder.setEnable(true);
        reminder.setTitle("Morning");
        // Each change must make the presenter show a fresh list without another loadReminders
        // call.
        presenter.insertReminder(reminder);
        assertEquals("Morning", await(shown, l -> l.size() == 1).get(0).getTitle());

        presenter.setReminderEnabled(reminder, false);
        assertFalse(await(shown, l -> l.size() == 1 && !l.get(0).isEnable()).get(0).isEnable());

        presenter.deleteReminder(reminder);
        await(shown, List::isEmpty);
        // Disposes the presenter's subscriptions so nothing keeps emitting after the test.
        presenter.disposables.dispose();
    }

    @Test
    public void schemaCheckAcceptsShippedDatabaseAndRejectsWrongOne() {
        // The check is built on the app's generated database class for schema version 1.
        DatabaseSchemaCallback check = new DatabaseSchemaCallback((AppDatabase_Impl) r.database, 1);
        assertTrue(check.onValidateSchema(r.database.getOpenHelper().getWritableDatabase()).isValid);

        // A helper with a null name opens an in-memory database. Its only table is a two-column
        // exercise table, which must fail validation.
        SupportSQLiteOpenHelper wrong = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(App.instance).name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL("CREATE TABLE exercise (id INTEGER PRIMARY KEY, title TEXT)");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        assertFalse(check.onValidateSchema(wrong.getWritableDatabase()).isValid);
        wrong.close();
    }

    private int count(String sql, Object... args) {
        // try-with-resources closes the cursor. A count(*) query always returns one row, so
        // moveToFirst lands on it.
        try (Cursor c = r.database.query(sql, args)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Runs the main looper until the presenter has shown a list that matches; returns it. */
    private static List<Reminder> await(List<List<Reminder>> shown, Predicate<List<Reminder>> match) {
        // seen counts the shown lists already tested, so each pass tests only new emissions.
        int seen = 0;
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds, give
        // the presenter's background work time to post results.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (; seen < shown.size(); seen++) {
                if (match.test(shown.get(seen))) {
                    List<Reminder> found = shown.get(seen);
                    // Drops the match and everything before it, so the next await starts at the
                    // following emission and cannot match an older list.
                    shown.subList(0, seen + 1).clear();
                    return found;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        // Lists the leftover emissions to show what arrived instead.
        throw new AssertionError("no matching reminder list shown: " + shown);
    }
}
