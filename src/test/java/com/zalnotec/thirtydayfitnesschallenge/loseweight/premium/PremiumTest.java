/*
 * Follows the purchase flow and the interstitial schedule. The first test goes from the home
 * carousel to the premium tab and fakes the store's result by marking a purchase before the screen
 * resumes. It then checks that the purchase view gives way to the success view, that a trophy
 * shows only once and that a locked routine now opens. The second test swaps the app's
 * interstitial for a recording fake and checks loads and shows across launches. tab is shared with
 * TrophiesTest.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.synnapps.carouselview.CarouselView;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.start.Screens;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.detail.exercise.DetailExerciseActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.PremiumDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.TrophiesDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.MainActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.premium.act.PremiumActivity;

import app.billing.PurchaseStore;
import app.ui.AppPreferences;
import app.ui.InterstitialAdManager;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @Before
    public void freshProcessState() {
        Screens.freshProcess();
    }

    @After
    public void unpaid() {
        // Undoes the purchases these tests mark, so later tests run unpaid.
        BillingProcessor.resetForTest();
    }

    @Test
    public void premiumTabBuysAndUnlocksRoutines() {
        Activity main = Screens.launch();
        // Home: the premium slide opens the premium screen; a locked slide asks for premium.
        slide(main, null).performClick();
        // Screens.follow returns the activity started by the slide click.
        Activity premium = Screens.follow(main);
        assertTrue(premium instanceof PremiumActivity);
        assertEquals(View.VISIBLE, premium.findViewById(R.id.viewPurchase).getVisibility());
        // Still unpaid, so the locked routine asks for premium instead of opening.
        slide(main, "HIIT Cardio").performClick();
        Screens.settle(500);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PremiumDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // Index 4 is the premium tab.
        tab(main, 4);
        List<String> texts = Screens.texts(main.findViewById(R.id.container));
        // Every line of feature_unlock must be among the texts under the container.
        assertTrue(texts.containsAll(List.of(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.feature_unlock))));
        // Without any product details in the test, the monthly price label reads "Not connect".
        assertEquals("Not connect", ((TextView) main.findViewById(R.id.tvPriceMonthly)).getText().toString());
        // The store refuses: the purchase panel stays.
        main.findViewById(R.id.buttonUpgradeMonth).performClick();
        Screens.settle(500);
        // Nothing is marked as bought before the screen resumes, so the purchase panel stays.
        backFromStore(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewPurchase).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.viewSuccess).getVisibility());

        // The store completes the yearly plan this time.
        main.findViewById(R.id.buttonUpgradeYear).performClick();
        Screens.settle(500);
        // The purchase is marked between the click and the resume, as if the store completed it
        // while the screen was paused.
        BillingProcessor.markPurchasedForTest(PurchaseStore.PRODUCT_YEARLY);
        backFromStore(main);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.viewPurchase).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewSuccess).getVisibility());
        // The first purchase earns the Philanthropist trophy.
        Dialog trophy = ShadowDialog.getLatestDialog();
        assertTrue(trophy instanceof TrophiesDialog && trophy.isShowing());
        assertEquals("Philanthropist", ((TrophiesDialog) trophy).tvTitle.getText().toString());
        trophy.findViewById(R.id.buttonClose).performClick();
        main.findViewById(R.id.buttonUpgradeMonth).performClick();
        Screens.settle(500);
        backFromStore(main);
        // A second upgrade after the trophy was closed shows no new dialog; the latest is still
        // the same instance.
        assertSame(trophy, ShadowDialog.getLatestDialog());

        // The locked routine now opens.
        tab(main, 0);
        // With the purchase in place, the same slide now starts DetailExerciseActivity.
        slide(main, "HIIT Cardio").performClick();
        Screens.settle(500);
        assertEquals(DetailExerciseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void interstitialIsAskedForOnEvenLaunchesFromTheFourthForUnpaidUsersAndLoadsAgainAfterClosing() {
        // The app made its interstitial at start; this one stands for it with the app's listener and
        // is loaded after its first request, until it is shown.
        InterstitialAdManager ads = InterstitialAdManager.getInstance();
        // The listener the app set on its own interstitial, read by reflection, so the fake can
        // report a close to the app's handling.
        AdListener appListener = ReflectionHelpers.getField(ads.interstitialAd, "adListener");
        List<String> calls = new ArrayList<>();
        // The fake records calls instead of loading anything.
        ads.interstitialAd = new InterstitialAd(RuntimeEnvironment.getApplication()) {
            @Override
            public void loadAd(AdRequest request) {
                calls.add("load");
            }

            @Override
            public boolean isLoaded() {
                // Loaded when a load was recorded after the last show; for example, [load] gives
                // true and [load, show] gives false.
                return calls.lastIndexOf("load") > calls.lastIndexOf("show");
            }

            @Override
            public void show() {
                calls.add("show");
                // Showing closes the ad at once, which drives the app's close handling.
                appListener.onAdClosed();
            }
        };
        for (int launch = 1; launch <= 4; launch++) {
            Activity main = Screens.launch();
            // Launches 1 to 3 request nothing, and launch 4 makes the first load request.
            assertEquals(launch == 4 ? List.of("load") : List.of(), calls);
            assertTrue(main instanceof MainActivity && !main.isFinishing());
        }
        // Showing a loaded ad records "show"; the close runs the callback ("closed"), and then the
        // app requests the next ad ("load").
        ads.showAd(() -> calls.add("closed"));
        assertEquals(List.of("load", "show", "closed", "load"), calls);

        BillingProcessor.markPurchasedForTest(PurchaseStore.PRODUCT_MONTHLY);
        // Launches 5 and 6 come after the purchase; launch 6 is even and past the fourth, so an
        // unpaid user would get a load, yet the call count stays at 4.
        Screens.launch();
        Screens.launch();
        assertEquals(4, calls.size());
        // The open count includes all six launches, paid or not.
        assertEquals(6, AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getOpenAppCount());
    }

    /** Taps the bottom navigation tab at index. */
    static void tab(Activity main, int index) {
        ((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(index).performClick();
        // Settles long enough for the selected tab's screen to be shown before the caller reads
        // it.
        Screens.settle(1000);
    }

    /** The user leaves the store flow and the screen comes back: pause, then resume. */
    private static void backFromStore(Activity activity) {
        // Calls Activity's hidden performPause and performResume by reflection, so the pause and
        // resume callbacks run as when the user returns from the store; the two arguments match
        // the resume method's parameters.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "test"));
        Screens.settle(500);
    }

    /** The Home carousel page with this title (null: the premium page), swiped into view. */
    private static View slide(Activity main, String title) {
        ViewPager pager = ((CarouselView) main.findViewById(R.id.carouselView)).getContainerViewPager();
        // Moves to each adapter page in turn, because the pager holds only the current page and
        // its neighbours as children.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            Screens.settle(100);
            for (int c = 0; c < pager.getChildCount(); c++) {
                View page = pager.getChildAt(c);
                TextView name = page.findViewById(R.id.tvTitle);
                // For a null title, a page with no tvTitle matches; otherwise the title text must
                // equal the wanted one.
                if (title == null ? name == null : name != null && title.contentEquals(name.getText())) {
                    return page;
                }
            }
        }
        throw new AssertionError("no slide " + title);
    }
}
