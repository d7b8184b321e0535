package ui.main.actions;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.Presenter;
import app.workout.model.IntPair;

/**
 * Presenter side of the exercise list, keyed by an IntPair.
 */
public interface ExerciseListContract
        extends Presenter<ExerciseListView> {

    void loadTrophies(IntPair pair);

}
