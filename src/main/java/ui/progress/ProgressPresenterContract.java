/*
 * Requests the progress screen makes of its presenter: a full refresh, one calendar month, and
 * saving height and weight or a weight alone, each with its unit.
 */
package ui.progress;

import app.fitness.data.LengthUnit;
import app.fitness.data.WeightUnit;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.Presenter;

import java.util.Calendar;

public interface ProgressPresenterContract
        extends Presenter<ProgressView> {

    void updateGoal(float value, WeightUnit weightUnit);

    void refresh();

    void saveProgress(float height,
                      float weight,
                      LengthUnit lengthUnit,
                      WeightUnit weightUnit);

    void loadMonth(Calendar calendar);

}
