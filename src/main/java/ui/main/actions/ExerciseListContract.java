package ui.main.actions;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.Presenter;
import app.workout.model.EventCheckTrophies;

/**
 * Presenter side of MainActivity: loads the trophies that a finished workout, given as an EventCheckTrophies,
 * earns.
 */
public interface ExerciseListContract
        extends Presenter<ExerciseListView> {

    void loadTrophies(EventCheckTrophies pair);

}
