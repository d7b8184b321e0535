/*
 * Drives the home screen of the app under Robolectric and checks what it shows and what it stores.
 * Each test seeds preferences and workout rows, launches through Screens, then clicks rows of the
 * home list or pages of its carousel and follows the activity or dialog that opens. The list holds
 * the carousel at position 0 and the month card at 1. Plan days 1 to 30 sit at positions 2 to 31,
 * so day N is at position N + 1. Stored progress is read back from the thirtydays_history table
 * through storedProgress, and plan dates are written in the app's own format through date.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import common.app.util.Utils;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.billing.PurchaseStore;
import app.database.dao.WorkoutDaoImpl;
import app.database.entity.DayProgress;
import app.trophies.TrophyType;
import app.ui.AppPreferences;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.synnapps.carouselview.CarouselView;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.start.Screens;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.detail.exercise.DetailExerciseActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.detail.rest.RestActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.ConfirmDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.PremiumDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.TrophiesDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.MainActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.home.HomeAdapter;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.premium.PremiumFragment;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.premium.act.PremiumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The Home tab and the 30-day plan, reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void freshProcess() {
        // Runs before each test, so values seeded by an earlier test are not seen here; each test
        // seeds what it needs before Screens.launch so the app reads it on start.
        Screens.freshProcess();
    }

    @After
    public void unpaid() {
        // Tests that call markPurchasedForTest leave a paid state behind; this reset keeps the
        // next test running as an unpaid user.
        BillingProcessor.resetForTest();
    }

    @Test
    public void homeShowsCarouselMonthCardAndThirtyDays() {
        // A plan started yesterday makes day 1 yesterday and day 2 today, matching the two rows
        // inserted below.
        prefs().edit().putString("startThirtyDay", date(-1)).apply();
        dao().insert(new DayProgress(0, date(-1), "day1", 100));
        dao().insert(new DayProgress(0, date(0), "day2", 40));
        MainActivity main = (MainActivity) Screens.launch();
        RecyclerView list = main.findViewById(R.id.recyclerView);

        // A gone loadingView means the list has been filled before any row is read.
        assertEquals(View.GONE, main.findViewById(R.id.loadingView).getVisibility());
        // 32 = carousel + month card + 30 plan days.
        assertEquals(32, list.getAdapter().getItemCount());
        View month = row(list, 1);
        // Day 1 at 100 and day 2 at 40 give the month figure: (100 + 40) / 30 days = 4.67, shown
        // with two decimals.
        assertEquals("4.67%", text(month, R.id.tvProgress));
        assertEquals(main.getString(R.string.count_month, 2), text(month, R.id.tvCountMonth));
        // Position 2 is day 1, stored at 100, so its done mark shows.
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.imDone).getVisibility());
        // Position 3 is day 2, stored at 40; day rows show a whole percent, unlike the month card.
        assertEquals("40%", text(row(list, 3), R.id.tvProgress));
        // Position 8 is day 7, shown with the rest-day icon.
        assertEquals(View.VISIBLE, row(list, 8).findViewById(R.id.imRest).getVisibility());
        assertEquals("Day 30", text(row(list, 31), R.id.tvTitle));

        // CarouselView wraps a ViewPager, and its pages are read from that pager.
        ViewPager pager = ((CarouselView) row(list, 0).findViewById(R.id.carouselView)).getContainerViewPager();
        // Page 0 is the premium page, page 1 an open category and page 2 a category locked for an
        // unpaid user.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Fat Burner", text(page(pager, 1), R.id.tvTitle));
        assertEquals(View.VISIBLE, page(pager, 2).findViewById(R.id.imageLock).getVisibility());
        page(pager, 0).performClick();
        // Screens.follow returns the activity the click started, so the premium page must open
        // PremiumActivity.
        assertTrue(Screens.follow(main) instanceof PremiumActivity);
    }

    @Test
    public void workoutDayOpensItsExercisesAndRestDayIsStoredDone() {
        // With no plan dates seeded, day 1 opens without the past-day warning that
        // pastDaysWarnAndAreNotStored sees.
        MainActivity main = (MainActivity) Screens.launch();
        RecyclerView list = main.findViewById(R.id.recyclerView);

        row(list, 2).performClick();
        DetailExerciseActivity detail = (DetailExerciseActivity) Screens.follow(main);
        assertEquals("Day 1", detail.tvTitle.getText().toString());
        assertEquals(5, detail.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, detail.tvWarning.getVisibility());

        // Back on the main screen, position 8 (day 7) opens RestActivity instead of an exercise
        // list.
        row(list, 8).performClick();
        RestActivity rest = (RestActivity) Screens.follow(main);
        assertEquals("Day 7", rest.tvTitle.getText().toString());
        rest.buttonDone.performClick();
        // Settling lets the click's toast, finish and database write complete before the checks.
        Screens.settle(500);
        assertEquals("Rest day done", ShadowToast.getTextOfLatestToast());
        assertTrue(rest.isFinishing());
        // Marking the rest day done writes a row at 100 for "day7" and moves currentThirtyDay to
        // 7.
        assertEquals(100, storedProgress("day7"));
        assertEquals(7, AppPreferences.getInstance(rest).getCurrentThirtyDay());
        // The main screen's adapter item is updated in place without a relaunch, and the month
        // card now reads 100 / 30 = 3.33%.
        assertEquals(100, ((DayProgress) ((HomeAdapter) list.getAdapter()).getItems().get(8)).getProgress());
        assertEquals("3.33%", text(row(list, 1), R.id.tvProgress));
        // Position 9 is day 8, whose card becomes the activated one once day 7 is done.
        assertTrue(row(list, 9).findViewById(R.id.cardView).isActivated());
    }

    @Test
    public void pastDaysWarnAndAreNotStored() {
        // A plan started ten days ago makes both day 1 and day 7 past days.
        prefs().edit().putString("startThirtyDay", date(-10)).apply();
        MainActivity main = (MainActivity) Screens.launch();
        RecyclerView list = main.findViewById(R.id.recyclerView);

        row(list, 2).performClick();
        DetailExerciseActivity detail = (DetailExerciseActivity) Screens.follow(main);
        assertEquals(View.VISIBLE, detail.tvWarning.getVisibility());
        // Starting a past day asks first: a ConfirmDialog shows and no activity is started yet.
        detail.findViewById(R.id.buttonStart).performClick();
        Screens.settle(500);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertNull(shadowOf(detail).getNextStartedActivity());

        row(list, 8).performClick();
        RestActivity rest = (RestActivity) Screens.follow(main);
        rest.buttonDone.performClick();
        Screens.settle(500);
        // A missed rest day only toasts; storedProgress returns -1 because no row was written.
        assertEquals(main.getString(R.string.rest_day_missed), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, storedProgress("day7"));
    }

    @Test
    public void lockedCategoryAsksForPremiumUntilPaid() {
        MainActivity main = (MainActivity) Screens.launch();
        ViewPager pager = ((CarouselView) row(main.findViewById(R.id.recyclerView), 0)
                .findViewById(R.id.carouselView)).getContainerViewPager();

        // Page 1 opens directly for an unpaid user.
        page(pager, 1).performClick();
        assertEquals("Fat Burner", ((DetailExerciseActivity) Screens.follow(main)).tvTitle.getText().toString());

        page(pager, 2).performClick();
        // Page 2 is locked, so the click shows PremiumDialog instead of opening the routine.
        Dialog locked = shownDialog();
        assertTrue(locked instanceof PremiumDialog);
        locked.findViewById(R.id.buttonWatchVideo).performClick();
        // The watch-video button is expected to end in the error_load_ad toast in this test.
        assertEquals(main.getString(R.string.error_load_ad), ShadowToast.getTextOfLatestToast());

        page(pager, 2).performClick();
        shownDialog().findViewById(R.id.buttonUpgradePremium).performClick();
        Screens.settle(500);
        // Upgrading from the dialog switches the bottom navigation to index 4 and puts
        // PremiumFragment in the container.
        assertEquals(4, main.bottomNavigation.getSelectedIndex());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PremiumFragment);

        // After the purchase a new launch builds the home list as paid, and page 2 then opens
        // "HIIT Cardio" directly.
        BillingProcessor.markPurchasedForTest(PurchaseStore.PRODUCT_MONTHLY);
        main = (MainActivity) Screens.launch();
        pager = ((CarouselView) row(main.findViewById(R.id.recyclerView), 0)
                .findViewById(R.id.carouselView)).getContainerViewPager();
        page(pager, 2).performClick();
        assertEquals("HIIT Cardio", ((DetailExerciseActivity) Screens.follow(main)).tvTitle.getText().toString());
    }

    @Test
    public void resetClearsThePlanOnlyWhenConfirmed() {
        // Seeds a started plan with day 1 done, so there is something for reset to clear.
        prefs().edit().putString("startThirtyDay", date(-1)).putInt("currentThirtyDay", 1).apply();
        dao().insert(new DayProgress(0, date(-1), "day1", 100));
        MainActivity main = (MainActivity) Screens.launch();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, main.btnReset.getVisibility());
        // A rest day marked done in this session must be cleared too (its card holds the new row id).
        row(list, 8).performClick();
        ((RestActivity) Screens.follow(main)).buttonDone.performClick();
        Screens.settle(500);
        assertEquals(100, storedProgress("day7"));

        // Cancel must leave both the stored row and the done mark in the list untouched.
        main.btnReset.performClick();
        shownDialog().findViewById(R.id.buttonCancel).performClick();
        Screens.settle(500);
        assertEquals(100, storedProgress("day1"));
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.imDone).getVisibility());

        main.btnReset.performClick();
        Dialog confirm = shownDialog();
        assertTrue(confirm instanceof ConfirmDialog);
        // Confirming clears every stored plan row, including one written during this session, and
        // resets both plan preferences.
        confirm.findViewById(R.id.buttonConfirm).performClick();
        Screens.settle(1000);
        assertEquals(-1, storedProgress("day1"));
        assertEquals(-1, storedProgress("day7"));
        // The null default would come back if the key were removed, so "" shows the key was
        // overwritten with an empty string.
        assertEquals("", prefs().getString("startThirtyDay", null));
        assertEquals(0, prefs().getInt("currentThirtyDay", -1));
        // The month card shows one decimal ("0.0%") while day rows show a whole percent ("0%").
        assertEquals("0.0%", text(row(list, 1), R.id.tvProgress));
        assertEquals("0%", text(row(list, 2), R.id.tvProgress));
    }

    @Test
    public void monthsOfUseTrophyShowsOnce() {
        // A first use 125 days ago should earn the overachiever trophy at launch.
        prefs().edit().putString("startTime", date(-125)).apply();
        Screens.launch();
        // trophyDialogs counts every dialog shown during the test, so 1 means exactly one trophy
        // dialog appeared.
        assertEquals(1, trophyDialogs());
        assertEquals(App.instance.getString(R.string.trophies_overachiever_3),
                ((TextView) shownDialog().findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(AppPreferences.getInstance(App.instance).isItemDone(TrophyType.OVERACHIEVER));
        // The second launch finds OVERACHIEVER already done and shows no further trophy dialog, so
        // the count stays at 1.
        Screens.launch();
        assertEquals(1, trophyDialogs());
    }

    /** The dialog last shown, once drawn (ButterKnife's click guard re-arms only from a drawn view). */
    private static Dialog shownDialog() {
        // Settling first lets the click that opens the dialog run and the dialog be laid out.
        Screens.settle(100);
        return ShadowDialog.getLatestDialog();
    }

    private static int trophyDialogs() {
        // Counts every TrophiesDialog that ShadowDialog recorded as shown, not just the latest, so
        // a repeated dialog raises the count.
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof TrophiesDialog) {
                count++;
            }
        }
        return count;
    }

    private static SharedPreferences prefs() {
        // Uses the same SharedPreferences the app reads through AppPreferences, so values put here
        // are seen at launch.
        return AppPreferences.getInstance(App.instance).preferences;
    }

    private static WorkoutDaoImpl dao() {
        // The cast to WorkoutDaoImpl gives the test access to insert on the repository's own
        // database.
        return (WorkoutDaoImpl) App.repository.database.workoutDao();
    }

    /** Today plus {@code days}, as the plan stores dates. */
    private static String date(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over months and years, so date(-125) lands on the right calendar day.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return Utils.formatDate(calendar);
    }

    /** The stored progress of the plan day, -1 when it has no row. */
    private static int storedProgress(String days) {
        // Looks rows up by plan day key such as "day1" or "day7", not by date; try-with-resources
        // closes the cursor on every path.
        try (Cursor c = App.repository.database
                .query("select progress from thirtydays_history where days=?", new Object[]{days})) {
            // Only the first matching row is read.
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    /** The shown view of the list's row, scrolled into sight. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and then settling makes the RecyclerView lay out and bind the row; a row that
        // is still not laid out has no holder, and the assert fails naming its position.
        list.scrollToPosition(position);
        Screens.settle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The carousel's page, moved into sight. */
    private static View page(ViewPager pager, int position) {
        // Jumping without smooth scroll lands exactly on the page, so the current child's left
        // edge equals the pager's scrollX.
        pager.setCurrentItem(position, false);
        Screens.settle(100);
        // The pager also keeps neighbouring pages as children, so the child at the scroll position
        // is picked, not simply the first child.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        throw new AssertionError("page " + position);
    }

    private static String text(View parent, int id) {
        // The id must name a TextView, or the cast fails.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
