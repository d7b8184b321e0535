/*
 * Tests the custom routine editor end to end: building a routine from picked steps, reordering and
 * swiping rows, renaming it, attaching a gallery image and saving. It also edits and deletes a
 * saved routine from its detail screen. Each test marks a purchase first, because RoutinesTabTest
 * shows that unpaid users get a premium dialog instead of the editor. Results are checked both in
 * the UI and in the category and exercise tables. Navigation and waiting reuse RoutinesTabTest's
 * static helpers, and main holds the launched activity so tearDown can drop its bus subscriptions.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.routines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.PurchaseStore;
import app.database.entity.ExerciseCategory;
import app.fitness.data.FitnessRepository;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.permission.PermissionRequestActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.ChangeTitleDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.TrophiesDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties.add.AddRountineActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.start.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomRoutineTest {
    /**
     * Set by each test and read by tearDown. It stays null if a test fails before launching, a
     * case release allows for.
     */
    private Activity main;

    /** The gallery app's provider: one picked image whose file path is in the _data column. */
    public static class GalleryProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the Uri and selection and always returns the same single row, so any content Uri
         * under its authority resolves to that one file path.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{"/sdcard/Pictures/legs.jpg"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Runs after every test: it unsubscribes the launched screens from the event bus and clears
     * the purchase the test marked.
     */
    @After
    public void tearDown() {
        RoutinesTabTest.release(main);
        BillingProcessor.resetForTest();
    }

    /**
     * Clicks the view with the given id, then runs the looper so the click's work, such as
     * starting an activity or showing a toast, takes effect.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Screens.settle(100);
    }

    /** Add: ticks the given rows of the step list, Start, and hands the result back to the editor. */
    static void addSteps(Activity editor, int... rows) {
        click(editor, R.id.buttonAdd);
        // Screens.follow yields the activity the editor just started, which is the step picker.
        Activity picker = Screens.follow(editor);
        RecyclerView steps = picker.findViewById(R.id.recyclerView);
        RoutinesTabTest.until(() -> steps.getAdapter() != null);
        for (int row : rows) {
            // A row must be scrolled into view and laid out first, because
            // findViewHolderForAdapterPosition returns null for a position with no bound view.
            steps.scrollToPosition(row);
            Screens.settle(100);
            steps.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.chk).performClick();
        }
        click(picker, R.id.buttonStart);
        // The picker's result is handed to the editor by hand, using the picker's own intent,
        // result code and result data, as if the picker had returned normally.
        shadowOf(editor).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.settle(100);
    }

    /**
     * Reads the names of the rows currently attached to the list, in layout order. Rows scrolled
     * out of view are not included.
     */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    /** A finger put down on {@code view}, held {@code holdMs}, moved by (dx, dy) and lifted. */
    public static void drag(RecyclerView list, View view, long holdMs, float dx, float dy) {
        int[] at = new int[2];
        int[] base = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(base);
        // Touch coordinates are relative to the list. The view's window position minus the list's,
        // plus half the view's size, gives the view's centre in list coordinates.
        float x = at[0] - base[0] + view.getWidth() / 2f;
        float y = at[1] - base[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger stays down for holdMs before moving. The handle drag below uses 0, and the
        // swipe holds for 600 ms first.
        Screens.settle(holdMs);
        // The move is split into ten equal steps with 20 ms between them. For dy = 1.5 row
        // heights, each step moves 0.15 of a row.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
            Screens.settle(20);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // A long settle after lifting lets the move or swipe animation finish before the list is
        // read.
        Screens.settle(1000);
    }

    @Test
    public void buildRoutineWithStepsTitleAndGalleryImage() {
        // A yearly purchase makes the create tile, position 0 of the My routines group, open the
        // editor.
        BillingProcessor.markPurchasedForTest(PurchaseStore.PRODUCT_YEARLY);
        main = RoutinesTabTest.openRoutines();
        RoutinesTabTest.tap(RoutinesTabTest.group(main, 3), 0);
        AddRountineActivity editor = (AddRountineActivity) Screens.follow(main);

        click(editor, R.id.buttonCreate);
        // Saving with no steps only shows the empty-exercise error.
        assertEquals(editor.getString(R.string.error_empty_exercise), ShadowToast.getTextOfLatestToast());

        // Rows 0, 1 and 2 of the picker become the routine's steps, in that order.
        addSteps(editor, 0, 1, 2);
        RecyclerView list = editor.findViewById(R.id.recyclerView);
        assertEquals(List.of("Jumping Jacks", "High Knees", "Butt Kicks"), names(list));
        assertEquals("3 exercises", editor.tvExCount.getText().toString());

        // The handle of the first row dragged down past the second; a long-pressed row swiped away.
        View first = list.getChildAt(0);
        // The first row's drag handle moves down one and a half rows, past the second row, which
        // swaps them. The third row is then held for 600 ms and swiped the full list width, which
        // removes it.
        drag(list, first.findViewById(R.id.llDrag), 0, 0, first.getHeight() * 1.5f);
        assertEquals(List.of("High Knees", "Jumping Jacks", "Butt Kicks"), names(list));
        drag(list, list.getChildAt(2), 600, list.getWidth(), 0);
        assertEquals(List.of("High Knees", "Jumping Jacks"), names(list));
        assertEquals("2 exercises", editor.tvExCount.getText().toString());

        click(editor, R.id.buttonEditTitle);
        ChangeTitleDialog titleDialog = (ChangeTitleDialog) ShadowDialog.getLatestDialog();
        // An empty title is rejected: the dialog stays open and an error toast shows.
        titleDialog.edtTitle.setText("");
        titleDialog.findViewById(R.id.buttonOK).performClick();
        Screens.settle(100);
        assertTrue(titleDialog.isShowing());
        assertEquals(editor.getString(R.string.error_empty_title), ShadowToast.getTextOfLatestToast());
        titleDialog.edtTitle.setText("Legs day");
        titleDialog.findViewById(R.id.buttonOK).performClick();
        Screens.settle(100);
        assertEquals("Legs day", editor.tvTitle.getText().toString());

        // Gallery: the permission screen grants, the picker returns a content Uri of the gallery app.
        Robolectric.setupContentProvider(GalleryProvider.class, "test.gallery");
        // The permission is granted beforehand, so the permission screen can pass straight on to
        // the picker request.
        shadowOf(App.instance).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(editor).clickMenuItem(R.id.menu_pick_gallery);
        assertTrue(Screens.follow(editor) instanceof PermissionRequestActivity);
        // The next started intent wraps the picker's ACTION_GET_CONTENT intent in EXTRA_INTENT.
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The editor resolves this content Uri through GalleryProvider, and the _data path it
        // returns is the image that gets stored.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.gallery/images/7")));

        click(editor, R.id.buttonCreate);
        // Saving finishes the editor once the database work has run. A success toast and the
        // trophy dialog then show.
        RoutinesTabTest.until(editor::isFinishing);
        assertEquals(editor.getString(R.string.create_success), ShadowToast.getTextOfLatestToast());
        Dialog trophy = ShadowDialog.getLatestDialog();
        assertTrue(trophy instanceof TrophiesDialog && trophy.isShowing());

        FitnessRepository repository = App.repository;
        // One custom category row is expected. Its namefit links it to its exercise rows.
        Cursor row = repository.database.query("select name, image, count, namefit from category where type='custom'", null);
        assertTrue(row.moveToFirst());
        // The stored row holds the chosen title, the path from GalleryProvider and a count of 2,
        // the steps left after the swipe.
        assertEquals("Legs day|/sdcard/Pictures/legs.jpg|2", row.getString(0) + "|" + row.getString(1) + "|" + row.getInt(2));
        Cursor steps = repository.database.query("select name from exercise where namefit=? order by id", new Object[]{row.getString(3)});
        assertEquals(2, steps.getCount());
        steps.moveToFirst();
        // Ordering by id puts High Knees first, which shows the reordered step order was saved.
        assertEquals("High Knees", steps.getString(0));

        // The group now has two tiles: the new routine at position 0 and the create tile, now at
        // position 1.
        RoutinesTabTest.until(() -> RoutinesTabTest.group(main, 3).getAdapter().getItemCount() == 2);
        assertEquals("Legs day", ((TextView) RoutinesTabTest.tile(RoutinesTabTest.group(main, 3), 0).findViewById(R.id.tvExTitle)).getText().toString());

        // A second routine saves too, but the Scout trophy is not awarded again.
        trophy.dismiss();
        RoutinesTabTest.tap(RoutinesTabTest.group(main, 3), 1);
        AddRountineActivity second = (AddRountineActivity) Screens.follow(main);
        addSteps(second, 3);
        click(second, R.id.buttonCreate);
        RoutinesTabTest.until(() -> RoutinesTabTest.group(main, 3).getAdapter().getItemCount() == 3);
        // The latest dialog is still the dismissed trophy, so saving a second routine opened no
        // new dialog.
        assertEquals(trophy, ShadowDialog.getLatestDialog());
    }

    @Test
    public void editFromDetailSavesInPlaceAndDeleteRemovesRoutineWithItsExercises() {
        // A monthly purchase also unlocks the editor.
        BillingProcessor.markPurchasedForTest(PurchaseStore.PRODUCT_MONTHLY);
        main = Screens.launch();
        FitnessRepository repository = App.repository;
        // Seeds a routine through the repository with the first two steps of abs_beginner and an
        // image path. This happens before the Routines tab is selected, so the tab's list includes
        // it.
        ExerciseCategory arms = repository.createCustomCategory("Arms",
                repository.loadExerciseImages(repository.loadExercises("abs_beginner")).subList(0, 2), "/sdcard/arms.jpg");
        RoutinesTabTest.selectRoutines(main);

        RoutinesTabTest.tap(RoutinesTabTest.group(main, 3), 0);
        Activity detail = Screens.follow(main);
        // Edit finishes the detail screen and starts the editor with the routine loaded.
        click(detail, R.id.buttonEdit);
        assertTrue(detail.isFinishing());
        AddRountineActivity editor = (AddRountineActivity) Screens.follow(detail);
        // stepAdapter is set once the routine's steps have loaded.
        RoutinesTabTest.until(() -> editor.stepAdapter != null);
        assertEquals("Arms", editor.tvTitle.getText().toString());
        // In edit mode the create button carries the save label.
        assertEquals(editor.getString(R.string.save), editor.tvButtonCreate.getText().toString());
        assertEquals(List.of("Crunches", "Leg Raises"), names(editor.findViewById(R.id.recyclerView)));
        // Picker row 5 is appended to the two existing steps, giving three.
        addSteps(editor, 5);
        assertEquals("3 exercises", editor.tvExCount.getText().toString());
        click(editor, R.id.buttonEditTitle);
        ChangeTitleDialog titleDialog = (ChangeTitleDialog) ShadowDialog.getLatestDialog();
        titleDialog.edtTitle.setText("Arms and abs");
        click(titleDialog.findViewById(R.id.buttonOK));
        click(editor, R.id.buttonCreate);
        // Waits for both the editor to finish and the first tile to show the new title, because
        // the list refreshes only after the save completes.
        RoutinesTabTest.until(() -> editor.isFinishing() && "Arms and abs".equals(((TextView) RoutinesTabTest.tile(RoutinesTabTest.group(main, 3), 0).findViewById(R.id.tvExTitle)).getText().toString()));

        // The row keeps its id and image path, so the routine was updated in place. Its count
        // follows the three steps.
        Cursor row = repository.database.query("select name, image, count from category where id=?", new Object[]{arms.getId()});
        assertTrue(row.moveToFirst());
        assertEquals("Arms and abs|/sdcard/arms.jpg|3", row.getString(0) + "|" + row.getString(1) + "|" + row.getInt(2));
        assertEquals(3, exercises(repository, arms.getNamefit()));

        RoutinesTabTest.tap(RoutinesTabTest.group(main, 3), 0);
        detail = Screens.follow(main);
        click(detail, R.id.buttonDelete);
        // Delete asks for confirmation. Confirming finishes the detail screen and removes the
        // category row together with all its exercise rows.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonConfirm));
        assertTrue(detail.isFinishing());
        assertEquals(0, repository.database.query("select id from category where type='custom'", null).getCount());
        assertEquals(0, exercises(repository, arms.getNamefit()));
        // Only the create tile is left in the group.
        RoutinesTabTest.until(() -> RoutinesTabTest.group(main, 3).getAdapter().getItemCount() == 1);
    }

    /**
     * Counts the exercise rows that belong to one routine, found through its namefit.
     */
    static int exercises(FitnessRepository repository, String namefit) {
        return repository.database.query("select id from exercise where namefit=?", new Object[]{namefit}).getCount();
    }

    /**
     * A click overload for views inside dialogs, with the same looper run as the activity version.
     */
    static void click(View view) {
        view.performClick();
        Screens.settle(100);
    }
}
