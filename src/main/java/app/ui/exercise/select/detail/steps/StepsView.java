/*
 * A single callback that receives the loaded step list, typed as CustomExercise items.
 */
package app.ui.exercise.select.detail.steps;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseView;
import app.database.entity.CustomExercise;

import java.util.List;

public interface StepsView extends BaseView {
    void showSteps(List<CustomExercise> list);
}
