package app.exercise.start;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseView;
import app.database.entity.Exercise;
import app.database.entity.WorkoutItem;
import app.workout.ui.CountdownTimer.Phase;

/**
 * StartExercisePresenterImpl always passes reverse as true to showTimer. Right after a phase
 * change, timeLeft equals the phase's full duration, so both timer arguments match until
 * setTimeLeft stores a new value.
 */
public interface StartExerciseView extends BaseView {

    /**
     * Shows the total elapsed time
     *
     * @param elapsed The elapsed time
     */
    void showElapsed(long elapsed);

    /**
     * Shows the the title by main and subtitle
     *
     * @param main     The main title
     * @param subTitle The subtitle
     */
    void showTitle(String main, String subTitle);

    /**
     * Shows the current exercise
     *
     * @param exercise The loaded exercise
     */
    void showCurrentExercise(Exercise exercise);

    /**
     * Shows the exercise video
     *
     * @param url      The url of the video
     * @param title    The title of the video
     * @param position The position of the current exercise
     * @param size     The amount of exercise
     */
    void showExerciseVideo(String url, String title, int position, int size);

    /**
     * Shows a exercise plan completed state
     *
     * @param plan       The exercise plan completed
     * @param exerciseCount The number of finished exercises
     * @param elapsed    The elapsed time within the plan
     */
    void showCompleted(WorkoutItem plan, int exerciseCount, long elapsed);

    /**
     * Shows a timer
     *
     * @param timeLeft The time left
     * @param duration The duration of the current phase
     * @param phase    The phase right now
     * @param reverse  true if the timer has to run in reverse
     */
    void showTimer(long timeLeft, long duration, Phase phase, boolean reverse);

    /**
     * Shows timer paused
     */
    void showPaused();

    /**
     * Called from resume only after setResumeOnStart(true), and only once, because the flag is
     * cleared right after the call.
     */
    void replayVideo();

    /**
     * Shows whether any sound is on
     *
     * @param enabled true if music, voice or sound effects are on
     */
    void showSoundEnabled(boolean enabled);

    /**
     * Called after the progress is saved
     */
    void showProgressSaved();
}
