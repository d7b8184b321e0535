/*
 * Callbacks the exercise selection presenter uses to draw the list, refresh one row's categories,
 * and open a category either normally or as locked.
 */
package app.ui.exercise.select;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseView;
import app.database.entity.ExerciseCategory;
import app.database.entity.ParcelableItem;

import java.util.List;

public interface ExerciseView extends BaseView {
    void updateItemCategories(int position, List<ExerciseCategory> categories);

    void showExercises(List<ParcelableItem> list);

    void showLockedExercise(ExerciseCategory exerciseCategory, boolean rewardsAds);

    void showExercise(ExerciseCategory exerciseCategory);
}
