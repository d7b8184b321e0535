/*
 * Contract for the exercise selection screen's presenter: loading the exercise list, filling in
 * the custom category, and reacting to a tapped category.
 */
package app.ui.exercise.select;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.Presenter;
import app.billing.PurchaseStore;
import app.database.entity.ExerciseCategory;
import app.database.entity.ParcelableItem;

import java.util.List;

public interface ExercisePresenter extends Presenter<ExerciseView> {
    void loadExercises(List<ParcelableItem> list);

    void loadCachedExercises(PurchaseStore purchaseStore);

    void onExerciseClicked(ExerciseCategory exerciseCategory);
}
