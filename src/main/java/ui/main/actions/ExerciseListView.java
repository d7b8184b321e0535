package ui.main.actions;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseView;
import app.trophies.TrophyType;

import java.util.ArrayList;

public interface ExerciseListView
        extends BaseView {

    /**
     * Receives the TrophyType list loaded by ExerciseListPresenter.loadTrophies.
     */
    void showTrophies(ArrayList<TrophyType> trophyTypes);

}
