/*
 * Requests the workout list screen makes of its presenter: reload, reset, merge a finished day's
 * progress into the list, and handle a tapped item.
 */
package ui.workout.contract;

import app.database.entity.DayProgress;
import app.database.entity.ParcelableItem;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.Presenter;

import java.util.List;

public interface WorkoutPresenterContract
        extends Presenter<WorkoutView> {

    void updateWorkouts(List<ParcelableItem> items,
                        DayProgress progress,
                        boolean resumed);

    void resetProgress(List<ParcelableItem> items);

    void refresh();

    void onWorkoutClick(ParcelableItem item);

}
