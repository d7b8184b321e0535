/*
 * Contract for the workout detail presenter: loading a workout, deleting a record by id, editing,
 * starting and previewing.
 */
package app.workout.detail;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.Presenter;
import app.database.entity.ParcelableItem;

public interface DetailPresenter extends Presenter<DetailView> {
    void deleteRecord(int id);

    void loadWorkout(ParcelableItem workout);
    void editRoutine();
    void startWorkout();

    void openPreview();
}
