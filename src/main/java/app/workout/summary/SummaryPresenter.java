package app.workout.summary;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.Presenter;
import app.database.entity.DayProgress;

public interface SummaryPresenter extends Presenter<SummaryView> {
    void continueWorkout();
    /**
     * Saves the day when Utils.isDayOpen accepts it. Otherwise it marks failure.
     */
    void completeWorkout(DayProgress dayProgress);
}
