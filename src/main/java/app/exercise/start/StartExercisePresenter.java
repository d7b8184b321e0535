package app.exercise.start;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.Presenter;
import app.database.entity.WorkoutItem;
import app.workout.ui.CountdownTimer.Phase;

/**
 * In StartExercisePresenterImpl, phases run READY then EXERCISE, with REST before each following
 * exercise. setTimeLeft and setElapsed only store values, and resume restarts the timer only if it
 * was running at the last pause.
 */
public interface StartExercisePresenter extends Presenter<StartExerciseView> {

    /**
     * Resumes the exercise
     */
    void resume();

    /**
     * Pauses the exercise
     */
    void pause();

    /**
     * Pauses the exercise and shows the current one
     */
    void stop();

    /**
     * Saves the progress of the plan
     */
    void saveProgress();

    /**
     * Temp store the time left
     *
     * @param timeLeft The time left
     */
    void setTimeLeft(long timeLeft);

    /**
     * Temp store the elapsed time
     *
     * @param elapsed The elapsed time
     */
    void setElapsed(long elapsed);

    /**
     * Called with the loaded exercise plan
     *
     * @param plan The loaded exercise plan
     */
    void onPlanLoaded(WorkoutItem plan);

    /**
     * Called when the a phase has finished
     *
     * @param phase The phase
     */
    void onPhaseFinished(Phase phase);

    /**
     * Called to go to the previous or next exercise
     *
     * @param offset The amount that will skip
     */
    void skipExercise(int offset);

    /**
     * Called to take the timer action pause/resume
     */
    void togglePause();

    /**
     * Pauses the exercise and sets if the view has to be notified on the next resume
     *
     * @param resume The state
     */
    void setResumeOnStart(boolean resume);
}
