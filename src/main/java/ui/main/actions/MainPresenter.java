package ui.main.actions;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.Presenter;
import app.workout.model.EventCheckTrophies;

/**
 * Presenter side of MainActivity: loads the trophies that a finished workout, given as an
 * EventCheckTrophies, earns.
 */
public interface MainPresenter
        extends Presenter<MainView> {

    void loadTrophies(EventCheckTrophies pair);

}
