/*
 * Drives the Report tab of the running app under Robolectric and checks what it shows and what it
 * stores. Each test seeds the history and weight tables or the preferences, opens the tab through
 * openReport, and then reads the fragment's views directly. Clicks, dialogs and database results
 * only take effect once queued looper messages run, so the helpers tap a view and then run the
 * main looper. await repeats that until a condition holds, because Rx work on other threads takes
 * real time. markedDays and click walk the view tree recursively to find calendar marks and
 * labelled buttons.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.start.Screens;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.EditBmiDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.EditWeightDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.TrophiesDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.report.ReportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import common.app.util.Utils;
import app.database.dao.HistoryDaoImpl;
import app.database.dao.WeightDaoImpl;
import app.database.entity.DayHistory;
import app.database.entity.WeightEntry;
import app.fitness.data.FitnessRepository;
import app.fitness.data.LengthUnit;
import app.fitness.data.WeightUnit;
import app.ui.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * Seeds two workout days and two weights, then checks the totals, the BMI card, the weight
     * chart and the calendar marks for this month and for the same month a year back.
     */
    @Test
    public void reportTabShowsTotalsBmiWeightChartAndCalendarPages() {
        Calendar today = Calendar.getInstance();
        Calendar yearAgo = Calendar.getInstance();
        // The day is set to 15 before the year moves back, so that day exists in every month and
        // the final assertion can expect exactly 15.
        yearAgo.set(Calendar.DAY_OF_MONTH, 15);
        yearAgo.add(Calendar.YEAR, -1);
        Calendar tenDaysAgo = Calendar.getInstance();
        tenDaysAgo.add(Calendar.DAY_OF_MONTH, -10);
        FitnessRepository repository = App.repository;
        HistoryDaoImpl history = (HistoryDaoImpl) repository.database.historyDao();
        // Rows go straight into the history table, and the totals below add both of them: two
        // workouts, 10 + 5 = 15 exercises, and 600 + 300 = 900 seconds shown as 15:00.
        history.__insertionAdapterOfDayHistory.insert(new DayHistory(Utils.formatDate(today), 0, 600, 10));
        history.__insertionAdapterOfDayHistory.insert(new DayHistory(Utils.formatDate(yearAgo), 0, 300, 5));
        WeightDaoImpl weights = (WeightDaoImpl) repository.database.weightDao();
        // These two weights set the chart's range: 70 kg ten days ago is the minimum, and 80 kg
        // today is both the current and the maximum value.
        weights.insert(new WeightEntry(70f, Utils.formatDate(tenDaysAgo)));
        weights.insert(new WeightEntry(80f, Utils.formatDate(today)));
        AppPreferences preferences = AppPreferences.getInstance(App.instance);
        // The saved height and weight feed the BMI: 80 / (1.80 × 1.80) = 24.69, shown rounded as
        // 24.7.
        preferences.setSaveHeight(180f, LengthUnit.CM);
        preferences.setSaveWeight(80f, WeightUnit.KG);

        ReportFragment report = openReport();

        assertEquals("2", report.tvCountWork.getText().toString());
        assertEquals("15", report.tvCountExercise.getText().toString());
        assertEquals("15:00", report.tvCountTime.getText().toString());
        assertEquals("24.7", report.tvBmi.getText().toString());
        assertEquals("Healthy weight", report.tvStatusBMI.getText().toString());
        assertEquals("180.0 CM", report.fieldHeight.tvValue.getText().toString());
        assertEquals("80.0 KG", report.fieldWeight.tvValue.getText().toString());
        assertEquals("80.0 KG", report.tvWeightCurrent.getText().toString());
        assertEquals("80.0 KG", report.tvWeightMax.getText().toString());
        assertEquals("70.0 KG", report.tvWeightMin.getText().toString());
        // The left axis starts at the lightest logged weight, 70.
        assertEquals(70f, report.lineChartWeight.getAxisLeft().axisMinimum, 0.01f);
        assertEquals(View.GONE, report.chartWeightLoading.getVisibility());
        // Only today is marked in the current month, so the weight entry ten days ago puts no mark
        // on the calendar.
        assertEquals(List.of(today.get(Calendar.DAY_OF_MONTH)), markedDays(report.calendarView));

        // Paging back a year loads that month of that year.
        for (int i = 0; i < 12; i++) {
            // Each pass clicks every TextView in the calendar with that label. It then waits for
            // the month's loading overlay to go before the next click, so twelve passes land on
            // the same month one year back.
            click(report.calendarView, "\u2039");
            await(() -> report.calendarLoading.getVisibility() == View.GONE);
        }
        assertEquals(List.of(15), markedDays(report.calendarView));
    }

    /**
     * Starts with the log counter at 4, so the first weight saved here is the fifth log and opens
     * the trophy dialog titled "5 logs".
     */
    @Test
    public void editWeightRejectsBadInputStoresKgAndShowsTrophyOnce() {
        AppPreferences preferences = AppPreferences.getInstance(App.instance);
        // The counter is written straight into the underlying shared preferences before the tab
        // opens, so the tab reads it on load.
        preferences.preferences.edit().putInt("countLogWeightHeight", 4).apply();
        ReportFragment report = openReport();
        // A fresh install opens with nothing stored and the loading overlay gone.
        assertEquals("0", report.tvCountWork.getText().toString());
        assertEquals("Not set", report.tvWeightCurrent.getText().toString());
        assertEquals(View.GONE, report.loadingView.getVisibility());

        EditWeightDialog dialog = (EditWeightDialog) openDialog(report, R.id.buttonEditWeight);
        // Done with an empty field only shows a toast. "10" is rejected as not valid, and the
        // dialog stays open.
        tap(dialog.findViewById(R.id.buttonDone));
        assertEquals("Please enter your weight", ShadowToast.getTextOfLatestToast());
        dialog.editWeight.setText("10");
        tap(dialog.findViewById(R.id.buttonDone));
        assertEquals("Please enter a valid weight", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // 176.4 LB (the default unit) is stored as 80 kg for today.
        dialog.editWeight.setText("176.4");
        // 176.4 lb × 0.4536 ≈ 80.0 kg, which is stored in kilograms and checked below within 0.05.
        // The tab shows it back in pounds with one decimal.
        tap(dialog.findViewById(R.id.buttonDone));
        assertFalse(dialog.isShowing());
        // await returns the latest dialog, which here is the trophy dialog the condition waited
        // for.
        Dialog trophy = await(() -> ShadowDialog.getLatestDialog() instanceof TrophiesDialog);
        assertEquals("5 logs", ((TrophiesDialog) trophy).tvTitle.getText().toString());
        WeightDaoImpl weights = (WeightDaoImpl) App.repository.database.weightDao();
        assertEquals(80.0f, weights.findByDate(Utils.today()).getWeight(), 0.05f);
        assertEquals("176.4 LB", report.tvWeightCurrent.getText().toString());
        assertEquals("176.4 LB", report.tvWeightMax.getText().toString());
        assertEquals("176.4 LB", report.fieldWeight.tvValue.getText().toString());

        // A second log the same day replaces today's weight and shows no trophy again.
        trophy.dismiss();
        EditWeightDialog again = (EditWeightDialog) openDialog(report, R.id.buttonEditWeight);
        // 165.35 lb is about 75.0 kg and shows as "165.4 LB". The maximum drops to this value too,
        // because today's row was replaced rather than joined by a second row.
        again.editWeight.setText("165.35");
        tap(again.findViewById(R.id.buttonDone));
        await(() -> report.tvWeightCurrent.getText().toString().equals("165.4 LB"));
        assertEquals(75.0f, weights.findByDate(Utils.today()).getWeight(), 0.05f);
        assertEquals("165.4 LB", report.tvWeightMax.getText().toString());
        // The latest dialog is still this edit dialog, so no dialog opened after it.
        assertTrue(ShadowDialog.getLatestDialog() instanceof EditWeightDialog);
    }

    @Test
    public void editBmiStoresHeightAndWeightWithUnitsAndUpdatesBmi() {
        ReportFragment report = openReport();
        // This is the marker position before any BMI data is saved. The later check needs the
        // marker to move more than 10 pixels further along.
        float markerBefore = report.bmiChart.arrow.getTranslationX();
        EditBmiDialog dialog = (EditBmiDialog) openDialog(report, R.id.buttonEditBmi);
        // Tapping the first card of each unit picker selects the units that the assertions below
        // expect: centimetres and kilograms.
        tap(dialog.unitHeightView.cardFirst);
        tap(dialog.unitWeightView.cardFirst);
        // A height of 1000 fails validation, so the dialog stays open and shows the combined
        // error.
        dialog.editHeight.setText("1000");
        dialog.editWeight.setText("80");
        tap(dialog.findViewById(R.id.buttonDone));
        assertEquals("Please enter a valid weight and height", ShadowToast.getTextOfLatestToast());

        dialog.editHeight.setText("180");
        tap(dialog.findViewById(R.id.buttonDone));
        assertFalse(dialog.isShowing());
        await(() -> report.tvWeightCurrent.getText().toString().equals("80.0 KG"));
        // An extra settle lets the arrow's movement finish before its position is read.
        Screens.settle(100);
        assertTrue(report.bmiChart.arrow.getTranslationX() > markerBefore + 10);
        AppPreferences preferences = AppPreferences.getInstance(App.instance);
        assertEquals(180f, preferences.getSaveHeight(), 0.01f);
        assertEquals(80f, preferences.getSaveWeight(), 0.01f);
        assertEquals(LengthUnit.CM, preferences.getUnitHeight());
        assertEquals(WeightUnit.KG, preferences.getUnitWeight());
        assertEquals("24.7", report.tvBmi.getText().toString());
        assertEquals("Healthy weight", report.tvStatusBMI.getText().toString());
        assertEquals("180.0 CM", report.fieldHeight.tvValue.getText().toString());
        assertEquals("80.0 KG", report.fieldWeight.tvValue.getText().toString());
    }

    /** Starts the app, taps the Report tab and waits until its delayed load has arrived. */
    private static ReportFragment openReport() {
        Activity main = Screens.launch();
        ViewGroup tabs = main.findViewById(R.id.bottomNavigation);
        // The third child of the bottom navigation is the Report tab.
        tabs.getChildAt(2).performClick();
        Screens.settle(100);
        ReportFragment report = (ReportFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.container);
        // The fragment shows its loading overlay until its data arrives, so callers only read
        // views after the overlay is gone.
        await(() -> report.loadingView.getVisibility() == View.GONE);
        return report;
    }

    /**
     * Taps a report button and returns the dialog it opened. Comparing against the dialog that was
     * latest before the tap fails the test if no new dialog appeared.
     */
    private static Dialog openDialog(ReportFragment report, int buttonId) {
        Dialog before = ShadowDialog.getLatestDialog();
        tap(report.getView().findViewById(buttonId));
        assertNotSame(before, ShadowDialog.getLatestDialog());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps as a user does; the looper runs so that ButterKnife takes the next tap. */
    private static void tap(View view) {
        view.performClick();
        Screens.settle(100);
    }

    /** Runs the main looper until the condition holds (work on Rx threads takes real time). */
    private static Dialog await(BooleanSupplier condition) {
        // Runs at most 100 rounds of 50 ms, about five seconds of looper time, before the
        // assertion below fails the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Screens.settle(50);
        }
        assertTrue(condition.getAsBoolean());
        // Returning the latest dialog lets a caller wait for a dialog and get it in one step.
        return ShadowDialog.getLatestDialog();
    }

    /** The day numbers under which the calendar shows a mark. */
    private static List<Integer> markedDays(View view) {
        List<Integer> days = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // A group with exactly two children, the second an ImageView, is treated as one day
            // cell. Its first child holds the day number, and the image counts as a mark only when
            // it has a drawable. The walk does not descend into the cell.
            if (group.getChildCount() == 2 && group.getChildAt(1) instanceof ImageView) {
                if (((ImageView) group.getChildAt(1)).getDrawable() != null) {
                    days.add(Integer.parseInt(((TextView) group.getChildAt(0)).getText().toString()));
                }
                return days;
            }
            // Other groups are searched child by child, so days come back in view-tree order.
            for (int i = 0; i < group.getChildCount(); i++) {
                days.addAll(markedDays(group.getChildAt(i)));
            }
        }
        // A plain view that is not part of a day cell adds nothing.
        return days;
    }

    private static void click(View view, String text) {
        // Every matching TextView in the subtree is clicked, not only the first. contentEquals
        // compares the label with the view's CharSequence text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
