package ui.main.actions;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseView;
import app.trophies.TrophyType;

import java.util.ArrayList;

public interface MainView
        extends BaseView {

    /**
     * Receives the TrophyType list loaded by MainPresenterImpl.loadTrophies.
     */
    void showTrophies(ArrayList<TrophyType> trophyTypes);

}
