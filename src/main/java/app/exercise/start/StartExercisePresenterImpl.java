/*
 * Runs one workout session for the exercise screen. onPlanLoaded builds a fresh WorkoutProgress
 * from the loaded plan, resumes a partly finished day if there is one, and starts the countdown in
 * the READY phase one second later. The view's timer reports each finished phase back through
 * onPhaseFinished. That method turns READY or REST into EXERCISE, and turns EXERCISE into REST on
 * the next exercise until the list runs out. All methods share the session object and redraw
 * through updateTitle and updateTimer, which read its running flag, phase and time left.
 * saveProgress stores the day's percentage in the database and posts events.
 */
package app.exercise.start;

import common.app.util.Utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BasePresenter;
import app.database.dao.WorkoutDaoImpl;
import app.database.entity.DayProgress;
import app.database.entity.Exercise;
import app.database.entity.WorkoutItem;
import app.fitness.data.FitnessRepository;
import app.workout.model.EventCompleteDays;
import app.workout.model.EventCheckTrophies;
import app.workout.model.WorkoutProgress;
import app.workout.ui.CountdownTimer.Phase;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

/**
 * In session, status holds the phase, exerciseIndex indexes the exercise on screen and
 * currentExerciseIndex counts the finished ones.
 */
public class StartExercisePresenterImpl extends BasePresenter<StartExerciseView> implements StartExercisePresenter {

    /**
     * onPlanLoaded replaces this object entirely, so the instance built in the constructor only
     * serves calls made before a plan arrives.
     */
    public WorkoutProgress session;
    /**
     * Set by setResumeOnStart and cleared by the next resume, which replays the video once.
     */
    public boolean resumeOnStart = false;
    /**
     * Snapshot of running taken by pause, so that resume restarts the timer only if it was running
     * before. Two pauses in a row record false, because the first one has already cleared running.
     */
    public boolean wasPlaying = false;

    public StartExercisePresenterImpl(Context context, StartExerciseView view) {
        super(context, view);
        session = new WorkoutProgress(context);
    }

    @Override
    public void setTimeLeft(long timeLeft) {
        // Stored so that updateTimer redraws from the view's current countdown value instead of
        // the phase's full length.
        session.timeLeft = timeLeft;
    }

    @Override
    public void setElapsed(long elapsed) {
        // The latest elapsed time is what saveProgress writes to the day and what showCompleted
        // and the trophy event receive.
        session.elapsedTime = elapsed;
    }

    @Override
    public void resume() {
        // Resume does not clear wasPlaying, so repeated resume calls keep restarting the timer
        // until the next pause.
        if (wasPlaying) {
            session.running = true;
            updateTimer();
        }

        if (resumeOnStart) {
            view.replayVideo();
            resumeOnStart = false;
        }
    }

    @Override
    public void pause() {
        wasPlaying = session.running;
        session.running = false;
        updateTimer();
    }

    @Override
    public void stop() {
        // Pausing first leaves running false. pendingExercise is still null if stop comes before
        // startCountdown has run.
        pause();
        view.showCurrentExercise(session.pendingExercise);
    }

    @Override
    public void onPlanLoaded(WorkoutItem plan) {
        // Any earlier session's indexes, phase and times are dropped. Fields not set below keep
        // their WorkoutProgress defaults.
        session = new WorkoutProgress(context);
        session.plan = plan;
        session.exercises = plan.getExercises();
        // Resume mid-day only if some exercises were finished and the day is under 100%. Example:
        // 3 finished gives currentExerciseIndex 3 and exerciseIndex 3, the first unfinished one.
        boolean valid = plan.getThirtyDays() != null && (plan.getThirtyDays().getCurrentExercise() > 0 && plan.getThirtyDays().getProgress() < 100);
        if (valid) {
            session.exerciseIndex = plan.getThirtyDays().getCurrentExercise();
            session.currentExerciseIndex = plan.getThirtyDays().getCurrentExercise();
            // Restoring the saved time lets the elapsed counter continue where the day stopped.
            session.elapsedTime = plan.getThirtyDays().getTime();
        }

        // Make sure start Thirty day Date
        if (plan.getThirtyDays() != null && plan.getThirtyDays().getDays().equals("day1")) {
            // A missing key reads as "", so with no stored start date this flag is true.
            boolean startThirtyDay = TextUtils.isEmpty(preferences.preferences.getString("startThirtyDay", ""));

            if (!startThirtyDay) {
                int currentThirtyDay = preferences.getCurrentThirtyDay();
                // An existing start date is replaced only when the current thirty day is 30, so
                // starting day1 again after a full cycle records a new date.
                startThirtyDay = currentThirtyDay == 30;
            }

            if (startThirtyDay) {
                preferences.preferences.edit().putString("startThirtyDay", plan.getThirtyDays().getDate()).apply();
            }
        }

        if (session.elapsedTime > 0) {
            view.showElapsed(session.elapsedTime);
        }
        view.showSoundEnabled(preferences.isBackgroundMusicEnabled() || preferences.isTtsEnabled() || preferences.isSoundEnabled());
        // Handler() binds to the calling thread's Looper, so this method must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(this::startCountdown, 1000);
    }

    private void startCountdown() {
        // Mark running first so that updateTimer shows the timer and updateTitle takes the running
        // branch. advanceBy(0) loads the exercise at exerciseIndex, or shows completion if out of
        // range.
        session.running = true;
        setPhase(Phase.READY);
        advanceBy(0);
        updateTitle();
        updateTimer();
    }

    @Override
    public void saveProgress() {
        // Update the thirty days progress while the day is not done
        if (session != null && session.plan != null && session.plan.getThirtyDays() != null && !session.plan.isDone()) {
            DayProgress day = session.plan.getThirtyDays();
            // Example: 4 of 10 exercises finished gives 0.4 and percent 40. The check below writes
            // only when this beats the stored value, so the saved progress never goes down.
            float progress = session.currentExerciseIndex / (float) session.exercises.size();
            int percent = (int) (progress * 100f);

            if (percent > day.getProgress()) {
                day.setProgress(percent);
                day.setCurrentExercise(session.currentExerciseIndex);
                day.setTime((int) session.elapsedTime);
                FitnessRepository repository = App.repository;
                int id = day.getId();
                WorkoutDaoImpl dao = (WorkoutDaoImpl) repository.database.workoutDao();
                // An id above 0 means the row already exists. Otherwise the generated id is kept
                // on the day, so later saves update that row instead of inserting again.
                if (id > 0) {
                    dao.update(day);
                } else {
                    day.setId((int) dao.insert(day));
                }
                Utils.postEvent(new EventCompleteDays(day));
            }
        }

        // The trophy event and the saved callback fire even when the day was not written, for
        // example when the plan is done or no new progress was made.
        Utils.postEvent(new EventCheckTrophies(session.currentExerciseIndex, (int) session.elapsedTime));
        view.showProgressSaved();
    }

    @Override
    public void onPhaseFinished(Phase phase) {
        switch (phase) {
            case READY:
            case REST:
                setPhase(Phase.EXERCISE);
                break;
            case EXERCISE:
                // Counted before the range check, so the last exercise is included in the
                // completion count. Example: with 3 exercises, finishing index 2 makes the count
                // 3, index 3 is out of range, and showCompleted receives 3.
                session.currentExerciseIndex++;
                if (isValidIndex(session.exerciseIndex + 1)) {
                    // The phase is set before advanceBy, so updateTitle then shows the REST label
                    // naming the exercise just loaded.
                    setPhase(Phase.REST);
                    advanceBy(1);
                } else {
                    view.showCompleted(session.plan, session.currentExerciseIndex, session.elapsedTime);
                    return;
                }
                break;
            default:
                // Any other phase leaves the title and timer as they are.
                return;
        }
        updateTitle();
        updateTimer();
    }

    @Override
    public void skipExercise(int offset) {
        // Offset counts from exerciseIndex: -1 for previous and 1 for next. currentExerciseIndex
        // is unchanged, so skipped exercises do not count as finished.
        int index = session.exerciseIndex + offset;
        // check for prev
        if (index < 0) {
            Toast.makeText(context, context.getString(R.string.error_prev), Toast.LENGTH_SHORT).show();
            return;
        } else if (index >= session.getExercises().size()) {
            Toast.makeText(context, context.getString(R.string.error_next), Toast.LENGTH_SHORT).show();
            return;
        }

        // Every skip restarts the target exercise at READY with the full readyTime. The range
        // check above means advanceBy never reaches completion here.
        setPhase(Phase.READY);
        advanceBy(offset);
        updateTitle();
        updateTimer();
    }

    @Override
    public void togglePause() {
        // wasPlaying is not touched here, so a later resume follows the state saved by the last
        // pause, not this toggle.
        session.running = !session.running;
        updateTimer();
    }

    @Override
    public void setResumeOnStart(boolean resume) {
        resumeOnStart = resume;
        pause();
    }

    /**
     * Resets time left to the new phase's full length: READY uses readyTime, EXERCISE uses
     * exerciseTime and REST uses restTime.
     */
    private void setPhase(Phase phase) {
        // A phase outside these three keeps the current timeLeft.
        session.status = phase;

        switch (phase) {
            case READY:
                session.timeLeft = session.readyTime;
                break;
            case EXERCISE:
                session.timeLeft = session.exerciseTime;
                break;
            case REST:
                session.timeLeft = session.restTime;
                break;
        }
    }

    private void advanceBy(int offset) {
        // The index moves even when the result is out of range.
        session.exerciseIndex = session.exerciseIndex + offset;

        // If valid, take the exercise and show its video
        if (isValidIndex(session.exerciseIndex)) {
            // Out of range leaves pendingExercise on the previous one and exerciseIndex past the
            // end.
            session.pendingExercise = session.getExercises().get(session.exerciseIndex);

            if (isValidIndex(session.exerciseIndex)) {
                Exercise exercise = session.pendingExercise;
                view.showExerciseVideo(exercise.getAbsVideo(), exercise.getName(), session.exerciseIndex + 1, session.getExercises().size());
            }
        } else {
            // Reached from startCountdown when a resumed index is already past the end. The count
            // passed is the number finished so far.
            view.showCompleted(session.plan, session.currentExerciseIndex, session.elapsedTime);
        }
    }

    private boolean isValidIndex(int index) {
        // Also used to tell whether an exercise is the last one, by testing exerciseIndex + 1.
        return index >= 0 && index < session.getExercises().size();
    }

    private void updateTimer() {
        if (session.running) {
            // duration is the phase's full length, so the view can show how much of timeLeft
            // remains. The true argument makes it count down.
            long duration = 0;

            switch (session.status) {
                case READY:
                    duration = session.readyTime;
                    break;
                case EXERCISE:
                    duration = session.exerciseTime;
                    break;
                case REST:
                    duration = session.restTime;
                    break;
            }
            view.showTimer(session.timeLeft, duration, session.status, true);
        } else {
            view.showPaused();
        }
    }

    private void updateTitle() {
        // While paused, the READY label appears only in the READY phase. During EXERCISE or REST
        // only the exercise name shows.
        if (!session.running) {
            if (session.pendingExercise == null) {
                view.showTitle("", "");
            } else {
                if (session.status == Phase.READY) {
                    view.showTitle(session.pendingExercise.getName(), context.getString(R.string.type_ready));
                } else {
                    view.showTitle(session.pendingExercise.getName(), "");
                }
            }
        } else {
            switch (session.status) {
                case READY:
                    if (session.pendingExercise != null) {
                        view.showTitle(session.pendingExercise.getName(), context.getString(R.string.type_ready));
                    }
                    break;
                case EXERCISE:
                    if (session.pendingExercise != null) {
                        // On the last exercise the subtitle switches from the running label to the
                        // finish label.
                        view.showTitle(session.pendingExercise.getName(), isValidIndex(session.exerciseIndex + 1) ? context.getString(R.string.type_runing) : context.getString(R.string.finish));
                    }
                    break;
                case REST:
                    // Before REST, advanceBy has already moved exerciseIndex on, so this names the
                    // upcoming exercise.
                    String subTitle = "";
                    if (session.exerciseIndex >= 0 && session.exerciseIndex < session.getExercises().size()) {
                        Exercise next = session.getExercises().get(session.exerciseIndex);
                        if (next != null) {
                            subTitle = context.getString(R.string.format_next_exercise, next.getName());
                        }
                    }
                    view.showTitle(context.getString(R.string.type_rest), subTitle);
                    break;
            }
        }
    }
}
