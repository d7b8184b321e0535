/*
 * Callbacks the workout presenter uses to redraw single list rows by position, toggle loading,
 * show home data with the challenge day, and open the premium, lock, rest-day or detail screens.
 */
package ui.workout.contract;

import app.database.entity.DayProgress;
import app.database.entity.ExerciseCategory;
import app.database.entity.HomeData;
import app.database.entity.ParcelableItem;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseView;

public interface WorkoutView
        extends BaseView {

    void refreshItem(int position);

    void showLoading();

    void hideLoading();

    void updateItem(int position, int currentDay);

    void showPremium();

    void showDayDetail(HomeData homeData, int currentDay);

    void openDetail(ParcelableItem item);

    void showLockedDialog(ExerciseCategory category, boolean lockOne);

    void showRestDay(DayProgress dayProgress);

}
