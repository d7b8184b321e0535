/*
 * Lists what the workout detail screen must offer DetailPresenterImpl: title, exercise list,
 * header, warning and expired dialog, and navigation to the workout, routine editor or preview.
 */
package app.workout.detail;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseView;
import app.database.entity.ExerciseCategory;
import app.database.entity.Exercise;
import app.database.entity.WorkoutItem;

import java.util.List;

public interface DetailView extends BaseView {

    void setTitle(String title);

    /**
     * currentExercise is -1 when no exercise is in progress.
     */
    void showExercises(List<Exercise> exercises, int currentExercise);
    void showHeader(String imgUrl, String time, String count, String description);
    void showWorkout(WorkoutItem workout);
    void hideDescription();

    void showWarning();
    void showExpiredDialog();

    void showRoutineEditor(ExerciseCategory item);

    void showPreview(ExerciseCategory item);
}
