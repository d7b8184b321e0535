/*
 * Robolectric tests of the settings tab. Each row shows the stored preference, and each switch or
 * dialog writes its value to the app's SharedPreferences. The exercise player opened from Home, or
 * the Report dialogs, then follow what was written. start() hooks ShadowMediaPlayer before launch,
 * so every player the app creates is recorded in players; sounds() and asset() turn those records
 * into comparable values. The static helpers openTab, openSettings, click, shownDialog and alarms
 * are also used by ReminderTest.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseAdapter;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.routines.CustomRoutineTest;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.start.Screens;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.ChangeBackgroundMusicDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.ChangeTimeDurationDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.ChangeUnitDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.EditBmiDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.EditWeightDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.TTSSelectionDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.MainActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.settings.SettingsFragment;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.start.StartExerciseActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.trophies.TrophiesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.database.entity.DayProgress;
import app.database.entity.Reminder;
import app.fitness.data.FitnessRepository;
import app.fitness.data.LengthUnit;
import app.fitness.data.WeightUnit;
import app.ui.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    MainActivity main;

    /**
     * Filled by the create listener set in start() and never cleared within a test, so it holds
     * every media player created since launch.
     */
    final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void start() {
        Screens.freshProcess();
        // Every sound "plays" for ten minutes, so the looping music keeps the looper calm.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // Registered before launch, so players created while the app starts are captured as well.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // A descriptor-based source is identified only by its start offset. The source asset()
        // builds therefore equals the one the music player receives for the same asset.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset:" + offset);
        main = (MainActivity) Screens.launch();
    }

    SharedPreferences prefs() {
        return AppPreferences.getInstance(main).preferences;
    }

    /** Taps the bottom navigation's tab for {@code menuId}, as a user does. */
    static void openTab(MainActivity main, int menuId) {
        // Every child whose menu id matches is clicked; the loop does not stop at the first match.
        for (int i = 0; i < main.bottomNavigation.getChildCount(); i++) {
            if (main.bottomNavigation.getMenuItemId(i) == menuId) {
                click(main.bottomNavigation.getChildAt(i));
            }
        }
    }

    static SettingsFragment openSettings(MainActivity main) {
        openTab(main, R.id.menuSettings);
        // The cast fails if the container holds another fragment, for example when the tab click
        // did not switch screens.
        return (SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static void click(View view) {
        // A switch toggles without a click listener; any other view must take the click.
        assertTrue(view.performClick() || view instanceof CompoundButton);
        // Every tap is followed by 200 ms of looper time, so posted work and dialog changes have
        // run before the next assertion.
        Screens.settle(200);
    }

    @SuppressWarnings("unchecked")
    static <T extends Dialog> T shownDialog() {
        // Only the most recent dialog is checked. A dismissed one fails the assertion, and the
        // unchecked cast surfaces a wrong type at the caller's assignment.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (T) dialog;
    }

    static List<ShadowAlarmManager.ScheduledAlarm> alarms(Context context) {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    /** Home tab -> plan day 1 -> its detail screen -> Start: the player, run for {@code millis}. */
    ActivityController<StartExerciseActivity> openPlayer(MainActivity main, long millis) {
        openTab(main, R.id.menuWorkout);
        RecyclerView days = main.findViewById(R.id.recyclerView);
        BaseAdapter<?, ?> adapter = (BaseAdapter<?, ?>) days.getAdapter();
        int day1 = 0;
        // Items that are not DayProgress are skipped, and the first day whose getDays() is "day1"
        // is used.
        while (!(adapter.getItem(day1) instanceof DayProgress) || !((DayProgress) adapter.getItem(day1)).getDays().equals("day1")) {
            day1++;
        }
        // Scrolling first ensures the row is laid out; otherwise findViewHolderForAdapterPosition
        // returns null.
        days.scrollToPosition(day1);
        Screens.settle(100);
        click(days.findViewHolderForAdapterPosition(day1).itemView);
        Activity detail = Screens.follow(main);
        click(detail.findViewById(R.id.buttonStart));
        // The player is built from the intent the detail screen tried to start, and setup() takes
        // it to resumed. After that, millis of looper time drive its timers.
        ActivityController<StartExerciseActivity> player = Robolectric.buildActivity(StartExerciseActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        Screens.settle(millis);
        return player;
    }

    /** The names of the res/raw sounds played so far. */
    List<String> sounds() {
        List<String> names = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            // A source resource id of 0 means the player was not given a raw resource, such as the
            // asset-based music player, so only raw sounds are named.
            if (player.getSourceResId() != 0) {
                names.add(main.getResources().getResourceEntryName(player.getSourceResId()));
            }
        }
        return names;
    }

    static List<String> spoken(StartExerciseActivity player) {
        return shadowOf(player.presenter.textToSpeech).getSpokenTextList();
    }

    /** What the music player is given for the asset at {@code path}. */
    DataSource asset(String path) throws IOException {
        try (AssetFileDescriptor descriptor = main.getAssets().openFd(path)) {
            // The descriptor is closed by try-with-resources once its descriptor, offset and
            // length are copied into the DataSource.
            return DataSource.toDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
        }
    }

    @Test
    public void rowsShowTheirOwnStoredSettings() {
        // Every preference is written before the tab opens, so each row reflects stored values
        // rather than defaults. Units 0 and 0 show "CM, KG", and the track name is shown with
        // underscores as spaces and a capital first letter.
        prefs().edit().putBoolean("enableReminder", false).putBoolean("enableSound", true)
                .putBoolean("enableTTS", false).putBoolean("enableBackgroundMusic", true)
                .putString("backgroundMusic", "fs_morning_run").putInt("timeExercise", 45)
                .putInt("timeRest", 20).putInt("unitHeight", 0).putInt("unitWeight", 0).commit();
        SettingsFragment settings = openSettings(main);
        assertFalse(settings.fieldReminder.swEnable.isChecked());
        assertTrue(settings.fieldSound.swEnable.isChecked());
        assertFalse(settings.fieldVoice.swEnable.isChecked());
        assertTrue(settings.fieldMusic.swEnable.isChecked());
        assertEquals("Fs morning run", settings.fieldMusicTrack.tvValue.getText().toString());
        assertEquals("45 sec", settings.fieldExerciseTime.tvValue.getText().toString());
        assertEquals("20 sec", settings.fieldRestTime.tvValue.getText().toString());
        assertEquals("CM, KG", settings.fieldUnits.tvValue.getText().toString());
    }

    @Test
    @Config(instrumentedPackages = "io.reactivex")
    public void switchesStoreTheirSettingAndThePlayerFollowsThem() throws IOException {
        FitnessRepository repository = App.repository;
        // Only the first reminder is enabled, so turning the master switch on sets exactly one
        // alarm, at 7:30.
        repository.insertReminder(new Reminder(0, 7, 30, "2,4", true, true));
        repository.insertReminder(new Reminder(0, 9, 0, "1", false, true));
        prefs().edit().putBoolean("enableReminder", false).commit();
        SettingsFragment settings = openSettings(main);

        click(settings.fieldReminder.swEnable);
        assertTrue(prefs().getBoolean("enableReminder", false));
        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms(main);
        assertEquals(1, alarms.size());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarms.get(0).triggerAtTime);
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // Turning the master switch off removes every alarm, not just the one it set.
        click(settings.fieldReminder.swEnable);
        assertFalse(prefs().getBoolean("enableReminder", true));
        assertTrue(alarms(main).isEmpty());

        // These three preferences are unset, so each switch starts checked and one tap turns it
        // off, as asserted below.
        click(settings.fieldSound.swEnable);
        click(settings.fieldVoice.swEnable);
        click(settings.fieldMusic.swEnable);
        assertFalse(prefs().getBoolean("enableSound", true));
        assertFalse(prefs().getBoolean("enableTTS", true));
        assertFalse(prefs().getBoolean("enableBackgroundMusic", true));
        // The player opened from Home stays silent: no voice, no effects, no music.
        ActivityController<StartExerciseActivity> silent = openPlayer(main, 20000);
        // After 20 s the player has spoken nothing and played no raw sound. It also has no music
        // player, and no media player was created at all.
        assertTrue(spoken(silent.get()).isEmpty());
        assertTrue(sounds().isEmpty());
        assertNull(silent.get().musicPlayer);
        assertTrue(players.isEmpty());
        // The silent player is taken down before the second one is opened, so its timers cannot
        // add to spoken() or players.
        silent.pause().stop().destroy();

        // Opening the player left the Home tab showing, so the settings fragment is looked up
        // again before tapping.
        settings = openSettings(main);
        click(settings.fieldSound.swEnable);
        click(settings.fieldVoice.swEnable);
        click(settings.fieldMusic.swEnable);
        ActivityController<StartExerciseActivity> loud = openPlayer(main, 20000);
        // The voice speaks first, and the only raw sound in 20 s is the whistle.
        assertEquals("Get ready for Jumping Jacks", spoken(loud.get()).get(0));
        assertTrue(spoken(loud.get()).contains("Start Jumping Jacks"));
        assertEquals(List.of("fs_whistle"), sounds());
        ShadowMediaPlayer music = shadowOf(loud.get().musicPlayer);
        // No track was stored, so the music is the fs_how_it_began asset, looping and started.
        assertEquals(asset("sound/background/fs_how_it_began.mp3"), music.getDataSource());
        assertTrue(loud.get().musicPlayer.isLooping());
        assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());
        loud.pause().stop().destroy();
    }

    @Test
    public void unitsAreStoredAndOfferedByTheWeightAndBmiDialogs() {
        SettingsFragment settings = openSettings(main);
        click(settings.fieldUnits);
        ChangeUnitDialog units = shownDialog();
        // With nothing stored the dialog offers IN and LB. cardFirst picks CM and KG, which are
        // stored as 0.
        assertEquals(LengthUnit.IN, units.unitHeight.getCurrentUnit());
        assertEquals(WeightUnit.LB, units.unitWeight.getCurrentUnit());
        click(units.unitHeight.cardFirst);
        click(units.unitWeight.cardFirst);
        click(units.findViewById(R.id.buttonOK));
        assertFalse(units.isShowing());
        assertEquals(0, prefs().getInt("unitHeight", -1));
        assertEquals(0, prefs().getInt("unitWeight", -1));
        assertEquals("CM, KG", settings.fieldUnits.tvValue.getText().toString());

        // The Report tab's weight and BMI dialogs open in the units just stored.
        openTab(main, R.id.menuReport);
        click(main.findViewById(R.id.buttonEditWeight));
        EditWeightDialog weight = shownDialog();
        assertEquals(WeightUnit.KG, weight.unitWeight.getCurrentUnit());
        click(weight.findViewById(R.id.buttonCancel));
        click(main.findViewById(R.id.buttonEditBmi));
        EditBmiDialog bmi = shownDialog();
        assertEquals(LengthUnit.CM, bmi.unitHeightView.getCurrentUnit());
        assertEquals(WeightUnit.KG, bmi.unitWeightView.getCurrentUnit());
    }

    @Test
    @Config(instrumentedPackages = "io.reactivex")
    public void durationsStepWithinTheirBoundsAndAreStoredForThePlayer() {
        SettingsFragment settings = openSettings(main);
        click(settings.fieldExerciseTime);
        ChangeTimeDurationDialog exercise = shownDialog();
        // The exercise time starts at 30. Next and Prev step by one: 30, then 31, then 29 after
        // two Prevs.
        assertEquals("Set the duration (15–180 seconds)", exercise.tvTitle.getText().toString());
        assertEquals("30", exercise.edtTime.getText().toString());
        click(exercise.findViewById(R.id.buttonNext));
        assertEquals("31", exercise.edtTime.getText().toString());
        click(exercise.findViewById(R.id.buttonPrev));
        click(exercise.findViewById(R.id.buttonPrev));
        assertEquals("29", exercise.edtTime.getText().toString());
        exercise.edtTime.setText("181");
        // 181 is out of range, so OK shows a toast, keeps the dialog open and stores nothing.
        click(exercise.findViewById(R.id.buttonOK));
        assertEquals("The time must be between 15 and 180 seconds", ShadowToast.getTextOfLatestToast());
        assertTrue(exercise.isShowing());
        assertFalse(prefs().contains("timeExercise"));
        exercise.edtTime.setText("180");
        // Next at 180 stays at 180 because the upper bound holds.
        click(exercise.findViewById(R.id.buttonNext));
        assertEquals("180", exercise.edtTime.getText().toString());
        click(exercise.findViewById(R.id.buttonOK));
        assertFalse(exercise.isShowing());
        assertEquals(180, prefs().getInt("timeExercise", 0));
        assertEquals("180 sec", settings.fieldExerciseTime.tvValue.getText().toString());

        click(settings.fieldRestTime);
        ChangeTimeDurationDialog rest = shownDialog();
        // The rest time starts at 15 with a range of 10 to 30. Prev at 10 stays at 10, and 9 is
        // refused like 181 above.
        assertEquals("15", rest.edtTime.getText().toString());
        rest.edtTime.setText("9");
        click(rest.findViewById(R.id.buttonOK));
        assertEquals("The time must be between 10 and 30 seconds", ShadowToast.getTextOfLatestToast());
        rest.edtTime.setText("10");
        click(rest.findViewById(R.id.buttonPrev));
        click(rest.findViewById(R.id.buttonOK));
        assertEquals(10, prefs().getInt("timeRest", 0));
        assertEquals("10 sec", settings.fieldRestTime.tvValue.getText().toString());
        // The player opened from Home times each exercise and rest by them.
        ActivityController<StartExerciseActivity> player = openPlayer(main, 13000);
        // About 13 s after opening, the exercise is running with a 180-step progress. After 185 s
        // more it has moved to a rest whose progress max is 10.
        assertEquals("Go!", player.get().tvStatus.getText().toString());
        assertEquals(180, (int) player.get().progressSeekBar.getMax());
        Screens.settle(185000);
        assertEquals("Rest", player.get().tvName.getText().toString());
        assertEquals(10, (int) player.get().progressSeekBar.getMax());
        player.pause().stop().destroy();
    }

    @Test
    public void backgroundMusicListsTheAssetsAndStoresTheChoice() {
        // The stored name matches no asset, so no row is ticked and OK refuses with a toast.
        prefs().edit().putString("backgroundMusic", "retired_track").commit();
        SettingsFragment settings = openSettings(main);
        click(settings.fieldMusicTrack);
        ChangeBackgroundMusicDialog music = shownDialog();
        // The list is built from the background assets, in the order shown.
        assertEquals(Arrays.asList("Fs how it began", "Fs morning run"), Screens.texts(music.recyclerView));
        click(music.findViewById(R.id.buttonOK));
        assertEquals("Please choose a song", ShadowToast.getTextOfLatestToast());
        assertTrue(music.isShowing());
        // Tapping the second row selects fs_morning_run, and OK stores that name.
        click(music.recyclerView.getChildAt(1));
        click(music.findViewById(R.id.buttonOK));
        assertFalse(music.isShowing());
        assertEquals("fs_morning_run", prefs().getString("backgroundMusic", null));
        assertEquals("Fs morning run", settings.fieldMusicTrack.tvValue.getText().toString());
        click(settings.fieldMusicTrack);
        ChangeBackgroundMusicDialog again = shownDialog();
        // Reopening ticks the stored track, the second row.
        assertEquals("01", ticks(again));
        // A finger on the chosen row keeps its tick; on the other row it moves the tick there.
        CustomRoutineTest.drag(again.recyclerView, again.recyclerView.getChildAt(1), 0, 0, 0);
        assertEquals("01", ticks(again));
        CustomRoutineTest.drag(again.recyclerView, again.recyclerView.getChildAt(0), 0, 0, 0);
        assertEquals("10", ticks(again));
    }

    /** 1 for each ticked row of the music dialog, 0 for each other. */
    static String ticks(ChangeBackgroundMusicDialog dialog) {
        // Builds one digit per attached row from its chk checkbox; "01" means only the second row
        // is ticked.
        StringBuilder ticks = new StringBuilder();
        for (int i = 0; i < dialog.recyclerView.getChildCount(); i++) {
            ticks.append(((CheckBox) dialog.recyclerView.getChildAt(i).findViewById(R.id.chk)).isChecked() ? 1 : 0);
        }
        return ticks.toString();
    }

    @Test
    public void voiceEngineDialogOpensTtsSettingsOrTheStore() {
        SettingsFragment settings = openSettings(main);
        click(settings.fieldVoiceEngine);
        TTSSelectionDialog first = shownDialog();
        // On the first open, the right button closes the dialog without starting anything.
        click(first.buttonRight);
        assertFalse(first.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        click(settings.fieldVoiceEngine);
        TTSSelectionDialog select = shownDialog();
        // On the second open, the left button first keeps the dialog open and switches it to the
        // message with Select and Download. Its second press opens the system TTS settings.
        click(select.buttonLeft);
        assertTrue(select.isShowing());
        assertEquals(main.getString(R.string.tts_message), select.tvMessage.getText().toString());
        assertEquals("Select", select.buttonLeft.getText().toString());
        assertEquals("Download", select.buttonRight.getText().toString());
        click(select.buttonLeft);
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());

        click(settings.fieldVoiceEngine);
        TTSSelectionDialog download = shownDialog();
        // On the third open, the left button moves to the same second stage, and Download then
        // opens the store page by ACTION_VIEW.
        click(download.buttonLeft);
        click(download.buttonRight);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.google.android.tts", store.getDataString());
    }

    @Test
    public void trophiesRowOpensTheTrophiesScreen() {
        SettingsFragment settings = openSettings(main);
        click(settings.fieldTrophies);
        // Screens.follow returns the activity the main screen started, which is checked to be the
        // trophies screen.
        assertTrue(Screens.follow(main) instanceof TrophiesActivity);
    }
}
