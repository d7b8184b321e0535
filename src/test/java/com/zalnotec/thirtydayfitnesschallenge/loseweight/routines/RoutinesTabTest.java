/*
 * Checks the Routines tab: its groups, the featured carousel, locked tiles with the premium
 * dialog, and the create tile. The outer list has one item per group: position 0 is the featured
 * carousel, and positions 1 to 3 are rows of tiles. Each row is a nested RecyclerView, reached
 * through group and tile. Both helpers scroll before looking up a view holder, because only
 * laid-out positions have one. The static helpers here are shared with CustomRoutineTest. After
 * each test, purchases marked through the billing test hooks and the launched screens' bus
 * subscriptions are reset.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.routines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.PurchaseStore;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.synnapps.carouselview.CarouselView;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.detail.exercise.DetailExerciseActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.PremiumDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.premium.PremiumFragment;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties.TrainingAdapter;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties.add.AddRountineActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.start.Screens;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class RoutinesTabTest {
    /**
     * Holds the activity launched by the current test, for tearDown.
     */
    private Activity main;

    /** Launches the app and taps the second item (Routines) of the bottom navigation. */
    static Activity openRoutines() {
        Activity main = Screens.launch();
        selectRoutines(main);
        return main;
    }

    /**
     * Taps the second bottom-navigation item and waits until the outer list exists with its
     * TrainingAdapter. It is called again after a purchase, before tapping tiles whose lock state
     * depends on that purchase.
     */
    static void selectRoutines(Activity main) {
        ((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(1).performClick();
        until(() -> main.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter() instanceof TrainingAdapter);
    }

    /** Runs the looper until the app's background work (database on Rx io threads) brought {@code done}. */
    static void until(BooleanSupplier done) {
        // Runs at most 100 rounds of 50 ms before the assertion below fails the test.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Screens.settle(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The row of routines of group {@code group} (1..), scrolled into view. */
    static RecyclerView group(Activity main, int group) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The outer list is scrolled first so the group's view holder exists. The nested list
        // inside that item also has the id recyclerView.
        list.scrollToPosition(group);
        Screens.settle(100);
        return list.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.recyclerView);
    }

    /** Taps a tile and lets the screen or dialog it opens come up. */
    static void tap(RecyclerView row, int position) {
        tile(row, position).performClick();
        Screens.settle(100);
    }

    static View tile(RecyclerView row, int position) {
        row.scrollToPosition(position);
        Screens.settle(100);
        // position is an adapter position within the row, and scrolling first makes its view
        // holder available.
        return row.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Drops the bus subscriptions of this test's screens, so later tests' events don't reach them. */
    static void release(Activity activity) {
        // activity is null when a test failed before it launched the app.
        if (activity == null) {
            return;
        }
        // The activity is unregistered directly, but each fragment is checked first and
        // unregistered only if it is registered.
        EventBus.getDefault().unregister(activity);
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (EventBus.getDefault().isRegistered(fragment)) {
                EventBus.getDefault().unregister(fragment);
            }
        }
    }

    /**
     * Runs after every test: it releases the launched screens and clears any marked purchase.
     */
    @After
    public void tearDown() {
        release(main);
        BillingProcessor.resetForTest();
    }

    @Test
    public void tabListsGroupsCarouselRowsLocksAndCreateTile() {
        main = openRoutines();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Expects four outer items: the featured carousel and three groups of tiles.
        assertEquals(4, list.getAdapter().getItemCount());
        View featured = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Featured", ((TextView) featured.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(3, ((CarouselView) featured.findViewById(R.id.carouselView)).getContainerViewPager().getAdapter().getCount());

        View beginner = tile(group(main, 1), 0);
        // Screens.texts reads the tile's texts in order: title, duration and step count.
        assertEquals(Arrays.asList("Full Body Beginner", "6 min", "7 exercises"), Screens.texts(beginner));
        // Group 1's first tile is unlocked, while group 2's first tile shows a lock.
        assertEquals(View.GONE, beginner.findViewById(R.id.imageLock).getVisibility());
        assertEquals(View.VISIBLE, tile(group(main, 2), 0).findViewById(R.id.imageLock).getVisibility());

        RecyclerView custom = group(main, 3);
        assertEquals("My routines", ((TextView) list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tvTitle)).getText().toString());
        // With no saved routines, the My routines group holds only the create tile.
        assertEquals(1, custom.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tile(custom, 0).findViewById(R.id.llCreateCustom).getVisibility());
    }

    @Test
    public void routineOpensDetailAndLockedOneOpensPremiumDialogUnlessPaid() {
        main = openRoutines();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        ViewGroup pager = ((CarouselView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.carouselView)).getContainerViewPager();
        // Clicks the carousel page, among the pager's attached children, whose texts include Fat
        // Burner.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (Screens.texts(pager.getChildAt(i)).contains("Fat Burner")) {
                pager.getChildAt(i).performClick();
            }
        }
        Activity detail = Screens.follow(main);
        assertTrue(detail instanceof DetailExerciseActivity);
        // Waits for the detail screen's steps to load; Fat Burner has seven.
        until(() -> ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter() != null);
        assertEquals("Fat Burner", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(7, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Abs Advanced has lock 1 (a video may unlock it); with no ad loaded only a toast shows.
        tap(group(main, 2), 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PremiumDialog && dialog.isShowing());
        // With no ad loaded, Watch video only shows the load-error toast and starts no activity.
        dialog.findViewById(R.id.buttonWatchVideo).performClick();
        Screens.settle(100);
        assertEquals(main.getString(R.string.error_load_ad), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Full Body Advanced has lock 2: no video offered; Upgrade selects the Premium tab.
        tap(group(main, 2), 0);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.buttonWatchVideo).getVisibility());
        // Upgrade switches the main screen to the Premium tab. The longer settle lets the fragment
        // change complete.
        dialog.findViewById(R.id.buttonUpgradePremium).performClick();
        Screens.settle(1000);
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.container) instanceof PremiumFragment);

        // After a yearly purchase the tab is selected again, and the same locked tile opens its
        // detail screen directly.
        BillingProcessor.markPurchasedForTest(PurchaseStore.PRODUCT_YEARLY);
        selectRoutines(main);
        tap(group(main, 2), 1);
        assertTrue(Screens.follow(main) instanceof DetailExerciseActivity);
    }

    @Test
    public void createTileAsksUnpaidUsersToUpgradeAndOpensEditorForPaidOnes() {
        main = openRoutines();
        // For an unpaid user, the create tile shows the premium dialog with no video option and
        // starts nothing.
        tap(group(main, 3), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PremiumDialog && dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.buttonWatchVideo).getVisibility());
        assertNull(shadowOf(main).getNextStartedActivity());
        dialog.dismiss();

        // After a monthly purchase, the same tile starts the editor.
        BillingProcessor.markPurchasedForTest(PurchaseStore.PRODUCT_MONTHLY);
        tap(group(main, 3), 0);
        assertTrue(Screens.follow(main) instanceof AddRountineActivity);
    }
}
