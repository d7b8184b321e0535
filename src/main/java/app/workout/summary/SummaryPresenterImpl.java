/*
 * Finishes a workout on the summary screen. completeWorkout checks Utils.isDayOpen, then updates
 * an existing day row, or inserts a completed one and may advance the stored current day, or marks
 * the run failed. continueWorkout reads the failed flag to choose the failure or success screen,
 * so completeWorkout must run first.
 */
package app.workout.summary;

import common.app.util.Utils;

import android.content.Context;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BasePresenter;
import app.ui.AppPreferences;
import app.fitness.data.FitnessRepository;
import app.database.dao.WorkoutDaoImpl;
import app.database.entity.DayProgress;
import app.workout.model.EventCompleteDays;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;

public class SummaryPresenterImpl extends BasePresenter<SummaryView> implements SummaryPresenter {
    public boolean failed = false;

    public SummaryPresenterImpl(Context context, SummaryView view) {
        super(context, view);
    }

    @Override
    public void completeWorkout(DayProgress dayProgress) {
        boolean completed = Utils.isDayOpen(context, dayProgress);
        if (completed) {

            FitnessRepository repository = App.repository;
            // A nonzero id updates the existing row; a zero id with a null date or progress of 100
            // or more saves nothing.
            if (dayProgress.getId() != 0) {
                ((WorkoutDaoImpl) repository.database.workoutDao()).update(dayProgress);
            } else if (dayProgress.getDate() != null && dayProgress.getProgress() < 100) {
                boolean moved = false;
                // Only moves forward: stored day 4 with dayNumber 5 writes 5 and sets moved, while
                // stored 5 writes nothing.
                if (AppPreferences.getInstance(App.instance).getCurrentThirtyDay() < Utils.dayNumber(dayProgress.getDays())) {
                    // Advance the stored current day to this one
                    AppPreferences preferences = AppPreferences.getInstance(App.instance);
                    int currentThirtyDay = Utils.dayNumber(dayProgress.getDays());
                    preferences.preferences.edit().putInt("currentThirtyDay", currentThirtyDay).apply();
                    moved = true;
                }

                dayProgress.setProgress(100);
                dayProgress.setId((int) ((WorkoutDaoImpl) repository.database.workoutDao()).insert(dayProgress));

                EventCompleteDays event = new EventCompleteDays(dayProgress, moved);
                Utils.postEvent(event);
            }
        } else {
            failed = true;
            view.markFailed();
        }

        view.showPreviewDays(dayProgress.getPreviewDays());
    }

    @Override
    public void continueWorkout() {
        if (failed) {
            view.showFailure();
        } else {
            view.showSuccess();
        }
    }
}
