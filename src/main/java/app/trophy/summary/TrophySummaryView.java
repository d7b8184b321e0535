package app.trophy.summary;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseView;
import app.database.entity.Achievement;

import java.util.List;

/**
 * The title arrives already formatted, including the trailing percent sign.
 */
public interface TrophySummaryView extends BaseView {

    /**
     * Shows the title of screen
     *
     * @param title The title
     */
    void showTitle(String title);


    /**
     * Shows the trophies of achievement
     *
     * @param items The achievements
     */
    void showTrophies(List<Achievement> items);
}
