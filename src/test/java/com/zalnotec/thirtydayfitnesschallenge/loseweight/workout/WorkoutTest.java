/*
 * Drives the workout screens end to end under Robolectric. Each test starts from a fresh launch
 * through Screens and moves between activities with Screens.follow or Screens.start, which pop the
 * intent the current screen started last. Time passes only through Screens.settle, so the player's
 * countdowns, the saved day progress and the result screen's records are checked at chosen
 * seconds. State is read back from views, shadow dialogs, toasts and text-to-speech, and from the
 * app database through raw SQL on App.repository. Every test relies on setUp having wiped statics
 * and turned off background music first.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.workout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.start.Screens;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.ChangeSoundSettingDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.ConfirmDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.DetailExerciseDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.EditBmiDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.TrophiesDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.reminder.ReminderActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.result.ResultActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.start.StartExerciseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import common.app.util.Utils;
import app.database.entity.DayProgress;
import app.media.VideoPlayer;
import app.trophies.TrophyType;
import app.ui.AppPreferences;

/**
 * The workout flow as a user runs it: a plan day from the Home tab or a routine from the Routines
 * tab, its detail screen, the player on its own timers, quitting, the result screen and a rest day.
 * RxJava is instrumented so that the player's Observable.interval reads Robolectric's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "io.reactivex")
public class WorkoutTest {
    /**
     * Holds the shadow of every MediaPlayer made during one test, in creation order; JUnit builds
     * a new test instance for each test, so the list starts empty.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // This must run before anything touches AppPreferences or EventBus; otherwise the previous
        // test's instances, tied to an application that is gone, would be reused.
        Screens.freshProcess();
        // Every sound and clip "plays" for a second, and each player is kept to read its sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // These jobs don't cover the background music; its looping player would keep the shadow
        // looper busy through the long workouts.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).preferences.edit()
                .putBoolean("enableBackgroundMusic", false).apply();
    }

    @Test
    public void detailShowsTheWorkoutAndStartsThePlayer() {
        Activity main = Screens.launch();
        // Day 1 is found through its DayProgress item, not its position, so header rows in the
        // Home list do not shift it.
        tapDay(main, 1);
        Activity detail = Screens.follow(main);
        assertEquals("Day 1", text(detail, R.id.tvTitle));
        assertEquals("4 min", text(detail, R.id.tvExTime));
        assertEquals("5 exercises", text(detail, R.id.tvExCount));
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        assertEquals(5, list.getAdapter().getItemCount());
        // Tapping an exercise row opens a dialog rather than an activity, so the dialog is read
        // from ShadowDialog.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        DetailExerciseDialog dialog = (DetailExerciseDialog) ShadowDialog.getLatestDialog();
        assertEquals("Jumping Jacks", dialog.tvTitle.getText().toString());
        assertTrue(dialog.tvDesc.getText().toString().startsWith("Jump while spreading your arms"));
        // The clip is the raw resource jumping_jacks, given as the URI that VideoPlayer.rawUri
        // builds for this context.
        assertEquals(VideoPlayer.rawUri(detail, "jumping_jacks"), shadowOf(dialog.videoView).getVideoURIString());
        dialog.dismiss();
        detail.findViewById(R.id.buttonStart).performClick();
        Activity player = Screens.follow(detail);
        assertTrue(player instanceof StartExerciseActivity);
        assertEquals("Jumping Jacks", text(player, R.id.tvName));

        // main is still alive behind the screens started from it, so the Routines tab can be
        // opened on it in the same test.
        Activity routine = openRoutine(main);
        assertEquals("Full Body Beginner", text(routine, R.id.tvTitle));
        assertEquals("6 min", text(routine, R.id.tvExTime));
        assertEquals("7 exercises", text(routine, R.id.tvExCount));
        assertEquals("A simple routine that works your whole body.", text(routine, R.id.tvDesc));
        assertEquals(7, ((RecyclerView) routine.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void playerTimesEachPhaseFromTheSettingsAndReactsToItsButtons() {
        // commit, not apply, so the 20-second exercise and 10-second rest are stored before the
        // launch reads them.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).preferences.edit()
                .putInt("timeExercise", 20).putInt("timeRest", 10).commit();
        Activity main = Screens.launch();
        Activity detail = openRoutine(main);
        detail.findViewById(R.id.buttonStart).performClick();
        ActivityController<?> controller = Screens.start(detail);
        StartExerciseActivity player = (StartExerciseActivity) controller.get();
        // The fields are name, status, seconds left and step; the workout opens on the ready phase
        // of exercise 1 of 7.
        assertEquals("Jumping Jacks|Ready to go|10|1/7", phase(player));
        tap(player, R.id.buttonPrev);
        // Prev on the first exercise answers with this toast.
        assertEquals("This is the first exercise", ShadowToast.getTextOfLatestToast());

        Screens.settle(14500);
        // By now the ready countdown is over, and the 20-second exercise from the settings shows
        // 17 seconds left.
        assertEquals("Jumping Jacks|Go!|17|1/7", phase(player));
        tap(player, R.id.buttonPause);
        // Five seconds while paused leave 17, and one second after the second tap brings 16, so
        // Pause toggles the timer.
        Screens.settle(5000);
        assertEquals("17", text(player, R.id.tvProgress));
        tap(player, R.id.buttonPause);
        Screens.settle(1000);
        assertEquals("16", text(player, R.id.tvProgress));
        // Pausing the activity itself also stops the clock: 5 seconds paused plus 1 second resumed
        // move 16 only to 15.
        controller.pause();
        Screens.settle(5000);
        controller.resume();
        Screens.settle(1000);
        assertEquals("15", text(player, R.id.tvProgress));
        tap(player, R.id.buttonInfo);
        DetailExerciseDialog info = (DetailExerciseDialog) ShadowDialog.getLatestDialog();
        assertEquals("Jumping Jacks", info.tvTitle.getText().toString());
        // The info dialog holds the timer too: 5 seconds with it open and 1 second after
        // dismissing take 15 to 14.
        Screens.settle(5000);
        info.dismiss();
        Screens.settle(1000);
        assertEquals("14", text(player, R.id.tvProgress));

        Screens.settle(16000);
        // The remaining 14 seconds end the exercise, and the 10-second rest from the settings
        // starts; it is already down to 09 and names the next exercise at step 2 of 7.
        assertEquals("Rest|Next: Squats|09|2/7", phase(player));
        // Eleven lines are spoken in order: the countdown before the start, the halfway call, the
        // countdown before the rest, and the rest announcement.
        assertEquals(List.of("Get ready for Jumping Jacks", "Three", "Two", "One", "Start Jumping Jacks",
                "Half way there", "Three", "Two", "One", "Take a rest", "Next: Squats"), spoken(player));
        assertTrue(sounds().containsAll(List.of("fs_whistle", "fs_ting")));

        // From step 2, five taps reach 7 of 7; the sixth, made on the last exercise, brings the
        // toast asserted below.
        for (int i = 0; i < 6; i++) {
            tap(player, R.id.buttonNext);
        }
        assertEquals("Cobra Stretch|Ready to go|10|7/7", phase(player));
        assertEquals("This is the last exercise", ShadowToast.getTextOfLatestToast());
        tap(player, R.id.buttonSound);
        ChangeSoundSettingDialog sound = (ChangeSoundSettingDialog) ShadowDialog.getLatestDialog();
        // Clearing the voice box stores the choice, which the last assertion reads back through
        // AppPreferences.
        sound.chkVoice.setChecked(false);
        sound.chkSound.setChecked(false);
        sound.chkBackground.setChecked(false);
        sound.dismiss();
        Screens.settle(12000);
        assertEquals("Cobra Stretch|Finish|19|7/7", phase(player));
        // Still 11: with the voice off, the 12 seconds that follow add no speech.
        assertEquals(11, spoken(player).size());
        assertFalse(AppPreferences.getInstance(player).isTtsEnabled());
    }

    @Test
    public void quittingKeepsTheDayAndReopeningResumesAtTheFirstUnfinishedExercise() {
        Activity main = Screens.launch();
        tapDay(main, 1);
        Activity detail = Screens.follow(main);
        detail.findViewById(R.id.buttonStart).performClick();
        Activity player = Screens.follow(detail);
        // With Day 1's default timings, 100 seconds put the run in the rest before the third
        // exercise.
        Screens.settle(100000);
        assertEquals("Rest|Next: Knee Push-ups", text(player, R.id.tvName) + "|" + text(player, R.id.tvStatus));
        // Back opens a confirm dialog rather than leaving at once.
        player.onBackPressed();
        Screens.settle(100);
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("Quit workout", confirm.tvTitle.getText().toString());
        confirm.buttonConfirm.performClick();
        Screens.settle(1000);
        assertTrue(player.isFinishing());
        int[] row = dayRow("day1");
        // 40 is 2 of 5 exercises done, as a percentage; 2 is the zero-based index of the next
        // exercise; 100 is the seconds spent so far.
        assertEquals(40, row[0]);
        assertEquals(2, row[1]);
        assertEquals(100, row[2]);
        // The Home card shows the same 40 as text, and texts() skips hidden views.
        assertTrue(Screens.texts(dayCard(main, 1)).contains("40%"));

        tapDay(main, 1);
        detail = Screens.follow(main);
        detail.findViewById(R.id.buttonStart).performClick();
        player = Screens.follow(detail);
        // Reopening resumes at stored index 2, shown as step 3/5, and carries the 100 seconds over
        // as 01:40.
        assertEquals("Knee Push-ups|Ready to go|15|3/5", phase(player));
        assertEquals("01:40", text(player, R.id.tvTotalTime));
    }

    @Test
    public void finishingStoresTheSessionMarksTheDayAndShowsTrophies() {
        Activity main = Screens.launch();
        tapDay(main, 1);
        Activity detail = Screens.follow(main);
        detail.findViewById(R.id.buttonStart).performClick();
        Activity player = Screens.follow(detail);
        // 240 seconds cover Day 1's four minutes, after which the player has finished itself and
        // started the result screen.
        Screens.settle(240000);
        assertTrue(player.isFinishing());
        Activity result = Screens.follow(player);
        assertTrue(result instanceof ResultActivity);
        assertEquals("5", text(result, R.id.tvCountWork));
        // The result reports 235 seconds, 03:55, the time the player counted, which is also the
        // value written to history below.
        assertEquals("03:55", text(result, R.id.tvCountTime));
        assertEquals(View.GONE, result.findViewById(R.id.cv_ads).getVisibility());
        TrophiesDialog trophies = (TrophiesDialog) ShadowDialog.getLatestDialog();
        assertTrue(trophies.isShowing());
        assertEquals("Day one", trophies.tvTitle.getText().toString());
        // group_concat joins all history rows, so a lone '5|235' means exactly one session was
        // stored.
        assertEquals("5|235", query("select group_concat(exercise_count || '|' || time) from history"));
        assertEquals(100, dayRow("day1")[0]);
        AppPreferences preferences = AppPreferences.getInstance(result);
        assertEquals(1, preferences.getCurrentThirtyDay());
        assertEquals(1, preferences.preferences.getInt("self", 0));
        // dayCard scrolls the Home list to each card, so the day 1 tick and the activated day 2
        // card are read from bound views.
        assertEquals(View.VISIBLE, dayCard(main, 1).findViewById(R.id.imDone).getVisibility());
        assertTrue(dayCard(main, 2).findViewById(R.id.cardView).isActivated());
    }

    @Test
    public void resultStoresWeightAndBmiAndSharesRemindsAndRepeats() {
        Activity main = Screens.launch();
        Activity detail = openRoutine(main);
        detail.findViewById(R.id.buttonStart).performClick();
        Activity player = Screens.follow(detail);
        // 335 seconds run the 7-exercise routine to its end.
        Screens.settle(335000);
        // start keeps the controller so the result screen can later be paused, stopped and
        // destroyed.
        ActivityController<?> controller = Screens.start(player);
        ResultActivity result = (ResultActivity) controller.get();
        assertEquals("7", result.tvCountWork.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        tap(result, R.id.buttonEditBmi);
        EditBmiDialog bmi = (EditBmiDialog) ShadowDialog.getLatestDialog();
        bmi.unitHeightView.cardFirst.performClick();
        Screens.settle(100);
        // Each unit click is settled before typing; with the second weight card chosen, 154.32 is
        // taken as pounds and stored as 70.0 kg.
        bmi.unitWeightView.cardSecond.performClick();
        Screens.settle(100);
        bmi.editHeight.setText("170");
        bmi.editWeight.setText("154.32");
        bmi.findViewById(R.id.buttonDone).performClick();
        Screens.settle(500);
        // 70 kg over 1.70 m squared is 70 / 2.89 ≈ 24.22, shown to one decimal as 24.2.
        assertEquals("24.2", result.tvBmi.getText().toString());
        assertEquals("Healthy weight", result.tvBmiStatus.getText().toString());
        assertEquals("70.0", query("select printf('%.1f', weight) from weight"));

        tap(result, R.id.buttonShare);
        // Each started intent is popped from the shadow in turn, so the share intent is read
        // before the reminder one.
        Intent share = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("I just finished Full Body Beginner with 30 Day Fitness Challenge! Try it: "
                + "http://play.google.com/store/apps/details?id=" + result.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        tap(result, R.id.buttonReminder);
        assertEquals(ReminderActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        result.edtWeight.setText("165.35");
        tap(result, R.id.buttonAgain);
        assertTrue(result.isFinishing());
        controller.pause().stop().destroy();
        // This is read after the controller has destroyed the screen. One row at 75.0 kg, the
        // 165.35 lb typed before Again, means the new weight replaced the earlier entry instead of
        // adding a row.
        assertEquals("1|75.0", query("select count(*) || printf('|%.1f', weight) from weight"));
        Activity again = Screens.follow(result);
        assertEquals("Full Body Beginner", text(again, R.id.tvTitle));

        // The same routine again: its result no longer shows the first-workout trophy.
        again.findViewById(R.id.buttonStart).performClick();
        player = Screens.follow(again);
        Screens.settle(335000);
        Screens.follow(player);
        TrophiesDialog trophies = (TrophiesDialog) ShadowDialog.getLatestDialog();
        // The second run's trophies leave out DAY_ONE, and history now holds both sessions.
        assertFalse(trophies.trophies.contains(TrophyType.DAY_ONE));
        assertEquals("2", query("select count(*) from history"));
    }

    @Test
    public void trainingDaysCountOncePerDayAndResetAfterAGap() {
        Activity main = Screens.launch();
        Activity detail = openRoutine(main);
        detail.findViewById(R.id.buttonStart).performClick();
        Activity player = Screens.follow(detail);
        SharedPreferences preferences = AppPreferences.getInstance(main).preferences;
        int[] stored = new int[4];
        for (int run = 0; run < 4; run++) {
            // Two runs today; then the last run is set to yesterday, then to two days ago.
            Calendar last = Calendar.getInstance();
            // Run 0 gives tomorrow and run 1 gives today, but only runs 2 and 3 write a date, as
            // yesterday and as two days ago.
            last.add(Calendar.DAY_OF_YEAR, -run + 1);
            if (run >= 2) {
                preferences.edit().putString("self_date", Utils.formatDate(last)).commit();
            }
            // The result screen is started straight from the player with its routine extra, 7
            // exercises and 300 seconds, so no workout has to run for each count.
            ResultActivity.launch(player, player.getIntent().getParcelableExtra("data"), 7, 300);
            Screens.follow(player);
            stored[run] = preferences.getInt("self", -1);
        }
        // 1, 1, 2, 0: a second result on the same day adds nothing, a last date of yesterday adds
        // one, and a two-day gap leaves 0.
        assertArrayEquals(new int[]{1, 1, 2, 0}, stored);
    }

    // ---- helpers ----

    /** Taps the card of plan day {@code day} on the Home tab. */
    private static void tapDay(Activity main, int day) {
        dayCard(main, day).performClick();
        Screens.settle(500);
    }

    private static View dayCard(Activity main, int day) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            Object item = ((com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseAdapter<?, ?>) list.getAdapter()).getItem(i);
            if (item instanceof DayProgress && ((DayProgress) item).getDays().equals("day" + day)) {
                // A card's holder exists only once it is laid out, so the list scrolls to it and
                // settles before findViewHolderForAdapterPosition.
                list.scrollToPosition(i);
                Screens.settle(100);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no day " + day);
    }

    /** Opens the Routines tab, taps the first beginner routine and returns its detail screen. */
    private static Activity openRoutine(Activity main) {
        tapText(main, "Routines");
        tapText(main, "Full Body Beginner");
        return Screens.follow(main);
    }

    private static void tapText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // The matched label may not be clickable itself, so the tap goes to its nearest ancestor
        // with a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.settle(1000);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Only the root call turns a miss into a failure; nested calls return null so that sibling
        // views are still searched.
        return view == view.getRootView() ? fail(text) : null;
    }

    /**
     * It is declared to return View so the throw can sit in find's conditional expression.
     */
    private static View fail(String text) {
        throw new AssertionError("no " + text + " shown");
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Screens.settle(100);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Name, status, seconds left and step of the player. */
    private static String phase(Activity player) {
        return text(player, R.id.tvName) + "|" + text(player, R.id.tvStatus) + "|" + text(player, R.id.tvProgress)
                + "|" + text(player, R.id.tvStep);
    }

    private static List<String> spoken(StartExerciseActivity player) {
        return shadowOf(player.presenter.textToSpeech).getSpokenTextList();
    }

    /** The raw sounds played so far, by name. */
    private List<String> sounds() {
        List<String> names = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            // A resource id of 0 means the player got its source some other way, such as a URI, so
            // it is left out.
            if (player.getSourceResId() != 0) {
                names.add(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(player.getSourceResId()));
            }
        }
        return names;
    }

    private static String query(String sql) {
        try (Cursor cursor = App.repository.database.query(sql, null)) {
            // The test fails when the query returns no row; otherwise this reads the first column
            // of the first row.
            assertTrue(cursor.moveToFirst());
            return cursor.getString(0);
        }
    }

    /** progress, current_exercise and time of the stored plan day. */
    private static int[] dayRow(String days) {
        try (Cursor cursor = App.repository.database
                .query("select progress, current_exercise, time from thirtydays_history where days=?", new Object[]{days})) {
            assertTrue(cursor.moveToFirst());
            return new int[]{cursor.getInt(0), cursor.getInt(1), cursor.getInt(2)};
        }
    }
}
