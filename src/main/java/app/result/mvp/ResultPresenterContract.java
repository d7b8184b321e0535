/*
 * Presenter contract for a ResultView: it saves a workout's result and body measurements, and
 * supplies the share message and the ParcelableItem on display.
 */
package app.result.mvp;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.Presenter;
import app.database.entity.ParcelableItem;
import app.database.entity.WorkoutItem;
import app.fitness.data.LengthUnit;
import app.fitness.data.WeightUnit;

public interface ResultPresenterContract extends Presenter<ResultView>{

    void saveMeasurements(float height, float weight, LengthUnit lengthUnit, WeightUnit weightUnit);

    /**
     * Unlike saveMeasurements, this takes the weight as text, together with its unit.
     */
    void saveWeight(String weight, WeightUnit weightUnit);

    void saveResult(WorkoutItem item, int exercises, long time);

    String getShareMessage();

    ParcelableItem getData();
}
