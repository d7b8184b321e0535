package ui.main.actions;

import common.app.util.Utils;

import app.presenter.dialog.DialogPresenter;
import app.workout.model.EventResetPlan;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.MainActivity;

/**
 * Listener of the reset confirm dialog; confirming posts a new EventResetPlan, on which HomeFragment
 * resets the plan.
 */
public class ResetConfirmListener
        extends DialogPresenter {

    public final MainActivity activity;

    public ResetConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Utils.postEvent(new EventResetPlan());
    }

}
