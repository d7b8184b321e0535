/*
 * Sends the confirm action of a dialog on the exercise screen to the activity's presenter, so
 * confirming saves the current session's progress.
 */
package app.exercise.start;

import app.presenter.dialog.DialogPresenter;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.start.StartExerciseActivity;

public class StartExerciseRouter extends DialogPresenter {

    public final StartExerciseActivity activity;

    public StartExerciseRouter(StartExerciseActivity activity) {
        this.activity = activity;
    }

    /**
     * Confirming the dialog saves progress.
     */
    @Override
    public void onConfirm() {
        activity.presenter.saveProgress();
    }
}
