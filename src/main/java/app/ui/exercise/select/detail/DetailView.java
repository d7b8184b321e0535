/*
 * Callbacks that the category editor presenter drives: header totals, the scout trophy state, the
 * empty state, the category name and image, the exercise list and the chosen file path.
 */
package app.ui.exercise.select.detail;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseView;
import app.database.entity.CustomExercise;

import java.util.List;

public interface DetailView extends BaseView {
    void setHeader(String time, String exerciseCount);

    void setScoutEnabled(boolean enabled);

    void showEmptyState();

    void showExerciseInfo(String name, String thumb);

    void showExercises(List<CustomExercise> list);

    void showFilePath(String filePath);
}
