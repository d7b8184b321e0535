package ui.main.actions;

import app.presenter.Presenter;
import app.workout.model.IntPair;

/**
 * Presenter side of the exercise list, keyed by an IntPair.
 */
public interface ExerciseListContract
        extends Presenter<ExerciseListView> {

    void loadExercises(IntPair pair);

}
