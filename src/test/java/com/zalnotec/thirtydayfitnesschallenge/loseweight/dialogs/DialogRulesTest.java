/*
 * Drives each app dialog under Robolectric as a user would: show it, type into its fields, tap its
 * buttons. It then checks the latest toast, whether the dialog is still showing, and what its
 * listener received. Each listener appends to saved, so an empty saved list means nothing was
 * accepted. show and click idle the main looper after acting, while type sets text without idling.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.dialogs;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.start.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.ChangeTimeDurationDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.ChangeTitleDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.ConfirmDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.EditBmiDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.EditWeightDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.SelectRepeatDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Each dialog's own check as a user meets it: wrong input shows a toast and keeps it open. */
@RunWith(RobolectricTestRunner.class)
public class DialogRulesTest {
    private Activity activity;
    /**
     * Collects whatever each dialog's listener hands back; tests compare its toString.
     */
    private final List<Object> saved = new ArrayList<>();

    @Before
    public void setUp() {
        Screens.freshProcess();
        // A plain AppCompatActivity, created, started and resumed, hosts the dialogs.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void editWeightRefusesEmptyAndOutOfRangeWeight() {
        EditWeightDialog dialog = new EditWeightDialog(activity, (weight, unit) -> saved.add(weight + " " + unit));
        show(dialog);
        // Done with an empty field fails first with error_weight; only a value that is given gets
        // a range check.
        click(dialog, R.id.buttonDone);
        assertToastKeptOpen(dialog, R.string.error_weight);
        type(dialog, R.id.editWeight, "20");   // LB by default: 9 kg
        click(dialog, R.id.buttonDone);
        assertToastKeptOpen(dialog, R.string.error_weight_valid);
        // 154 lb, about 70 kg, lies within range, so it is saved with the default LB unit and the
        // dialog closes.
        type(dialog, R.id.editWeight, "154");
        click(dialog, R.id.buttonDone);
        assertEquals("[154.0 LB]", saved.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void editBmiRefusesMissingAndInvalidValues() {
        EditBmiDialog dialog = new EditBmiDialog(activity,
                (height, weight, heightUnit, weightUnit) -> saved.add(height + heightUnit.name() + weight + weightUnit.name()));
        show(dialog);
        // Weight is checked before height. Empty weight reports error_weight, then a missing
        // height reports error_height.
        click(dialog, R.id.buttonDone);
        assertToastKeptOpen(dialog, R.string.error_weight);
        type(dialog, R.id.editWeight, "154");
        click(dialog, R.id.buttonDone);
        assertToastKeptOpen(dialog, R.string.error_height);
        type(dialog, R.id.editHeight, "200");  // IN by default: 508 cm
        click(dialog, R.id.buttonDone);
        assertToastKeptOpen(dialog, R.string.error_weight_height_valid);
        type(dialog, R.id.editHeight, "70");
        // 70 in is a plausible height but 5 lb is not a plausible weight, so the combined check
        // fails again.
        type(dialog, R.id.editWeight, "5");
        click(dialog, R.id.buttonDone);
        assertToastKeptOpen(dialog, R.string.error_weight_height_valid);
        type(dialog, R.id.editWeight, "154");
        click(dialog, R.id.buttonDone);
        // The listener receives height, height unit, weight and weight unit, in that order.
        assertEquals("[70.0IN154.0LB]", saved.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void changeTitleRefusesEmptyTitle() {
        ChangeTitleDialog dialog = new ChangeTitleDialog(activity, "Old", saved::add);
        show(dialog);
        // The field is cleared first, since the dialog opens with the old title.
        type(dialog, R.id.edtTitle, "");
        click(dialog, R.id.buttonOK);
        assertToastKeptOpen(dialog, R.string.error_empty_title);
        type(dialog, R.id.edtTitle, "Legs");
        click(dialog, R.id.buttonOK);
        assertEquals("[Legs]", saved.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void selectRepeatRefusesNoDayTicked() {
        // An empty repeat string leaves every day unticked, so OK must fail.
        SelectRepeatDialog dialog = new SelectRepeatDialog(activity, "", saved::add);
        show(dialog);
        click(dialog, R.id.buttonOK);
        assertToastKeptOpen(dialog, R.string.error_select_repeats_empty);
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        assertEquals(7, list.getAdapter().getItemCount());
        ((CheckBox) list.getChildAt(0).findViewById(R.id.chk)).performClick();  // Mon
        click(dialog, R.id.buttonOK);
        // Ticking the first row saves the repeat string "2".
        assertEquals("[2]", saved.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void changeDurationKeepsTheBounds() {
        // Starts at 29. Next adds one per tap up to 30, so the second tap changes nothing.
        ChangeTimeDurationDialog dialog = new ChangeTimeDurationDialog(activity, 29, false, saved::add);
        show(dialog);
        EditText time = dialog.findViewById(R.id.edtTime);
        click(dialog, R.id.buttonNext);
        click(dialog, R.id.buttonNext);
        assertEquals("30", time.getText().toString());
        // Clearing the field resets it at once to the lower bound 10, and Prev cannot go below it.
        type(dialog, R.id.edtTime, "");
        assertEquals("10", time.getText().toString());
        click(dialog, R.id.buttonPrev);
        assertEquals("10", time.getText().toString());
        type(dialog, R.id.edtTime, "45");
        click(dialog, R.id.buttonOK);
        // 45 is above the upper bound, so the toast names the range 10 to 30 and the dialog stays
        // open.
        assertEquals(activity.getString(R.string.error_time_2, 10, 30), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        type(dialog, R.id.edtTime, "25");
        click(dialog, R.id.buttonOK);
        assertEquals("[25]", saved.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmCallsListenerOnlyOnConfirm() {
        // One builder makes both dialogs, so the listener set once applies to each.
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
        builder.title = "Quit?";
        builder.listener = () -> saved.add("confirmed");
        ConfirmDialog dialog = show(builder.create());
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog without calling the listener.
        click(dialog, R.id.buttonCancel);
        assertFalse(dialog.isShowing());
        assertTrue(saved.isEmpty());
        dialog = show(builder.create());
        click(dialog, R.id.buttonConfirm);
        assertEquals("[confirmed]", saved.toString());
        assertFalse(dialog.isShowing());
    }

    /** Shows the dialog and lets the main looper lay it out, as the user sees it before tapping. */
    private static <D extends Dialog> D show(D dialog) {
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Taps the view; ButterKnife's click debounce is lifted by the main looper, as between taps. */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets text with no looper idle, so only synchronous reactions to the text, such as the
     * duration field's reset to 10, show before the next show or click.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private void assertToastKeptOpen(Dialog dialog, int message) {
        // Checks the three signs of a refusal: the expected toast text, the dialog still showing,
        // and nothing saved.
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(saved.isEmpty());
    }
}
