/*
 * Covers the trophy screens. The first test opens the trophy list from the settings tab and
 * compares the icons of an earned and an unearned trophy. It then shares the earned one once
 * storage permission is granted. The second test stores a history row and posts the event the
 * workout player sends after saving. It steps through the dialog as it shows each newly earned
 * trophy with its sound, then checks that the same totals earn nothing more.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.start.Screens;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.DetailTrophiesDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.TrophiesDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.trophies.TrophiesActivity;

import common.app.util.Utils;
import app.trophies.TrophyType;
import app.workout.model.EventCheckTrophies;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class TrophiesTest {

    @Before
    public void freshProcessState() {
        Screens.freshProcess();
    }

    @Test
    public void trophiesScreenFromSettingsSharesAnEarnedTrophy() {
        Utils.markTrophyDone(TrophyType.DAY_ONE); // earned on an earlier day
        Activity main = Screens.launch();
        // Index 3 is the settings tab, reached through PremiumTest's helper.
        PremiumTest.tab(main, 3);
        main.findViewById(R.id.fieldTrophies).performClick();
        Activity trophies = Screens.follow(main);
        assertTrue(trophies instanceof TrophiesActivity);
        // One earned trophy gives 4, shown as the formatted string with a percent sign appended.
        assertEquals(trophies.getString(R.string.trophies_finish, 4) + "%", ((TextView) trophies.findViewById(R.id.tvFinish)).getText().toString());
        RecyclerView groups = trophies.findViewById(R.id.recyclerView);
        // Eight trophy groups; the first one holds day one and scout.
        assertEquals(8, groups.getAdapter().getItemCount());
        RecyclerView first = groups.getChildAt(0).findViewById(R.id.subRecyclerView);
        // The earned trophy shows its finished icon, the unearned scout its plain icon.
        assertEquals(R.drawable.t_day_one_finish, icon(first.getChildAt(0)));
        assertEquals(R.drawable.t_scout, icon(first.getChildAt(1)));

        // An unearned trophy has no Share.
        first.getChildAt(1).performClick();
        Screens.settle(100);
        Dialog scout = ShadowDialog.getLatestDialog();
        assertTrue(scout instanceof DetailTrophiesDialog);
        assertEquals(trophies.getString(R.string.trophies_scout), ((DetailTrophiesDialog) scout).tvTitle.getText().toString());
        assertEquals(View.GONE, scout.findViewById(R.id.buttonShare).getVisibility());
        scout.findViewById(R.id.buttonClose).performClick();
        Screens.settle(100);

        first.getChildAt(0).performClick();
        Screens.settle(100);
        Dialog dayOne = ShadowDialog.getLatestDialog();
        dayOne.findViewById(R.id.buttonShare).performClick();
        // The permission screen opens; the user allows storage.
        shadowOf(trophies.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Screens.follow takes the permission screen started by the share click; once permission
        // is granted, the share intent is the next activity started.
        Screens.follow(trophies);
        Intent share = shadowOf(trophies).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The share text begins with "Trophies Unlock - " followed by the trophy's title on its
        // own line.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Trophies Unlock - " + trophies.getString(R.string.trophies_day_one) + "\n"));
    }

    @Test
    public void savedProgressShowsEachNewlyEarnedTrophyInTurnWithItsSound() {
        // Every media source reports a 500 ms duration, so the trophy sound can be prepared and
        // started under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Activity main = Screens.launch();
        // A history row of 10 exercises and 3600 seconds is written straight into the database
        // before the event is posted, so the trophy check sees it.
        App.repository.database.getOpenHelper().getWritableDatabase().execSQL(
                "insert into history (date, calor, time, exercise_count) values (?, ?, ?, ?)", new Object[]{"01/01/2024", 10f, 3600, 10});
        // As the workout player does when it saves progress: 10 exercises in 15 minutes.
        EventBus.getDefault().post(new EventCheckTrophies(10, 15 * 60));
        TrophiesDialog dialog = awaitTrophies();
        // The three trophies come in this order in one dialog instance, and closing one shows the
        // next.
        for (TrophyType earned : new TrophyType[]{TrophyType.POWER_WILL, TrophyType.TIME_1, TrophyType.HEROIC_WORK_15}) {
            assertTrue(dialog.isShowing());
            assertEquals(main.getString(earned.titleRes), dialog.tvTitle.getText().toString());
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(dialog.soundPlayer.mediaPlayer).getState());
            dialog.findViewById(R.id.buttonClose).performClick();
            Screens.settle(100);
        }
        // After the third close the dialog is no longer showing.
        assertFalse(dialog.isShowing());
        // The same totals again earn nothing new.
        EventBus.getDefault().post(new EventCheckTrophies(10, 15 * 60));
        Screens.settle(1000);
        // The latest dialog is still the same instance, so nothing new was shown.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    private static TrophiesDialog awaitTrophies() {
        // Polls up to 50 rounds because the event's handling and the dialog's show can take
        // several settles.
        for (int i = 0; i < 50 && !(ShadowDialog.getLatestDialog() instanceof TrophiesDialog); i++) {
            Screens.settle(100);
        }
        // If another dialog is latest the cast fails, and with none at all null is returned.
        return (TrophiesDialog) ShadowDialog.getLatestDialog();
    }

    private static int icon(View trophy) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so icons can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) trophy.findViewById(R.id.imageIcon)).getDrawable()).getCreatedFromResId();
    }
}
