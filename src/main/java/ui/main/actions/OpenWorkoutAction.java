package ui.main.actions;

import common.app.util.Utils;

import app.presenter.dialog.DialogPresenter;
import app.workout.model.ReservedEntry;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.MainActivity;

/**
 * Dialog presenter for the main activity; confirming hands a new ReservedEntry to Utils.postEvent.
 */
public class OpenWorkoutAction
        extends DialogPresenter {

    public final MainActivity activity;

    public OpenWorkoutAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Utils.postEvent(new ReservedEntry());
    }

}
